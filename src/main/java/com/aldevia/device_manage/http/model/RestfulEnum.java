/*
 * Non-instantiable holder of enums shared by request and display code. Logic and SortType carry
 * the lowercase strings used in queries. The other coded enums expose int or string codes through
 * getValue, so compare those codes rather than ordinal() or name().
 */
package com.aldevia.device_manage.http.model;

public class RestfulEnum {

	private RestfulEnum(){}
	
	/**
	 * Logic values fill PageParam.Query.logic.
	 */
	public enum Logic{
		AND("and"),
		OR("or");
		private String value;
		Logic(String v){
			value = v;
		}
		public String getValue() {
			return value;
		}
	}
	
	/**
	 * Constant names are lowercase and equal their values, so name() and getValue() agree.
	 */
	public enum SortType{
		desc("desc"),
		asc("asc");
		private String value;
		SortType(String v){
			value = v;
		}
		public String getValue() {
			return value;
		}
	}


	/**
	 * 能耗优化
	 */
	public enum EnergyConsumeOptType{
		ELECTRIC(1),
		WATER(2),
		GAS(3);
		private int value;
		EnergyConsumeOptType(int v){
			value = v;
		}
		public int getValue() {
			return value;
		}
	}

	/**
	 * 工单状态
	 */
	public enum TaskStatus{
		/**
		 * ALL uses code 0, outside the 1 to 4 range of the concrete states.
		 */
		ALL(0),
		TO_BE_DISTRIBUTE(1),
		TO_BE_HAND_ON(2),
		DEALING(3),
		HAS_DEAL(4);
		private int value;

		TaskStatus(int v){
			value = v;
		}

		public int getValue() {
			return value;
		}
	}


	/**
	 * 有效期
	 */
	public enum TermStatus{
		NOT_OVERDUE(1),
		OVERDUE(2);
		private int value;

		TermStatus(int v){
			value = v;
		}

		public int getValue() {
			return value;
		}
	}

	/**
	 * 设备状态
	 */
	public enum DeviceStatus {
		NORMAL(1),
		BREAKDOWN(2),
		GONNA_STOP(3),
		GONNA_USELESS(4);
		private int value;

		DeviceStatus(int v) {
			value = v;
		}

		public int getValue() {
			return value;
		}
	}

	/**
	 *  警报状态
	 */
	public enum DeviceAlarmStatus {
		NORMAL(1),
		ALARM(2);
		private int value;

		DeviceAlarmStatus(int v) {
			value = v;
		}

		public int getValue() {
			return value;
		}
	}

	/**
	 * IOT状态
	 */
	public enum  IotStatus {

		ONLINE(1),
		OFFLINE(2);
		private int value;

		IotStatus(int v) {
			value = v;
		}

		public int getValue() {
			return value;
		}
	}


    /**
     * 属性参数类型
     */
    public enum  AttrType {
        /**
         * Codes are strings and are not in declaration order: TEXT is "1", while CHOICE, declared
         * first, is "4".
         */
        CHOICE("4"),
        NUM("2"),
        TEXT("1"),
        DATA("3"),
        LINK("5");

        private String value;

        AttrType(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }
    }


	/**
	 * 编号生成规则
	 */
	public enum NumType {
		ONE_BIT_FOR_CODE(1),
		ONE_CLASS_FOR_CODE(2);
		private int value;

		NumType(int v) {
			value = v;
		}

		public int getValue() {
			return value;
		}
	}


    /**
     * 筛选类型
     */
    public enum FilterType {
        /**
         * These two carry no code; only name and ordinal identify them.
         */
        DEVICE_TYPE, SPACE
    }


	/**
	 * 详情
	 */
	public enum InfoType {
		BASIC_INFO, PARAM_INFO
	}


}
