/*
 * Bundles project, room and phone identifiers and the ry string with a list of DetailBean rows,
 * each tying an objectId and custId to an amount, a type, a pay flag and a unit price. The outer
 * class and the nested DetailBean are both plain accessor holders; nothing computes or validates
 * values, so every unset field, the detail list included, reads null.
 */
package com.galnodor.staff.bean.payment;

import java.util.List;

public class QueryDetailsModel {
    private String srcYrProjectId;
    private String ry;
    private String projectId;
    private String roomId;
    private String userPhoneNum;
    /**
     * Stored and returned as the same list reference, so changes a caller makes to the list show
     * through getDetail.
     */
    private List<DetailBean> detail;

    public String getSrcYrProjectId() {
        return srcYrProjectId;
    }

    public void setSrcYrProjectId(String srcYrProjectId) {
        this.srcYrProjectId = srcYrProjectId;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getRy() {
        return ry;
    }

    public void setRy(String ry) {
        this.ry = ry;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserPhoneNum() {
        return userPhoneNum;
    }

    public void setUserPhoneNum(String userPhoneNum) {
        this.userPhoneNum = userPhoneNum;
    }

    /**
     * Static nested, so rows can be built without a QueryDetailsModel instance; actMoney and
     * unitPrice are strings and any total derived from them needs parsing, and custIsPay is a
     * string flag, not a boolean.
     */
    public static class DetailBean {


        private String objectId;
        private String custId;
        private String actMoney;
        private String actType;
        private String custIsPay;
        private String unitPrice;

        public String getActMoney() {
            return actMoney;
        }

        public void setActMoney(String actMoney) {
            this.actMoney = actMoney;
        }

        public String getActType() {
            return actType;
        }

        public void setActType(String actType) {
            this.actType = actType;
        }

        public String getCustId() {
            return custId;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public String getCustIsPay() {
            return custIsPay;
        }

        public void setCustIsPay(String custIsPay) {
            this.custIsPay = custIsPay;
        }

        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }
    }
}
