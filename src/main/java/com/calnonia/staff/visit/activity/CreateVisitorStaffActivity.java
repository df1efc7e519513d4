/*
 * Collects the four inputs of a staff visit request (project, staff member to visit, date range
 * and purpose) and submits them through CreateVisitorStaffPresenter. Project and staff are picked
 * in NodeListFragment instances added over the container view. The staff list is rooted at the
 * chosen project node, so a project must be chosen first. Dates come from a range picker or an
 * activity result, and purpose from a two-option dialog. Each picker writes both a label and a
 * backing field: the labels decide whether submit is enabled, while the backing fields are what
 * the submit handler validates and sends.
 */
package com.calnonia.staff.visit.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.node.NodeListFragment;
import app.search.OnItemClickListener2;
import app.visit.dialog.VisitApplyDialog;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norbelia.rx_base.R;
import com.norbelia.rx_base.mvp.IMVPActivity;
import com.norbelia.rx_base.widget.TitleBarLayout;
import com.norbelia.sunacnode.entry.bean.NodeInfoBean;
import com.norbelia.sunacnode.entry.bean.NodeRootIntentBean;
import com.calnonia.staff.visit.bean.SubmitApplyReq;
import com.zallato.parkcontrol.manager.UserManager;
import picker2.PickerBuilder;
import picker2.TimePickerDialog;
import v2.ClickTracker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 创建员工预约
 */
public class CreateVisitorStaffActivity extends IMVPActivity<VisitRecordView, CreateVisitorStaffPresenter> implements VisitRecordView {
    private TitleBarLayout titleBar;
    private TextView staffView;
    private TextView projectView;
    private TextView dateView;
    private TextView purposeView;
    private TextView submitView;
    private NodeInfoBean defaultNode;
    /**
     * Project node last chosen; it is retyped to 2 and reused as the root of the staff list.
     */
    private NodeInfoBean selectedNode;
    /**
     * Project id read from the launching intent under "project_id".
     */
    public String intentProjectId;
    private VisitApplyDialog purposeDialog;
    private TimePickerDialog timePicker;
    private String selectedProjectId;
    /**
     * Person id of the chosen staff member, sent as the auditor; cleared when a different
     * non-empty project is picked.
     */
    private String auditorId;
    /**
     * Start and end of the visit, as yyyy/MM/dd from the picker or yyyy-MM-dd from an activity
     * result; submit turns dashes into slashes.
     */
    private String startTime;
    private String endTime;
    /**
     * -1 means no purpose chosen yet; the dialog sets 1 for survey and 2 for inspect.
     */
    private int visitPurpose = -1;

    /**
     * Enables submit only when all four labels are non-empty, and switches colour and background
     * to match. It checks the displayed text, not the backing fields, so the submit handler
     * validates those again.
     */
    private void updateSubmitState() {
        if (TextUtils.isEmpty(staffView.getText()) || TextUtils.isEmpty(projectView.getText()) ||
                TextUtils.isEmpty(dateView.getText()) || TextUtils.isEmpty(purposeView.getText())) {
            submitView.setTextColor(getResources().getColor(R.color.rx_content_color));
            submitView.setBackgroundResource(com.calnonia.staff.visit.R.drawable.calnonia_staff_visit_create_btn_unenable_shape);
            submitView.setEnabled(false);
        } else {
            submitView.setTextColor(getResources().getColor(R.color.rx_color_white));
            submitView.setBackgroundResource(com.calnonia.staff.visit.R.drawable.calnonia_staff_visit_create_btn_shape);
            submitView.setEnabled(true);
        }
    }

    /**
     * The count is taken before popping because popBackStack only enqueues each pop. Each selector
     * adds one entry, so this closes every open selector.
     */
    private void popAllFragments() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Formats as yyyy/MM/dd, the slash form that submit also produces from dashed input.
     */
    private String formatDate(Date date) {
        return new SimpleDateFormat("yyyy/MM/dd").format(date);
    }

    /**
     * Placeholder root with an empty project id, passed as the root of the project list.
     */
    private void initDefaultNode() {
        defaultNode = new NodeInfoBean();
        defaultNode.setName("默认节点");
        defaultNode.setType(0);
        defaultNode.setIfProject(0);
        defaultNode.setProjectId("");
    }

    /**
     * Builds the list arguments for the current user with single choice and face state off;
     * callers pass type 0 for the project list and type 2 for the staff list.
     */
    private NodeRootIntentBean buildIntentBean(int type, String projectId, NodeInfoBean node) {
        NodeRootIntentBean intentBean = new NodeRootIntentBean();
        intentBean.setType(type);
        intentBean.setQueryRegion(false);
        intentBean.setAccountId(UserManager.getInstance().getUid());
        intentBean.setProjectId(projectId);
        intentBean.setRootBean(node);
        intentBean.setShowFaceState(false);
        intentBean.setType(type);
        intentBean.setShowFaceState(false);
        intentBean.setMultipleChoice(false);
        return intentBean;
    }

    /**
     * Creates the dialog once and reuses it. Each option sets the label and the numeric purpose,
     * closes the dialog and refreshes submit state.
     */
    private void showPurposeDialog() {
        if (purposeDialog == null) {
            purposeDialog = new VisitApplyDialog();
            purposeDialog.setListener(new VisitApplyDialog.ApplyListener() {
                @Override
                public void onSurvey() {
                    purposeView.setText(com.calnonia.staff.visit.R.string.calnonia_staff_visit_purpose_survy);
                    visitPurpose = 1;
                    purposeDialog.dismiss();
                    updateSubmitState();
                }

                @Override
                public void onInspect() {
                    purposeView.setText(com.calnonia.staff.visit.R.string.calnonia_staff_visit_purpose_inspect);
                    visitPurpose = 2;
                    purposeDialog.dismiss();
                    updateSubmitState();
                }
            });
        }
        purposeDialog.show(getSupportFragmentManager(), "apply");
    }

    /**
     * Builds the picker once and reuses it. The range starts today and ends in year 3000; Calendar
     * months are zero-based, so 11 is December. The library's select callback is empty: a
     * selection is read only when the custom confirm button is tapped.
     */
    private void showTimePicker() {
        if (timePicker == null) {
            Calendar currentDate = Calendar.getInstance();
            currentDate.setTime(new Date());
            Calendar startDate = Calendar.getInstance();
            startDate.set(3000, 11, 31);
            timePicker = new PickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                }
            }).setTextColorCenter(getResources().getColor(R.color.rx_brand_color))
            .setLayoutRes(com.calnonia.staff.visit.R.layout.calnonia_staff_visit_layout_time_select, new CustomListener() {

                @Override
                public void customLayout(View v) {
                    TextView tv_cancel = v.findViewById(com.calnonia.staff.visit.R.id.tv_cancel);
                    TextView tv_submit = v.findViewById(com.calnonia.staff.visit.R.id.tv_submit);
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.onClick(v);
                            if (timePicker != null) {
                                timePicker.dismiss();
                            }
                        }
                    });
                    tv_submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.onClick(v);
                            if (timePicker != null) {
                                // Returns with the picker still open when nothing is selected;
                                // otherwise the first entry is the start and the second is the
                                // end.
                                List<Date> dateList = timePicker.getSelectedDates();
                                if (dateList == null || dateList.size() <= 0) {
                                    return;
                                }
                                Date mStartDate = dateList.get(0);
                                Date mEndDate = dateList.get(1);
                                // Rejects a range whose end comes before its start, showing a tip
                                // and keeping the picker open.
                                if (mEndDate.getTime() < mStartDate.getTime()) {
                                    ToastUtils.showShort(com.calnonia.staff.visit.R.string.calnonia_staff_visit_end_less_start);
                                    return;
                                }
                                // Stores both ends as yyyy/MM/dd and shows them as "start - end".
                                startTime = formatDate(mStartDate);
                                endTime = formatDate(mEndDate);
                                dateView.setText(startTime + " - " + endTime);
                                timePicker.dismiss();
                                updateSubmitState();
                            }
                        }
                    });
                }
            }).setDate(currentDate)
                    .setDateRange(currentDate, startDate)
                    .build();
        }
        timePicker.show();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The presenter calls this after a successful submit: it confirms, returns RESULT_OK to the
     * caller and closes.
     */
    @Override
    public void showEmptyState() {
        ToastUtils.showShort(com.calnonia.staff.visit.R.string.calnonia_staff_visit_apply_success);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Adds the project list over the container on the back stack. A pick stores the project id and
     * node. If the new id is non-empty and differs from the previous one, the chosen staff member
     * is cleared, because staff are listed per project.
     */
    public void showProjectSelector() {
        NodeListFragment nodeFragment = NodeListFragment.newInstance(buildIntentBean(0, "", defaultNode));
        nodeFragment.setItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(Fragment fragment, NodeInfoBean node) {
                if (!TextUtils.isEmpty(node.getProjectId()) && !node.getProjectId().equals(selectedProjectId)) {
                    auditorId = "";
                    staffView.setText("");
                }
                selectedProjectId = node.getProjectId();
                selectedNode = node;
                selectedNode.setTurn(false);
                selectedNode.setType(2);
                if (!StringUtils.isEmpty(node.getName())) projectView.setText(node.getName());
                // When the node has a person name, it overwrites the node name just set.
                if (!StringUtils.isEmpty(node.getPersonName())) projectView.setText(node.getPersonName());

                nodeFragment.dismissSearch(false);
                // Closes the list by popping the back stack, then refreshes submit state so the
                // new label is counted.
                popAllFragments();
                updateSubmitState();
            }
        });
        getSupportFragmentManager().beginTransaction().add(com.calnonia.staff.visit.R.id.container, nodeFragment).addToBackStack("project").show(nodeFragment).commitAllowingStateLoss();
    }
    @Override
    public void createView() {
        // Binds the views that the listeners in initEvent use, then applies the initial submit
        // state from the layout's texts.
        setContentView(com.calnonia.staff.visit.R.layout.calnonia_staff_visit_create);
        titleBar = (TitleBarLayout) $(com.calnonia.staff.visit.R.id.title_bar);
        titleBar.setLeftTextVisible(true);
        staffView = (TextView) $(com.calnonia.staff.visit.R.id.btn_staff);
        projectView = (TextView) $(com.calnonia.staff.visit.R.id.btn_project);
        dateView = (TextView) $(com.calnonia.staff.visit.R.id.btn_date);
        purposeView = (TextView) $(com.calnonia.staff.visit.R.id.btn_purpose);
        submitView = (TextView) $(com.calnonia.staff.visit.R.id.btn_create);
        updateSubmitState();
    }

    public void showStaffSelector() {
        // The staff list needs the chosen project's id and node as its root, so it refuses to open
        // until a project is selected.
        if (StringUtils.isEmpty(selectedProjectId)){
            ToastUtils.showShort("请先选择要访问的项目");
            return;
        }
        NodeListFragment nodeFragment = NodeListFragment.newInstance(buildIntentBean(2, selectedProjectId, selectedNode));
        nodeFragment.setItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(Fragment fragment, NodeInfoBean node) {
                // The person id becomes the auditor. As with projects, the person name wins over
                // the node name for the label.
                auditorId = node.getPersonId();
                if (!StringUtils.isEmpty(node.getName())) staffView.setText(node.getName());
                if (!StringUtils.isEmpty(node.getPersonName())) staffView.setText(node.getPersonName());

                nodeFragment.dismissSearch(false);
                popAllFragments();
                updateSubmitState();
            }
        });
        getSupportFragmentManager().beginTransaction().add(com.calnonia.staff.visit.R.id.container, nodeFragment).addToBackStack("project").show(nodeFragment).commitAllowingStateLoss();
    }

    @Override
    public void init() {
        super.init();
        // initDefaultNode must have run before the project selector builds its arguments from
        // defaultNode.
        intentProjectId = getIntent().getStringExtra("project_id");
        initDefaultNode();
    }

    @Override
    public void initEvent() {
        titleBar.setOnLeftIconClickListener(new TitleBarLayout.OnLeftIconClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        staffView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                showStaffSelector();
            }
        });
        projectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                showProjectSelector();
            }
        });
        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                showTimePicker();
            }
        });
        purposeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                showPurposeDialog();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Checks the backing fields in this order: auditor, project, time, purpose. The
                // first missing one shows its tip and stops the submit.
                if (TextUtils.isEmpty(auditorId)) {
                    ToastUtils.showShort(com.calnonia.staff.visit.R.string.calnonia_staff_visit_select_person_tip);
                    return;
                }
                if (TextUtils.isEmpty(selectedProjectId)) {
                    ToastUtils.showShort(com.calnonia.staff.visit.R.string.calnonia_staff_visit_select_project_tip);
                    return;
                }
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    ToastUtils.showShort(com.calnonia.staff.visit.R.string.calnonia_staff_visit_select_time_tip);
                    return;
                }
                if (visitPurpose == -1) {
                    ToastUtils.showShort(com.calnonia.staff.visit.R.string.calnonia_staff_visit_select_purpose_tip);
                    return;
                }
                SubmitApplyReq submitApplyReq = new SubmitApplyReq();
                submitApplyReq.setAccountId(UserManager.getInstance().getUid());
                submitApplyReq.setAuditorId(auditorId);
                submitApplyReq.setProjectId(selectedProjectId);
                submitApplyReq.setVisitPurpose(visitPurpose);
                // Dashes become slashes, so a yyyy-MM-dd value from an activity result is sent as
                // yyyy/MM/dd, like the picker's output.
                submitApplyReq.setVisitStartTime(startTime.replaceAll("-", "/"));
                submitApplyReq.setVisitEndTime(endTime.replaceAll("-", "/"));
                mPresenter.submitApply(submitApplyReq);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request code 100 with RESULT_OK and data. It reads the keys
        // SelectTimeActivity sets, in their yyyy-MM-dd form, and shows them joined by a dash.
        if (resultCode == RESULT_OK && requestCode == 100 &&  data != null) {
            startTime = data.getStringExtra("INTENT_STATT_TIME");
            endTime = data.getStringExtra("INTENT_END_TIME");
            String time = startTime + "-" + endTime;
            dateView.setText(time);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only if it was opened at least once.
        if (purposeDialog != null) {
            purposeDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back removes a fragment tagged "search" with the bottom-dialog animations and consumes
        // the key; otherwise default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("search");
            if (fragment != null) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.rx_bottom_dialog_enter,
                        R.anim.rx_bottom_dialog_outside,
                        R.anim.rx_bottom_dialog_enter,
                        R.anim.rx_bottom_dialog_outside);
                fragmentTransaction.remove(fragment);
                fragmentTransaction.commitAllowingStateLoss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
