/*
 * Holds one object's fee and dunning data: owner, area and object details, totals as doubles, a
 * list of per-month detail rows and a list of unpaid items, plus a result code and message. Apart
 * from accessors, the only logic is getReminderAmountStr. It turns the dunning amount into a
 * two-decimal string through the private helper at the end.
 */
package com.galnodor.staff.bean.payment;

import java.text.DecimalFormat;
import java.util.List;

public class CallPaymentEntity {

    private String endMonth;
    /**
     * Totals here are doubles, while the nested rows keep their amounts as strings. Comparing a
     * total with its rows therefore needs parsing first.
     */
    private double feeAmount; // 总执行金额
    private String objId; // 房子的ID
    private String objName;// 整个空间名称
    private String ownerName;//All:业主名字
    private String ownerId;//业主id
    private String accounts;//All:用户账户余额账户余额
    private String areaId;//组织Id
    private int code; // 返回码
    private String msg;
    /**
     * objType, reminderType and payState hold codes as strings, so comparisons must use string
     * values such as "0", not ints.
     */
    private String objType;//对象类型。1：房产2：商铺3：安居房4：车位
    private String reminderType; //催缴类型0：催缴1：自助生成
    private String payState;//执行金额缴费状态。0：欠费 1：已收
    private String areaName;//All:组织所在小区
    private double reminderAmount; //催缴金额
    /**
     * datas and subjectDetail start null, and their getters return the stored list directly.
     * Callers should check for null before iterating.
     */
    private List<CallPaymentEntity.Data> datas;// 执行金额详情
    private List<DataTwo> subjectDetail;//欠费项目。包含字段:欠费项目名称subjectName;欠费金额feeAmount
    private double stayAmount; // 未申请停车减免总金额
    private String mobile; // 业主电话
    /**
     * total, code and the double amounts read 0 when never set, which callers cannot tell apart
     * from a real zero.
     */
    private int total;

    public String getEndMonth() {
        return endMonth;
    }

    public double getFeeAmount() {
        return feeAmount;
    }

    public String getObjId() {
        return objId;
    }

    public String getObjName() {
        return objName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getAccounts() {
        return accounts;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getObjType() {
        return objType;
    }

    public String getReminderType() {
        return reminderType;
    }

    public String getPayState() {
        return payState;
    }

    public String getAreaName() {
        return areaName;
    }

    public double getReminderAmount() {
        return reminderAmount;
    }

    /**
     * Formats reminderAmount with the pattern 0.00: 5 gives "5.00", 0.5 gives "0.50", and 1234.567
     * gives "1234.57" with no grouping separator. Only this amount has a string form; feeAmount
     * and stayAmount do not.
     */
    public String getReminderAmountStr() {
        return getConvertAmount(reminderAmount); // 保留2位数 for 催缴

    }


    public List<Data> getDatas() {
        return datas;
    }

    public List<DataTwo> getSubjectDetail() {
        return subjectDetail;
    }

    public double getStayAmount() {
        return stayAmount;
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    public void setFeeAmount(double feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setAccounts(String accounts) {
        this.accounts = accounts;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public void setReminderType(String reminderType) {
        this.reminderType = reminderType;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setReminderAmount(double reminderAmount) {
        this.reminderAmount = reminderAmount;
    }

    public void setStayAmount(double stayAmount) {
        this.stayAmount = stayAmount;
    }


    /**
     * setDatas and setSubjectDetail store the caller's list itself, so later changes to that list
     * show through the getters.
     */
    public void setDatas(List<Data> datas) {
        this.datas = datas;
    }

    public void setSubjectDetail(List<DataTwo> subjectDetail) {
        this.subjectDetail = subjectDetail;
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * 执行金额详情
     */


    public static class Data {
        /**
         * Every field in a detail row is a string, amounts and months included. An unset field
         * reads null rather than a default.
         */
        private String column1;//月份
        private String column2;//当月金额
        private String desc;//描述
        private String feeAmount; //执行金额
        private String feeCustId;//执行金额客户Id
        private String feeId;//执行金额Id,业主线下支付产生的付款码调用使用
        private String feeMonth;//月份
        private String objectId;//对象id
        private String payState;//缴费状态. 0:欠费; 1:已收
        private String subjectName;//执行金额科目名称

        public String getColumn1() {
            return column1;
        }

        public String getColumn2() {
            return column2;
        }

        public String getDesc() {
            return desc;
        }

        public String getFeeAmount() {
            return feeAmount;
        }

        public String getFeeCustId() {
            return feeCustId;
        }

        public String getFeeId() {
            return feeId;
        }

        public String getFeeMonth() {
            return feeMonth;
        }

        public String getObjectId() {
            return objectId;
        }

        public String getPayState() {
            return payState;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setColumn1(String column1) {
            this.column1 = column1;
        }

        public void setColumn2(String column2) {
            this.column2 = column2;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFeeAmount(String feeAmount) {
            this.feeAmount = feeAmount;
        }

        public void setFeeCustId(String feeCustId) {
            this.feeCustId = feeCustId;
        }

        public void setFeeId(String feeId) {
            this.feeId = feeId;
        }

        public void setFeeMonth(String feeMonth) {
            this.feeMonth = feeMonth;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public void setPayState(String payState) {
            this.payState = payState;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

    }


    /**
     * 欠费项—subjectDetail
     */
    public static class DataTwo {

        /**
         * Same string handling as Data: the amount must be parsed before summing, and both fields
         * are null until set.
         */
        private String feeAmount;//欠费金额
        private String subjectName;//欠费项目名称

        public String getFeeAmount() {
            return feeAmount;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setFeeAmount(String feeAmount) {
            this.feeAmount = feeAmount;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }

    /**
     * 解析工具-保留两位小数
     */
    private String getConvertAmount(double value) {
        // Each call builds a new DecimalFormat, so no formatter instance is shared between
        // threads. It uses the default locale's symbols, so the decimal separator can be a comma
        // on some devices.
        DecimalFormat df = new DecimalFormat("0.00");
        // Rounding follows DecimalFormat's default half-even mode on the exact binary value. 2.675
        // is stored slightly below that number, so it formats as "2.67".
        return df.format(value).toString();
    }





}
