/*
 * Callback that receives either a typed result or a failure code and message.
 */
package app.callback;

public interface ResultCallback2<T> {

    /**
     * 成功
     */
    void onSuccess(T t);

    /**
     * 失败
     */
    void onFailed(int code, String msg);
}
