/*
 * Pairs the presenter requests of the asset picking screen with the view callbacks: a page of
 * asset items and the asset type list are fetched, and each reaches the view on success.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BaseView;
import com.brirador.rcwz.bean.AssetsDetailBean;
import com.brirador.rcwz.bean.DataDictionaryBean;

import java.util.List;

/**
 * @description 添加资产
 */
public class AddAssetsContract {

    public interface View extends BaseView {

        void onGetAssetsDetailListSuccess(List<AssetsDetailBean> assetsDetailList);

        void onGetAssetsTypeListSuccess(List<DataDictionaryBean> typeList);
    }

    public interface Presenter {

        void getAssetsDetailList(String orderNo, String typeIds, String isLeave, int pageIndex, int pageSize);

        void getAssetsTypeList();
    }
}
