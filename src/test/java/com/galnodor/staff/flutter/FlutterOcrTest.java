/*
 * Sends a white test image to the OCR channel and expects an error reply that names the native
 * library load failure; it also checks the error for a call with no image path.
 */
package com.galnodor.staff.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.galnodor.staff.FlutterMainActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** Text recognition a Flutter page asks for on the OCR channel; OpenCV's native library is not on this host, so the engine fails to start and Flutter hears why. */
@RunWith(AppTestRunner.class)
public class FlutterOcrTest {

    @Test
    public void photoRecognitionReportsAnEngineThatCannotStartAndAPathIsRequired() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FlutterMainActivity.openFlutterRouteToEnergyCollection(host);
        FlutterMainActivity screen = FlutterSide.open(FlutterSide.started(host, "/energy/home"));

        File photo = new File(screen.getCacheDir(), "meter.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        // The image content does not matter, since recognition fails before reading it.
        bitmap.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FlutterSide.Reply reply = FlutterSide.call(screen, "com.galnodor.staff/ocr", "recognizeImage",
                Collections.singletonMap("imagePath", photo.getAbsolutePath()));
        // The failure arrives after call returns, so the test waits for kind to be set.
        Await.until(() -> reply.kind != null);
        assertEquals("error", reply.kind);
        // Only the start is compared, as the message goes on with further detail.
        assertTrue(String.valueOf(reply.value), String.valueOf(reply.value)
                .startsWith("RECOGNIZE_ERROR: OCR初始化或识别失败: OpenCV native library failed to load"));

        // Answered before call returns, so no wait is needed.
        FlutterSide.Reply noPath = FlutterSide.call(screen, "com.galnodor.staff/ocr", "recognizeImage", Collections.emptyMap());
        assertEquals("error", noPath.kind);
        assertEquals("INVALID_PATH: Image path is null or empty", noPath.value);
    }
}
