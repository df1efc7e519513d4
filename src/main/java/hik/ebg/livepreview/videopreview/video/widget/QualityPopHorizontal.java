/*
 * Landscape popup that offers stream quality choices as radio buttons and maps each choice to a
 * StreamType. setSupportStreamType hides every option and then reveals those the stream supports.
 * check marks the current type without firing the listener. onCheckedChanged closes the popup and
 * reports the newly chosen type. The checked-change listener is attached only inside check, so
 * check must run at least once before user choices are reported.
 */
package hik.ebg.livepreview.videopreview.video.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.videopreview.video.bean.StreamType;

import v2.ClickTracker;

/**
 * 横屏清晰度选择弹窗
 */
public class QualityPopHorizontal extends PopupWindow implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup rg_quality_horizontal;
    /**
     * rb_super_high has no StreamType mapping in check or onCheckedChanged, so
     * setSupportStreamType only ever hides it.
     */
    private RadioButton rb_fluent, rb_standard, rb_high, rb_super_high;
    private OnQualityChangeListener onQualityChangeListener;

    /**
     * 构造函数
     *
     * @param context                 上下文
     * @param onQualityChangeListener 清晰度切换回调
     */
    public QualityPopHorizontal(final Context context, OnQualityChangeListener onQualityChangeListener) {
        super(context);
        this.onQualityChangeListener = onQualityChangeListener;
        View view = LayoutInflater.from(context).inflate(R.layout.rx_video_popup_video_quality_horizontal, null);
        // 设置外部可点击
        this.setOutsideTouchable(true);
        /* 设置弹出窗口特征 */
        // 设置视图
        this.setContentView(view);
        // 设置弹出窗体的宽/高
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Wrap-content width with match-parent height makes a side panel that spans the full
        // window height.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.rx_video_anim_popup_riro);

        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);// 设置软键盘模式
        // PopupWindow的背景
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);// 实例化一个透明的ColorDrawable
        this.setBackgroundDrawable(dw);
        rg_quality_horizontal = (RadioGroup) view.findViewById(R.id.rg_quality_horizontal);
        rb_fluent = (RadioButton) view.findViewById(R.id.rb_fluent);
        rb_standard = (RadioButton) view.findViewById(R.id.rb_standard);
        rb_high = (RadioButton) view.findViewById(R.id.rb_high);
        rb_super_high = (RadioButton) view.findViewById(R.id.rb_super_high);


    }

    /**
     * 选中码流类型对应的选项，不触发切换回调
     *
     * @param streamType 码流类型
     */
    public void check(StreamType streamType) {
        // The listener is detached so that setChecked here does not reach onCheckedChanged, which
        // would dismiss the popup and report a change the user never made.
        rg_quality_horizontal.setOnCheckedChangeListener(null);

        // Any other type, null included, leaves the previously checked button as it was.
        if (streamType == StreamType.SUB_STREAM_LOW) {
            rb_fluent.setChecked(true);
        } else if (streamType == StreamType.SUB_STREAM_STANDARD) {
            rb_standard.setChecked(true);
        } else if (streamType == StreamType.MAIN_STREAM_HIGH) {
            rb_high.setChecked(true);
        }


        // Reattached afterwards; this is the only place the listener is ever set.
        rg_quality_horizontal.setOnCheckedChangeListener(this);
    }

    /**
     * 切换码流类型
     *
     * @param group     RadioGroup
     * @param checkedId RadioButton ID
     */
    @Override

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ClickTracker.onCheckedChanged(group, checkedId);
        // The popup is dismissed before the null check, so any choice closes it even when no
        // listener was given.
        dismiss();
        if (onQualityChangeListener == null) {
            return;
        }
        // A checked id with no mapping here, such as rb_super_high, closes the popup without a
        // callback.
        if (checkedId == R.id.rb_fluent) {
            onQualityChangeListener.onQualityChange(StreamType.SUB_STREAM_LOW);
        } else if (checkedId == R.id.rb_standard) {
            onQualityChangeListener.onQualityChange(StreamType.SUB_STREAM_STANDARD);
        } else if (checkedId == R.id.rb_high) {
            onQualityChangeListener.onQualityChange(StreamType.MAIN_STREAM_HIGH);

        }
    }


    /**
     * 设置支持的码流类型
     *
     * @param supportStreamTypes 码流类型
     */
    public void setSupportStreamType(StreamType[] supportStreamTypes) {
        //先隐藏全部选项
        rb_fluent.setVisibility(View.GONE);
        rb_standard.setVisibility(View.GONE);
        rb_high.setVisibility(View.GONE);
        rb_super_high.setVisibility(View.GONE);
        //可能支持多种码流类型
        for (StreamType st : supportStreamTypes) {
            // Example: [SUB_STREAM_LOW, MAIN_STREAM_HIGH] shows fluent and high and leaves
            // standard and super-high hidden; an empty array leaves every option hidden, and a
            // null array throws at the loop.
            if (st == StreamType.SUB_STREAM_LOW) {
                rb_fluent.setVisibility(View.VISIBLE);
            } else if (st == StreamType.SUB_STREAM_STANDARD) {
                rb_standard.setVisibility(View.VISIBLE);
            } else if (st == StreamType.MAIN_STREAM_HIGH) {
                rb_high.setVisibility(View.VISIBLE);
            }
        }

    }
}
