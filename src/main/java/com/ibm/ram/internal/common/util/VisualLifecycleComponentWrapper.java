/*
 * Wraps either a StateConfiguration or an ExitCondition as an untyped Object plus an int type
 * code, so callers switch on getType() and cast getComponent() to match.
 */
package com.ibm.ram.internal.common.util;

import com.ibm.ram.internal.jaxb.ExitCondition;
import com.ibm.ram.internal.jaxb.StateConfiguration;

public class VisualLifecycleComponentWrapper {
	/** Indicates an empty VisualLifecycleComponentWrapper */
	public static final int EMPTY = -1;
	/** Indicates a VisualLifecycleComponentWrapper that wraps a StateConfiguration */
	public static final int STATE_COMPONENT = 1;
	/** Indicates a VisualLifecycleComponentWrapper that wraps an ExitCondition */
	public static final int CONDITION_COMPONENT = 2;
	private Object component;
	private int type;
	
	/**
	 * Empty wrapper: the component stays null and the type is EMPTY, matching neither component
	 * case.
	 */
	public VisualLifecycleComponentWrapper() {
		this.type = VisualLifecycleComponentWrapper.EMPTY;
	}
	
	public VisualLifecycleComponentWrapper(StateConfiguration stateConfiguration) {
		this.component = stateConfiguration;
		this.type = STATE_COMPONENT;
	}
	
	public VisualLifecycleComponentWrapper(ExitCondition condition) {
		this.component = condition;
		this.type = CONDITION_COMPONENT;
	}
	
	/**
	 * Callers must check getType() before casting, since the object comes back as stored.
	 */
	public Object getComponent() {
		return component;
	}
	
	public int getType() {
		return type;
	}
	
}
