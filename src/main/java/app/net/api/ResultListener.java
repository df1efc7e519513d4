package app.net.api;

/**
 * 返回结果监听
 */
public interface ResultListener {
    /**
     * 回调结果
     * @param result 结果
     */
    void onResult(String result);
}
