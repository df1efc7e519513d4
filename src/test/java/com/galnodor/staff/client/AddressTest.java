/*
 * Robolectric tests of the owner's addresses and the chosen housing estate. Each test starts a
 * stub server with canned answers from a resources folder through ClientTestSupport.serve, which
 * also clears the stored sign-in. Screens are built one by one: a screen's started intent is read
 * from its shadow and used to build the next screen. Results are passed back by hand with
 * receiveResult. Waits use Await.until, which polls until a list has loaded. The stub server
 * records each request, so tests check the query strings and bodies that were sent, as well as the
 * toasts and the values stored in SpUtils.
 */
package com.galnodor.staff.client;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnodor.staff.R;
import com.galnodor.staff.client.home.ClientMainActivity;
import com.galnodor.staff.client.map.ChooseAddressActivity;
import com.galnodor.staff.client.map.VillageActivity;
import com.galnodor.staff.client.service.ServiceDetailActivity;
import com.galnodor.staff.client.user.AddAddressActivity;
import com.galnodor.staff.client.user.AddressActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.util.PermissionHintHelper;
import app.util.SpUtils;
import stubserver.StubServer;

import static com.galnodor.staff.client.ClientTestSupport.row;
import static com.galnodor.staff.client.ClientTestSupport.tap;
import static com.galnodor.staff.client.ClientTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 52: the owner's addresses from a service's page, a new one picked on the map near the staff member, the estate the mall serves. */
@RunWith(AppTestRunner.class)
public class AddressTest {

    /** The address list the detail page opens, and the empty form its add button opens. */
    static AddAddressActivity newAddressForm(StubServer server) throws InterruptedException {
        // Signs in for the mall, which stores the access token from the stub's answer, and stores
        // a chosen estate before the detail page opens.
        ClientTestSupport.signIn(2);
        ClientTestSupport.estatePicked();
        Intent toDetail = new Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity.class).putExtra("productId", "g1");
        ServiceDetailActivity detail = Robolectric.buildActivity(ServiceDetailActivity.class, toDetail).setup().get();
        // The page's "jump2AddressForAndroid" call on the "clientapp" bridge is what starts the
        // address list, for a result.
        ClientTestSupport.bridge(detail, "jump2AddressForAndroid");
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView addresses = list.findViewById(R.id.addressView);
        // The list loads from the stub server in the background, so the test waits until exactly
        // one address has arrived.
        Await.until(() -> ((BaseQuickAdapter<?, ?>) addresses.getAdapter()).getData().size() == 1);
        assertEquals("示例花园3-2-101", text(row(addresses, 0), R.id.addressTv));
        // tap waits 1.1 s first, because the screens ignore taps that come too close together.
        tap(list, R.id.bottom);
        return Robolectric.buildActivity(AddAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void anAddressPickedOnTheMapNearTheStaffIsAdded() throws Exception {
        StubServer server = ClientTestSupport.serve("address");
        AddAddressActivity form = newAddressForm(server);
        Activity app = form;
        // Location permissions are granted before the map screen starts, so it can listen for a
        // fix at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        tap(form, R.id.ll_choose_address);
        ShadowActivity.IntentForResult toMap = shadowOf(form).getNextStartedActivityForResult();
        ChooseAddressActivity map = Robolectric.buildActivity(ChooseAddressActivity.class, toMap.intent).setup().get();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.12);
        here.setLongitude(117.2);
        // The simulated fix (39.12, 117.2) is delivered to the location listeners the map screen
        // registered, which starts the nearby search.
        shadowOf(locations).simulateLocation(here);
        RecyclerView places = map.findViewById(R.id.rv_xiaoqu);
        Await.until(() -> ((BaseQuickAdapter<?, ?>) places.getAdapter()).getData().size() == 1);
        // The query is URL-decoded so its commas and parentheses can be matched as plain text.
        String query = java.net.URLDecoder.decode(server.last("GET", "/apis.map.qq.com/ws/place/v1/search").query(), "UTF-8");
        // The search is centred on the simulated fix: nearby(39.12,117.2,1000,0) puts latitude
        // first, then longitude, then 1000 as the radius.
        assertTrue(query, query.contains("boundary=nearby(39.12,117.2,1000,0)"));
        row(places, 0).performClick();
        // Screens built separately do not pass results to each other, so the map's result intent
        // is handed to the form by hand.
        shadowOf(form).receiveResult(toMap.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());

        ((EditText) form.findViewById(R.id.nmeEt)).setText("王先生");
        ((EditText) form.findViewById(R.id.phoneEt)).setText("13700000002");
        ((EditText) form.findViewById(R.id.hNumberEt)).setText("5-1-302");
        tap(form, R.id.saveBtn);
        // The form closes itself only after the server accepts the address, so waiting for
        // isFinishing also waits for the POST.
        Await.until(form::isFinishing);
        String sent = server.lastBody("POST", "/domestic/member/owneraddress/addAddress");
        // fullAddress joins the picked place's address and name from the stub with the typed house
        // number "5-1-302". The location "117.2002,39.1201" is longitude then latitude of the
        // picked place, not of the device fix.
        assertTrue(sent, sent.contains("\"fullAddress\":\"示例路88号示例花园5-1-302\"") && sent.contains("\"location\":\"117.2002,39.1201\"") && sent.contains("\"mobile\":\"13700000002\""));
        assertEquals("新增地址成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormWantsAContactAPhoneAndAnAddress() throws Exception {
        StubServer server = ClientTestSupport.serve("address");
        AddAddressActivity form = newAddressForm(server);
        // The checks run in order: name first, then phone, then address, and each failure stops
        // the save with its own toast.
        tap(form, R.id.saveBtn);
        assertEquals("请输入正确的联系人", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.nmeEt)).setText("王先生");
        ((EditText) form.findViewById(R.id.phoneEt)).setText("1370000");
        tap(form, R.id.saveBtn);
        // "1370000" has only seven digits and is rejected; the eleven-digit number below passes,
        // leaving only the missing address.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.phoneEt)).setText("13700000002");
        tap(form, R.id.saveBtn);
        assertEquals("请输入正确的地址", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        // Idling runs anything queued, and the server has still seen no add-address POST, so no
        // failed check reached the network.
        assertNull(server.last("POST", "/domestic/member/owneraddress/addAddress"));
    }

    @Test
    public void theLocationHintShowsAgainAfterItsWindowWasClosedElsewhere() {
        ClientTestSupport.serve("address");
        // The hint helper is one shared instance, so any window left from an earlier test is
        // hidden first.
        PermissionHintHelper.Companion.getLazyInstance().hidePopupWindow();
        ChooseAddressActivity first = Robolectric.buildActivity(ChooseAddressActivity.class).setup().get();
        PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(hint.isShowing());
        // the window goes before the permission's answer hides it
        hint.dismiss();
        // Request code 200 with a denial is the answer that hides the hint, and here it arrives
        // after its window was already dismissed.
        first.onRequestPermissionsResult(200, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        Robolectric.buildActivity(ChooseAddressActivity.class).setup();
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The second map screen must open a new hint window, not point at the dismissed one.
        assertTrue(again != hint && again.isShowing());
        // The new window is hidden again so it does not carry over into later tests.
        PermissionHintHelper.Companion.getLazyInstance().hidePopupWindow();
    }

    @Test
    public void anEstateChosenFromTheSquareBecomesThePlaceTheMallServes() throws Exception {
        StubServer server = ClientTestSupport.serve("village");
        ClientTestSupport.estatePicked();
        // Signs in for page type 2 and builds the mall screen from the intent the sign-in started.
        ClientMainActivity mall = ClientTestSupport.open(2);
        mall.findViewById(R.id.tv_location).performClick();
        ShadowActivity.IntentForResult toVillages = shadowOf(mall).getNextStartedActivityForResult();
        VillageActivity villages = Robolectric.buildActivity(VillageActivity.class, toVillages.intent).setup().get();
        RecyclerView found = villages.findViewById(R.id.rv_xiaoqu);
        // The estate list is filled from the stub's "village" answers; the test waits for its
        // single row.
        Await.until(() -> ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size() == 1);
        row(found, 0).performClick();
        // the estate lies in a service area of the 到家 service: it is kept and the screen closes
        Await.until(() -> SpUtils.getString("mapData").contains("scope-1"));
        // The first query parameter is the area lookup's location, with the encoded comma
        // restored. Its "39.1201,117.2002" puts latitude first, the opposite of the address form's
        // location field.
        assertEquals("39.1201,117.2002", server.last("GET", "/place_cloud/search/contain").query().split("&")[0].replace("location=", "").replace("%2C", ","));
        assertEquals("示例花园", SpUtils.getString("title"));
        // mapData now holds the stub's project "p-9" under "project_id", replacing the "projectId"
        // form that estatePicked stored.
        assertTrue(SpUtils.getString("mapData"), SpUtils.getString("mapData").contains("\"project_id\":\"p-9\""));
        // RESULT_OK tells the mall that the estate changed.
        assertEquals(Activity.RESULT_OK, shadowOf(villages).getResultCode());
    }
}
