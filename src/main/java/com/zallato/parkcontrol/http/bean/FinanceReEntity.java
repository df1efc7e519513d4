/*
 * A Gson-mapped finance report. Unlike most replies here it reads no code or msg, only data with
 * the count and the amount breakdowns. Every value is kept as the string received.
 */
package com.zallato.parkcontrol.http.bean;

/**
 * 财务报表
 */
public class FinanceReEntity {

    /**
     * Null when the reply has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A string like the amounts, so totals need parsing before arithmetic.
         */
        private String totalNum;
        private String totalAmount;
        private String discountAmount;
        private String unpayAmount;
        private String cancelAmount;
        private String paidAmount;
        private String cashAmount;
        private String posAmount;
        private String wechatAmount;
        /**
         * Gson matches the key by this exact field name, so the spelling must not change.
         */
        private String ailpayAmount;
        private String otherAmount;
        private String groundAmount;
        private String underGroundAmount;

        public String getTotalNum() {
            return totalNum;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public String getUnpayAmount() {
            return unpayAmount;
        }

        public String getCancelAmount() {
            return cancelAmount;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public String getCashAmount() {
            return cashAmount;
        }

        public String getPosAmount() {
            return posAmount;
        }

        public String getWechatAmount() {
            return wechatAmount;
        }

        public String getAilpayAmount() {
            return ailpayAmount;
        }

        public String getOtherAmount() {
            return otherAmount;
        }

        public String getGroundAmount() {
            return groundAmount;
        }

        public String getUnderGroundAmount() {
            return underGroundAmount;
        }
    }
}
