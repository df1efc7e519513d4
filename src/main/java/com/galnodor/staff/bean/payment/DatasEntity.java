/*
 * Holds one group of the overdue-fee SMS data: the collector's account, mobile and name, the area,
 * the end month, a pay state, a whId, three SMS counters, and the PaymentOwnedInfoEntity items of
 * the group. Each member is a plain getter or setter over its own field, with no validation and no
 * shared state.
 */
package com.galnodor.staff.bean.payment;

import java.util.List;

/**
 * description 物业费催缴短信发送分组Entity
 */
public class DatasEntity {

    /**
     * accounts : account001
     * accountsMobile : 10000000000
     * accountsName : 某收费员
     * areaId : 00970001
     * areaName : 住宅事业本部
     * datas : []
     * endMonth : 2017-08
     * smsSum : 1
     * smsError : 0
     * smsSuccess : 0
     * payState : Unpaid
     * whId : 00971815
     */

    private String accounts;
    private String accountsMobile;
    private String accountsName;
    private String areaId;
    private String areaName;
    private String endMonth;
    /**
     * The three counters are ints, so they read 0 until set; nothing here keeps smsSuccess plus
     * smsError equal to smsSum.
     */
    private int smsSum;
    private int smsError;
    private int smsSuccess;
    private String payState;
    private String whId;
    /**
     * Child items of this group; setDatas stores the list reference it is given and getDatas
     * returns it, and the field stays null until set.
     */
    private List<PaymentOwnedInfoEntity> datas;

    public String getAccounts() {
        return accounts;
    }

    public String getAccountsMobile() {
        return accountsMobile;
    }

    public String getAccountsName() {
        return accountsName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<PaymentOwnedInfoEntity> getDatas() {
        return datas;
    }

    public String getEndMonth() {
        return endMonth;
    }

    public String getPayState() {
        return payState;
    }

    public int getSmsError() {
        return smsError;
    }

    public int getSmsSuccess() {
        return smsSuccess;
    }

    public int getSmsSum() {
        return smsSum;
    }

    /**
     * Unlike the other getters, this one turns null into an empty string, so whId can be compared
     * or concatenated without a null check; the field itself still holds null.
     */
    public String getWhId() {
        return whId == null ? "" : whId;
    }

    public void setAccounts(String accounts) {
        this.accounts = accounts;
    }

    public void setAccountsMobile(String accountsMobile) {
        this.accountsMobile = accountsMobile;
    }

    public void setAccountsName(String accountsName) {
        this.accountsName = accountsName;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setDatas(List<PaymentOwnedInfoEntity> datas) {
        this.datas = datas;
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public void setSmsError(int smsError) {
        this.smsError = smsError;
    }

    public void setSmsSuccess(int smsSuccess) {
        this.smsSuccess = smsSuccess;
    }

    public void setSmsSum(int smsSum) {
        this.smsSum = smsSum;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }
}
