/*
 * Shows a full-width list of projects in a popup, passing the current project id to the adapter
 * when the popup is built. A row tap records that project's id and hands the ProjectBean to the
 * PopupWindowClick callback if one is set. It then refreshes the list and closes the popup.
 * Tapping the popup's root view also closes it. The callback field is read when a tap fires, so it
 * can be set any time before then.
 */
package hik.ebg.livepreview.videopreview.video.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hik.ebg.cq.sunacproject.bean.ProjectBean;
import hik.ebg.livepreview.R;
import hik.ebg.livepreview.videopreview.video.adpater.ProjectListPopupwindowAdapter;

import java.util.List;

import v2.ClickTracker;

/**
 * 项目列表弹窗
 */
public class ProjectListPopupWindow extends PopupWindow {
    private View mMenuView;
    private Activity activity;
    private RecyclerView recyclerView;
    private String mprojectId;
    /**
     * Optional listener; while it is null, a row tap still updates the id, refreshes the list and
     * closes the popup.
     */
    PopupWindowClick popupWindowClick = null;

    public ProjectListPopupWindow(final Activity activity, final List<ProjectBean> arrayList, String projectId) {
        super(activity);
        this.activity = activity;
        this.mprojectId = projectId;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popupwindow_projectdetail, null);
        recyclerView = (RecyclerView) mMenuView.findViewById(R.id.choosefilterdialog_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final ProjectListPopupwindowAdapter previewListAdapter = new ProjectListPopupwindowAdapter(activity, arrayList, mprojectId);
        recyclerView.setAdapter(previewListAdapter);
        previewListAdapter.setmOnItemClickListener(new ProjectListPopupwindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes arrayList, the same list given to the adapter, so the two
                // must keep the same order.
                mprojectId = arrayList.get(position).getProjectId();
                if (popupWindowClick != null) {
                    popupWindowClick.popupWindowClick(arrayList.get(position));
                }
                previewListAdapter.notifyDataSetChanged();
                // The list is refreshed before the popup is dismissed, so it is up to date if this
                // popup is shown again.
                dismiss();
            }
        });
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT); // 设置弹出窗口的宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的高
        this.setFocusable(true); // 设置弹出窗口可获取焦点
        this.setAnimationStyle(R.style.AnimViewBottom); // 设置弹出窗口的动画
        // Alpha 0x4c is 76 of 255, about 30% opaque black, which dims what lies behind the popup.
        ColorDrawable dw = new ColorDrawable(0x4c000000);// 实例化一个ColorDrawable颜色为半透明
        this.setBackgroundDrawable(dw); // 设置弹出窗口的背景

        mMenuView.setOnClickListener(new View.OnClickListener() { // 点击弹窗布局空白处时，关闭弹出窗口
            public void onClick(View v) {
                ClickTracker.onClick(v);
                dismiss();
            }
        });
    }

    /**
     * Replaces any earlier callback; passing null stops taps being reported.
     */
    public void setPopupWindowClick(PopupWindowClick popupWindowClick) {
        this.popupWindowClick = popupWindowClick;
    }

    public interface PopupWindowClick {
        /**
         * The tapped item arrives as Object; here it is always the ProjectBean at the tapped
         * position, so receivers must cast.
         */
        void popupWindowClick(Object object);
    }
}
