/*
 * Plain data holder extending Resource, with no logic beyond accessors. It carries two integer
 * asset DBID values, a list of ResourceRef entries and a cut-off ChangeEvent.
 */
package com.ibm.ram.internal.rest.trs;

import java.util.ArrayList;
import java.util.List;

import org.melmezo.asset.internal.Resource;
import org.melmezo.asset.internal.ResourceRef;

public class Base extends Resource {

	private int nextBaseAssetDBID;
	private int startAssetDBID;
	private List<ResourceRef> resources;
	private ChangeEvent cutOffEvent;
	
	public ChangeEvent getCutOffEvent() {
		return cutOffEvent;
	}
	public void setCutOffEvent(ChangeEvent cutOffEvent) {
		this.cutOffEvent = cutOffEvent;
	}
	
	public int getNextBaseAssetDBID() {
		return nextBaseAssetDBID;
	}
	
	public void setNextBaseAssetDBID(int nextBase) {
		nextBaseAssetDBID = nextBase;
	}
	
	public List<ResourceRef> getResources() {
		// The list is created on first access, so callers always get a non-null list they can add
		// to directly. After setResources(null), the next get replaces the null with a new empty
		// list.
		if (resources == null) {
			resources = new ArrayList<ResourceRef>();
		}
	    return resources;
	}
	
	public void setResources(List<ResourceRef> resources) {
		this.resources = resources;
	}
	
	public void setStartAssetDBID(int startAssetDBID) {
		this.startAssetDBID = startAssetDBID;
	}
	
	public int getStartAssetDBID() {
		return startAssetDBID;
	}
}
