/*
 * Adapts an RxJava Observer so subclasses implement only onSuccess and onFailed: each onNext item
 * goes to onSuccess and an error goes to onFailed, while subscription and completion are ignored.
 */
package com.aldevia.device_manage.http.model;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 简单的Api请求响应封装, 只需实现onSuccess和onFailed
 *
 */
public abstract class ApiObserver<T> implements Observer<T> {

	@Override
	public void onSubscribe(Disposable d) {

	}

	@Override
	public void onNext(T t) {
		onSuccess(t);
	}

	@Override
	public void onError(Throwable e) {
		onFailed(e);
	}

	public abstract void onSuccess(T data);

	public abstract void onFailed(Throwable throwable);

	@Override
	public void onComplete() {

	}
}
