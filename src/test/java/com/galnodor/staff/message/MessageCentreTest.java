package com.galnodor.staff.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.staff.R;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.galnodor.staff.plan.activity.NodeFeedBackDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Paths;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre (job 4): the user's messages are listed and a message opens its route. */
@RunWith(AppTestRunner.class)
public class MessageCentreTest {

    private StubServer server;
    private ActivityController<MessageActivity> screen;

    @Before
    public void signedIn() {
        HostDevice.privacyTermsAgreed();
        CacheUtils.putPreferences("user_account", "zhangsan");
        CacheUtils.putPreferences("user_id", "m42");
    }

    @After
    public void close() {
        screen.pause().stop().destroy();
    }

    /** Opens the screen as the route /app/message does (a plain intent) and waits for its rows. */
    private RecyclerView open(String data, int rows) {
        server = StubServer.get().serve(Paths.get("src/test/resources/message/" + data));
        server.clearRequests();
        screen = Robolectric.buildActivity(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)).setup();
        RecyclerView list = screen.get().findViewById(R.id.listView);
        Await.until(() -> list.getAdapter().getItemCount() == rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void theMessagesAreListedAndOneOpensItsRouteWithItsPayload() {
        RecyclerView list = open("centre", 2);
        String asked = server.lastBody("POST", "/api/message/v1/messageCenter/listMessage");
        assertTrue(asked, asked.contains("\"pageNum\":1") && asked.contains("\"userAccount\":\"zhangsan\""));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("节点反馈提醒", ((TextView) first.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.redAlert).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.redAlert).getVisibility());

        first.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NodeFeedBackDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("{\"id\":\"n7\",\"nodeName\":\"消防检查\"}", opened.getStringExtra("payload"));
        Await.until(() -> !server.requests("POST", "/api/message/v1/messageCenter/updateMessageReadState").isEmpty());
        assertTrue(server.lastBody("POST", "/api/message/v1/messageCenter/updateMessageReadState").contains("\"messageId\":\"m1\""));
    }
}
