/*
 * Holds one number with a commonly-used flag that starts false; getNumber returns "" when the
 * stored number is null.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;

public class DialEntity implements Serializable {
	/**
	 * 号码
	 */
	private String number;
	private boolean isCommonlyUsed;

	public DialEntity(String number)
	{
		this.number = number;
	}

	public String getNumber()
	{
		return number == null ? "" : number;
	}

	public boolean isCommonlyUsed()
	{
		return isCommonlyUsed;
	}

	public void setCommonlyUsed(boolean commonlyUsed)
	{
		isCommonlyUsed = commonlyUsed;
	}

	public void setNumber(String number)
	{
		this.number = number;
	}
}
