package com.calnonia.staff.visit;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 核銷狀態
 */
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface VerifyStatus {
    /** 待審核 */
    int WAIT = 1;
    /** 預約成功 */
    int SUCCESS = 2;
    /** 已駁回 */
    int REJECT = 3;
    /** 撤回 */
    int CANCEL = 4;
    /** 已過期 */
    int EXPIRE = 5;
}
