package com.galnodor.core.util;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Stack;

/**
 * The stack of open screens: the base activities add themselves when created and leave when
 * destroyed, so view models can reach the screen in front.
 */
public class ActivityManagerUtils {

    private static final ActivityManagerUtils MANAGER = new ActivityManagerUtils();

    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManagerUtils() {
    }

    public static ActivityManagerUtils getManager() {
        return MANAGER;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** The screen added last that is still open, or null when there is none. */
    public AppCompatActivity currentActivity() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity instanceof AppCompatActivity) {
                return (AppCompatActivity) activity;
            }
        }
        return null;
    }
}
