package com.galnodor.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Base of the app's Application: it keeps the instance for the parts that need a context, tracks the
 * activity on top, and sets up the HTTP service through initHttpService, which subclasses fill in.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    private WeakReference<Activity> curTopActivity = new WeakReference<>(null);

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new TopActivityTracker());
        initHttpService();
    }

    protected void initHttpService() {
    }

    /** The activity most recently resumed, or null once it is gone. */
    public Activity getCurTopActivity() {
        return curTopActivity.get();
    }

    private class TopActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            curTopActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            curTopActivity = new WeakReference<>(activity);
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

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (curTopActivity.get() == activity) {
                curTopActivity = new WeakReference<>(null);
            }
        }
    }
}
