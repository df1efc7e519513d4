/*
 * Shows a bottom sheet with a delete button and a cancel button; the caller creates it with
 * newInstance, supplies the delete action through setOnClickListener, then shows it. Cancel closes
 * the sheet, while the delete button runs only the caller's listener, so closing after a delete is
 * left to that listener.
 */
package com.norbelia.zx_info.inmate.modal;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.norbelia.rx_base.modal.base.BaseBottomModal;
import com.norbelia.zx_info.R;

import v2.ClickTracker;

public class DeleteModal extends BaseBottomModal {

    private TextView btnDelete;
    private TextView btnCancel;

    private View.OnClickListener onClickListener;

    public static DeleteModal newInstance() {
        return new DeleteModal();
    }

    @Override
    protected int createView() {
        return R.layout.zx_modal_delete;
    }

    @Override
    protected void init() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                dismiss();
            }
        });
        // Attaches the listener stored now, so setOnClickListener has to run before the sheet
        // builds its views.
        btnDelete.setOnClickListener(onClickListener);
    }

    @Override
    protected void initView(View view) {
        btnDelete = view.findViewById(R.id.btn_delete);
        btnCancel = view.findViewById(R.id.btn_cancel);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void show(FragmentManager manager){
        super.show(manager,"delete");
    }
}
