/*
 * Exercises the message list screen against StubServer. Each test serves a data folder, opens the
 * screen through its route from a plain host activity, waits for the expected number of rows and
 * lays the list out so that row views exist. The checks read the requests the server recorded and
 * the activities, dialogs and toasts that taps produce. Before each test, consent and a signed-in
 * account are stored; after it, the screen is taken through pause, stop and destroy.
 */
package com.galnodor.staff.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.staff.R;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.galnodor.staff.plan.activity.NodeFeedBackDetailActivity;
import com.galnodor.workorder.activity.WorkOrderDetailActivity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;

import android.app.Dialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre (job 4): the user's messages are listed and a message opens its route, its work order or its text. */
@RunWith(AppTestRunner.class)
public class MessageCentreTest {

    /**
     * Set by open; the checks read the requests it recorded from then on.
     */
    private StubServer server;
    /**
     * Kept so close can end the screen's lifecycle, which requires that the test called open.
     */
    private ActivityController<MessageActivity> screen;

    @Before
    public void signedIn() {
        // Consent and the delayed start come first, so the app is fully started before any screen
        // loads.
        HostDevice.privacyTermsAgreed();
        // The account is sent with the list request; the first test checks it as userAccount.
        CacheUtils.putPreferences("user_account", "zhangsan");
        CacheUtils.putPreferences("user_id", "m42");
    }

    @After
    public void close() {
        screen.pause().stop().destroy();
    }

    /** Opens the screen by its route /app/message, as the home does, and waits for its rows. */
    private RecyclerView open(String data, int rows) {
        server = StubServer.get().serve(Paths.get("src/test/resources/message/" + data));
        // Drops requests left from earlier tests on the shared server, so request counts start at
        // zero for this test.
        server.clearRequests();
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ARouter.getInstance().build("/app/message").navigation(host);
        // The intent the route produced is built into the screen here, because Robolectric records
        // the start but does not launch the activity.
        screen = Robolectric.buildActivity(MessageActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        RecyclerView list = screen.get().findViewById(R.id.listView);
        // Waits for exactly this count, for up to 30 s; data that yields more rows also times out.
        Await.until(() -> list.getAdapter().getItemCount() == rows);
        // Without a measure and layout, the list binds no rows and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void theMessagesAreListedAndOneOpensItsRouteWithItsPayload() {
        RecyclerView list = open("centre", 3);
        String asked = server.lastBody("POST", "/api/message/v1/messageCenter/listMessage");
        // Passing the body as the message shows the whole request when the check fails.
        assertTrue(asked, asked.contains("\"pageNum\":1") && asked.contains("\"userAccount\":\"zhangsan\""));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("节点反馈提醒", ((TextView) first.findViewById(R.id.titleTv)).getText().toString());
        // In this data only the first row is unread, so only it shows the red marker.
        assertEquals(View.VISIBLE, first.findViewById(R.id.redAlert).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.redAlert).getVisibility());

        first.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NodeFeedBackDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("{\"id\":\"n7\",\"nodeName\":\"消防检查\"}", opened.getStringExtra("payload"));
        // The read-state update is sent after the tap without blocking, so the test waits until it
        // is recorded before reading its body.
        Await.until(() -> !server.requests("POST", "/api/message/v1/messageCenter/updateMessageReadState").isEmpty());
        assertTrue(server.lastBody("POST", "/api/message/v1/messageCenter/updateMessageReadState").contains("\"messageId\":\"m1\""));

        // a payload that comes as a string reaches its route as its text
        tap(list, 2);
        Intent alarm = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("/eba/alarm?id=PJ-QH88", alarm.getStringExtra("route"));
    }

    /**
     * The row must lie within the area open laid out; otherwise it has no holder and this throws.
     */
    private static void tap(RecyclerView list, int row) {
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void aMessageShowsItsTextOrOpensItsWorkOrderAndARouteNoScreenTakesIsRefused() {
        RecyclerView list = open("rules", 4);
        tap(list, 0);
        Dialog text = ShadowDialog.getLatestDialog();
        assertEquals("12月3日 9:00-12:00 二期停水", ((TextView) text.findViewById(R.id.content)).getText().toString());
        text.dismiss();

        // a route no screen is registered under, and one that is no path and names no work order
        for (int row : new int[]{2, 3}) {
            // Reset before each tap, so the check reads the toast for this row and not the
            // previous one.
            ShadowToast.reset();
            tap(list, row);
            assertEquals("跳转失败，请前往工作台处理。", ShadowToast.getTextOfLatestToast());
        }

        // a work-order message: the order named between the markers is loaded and its detail opened
        tap(list, 1);
        Await.until(() -> server.last("POST", "/v1/workorder/service/admin/workOrderAdmin/getWorkOrderDetail") != null);
        assertTrue(server.lastBody("POST", "/v1/workorder/service/admin/workOrderAdmin/getWorkOrderDetail").contains("\"workOrderCode\":\"WO-9\""));
        // A one-slot array lets the lambda keep the intent it polled, since a local captured by a
        // lambda must be effectively final.
        Intent[] detail = new Intent[1];
        // Polled, because the detail screen starts only after the detail reply arrives.
        Await.until(() -> (detail[0] = shadowOf(screen.get()).getNextStartedActivity()) != null);
        assertEquals(WorkOrderDetailActivity.class.getName(), detail[0].getComponent().getClassName());
        assertEquals("mylist", detail[0].getStringExtra("type"));
        assertEquals("WO-9", ((WorkOrderDetailEntity) detail[0].getSerializableExtra("entity")).getWorkOrderCode());

        // all read: the list is loaded again from its first page
        screen.get().findViewById(R.id.clearmessage_tv).performClick();
        Await.until(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(server.last("POST", "/api/message/v1/messageCenter/markAsRead") != null);
        // Two list requests were made: one from open and the reload after marking all read, which
        // returned no rows.
        assertEquals(2, server.requests("POST", "/api/message/v1/messageCenter/listMessage").size());
    }
}
