/*
 * Carries discount results as text: a bill detail key, totals, a plan discount amount and a list
 * of DiscountPlanVo. Only getPlanList guards against null, returning a new list that is not
 * stored. The four string getters return null when unset.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiscountComputeEntity implements Serializable {

	private String billDetailKey;
	/**
	 * The totals and discount stay Strings with no default, so null-check before parsing them.
	 */
	private String billTotalAmount;
	private String billTotalPayAmount;
	private String planDiscountAmount;
	private List<DiscountPlanVo> planList;

	public String getBillDetailKey()
	{
		return billDetailKey;
	}

	public String getBillTotalAmount()
	{
		return billTotalAmount;
	}

	public String getBillTotalPayAmount()
	{
		return billTotalPayAmount;
	}

	public String getPlanDiscountAmount()
	{
		return planDiscountAmount;
	}

	public List<DiscountPlanVo> getPlanList()
	{
		return planList == null ? new ArrayList<>() : planList;
	}

	public void setBillDetailKey(String billDetailKey)
	{
		this.billDetailKey = billDetailKey;
	}

	public void setBillTotalAmount(String billTotalAmount)
	{
		this.billTotalAmount = billTotalAmount;
	}

	public void setBillTotalPayAmount(String billTotalPayAmount)
	{
		this.billTotalPayAmount = billTotalPayAmount;
	}

	public void setPlanDiscountAmount(String planDiscountAmount)
	{
		this.planDiscountAmount = planDiscountAmount;
	}

	public void setPlanList(List<DiscountPlanVo> planList)
	{
		this.planList = planList;
	}
}
