/*
 * Holds the dictionary entries returned for one category: the category key and a list of
 * CodeEntity items. Unlike most models here, its getters return fields as stored, without
 * replacing null. So category, code and every CodeEntity field may be null, and callers should
 * check before iterating or comparing.
 */
package com.calnonia.firecontrol.api;

import java.util.List;

public class DictByTypeResponse {
    private String category;
    /**
     * Stays null if never set; it is not replaced by an empty list.
     */
    private List<CodeEntity> code;

    public String getCategory() {
        return category;
    }

    public List<CodeEntity> getCode() {
        return code;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCode(List<CodeEntity> code) {
        this.code = code;
    }

    /**
     * One dictionary entry. Sequence is a String, so ordering entries by it compares text: "10"
     * sorts before "9" unless it is parsed first.
     */
    public static class CodeEntity {

        private String category;
        private String detailDesc;
        private String name;

        private String sequence;

        private String value;

        public String getCategory() {
            return category;
        }

        public String getDetailDesc() {
            return detailDesc;
        }

        public String getName() {
            return name;
        }

        public String getSequence() {
            return sequence;
        }

        public String getValue() {
            return value;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setDetailDesc(String detailDesc) {
            this.detailDesc = detailDesc;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
