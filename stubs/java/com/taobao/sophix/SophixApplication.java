// Stand-in for the Sophix hot-fix SDK (com.taobao.sophix), which no registry here serves.
// Like the real loader, the stub application starts the application class that @SophixEntry names
// and hands it the process: it attaches it to the same base context, shares its activity-lifecycle
// callbacks with the framework-facing stub, and forwards the application events.
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SophixApplication extends Application {
    private Application entry;

    @Override
    public void onCreate() {
        super.onCreate();
        Application real = entry();
        if (real != null) {
            real.onCreate();
        }
    }

    /** The application named by @SophixEntry on a nested class of the stub, attached on first use. */
    private Application entry() {
        if (entry != null) {
            return entry;
        }
        for (Class<?> nested : getClass().getDeclaredClasses()) {
            SophixEntry annotation = nested.getAnnotation(SophixEntry.class);
            if (annotation == null) {
                continue;
            }
            try {
                Application real = (Application) annotation.value().getDeclaredConstructor().newInstance();
                Method attach = Application.class.getDeclaredMethod("attach", Context.class);
                attach.setAccessible(true);
                attach.invoke(real, getBaseContext());
                Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
                callbacks.setAccessible(true);
                callbacks.set(real, callbacks.get(this));
                entry = real;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot start " + annotation.value().getName(), e);
            }
        }
        return entry;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (entry != null) {
            entry.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (entry != null) {
            entry.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (entry != null) {
            entry.onTrimMemory(level);
        }
    }
}
