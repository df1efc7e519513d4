/*
 * Holds a meal-order detail record: amounts, status, dates, product, service contact and address
 * as strings, a list of MealService entries, and two int rate fields. Every string starts as ""
 * and each string getter maps null to "", while getServiceList maps null to a new empty list. With
 * no setters, values arrive only through reflection.
 */
package com.galnodor.staff.client.bean;

import java.util.ArrayList;
import java.util.List;

public class MealInfoModel {
    /**
     * Money values such as orderMoney and orderActualMoney are strings, so any arithmetic on them
     * needs parsing first.
     */
    private String orderMoney = "";
    private String orderStatus = "";
    private String evaluationNote = "";
    private String productName = "";
    private String updateRuleAdvanceTime = "";
    private String serviceValue = "";
    private String workDate = "";
    private String providerId = "";
    private String id = "";
    private String stateUpdateDate = "";
    private String createDate = "";
    private String orderNo = "";
    private String orderActualMoney = "";
    private String orderServiceTime = "";
    private String orderServiceMobile = "";
    private String rateUnit = "";
    private String orderServiceFullAddress = "";
    private String orderTimeFlag = "";
    private String orderServiceLinkman = "";
    private String remarks = "";
    private String orderRuleFlag = "";
    private String firstServiceTime = "";
    private String serviceTimeNum = "";
    private List<MealService> serviceList;
    /**
     * rate and rateUnitCount are primitive ints, so a missing value reads as 0.
     */
    private int rate;
    private int rateUnitCount;

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public String getFirstServiceTime() {
        return firstServiceTime == null ? "" : firstServiceTime;
    }

    public String getOrderActualMoney() {
        return orderActualMoney == null ? "" : orderActualMoney;
    }

    public String getOrderMoney() {
        return orderMoney == null ? "" : orderMoney;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public String getOrderServiceFullAddress() {
        return orderServiceFullAddress == null ? "" : orderServiceFullAddress;
    }

    public String getOrderServiceLinkman() {
        return orderServiceLinkman == null ? "" : orderServiceLinkman;
    }

    public String getOrderServiceMobile() {
        return orderServiceMobile == null ? "" : orderServiceMobile;
    }

    public int getRate() {
        return rate;
    }

    public String getRateUnit() {
        return rateUnit == null ? "" : rateUnit;
    }

    public int getRateUnitCount() {
        return rateUnitCount;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    /**
     * A fresh empty list is returned on each call when the field is null, so anything added to it
     * is not kept.
     */
    public List<MealService> getServiceList() {
        return serviceList == null ? new ArrayList<>() : serviceList;
    }

    public String getServiceTimeNum() {
        return serviceTimeNum == null ? "" : serviceTimeNum;
    }


}
