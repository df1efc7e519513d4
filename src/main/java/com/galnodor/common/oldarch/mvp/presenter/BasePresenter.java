/*
 * Holds the model and view given at construction; subclasses implement cancelAll to stop their
 * outstanding work.
 */
package com.galnodor.common.oldarch.mvp.presenter;

/**
 * p类基类
 */
public abstract class BasePresenter<M, V> {
    protected M mModel;
    protected V mView;

    public BasePresenter(M model, V view) {
        this.mView = view;
        this.mModel = model;
    }

    public abstract void cancelAll();
}
