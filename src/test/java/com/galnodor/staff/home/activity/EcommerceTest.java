/*
 * Opens the same web screen with different "formtype" extras and checks, for each type, the header
 * text and the address loaded into the WebView, which carries the cached token. It also checks how
 * the header's back button, the page's title callback and a tel: link behave. Each screen built by
 * open is recorded, and close pauses, stops and destroys every one after the test, so a test that
 * opens several screens leaves none running.
 */
package com.galnodor.staff.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.staff.R;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.HostDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 22: the group-purchase and customer-profile web pages, each under the header its form type sets. */
@RunWith(AppTestRunner.class)
public class EcommerceTest {
    /**
     * Controllers of every screen the test built, in build order; the After method ends each one's
     * lifecycle.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    /** Opens the page with the form type the workbench's tile sends. */
    private EcommerceActivity open(String formType) {
        HostDevice.privacyTermsAgreed();
        // The token "T1" stored here is what each page address below must carry, as token=T1 or
        // tokenid=T1 depending on the form type.
        CacheUtils.putPreferences("token", "T1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EcommerceActivity.class).putExtra("formtype", formType);
        ActivityController<EcommerceActivity> screen = Robolectric.buildActivity(EcommerceActivity.class, intent).setup();
        opened.add(screen);
        // Idling runs work posted during setup, such as the page load, before the test reads the
        // WebView's state.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    /**
     * ShadowWebView records the last loaded URL, the registered JavaScript interfaces and the
     * goBack calls, and the assertions read these records.
     */
    private static ShadowWebView page(EcommerceActivity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.h5));
    }

    private static String header(EcommerceActivity screen) {
        return ((TextView) screen.findViewById(R.id.title_bar).findViewById(R.id.tv_bar_title)).getText().toString();
    }

    @Test
    public void theGroupPurchasePageLoadsWithTheUsersTokenUnderItsHeader() {
        EcommerceActivity mall = open("ECOMMERCE");
        assertEquals("集采电商", header(mall));
        assertEquals("https://mall.example:3321/login/sso_login/wap/callback?token=T1", page(mall).getLastLoadedUrl());
        // The mall page needs a JavaScript bridge registered under the name "clientapp".
        assertNotNull(page(mall).getJavascriptInterface("clientapp"));

        EcommerceActivity profile = open("USERINFO");
        assertEquals("客户档案", header(profile));
        assertTrue(page(profile).getLastLoadedUrl(), page(profile).getLastLoadedUrl().endsWith("&op=h5&tokenid=T1"));

        // the header's back steps back through the page's history first, then closes the page
        page(mall).setCanGoBack(true);
        // With canGoBack true, back must call goBack exactly once and keep the screen open; only
        // with canGoBack false does the same tap finish it.
        mall.findViewById(R.id.title_bar).findViewById(R.id.iv_bar_back).performClick();
        assertEquals(1, page(mall).getGoBackInvocations());
        assertFalse(mall.isFinishing());
        page(mall).setCanGoBack(false);
        mall.findViewById(R.id.title_bar).findViewById(R.id.iv_bar_back).performClick();
        assertTrue(mall.isFinishing());
    }

    /** A notice page hides the header; a banner page takes the page's own title as its header. */
    @Test
    public void noticesHideTheHeaderAndABannerTakesThePagesTitle() {
        // The notice form type is read from the app's string resource rather than written as a
        // literal, so it always matches the app's own text.
        EcommerceActivity notices = open(RuntimeEnvironment.getApplication().getString(R.string.notice_name));
        assertEquals(View.GONE, notices.findViewById(R.id.title_bar).getVisibility());
        assertTrue(page(notices).getLastLoadedUrl().startsWith("https://service.example/h5/announcement/list?token=T1"));

        EcommerceActivity banner = open("GXBANNER");
        // A banner's header starts empty and stays so until the page reports a title.
        assertEquals("", header(banner));
        WebView web = banner.findViewById(R.id.h5);
        // Calls the screen's WebChromeClient directly, as the WebView would when the page's title
        // arrives, and the header must then show "Winter offers".
        page(banner).getWebChromeClient().onReceivedTitle(web, "Winter offers");
        assertEquals("Winter offers", header(banner));
    }

    /** A phone link dials only once the call permission is granted. */
    @Test
    public void aPhoneLinkDialsOnceTheCallIsAllowed() {
        EcommerceActivity mall = open("ECOMMERCE");
        WebView web = mall.findViewById(R.id.h5);
        ShadowActivity shadow = shadowOf(mall);

        // A true result means the screen handles the tel: link itself instead of letting the
        // WebView load it.
        assertTrue(page(mall).getWebViewClient().shouldOverrideUrlLoading(web, "tel:95000"));
        // Robolectric records a permission request as a started activity with this action, so the
        // first intent after the tap is the request and not a dial.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);

        // A denial answer starts nothing. Only a grant with the same request code dials the number
        // that came from the link, "tel:95000".
        mall.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadow.getNextStartedActivity());
        mall.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Uri.parse("tel:95000"), dial.getData());
    }
}
