/*
 * Holds display strings for one list row: room, two location fields, phone, count, rate and a
 * combined count-and-rate line. All of them are public fields that start as empty strings, with
 * getters, setters and a factory for sample rows. The combined line is built with String.format
 * from count and rate.
 */
package com.galnodor.staff.bean.document;

public class PoplistModel{
    public String room = "";
    public String xiaoqu = "";
    public String loudong = "";
    public String phone = "";
    public String count = "";
    public String rate = "";
    public String count_rate = "";

    /**
     * Builds a sample row whose room text is a fixed pattern with i inserted. It sets count "3"
     * and rate "50%" before calling setCount_rate(), which reads both, so moving that call earlier
     * would format the defaults instead.
     */
    public static PoplistModel getDefault(int i){
        String roomStr = String.format("西山%s号院",i);
        PoplistModel poplistModel = new PoplistModel();
        poplistModel.setRoom(roomStr);
        poplistModel.setPhone("184****0009");
        poplistModel.setRate("50%");
        poplistModel.setCount("3");
        poplistModel.setCount_rate();
        return poplistModel;
    }
    public PoplistModel() {
    }




    public String getCount() {
        return count;
    }

    /**
     * Formats count and rate on each call instead of reading the count_rate field, so it reflects
     * later setCount or setRate calls. With count "3" and rate "50%", 3 and 50% fill the two %s
     * slots.
     */
    public String getCount_rate() {
        return String.format("共%s人 | 信息完整率%s",count,rate);
    }

    public String getLoudong() {
        return loudong;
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

    public String getXiaoqu() {
        return xiaoqu;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCount_rate(String count_rate) {
        this.count_rate = count_rate;
    }

    public void setLoudong(String loudong) {
        this.loudong = loudong;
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

    public void setXiaoqu(String xiaoqu) {
        this.xiaoqu = xiaoqu;
    }
    /**
     * Stores the same formatted text in count_rate. It must run after count and rate are set, and
     * the stored text goes stale if either changes afterwards.
     */
    public void setCount_rate() {
        this.count_rate = String.format("共%s人 | 信息完整率%s",count,rate);
    }
}
