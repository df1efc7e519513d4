package com.calnonia.staff.visit;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 來訪目的
 */
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface VisitPurpose {
    /** 調研參觀 */
    int SURVEY = 1;
    /** 業主巡檢 */
    int INSPECT = 2;
}
