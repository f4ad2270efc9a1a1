/*
 * Resource subclass that links a base ResourceRef with a ChangeLog; it has accessors only, and
 * both fields are null until set.
 */
package com.ibm.ram.internal.rest.trs;

import org.melmezo.asset.internal.Resource;
import org.melmezo.asset.internal.ResourceRef;

public class TrackedResourceSet extends Resource {

	private ResourceRef base;
	private ChangeLog changeLog;
	
	public ResourceRef getBaseResource() {
		return base;
	}
	
	public void setBaseResource(ResourceRef base) {
		this.base = base;
	}
	
	public ChangeLog getChangeLog() {
		return changeLog;
	}
	
	public void setChangeLog(ChangeLog changeLog) {
		this.changeLog = changeLog;
	}
}
