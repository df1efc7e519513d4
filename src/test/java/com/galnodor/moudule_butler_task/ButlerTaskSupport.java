package com.galnodor.moudule_butler_task;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

/** How the butler-task tests reach the part: a signed-in butler, its screens and what they show. */
final class ButlerTaskSupport {
    private ButlerTaskSupport() {
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** After the consent, signed in as butler "butler01". */
    static void signedIn() {
        HostDevice.privacyTermsAgreed();
        CacheUtils.putPreferences("user_account", "butler01");
        CacheUtils.putPreferences("user_real_name", "Wang");
    }

    static StubServer serve(String data) {
        return StubServer.get().serve(Paths.get("src/test/resources/butler", data));
    }

    /** Opens a screen as the app starts it: an intent with string extras (key, value, ...). */
    static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(type, intent);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** The screen an activity started last, opened from the intent it started it with. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    /** Closes the screens a test opened, newest first. */
    static void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
    }

    /** Everything the screen shows as text, laid out as on a phone, one string. */
    static String shown(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof RecyclerView) {
            for (View row : rows((RecyclerView) view)) {
                collect(row, out);
            }
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Taps what shows this text, as a finger on it would: the nearest view that takes clicks. */
    static void tap(Activity screen, String text) {
        shown(screen);
        tap(screen.getWindow().getDecorView(), text);
    }

    /** Taps what shows this text under a root view (a dialog's or a popup's). */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof RecyclerView) {
            // the list laid out on its own at each row, so the row knows its position (lists that
            // read it on a click, such as BaseQuickAdapter's, ignore a row that is not in the list)
            RecyclerView list = (RecyclerView) view;
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int position = 0; position < count; position++) {
                list.scrollToPosition(position);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View found = find(list.getChildAt(i), text);
                    if (found != null) {
                        return found;
                    }
                }
            }
            for (View row : rows(list)) {
                View found = find(row, text);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the screen shows this text; says what it shows when it never does. */
    static void awaitShown(Activity screen, String text) {
        try {
            com.galnodor.staff.host.Await.until(() -> shown(screen).contains(text));
        } catch (AssertionError e) {
            StringBuilder tree = new StringBuilder();
            dump(screen.getWindow().getDecorView(), "", tree);
            throw new AssertionError("\"" + text + "\" not shown; the screen shows:\n" + tree, e);
        }
    }

    private static void dump(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName()).append(' ').append(view.getWidth()).append('x').append(view.getHeight())
                .append(view.getVisibility() == View.VISIBLE ? "" : " hidden");
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView.Adapter<?> a = ((androidx.recyclerview.widget.RecyclerView) view).getAdapter();
            out.append(" items=").append(a == null ? -1 : a.getItemCount());
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    /**
     * A list's rows as its adapter makes and fills them (the lists sit under the title bar's
     * placeholder layout, so they get no height to lay rows out in).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter == null) {
            return rows;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }
}
