/*
 * Builds and shows a bottom dialog for sharing a payment QR code. It fills in the payee name, the
 * amount, an optional house name and expiry text, and draws the QR image from the given string.
 * Each share button closes the dialog and then calls the matching ShareCallBack method.
 * Save-to-album takes a snapshot of the picture area through the view drawing cache and writes it
 * to the gallery, asking for storage write permission first on API 23 and later.
 */
package com.galnodor.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.bumptech.glide.Glide;
import com.galnodor.common.share.ShareCallBack;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.StringUtils2;
import app.util.PermissionHintHelper;
import app.util.DateUtil2;
import app.util.DensityUtils;
import app.util.ToastUtils2;
import app.util.FileUtils;

import app.barcode.QrCodeGenerator;

import v2.ClickTracker;

public class ShareDialogHelper {

    private static ShareDialogHelper instance;

    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils2.showShortToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils2.showShortToast(throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static ShareDialogHelper getInstance() {
        if (instance == null) {
            synchronized (ShareDialogHelper.class) {
                instance = new ShareDialogHelper();
            }
        }
        return instance;
    }

    /**
     * Copies the view's current rendering into a new bitmap through the drawing cache. It turns
     * caching on and makes the cache background transparent for the duration, then restores both
     * settings. Returns null when no cache could be built.
     */
    private Bitmap captureView(View view) {
        // Focus and pressed highlights are cleared so they are not drawn into the snapshot.
        view.clearFocus();
        view.setPressed(false);

        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);

        // Reset the drawing cache background color to fully transparent
        // for the duration of this operation
        int color = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(0);

        // A cache built earlier with a non-transparent background would be reused as is, so it is
        // destroyed to force a rebuild with the transparent one.
        if (color != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        if (cacheBitmap == null) {
            // The caller's settings are restored on failure as well, so a null return leaves the
            // view as it was.
            view.setWillNotCacheDrawing(willNotCache);
            view.setDrawingCacheBackgroundColor(color);
            return null;
        }

        // A separate bitmap is made so the result outlives the cache destroyed below.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        // Restore the view
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCache);
        view.setDrawingCacheBackgroundColor(color);

        return bitmap;
    }

    /**
     * Each share handler records the click and closes the dialog before calling its callback
     * method; with a null callback the click only closes the dialog.
     */
    private static void onWeChatClick(Dialog dialog, ShareCallBack callback, View v) {
        ClickTracker.onClick(v);
        dialog.dismiss();
        if (callback != null) {
            callback.clickWeChat();
        }
    }

    private static void onWorkClick(Dialog dialog, ShareCallBack callback, View v) {
        ClickTracker.onClick(v);
        dialog.dismiss();
        if (callback != null) {
            callback.clickWork();
        }

    }

    private static void onLinkClick(Dialog dialog, ShareCallBack callback, View v) {
        ClickTracker.onClick(v);
        dialog.dismiss();
        if (callback != null) {
            callback.clickLink();
        }
    }

    private static void onMessageClick(Dialog dialog, ShareCallBack callback, View v) {
        ClickTracker.onClick(v);
        dialog.dismiss();
        if (callback != null) {
            callback.clickMessage();
        }
    }

    /**
     * Cancel only records the click and closes the dialog; no callback method is called.
     */
    private static void onCancelClick(Dialog dialog, View v) {
        ClickTracker.onClick(v);
        dialog.dismiss();
    }

    /**
     * Receives the permission result, hides the hint popup shown before the request whatever the
     * outcome, then saves the snapshot or shows a refusal toast.
     */
    private void saveAfterPermission(Activity activity, LinearLayout llPicture, Boolean allow) throws Exception {
        PermissionHintHelper.Companion.getLazyInstance().hidePopupWindow();
        if (allow) {
            //申请文件读写权限成功
            saveBitmap(activity, llPicture);
        } else {
            ToastUtils2.showShortToast("您拒绝了权限,无法保存");
        }
    }

    /**
     * From API 23, when runtime permissions begin, a hint is shown if storage access was denied
     * before, and saving waits for the RxPermissions result; on older versions it saves at once.
     */
    private void onSaveClick(Activity activity, LinearLayout llPicture, View v) {
        ClickTracker.onClick(v);
        RxPermissions rxPermissions = new RxPermissions(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHintHelper.Companion.getLazyInstance().showHintIfDenied(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(allow -> saveAfterPermission(activity, llPicture, allow));
        } else {
            saveBitmap(activity, llPicture);
        }
    }

    /**
     * A failed capture returns silently, and the success toast appears only when the gallery write
     * reports true.
     */
    private void saveBitmap(Context context, LinearLayout llPicture) {
        final Bitmap capture = captureView(llPicture);
        if (capture == null) {
            return;
        }
        boolean result = FileUtils.saveBitmapToGallery(context, capture);
        if (result) {
            ToastUtils2.showShortToast("保存成功！");
        }
    }

    /**
     * Returns without showing anything when the activity is null, finishing or destroyed.
     */
    @SuppressLint("CheckResult")
    public void showShareDialog(Activity activity, String qrCode, String acceptName, String amount, String deadline, ShareCallBack callBack, String houseName) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        RxPermissions permissions = new RxPermissions(activity);
        // Inflated with no parent because the dialog supplies the window the view is placed in.
        final View rootView = LayoutInflater.from(activity).inflate(R.layout.payment_layout_share, null);
        final Dialog dialog = new Dialog(activity, R.style.animation_dialog);
        dialog.setContentView(rootView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }

        // Sets the window width to the full screen width in pixels so the bottom dialog spans edge
        // to edge.
        final WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = activity.getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setAttributes(lp);

        final ImageView ivQrCode = rootView.findViewById(R.id.iv_qr_code);
        final TextView tvAcceptName = rootView.findViewById(R.id.tv_owner_name);
        final TextView tvAmount = rootView.findViewById(R.id.tv_amount);
        final TextView tvSaveToAlbum = rootView.findViewById(R.id.tv_save_to_album);
        final TextView tvWechat = rootView.findViewById(R.id.tv_wechat);
        final TextView tvWework = rootView.findViewById(R.id.tv_wework);
        final TextView tvCopyUrl = rootView.findViewById(R.id.tv_copy_url);
        final TextView tvMessage = rootView.findViewById(R.id.tv_message);
        final TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        final TextView tvDomain = rootView.findViewById(R.id.paylayout_tv_houseename);
        final TextView expireTv = rootView.findViewById(R.id.expire_date_tv);
        final LinearLayout layout = rootView.findViewById(R.id.ll_picture);

        // The house name line is hidden when the name is null or empty and shown with the name
        // otherwise.
        if (StringUtils2.isNullOrEmpty(houseName)) {//房间名称
            tvDomain.setVisibility(View.GONE);
        } else {//房间名称
            tvDomain.setVisibility(View.VISIBLE);
            tvDomain.setText(houseName);
        }

        tvAcceptName.setText(acceptName);
        tvAmount.setText(amount);
        // A non-empty deadline becomes an expiry sentence using the date from
        // DateUtil2.toChineseDate; a null or empty one shows a fixed tip string instead.
        if (deadline != null && !TextUtils.isEmpty(deadline)) {
            expireTv.setText("此二维码有效期截止到：" + DateUtil2.toChineseDate(deadline));
        } else {
            expireTv.setText(R.string.payment_qr_pay_tips);
        }

        // The QR side is 170dp converted to pixels for this screen, e.g. 510 px at a density of
        // 3.0; the bitmap is then loaded into the image view through Glide.
        final Bitmap bitmap = QrCodeGenerator.createQrBitmap(qrCode, DensityUtils.dp2px(170.0F, activity));
        Glide.with(activity).asBitmap().load(bitmap).into(ivQrCode);

        //微信
        tvWechat.setOnClickListener(v -> onWeChatClick(dialog, callBack, v));
        //企业微信
        tvWework.setOnClickListener(v -> onWorkClick(dialog, callBack, v));
        //复制链接
        tvCopyUrl.setOnClickListener(v -> onLinkClick(dialog, callBack, v));
        //发送短信
        tvMessage.setOnClickListener(v -> onMessageClick(dialog, callBack, v));
        //取消
        tvCancel.setOnClickListener(v -> onCancelClick(dialog, v));
        //保存图片
        tvSaveToAlbum.setOnClickListener(v -> onSaveClick(activity, layout, v));

        // Shown only after every button handler is in place.
        dialog.show();
    }

}
