/*
 * Collects a visitor's name, phone, the person being visited and a visit reason, and hands them to
 * the presenter to submit. The values gather in one VisitorRegisterRequestDTO. The owner and
 * purpose pickers write project, person and reason into it as they are chosen. The submit click
 * copies name and phone in just before calling the presenter. Every input change reruns
 * updateSubmitEnabled, and on success a tip modal's cancel callback clears the form and builds a
 * fresh request. initEvent relies on the views and the request that init sets up.
 */
package com.norbelia.register.register;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norbelia.register.R;
import com.norbelia.register.entry.bean.PurposeBean;
import com.norbelia.register.entry.request.VisitorRegisterRequestDTO;
import com.norbelia.rx_base.modal.CommonTipModal;
import com.norbelia.rx_base.mvp.IMVPActivity;
import com.norbelia.rx_base.utils.EditTextUtil;
import com.norbelia.sunacnode.entry.bean.NodeInfoBean;
import com.norbelia.sunacnode.entry.bean.NodeRootIntentBean;
import com.zallato.parkcontrol.manager.UserManager;

import java.util.ArrayList;

import contract.RegisterView;
import app.node.NodeListFragment;
import app.visitor.purpose.PurposeModal;
import app.search.OnItemClickListener2;
import v2.ClickTracker;

@Route(path = "/visitor_zx/visitor-entry")
public class RegisterActivity extends IMVPActivity<RegisterView, RegisterPresenter> implements RegisterView {
    private EditText nameInput;
    private EditText phoneInput;

    private TextView ownerText;
    private TextView purposeText;
    private TextView submitButton;

    /**
     * Created by initParams on init and again after each reset. The pickers change it in place, so
     * the object submitted carries only the picks made since the last reset.
     */
    private VisitorRegisterRequestDTO registerRequest;

    /**
     * One watcher is shared by both inputs and only reacts after an edit is applied, rechecking
     * whether submit may be enabled.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitEnabled();
        }
    };

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void createView() {
        setContentView(R.layout.zx_activity_register);
    }

    @Override
    public void init() {
        super.init();
        nameInput = $(R.id.et_name);
        phoneInput = $(R.id.et_phone);
        ownerText = $(R.id.btn_owner);
        purposeText = $(R.id.btn_purpose);
        submitButton = $(R.id.btn_create);
        initParams();
    }

    @Override
    public void initEvent() {
        // setFilters replaces any filters from the layout. Here it allows no emoji and caps the
        // name at 16 characters.
        nameInput.setFilters(new InputFilter[]{EditTextUtil.getInputFilterProhibitEmoji(), new InputFilter.LengthFilter(16)});
        ownerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Builds the start point for the node list: query regions for the current account
                // with type 1 and the face state hidden, rooted at a non-project node of type 1.
                NodeRootIntentBean rootIntentBean = new NodeRootIntentBean();
                rootIntentBean.setQueryRegion(true);
                rootIntentBean.setAccountId(UserManager.getInstance().getUid());
                rootIntentBean.setType(1);
                rootIntentBean.setShowFaceState(false);
                NodeInfoBean root = new NodeInfoBean();
                root.setIfProject(0);
                root.setName("默认节点");
                root.setType(1);
                rootIntentBean.setRootBean(root);
                NodeListFragment nodeFragment = NodeListFragment.newInstance(rootIntentBean);
                nodeFragment.setItemClickListener(new OnItemClickListener2() {
                    @Override
                    public void onItemClick(Fragment fragment, NodeInfoBean data) {
                        // After a pick, closes the search and pops every back stack entry, so the
                        // node fragment and anything stacked over it are removed.
                        nodeFragment.dismissSearch(false);
                        popAllFragments();
                        // The owner text is only set here, so having text in it means a person was
                        // picked. The node's project and person ids go into the request.
                        ownerText.setText(data.getPersonName());
                        registerRequest.setProjectId(data.getProjectId());
                        registerRequest.setPersonId(data.getPersonId());
                        updateSubmitEnabled();
                    }
                });
                // Adding to the back stack lets the back key pop the list. commitAllowingStateLoss
                // avoids an exception if state was already saved, but then the commit may be lost
                // on restore.
                getSupportFragmentManager().beginTransaction().add(R.id.container, nodeFragment).addToBackStack(null).commitAllowingStateLoss();
            }
        });

        purposeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                showPurposePicker();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Name and phone are read only at submit time, not on each keystroke. The
                // presenter checks the phone format.
                registerRequest.setPhone(phoneInput.getText().toString());
                registerRequest.setVisitorName(nameInput.getText().toString());
                mPresenter.submitRegister(registerRequest);
            }
        });

        nameInput.addTextChangedListener(inputWatcher);
        phoneInput.addTextChangedListener(inputWatcher);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If a fragment tagged "search" is showing, back removes only it, with the
            // bottom-dialog animations, and consumes the key. Otherwise the key gets the default
            // handling.
            Fragment search = getSupportFragmentManager().findFragmentByTag("search");
            if (search == null) {
                return super.onKeyDown(keyCode, event);
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(com.norbelia.rx_base.R.anim.rx_bottom_dialog_enter, com.norbelia.rx_base.R.anim.rx_bottom_dialog_outside,
                    com.norbelia.rx_base.R.anim.rx_bottom_dialog_enter, com.norbelia.rx_base.R.anim.rx_bottom_dialog_outside);
            ft.remove(search);
            ft.commitAllowingStateLoss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void popAllFragments() {
        // The count is taken before the loop. popBackStack only queues a pop, so the loop queues
        // one pop per entry that exists now.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            getSupportFragmentManager().popBackStack();
        }
    }

    private void updateSubmitEnabled() {
        // The blankj isEmpty counts only null or zero length as empty, so whitespace passes. For
        // example, name "Li", a phone number and an owner with no purpose leaves submit disabled.
        boolean isEnabled = !StringUtils.isEmpty(nameInput.getText().toString())
                && !StringUtils.isEmpty(phoneInput.getText().toString())
                && !StringUtils.isEmpty(ownerText.getText().toString())
                && !StringUtils.isEmpty(purposeText.getText().toString());
        submitButton.setEnabled(isEnabled);
    }

    private void showPurposePicker() {
        // The presenter builds a new list on each open. The chosen bean's value becomes the
        // request's reason code.
        ArrayList<PurposeBean> purposes = mPresenter.getPurposes();
        PurposeModal modal = PurposeModal.newInstance(purposes);
        modal.setSelectListener(new PurposeModal.PurposeSelectListener() {
            @Override
            public void onPurposeSelected(PurposeBean purpose) {
                purposeText.setText(purpose.getName());
                // For example, picking the second entry stores reason 2 while the text shows its
                // name.
                registerRequest.setReason(purpose.getValue());
                updateSubmitEnabled();
            }
        });
        modal.show(getSupportFragmentManager());
    }

    @Override
    public void showSuccess() {
        showSuccessTip();
    }

    private void showSuccessTip() {
        CommonTipModal modal = CommonTipModal.newInstance(getString(R.string.register_success_title),
                getString(R.string.register_success_content),
                "",
                getString(R.string.register_submit));
        // Only the cancel callback is wired, and it clears the form for the next visitor.
        modal.setOnCancelClickListener(new CommonTipModal.OnCancelClickListener() {
            @Override
            public void onCancel() {
                reset();
            }
        });
        modal.show(getSupportFragmentManager());
    }

    private void initParams() {
        registerRequest = new VisitorRegisterRequestDTO();
        String uid = UserManager.getInstance().getUid();
        registerRequest.setAccountId(uid);
        // Reason defaults to 1 before any pick. Submit still stays disabled until a purpose is
        // chosen, because the purpose text is empty.
        registerRequest.setReason(1);
    }

    private void reset() {
        // Clearing the edit texts fires the watcher, and the explicit recheck after the two text
        // views are cleared disables submit. The fresh request then drops the previous project,
        // person and reason.
        phoneInput.setText("");
        nameInput.setText("");
        ownerText.setText("");
        purposeText.setText("");
        updateSubmitEnabled();
        initParams();
    }
}
