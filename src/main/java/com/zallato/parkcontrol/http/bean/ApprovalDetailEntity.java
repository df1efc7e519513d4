/*
 * A Gson-mapped reply holding a status code, a message and one long-lease approval record in data.
 * There are no setters, so fields are filled only by reflection from the JSON, and any key the
 * reply lacks stays null.
 */
package com.zallato.parkcontrol.http.bean;

import java.util.List;

/**
 * 长租审批详情
 */
public class ApprovalDetailEntity {

    /**
     * Gson reads a JSON number into a String field as text, so a numeric code still arrives here.
     */
    private String code;
    private String msg;
    /**
     * Null when the reply carries no data object, so check it before reading the record.
     */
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

        private String id;
        private String parkId;
        private String spaceNo;
        private String authorizeArea;
        private String packageName;
        private String authorizeTime;
        private String applyTime;
        private String parkUsing;
        private String parkPrice;
        private String startTime;
        private String endTime;
        private String referPrice;
        private String userName;
        private String telephone;
        /**
         * Null rather than empty when the key is absent.
         */
        private List<String> authorizeCars;
        /**
         * Null until an approval opinion has been returned.
         */
        private String approveIdea;

        public String getId() {
            return id;
        }

        public String getParkId() {
            return parkId;
        }

        public String getSpaceNo() {
            return spaceNo;
        }

        public String getAuthorizeArea() {
            return authorizeArea;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getAuthorizeTime() {
            return authorizeTime;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getParkUsing() {
            return parkUsing;
        }

        public String getParkPrice() {
            return parkPrice;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getReferPrice() {
            return referPrice;
        }

        public String getUserName() {
            return userName;
        }

        public String getTelephone() {
            return telephone;
        }

        public List<String> getAuthorizeCars() {
            return authorizeCars;
        }

        public String getApproveIdea() {
            return approveIdea;
        }
    }
}
