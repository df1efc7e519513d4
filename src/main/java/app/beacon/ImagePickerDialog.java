/*
 * Shows a chooser dialog, built in code, that fills a WebView file request from the camera or the
 * photo album. Tapping an option launches the matching activity for a result (request code 2 for
 * the camera, 1 for the album), records the pick and dismisses the dialog. dismiss is overridden
 * so that closing the dialog any other way answers filePathCallback with null. When an option was
 * picked, the callback is left untouched here.
 */
package app.beacon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.TextView;

import v2.ClickTracker;

public class ImagePickerDialog extends Dialog {
    private Activity activity;
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Stays 0 until an option is tapped, and dismiss reads it to decide whether to cancel the file
     * request. Nothing resets it, so each instance handles one pick.
     */
    private int pickedItem = 0;
    private Uri cameraUri;

    public ImagePickerDialog(Activity activity, Uri cameraUri, ValueCallback<Uri[]> callback) {
        super(activity);
        this.activity = activity;
        this.cameraUri = cameraUri;
        filePathCallback = callback;
        buildLayout();
    }

    private void buildLayout() {
        LinearLayout dialogRoot = new LinearLayout(activity);
        // Sizes go through dpToPx so the layout scales with screen density; for example, 400 dp
        // becomes 800 px on a screen with density 2.0.
        dialogRoot.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(400), LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        dialogRoot.setOrientation(LinearLayout.VERTICAL);
        dialogRoot.setBackgroundColor(Color.WHITE);

        TextView tvCaption = new TextView(activity);
        tvCaption.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(500), LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        tvCaption.setPadding(dpToPx(20), dpToPx(8), dpToPx(8), dpToPx(20));
        tvCaption.setTextSize(20);
        tvCaption.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvCaption.setText("请选择");
        dialogRoot.addView(tvCaption);

        TextView tvCamera = new TextView(activity);
        tvCamera.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(500), LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        tvCamera.setPadding(dpToPx(20), dpToPx(8), dpToPx(8), dpToPx(20));
        tvCamera.setTextSize(18);
        tvCamera.setText("相机");
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);

                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT the camera writes the photo to cameraUri instead of returning
                // it in the result intent, so the caller reads that Uri when request 2 returns.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                activity.startActivityForResult(intent, 2);
                // pickedItem is set before dismiss so the override does not send null, which would
                // end the file request before the launched activity returns.
                pickedItem = 1;
                ImagePickerDialog.this.dismiss();
            }
        });
        dialogRoot.addView(tvCamera);

        TextView tvAlbum = new TextView(activity);
        tvAlbum.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(500), LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        tvAlbum.setPadding(dpToPx(20), dpToPx(8), dpToPx(8), dpToPx(20));
        tvAlbum.setTextSize(18);
        tvAlbum.setText("相册");
        dialogRoot.addView(tvAlbum);
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                activity.startActivityForResult(intent, 1);
                pickedItem = 1;
                ImagePickerDialog.this.dismiss();
            }
        });

        this.setContentView(dialogRoot);
    }

    private int dpToPx(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, activity.getResources().getDisplayMetrics());
    }


    @Override
    public void dismiss() {
        // Back presses and outside touches also reach this method, so such a cancel reaches the
        // WebView as a null Uri array.
        if (pickedItem == 0) {
            filePathCallback.onReceiveValue(null);
        }
        super.dismiss();
    }
}
