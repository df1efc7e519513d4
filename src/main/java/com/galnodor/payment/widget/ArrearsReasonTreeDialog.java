/*
 * Shows a bottom sheet where the user drills down a tree of arrears reasons and confirms one leaf.
 * setReasons loads the children of the first root into the list and wires up item clicks. Each
 * click pushes breadcrumb levels and clears every check mark in the loaded tree; for a leaf, it
 * also records the item as selectedReason together with its parent's name. The breadcrumb tab
 * callbacks swap the adapter's list back to the chosen level and hide the bar at level zero.
 * onCreate binds the views, so setReasons must follow the first show, and the confirm button hands
 * selectedReason to the listener.
 */
package com.galnodor.payment.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.ArrearsReasonEntity;
import com.galnodor.payment.widget.treeview.BreadCrumbsView;

import app.util.ResourceUtils2;
import app.util.ToastUtils2;

import payment.adapter2.ArrearsReasonAdapter;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 欠费原因树形弹窗
 */
public class ArrearsReasonTreeDialog extends Dialog {

    /**
     * Receives the chosen leaf reason when the confirm button is pressed; the dialog stays open
     * after the call.
     */
    interface OnReasonSelectListener {

        void onReasonSelected(ArrearsReasonEntity item);
    }

    private OnReasonSelectListener listener;

    /**
     * Kept from the constructor and used in onCreate to read the display width.
     */
    private final Context context;

    private BreadCrumbsView breadCrumbs;
    private RecyclerView recyclerView;
    private View confirmButton;

    private String title;

    /**
     * Starts as an empty adapter, so setupRecyclerView and setReasons have one to use even if
     * setAdapter is never called.
     */
    private ArrearsReasonAdapter adapter = new ArrearsReasonAdapter(new ArrayList<>());

    public ArrearsReasonTreeDialog(Context context) {
        super(context, R.style.animation_dialog);
        this.context = context;
    }

    /**
     * The checked leaf, or null when nothing valid is selected; it is reset on every item click
     * and only set for type 2 items.
     */
    private ArrearsReasonEntity selectedReason;

    /**
     * Depth-first search for the node whose direct children contain target, returning the first
     * match or null. A target that sits directly in list has no parent here and yields null.
     * Example: for list [A], where A has children [B] and B has [C], searching for C checks A (no
     * match), recurses into [B] and returns B.
     */
    private ArrearsReasonEntity findParent(List<ArrearsReasonEntity> list, ArrearsReasonEntity target) {
        for (ArrearsReasonEntity item : list) {
            if (item.getChildren().contains(target)) {
                return item;
            } else if (!item.getChildren().isEmpty()) {
                ArrearsReasonEntity parent = findParent(item.getChildren(), target);
                if (parent != null) {
                    return parent;
                }
            }
        }
        return null;
    }


    /**
     * 设置适配器
     */
    public void setAdapter(ArrearsReasonAdapter adapter) {
        // Only stored; it reaches the list when onCreate runs setupRecyclerView or when setReasons
        // attaches it.
        this.adapter = adapter;
    }

    public void setListener(OnReasonSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 设置对话框标题
     */
    public void setDialogTitle(String title) {
        this.title = title;
    }


    private void setupRecyclerView() {
        // Skips wiring when the view is not yet bound or no adapter is set.
        if (null != recyclerView && null != adapter) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
    }

    private void onCloseClicked(View v) {
        ClickTracker.onClick(v);
        dismiss();
    }

    /**
     * 处理确认按钮点击事件
     */
    private void onConfirmClicked(View v) {
        ClickTracker.onClick(v);
        // Without a listener the click does nothing, not even the prompt.
        if (listener == null) {
            return;
        }
        if (selectedReason == null) {
            ToastUtils2.showShortToast("请选择欠费原因");
            return;
        }
        // The dialog is not dismissed here; closing is left to the listener or the close icon.
        listener.onReasonSelected(selectedReason);
    }

    public void setReasons(List<ArrearsReasonEntity> list) {
        // Null or empty input leaves the current list and click handler untouched.
        if (list == null || list.isEmpty()) {
            return;
        }
        if (breadCrumbs != null) {
            // The tab callbacks keep the list in step with the breadcrumb: selecting a tab shows
            // the bar and loads its reasons, and changing back to level 0 hides the bar.
            breadCrumbs.setOnTabListener(new BreadCrumbsView.OnTabChangeListener() {
                @Override
                public void onTabSelected(BreadCrumbsView.BreadCrumbTab tab) {
                    breadCrumbs.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.setList(tab.getReasons());
                    }
                }

                @Override
                public void onTabReselected(BreadCrumbsView.BreadCrumbTab tab) {
                }

                @Override
                public void onTabChanged(BreadCrumbsView.BreadCrumbTab tab) {
                    if (adapter != null) {
                        adapter.setList(tab.getReasons());
                    }
                    if (tab.getLevel() == 0) {
                        breadCrumbs.setVisibility(View.GONE);
                    }
                }
            });
        }
        // Only the children of the first root are shown and any further roots are ignored; this
        // list is also the tree that clicks clear and search for parents.
        List<ArrearsReasonEntity> firstLevelList = list.get(0).getChildren();
        adapter.setList(firstLevelList);
        adapter.setOnItemClickListener((a, v, p) -> onItemClicked(firstLevelList, a, v, p));
        // recyclerView is dereferenced, so this must run after onCreate has bound the views.
        recyclerView.setAdapter(adapter);
    }

    private void onItemClicked(List<ArrearsReasonEntity> originList, BaseQuickAdapter adapter, View v, int position) {
        ArrearsReasonEntity item = (ArrearsReasonEntity) adapter.getItem(position);
        if (item == null) {
            return;
        }
        // On the first click the root level is pushed, so the user can navigate back to it.
        if (breadCrumbs.getLastTab() == null) {
            breadCrumbs.addCrumb("欠费原因", originList);
        }
        // A node with children opens a deeper breadcrumb level holding those children.
        if (!item.getChildren().isEmpty()) {
            breadCrumbs.addCrumb(item.getName(), item.getChildren());
        }

        selectedReason = null;

        // Clearing walks the whole loaded tree, so at most one item stays checked across all
        // levels.
        for (ArrearsReasonEntity reason : originList) {
            clearChecked(reason);
        }

        // 只有叶子节点（type 为 2）可被选中
        if (item.getType() == 2) {
            item.setChecked(true);
            selectedReason = item;
            // The parent's name is written into the selected entity itself. A leaf lying directly
            // in the first level has no parent in originList, so its parent name is left as it
            // was.
            ArrearsReasonEntity parent = findParent(originList, item);
            if (parent != null) {
                selectedReason.setPguName(parent.getName());
            }
        }

        // A full refresh, so both the cleared rows and the newly checked row redraw.
        adapter.notifyDataSetChanged();
    }

    private void clearChecked(ArrearsReasonEntity item) {
        item.setChecked(false);
        // Null or empty children end the recursion.
        if (item.getChildren() != null && !item.getChildren().isEmpty()) {
            for (ArrearsReasonEntity entity : item.getChildren()) {
                clearChecked(entity);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.payment_dialog_bottom_tree_list);

        setCancelable(true);
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is set to the full display width in pixels; with bottom gravity the dialog
            // sits along the bottom edge.
            params.width = context.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
        }

        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        ImageView closeView = findViewById(R.id.iv_close);
        breadCrumbs = findViewById(R.id.tab_layout);
        recyclerView = findViewById(R.id.rv_list);
        confirmButton = findViewById(R.id.sure_btn);

        closeView.setOnClickListener(this::onCloseClicked);

        if (title != null && tvTitle != null) {
            tvTitle.setText(title);
        }

        setupRecyclerView();

        confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    public void show() {
        super.show();
        // super.show() runs onCreate on the first show, so recyclerView is bound before its params
        // are copied here.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(recyclerView.getLayoutParams());
        int itemHeight = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60);
        // Fixes the list height to five item heights.
        layoutParams.height = 5 * itemHeight;
        recyclerView.setLayoutParams(layoutParams);
        adapter.notifyDataSetChanged();
    }

}
