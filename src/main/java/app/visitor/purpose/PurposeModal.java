/*
 * Shows a bottom sheet that lists the PurposeBean items handed to newInstance and reports the one
 * the user taps. newInstance stores the list in the fragment arguments. init then builds the
 * RecyclerView and PurposeAdapter, loads the list from those arguments and wires the click
 * handlers, and it relies on initView having already found the two views. Tapping an item or the
 * cancel button dismisses the sheet with state loss allowed, and only an item tap calls the
 * optional PurposeSelectListener.
 */
package app.visitor.purpose;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.register.R;
import com.norbelia.register.entry.bean.PurposeBean;
import com.norbelia.rx_base.modal.base.BaseBottomModal;
import com.norbelia.rx_base.recyclerview.CommonAdapter;

import java.util.ArrayList;

import v2.ClickTracker;

public class PurposeModal extends BaseBottomModal {
    private RecyclerView listView;
    private TextView cancelButton;
    private PurposeAdapter adapter;
    private PurposeSelectListener listener;

    private void initEvent() {
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener<PurposeBean>() {
            @Override
            public void onItemClick(int position, PurposeBean bean) {
                // The sheet is dismissed before the listener is told, so the callback runs while
                // the sheet is already closing; with no listener set, the choice is dropped.
                dismissAllowingStateLoss();
                if (listener != null) listener.onPurposeSelected(bean);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                dismissAllowingStateLoss();
            }
        });
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        // The key must match the one written in newInstance; a modal created without newInstance
        // has null arguments and fails here.
        ArrayList<PurposeBean> data = bundle.getParcelableArrayList("intent_visitor_purpose_bean");
        adapter.setDataList(data);
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        listView.setLayoutManager(manager);
        listView.setHasFixedSize(true);
        adapter = new PurposeAdapter(mActivity);
        listView.setAdapter(adapter);
    }

    public static PurposeModal newInstance(ArrayList<PurposeBean> list) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("intent_visitor_purpose_bean", list);
        PurposeModal modal = new PurposeModal();
        modal.setArguments(bundle);
        return modal;
    }

    @Override
    protected int createView() {
        return R.layout.zx_modal_visitor_purpose;
    }

    /**
     * Order matters: initList creates the adapter that both initIntent and initEvent use, so it
     * must run first.
     */
    @Override
    protected void init() {
        initList();
        initIntent();
        initEvent();
    }

    @Override
    protected void initView(View view) {
        cancelButton = view.findViewById(R.id.btn_cancel);
        listView = view.findViewById(R.id.list_view);
    }

    public void show(FragmentManager manager) {
        show(manager, "visitor_num");
    }

    public void setSelectListener(PurposeSelectListener listener) {
        this.listener = listener;
    }

    public interface PurposeSelectListener {
        void onPurposeSelected(PurposeBean bean);
    }
}
