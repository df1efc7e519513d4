/*
 * Passes the activity's two requests to CommonModel through getModel and sends the HttpObserver
 * results back to the view. Each callback calls closeLoading before anything else, which ends the
 * loading that the activity showed before the request.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BasePresenter;
import com.brirador.rcwz.bean.AssetsDetailBean;
import com.brirador.rcwz.http.observer.HttpObserver;

import java.util.List;

public class ToolsBorrowPresenter extends BasePresenter<ToolsBorrowContract.View, CommonModel> implements ToolsBorrowContract.Presenter {

	@Override
	public void applyAssets(int type, final String startTime, String EndTime, String describe, String status, int userId, String ids) {
		// All arguments are forwarded unchanged; the success payload is ignored and only triggers
		// onApplyAssetsSuccess.
		getModel().applyAssets(type, startTime, EndTime, describe, status, userId, ids, new HttpObserver<Object>() {
			@Override
			public void onFailure(String msgCode, Throwable errorMsg) {
				getView().closeLoading();
				// Passes the error code and the throwable's message to the view.
				getView().showErrorMsg(msgCode, errorMsg.getMessage());
			}

			@Override
			public void onSuccess(Object data) {
				getView().closeLoading();
				getView().onApplyAssetsSuccess();
			}
		});
	}

	@Override
	public void getAssetsByCode(long objectId, String assetCode, String status) {
		getModel().getAssetsByCode(objectId, assetCode, status, new HttpObserver<List<AssetsDetailBean>>() {
			@Override
			public void onFailure(String msgCode, Throwable errorMsg) {
				getView().closeLoading();
				getView().showErrorMsg(msgCode, errorMsg.getMessage());
			}

			@Override
			public void onSuccess(List<AssetsDetailBean> data) {
				getView().closeLoading();
				// A null or empty result is reported as not being an asset code; when several
				// assets come back, only the first is passed on.
				if (data == null || data.isEmpty()){
					getView().showErrorMsg("非资产编码二维码");
					return;
				}
				getView().onGetAssetsSuccess(data.get(0));
			}
		});
	}
}
