/*
 * Extends AssetAttribute with a configuration string and a ResourceAttribute reference, both
 * stored and returned as given.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.AssetAttribute;
import com.ibm.ram.common.data.ResourceAttribute;

public class AssetAttributeSO extends AssetAttribute {
	private String configuration;

	public AssetAttributeSO() {
		super();
	}

	public ResourceAttribute getResourceAttribute() {
		return resourceAttribute;
	}

	public void setResourceAttribute(ResourceAttribute resourceAttribute) {
		this.resourceAttribute = resourceAttribute;
	}

	/**
	 * Declared below its accessors, which still use it; it stays null until setResourceAttribute
	 * is called.
	 */
	private ResourceAttribute resourceAttribute;

	public String getConfiguration() {
		return configuration;
	}

	public void setConfiguration(String configuration) {
		this.configuration = configuration;
	}
}
