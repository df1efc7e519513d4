// Stand-in for the small reflection view-binding library the old screens use (called as
// binding.BindView2 / binder.ViewBinder / inject.OnClick), which no registry here serves.
package binder;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import binding.BindView2;
import inject.OnClick;

/**
 * Fills the @BindView2 fields of a screen (and of its superclasses) with the views of their ids,
 * and calls its @OnClick methods when their views are tapped.
 */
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
            for (Method method : type.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick == null) {
                    continue;
                }
                method.setAccessible(true);
                for (int id : onClick.value()) {
                    View view = root.findViewById(id);
                    if (view != null) {
                        view.setOnClickListener(v -> call(target, method, v));
                    }
                }
            }
        }
    }

    private static void call(Object target, Method method, View view) {
        try {
            if (method.getParameterCount() == 1) {
                method.invoke(target, view);
            } else {
                method.invoke(target);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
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
