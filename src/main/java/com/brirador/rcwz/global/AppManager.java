/*
 * Keeps a list of this application's live activities in creation order, fed by lifecycle callbacks
 * that register installs, so callers can finish the newest one or a given one. An activity joins
 * the list when it is created and leaves it when it is destroyed or detached here. getInstance
 * hands out the one shared instance.
 */
package com.brirador.rcwz.global;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities, kept from the application's lifecycle callbacks, so that a screen
 * can close the top one or a given one.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    private static volatile AppManager mInstance;
    private final List<Activity> mActivities = new ArrayList<>();
    private Application mApplication;

    public static AppManager getInstance() {
        if (mInstance == null) {
            synchronized (AppManager.class) {
                if (mInstance == null) {
                    mInstance = new AppManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Tracks the activities of this application (a later application replaces an earlier one).
     */
    void register(Application application) {
        if (mApplication == application) {
            return;
        }
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
        // Clearing drops the activities of the previous application, which no longer report here
        // once it is unregistered.
        mActivities.clear();
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void detachLastActivity() {
        if (!mActivities.isEmpty()) {
            // The last entry is the most recently created activity still tracked, which is not
            // necessarily the one in front.
            detachActivity(mActivities.get(mActivities.size() - 1));
        }
    }

    public void detachActivity(Activity activity) {
        // Only activities still in the list are finished, so a second call for the same activity
        // does nothing.
        if (activity != null && mActivities.remove(activity)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
