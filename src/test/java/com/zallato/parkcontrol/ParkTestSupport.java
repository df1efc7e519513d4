package com.zallato.parkcontrol;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galnodor.staff.host.HostDevice;
import com.zallato.parkcontrol.manager.ParkingUserManager;
import com.zallato.parkcontrol.utils.PrefUtilCar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** How the parking tests reach the part: a signed-in user, the part's routes and its lists. */
final class ParkTestSupport {
    static final String PARKS = "/sunac/openapi/v1/project/getProjInfo";

    private ParkTestSupport() {
    }

    /** Signed in as the app leaves it after login: the parking token and the user id in preferences. */
    static void signedIn() {
        HostDevice.privacyTermsAgreed();
        Application app = RuntimeEnvironment.getApplication();
        ParkingUserManager.getInstance().setContext(app);
        ParkingUserManager.getInstance().setAccessToken("park-token-1");
        PrefUtilCar.setStringValue(app, "PREF_KEY_USER_ID", "u-7");
    }

    static StubServer serve(String data) {
        return StubServer.get().serve(Paths.get("src/test/resources/parkcontrol", data));
    }

    /** Follows a route from the application, as the workbench does, and opens the screen it started. */
    static <T extends Activity> T route(String path) {
        return route(ARouter.getInstance().build(path));
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T route(Postcard postcard) {
        postcard.navigation(RuntimeEnvironment.getApplication());
        return opened(RuntimeEnvironment.getApplication());
    }

    /** Opens the screen the given context started last; null when it started none. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T opened(android.content.Context from) {
        Intent started = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf((Application) from).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        try {
            Class<T> type = (Class<T>) Class.forName(started.getComponent().getClassName());
            return Robolectric.buildActivity(type, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A row of a list, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The workbench's gate as it calls the part: look the parks up, then open the route; returns the error, null when it opened. */
    static String gate(String path, String... extras) {
        java.util.concurrent.atomic.AtomicReference<String> result = new java.util.concurrent.atomic.AtomicReference<>();
        com.zallato.parkcontrol.utils.ProjIdsEntity.getProjID(RuntimeEnvironment.getApplication(), new com.zallato.parkcontrol.utils.OnGetProjIdListener() {
            @Override
            public void onSuccess() {
                result.set("ok");
                Postcard postcard = ARouter.getInstance().build(path);
                for (int i = 0; i + 1 < extras.length; i += 2) {
                    postcard.withString(extras[i], extras[i + 1]);
                }
                postcard.navigation();
            }

            @Override
            public void onError(String msg) {
                result.set("error: " + msg);
            }
        });
        com.galnodor.staff.host.Await.until(() -> result.get() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return "ok".equals(result.get()) ? null : result.get();
    }

    /** Presses keys of the plate keyboard the screen shows, as a finger would. */
    static void typeOnPlateKeyboard(Activity screen, String keys) {
        android.inputmethodservice.KeyboardView keyboard = screen.findViewById(R.id.keyboard_view);
        try {
            java.lang.reflect.Method listener = android.inputmethodservice.KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
            listener.setAccessible(true);
            android.inputmethodservice.KeyboardView.OnKeyboardActionListener keys0 = (android.inputmethodservice.KeyboardView.OnKeyboardActionListener) listener.invoke(keyboard);
            for (char c : keys.toCharArray()) {
                int code = c == '<' ? android.inputmethodservice.Keyboard.KEYCODE_DELETE : c;
                keys0.onKey(code, new int[]{code});
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The label of the first key the plate keyboard shows. */
    static String firstKey(Activity screen) {
        android.inputmethodservice.KeyboardView keyboard = screen.findViewById(R.id.keyboard_view);
        return keyboard.getKeyboard().getKeys().get(0).label.toString();
    }

    static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
