/*
 * A centred modal that shows a fixed help layout with a close button. Build it through
 * newInstance, which stores a phone number in the arguments bundle. The base modal inflates the
 * layout named by createView. initView then looks up the close button, and init reads the
 * arguments before wiring the click handler.
 */
package app.bridalia;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.norbelia.rx_base.modal.base.BaseCenterModal;
import com.rx.qrcode.R;

import v2.ClickTracker;

public class BridaLiaDialog extends BaseCenterModal {

    private TextView closeButton;

    private String phone;


    @Override
    public int createView() {
        return R.layout.rx_modal_qr_help;
    }

    @Override
    public void init() {
        // This reads the arguments set by newInstance, so a dialog built with the plain
        // constructor has no bundle and getArguments returns null here.
        initIntent();
        // This relies on initView having already assigned closeButton, or setting the listener
        // fails.
        initEvent();
    }

    private void initEvent() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reports the click before closing
                ClickTracker.onClick(v);
                // This variant dismisses even after the host has saved its state, so a late tap
                // still closes the modal.
                BridaLiaDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initView(View view) {
        closeButton = view.findViewById(R.id.btn_close);
    }

    private void initIntent() {
        phone = getArguments().getString("intent_phone");
    }

    public static BridaLiaDialog newInstance(String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_phone", phone);
        BridaLiaDialog dialog = new BridaLiaDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void show(FragmentManager fragmentManager) {
        // It uses the fixed tag "help", so callers never pick a tag themselves.
        show(fragmentManager, "help");
    }

}
