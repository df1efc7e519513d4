/*
 * String keys for the navigation maps that BaseViewModel posts; CLASS, BUNDLE and REQUEST_CODE are
 * used there, and REQUEST_CODE's value is "CODE", not its field name.
 */
package com.galnodor.architecture.mvvm.viewmodel;

/**
 * Description: 用来当做Event的参数
 */
public class ParameterField {
    public static String CLASS = "CLASS";
    public static String BUNDLE = "BUNDLE";
    public static String FRAGMENT = "FRAGMENT";
    public static String TAG = "TAG";
    public static String IN_ANIMATION = "IN_ANIMATION";
    public static String OUT_ANIMATION = "OUT_ANIMATION";
    public static String REQUEST_CODE = "CODE";
    public static String CONTAINER_ID = "CONTAINER_ID";
}
