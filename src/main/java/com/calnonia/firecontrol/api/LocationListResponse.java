/*
 * Serializable result holding a total count, a keyword and a list of ListEntity records, each
 * describing one space node with its root, parent, level and ancestor IDs. Unlike the other beans
 * here, getList and every ListEntity getter return fields raw, so null can come back; only
 * getKeyword maps null to "".
 */
package com.calnonia.firecontrol.api;

import java.io.Serializable;
import java.util.List;

/**
 * 空间列表
 */
public class LocationListResponse implements Serializable {
    /**
     * count is stored apart from list, and nothing here ties it to list.size(), so the two can
     * differ.
     */
    private int count;//总数
    private String keyword;//关键字
    private List<ListEntity> list;

    public int getCount() {
        return count;
    }

    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    /**
     * Returns the stored list object itself, or null if it was never set, so changes made through
     * this reference change this response.
     */
    public List<ListEntity> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public static class ListEntity implements Serializable {
        private String id;
        private String type;
        private String name;
        private String root_id;
        private String parent_id;
        private String corp_id;
        private String root_name;
        private String parent_name;
        private String create_time;
        private String update_time;
        /**
         * level is an int that defaults to 0; nothing here checks it against the length of
         * full_parent_ids.
         */
        private int level;
        private boolean valid;
        /**
         * A selection flag kept on the node, read by isChecked and written by setChecked; both it
         * and valid default to false.
         */
        private boolean isChecked;
        /**
         * The list of ancestor IDs is returned and set by reference, with no copy made.
         */
        private List<String> full_parent_ids;

        /**
         * ListEntity getters do no null handling, so a missing String comes back as null.
         */
        public String getCorp_id() {
            return corp_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<String> getFull_parent_ids() {
            return full_parent_ids;
        }

        public String getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getParent_name() {
            return parent_name;
        }

        public String getRoot_id() {
            return root_id;
        }

        public String getRoot_name() {
            return root_name;
        }

        public String getType() {
            return type;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public boolean isValid() {
            return valid;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setCorp_id(String corp_id) {
            this.corp_id = corp_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setFull_parent_ids(List<String> full_parent_ids) {
            this.full_parent_ids = full_parent_ids;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public void setParent_name(String parent_name) {
            this.parent_name = parent_name;
        }

        public void setRoot_id(String root_id) {
            this.root_id = root_id;
        }

        public void setRoot_name(String root_name) {
            this.root_name = root_name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }
    }
}
