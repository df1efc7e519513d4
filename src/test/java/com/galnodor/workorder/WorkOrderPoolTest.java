/*
 * Drives the pending work-order pool screen against a stub server and checks that grabbing an
 * order posts the right requests and opens the order's detail screen. The setup signs the account
 * in across several stores, saves the seckill key as the only UI entry and empties the permission
 * cache. The test polls the main looper through Await until the pool fragment's list holds two
 * orders with a visible grab button. grabButtons lays that list out and collect walks it for grab
 * buttons. The test then taps the first one and checks the seckill and detail request bodies and
 * the intent that starts the detail screen.
 */
package com.galnodor.workorder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.workorder.activity.WorkOrderDetailActivity;
import com.galnodor.workorder.activity.WorkOrderUpcomingActivity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.zallato.parkcontrol.manager.UserManager;
import com.zallato.parkcontrol.utils.PrefUtilCar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.imagepicker.WorkOrderCache;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pending pool and grabbing an order (job 2): the workbench's 待接单 entry. */
@RunWith(AppTestRunner.class)
public class WorkOrderPoolTest {

    /**
     * Runs before each test and stores the same account "alice" in the preferences, UserManager
     * and PrefUtilCar; the request bodies asserted below expect it as "ALICE".
     */
    @Before
    public void signedIn() {
        HostDevice.privacyTermsAgreed();
        CacheUtils.putPreferences("user_account", "alice");
        UserManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        UserManager.getInstance().setUid("m-1");
        PrefUtilCar.setStringValue(RuntimeEnvironment.getApplication(), "PREF_KEY_ACCOUNT", "alice");
        // Saves a one-element UI list holding only the seckill key before any screen is built; the
        // test later waits for a visible grab button.
        WorkOrderCache.saveUiList(Collections.singletonList("mobile-order-system::workorder::seckill"));
        // the checks keep the permissions in a static cache: an earlier test's stay unless it is emptied
        app.imagepicker.WorkorderPermissions.setPermissionCache(null);
    }

    /**
     * Returns the visible grab buttons, or an empty list while the fragment has no view or the
     * list has no adapter, so Await can poll it before loading ends. The list is measured and laid
     * out at 480 by 4000 pixels so the RecyclerView has room to create row views for both items
     * before the tree is searched.
     */
    private static List<View> grabButtons(Fragment pool) {
        RecyclerView list = pool.getView() == null ? null : pool.getView().findViewById(R.id.rvWorkOrderList);
        List<View> found = new ArrayList<>();
        if (list == null || list.getAdapter() == null) {
            return found;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        collect(list, found);
        return found;
    }

    /**
     * Depth-first walk that adds each view with the grab-button id whose visibility is VISIBLE, so
     * hidden or gone buttons are skipped; every ViewGroup's children are visited, nested row
     * layouts included.
     */
    private static void collect(View view, List<View> found) {
        if (view.getId() == R.id.btnSeckillRight && view.getVisibility() == View.VISIBLE) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void thePoolListsTheProjectsOrdersAndAGrabbedOrderOpensItsDetail() {
        // Points the shared stub server at the pool resources; bodies are later read back by
        // method and path.
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/workorder/pool"));
        // the workbench starts the screen with a plain intent
        Activity screen = Robolectric.buildActivity(WorkOrderUpcomingActivity.class, new Intent()).setup().get();
        // One-element array so the lambda below can store the fragment it finds, since a lambda
        // may only capture effectively final locals.
        Fragment[] pool = new Fragment[1];
        // Each poll advances the main looper 100 ms so posted callbacks and fragment transactions
        // run, then rescans the fragments; it ends only when the list shows exactly two orders and
        // at least one grab button is visible.
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Fragment f : ((WorkOrderUpcomingActivity) screen).getSupportFragmentManager().getFragments()) {
                if (f instanceof app.welronex.WorkOrderPoolListFragment) {
                    pool[0] = f;
                }
            }
            RecyclerView list = pool[0] == null || pool[0].getView() == null ? null : pool[0].getView().findViewById(R.id.rvWorkOrderList);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && !grabButtons(pool[0]).isEmpty();
        });
        String asked = server.lastBody("POST", "/v1/workorder/service/admin/workOrderAdmin/getWorkOrderPool");
        // The pool request must name project P001 and the uppercased account; the body is passed
        // as the message, so a failure prints it.
        assertTrue(asked, asked.contains("\"projectCodes\":[\"P001\"]") && asked.contains("\"currentUserAccount\":\"ALICE\""));

        // the first row on screen (the rows are ordered by the pool's ranking)
        RecyclerView list = pool[0].getView().findViewById(R.id.rvWorkOrderList);
        View grab = grabButtons(pool[0]).get(0);
        // Climbs from the button through its parents to the list's direct child, the row holding
        // it, so the order code shown in that row can be read.
        View row = grab;
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        String shown = ((android.widget.TextView) row.findViewById(R.id.txtOrderCode)).getText().toString();
        // Takes the code the first row shows, since the ranking decides the order; e.g. a row
        // reading WO-2 gives firstCode "WO-2", which the seckill and detail bodies must then
        // carry.
        String firstCode = shown.contains("WO-1") ? "WO-1" : "WO-2";
        assertTrue(shown, shown.contains(firstCode));
        grab.performClick();
        // Polls until a detail request is recorded; the seckill body is then read and must not be
        // null.
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return server.lastBody("POST", "/v1/workorder/service/admin/workOrderAdmin/getWorkOrderDetail") != null;
        });
        String grabbed = server.lastBody("POST", "/v1/workorder/service/admin/workOrderAdmin/seckill");
        assertNotNull(grabbed);
        assertTrue(grabbed, grabbed.contains("\"receiveAccount\":\"ALICE\"") && grabbed.contains("\"workOrderCode\":\"" + firstCode + "\""));
        String asked2 = server.lastBody("POST", "/v1/workorder/service/admin/workOrderAdmin/getWorkOrderDetail");
        assertTrue(asked2, asked2.contains(firstCode));
        Intent[] detail = new Intent[1];
        // Each poll drains every started intent and keeps the one aimed at
        // WorkOrderDetailActivity; intents without a component or for other screens are passed
        // over.
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next;
            while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && WorkOrderDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
                    detail[0] = next;
                }
            }
            return detail[0] != null;
        });
        // The detail intent must carry the type "workorderpool" and the entity whose detail text
        // comes from the stubbed detail response.
        assertEquals("workorderpool", detail[0].getStringExtra("type"));
        assertEquals("Door lock broken", ((WorkOrderDetailEntity) detail[0].getSerializableExtra("entity")).getDetail());
    }
}
