/*
 * Defines an enum with no constants, whose constructor would store an Integer code and a String
 * name.
 */
package com.galnodor.staff.bean.plan.enums;

public enum AchievementEnum {
    ;

    private Integer code;
    private String name;

    AchievementEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }
}
