/*
 * A Gson-mapped page of parking records. data holds the total page count and a datas list. Each
 * record holds its ids, status, plate, park, channel, auth type, times and cost. Every value is a
 * string, and keys absent from the reply stay null.
 */
package com.zallato.parkcontrol.http.bean;

import java.util.List;

/**
 * 停车记录分页列表
 */
public class ParkingRecordDataEntity {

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

        /**
         * A string, so parse it before comparing it with the current page.
         */
        private String totalPage;
        /**
         * Null when the key is missing, so guard before reading entries.
         */
        private List<DatasBean> datas;

        public String getTotalPage() {
            return totalPage;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {

            private String id;
            private String status;
            private String plate;
            private String parkName;
            private String parkId;
            /**
             * Kept as raw text from the reply.
             */
            private String channelId;
            private String authType;
            private String enterTime;
            private String leaveTime;
            private String stopTime;
            /**
             * Text, so parse it before summing costs.
             */
            private String parkCost;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getPlate() {
                return plate;
            }

            public String getParkName() {
                return parkName;
            }

            public String getParkId() {
                return parkId;
            }

            public String getChannelId() {
                return channelId;
            }

            public String getAuthType() {
                return authType;
            }

            public String getEnterTime() {
                return enterTime;
            }

            public String getLeaveTime() {
                return leaveTime;
            }

            public String getStopTime() {
                return stopTime;
            }

            public String getParkCost() {
                return parkCost;
            }
        }
    }
}
