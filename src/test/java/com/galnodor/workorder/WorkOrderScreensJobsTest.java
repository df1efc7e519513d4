/*
 * Tests two work-order screens against canned stub-server responses. One is the confirm-finish
 * form, which must refuse an empty detail and otherwise post the finish request. The other is the
 * one-household list, which shows estate tasks first and property orders after a filtered query.
 * Both tests share the signed-in setup and the serve helper, which points the stub server at a
 * resource folder and clears older requests. They also share rows, which lays a list out and
 * collects views by id so row texts can be read and rows clicked. Assertions read request bodies
 * back by method and path.
 */
package com.galnodor.workorder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.galnodor.workorder.activity.OneHouseholdAndOneFileActivity;
import com.galnodor.workorder.activity.WorkOrderConfirmFinishActivity;
import com.galnodor.workorder.activity.WorkOrderDetailActivity;
import com.galnodor.workorder.api.bean.WorkOrderBaseInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.zallato.parkcontrol.manager.UserManager;
import com.zallato.parkcontrol.utils.PrefUtilCar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirm finished (job 15) and one house, one file (job 25). */
@RunWith(AppTestRunner.class)
public class WorkOrderScreensJobsTest {

    /**
     * Path prefix of the admin work-order endpoints whose bodies are checked below.
     */
    private static final String ADMIN = "/v1/workorder/service/admin/workOrderAdmin/";

    /**
     * Stores account "alice" in the preferences, UserManager and PrefUtilCar before each test; the
     * asserted bodies expect it as "ALICE".
     */
    @Before
    public void signedIn() {
        HostDevice.privacyTermsAgreed();
        CacheUtils.putPreferences("user_account", "alice");
        UserManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        UserManager.getInstance().setUid("m-1");
        PrefUtilCar.setStringValue(RuntimeEnvironment.getApplication(), "PREF_KEY_ACCOUNT", "alice");
    }

    /**
     * Clears the recorded requests after switching resources, so lastBody, including its null
     * result when nothing was sent, only sees this test's traffic; without it a request from an
     * earlier test could satisfy or break an assertion.
     */
    private static StubServer serve(String dir) {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/workorder/" + dir));
        server.clearRequests();
        return server;
    }

    /**
     * Depth-first search that adds every view with the given id, the starting view included,
     * whatever its visibility.
     */
    private static void find(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Returns an empty list while the adapter is unset, so Await can poll it. Otherwise it lays
     * the list out at 480 by 6000 pixels so its rows exist as views, then searches them.
     */
    private static List<View> rows(RecyclerView list, int id) {
        List<View> found = new ArrayList<>();
        if (list.getAdapter() == null) {
            return found;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        find(list, id, found);
        return found;
    }

    /**
     * The view must be a TextView or the cast throws.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void job15_finishIsConfirmedWithItsDetailsAndAnEmptyDetailIsRefused() {
        StubServer server = serve("confirm");
        WorkOrderBaseInfoEntity order = new WorkOrderBaseInfoEntity();
        order.setWorkOrderCode("WO-15");
        // The entity carries only the order code, with path "detail", so the screen is built
        // without going through the detail screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderConfirmFinishActivity.class)
                .putExtra("entity", order).putExtra("path", "detail");
        Activity screen = Robolectric.buildActivity(WorkOrderConfirmFinishActivity.class, intent).setup().get();

        // First submit with the detail field empty: the toast must show and, thanks to serve
        // clearing older requests, no finish request may be recorded.
        screen.findViewById(R.id.txtSubmitOrder).performClick();
        assertEquals("请输入详情信息", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("POST", ADMIN + "workOrderFinished"));

        ((EditText) screen.findViewById(R.id.txtReportDetail)).setText("Owner checked the repair");
        screen.findViewById(R.id.txtSubmitOrder).performClick();
        // Waits until the screen is finishing after the second submit, then checks the posted body
        // for the code, the detail text and the uppercased account.
        Await.until(screen::isFinishing);
        String sent = server.lastBody("POST", ADMIN + "workOrderFinished");
        assertTrue(sent, sent.contains("\"workOrderCode\":\"WO-15\"") && sent.contains("\"contentDetail\":\"Owner checked the repair\"")
                && sent.contains("\"currentUserAccount\":\"ALICE\""));
        assertEquals("已确认完工!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job25_theHouseFileListsEstateTasksThenPropertyOrdersAndOpensAnOrder() {
        StubServer server = serve("household");
        Activity screen = Robolectric.buildActivity(OneHouseholdAndOneFileActivity.class, new Intent()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvApprove);
        // 地产 first: the estate tasks of the member's projects
        Await.until(() -> rows(list, R.id.txtOrderCode).size() > 0);
        assertEquals("任务编号  T-1", text(rows(list, R.id.txtOrderCode).get(0)));
        String estate = server.lastBody("POST", "/v1/workorder/service/report/queryEstateOrder/getEstateWorkOrderList");
        assertTrue(estate, estate.contains("\"projectsList\":[\"P001\"]"));

        // 物业 with an order code: the property orders of the projects, owner flag set
        screen.findViewById(R.id.rb_choose_ZRGS_wy).performClick();
        ((EditText) screen.findViewById(R.id.input_GDBH_ed)).setText("WO-41");
        screen.findViewById(R.id.tv_query).performClick();
        // Waits both for the property request and for the first row to end with WO-41, so the
        // estate rows still shown from before cannot end the wait.
        Await.until(() -> server.lastBody("POST", ADMIN + "getWorkOrderList") != null
                && rows(list, R.id.txtOrderCode).size() > 0 && text(rows(list, R.id.txtOrderCode).get(0)).endsWith("WO-41"));
        String property = server.lastBody("POST", ADMIN + "getWorkOrderList");
        // The property query must set the owner flag to "1", name project P001 and carry the typed
        // code.
        assertTrue(property, property.contains("\"workOrderOwner\":\"1\"") && property.contains("\"projectCodes\":[\"P001\"]")
                && property.contains("\"workOrderCode\":\"WO-41\""));

        View row = rows(list, R.id.txtOrderCode).get(0);
        // Climbs from the code text to the list's direct child so the whole row receives the
        // click.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent[] detail = new Intent[1];
        // Each poll takes one started intent without advancing the looper, and keeps it only if it
        // targets WorkOrderDetailActivity.
        Await.until(() -> {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && WorkOrderDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
                detail[0] = next;
            }
            return detail[0] != null;
        });
        // The detail intent must carry the type "allList" and the entity whose detail comes from
        // the household resources.
        assertEquals("allList", detail[0].getStringExtra("type"));
        assertEquals("Leaking pipe", ((WorkOrderDetailEntity) detail[0].getSerializableExtra("entity")).getDetail());
    }
}
