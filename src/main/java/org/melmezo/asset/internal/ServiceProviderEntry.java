/*
 * Wraps one ServiceProvider inside a catalog entry, adding the element layer between the catalog's
 * entry list and each provider's title and services link.
 */
package org.melmezo.asset.internal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
		name = "ServiceProviderEntry",
		namespace="http://open-services.net/xmlns/discovery/1.0/"
		)
public class ServiceProviderEntry{
	
	/**
	 * The element name is capitalised ServiceProvider, and because XML is case-sensitive the input
	 * must match it exactly.
	 */
	@XmlElement(name = "ServiceProvider", namespace="http://open-services.net/xmlns/discovery/1.0/")
    private ServiceProvider serviceProvider;

	public ServiceProvider getServiceProvider() {
		return this.serviceProvider;
	}

	public void setServiceProvider(ServiceProvider serviceProvider) {
		this.serviceProvider = serviceProvider;
	}
	
}
