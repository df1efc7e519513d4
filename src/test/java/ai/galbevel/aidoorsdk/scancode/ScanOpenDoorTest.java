/*
 * Drives the door-code scanner and the pass-code page through the SDK's public entry point,
 * against stubbed server cases. openScanner logs in and opens ScanActivity the way gm_scanOpenDoor
 * does. cameraSees turns a PNG into a thresholded NV21 frame and hands it to the scanner's camera
 * as its next preview frame. The tests then either wait for the scanner to finish and check the
 * unlock request posted to /house and the toast, or follow the pass-code button to
 * PassCodeActivity and wait for its QR image.
 */
package ai.galbevel.aidoorsdk.scancode;

import ai.galbevel.aidoorsdk.DoorSdkAccess;
import ai.galbevel.aidoorsdk.GmAiDoorApi;
import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.scancode.view.PassCodeActivity;
import ai.galbevel.aidoorsdk.scancode.view.ScanActivity;

import android.hardware.Camera;

import androidx.appcompat.app.AppCompatActivity;

import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 188 and 189: a door code scanned by the camera opens the door; my pass code. */
@RunWith(AppTestRunner.class)
public class ScanOpenDoorTest {
    @Rule
    public final TestRule pages = DoorSdkAccess.closesItsPages();


    /** The scanner as the SDK opens it, after the login (the test serves its case first). */
    private static ScanActivity openScanner() throws Exception {
        AppCompatActivity host = DoorSdkAccess.host();
        DoorSdkAccess.login(host);
        // The result callback is left empty, because these tests read outcomes from the stub
        // server and from toasts.
        GmAiDoorApi.getInstance().gm_scanOpenDoor(host, host.getSupportFragmentManager(), code -> {
        });
        return DoorSdkAccess.opened(host, ScanActivity.class);
    }

    /** The camera's next preview frame: the picture in the file, on white, as NV21. */
    private static void cameraSees(ScanActivity scan, String picture) throws Exception {
        // The scanner's camera is private to its view, so it is read by reflection; its preview
        // size sets the frame's dimensions.
        Camera camera = ReflectionHelpers.getField(scan.mbinding.zxingview, "mCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        BufferedImage image = ImageIO.read(new File("src/test/resources/aidoor/frames", picture));
        // NV21 holds a full-size luma plane followed by a half-size interleaved chroma plane, so a
        // 640x480 preview needs 640*480*3/2 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Filling with 0xFF makes every luma byte white, so any part of the preview the picture
        // does not cover reads as white.
        Arrays.fill(frame, (byte) 0xFF);
        // Both loops stop at the smaller of picture and preview size, so a larger picture is
        // cropped instead of running past the luma plane.
        for (int y = 0; y < image.getHeight() && y < size.height; y++) {
            for (int x = 0; x < image.getWidth() && x < size.width; x++) {
                // Only the low byte of the ARGB value, the blue channel, is thresholded at 127
                // into black or white luma; a grey of 0x80 becomes white and 0x7F becomes black.
                frame[y * size.width + x] = (byte) ((image.getRGB(x, y) & 0xFF) > 127 ? 0xFF : 0x00);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }

    @Test
    public void aScannedDoorCodeIsSentAndTheDoorOpens() throws Exception {
        StubServer server = DoorSdkAccess.serve("scan_ok");
        ScanActivity scan = openScanner();
        cameraSees(scan, "door_code.png");
        // The scanner closes itself once the unlock reply is handled, so waiting for it to finish
        // is what makes the request and the toast ready to check.
        Await.until(scan::isFinishing);
        JSONObject sent = new JSONObject(server.lastBody("POST", "/house"));
        assertEquals("access_unlock", sent.getString("cmd"));
        assertEquals("D1001", sent.getString("unlock_code"));
        assertEquals("C0:84:7D:FD:69:E3", sent.getString("access_device_mac"));
        assertEquals("1", sent.getString("access_type"));
        assertEquals("开锁成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCodeTheServerRefusesShowsTheFailureAndCloses() throws Exception {
        DoorSdkAccess.serve("scan_refused");
        ScanActivity scan = openScanner();
        cameraSees(scan, "door_code.png");
        Await.until(scan::isFinishing);
        assertEquals("开锁失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myPassCodeIsShownAsAQrCode() throws Exception {
        StubServer server = DoorSdkAccess.serve("passcode");
        ScanActivity scan = openScanner();
        scan.findViewById(R.id.pass_code_iv).performClick();
        PassCodeActivity pass = DoorSdkAccess.opened(scan, PassCodeActivity.class);
        // The QR drawable appears only after the access_qr_refresh reply, so the test waits for it
        // before reading the request.
        Await.until(() -> pass.mbinding.codeview.getDrawable() != null);
        assertEquals("access_qr_refresh", new JSONObject(server.lastBody("POST", "/house")).getString("cmd"));
        assertNotNull(pass.mbinding.codeview.getDrawable());
    }
}
