/*
 * Builds a bottom-anchored, full-width share sheet for an Activity. Its buttons lead to UMeng
 * ShareAction sharing, to the clipboard, or to an SMS intent. Callers get an instance from with()
 * and then call one of the shareDialog overloads, which store url, title, description and
 * thumbnail in fields and show the dialog. onClick reads those fields later, so they must be set
 * before any button is tapped. Each sharing, copy and message button first checks that url is
 * non-empty. QQ sharing on Android 6.0 and above first requests permission to write external
 * storage through RxPermissions.
 */
package com.aldevia.demo_saas.share;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import permissions.RxPermissions;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.aldevia.demo_saas.R;

import io.reactivex.functions.Consumer;

import v2.ClickTracker;

public class Share implements View.OnClickListener {
    private Activity mActivity;
    private Dialog shareDialog;
    private RxPermissions rxPermissions;
    private String url;
    private String name;
    private String subName;
    private String imgUrl;
    private LinearLayout llWb;
    private LinearLayout llFriendster;
    /**
     * Shared by every ShareAction this class starts. Only errors reach the user, as a toast
     * carrying the throwable's message; start, success and cancel are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(mActivity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Private, so instances come only from with(). The dialog, its layout and all click wiring are
     * built here once, and this same instance listens to every button.
     */
    private Share(Activity activity) {
        mActivity = activity;
        rxPermissions = new RxPermissions(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_share, null);
        shareDialog = new Dialog(mActivity, R.style.animation_dialog);
        shareDialog.setContentView(view);
        if (shareDialog.getWindow() != null) {
            shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        WindowManager.LayoutParams layoutParams = shareDialog.getWindow().getAttributes();
        // Sets the width to the screen's pixel width so the bottom-gravity dialog spans from edge
        // to edge.
        layoutParams.width = mActivity.getResources().getDisplayMetrics().widthPixels;
        shareDialog.getWindow().setAttributes(layoutParams);

        TextView tvWeChat = view.findViewById(R.ViewIds.tvWeChat);
        ImageView ivWeChat = view.findViewById(R.ViewIds.ivWeChat);

        TextView tvFriendster = view.findViewById(R.ViewIds.tvFriendster);
        ImageView ivFriendster = view.findViewById(R.ViewIds.ivFriendster);

        TextView tvQq = view.findViewById(R.ViewIds.tvQq);
        ImageView ivQq = view.findViewById(R.ViewIds.ivQq);

        TextView tvWb = view.findViewById(R.ViewIds.tvWb);
        ImageView ivWb = view.findViewById(R.ViewIds.ivWb);

        TextView tvLink = view.findViewById(R.ViewIds.tvLink);

        TextView tvCancel = view.findViewById(R.ViewIds.tvCancel);

        llWb = view.findViewById(R.ViewIds.llWb);
        llFriendster = view.findViewById(R.ViewIds.llFriendster);

        TextView tvMessage = view.findViewById(R.ViewIds.tvMessage);

        // Each platform has both an icon and a label, and both lead to the same branch in onClick.
        ivWeChat.setOnClickListener(this);
        ivFriendster.setOnClickListener(this);
        ivQq.setOnClickListener(this);
        ivWb.setOnClickListener(this);

        tvWeChat.setOnClickListener(this);
        tvFriendster.setOnClickListener(this);
        tvQq.setOnClickListener(this);
        tvWb.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvLink.setOnClickListener(this);
        tvMessage.setOnClickListener(this);
    }

    //Android 6.0以上动态申请权限
    private void share(final SHARE_MEDIA share_media) {
        // Only QQ on API 23 and above waits for the storage permission. Every other platform, and
        // QQ on older versions, shares at once with the same UMWeb setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && share_media == SHARE_MEDIA.QQ) {
            // A false result shows a refusal toast and nothing is shared. A true result builds the
            // same UMWeb card as the else branch and starts the share.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            if (aBoolean) {
                                // Web card: url is the link, name the title, imgUrl the thumbnail
                                // wrapped in a UMImage, and subName the description.
                                UMWeb umWeb = new UMWeb(url);
                                umWeb.setTitle(name);//分享标题
                                umWeb.setThumb(new UMImage(mActivity, imgUrl));
                                umWeb.setDescription(subName);//分享描述

                                new ShareAction(mActivity)
                                        .setPlatform(share_media)
                                        .withMedia(umWeb)
                                        .setCallback(umShareListener)
                                        .share();
                            } else {
                                Toast.makeText(mActivity, "您拒绝了权限,无法分享", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            UMWeb umWeb = new UMWeb(url);
            umWeb.setTitle(name);
            umWeb.setThumb(new UMImage(mActivity, imgUrl));
            umWeb.setDescription(subName);

            new ShareAction(mActivity)
                    .setPlatform(share_media)
                    .withMedia(umWeb)
                    .setCallback(umShareListener)
                    .share();
        }
    }

    /**
     * Each call inflates a new layout and creates a new Dialog; nothing is cached between calls.
     */
    public static Share with(Activity activity) {
        return new Share(activity);
    }

    /**
     * Returns the same Dialog that both shareDialog overloads show.
     */
    public Dialog getShareDialog() {
        return shareDialog;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        // A single handler branches on the view id; the icon id and the label id of one platform
        // share a branch.
        int id = v.getId();
        if (id == R.ViewIds.ivWeChat || id == R.ViewIds.tvWeChat) {
            // On an empty or null url the branch returns early with a toast and leaves the dialog
            // open, so the user can still cancel.
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(mActivity, "链接获取失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // share runs before dismiss, so for QQ the permission request starts from this same
            // click.
            share(SHARE_MEDIA.WEIXIN);
            shareDialog.dismiss();
        } else if (id == R.ViewIds.ivFriendster || id == R.ViewIds.tvFriendster) {
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(mActivity, "链接获取失败", Toast.LENGTH_SHORT).show();
                return;
            }
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
            shareDialog.dismiss();
        } else if (id == R.ViewIds.ivQq || id == R.ViewIds.tvQq) {
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(mActivity, "链接获取失败", Toast.LENGTH_SHORT).show();
                return;
            }
            share(SHARE_MEDIA.QQ);
            shareDialog.dismiss();
        } else if (id == R.ViewIds.ivWb || id == R.ViewIds.tvWb) {
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(mActivity, "链接获取失败", Toast.LENGTH_SHORT).show();
                return;
            }
            share(SHARE_MEDIA.SINA);
            shareDialog.dismiss();
        } else if (id == R.ViewIds.tvCancel) {
            shareDialog.dismiss();
        } else if (id == R.ViewIds.tvLink) {
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(mActivity, "链接获取失败", Toast.LENGTH_SHORT).show();
                return;
            }
            //得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip has a null label and holds only url; the dialog closes before the
            // confirmation toast appears.
            cmb.setPrimaryClip(ClipData.newPlainText(null, url));
            shareDialog.dismiss();
            Toast.makeText(mActivity, "复制成功", Toast.LENGTH_SHORT).show();
        } else if (id == R.ViewIds.tvMessage) {
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(mActivity, "链接获取失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // Opens a view intent with the SMS/MMS MIME type and an sms_body extra made of the
            // description, a newline, then url; for example, description "Hi" and url "u" give
            // "Hi\nu".
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.putExtra("sms_body", subName + "\n" + url);
            sendIntent.setType("vnd.android-dir/mms-sms");
            mActivity.startActivity(sendIntent);
            shareDialog.dismiss();
        }
    }

    /**
     * Fills the fields with fixed test text and an empty url and image, then shows the dialog.
     */
    public void shareDialog() {
        url = "";//跳转URL
        name = "测试";//分享标题
        subName = "测试";//分享详情
        imgUrl = "";
        //调用dialog
        shareDialog.show();
    }

    /**
     * Stores the four values, then hides the llWb and llFriendster rows when type is "1". Any
     * other type leaves their visibility as it was, so rows hidden by an earlier call on the same
     * instance stay hidden.
     */
    public void shareDialog(String url, String name, String subName, String imgUrl,String type) {
        this.url = url;//跳转URL
        this.name = name;//分享标题
        this.subName = subName;//分享详情
        this.imgUrl = imgUrl;
        if (type.equals("1")) {
            llWb.setVisibility(View.GONE);
            llFriendster.setVisibility(View.GONE);
        }
        //调用dialog
        shareDialog.show();
    }
}
