package com.ibm.ram.internal.common.data;

import com.ibm.ram.internal.jaxb.EventConfiguration;
import com.ibm.ram.internal.jaxb.EventType;
import com.ibm.ram.internal.jaxb.PolicyConfiguration;
import com.ibm.ram.internal.jaxb.TimerUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * Event implementation that is associated with the passage of time.
 *
 */
public class TimerEvent extends Event {

	/* The policies associated with this event */
	private List<PolicyConfiguration> policyConfigs;
	/**
	 * These are the keys under which the timer settings are stored in the event configuration.
	 */
	private static String CONFIG_DETAIL_ID_TIMER_UNIT = "timerUnit";
	private static String CONFIG_DETAIL_ID_TIMER_AMOUNT = "timerAmount";

	/**
	 * Create a new timer event.
	 */
	public TimerEvent() {
		super(EventType.TIMER, 
			  "Timer based event fired", 
			  "An event has been triggered after a length of time."
		);
	}
	/**
	 * Get the policies that depend on this time period.
	 * @return policy configs 
	 */

	public List<PolicyConfiguration> getPolicyConfigurations() {
		// Creates the list on first use. Callers receive the live list and add policies to it
		// directly.
		if (this.policyConfigs == null){
			this.policyConfigs = new ArrayList<PolicyConfiguration>();
		}
		return this.policyConfigs;
	}
	
	/**
	 * Get the timer amount configured in the given event configuration.
	 * @param eventConfig configuration with a timer amount value
	 * @return timer amount, defaults to 1.
	 */
	public static int getTimerAmount(EventConfiguration eventConfig) {
		String val=getConfigDetailValue(eventConfig, CONFIG_DETAIL_ID_TIMER_AMOUNT);
		int ret=1;
		// An absent value gives 1. A value that is not numeric throws NumberFormatException.
		if (val!=null) ret=Integer.parseInt(val);
		return ret;
	}
	
	/**
	 * Get the timer amount configured in the given string.
	 * @param amount string with the timer amount
	 * @return timer amount, defaults to 1.
	 */
	public static int getTimerAmount(String amount) {
		int ret=1;
		// null gives 1. Any other string must parse as an int.
		if (amount!=null) ret=Integer.parseInt(amount);
		return ret;
	}

	/**
	 * Get the timer value (a string) configured in the given event configuration.
	 * @param eventConfig event configuration with a timer value.
	 * @return timer value string, null if non configured.
	 */
	public static String getTimerValue(EventConfiguration eventConfig) {
		// Reads the same key as getTimerAmount but returns the raw string, with no default and no
		// parsing.
		return getConfigDetailValue(eventConfig, CONFIG_DETAIL_ID_TIMER_AMOUNT);
	}

	/**
	 * Set the amount of time after which this type of event is triggered.
	 * @param eventConfig event configuration with a timer amount
	 * @param amt timer amount to set
	 */
	public static void setTimerAmount(EventConfiguration eventConfig, int amt) {
		// Amounts of zero or less are written as null, not as a number.
		setConfigDetailValue(eventConfig, CONFIG_DETAIL_ID_TIMER_AMOUNT, (amt>0) ? Integer.toString(amt) : null);
	}	
	
	/**
	 * Get the timer unit of time configured in the given event configuration.
	 * @param eventConfig event configuration with a timer unit.
	 * @return timer unit, defaults to DAY.
	 */
	public static TimerUnit getTimerUnit(EventConfiguration eventConfig) {
		String val=getConfigDetailValue(eventConfig, CONFIG_DETAIL_ID_TIMER_UNIT);
		TimerUnit ret=TimerUnit.DAY;
		// An absent value gives DAY. The stored text must match a constant name exactly, or
		// valueOf throws IllegalArgumentException.
		if (val!=null) ret=TimerUnit.valueOf(val);
		return ret;
	}

	/**
	 * Set the unit of time on which the trigger amount is based.
	 * @param eventConfig event configuration with a timer
	 * @param unit time unit to set.
	 */
	public static void setTimerUnit(EventConfiguration eventConfig, TimerUnit unit) {
		// The value is written with toString and read back with valueOf, so the two must agree. A
		// null unit is written as null.
		setConfigDetailValue(eventConfig, CONFIG_DETAIL_ID_TIMER_UNIT, (unit!=null) ? unit.toString() : null);
	}	
}
