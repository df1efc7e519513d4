/*
 * Drives the app from its launcher activity through up to five screens, and prints each screen's
 * visible view tree and any dialog that is showing. main turns the command-line arguments into
 * system properties and runs the class's one test through JUnit, and so through AppTestRunner. The
 * test reads those properties to pick the data folder and to decide whether to agree to the
 * consent, restore a stored login or sign in. After each screen, the next activity the application
 * started becomes the next screen, and the walk ends when none was started.
 */
package com.galnodor.staff.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.core.BaseApplication;
import com.galnodor.feature_login.activity.LoginActivity;
import com.galnodor.feature_login.databinding.ActivityLoginActBinding;
import com.galnodor.staff.CalnoniaApplication;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric from its launcher, as Android would, against the backend
 * stand-in serving the data folder given on the command line, and prints what each screen shows.
 * Options (comma-separated): "agree" taps the consent dialog's agree button and follows the screens
 * that open; "login=NAME:PASSWORD" signs in on the login screen and follows to the home; "stored"
 * starts as a device that signed in before (the data folder's stored-login.properties holds what
 * the sign-in left in the preferences).
 * Not a surefire test (the name doesn't end in Test): mvn -q test-compile exec:exec@start -Ddata=DIR
 */
@RunWith(AppTestRunner.class)
public class Start {
    /**
     * Bounds the walk, so screens that keep starting one another still end the run.
     */
    private static final int MAX_SCREENS = 5;

    public static void main(String[] args) {
        // System properties carry the options, because JUnit creates the test instance and runs it
        // on its own. With no arguments, the login/ok folder is served.
        System.setProperty("start.data", args.length > 0 ? args[0] : "src/test/resources/login/ok");
        List<String> options = args.length > 1 ? Arrays.asList(args[1].split(",")) : Collections.emptyList();
        // A stored login means consent was already given, so it turns on agreeing as well.
        System.setProperty("start.agree", String.valueOf(options.contains("agree") || options.contains("stored")));
        System.setProperty("start.stored", String.valueOf(options.contains("stored")));
        for (String option : options) {
            if (option.startsWith("login=")) {
                // Only the text after the prefix is kept: login=NAME:PASS stores NAME:PASS. A
                // later login option overrides an earlier one.
                System.setProperty("start.login", option.substring("login=".length()));
            }
        }
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Each failure's trace goes to standard error first; the exit code is 0 only when the test
        // passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        // The folder is served by its absolute path, so a relative argument resolves against the
        // working directory.
        StubServer.get().quiet(true).serve(Paths.get(System.getProperty("start.data")).toAbsolutePath());
        android.app.Application app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("start.stored")) {
            // Runs before the first screen is built, so that screen starts from the restored
            // preferences.
            signedInBefore(Paths.get(System.getProperty("start.data"), "stored-login.properties"));
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // The first match is used; with no launcher activity, get(0) throws before any screen
        // opens.
        Intent intent = launcher.setClassName(app, found.get(0).activityInfo.name);
        // Each pass shows one screen, and the loop stops at MAX_SCREENS or once a screen started
        // nothing.
        for (int screen = 0; screen < MAX_SCREENS && intent != null; screen++) {
            Activity activity = open(intent);
            print(activity);
            // Only the most recent dialog is examined, and only while it is showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("-- dialog");
                dump(dialog.getWindow().getDecorView(), "  ");
                // Without consent the walk ends here, once the dialog has been printed.
                if (!Boolean.getBoolean("start.agree")) {
                    return;
                }
                // The button is found by its exact visible text anywhere in the dialog; if no view
                // has that text, nothing is tapped and the walk goes on.
                View agree = findText(dialog.getWindow().getDecorView(), "同意并继续");
                if (agree != null) {
                    System.out.println("-- tap \"同意并继续\"");
                    agree.performClick();
                    // Idling lets the work posted by the tap, including any activity start, run
                    // before the next started activity is read.
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                }
            }
            String login = System.getProperty("start.login");
            // Sign-in happens only on the login screen, and only when a login option was given.
            if (activity instanceof LoginActivity && login != null) {
                signIn((LoginActivity) activity, login);
            }
            // Read from the application's shadow, so starts made from any activity are seen; null
            // ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** What an earlier sign-in left on the device: the consent and the stored login. */
    private static void signedInBefore(java.nio.file.Path stored) {
        Properties values = new Properties();
        try (java.io.Reader in = java.nio.file.Files.newBufferedReader(stored)) {
            values.load(in);
        } catch (java.io.IOException e) {
            // A missing or unreadable file stops the run and names the path.
            throw new IllegalStateException("no stored login: " + stored, e);
        }
        for (String key : values.stringPropertyNames()) {
            String value = values.getProperty(key);
            // Only the exact texts true and false are stored as booleans; any other value, such as
            // a number, is stored as a string.
            if ("true".equals(value) || "false".equals(value)) {
                CacheUtils.putPreferences(key, Boolean.parseBoolean(value));
            } else {
                CacheUtils.putPreferences(key, value);
            }
        }
        // the application of a device past the consent runs its delayed start at once
        ((CalnoniaApplication) BaseApplication.getInstance()).delayInit();
    }

    /** Types the name and password, agrees to the terms and taps the login button, as a user does. */
    private static void signIn(LoginActivity login, String nameAndPassword) {
        ActivityLoginActBinding page = login.mViewBinding;
        // Splits at the first colon, so NAME:pa:ss gives the password pa:ss. Without a colon,
        // indexOf returns -1 and substring throws.
        int colon = nameAndPassword.indexOf(':');
        page.userName.setText(nameAndPassword.substring(0, colon));
        page.password.setText(nameAndPassword.substring(colon + 1));
        page.agreeProtocol.setChecked(true);
        System.out.println("-- sign in as \"" + nameAndPassword.substring(0, colon) + "\"");
        page.loginBtn.performClick();
        // Runs the main looper for up to 30 s until the login screen finishes; fails if it never
        // does.
        Await.until(login::isFinishing);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        try {
            // The class comes from the intent's component name; if the class is missing, the run
            // stops with IllegalStateException.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs the work the screen posted while starting, so the dump shows its state after
            // that work.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + " (title: " + activity.getTitle() + ")");
        // Starts at the content frame, which leaves the window decor out of the dump.
        dump(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void dump(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Only positive ids are named. If the resources have no entry for an id, name prints the
        // number instead.
        String id = view.getId() != View.NO_ID && view.getId() > 0 ? " #" + name(view) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    /**
     * Depth-first, and the first match wins; contentEquals compares the text exactly, whatever
     * CharSequence type it is.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
