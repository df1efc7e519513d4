/*
 * Wraps a city name so lists of cities can be sorted by pinyin and passed between Android
 * components as a Parcelable; only the name travels through the parcel.
 */
package com.galnodor.staff.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galnodor.staff.client.util.PinYinUtils;

public class CityModel implements Comparable<CityModel>,Parcelable {

    private String cityName;
    private AreaCityListModel.ResultBean.LocationBean location;

    /**
     * Reads back only cityName, matching the single writeString in writeToParcel; the two must
     * stay in the same order.
     */
    protected CityModel(Parcel in) {
        cityName = in.readString();
    }

    public static final Creator<CityModel> CREATOR = new Creator<CityModel>() {
        @Override
        public CityModel createFromParcel(Parcel in) {
            return new CityModel(in);
        }

        @Override
        public CityModel[] newArray(int size) {
            return new CityModel[size];
        }
    };


    /**
     * Entries whose pinyin starts with "#" sort after every other entry; for example, "#" against
     * "B" returns 1. Otherwise the pinyin strings compare case-insensitively.
     */
    @Override
    public int compareTo(CityModel name) {
        if (this.getFirstLetter().equals("#") && !name.getFirstLetter().equals("#")) {
            return 1;
        } else if (!this.getFirstLetter().equals("#") && name.getFirstLetter().equals("#")) {
            return -1;
        } else {
            return this.getPinyin().compareToIgnoreCase(name.getPinyin());
        }
    }

    /**
     * Converts the name again on every call and needs a non-empty pinyin, since it reads the first
     * character directly.
     */
    public String getFirstLetter() {
        char[] chars = PinYinUtils.getPinYin(cityName).toCharArray();
        return chars[0] + "";
    }

    public String getPinyin() {
        return PinYinUtils.getPinYin(cityName);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
