/*
 * Shows a bundled icon stretched to the screen width and 190 dp tall in a pinch view, with a
 * button that toggles that view's draw mode. When a launched screen returns OK for request code 1,
 * the bitmap from ScrawCache.get() is shown in the zoom view.
 */
package hik.ebg.livepreview.videopreview.scrawl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import hik.ebg.livepreview.R;
import v2.ClickTracker;

public class ZoomActivity extends AppCompatActivity {
    private ZoomImageView zoomView;

    /**
     * Stretches width and height separately, so the aspect ratio is not kept; e.g. a 100x50 bitmap
     * with targets 1080 and 570 gets factors 10.8 and 11.4. A null bitmap, as decodeResource can
     * return, yields null.
     */
    private static Bitmap scale(Bitmap bitmap, int screenWidth, int screenHeight) {
        if (bitmap == null) return null;
        Matrix matrix = new Matrix();
        matrix.postScale((float) screenWidth / bitmap.getWidth(), (float) screenHeight / bitmap.getHeight());
        // The true flag filters the pixels while scaling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private PinchImageView pinchImageView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and only request code 1 updates the zoom view.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 1) {
            zoomView.setImageBitmap(ScrawCache.get());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom);
        zoomView = findViewById(R.id.zoomView);
        pinchImageView = findViewById(R.id.pinchImageView);
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                pinchImageView.setDrawEnabled(!pinchImageView.isDrawEnabled());
            }
        });

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rx_success_icon);
        Bitmap scale = scale(bitmap, ScreenUtils.getScreenWidth(), SizeUtils.dp2px(190));
        pinchImageView.setImageBitmap(scale);
    }
}
