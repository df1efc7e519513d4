/*
 * Draws a seven-segment meter into a PNG in the screen's cache directory, sends its path on the
 * ocr7 channel, and waits for the reply, which arrives after the call returns. Photos that decode
 * come back as success with a map of value and error, and an image with no display gives an error
 * text and an empty value. A file that will not decode, or a missing path, comes back as a channel
 * error whose code and message FlutterSide.Reply joins with ": ". Each test calls
 * OpenCvNative.prepare before opening the screen at the energy home route.
 */
package com.galnodor.staff.flutter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.galnodor.staff.FlutterMainActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;

/** A meter photo read on the seven-segment channel: the energy pages send the photo's path and get the digits back. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlutterOcr7Test {

    /** Lit segments of each digit: top, middle, bottom, top left, bottom left, top right, bottom right. */
    private static final int[][] SEGMENTS = {
            {1, 0, 1, 1, 1, 1, 1}, {0, 0, 0, 0, 0, 1, 1}, {1, 1, 1, 0, 1, 1, 0}, {1, 1, 1, 0, 0, 1, 1},
            {0, 1, 0, 1, 0, 1, 1}, {1, 1, 1, 1, 0, 0, 1}, {1, 1, 1, 1, 1, 0, 1}, {1, 0, 0, 0, 0, 1, 1},
            {1, 1, 1, 1, 1, 1, 1}, {1, 1, 1, 1, 0, 1, 1}};

    /**
     * Digits "3805" with point 2 put the dot after index 2, the '0', so the expected reading is
     * "380.5".
     */
    @Test
    public void meterDigitsAreReadFromThePhoto() throws Exception {
        // Runs before the screen opens; FlutterOcrTest makes no such call and expects the engine
        // to fail to load.
        OpenCvNative.prepare();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FlutterMainActivity.openFlutterRouteToEnergyCollection(host);
        FlutterMainActivity screen = FlutterSide.open(FlutterSide.started(host, "/energy/home"));

        // The cache directory belongs to the screen, so the path sent over the channel is one the
        // app itself can read.
        File photo = new File(screen.getCacheDir(), "meter7.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so the quality argument of 100 has no effect and the drawn colours
            // reach the reader unchanged.
            meter("3805", 2).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FlutterSide.Reply reply = FlutterSide.call(screen, "com.galnodor.staff/ocr7", "recognizeDigitMeter",
                Collections.singletonMap("imagePath", photo.getAbsolutePath()));
        // The reply is filled in after call returns, so the test polls until kind is set.
        Await.until(() -> reply.kind != null);
        // The reply value is passed as the assertion message, so a failure shows the error text.
        assertEquals(String.valueOf(reply.value), "success", reply.kind);
        Map<?, ?> read = (Map<?, ?>) reply.value;
        // A good read carries an empty error string, not a missing key.
        assertEquals(String.valueOf(read), "", read.get("error"));
        assertEquals("380.5", read.get("value"));
    }

    @Test
    public void aPhotoWithoutADisplayAnUnreadableFileAndAMissingPathAreReported() throws Exception {
        OpenCvNative.prepare();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FlutterMainActivity.openFlutterRouteToEnergyCollection(host);
        FlutterMainActivity screen = FlutterSide.open(FlutterSide.started(host, "/energy/home"));

        File wall = new File(screen.getCacheDir(), "wall.png");
        // A uniform gray image has no red area. The test expects this to come back as a success
        // map carrying the error text, not as a channel error.
        Bitmap gray = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        gray.eraseColor(Color.rgb(120, 120, 120));
        try (FileOutputStream out = new FileOutputStream(wall)) {
            gray.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FlutterSide.Reply noDisplay = FlutterSide.call(screen, "com.galnodor.staff/ocr7", "recognizeDigitMeter",
                Collections.singletonMap("imagePath", wall.getAbsolutePath()));
        Await.until(() -> noDisplay.kind != null);
        assertEquals("success", noDisplay.kind);
        Map<?, ?> read = (Map<?, ?>) noDisplay.value;
        assertEquals("no red display region found", read.get("error"));
        assertEquals("", read.get("value"));

        // Text bytes under a .txt name cannot be decoded as an image.
        File notAnImage = new File(screen.getCacheDir(), "meter.txt");
        try (FileOutputStream out = new FileOutputStream(notAnImage)) {
            out.write("not an image".getBytes("UTF-8"));
        }
        FlutterSide.Reply unreadable = FlutterSide.call(screen, "com.galnodor.staff/ocr7", "recognizeDigitMeter",
                Collections.singletonMap("imagePath", notAnImage.getAbsolutePath()));
        Await.until(() -> unreadable.kind != null);
        // Reply.error joins code and message, so "RECOGNIZE_ERROR" is the code and the rest is the
        // message.
        assertEquals("RECOGNIZE_ERROR: 图片解码失败", unreadable.value);

        // No wait here: the missing path is expected to be answered before call returns.
        FlutterSide.Reply noPath = FlutterSide.call(screen, "com.galnodor.staff/ocr7", "recognizeDigitMeter", Collections.emptyMap());
        assertEquals("INVALID_PATH: Image path is null or empty", noPath.value);
        // recognizeImage belongs to the plain ocr channel; on ocr7 it is unknown.
        assertEquals("notImplemented", FlutterSide.call(screen, "com.galnodor.staff/ocr7", "recognizeImage", Collections.emptyMap()).kind);
    }

    /** A dark red display panel with the digits lit in bright red, slanted as LED meters are, and a decimal point after digit {@code point}. */
    private static Bitmap meter(String digits, int point) {
        // A 600 by 300 canvas on a light gray background, with a dark red panel from (60,60) to
        // (540,240).
        Bitmap bitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(205, 205, 200));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(110, 20, 25));
        canvas.drawRect(60, 60, 540, 240, paint);
        paint.setColor(Color.rgb(255, 70, 60));
        // w, h and t are a digit's width, height and segment thickness. Digits sit w+35 = 85 px
        // apart from x = 170, so "3805" starts at 170, 255, 340 and 425 and ends at 475, inside
        // the panel.
        int w = 50, h = 100, t = 10, gap = 2, left = 170, top = 100;
        // Skew maps x to x - 0.14y, and the translate adds 0.14 * 200 = 28. The digit bottoms at y
        // = 200 stay put and the tops at y = 100 move 14 px right, so the digits lean like an
        // italic.
        canvas.skew(-0.14f, 0);
        canvas.translate(0.14f * (top + h), 0);
        for (int k = 0; k < digits.length(); k++) {
            int[] on = SEGMENTS[digits.charAt(k) - '0'];
            // m is the vertical middle, 150, where the upper and lower side segments meet.
            float x = left + k * (w + 35), y = top, m = y + h / 2f;
            // Rows follow SEGMENTS' order. Bars are inset by t+gap from each side, and side bars
            // stop gap short of m, so segments do not touch.
            float[][] rects = {
                    {x + t + gap, y, x + w - t - gap, y + t}, {x + t + gap, m - t / 2f, x + w - t - gap, m + t / 2f},
                    {x + t + gap, y + h - t, x + w - t - gap, y + h},
                    {x, y + t, x + t, m - gap}, {x, m + gap, x + t, y + h - t}, {x + w - t, y + t, x + w, m - gap},
                    {x + w - t, m + gap, x + w, y + h - t}};
            // The dot is an 8 px square 10 px right of the digit, on its baseline, drawn only for
            // the digit at index point.
            if (k == point) canvas.drawRect(x + w + 10, y + h - 8, x + w + 18, y + h, paint);
            for (int s = 0; s < 7; s++) {
                if (on[s] == 1) canvas.drawRect(rects[s][0], rects[s][1], rects[s][2], rects[s][3], paint);
            }
        }
        return bitmap;
    }
}
