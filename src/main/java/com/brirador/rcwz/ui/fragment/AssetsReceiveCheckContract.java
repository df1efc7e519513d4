/*
 * Pairs the requests a receive-check screen can make with the view callbacks that report their
 * results. The two list loaders take a key, station, department, status and paging values, while
 * the other requests act on a group code or an ID.
 */
package com.brirador.rcwz.ui.fragment;

import com.brirador.rcwz.base.BaseView;
import com.brirador.rcwz.bean.AssetsBean;
import com.brirador.rcwz.bean.ReturnListBean;

import java.util.List;

public class AssetsReceiveCheckContract {

    public interface Presenter {

        /**
         * Paged like loadReturnList: a page index plus a page size.
         */
        void loadAssetsList(String key, String stationId, String departmentId, String status, int pageIndex, int customPageSize);

        void loadReturnList(String key, String stationId, String departmentId, String handleStatus, int pageIndex, int pageSize);

        void addComplete(String groupCode);

        void addReturn(String groupCode, String remark);

        /**
         * Its result arrives through onAuditAssetsSuccess, which carries no data.
         */
        void auditAssets(long mID, int i, String remark);
    }

    /**
     * Each list loader has its own success callback; other result handling comes from BaseView.
     */
    public interface View extends BaseView {

        void onGetAssetsListSuccess(List<AssetsBean> assetsListBeans);

        void onGetReturnListSuccess(List<ReturnListBean> assetsListBeans);

        void onAuditAssetsSuccess();
    }
}
