/*
 * Tests the household member list and the member edit screen against the inmates stub resources.
 * The first test starts the list through InmateActivity.startActivity from a bare host activity
 * and advances the looper past the list's delayed load. It taps the first row to open the edit
 * screen, deletes that member through its confirm dialog and checks the delete query. It then
 * returns the edit result so the list loads a second time. The second test starts the edit screen
 * for a new member, posts a face-image event on EventBus and submits. After the failed save, the
 * back key must show a tip dialog and leave the screen open.
 */
package com.norbelia;

import android.app.Activity;
import android.widget.TextView;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.norbelia.rx_base.event.RefreshDataEvent;
import com.norbelia.zx_info.R;
import com.norbelia.zx_info.entry.bean.InmateBean;
import com.norbelia.zx_info.inmate.add.AddInmateActivity;
import com.norbelia.zx_info.inmate.list.InmateActivity;
import com.zallato.parkcontrol.manager.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.galnodor.staff.host.Screens.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A person's household members: the list of the room, one removed (job 173). */
@RunWith(AppTestRunner.class)
public class HouseholdMembersTest {

    @Before
    public void consentGivenAndLoggedIn() {
        HostDevice.privacyTermsAgreed();
        // Stores uid "u1" before each test.
        UserManager.getInstance().setUid("u1");
    }

    @Test
    public void theRoomsMembersAreListedAndOneIsRemoved() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/inmates"));
        // A bare Activity is built only to start the list from, so the list's own startActivity
        // helper builds the intent with its extras.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        InmateActivity.startActivity(detail, "per9", "p1", "r101", 1);
        // Builds the list from the intent the helper started, so it opens with person per9,
        // project p1, room r101 and type 1 as passed.
        InmateActivity list = Robolectric.buildActivity(InmateActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // the list refreshes half a second after it opens
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        Await.until(() -> !server.requests("GET", "/face/v1/zhenxin/queryCurrentLiverConhabits").isEmpty());
        // Waits until the subtitle contains "1" before laying out rows, so the fetched members
        // have been bound.
        Await.until(() -> ((TextView) list.findViewById(R.id.sub_title)).getText().toString().contains("1"));

        RecyclerView rows = list.findViewById(R.id.inmate_rv);
        // The list is measured and laid out at 480 by 800 pixels so a view holder exists at
        // position 0; with no layout, findViewHolderForAdapterPosition returns null and the click
        // would throw.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        ShadowActivity.IntentForResult edit = nextScreen(list);
        AddInmateActivity member = Robolectric.buildActivity(AddInmateActivity.class, edit.intent).setup().get();
        member.findViewById(R.id.btn_delete).performClick();
        // Idling the looper lets the dialog tagged "delete" be added, so findFragmentByTag finds
        // it; its own delete button confirms the removal.
        ShadowLooper.idleMainLooper();
        DialogFragment confirm = (DialogFragment) member.getSupportFragmentManager().findFragmentByTag("delete");
        confirm.getView().findViewById(R.id.btn_delete).performClick();
        Await.until(member::isFinishing);
        // The delete query must be exactly the member's conhabit id c7 with project p1 and room
        // r101.
        assertEquals("conhabitId=c7&projectId=p1&roomId=r101", server.last("GET", "/face/v1/zhenxin/deleteConhabit").query());

        // Returns the edit screen's result to the list, then advances past the delay so a second
        // list fetch follows; exactly two fetches end the wait.
        shadowOf(list).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(member).getResultIntent());
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        Await.until(() -> server.requests("GET", "/face/v1/zhenxin/queryCurrentLiverConhabits").size() == 2);
    }

    @Test
    public void aNewFaceWhoseSaveFailedIsStillGuardedOnBack() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/inmates"));
        InmateBean bean = new InmateBean();
        bean.setName("Zhou Ba");
        bean.setSex(1);
        bean.setRelationShip(2);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the edit screen for result with request code 1 and a bean holding only name, sex
        // and relationship.
        AddInmateActivity.startActivityForResult(list, bean, 1);
        AddInmateActivity member = Robolectric.buildActivity(AddInmateActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Posts a face-refresh event with face id f1 and an image URL on the default bus before
        // saving.
        EventBus.getDefault().post(new RefreshDataEvent("f1", "http://faces.example/f1.jpg", RefreshDataEvent.REFRESH_FACE_IMAGE));
        member.findViewById(com.galnodor.staff.R.id.tv_right_btn).performClick();
        // the save fails (no answer for it here); the loading dialog closes with its error
        Await.until(() -> !server.requests("POST", "/face/v1/zhenxin/addConhabit").isEmpty() && !member.isShowing());

        // Sends the back key straight to onKeyDown; after the looper runs, the screen must still
        // be open with a dialog tagged "tip" added.
        member.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertFalse(member.isFinishing());
        assertNotNull(member.getSupportFragmentManager().findFragmentByTag("tip"));
    }
}
