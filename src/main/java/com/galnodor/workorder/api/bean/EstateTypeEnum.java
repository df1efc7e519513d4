/*
 * Maps each integer code from 0 to 20 to a Chinese display label. fromCode looks a constant up by
 * its code and getAllCodes lists every code; both scan values() in declaration order.
 */
package com.galnodor.workorder.api.bean;

import java.util.ArrayList;
import java.util.List;

public enum EstateTypeEnum {
    VALUE1(1, "住宅"),
    VALUE2(2, "商业"),
    VALUE3(3, "公寓"),
    VALUE4(4, "写字楼"),
    VALUE5(5, "政府办公"),
    VALUE6(6, "医院"),
    VALUE7(7, "会展/场馆"),
    VALUE8(8, "文旅乐园"),
    VALUE9(9, "景区/公园"),
    VALUE10(10, "学校"),
    VALUE11(11, "银行"),
    VALUE12(12, "交通枢纽"),
    VALUE13(13, "产业园"),
    VALUE14(14, "城市服务"),
    VALUE15(15, "医疗康养"),
    VALUE16(16, "文旅小镇"),
    VALUE17(17, "办公楼宇"),
    VALUE18(18, "文旅"),
    VALUE19(19, "城市公建"),
    VALUE20(20, "高端商务"),
    /**
     * This constant is declared last, so getAllCodes returns 1 through 20 and then 0.
     */
    VALUE0(0, "其它");
    
    private final int code;
    private final String name;

    private EstateTypeEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Scans all 21 constants, whose codes are unique, so at most one can match; for example,
     * fromCode(7) gives VALUE7, while an unlisted code such as 21 returns null rather than VALUE0.
     */
    public static EstateTypeEnum fromCode(int code) {
        EstateTypeEnum[] allTypes;
        int count = (allTypes = values()).length;

        for (int index = 0; index < count; ++index) {
            EstateTypeEnum ete = allTypes[index];
            if (ete.code == code) {
                return ete;
            }
        }

        return null;
    }

    /**
     * Builds a new ArrayList on each call, so callers may change it without affecting later calls.
     */
    public static List<Integer> getAllCodes() {
        List<Integer> list = new ArrayList();
        EstateTypeEnum[] allTypes;
        int count = (allTypes = values()).length;

        for (int index = 0; index < count; ++index) {
            EstateTypeEnum ete = allTypes[index];
            list.add(ete.code);
        }

        return list;
    }

    public int getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }
}
