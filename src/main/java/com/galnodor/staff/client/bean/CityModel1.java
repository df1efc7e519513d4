/*
 * Pairs a city name with coordinates and an area code, and derives the pinyin of the name by
 * rewriting one place name before passing it to PinYinUtils.
 */
package com.galnodor.staff.client.bean;

import com.galnodor.staff.client.util.PinYinUtils;

public class CityModel1 {
    private String cityName;
    private String areaCode;
    private AreaCityListModel1.LocationBean location;

    /**
     * The argument order is name, location, areaCode, which differs from the order of the fields.
     */
    public CityModel1(String cityName, AreaCityListModel1.LocationBean location, String areaCode) {
        this.cityName = cityName;
        this.location = location;
        this.areaCode = areaCode;
    }

    public String getAreaCode() {
        return areaCode == null ? "" : areaCode;
    }

    public String getCityName() {
        return cityName;
    }

    // Substitutes 崇庆 for 重庆 in the city name before pinyin conversion
    public String getNormalizedCityName() {
        // replaceAll reads its first argument as a regex, but these characters have no special
        // regex meaning, so every occurrence is replaced literally. A null cityName throws
        // NullPointerException here and, through this method, in getPinyin.
        return this.cityName.replaceAll("重庆", "崇庆");
    }

    public AreaCityListModel1.LocationBean getLocation() {
        return location;
    }

    /**
     * The pinyin is recomputed on each call and never cached.
     */
    public String getPinyin() {
        return PinYinUtils.getPinYin(getNormalizedCityName());
    }
}
