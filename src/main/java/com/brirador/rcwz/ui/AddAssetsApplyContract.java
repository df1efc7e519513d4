/*
 * Declares one screen's View callbacks, an asset list and a confirmation with no data, and its
 * Presenter requests: load details by id, and apply with dates, texts, two user ids and the asset
 * ids as one string.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BaseView;
import com.brirador.rcwz.bean.AssetsBean;

import java.util.List;

/**
 * @description 资产领用申请
 */
public class AddAssetsApplyContract {

    public interface View extends BaseView {
        void onGetAssetsDetailSuccess(List<AssetsBean> assetsList);

        void onApplyAssetsSuccess();
    }

    public interface Presenter {
        void loadAssetsDetail(int id);

        void applyAssets(int applyUserId, String startDate, String endDate, String applyDescription, String opinion, int workResponsibleId, String assetsIds);
    }
}
