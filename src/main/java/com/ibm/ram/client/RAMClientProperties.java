package com.ibm.ram.client;

import com.ibm.ram.common.data.exception.RAMRuntimeException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Represents the properties that are used in RAM client runtime.
 * 
 */
public class RAMClientProperties
{
  /**
   * Used internally by the RAM Client Component for logging.
   */
  private static Logger logger = Logger.getLogger(RAMClientProperties.class.getName());

  /**
   * The property key to set if want to delete temporal cache folder or not.
   */
  public static String REST_CACHE_TEMP_DELET_KEY = "com.ibm.ram.client.rest.temp.delete";

  /**
   * The property key that tells the RAM Client Component in which folder the cache files shall be stored.
   */
  public static String REST_CACHE_FOLDER_PROPERTY_KEY   = "com.ibm.ram.client.rest.cacheFolder";
  
  /**
   * The property key that stores the request base path used to make REST web service requests.
   */
  public static String REQUEST_BASE_PATH_KEY_API      = "com.ibm.ram.api.requestBase";

  /**
   * One Properties instance is shared by the whole process, and load swaps it for a new one.
   */
  private static Properties properties = new Properties();

  /**
   * Visibility restricted to this package.
   * Notifies registered observers per property.
   * 
   */
  static class RAMClientPropertiesManager extends Observable
  {

    /**
     * Register interests for specified properties in an array.
     * The <code>observer</code> will receive updates from <code>this</code> manager after this call and
     * any following updates if <code>properties</code> is modified by client
     * 
     * @param observer
     * @param properties The array of properties client is interested in.
     *          If this array is empty, this method will do nothing.
     */
    public void registerForProperties(Observer observer, String[] properties)
    {

      // A null array throws NullPointerException. Observers sit in a HashSet, so registering the
      // same observer twice for a property keeps one entry.
      if (properties.length > 0)
        for (String pro : properties)
        {
          // The lock is taken per property, so a notify from another thread can run between two
          // properties of one call.
          synchronized (RAMClientProperties.prosRegisteredMap)
          {
            if (RAMClientProperties.prosRegisteredMap.containsKey(pro))
            { // update the existing set
              RAMClientProperties.prosRegisteredMap.get(pro).add(observer);
            }
            else
            { // new observer set for new property.
              Set<Observer> observerSet = new HashSet<Observer>();
              observerSet.add(observer);
              RAMClientProperties.prosRegisteredMap.put(pro, observerSet);
            }
          }
        }

    }

    /**
     * Unregister for the specified properties.
     * Notifications for specified properties are no longer
     * received by the observer afterwards.
     * 
     * @param observer
     * @param properties an array of properties. If the array is empty, this method will do nothing.
     * If the observer is not registered for the properties by {@link #registerForProperties(Observer, String[])}, this method will do nothing.
     * 
     * In other words, the properties the observer unregistered for are not removed from the properties. They are just not monitored anymore.
     */
    public void unregisterForProperties(Observer observer, String[] properties)
    {
      // Unregistering leaves a possibly empty set behind for the property; the property value
      // itself is untouched.
      if (properties.length > 0)
      {
        for (String pro : properties)
        {
          synchronized (RAMClientProperties.prosRegisteredMap)
          {
            // remove the observer from set
            if (RAMClientProperties.prosRegisteredMap.containsKey(pro))
              RAMClientProperties.prosRegisteredMap.get(pro).remove(observer);
          }
        }
      }
    }

    /**
     * Notify all listeners about some properties changes.
     * <p>
     * This is called from {@link RAMClientProperties#setProperty(String, String)}
     */
    public void notifyObservers(String pro, Object data)
    {
      // Observers run while the map lock is held. An observer that subscribes or unsubscribes for
      // the same property from update changes the set being iterated and gets
      // ConcurrentModificationException.
      synchronized (RAMClientProperties.prosRegisteredMap)
      {
        Set observerSet = RAMClientProperties.prosRegisteredMap.get(pro);
        if (observerSet != null)
        {
          Iterator itr = observerSet.iterator();
          while (itr.hasNext())
          {
            ((Observer) itr.next()).update(this, data);
          }
        }
      }
    }

    /**
     * Not supported, use {@link #registerForProperties(Observer, String[])}.
     */
    public void addObserver(Observer observer)
    {
      // Observable's own list is bypassed; observers are only tracked per property in
      // prosRegisteredMap.
      throw new RAMRuntimeException("Method is not implemented. Refer to {@link RAMClientProeprtiesManager#registerForProperties(Observer observer, String[] properties)}");
    }

    /**
     * Not supported, use {@link #unregisterForProperties(Observer, String[])}.
     */
    public synchronized void deleteObserver(Observer observer)
    {
      throw new RAMRuntimeException("Method is not implemented. Refer to {@link RAMClientProeprtiesManager#unregisterForProperties(Observer observer, String[] properties)}");
    }
  }

  /**
   * Used to notify observers when there is a property change.
   * Only one instance of this manager exists across the application.
   */
  private static RAMClientPropertiesManager proMgr         = new RAMClientPropertiesManager();

  /**
   * The observers for different type of properties. 
   * The observers are registered in map by calling {@link RAMClientPropertiesManager#registerForProperties(Observer, String[])}
   */
  private static Map<String, Set>           prosRegisteredMap = new HashMap<String, Set>();

  /**
   * Loads the properties from the specified property file.
   * 
   * @param proFile The properties file.
   * @exception RAMRuntimeException if the file specified does not exist or the file is not readable.
   */
  public static void load(File proFile)
  {
    // Both checks run before the current properties are touched, so a bad file leaves them as they
    // were.
    if (!proFile.exists())
      throw new RAMRuntimeException("Properties file path: " + proFile.getAbsolutePath() + " does not exist.");
    if (!proFile.canRead())
      throw new RAMRuntimeException("Properties file path: " + proFile.getAbsolutePath() + " is not allowed for reading.");

    // temp backup
    Properties temp = null;
    try
    {
      // Properties are replaced, not merged, and observers are not notified. The previous set is
      // kept so it can be restored if reading fails.
      temp = properties;
      properties = new Properties();
      FileInputStream in = new FileInputStream(proFile);
      try
      {
        properties.load(in);
      }
      finally
      {
        in.close();
      }
    }
    catch (IOException e)
    {
      // A failed read restores the previous properties and logs the error instead of throwing.
      properties = temp;
      logger.warn("IOException while loading properties file.", e);
    }
  }

  /**
   * Save all properties into a serialise property file.
   * This can then be used to load all properties again by {@link RAMClientProperties#load(File)}.
   * 
   * @param propertyFilePath
   * @exception RAMRuntimeException if propertyFilePath is null or the property file could not be created.
   */
  public static void serialize2PropertyFile(String propertyFilePath) throws RAMRuntimeException
  {
    if (propertyFilePath == null)
      throw new RAMRuntimeException("Property file path could not be null.");
    File proFile = new File(propertyFilePath);
    try
    { // overwrites the file if it already exists.
      if (proFile.exists())
        logger.warn("Detect a existing file in path: " + propertyFilePath + ". Contents in existing file will be override.");
      else if (!proFile.createNewFile())
        throw new RAMRuntimeException("Could create property file under path: " + propertyFilePath);
      // check writable
      if (!proFile.canWrite())
        throw new RAMRuntimeException("Properties file path: " + propertyFilePath + " is not allowed for writing.");
      // With no properties nothing is written. An existing file keeps its old content and a newly
      // created one stays empty.
      if (!properties.isEmpty())
      {
        FileOutputStream out = new FileOutputStream(proFile);
        try
        {
          properties.store(out, "properties file created at: " + new Date().toString());
        }
        finally
        {
          out.close();
        }
      }
    }
    catch (FileNotFoundException e)
    {
      // Write failures are only logged. RAMRuntimeException is raised only for a null path or a
      // file that cannot be created or written.
      logger.error("Properties file does not exist in: " + propertyFilePath, e);
    }
    catch (IOException e)
    {
      logger.error("IOException during serialising properties into properties file: " + propertyFilePath, e);
    }
  }

  /**
   * Get the property value for the specified property key.
   * 
   * @param propertyName
   * @return The property value. If not found in internal properties, fall back to the corresponding system properties. Will be null if no properties exist with that specified property key
   */
  public static String getProperty(String propertyName)
  {
    String v = properties.getProperty(propertyName);
    // A value set here wins over a system property of the same name. The system property is only
    // consulted when the key is absent.
    return v == null ? System.getProperty(propertyName) : v;
  }

  /**
   * Set the specified property key with the property value.
   * 
   * @param propertyName
   * @param value
   */
  public static void setProperty(String propertyName, String value)
  {
    // Compared by reference, so an equal but distinct string still notifies, as does the first set
    // of a key. Properties rejects a null value with NullPointerException.
    Object old = properties.setProperty(propertyName, value);

    // check whether to notify all listeners
    if (old != value) proMgr.notifyObservers(propertyName, value);
  }

  /**
   * Let some observer register (subscribe) some properties in the RAM Client Component, so any change to the properties specified will get notified.
   * <p>
   * The <code>observer</code> will receive updates from properties specified in <code>pros</code> after this call and any following updates if these properties are modified by client.
   * 
   * @param observer The observer to receive updates
   * @param pros The properties update are interested in. Cannot be null; an array of zero length does nothing.
   */
  public static void subscribe(Observer observer, String[] pros)
  {
    // delegate to manager
    proMgr.registerForProperties(observer, pros);
  }

  /**
   * Let some observer unregister (unsubscribe) some properties in the RAM Client Component, so any change to the properties specified will no longer get notified.
   * No properties were removed, just updates received from events on the properties specified.
   * <p>
   * The <code>observer</code> will <b>no</b> longer be notified of changes to the specified properties by calling this method.
   * 
   * @param observer The observer to be removed from update events.
   * @param pros The properties update are interested in. Cannot be null; an array of zero length does nothing.
   */
  public static void unsubscribe(Observer observer, String[] pros)
  {
    // delegate to manager
    proMgr.unregisterForProperties(observer, pros);
  }
}
