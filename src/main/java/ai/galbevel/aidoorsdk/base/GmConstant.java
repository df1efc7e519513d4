/*
 * Holds the SDK's shared constants: a broadcast action, app URLs, request identity values,
 * device-maker strings, a character limit, and three nested groups. The groups are GmCmd command
 * names, SdkError numeric codes and SdkConfig feature keys. Only SERVER_TEST_URL and
 * SERVER_MINI_URL are mutable; the rest are compile-time constants.
 */
package ai.galbevel.aidoorsdk.base;

public class GmConstant {

    public static final String GALBEVEL_BLE_BROADCAST = "com.galbevel.ble.broadcast";
    public static final String MINI_APP_UAT_URL = "http://app-uat.example";
    public static final String MINI_APP_ONLINE_URL = "https://app-online.example/";

    /**
     * These two are non-final and have no initial value, so they read as null until some code
     * assigns them.
     */
    public static String SERVER_TEST_URL;
    public static String SERVER_MINI_URL;

    //系统登陆凭证 临时
    public static final String FROM_ROLE = "sdk_staff";
    public static final String CHANNEL = "rongchuang";
    public static final String SDK_VERSION = "1.1";//sdk版本
    public static final String DEVICE_TYPE = "android";//设备类型


    /**
     * Spelling and case are kept exactly; OPPO and OPPO1 differ only in letter case, so an exact
     * match needs the matching constant.
     */
    public static final String DEVICES_TYPE_ANDROID = "android";
    public static final String PHONE_VIVO = "vivo";//vivo
    public static final String PHONE_SANSUNG = "samsung";//三星
    public static final String PHONE_XIAOMI = "Xiaomi";//小米
    public static final String OPPO = "oppo";//oppo
    public static final String OPPO1 = "OPPO";//OPPO

    /**
     * A plain count of characters, twenty.
     */
    public static final int MAX_CHAR_NUM = 20;

    /**
     * Command names as strings; the string value is what matters, so renaming a Java constant
     * changes nothing, but editing its value changes the command.
     */
    public static class GmCmd {
        public static final String GET_SDK_CONFIG = "sdk_config";//sdk自动获取
        public static final String RC_FILE_UPLOAD = "rc_file_upload";
        public static final String SDK_LOGIN = "sdk_login";//登陆
        public static final String GET_PASS_CODE = "access_qr_refresh";//通行码
        public static final String GET_CALL_RECORD = "get_call_record";
        public static final String CALL_CONTACTS = "contacts";//通讯录
        public static final String DELETE_ALL_CALL_RECORD = "del_all_record";
        public static final String SET_CALL_FORWAR = "set_call_forward";
        public static final String DELETE_CALL_RECORD = "del_call_record";
        public static final String SET_INTEROM_STATUS = "set_intercom_status";

        public static final String UNLOCK_DOOR = "access_unlock";//开门
        /**
         * Has the same value as SdkConfig.bluetooth_unlock; they are separate constants in
         * different groups.
         */
        public static final String BLE_OPEN_DOOR = "bluetooth_unlock";//蓝牙开门
        public static final String FIXED_POINT_OPEN = "fixed_point_open";//定点开门
        public static final String ADD_STAFF_FACE = "add_staff_face";//上传员工人脸数据
        public static final String GET_STAFF_USER_FACE = "get_staff_face";//获取员工人脸数据
        public static final String MY_STAFF_LIST = "my_staff_list";//我的员工列表数据
        public static final String DELETE_STAFF_USER_FACE = "delete_staff_face";//删除员工人脸数据
        public static final String GET_VISITOR_USER_FACE = "get_outer_face";//获取来访人脸数据
        public static final String ADD_VISITOR = "visit_add";
        public static final String DELETE_OUTER_USER_FACE = "delete_outer_face";//删除访客人脸
        public static final String NEW_ACCESS_PWD = "new_staff_access_password";//员工钥匙信息
        public static final String ACCESS_PWD_LIST = "access_password_list";//钥匙钥匙列表
        public static final String STAFF_ACCESS_PASSWORD = "staff_access_password";//本地获取密码
        public static final String UPDATE_ACCESS_PWD = "staff_update_access_password";//修改演员工钥匙信息
        public static final String OPEN_ACCESS_CONTROL = "open_access_control";
        public static final String USER_ACCESS = "user_access";//住户门禁列表
        /**
         * Carries the same comment as the next constant, but the two values differ.
         */
        public static final String COMMUNITY_ACCTSS_LIST = "community_access_list";//小区门禁列表
        public static final String GET_STAFF_COMMUNITY_LIST = "staff_community_list";//小区门禁列表
        public static final String STAFF_COMMUNITY_LIST = "staff_admin_community_list";//小区门禁管理列表
        public static final String UP_USER_FACE = "up_user_face";
        public static final String HOUSE_SEARCH = "house_search";//房屋搜索
        public static final String ADMIN_HOUSE_FACE_DATA = "admin_house_list";//获取房屋人脸列表信息
        public static final String ADMIN_HOUSE_MEMBER_FACE_DATA = "house_face_member_list";//获取房屋成员人脸列表信息
        public static final String GET_USER_FACE = "get_user_face";//获取room_face_id
        public static final String UPDATE_HOUSE_FACE_MEMBER = "update_house_face_member";//修改成员名称
        public static final String DELETE_HOUSE_FACE_MEMBER = "delete_member_face";//删除成员
        public static final String PROPRIETOR_EXPIRE_LIST = "proprietor_expire_list";
        public static final String ADD_HOUSE_FACE_MEMBER = "add_house_face_member";
        public static final String GET_AES_KEY = "get_aes_dynamic_key";
        public static final String UPDATE_VISITOR_STATUS = "update_visitor_status";
        public static final String GET_VISITOR_TYPE_LIST = "visit_type_list";//获取访客类型
        public static final String GET_VISITOR_TIME_LIST = "visit_expire_list"; //获取访客过期时间
        public static final String UPDATE_VISITOR = "visit_update"; //更新访客状态
        public static final String VISITOR_SEARCH = "visit_search"; //搜索来客条目
        public static final String HOUSE_SEARCH_MEMBER_LIST = "room_face_member_list"; //搜索房屋人员
        public static final String HOUSE_MEMBER_TYPE_LIST = "house_member_type_list"; //搜索房屋人员类型
        public static final String HOUSE_VISITOR_LIST = "house_visitor_list"; //房屋访客列表


    }

    /**
     * Compile-time int constants, which lets BaseActivity switch on them; the values must stay
     * distinct or a switch listing two equal cases will not compile.
     */
    public static class SdkError {
        /**
         * 错误码
         */
        public static final int SDK_OK = 0;
        public static final int SDK_UNINIT = -1;//未初始化
        public static final int SDK_DEVICE_ERROR = 100417;//存在多设备错误
        /**
         * Shares its comment with SDK_DEVICE_ERROR but has its own code, 100418, and
         * isBelongErrorCode does not count it as an SDK error.
         */
        public static final int SDK_LOGIN_MORE_ERROR = 100418;//存在多设备错误
        public static final int SDK_LOGIN_ERROR = 100419;//未绑订账号
        /**
         * The values are not in declaration order: disable is 100658, version 100659 and unuse
         * 100660.
         */
        public static final int SDK_VERSION_ERROR = 100659;//版本不可用
        public static final int SDK_DISABLE_ERROR = 100658;//服务不可用
        public static final int SDK_UNUSE_ERROR = 100660;//服务未启用

    }


    /**
     * Feature keys whose values equal their names; several keys have _take_photo and _photo
     * variants, for example face_register_self, face_register_self_take_photo and
     * face_register_self_photo.
     */
    public static class SdkConfig {


        public static final String passphrase_unlock = "passphrase_unlock";//密码开门
        public static final String visitor_invite = "visitor_invite";
        public static final String qr_unlock = "qr_unlock";
        /**
         * Has the same value as GmCmd.BLE_OPEN_DOOR.
         */
        public static final String bluetooth_unlock = "bluetooth_unlock";
        public static final String fixed_point_unlock = "fixed_point_unlock";
        public static final String face_register = "face_register";
        public static final String face_register_outer = "face_register_outer";
        public static final String face_register_outer_take_photo = "face_register_outer_take_photo";
        public static final String face_register_outer_photo = "face_register_outer_photo";
        public static final String face_register_tenant = "face_register_tenant";//住户注册
        /**
         * The take_photo and photo variants here carry the same comment, but their values differ.
         */
        public static final String face_register_tenant_take_photo = "face_register_tenant_take_photo";//住户注册----拍照注册
        public static final String face_register_tenant_photo = "face_register_tenant_photo";//住户注册----拍照注册
        public static final String face_register_self = "face_register_self";//本人录入
        public static final String face_register_self_take_photo = "face_register_self_take_photo";//本人录入----拍照注册
        public static final String face_register_self_photo = "face_register_self_photo";//本人录入----拍照注册
        public static final String face_register_member = "face_register_member";//成员录入
        public static final String face_register_member_take_photo = "face_register_member_take_photo";//成员录入----拍照录入
        public static final String face_register_member_photo = "face_register_member_photo";//成员录入----拍照录入
        /**
         * Unlike the self, member, tenant and outer groups, the staff variants have no plain
         * face_register_staff key in this class.
         */
        public static final String face_register_staff_take_photo = "face_register_staff_take_photo";//员工录入----拍照录入
        public static final String face_register_staff_photo = "face_register_staff_photo";//员工录入----拍照录入
        public static final String face_tab_staff = "face_tab_staff";//员工列表
        public static final String face_tab_residents = "face_tab_residents";//住户列表
        public static final String face_tab_outer = "face_tab_outer";//访客列表
        public static final String face_add_outer = "face_add_outer";//添加访客
        public static final String face_add_tenant = "face_add_tenant";//添加住户
        public static final String face_add_member = "face_add_member";//添加成员
        public static final String face_help_register = "face_help_register";//员工帮住户录入
        /**
         * The three password keys differ only by suffix, so take care to pick the exact one when
         * matching.
         */
        public static final String access_passwd = "access_passwd";//员工修改钥匙信息
        public static final String access_passwd_update = "access_passwd_update";//修改钥匙
        public static final String access_password_update_staff = "access_password_update_staff";//员工帮忙更新钥匙
    }
}
