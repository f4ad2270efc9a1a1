package com.ibm.ram.internal.rest;

/**
 * Conflict error that always carries HTTP status 409. It can optionally hold the stored and
 * incoming versions of the resource, which may also be attached later through the setters.
 */
public class ResourceCollisionException extends RAMRestException {
	private static final long serialVersionUID = -6769093868618647281L;

	/**
	 * This is the resource that is known to the system at the time of the
	 * failure.
	 */
	private Object fOldResource;
	/**
	 * This is the new resource version
	 */
	private Object fNewResource;

	public ResourceCollisionException(Object oldResource, Object newResource) {
		// Both resources may be null; throwStatus passes null for both.
		super(409, null);
		fOldResource = oldResource;
		fNewResource = newResource;
	}

	/**
	 * @param oldResource
	 * @param newResource
	 * @param message
	 * @param cause
	 */
	public ResourceCollisionException(Object oldResource, Object newResource, String message,
			Throwable cause) {
		super(409, message, cause);
		fOldResource = oldResource;
		fNewResource = newResource;
	}

	/**
	 * @param oldResource
	 * @param newResource
	 * @param message
	 */
	public ResourceCollisionException(Object oldResource, Object newResource, String message) {
		super(409, message);
		fOldResource = oldResource;
		fNewResource = newResource;
	}

	/**
	 * @param oldResource
	 * @param newResource
	 * @param cause
	 */
	public ResourceCollisionException(Object oldResource, Object newResource, Throwable cause) {
		super(409, null, cause);
		fOldResource = oldResource;
		fNewResource = newResource;
	}

	/**
	 * @return the fOldResource
	 */
	public Object getOldResource() {
		return fOldResource;
	}

	/**
	 * @param oldResource
	 *            the fOldResource to set
	 */
	public void setOldResource(Object oldResource) {
		fOldResource = oldResource;
	}

	/**
	 * @return the fNewResource
	 */
	public Object getNewResource() {
		return fNewResource;
	}

	/**
	 * @param newResource
	 *            the fNewResource to set
	 */
	public void setNewResource(Object newResource) {
		fNewResource = newResource;
	}

}
