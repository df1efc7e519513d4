/*
 * Static helpers for the video screens. cameraInfo2ResourceBean copies a CameraInfo into the
 * ResourceBean used for playback and normalises its channel number. The showQmui overloads all end
 * in the last one, which makes a QMUIEmptyView visible with a white 12sp title and an optional
 * icon above it. The two-argument forms use a 150×150 pixel icon box at the origin.
 */
package hik.ebg.livepreview.videopreview.video;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import hik.ebg.livepreview.videopreview.video.bean.CameraInfo;
import hik.ebg.livepreview.videopreview.video.bean.ResourceBean;

/**
 * des 视频模块的公共方法类
 */

public class VideoCommon {

    /**
     * 摄像机信息类转为回放使用对象
     * @param cameraInfo 摄像机信息类
     * @return 回放使用对象
     */
    public static ResourceBean cameraInfo2ResourceBean(CameraInfo cameraInfo) {
        // cameraInfo is used without a null check, so it must be non-null. Only the identity,
        // name, decode and transport fields are copied, and uuid stays null. cameraUuid becomes
        // indexCode and deviceUuid becomes parentIndexCode.
        ResourceBean resourceBean = new ResourceBean();
        resourceBean.setIndexCode(cameraInfo.getCameraUuid());
        resourceBean.setName(cameraInfo.getCameraName());
        resourceBean.setDecodeTag(cameraInfo.getDecodeTag());
        resourceBean.setTransType(cameraInfo.getTransType());
        resourceBean.setParentIndexCode(cameraInfo.getDeviceUuid());
        resourceBean.setChannelNo(cameraInfo.getChannelNo());
        // A channel number of zero or below is replaced by 1. For example, 0 or -1 becomes 1,
        // while 3 stays 3.
        if (resourceBean.getChannelNo() <= 0) {
            resourceBean.setChannelNo(1);
        }
        return resourceBean;
    }

    /**
     * The bounds are in pixels, not dp, so the icon is 150×150 px at any screen density.
     */
    public static void showQmui(QMUIEmptyView qmuiLayoutBg,String title,@DrawableRes int picId){
        showQmui(qmuiLayoutBg,title,picId,0, 0, 150, 150);
    }

    public static void showQmui(QMUIEmptyView qmuiLayoutBg,String title,@DrawableRes int picId,int left,int top,int right,int bottom){
        // The view's context is read here, before the null guard in the final overload, so
        // qmuiLayoutBg must be non-null on this path.
        showQmui(qmuiLayoutBg,title, ContextCompat.getDrawable(qmuiLayoutBg.getContext(),picId), left, top, right, bottom);
    }

    public static void showQmui(QMUIEmptyView qmuiLayoutBg,String title,Drawable picDrawable){
        showQmui(qmuiLayoutBg,title,picDrawable,0, 0, 150, 150);
    }

    public static void showQmui(QMUIEmptyView qmuiLayoutBg,String title,Drawable picDrawable,int left,int top,int right,int bottom){
        // A null view is ignored silently. This guard only helps callers that pass a Drawable
        // directly.
        if (null == qmuiLayoutBg){
            return;
        }
        qmuiLayoutBg.setVisibility(View.VISIBLE);
        TextView titleTxt = qmuiLayoutBg.findViewById(R.id.empty_view_title);
        // When the drawable is null, the title keeps whatever compound drawable it had before.
        if (picDrawable != null) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds must
            // be set before the drawable is attached.
            picDrawable.setBounds(left, top, right, bottom);
            // The 4dp gap between icon and title is converted to pixels for this device.
            titleTxt.setCompoundDrawablePadding(SizeUtils.dp2px(4));
            titleTxt.setCompoundDrawables(null, picDrawable, null, null);
        }
        titleTxt.setTextSize(12);
        titleTxt.setTextColor(Color.WHITE);
        // The styling is applied before show, and the detail text is passed as null so that only
        // the title appears.
        qmuiLayoutBg.show(title, null);
    }
}
