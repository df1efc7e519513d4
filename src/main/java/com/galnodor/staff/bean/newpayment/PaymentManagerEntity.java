/*
 * Builds a nested tree of records whose fields are all strings. The outer object holds one
 * CallIndicatorEntity, which holds an AgingCallSumEntity and a list of its own DataEntity rows.
 * The AgingCallSumEntity holds a list of a separate DataEntity type. Every field is filled through
 * setters, and nothing is computed or checked, so amounts and rates stay as text. String getters
 * on the rows return an empty string for null, and CallIndicatorEntity.getData returns an empty
 * list for null. getCallIndicator, getAgingCallSum and AgingCallSumEntity.getData return their
 * field as stored, so they can return null.
 */
package com.galnodor.staff.bean.newpayment;

import java.util.ArrayList;
import java.util.List;

public class PaymentManagerEntity {

    /**
     * Root of the tree. It stays null until setCallIndicator is called, and getCallIndicator
     * returns it unchanged, so callers must check it before reading deeper.
     */
    private CallIndicatorEntity callIndicator;

    public CallIndicatorEntity getCallIndicator() {
        return callIndicator;
    }

    public void setCallIndicator(CallIndicatorEntity callIndicator) {
        this.callIndicator = callIndicator;
    }

    public static class CallIndicatorEntity {

        private AgingCallSumEntity agingCallSum;
        /**
         * Inside this class, DataEntity resolves to the row type declared further down in
         * CallIndicatorEntity, not to the class of the same name inside AgingCallSumEntity.
         */
        private List<DataEntity> data;


        public AgingCallSumEntity getAgingCallSum() {
            return agingCallSum;
        }

        /**
         * A null list gives back a new empty ArrayList that is not stored. After
         * getData().add(row) on a null field, getData().size() is still 0, so call setData to keep
         * rows.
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

        public static class AgingCallSumEntity {
            /**
             * Here DataEntity means AgingCallSumEntity.DataEntity, the member declared inside this
             * class, which hides the CallIndicatorEntity row type of the same name.
             */
            private List<DataEntity> data;

            public List<DataEntity> getData() {
                // Unlike CallIndicatorEntity.getData, this returns the field as is, so it is null
                // until setData is called.
                return data;
            }

            public void setData(List<DataEntity> data) {
                this.data = data;
            }

            /**
             * Row with areaId, aging, arrears and butler fields, all kept as strings. Each getter
             * maps null to an empty string, so getArrearsAmount() on a new row returns "" rather
             * than null.
             */
            public static class DataEntity {

                private String areaId;
                private String arrearsAmountConver;
                private String agingType;
                private String arrearsNumSum;
                private String arrearsAmount;
                private String agingTypeId;
                private String butlerPhone;
                private String butlerAccount;
                private String butlerName;

                public String getAgingType() {
                    return agingType == null ? "" : agingType;
                }

                public String getAgingTypeId() {
                    return agingTypeId == null ? "" : agingTypeId;
                }

                public String getAreaId() {
                    return areaId == null ? "" : areaId;
                }

                /**
                 * The amount stays text and parsing is left to the caller. An unset value comes
                 * back as "", which Double.parseDouble rejects with a NumberFormatException.
                 */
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
         * Row type held in CallIndicatorEntity.data, with areaId, butler fields and the cur and
         * sum rate fields. Its fields differ from AgingCallSumEntity.DataEntity, so the two row
         * types cannot be swapped.
         */
        public static class DataEntity {

            private String areaId;
            /**
             * Rates are kept as strings with no format or range enforced. The setters store
             * whatever text they are given, null included.
             */
            private String curPlnCollRate;
            private String curRealCollRate;
            private String sumPlnCollRate;
            private String butlerPhone;
            private String sumProgressRate;
            private String butlerAccount;
            private String butlerName;
            private String curProgressRate;
            private String sumRealCollRate;


            /**
             * Like every getter in this row, this maps a null field to an empty string, so callers
             * can compare or concatenate the result without a null check.
             */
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
