/*
 * Exercises PendingTimerPolicy through a small PolicyGovernor that serves one policy with the id
 * nightly. Each run sets an interval type and value, initialises the policy and calls test(). The
 * result is either PENDING, holding the policy's own doTest detail and a
 * PendingPolicyExecutionInterval, or SUCCESS at once, or ERROR for an invalid time. The interval's
 * text form and its next-run and can-run arithmetic are checked with times built on one fixed
 * local day, and Result is checked to rank PENDING above ERROR and WARNING.
 */
package com.ibm.ram.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.extension.ConfigurationDetails;
import com.ibm.ram.extension.PolicyGovernor;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;

/**
 * A plug-in governor handing out a scheduled policy.
 */
public class PendingTimerPolicyTest {

	/** Governor with one policy whose own check always succeeds. */
	static final PolicyGovernor GOVERNOR = new PolicyGovernor() {
		// The policy is a field of the governor and refers back to GOVERNOR, so every call to
		// run() reuses this one instance.
		final PendingTimerPolicy nightly = new PendingTimerPolicy() {
			@Override
			public Result doTest() {
				Result result = new Result(this);
				result.setMessage("checked");
				return result;
			}

			@Override
			public ConfigurationDetails[] doGetConfigurationDetails(Locale locale) {
				// One configuration detail of its own; the test below expects three in all, so the
				// base class adds two more.
				return new ConfigurationDetails[] { new ConfigurationDetails("LEVEL", "Level", "", "", false) };
			}

			@Override
			public PolicyGovernor getPolicyGovernor() {
				return GOVERNOR;
			}

			@Override
			public String getID() {
				return "nightly";
			}
		};

		@Override
		public Policy getPolicy(String policyID) {
			return nightly.getID().equals(policyID) ? nightly : null;
		}

		@Override
		public AssetPolicy[] getAssetPolicies() {
			return new AssetPolicy[] { nightly };
		}
	};

	/**
	 * Puts the two interval parameters in a map, initialises the shared policy with it and returns
	 * the result of test().
	 */
	private static Result run(String type, String value) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("POL_ATTR_INTERVAL_TYPE", type);
		params.put("POL_ATTR_INTERVAL_VALUE", value);
		Policy policy = GOVERNOR.getPolicy("nightly");
		policy.initialize(params);
		return policy.test();
	}

	/**
	 * Milliseconds for the given hour and minute on one fixed day in the default time zone, with
	 * seconds and milliseconds zeroed so results compare exactly.
	 */
	private static long at(int hour, int minute) {
		Calendar cal = Calendar.getInstance();
		cal.set(2024, Calendar.MARCH, 5, hour, minute, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTimeInMillis();
	}

	@Test
	public void dailyScheduleGivesPendingResultAndNextRun() {
		assertEquals(1, GOVERNOR.getAssetPolicies().length);
		Result result = run("DAILY", "22:15");
		assertEquals(Result.PENDING, result.getReturnCode());
		// A daily run at 22:15 is written as d:22:15.
		assertEquals("d:22:15", result.getPendingExecutionInterval().getInterval());
		assertEquals("checked", result.getDetails()[0].getMessage());
		assertEquals(3, GOVERNOR.getPolicy("nightly").getConfigurationDetails().length);

		PendingPolicyExecutionInterval interval = result.getPendingExecutionInterval();
		// From 21:00 the next run is 22:15 on the same day; from 22:30 it is 22:15 on the next
		// day, 86,400,000 ms later.
		assertEquals(at(22, 15), interval.getNextRunAfter(at(21, 0)));
		assertEquals(at(22, 15) + 24 * 3600 * 1000L, interval.getNextRunAfter(at(22, 30)));
		// With the first argument at 22:30, a second argument of 22:00, before the 22:15 slot,
		// allows a run, while 22:20, after the slot, does not.
		assertTrue(interval.canRun(at(22, 30), at(22, 0)));
		assertFalse(interval.canRun(at(22, 30), at(22, 20)));
	}

	@Test
	public void otherSchedulesAndInvalidTimes() {
		// HOURS gives h:N, and Monday gives wmon, with hour and minute losing their leading zeros,
		// so 9:05 becomes 9:5.
		assertEquals("h:2", run("HOURS", "2").getPendingExecutionInterval().getInterval());
		assertEquals("wmon:9:5", run("Monday", "9:05").getPendingExecutionInterval().getInterval());
		// RUN_IMMEDIATE needs no value and gives SUCCESS with no interval.
		Result immediate = run("RUN_IMMEDIATE", null);
		assertEquals(Result.SUCCESS, immediate.getReturnCode());
		assertEquals(null, immediate.getPendingExecutionInterval());
		// 24:00 is out of range for a daily time and gives ERROR.
		assertEquals(Result.ERROR, run("DAILY", "24:00").getReturnCode());

		PendingPolicyExecutionInterval hourly = PendingPolicyExecutionInterval.createHourlyExecutionInterval(2);
		// Every two hours: three hours after a run at 0 a new run is allowed, one hour after it is
		// not.
		assertTrue(hourly.canRun(3 * 3600 * 1000L, 0));
		assertFalse(hourly.canRun(3600 * 1000L, 0));
	}

	@Test
	public void pendingOutranksErrorAndWarning() {
		// The return code follows the highest-ranked detail: ERROR outranks WARNING, and PENDING
		// outranks ERROR even when an ERROR is added after it.
		Result result = new Result();
		result.addDetail(detail(ResultDetail.WARNING));
		result.addDetail(detail(ResultDetail.ERROR));
		assertEquals(Result.ERROR, result.getReturnCode());
		result.addDetail(detail(ResultDetail.PENDING));
		result.addDetail(detail(ResultDetail.ERROR));
		assertEquals(Result.PENDING, result.getReturnCode());
	}

	private static ResultDetail detail(int code) {
		ResultDetail d = new ResultDetail();
		d.setReturnCode(code);
		return d;
	}
}
