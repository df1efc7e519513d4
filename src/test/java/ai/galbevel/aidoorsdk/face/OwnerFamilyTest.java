/*
 * Walks the owner side of face collection, from the owner card to FaceCollectActivity. One path
 * searches a house and adds a family member through MemberActivity, then follows on to the take
 * page. Another adds a member for a house chosen on AddressSearchActivity. Each added member is
 * checked in the add_house_face_member body sent to /house. A third test leaves the relation
 * unpicked and checks that nothing is sent. The /house request counts used in waits include the
 * posts made while the pages load.
 */
package ai.galbevel.aidoorsdk.face;

import ai.galbevel.aidoorsdk.DoorSdkAccess;
import ai.galbevel.aidoorsdk.R;

import android.Manifest;
import android.os.Looper;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static ai.galbevel.aidoorsdk.DoorSdkAccess.pick;
import static ai.galbevel.aidoorsdk.DoorSdkAccess.popupView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 194: an owner's house is searched, its family listed and a member added for face collection. */
@RunWith(AppTestRunner.class)
public class OwnerFamilyTest {
    @Rule
    public final TestRule pages = DoorSdkAccess.closesItsPages();


    @Test
    public void aFamilyMemberIsAddedToTheSearchedHouse() throws Exception {
        StubServer server = DoorSdkAccess.serve("owner_member");
        AppCompatActivity host = DoorSdkAccess.host();
        DoorSdkAccess.login(host);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        IdentityActivity identity = DoorSdkAccess.identityPage(host);
        identity.mbinding.ownerCardView.performClick();
        FaceCollectActivity collect = DoorSdkAccess.opened(identity, FaceCollectActivity.class);

        // Setting the text alone starts the search, with no button clicked, and the stub answers
        // with two houses.
        collect.mbinding.searchEt.setText("1栋");
        RecyclerView houses = collect.mbinding.searchResultRv;
        Await.until(() -> houses.getChildCount() == 2);
        assertEquals("1栋", new JSONObject(server.lastBody("POST", "/house")).getString("house_name"));
        houses.getChildAt(0).performClick();
        MemberActivity members = DoorSdkAccess.opened(collect, MemberActivity.class);
        RecyclerView family = members.mbinding.memberDataRv;
        // The family and owner lists fill separately, so the wait needs one row in each before the
        // title and role are read.
        Await.until(() -> family.getChildCount() == 1 && members.mbinding.ownerDataRv.getChildCount() == 1);
        assertEquals("1栋101", ((TextView) members.mbinding.commonTitleBar4.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("「业主子女」", ((TextView) family.getChildAt(0).findViewById(R.id.role_tv)).getText().toString());
        // The member lookup sends the chosen house's id, 5, rather than the typed name.
        assertEquals("5", new JSONObject(server.lastBody("POST", "/house")).getString("belong_house_id"));

        members.mbinding.addMemberBtn.performClick();
        AddOwnerInfoActivity add = DoorSdkAccess.opened(members, AddOwnerInfoActivity.class);
        assertEquals("1栋101", add.mbinding.houseEt.getText().toString());
        // The relation choices come from this reply, so the picks below wait for it.
        DoorSdkAccess.awaitReplies("house_member_type_list", 1);
        add.mbinding.nameEt.setText("李四");
        // pick takes an option index, but the body carries each option's code. So sex index 1 is
        // sent as 2, and relation index 0, shown with the spouse label, is sent as spouse.
        pick(add.mbinding.sexRl, 1);
        pick(add.mbinding.relationRl, 0);
        assertEquals("配偶", add.mbinding.relationEt.getText().toString());
        add.mbinding.commitFaceBtn.performClick();
        // Nine /house posts mean the commit's own request has followed the ones made while opening
        // the pages.
        Await.until(() -> server.requests("POST", "/house").size() == 9);
        JSONObject added = new JSONObject(server.lastBody("POST", "/house"));
        assertEquals("add_house_face_member", added.getString("cmd"));
        assertEquals("李四", added.getString("member_name"));
        assertEquals("2", added.getString("sex"));
        assertEquals("spouse", added.getString("member_type"));
        assertEquals("5", added.getString("belong_house_id"));

        // the new member's face is taken next
        Await.until(() -> popupView(R.id.change_head_take_photo_rl) != null);
        View takePhoto = popupView(R.id.change_head_take_photo_rl);
        assertEquals(View.VISIBLE, takePhoto.getVisibility());
        takePhoto.performClick();
        TakeFaceActivity take = DoorSdkAccess.opened(add, TakeFaceActivity.class);
        assertEquals("77", take.getIntent().getStringExtra("memberId"));
        assertEquals(4, take.getIntent().getIntExtra("takeFaceType", 0));
    }

    /**
     * Opens AddOwnerInfoActivity from the collect page's add button. It waits for the collect
     * page's four /house posts before clicking, and for the member type list before returning, so
     * callers can pick a relation at once.
     */
    private static AddOwnerInfoActivity newOwnerPage(StubServer server) {
        AppCompatActivity host = DoorSdkAccess.host();
        DoorSdkAccess.login(host);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        IdentityActivity identity = DoorSdkAccess.identityPage(host);
        identity.mbinding.ownerCardView.performClick();
        FaceCollectActivity collect = DoorSdkAccess.opened(identity, FaceCollectActivity.class);
        Await.until(() -> server.requests("POST", "/house").size() == 4);
        collect.mbinding.addMemberBtn.performClick();
        AddOwnerInfoActivity add = DoorSdkAccess.opened(collect, AddOwnerInfoActivity.class);
        DoorSdkAccess.awaitReplies("house_member_type_list", 1);
        return add;
    }

    @Test
    public void aNewOwnersHouseIsChosenByAddressSearch() throws Exception {
        StubServer server = DoorSdkAccess.serve("owner_address");
        AddOwnerInfoActivity add = newOwnerPage(server);
        add.mbinding.houseRl.performClick();
        AddressSearchActivity search = DoorSdkAccess.opened(add, AddressSearchActivity.class);
        search.mbinding.searchEt.setText("2栋");
        Await.until(() -> search.mbinding.searchResultRv.getChildCount() == 1);
        search.mbinding.searchResultRv.getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        // Robolectric does not hand the search page's result back by itself, so the test passes
        // its code and intent to the add page.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent,
                shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("2栋201", add.mbinding.houseEt.getText().toString());

        add.mbinding.nameEt.setText("王五");
        pick(add.mbinding.sexRl, 0);
        pick(add.mbinding.relationRl, 1);
        add.mbinding.commitFaceBtn.performClick();
        Await.until(() -> server.requests("POST", "/house").size() == 7);
        JSONObject added = new JSONObject(server.lastBody("POST", "/house"));
        // The house id 8 belongs to the address picked on the search page.
        assertEquals("8", added.getString("belong_house_id"));
        assertEquals("1", added.getString("sex"));
        assertEquals("child", added.getString("member_type"));
    }

    @Test
    public void aMemberWithoutTheirRelationToTheOwnerIsNotAdded() throws Exception {
        StubServer server = DoorSdkAccess.serve("owner_address");
        AddOwnerInfoActivity add = newOwnerPage(server);
        add.mbinding.nameEt.setText("王五");
        pick(add.mbinding.sexRl, 0);
        add.mbinding.commitFaceBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择与业主关系", ShadowToast.getTextOfLatestToast());
        // The sleep gives any background request time to reach the stub, so a count still at five
        // shows that the commit sent nothing.
        Thread.sleep(300);
        assertEquals(5, server.requests("POST", "/house").size());
    }
}
