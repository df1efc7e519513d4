package com.brirador.rcwz.http.observer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request: onStart when subscribed, onFinish when it ends either way; subclasses
 * report onSuccess/onFailure.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void onStart();

    public abstract void onFinish();

    public abstract void onSuccess(T t);

    public abstract void onFailure(String code, Throwable e);

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    /**
     * The type arguments the given class passes to its generic superclass (none if it passes none).
     */
    protected Type[] getSuperClassGenricTypeArray(Class<?> clazz) {
        Type type = clazz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments();
        }
        return new Type[]{Object.class};
    }
}
