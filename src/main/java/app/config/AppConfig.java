package app.config;

/**
 * Where the app's services are, and its keys. Every service address comes from one setting: the
 * Java system property "staff.server" (a run points it at the backend on this machine), the origin
 * that all the services share. Keys and form ids are placeholders, like the SDK secrets elsewhere.
 */
public final class AppConfig {
    private AppConfig() {
    }

    /** The backend root, from the "staff.server" setting. */
    public static final String SERVER = System.getProperty("staff.server", "https://api.example").replaceAll("/+$", "");

    public static final String BUILD_TYPE = "release";
    public static final String STAGE = BUILD_TYPE;
    /** Environment handed to the equipment part: 0 is production. */
    public static final int appType = 0;
    /** Client type handed to the materials part: 1 is the staff app. */
    public static final int clientType = 1;

    // Hosts (no trailing slash: callers append paths). All services share the one origin.
    public static final String iotApiUrl = SERVER;
    public static final String iotApiV2Url = SERVER;
    public static final String iotBaseUrl = iotApiUrl;
    public static final String staffBaseUrl = SERVER;
    public static final String appUrlPlaceholder = staffBaseUrl;
    public static final String snsBaseUrl = SERVER;
    public static final String wyScrmBaseUrl = SERVER;
    public static final String wyJfBaseUrl = SERVER;
    public static final String aiAgentUatUrl = SERVER;
    public static final String BASE_HOST = SERVER;

    /**
     * A socket address the code names ("wss://host/path"), as a run reaches it: with the
     * "staff.server" setting given, through that server, the host as the first path segment (as
     * the server proxies the other hosts the code names); without it, as it stands.
     */
    public static String socketUrl(String url) {
        String server = System.getProperty("staff.server");
        if (server == null) {
            return url;
        }
        return server.replaceAll("/+$", "").replaceFirst("^http", "ws") + "/" + url.replaceFirst("^wss?://", "");
    }

    // Retrofit base URLs (trailing slash).
    public static final String staffApiUrl = SERVER + "/";
    public static final String BASE_URL = staffApiUrl;
    public static final String DEVICE_MANAGE_URL = iotApiV2Url + "/";
    public static final String OUT_LOGIN = iotApiUrl + "/";
    public static final String wyPlanApiUrl = SERVER + "/";
    public static final String NEW_PAYMENT_URL = wyJfBaseUrl + "/payService/";
    public static final String ORIGINAL_PAYMENT_URL = SERVER + "/";
    public static final String SMART_POS_URL = SERVER + "/";

    // Web pages (callers append the rest of the address).
    /** The 到家 host's root: its pages are joined on ("orderService/…"), and ApiUrls.appUrl adds "/" before its API paths ("domestic/…"). */
    public static final String domesticUrl = SERVER + "/";
    public static final String DOMESTIC_URL = domesticUrl;
    public static final String chargeWebUrl = SERVER + "/charge/";
    public static final String distributorUrl = SERVER + "/portal/h5/distributor/index";
    public static final String customerPortraitUrl = SERVER + "/reports/customer-portrait?user=";
    public static final String customerArchivesUrl = SERVER + "/reports/customer-archives?roomCode=";
    public static final String importEditUrl = SERVER + "/reports/import-edit?roomId=";
    public static final String empRecommendUrl = SERVER + "/referral/h5/index";
    public static final String ssoCallbackUrl = SERVER + "/sso/callback?user=";
    public static final String ssoCallbackLocalUrl = SERVER + "/sso/local-callback?user=";
    public static final String wykqUrl = SERVER + "/attendance/?user=";
    public static final String wykqTokenUrl = SERVER + "/attendance/token?user=";
    public static final String oaMissiveUrl = SERVER + "/oa/missive?account=";

    // Keys and ids.
    public static final String tenantType = "YOUR_ANALYTICS_APP_ID";
    public static final String pushAppId = "YOUR_UMENG_APP_KEY";
    public static final String mapKey = "YOUR_MAP_KEY";
    public static final String analyticsId = "YOUR_MAP_SEARCH_ID";
    public static final String licenseKey = "YOUR_MAP_LICENSE_KEY";
    public static final String LICENSE_KEY = licenseKey;
    public static final String formId1 = "YOUR_FORM_ID_1";
    public static final String formId2 = "YOUR_FORM_ID_2";
    public static final String formId7 = "YOUR_FORM_ID_7";
    public static final String formId8 = "YOUR_FORM_ID_8";
    public static final String formId9 = "YOUR_FORM_ID_9";
    public static final String formId10 = "YOUR_FORM_ID_10";
    public static final String formId11 = "YOUR_FORM_ID_11";
    public static final String formId12 = "YOUR_FORM_ID_12";
    public static final String form7 = formId7;
    public static final String form8 = formId8;
    public static final String SURVEY_WORK_ORDER_MANAGE_SID = "YOUR_SURVEY_WORK_ORDER_SID";
    public static final String SURVEY_WORK_ORDER_MANAGE_CID = "YOUR_SURVEY_WORK_ORDER_CID";
    public static final String SURVEY_RH_HOME_PAGE_SID = "YOUR_SURVEY_REVIEW_SID";
    public static final String SURVEY_RH_HOME_PAGE_CID = "YOUR_SURVEY_REVIEW_CID";
}
