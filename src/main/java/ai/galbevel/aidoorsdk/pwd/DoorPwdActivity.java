/*
 * Shows the signed-in staff member's door access passwords and opens the screens that change them.
 * On each onResume and each pull-to-refresh it asks SendMsgManager for the staff passwords. The
 * answer comes back as a BaseArrayBean event on the main thread in pwdDoorMsg. One entry fills the
 * single-password panel and stores communID and communityName for the change button, several
 * entries rebuild the RecyclerView from data, and none shows the empty panel. Passwords arrive
 * encrypted and go through GMAESUtils.decrypt just before display, either in pwdDoorMsg or when a
 * row is bound.
 */
package ai.galbevel.aidoorsdk.pwd;

import ai.galbevel.aidoorsdk.BR;
import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.adapter.CommonSpaceItemDecoration;
import ai.galbevel.aidoorsdk.adapter.DataBindingRecyclerViewAdapter;
import ai.galbevel.aidoorsdk.base.BaseActivity;
import ai.galbevel.aidoorsdk.customui.GmPwdTextView;
import ai.galbevel.aidoorsdk.databinding.ActivityDoorPwdBinding;
import ai.galbevel.aidoorsdk.network.bean.BaseArrayBean;
import ai.galbevel.aidoorsdk.network.bean.DoorPwdResponse;
import ai.galbevel.aidoorsdk.network.manager.SendMsgManager;
import ai.galbevel.aidoorsdk.staffentry.view.StaffEntryActivity;
import ai.galbevel.aidoorsdk.utils.GMAESUtils;
import ai.galbevel.aidoorsdk.utils.GMSdkConfig;
import ai.galbevel.aidoorsdk.utils.GMToastUtils;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v2.ClickTracker;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class DoorPwdActivity extends BaseActivity<ActivityDoorPwdBinding> {

    /**
     * Rows for the multi-community list. It is replaced by a new list on each answer with more
     * than one entry, and stays null until then.
     */
    private List<DoorPwdResponse> data;
    private DataBindingRecyclerViewAdapter adapter;
    /**
     * Decrypted password for the single-community case, or null when decryption threw.
     */
    private String resultStr;
    /**
     * Community id and name from a single-entry answer, sent as extras by changeDoorPwdBtn. Both
     * stay null until such an answer has been handled.
     */
    private String communID;
    private String communityName;

    @Override
    protected int initLayout() {
        return R.layout.activity_door_pwd;
    }

    @Override
    protected void initView() {
        // Registered here so pwdDoorMsg receives answers; onDestroy undoes it.
        EventBus.getDefault().register(this);
        SendMsgManager.getInstance().getAESKey();
        // This admin-only visibility is set here and set again after each single-entry answer.
        if (GMUserConfig.get().isAdmin()) {
            mbinding.changeStaffPwdBtn.setVisibility(View.VISIBLE);
        } else {
            mbinding.changeStaffPwdBtn.setVisibility(View.GONE);
        }

        mbinding.changeDoorPwdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // A value of 0 for access_passwd_update in the SDK config blocks the change screen
                // with a toast. Any other value opens it for the stored community.
                if (GMSdkConfig.get().getIntValue("access_passwd_update") == 0) {
                    GMToastUtils.showCommanToast(DoorPwdActivity.this,"功能未开启");
                    return;
                }
                Intent intent = new Intent(DoorPwdActivity.this, DoorPwdChangeActivity.class);
                intent.putExtra("community_id", communID);
                intent.putExtra("community_name",communityName);
                startActivity(intent);
            }
        });
        mbinding.changeStaffPwdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // This button is visible only to admins, so in practice the check reads
                // access_password_update_staff. A value of 0 blocks with a toast; otherwise the
                // staff list opens with its edit button enabled.
                if (GMUserConfig.get().isAdmin() && GMSdkConfig.get().getIntValue("access_password_update_staff") == 0) {
                    GMToastUtils.showCommanToast(DoorPwdActivity.this,"功能未开启");
                    return;
                }
                Intent intent = new Intent(DoorPwdActivity.this, StaffEntryActivity.class);
                intent.putExtra("show_edit_btn", true);
                startActivity(intent);
            }
        });

        mbinding.moreStaffPwdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Opens the same staff list as above with change_pwd added, from the
                // multi-community panel. No config check is made here.
                Intent intent = new Intent(DoorPwdActivity.this, StaffEntryActivity.class);
                intent.putExtra("show_edit_btn", true);
                intent.putExtra("change_pwd", true);
                startActivity(intent);
            }
        });

        mbinding.pwdRefreshCl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator closes after a fixed 1000 ms delay, whenever the answer
                // arrives. The answer itself updates the views through pwdDoorMsg.
                refreshLayout.finishRefresh(1000);
                SendMsgManager.getInstance().getStaffDoorPwd();
            }
        });
    }

    @Override
    protected void initObserve() {

    }

    /**
     * Builds a new adapter over the current data list. It runs for every answer with more than one
     * entry, so each call replaces the previous adapter.
     */
    private void initAdapter() {
        adapter = new DataBindingRecyclerViewAdapter(DoorPwdActivity.this, R.layout.item_entrance_pwd_layout, BR.entrancepwd, data);
        mbinding.morePwdRv.setLayoutManager(new LinearLayoutManager(DoorPwdActivity.this, LinearLayoutManager.VERTICAL, false));
        // The spacing decoration is added only once. Without this check, every rebuild would stack
        // another 8-unit gap between rows.
        if (mbinding.morePwdRv.getItemDecorationCount() == 0) {
            mbinding.morePwdRv.addItemDecoration(new CommonSpaceItemDecoration(DoorPwdActivity.this, 0,
                    8, CommonSpaceItemDecoration.Orientation.HORIZONTAL));
        }
        adapter.setOnBindingViewHolderListener(new DataBindingRecyclerViewAdapter.OnBindingViewHolderListener() {
            @Override
            public void onHolderBinding(DataBindingRecyclerViewAdapter.DataBindingViewHolder holder, final int position) {

                final TextView changeBtn = holder.itemView.findViewById(R.id.change_pwd_tv);
                final GmPwdTextView pwdTv = holder.itemView.findViewById(R.id.pwd_tv);
                pwdTv.setSpacing(8);
                final RelativeLayout timeHintCl = holder.itemView.findViewById(R.id.time_hint_rl);
                ImageView closeHintIcon = holder.itemView.findViewById(R.id.time_hint_close);

                String isAdmin = data.get(position).getIs_admin();
                final String tip = data.get(position).getTip();

                // If decryption throws, the exception is logged and the row's password text
                // is cleared.
                try {
                    // Rows hold the encrypted password from the answer, and it is decrypted here
                    // each time the row is bound.
                    pwdTv.setText(GMAESUtils.decrypt(data.get(position).getAccess_password()));
                } catch (Exception e) {
                    e.printStackTrace();
                    pwdTv.setText("");
                }
                changeBtn.setVisibility(View.VISIBLE);
                changeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.onClick(view);
                        // community_id is an int, and concatenating it with an empty string turns,
                        // for example, 12 into "12". This matches the String extra sent by the
                        // single-password button.
                        String close_id = "" + data.get(position).getCommunity_id();
                        String communityName = data.get(position).getCommunity_name();
                        Intent intent = new Intent(DoorPwdActivity.this, DoorPwdChangeActivity.class);
                        intent.putExtra("community_id", close_id);
                        intent.putExtra("community_name", communityName);
                        startActivity(intent);
                    }
                });
                // INVISIBLE rather than GONE keeps the hint's space in the row when there is no
                // tip.
                if (!TextUtils.isEmpty(tip)) {
                    timeHintCl.setVisibility(View.VISIBLE);
                } else {
                    timeHintCl.setVisibility(View.INVISIBLE);
                }
                closeHintIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.onClick(view);
                        // Dismissing clears the tip in the model and rebinds the row, and the
                        // check above then hides the hint. data.size() is passed as the change
                        // payload.
                        data.get(position).setTip("");
                        adapter.notifyItemChanged(position, data.size());
                    }
                });
            }
        });
        mbinding.morePwdRv.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from DoorPwdChangeActivity or StaffEntryActivity
        // shows the current passwords.
        SendMsgManager.getInstance().getStaffDoorPwd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pwdDoorMsg(BaseArrayBean pwdBean) {
        // Every BaseArrayBean posted on the bus reaches this method. Only staff_access_password
        // answers with data and error code 0 are handled; anything else leaves the views
        // unchanged.
        if ("staff_access_password".equals(pwdBean.getCmd())) {
            if (pwdBean.getData() != null && pwdBean.getError_code() == 0) {
                Gson gson = new Gson();
                // getData is serialized back to JSON with Gson so its entries can be read with
                // org.json. A JSONException leaves the views as they were.
                String s = gson.toJson(pwdBean.getData());
                try {
                    JSONArray jsonArray = new JSONArray(s);
                    // A single community shows its password directly, several are listed
                    if (jsonArray.length() == 1) {
                        mbinding.accesPwdCl.setVisibility(View.VISIBLE);
                        mbinding.noMemberCl.setVisibility(View.GONE);
                        mbinding.morePwdCl.setVisibility(View.GONE);
                        JSONObject jsonObject = jsonArray.optJSONObject(0);
                        // This local holds the encrypted value, while the field of the same name
                        // receives the decrypted text.
                        String resultStr = jsonObject.optString("access_password");
                        try {
                            this.resultStr = GMAESUtils.decrypt(resultStr);
                            // An empty decrypted password brings up the empty panel instead of
                            // showing the password text.
                            if (TextUtils.isEmpty(this.resultStr)) {
                                mbinding.noMemberCl.setVisibility(View.VISIBLE);
                            } else {
                                mbinding.noMemberCl.setVisibility(View.GONE);
                                mbinding.staffPwdTv.setText(this.resultStr);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            this.resultStr = null;
                            mbinding.staffPwdTv.setText("");
                            mbinding.noMemberCl.setVisibility(View.VISIBLE);
                        }
                        communityName = jsonObject.optString("community_name");
                        mbinding.houseTv.setText(communityName);
                        // optInt yields 0 when community_id is missing, so communID becomes "0";
                        // with 12 it becomes "12".
                        communID = jsonObject.optInt("community_id") + "";
                        if (GMUserConfig.get().isAdmin()) {
                            mbinding.changeStaffPwdBtn.setVisibility(View.VISIBLE);
                        } else {
                            mbinding.changeStaffPwdBtn.setVisibility(View.GONE);
                        }
                    } else {
                        if (jsonArray.length() > 1) {
                            data = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                DoorPwdResponse entrance = new DoorPwdResponse();
                                // The password is stored still encrypted, and the adapter decrypts
                                // it when each row is bound.
                                entrance.setAccess_password(jsonObject.optString("access_password"));
                                entrance.setCommunity_name(jsonObject.optString("community_name"));
                                entrance.setCommunity_id(jsonObject.optInt("community_id"));
                                data.add(entrance);
                            }
                            initAdapter();
                            if (GMUserConfig.get().isAdmin()) {
                                mbinding.moreStaffPwdBtn.setVisibility(View.VISIBLE);
                            } else {
                                mbinding.moreStaffPwdBtn.setVisibility(View.GONE);
                            }
                            mbinding.morePwdCl.setVisibility(View.VISIBLE);
                            mbinding.noMemberCl.setVisibility(View.GONE);
                            mbinding.accesPwdCl.setVisibility(View.GONE);
                        } else {
                            // An empty array shows only the empty panel.
                            mbinding.noMemberCl.setVisibility(View.VISIBLE);
                            mbinding.accesPwdCl.setVisibility(View.GONE);
                            mbinding.morePwdCl.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
