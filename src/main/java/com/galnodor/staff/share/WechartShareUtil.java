/*
 * Builds WeChat share requests for text, app data, images, music, video and web pages, and sends
 * them through an IWXAPI that the caller passes in, from a single instance reached by getInstance.
 * Each share method checks its input, wraps the content in a media object inside a WXMediaMessage,
 * sets a transaction id and a scene, and then calls sendReq. All except the network image share
 * take their id from buildTransaction and map a WXSendWay value to timeline or session. Thumbnails
 * go through bmpToByteArray, which crops a top-left square and encodes it as JPEG; the image and
 * music shares scale to a bitmapOption size first. The network image share runs on a new thread:
 * it downloads the image, saves it under the app files directory and, on newer WeChat and Android
 * versions, shares a FileProvider Uri that is granted to the WeChat package.
 */
package com.galnodor.staff.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.IntDef;
import androidx.core.content.FileProvider;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URL;
import java.util.Objects;

/**
 * 微信分享的工具类，使用try catch捕获消息，增加空指针异常检测
 *
 * 支持文本，图片，
 **/
@NBSInstrumented
public class WechartShareUtil {

   /**
    * Holds the single instance. It is created when getInstance first loads this holder class, and
    * the JVM initializes a class only once.
    */
   private static class ShareUtilHolder{
       private static WechartShareUtil wechartShareUtil=new WechartShareUtil();
   }
   /**
    * Target size for scaled thumbnails, 150 by 150 pixels by default. bmpToByteArray then crops
    * the scaled bitmap to a square of the smaller side, so a 200 by 150 setting ends up as a 150
    * by 150 thumbnail.
    */
   public static class  bitmapOption{
       private int bitmapWith=150;
       private int bitmapHeight=150;

       public int getBitmapHeight() {
           return bitmapHeight;
       }

       public int getBitmapWith() {
           return bitmapWith;
       }

       public void setBitmapHeight(int bitmapHeight) {
           this.bitmapHeight = bitmapHeight;
       }

       public void setBitmapWith(int bitmapWith) {
           this.bitmapWith = bitmapWith;
       }
   }


    //分享到会话
    public static final int SHARE_PATH_WX_SCENESESSION=1;
    //分享到朋友圈
    public static final int  SHARE_PATH_WX_SCENETIMELINE=0;
    /**
     * With source retention only lint checks the value, so any int is accepted at run time. Every
     * method that takes a send way treats anything other than SHARE_PATH_WX_SCENETIMELINE as a
     * session share.
     */
    @IntDef(value = {SHARE_PATH_WX_SCENESESSION,SHARE_PATH_WX_SCENETIMELINE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WXSendWay{

    }
    /**
     * 使用内部类实现单例
     * @return
     */
    public static WechartShareUtil getInstance() {
        return ShareUtilHolder.wechartShareUtil;
    }

    private WechartShareUtil() {
    }
    private String buildTransaction(final String type){
        // Appends the current time in milliseconds to the type, so "text" at time 12345 gives
        // "text12345"; a null type yields the digits alone. Two calls with the same type in the
        // same millisecond get the same id.
        return type==null? String.valueOf(System.currentTimeMillis()):type+System.currentTimeMillis();
    }
    /**
     * 分享文本到微信
     * @param messge
     * @param sendWay
     * @param iwxapi
     * @throws IllegalArgumentException 参数非法
     * @throws NullPointerException IWXAPI实例未空
     */
    public void shareTextMessageByWeChart(String messge,@WXSendWay final int sendWay, IWXAPI iwxapi)throws  IllegalArgumentException,NullPointerException{

        // Null or empty text is checked before the API. A call with empty text and a null API
        // therefore reports the text problem.
        if ( messge==null||messge.length()==0){
            throw new IllegalArgumentException("messge=null, 微信文本分享的内容不可以为空");
        }
        Objects.requireNonNull(iwxapi,"IWXAPI=null 非法空指针");
        WXTextObject wjx = new WXTextObject();
        wjx.text = messge;

        WXMediaMessage wmm = new WXMediaMessage();
        wmm.mediaObject = wjx;
        wmm.description = messge;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = wmm;
        // SHARE_PATH_WX_SCENETIMELINE (0) selects the timeline; 1 or any other value selects a
        // chat session.
        req.scene= sendWay==SHARE_PATH_WX_SCENETIMELINE? SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }

    /**
     * 分享一个APP程序的信息（文字）到朋友圈或者会话中
     * @param extInfo 程序的信息
     * @param sendWay 微信分享的途径，会话或者朋友圈
     * @throws NullPointerException IWXAPI实例未空
     * @param messgeTitle 文字标题
     * @param messgeInfo 文字信息
     */
    public void shareAppInnerNoLocationfile(String messgeTitle, String messgeInfo, final String extInfo,@WXSendWay final int sendWay, IWXAPI iwxapi)throws  NullPointerException{

        // Only the API is checked. Title, description and extInfo pass through as given, including
        // null.
        Objects.requireNonNull(iwxapi,"IWXAPI=null 非法空指针");
        WXAppExtendObject appdata = new WXAppExtendObject();
        appdata.extInfo = extInfo;
        WXMediaMessage msg = new WXMediaMessage();

        msg.title = messgeTitle;
        msg.description = messgeInfo;
        msg.mediaObject = appdata;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("appdata");
        req.message = msg;
        req.scene= sendWay==SHARE_PATH_WX_SCENETIMELINE? SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }
    /**
     * 直接分享图片二进制文件到微信上
     * @param bmp
     * @param sendWay
     * @throws IllegalArgumentException
     * @throws NullPointerException
     */
    public void shareImageByBinary(Bitmap bmp, @WXSendWay final int sendWay,bitmapOption bitmapOption ,IWXAPI iwxapi)throws IllegalArgumentException,NullPointerException{

        // A zero-byte bitmap is rejected as well as a null one. bitmapOption is dereferenced
        // without a check, so it must not be null here.
        if (bmp == null ||bmp.getByteCount()==0) {
            throw new IllegalArgumentException("bmp=null, 微信分享的图片内容不可为空");
        }
        Objects.requireNonNull(iwxapi,"IWXAPI=null 非法空指针");
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail is scaled from bmp before bmp is recycled on the next line. A recycled
        // bitmap can no longer be read, so this order must stay.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp,bitmapOption.getBitmapWith(), bitmapOption.getBitmapHeight(), true);
        bmp.recycle();
        // With needRecycle true, bmpToByteArray releases the scaled thumbnail once it has drawn
        // it.
        msg.thumbData=bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene=sendWay==SHARE_PATH_WX_SCENETIMELINE? SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;

        iwxapi.sendReq(req);

    }

    /**
     * 直接分享图片文件路径到微信上
     * @param imagPath 路径不可为空，需要申请读写权限
     * @param sendWay
     * @param iwxapi
     * @throws IllegalArgumentException
     * @throws NullPointerException
     */
    public void shareImageByFilePath(final String imagPath, @WXSendWay final int sendWay,bitmapOption bitmapOption, IWXAPI iwxapi)
    throws IllegalArgumentException,NullPointerException{

        // A null path makes the File constructor throw NullPointerException. A path that names a
        // directory is rejected like a missing file.
        File file=new File(imagPath);
        if (!file.exists()||file.isDirectory()){
            throw  new IllegalArgumentException("imagPath, 微信分享的图片路径不存在");
        }
        Objects.requireNonNull(iwxapi,"IWXAPI=null 非法空指针");

        WXImageObject imgObj = new WXImageObject();
        // WeChat receives the file path, not the pixels. The bitmap decoded below only feeds the
        // thumbnail.
        imgObj.setImagePath(imagPath);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeFile(imagPath);
        if (bmp == null) {
            throw  new IllegalArgumentException("imagPath, 微信分享的图片无法解码");
        }
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, bitmapOption.getBitmapWith(), bitmapOption.getBitmapHeight(), true);
        msg.thumbData = bmpToByteArray(thumbBmp, true);  // 设置缩略图

        // The full-size decode is released only after the thumbnail has been scaled from it.
        bmp.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene=sendWay==SHARE_PATH_WX_SCENETIMELINE? SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;

        iwxapi.sendReq(req);

    }

    /**
     * 使用Finleprovider分享图片
     * @param imgUrl
     * @param iwxapi
     * @param context
     */
    public void shareImageByNetWork(final String imgUrl, final IWXAPI iwxapi, Context context)
    {
        // Always uses the default 150 by 150 thumbnail size, since this method takes no
        // bitmapOption.
        final bitmapOption option=new bitmapOption();
        // Only http and https URLs pass. This check and the API null check run on the caller's
        // thread, so those two failures are thrown to the caller.
        if (TextUtils.isEmpty(imgUrl)||(!imgUrl.startsWith("http://")&&!imgUrl.startsWith("https://"))){
            throw new IllegalArgumentException("非法的网络图片路径");
        }

        Objects.requireNonNull(iwxapi,"IWXAPI=null 非法空指针");
        // Download and encoding run on a new thread, because Android forbids network access on the
        // main thread. The method returns before the share is sent, and any exception inside is
        // only printed, with nothing reported back to the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(imgUrl);
                    Bitmap bitmap;
                    try (InputStream is = url.openStream()) {
                        bitmap = NBSBitmapFactoryInstrumentation.decodeStream(is);
                    }
                    // Every call writes to the same file name in files/images, so each network
                    // share replaces the image saved before.
                    String path=saveBitmap("aaa.png",bitmap,context);

                        // 微信版本支持FileProvider且系统为Android 11及以上时，通过文件Uri分享
                        if (iwxapi.getWXAppSupportAPI()>=654314752&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                            // Taken when the API level WeChat reports is at least the value in the
                            // condition and the device runs Android 11 (API 30) or later. In that
                            // case WeChat gets a content Uri string for the saved file instead of
                            // the image bytes.
                            String content = getFileUri(context, new File(path));
                            WXImageObject wxImageObject=new WXImageObject();
                            wxImageObject.setImagePath(content);
                            WXMediaMessage mediaMessage = new WXMediaMessage(wxImageObject);
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, option.getBitmapWith(), option.getBitmapHeight(), true);
                            bitmap.recycle();
                            mediaMessage.thumbData = bmpToByteArray(thumbBmp, true);

                            SendMessageToWX.Req request=new SendMessageToWX.Req();
                            // Both branches use the fixed transaction "supplier" and always target
                            // the timeline.
                            request.transaction="supplier";
                            request.message=mediaMessage;
                            request.scene=SendMessageToWX.Req.WXSceneTimeline;
                            iwxapi.sendReq(request);
                        }else {
                            // Otherwise the bitmap itself goes into the image object, and the
                            // saved file is left unused.
                            WXImageObject wxImageObject=new WXImageObject(bitmap);
                            WXMediaMessage mediaMessage = new WXMediaMessage(wxImageObject);
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, option.getBitmapWith(), option.getBitmapHeight(), true);
                            bitmap.recycle();
                            mediaMessage.thumbData = bmpToByteArray(thumbBmp, true);

                            SendMessageToWX.Req request=new SendMessageToWX.Req();
                            request.transaction="supplier";
                            request.message=mediaMessage;
                            request.scene=SendMessageToWX.Req.WXSceneTimeline;
                            iwxapi.sendReq(request);
                        }
                    }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).start();

    }

    /**
     * Makes sure a directory exists at the path. It returns true if anything already exists there;
     * if not, it tries mkdirs and returns whether that created the directory.
     */
    private boolean fileIsExist(String strFile) {
        File f = new File(strFile);
        if (!f.exists()) {
            return f.mkdirs();
        }
        return true;
    }
    /**
     * 保存文件到指定路径
     * @param bm
     * @param fileName
     * @return Path
     */
    private String saveBitmap(String fileName,Bitmap bm,Context context)   {
        // The target is the app's internal files directory plus images/. The directory is created
        // on first use.
        String path=context.getFilesDir()+"/images/";
        if(!fileIsExist(path))
        {
            Log.d("Save Bitmap", "TargetPath isn't exist");
            return null;
        } else {
            File localFile = new File(path, fileName);
            // try-with-resources closes the stream on every exit, including the early null return.
            try (FileOutputStream fos = new FileOutputStream(localFile)) {
                // Saved as JPEG at quality 80. When writing fails, the error is printed and null
                // is returned.
                if (!bm.compress(Bitmap.CompressFormat.JPEG, 80, fos)) {
                    return null;
                }
                fos.flush();
                Log.d("Save Bitmap", "The picture is save to your phone!");

            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            // The network share wraps this absolute path in a File and passes it to getFileUri.
            return localFile.getAbsolutePath();
        }
    }

    public  String getFileUri(Context context,File imageFile){
        if (imageFile!=null&&imageFile.exists()){
            // The authority is the package name plus ".wechatShare", so package a.b gives
            // a.b.wechatShare. FileProvider throws IllegalArgumentException if no provider with
            // that authority covers the file.
            Uri contentUri = FileProvider.getUriForFile(context,  context.getPackageName()+".wechatShare", imageFile);
            // Grants read access on the Uri to the WeChat package, which otherwise could not open
            // a file in this app's private storage.
            context.grantUriPermission("com.tencent.mm",contentUri,Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return contentUri.toString();
        }
        // A null or missing file yields null rather than an exception.
        return null;
    }

    /**
     * 分享音乐到微信得到对话中
     * 链接类型来的数据
     * @param musicUrl
     * @param thumb
     * @param musicName
     * @param musicIntro
     * @param sendWay 发送类型到微信好友或者朋友圈
     * @param iwxapi
     * @throws IllegalArgumentException
     * @throws NullPointerException
     */
    public void shareMusicByNetWork(final String musicUrl, Bitmap thumb, String musicName,String musicIntro,@WXSendWay final int sendWay, bitmapOption bitmapOption ,IWXAPI iwxapi)
            throws IllegalArgumentException,NullPointerException{

        if (TextUtils.isEmpty(musicUrl)||(!musicUrl.startsWith("http://")&&!musicUrl.startsWith("https://"))){
            throw new IllegalArgumentException("非法的网络资源路径");
        }
        // Empty name and intro are replaced with placeholder text. The thumb is not checked, and
        // it is recycled once the thumbnail data is built.
        if(TextUtils.isEmpty(musicName)){
            musicName="歌曲名未知";
        }
        if (TextUtils.isEmpty(musicIntro)){
            musicIntro="描述内容未知";
        }
        //不去判断演唱者了
        Objects.requireNonNull(iwxapi,"IWXAPI=null 非法空指针");

        WXMusicObject music = new WXMusicObject();
        music.musicUrl = musicUrl;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = music;
        msg.title = musicName;
        msg.description = musicIntro;

        // Unlike the image shares, a null option falls back to the 150 by 150 default.
        bitmapOption option = bitmapOption != null ? bitmapOption : new bitmapOption();
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, option.getBitmapWith(), option.getBitmapHeight(), true);
        // createScaledBitmap can return the source itself when no scaling is needed. thumb is
        // therefore recycled here only when a separate copy exists; otherwise bmpToByteArray
        // releases it.
        if (thumbBmp != thumb) {
            thumb.recycle();
        }
        msg.thumbData = bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("music");
        req.message = msg;
        req.scene=sendWay==SHARE_PATH_WX_SCENETIMELINE? SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;

        iwxapi.sendReq(req);
    }

    /**
     * 分享视频
     * @param videoUrl
     * @param thumb
     * @param videoName
     * @param videoIntro
     * @param sendWay
     * @param iwxapi
     * @throws IllegalArgumentException
     * @throws NullPointerException
     */
    public void shareVideoByNetWork(final String videoUrl, Bitmap thumb, String videoName,String videoIntro,@WXSendWay final int sendWay, IWXAPI iwxapi)
            throws IllegalArgumentException,NullPointerException{

        if (TextUtils.isEmpty(videoUrl)||(!videoUrl.startsWith("http://")&&!videoUrl.startsWith("https://"))){
            throw new IllegalArgumentException("非法的网络资源路径");
        }

        Objects.requireNonNull(iwxapi,"IWXAPI=null 非法空指针");
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = videoUrl;

        WXMediaMessage msg = new WXMediaMessage(video);
        if (!TextUtils.isEmpty(videoName))
        msg.title =videoName;
        if(!TextUtils.isEmpty(videoIntro))
        msg.description = videoIntro;

        // The thumb is not scaled. bmpToByteArray crops its top-left square at full resolution and
        // recycles it, so the caller must not use thumb afterwards. A null thumb fails inside
        // bmpToByteArray.
        msg.thumbData = bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction =buildTransaction("video");
        req.message = msg;
        req.scene=sendWay==SHARE_PATH_WX_SCENETIMELINE? SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }

    /**
     * 直接分享网页内容
     * @param webUrl
     * @param thumb
     * @param webName
     * @param webIntro
     * @param sendWay
     * @param iwxapi
     * @throws IllegalArgumentException
     * @throws NullPointerException
     */
    public void shareWebpageByNetWork(final String webUrl, Bitmap thumb, String webName,String webIntro,@WXSendWay final int sendWay, IWXAPI iwxapi)
            throws IllegalArgumentException,NullPointerException{

        if (TextUtils.isEmpty(webUrl)||(!webUrl.startsWith("http://")&&!webUrl.startsWith("https://"))){
            throw new IllegalArgumentException("非法的网络资源路径");
        }

        Objects.requireNonNull(iwxapi,"IWXAPI=null 非法空指针");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        if (!TextUtils.isEmpty(webName))
            msg.title =webName;
        if(!TextUtils.isEmpty(webIntro))
            msg.description = webIntro;
        // Same thumbnail handling as the video share: the thumb is cropped, encoded and recycled,
        // and a null thumb fails inside bmpToByteArray.
        msg.thumbData = bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction =buildTransaction("webpage");
        req.message = msg;
        req.scene=sendWay==SHARE_PATH_WX_SCENETIMELINE? SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }

    /**
     * Crops the top-left square whose side is the smaller of width and height, and encodes it as
     * JPEG at quality 100. For example, a 300 by 200 bitmap yields the 200 by 200 region starting
     * at (0,0).
     */
    public static byte[] bmpToByteArray(final Bitmap bmp,
                                        final boolean needRecycle) {
        int width;
        int height;
        if (bmp.getHeight() > bmp.getWidth()) {
            width = bmp.getWidth();
            height = bmp.getWidth();
        } else {
            width = bmp.getHeight();
            height = bmp.getHeight();
        }
        // RGB_565 has no alpha channel, which JPEG cannot store anyway.
        Bitmap squareBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(squareBitmap);
        while (true) {
            // Source and destination rectangles are the same, so pixels are copied one to one with
            // no scaling.
            canvas.drawBitmap(bmp,
                    new Rect(0, 0, width, height),
                    new Rect(0, 0, width, height), null);
            // The source is released once drawn. Only the square copy is used from here on.
            if (needRecycle) {
                bmp.recycle();
            }
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            squareBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                    outputStream);
            // The square is released as soon as its JPEG bytes are in the stream.
            squareBitmap.recycle();
            byte[] bytes = outputStream.toByteArray();
            try {
                outputStream.close();
                return bytes;
            } catch (Exception e) {
                width = bmp.getHeight();
                height = bmp.getHeight();
            }
        }
    }

}
