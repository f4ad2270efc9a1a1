package com.ibm.ram.common.util;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RelationSource complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelationSource", namespace = "http://open-services.net/xmlns/asset/1.0/")
public class RelationSource
{
	/**
	 * With field access, only relationTargets is marshalled. Every field marked XmlTransient,
	 * including the public source fields, stays out of the XML. The int ids read 0 until set, and
	 * nothing tells unset apart from 0.
	 */
	@XmlTransient
	protected int dbid;

	@XmlTransient
	protected String targetTypeId;

	@XmlTransient
	protected int sourceAssetDbid;

	@XmlTransient
	protected String targetExternalId;

	@XmlTransient
	protected String targetVersion;

	/**
	 * Boxed Boolean, so null is a third state separate from false.
	 */
	@XmlTransient
	protected Boolean rangeHighest;

	@XmlTransient
	protected int createdByDbid;

	@XmlTransient
	protected int stateDbid;

	@XmlTransient
	protected int cc;

	/**
	 * Written as repeated relationTarget elements in the same namespace. A null list marshals as
	 * no elements.
	 */
	@XmlElement(name = "relationTarget", namespace = "http://open-services.net/xmlns/asset/1.0/")
	protected List<RelationTarget> relationTargets;

	/**
	 * The created and modified Timestamps are mutable and are stored and returned by reference.
	 */
	@XmlTransient
	protected Timestamp created;

	@XmlTransient
	protected Timestamp modified;

	/**
	 * These public fields have no accessors, so callers assign them directly.
	 */
	@XmlTransient
	public String sourceExternalId;

	@XmlTransient
	public String sourceVersion;

	@XmlTransient
	public String sourceName;

	@XmlTransient
	public int sourceStateId;

	@XmlTransient
	public int sourceCommunityId;
	
	/**
	 * Gets the value of the dbid property.
	 * 
	 */
	public int getDbid()
	{
		return dbid;
	}

	/**
	 * Sets the value of the dbid property.
	 * 
	 */
	public void setDbid( int value )
	{
		this.dbid = value;
	}

	/**
	 * Gets the value of the targetTypeId property.
	 * 
	 * possible object is {@link String }
	 * 
	 */
	public String getTargetTypeId()
	{
		return targetTypeId;
	}

	/**
	 * Sets the value of the targetTypeId property.
	 * 
	 * allowed object is {@link String }
	 * 
	 */
	public void setTargetTypeId( String value )
	{
		this.targetTypeId = value;
	}

	/**
	 * Gets the value of the sourceAssetDbid property.
	 * 
	 */
	public int getSourceAssetDbid()
	{
		return sourceAssetDbid;
	}

	/**
	 * Sets the value of the sourceAssetDbid property.
	 * 
	 */
	public void setSourceAssetDbid( int value )
	{
		this.sourceAssetDbid = value;
	}

	/**
	 * Gets the value of the targetExternalId property.
	 * 
	 * possible object is {@link String }
	 * 
	 */
	public String getTargetExternalId()
	{
		return targetExternalId;
	}

	/**
	 * Sets the value of the targetExternalId property.
	 * 
	 * allowed object is {@link String }
	 * 
	 */
	public void setTargetExternalId( String value )
	{
		this.targetExternalId = value;
	}

	/**
	 * Gets the value of the targetVersion property.
	 * 
	 * possible object is {@link String }
	 * 
	 */
	public String getTargetVersion()
	{
		return targetVersion;
	}

	/**
	 * Sets the value of the targetVersion property.
	 * 
	 * allowed object is {@link String }
	 * 
	 */
	public void setTargetVersion( String value )
	{
		this.targetVersion = value;
	}

	/**
	 * Gets the value of the rangeHighest property.
	 * 
	 * possible object is {@link Boolean }
	 * 
	 */
	public Boolean getRangeHighest()
	{
		return rangeHighest;
	}

	/**
	 * Sets the value of the rangeHighest property.
	 * 
	 * allowed object is {@link Boolean }
	 * 
	 */
	public void setRangeHighest( Boolean value )
	{
		this.rangeHighest = value;
	}

	/**
	 * Gets the value of the createdByDbid property.
	 * 
	 */
	public int getCreatedByDbid()
	{
		return createdByDbid;
	}

	/**
	 * Sets the value of the createdByDbid property.
	 * 
	 */
	public void setCreatedByDbid( int value )
	{
		this.createdByDbid = value;
	}

	/**
	 * Gets the value of the stateDbid property.
	 * 
	 */
	public int getStateDbid()
	{
		return stateDbid;
	}

	/**
	 * Sets the value of the stateDbid property.
	 * 
	 */
	public void setStateDbid( int value )
	{
		this.stateDbid = value;
	}

	/**
	 * Gets the value of the cc property.
	 * 
	 */
	public int getCc()
	{
		return cc;
	}

	/**
	 * Sets the value of the cc property.
	 * 
	 */
	public void setCc( int value )
	{
		this.cc = value;
	}

	/**
	 * Gets the value of the created property.
	 * 
	 */
	public Timestamp getCreated()
	{
		return created;
	}

	/**
	 * Sets the value of the created property.
	 * 
	 * allowed object is {@link Timestamp }
	 * 
	 */
	public void setCreated( Timestamp value )
	{
		this.created = value;
	}

	/**
	 * Gets the value of the modified property.
	 * 
	 */
	public Timestamp getModified()
	{
		return modified;
	}

	/**
	 * Sets the value of the modified property.
	 * 
	 * allowed object is {@link Timestamp }
	 * 
	 */
	public void setModified( Timestamp value )
	{
		this.modified = value;
	}

	/**
	 * Gets the value of the relationsTargets property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the relationsTargets property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getRelationsTargets().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link RelationTarget }
	 * 
	 * 
	 */
	public List<RelationTarget> getRelationsTargets()
	{
		// Created lazily so the getter never returns null. The getter name differs from the field,
		// but JAXB reads the field, so renaming the getter does not change the XML.
		if( relationTargets == null )
		{
			relationTargets = new ArrayList<RelationTarget>( 1 );
		}
		return this.relationTargets;
	}

}
