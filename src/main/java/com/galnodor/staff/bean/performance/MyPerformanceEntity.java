/*
 * Holds one member's performance summary, parsed from JSON by Gson, and can also be passed between
 * Android components as a Parcelable. rankingItemList nests further MyPerformanceEntity items, so
 * a single object can carry a whole ranking, each entry of the same shape as the top one. The
 * Parcel constructor and writeToParcel form a pair: they read and write the fields in the same
 * fixed sequence, and the typed list makes each nested item parcel itself through CREATOR.
 */
package com.galnodor.staff.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills the fields from JSON, while the Parcel constructor is used only when the object is
 * rebuilt from a Parcel.
 */
public class MyPerformanceEntity implements Parcelable {

    @SerializedName("account")
    private String account;
    @SerializedName("complainFollowApproveRate")
    private String complainFollowApproveRate;
    @SerializedName("currentMonth")
    private String currentMonth;
    @SerializedName("memberName")
    private String memberName;
    /**
     * A JSON key that is missing or null leaves this primitive at 0.
     */
    @SerializedName("monthRanking")
    private int monthRanking;
    @SerializedName("monthScore")
    private String monthScore;
    @SerializedName("monthState")
    private String monthState;
    @SerializedName("rateCollClearPerfm")
    private String rateCollClearPerfm;
    @SerializedName("rateCollPerfm")
    private String rateCollPerfm;
    @SerializedName("rateCollYear")
    private String rateCollYear;
    @SerializedName("reportComplainFinishRate")
    private String reportComplainFinishRate;
    /**
     * Each entry has the same type as its parent, so parcelling this list recurses through every
     * nested item and its own rankingItemList.
     */
    @SerializedName("rankingItemList")
    private List<MyPerformanceEntity> rankingItemList;
    /**
     * The JSON key is fixed by the annotation, so the accessor names isShow() and setShow() do not
     * affect parsing; if the key is absent the flag stays false.
     */
    @SerializedName("isShow")
    private boolean isShow;

    public String getAccount() {
        return account;
    }

    public String getComplainFollowApproveRate() {
        return complainFollowApproveRate;
    }

    public String getCurrentMonth() {
        return currentMonth;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getMonthRanking() {
        return monthRanking;
    }

    public String getMonthScore() {
        return monthScore;
    }

    public String getMonthState() {
        return monthState;
    }

    public List<MyPerformanceEntity> getRankingItemList() {
        return rankingItemList;
    }

    public String getRateCollClearPerfm() {
        return rateCollClearPerfm;
    }

    public String getRateCollPerfm() {
        return rateCollPerfm;
    }

    public String getRateCollYear() {
        return rateCollYear;
    }

    public String getReportComplainFinishRate() {
        return reportComplainFinishRate;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setComplainFollowApproveRate(String complainFollowApproveRate) {
        this.complainFollowApproveRate = complainFollowApproveRate;
    }

    public void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMonthRanking(int monthRanking) {
        this.monthRanking = monthRanking;
    }

    public void setMonthScore(String monthScore) {
        this.monthScore = monthScore;
    }

    public void setMonthState(String monthState) {
        this.monthState = monthState;
    }

    public void setRankingItemList(List<MyPerformanceEntity> rankingItemList) {
        this.rankingItemList = rankingItemList;
    }

    public void setRateCollClearPerfm(String rateCollClearPerfm) {
        this.rateCollClearPerfm = rateCollClearPerfm;
    }

    public void setRateCollPerfm(String rateCollPerfm) {
        this.rateCollPerfm = rateCollPerfm;
    }

    public void setRateCollYear(String rateCollYear) {
        this.rateCollYear = rateCollYear;
    }

    public void setReportComplainFinishRate(String reportComplainFinishRate) {
        this.reportComplainFinishRate = reportComplainFinishRate;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    public String toString() {
        return "MyPerformanceEntity{" +
                "account='" + account + '\'' +
                ", complainFollowApproveRate='" + complainFollowApproveRate + '\'' +
                ", currentMonth='" + currentMonth + '\'' +
                ", memberName='" + memberName + '\'' +
                ", monthRanking=" + monthRanking +
                ", monthScore='" + monthScore + '\'' +
                ", monthState='" + monthState + '\'' +
                ", rankingItemList=" + rankingItemList +
                ", rateCollClearPerfm='" + rateCollClearPerfm + '\'' +
                ", rateCollPerfm='" + rateCollPerfm + '\'' +
                ", rateCollYear='" + rateCollYear + '\'' +
                ", reportComplainFinishRate='" + reportComplainFinishRate + '\'' +
                '}';
    }

    /**
     * Reads in exactly the order writeToParcel writes: ten strings with one int after the fourth,
     * then the list, then the flag. Adding or moving a field means changing both methods at the
     * same position, or every later value is read from the wrong slot.
     */
    protected MyPerformanceEntity(Parcel in) {
        account = in.readString();
        complainFollowApproveRate = in.readString();
        currentMonth = in.readString();
        memberName = in.readString();
        monthRanking = in.readInt();
        monthScore = in.readString();
        monthState = in.readString();

        rateCollClearPerfm = in.readString();
        rateCollPerfm = in.readString();

        rateCollYear = in.readString();
        reportComplainFinishRate = in.readString();
        // The list is rebuilt through this class's own CREATOR, so each nested item runs this
        // constructor again; a list written as null comes back as null, not as an empty list.
        rankingItemList = in.createTypedArrayList(MyPerformanceEntity.CREATOR);
        // The flag is sent as one byte, and any non-zero value reads back as true.
        isShow = in.readByte() != 0;
    }

    /**
     * Android finds this factory by the field name CREATOR, so the name and its public static
     * final modifiers must stay as they are.
     */
    public static final Creator<MyPerformanceEntity> CREATOR = new Creator<MyPerformanceEntity>() {
        @Override
        public MyPerformanceEntity createFromParcel(Parcel in) {
            return new MyPerformanceEntity(in);
        }

        @Override
        public MyPerformanceEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the Parcel machinery
            // fills it.
            return new MyPerformanceEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeString(complainFollowApproveRate);
        dest.writeString(currentMonth);
        dest.writeString(memberName);
        // The int sits between the fourth and fifth strings, the same slot where the constructor
        // calls readInt.
        dest.writeInt(monthRanking);
        dest.writeString(monthScore);
        dest.writeString(monthState);
        dest.writeString(rateCollClearPerfm);
        dest.writeString(rateCollPerfm);
        dest.writeString(rateCollYear);
        dest.writeString(reportComplainFinishRate);
        // Every element is written through its own writeToParcel, which makes the ranking tree
        // recurse down to its leaves.
        dest.writeTypedList(rankingItemList);
        // Encodes true as 1 and false as 0, which matches the constructor's non-zero test.
        dest.writeByte((byte) (isShow ? 1 : 0));
    }
}
