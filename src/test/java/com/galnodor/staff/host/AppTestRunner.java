package com.galnodor.staff.host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Robolectric with the backend stand-in: the stand-in starts in the test's sandbox before the
 * application does, so the app's configuration (read once, when the app starts) points at it.
 * Tests and the start program run the app through it.
 */
public class AppTestRunner extends RobolectricTestRunner {
    static {
        // The app runs on Android's runtime: libraries that look for it (Retrofit hands its
        // callbacks to the main thread there) must find it before any of them loads.
        System.setProperty("java.vm.name", "Dalvik");
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /** One backend stand-in for the whole run: every sandbox (a test in another graphics mode gets its own) shares it. */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        sandbox.bootstrappedClass(stubserver.StubServer.class).getMethod("get").invoke(null);
        // Each test starts a new application, as a new process would: the utility library's
        // hold on the previous one goes, and its provider hands it the new one before the
        // application's onCreate, as on a device. (Found by itself, through the runtime, it could be
        // the stand-in application Robolectric attaches to the system context while it sets up.)
        java.lang.reflect.Field app = sandbox.bootstrappedClass(com.blankj.utilcode.util.Utils.class).getDeclaredField("sApp");
        app.setAccessible(true);
        app.set(null, null);
        Object environment = ((org.robolectric.internal.AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // ARouter is set up once per JVM and starts activities from the application it got then:
        // it gets this test's application, as a new process would give it.
        java.lang.reflect.Field router = sandbox.getRobolectricClassLoader()
                .loadClass("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        router.setAccessible(true);
        router.set(null, sandbox.bootstrappedClass(org.robolectric.RuntimeEnvironment.class).getMethod("getApplication").invoke(null));
        sandbox.bootstrappedClass(HostDevice.class).getMethod("online").invoke(null);
        // The notice dialog's one-at-a-time flag is static: a notice an earlier test left open goes with
        // its process, as on a device.
        java.lang.reflect.Field notice = sandbox.bootstrappedClass(dialog2.ConfirmDialog2.class).getDeclaredField("dialogShowing");
        notice.setAccessible(true);
        notice.set(null, false);
    }
}
