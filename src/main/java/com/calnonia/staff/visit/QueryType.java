package com.calnonia.staff.visit;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 查詢預約/核銷的類型
 */
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface QueryType {
    /** 預約 */
    int APPLY = 0;
    /** 核銷 */
    int VERIFY = 1;
}
