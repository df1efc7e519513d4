/*
 * Holds a nested, serializable data tree. The outer object carries one CallIndicatorEntity. That
 * entity carries its own list of rate rows and an AgingCallSumEntity, which holds a second list of
 * rows with a different set of fields. All values are plain strings set through setters. Nearly
 * every getter substitutes a default for null, so readers can call getters without null checks;
 * the one exception is the aging list getter, which passes null through. Nothing is computed or
 * checked here, so the shape must match whatever fills it, field name for field name.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root object. callIndicator starts null and getCallIndicator returns it unchanged, so a caller
 * must check for null before walking down to the lists.
 */
public class PaymentManagerEntity implements Serializable {
    private CallIndicatorEntity callIndicator;

    public CallIndicatorEntity getCallIndicator() {
        return callIndicator;
    }

    public void setCallIndicator(CallIndicatorEntity callIndicator) {
        this.callIndicator = callIndicator;
    }

    /**
     * Groups the aging summary with the rate rows. Inside this class the simple name DataEntity
     * means CallIndicatorEntity.DataEntity, the rate row type declared further down.
     */
    public static class CallIndicatorEntity implements Serializable {
        private AgingCallSumEntity agingCallSum;
        private List<DataEntity> data;

        public AgingCallSumEntity getAgingCallSum() {
            return agingCallSum;
        }

        /**
         * When no list was set, this returns a new empty ArrayList on every call without storing
         * it, so items added to that result are lost; build the list and pass it to setData
         * instead. A list that was set is returned itself, not copied, so changes made to it show
         * in this object.
         */
        public List<DataEntity> getData() {
            return data == null ? new ArrayList<>() : data;
        }

        public void setAgingCallSum(AgingCallSumEntity agingCallSum) {
            this.agingCallSum = agingCallSum;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        /**
         * Wraps the aging rows. Within this class DataEntity resolves to its own nested type,
         * which shadows the rate row type of the enclosing class, so the two lists hold different
         * classes despite the shared name.
         */
        public static class AgingCallSumEntity implements Serializable {
            private List<DataEntity> data;

            /**
             * Unlike the rate list getter, this returns the field as is, so the result is null
             * until setData is called with a list.
             */
            public List<DataEntity> getData() {
                return data;
            }

            public void setData(List<DataEntity> data) {
                this.data = data;
            }

            /**
             * One aging row. Every field is a String, including the amount and count fields, so
             * any arithmetic or sorting on them needs parsing by the caller.
             */
            public static class DataEntity implements Serializable {
                private String agingType;
                private String agingTypeId;
                private String areaId;
                private String arrearsAmount;
                private String arrearsAmountConver;
                private String arrearsNumSum;
                private String butlerAccount;
                private String butlerName;
                private String butlerPhone;

                /**
                 * Each getter of this row returns "" for a field never set or set to null, so an
                 * empty result cannot tell a missing value from an empty one.
                 */
                public String getAgingType() {
                    return agingType == null ? "" : agingType;
                }

                public String getAgingTypeId() {
                    return agingTypeId == null ? "" : agingTypeId;
                }

                public String getAreaId() {
                    return areaId == null ? "" : areaId;
                }

                public String getArrearsAmount() {
                    return arrearsAmount == null ? "" : arrearsAmount;
                }

                public String getArrearsAmountConver() {
                    return arrearsAmountConver == null ? "" : arrearsAmountConver;
                }

                public String getArrearsNumSum() {
                    return arrearsNumSum == null ? "" : arrearsNumSum;
                }

                public String getButlerAccount() {
                    return butlerAccount == null ? "" : butlerAccount;
                }

                public String getButlerName() {
                    return butlerName == null ? "" : butlerName;
                }

                public String getButlerPhone() {
                    return butlerPhone == null ? "" : butlerPhone;
                }

                public void setAgingType(String agingType) {
                    this.agingType = agingType;
                }

                public void setAgingTypeId(String agingTypeId) {
                    this.agingTypeId = agingTypeId;
                }

                public void setAreaId(String areaId) {
                    this.areaId = areaId;
                }

                public void setArrearsAmount(String arrearsAmount) {
                    this.arrearsAmount = arrearsAmount;
                }

                public void setArrearsAmountConver(String arrearsAmountConver) {
                    this.arrearsAmountConver = arrearsAmountConver;
                }

                public void setArrearsNumSum(String arrearsNumSum) {
                    this.arrearsNumSum = arrearsNumSum;
                }

                public void setButlerAccount(String butlerAccount) {
                    this.butlerAccount = butlerAccount;
                }

                public void setButlerName(String butlerName) {
                    this.butlerName = butlerName;
                }

                public void setButlerPhone(String butlerPhone) {
                    this.butlerPhone = butlerPhone;
                }
            }
        }

        /**
         * One rate row. The cur and sum groups are paired fields kept as unparsed strings, and
         * each getter yields "" in place of null.
         */
        public static class DataEntity implements Serializable {
            private String areaId;
            private String butlerAccount;
            private String butlerName;
            private String butlerPhone;
            private String curPlnCollRate;
            private String curProgressRate;
            private String curRealCollRate;
            private String sumPlnCollRate;
            private String sumProgressRate;
            private String sumRealCollRate;

            public String getAreaId() {
                return areaId == null ? "" : areaId;
            }

            public String getButlerAccount() {
                return butlerAccount == null ? "" : butlerAccount;
            }

            public String getButlerName() {
                return butlerName == null ? "" : butlerName;
            }

            public String getButlerPhone() {
                return butlerPhone == null ? "" : butlerPhone;
            }

            public String getCurPlnCollRate() {
                return curPlnCollRate == null ? "" : curPlnCollRate;
            }

            public String getCurProgressRate() {
                return curProgressRate == null ? "" : curProgressRate;
            }

            public String getCurRealCollRate() {
                return curRealCollRate == null ? "" : curRealCollRate;
            }

            public String getSumPlnCollRate() {
                return sumPlnCollRate == null ? "" : sumPlnCollRate;
            }

            public String getSumProgressRate() {
                return sumProgressRate == null ? "" : sumProgressRate;
            }

            public String getSumRealCollRate() {
                return sumRealCollRate == null ? "" : sumRealCollRate;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public void setButlerAccount(String butlerAccount) {
                this.butlerAccount = butlerAccount;
            }

            public void setButlerName(String butlerName) {
                this.butlerName = butlerName;
            }

            public void setButlerPhone(String butlerPhone) {
                this.butlerPhone = butlerPhone;
            }

            public void setCurPlnCollRate(String curPlnCollRate) {
                this.curPlnCollRate = curPlnCollRate;
            }

            public void setCurProgressRate(String curProgressRate) {
                this.curProgressRate = curProgressRate;
            }

            public void setCurRealCollRate(String curRealCollRate) {
                this.curRealCollRate = curRealCollRate;
            }

            public void setSumPlnCollRate(String sumPlnCollRate) {
                this.sumPlnCollRate = sumPlnCollRate;
            }

            public void setSumProgressRate(String sumProgressRate) {
                this.sumProgressRate = sumProgressRate;
            }

            public void setSumRealCollRate(String sumRealCollRate) {
                this.sumRealCollRate = sumRealCollRate;
            }
        }
    }
}
