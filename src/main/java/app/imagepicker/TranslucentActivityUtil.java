/*
 * Makes an Activity translucent at runtime by calling Activity's hidden convertToTranslucent
 * through reflection. The signature it uses depends on the API level. On API 21 and later it first
 * fetches the activity's options through hidden getActivityOptions and passes them with a null
 * listener. Below 21 it uses the single-argument form. Any failure is swallowed, leaving the
 * activity unchanged.
 */
package app.imagepicker;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * 定义Activity透明化设置
 */

public class TranslucentActivityUtil {

    /**
     * 将指定的Activity设置透明
     *
     * @param activity
     */
    public static void setTranslucent(Activity activity) {
        // API 21 is where the two-argument convertToTranslucent, which takes ActivityOptions, is
        // looked up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentApi21(activity);
        } else {
            setTranslucentLegacy(activity);
        }
    }

    /**
     * 通过反射调用隐藏方法convertToTranslucent，将{@link Activity}设置为透明
     *
     * @param activity
     */
    private static void setTranslucentApi21(Activity activity) {
        try {
            // 获取隐藏方法
            Method convertFromTranslucentMethod = Activity.class.getDeclaredMethod("getActivityOptions");
            // 设置私有方法可以访问
            convertFromTranslucentMethod.setAccessible(true);
            // 反射调用
            Object activityOptions = convertFromTranslucentMethod.invoke(activity);

            // 查找TranslucentConversionListener内部类
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            // The last inner class whose name matches is kept. If none matches, the type stays
            // null and the method lookup fails into the catch.
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            // A null listener means no callback is made when the conversion finishes.
            convertToTranslucent.invoke(activity, null, activityOptions);
        } catch (Throwable throwable) {
        }
    }

    public static void setTranslucentLegacy(Activity activity) {
        try {
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz);
            convertToTranslucent.setAccessible(true);
            // Wrapping null in an array passes one null argument. A bare null would be read as an
            // empty argument list.
            convertToTranslucent.invoke(activity, new Object[]{
                    null
            });
        } catch (Throwable t) {
        }

    }
}
