/*
 * Drives the login screen in Robolectric against a stub server that replays the answers kept in a
 * folder under src/test/resources/login, and checks what each login sends, stores and opens. Each
 * test records consent, opens the screen through open, fills the form through fill and clicks the
 * login button. It then waits with Await until the screen finishes or a dialog appears. The checks
 * read the request bodies the stub server recorded, the preferences through CacheUtils, the tokens
 * through UserInfoUtils and UserManager, and dialog text gathered by text and collect.
 */
package com.galnodor.feature_login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.feature_login.activity.LoginActivity;
import com.galnodor.feature_login.databinding.ActivityLoginActBinding;
import com.galnodor.staff.home.activity.MainActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.zallato.parkcontrol.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import app.util.UserInfoUtils;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen: remembered name, staff login, refusals and the external login (jobs 3–5). */
@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    /**
     * Runs before every test, so each screen opens in the state the app reaches after consent.
     */
    @Before
    public void consentGiven() {
        // the login screen comes after the consent, which starts the SDKs as the splash does
        HostDevice.privacyTermsAgreed();
    }

    private static LoginActivity open(boolean outsider) {
        // The "is_outsider" extra picks the form: true gives the external-person login, where the
        // external-login entry is hidden.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("is_outsider", outsider);
        // setup runs create, start and resume, so the view binding and its fields exist when the
        // screen is returned.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static ActivityLoginActBinding fill(LoginActivity login, String name, String password, boolean agree) {
        // Writes straight into the binding's fields, so the text watchers that enable the button
        // run without any typing.
        ActivityLoginActBinding page = login.mViewBinding;
        page.userName.setText(name);
        page.password.setText(password);
        // The agreement box is set directly rather than clicked.
        page.agreeProtocol.setChecked(agree);
        return page;
    }

    private static StubServer serve(String data) {
        // The data name ("ok", "refused", "external") picks the recorded answers, and the returned
        // server is what the tests query for requests.
        return StubServer.get().serve(Paths.get("src/test/resources/login", data));
    }

    @Test
    public void theLoginScreenShowsTheRememberedName() {
        // Stored before the screen opens, because the name is read while the screen is being
        // created.
        CacheUtils.putPreferences("user_name", "zhangsan");
        ActivityLoginActBinding page = open(false).mViewBinding;
        assertEquals("zhangsan", page.userName.getText().toString());
        // With a remembered name in place, the remember box comes up checked.
        assertTrue(page.rememberPassword.isChecked());
        assertTrue(page.externalLogin.isShown());
    }

    @Test
    public void aStaffLoginStoresTheTokensAuthorisesAndGoesToTheHome() {
        StubServer server = serve("ok");
        LoginActivity login = open(false);
        ActivityLoginActBinding page = fill(login, "zhangsan", "secret1", true);
        page.rememberPassword.setChecked(true);
        page.loginBtn.performClick();
        // The login answer arrives asynchronously, so the test waits for the screen to finish
        // rather than checking straight after the click.
        Await.until(login::isFinishing);

        String sent = server.lastBody("POST", "/api/staff-auth/login");
        // The body is matched as JSON text, and passing it as the message shows the whole body on
        // failure.
        assertTrue(sent, sent.contains("\"username\":\"zhangsan\"") && sent.contains("\"password\":\"secret1\"") && sent.contains("\"source\":\"2\""));
        assertEquals("staff-token-1", UserInfoUtils.getToken());
        assertEquals("张三", UserInfoUtils.getUserRealName());
        assertEquals("zhangsan", CacheUtils.getPreferences("user_name", ""));
        assertEquals("secret1", CacheUtils.getPreferences("password", ""));
        // A second request, to the token endpoint, carries the staff token that the login answer
        // just gave.
        assertTrue(server.lastBody("POST", "/api-test.example/v2/wy/token").contains("\"access_token\":\"staff-token-1\""));
        // This access token comes from the answer to that second request, so both answers have
        // been handled by this point.
        assertEquals("sc-access-1", UserManager.getInstance().getAccessToken());
        // the login goes on to the home by its route
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedLoginShowsItsNotice() {
        serve("refused");
        LoginActivity login = open(false);
        fill(login, "zhangsan", "wrong-pass", true).loginBtn.performClick();
        // the loading dialog shows first; the notice follows the answer
        Await.until(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog()).contains("用户不存在/密码错误"));

        // After the wait, the latest dialog is the notice, not the loading dialog that showed
        // first.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(text(notice).contains("用户不存在/密码错误"));
        // A refused login leaves the screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void aShortPasswordOrAnUnagreedPolicyStopsTheLogin() {
        StubServer server = serve("ok");
        LoginActivity login = open(false);
        ActivityLoginActBinding page = fill(login, "zhangsan", "1234", false);
        // A four-character password keeps the button disabled.
        assertFalse(page.loginBtn.isEnabled());

        page.password.setText("12345");
        // Five characters enable it, so the limit lies between four and five.
        assertTrue(page.loginBtn.isEnabled());
        page.loginBtn.performClick();
        // Runs the pending main-looper work, so the prompt dialog is showing before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(text(ShadowDialog.getLatestDialog()).contains("温馨提示"));
        // A null result means no login request was recorded, because the unchecked agreement
        // stopped the login before any request was sent.
        assertNull(server.last("POST", "/api/staff-auth/login"));
    }

    @Test
    public void anExternalPersonLogsInWithItsOwnRequest() {
        StubServer server = serve("external");
        LoginActivity login = open(true);
        // In outsider mode the external-login entry is not shown.
        assertFalse(login.mViewBinding.externalLogin.isShown());
        fill(login, "wb-user", "secret2", true).loginBtn.performClick();
        Await.until(login::isFinishing);

        // An external login uses its own endpoint and sends "account" rather than "username".
        assertTrue(server.lastBody("POST", "/v2/code/corp_auth").contains("\"account\":\"wb-user\""));
        assertTrue(server.last("GET", "/v2/service/device-manage/device-maintenance/maintenance-member/access") != null);
        // Instead of starting the home screen, the screen finishes with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("ext-access-1", UserManager.getInstance().getAccessToken());
        assertEquals("维保一公司", UserInfoUtils.getUserRealName());
    }

    @Test
    public void anExternalLoginKeepsTheRememberedStaffLogin() {
        serve("external");
        CacheUtils.putPreferences("user_name", "zhangsan");
        CacheUtils.putPreferences("password", "secret1");
        LoginActivity login = open(true);
        fill(login, "wb-user", "secret2", true).loginBtn.performClick();
        Await.until(login::isFinishing);
        // The external login must not overwrite the staff name and password remembered before it.
        assertEquals("zhangsan", CacheUtils.getPreferences("user_name", ""));
        assertEquals("secret1", CacheUtils.getPreferences("password", ""));
    }

    /**
     * Joins every TextView text in the dialog, one per line, so the checks can use contains.
     */
    private static String text(Dialog dialog) {
        StringBuilder all = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), all);
        return all.toString();
    }

    /**
     * Walks depth-first and takes hidden views too, since there is no visibility check here.
     */
    private static void collect(android.view.View view, StringBuilder all) {
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), all);
            }
        }
    }
}
