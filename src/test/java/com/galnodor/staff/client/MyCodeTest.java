/*
 * Checks the promotion-code screen. The first test waits for both of its asynchronous results: the
 * record list from the server and the QR image drawn from the share URL. It then checks the
 * request body, the token header and the rendered row. The second test destroys the screen right
 * after create, while the QR work is still running. It then lets that work finish and runs
 * whatever it posts back, so a callback arriving after destroy must not crash the run.
 */
package com.galnodor.staff.client;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.client.mycode.MyCodeActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 47: the promotion code, its share URL drawn as a QR code, and the promotion records. */
@RunWith(AppTestRunner.class)
public class MyCodeTest {

    @Test
    public void thePromotionCodeShowsTheShareCodeAndTheRecords() {
        StubServer server = ClientTestSupport.serve("mycode");
        MyCodeActivity screen = ClientTestSupport.open(1);
        RecyclerView records = screen.findViewById(R.id.rv_tg_record);
        Await.until(() -> records.getAdapter().getItemCount() == 1);
        String sent = server.lastBody("POST", "/domestic/order/orderservice/serverExtensionRecordList");
        assertTrue(sent, sent.contains("\"managerId\":\"dj-501\"") && sent.contains("\"visitType\":\"12\""));
        // The stored service token travels as a request header, not in the body, so it is read
        // from the recorded request itself.
        assertEquals("dj-token-501", server.last("POST", "/domestic/order/orderservice/serverExtensionRecordList").header("token"));
        ImageView code = screen.findViewById(R.id.iv_qr_code);
        // The QR image is produced off the main thread, so the drawable stays null until it
        // arrives.
        Await.until(() -> code.getDrawable() != null);
        // Under the test runtime the RecyclerView is never laid out by itself, and
        // findViewHolderForAdapterPosition returns null until it is, so it is measured and laid
        // out by hand at 480 by 800.
        records.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        records.layout(0, 0, 480, 800);
        View row = records.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("下单产品：空调清洗", ((TextView) row.findViewById(R.id.tv_content2)).getText().toString());
        assertEquals("¥88.5", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void leavingTheScreenBeforeTheCodeIsDrawnKeepsTheAppRunning() {
        ClientTestSupport.serve("mycode");
        // Only create runs here, not start or resume, so the QR work is started while the screen
        // is barely up.
        ActivityController<MyCodeActivity> screen = Robolectric.buildActivity(MyCodeActivity.class, ClientTestSupport.signIn(1)).create();
        screen.destroy();
        // The background work is finished once qrBitmap is set, which is read by reflection
        // because the field is not exposed.
        Await.until(() -> ReflectionHelpers.getField(screen.get(), "qrBitmap") != null);
        // Draining the main looper runs anything the finished work posted to the destroyed screen;
        // the test passes as long as nothing throws.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
