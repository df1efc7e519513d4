/*
 * Holds one address record as a Serializable bean in which every string field starts as "". The
 * getters for address, fullAddress, id, isDefault, linkman, location and mobile map null to "".
 * The setters store whatever they are given, so a field can hold null yet still read back as "".
 * Province, city, area, street and remarks have neither a getter nor a setter. ownerId,
 * mapAddress, visitType and addressType can be set but not read here.
 */
package com.galnodor.staff.client.bean;

import java.io.Serializable;

public class AddressModel implements Serializable {
    private String id = "";
    private String ownerId = "";
    private String province = "";
    private String city = "";
    private String area = "";
    private String street = "";
    private String address = "";
    private String mapAddress = "";
    private String fullAddress = "";
    private String location = "";
    private String linkman = "";
    private String mobile = "";
    private String isDefault = "";
    private String remarks = "";
    private String visitType = "";
    /**
     * Primitive int, so it is 0 until setAddressType is called.
     */
    private int addressType;

    /**
     * Stores null unchanged; there is no getter that would map it to "".
     */
    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getFullAddress() {
        return fullAddress == null ? "" : fullAddress;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getIsDefault() {
        return isDefault == null ? "" : isDefault;
    }

    public String getLinkman() {
        return linkman == null ? "" : linkman;
    }

    public String getLocation() {
        return location == null ? "" : location;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    /**
     * No null mapping here; getAddress performs it on read instead.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMapAddress(String mapAddress) {
        this.mapAddress = mapAddress;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
