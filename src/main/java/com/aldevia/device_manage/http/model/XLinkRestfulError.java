/*
 * Turns failed HTTP responses from OkHttp or Retrofit into an Error throwable that carries the
 * server's message, business code, status and extra data. Each path first reads the body text from
 * a clone of the buffered source. It then hands that text to parseError(String), which lets Gson
 * map it onto ErrorWrapper and picks either the nested error object or the flat top-level fields.
 * The DefaultWithHttpCode variants fall back to the response's own message and HTTP code when no
 * Error can be built, while the other parse methods return null.
 */
package com.aldevia.device_manage.http.model;

import com.google.gson.Gson;

import java.nio.charset.Charset;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;

/**
 * The int codes compare directly with the long Error.code through widening; SHARE_NOT_PENDING and
 * SHARE_NOT_PENDING2 carry the same meaning under two codes.
 */
public class XLinkRestfulError {

    //成功
    public static final int PARAM_SUCCESS = 200;

    //参数校验失败
    public static final int PARAM_VALID_ERROR = 4001001;

    //底层网络错误，请检查网络
    public static final int PARAM_NETIO_ERROR = 1001001;

    public final static int INVALID_ACCESS = 4031001; // 用户token过期或非法

    public final static int NEED_ACCESS_TOKEN = 4031002; // 没有传入用户级权限accessToken

    public final static int ACCESS_TOKEN_INVALID = 4031003; // 用户级权限accessToken非法

    public final static int ACCESS_TOKEN_EXPIRED = 4031021; // 用户级权限accessToken过期

    public final static int ACCESS_TOKEN_REFRESH = 4031022; //进入刷新用户级权限accessToken流程

    //需要账号权限
    public static final int NEED_CORP_API = 4031004;

    //需要账号管理员权限
    public final static int NEED_CORP_ADMIN_MEMBER = 4031005;

    //需要数据权限信息
    public final static int NEED_DATA_PERMISSION = 4031006;

    //获取私有化数据非法
    public final static int INVALID_ACCESS_PRIVATE_DATA = 4031007;

    //分享已被取消
    public static final int SHARE_CANCELED = 4031008;

    //分享已被接受
    public static final int SHARE_ACCEPTED = 4031009;

    //分享已失效
    public static final int SHARE_INVALID = 4031012;


    //接口地址不存在
    public final static int URL_NOT_FOUND = 4041001;

    //成员账号不存在：用户编号不存在
    public final static int MEMBER_ACCOUNT_NO_EXISTS = 4041002;

    //成员不存在
    public final static int MEMBER_NOT_EXISTS = 4041003;

    //成员邀请邮箱不存在： 邀请邮箱不存在
    public final static int MEMBER_INVITE_EMAIL_NOT_EXISTS = 4041004;

    //产品不存在
    public final static int PRODUCT_NOT_EXISTS = 4041005;

    //固件不存在
    public final static int FIRMWARE_NOT_EXISTS = 4041006;

    //数据点不存在
    public final static int DATAPOINT_NOT_EXISTS = 4041007;

    //设备不存在
    public final static int DEVICE_NOT_EXISTS = 4041008;

    //设备属性不存在
    public final static int DEVICE_PROPERTY_NOT_EXISTS = 4041009;

    //企业账号不存在
    public final static int CORP_NOT_EXISTS = 4041010;

    //用户不存在
    public final static int USER_NOT_EXISTS = 4041011;


    //用户属性不存在
    public final static int USER_PROPERTY_NOT_EXISTS = 4041012;

    //设备升级任务不存在
    public final static int UPGRADE_TASK_NOT_EXISTS = 4041013;

    //主体下权限不存在
    public final static int EMPOWER_NOT_EXISTS = 4041014;

    //报警规则不存在
    public final static int ALARM_RULE_NOT_EXISTS = 4041015;

    //数据表格不存在
    public static final int DATA_TABLE_NOT_EXISTS = 4041016;

    //数据不存在
    public static final int DATA_NOT_EXISTS = 4041017;

    //分享不存在
    public static final int SHARE_NOT_EXISTS = 4041018;

    //企业邮箱不存在
    public final static int CORP_EMAIL_NOT_EXISTS = 4041019;

    //我的应用不存在
    public final static int APP_NOT_EXISTS = 4041020;

    //注册邮箱已存在
    public final static int REGISTER_EMAIL_EXISTS = 4001006;

    //注册手机号已存在
    public final static int REGISTER_PHONE_EXISTS = 4001005;

    //手机号验证码不存在
    public final static int PHONE_VERIFYCODE_NOT_EXISTS = 4001003;

    //手机号验证码错误
    public final static int PHONE_VERIFYCODE_ERROR = 4001004;

    //参数不能为空
    public final static int PARAM_MUST_NOT_NULL = 4001002;

    //账号、密码错误
    public final static int ACCOUNT_PASSWORD_ERROR = 4001007;

    //账号密码错误次数达到限制
    public final static int ACCOUNT_PASSWORD_RETRY_LIMIT = 4001061;

    //账号未通过验证
    public final static int ACCOUNT_VAILD_ERROR = 4001008;

    //用户状态异常
    public final static int MEMBER_STATUS_ERROR = 4001009;

    //刷新用户令牌失败
    public final static int REFRESH_TOKEN_ERROR = 4001010;

    //用户类型未知
    public final static int MEMBER_ROLE_TYPE_UNKOWN = 4001011;

    //不能修改其他用户信息
    public final static int CAN_NOT_MODIFY_OTHER_MEMBER_INFO = 4001013;

    //不能删除自己
    public final static int CAN_NOT_DELETE_YOURSELF = 4001014;

    //产品的联网方式未知
    public final static int PRODUCT_LINK_TYPE_UNKOWN = 4001015;

    //产品已发布，不能被删除
    public final static int CAN_NOT_DELETE_RELEASE_PRODUCT = 4001016;

    //固件版本已经存在
    public final static int FIRMWARE_VERSION_EXISTS = 4001017;

    //数据点类型未知
    public final static int DATAPOINT_TYPE_UNKOWN = 4001018;

    //数据点index 已经存在
    public final static int DATAPOINT_INDEX_EXISTS = 4001019;

    //已发布数据点不能被删除
    public final static int CANT_NOT_DELETE_RELEASED_DATAPOINT = 4001020;

    //设备MAC地址已经存在
    public final static int DEVICE_MAC_ADDRESS_EXISTS = 4001021;

    //已激活设备不能被删除
    public final static int CAN_NOT_DELETE_ACTIVATED_DEVICE = 4001022;

    //属性key为系统保护，不可操作
    public final static int PROPERTY_KEY_PROTECT = 4001023;

    //属性创建上限
    public final static int PROPERTY_LIMIT = 4001024;

    //属性新增重复：属性新增KEY重复
    public final static int PROPERTY_ADD_EXISTS = 4001025;

    //属性更新或删除, 不存在的KEY
    public final static int PROPERTY_UPDATE_NOT_EXISTS = 4001026;

    //邮箱验证码不存在
    public final static int EMAIL_VERIFYCODE_NOT_EXISTS = 4001028;

    //邮箱验证码错误
    public final static int EMAIL_VERIFYCODE_ERROR = 4001029;

    //用户状态异常
    public final static int USER_STATUS_ERROR = 4001030;

    //用户手机号无效
    public final static int USER_PHONE_NOT_VAILD = 4001031;

    //用户邮箱无效
    public final static int USER_EMAIL_NOT_VAILD = 4001032;

    //用户已订阅设备
    public final static int USER_HAS_SUBSCRIBE_DEVICE = 4001033;

    //用户未订阅设备
    public final static int USER_HAVE_NO_SUBSCRIBE_DEVICE = 4001034;

    //设备升级任务名称已经存在
    public final static int UPGRADE_TASK_NAME_EXISTS = 4001035;

    //设备升级任务未知的任务状态
    public final static int UPGRADE_TASK_STATUS_UNKOWN = 4001036;

    //已经存在进行中的升级任务
    public final static int UPGRADE_TASK_HAVE_STARTING_VERSION = 4001037;

    //设备激活失败
    public final static int DEVICE_ACTIVE_FAIL = 4001038;

    //设备授权失败
    public final static int DEVICE_AUTH_FAIL = 4001039;

    //订阅授权码不正确
    public final static int SUBSCRIBE_AUTHORIZE_CODE_ERROR = 4001041;

    //权限名称冲突
    public final static int EMPOWER_NAME_EXISTS = 4001042;

    //报警规则名称冲突
    public final static int ALARM_RULE_NAME_EXISTS = 4001043;

    //分享不是待处理状态
    public final static int SHARE_NOT_PENDING = 4001216;
    //分享不是待处理状态
    public final static int SHARE_NOT_PENDING2 = 4001218;


    //数据表名称冲突
    public static final int DATA_TABLE_NAME_EXISTS = 4001045;

    //项目固件文件超出空间限制
    public static final int PRODUCT_FIRMWARE_FILE_SIZE_LIMIT = 4001046;

    //我的应用license文件超出空间限制
    public static final int APP_APN_LICENSE_FILE_SIZE_LIMIT = 4001047;

    //App的APN未启用
    public static final int APP_APN_IS_NOT_ENABLE = 4001048;

    //产品不能注册设备
    public static final int PRODUCT_CAN_NOT_REGISTER_DEVICE = 4001049;


    //服务异常
    public static final int SERVICE_EXCEPTION = 5031001;

    //第三方平台openid已经注册其他帐号
    public static final int THIRD_PARTY_OPEN_ID_EXIST_OTHER = 4001125;

    //第三方平台openid已经注册QQ帐号
    public static final int THIRD_PARTY_OPEN_ID_EXIST_QQ = 4001126;

    //第三方平台openid已经注册微信帐号
    public static final int THIRD_PARTY_OPEN_ID_EXIST_WX = 4001127;

    //第三方平台openid已经注册微博帐号
    public static final int THIRD_PARTY_OPEN_ID_EXIST_WB = 4001128;

    //手机号已被占用（第三方手机号已经存在）
    public static final int REGISTER_THIRDPARTY_PHONE_EXISTS = 4001094;

    //邮箱已被占用（第三方邮箱已经存在）
    public static final int REGISTER_THIRDPARTY_EMAIL_EXISTS = 4001096;

    //不是设备管理员
    public static final int NOT_DEVICE_ADMIN = 4001076;


    /**
     * One Gson instance serves every parse; Gson instances are thread-safe, so concurrent calls
     * can share it.
     */
    public final static Gson gson = new Gson();

    /**
     * 获取OkHttp 错误响应体的字符串
     */
    public static String getErrorBodyStringFromOkhttpResponse(okhttp3.Response response) {
        // Reads the body whatever the status code, so a successful response yields its body text
        // too; a null response or a failure while reading leaves null.
        String errorBodyString = null;
        if (response != null) {
            try {
                errorBodyString = cloneResponseBodyString(response.body());
            } catch (Exception ignored) {
            }
        }
        return errorBodyString;
    }

    /**
     * 读取 ResponseBody 缓冲内容的副本, 不消费原本的 ResponseBody
     *
     * @return ResponseBody 体字符串, 失败时为 null
     */
    public static String cloneResponseBodyString(ResponseBody responseBody) {
        // A null responseBody, an I/O error or any other exception is caught and turns into a null
        // result.
        try {
            BufferedSource source = responseBody.source();
            // Asking for Long.MAX_VALUE bytes makes the source pull the whole remaining body into
            // its buffer; request returns false at end of stream rather than throwing, so shorter
            // bodies are fine.
            source.request(Long.MAX_VALUE);
            // Reading from a clone leaves the source's own buffer unconsumed, so a later string()
            // or source() on the same body still sees every byte.
            Buffer clone = source.buffer().clone();
            // Always decoded as UTF-8, whatever charset the Content-Type header names.
            return clone.readString(Charset.forName("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取 Retrofit 错误响应体的字符串
     */
    public static String getErrorBodyStringFromRetrofitResponse(retrofit2.Response response) {
        String errorBodyString = null;
        // Only responses Retrofit treats as unsuccessful (code outside 200..299) are read, since
        // errorBody() holds the raw body for those; a successful or null response gives null.
        if (response != null && !response.isSuccessful()) {
            try {
                errorBodyString = cloneResponseBodyString(response.errorBody());
            } catch (Exception ignored) {
            }
        }
        return errorBodyString;
    }

    /**
     * 把错误响应体解析为 Error, 无法解析时返回 null
     */
    public static XLinkRestfulError.ErrorWrapper.Error parseError(String errorBodyString) {
        // Null input skips parsing; malformed JSON or any exception while mapping is swallowed,
        // and both cases return null.
        if (errorBodyString != null) {
            try {
                XLinkRestfulError.ErrorWrapper errorWrapper = gson.fromJson(errorBodyString, XLinkRestfulError.ErrorWrapper.class);
                // Two body shapes are accepted: one with a nested error object, and a flat one
                // whose msg, code, status and data sit at the top level.
                XLinkRestfulError.ErrorWrapper.Error error = errorWrapper.error;
                if (error != null) {
                    try {
                        // Gson builds the nested Error without calling either constructor, so its
                        // own msg and code stay as sent and the zero-code fallback does not apply;
                        // only status and data come from the outer wrapper. Example:
                        // {"status":403,"error":{"msg":"x","code":4031003}} gives code 4031003
                        // with status 403.
                        error.mergeErrorWrapper(errorWrapper);
                    } catch (Exception ignored) {
                    }
                } else {
                    // Flat shape. Example: {"status":400,"msg":"bad"} has no code, so code starts
                    // at 0 and the constructor replaces it with status, giving code 400.
                    error = new XLinkRestfulError.ErrorWrapper.Error(errorWrapper);
                }
                return error;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * When the body is missing or unparsable, the Error falls back to the HTTP reason phrase and
     * status code with status left at 0; a 502 with an HTML body gives code 502. A successful
     * response never has its body read, so it always takes this fallback. The response must not be
     * null, since the fallback reads message() and code() from it.
     */
    public static XLinkRestfulError.ErrorWrapper.Error parseRetrofitErrorDefaultWithHttpCode(retrofit2.Response<?> response) {
        XLinkRestfulError.ErrorWrapper.Error error = parseError(getErrorBodyStringFromRetrofitResponse(response));
        if (error == null) {
            error = new XLinkRestfulError.ErrorWrapper.Error(response.message(), response.code());
        }
        return error;
    }


    /**
     * Same fallback, but the body is read even for 2xx responses, so a successful response whose
     * body parses as JSON yields an Error built from that body.
     */
    public static ErrorWrapper.Error parseOkHttpErrorDefaultWithHttpCode(okhttp3.Response response) {
        XLinkRestfulError.ErrorWrapper.Error error = parseError(getErrorBodyStringFromOkhttpResponse(response));
        if (error == null) {
            error = new XLinkRestfulError.ErrorWrapper.Error(response.message(), response.code());
        }
        return error;
    }

    @Deprecated
    public static ErrorWrapper.Error parseError(Retrofit retrofit, retrofit2.Response<?> response) {
        return parseError(response);
    }

    /**
     * Returns null instead of a fallback Error when the response succeeded or its body is absent
     * or unparsable.
     */
    public static ErrorWrapper.Error parseError(retrofit2.Response<?> response) {
        return parseError(getErrorBodyStringFromRetrofitResponse(response));
    }


    /**
     * Mirrors the JSON error body; Gson fills the public fields by matching their names to JSON
     * keys.
     */
    public static class ErrorWrapper {


        /**
         * Extends Throwable so a parsed server error can be thrown or passed wherever a Throwable
         * is expected.
         */
        public static class Error extends Throwable {

            public int status;
            public String msg;
            public long code;
            public Object data;

            /**
             * Used for fallbacks built from an HTTP response; status stays 0 and the int code is
             * widened into the long field.
             */
            public Error(String msg, int code) {
                super(msg);
                this.msg = msg;
                this.code = code;
            }

            /**
             * errorWrapper must not be null, because its msg and code are read before the null
             * check in mergeErrorWrapper.
             */
            public Error(ErrorWrapper errorWrapper) {
                super(errorWrapper.msg);
                this.msg = errorWrapper.msg;
                this.code = errorWrapper.code;
                // Must run before the check below, since status is only set here and the zero-code
                // fallback copies it.
                mergeErrorWrapper(errorWrapper);
                // 没有业务错误码时使用状态码
                if (this.code == 0) {
                    this.code = this.status;
                }

            }


            public Object getErrorData() {
                return this.data;
            }

            /**
             * Copies only status and data and leaves msg and code untouched; a null wrapper
             * changes nothing.
             */
            public void mergeErrorWrapper(ErrorWrapper errorWrapper) {
                if (errorWrapper != null) {
                    this.status = errorWrapper.status;
                    this.data = errorWrapper.data;
                }
            }

            @Override
            public String toString() {
                // A msg of bad param with code 4001001 renders as bad param (4001001).
                return msg + " (" + code + ")";
            }
        }

        //common
        public int status;
        public String msg;
        public long code;
        public Object data;

        //error
        public Error error;

    }


}
