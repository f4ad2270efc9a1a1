package com.ibm.ram.client.status;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;

/**
 * @see com.ibm.ram.client.status.RAMStatus
 * @see com.ibm.ram.client.status.AssetQueryParser
 */
public class RAMStatusMonitor extends SubProgressMonitor {
	
	/**
	 * Nested RAMStatusMonitors all share the single RAMStatus created by the outermost one.
	 */
	private RAMStatus fRunningStatus;
	private RAMStatusMonitor fParent;
	private boolean fParentIsRAMStatusMonitor;

	public RAMStatusMonitor() {
		// Uses 100 ticks on a NullProgressMonitor, so this monitor owns a new root status.
		this(new NullProgressMonitor(), 100);
	}
	
	/**
	 * @param monitor the parent monitor
	 * @param ticks the number of ticks to allocate from the parent monitor for this monitor
	 * @param style the style flags for this monitor
	 */
	public RAMStatusMonitor(IProgressMonitor monitor, int ticks, int style) {
		super(monitor, ticks, style);
		setParent(monitor);
	}
	
	/**
	 * @param monitor the parent monitor
	 * @param ticks the number of ticks to allocate from the parent monitor for this monitor
	 */
	public RAMStatusMonitor(IProgressMonitor monitor, int ticks) {
		super(monitor, ticks);
		setParent(monitor);
	}
	
	public RAMStatus getStatus() {
		// Delegates to the parent so that every level reports into the root status.
		if (fParentIsRAMStatusMonitor) {
			return fParent.getStatus();
		} 
		
		return fRunningStatus;
	}
	
	/**
	 * Passes the flag to the wrapped monitor. Cancelling also marks the shared status CANCEL. No
	 * child is added, so the summary counts are unchanged.
	 */
	public void setCanceled(boolean b) {
		super.setCanceled(b);
		if (b)
			getStatus().setInternalSeverity(IStatus.CANCEL);
	}
	
	public void appendStatus(Object targetObject, int severity, int code, String message, Throwable exception) {
		if (fParentIsRAMStatusMonitor) {
			fParent.appendStatus(targetObject, severity, code, message, exception);
		} else {
			fRunningStatus.appendStatus(targetObject, severity, code, message, exception);
		}
	}

	/**
	 * Sets the parent field.
	 * 
	 * @param monitor
	 */
	private void setParent(IProgressMonitor monitor) {
		// Runs inside each constructor after super, so fRunningStatus is always set once
		// construction finishes.
		fParentIsRAMStatusMonitor = (monitor instanceof RAMStatusMonitor);
		if (fParentIsRAMStatusMonitor) {
			fParent = (RAMStatusMonitor) monitor;
			fRunningStatus = ((RAMStatusMonitor) monitor).getStatus();
		} else {
			fRunningStatus = new RAMStatus();
		}
	}
}
