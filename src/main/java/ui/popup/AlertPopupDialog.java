/*
 * Builds a PopupWindow from the alert layout and wires the close icon to dismiss it. The OK button
 * and the note field are exposed through getters so callers can attach their own handling.
 */
package ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnodor.staff.R;

import v2.ClickTracker;

public class AlertPopupDialog extends BasePopup {

    PopupWindow popupWindow;
    private TextView tradeTypeView;
    private RelativeLayout rootLayout;
    private ImageView closeButton;
    private EditText orderNoteEdit;
    private Button okButton;


    public Button getOkButton() {
        return okButton;
    }

    public EditText getOrderNoteEdit() {
        return orderNoteEdit;
    }

    public AlertPopupDialog(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // 引入窗口配置文件
        View view = inflater.inflate(R.layout.alert_popwindows, null);

        // createPopupWindow is inherited from BasePopup, and popupWindow is set here, before the
        // close listener that dismisses it is installed.
        popupWindow = createPopupWindow(context, view);
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard as the popup is built; with HIDE_NOT_ALWAYS, a keyboard that
        // was forced visible is not hidden by this call.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        tradeTypeView = view.findViewById(R.id.tv_tradetype);

        rootLayout = view.findViewById(R.id.rl_1);

        tradeTypeView = view.findViewById(R.id.tv_tradetype);
        closeButton = view.findViewById(R.id.iv_close);
        rootLayout = view.findViewById(R.id.rl_1);
        orderNoteEdit = view.findViewById(R.id.edt_order_note_text);
        okButton = view.findViewById(R.id.bt_ok);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is passed to ClickTracker before the popup is dismissed.
                ClickTracker.onClick(v);
                popupWindow.dismiss();
            }
        });
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
}
