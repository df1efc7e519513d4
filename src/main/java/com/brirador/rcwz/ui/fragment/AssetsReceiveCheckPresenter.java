/*
 * Turns each view request into a CommonModel call and reports back to the view. Every method
 * passes an HttpObserver whose failure and success paths both call closeLoading first. Then the
 * failure path calls showErrorMsg with the error code and message, and the success path calls the
 * matching view callback. The audit, return and complete requests all report success through
 * onAuditAssetsSuccess, so the view reloads the same way after any of them.
 */
package com.brirador.rcwz.ui.fragment;

import com.brirador.rcwz.base.BasePresenter;
import com.brirador.rcwz.bean.AssetsBean;
import com.brirador.rcwz.bean.ReturnListBean;
import com.brirador.rcwz.http.observer.HttpObserver;
import com.brirador.rcwz.ui.CommonModel;

import java.util.List;

public class AssetsReceiveCheckPresenter extends BasePresenter<AssetsReceiveCheckContract.View, CommonModel> implements AssetsReceiveCheckContract.Presenter {

    @Override
    public void loadAssetsList(String keyword, String status, String startDate, String endDate, int pageIndex, int pageSize) {
        // Arguments are forwarded unchanged; on success the page of beans goes to
        // onGetAssetsListSuccess, which decides whether to replace or append.
        getModel().getAssetsList(keyword, status, startDate, endDate, pageIndex, pageSize, new HttpObserver<List<AssetsBean>>() {
            @Override
            public void onFailure(String code, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(code, e.getMessage());
            }

            @Override
            public void onSuccess(List<AssetsBean> data) {
                getView().closeLoading();
                getView().onGetAssetsListSuccess(data);
            }
        });
    }

    //        获取资产归还列表
    @Override
    public void loadReturnList(String keyword, String status, String startDate, String endDate, int pageIndex, int pageSize) {
        // Same flow as loadAssetsList but for return records, which are delivered to
        // onGetReturnListSuccess.
        getModel().loadReturnList(keyword, status, startDate, endDate, pageIndex, pageSize, new HttpObserver<List<ReturnListBean>>() {
            @Override
            public void onFailure(String code, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(code, e.getMessage());
            }

            @Override
            public void onSuccess(List<ReturnListBean> data) {
                getView().closeLoading();
                getView().onGetReturnListSuccess(data);
            }
        });
    }

    //    审核 资产领用
    @Override
    public void auditAssets(long recordId, int auditType, String remake) {
        // The record ID, audit type and remark go straight to the model; the fragment has already
        // checked that rollback and refuse carry a remark.
        getModel().auditAssets(recordId, auditType, remake, new HttpObserver<Object>() {
            @Override
            public void onFailure(String code, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(code, e.getMessage());
            }

            @Override
            public void onSuccess(Object data) {
                getView().closeLoading();
                getView().onAuditAssetsSuccess();
            }
        });
    }

    //  归还通过
    @Override
    public void addReturn(String recordId, String result) {
        // Takes the record ID and result as strings and reports success through the same audit
        // callback.
        getModel().addReturn(recordId, result, new HttpObserver<Object>() {
            @Override
            public void onFailure(String code, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(code, e.getMessage());
            }

            @Override
            public void onSuccess(Object data) {
                getView().closeLoading();
                getView().onAuditAssetsSuccess();
            }
        });
    }

//    签收 （资产领用）

    @Override
    public void addComplete(String recordId) {
        // Only the record ID is sent; success triggers the same reload path as an audit.
        getModel().addComplete(recordId, new HttpObserver<Object>() {
            @Override
            public void onFailure(String code, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(code, e.getMessage());
            }

            @Override
            public void onSuccess(Object data) {
                getView().closeLoading();
                getView().onAuditAssetsSuccess();
            }
        });
    }
}
