/*
 * Holds one performance record of the current user and carries it between Android components as a
 * Parcelable. The protected Parcel constructor and writeToParcel form a pair. The constructor
 * reads back, in the same sequence, the twenty-two strings, four typed lists and one flag byte
 * that writeToParcel writes, so adding, removing or reordering a field means changing both.
 * CREATOR is what the framework uses to rebuild instances and arrays. The nested
 * RateFieldVoListBean is a code/value pair, parceled the same way, that fills both rate lists.
 */
package com.galnodor.staff.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

import com.galnodor.common.widget.entity.KeyValueEntity;

import java.util.List;

/**
 * 我的绩效管理实体类
 */
public class PerformanceMineEntity implements Parcelable {

    private String id;
    private String projectId;
    private String gridId;
    private String oaAccount;
    private String oaAccountName;
    private String month;
    private String isLock;
    private String inputDate;
    private String delFlag;
    private String score;
    private String orderBy;
    private String rateField1;
    private String rateField2;
    private String rateField3;
    private String rateField4;
    private String rateField5;
    private String rateField6;
    private String rateField7;
    private String rateField8;
    private String rateField9;
    private String rateField10;
    private String image;
    /**
     * Declared as Object, and neither written nor read by the parcel methods, so an instance
     * rebuilt from a Parcel always has this field null.
     */
    private Object projectName;
    /**
     * Both rate lists hold RateFieldVoListBean pairs and travel as typed lists, so each element is
     * written by its own writeToParcel.
     */
    private List<RateFieldVoListBean> rateFieldVoList;
    private List<RateFieldVoListBean> rateFieldVoDetailList;
    /**
     * Both KPI lists are rebuilt through KeyValueEntity.CREATOR, so that type has to stay
     * Parcelable with a matching creator.
     */
    private List<KeyValueEntity> keyKpiList;
    private List<KeyValueEntity> optKpiList;
    //是否展开的标识
    private boolean isShow;

    /**
     * This is the only declared constructor. A Parcel carries no field names, so the reads must
     * follow writeToParcel exactly. If one read is skipped, for example, month would land in
     * isLock and every later field would shift with it.
     */
    protected PerformanceMineEntity(Parcel in) {
        id = in.readString();
        projectId = in.readString();
        gridId = in.readString();
        oaAccount = in.readString();
        oaAccountName = in.readString();
        month = in.readString();
        isLock = in.readString();
        inputDate = in.readString();
        delFlag = in.readString();
        score = in.readString();
        orderBy = in.readString();
        rateField1 = in.readString();
        rateField2 = in.readString();
        rateField3 = in.readString();
        rateField4 = in.readString();
        rateField5 = in.readString();
        rateField6 = in.readString();
        rateField7 = in.readString();
        rateField8 = in.readString();
        rateField9 = in.readString();
        rateField10 = in.readString();
        image = in.readString();
        // If writeTypedList was given null, createTypedArrayList returns null here, so a null list
        // stays null after the round trip and does not become an empty list.
        rateFieldVoList = in.createTypedArrayList(RateFieldVoListBean.CREATOR);
        rateFieldVoDetailList = in.createTypedArrayList(RateFieldVoListBean.CREATOR);
        keyKpiList = in.createTypedArrayList(KeyValueEntity.CREATOR);
        optKpiList = in.createTypedArrayList(KeyValueEntity.CREATOR);
        // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel stores.
        isShow = in.readByte() != 0;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getGridId() {
        return gridId;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getInputDate() {
        return inputDate;
    }

    public String getIsLock() {
        return isLock;
    }

    public List<KeyValueEntity> getKeyKpiList() {
        return keyKpiList;
    }

    public String getMonth() {
        return month;
    }

    public String getOaAccount() {
        return oaAccount;
    }

    public String getOaAccountName() {
        return oaAccountName;
    }

    public List<KeyValueEntity> getOptKpiList() {
        return optKpiList;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getProjectId() {
        return projectId;
    }

    public Object getProjectName() {
        return projectName;
    }

    public String getRateField1() {
        return rateField1;
    }

    public String getRateField10() {
        return rateField10;
    }

    public String getRateField2() {
        return rateField2;
    }

    public String getRateField3() {
        return rateField3;
    }

    public String getRateField4() {
        return rateField4;
    }

    public String getRateField5() {
        return rateField5;
    }

    public String getRateField6() {
        return rateField6;
    }

    public String getRateField7() {
        return rateField7;
    }

    public String getRateField8() {
        return rateField8;
    }

    public String getRateField9() {
        return rateField9;
    }

    public List<RateFieldVoListBean> getRateFieldVoDetailList() {
        return rateFieldVoDetailList;
    }

    public List<RateFieldVoListBean> getRateFieldVoList() {
        return rateFieldVoList;
    }

    public String getScore() {
        return score;
    }

    /**
     * The expand flag is parceled like the data fields, so an entity rebuilt from a Parcel keeps
     * its expanded or collapsed state.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public void setKeyKpiList(List<KeyValueEntity> keyKpiList) {
        this.keyKpiList = keyKpiList;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setOaAccount(String oaAccount) {
        this.oaAccount = oaAccount;
    }

    public void setOaAccountName(String oaAccountName) {
        this.oaAccountName = oaAccountName;
    }

    public void setOptKpiList(List<KeyValueEntity> optKpiList) {
        this.optKpiList = optKpiList;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(Object projectName) {
        this.projectName = projectName;
    }

    public void setRateField1(String rateField1) {
        this.rateField1 = rateField1;
    }

    public void setRateField10(String rateField10) {
        this.rateField10 = rateField10;
    }

    public void setRateField2(String rateField2) {
        this.rateField2 = rateField2;
    }

    public void setRateField3(String rateField3) {
        this.rateField3 = rateField3;
    }

    public void setRateField4(String rateField4) {
        this.rateField4 = rateField4;
    }

    public void setRateField5(String rateField5) {
        this.rateField5 = rateField5;
    }

    public void setRateField6(String rateField6) {
        this.rateField6 = rateField6;
    }

    public void setRateField7(String rateField7) {
        this.rateField7 = rateField7;
    }

    public void setRateField8(String rateField8) {
        this.rateField8 = rateField8;
    }

    public void setRateField9(String rateField9) {
        this.rateField9 = rateField9;
    }

    public void setRateFieldVoDetailList(List<RateFieldVoListBean> rateFieldVoDetailList) {
        this.rateFieldVoDetailList = rateFieldVoDetailList;
    }

    public void setRateFieldVoList(List<RateFieldVoListBean> rateFieldVoList) {
        this.rateFieldVoList = rateFieldVoList;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * The framework and createTypedArrayList callers use this to rebuild entities. newArray
     * returns an array of the requested size whose slots are all null.
     */
    public static final Creator<PerformanceMineEntity> CREATOR = new Creator<PerformanceMineEntity>() {
        @Override
        public PerformanceMineEntity createFromParcel(Parcel in) {
            return new PerformanceMineEntity(in);
        }

        @Override
        public PerformanceMineEntity[] newArray(int size) {
            return new PerformanceMineEntity[size];
        }
    };

    /**
     * Zero declares that the parcel holds no file descriptors, since every field written is a
     * string, a typed list or a byte.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes, in order, eleven record strings from id to orderBy, the ten rate strings, image, the
     * two rate lists, the two KPI lists and the flag byte. The Parcel constructor reads them in
     * exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(projectId);
        dest.writeString(gridId);
        dest.writeString(oaAccount);
        dest.writeString(oaAccountName);
        dest.writeString(month);
        dest.writeString(isLock);
        dest.writeString(inputDate);
        dest.writeString(delFlag);
        dest.writeString(score);
        dest.writeString(orderBy);
        dest.writeString(rateField1);
        dest.writeString(rateField2);
        dest.writeString(rateField3);
        dest.writeString(rateField4);
        dest.writeString(rateField5);
        dest.writeString(rateField6);
        dest.writeString(rateField7);
        dest.writeString(rateField8);
        dest.writeString(rateField9);
        dest.writeString(rateField10);
        dest.writeString(image);
        // writeTypedList writes a length followed by each element, or -1 for a null list, and the
        // constructor's createTypedArrayList reads that back.
        dest.writeTypedList(rateFieldVoList);
        dest.writeTypedList(rateFieldVoDetailList);
        dest.writeTypedList(keyKpiList);
        dest.writeTypedList(optKpiList);
        // Stores true as 1 and false as 0.
        dest.writeByte((byte) (isShow ? 1 : 0));
    }

    /**
     * A code/value pair used as the element type of both rate lists, parceled as two strings with
     * code first.
     */
    public static class RateFieldVoListBean implements Parcelable {
        /**
         * code : 1
         * value : 90
         */

        private String code;
        private String value;

        /**
         * Reads code and then value, in the order writeToParcel writes them.
         */
        protected RateFieldVoListBean(Parcel in) {
            code = in.readString();
            value = in.readString();
        }

        /**
         * The outer Parcel constructor passes this to createTypedArrayList to rebuild each element
         * of the two rate lists.
         */
        public static final Creator<RateFieldVoListBean> CREATOR = new Creator<RateFieldVoListBean>() {
            @Override
            public RateFieldVoListBean createFromParcel(Parcel in) {
                return new RateFieldVoListBean(in);
            }

            @Override
            public RateFieldVoListBean[] newArray(int size) {
                return new RateFieldVoListBean[size];
            }
        };

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(value);
        }
    }
}
