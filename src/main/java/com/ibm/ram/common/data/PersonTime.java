package com.ibm.ram.common.data;

/**
 * An amount of effort in a unit such as "person hours" (see the CommonConstants units).
 */
public class PersonTime {

	private double amount;
	private String unit;

	public PersonTime() {
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
