/*
 * Tests the scan screen by drawing a QR code into a camera preview frame and handing it to the
 * capture fragment's camera. For a code of the device form, the screen posts the last field as
 * "qrcodeNo" to the device lookup, sends the returned device on the LiveEventBus channel named by
 * the "path" extra, and finishes. If the code does not have that form, or the server does not know
 * the device, a dialog is shown and the screen stays open. Each case serves its server answers
 * from its own resource folder.
 */
package com.galnodor.staff.home.activity;

import android.content.Intent;
import android.hardware.Camera;

import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.galnodor.workorder.api.bean.WorkOrderDvcDeviceEntity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 18: the home scan reads a device's QR code with the camera and hands its facility to the page that asked. */
@RunWith(AppTestRunner.class)
public class HomeScanTest {
    /**
     * The controller of the screen open last built; it is null until open runs, which is why close
     * checks it.
     */
    private ActivityController<ScanCodeActivity> screen;

    @After
    public void close() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    private ScanCodeActivity open(String data) {
        HostDevice.privacyTermsAgreed();
        StubServer.get().serve(Paths.get("src/test/resources/homescan", data));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanCodeActivity.class);
        // "path" names the LiveEventBus channel the found device is sent on; the test observes the
        // same name, "scanned_facility".
        intent.putExtra("path", "scanned_facility");
        screen = Robolectric.buildActivity(ScanCodeActivity.class, intent).setup();
        return screen.get();
    }

    /** The camera's next preview frame shows a QR code with this text, black on white, as NV21. */
    private static void cameraSees(ScanCodeActivity scan, String text) throws Exception {
        CaptureFragment capture = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(com.galnodor.staff.R.id.lay);
        // The camera is a private field of the capture fragment, read by reflection, because the
        // frame must reach that camera's preview callback.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // An NV21 frame is a full-size luma plane followed by a half-size interleaved chroma
        // plane, so it needs width*height*3/2 bytes; a 640x480 preview needs 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Filling every byte with 0xFF makes the luma background white around the code.
        Arrays.fill(frame, (byte) 0xFF);
        // The 200x200 code is copied into the top-left corner of the luma plane and clipped where
        // the preview is smaller. Dark modules become 0 and light ones 0xFF.
        for (int y = 0; y < code.getHeight() && y < size.height; y++) {
            for (int x = 0; x < code.getWidth() && x < size.width; x++) {
                frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 0xFF;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // Idling lets the decode result, posted back to the main thread, run before the caller
        // goes on.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aScannedDeviceCodeFindsItsFacility() throws Exception {
        ScanCodeActivity scan = open("device");
        AtomicReference<Object> found = new AtomicReference<>();
        // observeForever needs no lifecycle owner, so the device is still captured after the scan
        // screen finishes.
        LiveEventBus.get("scanned_facility").observeForever(found::set);
        cameraSees(scan, "{yr,device,v1,QR-0001}");
        Await.until(scan::isFinishing);
        StubServer server = StubServer.get();
        assertTrue(server.lastBody("POST", "/v1/workorder/service/data/bdDvcDevice/getBdDvcDevice").contains("\"qrcodeNo\":\"QR-0001\""));
        // Idle again so the bus delivery queued on the main looper reaches the observer before
        // found is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Fire pump 2", ((WorkOrderDvcDeviceEntity) found.get()).getDeviceName());
    }

    /** A code the app can't read and a device the server doesn't know are told in a notice; the scan stays open. */
    @Test
    public void unreadableCodesAndUnknownDevicesAreTold() throws Exception {
        ScanCodeActivity scan = open("none");
        cameraSees(scan, "not a device code");
        // Both kinds of failure are told in a dialog, so the test waits until one is showing.
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(scan.isFinishing());
        // The first screen is closed and the dialogs are reset, so the second wait cannot be
        // satisfied by the first screen's dialog.
        close();

        ShadowDialog.reset();
        ScanCodeActivity again = open("none");
        cameraSees(again, "{yr,device,v1,QR-9999}");
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(StubServer.get().lastBody("POST", "/v1/workorder/service/data/bdDvcDevice/getBdDvcDevice").contains("QR-9999"));
        assertFalse(again.isFinishing());
    }
}
