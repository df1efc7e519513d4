/*
 * A Gson-mapped single parking record: plate, car type, entry and exit times, stay, cost and the
 * two image fields, all kept as received strings.
 */
package com.zallato.parkcontrol.http.bean;

/**
 * 停车记录详情
 */
public class ParkingDetailEntity {

    /**
     * Null when the reply has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String plate;
        private String carType;
        private String enterTime;
        /**
         * Null for a record whose reply leaves it out.
         */
        private String leaveTime;
        private String stopTime;
        private String parkCost;
        private String enterImg;
        /**
         * Null when no exit image value is returned.
         */
        private String leaveImg;

        public String getPlate() {
            return plate;
        }

        public String getCarType() {
            return carType;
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

        public String getEnterImg() {
            return enterImg;
        }

        public String getLeaveImg() {
            return leaveImg;
        }
    }
}
