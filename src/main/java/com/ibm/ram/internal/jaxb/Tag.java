/*
 * Pairs a link to a tag value with a flag saying whether the tag may be deleted; JAXB binds both
 * as required child elements.
 */
package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Tag {
	@XmlElement(name = "value", required=true)
	Link value = null;
	
	@XmlElement(name = "canDelete", required = true)
	boolean canDelete;
	
	/**
	 * Leaves the value null; JAXB uses this constructor to create instances while unmarshalling.
	 */
	public Tag(){};
	
	
	/**
	 * Needs a value link to be set first; with none, this call throws NullPointerException.
	 */
	public SimpleLiteral getTitle(){
		return value.getTitle();
	};
	
	public com.ibm.ram.internal.jaxb.Link getValue() {
		return value;
	}
	
	public boolean getCanDelete() {
		return canDelete;
	}
	
	public void setValue(com.ibm.ram.internal.jaxb.Link value){
		this.value = value;
	}
	
	public void setCanDelete(boolean canDelete) {
		this.canDelete = canDelete;
	}
	
	public Tag(com.ibm.ram.internal.jaxb.Link link, boolean canDelete) {
		super();
		this.value = link;
		this.canDelete = canDelete;
	}

}
