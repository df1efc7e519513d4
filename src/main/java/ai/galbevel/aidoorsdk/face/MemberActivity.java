/*
 * Lists the members and owners of one house and links to the screen for adding or editing a
 * member. The house id and name come from the launching intent. Each onResume sends searchMember
 * for that id, and the room_face_member_list reply arrives on the EventBus in memberData.
 * memberData fills two RecyclerView adapters and switches the empty state on or off. Error codes
 * that isBelongErrorCode accepts are routed to showError instead, and a successful re-login sends
 * the member request again.
 */
package ai.galbevel.aidoorsdk.face;

import ai.galbevel.aidoorsdk.BR;
import ai.galbevel.aidoorsdk.GmAiDoorApi;
import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.adapter.DataBindingRecyclerViewAdapter;
import ai.galbevel.aidoorsdk.base.BaseActivity;
import ai.galbevel.aidoorsdk.callback.GmAiDoorCallback;
import ai.galbevel.aidoorsdk.databinding.ActivityMemberBinding;
import ai.galbevel.aidoorsdk.face.model.SearchMemberResponse;
import ai.galbevel.aidoorsdk.network.bean.BaseBean;
import ai.galbevel.aidoorsdk.network.manager.SendMsgManager;
import ai.galbevel.aidoorsdk.utils.GMLinearLayoutItemDecoration;
import ai.galbevel.aidoorsdk.utils.GMToastUtils;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MemberActivity extends BaseActivity<ActivityMemberBinding> {
    private DataBindingRecyclerViewAdapter memberAdatper;
    private DataBindingRecyclerViewAdapter ownerAdapter;
    /**
     * Both adapters are built over these lists. memberData later points the fields at the lists
     * from each reply, and the member bind and click listeners read memberListBeans by position.
     */
    private List<SearchMemberResponse.MemberListBean> memberListBeans = new ArrayList<>();
    private List<SearchMemberResponse.ProprietorListBean> proprietorListBeans = new ArrayList<>();

    private void initOwnerAdapter() {

        ownerAdapter = new DataBindingRecyclerViewAdapter(this, R.layout.item_search_member_owner_layout, BR.memberownerbean, proprietorListBeans);
        mbinding.ownerDataRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The divider is added only when the view has none, so running this setup again does not
        // stack dividers.
        if (mbinding.ownerDataRv.getItemDecorationCount() == 0) {
            mbinding.ownerDataRv.addItemDecoration(new GMLinearLayoutItemDecoration(this, R.drawable.item_divider_recycler));
        }
        mbinding.ownerDataRv.setAdapter(ownerAdapter);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_member;
    }

    private int houseId;
    private String houseName;

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // A missing houseId extra gives 0, and that value is still sent to searchMember in
        // onResume.
        houseId = getIntent().getIntExtra("houseId", 0);
        houseName = getIntent().getStringExtra("houseName");
        mbinding.commonTitleBar4.setTitleText(houseName);
        initOwnerAdapter();
        initMemAdapter();
        mbinding.addMemberBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                Intent intent = new Intent(MemberActivity.this, AddOwnerInfoActivity.class);
                Bundle bundle = new Bundle();
                // The house id is passed as a string here, matching the string form that the
                // member-click path sends from the member's belong_house_id.
                bundle.putString("houseId", houseId + "");
                bundle.putString("address", houseName);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    public void initMemAdapter() {
        memberAdatper = new DataBindingRecyclerViewAdapter(this, R.layout.item_search_member_result_layout, BR.memberbean, memberListBeans);
        mbinding.memberDataRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        if (mbinding.memberDataRv.getItemDecorationCount() == 0) {
            mbinding.memberDataRv.addItemDecoration(new GMLinearLayoutItemDecoration(this, R.drawable.item_divider_recycler));
        }
        memberAdatper.setOnBindingViewHolderListener(new DataBindingRecyclerViewAdapter.OnBindingViewHolderListener() {
            @Override
            public void onHolderBinding(DataBindingRecyclerViewAdapter.DataBindingViewHolder holder, int pos) {
                TextView face_status_btn = holder.itemView.findViewById(R.id.face_status_btn);
                ImageView right_go_member_iv = holder.itemView.findViewById(R.id.right_go_member_iv);
                TextView role_tv = holder.itemView.findViewById(R.id.role_tv);
                // Members with a face image show the arrow and hide the button; the others show
                // the collect button with its own text color and background.
                boolean is_exist_face_img = memberListBeans.get(pos).isIs_exist_face_img();
                // Builds the role label by wrapping a fixed prefix and the member type text in
                // corner brackets.
                role_tv.setText("「业主"+memberListBeans.get(pos).getMember_type_cn()+"」");
                if (is_exist_face_img) {
                    face_status_btn.setVisibility(View.GONE);
                    right_go_member_iv.setVisibility(View.VISIBLE);
                } else {
                    face_status_btn.setVisibility(View.VISIBLE);
                    right_go_member_iv.setVisibility(View.GONE);
                    face_status_btn.setText("去采集");
                    face_status_btn.setTextColor(getResources().getColor(R.color.gmrc_common_font_tv_color));
                    face_status_btn.setBackgroundResource(R.drawable.collect_face_btn_shape);
                }
            }
        });
        memberAdatper.setOnItemCkickListener(new DataBindingRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void itemClick(View view, int pos) {
                Bundle bundle = new Bundle();
                // Carries the member's fields to AddOwnerInfoActivity for editing; status goes
                // under the key is_add_face, and houseId is sent as a string.
                bundle.putInt("member_id",memberListBeans.get(pos).getMember_id());
                bundle.putString("nickname", memberListBeans.get(pos).getMember_name());
                bundle.putString("houseId", memberListBeans.get(pos).getBelong_house_id() + "");
                bundle.putString("phonestring", memberListBeans.get(pos).getMobile());
                bundle.putString("memberType", memberListBeans.get(pos).getMember_type());
                bundle.putString("address", memberListBeans.get(pos).getAddress());
                bundle.putBoolean("isFaceExist", memberListBeans.get(pos).isIs_exist_face_img());
                bundle.putInt("sex", memberListBeans.get(pos).getSex());
                bundle.putInt("is_add_face", memberListBeans.get(pos).getStatus());
                Intent intent = new Intent(MemberActivity.this, AddOwnerInfoActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mbinding.memberDataRv.setAdapter(memberAdatper);
    }

    @Override
    protected void initObserve() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void memberData(BaseBean baseBean) {
        // The error code of every event is stored in GMUserConfig before any cmd check, including
        // events whose cmd this screen does not handle.
        GMUserConfig.get().setErrorCode(baseBean.getError_code());
        if (isBelongErrorCode(baseBean.getError_code())) {
            showError(baseBean.getError_code(), this, getSupportFragmentManager(), new GmAiDoorCallback.InitCallback() {
                @Override
                public void loginError(String s, int errorCode) {
                    // Only this one error code opens the SDK login error dialog; any other code
                    // does nothing in this callback.
                    if (100418 == errorCode) {
                        GmAiDoorApi.getInstance().gm_showSdkLoginError(getApplicationContext(), s, getSupportFragmentManager());

                    }
                }

                @Override
                public void loginSuccess() {
                    // After a successful login, only a member-list failure is retried, by sending
                    // searchMember again for the same house.
                    if ("room_face_member_list".equals(baseBean.getCmd())) {
                        SendMsgManager.getInstance().searchMember(houseId);
                    }
                }
            });
            return;
        }
        if ("room_face_member_list".equals(baseBean.getCmd())) {
            if (baseBean.getError_code() == 0 && baseBean.getData() != null) {
                // Lists and adapters are emptied before the new data is loaded, so each reply
                // replaces the shown rows rather than adding to them.
                memberListBeans.clear();
                proprietorListBeans.clear();
                memberAdatper.cleanData();
                ownerAdapter.cleanData();
                SearchMemberResponse data = (SearchMemberResponse) baseBean.getData();
                // From here on the fields refer to the reply's lists, not to the lists the
                // adapters were constructed with.
                memberListBeans = data.getMember_list();
                proprietorListBeans = data.getProprietor_list();
                // With no members, the empty-state layout takes the place of the hint and the
                // member list. The owner list is filled separately, and the bottom bar is shown in
                // both cases.
                if (memberListBeans.size() > 0) {
                    mbinding.noHouseCl.setVisibility(View.GONE);
                    mbinding.memberHintTv.setVisibility(View.VISIBLE);
                    mbinding.memberDataRv.setVisibility(View.VISIBLE);
                    memberAdatper.addData(memberListBeans);
                } else {
                    mbinding.noHouseCl.setVisibility(View.VISIBLE);
                    mbinding.memberHintTv.setVisibility(View.GONE);
                    mbinding.memberDataRv.setVisibility(View.GONE);
                }
                if (proprietorListBeans.size() > 0) {
                    ownerAdapter.addData(proprietorListBeans);
                }
                mbinding.bottomLl.setVisibility(View.VISIBLE);
            } else {
                // A nonzero error code, or a code of 0 with no payload, shows the server's error
                // message as a toast.
                GMToastUtils.showCommanToast(this, baseBean.getError_msg());
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again each time the screen returns to the foreground, so the
        // member and owner lists are fetched anew each time.
        SendMsgManager.getInstance().searchMember(houseId);
    }
}
