/*
 * A Gson-mapped page of fixed-car entries. data carries the total page count and a datas list.
 * Each entry holds its space, status, plates, area names and users, the last two as lists of small
 * objects. Keys the reply lacks stay null.
 */
package com.zallato.parkcontrol.http.bean;

import java.util.List;

/**
 * 固定车辆管理分页列表
 */
public class CarManageListEntity {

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
         * A string, so it must be parsed before any comparison with a page index.
         */
        private String totalPage;
        private List<DatasBean> datas;

        public String getTotalPage() {
            return totalPage;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {

            private String id;
            private String spaceNo;
            private String status;
            private String approveTime;
            /**
             * Gson matches keys by exact field name, so this spelling must stay as it is or the
             * value stays null.
             */
            private String parkUseing;
            private List<String> plates;
            /**
             * Each element is an object carrying only a name; a reply may list several areas.
             */
            private List<AreaNameBean> areaName;
            /**
             * Each user object carries a type, a username and a phone number. Null when the key is
             * missing.
             */
            private List<UserBean> user;

            public String getId() {
                return id;
            }

            public String getSpaceNo() {
                return spaceNo;
            }

            public String getStatus() {
                return status;
            }

            public String getApproveTime() {
                return approveTime;
            }

            public String getParkUseing() {
                return parkUseing;
            }

            public List<String> getPlates() {
                return plates;
            }

            public List<AreaNameBean> getAreaName() {
                return areaName;
            }

            public List<UserBean> getUser() {
                return user;
            }

            public static class AreaNameBean {

                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class UserBean {

                private String type;
                private String username;
                private String phoneNumber;

                public String getType() {
                    return type;
                }

                public String getUsername() {
                    return username;
                }

                public String getPhoneNumber() {
                    return phoneNumber;
                }
            }
        }
    }
}
