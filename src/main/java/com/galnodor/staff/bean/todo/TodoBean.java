/*
 * Carries one to-do tile: a title, an icon id and a unit fixed by the constructor, plus a count
 * that is set later through setNum.
 */
package com.galnodor.staff.bean.todo;

public class TodoBean {

    private int iconId;
    private String title;
    private int num;
    private String unit;



    /**
     * num is not a constructor argument, so it stays 0 until setNum runs. title and unit are
     * stored as passed, even null, but their getters return "" for null.
     */
    public TodoBean(String title, int iconId, String unit) {
        this.title = title;
        this.iconId = iconId;
        this.unit = unit;
    }

    public int getIconId() {
        return iconId;
    }

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Unlike the constructor, these setters replace null with "" before storing.
     */
    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
    }
}
