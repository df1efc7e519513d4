/*
 * Holds app-wide constants: list page size, NPS service identifier and name pairs, activity
 * request and result codes, Intent extra keys, filter strings, and permission codes that are
 * compared as exact strings. Most members are static final Strings or ints, but PAGESIZE,
 * SENDMESSAGEINFO, APP_KEY_WX, APP_ORIId_WX, lstProject and PROJECT_LIST are plain statics that
 * any code in the process can reassign, and every reader sees the latest value. SENDMESSAGEINFO,
 * lstProject and PROJECT_LIST start as null and stay null until some code assigns them, so readers
 * need a null check before that happens. The class has no methods and no required call order.
 */
package com.galnodor.common.oldarch.constant;

import com.galnodor.common.widget.entity.KeyValueEntity;

import java.util.HashMap;
import java.util.List;

/**
 * 常量定义类
 */
public class BaseConstant {

    /**
     * 公开显示列表默认每页条数
     */
    public static int PAGESIZE = 20;
    /**消息发送的字段信息*/
    public static HashMap<String, Object> SENDMESSAGEINFO;
    /**
     * 管家服务ID
     */
    public static final String NPSHOMEKEEPERID = "YOUR_NPS_HOMEKEEPER_ID";
    /**
     * Each NPS service comes as a pair, the ID constant above holding the identifier and this one
     * the upper-case service name; the five pairs below follow the same pattern.
     */
    public static final String NPSHOMEKEEPER = "HOMEKEEPER";
    /**
     * 运行服务ID
     */
    public static final String NPSPLANOPERATEID = "YOUR_NPS_PLANOPERATE_ID";
    public static final String NPSPLANOPERATE = "PLANOPERATE";

    /**
     * 工单管理ID
     */
    public static final String NPSWORKORDERMANAGEID = "YOUR_NPS_WORKORDERMANAGE_ID";
    public static final String NPSWORKORDERMANAGE = "WORKORDERMANAGE";

    /**
     * APP整体运营服务
     */
    public static final String NPSAPPWHOLEID = "YOUR_NPS_APPWHOLE_ID";
    public static final String NPSAPPWHOLE = "APPWHOLE";

    /**
     * 催收服务
     */
    public static final String NPSURGEPAYMENTID = "YOUR_NPS_URGEPAYMENT_ID";
    public static final String NPSURGEPAYMENT = "URGEPAYMENT";

    /**
     * 设备管家
     */
    public static final String NPSDEVICEMANAGEID = "YOUR_NPS_DEVICEMANAGE_ID";
    public static final String NPSDEVICEMANAGE = "DEVICEMANAGE";

    /**
     * Holds the same string as PERMISSION_PLATFORM_ASSET_MANAGE, so a check against either
     * constant matches the same code.
     */
    public static final String ONLINERETAILER = "mobile:assetManager";

    //活动的请求码
    public static final int REQUEST_CODE_OK = 10001;
    /**
     * 20001 is a custom value and differs from Android's Activity.RESULT_OK, which is -1, so a
     * result sent with this code must be compared against this constant.
     */
    public static final int RESULT_CODE_OK = 20001;

    //权限申请请求码
    public static final int PERMISSION_REQUEST_CODE = 2020202;

    /**
     * 删除/缓存资源
     */
    public static final String DELETE_CACHE_DATA = "delete_cache_data";

    //微信appKey,小程序原始Id
    public static String APP_KEY_WX = "YOUR_WX_APP_ID";
    /**
     * Like APP_KEY_WX, this field is not final; assigning it at runtime changes the value for
     * every later WeChat call that reads it.
     */
    public static String APP_ORIId_WX = "YOUR_WX_MINI_PROGRAM_ORIGINAL_ID";

    // 项目列表
    public static List<String> lstProject;
    /**
     * Both project lists are shared across the process with no synchronisation and are null until
     * assigned.
     */
    public static List<KeyValueEntity> PROJECT_LIST;

    /**
     * Plain string key matched exactly and case-sensitively, so senders and readers should both
     * use this constant rather than a retyped literal.
     */
    public static final String SHOW_MAIN_PAGE_TOP_TIP = "show_main_page_top_tip";

    public static final String REFRESH_FAMILY_MEMBER_LIST = "refresh_family_member_list";

    /**
     * 权限相关
     **/
    public static final String PERMISSION_EDIT_CUSTOMER_INFO = "customer:customerInfo:edit";//客户基础信息管理权限编码
    /**
     * Customer codes use single-colon separators, while the smart-pass codes below use double
     * colons; the separator is part of the code, so each check must match it character for
     * character.
     */
    public static final String PERMISSION_EDIT_CUSTOMER_TAG = "customer:customerLabel:edit";//客户标签修改权限编码
    public static final String PERMISSION_EDIT_FAMILY_MEMBER = "customer:famlilyMember:edit";//家庭成员修改权限编码
    public static final String PERMISSION_VISITOR_LOG = "mobile:smartCommunity:visitor_log";//访客日志权限编码
    /**
     * Has the same value as PERMISSION_FWSMARTCOMUNITY_OPEN_DOOR and
     * PERMISSION_FWSMARTCOMUNITY_BLUETOOTH, so one granted code satisfies all three checks.
     */
    public static final String PERMISSION_SMARTCOMUNITY_BLUETOOTH = "smart-pass::bluetooth-open-door";//智能通行蓝牙开门权限标识
    public static final String PERMISSION_SMARTCOMUNITY_VISITING = "smart-pass::staff-visit";//员工上门权限标识
    /**
     * Has the same value as PERMISSION_FWSMARTCOMUNITY_DOOR_PWD and
     * PERMISSION_FWSMARTCOMUNITY_SCAN_OPEN; changing one string without the others would split
     * checks that now agree.
     */
    public static final String PERMISSION_SMARTCOMUNITY_QR = "smart-pass::qrcode-open-door";//智能通行二维码开门权限标识
    public static final String PERMISSION_SMARTCOMUNITY_REGISTRATION = "smart-pass::visitor-entry";//智能通行访客登记权限标识
    public static final String PERMISSION_SMARTCOMUNITY_PEDESTRAINS = "smart-pass::person-auth";//行人权限标识
    public static final String PERMISSION_SMARTCOMUNITY_MONITORING = "video-pass::video-entry";//视频监控权限标识

    public static final String PERMISSION_SMARTCOMUNITY_VISTOR_VERIFICATION = "smart-pass::visitor-verification";//访客核销权限标识
    /**
     * Parking codes carry no module prefix; the button-level codes below are formed from them by a
     * suffix, for example "space-management" plus "_add_car".
     */
    public static final String PERMISSION_SMARTCOMUNITY_REGULAR_CAR = "space-management";//固定车管理权限标识
    public static final String PERMISSION_SMARTCOMUNITY_SPECIAL_CAR = "specific-management";//特定车管理权限标识
    public static final String PERMISSION_SMARTCOMUNITY_PARKING_RECORD = "parking-record";//停车记录权限标识
    /**
     * Built as "parking-record" plus "_delete_record", so it is a separate code from the
     * parking-record entry itself; holding one does not imply holding the other.
     */
    public static final String PERMISSION_PARKING__DELETE_RECORD = "parking-record_delete_record";//停车记录删除按钮权限
    public static final String PERMISSION_PARKING_MODIFY_CAR_PLATE = "parking-record_modify_car_plate";//修改车牌按钮权限
    public static final String PERMISSION_MANAGE__ADD_CAR = "space-management_add_car";//新增车辆按钮权限
    public static final String PERMISSION_MANAGE_DELETE_CAR = "space-management_delete_car";//删除车辆按钮权限
    public static final String PERMISSION_SMARTCOMUNITY_STATISTICS_CAR = "financial-info";//财务统计权限标识

    public static final String PERMISSION_FWSMARTCOMUNITY_DOOR_PWD = "smart-pass::qrcode-open-door";//二维码开门
    public static final String PERMISSION_FWSMARTCOMUNITY_SCAN_OPEN = "smart-pass::qrcode-open-door";//扫码开门权限标识
    public static final String PERMISSION_FWSMARTCOMUNITY_OPEN_DOOR = "smart-pass::bluetooth-open-door";//蓝牙开门
    /**
     * The two face-collection codes differ only in the "my_" part of their last segment and are
     * checked independently.
     */
    public static final String PERMISSION_FWSMARTCOMUNITY_FACE_COLLECT = "mobile:fwSmartCommunity:face_collect";//人脸采集
    public static final String PERMISSION_FWSMARTCOMUNITY_MY_FACE_COLLECT = "mobile:fwSmartCommunity:my_face_collect";//我的人脸采集
    public static final String PERMISSION_FWSMARTCOMUNITY_BLUETOOTH = "smart-pass::bluetooth-open-door";//蓝牙开门
    public static final String PERMISSION_GX_RUN_FLOWER = "mobile:smartCommunity:desk::guixin::flower";
    /**
     * Uses the single-colon "mobile:smartCommunity:" prefix shared with the review codes below.
     */
    public static final String PERMISSION_SMARTCOMUNITY_OFFLINE_LEDGER = "mobile:smartCommunity:offline_ledger";//离线台账

    //复核权限编码
    public static final String PERMISSION_SMARTCOMUNITY_REVIEW = "mobile:smartCommunity:review";

    //复核预览权限编码
    public static final String PERMISSION_SMARTCOMUNITY_REVIEW_PREVIEW = "mobile:smartCommunity:review:preview";
    //复核计划列表权限编码
    public static final String PERMISSION_SMARTCOMUNITY_REVIEW_PLAN = "mobile:smartCommunity:review:plan";
    //离线复核计划
    public static final String PERMISSION_SMARTCOMUNITY_REVIEW_OFFLINE = "mobile:smartCommunity:review:offline";
    //复核拍照权限编码
    public static final String PERMISSION_SMARTCOMUNITY_REVIEW_CAMERA = "mobile:smartCommunity:review:camera";
    //复核问题权限编码
    public static final String PERMISSION_SMARTCOMUNITY_REVIEW_PROBLEM = "mobile:smartCommunity:review:problem";

    //平台权限码
    public static final String PERMISSION_PLATFORM_ASSET_MANAGE = "mobile:assetManager";
    /**
     * Platform codes are "mobile:" followed by the module name; the customer code's value is
     * "mobile:customManager", exactly as written here.
     */
    public static final String PERMISSION_PLATFORM_FEE_MANAGE = "mobile:feeManager";
    public static final String PERMISSION_PLATFORM_TASK_MANAGE = "mobile:taskManager";
    public static final String PERMISSION_PLATFORM_CUSTOMER_MANAGE = "mobile:customManager";
    public static final String PERMISSION_PLATFORM_CUSTOMER_PORTRAIT = "mobile:smartCommunity:userportrait";

    public static final String PERMISSION_TODO_FEE_MANAGE = "mobile:todo:feeManager";//费用办理
    public static final String PERMISSION_TODO_TASK_MANAGE = "mobile:todo:taskManager";//事务办理

    /**
     * Shortcut codes insert a "shortcut" segment between "mobile" and the module, for example
     * "mobile:shortcut:taskManager" against "mobile:taskManager".
     */
    public static final String PERMISSION_SHORTCUT_TASK_MANAGE = "mobile:shortcut:taskManager"; //新建任务快捷入口
    public static final String PERMISSION_SHORTCUT_FEE_MANAGE = "mobile:shortcut:feeManager";
    public static final String PERMISSION_SHORTCUT_CUSTOMER_MANAGE = "mobile:shortcut:customManager";
    //费用管理新权限码
    public static final String PERMISSION_SHORTCUT_FEE_MANAGE_NEW = "mobile::shortcut::feeManager";
    /**
     * The newer fee codes use double colons, so "mobile::feeManager" never equals
     * "mobile:feeManager"; it does equal HOME_TASK_FEE_MANAGER.
     */
    public static final String PERMISSION_PLATFORM_FEE_MANAGE_NEW = "mobile::feeManager";

    public static final String HOME_TASK_MOBILE_TASK = "mobile-task";
    //绩效管理权限码
    public static final String PERMISSION_PLATFORM_PERFORMANCE_MANAGE = "mobile:KPIManger";
    /**
     * The performance codes use "KPIManger" exactly as spelled in the value, and a check must use
     * that spelling.
     */
    public static final String PERMISSION_SHORTCUT_PERFORMANCE_MANAGE = "mobile:shortcut:KPIManger";
    //绩效管理权限码
    public static final String PERMISSION_PLATFORM_PERFORMANCE_MANAGE_NEW = "mobile-pfmc";
    //绩效管理
    public static final String PERMISSION_LIST_PERFORMANCE_MANAGE_NEW = "mobile-pfmc::moretarget::list";
    //单项考核历史绩效
    public static final String PERMISSION_HISTORY_PERFORMANCE_MANAGE_NEW = "mobile-pfmc::historyranking::list";

    //工单权限码
    public static final String PERMISSION_WORKORDER_ALL = "mobile-order-system::workorder::all";//工单查看
    /**
     * Every work-order code begins with "mobile-order-system::workorder::" and its last segment
     * names the action it controls.
     */
    public static final String PERMISSION_WORKORDER_CREATE = "mobile-order-system::workorder::create";//工单新增
    public static final String PERMISSION_WORKORDER_SEND = "mobile-order-system::workorder::send";//工单发送
    public static final String PERMISSION_WORKORDER_SEARCH = "mobile-order-system::workorder::search";//工单搜索维度
    public static final String PERMISSION_WORKORDER_MATERIAL = "mobile-order-system::workorder::receive-material";//领料
    public static final String PERMISSION_WORKORDER_CONFIRM_ARRIVAL = "mobile-order-system::workorder::confirm-arrival";//确认到达
    public static final String PERMISSION_WORKORDER_CLOSESUMBIT = "mobile-order-system::workorder::closesubmit";//工单待关闭提交
    public static final String PERMISSION_WORKORDER_CONFIRM = "mobile-order-system::workorder::confirm";//关单确认
    public static final String PERMISSION_WORKORDER_FINISH = "mobile-order-system::workorder::finish";//工单完工提交
    public static final String PERMISSION_WORKORDER_SHIFT = "mobile-order-system::workorder::shift";//工单交接
    /**
     * Viewing the first-level approval list, approving and upgrading at that level are three
     * separate codes; the second level repeats the pattern with "second".
     */
    public static final String PERMISSION_WORKORDER_APPROVE_LIST_FIRST = "mobile-order-system::workorder::approve-list-first";//一级审核列表
    public static final String PERMISSION_WORKORDER_APPORVE_FIRST = "mobile-order-system::workorder::approve-first";//一级审核
    public static final String PERMISSION_WORKORDER_UPGRADE_FIRST = "mobile-order-system::workorder::upgrade-first";//升级一级审核
    public static final String PERMISSION_WORKORDER_APPROVE_LIST_SECOND = "mobile-order-system::workorder::approve-list-second";//二级审核列表
    public static final String PERMISSION_WORKORDER_APPORVE_SECOND = "mobile-order-system::workorder::approve-second";//二级审核
    public static final String PERMISSION_WORKORDER_UPGRADE_SECOND = "mobile-order-system::workorder::upgrade-second";//升级二级审核
    public static final String PERMISSION_WORKORDER_CONFIRM_FINISH = "mobile-order-system::workorder::confirm-finish";//完工确认
    public static final String PERMISSION_WORKORDER_PROXY_CONFIRM="mobile-order-system::workorder::proxy-confirm";
    /**
     * The value ends in "managment" as written, and checks must use this constant to match it.
     */
    public static final String PERMISSION_WORKORDER_MANAGEMENT="mobile-order-system::workorder::managment";
    public static final String PERMISSION_WORKORDER_ONE_HOUSELIST="mobile-order-system::workorder::onehouselist";


    /**
     * Intent extra key; the value, not the constant name, is what goes into the Intent, so sender
     * and receiver must share it.
     */
    public static final String TASK_CONTENT = "taskcontent";
    public static final String TASK_STATE_KEY = "taskstate";
    public static final String PERMISSION_WORKORDER_URGE = "mobile-order-system::workorder::urge";//工单催单
    public static final String PERMISSION_WORKORDER_FOLLOW = "mobile-order-system::workorder::follow";//关注（取消关注）
    public static final String PERMISSION_WORKORDER_JOINT = "mobile-order-system::workorder::joint";//转报修
    public static final String PERMISSION_WORKORDER_REPLY = "mobile-order-system::workorder::reply";//留言回复
    public static final String PERMISSION_WORKORDER_SECKILL = "mobile-order-system::workorder::seckill";//抢单
    public static final String TASK_RPOJECT_ID_INTENT_KEY = "task_project_id";
    /**
     * Two room-id keys exist, "task_room_id_yr" and "task_room_id", and the extra is only found
     * under the key it was put with.
     */
    public static final String TASK_ROOM_ID_YR_INTENT_KEY = "task_room_id_yr";
    public static final String TASK_ROOM_ID_INTENT_KEY = "task_room_id";

    /**
     * 任务 消息msg
     */
    public static final String TASK_TYPE_INTENT_KEY = "task_type";
    public static final String TASK_EXEC_ID_INTENT_KEY = "task_exec_id";
    /**
     * The key stored in the Intent is "is_finish", not a string derived from the constant name.
     */
    public static final String TASK_IS_COMPLETED_INTENT_KEY = "is_finish";

    /**
     * 公共 title
     */
    public static final String TITLE_INTENT_KEY = "title";


    public static final String TASK_ID_INTENT_KEY = "task_id";

    //任务卡片列表
    public static final String PERMISSION_TASK_CARD = "mobile:smartCommunity:tabbar::task";

    // 任务标识
    public static final int TASK_INTERVIEW_FlAG = 1001;
    /**
     * The two task flags are distinct ints, 1001 and 1002, so one branch on the value can tell
     * interview tasks from empty-house tasks.
     */
    public static final int TASK_EMPTY_HOUSE_FlAG = 1002;

    /**
     * Differs from PERMISSION_REQUEST_CODE (2020202), so one onRequestPermissionsResult can tell a
     * camera request from the general one.
     */
    public static final int requestCameraPermissionCode = 1010101;
    /**
     * Filter string matched exactly; sender and receiver must both use "submit_task_success".
     */
    public static final String TASK_SUBMIT_SUCCESS_FILTER = "submit_task_success";

    /**
     * The value ends in "energy"; "energy_new" below is a separate code, so holding one does not
     * grant the other.
     */
    public static final String PERMISSION_SMARTCOMUNITY_ENERFY = "mobile:smartCommunity:energy";
    public static final String PERMISSION_SMARTCOMUNITY_REPOSITY = "mobile:smartCommunity:repository";
    public static final String PERMISSION_SMARTCOMUNITY_EBA = "mobile:smartCommunity:eba";
    public static final String PERMISSION_SMARTCOMUNITY_ENERGY_NEW = "mobile:smartCommunity:energy_new";
    public static final String PERMISSION_SMARTCOMUNITY_ENERGY_COLLECTION_TASK = "mobile:smartCommunity:energy_collection_task";
    public static final String PERMISSION_SMARTCOMUNITY_INSPECTION_TASK = "mobile:smartCommunity:inspection_task";

    /**
     * Same matching rule as TASK_SUBMIT_SUCCESS_FILTER, for the "submit_document_info_success"
     * string.
     */
    public static final String DOCUMENT_SUBMIT_SUCCESS_FILTER = "submit_document_info_success";

    //移动端计划任务权限
    public static final String PERMISSION_MOBILE_PLAN_TASK = "mobile-plan::my-task";

    //移动端比率权限
    public static final String PERMISSION_MOBILE_RATE = "mobile-plan::node-rate";

    //移动端延期权限
    public static final String PERMISSION_MOBILE_DELAY = "mobile-plan::node-delay";

    //智慧消防
    public static final String PERMISSION_FIRE_CONTROL="mobile:smartCommunity:smart-fire";

    //所有用户权限
    public static final String PERMISSION_FOR_ALL = "permission:foruser:all";

    //考勤排班调整权限
    public static final String PERMISSION_WORKATTENDANCE_CHANGE = "mobile:workAttendance:changeArrange";
    //考勤统计权限
    public static final String PERMISSION_WORKATTENDANCE_STATISTICS = "mobile:workAttendance:statistics";

    //能源采集模块
    public static final String HOME_TASK_ENERGY_COLLECTION = "ECCollect::ViewAllTaskList";

    //台账
    public static final String HOME_TASK_LEDGE_MANAGE = "LedgerManage";

    public static final String HOME_TASK_FEE_MANAGER = "mobile::feeManager";

    /**
     * HOME_TASK_HOME_ORDER and HOME_TASK_WORK_ORDER_POOR are both "mobile-order-system", which is
     * also the leading segment of every work-order code above.
     */
    public static final String HOME_TASK_HOME_ORDER = "mobile-order-system";

    public static final String HOME_TASK_WORK_ORDER_POOR = "mobile-order-system";

    /**
     * Equals PERMISSION_WORKORDER_APPROVE_LIST_FIRST; the second-approval constant below likewise
     * equals PERMISSION_WORKORDER_APPROVE_LIST_SECOND.
     */
    public static final String HOME_TASK_FIRST_APPROVE = "mobile-order-system::workorder::approve-list-first";

    public static final String HOME_TASK_SECOND_APPROVE = "mobile-order-system::workorder::approve-list-second";

    /**
     * Has the same value as HOME_TASK_COMPLAIN_APPROVEL, so both home tasks depend on one code.
     */
    public static final String HOME_TASK_KNOWLEDGE_APPROVEL = "mobile-order-system::workorder::complain-approvel";

    public static final String HOME_TASK_COMPLAIN_APPROVEL = "mobile-order-system::workorder::complain-approvel";


    /**
     * Equals PERMISSION_SMARTCOMUNITY_REVIEW_OFFLINE, and the plan constant below equals
     * PERMISSION_SMARTCOMUNITY_REVIEW_PLAN.
     */
    public static final String HOME_TASK_REVIEW_OFFLINE = "mobile:smartCommunity:review:offline";

    public static final String HOME_TASK_WORK_REVIEW_PLAN = "mobile:smartCommunity:review:plan";
    //风险管理 任务权限
    public static final String PERMISSION_RISK_MANAGEMENT="mobile:smartCommunity:desk_riskManagement";
    /**
     * Plan and event codes extend PERMISSION_RISK_MANAGEMENT with "_riskPlan" and "_riskEvent" but
     * are separate strings, checked one by one.
     */
    public static final String PERMISSION_RISK_PLAN="mobile:smartCommunity:desk_riskManagement_riskPlan";
    public static final String PERMISSION_RISK_CASE="mobile:smartCommunity:desk_riskManagement_riskEvent";

    //关闭分享赚钱权限
    public static final String PERMISSION_SHARE_EARN_MONEY_DISABLE = "mobile:smartCommunity:desk_MultiService_TurnOffSharingMakeMoney";

    //物业推荐关闭权限
    public static final String PERMISSION_PROPER_RECOMMEND_DISABLE = "mobile:smartCommunity:desk_MultiService_ClosePropertyRecommendations";

    /**
     * Uses four single-colon segments; like the other codes, it is matched as the whole string.
     */
    public static final String PERMISSION_SHORTCUT_TOUCHING_HEART_RECORD = "mobile:touching:heart:record";
}
