package com.ibm.ram.internal.rest.trs;

import java.util.List;

import org.melmezo.asset.internal.Resource;
import org.melmezo.asset.internal.ResourceRef;

public class ChangeLog extends Resource {

	private ResourceRef previous;
	// Left null until set: a null list and an empty list are encoded differently.
	private List<ChangeEvent> changes;
	
	public ResourceRef getPrevious() {
		return previous;
	}
	
	public void setPrevious(ResourceRef previous) {
		this.previous = previous;
	}
	
	public List<ChangeEvent> getChanges() {
		return changes;
	}
	
	public void setChanges(List<ChangeEvent> changes) {
		this.changes = changes;
	}
}
