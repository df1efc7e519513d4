/*
 * Follows an order from search to submission. searchAndOpen goes from the mall's search box to a
 * result's detail page. submitFromDetail feeds that page's bridge the order JSON from a fixture
 * and builds the submit screen it starts for a result. The remark screen's result is handed back
 * by hand through receiveResult, which is how the remark text reaches the order. Further tests pin
 * the detail page's link handling and mixed-content setting, and show that an order without the
 * agreement sends no request.
 */
package com.galnodor.staff.client;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnodor.staff.R;
import com.galnodor.staff.client.home.ClientMainActivity;
import com.galnodor.staff.client.order.AgreementActivity;
import com.galnodor.staff.client.order.OrderDetailWebActivity;
import com.galnodor.staff.client.order.OrderSubmitActivity;
import com.galnodor.staff.client.order.RemarkActivity;
import com.galnodor.staff.client.service.SearchProductActivity;
import com.galnodor.staff.client.service.ServiceDetailActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.config.AppConfig;
import stubserver.StubServer;

import static com.galnodor.staff.client.ClientTestSupport.row;
import static com.galnodor.staff.client.ClientTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 50: a service found by search, its detail page, and the order placed from it with a remark. */
@RunWith(AppTestRunner.class)
public class OrderTest {

    /** The page's order as the detail page hands it to the app (its postOrderParamsForAndroid call). */
    static OrderSubmitActivity submitFromDetail(ServiceDetailActivity detail) throws Exception {
        // The fixture path is relative, so the tests must run with the module directory as the
        // working directory.
        String data = new String(Files.readAllBytes(Paths.get("src/test/resources/client/order/order-data.json")), StandardCharsets.UTF_8);
        ClientTestSupport.bridge(detail, "postOrderParamsForAndroid", data);
        // The submit screen is started for a result, so it is taken from the for-result queue and
        // its target class is checked before it is built.
        ShadowActivity.IntentForResult next = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(OrderSubmitActivity.class.getName(), next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(OrderSubmitActivity.class, next.intent).setup().get();
    }

    static ServiceDetailActivity searchAndOpen(StubServer server) {
        // The estate must be picked before the mall opens, as the mall test also does.
        ClientTestSupport.estatePicked();
        ClientMainActivity mall = ClientTestSupport.open(2);
        mall.findViewById(R.id.tv_search).performClick();
        SearchProductActivity search = Robolectric.buildActivity(SearchProductActivity.class, shadowOf(mall).getNextStartedActivity()).setup().get();
        EditText words = search.findViewById(R.id.et_search);
        words.setText("保洁");
        // The search runs from the keyboard's search action, which is sent straight to the field.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        // the list shows an empty view (one row) until the answer comes
        Await.until(() -> ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size() == 1);
        assertTrue(server.lastBody("POST", "/domestic/goods/products/homeProductList").contains("\"productName\":\"保洁\""));
        row(found, 0).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        // The detail screen is told which product to show only through the productId extra.
        assertEquals("g1", detail.getStringExtra("productId"));
        return Robolectric.buildActivity(ServiceDetailActivity.class, detail).setup().get();
    }

    @Test
    public void aServiceFoundBySearchIsOrderedWithARemark() throws Exception {
        StubServer server = ClientTestSupport.serve("order");
        OrderSubmitActivity submit = submitFromDetail(searchAndOpen(server));
        assertEquals("示例花园3-2-101", ((TextView) submit.findViewById(R.id.addressTv)).getText().toString());

        // The remark screen is started for a result, so its text returns to the submit screen only
        // through that result.
        tap(submit, R.id.myRemark);
        ShadowActivity.IntentForResult toRemark = shadowOf(submit).getNextStartedActivityForResult();
        RemarkActivity remark = Robolectric.buildActivity(RemarkActivity.class, toRemark.intent).setup().get();
        ((EditText) remark.findViewById(R.id.remarkEt)).setText("请带鞋套");
        tap(remark, R.id.saveBtn);
        // This delivers the remark's result intent to the submit screen as onActivityResult would;
        // without it the remark never reaches the order.
        shadowOf(submit).receiveResult(toRemark.intent, Activity.RESULT_OK, shadowOf(remark).getResultIntent());

        ((CheckBox) submit.findViewById(R.id.isCheck)).setChecked(true);
        // The agreement box is checked just before this submit; the last test shows that leaving
        // it unchecked stops every request.
        tap(submit, R.id.saveBtn);
        // the order goes out once the owner's account is found; the page of the new order opens
        Await.until(submit::isFinishing);
        String order = server.lastBody("POST", "/domestic/order/order/putOrder");
        // ownerId owner-33 comes from the account lookup, not from the signed-in user, which shows
        // that the lookup ran before putOrder.
        assertTrue(order, order.contains("\"remarks\":\"请带鞋套\"") && order.contains("\"ownerId\":\"owner-33\"") && order.contains("\"prodId\":\"g1\""));
        assertEquals(OrderDetailWebActivity.class.getName(), shadowOf(submit).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aLinkToAnotherHostOpensOutsideTheDetailPage() {
        StubServer server = ClientTestSupport.serve("order");
        ServiceDetailActivity detail = searchAndOpen(server);
        WebView page = detail.findViewById(R.id.webView);
        // The URL is built on AppConfig.domesticUrl, so it counts as the app's own host.
        String servicePage = AppConfig.domesticUrl + "orderService/?targetPage=serve&id=g1";
        // Calling the client's shouldOverrideUrlLoading directly stands in for a tap on a link; a
        // same-host URL is loaded in the same WebView.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, servicePage);
        assertEquals(servicePage, shadowOf(page).getLastLoadedUrl());
        // a page of another host is not loaded beside the bridge and the sign-in: the system opens it
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://elsewhere.example/a");
        // The last loaded URL is still the service page, so the foreign link never reached the
        // WebView.
        assertEquals(servicePage, shadowOf(page).getLastLoadedUrl());
        Intent out = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://elsewhere.example/a", out.getDataString());
    }

    @Test
    public void theDetailPageLoadsNoPlainHttpContentIntoASecurePage() {
        ServiceDetailActivity detail = searchAndOpen(ClientTestSupport.serve("order"));
        WebView page = detail.findViewById(R.id.webView);
        // This setting blocks any plain http resource inside an https page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
    }

    @Test
    public void anOrderWithoutTheAgreementIsNotSent() throws Exception {
        StubServer server = ClientTestSupport.serve("order");
        OrderSubmitActivity submit = submitFromDetail(searchAndOpen(server));
        tap(submit, R.id.saveBtn);
        // The toast is posted to the main looper, so it is drained before the toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请阅读并同意《到家用户协议》", ShadowToast.getTextOfLatestToast());
        // No owner check and no order request went out, so the agreement is checked before any
        // network step.
        assertNull(server.last("POST", "/domestic/member/owner/checkOwnerMobile"));
        assertNull(server.last("POST", "/domestic/order/order/putOrder"));

        // the agreement opens the page the app ships
        tap(submit, R.id.tvAgreement);
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, shadowOf(submit).getNextStartedActivity()).setup().get();
        String page = shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl();
        // The loaded URL must be an android_asset file URL; stripping that prefix leaves the asset
        // path, which is then opened to show the page ships with the app.
        try (InputStream in = agreement.getAssets().open(page.replace("file:///android_asset/", ""))) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<body>"));
        }
    }
}
