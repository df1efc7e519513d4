/*
 * Describes one row of a device detail form: an attribute id, name and value, plus flags for
 * whether the row is a section title, shows a red marker after the name, is editable, or is a
 * single-choice item. It also holds grey hint text and an Android input type for the value field.
 * Static string constants give the Chinese section headings and known attribute names.
 */
package com.aldevia.device_manage.ui.ledger.model;

import android.text.InputType;

public class DeviceInfo {

    public String attrId;
    public String attrName;
    public String attrValue;    // 属性值
    public boolean title = false;       // 是否是标题
    public boolean showRedTip = false;      // 名称后面是否有红色提示
    public boolean editable = false;    // 值是否可以编辑
    public String tipsContent; // 输入框灰色提示文字
    public boolean selectItem = false;      // 单选的item
    /**
     * Plain text input by default. Neither constructor sets it, so a caller wanting numeric or
     * other input must assign an InputType constant after construction.
     */
    public int inputType = InputType.TYPE_CLASS_TEXT;  // 输入框类型

    public DeviceInfo(String attrId, String attrName, String attrValue, boolean title, boolean showRedTip, boolean editable, boolean selectItem) {
        this.attrId = attrId;
        this.attrName = attrName;
        this.attrValue = attrValue;
        this.title = title;
        this.showRedTip = showRedTip;
        this.editable = editable;
        this.selectItem = selectItem;
    }

    /**
     * Short form for read-only rows: showRedTip, editable and selectItem keep their false
     * defaults, and tipsContent stays null.
     */
    public DeviceInfo(String attrId, String attrName, String attrValue, boolean title) {
        this.attrName = attrName;
        this.attrValue = attrValue;
        this.attrId = attrId;
        this.title = title;
    }

    /**
     * These are exact Chinese strings, and AMOUNT uses full-width parentheses, so anything
     * matching against them needs the same characters.
     */
    public static final String BASE_INFO = "基本信息";       // 基本信息
    public static final String PARAM_INFO = "参数信息";      // 参数信息
    public static final String PROJECT_NAME = "项目名称";
    public static final String PROJECT_BATCH = "项目批次";   // 项目批次
    public static final String DEVICE_NAME = "设备名称";
    public static final String DEVICE_NO = "设备编号";   // 设备编号
    public static final String DEVICE_STATUS = "设备状态";   // 设备状态
    public static final String DEVICE_TYPE = "设备分类";
    public static final String MODEL = "型号";
    public static final String AMOUNT = "数量（个）";
    public static final String BRAND = "品牌";
    public static final String SPACE_LOCATION = "空间位置";
    public static final String GRID_LOCATION = "网格位置";
    public static final String LOCATION_DESCRIPTION = "位置补充描述";        // 位置描述
    public static final String ENCODING_TYPE = "编码类型";
    public static final String QUALITY_END_DATE = "质保到期日期"; // 质保到期日期
    public static final String START_DATE = "启用日期";       // 启用日期
    public static final String QUALITY_REMAINING_TIME = "质保剩余时间";
}
