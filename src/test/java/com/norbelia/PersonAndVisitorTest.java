/*
 * Tests three entries opened through workbench routes with Screens.open against stub-server
 * resources: visitor registration with the owner picker, person authorisation with the same
 * picker, and the authorisation screen when neither permission is held. The setup agrees to the
 * privacy terms, sets uid u1 and gives ParkingUserManager a context and an access token. The
 * picker is a NodeListFragment in the page's container. Its first child fragment lists rooms, and
 * tapping the first room adds a second child listing people, so each test waits for that child
 * before tapping again. Requests are checked by their recorded query strings and bodies.
 */
package com.norbelia;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnodor.core.BaseApplication;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.norbelia.register.register.RegisterActivity;
import com.norbelia.zx_info.auth.AuthActivity;
import com.norbelia.zx_info.detail.UserDetailActivity;
import com.zallato.parkcontrol.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.galnodor.staff.host.Screens.open;
import static com.galnodor.staff.host.Screens.tapFirstRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Person authorisation, visitor registration and the owner picker, entered by the workbench routes (jobs 169, 171, 174). */
@RunWith(AppTestRunner.class)
public class PersonAndVisitorTest {

    @Before
    public void consentGivenAndLoggedIn() {
        HostDevice.privacyTermsAgreed();
        // Stores uid "u1", which the visitor test expects as the accountId in the registration
        // body.
        UserManager.getInstance().setUid("u1");
        // what the splash does once the smart-community login is authorised
        com.zallato.parkcontrol.manager.ParkingUserManager.getInstance().setContext(BaseApplication.getInstance());
        com.zallato.parkcontrol.manager.ParkingUserManager.getInstance().setAccessToken("sc-access-1");
    }

    @Test
    public void aVisitorIsRegisteredForTheOwnerPickedInTheRoom() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/register"));
        // Opens the registration page by its route so the page is started the way the workbench
        // starts it.
        RegisterActivity page = open("/visitor_zx/visitor-entry", RegisterActivity.class);
        ((EditText) page.findViewById(com.norbelia.register.R.id.et_name)).setText("Wang Wu");
        ((EditText) page.findViewById(com.norbelia.register.R.id.et_phone)).setText("13800000000");
        ((TextView) page.findViewById(com.norbelia.register.R.id.btn_purpose)).setText("访客");
        page.findViewById(com.norbelia.register.R.id.btn_owner).performClick();
        // Tapping the owner button shows the picker; idling the looper commits its fragment so
        // findFragmentById finds it.
        ShadowLooper.idleMainLooper();

        app.node.NodeListFragment picker = (app.node.NodeListFragment) page.getSupportFragmentManager().findFragmentById(com.norbelia.register.R.id.container);
        Fragment rooms = picker.getChildFragmentManager().getFragments().get(0);
        tapFirstRow(rooms, com.norbelia.sunacnode.R.id.list_view);
        // The second child fragment, the people of the tapped room, is added asynchronously, so
        // the test waits for the child count to pass one.
        Await.until(() -> picker.getChildFragmentManager().getFragments().size() > 1);
        Fragment people = picker.getChildFragmentManager().getFragments().get(1);
        tapFirstRow(people, com.norbelia.sunacnode.R.id.list_view);

        TextView owner = page.findViewById(com.norbelia.register.R.id.btn_owner);
        // The picked owner's name from the resources must fill the owner button, and the people
        // fetch must be queried with only the tapped room, r101.
        assertEquals("Li Si", owner.getText().toString());
        assertEquals("roomId=r101", server.last("GET", "/person/v1/zhenxin/fetchPersonInfo").query());
        View submit = page.findViewById(com.norbelia.register.R.id.btn_create);
        // With name, phone, purpose and owner filled, the create button must be enabled before the
        // tap.
        assertTrue(submit.isEnabled());
        submit.performClick();
        Await.until(() -> !server.requests("POST", "/visitor/v1/visitorRegister").isEmpty());
        String sent = server.lastBody("POST", "/visitor/v1/visitorRegister");
        // The body must carry the typed name and phone, the picked owner per9 in project p1, and
        // accountId u1 from the setup.
        assertTrue(sent, sent.contains("\"visitorName\":\"Wang Wu\"") && sent.contains("\"phone\":\"13800000000\"")
                && sent.contains("\"personId\":\"per9\"") && sent.contains("\"projectId\":\"p1\"") && sent.contains("\"accountId\":\"u1\""));
        // The test ends once a dialog tagged "tip" appears after the registration request.
        Await.until(() -> page.getSupportFragmentManager().findFragmentByTag("tip") != null);
    }

    @Test
    public void anOwnerIsPickedForAuthorisationAndTheirDetailLoads() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/auth"));
        AuthActivity page = open("/person/person-auth", AuthActivity.class);
        View staff = page.findViewById(com.norbelia.zx_info.R.id.btn_staff_permission);
        // Waits for the staff button to become gone, then the owner button must be shown and is
        // used to open the picker.
        Await.until(() -> staff.getVisibility() == View.GONE);
        View owners = page.findViewById(com.norbelia.zx_info.R.id.btn_owner_permission);
        assertTrue(owners.isShown());
        owners.performClick();
        ShadowLooper.idleMainLooper();

        app.node.NodeListFragment picker = (app.node.NodeListFragment) page.getSupportFragmentManager().findFragmentById(com.norbelia.zx_info.R.id.container);
        tapFirstRow(picker.getChildFragmentManager().getFragments().get(0), com.norbelia.sunacnode.R.id.list_view);
        Await.until(() -> picker.getChildFragmentManager().getFragments().size() > 1);
        tapFirstRow(picker.getChildFragmentManager().getFragments().get(1), com.norbelia.sunacnode.R.id.list_view);

        // Tapping the first person starts UserDetailActivity for a result; the intent must name
        // person per9.
        Intent detail = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("per9", detail.getStringExtra("intent_person_id"));
        // Building the detail screen from that intent must post a detail fetch whose body names
        // per9.
        Robolectric.buildActivity(UserDetailActivity.class, detail).setup();
        Await.until(() -> !server.requests("POST", "/person/v1/zhenxin/fetchPersonDetail").isEmpty());
        assertTrue(server.lastBody("POST", "/person/v1/zhenxin/fetchPersonDetail").contains("\"personId\":\"per9\""));
    }

    @Test
    public void withoutEitherPermissionTheAuthorisationScreenShowsTheNoPermissionPanel() {
        // With the noauth resources the owner button must become gone and the no-permission panel
        // visible.
        StubServer.get().serve(Paths.get("src/test/resources/zxsdk/noauth"));
        AuthActivity page = open("/person/person-auth", AuthActivity.class);
        View owners = page.findViewById(com.norbelia.zx_info.R.id.btn_owner_permission);
        Await.until(() -> owners.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.findViewById(com.norbelia.zx_info.R.id.permission_layout).getVisibility());
    }
}
