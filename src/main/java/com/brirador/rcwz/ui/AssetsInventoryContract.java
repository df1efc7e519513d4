/*
 * Pairs the view callback that receives a page of inventory plans with the presenter request,
 * which takes keyword, type, status and date filters plus page number and size.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BaseView;
import com.brirador.rcwz.bean.AssetsInventoryListBean;

import java.util.List;

public class AssetsInventoryContract {
    public interface View extends BaseView {
        void onGetAssetsListSuccess(List<AssetsInventoryListBean> responseData);
    }

    public interface Presenter {
        void getAssetsInventoryList(String keyword, String type, String status, String date, int page, int size);
    }
}
