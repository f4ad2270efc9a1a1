package com.ibm.ram.client;

/**
 * An object bound to a {@link RAMSession}. The session keeps the dirty ones until they are
 * committed.
 */
public interface IRAMSessionObject {

	/**
	 * @return the action that will be taken on this object when it is committed
	 */
	RAMAction getAction();

	/**
	 * @return true if this object has changes that are not on the server yet
	 */
	boolean isDirty();

}
