/*
 * Builds a bottom-anchored, full-width action sheet that lists the given strings in a RecyclerView
 * with a cancel button underneath. The constructor does all setup, so the list contents are fixed
 * when the dialog is created. After construction, callers attach an item listener and call show().
 * Item taps go to the adapter's listener, and the cancel button dismisses the dialog.
 */
package com.aldevia.device_manage.widgets;

import com.berwin.cocoadialog.CocoaDialog;

import com.berwin.cocoadialog.CocoaDialogStyle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.R;

import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.base.BaseDataBoundViewHolder;
import com.aldevia.device_manage.databinding.ItemBottomMenuBinding;

import java.util.Arrays;
import java.util.Objects;

import v2.ClickTracker;

public class BottomMenuDialog {
    private CocoaDialog mDialog;
    private BottomMenuAdapter mAdapter;
    private TextView tvCancel;

    /**
     * Each string becomes one row, in the order given; passing no strings yields an empty list
     * that still shows the cancel button.
     */
    public BottomMenuDialog(Context context, String... menu) {
        init(context, menu);
    }

    private void init(Context context, @NonNull String... menu) {
        // Inflated with no parent because the dialog, not a view group, becomes the owner of this
        // content view.
        @SuppressLint("InflateParams")
        View dialogContent = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_menu, null, false);
        RecyclerView rvMenu = dialogContent.findViewById(R.id.rv_menu);
        tvCancel = dialogContent.findViewById(R.id.tv_cancel);

        rvMenu.setLayoutManager(new LinearLayoutManager(context));
        // Rows are separated by dividers drawn in the window background color.
        rvMenu.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(context.getResources().getColor(R.color.win_bg))
                .build());

        mAdapter = new BottomMenuAdapter();
        // Arrays.asList wraps the varargs array as a fixed-size list, so row order matches
        // argument order.
        mAdapter.replace(Arrays.asList(menu));
        rvMenu.setAdapter(mAdapter);

        // The content fills the width, wraps its height and sits at the bottom, so the sheet grows
        // with the number of rows.
        mDialog = new CocoaDialog.Builder(context, CocoaDialogStyle.custom)
                .setCustomContentView(dialogContent)
                .setCustomWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setCustomHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setCanceledOnTouchOutside(true)
                .build();

        // The cancel button only closes the dialog; it does not notify the item click listener.
        tvCancel.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            mDialog.dismiss();
        });
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Delegates to the adapter, so this may be called before or after show(); row clicks report
     * through the base adapter's listener contract.
     */
    public void setOnItemClickListener(BaseDataBoundListAdapter.OnItemClickListener onItemClickListener) {
        mAdapter.setOnItemClickListener(onItemClickListener);
    }

    public void show() {
        mDialog.show();
    }

    /**
     * Changes only the cancel button's label; its dismiss behaviour stays the same.
     */
    public void setButtonText(String text) {
        tvCancel.setText(text);
    }

    /**
     * Adapter for plain string rows. Identity and content are both plain string equality, so two
     * rows with the same label count as the same item.
     */
    private static class BottomMenuAdapter extends BaseDataBoundListAdapter<String, ItemBottomMenuBinding> {

        @Override
        protected boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        protected boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        protected void bind(BaseDataBoundViewHolder<ItemBottomMenuBinding> holder, int position, @Nullable String item) {
            // Pushes the label into the row's data binding, which decides how it is displayed; a
            // null item is passed through as is.
            holder.binding.setTitle(item);
        }
    }
}
