/*
 * Holds bill data as a tree of serializable value objects with no logic of their own. The top
 * level has area and staff fields plus a list of ObjectsEntity. Each ObjectsEntity carries prepay
 * rows, subject classes (which nest subjects and their monthly rows) and advance-payment rows with
 * selectable months. Every amount is kept as a String. Most getters turn a null string into "" and
 * a null list into a fresh empty ArrayList, so callers can read without null checks. That fresh
 * list is never stored, and a few getters return the raw field, which may be null.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CallBillEntity implements Serializable {

	private String areaId;

	private String areaIdName;

	private String butlerAccount;

	private String butlerName;

	private String butlerPhone;

	private String weiheId;

	private String weiheName;

	private String zjRelation;

	/**
	 * Read through getObjects, which never returns null; while this field is null, each call
	 * builds a new empty list.
	 */
	private List<ObjectsEntity> objects;

	public String getAreaId()
	{
		return areaId == null ? "" : areaId;
	}

	public String getAreaIdName()
	{
		return areaIdName == null ? "" : areaIdName;
	}

	public String getButlerAccount()
	{
		return butlerAccount == null ? "" : butlerAccount;
	}

	public String getButlerName()
	{
		return butlerName == null ? "" : butlerName;
	}

	public String getButlerPhone()
	{
		return butlerPhone == null ? "" : butlerPhone;
	}

	/**
	 * Example: on a new instance, getObjects().add(x) adds to a throwaway list, and a second
	 * getObjects() call is empty again, so call setObjects with a real list before adding entries.
	 */
	public List<ObjectsEntity> getObjects()
	{
		return objects == null ? new ArrayList<>() : objects;
	}

	public String getWeiheId()
	{
		return weiheId == null ? "" : weiheId;
	}

	public String getWeiheName()
	{
		return weiheName == null ? "" : weiheName;
	}

	/**
	 * Unlike the other string getters here, this returns the raw field and may return null, so
	 * guard before calling methods on the result.
	 */
	public String getZjRelation()
	{
		return zjRelation;
	}

	public void setAreaId(String areaId)
	{
		this.areaId = areaId;
	}

	public void setAreaIdName(String areaIdName)
	{
		this.areaIdName = areaIdName;
	}

	public void setButlerAccount(String butlerAccount)
	{
		this.butlerAccount = butlerAccount;
	}

	public void setButlerName(String butlerName)
	{
		this.butlerName = butlerName;
	}

	public void setButlerPhone(String butlerPhone)
	{
		this.butlerPhone = butlerPhone;
	}

	/**
	 * Stores the caller's list reference as given, so later changes made through that list show up
	 * in getObjects.
	 */
	public void setObjects(List<ObjectsEntity> objects)
	{
		this.objects = objects;
	}

	public void setWeiheId(String weiheId)
	{
		this.weiheId = weiheId;
	}

	public void setWeiheName(String weiheName)
	{
		this.weiheName = weiheName;
	}

	public void setZjRelation(String zjRelation)
	{
		this.zjRelation = zjRelation;
	}

	/**
	 * One entry of objects. It mixes text data fields with the boolean flags feeExpanded,
	 * isAdvanceOpen and isOpen, which start false on a new instance and change only through their
	 * setters.
	 */
	public static class ObjectsEntity implements Serializable {

		private String weiheId;

		private String zjRelation;

		private String custPhones;

		private String custName;
		/**
		 * 催费对象相关
		 */
		private String objectId;
		private String objectName;
		private String objectType;
		/**
		 * 1预缴,0 不可预缴
		 */
		private String isPrepay;
		private String custId;
		/**
		 * 应缴总金额
		 */
		private String subjectClassTotalAmount;
		/**
		 * 预缴数量
		 */
		private String subjectClassAmount;
		/**
		 * 实缴数量
		 */
		private String resultClassAmount;
		private String actType;
		/**
		 * 3新增催费记录
		 */
		private String flag;

		/**
		 * 实缴
		 */
		private String actMoney;
		private List<PrepaysEntity> prepays;
		private List<SubjectClassesEntity> subjectClasses;

		/**
		 * 费项
		 */
		private boolean feeExpanded;

		/**
		 * 预缴
		 */
		private boolean isAdvanceOpen;

		private List<AdvancePaymentEntity> advanceList;

		/**
		 * 单个收费项目
		 */

		private boolean isOpen;

		public String getActMoney()
		{
			return actMoney == null ? "" : actMoney;
		}

		public String getActType()
		{
			return actType == null ? "" : actType;
		}

		/**
		 * Returns the raw field, so it may be null, unlike getPrepays and getSubjectClasses, which
		 * fall back to a new empty list.
		 */
		public List<AdvancePaymentEntity> getAdvanceList()
		{
			return advanceList;
		}

		public String getCustId()
		{
			return custId == null ? "" : custId;
		}

		public String getCustName()
		{
			return custName == null ? "" : custName;
		}

		public String getCustPhones()
		{
			return custPhones == null ? "" : custPhones;
		}

		public String getFlag()
		{
			return flag == null ? "" : flag;
		}

		public String getIsPrepay()
		{
			return isPrepay == null ? "" : isPrepay;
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

		public List<PrepaysEntity> getPrepays()
		{
			return prepays == null ? new ArrayList<>() : prepays;
		}

		public String getResultClassAmount()
		{
			return resultClassAmount == null ? "" : resultClassAmount;
		}

		public String getSubjectClassAmount()
		{
			return subjectClassAmount == null ? "" : subjectClassAmount;
		}

		public String getSubjectClassTotalAmount()
		{
			return subjectClassTotalAmount == null ? "" : subjectClassTotalAmount;
		}

		public List<SubjectClassesEntity> getSubjectClasses()
		{
			return subjectClasses == null ? new ArrayList<>() : subjectClasses;
		}

		public String getWeiheId()
		{
			return weiheId == null ? "" : weiheId;
		}

		/**
		 * As on the outer class, this getter applies no default and returns null when zjRelation
		 * was never set.
		 */
		public String getZjRelation()
		{
			return zjRelation;
		}

		/**
		 * The field and this getter share the name isAdvanceOpen while the setter is
		 * setAdvanceOpen; renaming one without the others breaks the accessor pair.
		 */
		public boolean isAdvanceOpen()
		{
			return isAdvanceOpen;
		}

		public boolean isFeeExpanded()
		{
			return feeExpanded;
		}

		public boolean isOpen()
		{
			return isOpen;
		}

		public void setActMoney(String actMoney)
		{
			this.actMoney = actMoney;
		}

		public void setActType(String actType)
		{
			this.actType = actType;
		}

		public void setAdvanceList(List<AdvancePaymentEntity> advanceList)
		{
			this.advanceList = advanceList;
		}

		public void setAdvanceOpen(boolean advanceOpen)
		{
			isAdvanceOpen = advanceOpen;
		}

		public void setCustId(String custId)
		{
			this.custId = custId;
		}

		public void setCustName(String custName)
		{
			this.custName = custName;
		}

		public void setCustPhones(String custPhones)
		{
			this.custPhones = custPhones;
		}

		public void setFeeExpanded(boolean feeExpanded)
		{
			this.feeExpanded = feeExpanded;
		}

		public void setFlag(String flag)
		{
			this.flag = flag;
		}

		public void setIsPrepay(String isPrepay)
		{
			this.isPrepay = isPrepay;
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

		public void setOpen(boolean open)
		{
			isOpen = open;
		}

		public void setPrepays(List<PrepaysEntity> prepays)
		{
			this.prepays = prepays;
		}

		public void setResultClassAmount(String resultClassAmount)
		{
			this.resultClassAmount = resultClassAmount;
		}

		public void setSubjectClassAmount(String subjectClassAmount)
		{
			this.subjectClassAmount = subjectClassAmount;
		}

		public void setSubjectClassTotalAmount(String subjectClassTotalAmount)
		{
			this.subjectClassTotalAmount = subjectClassTotalAmount;
		}

		public void setSubjectClasses(List<SubjectClassesEntity> subjectClasses)
		{
			this.subjectClasses = subjectClasses;
		}

		public void setWeiheId(String weiheId)
		{
			this.weiheId = weiheId;
		}

		public void setZjRelation(String zjRelation)
		{
			this.zjRelation = zjRelation;
		}

		/**
		 * A fee row under an ObjectsEntity. getSubjectName and getFeeAmount default to "", while
		 * getActPrice and getObjectId return null when unset, so the two pairs need different
		 * empty checks.
		 */
		public static class PrepaysEntity implements Serializable {
			/**
			 * 催费记录 费项名称:物业费/燃气气费
			 */
			private String subjectName;

			/**
			 * 催费记录 费项金额:200/1000
			 */
			private String feeAmount;

			/**
			 * 实收,上门收费联动
			 */
			private String actPrice;

			/**
			 * 催费记录
			 */
			private boolean feeExpanded;

			/**
			 * 上门收费联动
			 * 键盘输入操作后处理键盘
			 */
			private boolean isTextFiledSeleted;

			/**
			 * 预缴费
			 */
			private String objectId;

			public String getActPrice()
			{
				return actPrice;
			}

			public String getFeeAmount()
			{
				return feeAmount == null ? "" : feeAmount;
			}

			public String getObjectId()
			{
				return objectId;
			}

			public String getSubjectName()
			{
				return subjectName == null ? "" : subjectName;
			}

			public boolean isFeeExpanded()
			{
				return feeExpanded;
			}

			public boolean isTextFiledSeleted()
			{
				return isTextFiledSeleted;
			}

			public void setActPrice(String actPrice)
			{
				this.actPrice = actPrice;
			}

			public void setFeeAmount(String feeAmount)
			{
				this.feeAmount = feeAmount;
			}

			public void setFeeExpanded(boolean feeExpanded)
			{
				this.feeExpanded = feeExpanded;
			}

			public void setObjectId(String objectId)
			{
				this.objectId = objectId;
			}

			public void setSubjectName(String subjectName)
			{
				this.subjectName = subjectName;
			}

			public void setTextFiledSeleted(boolean textFiledSeleted)
			{
				isTextFiledSeleted = textFiledSeleted;
			}
		}

		/**
		 * Groups SubjectsEntity rows under a class id and name; getSubjects falls back to a new,
		 * unsaved empty list, like the other list getters that guard null.
		 */
		public static class SubjectClassesEntity implements Serializable {

			private String subjectClassId;

			private String subjectClassName;

			private String subjectClassAmount;

			private List<SubjectsEntity> subjects;

			public String getSubjectClassAmount()
			{
				return subjectClassAmount == null ? "" : subjectClassAmount;
			}

			public String getSubjectClassId()
			{
				return subjectClassId == null ? "" : subjectClassId;
			}

			public String getSubjectClassName()
			{
				return subjectClassName == null ? "" : subjectClassName;
			}

			public List<SubjectsEntity> getSubjects()
			{
				return subjects == null ? new ArrayList<>() : subjects;
			}

			public void setSubjectClassAmount(String subjectClassAmount)
			{
				this.subjectClassAmount = subjectClassAmount;
			}

			public void setSubjectClassId(String subjectClassId)
			{
				this.subjectClassId = subjectClassId;
			}

			public void setSubjectClassName(String subjectClassName)
			{
				this.subjectClassName = subjectClassName;
			}

			public void setSubjects(List<SubjectsEntity> subjects)
			{
				this.subjects = subjects;
			}

			/**
			 * One subject inside a class, with its summed amount, merged month text and optional
			 * monthly breakdown.
			 */
			public static class SubjectsEntity implements Serializable {

				private String subjectId;

				private String subjectName;

				private String payAmountSum;

				private String payMonthMerge;

				private List<SubjectMonthListEntity> subjectMonthList;

				/**
				 * 根据金额是否是0元判断
				 */
				private boolean isChecked;

				/**
				 * 是否展开
				 */
				private boolean isOpen;

				/**
				 * Defaults to "0" rather than "", so an unset sum parses as zero instead of
				 * failing; for example, payAmountSum null gives "0", which reads as 0.
				 */
				public String getPayAmountSum()
				{
					return payAmountSum == null ? "0" : payAmountSum;
				}

				public String getPayMonthMerge()
				{
					return payMonthMerge == null ? "" : payMonthMerge;
				}

				public String getSubjectId()
				{
					return subjectId == null ? "" : subjectId;
				}

				/**
				 * Returns the raw field with no fallback, so it may be null, as getAdvanceList
				 * may.
				 */
				public List<SubjectMonthListEntity> getSubjectMonthList()
				{
					return subjectMonthList;
				}

				public String getSubjectName()
				{
					return subjectName == null ? "" : subjectName;
				}

				public boolean isChecked()
				{
					return isChecked;
				}

				public boolean isOpen()
				{
					return isOpen;
				}

				public void setChecked(boolean checked)
				{
					isChecked = checked;
				}

				public void setOpen(boolean open)
				{
					isOpen = open;
				}

				public void setPayAmountSum(String payAmountSum)
				{
					this.payAmountSum = payAmountSum;
				}

				public void setPayMonthMerge(String payMonthMerge)
				{
					this.payMonthMerge = payMonthMerge;
				}

				public void setSubjectId(String subjectId)
				{
					this.subjectId = subjectId;
				}

				public void setSubjectMonthList(List<SubjectMonthListEntity> subjectMonthList)
				{
					this.subjectMonthList = subjectMonthList;
				}

				public void setSubjectName(String subjectName)
				{
					this.subjectName = subjectName;
				}

				/**
				 * Not static, so each instance is bound to an enclosing SubjectsEntity and must be
				 * created as subjectsEntity.new SubjectMonthListEntity(). Java serialization of
				 * one also writes that enclosing object. None of its getters apply defaults, so
				 * every field may read back null.
				 */
				public class SubjectMonthListEntity implements Serializable {

					private String subjectId;

					private String payMonth;

					private String subjectName;

					private String freeze;

					private String payAmount;

					public String getFreeze()
					{
						return freeze;
					}

					public String getPayAmount()
					{
						return payAmount;
					}

					public String getPayMonth()
					{
						return payMonth;
					}

					public String getSubjectId()
					{
						return subjectId;
					}

					public String getSubjectName()
					{
						return subjectName;
					}

					public void setFreeze(String freeze)
					{
						this.freeze = freeze;
					}

					public void setPayAmount(String payAmount)
					{
						this.payAmount = payAmount;
					}

					public void setPayMonth(String payMonth)
					{
						this.payMonth = payMonth;
					}

					public void setSubjectId(String subjectId)
					{
						this.subjectId = subjectId;
					}

					public void setSubjectName(String subjectName)
					{
						this.subjectName = subjectName;
					}
				}
			}
		}

		/**
		 * An advance-payment row. actPrice is declared further down but works like the other
		 * fields; its getter returns "" when unset.
		 */
		public static class AdvancePaymentEntity implements Serializable {
			private String actType;
			private boolean isChecked;
			private String objectId;
			private String inputAmount;
			private boolean feeExpanded;
			private List<PaymentMonthEntity> monthList;
			/**
			 * 记录横向滑动的位置
			 */
			private int scrollWidth;

			public String getActPrice()
			{
				return actPrice == null ? "" : actPrice;
			}

			public String getActType()
			{
				return actType == null ? "" : actType;
			}

			public String getInputAmount()
			{
				return inputAmount == null ? "" : inputAmount;
			}

			/**
			 * Falls back to a new, unsaved empty list, so months added to the result are lost
			 * until setMonthList stores a real list.
			 */
			public List<PaymentMonthEntity> getMonthList()
			{
				return monthList == null ? new ArrayList<>() : monthList;
			}

			public String getObjectId()
			{
				return objectId == null ? "" : objectId;
			}

			public int getScrollWidth()
			{
				return scrollWidth;
			}

			public boolean isChecked()
			{
				return isChecked;
			}

			private String actPrice;

			public boolean isFeeExpanded()
			{
				return feeExpanded;
			}

			public void setActPrice(String actPrice)
			{
				this.actPrice = actPrice;
			}

			public void setActType(String actType)
			{
				this.actType = actType;
			}

			public void setChecked(boolean checked)
			{
				isChecked = checked;
			}

			public void setFeeExpanded(boolean feeExpanded)
			{
				this.feeExpanded = feeExpanded;
			}

			public void setInputAmount(String inputAmount)
			{
				this.inputAmount = inputAmount;
			}

			public void setMonthList(List<PaymentMonthEntity> monthList)
			{
				this.monthList = monthList;
			}

			public void setObjectId(String objectId)
			{
				this.objectId = objectId;
			}

			public void setScrollWidth(int scrollWidth)
			{
				this.scrollWidth = scrollWidth;
			}

			/**
			 * One selectable month with a multiple. Only the two-argument constructor exists, so
			 * code that builds instances through a no-argument constructor cannot create it.
			 */
			public static class PaymentMonthEntity implements Serializable {
				private String month;
				private int multiple;
				private boolean isChecked;

				/**
				 * isChecked is not a parameter and starts false until setChecked is called.
				 */
				public PaymentMonthEntity(String month, int multiple)
				{
					this.month = month;
					this.multiple = multiple;
				}

				public String getMonth()
				{
					return month == null ? "" : month;
				}

				public int getMultiple()
				{
					return multiple;
				}

				public boolean isChecked()
				{
					return isChecked;
				}

				public void setChecked(boolean checked)
				{
					isChecked = checked;
				}

				public void setMonth(String month)
				{
					this.month = month;
				}

				public void setMultiple(int multiple)
				{
					this.multiple = multiple;
				}
			}
		}
	}
}
