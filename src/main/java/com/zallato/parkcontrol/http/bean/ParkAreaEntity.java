/*
 * A Gson-mapped list of parks, each with an enclosure id and a park name.
 */
package com.zallato.parkcontrol.http.bean;

import java.util.List;

/**
 * 车场（园区）列表
 */
public class ParkAreaEntity {

    /**
     * Null when the reply carries no data array.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String enclosureId;
        private String parkName;

        public String getEnclosureId() {
            return enclosureId;
        }

        public String getParkName() {
            return parkName;
        }
    }
}
