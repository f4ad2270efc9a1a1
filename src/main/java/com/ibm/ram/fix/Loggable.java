package com.ibm.ram.fix;

/**
 * used to log information
 */
public interface Loggable
{
  /**
   * log a warning
   * @param warning
   */
  public void warn(String warning, Throwable cause);

  /**
   * Report an informational message; unlike warn, there is no cause.
   */
  public void info(String info);
}
