/*
 * Generic envelope for API replies. Any code other than the two success strings, including a null
 * code, counts as failure.
 */
package hik.ebg.livepreview.bean;

/**
 * 接口返回：code、msg、data；code 为 "0" 或 "200" 时成功
 */
public class BaseResponse<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return "0".equals(code) || "200".equals(code);
    }
}
