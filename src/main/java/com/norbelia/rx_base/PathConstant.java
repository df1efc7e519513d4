/*
 * Holds shared string and int constants: slash-prefixed path strings, intent extra keys, a
 * preference key, group header values and small int codes for face state, source, app, node and
 * region types. The class has no logic, so each value itself is what callers agree on, and
 * changing a string changes what every user of that constant sends or looks up.
 */
package com.norbelia.rx_base;

public class PathConstant {

    /**
     * Path strings are grouped by their first segment, for example every call path starts with
     * /call, so paths sharing a prefix belong together.
     */
    public final static String INIT_PATH = "/hik_zx/init";
    public final static String CALL_INIT = "/call/voip-init";
    public final static String VOIP_TALK = "/call/voip-talk";
    public final static String CALL_LOGIN = "/call/call-login";  /* 呼叫登录 */
    public final static String CALL_PERMISSION = "/call/call-permission";  /* 呼叫权限判断 */
    public final static String CALL_LOGOUT = "/call/call-logout";   /* 登出呼叫中心 */
    public final static String CALL_SET = "/call/call-setting";   /* 呼叫设置界面 */
    public final static String VISITOR_DETAIL_PATH = "/visitor/visitor-detail";     //访客详情页面
    public final static String FACE_ENTRY = "/face_zx/face-entry";  /* 采集入口 */
    public final static String FACE_STATE = "/face_zx/face-state";  /* 采集状态 */
    /**
     * Intent extra key; INTENT_FACE_STATE_COLLECTED and INTENT_FACE_STATE_UNCOLLECT are the int
     * values defined for it.
     */
    public final static String INTENT_FACE_STATE = "face_state";
    public final static String INTENT_ORG_ID = "intent_org_id";
    public final static String INTENT_PERMISSION = "intent_permission";
    public final static String INTENT_PERMISSION_LIST = "intent_permission_list";
    public final static String INTENT_PROJECT_ID = "project_id";
    public final static String INTENT_HOUSE_ID = "house_id"; /* 房产部位ID */
    public final static String INTENT_HOUSE_ROLE = "house_role";  /* 身份角色 */
    public final static String INTENT_VISITOR_STATUS_CODE = "status_code";  /* 状态码 */
    public final static String INTENT_VISITOR_ID = "visitor_id";   /* 访客ID数据 */
    public final static String INTENT_ORDER_ID = "intent_order_id";   /* 访客预约ID数据 */
    public final static String INTENT_ORDER_PHONE = "intent_order_phone";   /* 访客手机号码 */
    /**
     * Only 1 and 0 are defined for the face state, so any other int read under that key matches
     * neither constant.
     */
    public final static int INTENT_FACE_STATE_COLLECTED = 1;
    public final static int INTENT_FACE_STATE_UNCOLLECT = 0;
    public final static String INTENT_FACE_URL = "intent_face_url";
    public final static String INTENT_FROM_INNER = "intent_from_inner";  /* 来源：内部系统 */
    public final static String INTENT_SHOW_DIRECT = "intent_show_direct";
    public final static String INTENT_PERSON_ID = "intent_person_id";
    /**
     * Callers should read and write this extra through the constant, because its string value is
     * not derived from the constant's name.
     */
    public final static String INTENT_FACE_BEAN = "inent_face_bean";  /* 人脸数据 */
    public final static String INTENT_GATHER_TYPE = "intent_gather_type";  /* 采集类型 */
    public final static String INTENT_MULTIPLE_CHOICE = "intent_multiple_choice";  /* 采集多选或单选 */
    public final static String INTENT_PERSON_TYPE = "intent_person_type";  /* 人员类型 */
    public final static String INTENT_USER_TYPE = "intent_user_type";        /* 用户类型 */
    public final static String INTENT_PERSON_BIG_CATEGORY = "intent_person_big_category";  /* 人员大类型 */
    public final static String INTENT_FACE_PIC_ID = "intent_face_pic_id";  /* 采集id */

    /**
     * Extra keys used together for the node selection screen: parameters, root and title.
     */
    public final static String INTENT_NODE_PARAMS = "intent_node_params";  /* 选择 项目、业主 和 员工*/
    public final static String INTENT_NODE_ROOT = "intent_node_root";
    public final static String INTENT_NODE_TITLE = "intent_node_title";
    /**
     * These two values are bare keys without the intent_ prefix the other extra keys use, so they
     * must be matched exactly as written.
     */
    public final static String INVITOR_PHONE = "phoneNum";
    public final static String INVITOR_NAME = "name";
    public final static String INTENT_INMATE_BEAN = "intent_inmate_bean";  /* 可选择的租客数据 */


    public final static String INTENT_TRANSMISSION_BEAN = "intent_transmission_bean";  /* 透传 */
    /**
     * Unlike most extra keys here, the value is the plain word payload.
     */
    public final static String INTENT_TRANSMISSION_JSON = "payload";
    /**
     * A value kept under this key in the default SPUtils store is removed by
     * CalnoniaRxSdkListener.onLogout, which clears that whole store.
     */
    public final static String SP_KEY_PROJECT_ID = "sp_key_project_id";
    public final static String SYS_DEBUG_SWITCH = "sys_debug_switch";  /* 开发模式判断 */
    public final static String INTENT_SOURCE_TYPE = "source_type";  /* 如果是 0: camera、1: 相册选取、 */
    /**
     * Values for INTENT_SOURCE_TYPE; 0 is also the int default, so a missing extra read with
     * default 0 looks like the camera source.
     */
    public final static int INTENT_SOURCE_TYPE_CAMERA = 0;
    public final static int INTENT_SOURCE_TYPE_ALBUM = 1;

    /**
     * App types start at 1, so 0 is not one of them and can tell an unset value apart.
     */
    public final static int APP_TYPE_GX = 1;
    public final static int APP_TYPE_ZX = 2;


    /**
     * Node types 0 to 2 match the project, owner and staff items named in INTENT_NODE_PARAMS's
     * comment.
     */
    public final static int NODE_TYPE_PROJECT = 0;/* 项目 */
    public final static int NODE_TYPE_OWNER = 1;/* 业主 */
    public final static int NODE_TYPE_STAFF = 2;/* 员工 */

    public final static String USER_FACE_GATHER = "/auth/face-gather";
    /**
     * Plain literals named as group header values; each is sent exactly as written wherever it is
     * used.
     */
    public final static String CHEXING_GROUP_HEADER_VALUE = "BANGDAO-PARKING-OPENAPI";
    public final static String RENXING_GROUP_HEADER_VALUE = "HIK-SMART-ACCESS";
    /* 安防相关Group */
    public final static String ANFANG_GROUP_HEADER_VALUE = "HIK-SURVEILLANCE";
    //数据智能平台
    public final static String ANFANG_FENGWU_GROUP_HEADER_VALUE = "AIFORWARD-AI-DOMAIN-SERVICE";
    public final static String ANFANG_GROUP_SMART_LW_PASS = "SMART-LW-PASS";


    /**
     * Door-opening paths; the bluetooth paths use groups bluetooth_zx and bluetooth_gx, and the
     * two QR code paths use different first segments.
     */
    public static final String BLUETOOTH_OPEN_DOOR_PATH = "/bluetooth_zx/open-door";   //蓝牙开门
    public static final String LIGHTLY_BLUETOOTH_OPEN_DOOR_PATH = "/bluetooth_gx/open-door-lightly";   //蓝牙 轻智能梯口机开门
    public static final String QRCODE_PATH = "/qrcode_zx/open-door";    /*二维码开门 zx */
    public static final String QRCODE_CONTENT_FRAGMENT = "/qrcode/open-door/fragment";    /* 二维码内容界面*/

    /**
     * Video paths all share the /video prefix.
     */
    public static final String VIDEO_ENTRY = "/video/video-entry";    //视频
    public static final String VIDEO_LIST = "/video/video-list";    // 视频列表
    public static final String REVIEW_SCRAWL  = "/video/review-scrawl";    // 标画绘制
    public static final String REVIEW_PLAYER = "/video/review-player";    // 视频播放

    public static final String VISITOR_RECORD = "/auth/visitor-record";  /* 到访列表 */

    public static final String VISITOR_ORDER_PATH = "/visitor/visitor-order";     // 预约页面


    public static final String WEBVIEW = "/webview";
    public final static String VISITOR_LIST_PATH = "/visitor/visitor-entry";  /* 访客记录列表，一级菜单的访客数据 */
    public final static String VISITOR_ZX = "/visitor_zx/visitor-entry";  /* 访客，一级菜单的临时访客数据 */


    public final static String INTENT_ENCLOSURE_ID = "enclosure_id";
    public final static String INTENT_WEB_URL = "intent_web_url";
    public final static String INTENT_WET_TITLE = "intent_web_title";
    public final static String INTENT_CALL_BACK_FACE = "intent_call_back_face";
    public final static String INTENT_CALL_PUSH = "intent_call_push";
    public final static String INTENT_DEVICE_NAME = "intent_device_name";

    /**
     * As with the face bean key, the string value is spelled differently from the constant name,
     * so always use the constant.
     */
    public final static String INTENT_IS_FACE_ZHEN_OTHER = "intent_is_fase_zhenxin_other";



    public static final String AUTH_USER_INFO = "/auth/user-info"; /* 用户信息接口 */
    public static final String PERSON_AUTH = "/person/person-auth";
    public static final String AUTH_NODE_SELECT = "/auth/node/select"; /* 多身份选择 */

    /**
     * A different string from WEBVIEW above; the two are not interchangeable.
     */
    public static final String WEBVIEW_PATH = "/webview/activity/web";    /* 浏览H5 */

    public static final String STAFF_VISIT = "/staff/staff-visit";  /* 员工通知访客 */
    /**
     * 0x30 is 48 in decimal; it must stay distinct from other request codes handled by the same
     * onActivityResult.
     */
    public final static int USER_DETAIL_REQUEST_CODE = 0x30;   /* 业主、员工详情 */

    /**
     * No region type is 0, so an int that was never set matches none of these; -1 stands for all
     * regions.
     */
    public final static int REGION_TYPE_ALL = -1;   /* 对应 - 所有区域 */
    public final static int REGION_TYPE_PUBLIC = 1;   /* 对应 - 公共区域 */
    public final static int REGION_TYPE_REGION = 2;   /* 对应 - 区域数据 */
    public final static int REGION_TYPE_RECENT_BROWSE = 3;   /* 对应 - 最近浏览区域数据 */
    public final static String INTENT_QUERY_REGION = "intent_query_region";   /* 是否查询所有区域*/
    public final static String INTENT_ROOM_ID = "intent_room_id";   /* 指定房源ID*/
    public final static String INTENT_ONLY_UPLOAD = "intent_only_upload";  /* 仅仅上传采集 */
}
