/*
 * Pairs a title with a list of DeviceDictionary rows, so one group of dictionary entries travels
 * under one heading.
 */
package com.aldevia.device_manage.ui.ledger.model;

import java.util.List;

public class DeviceDic {

    private String title;
    private List<DeviceDictionary> dictionaries;

    /**
     * The list is stored as passed, not copied, so later changes the caller makes to it show
     * through getDictionaries.
     */
    public DeviceDic(String title, List<DeviceDictionary> dictionaries) {
        this.title = title;
        this.dictionaries = dictionaries;
    }

    public List<DeviceDictionary> getDictionaries() {
        return dictionaries;
    }

    public String getTitle() {
        return title;
    }

    public void setDictionaries(List<DeviceDictionary> dictionaries) {
        this.dictionaries = dictionaries;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
