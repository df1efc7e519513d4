/*
 * Holds a small record of eight public values: seven strings that start empty rather than null and
 * an int type, exposed through getters and setters as well. getDefault builds a fixed sample
 * record. An index above zero gives type 1 with a completed status and leaves the contact and time
 * fields empty. Zero or a negative index gives type 0 with a pending status plus a contact name,
 * phone and time.
 */
package com.galnodor.staff.bean.document;

public class BaoshiModel {
    /**
     * The fields are public as well as having setters, so writes can bypass the setters entirely.
     */
    public String name = "";
    public String room = "";
    public int type = 0;
    public String status = "";
    public String description = "";
    public String otherphone = "";
    public String othername = "";
    public String othertime = "";

    /**
     * For example, getDefault(0) and getDefault(-3) both give type 0 with all seven strings
     * filled, while getDefault(2) gives type 1, so otherphone, othername and othertime keep their
     * empty-string defaults.
     */
    public static BaoshiModel getDefault(int index) {
        int type = index > 0 ? 1 : 0;
        BaoshiModel model = new BaoshiModel();
        model.setName("张先生");
        model.setRoom("1栋3单元1005室");
        model.setDescription("\"门口的电灯泡不亮了，晚上看不见路！\"");
        model.setType(type);
        if (model.getType() == 0) {
            model.setStatus("待处理    剩余12小时37分");
            model.setOthername("春兰");
            model.setOtherphone("13210987654");
            model.setOthertime("13:00-14:00");
        } else if (model.getType() == 1) {
            model.setStatus("已完成");
        }
        return model;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getOthername() {
        return othername;
    }

    public String getOtherphone() {
        return otherphone;
    }

    public String getOthertime() {
        return othertime;
    }

    public String getRoom() {
        return room;
    }

    public String getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOthername(String othername) {
        this.othername = othername;
    }

    public void setOtherphone(String otherphone) {
        this.otherphone = otherphone;
    }

    public void setOthertime(String othertime) {
        this.othertime = othertime;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
