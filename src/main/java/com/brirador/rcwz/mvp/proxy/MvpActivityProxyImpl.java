/*
 * The proxy owns the list of presenters it created, shared between its two calls. bindPresenter
 * fills a screen's annotated fields and records each presenter; unbindPresenter detaches them all
 * and empties the list, so the two are called in that order once per view.
 */
package com.brirador.rcwz.mvp.proxy;

import com.brirador.rcwz.base.BasePresenter;
import com.brirador.rcwz.mvp.IMvpView;
import com.brirador.rcwz.mvp.annotation.InjectPresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates the presenters of a screen's @InjectPresenter fields, attaches the screen to them and
 * detaches it again when the screen goes away.
 */
public class MvpActivityProxyImpl {

    private final List<BasePresenter> mPresenters = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public void bindPresenter(IMvpView view) {
        // getDeclaredFields covers only the screen's own class, so annotated fields inherited from
        // a superclass are not injected.
        for (Field field : view.getClass().getDeclaredFields()) {
            if (field.getAnnotation(InjectPresenter.class) == null) {
                continue;
            }
            try {
                // The field's type must be a concrete BasePresenter with an accessible no-argument
                // constructor; otherwise the exception below names the field and screen.
                BasePresenter presenter = (BasePresenter) field.getType().newInstance();
                presenter.attachView(view);
                field.setAccessible(true);
                field.set(view, presenter);
                mPresenters.add(presenter);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalStateException("cannot inject " + field.getName() + " of " + view.getClass().getName(), e);
            }
        }
    }

    public void unbindPresenter() {
        for (BasePresenter presenter : mPresenters) {
            presenter.detachView();
        }
        // Clearing lets the same proxy bind again when a fragment view is recreated, without
        // detaching old presenters twice.
        mPresenters.clear();
    }
}
