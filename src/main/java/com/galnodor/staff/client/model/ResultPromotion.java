/*
 * Holds promotion lists for the top, center and bottom slots plus grouped PromotionVo entries.
 * Getters return the fields unchanged, so each can be null and callers must check before
 * iterating.
 */
package com.galnodor.staff.client.model;

import java.util.List;

public class ResultPromotion {

    private   List<PromotionModel>promotionTopList = null;
    private   List<PromotionModel>promotionCenterList = null;
    private   List<PromotionModel>promotionBottomList = null;
    private   List<PromotionVo> promotionList = null;

    public List<PromotionModel> getPromotionBottomList() {
        return promotionBottomList;
    }

    public List<PromotionModel> getPromotionCenterList() {
        return promotionCenterList;
    }

    public List<PromotionVo> getPromotionList() {
        return promotionList;
    }

    public List<PromotionModel> getPromotionTopList() {
        return promotionTopList;
    }
}
