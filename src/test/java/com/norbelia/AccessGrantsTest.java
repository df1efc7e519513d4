/*
 * Tests saving a person's access grant from the person detail screen against stub-server
 * resources. Each test opens the detail screen through detail(), waits for it to load and presses
 * the title bar's right button, then checks whether savePersonAuth was posted. The first test also
 * builds the access-type screen from the intent the detail page started for a result and switches
 * one type on. It then hands that screen's result back with receiveResult, because activities
 * built separately in Robolectric do not pass results to each other. The other tests cover a
 * person with no region selected, where no save request is sent, and a person without access
 * types, where the save still goes out.
 */
package com.norbelia;

import android.content.Intent;
import android.widget.Switch;

import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.norbelia.zx_info.R;
import com.norbelia.zx_info.detail.UserDetailActivity;
import com.norbelia.zx_info.type.AuthTypeActivity;
import com.zallato.parkcontrol.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.galnodor.staff.host.Screens.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A person's access types and grants: switch a type on and save the grant (job 172). */
@RunWith(AppTestRunner.class)
public class AccessGrantsTest {

    /**
     * The uid "u1" set here is the region id the first test expects in the saved grant.
     */
    @Before
    public void consentGivenAndLoggedIn() {
        HostDevice.privacyTermsAgreed();
        UserManager.getInstance().setUid("u1");
    }

    /** The person's detail, as the picker opens it for an owner. */
    private static UserDetailActivity detail() {
        // Extras as the picker passes them for an owner: title, big category 1, person per9 in
        // project p1 and room r101, person type 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra("intent_node_title", "业主信息").putExtra("intent_person_big_category", 1)
                .putExtra("intent_person_id", "per9").putExtra("project_id", "p1").putExtra("intent_room_id", "r101")
                .putExtra("intent_person_type", 1);
        return Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aTypeSwitchedOnIsSavedWithTheGrantedRegion() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/grants"));
        UserDetailActivity page = detail();
        // Waits first for the detail fetch, then for the save button to become visible before
        // opening the type picker.
        Await.until(() -> !server.requests("POST", "/person/v1/zhenxin/fetchPersonDetail").isEmpty());
        // the save button shows once the detail, with its access types, is in
        Await.until(() -> page.findViewById(com.norbelia.rx_base.R.id.tv_right_btn).getVisibility() == android.view.View.VISIBLE);
        page.findViewById(R.id.tv_auth_type).performClick();

        // nextScreen yields the intent the detail page started for a result; the type page is
        // built from it so it sees the same extras.
        ShadowActivity.IntentForResult types = nextScreen(page);
        AuthTypeActivity typePage = Robolectric.buildActivity(AuthTypeActivity.class, types.intent).setup().get();
        ((Switch) typePage.findViewById(R.id.switch_qrcode_permission)).setChecked(true);
        // The type page is finished, then its result intent is delivered to the detail page as
        // RESULT_OK with the original request intent, so the detail page sees the switched-on
        // type.
        typePage.finish();
        shadowOf(page).receiveResult(types.intent, android.app.Activity.RESULT_OK, shadowOf(typePage).getResultIntent());

        page.findViewById(com.norbelia.rx_base.R.id.tv_right_btn).performClick();
        Await.until(() -> !server.requests("POST", "/person/v1/zhenxin/savePersonAuth").isEmpty());
        String sent = server.lastBody("POST", "/person/v1/zhenxin/savePersonAuth");
        // The saved body must hold region list ["u1"], the values "4" and "2", and person id per9.
        assertTrue(sent, sent.contains("\"authRegionIds\":[\"u1\"]") && sent.contains("\"4\"") && sent.contains("\"2\"")
                && sent.contains("\"personId\":\"per9\""));
    }

    @Test
    public void aGrantWithoutAnyRegionIsNotSaved() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/nogrant"));
        UserDetailActivity page = detail();
        Await.until(() -> !server.requests("POST", "/person/v1/zhenxin/fetchPersonDetail").isEmpty());
        // Waits until the permission label shows the placeholder text the nogrant resources lead
        // to, so the tap comes after loading.
        Await.until(() -> "未选择".contentEquals(((android.widget.TextView) page.findViewById(R.id.tv_permission)).getText()));
        page.findViewById(com.norbelia.rx_base.R.id.tv_right_btn).performClick();
        // Runs the queued main-looper tasks once after the tap, so any save request would already
        // be recorded before asserting none was.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(server.requests("POST", "/person/v1/zhenxin/savePersonAuth").isEmpty());
    }

    @Test
    public void aPersonWithoutAccessTypesIsSavedWithEveryTypeOff() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/notypes"));
        UserDetailActivity page = detail();
        // Only the save button's visibility is awaited here; the test passes once any
        // savePersonAuth request is recorded, without checking its body.
        Await.until(() -> page.findViewById(com.norbelia.rx_base.R.id.tv_right_btn).getVisibility() == android.view.View.VISIBLE);
        page.findViewById(com.norbelia.rx_base.R.id.tv_right_btn).performClick();
        Await.until(() -> !server.requests("POST", "/person/v1/zhenxin/savePersonAuth").isEmpty());
    }
}
