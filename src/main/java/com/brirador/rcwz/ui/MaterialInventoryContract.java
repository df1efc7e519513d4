/*
 * Declares one View callback for a list of MaterialInventoryListBean. Its Presenter request takes
 * task type, page count and size, keyword and finish type, all as text.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BaseView;
import com.brirador.rcwz.bean.MaterialInventoryListBean;

import java.util.List;

/**
 * @description 物料盘点计划
 */
public class MaterialInventoryContract {

    public interface View extends BaseView {
        void onGetAssetsListSuccess(List<MaterialInventoryListBean> listBeans);
    }

    public interface Presenter {
        void getAssetsInventoryList(String taskType, String pageCount, String pageSize, String keyword, String finishType);
    }
}
