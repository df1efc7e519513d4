/*
 * Supplies a reusable RxJava 1 transformer meant to be applied with compose().
 */
package com.zallato.parkcontrol.http.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxUtils {
    // Transformer that applies the app's standard scheduler pair to a stream.
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                // Subscription work, such as a network call, runs on the io pool and results are
                // delivered on the Android main thread.
                return source.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        ;

            }
        };
    }
}
