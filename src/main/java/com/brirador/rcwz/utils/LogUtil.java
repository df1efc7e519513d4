/*
 * Logs messages to Android logcat at five levels, prefixing each with the calling method, source
 * file and line, and using the source file name as the tag. Every public method captures a stack
 * trace, copies the caller's details into shared static fields, then builds the message from those
 * fields. The methods are synchronized so another call cannot overwrite one call's caller details
 * between those two steps. A static switch, on by default, turns all output off.
 */
package com.brirador.rcwz.utils;

import android.util.Log;

public class LogUtil {
    /**
     * Holds the caller's source file name, not a class name; written by getMethodNames and read by
     * createLog and as the log tag.
     */
    private static String className;// 类名
    private static String methodName;// 方法名
    private static int lineNumber;// 行数

    private LogUtil() {
    }

    /**
     * 获取当前类名、方法名以及行号
     */
    private static void getMethodNames(StackTraceElement[] sElements) {
        // Index 0 is the logging method that created the Throwable, so index 1 is the code that
        // called it.
        className = sElements[1].getFileName();
        methodName = sElements[1].getMethodName();
        lineNumber = sElements[1].getLineNumber();
    }

    //开启日志输出
    private static boolean mOutputLog = true;

    //保存日志开关
    public static void init(boolean isOpenLog) {
        // Passing false silences every level until it is set back to true.
        mOutputLog = isOpenLog;
    }

    //捕获日志开关
    private static boolean isDebug() {
        return mOutputLog ? true : false;
    }

    /**
     * 创建带编译器跟踪信息的Log
     */
    private static String createLog(String log) {
        // Builds text such as "onCreate(MainActivity.java:42): hello" from the fields set just
        // before this call.
        StringBuffer buffer = new StringBuffer();
        buffer.append(methodName);
        buffer.append("(").append(className).append(":").append(lineNumber)
                .append(")");
        buffer.append(": ");

        buffer.append(log);

        return buffer.toString();
    }

    /**
     * The stack trace is taken directly in this method so index 1 points at the code that called
     * d; taking it inside a shared helper would shift the caller by one frame.
     */
    public static synchronized void d(String message) {
        if (isDebug()) {
            // 获取当前类名、方法名以及行号
            getMethodNames(new Throwable().getStackTrace());

            Log.d(className, createLog(message));

        }
    }

    public static synchronized void d(Number message) {
        if (isDebug()) {
            // 获取当前类名、方法名以及行号
            String msg;
            // A null number is logged as the text "null".
            if (message == null)
                msg = "null";
            else
                msg = String.valueOf(message);
            // Taken after the message is formatted but still in this method, so index 1 stays the
            // caller.
            getMethodNames(new Throwable().getStackTrace());

            Log.d(className, createLog(msg));

        }
    }


    /**
     * Error level; same steps as d, with the trace taken here for the same frame reason.
     */
    public static synchronized void e(String message) {
        if (isDebug()) {
            // 获取当前类名、方法名以及行号
            getMethodNames(new Throwable().getStackTrace());

            Log.e(className, createLog(message));

        }
    }

    public static synchronized void e(Number message) {
        if (isDebug()) {
            // 获取当前类名、方法名以及行号
            String msg;
            if (message == null)
                msg = "null";
            else
                msg = String.valueOf(message);
            getMethodNames(new Throwable().getStackTrace());

            Log.e(className, createLog(msg));

        }
    }


    public static synchronized void i(String message) {
        if (isDebug()) {
            // 获取当前类名、方法名以及行号
            getMethodNames(new Throwable().getStackTrace());

            Log.i(className, createLog(message));

        }
    }

    public static synchronized void i(Number message) {
        if (isDebug()) {
            // 获取当前类名、方法名以及行号
            String msg;
            if (message == null)
                msg = "null";
            else
                msg = String.valueOf(message);
            getMethodNames(new Throwable().getStackTrace());

            Log.i(className, createLog(msg));

        }
    }

    public static synchronized void v(String message) {
        if (isDebug()) {
            // 获取当前类名、方法名以及行号
            getMethodNames(new Throwable().getStackTrace());

            Log.v(className, createLog(message));

        }
    }


    public static synchronized void v(Number message) {
        if (isDebug()) {
            // 获取当前类名、方法名以及行号
            String msg;
            if (message == null)
                msg = "null";
            else
                msg = String.valueOf(message);
            getMethodNames(new Throwable().getStackTrace());

            Log.v(className, createLog(msg));

        }
    }


    public static synchronized void w(String message) {
        if (isDebug()) {
            // 获取当前类名、方法名以及行号
            getMethodNames(new Throwable().getStackTrace());

            Log.w(className, createLog(message));

        }
    }

    public static synchronized void w(Number message) {
        if (isDebug()) {
            // 获取当前类名、方法名以及行号
            String msg;
            if (message == null)
                msg = "null";
            else
                msg = String.valueOf(message);
            getMethodNames(new Throwable().getStackTrace());

            Log.w(className, createLog(msg));

        }
    }


}
