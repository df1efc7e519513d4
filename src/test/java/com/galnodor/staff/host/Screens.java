package com.galnodor.staff.host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** How the tests move between the app's screens: its routes, the screens started for a result, list rows. */
public final class Screens {
    private Screens() {
    }

    /** Navigates a route as the workbench does and opens the screen the route started. */
    public static <T extends Activity> T open(String path, Class<T> type) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(path).navigation(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("route " + path + " started nothing", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** The next screen started for a result (skips the bases' storage permission request and screens started without one). */
    public static ShadowActivity.IntentForResult nextScreen(Activity activity) {
        ShadowActivity.IntentForResult next;
        do {
            next = shadowOf(activity).getNextStartedActivityForResult();
        } while (next != null && (next.intent.getComponent() == null || next.requestCode < 0));
        return next;
    }

    /** Taps the first row of the list shown in the picker's current page once it has one. */
    public static void tapFirstRow(Fragment page, int listId) {
        Await.until(() -> {
            // the lists refresh half a second after they open
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            RecyclerView list = page.getView() == null ? null : page.getView().findViewById(listId);
            // a list that loads more counts its footer too: the rows are the original adapter's
            RecyclerView.Adapter<?> rows = list instanceof SwipeRecyclerView ? ((SwipeRecyclerView) list).getOriginAdapter() : list == null ? null : list.getAdapter();
            if (rows == null || rows.getItemCount() == 0) {
                return false;
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        RecyclerView list = page.getView().findViewById(listId);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view as a hand does: the screens drop a tap that follows another within their fast-click guard. */
    public static void tap(View view) {
        clearClickGuard();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The fast-click guard's last click is a static: a new process, or a hand after a pause, starts without one. */
    public static void clearClickGuard() {
        try {
            java.lang.reflect.Field last = app.util.AppUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
