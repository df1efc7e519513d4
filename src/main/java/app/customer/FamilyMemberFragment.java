/*
 * Shows one customer's family members and keeps the list current. The list presenter loads rows
 * filtered by parentCustId, and both a "refresh_family_member_list" broadcast and a finished
 * deletion reload them. Editing opens EditFamilyMemberActivity. Deleting asks for confirmation,
 * then sends a cohabit entry flagged as deleted through editPresenter, whose ActionCallback answer
 * arrives in onAction. The receiver and editPresenter exist from onCreate until onDestroy.
 */
package app.customer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.contract.ActionCallback;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import butler.task.adapter2.FamilyMemberAdapter;
import model.FamilyMemberModel;
import butler.task.ui.FamilyMemberEditPresenter;
import butler.task.ui.FamilyMemberPresenter;
import dialog2.ConfirmDialog2;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.document.EditFamilyMemberActivity;
import com.galnodor.staff.bean.document.FamilyMemberEntity;
import com.galnodor.moudule_butler_task.fragment.AutoLoadArrayListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the family members of the customer whose id and name come from the host activity's intent
 * ("custid", "custname"). It implements ActionCallback because editPresenter is created with this as
 * its callback.
 */
public class FamilyMemberFragment extends AutoLoadArrayListFragment<FamilyMemberEntity> implements ActionCallback {
    /**
     * Both are read from the host activity's intent in onCreate and are null when those extras are
     * absent.
     */
    private String custId;
    private String custName;
    /**
     * Registered on the activity in onCreate and unregistered in onDestroy, so refresh broadcasts
     * reach the list only between those two calls.
     */
    private BroadcastReceiver refreshReceiver;
    private FamilyMemberEditPresenter editPresenter;

    @Override
    public RecyclerView.Adapter createAdapter(List<FamilyMemberEntity> dataList) {
        FamilyMemberAdapter adapter = new FamilyMemberAdapter(getActivity(), dataList);
        adapter.setOnEditListener(new FamilyMemberAdapter.OnEditListener() {
            @Override
            public void onEdit(FamilyMemberEntity member, int position) {
                // Sends the owning customer's id and name together with the tapped member and a
                // localized screen title.
                Intent intent = new Intent(getActivity(), EditFamilyMemberActivity.class);
                intent.putExtra("custid", custId);
                intent.putExtra("custname", custName);
                intent.putExtra("member", member);
                intent.putExtra("title", ResourceUtils2.getString(R.string.edit_family_info));
                startActivity(intent);
            }
        });

        adapter.setOnDeleteListener(new FamilyMemberAdapter.OnDeleteListener() {
            @Override
            public void onDelete(final FamilyMemberEntity member, final int position) {
                // 显示对话框
                showNoticeDialog(ResourceUtils2.getString(R.string.delete_desc), true);
                // A new listener is attached on every delete tap and captures this tap's member
                // and position.
                setNoticeDialogListener(new ConfirmDialog2.ConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // 1. 创建_cohabits 列表中的对象
                        Map<String, Object> cohabitItem = new HashMap<>();
                        // A null member id goes out as an empty string. The blank mobile, name and
                        // type fields travel with it, and "is_deleted" set to "1" flags the entry.
                        cohabitItem.put("cohabit_cust_id", member.getCustId() == null ? "" : member.getCustId());
                        cohabitItem.put("cohabit_mobile", "");
                        cohabitItem.put("cohabit_name", "");
                        cohabitItem.put("cohabit_type", "");
                        cohabitItem.put("is_deleted", "1");

                        // 2. 将_cohabits 列表添加到请求体
                        Map<String, Object> body = new HashMap<>();
                        // cust_id is the customer this screen belongs to, not the member being
                        // removed. The member is identified only inside the cohabits list.
                        body.put("cust_id", custId);
                        List<Map<String, Object>> cohabitList = new ArrayList<>();
                        cohabitList.add(cohabitItem);
                        body.put("cohabits", cohabitList);

                        // editPresenter is created in onCreate, so a confirm can only happen after
                        // onCreate has run.
                        editPresenter.editFamilyMember(body);
                    }
                });
            }
        });
        return adapter;
    }

    @Override
    public BaseListFragmentContract.Presenter createPresenter() {
        // The presenter is stored in the inherited field as well as returned, so code using that
        // field sees the same instance.
        presenter = new FamilyMemberPresenter(new FamilyMemberModel(), this);
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires extras on the host activity's intent. A missing "custid" leaves custId null,
        // and null is then sent as parentCustId.
        custId = getActivity().getIntent().getStringExtra("custid");
        custName = getActivity().getIntent().getStringExtra("custname");
        IntentFilter filter = new IntentFilter("refresh_family_member_list");
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadData();
            }
        };
        // The activity owns this registration, so onDestroy must unregister it on the same
        // activity.
        getActivity().registerReceiver(refreshReceiver, filter);
        editPresenter = new FamilyMemberEditPresenter(new FamilyMemberModel(), this);
    }

    @Override
    protected Map<String, Object> createRequestParams() {
        // Adds the customer filter to whatever parameters the base class builds for each load.
        Map<String, Object> params = super.createRequestParams();
        params.put("parentCustId", custId);
        return params;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
        // editPresenter is non-null here because onCreate assigns it unconditionally.
        editPresenter.cancelAll();
    }


    @Override
    public void onAction() {
        // Reached through ActionCallback from editPresenter. Shows the delete-success toast, then
        // loads the list again with the same parameters.
        ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.delete_success));
        loadData();
    }
}
