package com.ibm.ram.client;

/**
 * Represents a helper for clients to share context through all public interfaces of the RAM Client Component.
 * <p>
 * In other words the context can be used by RAM Client implementers to share some states among their application like method calls to RAM Client Component.
 */
public interface RAMClientContext {
  /**
   * Update context property with associated property value.
   * @param propertyName
   * @param value
   * @return the previous old value of the specified key in this context, or null if it did not have one.
   */
  public Object setContextProperty(String propertyName, Object value);
  
  /**
   * Update the context and notify all listeners with updated context information
   */
  public void update();
}
