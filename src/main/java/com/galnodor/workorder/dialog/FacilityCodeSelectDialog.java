/*
 * Offers three choices in a bottom dialog: scan a code, type it by hand, or cancel. Scanning
 * starts ScanCodeActivity with the path, code and version given to the constructor. Manual entry
 * opens a QrCodeInputDialog with the code, version and input string. In each case this dialog then
 * dismisses itself.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.galnodor.workorder.R;
import com.galnodor.staff.home.activity.ScanCodeActivity;

import app.util.AppUtils;

import v2.ClickTracker;

public class FacilityCodeSelectDialog extends Dialog implements View.OnClickListener {
    private FragmentActivity mContext;
    private String path;
    private Button scanCode;
    private Button inputCode;
    private Button cancel;

    private String code;
    private String inputCodeFacility;
    private int version;
    /**
     * The string parameter inputCode is kept in inputCodeFacility, while the inputCode field is
     * the button bound later. All values are stored before initView runs.
     */
    public FacilityCodeSelectDialog(FragmentActivity context, String code, int version, String path, String inputCode) {
        super(context, R.style.BottomDialog);
        this.mContext = context;
        this.code = code;
        this.version = version;
        this.path = path;
        this.inputCodeFacility = inputCode;
        initView();
    }
    private void showQrCodeInputDialog(){
        QrCodeInputDialog dialog = new QrCodeInputDialog(mContext, code, version,inputCodeFacility);
        dialog.show();
    }

    private void bindViews(Window window) {
        scanCode = window.findViewById(R.id.btnScanQrCode);
        scanCode.setOnClickListener(this);
        inputCode = window.findViewById(R.id.btnInputCode);
        inputCode.setOnClickListener(this);
        cancel = window.findViewById(R.id.btnCancel);
        cancel.setOnClickListener(this);
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_facilitycode, null);
        Window window = this.getWindow();
        int padding = AppUtils.dpToPx(mContext, 16);
        // With full width and 16 dp side padding on the decor view, the sheet sits at the bottom
        // inset 16 dp from each screen edge.
        window.getDecorView().setPadding(padding, 0, padding, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM | Gravity.CENTER;
        window.setAttributes(wl);
        this.setContentView(view);
        bindViews(window);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.btnCancel) {
            this.dismiss();
            return;
        } else if (v.getId() == R.id.btnScanQrCode) {
            //扫码
            try {
                Intent intent = new Intent(mContext, ScanCodeActivity.class);
                intent.putExtra("path", path);
                intent.putExtra("code",code);
                intent.putExtra("version",version);
                // If starting the activity throws, the exception is dropped and control still
                // reaches the dismiss at the end.
                mContext.startActivity(intent);
            } catch (Exception e) {

            }
        } else if (v.getId() == R.id.btnInputCode) {
            //手动输入设备码
            showQrCodeInputDialog();
        }
        // Reached after the scan and manual-entry branches and for clicks on any other view. The
        // input dialog opened above is a separate dialog and stays on screen.
        this.dismiss();
    }
}
