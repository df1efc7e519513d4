/*
 * Bottom sheet that lists work-order members for picking one or several, and returns the choice
 * over LiveEventBus on the key the caller passes in. The constructor inflates and sizes the window
 * and then wires the views, so every view exists before show is called. Confirm reads the
 * adapter's state. In single mode it posts the checked WorkOrderMemberEntity, and in multi mode it
 * posts a WorkOrderFormData holding the selected members, so listeners on the key receive
 * whichever type matches the mode. Tapping a member's dial action places a call instead of
 * changing the selection.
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
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;

import app.imagepicker.WorkOrderFormData;
import app.util.AppUtils;
import app.util.DialUtil;
import app.util.ToastUtils2;
import workorder.list.MemberListAdapter;
import v2.ClickTracker;

import java.util.List;

public class ContactChooseDialog extends Dialog {
    private Button noDataButton;
    private TextView titleText;
    private TextView cancelText;
    private TextView confirmText;
    private RecyclerView recyclerView;
    private RelativeLayout dataLayout;
    private LinearLayout noDataLayout;
    private MemberListAdapter adapter;
    private Context context;
    private boolean singleSelect;
    private String eventKey;
    /**
     * This is the same list handed to the adapter, and the adapter's checked position is used
     * directly as an index into it.
     */
    private List<WorkOrderMemberEntity> members;

    public ContactChooseDialog(Context context, List<WorkOrderMemberEntity> members,
                               boolean isSinglePick, String eventKey) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.members = members;
        this.singleSelect = isSinglePick;
        this.eventKey = eventKey;
        initWindow();
    }

    private void initWindow() {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_choose_contact, null);
        setCancelable(true);
        Window window = getWindow();
        // The zero decor padding below lets the full screen width take effect.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the raw screen width in pixels and height is a fixed 480dp converted to pixels,
        // so the sheet keeps that size instead of shrinking to its content.
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        params.height = AppUtils.dpToPx(context, 480.0f);
        window.setAttributes(params);
        setContentView(root);
        initViews();
    }

    private void initViews() {
        titleText = findViewById(R.id.txtDialogTitle);
        cancelText = findViewById(R.id.txtCancel);
        // Cancel closes the sheet without posting anything on eventKey.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                dismiss();
            }
        });

        confirmText = findViewById(R.id.txtConfirm);
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if (singleSelect) {
                    // getCheckedPosition returns -1 when nothing is checked; the toast path
                    // returns early, so the dialog stays open for the user to pick.
                    if (adapter.getCheckedPosition() != -1) {
                        WorkOrderMemberEntity member = members.get(adapter.getCheckedPosition());
                        LiveEventBus.get(eventKey).post(member);
                        dismiss();
                    } else {
                        ToastUtils2.showShortToast("请选择联系人");
                        return;
                    }
                } else {
                    WorkOrderFormData formData = new WorkOrderFormData();
                    // A null or empty selection is handled the same way: a prompt toast, no post,
                    // and the dialog stays open.
                    List<WorkOrderMemberEntity> selected = adapter.getSelectedMembers();
                    if (selected != null && !selected.isEmpty()) {
                        formData.setMembers(selected);
                        LiveEventBus.get(eventKey).post(formData);
                    } else {
                        ToastUtils2.showShortToast("请选择联系人");
                        return;
                    }
                }
                dismiss();
            }
        });

        recyclerView = findViewById(R.id.rvContact);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Orientation 1 is DividerItemDecoration.VERTICAL, so the inset drawable is drawn between
        // stacked rows.
        DividerItemDecoration divider = new DividerItemDecoration(context, 1);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_inset_recyclerview_divider));
        recyclerView.addItemDecoration(divider);
        // The adapter gets the same list and mode flag, so it decides between single-check and
        // multi-check behaviour.
        adapter = new MemberListAdapter(context, members, singleSelect);
        // Tapping a member's dial action calls them rather than selecting. userPhone is dialed
        // when present, and getPhone when it is empty or masked.
        adapter.setOnMemberClickListener(new MemberListAdapter.OnMemberClickListener() {
            @Override
            public void onMemberClick(WorkOrderMemberEntity member, int position) {
                // A null member is ignored without feedback.
                if (member != null) {
                    if (member.getUserPhone() != null && !member.getUserPhone().equals("")) {
                        if (member.getUserPhone().indexOf('*') != -1) {
                            DialUtil.dial(member.getPhone(), context);
                        } else {
                            DialUtil.dial(member.getUserPhone(), context);
                        }
                    } else {
                        DialUtil.dial(member.getPhone(), context);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);

        dataLayout = findViewById(R.id.dataLayout);
        noDataLayout = findViewById(R.id.noDataLayout);
        noDataButton = findViewById(R.id.noDataEnter);
        // In the empty state this button only closes the dialog; nothing is posted on eventKey.
        noDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                dismiss();
            }
        });

        // A null or empty list shows the empty state and skips the data view.
        if (members == null || members.size() <= 0) {
            dataLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        dataLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
    }

    /**
     * This overload takes a String and is separate from Dialog.setTitle(CharSequence), so a String
     * argument picks it. It writes into the layout's own title view, which exists from
     * construction on.
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }
}
