/*
 * A bottom-sheet dialog that loads the members for a work order's project and question
 * classification through OrgMemberPresenter and shows them in a RecyclerView. It posts the chosen
 * result to the LiveEventBus channel named by eventKey. The constructor builds the window, binds
 * the views and starts the load. From then on the presenter's callbacks drive the screen:
 * showMembers and onRequestError build the list, and onRequestDataEmpty closes the dialog. In
 * transfer mode the single checked row is posted as a WorkOrderMemberEntity; otherwise the
 * adapter's selected members are wrapped in a WorkOrderFormData. The member-click callback dials
 * the member instead of selecting them.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderBaseInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;
import com.zallato.parkcontrol.manager.UserManager;

import app.util.AppUtils;
import app.util.DialUtil;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import app.imagepicker.WorkOrderCache;
import app.imagepicker.WorkOrderFormData;
import workorder.list.MemberListAdapter;
import workorder.contract.OrgMemberView;
import workorder.presenter.OrgMemberPresenter;
import app.workorder.remote.OrgMemberSkillRepo;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.galnodor.staff.client.widget.TipsDialog;

/**
 * 工单联系人选择dialog
 *
 */
public class ChooseContactDialog extends Dialog implements View.OnClickListener,
        MemberListAdapter.OnMemberClickListener, OrgMemberView {
    private TextView titleView;
    private TextView cancelView;
    private TextView confirmView;
    private RecyclerView contactList;
    private MemberListAdapter contactAdapter;
    private Context context;
    /**
     * Backs the adapter. It is refilled by showMembers, and confirmSingleSelection indexes it with
     * the adapter's checked position.
     */
    private List<WorkOrderMemberEntity> members;
    /**
     * True means confirm posts one checked member; false means it posts every selected member. The
     * flag is also handed to the adapter.
     */
    private boolean transferMode;
    /**
     * The LiveEventBus channel that receives the result. The value "get_joint_member" also
     * switches both empty-state messages.
     */
    private String eventKey;
    private WorkOrderBaseInfoEntity workOrder;
    private OrgMemberPresenter presenter;
    private RelativeLayout dataLayout;
    private LinearLayout noDataLayout;
    private Button noDataEnterButton;

    public ChooseContactDialog(
        Context context,
        WorkOrderBaseInfoEntity workOrder,
        boolean transferMode,
        String eventKey
    ) {
        // setupWindow runs inside the constructor, so the views exist and the member request is
        // already under way before show() is called.
        super(context, R.style.BottomDialog);
        this.context = context;
        this.workOrder = workOrder;
        this.transferMode = transferMode;
        this.eventKey = eventKey;
        // The presenter reports back through this dialog's OrgMemberView callbacks.
        this.presenter = new OrgMemberPresenter(new OrgMemberSkillRepo(), this);
        this.members = new ArrayList<>();
        setupWindow();
    }

    /**
     * A request is made only while members is empty. A dialog that already holds members just
     * rebuilds the list from them.
     */
    private void fetchMembers() {
        if (members.isEmpty()) {
            Map<String,String> map = new HashMap<>();
            //当前人员信息
            map.put("currentUserMemberId", UserManager.getInstance().getUid());
            map.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
            map.put("currentUserName", UserInfoUtils.getUserName());
            if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone().equals("")) {
                map.put("currentUserPhone", UserInfoUtils.getPhone());
            } else {
                map.put("currentUserPhone", UserInfoUtils.getUserPhone());
                if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                    map.put("currentUserPhone", UserInfoUtils.getPhone());
                }
            }
            map.put("orgId",workOrder.getProjectCode());
            map.put("questionClassifyNumber",workOrder.getQuestionClassificationCode());
            // The result arrives later, in showMembers, onRequestDataEmpty or onRequestError.
            presenter.loadOrgMembers(workOrder.getProjectCode(), workOrder.getQuestionClassificationCode());
        } else {
            setupList();
        }
    }

    /**
     * Multi-select path. If the adapter was never built, or nothing is selected, it only shows a
     * toast and the dialog stays open for another try.
     */
    private void submitSelectedMembers() {
        WorkOrderFormData formData = new WorkOrderFormData();
        List<WorkOrderMemberEntity> checkedMembers = contactAdapter == null ? null : contactAdapter.getSelectedMembers();
        if (checkedMembers != null && !checkedMembers.isEmpty()) {
            formData.setMembers(checkedMembers);
            LiveEventBus.get(eventKey).post(formData);
            dismiss();
        } else {
            ToastUtils2.showShortToast("联系人为不能空");
        }
    }

    /**
     * Single-select path, where -1 stands for "no adapter" or "nothing checked". The position
     * indexes members directly, which relies on setupList having built the adapter from this same
     * list.
     */
    private void confirmSingleSelection() {
        int position = contactAdapter == null ? -1 : contactAdapter.getCheckedPosition();
        if (position >= 0) {
            if(!members.isEmpty()){
                WorkOrderMemberEntity member = members.get(position);
                LiveEventBus.get(eventKey).post(member);
                dismiss();
            }else{
                ToastUtils2.showShortToast("联系人为不能空");
            }

        } else {
            ToastUtils2.showShortToast("联系人为不能空");
        }
    }

    private void bindViews(Window dialogWindow) {
        // For the joint-member channel, the layout's empty-state text is replaced.
        if(eventKey.equals("get_joint_member")){
            TextView showmessage = dialogWindow.findViewById(R.id.showmessage);
            showmessage.setText("未找到任何协同人");
        }
        // 设置标题文字
        titleView = dialogWindow.findViewById(R.id.txtDialogTitle);
        // 取消
        cancelView = dialogWindow.findViewById(R.id.txtCancel);
        cancelView.setOnClickListener(this);
        // 确认
        confirmView = dialogWindow.findViewById(R.id.txtConfirm);
        confirmView.setOnClickListener(this);

        // 列表实现
        contactList = dialogWindow.findViewById(R.id.rvContact);
        // 布局
        dataLayout = dialogWindow.findViewById(R.id.dataLayout);
        // 无数据
        noDataLayout = dialogWindow.findViewById(R.id.noDataLayout);
        // The empty-state button only closes the dialog. Nothing is posted.
        noDataEnterButton = dialogWindow.findViewById(R.id.noDataEnter);
        noDataEnterButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                dismiss();
            }
        });
    }

    /**
     * The window is sized to the full screen width and 480dp high, anchored to the bottom, with no
     * decor padding. setContentView must come before bindViews because the views are looked up
     * through the window. fetchMembers runs last so the list views exist when the results arrive.
     */
    private void setupWindow() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_contact, null);
        this.setCancelable(true);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        lp.height = AppUtils.dpToPx(context, 480.0F);
        dialogWindow.setAttributes(lp);
        this.setContentView(rootView);
        bindViews(dialogWindow);
        fetchMembers();
    }

    /**
     * Runs after every load and after an error. It switches between the list and the empty layout
     * by member count; INVISIBLE keeps the list's space in the layout while the empty view shows.
     */
    private void setupList() {
        contactAdapter = new MemberListAdapter(context, members, transferMode, true);
        contactAdapter.setOnMemberClickListener(this);
        contactList.setLayoutManager(new LinearLayoutManager(context));
        // 设置分隔线
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_inset_recyclerview_divider));
        contactList.addItemDecoration(divider);
        contactList.setAdapter(contactAdapter);

        if (members != null && members.size() > 0) {
            dataLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            dataLayout.setVisibility(View.INVISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * titleView is bound in the constructor, so the title can be set before show().
     */
    public void setTitleText(String text) {
        titleView.setText(text);
    }

    /**
     * Rebuilds members from the response. It drops any entry whose account equals the current
     * user's account prefix, and any later entry with the same account plus chosen phone. Example:
     * two entries for account A with phone P keep only the first, while A with another phone is
     * kept.
     */
    @Override
    public void showMembers(List<WorkOrderMemberEntity> memberEntities) {
        members.clear();
        String workOrderAccount = WorkOrderCache.getAccountPrefixUpper();
        Map<String, String> memberMap = new HashMap<String, String>();
        for (WorkOrderMemberEntity workOrderMemberEntity : memberEntities) {
            String phone = "";
            // Phone choice: use getUserPhone unless it is null, empty or contains '*'; in those
            // cases fall back to getPhone. The result forms part of the duplicate key.
            if (workOrderMemberEntity.getUserPhone() == null || workOrderMemberEntity.getUserPhone().equals("")) {
                phone = workOrderMemberEntity.getPhone();
            } else {
                phone = workOrderMemberEntity.getUserPhone();
                if (workOrderMemberEntity.getUserPhone().indexOf('*') != -1) {
                    phone = workOrderMemberEntity.getPhone();
                }
            }
            // getAccount() is dereferenced here, so each entry is expected to carry an account.
            if (!memberMap.containsKey(workOrderMemberEntity.getAccount() + phone)
                    && !workOrderMemberEntity.getAccount().equals(workOrderAccount)) {
                members.add(workOrderMemberEntity);
                memberMap.put(workOrderMemberEntity.getAccount() + phone,
                        workOrderMemberEntity.getAccount() + phone);
            }
        }
        setupList();
    }

    /**
     * Dials getUserPhone unless it is null, empty or masked with '*', in which case getPhone is
     * dialed instead. A null member does nothing.
     */
    @Override
    public void onMemberClick(WorkOrderMemberEntity member, int position) {
        // 拨打电话
        if (member != null) {
            if (member.getUserPhone() == null || member.getUserPhone().equals("")) {
                DialUtil.dial(member.getPhone(), context);
            } else if (member.getUserPhone().indexOf('*') != -1) {
                DialUtil.dial(member.getPhone(), context);
            } else {
                DialUtil.dial(member.getUserPhone(), context);
            }
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.txtCancel) {
            this.dismiss();
        } else if (v.getId() == R.id.txtConfirm) {
            // The confirm action depends on the mode fixed at construction.
            if (transferMode) {
                // 选择一个成员
                confirmSingleSelection();
            } else {
                // 提交当前选中的成员
                submitSelectedMembers();
            }
        }
    }

    /**
     * When no members are found, a separate TipsDialog shows a message chosen by eventKey, and
     * then this dialog closes.
     */
    @Override
    public void onRequestDataEmpty() {
        TipsDialog tipsDialog = new TipsDialog(context);
        if(eventKey.equals("get_joint_member")){
           tipsDialog.setMessage("未找到任何协同人");
        }else{
            tipsDialog.setMessage("未找到转单人");
        }        tipsDialog.show();
        dismiss();
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestSuccess(Object object) {

    }

    /**
     * Shows the error and still builds the list, so whatever members are held (none on a first
     * load) appear with the matching layout.
     */
    @Override
    public void onRequestError(String message) {
        ToastUtils2.showShortToast(message);
        setupList();
    }

    @Override
    public void onInternetError() {

    }

    @Override
    public void onRequestEnd() {

    }
}
