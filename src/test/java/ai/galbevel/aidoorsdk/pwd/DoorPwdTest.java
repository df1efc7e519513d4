/*
 * Checks the door password pages opened through the SDK after login. The staff password is shown,
 * the change page fetches a new one and saves it, a refused save stays open with the server's
 * message, and a switched-off change starts nothing. A last test lists entrance passwords per
 * house and opens the change page from an admin row. Each test serves its stub case before the
 * shared helper opens the page.
 */
package ai.galbevel.aidoorsdk.pwd;

import ai.galbevel.aidoorsdk.DoorSdkAccess;
import ai.galbevel.aidoorsdk.GmAiDoorApi;
import ai.galbevel.aidoorsdk.R;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 191: the door password is shown, changed to the server's new one and saved; entrance passwords. */
@RunWith(AppTestRunner.class)
public class DoorPwdTest {
    @Rule
    public final TestRule pages = DoorSdkAccess.closesItsPages();


    /** The password page as the SDK opens it, after the login (the test serves its case first). */
    private static DoorPwdActivity openPwdPage() {
        AppCompatActivity host = DoorSdkAccess.host();
        DoorSdkAccess.login(host);
        // The page callback's result is ignored; the tests read the pages and the stub instead.
        GmAiDoorApi.getInstance().gm_openPwdPage(host, host.getSupportFragmentManager(), code -> {
        });
        DoorPwdActivity page = DoorSdkAccess.opened(host, DoorPwdActivity.class);
        // Seeing 2468 marks the page as loaded, so callers can click without waiting again.
        Await.until(() -> "2468".contentEquals(page.mbinding.staffPwdTv.getText()));
        return page;
    }

    @Test
    public void myPasswordIsShownAndTheNewOneIsSaved() throws Exception {
        StubServer server = DoorSdkAccess.serve("door_pwd");
        DoorPwdActivity page = openPwdPage();
        assertEquals("东湖小区", page.mbinding.houseTv.getText().toString());

        page.mbinding.changeDoorPwdBtn.performClick();
        DoorPwdChangeActivity change = DoorSdkAccess.opened(page, DoorPwdChangeActivity.class);
        // Save is clicked only once the stub's new password, 1357, is shown.
        Await.until(() -> "1357".contentEquals(change.mbinding.chengedTv.getText()));
        assertEquals("东湖小区", change.mbinding.doorPwdChangeHome.getText().toString());
        change.findViewById(R.id.save_pwd).performClick();
        Await.until(change::isFinishing);
        JSONObject saved = new JSONObject(server.lastBody("POST", "/house"));
        assertEquals("staff_update_access_password", saved.getString("cmd"));
        // The password is not sent as the digits shown, so the test compares the exact string the
        // page sends.
        assertEquals("sjnI71oJo5YjhMrlTCzK7h==", saved.getString("access_password"));
        assertEquals("11", saved.getString("community_id"));
    }

    @Test
    public void aSaveTheServerRefusesShowsItsMessageAndStays() {
        DoorSdkAccess.serve("pwd_refused");
        DoorPwdActivity page = openPwdPage();
        page.mbinding.changeDoorPwdBtn.performClick();
        DoorPwdChangeActivity change = DoorSdkAccess.opened(page, DoorPwdChangeActivity.class);
        Await.until(() -> "1357".contentEquals(change.mbinding.chengedTv.getText()));
        change.findViewById(R.id.save_pwd).performClick();
        // The toast repeats the stub's refusal message as sent.
        Await.until(() -> "密码与近期使用过的密码重复".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
    }

    @Test
    public void theChangeIsOffWhenTheServiceDisablesIt() {
        DoorSdkAccess.serve("pwd_change_off");
        DoorPwdActivity page = openPwdPage();
        page.mbinding.changeDoorPwdBtn.performClick();
        assertEquals("功能未开启", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void entrancePasswordsOfMyHousesAndOnlyAdminHousesMayChange() throws Exception {
        StubServer server = DoorSdkAccess.serve("entrance_pwd");
        DoorSdkAccess.login(DoorSdkAccess.host());
        // Opened directly, with no intent, rather than through the SDK entry.
        EntrancePwdActivity page = DoorSdkAccess.page(EntrancePwdActivity.class, null);
        RecyclerView rows = page.mbinding.entrancePwdRv;
        Await.until(() -> rows.getChildCount() == 2);
        View admin = rows.getChildAt(0);
        View member = rows.getChildAt(1);
        assertEquals("1栋101", ((TextView) admin.findViewById(R.id.home_tv)).getText().toString());
        assertEquals(View.VISIBLE, admin.findViewById(R.id.change_pwd_tv).getVisibility());
        assertEquals(View.VISIBLE, admin.findViewById(R.id.time_hint_rl).getVisibility());
        // Non-admin rows keep the change link and the time hint INVISIBLE, which holds their
        // space, while the admin row shows both.
        assertEquals(View.INVISIBLE, member.findViewById(R.id.change_pwd_tv).getVisibility());
        assertEquals(View.INVISIBLE, member.findViewById(R.id.time_hint_rl).getVisibility());

        admin.findViewById(R.id.change_pwd_tv).performClick();
        DoorPwdChangeActivity change = DoorSdkAccess.opened(page, DoorPwdChangeActivity.class);
        // The fourth /house post is the change page asking for a new password for that row's
        // community.
        Await.until(() -> server.requests("POST", "/house").size() == 4);
        JSONObject asked = new JSONObject(server.lastBody("POST", "/house"));
        assertEquals("new_staff_access_password", asked.getString("cmd"));
        assertEquals("11", asked.getString("community_id"));
        assertEquals("1栋101", change.mbinding.doorPwdChangeHome.getText().toString());
    }
}
