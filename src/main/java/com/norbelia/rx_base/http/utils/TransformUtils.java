/*
 * RxJava helpers for Maybe streams of server replies. parseResult unwraps a BaseResponseDTO: when
 * isSuccess accepts the reply's code, it emits the data through createSuccessEntry. A missing
 * reply, a failure code or null data becomes a ServiceError instead. It also subscribes on the io
 * scheduler and delivers on the Android main thread, as maybeToMain does for any Maybe.
 */
package com.norbelia.rx_base.http.utils;

import com.norbelia.rx_base.base.BaseResponseDTO;
import com.norbelia.rx_base.http.callback.ServiceError;
import com.norbelia.rx_base.utils.StringUtils;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class TransformUtils {

    /**
     * 封装成Maybe成功实例
     *
     * @param result 结果
     * @param <Result> 结果类型
     * @return Maybe{@link Maybe}, T{@link Result}为非空值
     */
    private static <Result> Maybe<Result> createSuccessEntry(final Result result) {
        // The null check runs at subscription, not when this method is called. It turns null data
        // into an error rather than an empty Maybe, so a subscriber gets either a value or a
        // ServiceError.
        return Maybe.create(new MaybeOnSubscribe<Result>() {
            @Override
            public void subscribe(MaybeEmitter<Result> emitter) throws Exception {
                if (result == null) {
                    emitter.onError(new ServiceError("empty_result", "请求内容不存在"));
                } else {
                    emitter.onSuccess(result);
                }
            }
        });
    }

    public static boolean isSuccess(String code) {
        // Three codes count as success: for example "0" passes, while "500" makes parseResult fail
        // with that code and the reply's message.
        return StringUtils.equals(code, "200") || StringUtils.equals(code, "0") || StringUtils.equals(code, "9999");
    }

    /**
     * 结构转到主线程
     */
    public static <T>MaybeTransformer<T,T> maybeToMain() {
        return new MaybeTransformer<T, T>() {
            @Override
            public MaybeSource<T> apply(Maybe<T> upstream) {
                // Subscription work runs on the io pool and results come back on the main thread,
                // so a UI subscriber can touch views directly.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 解析请求结果
     *
     * @param <Result> 数据类型
     * @return Maybe{@link Maybe<Result>} 返回码为成功且有数据时发出{@link Result}，
     *  否则抛出异常
     */
    public static <Result> MaybeTransformer<BaseResponseDTO<Result>, Result> parseResult() {
        return new MaybeTransformer<BaseResponseDTO<Result>, Result>() {
            @Override
            public MaybeSource<Result> apply(Maybe<BaseResponseDTO<Result>> upstream) {
                return upstream.flatMap(new Function<BaseResponseDTO<Result>, MaybeSource<Result>>() {
                            @Override
                            public MaybeSource<Result> apply(BaseResponseDTO<Result> y) throws Exception {
                                if (y == null) {
                                    return Maybe.error(new ServiceError("-1", "数据返回异常"));
                                }

                                String code = y.getCode();
                                if (isSuccess(code)) {
                                    // A success code with null data still fails, with code
                                    // "empty_result", through createSuccessEntry.
                                    return createSuccessEntry(y.getData());
                                } else {
                                    return Maybe.error(new ServiceError(code, y.getMsg()));
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
