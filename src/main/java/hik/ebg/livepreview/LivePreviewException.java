/*
 * Checked exception for live preview calls, with static helpers that turn failures into
 * user-facing Chinese messages and unwrap response envelopes. checkData calls checkSuccess first,
 * so a failed response throws before its data is ever tested for null. analyze maps known network
 * and JSON parsing exception types to fixed texts and passes this class's own messages through
 * unchanged.
 */
package hik.ebg.livepreview;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import hik.ebg.livepreview.bean.BaseResponse;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class LivePreviewException extends Exception {
   private static final String TAG = "LivePreviewException";

    public LivePreviewException(){}

    public LivePreviewException(String message) {
        super(message);
    }

    public LivePreviewException(String message, Throwable cause) {
        super(message, cause);
    }

    public LivePreviewException(Throwable cause) {
        super(cause);
    }

    public static String analyze(Throwable e) {
        return analyze(e, "其他错误");
    }

    /**
     * Any type not listed falls through to defaultMessage; for example an IllegalStateException
     * returns defaultMessage, while a SocketTimeoutException returns the timeout text.
     */
    public static String analyze(Throwable e, String defaultMessage) {
        if (e == null) {
            return defaultMessage;
        } else if (e instanceof LivePreviewException) {
            return e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (e instanceof HttpException) {
            return "服务器连接失败";
        } else if (e instanceof ConnectException) {
            return "网络连接失败";
        } else if (e instanceof JsonSyntaxException) {
            return "数据解析错误";
        } else if (e instanceof MalformedJsonException) {
            return "数据解析错误";
        } else {
            return defaultMessage;
        }
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    /**
     * Unlike checkSuccess, a successful response with null data is also an error here.
     */
    public static <T> T checkData(BaseResponse<T> model) throws LivePreviewException {
        T data = checkSuccess(model);
        if (data == null) {
            throw new LivePreviewException("接口返回数据为空");
        }
        return data;
    }

    /**
     * model must not be null, since isSuccess is called on it directly.
     */
    public static <T> T checkSuccess(BaseResponse<T> model) throws LivePreviewException {
        if (model.isSuccess()) {
            return model.getData();
        } else {
            // A failure with a null code reports a fixed message instead of the server's text.
            if (model.getCode() == null) {
                throw new LivePreviewException("错误码为空");
            }
            throw new LivePreviewException(model.getMsg());
        }
    }
}
