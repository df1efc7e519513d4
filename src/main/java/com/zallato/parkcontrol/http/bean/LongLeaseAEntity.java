/*
 * A Gson-mapped page of long-lease approval entries. data holds the total page count and a datas
 * list of applications, each with its status, space, applicant, room, area and renewal limit. All
 * values are strings, and missing keys leave nulls.
 */
package com.zallato.parkcontrol.http.bean;

import java.util.List;

/**
 * 长租审批分页列表
 */
public class LongLeaseAEntity {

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
        /**
         * Null when the key is absent, so guard before iterating.
         */
        private List<DatasBean> datas;

        public String getTotalPage() {
            return totalPage;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {

            private String id;
            /**
             * Kept as raw text; any mapping to a label lives with the caller.
             */
            private String approveStatus;
            private String spaceNo;
            private String userName;
            private String telephone;
            private String applyTime;
            private String roomNo;
            private String area;
            /**
             * Null for entries whose reply omits it.
             */
            private String renewLimitTime;

            public String getId() {
                return id;
            }

            public String getApproveStatus() {
                return approveStatus;
            }

            public String getSpaceNo() {
                return spaceNo;
            }

            public String getUserName() {
                return userName;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public String getRoomNo() {
                return roomNo;
            }

            public String getArea() {
                return area;
            }

            public String getRenewLimitTime() {
                return renewLimitTime;
            }
        }
    }
}
