/*
 * Checks the module's entry screen, the workbench gate and the finance report, against responses
 * from the finance and no-parks folders. The gate looks up the user's parks before opening a tile.
 * It keeps the parks it finds in the ProjIDEntity singleton and opens the tile only when the
 * lookup succeeds; with no parks it returns an error and nothing opens. The main screen saves the
 * user it was routed with and uses that user, not the signed-in one, in its own park lookups.
 */
package com.zallato.parkcontrol;

import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import androidx.recyclerview.widget.RecyclerView;
import com.zallato.parkcontrol.mvp.view.FinancialManageActivity;
import com.zallato.parkcontrol.mvp.view.FixedCarManageActivity;
import com.zallato.parkcontrol.mvp.view.MainActivity;
import com.zallato.parkcontrol.utils.PrefUtilCar;
import com.zallato.parkcontrol.utils.ProjIDEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.zallato.parkcontrol.ParkTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The part's entry, the workbench's gate and the finance report (jobs 151, 157 and the gate). */
@RunWith(AppTestRunner.class)
public class ParkMainJobsTest {

    @Before
    public void setUp() {
        signedIn();
    }

    @Test
    public void theFinanceReportShowsYesterdaysTotalsForAllParks() {
        StubServer server = serve("finance");
        // the workbench first looks up the user's parks, then opens the report
        gate("/parking_control/financial/info");
        FinancialManageActivity report = opened(RuntimeEnvironment.getApplication());
        RecyclerView list = report.findViewById(R.id.fma_recycler);
        Await.until(() -> list.getAdapter().getItemCount() == 3);
        // The count is compared as the screen formats it, unit included.
        assertEquals("12笔", text(report.getWindow().getDecorView(), R.id.fma_text_money));
        String body = server.lastBody("POST", "/sunac/openapi/v1/financeReport/getList");
        assertTrue(body, body.contains("\"projId\":\"E1,E2\"") && body.contains("\"userId\":\"u-7\""));
        // The report request carries park-token-1 in its Access-Token header.
        assertEquals("park-token-1", server.last("POST", "/sunac/openapi/v1/financeReport/getList").header("Access-Token"));
        View first = row(list, 0);
        // In these rows amounts are whole numbers after a yen sign.
        assertEquals("¥10000", text(first, R.id.item_finan_money1));
        assertEquals("¥9000", text(first, R.id.item_finan_money5));
        assertEquals("¥2500", text(row(list, 1), R.id.item_finan_money4));
    }

    @Test
    public void theGateOpensTheTileOnlyWhenTheParksAreFound() {
        serve("finance");
        gate("/parking_control/fixed/list");
        // The gate has stored both parks before the tile opens.
        assertEquals(2, ProjIDEntity.getInstance().getList().size());
        assertTrue(opened(RuntimeEnvironment.getApplication()) instanceof FixedCarManageActivity);

        // The served folder is switched within the test, so this second gate call finds no parks,
        // returns an error text and opens nothing.
        serve("no-parks");
        String error = gate("/parking_control/fixed/list");
        assertTrue(error, error != null);
        assertNull(opened(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theMainScreenTakesItsUserAndOpensItsEntriesThroughTheGate() {
        StubServer server = serve("finance");
        MainActivity main = route(ARouter.getInstance().build("/parking_control/financial/MainActivity")
                .withString("userid", "u-9").withString("username", "ops").withString("projid", "E1"));
        // The routed userid is saved under PREF_KEY_USER_ID, and the park lookup below must send
        // u-9 rather than the signed-in u-7.
        assertEquals("u-9", PrefUtilCar.getStringValue(main, "PREF_KEY_USER_ID", ""));
        assertEquals("ops", text(main.getWindow().getDecorView(), R.id.park_main_user));

        main.findViewById(R.id.park_main_financial).performClick();
        // A tile press looks up the parks first and opens the report only after the answer, so the
        // wait covers both.
        Await.until(() -> server.requests("POST", PARKS).size() == 1 && shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(server.lastBody("POST", PARKS).contains("\"userId\":\"u-9\""));
        assertEquals(FinancialManageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With no parks, the record tile shows the served error as a toast and starts nothing.
        StubServer refusing = serve("no-parks");
        main.findViewById(R.id.park_main_record).performClick();
        Await.until(() -> refusing.requests("POST", PARKS).size() == 1 && ShadowToast.showedToast("no project"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
