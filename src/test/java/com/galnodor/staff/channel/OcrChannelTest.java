/*
 * Checks the answers the Flutter OCR channel gives by registering OcrChannel on a FlutterEngine
 * built for a Robolectric activity. MethodCalls are sent straight through the engine's binary
 * messenger. Reply records which of the three result callbacks fired and with what value, and its
 * latch lets a test wait for answers that come back asynchronously.
 */
package com.galnodor.staff.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.brirerex.ocr.PaddleOCR;
import com.brirerex.ocr.model.OCRError;
import com.brirerex.ocr.model.OCRRunResult;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.galnodor.staff.host.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The OCR channel as Flutter calls it. */
@RunWith(AppTestRunner.class)
public class OcrChannelTest {
    /**
     * Must match the channel name OcrChannel registers, or send reaches no handler.
     */
    private static final String CHANNEL = "com.galnodor.staff/ocr";
    private FlutterEngine engine;

    @Before
    public void register() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        engine = new FlutterEngine(activity);
        // Registration happens before each test, so every test talks to a freshly registered
        // channel.
        OcrChannel.INSTANCE.register(activity, engine);
    }

    @Test
    public void callsAreAnswered() throws Exception {
        // Read without await(), these three calls are expected to be answered before call()
        // returns. An unknown method gets notImplemented.
        assertEquals("notImplemented", call("scanBarcode", null).outcome);
        // An empty argument map has no image path, so recognizeImage answers with error code
        // INVALID_PATH.
        Reply noPath = call("recognizeImage", new HashMap<String, Object>());
        assertEquals("INVALID_PATH", noPath.outcome);
        assertEquals("success", call("releaseOcr", null).value);
    }

    @Test
    public void initWithoutTheNativeLibraryFailsPlainly() throws Exception {
        OcrChannel.initOcrSync();
        Reply init = call("initOcr", null);
        // await() returns false if no answer comes within 10 seconds, which fails this assertion
        // rather than hanging the test.
        assertTrue(init.await());
        assertEquals("INIT_ERROR", init.outcome);
        // The error message, kept in value by error(), names OpenCV when the native library cannot
        // be loaded.
        assertTrue(String.valueOf(init.value).contains("OpenCV"));
    }

    private Reply call(String method, Map<String, Object> arguments) {
        Reply reply = new Reply();
        engine.getDartExecutor().getBinaryMessenger().send(CHANNEL, new MethodCall(method, arguments), reply);
        return reply;
    }

    private static final class Reply implements MethodChannel.Result {
        /**
         * A count of one means the first answer releases await(). The fields are volatile because
         * the answer may be written on a different thread from the one reading it.
         */
        final CountDownLatch done = new CountDownLatch(1);
        volatile String outcome;
        volatile Object value;

        boolean await() throws InterruptedException {
            return done.await(10, TimeUnit.SECONDS);
        }

        @Override
        public void success(Object result) {
            outcome = "success";
            value = result;
            done.countDown();
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            // The error code becomes the outcome and the message becomes the value; errorDetails
            // is not kept.
            outcome = errorCode;
            value = errorMessage;
            done.countDown();
        }

        @Override
        public void notImplemented() {
            // notImplemented carries no value, so value stays null.
            outcome = "notImplemented";
            done.countDown();
        }
    }
}
