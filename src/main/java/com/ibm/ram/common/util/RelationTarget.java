package com.ibm.ram.common.util;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RelationTarget complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelationTarget", namespace = "http://open-services.net/xmlns/asset/1.0/")
public class RelationTarget
{
	/**
	 * Neither this field nor targetEstablished is XmlTransient, so with field access both are
	 * marshalled even though one is private.
	 */
	protected int targetAssetDbid; 
	private boolean targetEstablished;

	@XmlTransient
	public String targetVersion;

	@XmlTransient
	public String targetName;

	@XmlTransient
	public int targetStateId;

	@XmlTransient
	public boolean targetLegacy;

	@XmlTransient
	public int targetCommunityId;

	/**
	 * Gets the value of the targetAsset property.
	 * 
	 */
	public int getTargetAssetDBid()
	{
		// The getter and setter names differ from each other and from the field. JAXB uses the
		// field name, not these methods.
		return targetAssetDbid;
	}

	/**
	 * Sets the value of the targetAsset property.
	 * 
	 */
	public void setTargetAsset( int value )
	{
		this.targetAssetDbid = value;
	}
	
	/**
	 * Sets the value of the targetEstablished property.
	 * 
	 */
	public void setTargetEstablished(boolean value) {
		this.targetEstablished = value;
	}
	
	/**
	 * Returns if the targetEstablished property is set.
	 * 
	 */
	public boolean isTargetEstablished() {
		return targetEstablished;
	}

}
