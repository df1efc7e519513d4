package com.brirador.rcwz.mvp;

/**
 * A screen (activity or fragment) whose @InjectPresenter fields are filled when it is created.
 */
public interface IMvpView {
}
