/*
 * Carries the input of a discount calculation: a plan id plus a list of entries. Each entry gives
 * one object's ids, account, end month, subject ids and a list of named pre-account amounts. The
 * outer class, ComputeZxDiscountListVo and PreAccountList nest by each holding a list of the next
 * level down. Values go in through setters and come back through getters with no checks or
 * defaults, so any field left unset reads as null.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 折扣 返回 ruler id  折扣计算 入参
 */
public class DiscountComputeRequest implements Serializable {
    /**
     * Each element is one object to compute for. The setter stores the caller's list by reference,
     * so later changes the caller makes to that list show through this getter.
     */
    private List<ComputeZxDiscountListVo> computeZxDiscountListVo;
    private String planId;

    public List<ComputeZxDiscountListVo> getComputeZxDiscountListVo() {
        return computeZxDiscountListVo;
    }

    public String getPlanId() {
        return planId;
    }

    public void setComputeZxDiscountListVo(List<ComputeZxDiscountListVo> computeZxDiscountListVo) {
        this.computeZxDiscountListVo = computeZxDiscountListVo;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    /**
     * Static nested, so it can be created without an outer instance. It implements Serializable
     * because serializing the outer request writes every list element, and a non-serializable
     * element would throw NotSerializableException.
     */
    public static class ComputeZxDiscountListVo implements Serializable {
        private String areaId;
        private String butlerAccount;
        private String custId;
        /**
         * endMonth is a plain String, and no month format is checked here.
         */
        private String endMonth;
        private String objectId;
        private String objectName;
        /**
         * preAccountList and subjectList are stored and returned as given, so either is null until
         * its setter runs.
         */
        private List<PreAccountList> preAccountList;
        private List<String> subjectList;
        private String whId;

        public String getAreaId() {
            return areaId;
        }

        public String getButlerAccount() {
            return butlerAccount;
        }


        public String getCustId() {
            return custId;
        }


        public String getEndMonth() {
            return endMonth;
        }


        public String getObjectId() {
            return objectId;
        }

        public String getObjectName() {
            return objectName;
        }


        public List<PreAccountList> getPreAccountList() {
            return preAccountList;
        }


        public List<String> getSubjectList() {
            return subjectList;
        }


        public String getWhId() {
            return whId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setButlerAccount(String butlerAccount) {
            this.butlerAccount = butlerAccount;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public void setEndMonth(String endMonth) {
            this.endMonth = endMonth;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public void setPreAccountList(List<PreAccountList> preAccountList) {
            this.preAccountList = preAccountList;
        }

        public void setSubjectList(List<String> subjectList) {
            this.subjectList = subjectList;
        }

        public void setWhId(String whId) {
            this.whId = whId;
        }

        /**
         * Amounts are held as Strings, so any arithmetic on preAccountAmount needs the caller to
         * parse it and handle null or non-numeric text.
         */
        public static class PreAccountList implements Serializable {
            private String preAccountAmount;
            private String preAccountName;

            public String getPreAccountAmount() {
                return preAccountAmount;
            }

            public String getPreAccountName() {
                return preAccountName;
            }

            public void setPreAccountAmount(String preAccountAmount) {
                this.preAccountAmount = preAccountAmount;
            }

            public void setPreAccountName(String preAccountName) {
                this.preAccountName = preAccountName;
            }
        }
    }
}
