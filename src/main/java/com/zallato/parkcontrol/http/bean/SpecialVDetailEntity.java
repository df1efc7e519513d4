/*
 * Holds a detail response parsed by Gson. The top-level envelope carries code, msg and status,
 * plus a nested DataBean record describing one vehicle authorization: its dates, applicant,
 * approver, park, charge type and plate. Static factories on both classes turn a JSON string into
 * one object or a list. They read either the whole string or the value found under a named key of
 * a JSON object, which is first opened with org.json and then handed to Gson. Fields are filled by
 * reflection, so their names must match the JSON keys, and the getters and setters do no checking.
 */
package com.zallato.parkcontrol.http.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialVDetailEntity {

    private DataBean data;
    private String code;
    private String msg;
    /**
     * Declared as Object so Gson accepts any JSON type here: a number becomes a Double, a string a
     * String and an object a map.
     */
    private Object status;

    /**
     * Expects the whole string to be a JSON array of envelopes; the anonymous TypeToken subclass
     * keeps the ArrayList element type that erasure would drop, so Gson builds
     * SpecialVDetailEntity items instead of maps.
     */
    public static List<SpecialVDetailEntity> arraySpecialVDetailEntityFromData(String jsonString) {

        Type listType = new TypeToken<ArrayList<SpecialVDetailEntity>>() {
        }.getType();
        return new Gson().fromJson(jsonString, listType);
    }

    /**
     * Parses the whole string as one envelope; Gson syntax errors are thrown to the caller, not
     * caught.
     */
    public static SpecialVDetailEntity objectFromData(String str) {

        return new Gson().fromJson(str, SpecialVDetailEntity.class);
    }

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    /**
     * Looks up key in the outer JSON object and parses its value as the envelope. A non-JSON input
     * or a missing key raises JSONException, which is printed and turns into a null return, so
     * callers must check for null.
     */
    public static SpecialVDetailEntity objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), SpecialVDetailEntity.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same lookup as the keyed objectFromData but for an array value; on JSONException it returns
     * a new empty list rather than null, so callers can iterate the result without a null check.
     */
    public static List<SpecialVDetailEntity> arraySpecialVDetailEntityFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<SpecialVDetailEntity>>() {
            }.getType();
            // Gson errors from a malformed value are not JSONException and pass through this catch
            // to the caller.
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList();
    }

    /**
     * Payload record under the data key; dates are kept as the raw strings sent by the server, not
     * parsed.
     */
    public static class DataBean {

        private String id;
        private String carTypeId;
        private String carTypeName;
        private String authorizeDate;
        private String startDate;
        private String endDate;
        private String applyDate;
        private String approveDate;
        private String applyMan;
        private String approveMan;
        private String approveResult;
        private String statusId;
        private String parkId;
        private String parkName;
        /**
         * Object-typed, like remark, so whatever JSON type arrives here is stored as Gson's
         * default mapping for it.
         */
        private Object carOwnerName;
        private Object remark;
        private String authStatusId;
        private String authStatusName;
        private String chargeType;
        private String chargeTypeName;
        private String phoneNo;
        private String plateNo;
        private String status;
        /**
         * Gson fills this from a JSON array of strings; it stays null when the key is absent.
         */
        private List<String> applyMaterial;

        /**
         * Parses a JSON array of bare DataBean objects, without the envelope around them.
         */
        public static List<DataBean> arrayDataBeanFromData(String jsonString) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();
            return new Gson().fromJson(jsonString, listType);
        }

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getId() {
            return id;
        }

        public String getCarTypeId() {
            return carTypeId;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        public String getAuthorizeDate() {
            return authorizeDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public String getApproveDate() {
            return approveDate;
        }

        public String getApplyMan() {
            return applyMan;
        }

        public String getApproveMan() {
            return approveMan;
        }

        public String getApproveResult() {
            return approveResult;
        }

        public String getStatusId() {
            return statusId;
        }

        public String getParkId() {
            return parkId;
        }

        public String getParkName() {
            return parkName;
        }

        public Object getCarOwnerName() {
            return carOwnerName;
        }

        public Object getRemark() {
            return remark;
        }

        public String getAuthStatusId() {
            return authStatusId;
        }

        public String getAuthStatusName() {
            return authStatusName;
        }

        public String getChargeType() {
            return chargeType;
        }

        public String getChargeTypeName() {
            return chargeTypeName;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public String getStatus() {
            return status;
        }

        public List<String> getApplyMaterial() {
            return applyMaterial;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCarTypeId(String carTypeId) {
            this.carTypeId = carTypeId;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        public void setAuthorizeDate(String authorizeDate) {
            this.authorizeDate = authorizeDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public void setApproveDate(String approveDate) {
            this.approveDate = approveDate;
        }

        public void setApplyMan(String applyMan) {
            this.applyMan = applyMan;
        }

        public void setApproveMan(String approveMan) {
            this.approveMan = approveMan;
        }

        public void setApproveResult(String approveResult) {
            this.approveResult = approveResult;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public void setParkId(String parkId) {
            this.parkId = parkId;
        }

        public void setParkName(String parkName) {
            this.parkName = parkName;
        }

        public void setCarOwnerName(Object carOwnerName) {
            this.carOwnerName = carOwnerName;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setAuthStatusId(String authStatusId) {
            this.authStatusId = authStatusId;
        }

        public void setAuthStatusName(String authStatusName) {
            this.authStatusName = authStatusName;
        }

        public void setChargeType(String chargeType) {
            this.chargeType = chargeType;
        }

        public void setChargeTypeName(String chargeTypeName) {
            this.chargeTypeName = chargeTypeName;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setApplyMaterial(List<String> applyMaterial) {
            this.applyMaterial = applyMaterial;
        }

        /**
         * Keyed variant: prints the stack trace and returns null when the input is not a JSON
         * object or the key is missing.
         */
        public static DataBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), DataBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Keyed array variant; falls back to an empty list on JSONException, matching the outer
         * class's list factory.
         */
        public static List<DataBean> arrayDataBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<DataBean>>() {
                }.getType();
                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();
        }

    }
}
