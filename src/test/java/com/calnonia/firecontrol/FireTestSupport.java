package com.calnonia.firecontrol;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zallato.parkcontrol.manager.UserManager;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** How the fire-control tests reach the part: a signed-in user, its routes, its lists and popups. */
final class FireTestSupport {
    private FireTestSupport() {
    }

    /** After the consent, signed in: the part sends the user's access token. */
    static void signedIn() {
        HostDevice.privacyTermsAgreed();
        Application app = RuntimeEnvironment.getApplication();
        UserManager.getInstance().setContext(app);
        UserManager.getInstance().setAccessToken("fire-token-1");
    }


    static StubServer serve(String data) {
        return StubServer.get().serve(Paths.get("src/test/resources/firecontrol", data));
    }


    /**
     * Opens the screen a route leads to, as ARouter starts it. ARouter keeps the application it
     * was first given for the whole run, so the route is followed from this test's application.
     */
    static <T extends Activity> T route(String path) {
        return route(ARouter.getInstance().build(path));
    }


    /** Opens the screen a route leads to, with one string argument, as a message does. */
    static <T extends Activity> T routeWith(String path, String key, String value) {
        return route(ARouter.getInstance().build(path).withString(key, value));
    }


    /** Follows the route from this test's application and opens the screen it started. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T route(Postcard postcard) {
        postcard.navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(started.getComponent().getClassName());
            return Robolectric.buildActivity(type, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }


    /** The content of the popup a dropdown opened last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }


    /** A row of a list, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }


    /** Taps a row of a list, as a finger on the shown row would. */
    static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** The screen an activity started last, opened from the intent it started it with. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }


    /** Waits for the status dialog the answer brings, then lets its second run out. */
    static void afterTheStatusDialog() {
        Await.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.calnonia.firecontrol.widget.ShowStatusDialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }


    /** The first list in a screen. */
    static RecyclerView firstList(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = firstList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
