/*
 * Event typed STATE_ENTRANCE that records the names of states visited and an optional Action.
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.internal.jaxb.Action;
import com.ibm.ram.internal.jaxb.EventType;

import java.util.ArrayList;
import java.util.List;

public class AssetStateChangeEvent extends Event {
	
	private List<String> fStatesVisited;
	private Action fAction;
	
	public AssetStateChangeEvent() {
		fStatesVisited = new ArrayList<String>();
		this.setType(EventType.STATE_ENTRANCE);
	}
	
	/**
	 * Returns the live list, so callers add visited states to it directly.
	 */
	public List<String> getStatesVisited() {
		return fStatesVisited;
	}
	
	public Action getAction() {
		return fAction;
	}
	
	public void setAction(Action action) {
		fAction = action;
	}
	
}
