package com.brirador.rcwz.http.observer;

import com.brirador.rcwz.http.result.HttpResult;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request off the main thread, delivers on it, and turns the result into its records or an
 * ApiException.
 */
public class RxHelper {

    /**
     * An answer without records gives an empty list (the part's answers are lists or unused).
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<HttpResult<T>, T> transformer() {
        return upstream -> upstream
                .flatMap(result -> {
                    if (!result.isSuccess()) {
                        return Observable.<T>error(new ApiException(result.Code, result.Message));
                    }
                    return Observable.just(result.Record != null ? result.Record : (T) new ArrayList<>());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
