/*
 * Robolectric tests drive the customer document screen and the customer info screen against a stub
 * server that serves canned answers from a resources folder. Each test checks both what the
 * screens render and the request bodies they posted. openDocument builds the document activity
 * through setup and keeps its controller in a static field, so closeDocument must follow in the
 * same test to take that same instance through pause, stop and destroy; CustomerRecordsTest reuses
 * both helpers. Every test waits with Await.until for the asynchronous answers before it asserts
 * on them.
 */
package com.galnodor.moudule_butler_task.document;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.google.android.material.tabs.TabLayout;
import com.zallato.parkcontrol.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import app.customer.HouseholdFragment;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A customer's document (job 11): the room, its unpaid fees and households, opened from a search row. */
@RunWith(AppTestRunner.class)
public class CustomerDocumentTest {

    /**
     * Runs before every test. The user manager gets its context before the uid is set, and the uid
     * chosen here decides which member the document's requests are made for; CustomerRecordsTest
     * switches it to "m-2" to get a different projects answer.
     */
    @Before
    public void signedIn() {
        HostDevice.privacyTermsAgreed();
        UserManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        UserManager.getInstance().setUid("m-1");
    }

    /** As a search row or a room of the region list opens it. */
    static CustomerDocumentActivity openDocument() {
        // The two extras are the keys the document reads: the fee request is later checked to
        // carry the "roomcodeYr" value as objectId, not the "roomcode" one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDocumentActivity.class);
        intent.putExtra("roomcode", "R-101");
        intent.putExtra("roomcodeYr", "YR-101");
        // setup() runs create, start, resume and visible, so the first requests have already gone
        // out when this returns. The controller is kept so closeDocument finishes this same
        // instance; a second call before closing overwrites it, and the first activity is then
        // never destroyed.
        opened = Robolectric.buildActivity(CustomerDocumentActivity.class, intent).setup();
        return opened.get();
    }

    /**
     * Shared by openDocument and closeDocument. It is null until openDocument has run, so calling
     * closeDocument first throws NullPointerException.
     */
    private static org.robolectric.android.controller.ActivityController<CustomerDocumentActivity> opened;

    /** Closes the document (its record tab stops listening to the app-wide attribution choice). */
    static void closeDocument() {
        // Walks the lifecycle in Android's order: pause, then stop, then destroy.
        opened.pause().stop().destroy();
    }

    /**
     * The cast is unchecked. The id must name a TextView in the activity's layout: any other view
     * type throws ClassCastException, and an absent id throws NullPointerException.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theDocumentShowsTheRoomItsUnpaidFeesAndHouseholds() {
        // The returned server records every request it answers, so bodies can be read back after
        // the waits.
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/butler/document"));
        CustomerDocumentActivity doc = openDocument();
        // Waits for the room name and the unpaid total together. They may be filled by separate
        // answers, and asserting either one before both show would race.
        Await.until(() -> "Garden B1-101".equals(text(doc, R.id.tRoomname)) && "120.50".equals(text(doc, R.id.tQianfei)));
        // The fee query is keyed by the "roomcodeYr" extra and asks only for unpaid fees.
        String fees = server.lastBody("POST", "/api/staff-payment/butler/butlerQueryObjectSum");
        assertTrue(fees.contains("\"objectId\":\"YR-101\"") && fees.contains("\"payState\":\"欠缴\""));
        assertTrue(server.lastBody("POST", "/v1/workorder/service/data/bdSpSpace/getBdSpSpace").contains("\"yrSpaceId\":\"YR-101\""));
        assertEquals("88.5㎡", text(doc, R.id.tBuildarea));
        assertEquals("是", text(doc, R.id.tDecoration));
        assertEquals("2020.05.01", text(doc, R.id.tDelieveryDt));
        assertEquals("已交付", text(doc, R.id.tBuildstatus));
        // The document opens with three tabs, and the pager starts on the first.
        TabLayout tabs = doc.findViewById(R.id.tab_title);
        assertEquals(3, tabs.getTabCount());
        assertEquals(0, ((ViewPager) doc.findViewById(R.id.vp_content)).getCurrentItem());

        // the households tab: one row a household, its contact masked; a row opens the customer
        HouseholdFragment households = (HouseholdFragment) doc.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HouseholdFragment).findFirst().get();
        // The households fragment is found by type among the activity's fragments. rows() gives
        // the list a fixed size and layout; without it no view holders exist and
        // findViewHolderForAdapterPosition returns null.
        RecyclerView list = CustomerFilesTest.rows(households.getView().findViewById(R.id.rv_dynamic));
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("张三", ((TextView) first.findViewById(R.id.item_name)).getText().toString());
        // Only the tail is compared, because the contact part in front of it is masked.
        assertTrue(((TextView) first.findViewById(R.id.item_phonerate)).getText().toString().endsWith(" | 80%信息完整度"));
        TextView car = first.findViewById(R.id.item_car_0);
        assertEquals("粤B12345", car.getText().toString());
        assertEquals("the household's car shows", View.VISIBLE, car.getVisibility());
        // Robolectric records the started intent instead of launching the activity.
        // getNextStartedActivity reads that intent and consumes it, and the three extras are what
        // CustomerInfoActivity is opened with.
        first.findViewById(R.id.item_layout).performClick();
        Intent info = shadowOf(doc).getNextStartedActivity();
        assertEquals(CustomerInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("C-1", info.getStringExtra("custid"));
        assertEquals("CC-1", info.getStringExtra("custCode"));
        assertEquals("P-1", info.getStringExtra("projectCode"));
        // Runs only when every assertion above has passed; an earlier failure leaves the activity
        // undestroyed.
        closeDocument();
    }

    @Test
    public void aHouseholdWithTwoCarsShowsBothOnTheirOwnLines() {
        StubServer.get().serve(Paths.get("src/test/resources/butler/document"));
        CustomerDocumentActivity doc = openDocument();
        // Only the room name is awaited here. The household list comes from the same canned
        // folder, whose second household has two cars.
        Await.until(() -> "Garden B1-101".equals(text(doc, R.id.tRoomname)));
        HouseholdFragment households = (HouseholdFragment) doc.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HouseholdFragment).findFirst().get();
        RecyclerView list = CustomerFilesTest.rows(households.getView().findViewById(R.id.rv_dynamic));
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("粤C11111", ((TextView) second.findViewById(R.id.item_car_0)).getText().toString());
        // Each car gets its own TextView, numbered from zero, so a second car is item_car_1.
        TextView car = second.findViewById(R.id.item_car_1);
        assertEquals("粤C22222", car.getText().toString());
        assertEquals(View.VISIBLE, car.getVisibility());
        closeDocument();
    }

    @Test
    public void theCustomerInfoShowsTheCustomerTheirContactsAndFamilyCount() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/butler/document"));
        // The info screen is built directly, with the same three extras the household row hands
        // on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerInfoActivity.class);
        intent.putExtra("custid", "C-1");
        intent.putExtra("custCode", "CC-1");
        intent.putExtra("projectCode", "P-1");
        CustomerInfoActivity info = Robolectric.buildActivity(CustomerInfoActivity.class, intent).setup().get();
        // Waits for the name and for exactly one relation-list request, so both lookups have been
        // sent before the bodies are checked.
        Await.until(() -> "张三".equals(text(info, R.id.custName)) && server.requests("POST", "/api/staff-customer/customer/findRelCustList").size() == 1);
        assertTrue(server.lastBody("POST", "/v1/zx/service/task/customer/getCustomer").contains("\"custId\":\"C-1\""));
        assertTrue(server.lastBody("POST", "/api/staff-customer/customer/findRelCustList").contains("\"parentCustId\":\"C-1\""));
        assertEquals("男", text(info, R.id.custXb));
        assertEquals("1980-02-03", text(info, R.id.custBirth));
        // an id longer than ten characters is masked in its middle
        assertEquals("110*******02031234", text(info, R.id.tv_cer_right));
        // Each contact of the canned customer becomes one child row of the container, so two
        // contacts give a count of two.
        android.view.ViewGroup tels = info.findViewById(R.id.telContainer);
        assertEquals(2, tels.getChildCount());
        assertEquals("手机", ((TextView) tels.getChildAt(0).findViewById(R.id.info_name)).getText().toString());
        RecyclerView tags = info.findViewById(R.id.rv_tag);
        assertEquals(1, tags.getAdapter().getItemCount());
        // The family row's right-hand text sits in a layout from the common module, so its id
        // comes from that module's R class.
        TextView family = info.findViewById(R.id.lrti_family).findViewById(com.galnodor.common.R.id.tv_right);
        // This is awaited rather than asserted outright, because the count text may still be unset
        // when the name already shows. The expected text is the number followed by the localized
        // "people" string, for example "2" plus that string.
        Await.until(() -> family.getText().toString().equals("2" + info.getString(R.string.people)));
    }
}
