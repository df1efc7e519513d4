/*
 * Carries an order submission in two halves. requestData holds the values an order request needs:
 * product, spec, quantity, money, owner, address and rate settings. viewData holds what a
 * confirmation screen shows: product name, address text, the chosen rate and spec, duration and
 * unit options. No setters are declared, so fields keep their defaults unless assigned by
 * reflection. String and list getters turn null into "" or an empty list, but getters that return
 * nested beans pass null through, so check getRequestData, getViewData, getAddress,
 * getRatesCurrentObj and getSpecsCurrentObj before use.
 */
package com.galnodor.staff.client.bean;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderModel  {

    private RequestDataBean requestData;
    private ViewDataBean viewData;

    public RequestDataBean getRequestData() {
        return requestData;
    }

    public ViewDataBean getViewData() {
        return viewData;
    }

    public static class RequestDataBean {

        private String prodId;
        private String prodSpecsId;
        /**
         * prodNum is a double, so a quantity such as 1.5 fits; it reads 0.0 when absent.
         */
        private double prodNum;
        private String firstServiceTime;
        private String orderActualMoney;
        private String ownerId;
        private String projectId;
        private String ownerAddrId;
        private String userMobile;
        private String rateUnit;
        private int rate;
        private int rateUnitCount;
        private List<String> firstRateServerTime;

        /**
         * A null list returns a new empty ArrayList on each call; changes to that list are not
         * stored back.
         */
        public List<String> getFirstRateServerTime() {
            return firstRateServerTime == null ? new ArrayList<>() : firstRateServerTime;
        }

        /**
         * Money is kept as a string and returned unparsed, or as "" when absent.
         */
        public String getOrderActualMoney() {
            return orderActualMoney == null ? "" : orderActualMoney;
        }

        public double getProdNum() {
            return prodNum;
        }
    }

    public static class ViewDataBean {

        private String productName;
        private AddressBean address;
        private RatesCurrentObjBean ratesCurrentObj;
        private SpecsCurrentObjBean specsCurrentObj;
        private String serveDuration;
        private List<ProductUnitBean> productUnit;

        public AddressBean getAddress() {
            return address;
        }

        public String getProductName() {
            return productName == null ? "" : productName;
        }

        public List<ProductUnitBean> getProductUnit() {
            return productUnit == null ? new ArrayList<>() : productUnit;
        }

        public RatesCurrentObjBean getRatesCurrentObj() {
            return ratesCurrentObj;
        }

        public String getServeDuration() {
            return serveDuration == null ? "" : serveDuration;
        }

        public SpecsCurrentObjBean getSpecsCurrentObj() {
            return specsCurrentObj;
        }

        public static class AddressBean {

            private String addrId;
            private String projectId;
            private String location;
            private String addressInfo;
            private String userInfo;

            public String getAddressInfo() {
                return addressInfo == null ? "" : addressInfo;
            }

            public String getUserInfo() {
                return userInfo == null ? "" : userInfo;
            }
        }

        /**
         * Holds the chosen rate option. Its dataValue and the DataValueBean inside it have no
         * accessors, and getRemarks can return null, unlike most string getters in this file.
         */
        public static class RatesCurrentObjBean {

            private int id;
            private String dataType;
            private String dataCode;
            private DataValueBean dataValue;
            private String del_flag;
            private String remarks;

            public String getRemarks() {
                return remarks;
            }

            public static class DataValueBean {

                /**
                 * rate and rateUnitCount are strings here, while RequestDataBean stores rate and
                 * rateUnitCount as ints.
                 */
                private String rate;
                private String rateUnit;
                private String manyFlag;
                private String rateUnitCount;
            }
        }

        /**
         * Describes the selected spec. fixedTimeState and serviceValue are ints that read 0 when
         * absent, and the price and unit strings are normalised to "".
         */
        public static class SpecsCurrentObjBean {

            private String id;
            private String productId;
            private String specsName;
            private String unit;
            private int serviceValue;
            private String orgPrice;
            private String salePrice;
            private int delFlag;
            private String hasAdmin;
            private String dictType;
            private String remarks;
            private String unitName;
            private String unitValue;
            private String serviceTimeNum;
            private String createBy;
            private String createDate;
            private String updateBy;
            private String updateDate;
            private int fixedTimeState;
            private SqlMapBean sqlMap;
            private String isCount;
            private int current;
            private int size;

            public int getFixedTimeState() {
                return fixedTimeState;
            }


            public String getSalePrice() {
                return salePrice == null ? "" : salePrice;
            }

            public int getServiceValue() {
                return serviceValue;
            }

            public String getSpecsName() {
                return specsName == null ? "" : specsName;
            }

            public String getUnit() {
                return unit == null ? "" : unit;
            }

            public String getUnitName() {
                return unitName == null ? "" : unitName;
            }

            public static class SqlMapBean {
            }
        }

        /**
         * One selectable unit. getText and getUnitName return the stored value as is, which can be
         * null.
         */
        public static class ProductUnitBean {

            private String text;
            private int unitCOde;
            private String unitName;

            public String getText() {
                return text;
            }

            public String getUnitName() {
                return unitName;
            }
        }
    }
}
