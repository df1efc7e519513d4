package com.zallato.parkcontrol.http.utils;

import cl.a_2;

import rx.c_2;

public class RxUtils {
    // Transformer that applies the app's standard scheduler pair to a stream.
    public static <T> c_2.c_3<T, T> applySchedulers() {
        // Builds a new stateless transformer per call, so one instance can be shared or discarded
        // freely.
        return new c_2.c_3<T, T>() {
            @Override
            public c_2<T> call(c_2<T> source) {
                return source.n(hl.a_2.c())
                        .i(a_2.a())
                        ;

            }
        };
    }
}
