package com.galnodor.staff.bean.dic;

/** One entry of a system dictionary list (dict/data/list). */
public class DictionaryDataEntity {
    private String dictLabel;

    public String getDictLabel() {
        return dictLabel;
    }
}
