/*
 * Checks the rules on a plate: the plate keyboard's length limits and delete key, the refusal of a
 * short plate, and the permission needed to change a parked car's plate from its detail screen.
 * Responses come from the plates folder. Each plate change goes to a single update endpoint, so
 * its request count and body show whether a plate was sent. The detail screen stays registered on
 * the default EventBus after the last test, so that test unregisters it itself.
 */
package com.zallato.parkcontrol;

import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.zallato.parkcontrol.mvp.view.AddPlateActivity;
import com.zallato.parkcontrol.mvp.view.ParkingDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import app.util.UserSession;
import stubserver.StubServer;

import static com.zallato.parkcontrol.ParkTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The checks on a plate: its length, the plate keyboard's limits, who may change a record's plate. */
@RunWith(AppTestRunner.class)
public class ParkPlateRulesTest {
    /**
     * The single endpoint a plate change posts to; a zero count proves that a refused plate was
     * never sent.
     */
    private static final String UPDATE = "/calnonia/openapi/v1/parking/update";

    @Before
    public void setUp() {
        signedIn();
    }

    @Test
    public void theKeyboardKeepsAnOrdinaryPlateAtSevenAndAShortPlateIsRefused() {
        // Opened with an empty plate, so the keyboard starts on the province keys.
        AddPlateActivity add = route(ARouter.getInstance().build("/parking_control/plate/AddPlateActivity").withString("type", "2").withString("plate", ""));
        EditText plate = add.findViewById(R.id.add_plate_edit);
        // Six characters, one short of an ordinary plate, so next only shows the error toast and
        // the screen stays open.
        typeOnPlateKeyboard(add, "粤B1234");
        add.findViewById(R.id.plate_next).performClick();
        assertTrue(ShadowToast.showedToast("请输入正确的车牌号"));
        assertFalse(add.isFinishing());

        // the delete key takes a character back; an empty plate gets the province keys again
        typeOnPlateKeyboard(add, "<<<<<<");
        assertEquals("", plate.getText().toString());
        assertEquals("京", firstKey(add));

        // the seventh character closes the keyboard; more than seven are cut back
        typeOnPlateKeyboard(add, "粤B12345");
        assertEquals(View.GONE, add.findViewById(R.id.keyboard_view).getVisibility());
        // Eight characters set straight into the box are cut back to seven, and the seventh box
        // shows the last character kept.
        plate.setText("粤B123456");
        assertEquals("粤B12345", plate.getText().toString());
        assertEquals("5", text(add.getWindow().getDecorView(), R.id.add_text7));
    }

    @Test
    public void changingAParkedCarsPlateNeedsThePermissionAndAFullPlate() {
        StubServer server = serve("plates");
        // Without any permission, the edit button must refuse with a toast and open nothing.
        UserSession.INSTANCE.saveUserPermissions(Collections.emptyList());
        ParkingDetailActivity detail = route(ARouter.getInstance().build("/parking_control/parking/ParkingDetailActivity")
                .withString("id", "rec-1").withString("carStatus", "0").withString("projId", "E1").withString("parkId", "P-1")
                .withString("plate", "京A12345").withString("name", "North park").withString("carTypeName", "Temporary"));
        View page = detail.getWindow().getDecorView();
        Await.until(() -> "京A12345".equals(text(page, R.id.pd_carnum)));
        assertEquals("删除", text(page, R.id.title_status));

        detail.findViewById(R.id.pd_caredit).performClick();
        assertTrue(ShadowToast.showedToast("根据集团要求，您无操作权限！\n请联系有权限人员进行操作。"));
        assertNull(opened(RuntimeEnvironment.getApplication()));

        // the typed plate is checked before anything is sent
        ((EditText) detail.findViewById(R.id.edit_text)).setText("京A123");
        detail.findViewById(R.id.edit_text_buttons).performClick();
        assertTrue(ShadowToast.showedToast("请输入正确的车牌号"));
        assertEquals(0, server.requests("POST", UPDATE).size());

        // With the plate-change permission, the same button now opens the plate screen filled with
        // the current plate.
        UserSession.INSTANCE.saveUserPermissions(Arrays.asList("parking-record_modify_car_plate"));
        detail.findViewById(R.id.pd_caredit).performClick();
        AddPlateActivity add = opened(RuntimeEnvironment.getApplication());
        // opened to edit: the boxes hold the plate
        assertEquals("京", text(add.getWindow().getDecorView(), R.id.add_text1));
        assertEquals("5", text(add.getWindow().getDecorView(), R.id.add_text7));
        // One delete and a 6 turn 京A12345 into 京A12346, which is sent as afterPlate with the old
        // plate as beforePlate.
        typeOnPlateKeyboard(add, "<6");
        add.findViewById(R.id.plate_next).performClick();

        Await.until(() -> server.requests("POST", UPDATE).size() == 1);
        String body = server.lastBody("POST", UPDATE);
        assertTrue(body, body.contains("\"afterPlate\":\"京A12346\"") && body.contains("\"beforePlate\":\"京A12345\""));
        // The success toast follows the update's answer, so the test waits for it.
        Await.until(() -> ShadowToast.showedToast("更换成功"));
    }

    @Test
    public void aFullPlateTypedIntoTheEditBoxIsSent() {
        StubServer server = serve("plates");
        ParkingDetailActivity detail = route(ARouter.getInstance().build("/parking_control/parking/ParkingDetailActivity")
                .withString("id", "rec-1").withString("carStatus", "0").withString("projId", "E1").withString("parkId", "P-1")
                .withString("plate", "京A12345").withString("name", "North park").withString("carTypeName", "Temporary"));
        Await.until(() -> "京A12345".equals(text(detail.getWindow().getDecorView(), R.id.pd_carnum)));

        ((EditText) detail.findViewById(R.id.edit_text)).setText("京A12346");
        detail.findViewById(R.id.edit_text_buttons).performClick();
        Await.until(() -> server.requests("POST", UPDATE).size() == 1);
        assertTrue(server.lastBody("POST", UPDATE).contains("\"afterPlate\":\"京A12346\""));
        assertEquals(View.GONE, detail.findViewById(R.id.edit_text_layout).getVisibility());
        // the screen stays open: it must not also hear the plate another test sends
        EventBus.getDefault().unregister(detail);
    }
}
