/*
 * Serializable model of a selection screen's data: a message, a success string and a list of
 * DataBean rows. Each row holds an object id, amounts, a month list of PreModel items, edit text
 * and view flags. It also holds a transient PreModelAdapter that lives only in memory. Getters for
 * the month list and edit text return empty values instead of null.
 */
package com.galnodor.staff.bean.payment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.payment.adapter.PreModelAdapter;

public class ChoseModel implements Serializable {

    private String msg;
    /**
     * success is a string, not a boolean, so checks must compare text.
     */
    private String success;
    private List<DataBean> data;


    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getSuccess() {
        return success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(String success) {
        this.success = success;
    }





    /**
     * PreModel items must themselves be Serializable, or serializing a row with a non-empty month
     * list throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String objectId;
        /**
         * selectPrice and oneMonthPrice are doubles that read 0.0 until set. Nothing here
         * recomputes them when monthList changes.
         */
        private double selectPrice; // 当前Object已选的activity的金额总计
        private double oneMonthPrice; // 当前Object中，只选了一个月活动的金额 - 全部同一金额
        private String actMoney;
        private String actType;
        private ArrayList<PreModel>  monthList;
        /**
         * Each row keeps its own child adapter. It is null until setChildAdapter is called, and is
         * not serialized.
         */
        private transient PreModelAdapter childAdapter;

        /**
         * editStr and the four flags are screen state kept with the row, so they are written and
         * restored when rows are serialized.
         */
        private String editStr;
        private boolean isSelectChebox;  // edittext显示 正常灰色 notice:绑定对象 backGround
        private boolean isSelectImage; // imageview显示 问号or减号
        private boolean isShow; // imageview活动列表：展开/收起, View.GONE - View.VISIBLE
        private boolean isRequestNet; // 解析网络，防止重复

        public boolean isSelectChebox() {
            return isSelectChebox;
        }

        public boolean isSelectImage() {
            return isSelectImage;
        }

        public void setSelectChebox(boolean selectChebox) {
            isSelectChebox = selectChebox;
        }

        public void setSelectImage(boolean selectImage) {
            isSelectImage = selectImage;
        }

        public boolean isRequestNet() {
        return isRequestNet;
    }

        public void setRequestNet(boolean requestNet) {
        isRequestNet = requestNet;
    }

        public PreModelAdapter getChildAdapter() {
            return childAdapter;
        }

        public void setChildAdapter(PreModelAdapter childAdapter) {
            this.childAdapter = childAdapter;
        }




        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public double getOneMonthPrice() {
            return oneMonthPrice;
        }

        public void setOneMonthPrice(double oneMonthPrice) {
            this.oneMonthPrice = oneMonthPrice;
        }

        public ArrayList<PreModel> getMonthList() {
            // When monthList is null, a fresh empty list is returned but not stored, so items
            // added to it are lost. Call setMonthList to keep a list.
            if (monthList == null)
                return new ArrayList<>();

            return monthList;
        }

        public String getEditStr() {
            // A null editStr reads as "", so callers never see null, but setEditStr(null) still
            // stores null.
            if(editStr == null)
                return "";

            return editStr;
        }

        public void setEditStr(String editStr) {
            this.editStr = editStr;
        }

        public double getSelectPrice() {
            return selectPrice;
        }

        public void setSelectPrice(double selectPrice) {
            this.selectPrice = selectPrice;
        }

        public void setMonthList(ArrayList<PreModel> monthList) {
            this.monthList = monthList;
        }


        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public String getActMoney() {
            return actMoney;
        }

        public void setActMoney(String actMoney) {
            this.actMoney = actMoney;
        }


        public String getActType() {
            return actType;
        }

        public void setActType(String actType) {
            this.actType = actType;
        }




    }
}
