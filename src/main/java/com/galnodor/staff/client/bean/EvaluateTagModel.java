/*
 * Holds one rating level's star text and its tag group, in which each tag carries a selection flag
 * and a clickability flag that callers change through setters.
 */
package com.galnodor.staff.client.bean;

import java.util.List;

public class EvaluateTagModel {
    private String id;
    private String starText;
    private String tagTypeName;
    private List<TaglibraryBean> taglibrary;

    public String getStarText() {
        return starText == null ? "" : starText;
    }

    /**
     * Returns the stored list, or null when it is absent; unlike the other list getters, it does
     * not substitute an empty list.
     */
    public List<TaglibraryBean> getTaglibrary() {
        return taglibrary;
    }

    public static class TaglibraryBean {
        private String id;
        private String tagName;
        /**
         * Each tag starts unselected and clickable. enableClick has a setter but no getter here.
         */
        private boolean choosed = false;
        private boolean enableClick = true;


        public String getTagName() {
            return tagName;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }

        public void setEnableClick(boolean enableClick) {
            this.enableClick = enableClick;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}
