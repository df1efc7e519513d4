/*
 * Declares the View callbacks for a single AssetsDetailBean and a data-free confirmation. The
 * Presenter requests look an asset up by object id, code and status, and apply with times, text,
 * user and ids.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BaseView;
import com.brirador.rcwz.bean.AssetsDetailBean;

/**
 * @description 工器具借用
 */
public class ToolsBorrowContract {

    public interface View extends BaseView {
        void onGetAssetsSuccess(AssetsDetailBean data);

        void onApplyAssetsSuccess();
    }

    public interface Presenter {
        void getAssetsByCode(long objectId, String assetCode, String status);

        void applyAssets(int type, String startTime, String EndTime, String describe, String status, int userId, String ids);
    }
}
