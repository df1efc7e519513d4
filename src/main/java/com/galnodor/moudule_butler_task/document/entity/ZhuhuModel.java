/*
 * Holds one record's display strings and image URL list, builds a one-line summary from ownerNames
 * and completionRate in updateSummary, and passes six of its fields through an Android Parcel. The
 * Parcel constructor must read in the same order that writeToParcel writes, because Parcel reads
 * are positional.
 */
package com.galnodor.moudule_butler_task.document.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.RegexUtils;

import java.util.ArrayList;

public class ZhuhuModel implements Parcelable {
    /**
     * Fields start as empty strings or an empty list, so a new instance from the no-argument
     * constructor holds no nulls until something assigns one.
     */
    public String name="";
    public String code="";
    public String ownerNames="";
    public String completionRate="";
    public String summary="";
    public ArrayList<String> imageUrls=new ArrayList<>();
    public String completeness="";
    public String title="";
    public String category="";
    public String status="";

    /**
     * Field initializers run before this body, so title, category, status and completeness, which
     * are not in the parcel, come back as empty strings.
     */
    protected ZhuhuModel(Parcel in) {
        name = in.readString();
        code = in.readString();
        ownerNames = in.readString();
        completionRate = in.readString();
        summary = in.readString();
        imageUrls = in.createStringArrayList();
    }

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

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getOwnerNames() {
        return ownerNames;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public void setCompleteness(String completeness) {
        this.completeness = completeness;
    }

    /**
     * Copies ownerNames into completeness, then sets summary to the masked text before the first
     * comma of ownerNames (all of it when there is no comma), a separator, and completionRate,
     * which falls back to 0% when null or empty. Example: ownerNames "X,Y" and an empty
     * completionRate give masked "X" followed by " | 0%信息完整度". A null ownerNames leaves
     * completeness unchanged and leaves the name part empty.
     */
    public void updateSummary(){
        if(ownerNames!=null){
            setCompleteness(ownerNames);
        }
        String temp=completionRate==null||completionRate.length()==0?"0%":completionRate;
        if(ownerNames!=null&&ownerNames.indexOf(',')!=-1){
            String firstName=ownerNames.substring(0, ownerNames.indexOf(","));
            firstName=firstName==null?"":RegexUtils.maskPhoneOrCode(firstName);
            summary=String.format("%s | %s信息完整度", firstName, temp);
        }else{
            summary=String.format("%s | %s信息完整度", ownerNames==null?"":RegexUtils.maskPhoneOrCode(ownerNames), temp);
        }

    }

    public ZhuhuModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(ownerNames);
        dest.writeString(completionRate);
        dest.writeString(summary);
        dest.writeStringList(imageUrls);
    }
}
