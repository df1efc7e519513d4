package com.galnodor.staff.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.staff.host.HostDevice;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** How the old fee screens' tests reach them: a signed-in butler, the intents the app sends, list rows. */
final class OldFeeSupport {
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private OldFeeSupport() {
    }

    static StubServer signedInWith(String data) {
        HostDevice.privacyTermsAgreed();
        CacheUtils.putPreferences("user_account", "butler01");
        CacheUtils.putPreferences("user_real_name", "Wang");
        return StubServer.get().serve(Paths.get("src/test/resources/oldfee", data));
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** Opens the screen an activity started last, from the intent it started it with. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    /** Closes the screens a test opened, newest first (they leave the event bus as they go). */
    static void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
    }

    /** A row of a list, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The value an indicator strip (IndicatorRecyclerView) shows at a position. */
    static String indicator(Activity screen, int position) {
        RecyclerView strip = screen.findViewById(com.galnodor.staff.R.id.irv_up_indicator).findViewById(com.galnodor.staff.R.id.rv_indicator);
        View cell = row(strip, position);
        String up = text(cell, com.galnodor.staff.R.id.tv_value_up);
        return up.isEmpty() ? text(cell, com.galnodor.staff.R.id.tv_value_down) : up;
    }

    /** The list a screen shows in its list frame (fl_list). */
    static RecyclerView list(androidx.fragment.app.FragmentActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentById(com.galnodor.staff.R.id.fl_list)
                .getView().findViewById(com.galnodor.staff.R.id.rv);
    }
}
