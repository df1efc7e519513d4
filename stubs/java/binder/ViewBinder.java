// Stand-in for the small reflection view-binding library the old screens use (called as
// binding.BindView2 / binder.ViewBinder), which no registry here serves.
package binder;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

import binding.BindView2;

/** Fills the @BindView2 fields of a screen (and of its superclasses) with the views of their ids. */
public class ViewBinder {

    public void bind(Activity activity) {
        bind(activity, activity.getWindow().getDecorView());
    }

    public void bind(Object target, View root) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                BindView2 annotation = field.getAnnotation(BindView2.class);
                if (annotation == null) {
                    continue;
                }
                View view = root.findViewById(annotation.value());
                if (view == null) {
                    throw new IllegalStateException("No view with id " + annotation.value() + " for field " + field.getName());
                }
                set(target, field, view);
            }
        }
    }

    public void unbind(Object target) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getAnnotation(BindView2.class) != null) {
                    set(target, field, null);
                }
            }
        }
    }

    private static void set(Object target, Field field, Object value) {
        try {
            field.setAccessible(true);
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
