/*
 * Base event for asset actions: it pairs an EventConfiguration, which holds the event type and
 * key/value-list configuration details, with a name, a description, an asset and a user. The type
 * lives only in the configuration, so getType and setType go through it. Subclasses use the
 * protected static helpers to read and write configuration details by key; reads take the last
 * matching entry while writes change the first.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.internal.jaxb.Asset;
import com.ibm.ram.internal.jaxb.ConfigurationDetail;
import com.ibm.ram.internal.jaxb.EventConfiguration;
import com.ibm.ram.internal.jaxb.EventType;
import com.ibm.ram.internal.jaxb.User;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "event", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
public class Event {

    private EventConfiguration fEventConfiguration;
    private String fName;
    private String fDescription;

    private Asset fAsset;
    private User fUser;

    /**
     * A fresh configuration is made so getType and setType work at once; the typed constructor
     * chains here before setting the type.
     */
    public Event() {
        fEventConfiguration =  new EventConfiguration();
    }

    public Event(EventType type, String name, String description) {
        this();
    	fEventConfiguration.setType(type);
    	this.fName = name;
    	this.fDescription = description;
    }
    
    /**
     * Adopts the given configuration object itself rather than a copy; a null one makes getType
     * and setType throw NullPointerException.
     */
    public Event(EventConfiguration config, String name, String description) {
        this.fEventConfiguration = config;
    	this.fName = name;
    	this.fDescription = description;
    }
    
    public EventConfiguration getEventConfiguration() {
    	return fEventConfiguration;
    }
    
    public void setEventConfiguration(EventConfiguration eventConfiguration) {
    	this.fEventConfiguration = eventConfiguration;
    }

    @XmlAttribute(name = "type", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    public EventType getType() {
        return fEventConfiguration.getType();
    }

    public void setType(EventType type) {
    	this.fEventConfiguration.setType(type);
    }

    @XmlElement(name = "name", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    public String getName() {
        return fName;
    }

    public void setName(String name) {
        this.fName = name;
    }

    @XmlElement(name = "description", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    public String getDescription() {
        return fDescription;
    }

    public void setDescription(String description) {
        this.fDescription = description;
    }

    public Asset getAsset() {
        return fAsset;
    }

    public void setAsset(Asset asset) {
        this.fAsset = asset;
    }

    public User getUser() {
        return fUser;
    }

    public void setUser(User user) {
        this.fUser = user;
    }

    protected static String getConfigDetailValue(EventConfiguration eventConfig, String key) {
        String ret = null;
        ConfigurationDetail cDetail;
        // Scans from the end, so with details [k:[a], k:[b,c]] key k yields "c": the last matching
        // entry, then its last value. Null if the key is absent or its entry is empty; key must
        // not be null.
        for (int i = eventConfig.getConfigurationDetails().size()-1; i >= 0; i--) {
            cDetail = eventConfig.getConfigurationDetails().get(i);
            if (key.equals(cDetail.getKey())) {
                if (cDetail.getValues().size() > 0) {
                    ret = cDetail.getValues().get(cDetail.getValues().size()-1);
                }
                break;
            }
        }
        return ret;
    }

    protected static List<String> getConfigDetailValues(EventConfiguration eventConfig, String key) {
        List<String> ret = null;
        ConfigurationDetail cDetail;
        for (int i = eventConfig.getConfigurationDetails().size()-1; i >= 0; i--) {
            cDetail = eventConfig.getConfigurationDetails().get(i);
            if (key.equals(cDetail.getKey())) {
                // The entry's own list is returned, so changes to it alter the configuration.
                ret = cDetail.getValues();
                break;
            }
        }
        return ret;
    }

    /**
     * A null value becomes a null list, which removes the key's entry; otherwise a one-element
     * list replaces its values.
     */
    protected static void setConfigDetailValue(EventConfiguration eventConfig, String key, String value) {
        List<String> vals = null;
        if (value != null) {
            vals = new ArrayList<String>();
            vals.add(value);
        }
        setConfigDetailValues(eventConfig, key, vals);
    }
    
    protected static void setConfigDetailValues(EventConfiguration eventConfig, String key, List<String> values) {
        ConfigurationDetail cDetial = null;
        
        // Takes the first entry with the key, while the readers above use the last one.
        for (ConfigurationDetail cd : eventConfig.getConfigurationDetails()) {
            if (key.equals(cd.getKey())) {
                cDetial = cd;
                break;
            }
        }
        
        // Three cases: null values remove the found entry, other values replace its contents in
        // place, and an unknown key gets a new entry appended; null values for an unknown key
        // change nothing.
        if (cDetial != null && values == null) {
            eventConfig.getConfigurationDetails().remove(cDetial);
        } else if (cDetial != null) {
            cDetial.getValues().clear();
            cDetial.getValues().addAll(values);
        } else if (values != null) {
            cDetial = new ConfigurationDetail();
            cDetial.setKey(key);
            cDetial.getValues().addAll(values);
            eventConfig.getConfigurationDetails().add(cDetial);
        }
        
    }

}
