/*
 * Holds string constants used for navigation: route paths handed to ARouter's build() to open
 * screens, and key names for values passed between screens. Every route begins with
 * "/device_manage/", so ARouter files all of them under one default group, taken from the first
 * path segment.
 */
package com.aldevia.device_manage.router;

/**
 * Changing a route string here changes it for every caller that uses the constant, but it still
 * has to match the path the target screen registers with ARouter.
 */
public class RouterPath {

    /**
     * 权限审批
     */
    public static final String APPROVAL_REF_ID = "ref_id";
    public static final String APPROVAL_ID = "id";
    /**
     * The two approval process routes share the approval_process prefix and differ only in their
     * last segment.
     */
    public static final String DEVICE_SCRAP = "/device_manage/approval_manage/approval_process/equipment_retirement";
    public static final String MAINTAIN_CHECK = "/device_manage/approval_manage/approval_process/rectification_acceptance";
    /* 公用Keys */

    /**
     * 空间id
     */
    public static final String SPACE_ID = "space_id";

    /**
     * Key name that goes with SPACE_ID, for the space name.
     */
    public static final String SPACE_NAME = "space_name";

    /**
     * 项目id
     */
    public static final String PROJECT_ID = "project_id";

    /**
     * 任务编号
     */
    public static final String TASK_COLLECTNO = "task_collectno";

    /**
     * 二维码的传参
     */
    public static final String PAYLOAD = "payload";

    /* 二维码相关 */

    /**
     * 扫码-获取二维码
     */
    public static final String SCAN_CODE = "/device_manage/qr_code/scan_qrcode";

    /* 知识库相关 */

    /**
     * 知识库-分类列表
     */
    public static final String KNOWLEDGE_CELL = "/device_manage/knowledge_bank/index";


    /* 台帐相关 */

    /**
     * 台帐-管理台帐 离线录入
     */
    public static final String LEDGER_OFFLINE_INPUT = "/device_manage/ledger_manage/offline_entry";
    /**
     * 台帐-管理台帐
     */
    public static final String LEDGER_MANAGE = "/device_manage/ledger_manage/scan_qrcode";

    /**
     * 台帐-二维码结果解析
     */
    public static final String LEDGER_MANAGE_REVISION = "/device_manage/ledger_manage/qrcode_parse";

    /* 任务管理相关 */

    /**
     * 任务管理列表
     */
    public static final String TASK_MANAGE = "/device_manage/task_manage/task_collect_list";
    /**
     * 任务管理-处理任务
     */
    public static final String TASK_HANDLE = "/device_manage/task_manage/task_process";

    /* 耗电采集相关 */

    /**
     * 采集任务列表
     */
    public static final String POWER_COLLECTION = "/device_manage/ec_collection/task_list";
}
