/*
 * A Gson-mapped page of privileged-car entries. data holds the total page count and a datas list.
 * Each entry holds its plate, car type, owner, phone, validity dates and park, all as strings.
 * Missing keys stay null.
 */
package com.zallato.parkcontrol.http.bean;

import java.util.List;

/**
 * 特权车分页列表
 */
public class SpecialCarMEntity {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Parse this before using it as a number.
         */
        private String totalPage;
        private List<DatasBean> datas;

        public String getTotalPage() {
            return totalPage;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {

            private String id;
            private String status;
            /**
             * Gson maps this field by its own name, so the JSON key must be plateNo.
             */
            private String plateNo;
            private String carTypeName;
            private String carOwnerName;
            private String phoneNo;
            private String startDate;
            /**
             * Null for entries whose reply omits it.
             */
            private String endDate;
            private String parkName;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getPlateNo() {
                return plateNo;
            }

            public String getCarTypeName() {
                return carTypeName;
            }

            public String getCarOwnerName() {
                return carOwnerName;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getParkName() {
                return parkName;
            }
        }
    }
}
