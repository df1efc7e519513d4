/*
 * Declares the door SDK's operations (setup, scan, face, password and Bluetooth opening, release)
 * as abstract methods and hands out one shared implementation through a static accessor. The
 * static initializer stores a GmAidoorManager when the class is first initialized, and getInstance
 * returns that stored object to every caller.
 */
package ai.galbevel.aidoorsdk;

import ai.galbevel.aidoorsdk.callback.GmAiDoorCallback;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * Abstract, so callers cannot construct it and instead work through getInstance and the subclass
 * object it returns.
 */
public abstract class GmAiDoorApi {

    /**
     * Protected and not final, so subclasses or same-package code may replace it, and getInstance
     * then returns the replacement.
     */
    protected static GmAiDoorApi gmAiDoorApi;


    static {
        // The JVM runs this once, under its class-initialization lock, before any static member is
        // used, so getInstance sees the field set unless it is later reassigned.
        gmAiDoorApi = new GmAidoorManager();
    }

    /**
     * Performs no null check or creation of its own.
     */
    public static GmAiDoorApi getInstance() {
        return gmAiDoorApi;
    }

    /**
     * 初始化aidoor
     */
    public abstract void gm_initAiDoor(Context activity, String agentid,
        String appid, String privateKey, GmAiDoorCallback.InitCallback initCallback);

    /**
     * 扫码开门
     */
    public abstract void gm_scanOpenDoor(Context activity, FragmentManager fragmentManager,
        GmAiDoorCallback.SdkCallBack sdkCallBack);

    /**
     * 采集人脸
     */
    public abstract void gm_collectFaceDoor(Activity context, FragmentManager fragmentManager,
        GmAiDoorCallback.SdkCallBack sdkCallBack);

    /**
     * 打开拍照页面
     */
    public abstract void gm_openTakeFace(Context context, String imgUrl,
        final GmAiDoorCallback.SdkCallBack sdkCallBack);

    /**
     * 打开密码开门页面
     */
    public abstract void gm_openPwdPage(Context activity, FragmentManager fragmentManager,
        GmAiDoorCallback.SdkCallBack sdkCallBack);

    /**
     * 人脸识别
     */
    public abstract void gm_openEmFaceShow(Activity activity, FragmentManager fragmentManager,
        View statusView, GmAiDoorCallback.PhotoCallBack photoCallBack);

    /**
     * 显示登陆错误提示
     *
     * @param codeStr 错误码
     */
    public abstract void gm_showSdkLoginError(Context activity, String codeStr,
        FragmentManager fragmentManager);

    /**
     * 蓝牙开门
     */
    public abstract void gm_bleOpenDoor(Context activity, FragmentManager fragmentManager,
        GmAiDoorCallback.BleOpenDoorCallBack bleOpenDoorCallBack);

    /**
     * 扫码开门结果
     *
     * @param doorCode 门体编码
     */
    public abstract void gm_scanOpenDoorResult(String sdkToken, String doorName, String doorCode,
        GmAiDoorCallback.ScanOpenDoorCallBack scanGateCallback);

    /**
     * 释放
     */
    public abstract void gm_release();

    /**
     * 打开目标Dppr
     * @param context              context
     * @param fragmentManager      fragmentManager
     * @param sdkCallBack          结果回调
     */
    public abstract void gm_openTargetDppr(Context context, FragmentManager fragmentManager, GmAiDoorCallback.SdkCallBack sdkCallBack);
}
