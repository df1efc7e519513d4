/*
 * Holds one display row of string fields, plus a combined headcount and completeness label, and
 * getDefault builds a filled sample of it. Every field starts as an empty string rather than null.
 */
package com.galnodor.staff.bean.document;

public class ResultModel {
    public String room = "";
    public String status = "";
    public String name = "";
    public String phone = "";
    public String count = "";
    public String rate = "";
    public String count_rate = "";

    public String getCount() {
        return count;
    }

    /**
     * Builds the label fresh from count and rate on each call, so it reflects their current values
     * and never reads the stored count_rate field.
     */
    public String getCount_rate() {
        return String.format("共%s人 | 信息完整率%s", count, rate);
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRate() {
        return rate;
    }

    public String getRoom() {
        return room;
    }

    public String getStatus() {
        return status;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Copies count and rate into count_rate at the moment of the call; call it after setCount and
     * setRate, because later changes to either do not update count_rate.
     */
    public void setCount_rate() {
        this.count_rate = String.format("共%s人 | 信息完整率%s", count, rate);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static ResultModel getDefault() {
        ResultModel resultModel = new ResultModel();
        resultModel.setName("张先生");
        resultModel.setRoom("一号楼 1001室");
        resultModel.setPhone("184****0009");
        resultModel.setStatus("欠费");
        resultModel.setRate("50%");
        resultModel.setCount("3");
        // Called last so it sees the values set above: count "3" and rate "50%" give "共3人 |
        // 信息完整率50%".
        resultModel.setCount_rate();
        return resultModel;
    }
}
