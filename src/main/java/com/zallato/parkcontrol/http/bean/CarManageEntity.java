/*
 * A Gson-mapped reply giving a park's id and name and its fixed plates under data, with code and
 * msg beside them.
 */
package com.zallato.parkcontrol.http.bean;

import java.util.List;

/**
 * 固定车辆详情
 */
public class CarManageEntity {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String parkId;
        private String parkName;
        /**
         * Null, not an empty list, when the key is missing.
         */
        private List<String> plates;

        public String getParkId() {
            return parkId;
        }

        public String getParkName() {
            return parkName;
        }

        public List<String> getPlates() {
            return plates;
        }
    }
}
