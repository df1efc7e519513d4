/*
 * Tests the KPI screens with helpers of its own: the @Before method stores the signed-in account
 * and staff sign, serve points the stub server at a fixture directory under performance, and open
 * builds a screen from a plain intent. Each test waits with Await.until for shown text or a
 * recorded request before asserting. The staff-sign preference decides which blocks the main
 * screen shows, and one test overrides it before building the screen. The notice helper scans
 * shown dialogs for a matching content text.
 */
package com.galnodor.staff.performance;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.staff.R;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.galnodor.staff.performance.activity.PerformanceDetailActivity;
import com.galnodor.staff.performance.activity.PerformanceHistoryActivity;
import com.galnodor.staff.performance.activity.PerformanceMineActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My KPI (jobs 33, 34): the workbench opens PerformanceMineActivity; its history and detail screens. */
@RunWith(AppTestRunner.class)
public class PerformanceTest {

    @Before
    public void signedIn() {
        HostDevice.privacyTermsAgreed();
        CacheUtils.putPreferences("user_account", "lilei");
        // Sign "1" is the default for every test; the verifier test replaces it with "2" before
        // opening its screen.
        CacheUtils.putPreferences("user_staff_sign", "1");
    }

    /**
     * Fixtures are read from src/test/resources/performance plus the given name.
     */
    static StubServer serve(String data) {
        return StubServer.get().serve(Paths.get("src/test/resources/performance", data));
    }

    static <T extends android.app.Activity> T open(Class<T> type) {
        // Builds through setup(), so the screen has gone through create, start and resume before
        // it is returned.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void myKpiShowsTheMonthAndTheRanking() {
        StubServer server = serve("kpi");
        PerformanceMineActivity screen = open(PerformanceMineActivity.class);
        // The rank text is polled because it fills only after the main request answers.
        Await.until(() -> "3".equals(text(screen, R.id.tv_sort)));
        assertEquals("92.5", text(screen, R.id.tv_score));
        assertEquals("to confirm", text(screen, R.id.tv_waiting_confirm));
        // The main request must carry the stored account.
        String body = server.lastBody("POST", "/v1/zx/service/pfmc/app/mainPfmc");
        assertTrue(body, body.contains("\"account\":\"lilei\""));
        // The ranking list lives in the fragment held in R.id.fl, not directly in the activity's
        // views.
        RecyclerView ranking = screen.getSupportFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.rv);
        assertEquals(2, ranking.getAdapter().getItemCount());
    }

    @Test
    public void theHistoryOpensFromTheTitleBarAndListsTheMonths() {
        StubServer server = serve("kpi");
        PerformanceMineActivity screen = open(PerformanceMineActivity.class);
        // The title bar's right text opens the history screen.
        screen.findViewById(R.id.tv_right_text).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(PerformanceHistoryActivity.class.getName(), started.getComponent().getClassName());
        // The history screen is built from the intent the KPI screen started, so it gets the same
        // extras.
        PerformanceHistoryActivity history = Robolectric.buildActivity(PerformanceHistoryActivity.class, started).setup().get();
        RecyclerView list = history.getSupportFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.rv);
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(server.lastBody("POST", "/v1/zx/service/pfmc/app/historyRanking").contains("\"account\":\"lilei\""));
    }

    @Test
    public void theKpiDetailListsEachGroupOfTargets() {
        StubServer server = serve("kpi");
        PerformanceDetailActivity detail = open(PerformanceDetailActivity.class);
        // The name is polled because it fills only after the detail request answers.
        Await.until(() -> "Li Lei".equals(text(detail, R.id.tv_name)));
        // The description is checked as one joined string, with the month, the word state and the
        // status run together with no separators.
        assertEquals("2026-12state to confirm", text(detail, R.id.tv_kpi_desc));
        RecyclerView groups = detail.findViewById(R.id.performancekpi_rv_list);
        assertEquals(2, groups.getAdapter().getItemCount());
        // Only the presence of the currentMonth key is checked, not its value.
        assertTrue(server.lastBody("POST", "/v1/zx/service/pfmc/app/moreTarget").contains("\"currentMonth\""));
    }

    @Test
    public void aVerifierSeesNoInfoBlockNorKpiStrip() {
        serve("kpi");
        // Set after the @Before default and before the screen is built, so the screen reads "2".
        CacheUtils.putPreferences("user_staff_sign", "2");
        PerformanceMineActivity screen = open(PerformanceMineActivity.class);
        // Both checks run right after setup, without waiting for any server answer.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_my_info_wrapper).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.irv_my_kpi).getVisibility());
    }

    /** Whether a notice with this text is showing. */
    static boolean notice(String text) {
        // getShownDialogs also lists dialogs already dismissed, so each one is checked for
        // isShowing.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog without a content view gives null here and is skipped.
            TextView content = d.findViewById(R.id.content);
            // The match is exact, so extra spaces or a longer message do not count.
            if (d.isShowing() && content != null && text.equals(content.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aDetailWithoutDataIsToldInANotice() {
        // The "kpi-empty" fixtures answer the detail request with no data.
        serve("kpi-empty");
        open(PerformanceDetailActivity.class);
        // The notice appears only after the answer arrives, so the test polls for it.
        Await.until(() -> notice("暂无相关数据"));
    }
}
