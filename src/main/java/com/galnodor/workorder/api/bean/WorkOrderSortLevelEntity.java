/*
 * Models one ordering divisor together with its list of detail rows, all as serializable mutable
 * beans with plain getters and setters. The outer object names the divisor and its percent and
 * type. Each detail row repeats divisorId, divisorNumber and orderSortType, and nothing here keeps
 * those copies in step with the parent, so whoever fills the list must set them. Every value, even
 * the numeric-looking ones, is stored as text and never parsed.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 工单级别
 */

public class WorkOrderSortLevelEntity implements Serializable {

    private String divisorId;
    private String divisorName;
    private String divisorNumber;
    /**
     * Kept as a String, so any percent arithmetic must parse it first and handle malformed text at
     * that point.
     */
    private String divisorPercent;
    private String orderSortType;
    /**
     * Null until the setter runs. The setter stores the list reference it is given, so later
     * changes the caller makes to that list show through the getter.
     */
    private List<OrderSortDivisorDetailOutVo> listOrderSortDivisorDetailOutVo;

    public String getDivisorId() {
        return divisorId;
    }

    public void setDivisorId(String divisorId) {
        this.divisorId = divisorId;
    }

    public String getDivisorName() {
        return divisorName;
    }

    public void setDivisorName(String divisorName) {
        this.divisorName = divisorName;
    }

    public String getDivisorNumber() {
        return divisorNumber;
    }

    public void setDivisorNumber(String divisorNumber) {
        this.divisorNumber = divisorNumber;
    }

    public String getDivisorPercent() {
        return divisorPercent;
    }

    public void setDivisorPercent(String divisorPercent) {
        this.divisorPercent = divisorPercent;
    }

    public String getOrderSortType() {
        return orderSortType;
    }

    public void setOrderSortType(String orderSortType) {
        this.orderSortType = orderSortType;
    }

    /**
     * Returns the stored list reference itself, not a copy, and null when none was set.
     */
    public List<OrderSortDivisorDetailOutVo> getListOrderSortDivisorDetailOutVo() {
        return listOrderSortDivisorDetailOutVo;
    }

    public void setListOrderSortDivisorDetailOutVo(List<OrderSortDivisorDetailOutVo> listOrderSortDivisorDetailOutVo) {
        this.listOrderSortDivisorDetailOutVo = listOrderSortDivisorDetailOutVo;
    }

    /**
     * Declared as a non-static inner class, so every instance holds a hidden reference to an
     * enclosing WorkOrderSortLevelEntity and must be created through one, as in outer.new
     * OrderSortDivisorDetailOutVo(). Java serialization of a detail row also writes that enclosing
     * object.
     */
    public class OrderSortDivisorDetailOutVo implements Serializable {

        /**
         * Accord, end, score and start are all Strings. No range check between start and end is
         * made here, so callers must do any such check.
         */
        private String divisorDetailAccord;
        private String divisorDetailEnd;
        private String divisorDetailId;
        private String divisorDetailName;
        private String divisorDetailScore;
        private String divisorDetailStart;
        /**
         * Duplicates the parent's divisorId. A row placed in another parent's list keeps whatever
         * value it was given.
         */
        private String divisorId;
        private String divisorNumber;
        private String orderSortType;

        public String getDivisorDetailAccord() {
            return divisorDetailAccord;
        }

        public void setDivisorDetailAccord(String divisorDetailAccord) {
            this.divisorDetailAccord = divisorDetailAccord;
        }

        public String getDivisorDetailEnd() {
            return divisorDetailEnd;
        }

        public void setDivisorDetailEnd(String divisorDetailEnd) {
            this.divisorDetailEnd = divisorDetailEnd;
        }

        public String getDivisorDetailId() {
            return divisorDetailId;
        }

        public void setDivisorDetailId(String divisorDetailId) {
            this.divisorDetailId = divisorDetailId;
        }

        public String getDivisorDetailName() {
            return divisorDetailName;
        }

        public void setDivisorDetailName(String divisorDetailName) {
            this.divisorDetailName = divisorDetailName;
        }

        public String getDivisorDetailScore() {
            return divisorDetailScore;
        }

        public void setDivisorDetailScore(String divisorDetailScore) {
            this.divisorDetailScore = divisorDetailScore;
        }

        public String getDivisorDetailStart() {
            return divisorDetailStart;
        }

        public void setDivisorDetailStart(String divisorDetailStart) {
            this.divisorDetailStart = divisorDetailStart;
        }

        public String getDivisorId() {
            return divisorId;
        }

        public void setDivisorId(String divisorId) {
            this.divisorId = divisorId;
        }

        public String getDivisorNumber() {
            return divisorNumber;
        }

        public void setDivisorNumber(String divisorNumber) {
            this.divisorNumber = divisorNumber;
        }

        public String getOrderSortType() {
            return orderSortType;
        }

        public void setOrderSortType(String orderSortType) {
            this.orderSortType = orderSortType;
        }
    }
}
