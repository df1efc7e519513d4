package com.rx;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.core.BaseApplication;
import com.galnodor.staff.CalnoniaApplication;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.norbelia.rx_base.modal.CommonTipModal;
import com.rx.bluetooth.srbluetooth.SROpenDoorActivity;
import com.rx.qrcode.QRCodeActivity;
import com.rx.qrcode.QRCodeFragment;
import com.zallato.parkcontrol.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Door opening by QR code and by Bluetooth, entered by their routes as the workbench does (jobs 178, 179). */
@RunWith(AppTestRunner.class)
public class DoorOpeningTest {

    @Before
    public void consentGivenAndLoggedIn() {
        CacheUtils.putPreferences("is_privacy_agreed", true);
        ((CalnoniaApplication) BaseApplication.getInstance()).delayInit();
        UserManager.getInstance().setUid("u1");
    }

    /** Navigates as the workbench does and opens the screen the route started. */
    static <T extends Activity> T open(String path, Class<T> type) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(path).navigation(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("route " + path + " started nothing", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    @Test
    public void theQrCodeScreenShowsTheCodeOfTheFirstProject() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/qrcode"));
        QRCodeActivity page = open("/qrcode_zx/open-door", QRCodeActivity.class);
        Await.until(() -> !server.requests("GET", "/qrcode/v1/qrcode/fetch").isEmpty());
        assertEquals("projectId=p1&accountId=u1", server.last("GET", "/qrcode/v1/qrcode/fetch").query());
        QRCodeFragment fragment = (QRCodeFragment) page.getSupportFragmentManager().findFragmentById(com.rx.qrcode.R.id.container);
        TextView project = fragment.getView().findViewById(com.rx.qrcode.R.id.option_btn);
        assertEquals("Garden One", project.getText().toString());
    }

    @Test
    public void theBluetoothScreenLoadsTheCardAndAsksForBluetoothWhenItIsOff() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/bluetooth"));
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        SROpenDoorActivity page = open("/bluetooth_zx/open-door", SROpenDoorActivity.class);
        Await.until(() -> page.getSupportFragmentManager().findFragmentByTag("tip") != null);
        assertEquals("accountId=u1", server.last("GET", "/v1/card/bt/fetchAll").query());
        CommonTipModal tip = (CommonTipModal) page.getSupportFragmentManager().findFragmentByTag("tip");
        TextView title = tip.getView().findViewById(com.norbelia.rx_base.R.id.hint_dialog_title);
        assertEquals("蓝牙未开启", title.getText().toString());
    }

    @Test
    public void anAccountWithoutOpeningRightsSeesThePermissionPanelInsteadOfACode() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/qrcodeNoAuth"));
        QRCodeActivity page = open("/qrcode_zx/open-door", QRCodeActivity.class);
        QRCodeFragment fragment = (QRCodeFragment) page.getSupportFragmentManager().findFragmentById(com.rx.qrcode.R.id.container);
        android.view.View panel = fragment.getView().findViewById(com.rx.qrcode.R.id.permission_layout);
        panel.setVisibility(android.view.View.GONE);
        Await.until(() -> panel.getVisibility() == android.view.View.VISIBLE);
        assertEquals(1, server.requests("GET", "/qrcode/v1/qrcode/fetch").size());
    }
}
