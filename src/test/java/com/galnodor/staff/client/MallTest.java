/*
 * Runs the client mall screens against a stub server that answers from a named data set. Each test
 * serves a data set and opens a screen through ClientTestSupport. It then polls with Await.until
 * until the asynchronous list or page has filled, and checks both what the views show and the
 * exact request bodies the server recorded. ordersOf is shared by the order-page and meal-package
 * tests. Those tests then build the next activity from the intent the mall started, so its extras
 * reach the new screen.
 */
package com.galnodor.staff.client;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnodor.staff.R;
import com.galnodor.staff.client.fix.HomeFixActivity;
import com.galnodor.staff.client.home.ClientMainActivity;
import com.galnodor.staff.client.order.OrderDetailWebActivity;
import com.galnodor.staff.client.user.MealInfoActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.galnodor.staff.client.ClientTestSupport.row;
import static com.galnodor.staff.client.ClientTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 48, 49, 51 and 53: the mall's square, categories and orders, an order's page, a meal package, home repair. */
@RunWith(AppTestRunner.class)
public class MallTest {

    @Test
    public void theMallShowsTheEstatesServicesCategoriesAndOrders() {
        // serve returns the server whose recorded requests the assertions below read, so it is
        // kept in a local here.
        StubServer server = ClientTestSupport.serve("mall");
        // An estate is marked as picked before the mall opens, and the product request checked
        // below is expected to carry its project id.
        ClientTestSupport.estatePicked();
        ClientMainActivity mall = ClientTestSupport.open(2);
        RecyclerView products = mall.findViewById(R.id.rv_product);
        // The product list arrives asynchronously, so the row count is polled until the three rows
        // of the mall data set are in, instead of being read once.
        Await.until(() -> products.getAdapter().getItemCount() == 3);
        assertEquals("日常保洁", text(row(products, 0), R.id.nmeIv));
        assertEquals("全部", text(row(products, 2), R.id.nmeIv));
        // The body is compared as a whole string, so a changed key order or any extra field fails
        // this check.
        assertEquals("{\"projectId\":\"p-9\",\"visitType\":\"12\"}", server.lastBody("POST", "/domestic/goods/products/getProductList"));

        RecyclerView tabs = mall.findViewById(R.id.rv_nav);
        row(tabs, 1).performClick();
        RecyclerView categories = mall.findViewById(R.id.recycler_right);
        // getData counts only the loaded entries and leaves out header or empty-view rows that
        // getItemCount may add, so a size of 1 means one real category.
        Await.until(() -> ((BaseQuickAdapter<?, ?>) categories.getAdapter()).getData().size() == 1);
        assertEquals("日常保洁", text(row(categories, 0), R.id.text_title));

        row(tabs, 2).performClick();
        RecyclerView orders = mall.findViewById(R.id.rv_order);
        // the list shows an empty view (one row) until the answer comes
        Await.until(() -> ((BaseQuickAdapter<?, ?>) orders.getAdapter()).getData().size() == 1);
        View order = row(orders, 0);
        assertEquals("示例花园3-2-101", text(order, R.id.addressTv));
        assertEquals("待服务", text(order, R.id.orderTv));
        // Only the owner id is pinned here, so other fields of the orders request may change
        // without failing the test.
        assertTrue(server.lastBody("POST", "/domestic/order/order/allOrderlist").contains("\"ownerId\":\"dj-501\""));
    }

    @Test
    public void homeRepairOpensTheRepairPageOfTheSignedInStaff() {
        // The sign-in that open performs stores the token and user id that the repair URL must
        // carry.
        ClientTestSupport.serve("homefix");
        HomeFixActivity repair = ClientTestSupport.open(3);
        WebView page = repair.findViewById(R.id.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        // Only the tail is checked, because the host in front of it comes from configuration.
        assertTrue(url, url.endsWith("/orderService/?targetPage=homeRepair&token=dj-token-501&userId=dj-501"));
    }

    /** The orders page of the mall with its list loaded. */
    static RecyclerView ordersOf(ClientMainActivity mall) {
        // Tab 2 is the orders page. The wait needs exactly two loaded orders, so this helper only
        // fits data sets with two; the tests rely on row 0 being a plain order and row 1 a meal
        // package.
        row(mall.findViewById(R.id.rv_nav), 2).performClick();
        RecyclerView orders = mall.findViewById(R.id.rv_order);
        Await.until(() -> ((BaseQuickAdapter<?, ?>) orders.getAdapter()).getData().size() == 2);
        return orders;
    }

    @Test
    public void anOrderOpensItsPageAndItsPayInvitationGoesToWeChat() {
        ClientTestSupport.serve("orders");
        ClientMainActivity mall = ClientTestSupport.open(2);
        row(ordersOf(mall), 0).performClick();
        // The next started intent is replayed into a real activity, and setup runs it through
        // create, start and resume so its page loads.
        OrderDetailWebActivity detail = Robolectric.buildActivity(OrderDetailWebActivity.class, shadowOf(mall).getNextStartedActivity()).setup().get();
        String url = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("/orderService/?targetPage=order&id=o1&flag=1&token=dj-token-501&isPay=0"));
        // The page's bridge entry toSharePay is invoked by name with an empty JSON object, as the
        // page itself would call it.
        ClientTestSupport.bridge(detail, "toSharePay", "{}");
        // The bridge work is posted to the main looper, so the looper is drained before the toast
        // and the finishing state are read.
        ShadowLooper.idleMainLooper();
        // this machine has no WeChat: the invitation can't go out, the page closes
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aMealPackageOrderShowsItsPackageAndServices() {
        StubServer server = ClientTestSupport.serve("orders");
        ClientMainActivity mall = ClientTestSupport.open(2);
        row(ordersOf(mall), 1).performClick();
        // The intent from the meal row is built into the detail screen, so the package id travels
        // only through its extras.
        MealInfoActivity meal = Robolectric.buildActivity(MealInfoActivity.class, shadowOf(mall).getNextStartedActivity()).setup().get();
        RecyclerView services = meal.findViewById(R.id.serviceView);
        // The adapter may not be attached until the answer has come, so it is checked for null
        // before its count is read.
        Await.until(() -> services.getAdapter() != null && services.getAdapter().getItemCount() == 2);
        // The detail is fetched by the clicked package's id m1, which shows that the intent
        // carried it.
        assertEquals("{\"id\":\"m1\",\"visitType\":\"12\"}", server.lastBody("POST", "/domestic/order/order/orderInfo"));
        assertEquals("1周1次", ((TextView) meal.findViewById(R.id.serviceNumTv)).getText().toString());
        assertEquals("李女士  139****0001", ((TextView) meal.findViewById(R.id.serviceTypeTv)).getText().toString());
        assertEquals("服务时间：2026-12-20 09:00", text(row(services, 0), R.id.serviceDateTv));
    }
}
