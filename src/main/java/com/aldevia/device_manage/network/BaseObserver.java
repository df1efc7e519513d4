/*
 * Adapts an RxJava Observer to two callbacks: each emitted item goes to onSuccess, and an error
 * passes only its message to onFail. The handle saved on subscribe lets cancel end the
 * subscription.
 */
package com.aldevia.device_manage.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {
    private Disposable disposable;

    public abstract void onSuccess(T t);

    public abstract void onFail(String msg);

    public void cancel() {
        // Does nothing before onSubscribe has run or once the subscription is already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onError(Throwable e) {
        onFail(e.getMessage());
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }
}
