/*
 * Wraps a subclass's policy check in a scheduling step, so that an asset policy can report that it
 * should run later rather than now. A call to test first reads the interval type and value from
 * the parameter map. It then builds a fresh Result and, for timed types, marks it PENDING with an
 * execution interval. Only after that does it run the subclass's doTest and copy that outcome into
 * the same Result as details. The pendingResult field carries this state between the private
 * helper and test, and getConfigurationDetails appends the two scheduling fields after the
 * subclass's own fields.
 */
package com.ibm.ram.policy;

import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.extension.ConfigurationDetails;
import com.ibm.ram.extension.SelectBoxConfigurationDetails;
import com.ibm.ram.internal.common.bundles.CommonMessages;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Subclasses supply doTest and doGetConfigurationDetails; test and getConfigurationDetails are
 * final so the scheduling step always wraps them.
 */
public abstract class PendingTimerPolicy extends AssetPolicy {

	/**
	 * Constant names are the exact stored parameter values, because Intervals.valueOf is
	 * case-sensitive; a stored "sunday" would not match Sunday.
	 */
	protected enum Intervals {MINS, HOURS, DAILY, Sunday, Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,RUN_IMMEDIATE};
	
	private static final String ATTR_INTERVAL_TYPE = "POL_ATTR_INTERVAL_TYPE";
	private static final String ATTR_INTERVAL_VALUE = "POL_ATTR_INTERVAL_VALUE";

	/**
	 * This order must line up with the label array built in getConfigurationDetails, which pairs
	 * RUN_IMMEDIATE with the first label and Saturday with the last.
	 */
	protected static String[] INTERVAL_TYPE_VALUES = { Intervals.RUN_IMMEDIATE.toString(), Intervals.MINS.toString(),
			Intervals.HOURS.toString(), Intervals.DAILY.toString(), Intervals.Sunday.toString(), Intervals.Monday.toString(),
			Intervals.Tuesday.toString(), Intervals.Wednesday.toString(), Intervals.Thursday.toString(), Intervals.Friday.toString(),
			Intervals.Saturday.toString() };

	
	private Result pendingResult;

	@Override
	public final Result test() {
		try {
			// If the interval settings fail, the outer catch runs and doTest is skipped, so the
			// returned result is ERROR with the exception's message.
			setExecutionInterval();
			
			// Obtain the user overridden test result
			try {
				Result testResult = doTest();
				if (testResult != null) {
					// The subclass result becomes one top-level detail and its own details follow
					// it flat. addDetail raises the code by severity, but a PENDING result stays
					// PENDING even when an ERROR detail arrives, since ERROR only replaces lower
					// codes.
					ResultDetail parent = new ResultDetail();
					parent.setMessage(testResult.getMessage());
					parent.setReturnCode(testResult.getReturnCode());
					pendingResult.addDetail(parent);
				}
				if (testResult != null && testResult.getDetails() != null) {
					for (ResultDetail resultDetail : testResult.getDetails()) {
						ResultDetail child = new ResultDetail();
						child.setMessage(resultDetail.getMessage());
						child.setReturnCode(resultDetail.getReturnCode());
						pendingResult.addDetail(child);
					}
				}
			} catch (Throwable t) {
				// A failure inside doTest is recorded as an ERROR detail rather than replacing the
				// schedule, so a PENDING interval set earlier survives it.
				ResultDetail detail = new ResultDetail();
				detail.setMessage(t.getMessage());
				detail.setReturnCode(ResultDetail.ERROR);
				pendingResult.addDetail(detail);
			}
		} 
		catch (Throwable t) {
			pendingResult.setMessage(t.getMessage());
			pendingResult.setReturnCode(ResultDetail.ERROR);
		}
		
		try {
			// The return value is taken before the finally block clears the field, so the caller
			// keeps this Result while the next call to test starts from a new one.
			return pendingResult;			
		} finally {
			// drop the reference once the result has been handed out
			pendingResult = null;  
		}		
	}

	public abstract Result doTest();

	@Override
	public final ConfigurationDetails[] getConfigurationDetails() {
		return getConfigurationDetails(Locale.getDefault());
	}

	@Override
	public final ConfigurationDetails[] getConfigurationDetails(Locale locale) {
		// Subclass fields come first; a null array from doGetConfigurationDetails yields just the
		// two scheduling fields.
		List<ConfigurationDetails> list = new ArrayList<ConfigurationDetails>();
		ConfigurationDetails[] configurationDetails = doGetConfigurationDetails(locale);
		if (configurationDetails != null) {
			list.addAll(Arrays.asList(configurationDetails));
		}

		/*
		 * Configure the configuration details for this policy, which are present to allow the user to schedule execution of this policy
		 */

		ConfigurationDetails intervalConfig = new SelectBoxConfigurationDetails(ATTR_INTERVAL_TYPE, CommonMessages.getString("PendingTimerPolicy.1", locale), INTERVAL_TYPE_VALUES, new String[] { CommonMessages.getString("PendingTimerPolicy.23", locale), CommonMessages.getString("PendingTimerPolicy.3", locale), 
				CommonMessages.getString("PendingTimerPolicy.4", locale), CommonMessages.getString("PendingTimerPolicy.5", locale), 
				CommonMessages.getString("PendingTimerPolicy.6", locale), CommonMessages.getString("PendingTimerPolicy.7", locale),
				CommonMessages.getString("PendingTimerPolicy.8", locale), CommonMessages.getString("PendingTimerPolicy.9", locale),
				CommonMessages.getString("PendingTimerPolicy.10", locale), CommonMessages.getString("PendingTimerPolicy.11", locale),
				CommonMessages.getString("PendingTimerPolicy.12", locale)} ,  CommonMessages.getString("PendingTimerPolicy.2", locale), Intervals.RUN_IMMEDIATE.toString());
		list.add(intervalConfig);
		

		ConfigurationDetails intervalValueConfig = new ConfigurationDetails(ATTR_INTERVAL_VALUE, CommonMessages.getString("PendingTimerPolicy.13", locale), CommonMessages.getString("PendingTimerPolicy.14", locale), false, false);
		list.add(intervalValueConfig);
		
		return list.toArray(new ConfigurationDetails[list.size()]);
	}

	public abstract ConfigurationDetails[] doGetConfigurationDetails(Locale locale);

	private void setExecutionInterval() throws RAMRuntimeException {
		
		Intervals intervalEnum = null;
		String intervalType = (String) getParameters().get(ATTR_INTERVAL_TYPE);
		
		// A null or unrecognised type leaves intervalEnum null, and the overload then changes
		// nothing. The result stays at its default SUCCESS with no interval, the same as
		// RUN_IMMEDIATE.
		try{intervalEnum= Intervals.valueOf(intervalType);	}catch(Exception e){}
		
		String intervalValue = (String) getParameters().get(ATTR_INTERVAL_VALUE);
		
		// Created before parsing so that an exception thrown from the overload still leaves a
		// Result for the outer catch in test to fill.
		pendingResult = new Result();

		setExecutionInterval(intervalEnum, intervalValue);
	}

	protected void setExecutionInterval(Intervals intervalType, String intervalValue) {
		if(intervalType!=null){
		switch (intervalType) {
		case MINS:
			if(UtilitiesCommon.isEmptyString(intervalValue)){
				throw new RAMRuntimeException(CommonMessages.getString("PendingTimerPolicy.15"));
			}
			// The value is a whole count, so "15" gives a 15-minute interval. Text such as "abc"
			// makes parseInt throw NumberFormatException, which test reports as ERROR.
			int mins = Integer.parseInt(intervalValue);
			pendingResult.setMessage(MessageFormat.format(CommonMessages.getString("PendingTimerPolicy.16"), mins));
			pendingResult.setPendingExecutionInterval(PendingPolicyExecutionInterval.createMinutelyExecutionInterval(mins));
			pendingResult.setReturnCode(Result.PENDING);
			break;
		case HOURS:
			if(UtilitiesCommon.isEmptyString(intervalValue)){
				throw new RAMRuntimeException(CommonMessages.getString("PendingTimerPolicy.15"));
			}
			int hourlyValue = Integer.parseInt(intervalValue);
			pendingResult.setMessage(MessageFormat.format(CommonMessages.getString("PendingTimerPolicy.17"), hourlyValue));
			pendingResult.setPendingExecutionInterval(PendingPolicyExecutionInterval.createHourlyExecutionInterval(hourlyValue));
			pendingResult.setReturnCode(Result.PENDING);
			break;
		case RUN_IMMEDIATE :
			pendingResult.setMessage(null);
			pendingResult.setPendingExecutionInterval(null);
			pendingResult.setReturnCode(Result.SUCCESS);
			break;
		default:
			
			if(UtilitiesCommon.isEmptyString(intervalValue)){
				throw new RAMRuntimeException(CommonMessages.getString("PendingTimerPolicy.18"));
			}
			// Daily and weekday types expect "hh:mm" in 24-hour form. For example, "22:15" gives
			// hour 22 and minute 15, both in range. "24:00" fails the hour check, and "7" splits
			// into one part and reaches the format error.
			String[] value = intervalValue.split(":");
			
			if (value != null && value.length == 2) {
				int intHour = Integer.parseInt(value[0]);
				int intMins = Integer.parseInt(value[1]);
				
				if(intHour>=24 || intHour<0){
					throw new RAMRuntimeException(CommonMessages.getString("PendingTimerPolicy.19"));
				}else if(intMins>=60 || intMins<0){
					throw new RAMRuntimeException(CommonMessages.getString("PendingTimerPolicy.20"));
				}

				if (intervalType == Intervals.DAILY) {

					pendingResult.setMessage(MessageFormat.format(CommonMessages.getString("PendingTimerPolicy.21"), intervalValue));
					pendingResult.setPendingExecutionInterval(PendingPolicyExecutionInterval.createDailyExecutionInterval(intHour, intMins));
					pendingResult.setReturnCode(Result.PENDING);
				} else {

					// getDayOfWeek reads the type again from the parameter map instead of using
					// intervalType, then maps it to a Calendar constant, such as Monday to
					// Calendar.MONDAY.
					int dayOfWeek = getDayOfWeek();	
					pendingResult.setMessage(MessageFormat.format(CommonMessages.getString("PendingTimerPolicy.22"), intervalType, intervalValue));
					pendingResult.setPendingExecutionInterval(PendingPolicyExecutionInterval.createDayOfWeekExecutionInterval(dayOfWeek, intHour, intMins));
					pendingResult.setReturnCode(Result.PENDING);
				}

			} else {
				throw new RAMRuntimeException(CommonMessages.getString("PendingTimerPolicy.18"));
			}
			
			}
		}
	}

	/**
	 * Any value other than the seven weekday names, including null, ends in an exception rather
	 * than a default day.
	 */
	private int getDayOfWeek(){
		Intervals intervalEnum = null;
		String intervalType = (String) getParameters().get(ATTR_INTERVAL_TYPE);
		
		try{intervalEnum= Intervals.valueOf(intervalType);	}catch(Exception e){}
		
		switch (intervalEnum) {
		case Sunday:
			return Calendar.SUNDAY;
		case Monday:
			return Calendar.MONDAY;
		case Tuesday:
			return Calendar.TUESDAY;
		case Wednesday:
			return Calendar.WEDNESDAY;
		case Thursday:
			return Calendar.THURSDAY;
		case Friday:
			return Calendar.FRIDAY;
		case Saturday:
			return Calendar.SATURDAY;
		default:
			throw new RAMRuntimeException("Day of Week is incorrect. Valid values are Sunday to Saturday. To run policy at a set time enter time, in format hh:mm, for e.g 22:15");
		
		}	
	}

}
