/*
 * Bottom modal with survey, inspect and cancel buttons. Survey and inspect call the listener given
 * to setListener and leave the modal open, and cancel only dismisses it.
 */
package app.visit.dialog;

import android.view.View;
import android.widget.TextView;

import com.norbelia.rx_base.modal.base.BaseBottomModal;
import com.calnonia.staff.visit.R;

import v2.ClickTracker;

/**
 * 类描述：访客申請操作弹框
 */

public class VisitApplyDialog extends BaseBottomModal implements View.OnClickListener {
    private ApplyListener listener;

    @Override
    protected int createView() {
        return R.layout.calnonia_staff_visit_dialog_apply;
    }

    @Override
    protected void init() {}

    @Override
    protected void initView(View view) {
        TextView surveyView = view.findViewById(R.id.tv_survey);
        TextView inspectView = view.findViewById(R.id.tv_inspect);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        surveyView.setOnClickListener(this);
        inspectView.setOnClickListener(this);
        // All three buttons share this class's onClick, which chooses the action by view id.
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_survey) {
            // Without a listener, tapping survey or inspect does nothing; the modal is not
            // dismissed here.
            if (listener != null) listener.onSurvey();

        } else if (id == R.id.tv_inspect) {
            if (listener != null) listener.onInspect();

        } else if (id == R.id.tv_cancel) {
            // Cancel dismisses without calling the listener.
            dismiss();
        }
    }

    public void setListener(ApplyListener listener) {
        this.listener = listener;
    }

    /**
     * Receives survey and inspect taps; closing the modal after an action is left to the
     * implementer.
     */
    public interface ApplyListener {
        void onSurvey();

        void onInspect();
    }
}
