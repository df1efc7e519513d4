/*
 * Holds one page of a location list from a service response: a total count, the current page, the
 * page size, and the page's items as nested Location records. Every field is reached through plain
 * getter and setter pairs that store and return values unchanged, so nothing here fills in
 * defaults or checks ranges. The nested Location type carries a record's identifiers, names,
 * parent and root links and audit fields as strings, plus one validity flag. Both classes are
 * Serializable, so instances can be passed whole wherever Java serialization is used.
 */
package com.calnonia.firecontrol.api;

import java.io.Serializable;
import java.util.List;

public class CommunityListResponse implements Serializable {

    /**
     * Primitive int, so an unset count reads as 0, whereas the paging fields below are Integer and
     * stay null when absent.
     */
    private int count;
    /**
     * Nullable, so unboxing an unset value into an int throws NullPointerException.
     */
    private Integer current_page;
    /**
     * Returned as stored, so getList gives null rather than an empty list when no list was set;
     * callers must check before iterating.
     */
    private List<Location> list;
    private Integer per_page;

    public int getCount() {
        return count;
    }

    public Integer getCurrent_page() {
        return current_page;
    }

    public List<Location> getList() {
        return list;
    }

    public Integer getPer_page() {
        return per_page;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrent_page(Integer current_page) {
        this.current_page = current_page;
    }

    public void setList(List<Location> list) {
        this.list = list;
    }

    public void setPer_page(Integer per_page) {
        this.per_page = per_page;
    }

    /**
     * One location entry. Every field is a String except valid, and getters return the stored
     * value with no substitution, so any absent field reads as null.
     */
    public static class Location implements Serializable {

        private String attribute;
        private String biz_id;
        private String corp_id;
        private String create_by;
        private String create_time;
        private String data_source;
        private String external_id;
        /**
         * The parent chain is kept as a single string; nothing here splits or parses it.
         */
        private String full_parent_ids;
        private String full_space_name;
        /**
         * Despite the suffix this is a single String, not a collection.
         */
        private String full_space_name_list;
        private String id;
        private String level;
        private String name;
        private String organization_id;
        private String parent_id;
        private String parent_name;
        /**
         * Together with root_name, this names the top of the chain the entry belongs to, separate
         * from its direct parent_id and parent_name.
         */
        private String root_id;
        private String root_name;
        /**
         * Mixed-case, unlike the underscore style of its neighbours, so its accessors are
         * getSubType and setSubType.
         */
        private String subType;
        private String type;
        private String update_by;
        private String update_time;
        /**
         * Primitive boolean, so an entry whose validity was never set reads as false.
         */
        private boolean valid;

        public String getAttribute() {
            return attribute;
        }

        public String getBiz_id() {
            return biz_id;
        }

        public String getCorp_id() {
            return corp_id;
        }

        public String getCreate_by() {
            return create_by;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getData_source() {
            return data_source;
        }

        public String getExternal_id() {
            return external_id;
        }

        public String getFull_parent_ids() {
            return full_parent_ids;
        }

        public String getFull_space_name() {
            return full_space_name;
        }

        public String getFull_space_name_list() {
            return full_space_name_list;
        }

        public String getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getOrganization_id() {
            return organization_id;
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

        public String getSubType() {
            return subType;
        }

        public String getType() {
            return type;
        }

        public String getUpdate_by() {
            return update_by;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public boolean isValid() {
            return valid;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public void setBiz_id(String biz_id) {
            this.biz_id = biz_id;
        }

        public void setCorp_id(String corp_id) {
            this.corp_id = corp_id;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setData_source(String data_source) {
            this.data_source = data_source;
        }

        public void setExternal_id(String external_id) {
            this.external_id = external_id;
        }

        public void setFull_parent_ids(String full_parent_ids) {
            this.full_parent_ids = full_parent_ids;
        }

        public void setFull_space_name(String full_space_name) {
            this.full_space_name = full_space_name;
        }

        public void setFull_space_name_list(String full_space_name_list) {
            this.full_space_name_list = full_space_name_list;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrganization_id(String organization_id) {
            this.organization_id = organization_id;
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

        public void setSubType(String subType) {
            this.subType = subType;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdate_by(String update_by) {
            this.update_by = update_by;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }
    }
}
