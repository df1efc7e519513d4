/*
 * Declares three View callbacks: a detail list, a single asset, and a data-free confirmation after
 * posting. Presenter requests look an asset up by code, load the list by key, id, department and
 * status, and post a remark with an operator.
 */
package com.brirador.rcwz.ui.fragment;

import com.brirador.rcwz.base.BaseView;
import com.brirador.rcwz.bean.AssetsDetailBean;
import com.brirador.rcwz.bean.AssetsInventoryListDetailBean;

import java.util.List;

/**
 * @description 资产盘点详情
 */
public class AssetsInventoryDetailContract {

    public interface View extends BaseView {
        void onGetAssetsListSuccess(List<AssetsInventoryListDetailBean> list);

        void onGetAssetsSuccess(AssetsDetailBean bean);

        void onPostAssetsMsgSuccess();
    }

    public interface Presenter {
        void getAssetsByCode(long mID, String assetsCode, String keyValue);

        void loadAssetsList(String key, String mID, String departmentID, String schemeStatus);

        void postAssetsMsg(String mID, String remark, int operator);
    }
}
