/*
 * Shows a bottom sheet with a title, a scrolling list of labels and a cancel button, built from
 * the arguments that newInstance packs. A caller creates it through newInstance, may register a
 * row listener, and then calls show. Once the sheet's views are found, init sets up the list, then
 * the cancel button, then the argument data, in that order. The row listener is copied into the
 * adapter during init, so it must be registered before the sheet is shown to take effect.
 */
package com.norbelia.zx_info.inmate.modal;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norbelia.rx_base.modal.base.BaseBottomModal;
import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.norbelia.zx_info.R;
import com.norbelia.zx_info.entry.bean.LabelBean;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

public class BottomSelectModal extends BaseBottomModal {

    private static final String INTENT_TITLE = "intent_title";
    private static final String INTENT_LABEL_LIST = "intent_label_list";
    private RecyclerView mList;
    private LabelListAdapter mAdapter;
    private TextView tvTitle;
    private TextView btnCancel;

    private CommonAdapter.OnItemClickListener<LabelBean> onItemClickListener;

    /**
     * Cancel only closes the sheet; it reports nothing to the row listener.
     */
    private void initEvent() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                dismiss();
            }
        });
    }

    /**
     * Reads the arguments written by newInstance. It runs after initList because it fills
     * mAdapter, which initList creates. It also needs arguments to be set, which only newInstance
     * does here.
     */
    private void initIntent() {
        String title = getArguments().getString(INTENT_TITLE);
        tvTitle.setText(title);
        ArrayList<LabelBean> labels = getArguments().getParcelableArrayList(INTENT_LABEL_LIST);
        mAdapter.setDataList(labels);
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mList.setLayoutManager(manager);
        mAdapter = new LabelListAdapter(mActivity);
        mList.setAdapter(mAdapter);
        // Adds a 1dp gap above every row except the first, so three rows get two gaps and nothing
        // sits above the top row.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    return;
                }
                outRect.top = SizeUtils.dp2px(1);
            }
        };
        mList.addItemDecoration(itemDecoration);
        // Copies whatever listener is stored at this moment; setting one later leaves the adapter
        // with the earlier value, possibly null.
        mAdapter.setItemClickListener(onItemClickListener);
    }

    public static BottomSelectModal newInstance(String title, List<LabelBean> list) {
        Bundle args = new Bundle();
        args.putString(INTENT_TITLE, title);
        // The list must really be an ArrayList of Parcelable beans, since this cast throws for any
        // other List type.
        args.putParcelableArrayList(INTENT_LABEL_LIST, (ArrayList<? extends Parcelable>) list);
        BottomSelectModal modal = new BottomSelectModal();
        modal.setArguments(args);
        return modal;
    }

    @Override
    protected int createView() {
        return R.layout.zx_modal_layout;
    }

    @Override
    protected void init() {
        initList();
        initEvent();
        initIntent();
    }

    @Override
    protected void initView(View view) {
        mList = view.findViewById(R.id.list);
        tvTitle = view.findViewById(R.id.tv_title);
        btnCancel = view.findViewById(R.id.btn_cancel);
    }

    public void setOnItemClickListener(CommonAdapter.OnItemClickListener<LabelBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void show(FragmentManager manager) {
        super.show(manager, "modal");
    }
}
