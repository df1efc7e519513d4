/*
 * Keeps ShortCut items in two lists, setting and unSetting; the setters store the lists passed in
 * and the getters return them. Being Serializable, it serializes only when its ShortCut elements
 * do.
 */
package com.galnodor.staff.bean.payment;

import com.galnodor.staff.bean.todo.ShortCut;

import java.io.Serializable;
import java.util.List;

public class ShortCutEntity implements Serializable{
    private List<ShortCut> setting;
    private List<ShortCut> unSetting;

    public List<ShortCut> getSetting() {
        return setting;
    }

    public void setSetting(List<ShortCut> setting) {
        this.setting = setting;
    }

    public List<ShortCut> getUnSetting() {
        return unSetting;
    }

    public void setUnSetting(List<ShortCut> unSetting) {
        this.unSetting = unSetting;
    }
}
