/*
 * Collects the shared keys and codes the app passes between screens and stores: string keys,
 * request codes, state and check-type numbers, list payload markers and a page size. Every member
 * is static and most are final constants, but SCAN_TAME, QR_CODE and SPACEID can be changed by any
 * caller. Those three keep one value for the whole process, and every reader sees the last change.
 */
package com.aldevia.device_manage.constant;

import java.util.ArrayList;
import java.util.List;

public class Constant {
    /**
     * String keys are compared by exact value, so two constants that share a value act as the same
     * key. Keep each new value distinct.
     */
    public static final String SHARED_CACHE_OFFLINE = "offline";
    public static final String DEVICE_NO = "DEVICE_NO";
    public static final String DEVICE_ID = "DEVICE_ID";
    public static final String SCAN_CODE_FAILED_COUNT = "SCAN_CODE_FAILED_COUNT";
    public static final String QR_CODE_STATUS_ALL = "all";
    public static final String QR_CODE_STATUS_NOT_ASSOCIATE = "status_not_yet";
    public static final String QR_CODE_STATUS_ASSOCIATED = "status_has_done";
    /**
     * The request codes are 16, 1001, 1002 and 1003. Because they are distinct, code handling a
     * result can tell which request it belongs to by comparing against them.
     */
    public static final int REQUEST_CAMERA_PERMISSIONS = 0x10;
    public static final int REQUEST_SCAN_CODE = 0x3E9;
    public static final int REQUEST_INPUT_CODE = 0x3EA;
    public static final int REQUEST_ACTIVITYBACK_CODE = 0x3EB;
    public static final String DEVICE_TYPE_ID = "DEVICE_TYPE_ID";
    public static final String ID = "ID";
    public static final String OUT_PUT_DATA = "OUT_PUT_DATA";
    public static final String FAULT_REASON = "FAULT_REASON";
    public static final String ENERGY_TASK_RECORD = "ENERGY_TASK_RECORD";
    public static final String TASK_FINISHSTATE = "TASK_FINISHSTATE";
    public static final String FETCH_SPACE_DATE = "FETCH_SPACE_DATE";
    public static final String FETCH_TASKCATEORGY_DATE = "FETCH_TASKCATEORGY_DATE";
    public static final String PATH = "PATH";
    public static final String USER_ROLE = " USER_ROLE";
    public static final String IS_CROSS = " IS_CROSS";
    public static final String DATA = " DATA";
    /**
     * 任务
     */
    public static final String TASK_ID = "TASK_ID";
    public static final String ROOT_ID = "ROOT_ID";
    public static final String TASK_ID_LIST = "TASK_ID_LIST";
    public static final String TASKSHOW_ID_LIST = "TASKSHOW_ID_LIST";
    public static final String TASKSHOW = "TASKSHOW";
    public static final String TASK_COLLECTNO = "TASK_COLLECTNO";
    public static final String TASK_COLLECTNO_LIST = "TASK_COLLECTNO_LIST";
    public static final String TASK_TASKCATEGORY_TYPE = "TASK_TASKCATEGORY_TYPE";
    public static final String TASK_RECIEVE_BY = "task_recieve_by";
    public static final String QRCODE = "QRCODE";
    public static final String DOWNLOAD_TASKCATEORGY_FINISHED = "download_taskcateorgy_finished";
    public static final String SP_TASKCATEORGY = "SP_TASKCATEGORY";
    public static final String TASK_CHECK_TYPE = "TASK_CHECK_TYPE";
    /**
     * The check types are distinct ints from -1 to 7, with no 0. ENSURE is 4 and TRANSFER is 5, so
     * the declaration order is not the numeric order.
     */
    public static final int TASK_CHECK_TYPE_INSPECT = -1;
    public static final int TASK_CHECK_TYPE_RECEIVE = 1;
    public static final int TASK_CHECK_TYPE_ASSIGN = 2;
    public static final int TASK_CHECK_TYPE_HANDLE = 3;
    public static final int TASK_CHECK_TYPE_TRANSFER = 5;
    public static final int TASK_CHECK_TYPE_ENSURE = 4;
    public static final int TASK_CHECK_TYPE_OFFLINE = 6;
    public static final int TASK_CHECK_TYPE_SUBMITT = 7;
    /**
     * 空间选择
     */
    public static final String SPACE_ID = "SPACE_ID";
    public static final String SPACE_NAME = "SPACE_NAME";
    public static final String SPACE_OBJECT = "SPACE_OBJECT";
    public static final String PROJECT_NAME = "project_name";
    public static final String DOWNLOAD_RECORD = "DOWNLOAD_RECORD";
    public static final String LEDGER_DEV_QR_CODE = "LEDGER_DEV_QR_CODE";
    /**
     * These six item values are distinct lower-case strings, so each download item keeps its own
     * key.
     */
    public static final String DOWNLOAD_ITEM_PROJECT_INFO = "project_info";
    public static final String DOWNLOAD_ITEM_SUBJECT = "subject";
    public static final String DOWNLOAD_ITEM_DEVICE_TYPE = "device_type";
    public static final String DOWNLOAD_ITEM_DEVICE_DICTIONARY = "device_dictionary";
    public static final String DOWNLOAD_ITEM_DEVICE_ATTRIBUTES = "device_attributes";
    public static final String DOWNLOAD_ITEM_LEDGER_DEVICE = "ledger_device";
    public static final String RECEIVER_DOWNLOAD_STATUS = "com.device_manager.offline.broadcast";
    public static final String FROM_TYPE = "FROM_TYPE";
    public static final String IS_FROM_TASK_CENTER = "IS_FROM_TASK_CENTER";
    /**
     * The four download status values differ from each other, so a single string comparison picks
     * out one status.
     */
    public static final String DOWNLOAD_SPACE_FINISHED = "download_space_finished";
    public static final String DOWNLOAD_SPACE_DOING = "download_space_doing";
    public static final String DOWNLOAD_SPACE_FAILED = "download_space_failed";
    public static final String DOWNLOAD_PAUSED = "download_pause";
    public static final String TYPE = "TYPE";
    public static final String CACHE_OFFLINE_INPUT_DEVICE = "offline_input_device";
    public static final String PROJECT_ID = "PROJECT_ID";
    public static final String PROJECT_ROOTID = "PROJECT_ROOTID";
    public static final String LABEL_IDS = "LABEL_IDS";
    public static final String STAFF_IDS = "STAFF_IDS";
    /**
     * 更新各类缓存时间
     */
    public static final String OFFLINE_CELL_UPDATE_TIME = "UPDATE_TIME";

    /**
     * The states run 1 to 5 in order, and 99 stands apart from that run.
     */
    public static final int STATE_TOBE_ASSIGNED = 1;
    public static final int STATE_TOBE_DEAL = 2;
    public static final int STATE_IN_DEAL = 3;
    public static final int STATE_AL_DEALED = 4;
    public static final int STATE_TOBE_SURE = 5;
    public static final int STATE_OTHER = 99;

    /**
     * These are three distinct ints, 110 to 112. A value compared against them matches at most
     * one.
     */
    public static final int EXPAND_PAYLOAD = 110;
    public static final int COLLAPSE_PAYLOAD = 111;
    public static final int SELECT_CHANGED_PAYLOAD = 112;
    /**
     * This field is not final, so it holds whatever any caller last assigned, and all readers
     * share that one value.
     */
    public static  String SCAN_TAME = "";
    public static final String SHARED_CACHE_GUIDEBTCLICK = "guide_show_click";
    public static final String SHARED_CACHE_GUIDE = "guide_show";
    public static final String MAX_SELECT_NUM = "max_select_num";
    public static final String SPACE_ID_LIST = "SPACE_ID_LIST";
    /**
     * 知识库类型
     */
    public static final int KNOWLEDGE_TYPE_TASK_STANDARD = 0;
    public static final int KNOWLEDGE_TYPE_EXCEPTION = 1;
    public static final String CACHE_ALL_DEVICE_ATTRIBUTES = "all_attributes";
    /**
     * This is separate from the final key QRCODE. It is a mutable static value that any caller can
     * overwrite.
     */
    public static String QR_CODE = "";
    /**
     * 默认分页大小
     */
    public static final int PAGELIMIT = 20;
    public static final String SP_SPACE = "SP_SPACE";
    /**
     * This is one shared ArrayList that starts empty. Any caller may replace the reference or add
     * and remove entries, and an id added twice is kept twice.
     */
    public static List<String> SPACEID = new ArrayList<>();

}
