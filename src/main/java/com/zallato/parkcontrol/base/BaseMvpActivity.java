package com.zallato.parkcontrol.base;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;

import io.reactivex.subjects.CompletableSubject;

/**
 * A screen with a presenter: the subclass creates and attaches mPresenter; it is detached when the
 * screen goes, and what is bound through bindAutoDispose is disposed then.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    protected P mPresenter;

    private final CompletableSubject destroyed = CompletableSubject.create();

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(() -> destroyed);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        destroyed.onComplete();
        super.onDestroy();
    }
}
