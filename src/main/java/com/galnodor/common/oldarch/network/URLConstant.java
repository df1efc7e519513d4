/*
 * Endpoint base URLs and the url_type markers that name them. Most service groups pair a VALUE
 * string with a TYPE string formed as url_type:VALUE (for example url_type:user), and usually with
 * a URL made of a configured base plus a path. All values are computed once, when the class
 * initialises. Later changes to AppConfig or to the non-final fields here therefore do not alter
 * the final URLs already concatenated from them.
 */
package com.galnodor.common.oldarch.network;

import app.config.AppConfig;

public class URLConstant {

    /**
     * url_type
     */
    public static final String URL_TYPE_KEY = "url_type";


    /**
     * 用户相关
     */
    public static final String USERV1_TYPE = URL_TYPE_KEY + ":" + "user";
    /**
     * The bare value; USERV1_TYPE above is the same value with the url_type: prefix.
     */
    public static final String USERV1_VALUE = "user";


    /**
     * Non-final, but the final URLs below copy its value during class initialisation, so
     * reassigning it later does not change them.
     */
    public static String BASE_URL = AppConfig.staffApiUrl;
    /**
     * Used only by PLAN_URL below.
     */
    public static String BASE_URL_RT = AppConfig.wyPlanApiUrl;


    /**
     * Yields <base>/api/staff-auth/; no TYPE or VALUE constant names this URL.
     */
    public static final String USER_URL = BASE_URL + "/api/staff-auth/";

    public static final String IDM_URL = BASE_URL + "/v1/external/idm/";

    /**
     * 文档
     */
    public static final String DOCUMENT_URL = BASE_URL + "/api/staff-customer/";

    /**
     * 代办
     */
    public static final String TODO_TYPE = URL_TYPE_KEY + ":" + "staff-system";
    public static final String TODO_VALUE = "staff-system";
    /**
     * Same path as SYSTEM_URL, but reached under a different value (staff-system instead of
     * system).
     */
    public static final String TODO_URL = BASE_URL + "/api/staff-system/";

    public static final String TASK_TYPE = URL_TYPE_KEY + ":" + "task";
    public static final String TASK_VALUE = "task";
    public static final String TASK_URL = BASE_URL + "/api/staff-task/";

    public static final String PAYMENT_TYPE = URL_TYPE_KEY + ":" + "payment";
    public static final String PAYMENT_VALUE = "payment";
    public static final String PAYMENT_URL = BASE_URL + "/api/staff-payment/";


    public static final String CUSTOMER_TYPE = URL_TYPE_KEY + ":" + "customer";
    public static final String CUSTOMER_VALUE = "customer";
    /**
     * Same path as DOCUMENT_URL.
     */
    public static final String CUSTOMER_URL = BASE_URL + "/api/staff-customer/";

    /**
     * 系统信息
     */
    public static final String SYSTEM_TYPE = URL_TYPE_KEY + ":" + "system";
    public static final String SYSTEM_VALUE = "system";
    public static final String SYSTEM_URL = BASE_URL + "/api/staff-system/";

    /**
     * 系统消息V1
     */
    public static final String MESSAGE_TYPE = URL_TYPE_KEY + ":" + "messageCenter";
    public static final String MESSAGE_VALUE = "messageCenter";
    public static final String MESSAGE_URL = BASE_URL + "/api/message/";


    /**
     * Unlike USER_URL, this uses /api/user/.
     */
    public static final String USERV1_URL = BASE_URL + "/api/user/";
    public static final String SYSUSER_TYPE = URL_TYPE_KEY + ":" + "sysuser";
    public static final String SYSUSER_VALUE = "sysuser";
    public static final String SYSUSER_URL = BASE_URL + "/api/system/user/";

    public static final String PERFORMANCE_TYPE = URL_TYPE_KEY + ":" + "performance";
    public static final String PERFORMANCE_VALUE = "performance";
    public static final String PERFORMANCE_URL = BASE_URL + "/api/staff-performance/";

    /**
     * 服务性能统计
     */
    public static final String PERFORMANCE_TYPE_NEW = URL_TYPE_KEY + ":" + "pfmc";
    public static final String PERFORMANCE_VALUE_NEW = "pfmc";
    /**
     * Built on the IoT v2 base instead of BASE_URL; the pfmc value pairs with
     * PERFORMANCE_PFMC_URL.
     */
    public static final String PERFORMANCE_BASE = AppConfig.iotApiV2Url + "/v1/zx/service";
    public static final String PERFORMANCE_PFMC_URL = PERFORMANCE_BASE + "/pfmc/";

    /**
     * 工单管理后台
     */

    public static final String WORKORDER_UAT = "http://10.4.8.24:9527/v1/workorder/service";
    /**
     * Fixed environment URLs that do not follow AppConfig; WORKORDER_BASE below does.
     */
    public static final String WORKORDER_SIT = "http://172.17.32.22:9527/v1/workorder/service";
    public static final String WORKORDER_BASE = AppConfig.iotApiV2Url + "/v1/workorder/service";
    /**
     * These four URLs share WORKORDER_BASE and differ only in the last path segment, each with a
     * value below: config, data, admin and warnning.
     */
    public static final String WORKORDER_CONFIG_URL = WORKORDER_BASE + "/config/";
    public static final String WORKORDER_DATA_URL = WORKORDER_BASE + "/data/";
    public static final String WORKORDER_ADMIN_URL = WORKORDER_BASE + "/admin/";
    public static final String WORKORDER_WARNNING_URL = WORKORDER_BASE + "/warnning/";

    public static final String WORKPORDER_CONFIG_TYPE = URL_TYPE_KEY + ":" + "config";
    public static final String WORKPORDER_CONFIG_VALUE = "config";
    public static final String WORKPORDER_DATA_TYPE = URL_TYPE_KEY + ":" + "data";
    public static final String WOKRORDER_DATA_VALUE = "data";
    public static final String WORKPORDER_TYPE = URL_TYPE_KEY + ":" + "admin";
    public static final String WORKPORDER_ADMIN_VALUE = "admin";

    public static final String WORKPORDER_WARNING_TYPE = URL_TYPE_KEY + ":" + "warnning";
    public static final String WOKRORDER_WARNING_VALUE = "warnning";


    /**
     * Base64 image upload reuses the admin work-order URL under its own uploadimagebase64 type.
     */
    public static final String WORKORDER_UPLOADIMAGE64_URL = WORKORDER_ADMIN_URL;
    public static final String UPLOADIMAGE64_NUEW_TYPE = URL_TYPE_KEY + ":" + "uploadimagebase64";
    public static final String UPLOADIMAGE64_NUEW_VALUE = "uploadimagebase64";


    /**
     * Non-final, and unlike WORKORDER_BASE it ends with a slash.
     */
    public static String OSSPOLICY_URL = WORKORDER_BASE + "/";
    public static final String OSSPOLICY_URL_TYPE = URL_TYPE_KEY + ":" + "osspolicy";
    public static final String OSSPOLICY_URL_VALUE = "osspolicy";


    public static final String WORKORDER_REPORT_URL = WORKORDER_BASE + "/report/";
    public static final String WORKPORDER_REPORT_TYPE = URL_TYPE_KEY + ":" + "report";
    public static final String WOKRORDER_REPORT_VALUE = "report";

    /**
     * Fixed host independent of AppConfig; WORKORDER_IMAGE_HOST is the same path without the
     * /service/ suffix.
     */
    public static final String WORKORDER_IMAGE_URL = "http://files.example/v1/workorder/service/";
    public static final String WORKPORDER_IMAGE_TYPE = URL_TYPE_KEY + ":" + "service";
    public static final String WOKRORDER_IMAGE_VALUE = "service";
    public static final String WORKORDER_IMAGE_HOST = "http://files.example/v1/workorder";
    /**
     * SERVICE_TODONUM_TYPE and its VALUE below have no URL constant of their own.
     */
    public static final String SERVICE_NUM_URL = AppConfig.iotApiV2Url + "/app/v2/service/device-manage/device-task-v3/";


    public static final String SERVICE_TODONUM_TYPE = URL_TYPE_KEY + ":" + "servicetonum";
    public static final String SERVICE_TODONUM_VALUE = "servicetonum";


    public static final String NOOTHER_URL_TYPE = URL_TYPE_KEY + ":" + "nootherurl";
    public static final String NOOTHER_URL_VALUE = "nootherurl";

    /**
     * HOMEKEEPER_BASE, FEEDBACK_BASE and ROOOMKEEPER_NUEW_URL all sit under the IoT v2 base's
     * /v1/zx/service path, as PERFORMANCE_BASE does.
     */
    public static final String HOMEKEEPER_BASE = AppConfig.iotApiV2Url + "/v1/zx/service/data/";

    public static final String FEEDBACK_TYPE = URL_TYPE_KEY + ":" + "feedback";
    public static final String FEEDBACK_ADMIN_VALUE = "feedback";

    public static final String FEEDBACK_BASE = AppConfig.iotApiV2Url + "/v1/zx/service/admin/";

    public static final String ROOOMKEEPER_NUEW_TYPE = URL_TYPE_KEY + ":" + "newroomkeeper";
    public static final String ROOOMKEEPER_NUEW_VALUE = "newroomkeeper";
    public static final String ROOOMKEEPER_NUEW_URL = AppConfig.iotApiV2Url + "/v1/zx/service/task/";

    public static final String GX_ADAPTER_TYPE = URL_TYPE_KEY + ":" + "gxadapter";
    public static final String GX_ADAPTER_VALUE = "gxadapter";
    public static final String GX_ADAPTER_URL = BASE_URL + "/api/staff-gxadapter/";


    /**
     * Taken directly from AppConfig with no path appended.
     */
    public static final String YR_FEE_SHARE_URL = AppConfig.chargeWebUrl;


    /**
     * 缴费
     */
    public static final String PAYMENT = "original_payment";
    /**
     * ORIGINAL_PAYMENT_TYPE reuses PAYMENT, so it reads url_type:original_payment, while
     * NEW_PAYMENT_TYPE reads url_type:newpayment.
     */
    public static final String NEW_PAYMENT = "newpayment";
    public static final String NEW_PAYMENT_TYPE = URL_TYPE_KEY + ":" + "newpayment";
    public static final String ORIGINAL_PAYMENT_TYPE = URL_TYPE_KEY + ":" + PAYMENT;


    /**
     * Non-final; the trailing slash lets relative paths be appended directly.
     */
    public static String SMART_URL = AppConfig.iotApiUrl + "/";//智慧社区

    /**
     * 分期
     */
    public static final String PLAN_URL = BASE_URL_RT + "/";
    /**
     * PLAN_TYPE is built from PLAN_VALUE, so changing the value changes both.
     */
    public static final String PLAN_VALUE = "plan";
    public static final String PLAN_TYPE = URL_TYPE_KEY + ":" + PLAN_VALUE;

    public static final String ORGANIZATION_URL_TYPE = URL_TYPE_KEY + ":" + "oraganition";
    public static final String ORGANIZATION_URL_VALUE = "oraganition";
    //知识库的类型和值
    public static final String KNOWLEDGE_TYPE = URL_TYPE_KEY + ":" + "knowledge";
    public static final String KNOWLEDGE_VALUE = "knowledge";
    /**
     * A path only, with no host; it must be joined to a base URL before use.
     */
    public static final String KNOWLEDGE_URL = "/v1/admin/";


    public static final String HOMEKEEPERNEW_VALUE = "homekeepernew";
    public static final String HOMEKEEPERNEW_TYPE = URL_TYPE_KEY + ":" + HOMEKEEPERNEW_VALUE;


    /**
     * Built from AppConfig.wyJfBaseUrl and paired with the callpayment value below.
     */
    public static final String CALL_PAYMENT_URL = AppConfig.wyJfBaseUrl + "/payService/xcx/";

    public static final String CALL_PAYMENT_VALUE = "callpayment";
    public static final String CALL_PAYMENT_TYPE = URL_TYPE_KEY + ":" + CALL_PAYMENT_VALUE;


    public static final String RONGHUI_NUM_TYPE = URL_TYPE_KEY + ":" + "ronghui";
    public static final String RONGHUI_NUM_VALUE = "ronghui";


    public static final String OA_SENDDOCUMENT_TYPE = URL_TYPE_KEY + ":" + "oasenddocument";
    public static final String OA_SENDDOCUMENT_VALUE = "oasenddocument";
    /**
     * Non-final and built from AppConfig.staffBaseUrl rather than from BASE_URL, which comes from
     * AppConfig.staffApiUrl.
     */
    public static String OA_URL_RT = AppConfig.staffBaseUrl + "/api/auth/";
    /**
     * The three environment names are plain mutable strings: test, pre_release and release.
     */
    public static String API_ENVIRONMENT_TEST = "test";
    public static String API_ENVIRONMENT_PRE_RELEASE = "pre_release";
    public static String API_ENVIRONMENT_RELEASE = "release";


    //设备管理
    public static String BASE_DEVICE_MANAGE_URL = "http://api2-test.example";


}
