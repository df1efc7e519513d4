/*
 * Centered modal that inflates a help layout and dismisses itself when its close button is tapped.
 */
package ui.help;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.norbelia.rx_base.modal.base.BaseCenterModal;
import com.rx.bluetooth.R;

import v2.ClickTracker;

public class HelpModal extends BaseCenterModal {
    private TextView closeButton;
    public static HelpModal newInstance() {
        HelpModal fragment = new HelpModal();
        return fragment;
    }

    @Override
    public int createView() {
        return R.layout.rx_modal_use_help;
    }

    /**
     * closeButton is assigned in initView, so this method must run after initView, otherwise it
     * throws NullPointerException.
     */
    @Override
    public void init() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Allowing state loss lets the modal close even if the host has already saved its
                // state.
                HelpModal.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initView(View view) {
        closeButton = view.findViewById(R.id.btn_close);
    }

    public void show(FragmentManager fragmentManager) {
        // Shows the modal under the fixed fragment tag "help".
        show(fragmentManager, "help");
    }
}
