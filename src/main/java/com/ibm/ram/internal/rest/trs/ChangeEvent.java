/*
 * Plain data holder for one change event, with accessors only and no validation. It holds an id,
 * the ResourceRef concerned, a long order, a Type (creation, modification or deletion) and a long
 * timestamp.
 */
package com.ibm.ram.internal.rest.trs;

import org.melmezo.asset.internal.ResourceRef;

public class ChangeEvent {
	
	public enum Type {CREATION, MODIFICATION, DELETION}
	
	/**
	 * Only id is set to null explicitly. The other fields take Java defaults: zero for order and
	 * timestamp, null for resource and type.
	 */
	private String id = null;
	private ResourceRef resource;
	private long order;
	private Type type;
	private long timestamp;

	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public ResourceRef getResource() {
		return resource;
	}
	
	public void setResource(ResourceRef resource) {
		this.resource = resource;
	}
	
	public long getOrder() {
		return order;
	}
	
	public void setOrder(long order) {
		this.order = order;
	}
	
	public void setType(Type type) {
		this.type = type;
	}
	
	public Type getType(){ return type;	}
	
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	
	public long getTimestamp() { return timestamp; }

}
