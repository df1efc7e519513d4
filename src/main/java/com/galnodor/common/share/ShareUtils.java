/*
 * Shares web pages, images and mini-program cards through the Umeng social SDK, and also sends one
 * WeCom mini-program card through the WeCom API directly. It shows bottom-sheet dialogs that
 * report the user's chosen target through ShareCallBack. initShare registers platform keys and
 * stores the context that the image-sharing overloads use later, so it has to run before them.
 * Every Umeng share is built as a ShareAction carrying the shared umShareListener, which reports
 * start, success, error and cancel as toasts. Callers reach the methods through the single
 * instance returned by getInstance.
 */
package com.galnodor.common.share;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.galnodor.common.R;
import com.galnodor.common.oldarch.constant.BaseConstant;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWMediaMiniProgram;
import com.tencent.wework.api.model.WWSimpleRespMessage;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import app.util.StringUtils2;
import app.util.ToastUtils2;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import v2.ClickTracker;

/**
 * @description 分享模块的工具类
 */

public class ShareUtils {

    /**
     * Created on the first call to getInstance and reused from this static field afterwards.
     */
    private static ShareUtils instance;

    public static ShareUtils getInstance() {
        if (instance == null) {
            synchronized (ShareUtils.class) {
                instance = new ShareUtils();
            }
        }
        return instance;
    }

    /**
     * A null or empty link shows a failure toast and leaves the clipboard unchanged. Otherwise the
     * link is placed on the clipboard as unlabeled plain text.
     */
    public void copyLink(Activity activity, String copyLink) {
        if (TextUtils.isEmpty(copyLink)) {
            ToastUtils2.showShortToast("链接获取失败");
            return;
        }
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, copyLink));
        ToastUtils2.showShortToast("复制成功");
    }

    /**
     * 全局初始化
     *
     * @param activity
     */
    public void initShare(Context activity) {
        // Stored for the image overloads of shareWithWeChat, which build their UMImage from this
        // context rather than from the activity they receive.
        context = activity;
        UMShareAPI.get(activity);
        // Registers the WeChat and WeCom credentials, plus the file provider authority the SDK
        // uses when handing files to those apps.
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.galnodor.staff.fileProvider");

        PlatformConfig.setWXWork(WXWORK_APPID,WXWORK_APP_SECRET,WXWORK_AGENTID,WXWORK_SCHEMA);
        PlatformConfig.setWXWorkFileProvider("com.galnodor.staff.fileProvider");

    }

    private Context context;

    /**
     * 微信
     *
     * @param activity
     * @param shareLink
     * @param shareTitle
     * @param shareContent
     */
    public void shareWeChat(Activity activity, String shareLink, String shareTitle, String shareContent) {
        share(SHARE_MEDIA.WEIXIN, activity, shareLink, shareTitle, shareContent);
    }

    /**
     * 微信企业
     *
     * @param activity
     * @param shareLink
     * @param shareTitle
     * @param shareContent
     */

    public void shareWeWork(Activity activity, String shareLink, String shareTitle, String shareContent) {
        share(SHARE_MEDIA.WXWORK, activity, shareLink, shareTitle, shareContent);
    }

    /**
     * Builds a web card from the link, title and description, with the bundled icon as thumbnail,
     * and shares it to the given media. On Android 6.0 and later, QQ first needs the storage
     * permission. That request is asynchronous, so the method returns at once and the share runs
     * only after a grant; a denial shows a toast instead. Any other platform, or QQ on older
     * systems, shares immediately.
     */
    public void share(SHARE_MEDIA media, Activity activity, String shareLink, String shareTitle, String shareContent) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (media == SHARE_MEDIA.QQ) {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    UMWeb web = new UMWeb(shareLink);
                                    web.setTitle(shareTitle);//标题
                                    UMImage image = new UMImage(activity, R.mipmap.ic_housekeeper);//资源文件
                                    web.setThumb(image);  //缩略图
                                    web.setDescription(shareContent);
                                    new ShareAction(activity).setPlatform(media)
                                            .withMedia(web)
                                            .setCallback(umShareListener)
                                            .share();
                                } else {
                                    ToastUtils2.showShortToast("您拒绝了权限,无法分享");
                                }
                            }
                        });
                // Returning here keeps the QQ share from also running below before the permission
                // answer arrives.
                return;
            }
        }
        UMWeb web = new UMWeb(shareLink);
        web.setTitle(shareTitle);//标题
        UMImage image = new UMImage(activity, R.mipmap.ic_housekeeper);//资源文件
        web.setThumb(image);  //缩略图
        web.setDescription(shareContent);
        new ShareAction(activity).setPlatform(media)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();

    }


    /**
     * Shared by every Umeng share in this class. Outcomes surface only as toasts, so callers get
     * no completion signal.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            ToastUtils2.showShortToast("开始分享");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils2.showShortToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils2.showShortToast("开始错误" + throwable.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils2.showShortToast("分享取消啦");
        }
    };


    /**
     * Uses the bean's image as the thumbnail when it is non-empty and the bundled icon otherwise,
     * then sends the web card to WeCom.
     */
    public void shareWithWXWork(Activity activity, ShareBean shareBean) {
        UMWeb web = new UMWeb(shareBean.getWebUrl());
        web.setTitle(shareBean.getTitle());//标题
        if (!TextUtils.isEmpty(shareBean.getImage())) {
            UMImage image = new UMImage(activity, shareBean.getImage());
            web.setThumb(image);  //缩略图
        } else {
            UMImage image = new UMImage(activity, R.mipmap.ic_housekeeper);//资源文件
            web.setThumb(image);  //缩略图
        }
        web.setDescription(shareBean.getDesc());
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WXWORK)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();

    }


    /**
     * Builds the same card as shareWithWXWork but sends it to a WeChat chat.
     */
    public void shareWithWeChat(Activity activity, ShareBean shareBean) {
        UMWeb web = new UMWeb(shareBean.getWebUrl());
        web.setTitle(shareBean.getTitle());//标题
        if (!TextUtils.isEmpty(shareBean.getImage())) {
            UMImage image = new UMImage(activity, shareBean.getImage());
            web.setThumb(image);  //缩略图
        } else {
            UMImage image = new UMImage(activity, R.mipmap.ic_housekeeper);//资源文件
            web.setThumb(image);  //缩略图
        }
        web.setDescription(shareBean.getDesc());
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();

    }


    /**
     * Builds the same card again and sends it to WeChat Moments.
     */
    public void shareWithWeChatCircle(Activity activity, ShareBean shareBean) {
        UMWeb web = new UMWeb(shareBean.getWebUrl());
        web.setTitle(shareBean.getTitle());//标题
        if (!TextUtils.isEmpty(shareBean.getImage())) {
            UMImage image = new UMImage(activity, shareBean.getImage());
            web.setThumb(image);  //缩略图
        } else {
            UMImage image = new UMImage(activity, R.mipmap.ic_housekeeper);//资源文件
            web.setThumb(image);  //缩略图
        }
        web.setDescription(shareBean.getDesc());
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();

    }


    /**
     * Shares the file as an image to WeChat Moments, using the image as its own thumbnail. The
     * UMImage is built from the context saved by initShare, so initShare must have run first.
     */
    public void shareWithWeChat(Activity activity, File file) {
        Log.e("@@@@@@@", "ppppppppppppppppp    ");
        UMImage mImage = new UMImage(context, file);
        mImage.setTitle("00");
        mImage.setDescription("88");
        mImage.setThumb(mImage);
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(mImage)
                .withText("11")
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Decodes the file into a bitmap first. A missing or unreadable file gives null, which is
     * logged and ends the call with nothing shared. Otherwise the bitmap is shared to WeChat
     * Moments as in the File overload.
     */
    public void shareWithWeChat(Activity activity, String filePath) {
        Log.e("@@@@@@@", "ffffffff    " + filePath);
        Bitmap fbitmap = BitmapFactory.decodeFile(filePath);
        if (fbitmap == null) {
            Log.e("@@@@@@@", "nnnnnnnnnnnnnnnnnnn    " + filePath);
            return;
        }
        UMImage mImage = new UMImage(context, fbitmap);
        mImage.setTitle("!!");
        mImage.setDescription("22");
        mImage.setThumb(mImage);
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(mImage)
                .withText("11")
                .setCallback(umShareListener)
                .share();
    }

    //微信分享---------------------------------------------------


    public static final String WXWORK_APP_SECRET = "YOUR_WXWORK_APP_SECRET";

    /**
     * Passed, together with the other WeCom values, to PlatformConfig.setWXWork in initShare.
     */
    public static final String WXWORK_APPID = "YOUR_WXWORK_APP_ID";
    public static final String WXWORK_AGENTID = "YOUR_WXWORK_AGENT_ID";
    public static final String WXWORK_SCHEMA = "YOUR_WXWORK_SCHEMA";

    /**
     * Shares a mini-program card to a WeChat chat.
     */
    public void shareWXMini(Activity activity, String link, String title, String des) {
        shareWXMini(SHARE_MEDIA.WEIXIN, activity, link, title, des);
    }

    /**
     * 微信小程序分享
     *
     * @param media
     * @param activity
     * @param link
     * @param title
     * @param des
     */
    public void shareWXMini(SHARE_MEDIA media, Activity activity, String link, String title, String des) {
        // Every '?' in the link becomes '&', so the link's own query joins the page's url
        // parameter. For example, link "a/b?c=1" gives "/pages/webview/webview?url=a/b&c=1", which
        // has a single '?'. A null link throws here.
        String webpageUrl = "/pages/webview/webview?url=" + link.replaceAll("\\?", "&");

        UMMin umMin = new UMMin(webpageUrl);
        umMin.setThumb(new UMImage(activity, R.mipmap.mini_share));
        umMin.setTitle(title);
        umMin.setDescription(des);
        umMin.setPath(webpageUrl);
        //小程序原始id,在微信平台查询
        umMin.setUserName(BaseConstant.APP_ORIId_WX);
        new ShareAction(activity).withMedia(umMin)
                .setPlatform(media)
                .setCallback(umShareListener).share();
    }


    /**
     * Without a mini-program path, downloads the entity's image and shares it to WeChat Moments.
     * With a path, sends a mini-program card to a WeChat chat.
     */
    public void shareWithWeChat(Activity activity, ShareEntity shareBean) {

        if (StringUtils2.isNullOrEmpty(shareBean.getMiniProgramPath())) {
            // The download runs on a new thread because Android rejects network access on the main
            // thread. The share is then started from that background thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        URL shareUrl = new URL(shareBean.getImage());
                        URLConnection conn = shareUrl.openConnection();
                        conn.connect();
                        Bitmap bitmap;
                        // try-with-resources closes the stream once decoding finishes.
                        try (InputStream is = conn.getInputStream()) {
                            bitmap = BitmapFactory.decodeStream(is);
                        }
                        new ShareAction(activity).withMedia(new UMImage(activity, bitmap))
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(umShareListener).share();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();


        } else {
            UMMin umMin = new UMMin(shareBean.getWebUrl());
            umMin.setThumb(new UMImage(activity, shareBean.getImage()));
            umMin.setTitle(shareBean.getTitle());
            umMin.setDescription(shareBean.getMiniProgramName());
            // Type "1" calls Config.setMiniTest, type "2" calls Config.setMiniPreView and any
            // other value calls Config.setMini. This sets SDK-wide Config state before the share.
            // A null type throws.
            if (shareBean.getMiniProgramType().equals("1")) {
                Config.setMiniTest();
            } else if (shareBean.getMiniProgramType().equals("2")) {
                Config.setMiniPreView();
            } else {
                Config.setMini();
            }
            umMin.setPath(shareBean.getMiniProgramPath());
            //小程序原始id,在微信平台查询
            umMin.setUserName(shareBean.getMiniProgramName());
            new ShareAction(activity).withMedia(umMin)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(umShareListener).share();

        }


    }


    public void shareWxMiniByWxWork(Activity activity, String path, String title, String des) {
        IWWAPI iwwapi = WWAPIFactory.createWWAPI(activity);
        iwwapi.registerApp("YOUR_WXWORK_SCHEMA");
        WWMediaMiniProgram miniProgramObj = new WWMediaMiniProgram();
        miniProgramObj.appPkg = activity.getPackageName();
        miniProgramObj.appName = "臻心";
        miniProgramObj.appId = "YOUR_WXWORK_APP_ID";
        miniProgramObj.agentId = "YOUR_WXWORK_AGENT_ID";
        miniProgramObj.schema = "YOUR_WXWORK_SCHEMA";
        miniProgramObj.username = BaseConstant.APP_ORIId_WX + "@app";
        miniProgramObj.description = des;
        // Uses the same '?'-to-'&' rewrite as shareWXMini, but this page path ends in ".html". For
        // example, path "a?b=1" gives "/pages/webview/webview.html?url=a&b=1".
        miniProgramObj.path = "/pages/webview/webview.html?url=" + path.replaceAll("\\?", "&");
        // The cast requires the mipmap to load as a BitmapDrawable; any other drawable type throws
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) activity.getDrawable(R.mipmap.mini_share)).getBitmap();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // JPEG at quality 50 shrinks the image data, and any transparency is dropped because JPEG
        // has no alpha channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, output);
        miniProgramObj.hdImageData = output.toByteArray();
        miniProgramObj.title = title;
        iwwapi.sendMessage(miniProgramObj, new IWWAPIEventHandler() {
            @Override
            public void handleResp(BaseMessage baseMessage) {
                // Only simple response messages are reported; other response types are ignored.
                if (baseMessage instanceof WWSimpleRespMessage) {
                    WWSimpleRespMessage respMessage = (WWSimpleRespMessage) baseMessage;
                    Toast.makeText(activity, "发小程序," + respMessage.errCode + "," + respMessage.errMsg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Shows a bottom dialog with WeChat, link and message options plus cancel. Each option
     * dismisses the dialog before invoking its callback, and with a null callback the options only
     * close it.
     */
    public void showShareDialog(Activity activity, ShareCallBack shareCallBack) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_share, null);
        final Dialog dialog = new Dialog(activity, R.style.animation_dialog);
        dialog.setContentView(contentView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        // Width is set to the screen width in pixels so the sheet spans the whole display.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        params.width = screenWidth;
        dialog.getWindow().setAttributes(params);
        LinearLayout llWeChat = (LinearLayout) contentView.findViewById(R.id.llWeChat);
        LinearLayout llLink = (LinearLayout) contentView.findViewById(R.id.llLink);
        LinearLayout llMessage = (LinearLayout) contentView.findViewById(R.id.llMessage);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tvCancel);
        llWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                dialog.dismiss();
                if (shareCallBack != null) {
                    shareCallBack.clickWeChat();
                }
            }
        });
        llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                dialog.dismiss();
                if (shareCallBack != null)
                    shareCallBack.clickLink();

            }
        });
        llMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                dialog.dismiss();
                if (shareCallBack != null)
                    shareCallBack.clickMessage();

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                dialog.dismiss();

            }
        });
        dialog.show();

    }

    /**
     * Shows the same kind of bottom dialog, offering only WeChat chat and WeChat Moments, which
     * map to clickWeChat and clickWeChatCircle.
     */
    public void showShareDialogCircle(Activity activity, ShareCallBack shareCallBack) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.zxapp_layout_share_to, null);
        final Dialog dialog = new Dialog(activity, R.style.animation_dialog);
        dialog.setContentView(contentView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        params.width = screenWidth;
        dialog.getWindow().setAttributes(params);
        LinearLayout llWeChat = (LinearLayout) contentView.findViewById(R.id.layout_share_llWeChat);
        LinearLayout llWxCircle = (LinearLayout) contentView.findViewById(R.id.layout_share_llwxcircle);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.layout_share_tvCancel);
        llWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                dialog.dismiss();
                if (shareCallBack != null) {
                    shareCallBack.clickWeChat();
                }
            }
        });
        llWxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                dialog.dismiss();
                if (shareCallBack != null)
                    shareCallBack.clickWeChatCircle();

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                dialog.dismiss();

            }
        });
        dialog.show();
    }

}
