/*
 * Parcelable customer record holding names, codes, a phone string, a completeness value and a list
 * of vehicle plates. setPhone_rate derives the display string phone_rate and the firstTel field
 * from tel and baseInfo, so it has to run after both are set; nothing recomputes it when they
 * change. Only six fields go through a Parcel: custRoomRelaName, custName, tel, baseInfo,
 * phone_rate and vehicleList, read back in the same order they are written.
 */
package com.galnodor.staff.bean.document;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import util.OuterStaffChecker;

public class ZhuhuModel implements Parcelable {
    public String custRoomRelaName = "";
    public String custName = "";
    public String tel = "";
    public String baseInfo = "";
    public String phone_rate = "";
    /**
     * Starts as an empty list; setVehicleList replaces it with the caller's list reference instead
     * of copying its contents.
     */
    public ArrayList<String> vehicleList = new ArrayList<>();
    /**
     * setPhone_rate fills this with the whole tel string, including any text after a comma.
     */
    public String firstTel = "";
    public String custId = "";
    public String custCode = "";
    public String projectCode = "";

    /**
     * Sample instance in which only the plate list is filled, and that list repeats one plate;
     * every string field stays empty.
     */
    public static ZhuhuModel getDefault() {
        final ZhuhuModel model = new ZhuhuModel();
        final ArrayList<String> strings = new ArrayList<>();
        strings.add("京A28392");
        strings.add("浙58888");
        strings.add("京A28392");
        strings.add("京A28392");
        model.setVehicleList(strings);
        // With tel and baseInfo still empty, baseInfo falls back to "0%", so phone_rate ends in " |
        // 0%信息完整度".
        model.setPhone_rate();
        return model;
    }


    public String getCustCode() {
        return custCode;
    }

    public String getCustId() {
        return custId;
    }

    public String getCustName() {
        return custName;
    }

    public String getCustRoomRelaName() {
        return custRoomRelaName;
    }

    public String getFirstTel() {
        return firstTel;
    }

    public String getPhone_rate() {
        return phone_rate;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getTel() {
        return tel;
    }

    public ArrayList<String> getVehicleList() {
        return vehicleList;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setCustRoomRelaName(String custRoomRelaName) {
        this.custRoomRelaName = custRoomRelaName;
    }

    public void setFirstTel(String firstTel) {
        this.firstTel = firstTel;
    }

    public void setPhone_rate(String phone_rate) {
        this.phone_rate = phone_rate;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setVehicleList(ArrayList<String> vehicleList) {
        this.vehicleList = vehicleList;
    }

    /**
     * Example: tel "111,222" and baseInfo "80%" set firstTel to "111,222" and phone_rate to the
     * maskTel result for "111" followed by " | 80%信息完整度". A null tel leaves firstTel unchanged and
     * puts an empty string before the separator.
     */
    public void setPhone_rate() {
        if (tel != null) {
            this.setFirstTel(tel);
        }
        String baseInfo_temp = baseInfo == null || baseInfo.length() == 0 ? "0%" : baseInfo;
        // Only the first of several comma-separated numbers is shown
        if (tel != null && tel.indexOf(',') != -1) {
            String tel_temp = tel.substring(0, tel.indexOf(","));
            this.phone_rate = String.format("%s | %s信息完整度", tel_temp != null ? OuterStaffChecker.maskTel(tel_temp) : "", baseInfo_temp);
        } else {
            this.phone_rate = String.format("%s | %s信息完整度", tel != null ? OuterStaffChecker.maskTel(tel) : "", baseInfo_temp);
        }

    }

    /**
     * Reads must stay in exactly the order writeToParcel writes; fields not in the parcel, such as
     * custId and projectCode, keep their empty-string initializers.
     */
    protected ZhuhuModel(Parcel in) {
        custRoomRelaName = in.readString();
        custName = in.readString();
        tel = in.readString();
        baseInfo = in.readString();
        phone_rate = in.readString();
        vehicleList = in.createStringArrayList();
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    public static final Creator<ZhuhuModel> CREATOR = new Creator<ZhuhuModel>() {
        @Override
        public ZhuhuModel createFromParcel(Parcel in) {
            return new ZhuhuModel(in);
        }

        @Override
        public ZhuhuModel[] newArray(int size) {
            return new ZhuhuModel[size];
        }
    };

    public ZhuhuModel() {

    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(custRoomRelaName);
        dest.writeString(custName);
        dest.writeString(tel);
        dest.writeString(baseInfo);
        dest.writeString(phone_rate);
        dest.writeStringList(vehicleList);
    }
}
