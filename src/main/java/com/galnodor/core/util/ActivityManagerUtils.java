package com.galnodor.core.util;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Stack;

/**
 * The stack of open screens built on the MVVM root: RootActivity adds itself when created and
 * removes itself when destroyed; the view models ask it for the screen on top.
 */
public final class ActivityManagerUtils {
    private static final ActivityManagerUtils MANAGER = new ActivityManagerUtils();
    private final Stack<Activity> activities = new Stack<>();

    private ActivityManagerUtils() {
    }

    public static ActivityManagerUtils getManager() {
        return MANAGER;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The last added screen, or null when none is open. */
    public synchronized AppCompatActivity currentActivity() {
        return activities.isEmpty() ? null : (AppCompatActivity) activities.lastElement();
    }
}
