/*
 * Maps integer codes to Chinese display labels for gender, household relation and staff type. Each
 * method sets a local default, overwrites it in a switch, and returns it, so a code that is not
 * listed never throws and just gets the default.
 */
package com.norbelia.zx_info.utils;

/**
 * 操作工具类
 *
 */

public class OperationUtil {

    /**
     * 性别
     */
    public static String obtainGender(int gender) {
        // Any gender value other than 1 or 2, including negative numbers, keeps this "未知" label,
        // the same as code 0.
        String genderStr = "未知";
        switch (gender) {
            case 0:
                genderStr = "未知";
                break;
            case 1:
                genderStr = "男";
                break;
            case 2:
                genderStr = "女";
                break;
            default:
        }
        return genderStr;
    }

    /**
     * 根据个人关系获取关系描述
     * <p>
     * 关系(1:业主;2:家属;3:子女;4:配偶;5:伙伴;6:父母;10:租户)
     *
     * @param type 关系类型
     */
    public static String obtainRelation(int type) {
        // There is no default branch, so codes 7 to 9, and any other value not listed, return the
        // empty string.
        String relation = "";
        switch (type) {
            case 1:
                relation = "业主";
                break;
            case 2:
                relation = "家属";
                break;
            case 3:
                relation = "子女";
                break;
            case 4:
                relation = "配偶";
                break;
            case 5:
                relation = "伙伴";
                break;
            case 6:
                relation = "父母";
                break;
            case 10:
                relation = "租户";
                break;
        }
        return relation;
    }

    /**
     * 获取人员类型
     *
     * @param type 人员类型(1:物业;2:第三方人员;3:其他)
     */
    public static String obtainStaffType(int type) {
        // Values other than 1 to 3 match no case and return the empty string.
        String relation = "";
        switch (type) {
            case 1:
                relation = "物业";
                break;
            case 2:
                relation = "第三方人员";
                break;
            case 3:
                relation = "其他";
                break;
        }
        return relation;
    }


}
