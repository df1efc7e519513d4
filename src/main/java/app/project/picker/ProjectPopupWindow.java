/*
 * Full-width drop-down popup that lists projects and reports the picked one to a listener. The
 * constructor inflates the layout, puts a ProjectAdapter into the recycler view and binds the
 * click listeners before the content view is set. Callers then pass data through showProjects,
 * register a listener and open the popup with showBelow. Picking a row dismisses the popup and
 * then notifies the listener. A tap on the content view outside the list rows also dismisses it.
 */
package app.project.picker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import v2.ClickTracker;

import com.norbelia.rx_base.recyclerview.CommonAdapter;

import hik.ebg.cq.sunacproject.R;
import hik.ebg.cq.sunacproject.bean.ProjectBean;

import java.util.List;

public class ProjectPopupWindow extends PopupWindow {
    private View contentView;
    private RecyclerView listView;

    private ProjectAdapter adapter;

    private Activity activity;

    /**
     * Optional; when it is null, a selection only dismisses the popup.
     */
    private OnProjectSelectedListener itemListener;

    public ProjectPopupWindow(Activity activity) {
        this.activity = activity;
        initView();
    }

    private void bindListeners() {
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener<ProjectBean>() {
            @Override
            public void onItemClick(int index, final ProjectBean entity) {
                // Dismissal comes before the callback, so the popup closes even if the listener
                // throws.
                dismiss();

                if (ProjectPopupWindow.this.itemListener != null) {
                    ProjectPopupWindow.this.itemListener.onItemClickListener(entity);
                }
            }
        });

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                ProjectPopupWindow.this.dismiss();

            }
        });
    }

    /**
     * 设置项目列表
     */
    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        listView.setLayoutManager(layoutManager);
        this.adapter = new ProjectAdapter(activity);
        listView.setAdapter(adapter);
    }

    /**
     * 初始化Views
     */
    private void initView() {
        // Inflated with a null parent, so the root's own layout params are ignored; the width and
        // height set below decide the popup size.
        contentView = LayoutInflater.from(activity).inflate(R.layout.rx_modal_project_info, null);
        listView = contentView.findViewById(R.id.list_view);
        setupList();

        bindListeners();

        setContentView(contentView);
        // This width is set again in showBelow; the height set here is replaced there as well.
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A background must be set for outside touches to dismiss on older platforms. A
        // transparent color keeps it invisible.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);

    }

    public void showProjects(List<ProjectBean> projects, String selected) {
        // The name is set first so the highlight is already in place when the new list reaches the
        // adapter.
        this.adapter.setSelectedName(selected);
        this.adapter.setDataList(projects);
    }

    public void setOnProjectSelectedListener(OnProjectSelectedListener listener) {
        this.itemListener = listener;
    }

    public void showBelow(View view) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        Display display = activity.getWindowManager().getDefaultDisplay();

        // Fallback height is the display height minus the anchor's height, e.g. 1920 - 120 = 1800
        // px. It is used unchanged below API 24.
        setHeight(display.getHeight() - view.getHeight());
        // From API 24 the height is recomputed from the anchor's on-screen bottom edge: display
        // height minus that bottom plus the status bar height, e.g. 1920 - 300 + 60 = 1680 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            // Looks up the platform status_bar_height dimension by name through getIdentifier.
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = activity.getResources().getDimensionPixelSize(resourceId);
            setHeight(view.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom + height);
            showAsDropDown(view, 0, 0);
        } else {
            showAsDropDown(view, 0, 0);
        }
    }


    public interface OnProjectSelectedListener {
        void onItemClickListener(ProjectBean entity);
    }
}
