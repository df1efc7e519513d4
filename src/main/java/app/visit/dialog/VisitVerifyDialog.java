/*
 * Bottom modal with pass, reject and cancel buttons. Pass and reject call the listener given to
 * setListener and leave the modal open, and cancel only dismisses it.
 */
package app.visit.dialog;

import android.view.View;
import android.widget.TextView;

import com.norbelia.rx_base.modal.base.BaseBottomModal;
import com.calnonia.staff.visit.R;

import v2.ClickTracker;

/**
 * 类描述：访客审核操作弹框
 */

public class VisitVerifyDialog extends BaseBottomModal implements View.OnClickListener {
    private VerifyListener listener;

    @Override
    protected int createView() {
        return R.layout.calnonia_staff_visit_dialog_verify;
    }

    @Override
    protected void init() {}

    @Override
    protected void initView(View view) {
        TextView passView = view.findViewById(R.id.tv_pass);
        TextView rejectView = view.findViewById(R.id.tv_reject);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        passView.setOnClickListener(this);
        rejectView.setOnClickListener(this);
        // All three buttons share this class's onClick, which chooses the action by view id.
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);

        int id = v.getId();
        if (id == R.id.tv_pass) {
            // Without a listener, tapping pass or reject does nothing; the modal stays open either
            // way.
            if (listener != null) listener.onPass();

        } else if (id == R.id.tv_reject) {
            if (listener != null) listener.onReject();

        } else if (id == R.id.tv_cancel) {
            // Cancel dismisses without calling the listener.
            dismiss();
        }
    }

    public void setListener(VerifyListener listener) {
        this.listener = listener;
    }

    /**
     * Receives pass and reject taps; closing the modal after an action is left to the implementer.
     */
    public interface VerifyListener {
        void onPass();

        void onReject();
    }
}
