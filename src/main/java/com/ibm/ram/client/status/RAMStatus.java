package com.ibm.ram.client.status;

import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/*****************************************************************
 *  <code>RAMStatus</code> handles the status messages for RAM operations.
 *  
 *  It handles multiple statuses, it adds extra status codes, it has
 *  a reference to an object that is related to the request.
 */
public class RAMStatus extends Status implements RAMStatusCodes 
{
	/**
	 * The child list and the counters are used only by a multi-status. A single status has a null
	 * fChildren.
	 */
	private Object fTargetObject;
	private List fChildren;
	private boolean fIsMulti;
	private static final String PLUGIN_ID = "com.ibm.ram.client"; //$NON-NLS-1$
	
	private int fOKCount;
	private int fInfoCount;
	private int fWarnCount;
	private int fErrorCount;

	/**
	 * Creates a non-multi RAMStatus
	 * 
	 * @param tagetObject
	 * @param severity of status
	 * @param code of status 
	 * @param message status string
	 */
	private RAMStatus(Object tagetObject, int severity, 
			          int code, String message, Throwable exception) {
		// A null message is stored as "", so getMessage on a child never returns null.
		super(severity, PLUGIN_ID, code, 
				message != null? message : "",           //$NON-NLS-1$
	            exception);
		fIsMulti = false;
		fTargetObject = tagetObject;
	}

	/**
	 * Creates a <code>RAMStatus</code> that can have multiple stati
	 */
	public RAMStatus() {
		// A multi-status starts at OK severity with code IN_PROGRESS, and children raise the
		// severity.
		super(OK, PLUGIN_ID, IN_PROGRESS, "", null); //$NON-NLS-1$
		fIsMulti = true;
		fChildren = new ArrayList();
	}

	/**
	 * Only valid on a multi-status, because a single status has no child list to add to.
	 */
	public void appendStatus(Object targetObject, int severity, int code, String message, Throwable exception) 
	{
        RAMStatus status = new RAMStatus(targetObject, severity, code, message, exception);

        // update counts
        switch (severity) {
            // Severities other than these four, such as CANCEL, are not counted, but they can
            // still raise the severity below.
            case OK : {
            	fOKCount++;
            	break;
            }
            case INFO : {
            	fInfoCount++;
                break;
            }
            case WARNING : {
            	fWarnCount++;
                break;
            }
            case ERROR : {
            	fErrorCount++;
            	break;
            }
		}

        // update severity
        if (getSeverity() < severity) {
            setSeverity(severity);
        }
        
        synchronized (fChildren) {
            fChildren.add(status);
        }	
	}
	
   	/**
     * Sets the severity of this status (stored internally)
     */
	void setInternalSeverity(int severity) {
		// Sets the severity without adding a child or changing any count, so getMessage does not
		// reflect it.
		super.setSeverity(severity);
	}

	/**
	 * @see Status#setCode(int)
	 */
	public void setCode(int code) {
		super.setCode(code);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.IStatus#getChildren()
	 */
	public IStatus[] getChildren() {
		RAMStatus[] ret = null;

		if (!fIsMulti) {
			ret = new RAMStatus[0];
		} else {
			synchronized (fChildren) {
				// Returns a copy taken under the lock, so callers can iterate while others append.
				ret = (RAMStatus[]) fChildren.toArray(
					new RAMStatus[fChildren.size()]);
			}
		}
		
		return ret;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.IStatus#getMessage()
	 */
	public String getMessage() {
		// Joins the nonzero counts with ", " in the order errors, warnings, info. OK children
		// never appear, and a status with no children gives "".
		if (isMultiStatus()) {
			StringBuffer buffer = new StringBuffer();
			boolean delim = false;

			if (fErrorCount > 0) {
				if (fErrorCount == 1) {
					buffer.append(ClientMessages.getString("RAMStatus.1_ERROR")); //$NON-NLS-1$
				} else {
					String message= MessageFormat.format(
							ClientMessages.getString("RAMStatus.ERRORS"), //$NON-NLS-1$
							new Integer(fErrorCount));
					buffer.append(message);
				}
				delim = true;
			}
			if (fWarnCount > 0) {
				if (delim) {
					buffer.append(", "); //$NON-NLS-1$
				}
				if (fWarnCount == 1) {
					buffer.append(ClientMessages.getString("RAMStatus.1_WARNING")); //$NON-NLS-1$
				} else {
                    String message = MessageFormat.format(
                            ClientMessages.getString("RAMStatus.WARNINGS"), //$NON-NLS-1$
                            new Integer(fWarnCount));
                    buffer.append(message);
				}
				delim = true;
			}
			if (fInfoCount > 0) {
				if (delim) {
					buffer.append(", "); //$NON-NLS-1$
				}
				if (fInfoCount == 1) {
					buffer.append(ClientMessages.getString("RAMStatus.1_INFO")); //$NON-NLS-1$
				} else {
                    String message = MessageFormat.format(
                    		ClientMessages.getString("RAMStatus.INFOS"), //$NON-NLS-1$
                            new Integer(fInfoCount));
                    buffer.append(message);
				}
			}
			return buffer.toString();
		} else {
			return super.getMessage();
		}
	}
	
	public boolean isMultiStatus() {
		return this.fIsMulti;
	}
	
	public Object getTargetObject() {
		return fTargetObject;
	}

}
