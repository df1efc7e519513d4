// Stands in for the Umeng share SDK (com.umeng.socialize, not served by the registry): sends a
// share to WeChat chats or Moments through the WeChat OpenSDK; other platforms are not available
// here and report an error. The listener hears the outcome on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static final int THUMB_SIZE = 150;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private String text;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        media = min;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The Umeng SDK reports onResult only after WeChat hands the share's answer back to the app.
     * This stub reports success as soon as the WeChat SDK accepts the request, before the user has
     * done anything in WeChat.
     */
    public void share() {
        report(() -> listener.onStart(platform));
        Throwable error = send();
        if (error == null) {
            report(() -> listener.onResult(platform));
        } else {
            report(() -> listener.onError(platform, error));
        }
    }

    private Throwable send() {
        if (platform != SHARE_MEDIA.WEIXIN && platform != SHARE_MEDIA.WEIXIN_CIRCLE) {
            return new UnsupportedOperationException(platform + " sharing is not available");
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, PlatformConfig.weixinAppId, true);
        api.registerApp(PlatformConfig.weixinAppId);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message();
        req.scene = platform == SHARE_MEDIA.WEIXIN_CIRCLE
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // the SDK checks for WeChat itself and refuses the request when it is missing
        if (api.sendReq(req)) {
            return null;
        }
        return new IllegalStateException(api.isWXAppInstalled() ? "WeChat did not take the message" : "WeChat is not installed");
    }

    private WXMediaMessage message() {
        WXMediaMessage msg = new WXMediaMessage();
        if (media instanceof UMMin) {
            UMMin min = (UMMin) media;
            WXMiniProgramObject object = new WXMiniProgramObject();
            object.webpageUrl = min.toUrl();
            object.userName = min.getUserName();
            object.path = min.getPath();
            object.miniprogramType = Config.miniType;
            msg.mediaObject = object;
        } else if (media instanceof UMWeb) {
            WXWebpageObject object = new WXWebpageObject();
            object.webpageUrl = media.toUrl();
            msg.mediaObject = object;
        } else if (media instanceof UMImage) {
            Bitmap bitmap = ((UMImage) media).asBitmap();
            msg.mediaObject = bitmap != null ? new WXImageObject(bitmap) : new WXImageObject();
        } else {
            WXTextObject object = new WXTextObject();
            object.text = text;
            msg.mediaObject = object;
            msg.description = text;
            return msg;
        }
        msg.title = media.getTitle();
        msg.description = media.getDescription();
        UMImage thumb = media.getThumbImage();
        Bitmap bitmap = thumb != null ? thumb.asBitmap() : null;
        if (bitmap != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        }
        return msg;
    }

    private void report(Runnable call) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(call);
        }
    }
}
