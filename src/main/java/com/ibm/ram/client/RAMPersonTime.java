/*
 * Holds an effort amount and unit, converting to and from a two-element string array of amount
 * text and unit.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.PersonTime;

/**
 * A class that holds asset effort information
 * 
 */
public class RAMPersonTime extends PersonTime {


	RAMPersonTime(String[] manifestTime) {
		// A null or empty amount becomes 0; other text goes to Double.parseDouble, which throws
		// NumberFormatException if it is not a number.
		if (manifestTime[0] != null && !"".equals(manifestTime[0])) {
			this.setAmount(Double.parseDouble(manifestTime[0]));
		}
		else {
			this.setAmount(0);
		}
		this.setUnit(manifestTime[1]);
		
	}

	/**
	 * Constructor
	 * @param amount
	 * @param unitOfMeasurement
	 */
	public RAMPersonTime(double amount, String unitOfMeasurement) {
		this.setAmount(amount);
		this.setUnit(unitOfMeasurement);
	}
	
	String[] getManifestTime() {
		String[] ret = new String[2];
		// Double text always has a decimal part, for example amount 3 yields 3.0.
		ret[0] = new StringBuilder(String.valueOf(this.getAmount())).toString();
		ret[1] = this.getUnit();
		return ret;
	}
	
	@Override
	public boolean equals(Object o) {
		boolean ret = false;
		if (o instanceof PersonTime) {
			PersonTime target = (PersonTime)o;
			if (target.getAmount() == this.getAmount() && target.getUnit().equals(this.getUnit())) {
				ret = true;
			}
		}
		return ret;
	}
}
