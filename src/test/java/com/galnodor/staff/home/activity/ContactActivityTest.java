/*
 * Checks the contact phone screen. It prefills the name and login phone from cached preferences,
 * and it refuses an empty or malformed number with a toast and sends no request. For a valid
 * number it posts the user id and phone to an endpoint keyed by the user id, toasts success,
 * stores the number and finishes. The preferences are written before the activity is built because
 * the screen reads them during setup.
 */
package com.galnodor.staff.home.activity;

import android.content.Intent;
import android.widget.EditText;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.staff.R;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Editing the contact phone (job 11): the number is checked, then posted for the user. */
@RunWith(AppTestRunner.class)
public class ContactActivityTest {

    @Test
    public void aWrongNumberIsRefusedAndACorrectOneIsPostedAndKept() {
        HostDevice.privacyTermsAgreed();
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/app/contact"));
        // Emptying the server's log means the later emptiness check sees only requests made by
        // this test.
        server.clearRequests();
        CacheUtils.putPreferences("user_real_name", "王五");
        // This id, "m42", becomes the last path segment of the update endpoint the assertions
        // name.
        CacheUtils.putPreferences("user_id", "m42");
        CacheUtils.putPreferences("login_phone", "13800000000");
        // MineFragment opens the screen with a plain intent.
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class)).setup().get();
        assertEquals("王五", ((EditText) contact.findViewById(R.id.userName)).getText().toString());
        assertEquals("13800000000", ((EditText) contact.findViewById(R.id.userPhone)).getText().toString());

        EditText phone = contact.findViewById(R.id.updatePhone);
        phone.setText("");
        contact.findViewById(R.id.confirm).performClick();
        // An empty field is caught by the first check, before the format check runs.
        assertEquals("请输入工作电话", ShadowToast.getTextOfLatestToast());
        phone.setText("12ab");
        contact.findViewById(R.id.confirm).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // Neither refused number may reach the server, so no POST to the user's endpoint is logged
        // yet.
        assertTrue(server.requests("POST", "/api/system/user/updateUserPhone/m42").isEmpty());

        phone.setText("13912345678");
        contact.findViewById(R.id.confirm).performClick();
        // The post is answered asynchronously, and the screen finishes only after the answer, so
        // the test waits before reading the sent body.
        Await.until(contact::isFinishing);
        String sent = server.lastBody("POST", "/api/system/user/updateUserPhone/m42");
        // The body is passed as the failure message, so a mismatch prints what was actually sent,
        // such as "userId=m42&userPhone=…".
        assertTrue(sent, sent.contains("userId=m42") && sent.contains("userPhone=13912345678"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The new number is kept under "user_phone", not under "login_phone", which still holds
        // the number the screen prefilled.
        assertEquals("13912345678", CacheUtils.getPreferences("user_phone", ""));
    }
}
