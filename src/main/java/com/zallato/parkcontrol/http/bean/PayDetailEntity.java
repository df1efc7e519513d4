/*
 * A Gson-mapped payment list. Here data is a JSON array of payments rather than a paged object,
 * each with its id, time, amounts, method and channel.
 */
package com.zallato.parkcontrol.http.bean;

import java.util.List;

/**
 * 缴费清单
 */
public class PayDetailEntity {

    private String code;
    private String msg;
    /**
     * Null when the reply carries no array.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String pkPayId;
        private String paidTime;
        private String totalAmount;
        /**
         * A string, parsed by whoever does arithmetic with it.
         */
        private String localDiscountAmount;
        private String paidAmount;
        private String payMethod;
        private String payChannel;

        public String getPkPayId() {
            return pkPayId;
        }

        public String getPaidTime() {
            return paidTime;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getLocalDiscountAmount() {
            return localDiscountAmount;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public String getPayChannel() {
            return payChannel;
        }
    }
}
