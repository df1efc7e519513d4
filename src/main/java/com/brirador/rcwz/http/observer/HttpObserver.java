/*
 * Turns observed errors into an error code and a throwable for onFailure, and passes values to
 * onSuccess. When the value is null, onSuccess instead receives a new instance of the subclass's
 * generic type argument, or an empty ArrayList if that type cannot be cast to a Class.
 */
package com.brirador.rcwz.http.observer;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import retrofit2.HttpException;

/**
 * 网络请求订阅者
 */
public abstract class HttpObserver<T> extends BaseObserver<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError(Throwable e) {
        // ApiException keeps its own code, HttpException maps to "-3", and other unlisted errors
        // map to "-2"; timeouts and unknown hosts keep "" but get a user-facing message, and
        // onFailure runs before super.onError.
        String errorCode = "";
        if (e instanceof ApiException) {
            errorCode = ((ApiException) e).getErrorCode();
        } else if (e instanceof HttpException) {
            errorCode = "-3";

        } else if (e instanceof SocketTimeoutException) {
            e = new Throwable("网络较拥挤,请稍后再试~");
        } else if (e instanceof UnknownHostException) {
            e = new Throwable("网络异常,请检查网络连接~");
        } else {
            errorCode = "-2";
        }
        onFailure(errorCode, e);
        super.onError(e);
    }

    @Override
    public void onNext(T t) {
        try {

            if (t != null) {

                onSuccess(t);
            } else {

                // Takes the first type argument of the subclass's generic superclass and calls its
                // no-arg constructor; a parameterized argument such as a List of something is not
                // a Class, so the cast fails and the empty list below is delivered.
                Class clazz = (Class) getSuperClassGenricTypeArray(getClass())[0];
                Object target = clazz.newInstance();
                t = (T) target;
                onSuccess(t);
            }
        } catch (ClassCastException e) {
            // class cast ex ,return.
            onSuccess((T) new ArrayList());
            return;

        } catch (Exception e) {

            // Other failures, such as a missing no-arg constructor or an exception from onSuccess,
            // are reported as "-1" and super.onNext is skipped.
            onFailure("-1", e);
            return;
        }
        super.onNext(t);
    }
}
