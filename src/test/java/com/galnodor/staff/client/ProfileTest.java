/*
 * Checks the profile screen, started with a null user so that it loads the owner itself.
 * openProfile serves a data set, signs in and waits until the nickname field shows the loaded
 * name; the tests then edit and save. The sex is changed through the dialog's PickView by sending
 * a real down/up drag, and the posted update is parsed as JSON so that field order does not
 * matter. The second test shows that an empty nickname is rejected before any request, and that a
 * server refusal is reported with a toast.
 */
package com.galnodor.staff.client;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.UserInfoModel;
import com.galnodor.staff.client.user.InfoActivity;
import com.galnodor.staff.client.widget.PickView;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.galnodor.staff.client.ClientTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile (job 53's InfoActivity). The mall's user page that opens it (ClientUserFragment) is
 * created by nothing, so the screen starts from the intent that page sends: "usInfo" holding the
 * page's user, null before the page has loaded one, when the profile loads it itself.
 */
@RunWith(AppTestRunner.class)
public class ProfileTest {

    /**
     * Each data set passed here must hold an owner with the nickname 小王, or the wait below never
     * ends.
     */
    private static InfoActivity openProfile(String data) {
        ClientTestSupport.serve(data);
        ClientTestSupport.signIn(2);
        // The cast picks one putExtra overload; without it a bare null is ambiguous at compile
        // time.
        Intent intent = new Intent().putExtra("usInfo", (UserInfoModel) null);
        InfoActivity profile = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
        EditText name = profile.findViewById(R.id.nmeEt);
        Await.until(() -> "小王".equals(name.getText().toString()));
        return profile;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileShowsTheUserAndPostsItsEdits() throws InterruptedException {
        InfoActivity profile = openProfile("profile");
        // StubServer.get returns the same server that openProfile set up, so its recorded requests
        // are visible here.
        StubServer server = StubServer.get();
        assertEquals("{\"userId\":\"dj-501\",\"visitType\":\"12\"}", server.lastBody("POST", "/domestic/member/owner/ownerInfo"));
        assertEquals("男", text(profile, R.id.sexTv));
        assertEquals("1990-05-12", text(profile, R.id.birthdayTv));
        assertEquals("13800000007", text(profile, R.id.moblieTv));

        ((EditText) profile.findViewById(R.id.nmeEt)).setText("王师傅");
        tap(profile, R.id.sexTv);
        Dialog sexes = ShadowDialog.getLatestDialog();
        PickView wheel = sexes.findViewById(R.id.pvPickView);
        // A wheel row is 40dp, turned into pixels with the display density; at density 1.5 a row
        // is 60px.
        float row = 40 * wheel.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 100, 0));
        // The up event lands one and a half rows below the down event with no time for a fling,
        // and the assertion below expects the wheel to settle on the next option.
        wheel.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 100 + row * 1.5f, 0));
        sexes.findViewById(R.id.tv_sexdialog_sure).performClick();
        assertEquals("女", text(profile, R.id.sexTv));

        tap(profile, R.id.saveLl);
        // The save answer arrives asynchronously, so the success toast is polled.
        Await.until(() -> "修改个人信息成功！".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject posted = JsonParser.parseString(server.lastBody("POST", "/domestic/member/owner/updateOwnerInfo")).getAsJsonObject();
        assertEquals("王师傅", posted.get("nickName").getAsString());
        assertEquals("女", posted.get("gender").getAsString());
        // The birthday and avatar were not edited, so they are posted as the profile loaded them.
        assertEquals("1990-05-12", posted.get("birthday").getAsString());
        assertEquals("https://dj.example/a/501.jpg", posted.get("avatar").getAsString());
        // A successful save sets RESULT_OK for the screen that opened the profile.
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
    }

    @Test
    public void aProfileWithoutANicknameIsNotSentAndARefusalIsTold() throws InterruptedException {
        InfoActivity profile = openProfile("profilerefused");
        StubServer server = StubServer.get();
        ((EditText) profile.findViewById(R.id.nmeEt)).setText("");
        // The nickname was cleared just before this tap, so the check fails without any request.
        tap(profile, R.id.saveLl);
        // The empty-name check runs synchronously on the tap, so the toast is already there
        // without waiting.
        assertEquals("请输入昵称!", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("POST", "/domestic/member/owner/updateOwnerInfo"));

        ((EditText) profile.findViewById(R.id.nmeEt)).setText("王师傅");
        tap(profile, R.id.saveLl);
        // The refusal data set answers the update with a failure, which is shown as the failure
        // toast.
        Await.until(() -> "修改个人信息失败！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
