/*
 * Checks the identity page after login. The outsider card opens face collection once the staff's
 * community is stored, and a card whose service the stub switches off shows a toast and starts
 * nothing.
 */
package ai.galbevel.aidoorsdk.face;

import ai.galbevel.aidoorsdk.DoorSdkAccess;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 193: the resident identity chosen on IdentityActivity opens its face collection. */
@RunWith(AppTestRunner.class)
public class IdentityTest {
    @Rule
    public final TestRule pages = DoorSdkAccess.closesItsPages();


    @Test
    public void anOutsiderIsCollectedInTheStaffsFirstCommunity() {
        DoorSdkAccess.serve("identity");
        AppCompatActivity host = DoorSdkAccess.host();
        DoorSdkAccess.login(host);
        IdentityActivity identity = DoorSdkAccess.identityPage(host);
        assertEquals(View.VISIBLE, identity.mbinding.myStaffView.getVisibility());
        // The community is stored asynchronously, so the test waits for its name before checking
        // the id.
        Await.until(() -> "东湖小区".equals(GMUserConfig.get().getCommunityName()));
        assertEquals("11", GMUserConfig.get().getCommunityId());

        identity.mbinding.otherCardView.performClick();
        FaceCollectActivity collect = DoorSdkAccess.opened(identity, FaceCollectActivity.class);
        // The outsider card passes the extra other as 1, and the collect page then labels its add
        // button for outsiders.
        assertEquals("1", collect.getIntent().getStringExtra("other"));
        assertEquals("新增外来人员", collect.mbinding.addMemberBtn.getText().toString());
    }

    @Test
    public void anIdentityTheServiceSwitchedOffDoesNotOpen() {
        DoorSdkAccess.serve("identity_residents_off");
        AppCompatActivity host = DoorSdkAccess.host();
        DoorSdkAccess.login(host);
        IdentityActivity identity = DoorSdkAccess.identityPage(host);
        identity.mbinding.ownerCardView.performClick();
        assertEquals("功能未开启", ShadowToast.getTextOfLatestToast());
        // No activity starts, so the toast is the click's only result.
        assertNull(shadowOf(identity).getNextStartedActivity());
    }
}
