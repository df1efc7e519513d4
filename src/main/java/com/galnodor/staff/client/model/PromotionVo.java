/*
 * Groups PromotionModel entries under an activity code and name; getters replace null with "" or
 * with a fresh empty list.
 */
package com.galnodor.staff.client.model;

import java.util.ArrayList;
import java.util.List;

public class PromotionVo {

    private String activityCode = "" ;
    private  String activityName = "";
    private   List<PromotionModel>promotionAreaList = null;

    public String getActivityCode() {
        return activityCode==null?"":activityCode;
    }

    public String getActivityName() {
        return activityName==null?"":activityName;
    }

    /**
     * The empty list is new on each call and is never stored back.
     */
    public List<PromotionModel> getPromotionAreaList() {
        return promotionAreaList==null?new ArrayList<>():promotionAreaList;
    }
}
