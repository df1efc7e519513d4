/*
 * Inflates a data binding from its class alone, by finding the class's static inflate method and
 * invoking it with either an inflater, or an inflater, parent and attach flag.
 */
package com.aldevia.device_manage.utils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Method;

/** Makes a binding through the static inflate methods that every generated binding class has. */
public class ReflectUtil {

    public static ViewDataBinding reflectDataBinding(Class<ViewDataBinding> clazz, LayoutInflater inflater) {
        try {
            Method inflate = clazz.getMethod("inflate", LayoutInflater.class);
            // The target is null because inflate is static.
            return (ViewDataBinding) inflate.invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            // A missing method or a failing call becomes an unchecked exception, so callers need
            // no catch; the cause is kept.
            throw new IllegalStateException("Cannot inflate " + clazz.getName(), e);
        }
    }

    public static ViewDataBinding reflectDataBinding(Class<ViewDataBinding> clazz, LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        try {
            Method inflate = clazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (ViewDataBinding) inflate.invoke(null, inflater, parent, attachToParent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + clazz.getName(), e);
        }
    }
}
