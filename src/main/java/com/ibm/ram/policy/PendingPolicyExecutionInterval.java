package com.ibm.ram.policy;

import java.util.Calendar;
import java.util.StringTokenizer;

/**
 * Used for defining a frequency for running Policies for Asset's in a pending state.
 * 
 *
 */
public class PendingPolicyExecutionInterval {
	/**
	 * Format is a type character followed by colon-separated fields: "s:N", "m:N" and "h:N" for
	 * intervals, "d:H:M" for a daily time, "w<day>:H:M" for a weekly time, and "i" for every run.
	 * Null or empty means no restriction.
	 */
	private String pendingExecutionInterval;
	public PendingPolicyExecutionInterval(String pendingExecutionInterval){
		this.pendingExecutionInterval = pendingExecutionInterval;
	}
	
	public String getInterval(){
		return pendingExecutionInterval;
	}
	
	/**
	 * Null reads as "".
	 */
	public String toString(){
		if (pendingExecutionInterval != null && pendingExecutionInterval.length() > 0){
			return getInterval();
		}
		return "";
	}
	
	/**
	 * Creates a PendingPolicyExecutionInterval for a day of the week interval.
	 * @param dayOfWeek Calendar.DAY_OF_WEEK value of the day to run.
	 * @param hourOfDay
	 * @param minutes Minute with in the hour to run
	 */
	public static PendingPolicyExecutionInterval createDayOfWeekExecutionInterval(int dayOfWeek, int hourOfDay, int minutes){
		StringBuilder builder = new StringBuilder();
		builder.append('w');
		// Values outside Calendar.SUNDAY to SATURDAY append no day name.
		switch(dayOfWeek){
		case Calendar.MONDAY:
			builder.append("mon");
			break;
		case Calendar.TUESDAY:
			builder.append("tue");
			break;
		case Calendar.WEDNESDAY:
			builder.append("wed");
			break;
		case Calendar.THURSDAY:
			builder.append("thu");
			break;
		case Calendar.FRIDAY:
			builder.append("fri");
			break;
		case Calendar.SATURDAY:
			builder.append("sat");
			break;
		case Calendar.SUNDAY:
			builder.append("sun");
			break;
		}
		builder.append(':');
		// Numbers are not padded, e.g. (Calendar.MONDAY, 9, 5) gives "wmon:9:5".
		builder.append(hourOfDay);
		builder.append(':');
		builder.append(minutes);
		return new PendingPolicyExecutionInterval(builder.toString());
	}
	
	/**
	 * Creates a PendingPolicyExecutionInterval for a daily interval.
	 * @param hourOfDay 24 hour
	 * @param minutes Minute with in the hour to run
	 */
	public static PendingPolicyExecutionInterval createDailyExecutionInterval( int hourOfDay, int minutes){
		// e.g. (14, 30) gives "d:14:30".
		return new PendingPolicyExecutionInterval( "d:" + hourOfDay + ':' + minutes); //$NON-NLS-1$
	}
	
	/**
	 * Creates a PendingPolicyExecutionInterval for an hourly interval.
	 * @param hours Number of hours between executions.
	 */
	public static PendingPolicyExecutionInterval createHourlyExecutionInterval(int hours){
		return new PendingPolicyExecutionInterval( "h:" + hours); //$NON-NLS-1$
	}
	
	
	/**
	 * Creates a PendingPolicyExecutionInterval for a minutely interval.
	 * @param minutes
	 */
	public static PendingPolicyExecutionInterval createMinutelyExecutionInterval(int minutes){
		return new PendingPolicyExecutionInterval( "m:" + minutes); //$NON-NLS-1$
	}
	
	
	/**
	 * Creates a PendingPolicyExecutionInterval for a secondly interval.
	 * @param seconds
	 */
	public static PendingPolicyExecutionInterval createSecondlyExecutionInterval(int seconds){
		return new PendingPolicyExecutionInterval( "s:" + seconds); //$NON-NLS-1$
	}
	
	/**
	 * Returns true if the policy can be run at currentTime given it was last run at runAt
	 * @param currentTime in millis since Jan1, 1970 at which currentRun is happening.
	 * @param runAt time in millis since Jan1, 1970 at which policy was last run
	 */
	public boolean canRun(long currentTime, long runAt){

		if ( pendingExecutionInterval == null || pendingExecutionInterval.length() == 0){
			return true;
		}
		// The length check above makes charAt(0) safe. StringTokenizer skips empty tokens, so
		// "wmon:9:5" and "w:mon:9:5" split the same way.
		char type = pendingExecutionInterval.charAt( 0 );
		
		//skip the type character
		StringTokenizer tokens = new StringTokenizer(pendingExecutionInterval.substring(1), ":"  ); //$NON-NLS-1$
		
		switch ( type ){
		case 's':
			//
			// secondly format is s:sec
			//
			int secondlyInterval = Integer.parseInt(tokens.nextToken());
			Calendar cal = Calendar.getInstance();
			//
			// already ran a policy
			//
			cal.setTimeInMillis(runAt);
			cal.add(Calendar.SECOND, secondlyInterval);
			// e.g. "s:30" with runAt at 10:00:00 allows a run from 10:00:30 on.
			if ( currentTime >= cal.getTimeInMillis() ){
				return true;
			}
			return false;
		case 'm':
			//
			// minutely format is m:min
			//
			int minutelyInterval = Integer.parseInt(tokens.nextToken());
			cal = Calendar.getInstance();
			//
			// already ran a policy
			//
			cal.setTimeInMillis(runAt);
			cal.add(Calendar.MINUTE, minutelyInterval);
			if ( currentTime >= cal.getTimeInMillis() ){
				return true;
			}
			return false;
		case 'h':
			//
			// hourly format is h:hr
			//
			int hourlyInterval = Integer.parseInt(tokens.nextToken());
			cal = Calendar.getInstance();
			//
			// already ran a policy
			//
			cal.setTimeInMillis(runAt);
			// Calendar.add treats HOUR_OF_DAY and HOUR alike, so this matches the HOUR used in
			// getNextRunAfter.
			cal.add(Calendar.HOUR_OF_DAY, hourlyInterval);
			if ( currentTime >= cal.getTimeInMillis() ){
				return true;
			}
			return false;
		// getNextRunAfter has no case for 'i', so its default returns runAfter unchanged.
		case 'i':
			return true;
		case 'd':
			//
			// daily format is d:hours:minutes
			//
			int hourOfDay = Integer.parseInt(tokens.nextToken());
			// The minute is optional: "d:6" means 06:00.
			int minuteOfDay = 0;
			if ( tokens.hasMoreElements() ){
				minuteOfDay = Integer.parseInt(tokens.nextToken());
			}
				
			// The scheduled time falls on currentTime's date in the default time zone. e.g.
			// "d:2:0" at 03:00, with the last run yesterday at 02:05, is due.
			cal = Calendar.getInstance();
			cal.setTimeInMillis(currentTime);
			cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
			cal.set(Calendar.MINUTE, minuteOfDay);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			
			//
			// today's scheduled time has passed and has not run since
			//
			if ( currentTime >= cal.getTimeInMillis()  && runAt < cal.getTimeInMillis()){
				return true;
			}
			
			//
			// also run if the previous day's scheduled time was missed
			//
			cal.add(Calendar.DAY_OF_YEAR, -1);
			// e.g. "d:2:0" at 01:00, with the last run two days ago, is due because yesterday's
			// 02:00 came after that run.
			if ( runAt < cal.getTimeInMillis()) {
				return true;
			}
			return false;
		case 'w':
			//
			// weekly format is w:day:hours:minutes
			//
			String dow  = tokens.nextToken();
			// Unknown day names fall back to Friday. Hour and minute are optional and default to
			// 0.
			int dayOfWeek = getDayOfWeek(dow );
				
			minuteOfDay = 0;
			hourOfDay = 0;
			if ( tokens.hasMoreElements() ){
				hourOfDay = Integer.parseInt(tokens.nextToken());
			}
			if ( tokens.hasMoreElements() ){
				minuteOfDay = Integer.parseInt(tokens.nextToken());
			}
			cal = Calendar.getInstance();
			cal.setTimeInMillis(currentTime);
			// This picks the day inside the week that contains currentTime, and where that week
			// starts depends on the default locale's first day of week.
			cal.set( Calendar.DAY_OF_WEEK, dayOfWeek);
			cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
			cal.set(Calendar.MINUTE, minuteOfDay);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0 );	
			//
			// this week's scheduled time has passed and has not run since
			//
			if ( currentTime >= cal.getTimeInMillis()  && runAt < cal.getTimeInMillis()){
				return true;
			}
			// Unlike the daily case, there is no catch-up for a missed earlier week.
			return false;
		// Unknown type characters never block a run.
		default:
			return true;

		}
	}
	
	/**
	 * Returns the next time the policy should run after runAfter.
	 * @param runAfter
	 */
	public long getNextRunAfter(long runAfter){
		// No interval means the next run may happen at runAfter itself.
		if ( pendingExecutionInterval == null || pendingExecutionInterval.length() == 0){
			return runAfter;
		}
		char type = pendingExecutionInterval.charAt( 0 );
		
		//skip the type character
		StringTokenizer tokens = new StringTokenizer(pendingExecutionInterval.substring(1), ":"  ); //$NON-NLS-1$
		
		switch ( type ){
		case 's':
			//
			// secondly format is s:sec
			//
			int secondlyInterval = Integer.parseInt(tokens.nextToken());
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(runAfter);
			cal.add(Calendar.SECOND, secondlyInterval);
			return cal.getTimeInMillis();
		case 'm':
			//
			// minutely format is m:min
			//
			int minutelyInterval = Integer.parseInt(tokens.nextToken());
			cal = Calendar.getInstance();
			cal.setTimeInMillis(runAfter);
			cal.add(Calendar.MINUTE, minutelyInterval );
			return cal.getTimeInMillis();
		case 'h':
			//
			// hourly format is h:hr
			//
			int hourlyInterval = Integer.parseInt(tokens.nextToken());
			cal = Calendar.getInstance();
			cal.setTimeInMillis(runAfter);
			cal.add(Calendar.HOUR, hourlyInterval);
			return cal.getTimeInMillis();
	
		case 'd':
			//
			// daily format is d:hours:minutes
			//
			int hourOfDay = Integer.parseInt(tokens.nextToken());
			int minuteOfDay = 0;
			if ( tokens.hasMoreElements() ){
				minuteOfDay = Integer.parseInt(tokens.nextToken());
			}
				
			// e.g. with "d:14:30", runAfter 15:00 gives 14:30 tomorrow, and runAfter exactly 14:30
			// gives that same time.
			cal = Calendar.getInstance();
			cal.setTimeInMillis(runAfter);
			cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
			cal.set(Calendar.MINUTE, minuteOfDay);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			
			//
			// use today's scheduled time if not yet passed, otherwise tomorrow's.
			//
			if ( runAfter <= cal.getTimeInMillis()){
				return cal.getTimeInMillis();
			} else {
				cal.add(Calendar.DAY_OF_YEAR, 1);
				return cal.getTimeInMillis();
			}		

		case 'w':
			//
			// weekly format is w:day:hours:minutes
			//
			String dow  = tokens.nextToken();
			int dayOfWeek = getDayOfWeek(dow );
				
			minuteOfDay = 0;
			hourOfDay = 0;
			if ( tokens.hasMoreElements() ){
				hourOfDay = Integer.parseInt(tokens.nextToken());
			}
			if ( tokens.hasMoreElements() ){
				minuteOfDay = Integer.parseInt(tokens.nextToken());
			}
			cal = Calendar.getInstance();
			cal.setTimeInMillis(runAfter);
			cal.set( Calendar.DAY_OF_WEEK, dayOfWeek);
			cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
			cal.set(Calendar.MINUTE, minuteOfDay);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0 );	
			//
			// use this week's scheduled time if not yet passed, otherwise next week's.
			//
			if ( runAfter <= cal.getTimeInMillis()){
				return cal.getTimeInMillis();
			} else {
				// Adding DAY_OF_YEAR rather than milliseconds keeps the wall-clock hour across
				// daylight-saving changes.
				cal.add(Calendar.DAY_OF_YEAR, 7);
				return cal.getTimeInMillis();
			}	
		// Also covers 'i'.
		default:
			return runAfter;//return immediately
		
		}
	}
	
	/**
	 * Matches the three-letter names case-insensitively. Anything else, null included, gives
	 * Friday.
	 */
	private int getDayOfWeek( String dow ){
		if ( "sat".equalsIgnoreCase(dow)){ //$NON-NLS-1$
			return Calendar.SATURDAY;
		} else if ( "sun".equalsIgnoreCase(dow)){ //$NON-NLS-1$
			return Calendar.SUNDAY;
		} else if ( "mon".equalsIgnoreCase(dow)){ //$NON-NLS-1$
			return Calendar.MONDAY;
		} else if ( "tue".equalsIgnoreCase(dow)){ //$NON-NLS-1$
			return Calendar.TUESDAY;
		} else if ( "wed".equalsIgnoreCase(dow)){ //$NON-NLS-1$
			return Calendar.WEDNESDAY;
		} else if ( "thu".equalsIgnoreCase(dow)){ //$NON-NLS-1$
			return Calendar.THURSDAY;
		} else {
			return Calendar.FRIDAY;
		}
	}


}
