/*
 * Base Rx observer that keeps its subscription so it can be cancelled, passes each emitted item to
 * onSuccess, and turns failures into a user-facing message for onFail. HTTP 401 and 403 bypass
 * onFail: the session is cleared and, if an activity is on the stack, a confirm dialog is shown.
 * Its button closes all pages, clears the session again and routes to the login screen. onComplete
 * does nothing, so subclasses hear only onSuccess, onFail, or neither when the login has expired.
 */
package com.galnodor.common.oldarch.network;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnodor.common.R;
import com.galnodor.common.oldarch.activity.BaseActivity;
import com.galnodor.core.BaseApplication;

import app.util.ActivityStack;
import app.util.BadgeUtil;
import app.util.UserSession;
import app.util.ResourceUtils2;

import dialog2.ConfirmDialog2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import logging.Logger2;

public abstract class BaseObserver<T> implements Observer<T> {

	/**
	 * Set in onSubscribe and null until then, so calling cancel before subscription does nothing.
	 */
	private Disposable disposable;

	//请求成功
	public abstract void onSuccess(T bean);
	//请求错误
	public abstract void onFail(String errorInfo);




	@Override
	public void onSubscribe(Disposable d) {
		this.disposable=d;
	}

	public void cancel(){
		if (disposable !=null) {
			disposable.dispose();
		}
	}


	@Override
	public void onNext(T object) {
		// Every emission goes to onSuccess as is; checking the business code is left to the
		// subclass.
		onSuccess(object);
	}

	@Override
	public void onError(Throwable e) {
		if (e instanceof HttpException) {
			HttpException httpException = (HttpException) e;
			int code = httpException.code();

			// 401 或 403 表示登录失效
			if (code == 401 || code == 403) {
				dealWithTokenInvalid();
			} else {
				onFail("系统异常，请稍后尝试");
			}

		} else if (e instanceof SocketTimeoutException) {
			onFail("请求超时");
		} else {
			// For errors that are neither HTTP nor timeouts, an empty message yields the
			// request_error resource string and any other message yields the generic system-error
			// text; the raw message is never shown.
			if (TextUtils.isEmpty(e.getMessage())) {
				onFail(ResourceUtils2.getString(R.string.request_error));
			} else {
				onFail("系统异常，请稍后尝试");
			}
		}
	}

	@Override
	public void onComplete() {

	}

	private void dealWithTokenInvalid() {
		Logger2.log("Robin", "dealWithTokenInvalid: 网络框架清除token");
		UserSession.INSTANCE.clearSession();

		BaseActivity topActivity = ActivityStack.getInstance().peek();
		// With no activity to host the dialog, only the session clearing above takes effect.
		if(topActivity == null){
			return;
		}
		ConfirmDialog2 noticeDialog = new ConfirmDialog2(topActivity);
		noticeDialog.show("登录失效，请您重新登录");
		noticeDialog.setConfirmListener(new ConfirmDialog2.ConfirmClickListener() {
			@Override
			public void onConfirmClick() {
				//如果页面还在，先执行dissmiss方法
				if (topActivity != null && !topActivity.isDestroyed() && !topActivity.isFinishing()) {
					try {
						noticeDialog.dismiss();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				BadgeUtil.removeBadge(BaseApplication.getInstance());//移除桌面数字角标

				//清除之前的所有页面
				ActivityStack.getInstance().finishAll();
				UserSession.INSTANCE.clearSession();

				//跳转到登录界面
				ARouter.getInstance().build("/login/main")
						.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
						.navigation();
			}
		});
	}
}
