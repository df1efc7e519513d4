/*
 * Holds the base URLs of the app's services, built by string concatenation when the class is
 * initialized. They draw on AppConfig fields and on constants declared earlier in this class.
 * Static initializers run in textual order, so a constant must come after any constant it uses:
 * workOrderAdminUrl, for example, reads workOrderUrl. The values derived from the non-final fields
 * appUrl, staffBaseUrl and baseUrl are fixed when the class loads, so assigning those fields later
 * does not change the derived URLs.
 */
package app.event;

import app.config.AppConfig;

public class ApiUrls {

    public static final String deviceTaskUrl = AppConfig.iotApiV2Url + "/app/v2/service/device-manage/device-task-v3/";

    public static final String taskUrl = AppConfig.iotApiV2Url + "/v1/zx/service/task/";
    public static final String workOrderUrl = AppConfig.iotApiV2Url + "/v1/workorder/service";
    public static final String adminUrl = AppConfig.iotApiV2Url + "/v1/zx/service/admin/";
    public static final String zxServiceUrl = AppConfig.iotApiV2Url + "/v1/zx/service";
    public static final String dataUrl  = AppConfig.iotApiV2Url + "/v1/zx/service/data/";
    public static final String payServiceUrl  = AppConfig.wyJfBaseUrl + "/payService/xcx/";
    public static final String sysBaseUrl  = AppConfig.chargeWebUrl;
    public static final String workOrderAdminUrl  = workOrderUrl + "/admin/";
    /**
     * Holds exactly the same string as workOrderAdminUrl, just as customerApiUrl equals
     * staffCustomerUrl and systemApiUrl equals staffSystemUrl.
     */
    public static final String workOrderAdminAltUrl  = workOrderAdminUrl;
    public static final String zxPerformanceUrl  = zxServiceUrl + "/pfmc/";
    public static final String configUrl = workOrderUrl + "/config/";
    public static final String workOrderDataUrl  = workOrderUrl + "/data/";
    public static final String warningUrl = workOrderUrl + "/warnning/";
    public static final String reportUrl = workOrderUrl + "/report/";
    public static String appUrl = AppConfig.domesticUrl + "/";

    /**
     * Every staff API URL below is built from this value when the class loads.
     */
    public static String staffBaseUrl = AppConfig.appUrlPlaceholder;
    public static final String staffAuthUrl = staffBaseUrl + "/api/staff-auth/";

    public static final String rootUrl = AppConfig.iotApiUrl;
    public static final String staffCustomerUrl = staffBaseUrl + "/api/staff-customer/";
    public static final String staffSystemUrl = staffBaseUrl + "/api/staff-system/";
    public static final String staffTaskUrl = staffBaseUrl + "/api/staff-task/";
    /** Base of the org/region lookups (org/getOrgByCodeAndLevel, org/selectBuild, org/selectRoom): the customer service's. */
    public static final String orgUrl = staffCustomerUrl;
    public static final String staffPaymentUrl = staffBaseUrl + "/api/staff-payment/";
    public static final String customerApiUrl = staffBaseUrl + "/api/staff-customer/";
    public static final String systemApiUrl = staffBaseUrl + "/api/staff-system/";
    public static final String staffPerformanceUrl = staffBaseUrl + "/api/staff-performance/";
    public static final String messageUrl = staffBaseUrl + "/api/message/";
    public static final String userUrl = staffBaseUrl + "/api/user/";

    public static final String systemUserUrl = staffBaseUrl + "/api/system/user/";
    public static final String staffGxAdapterUrl = staffBaseUrl + "/api/staff-gxadapter/";


    public static String baseUrl = AppConfig.wyPlanApiUrl;
    public static final String apiRootUrl = baseUrl + "/";

    public static String serverRootUrl = AppConfig.iotApiUrl + "/";

    public static String workOrderRootUrl = workOrderUrl + "/";

    /**
     * Built from AppConfig.staffBaseUrl directly, not from the staffBaseUrl field of this class.
     */
    public static String authUrl = AppConfig.staffBaseUrl + "/api/auth/";

    public static String testEnv = "test";
    public static String preReleaseEnv = "pre_release";
    public static String releaseEnv = "release";
    public static String testApiHost = "http://api2-test.example";

}
