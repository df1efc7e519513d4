/*
 * Holds records grouped by month: a month label with a list of MonthListEntity rows. Each row is a
 * flat set of text fields about one object, customer, area and call. Every getter here turns null
 * into "" for strings, or into a new, unsaved empty ArrayList for the list. Readers therefore need
 * no null checks, but added rows are kept only after setMonthList stores a real list.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CallRecordEntity implements Serializable {

	private String month;

	private List<MonthListEntity> monthList;

	public String getMonth()
	{
		return month == null ? "" : month;
	}

	/**
	 * Example: on a new instance, getMonthList().add(row) followed by getMonthList().size() gives
	 * 0, since each call builds a new list while the field is null.
	 */
	public List<MonthListEntity> getMonthList()
	{
		return monthList == null ? new ArrayList<>() : monthList;
	}

	public void setMonth(String month)
	{
		this.month = month;
	}

	public void setMonthList(List<MonthListEntity> monthList)
	{
		this.monthList = monthList;
	}

	/**
	 * One row; all sixteen fields are Strings with no parsing or validation, so values are
	 * returned exactly as set, or as "" when unset.
	 */
	public static class MonthListEntity implements Serializable {

		private String reminderDate;

		private String custId;

		private String reminderWayName;

		private String objectId;

		private String objectName;

		private String objectType;

		private String arrearsReason;

		private String butlerAccount;

		private String weiheId;

		private String weiheName;

		/**
		 * callBeginTime and callTimeBack are opaque text; this class neither parses nor orders
		 * them.
		 */
		private String callBeginTime;

		private String callTimeBack;

		private String areaId;

		private String areaName;

		private String arcName;

		/**
		 * Reads back as "" when unset; check for empty before converting, since parsing "" as a
		 * number fails.
		 */
		private String amount;

		public String getAmount()
		{
			return amount == null ? "" : amount;
		}

		public String getArcName()
		{
			return arcName == null ? "" : arcName;
		}

		public String getAreaId()
		{
			return areaId == null ? "" : areaId;
		}

		public String getAreaName()
		{
			return areaName == null ? "" : areaName;
		}

		public String getArrearsReason()
		{
			return arrearsReason == null ? "" : arrearsReason;
		}

		public String getButlerAccount()
		{
			return butlerAccount == null ? "" : butlerAccount;
		}

		public String getCallBeginTime()
		{
			return callBeginTime == null ? "" : callBeginTime;
		}

		public String getCallTimeBack()
		{
			return callTimeBack == null ? "" : callTimeBack;
		}

		public String getCustId()
		{
			return custId == null ? "" : custId;
		}

		public String getObjectId()
		{
			return objectId == null ? "" : objectId;
		}

		public String getObjectName()
		{
			return objectName == null ? "" : objectName;
		}

		public String getObjectType()
		{
			return objectType == null ? "" : objectType;
		}

		public String getReminderDate()
		{
			return reminderDate == null ? "" : reminderDate;
		}

		public String getReminderWayName()
		{
			return reminderWayName == null ? "" : reminderWayName;
		}

		public String getWeiheId()
		{
			return weiheId == null ? "" : weiheId;
		}

		public String getWeiheName()
		{
			return weiheName == null ? "" : weiheName;
		}

		public void setAmount(String amount)
		{
			this.amount = amount;
		}

		public void setArcName(String arcName)
		{
			this.arcName = arcName;
		}

		public void setAreaId(String areaId)
		{
			this.areaId = areaId;
		}

		public void setAreaName(String areaName)
		{
			this.areaName = areaName;
		}

		public void setArrearsReason(String arrearsReason)
		{
			this.arrearsReason = arrearsReason;
		}

		public void setButlerAccount(String butlerAccount)
		{
			this.butlerAccount = butlerAccount;
		}

		public void setCallBeginTime(String callBeginTime)
		{
			this.callBeginTime = callBeginTime;
		}

		public void setCallTimeBack(String callTimeBack)
		{
			this.callTimeBack = callTimeBack;
		}

		public void setCustId(String custId)
		{
			this.custId = custId;
		}

		public void setObjectId(String objectId)
		{
			this.objectId = objectId;
		}

		public void setObjectName(String objectName)
		{
			this.objectName = objectName;
		}

		public void setObjectType(String objectType)
		{
			this.objectType = objectType;
		}

		public void setReminderDate(String reminderDate)
		{
			this.reminderDate = reminderDate;
		}

		public void setReminderWayName(String reminderWayName)
		{
			this.reminderWayName = reminderWayName;
		}

		public void setWeiheId(String weiheId)
		{
			this.weiheId = weiheId;
		}

		public void setWeiheName(String weiheName)
		{
			this.weiheName = weiheName;
		}
	}
}
