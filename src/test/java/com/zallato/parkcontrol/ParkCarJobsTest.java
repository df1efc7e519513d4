/*
 * Checks the fixed-cars list and the plates of a single space against responses from the cars
 * folder, with the add-car and delete-car permissions granted before each test. The list is
 * reached through the workbench gate, and the space screen is opened by route with its id,
 * project, space number and area as extras. The assertions read rows, the newest popup window,
 * started intents and the JSON posted to the fixed-parking endpoints. The plate tests type on the
 * app's plate keyboard or into the entry box, then check the add request and that the list reloads
 * with the new plate.
 */
package com.zallato.parkcontrol;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.zallato.parkcontrol.mvp.view.AddPlateActivity;
import com.zallato.parkcontrol.mvp.view.CarManageActivity;
import com.zallato.parkcontrol.mvp.view.FixedCarManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.util.UserSession;
import stubserver.StubServer;

import static com.zallato.parkcontrol.ParkTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fixed and monthly cars, and a space's cars and plates (jobs 152 and 156). */
@RunWith(AppTestRunner.class)
public class ParkCarJobsTest {
    /**
     * Paths of the list and plate-list posts that the tests count and read.
     */
    private static final String LIST = "/sunac/openapi/v1/fixedParkingCarsManagement/carManagementList";
    private static final String CARS = "/sunac/openapi/v1/fixedParkingCarsManagement/carList";

    @Before
    public void setUp() {
        signedIn();
        UserSession.INSTANCE.saveUserPermissions(Arrays.asList("space-management_add_car", "space-management_delete_car"));
    }

    @Test
    public void theFixedCarsListShowsEachSpaceAndOpensIt() {
        StubServer server = serve("cars");
        gate("/parking_control/fixed/list");
        FixedCarManageActivity fixed = opened(RuntimeEnvironment.getApplication());
        RecyclerView list = fixed.findViewById(R.id.fcm_recycler);
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        String body = server.lastBody("POST", LIST);
        // The list request carries both parks, page 1 and the signed-in user u-7, each as a
        // string.
        assertTrue(body, body.contains("\"projId\":\"E1,E2\"") && body.contains("\"currPage\":\"1\"") && body.contains("\"userId\":\"u-7\""));

        View first = row(list, 0);
        assertEquals("B-101", text(first, R.id.item_fixedcar_num));
        assertEquals("Li", text(first, R.id.item_fixedcar_name)); // a user of type 02 comes first
        // A space's plates are shown after a label, joined by a comma and a space.
        assertEquals("车牌号：京A12345, 京B67890", text(first, R.id.item_fixed_local));
        assertEquals("Zhao", text(row(list, 1), R.id.item_fixedcar_name));

        // the phone button lists the space's users; a call is confirmed, then dialled
        first.findViewById(R.id.item_fixedcar_phone).performClick();
        // The popup's user list; row 1 is Li, whose call button is pressed.
        RecyclerView users = popup().findViewById(R.id.item_popup_recycler);
        assertEquals("Li", text(row(users, 1), R.id.item_popup_name));
        row(users, 1).findViewById(R.id.item_callphones).performClick();
        assertEquals("拨打电话：13800000002", text(popup(), R.id.delet_text));
        // Only after this confirm does the dialler start, with the number as a tel: URI.
        popup().findViewById(R.id.item_delet_sure).performClick();
        Intent dial = shadowOf(fixed).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());

        first.findViewById(R.id.item_fixed_layout).performClick();
        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity used on
        // the activity above.
        Intent space = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(CarManageActivity.class.getName(), space.getComponent().getClassName());
        // The space number, the approve areas joined by a comma, and the id are the extras passed
        // to the space screen.
        assertEquals("B-101", space.getStringExtra("spaceno"));
        assertEquals("North,Basement", space.getStringExtra("approvearea"));
        assertEquals("s-1", space.getStringExtra("id"));
    }

    /**
     * Returns the newest popup window's content, so after a click that opens another popup it
     * returns that one.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void aPlateTypedOnThePlateKeyboardIsAddedToTheSpace() {
        StubServer server = serve("cars");
        // Opened by route with the extras the list would pass; the screen loads the space's plates
        // itself.
        CarManageActivity space = route(ARouter.getInstance().build("/parking_control/parkcontrol/CarManageActivity")
                .withString("id", "s-1").withString("projid", "E1").withString("spaceno", "B-101").withString("approvearea", "North"));
        RecyclerView plates = space.findViewById(R.id.carm_recycler);
        // Two rows: one plate, then the add-car row that sits last.
        Await.until(() -> plates.getAdapter().getItemCount() == 2);
        assertEquals("京A12345", text(row(plates, 0), R.id.item_carm_num));
        assertEquals("North park", text(space.getWindow().getDecorView(), R.id.carm_location_name));

        // the last row adds a car: the plate screen opens with the plate keyboard
        row(plates, 1).findViewById(R.id.item_carm_layout2).performClick();
        AddPlateActivity add = opened(RuntimeEnvironment.getApplication());
        // With an empty plate the keyboard starts on province keys, which the first key shows.
        assertEquals("京", firstKey(add));
        typeOnPlateKeyboard(add, "沪");
        assertEquals("0", firstKey(add)); // after the province: letters and digits
        typeOnPlateKeyboard(add, "C7788D");
        // seven characters fill an ordinary plate; the eighth box makes room for a new-energy one
        add.findViewById(R.id.add_text8).performClick();
        // After the eighth box is tapped, this click on the plate line lets the next key go into
        // that box.
        add.findViewById(R.id.addpalte_line).performClick();
        typeOnPlateKeyboard(add, "9");
        assertEquals("9", text(add.getWindow().getDecorView(), R.id.add_text8));
        // Next hands the eight-character plate back to the space screen and closes the plate
        // screen.
        add.findViewById(R.id.plate_next).performClick();
        assertTrue(add.isFinishing());

        // The add causes a second plate-list request, and the list grows from two rows to three.
        Await.until(() -> server.requests("POST", CARS).size() == 2 && plates.getAdapter().getItemCount() == 3);
        String body = server.lastBody("POST", "/sunac/openapi/v1/fixedParkingCarsManagement/carAdd");
        // The plate is the province, the six typed characters and the 9 in the eighth box; park
        // P-1 and car code B-101 come from the space.
        assertTrue(body, body.contains("\"plate\":\"沪C7788D9\"") && body.contains("\"parkId\":\"P-1\"") && body.contains("\"carCode\":\"B-101\""));
        assertTrue(ShadowToast.showedToast("添加成功"));
        // The new plate goes in row 1, ahead of the add row, which stays last.
        assertEquals("沪C7788D9", text(row(plates, 1), R.id.item_carm_num));
    }

    @Test
    public void theEntryPanelClosesOnBackAndItsConfirmAddsThePlate() {
        StubServer server = serve("cars");
        CarManageActivity space = route(ARouter.getInstance().build("/parking_control/parkcontrol/CarManageActivity")
                .withString("id", "s-1").withString("projid", "E1").withString("spaceno", "B-101").withString("approvearea", "North"));
        RecyclerView plates = space.findViewById(R.id.carm_recycler);
        Await.until(() -> plates.getAdapter().getItemCount() == 2);
        // Back while the entry panel is open hides the panel instead of closing the screen.
        space.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, space.findViewById(R.id.edit_text_layout).getVisibility());
        assertFalse(space.isFinishing());

        ((EditText) space.findViewById(R.id.edit_text)).setText("沪C7788D");
        space.findViewById(R.id.edit_text_buttons).performClick();
        Await.until(() -> !server.requests("POST", "/sunac/openapi/v1/fixedParkingCarsManagement/carAdd").isEmpty());
        assertTrue(server.lastBody("POST", "/sunac/openapi/v1/fixedParkingCarsManagement/carAdd").contains("\"plate\":\"沪C7788D\""));
    }

    @Test
    public void theParkFilterKeepsItsListWhenEnterIsPressedInItsSearch() {
        serve("cars");
        gate("/parking_control/fixed/list");
        FixedCarManageActivity fixed = opened(RuntimeEnvironment.getApplication());
        fixed.findViewById(R.id.fcm_select_type).performClick();
        RecyclerView parks = popup().findViewById(R.id.item_popu_recycler);
        EditText search = popup().findViewById(R.id.search_edits);
        search.setText("South");
        search.onEditorAction(EditorInfo.IME_NULL); // enter, not the search action: no filtering
        // South park is still row 2, so the list kept all its rows instead of being narrowed to
        // the search.
        assertEquals("South park", text(row(parks, 2), R.id.item_popuitem_text));
    }
}
