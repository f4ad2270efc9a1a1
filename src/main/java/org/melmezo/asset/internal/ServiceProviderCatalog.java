/*
 * Binds a discovery-namespace catalog, which is a Resource with a repeating list of entry
 * elements, each mapped to one ServiceProviderEntry.
 */
package org.melmezo.asset.internal;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serviceProviderCatalog", namespace="http://open-services.net/xmlns/discovery/1.0/")
public class ServiceProviderCatalog extends Resource {

    @XmlElement(name="entry",namespace="http://open-services.net/xmlns/discovery/1.0/")
    List<ServiceProviderEntry> entries;

    /**
     * @return the catalog entries, created empty on first access
     */
    public List<ServiceProviderEntry> getEntries() {
    	// Lazily creates the list, so callers get an empty list instead of null; the live field is
    	// returned, so entries added by a caller are marshalled.
    	if (this.entries == null) {
    		this.entries = new ArrayList<ServiceProviderEntry>();
    	}

    	return this.entries;
    }

}
