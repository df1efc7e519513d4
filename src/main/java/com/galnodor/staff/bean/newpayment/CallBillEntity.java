/*
 * Holds a bill response as nested plain data: a top-level record with area, butler and weihe
 * fields carries a list of ObjectsEntity, and each of those carries subject classes with their
 * subjects, prepay rows and an advance-payment list whose entries carry payment months. Values go
 * in through setters and come out through getters, and there is no logic beyond that. Most getters
 * turn null into "" or an empty list, so callers can show or loop over the data without null
 * checks. A few getters return the raw field, and the boolean and int fields start at false and 0.
 */
package com.galnodor.staff.bean.newpayment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The top-level type does not implement Serializable, while several nested types do. Java
 * serialization of a whole CallBillEntity would therefore fail, but a SubjectClassesEntity or an
 * AdvancePaymentEntity can be serialized on its own.
 */
public class CallBillEntity {

    private String areaId;
    private String areaIdName;
    private String butlerAccount;
    private String butlerName;
    private String butlerPhone;
    private String weiheId;
    private String weiheName;
    private String zjRelation;
    /**
     * Stays null until setObjects is called. getObjects hides that from callers.
     */
    private List<ObjectsEntity> objects;

    public String getAreaId() {
        return areaId == null ? "" : areaId;
    }

    public String getAreaIdName() {
        return areaIdName == null ? "" : areaIdName;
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

    public List<ObjectsEntity> getObjects() {
        // When objects is null, each call builds a new empty list and does not store it. Items
        // added to the returned list are lost, so use setObjects to attach a list you want to
        // keep.
        return objects == null ? new ArrayList<>() : objects;
    }

    public String getWeiheId() {
        return weiheId == null ? "" : weiheId;
    }

    public String getWeiheName() {
        return weiheName == null ? "" : weiheName;
    }

    public String getZjRelation() {
        // Unlike the other getters here, this one returns the field unchanged, so the result can
        // be null.
        return zjRelation;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaIdName(String areaIdName) {
        this.areaIdName = areaIdName;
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

    public void setObjects(List<ObjectsEntity> objects) {
        this.objects = objects;
    }

    public void setWeiheId(String weiheId) {
        this.weiheId = weiheId;
    }

    public void setWeiheName(String weiheName) {
        this.weiheName = weiheName;
    }

    public void setZjRelation(String zjRelation) {
        this.zjRelation = zjRelation;
    }

    /**
     * One billed object with its amounts, customer details, two UI toggle flags and three child
     * lists. The class is not Serializable, although two of its child types are.
     */
    public static class ObjectsEntity {

        private String actMoney;
        private String actType;
        private String custId;
        private String custName;
        private String custPhones;
        private String objectId;
        private String objectName;
        private String objectType;
        private String flag;
        private String isPrepay;
        /**
         * The amount fields are kept as strings. A caller that parses them must expect "" when a
         * field is unset, because the getters map null to "".
         */
        private String subjectClassAmount;
        private String subjectClassTotalAmount;
        /**
         * Both toggle flags default to false. The accessors follow the boolean bean pattern:
         * isOpen/setOpen and isAdvanceOpen/setAdvanceOpen.
         */
        private boolean isOpen;
        private boolean isAdvanceOpen;
        private List<SubjectClassesEntity> subjectClasses;
        private List<PrepaysEntity> prepays;
        private List<AdvancePaymentEntity> advanceList;

        public String getActMoney() {
            return actMoney == null ? "" : actMoney;
        }

        public String getActType() {
            return actType == null ? "" : actType;
        }

        public List<AdvancePaymentEntity> getAdvanceList() {
            // Returns the raw field, so the result is null until setAdvanceList is called. Check
            // for null before iterating, unlike with getPrepays or getSubjectClasses.
            return advanceList;
        }

        public String getCustId() {
            return custId == null ? "" : custId;
        }

        public String getCustName() {
            return custName == null ? "" : custName;
        }

        public String getCustPhones() {
            return custPhones == null ? "" : custPhones;
        }

        public String getFlag() {
            return flag == null ? "" : flag;
        }

        public String getIsPrepay() {
            return isPrepay == null ? "" : isPrepay;
        }

        public String getObjectId() {
            return objectId == null ? "" : objectId;
        }

        public String getObjectName() {
            return objectName == null ? "" : objectName;
        }

        public String getObjectType() {
            return objectType == null ? "" : objectType;
        }

        public List<PrepaysEntity> getPrepays() {
            // On null, a fresh unstored list is returned each time, so additions to it do not
            // persist.
            return prepays == null ? new ArrayList<>() : prepays;
        }

        public String getSubjectClassAmount() {
            return subjectClassAmount == null ? "" : subjectClassAmount;
        }

        public String getSubjectClassTotalAmount() {
            return subjectClassTotalAmount == null ? "" : subjectClassTotalAmount;
        }

        public List<SubjectClassesEntity> getSubjectClasses() {
            // Same null handling as getPrepays: the empty list is new on every call and is not
            // kept.
            return subjectClasses == null ? new ArrayList<>() : subjectClasses;
        }

        public boolean isAdvanceOpen() {
            return isAdvanceOpen;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setActMoney(String actMoney) {
            this.actMoney = actMoney;
        }

        public void setActType(String actType) {
            this.actType = actType;
        }

        public void setAdvanceList(List<AdvancePaymentEntity> advanceList) {
            this.advanceList = advanceList;
        }

        public void setAdvanceOpen(boolean advanceOpen) {
            isAdvanceOpen = advanceOpen;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public void setCustPhones(String custPhones) {
            this.custPhones = custPhones;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setIsPrepay(String isPrepay) {
            this.isPrepay = isPrepay;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public void setObjectType(String objectType) {
            this.objectType = objectType;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setPrepays(List<PrepaysEntity> prepays) {
            this.prepays = prepays;
        }

        public void setSubjectClassAmount(String subjectClassAmount) {
            this.subjectClassAmount = subjectClassAmount;
        }

        public void setSubjectClassTotalAmount(String subjectClassTotalAmount) {
            this.subjectClassTotalAmount = subjectClassTotalAmount;
        }

        public void setSubjectClasses(List<SubjectClassesEntity> subjectClasses) {
            this.subjectClasses = subjectClasses;
        }

        /**
         * A pair of subject name and fee amount for one prepay row. Both getters return "" when
         * the value is unset.
         */
        public static class PrepaysEntity {

            private String feeAmount;
            private String subjectName;

            public String getFeeAmount() {
                return feeAmount == null ? "" : feeAmount;
            }

            public String getSubjectName() {
                return subjectName == null ? "" : subjectName;
            }

            public void setFeeAmount(String feeAmount) {
                this.feeAmount = feeAmount;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }
        }

        /**
         * Serializable, so it can travel as a serialized extra. Its monthList is serialized along
         * with it, which works when the list instance is itself serializable, as ArrayList is.
         */
        public static class AdvancePaymentEntity implements Serializable {

            private String inputAmount;
            private String objectId;
            private String actType;
            private String actPrice;
            private List<PaymentMonthEntity> monthList;
            /**
             * Selection state held with the data. It defaults to false and is changed only through
             * setChecked.
             */
            private boolean isChecked;
            /**
             * A plain int stored with the entity, default 0. Nothing in this type computes or
             * bounds it.
             */
            private int scrollWidth;

            public String getActPrice() {
                return actPrice == null ? "" : actPrice;
            }

            public String getActType() {
                return actType == null ? "" : actType;
            }

            public String getInputAmount() {
                return inputAmount == null ? "" : inputAmount;
            }

            public List<PaymentMonthEntity> getMonthList() {
                // Returns a new empty list each call when monthList is null. Keep a list by
                // passing it to setMonthList.
                return monthList == null ? new ArrayList<>() : monthList;
            }

            public String getObjectId() {
                return objectId == null ? "" : objectId;
            }

            public int getScrollWidth() {
                return scrollWidth;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setActPrice(String actPrice) {
                this.actPrice = actPrice;
            }

            public void setActType(String actType) {
                this.actType = actType;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public void setInputAmount(String inputAmount) {
                this.inputAmount = inputAmount;
            }

            public void setMonthList(List<PaymentMonthEntity> monthList) {
                this.monthList = monthList;
            }

            public void setObjectId(String objectId) {
                this.objectId = objectId;
            }

            public void setScrollWidth(int scrollWidth) {
                this.scrollWidth = scrollWidth;
            }

            /**
             * One month entry inside an advance payment. The only constructor needs both the month
             * and the multiple, so there is no no-argument constructor. isChecked starts false.
             */
            public static class PaymentMonthEntity implements Serializable {

                private String month;
                /**
                 * Stored exactly as given, with no range check, by the constructor or setMultiple.
                 */
                private int multiple;
                private boolean isChecked;

                public PaymentMonthEntity(String month, int multiple) {
                    this.month = month;
                    this.multiple = multiple;
                }

                public String getMonth() {
                    return month == null ? "" : month;
                }

                public int getMultiple() {
                    return multiple;
                }

                public boolean isChecked() {
                    return isChecked;
                }

                public void setChecked(boolean checked) {
                    isChecked = checked;
                }

                public void setMonth(String month) {
                    this.month = month;
                }

                public void setMultiple(int multiple) {
                    this.multiple = multiple;
                }
            }
        }

        /**
         * A subject class with its amount, id, name and subject list. It is Serializable together
         * with SubjectsEntity, so a whole class with its subjects can be serialized.
         */
        public static class SubjectClassesEntity implements Serializable {

            private String subjectClassAmount;
            private String subjectClassId;
            private String subjectClassName;
            private List<SubjectsEntity> subjects;

            public String getSubjectClassAmount() {
                return subjectClassAmount == null ? "" : subjectClassAmount;
            }

            public String getSubjectClassId() {
                return subjectClassId == null ? "" : subjectClassId;
            }

            public String getSubjectClassName() {
                return subjectClassName == null ? "" : subjectClassName;
            }

            public List<SubjectsEntity> getSubjects() {
                // Hands back a new, unstored empty list when subjects is null.
                return subjects == null ? new ArrayList<>() : subjects;
            }

            public void setSubjectClassAmount(String subjectClassAmount) {
                this.subjectClassAmount = subjectClassAmount;
            }

            public void setSubjectClassId(String subjectClassId) {
                this.subjectClassId = subjectClassId;
            }

            public void setSubjectClassName(String subjectClassName) {
                this.subjectClassName = subjectClassName;
            }

            public void setSubjects(List<SubjectsEntity> subjects) {
                this.subjects = subjects;
            }

            /**
             * One subject within a class, carrying its merged pay month, its summed amount and a
             * selection flag that defaults to false.
             */
            public static class SubjectsEntity implements Serializable {

                private String payMonthMerge;
                private String subjectId;
                private String subjectName;
                private String payAmountSum;
                private boolean isChecked;

                public String getPayAmountSum() {
                    // Returns "0" rather than "" when unset, so a numeric parse of the result
                    // gives zero instead of failing. For example,
                    // Double.parseDouble(getPayAmountSum()) on an unset field yields 0.0.
                    return payAmountSum == null ? "0" : payAmountSum;
                }

                public String getPayMonthMerge() {
                    return payMonthMerge == null ? "" : payMonthMerge;
                }

                public String getSubjectId() {
                    return subjectId == null ? "" : subjectId;
                }

                public String getSubjectName() {
                    return subjectName == null ? "" : subjectName;
                }

                public boolean isChecked() {
                    return isChecked;
                }

                public void setChecked(boolean checked) {
                    isChecked = checked;
                }

                public void setPayAmountSum(String payAmountSum) {
                    this.payAmountSum = payAmountSum;
                }

                public void setPayMonthMerge(String payMonthMerge) {
                    this.payMonthMerge = payMonthMerge;
                }

                public void setSubjectId(String subjectId) {
                    this.subjectId = subjectId;
                }

                public void setSubjectName(String subjectName) {
                    this.subjectName = subjectName;
                }
            }
        }

    }
}
