/*
 * Drives the Flutter method channel that opens a native work-order detail. Each test sets the user
 * on UserManager, starts the Flutter route from a bare host activity through FlutterMainActivity,
 * and then sends calls on the channel with FlutterSide. The first test checks three things: an
 * unknown method is refused, the jump asks the stub server for the order's detail with the user's
 * member id, and the detail screen starts with the entity and an approve type. The second test
 * checks only the reply Dart gets back. Both serve their answers from the same resource folder.
 */
package com.galnodor.staff.flutter;

import android.app.Activity;
import android.content.Intent;

import com.galnodor.staff.FlutterMainActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.workorder.activity.WorkOrderDetailActivity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.zallato.parkcontrol.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.Collections;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A Flutter work-order page asks the app to open an order's detail for approval. */
@RunWith(AppTestRunner.class)
public class WorkOrderApproveChannelTest {

    /**
     * Both tests call on this channel name, and each call's reply kind is read from the handler
     * behind it.
     */
    private static final String CHANNEL = "com.galnodor.staff/jumpToNativePage";

    @Test
    public void flutterOpensTheOrderDetailForApproval() {
        // The server is kept so the detail request's body can be read after the jump.
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/workorder/approve-channel"));
        UserManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        // The uid m-1 is what the detail request must carry as currentUserMemberId, as checked
        // below.
        UserManager.getInstance().setUid("m-1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FlutterMainActivity.openFlutterRouteToComplete(host);
        FlutterMainActivity screen = FlutterSide.open(FlutterSide.started(host, "/worker/complain"));

        // A method name the handler does not know is answered notImplemented, so unknown calls are
        // not silently accepted.
        assertEquals("notImplemented", FlutterSide.call(screen, CHANNEL, "other", null).kind);
        FlutterSide.call(screen, CHANNEL, "jumpToWorkDetailPage", Collections.singletonMap("workCode", "WO-51"));
        // A one-element array lets the lambda hand the matched intent out, since a lambda can only
        // capture effectively final locals.
        Intent[] detail = new Intent[1];
        Await.until(() -> {
            // Each poll takes one started intent and keeps it only if it is
            // WorkOrderDetailActivity. Other screens may start first, and the detail starts only
            // once the server has answered.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && WorkOrderDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
                detail[0] = next;
            }
            return detail[0] != null;
        });
        String asked = server.lastBody("POST", "/v1/workorder/service/admin/workOrderAdmin/getWorkOrderDetail");
        // The body is the failure message, so a mismatch shows what was actually sent.
        assertTrue(asked, asked.contains("\"workOrderCode\":\"WO-51\"") && asked.contains("\"currentUserMemberId\":\"m-1\""));
        assertEquals("approve", detail[0].getStringExtra("type"));
        // The entity is the server's detail answer, carried on the intent as a Serializable extra.
        assertEquals("Gate left open", ((WorkOrderDetailEntity) detail[0].getSerializableExtra("entity")).getDetail());
    }

    /** Dart awaits the jump: it is answered at once, while the detail loads. */
    @Test
    public void theJumpIsAnswered() {
        StubServer.get().serve(Paths.get("src/test/resources/workorder/approve-channel"));
        UserManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FlutterMainActivity.openFlutterRouteToComplete(host);
        FlutterMainActivity screen = FlutterSide.open(FlutterSide.started(host, "/worker/complain"));
        // The reply is success even though the test never waits for the detail request, which
        // shows Dart is answered before the load ends.
        assertEquals("success", FlutterSide.call(screen, CHANNEL, "jumpToWorkDetailPage", Collections.singletonMap("workCode", "WO-51")).kind);
    }
}
