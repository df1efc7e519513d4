/*
 * Keeps a presenter's attached view and lazily creates its model by reflection from the second
 * type argument of the subclass's direct superclass. detachView clears the view, so getView
 * returns null until the next attachView.
 */
package com.brirador.rcwz.base;

import com.brirador.rcwz.mvp.IMvpModel;
import com.brirador.rcwz.mvp.IMvpView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Holds the attached view and a model of the class named by the second type argument.
 */
public abstract class BasePresenter<V extends IMvpView, M extends IMvpModel> {

    private V mView;
    private M mModel;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }

    @SuppressWarnings("unchecked")
    public M getModel() {
        if (mModel == null) {
            Type type = getClass().getGenericSuperclass();
            try {
                // This only works when the concrete class directly extends BasePresenter with
                // concrete type arguments, and the model class needs an accessible no-arg
                // constructor; a failed creation is rethrown as IllegalStateException.
                Class<M> cls = (Class<M>) ((ParameterizedType) type).getActualTypeArguments()[1];
                mModel = cls.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create the model of " + getClass().getName(), e);
            }
        }
        return mModel;
    }
}
