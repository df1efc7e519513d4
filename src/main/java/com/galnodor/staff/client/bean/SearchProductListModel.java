/*
 * Describes one page of a product search result: page counters plus a list of product records.
 * Each record carries names, prices, flags and times, mostly as strings. Getters turn null strings
 * and a null list into empty values, so callers can read them without null checks. The record
 * getters expose camelCase names over the snake_case fields.
 */
package com.galnodor.staff.client.bean;

import java.util.ArrayList;
import java.util.List;

public class SearchProductListModel {


    /**
     * current and size have no getters; of the counters, only pages and total are exposed.
     */
    private int current;
    private List<RecordsBean> records;
    private int size;
    private int pages;
    private int total;

    public int getPages() {
        return pages;
    }

    /**
     * A null list yields a fresh ArrayList on every call, so items added to the returned list are
     * not kept while records is null.
     */
    public List<RecordsBean> getRecords() {
        return records == null ? new ArrayList<>() : records;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One product entry. Values that look numeric, such as prices and service time, stay strings,
     * while sort, status, index_show, service_value and deposit_ratio are ints that default to 0.
     */
    public static class RecordsBean {

        private String id;
        private String product_name;
        private String product_class_id;
        private String product_icon_url;
        private String product_describe;
        private String pay_type;
        private String self_flag;
        private String activity_flag;
        private String order_rule_flag;
        private String order_time_flag;
        private String update_rule_advance_time;
        private String update_date;
        private String create_date;
        private String del_flag;
        private int sort;
        private String immediate_on_flag;
        private String service_time_num;
        private String on_time;
        private String off_time;
        private int index_show;
        private int service_value;
        private String spec_id;
        private String unit;
        private String unit_value;
        private String org_price;
        private String sale_price;
        private int status;
        private String product_publicity_url;
        private String product_thumbnail_url;
        private String work_date;
        private int deposit_ratio;
        private String bill_type;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getOrgPrice() {
            return org_price == null ? "" : org_price;
        }

        public String getProductDescribe() {
            return product_describe == null ? "" : product_describe;
        }

        public String getProductName() {
            return product_name == null ? "" : product_name;
        }

        public String getProductPublicityUrl() {
            return product_publicity_url == null ? "" : product_publicity_url;
        }

        public String getSalePrice() {
            return sale_price == null ? "" : sale_price;
        }

        public String getServiceTimeNum() {
            return service_time_num == null ? "" : service_time_num;
        }

        public String getUnit() {
            return unit == null ? "" : unit;
        }
    }
}
