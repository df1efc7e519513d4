/*
 * Checks that choosing the dev environment on ChangeNetActivity changes the Stage header the next
 * login sends. A first login against the stubbed init case carries TEST. The dev button then shows
 * the switch toast, and a login served again afterwards carries PRE. Each time the Stage header is
 * read from the last POST to /user.
 */
package ai.galbevel.aidoorsdk.scancode;

import ai.galbevel.aidoorsdk.DoorSdkAccess;
import ai.galbevel.aidoorsdk.scancode.view.ChangeNetActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.galnodor.staff.host.AppTestRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** Job 197: the network environment chosen on ChangeNetActivity is the Stage of the next login. */
@RunWith(AppTestRunner.class)
public class ChangeNetTest {
    @Rule
    public final TestRule pages = DoorSdkAccess.closesItsPages();


    @Test
    public void theDevEnvironmentIsTheStageOfTheNextLogin() {
        StubServer server = DoorSdkAccess.serve("init");
        AppCompatActivity host = DoorSdkAccess.host();
        DoorSdkAccess.login(host);
        assertEquals("TEST", server.last("POST", "/user").headers().get("Stage").get(0));

        ChangeNetActivity net = DoorSdkAccess.page(ChangeNetActivity.class, null);
        net.mbinding.devBtn.performClick();
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());

        // The init case is served again before the second login, and the Stage asserted after it
        // is read from the latest POST to /user.
        server = DoorSdkAccess.serve("init");
        DoorSdkAccess.login(host);
        assertEquals("PRE", server.last("POST", "/user").headers().get("Stage").get(0));
    }
}
