package com.calnonia.firecontrol;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnonia.firecontrol.activity.AlarmCenterActivity;
import com.calnonia.firecontrol.activity.FireMainActivity;
import com.calnonia.firecontrol.databinding.ActivityAlarmCenterBinding;
import com.calnonia.firecontrol.databinding.ActivityFireMainBinding;
import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.core.BaseApplication;
import com.galnodor.staff.CalnoniaApplication;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.zallato.parkcontrol.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fire control's alarm jobs, reached through the app's routes (jobs 143–147). */
@RunWith(AppTestRunner.class)
public class FireAlarmJobsTest {

    @Before
    public void loggedIn() {
        CacheUtils.putPreferences("is_privacy_agreed", true);
        ((CalnoniaApplication) BaseApplication.getInstance()).delayInit();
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
    @SuppressWarnings("unchecked")
    static <T extends Activity> T route(String path) {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(started.getComponent().getClassName());
            return Robolectric.buildActivity(type, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen a route leads to, with one string argument, as a message does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T routeWith(String path, String key, String value) {
        ARouter.getInstance().build(path).withString(key, value).navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(started.getComponent().getClassName());
            return Robolectric.buildActivity(type, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theHomeShowsTheStatisticsAndRefreshesOnTheAlarmFeed() {
        StubServer server = serve("home");
        FireMainActivity home = route("/firecontrol/firecontrol-entry");
        ActivityFireMainBinding page = (ActivityFireMainBinding) home.getBinding();
        // the page loads on resume; the feed's message makes it load again
        Await.until(() -> server.requests("POST", "/alarm/app/appHome/queryAlarmOverview").size() == 2
                && server.requests("POST", "/alarm/app/alarmEvent/queryAlarmEventList").size() == 2
                && page.rvList.getAdapter().getItemCount() == 2);
        assertEquals("120", page.tvDeviceTotal.getText().toString());
        assertEquals("5", page.tvFaultyDevice.getText().toString());
        assertEquals("fire-token-1", server.last("POST", "/alarm/app/appHome/queryAlarmOverview").header("Access-Token"));
        assertTrue(server.lastBody("POST", "/alarm/app/alarmEvent/queryAlarmEventList").contains("\"alarmStatus\":\"1,2,3\""));
        assertEquals(1, server.wsOpen("/iot-websocket.example/ws"));
    }

    /** The content of the popup a dropdown opened last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps a row of a list, as a finger on the shown row would. */
    static void tapRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAlarmCentreFiltersByProjectStatusAndType() {
        StubServer server = serve("centre");
        String list = "/alarm/app/alarmEvent/queryAlarmEventList";
        // opened from a fire-alarm message: pending alarms first
        AlarmCenterActivity centre = routeWith("/fire/fire-Alarm", "payload", "{\"alert\":\"true\",\"type\":\"消防\"}");
        ActivityAlarmCenterBinding page = (ActivityAlarmCenterBinding) centre.getBinding();
        Await.until(() -> server.requests("POST", list).size() == 1 && page.rvList.getAdapter().getItemCount() == 2);
        assertTrue(server.lastBody("POST", list).contains("\"alarmStatus\":\"2\""));

        // project: the tree of the organisation, then a project in it
        Await.until(() -> server.requests("POST", "/v2/corp/organization/tree").size() == 1);
        page.dsvProject.findViewById(R.id.ll_outer).performClick();
        tapRow(popup().findViewById(R.id.rv_tree_list), 2);
        Await.until(() -> server.requests("POST", list).size() == 2 && server.requests("POST", "/alarm/app/alarmType/queryAlarmTypeLists").size() == 1);
        assertTrue(server.lastBody("POST", list).contains("\"projectId\":\"p-2\""));
        assertTrue(server.lastBody("POST", "/alarm/app/alarmType/queryAlarmTypeLists").contains("p-2"));

        // status
        page.dsvStatus.findViewById(R.id.ll_outer).performClick();
        tapRow(popup().findViewById(R.id.rv_list), 3);
        Await.until(() -> server.requests("POST", list).size() == 3);
        assertTrue(server.lastBody("POST", list).contains("\"alarmStatus\":\"3\""));

        // type: a source category of the project's alarm types
        page.dslvType.findViewById(R.id.ll_outer).performClick();
        View types = popup();
        RecyclerView groups = types.findViewById(R.id.rv_list);
        tapRow(groups, 0);
        tapRow(groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_secondary_list), 1);
        types.findViewById(R.id.tv_confirm).performClick();
        Await.until(() -> server.requests("POST", list).size() == 4);
        String last = server.lastBody("POST", list);
        assertTrue(last, last.contains("\"sourceCategory\":\"102\"") && last.contains("\"projectId\":\"p-2\"") && last.contains("\"alarmStatus\":\"3\""));
    }
}
