/*
 * Shares an image with a title, a description and a fixed app thumbnail through the UMeng share
 * SDK, and shows a bottom dialog that reports the tapped share option to a ClientShareCallBack.
 * getInstance hands out one stored object, so the context field and the share listener are shared
 * by every caller. shareImage must run before the listener can report an error, because it sets
 * the context that the error toast uses. For QQ on Android 6.0 and above, storage write permission
 * is requested first through RxPermissions, and the share runs only if it is granted. The WeChat
 * helpers just fix the platform, while showShareDialog shares nothing itself and leaves the action
 * to the callback.
 */
package com.galnodor.staff.client.share;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.galnodor.staff.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import app.util.ToastUtils2;

import io.reactivex.functions.Consumer;

import v2.ClickTracker;

public class ClientShareUtils {

    private static ClientShareUtils instance;
    /**
     * Application context set by shareImage and read by the listener's onError; it stays null
     * until shareImage has run once.
     */
    private Context context;

    /**
     * Creates the object only when none is stored yet and otherwise returns the stored one.
     */
    public static ClientShareUtils getInstance() {
        if (null == instance) {
            synchronized (ClientShareUtils.class) {
                instance = new ClientShareUtils();
            }
        }
        return instance;
    }

    /**
     * Attached to every share action: success shows a short toast, an error shows the throwable's
     * message, and start or cancel do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils2.showShortToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The context is already set here, because this listener is only attached inside
            // shareImage, after the context assignment.
            Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    private ClientShareCallBack clientShareCallBack;

    public void shareImage(final SHARE_MEDIA share_media, final Activity activity, String url, final String title, final String content, final Bitmap bitmap) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // Kept as the application context, which is not tied to this activity's lifetime, because
        // the listener that reads it stays in the singleton.
        context = activity.getApplicationContext();
        // Only QQ shares on API 23 or higher wait for the runtime permission; every other case
        // shares immediately in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && share_media == SHARE_MEDIA.QQ) {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // The result arrives asynchronously, so the share starts only after the user
                    // answers the permission prompt.
                    if (aBoolean) {
                        UMImage image = new UMImage(activity, bitmap);
                        image.setTitle(title);
                        image.setDescription(content);
                        // The thumbnail is always the app's ic_housekeeper resource, whatever
                        // bitmap is shared.
                        image.setThumb(new UMImage(activity, R.mipmap.ic_housekeeper));
                        new ShareAction(activity).setPlatform(share_media).withMedia(image).setCallback(umShareListener).share();
                    } else {
                        // A denial ends the flow with a toast, and nothing is shared.
                        ToastUtils2.showShortToast("您拒绝了权限,无法分享");
                    }
                }
            });
        } else {
            // Builds the same image as the granted branch, so any change to the content must be
            // made in both places.
            UMImage image = new UMImage(activity, bitmap);
            image.setTitle(title);
            image.setDescription(content);
            image.setThumb(new UMImage(activity, R.mipmap.ic_housekeeper));
            new ShareAction(activity).setPlatform(share_media).withMedia(image).setCallback(umShareListener).share();
        }
    }

    //分享到微信朋友圈
    public void shareToWeChatCircle(Activity activity, String url, String title, String content, Bitmap bitmap) {
        shareImage(SHARE_MEDIA.WEIXIN_CIRCLE, activity, url, title, content, bitmap);
    }

    //分享到微信好友
    public void shareToWeChat(Activity activity, String url, String title, String content, Bitmap bitmap) {
        shareImage(SHARE_MEDIA.WEIXIN, activity, url, title, content, bitmap);
    }

    /**
     * Inflates layout_share_client into a dialog pinned to the bottom of the screen and wires its
     * four rows; each share row dismisses the dialog and then calls its own callback method, so a
     * null callback only closes the dialog.
     */
    public void showShareDialog(final Activity activity, final ClientShareCallBack clientShareCallBack) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        final View view = LayoutInflater.from(activity).inflate(R.layout.layout_share_client, null);
        final Dialog shareDialog = new Dialog(activity, R.style.animation_dialog);
        shareDialog.setContentView(view);
        if (null != shareDialog.getWindow()) {
            shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        WindowManager.LayoutParams lp = shareDialog.getWindow().getAttributes();
        // Sets the width to the full screen width in pixels, so the bottom dialog spans edge to
        // edge.
        lp.width = activity.getResources().getDisplayMetrics().widthPixels;
        shareDialog.getWindow().setAttributes(lp);
        LinearLayout llWeChat = view.findViewById(R.id.llWeChat);
        LinearLayout llLink = view.findViewById(R.id.llLink);
        LinearLayout llMessage = view.findViewById(R.id.llMessage);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        llWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to ClickTracker before the dialog is closed.
                ClickTracker.onClick(v);
                shareDialog.dismiss();
                if (null != clientShareCallBack) {
                    clientShareCallBack.clickWeChat();
                }
            }
        });
        llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                shareDialog.dismiss();
                if (null != clientShareCallBack) {
                    clientShareCallBack.clickLink();
                }
            }
        });
        llMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                shareDialog.dismiss();
                if (null != clientShareCallBack) {
                    clientShareCallBack.clickMessage();
                }
            }
        });
        // Cancel only closes the dialog and never reaches the callback.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                shareDialog.dismiss();
            }
        });
        shareDialog.show();
    }

}
