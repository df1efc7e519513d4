/*
 * Robolectric tests of WebViewActivity, whose "fromtype" extra picks the page it builds. The OA
 * test serves fixtures, stores an account and checks the URL loaded, the title, the one request
 * that clears the unread count and the close button; the archive test checks the URL built from a
 * room code and a stored token. answerHandled lets the unread-count answer reach the main thread
 * before the test ends.
 */
package com.galnodor.staff.webview;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.staff.R;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import app.config.AppConfig;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** OA documents in the app's web page, as the home opens them (job 3); the customer archive page it also serves. */
@RunWith(AppTestRunner.class)
public class WebViewActivityTest {

    /**
     * setup runs the activity to resumed, so the page URL is loaded when this returns.
     */
    private static WebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** Gives the answer time to come back to the main thread (nothing of the page is left running). */
    private static void answerHandled() {
        // Waits at most one second for work to be queued on the main looper, polling every 10 ms.
        long end = System.currentTimeMillis() + 1_000;
        // Loops only while the looper has nothing queued; once the answer is posted, idle below
        // runs it. If nothing arrives within the second, the idle still runs once.
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent page(String type) {
        return new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("fromtype", type);
    }

    @Test
    public void oaDocumentsOpenWithTheUsersTokenAndClearTheUnreadCount() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/app/oa"));
        // The stored account appears twice in the OA URL: after the base address and as loginName.
        CacheUtils.putPreferences("user_account", "zhangsan");
        HostDevice.privacyTermsAgreed();
        // The token and timestamp extras go into the URL as they are passed.
        WebViewActivity oa = open(page("oadocument").putExtra("oatoken", "oa-token-9").putExtra("timestamp", 1700000000000L));

        WebView web = oa.findViewById(R.id.service_webView);
        assertEquals(AppConfig.oaMissiveUrl + "zhangsan&token=oa-token-9&timestamp=1700000000000&loginName=zhangsan",
                shadowOf(web).getLastLoadedUrl());
        // The bar title comes from the fixtures.
        assertEquals("Important notice", ((TextView) oa.findViewById(R.id.tv_bar_title)).getText().toString());
        // Opening the document clears its unread count once, by a GET whose path ends with the
        // account.
        Await.until(() -> server.requests("GET", "/api/auth/clear/zhangsan").size() == 1);
        answerHandled();

        // The bar's menu area closes the screen.
        oa.findViewById(R.id.fl_bar_menu).performClick();
        assertTrue(oa.isFinishing());
    }

    @Test
    public void aCustomerArchiveOpensTheRoomsReportWithTheUsersToken() {
        // The value stored under "user_real_name" is what goes into the URL as tokenid.
        CacheUtils.putPreferences("user_real_name", "staff-token-1");
        WebViewActivity archive = open(page("customrecord").putExtra("roomcode", "R-1203"));
        WebView web = archive.findViewById(R.id.service_webView);
        // The room code follows the base address, then tokenid from the preference.
        assertEquals(AppConfig.customerArchivesUrl + "R-1203&tokenid=staff-token-1", shadowOf(web).getLastLoadedUrl());
        assertEquals("客户档案", ((TextView) archive.findViewById(R.id.tv_bar_title)).getText().toString());
    }
}
