/*
 * Holds one page of results as Gson reads it: paging counters and two flags beside a list of
 * RecordsItem entries. Gson fills the fields directly through the @SerializedName keys, and the
 * accessors only expose them. Absent numbers read as 0 and absent flags as false, so in the
 * counters an empty page looks the same as a payload that left them out.
 */
package com.galnodor.staff.bean.plan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TodoItem implements Serializable {

    @SerializedName("current")
    private int current;
    /**
     * Boolean fields use is-prefixed getters; a key that is absent or null leaves them false.
     */
    @SerializedName("hitCount")
    private boolean hitCount;
    @SerializedName("pages")
    private int pages;
    @SerializedName("searchCount")
    private boolean searchCount;
    @SerializedName("size")
    private int size;
    @SerializedName("total")
    private int total;
    /**
     * Wildcard element type, so Gson fills this with generic maps, lists, strings, Doubles or
     * Booleans.
     */
    @SerializedName("orders")
    private List<?> orders;
    /**
     * Null rather than empty when the key is missing, so check for null before iterating even when
     * total reads 0.
     */
    @SerializedName("records")
    private List<RecordsItem> records;

    public int getCurrent() {
        return current;
    }

    public List<?> getOrders() {
        return orders;
    }

    public int getPages() {
        return pages;
    }

    public List<RecordsItem> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setOrders(List<?> orders) {
        this.orders = orders;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsItem> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One record of the page. It mixes a boxed Long with primitive longs and an int, and this
     * changes how a missing value shows up.
     */
    public static class RecordsItem {
        @SerializedName("nodeName")
        private String nodeName;
        @SerializedName("type")
        private String type;
        @SerializedName("status")
        private String status;
        @SerializedName("planName")
        private String planName;
        @SerializedName("planTime")
        private String planTime;
        /**
         * Boxed Long, so a missing or null cycleNodeId stays null, and unboxing it into a long,
         * for example by passing it to setNodeId, throws a NullPointerException.
         */
        @SerializedName("cycleNodeId")
        private Long cycleNodeId;
        /**
         * Primitive longs: absent keys leave 0. A fractional number or one outside the long range
         * makes Gson fail while parsing.
         */
        @SerializedName("nodeId")
        private long nodeId;
        @SerializedName("id")
        private long id;
        /**
         * An int rather than a boolean, read through a plain int getter, and 0 when the key is
         * absent.
         */
        @SerializedName("isRead")
        private int isRead;

        public String getNodeName() {
            return nodeName;
        }

        public String getType() {
            return type;
        }

        public long getNodeId() {
            return nodeId;
        }

        public long getId() {
            return id;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getStatus() {
            return status;
        }

        public Long getCycleNodeId() {
            return cycleNodeId;
        }

        public String getPlanName() {
            return planName;
        }

        public String getPlanTime() {
            return planTime;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public void setNodeId(long nodeId) {
            this.nodeId = nodeId;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setCycleNodeId(Long cycleNodeId) {
            this.cycleNodeId = cycleNodeId;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public void setPlanTime(String planTime) {
            this.planTime = planTime;
        }
    }
}
