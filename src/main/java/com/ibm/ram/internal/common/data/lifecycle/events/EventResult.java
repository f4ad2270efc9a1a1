package com.ibm.ram.internal.common.data.lifecycle.events;

import com.ibm.ram.internal.jaxb.Lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * EventResult is used in a lifecycle event to represent the result of an event take place.
 * 
 *
 */
public class EventResult {

	private Lifecycle lifecycle;
	private boolean stateChanged;
	private String message;
	/**
	 * Hrefs of the community lifecycles passed to setLifecycle, kept in call order with
	 * duplicates. The list is never cleared.
	 */
	private List<String> previousLifecycles = new ArrayList<String>();
	
	/**
	 * @return the lifecycle
	 */
	public Lifecycle getLifecycle() {
		return lifecycle;
	}
	/**
	 * @param lifecycle the lifecycle to set
	 */
	public void setLifecycle(Lifecycle lifecycle) {
		// Every non-null community lifecycle appends its href, so setting the same one twice
		// records it twice.
		this.lifecycle = lifecycle;
		if (lifecycle != null && lifecycle.getCommunityLifecycle() != null){
			previousLifecycles.add(lifecycle.getCommunityLifecycle().getHref());
		}
	}
	/**
	 * @return the stateChanged
	 */
	public boolean isStateChanged() {
		return stateChanged;
	}
	/**
	 * @param stateChanged the stateChanged to set
	 */
	public void setStateChanged(boolean stateChanged) {
		this.stateChanged = stateChanged;
	}
	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}
	/**
	 * @param message the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	
	/**
	 * Checks if the community lifecycle of the given lifecycle has already been set on this result
	 * @param lifecycle lifecycle object
	 * @return false if it has a community lifecycle that was not set before; true otherwise
	 */
	public boolean containsLifecycle(Lifecycle lifecycle){
		// A null lifecycle, or one without a community lifecycle, counts as contained.
		if (lifecycle != null && lifecycle.getCommunityLifecycle() != null && !previousLifecycles.contains(lifecycle.getCommunityLifecycle().getHref())){
			return false;
		}
		
		return true;
	}
	
	/**
	 * Indicates if more than one community lifecycle has been set on this result
	 * @return boolean
	 */
	public boolean isLifecyleModified(){
		// Counts recorded hrefs, not distinct ones, so setting the same community lifecycle twice
		// also returns true.
		if (previousLifecycles.size() > 1){
			return true;
		}
		return false;
	}
	
	

}
