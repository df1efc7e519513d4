/*
 * Shows a bottom popup with a non-looping wheel picker over a list of strings. Confirm passes the
 * string at the wheel's current position to the listener, and cancel just closes the popup. The
 * wheel data, adapter and style are applied once, when the base class first builds the window.
 */
package ai.galbevel.aidoorsdk.customui;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.databinding.GmSdkWidgetPopWheelViewBottomBinding;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.wx.wheelview.widget.WheelView;

import java.util.List;

import com.wx.wheelview.adapter.ArrayWheelAdapter;
import v2.ClickTracker;

public class GmWheelViewPop extends GmrcPopControl<GmSdkWidgetPopWheelViewBottomBinding> {
    /**
     * This list is both the wheel's data and the lookup source on confirm, so wheel positions
     * index directly into it.
     */
    private List<String> strings;
    private WheelSelectListener listener;

    public GmWheelViewPop(Activity context, List<String> strings, WheelSelectListener listener) {
        super(context);
        this.width = ViewGroup.LayoutParams.MATCH_PARENT;
        this.strings = strings;
        this.listener = listener;
    }

    @Override
    protected int setLayoutID() {
        return R.layout.gm_sdk_widget_pop_wheel_view_bottom;
    }

    @Override
    public void show(View id) {
        if (null == mPopupWindow) initPop();
        setBgAlpha();
        mPopupWindow.showAtLocation(id, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void bindingView(GmSdkWidgetPopWheelViewBottomBinding popBinding) {
        // A single handler for the layout dispatches by view id. Clicks from any other id do
        // nothing.
        popBinding.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);

                int id = v.getId();
                if (id == R.id.confirm_tv) {
                    if (listener != null) {
                        // The current position is used directly as an index into strings, so the
                        // list needs at least one item for confirm to find a value.
                        int currentPosition = popBinding.wheelView.getCurrentPosition();
                        listener.onSelected(strings.get(currentPosition));
                    }
                    // Hides whether or not a listener is set.
                    hide();

                } else if (id == R.id.cancel_tv) {
                    hide();

                }
            }
        });

        //是否循环滚动
        popBinding.wheelView.setLoop(false);
        //滚轮数据
        popBinding.wheelView.setWheelData(strings);
        //滚轮展示个数
        popBinding.wheelView.setWheelSize(3);
        //数据适配器
        popBinding.wheelView.setWheelAdapter(new ArrayWheelAdapter(context));
        //wheelview 样式
        popBinding.wheelView.setSkin(WheelView.Skin.Holo);
        //设置滚轮样式
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.holoBorderColor = Color.parseColor("#FFE5E5E5");
        style.textColor = Color.parseColor("#FF333333");
        style.selectedTextColor = Color.parseColor("#FF333333");
        // The selected row is drawn at 21 against 18 for the others. The 0.4 alpha dims the rows
        // that are not selected.
        style.selectedTextSize = 21;
        style.textSize = 18;
        style.textAlpha = 0.4f;
        //加载滚轮的样式
        popBinding.wheelView.setStyle(style);
    }

    public interface WheelSelectListener {
        void onSelected(String item);
    }
}
