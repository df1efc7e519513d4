/*
 * Checks the workbench's sign-in through ClientTestSupport.signIn. On success it returns the
 * intent of the page it would open and stores the service token and user id in SpUtils. On refusal
 * it returns null, keeps the server's message in refusal and stores no token.
 */
package com.galnodor.staff.client;

import android.content.Intent;

import com.galnodor.staff.client.mycode.MyCodeActivity;
import com.galnodor.staff.host.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.util.SpUtils;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The workbench's sign-in to the 到家 service, and its refusal. */
@RunWith(AppTestRunner.class)
public class SignInTest {

    @Test
    public void theSignInStoresTheServiceTokenAndOpensThePage() {
        StubServer server = ClientTestSupport.serve("signin");
        Intent intent = ClientTestSupport.signIn(1);
        assertEquals(MyCodeActivity.class.getName(), intent.getComponent().getClassName());
        // The share URL reaches the promotion page as an extra, which that page then draws as its
        // QR code.
        assertEquals("https://dj.example/share?u=dj-501", intent.getStringExtra("userShareUrl"));
        assertEquals("dj-token-501", SpUtils.getString("accessToken"));
        assertEquals("dj-501", SpUtils.getString("userId"));
        String form = server.lastBody("POST", "/domestic/auth/auth/zx");
        // The sign-in is sent as a form body, not JSON, so pairs such as loginPhone=... are
        // searched for.
        assertTrue(form, form.contains("loginPhone=13800000007") && form.contains("visitType=12"));
    }

    @Test
    public void aRefusedSignInOpensNothingAndKeepsTheServersMessage() {
        ClientTestSupport.serve("refused");
        assertNull(ClientTestSupport.signIn(2));
        // refusal is an array whose first slot holds the message the server returned.
        assertEquals("账号未开通到家服务", ClientTestSupport.refusal[0]);
        // isEmpty covers both a missing value and an empty string, so either one passes.
        assertTrue(android.text.TextUtils.isEmpty(SpUtils.getString("accessToken")));
    }
}
