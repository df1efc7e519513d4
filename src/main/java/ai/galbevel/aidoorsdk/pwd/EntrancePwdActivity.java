/*
 * Lists the door access passwords of every community the user belongs to. On each onResume it asks
 * SendMsgManager for the list. onPwdMsgretulst refills data from the access_password_list answer
 * and rebuilds the adapter. Only rows whose is_admin is "1" get a change button leading to
 * DoorPwdChangeActivity, plus a dismissible hint when they carry a tip.
 */
package ai.galbevel.aidoorsdk.pwd;

import ai.galbevel.aidoorsdk.BR;
import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.adapter.CommonSpaceItemDecoration;
import ai.galbevel.aidoorsdk.adapter.DataBindingRecyclerViewAdapter;
import ai.galbevel.aidoorsdk.base.BaseActivity;
import ai.galbevel.aidoorsdk.databinding.ActivityEntrancePwdBinding;
import ai.galbevel.aidoorsdk.network.bean.BaseArrayBean;
import ai.galbevel.aidoorsdk.network.bean.DoorPwdResponse;
import ai.galbevel.aidoorsdk.network.manager.SendMsgManager;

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

public class EntrancePwdActivity extends BaseActivity<ActivityEntrancePwdBinding> {

    /**
     * Created once in initView, then cleared and refilled in place on each list answer. The
     * adapter is given this same list.
     */
    private List<DoorPwdResponse> data;
    private DataBindingRecyclerViewAdapter adapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_entrance_pwd;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        data = new ArrayList<>();
    }

    @Override
    protected void initObserve() {

    }

    /**
     * Runs after every list answer and creates a new adapter each time over the shared data list.
     */
    private void initAdapter() {
        adapter = new DataBindingRecyclerViewAdapter(EntrancePwdActivity.this, R.layout.item_entrance_pwd_layout, BR.entrancepwd, data);
        mbinding.entrancePwdRv.setLayoutManager(new LinearLayoutManager(EntrancePwdActivity.this, LinearLayoutManager.VERTICAL, false));
        // The spacing is added only when none exists, so repeated rebuilds do not stack gaps.
        if (mbinding.entrancePwdRv.getItemDecorationCount() == 0) {
            mbinding.entrancePwdRv.addItemDecoration(new CommonSpaceItemDecoration(EntrancePwdActivity.this, 0,
                    8, CommonSpaceItemDecoration.Orientation.HORIZONTAL));
        }
        adapter.setOnBindingViewHolderListener(new DataBindingRecyclerViewAdapter.OnBindingViewHolderListener() {
            @Override
            public void onHolderBinding(DataBindingRecyclerViewAdapter.DataBindingViewHolder holder, final int position) {

                final TextView changeBtn = holder.itemView.findViewById(R.id.change_pwd_tv);
              final   RelativeLayout timeHintCl = holder.itemView.findViewById(R.id.time_hint_rl);
                ImageView closeHintIcon = holder.itemView.findViewById(R.id.time_hint_close);

                String isAdmin = data.get(position).getIs_admin();
                final String tip = data.get(position).getTip();

                // is_admin is compared as the string "1". Any other value, including the empty
                // string from a missing field, hides the button but keeps its space.
                if ("1".equals(isAdmin)) {
                    changeBtn.setVisibility(View.VISIBLE);
                    changeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ClickTracker.onClick(view);
                            String close_id = "" + data.get(position).getCommunity_id();
                            String communityName = data.get(position).getCommunity_name();
                            Intent intent = new Intent(EntrancePwdActivity.this, DoorPwdChangeActivity.class);
                            intent.putExtra("community_id", close_id);
                            intent.putExtra("community_name", communityName);
                            startActivity(intent);
                        }
                    });
                } else {
                    changeBtn.setVisibility(View.INVISIBLE);
                }

                // The hint needs both a non-empty tip and is_admin equal to "1".
                if (!TextUtils.isEmpty(tip) && "1".equals(isAdmin)) {
                    timeHintCl.setVisibility(View.VISIBLE);
                } else {
                    timeHintCl.setVisibility(View.INVISIBLE);
                }
                closeHintIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.onClick(view);
                        // Clearing the tip and rebinding the row makes the check above hide the
                        // hint.
                        data.get(position).setTip("");
                        adapter.notifyItemChanged(position, data.size());
                    }
                });
            }
        });
        mbinding.entrancePwdRv.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, so a password changed in DoorPwdChangeActivity appears when
        // the user returns.
        SendMsgManager.getInstance().getDoorPwd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPwdMsgretulst(BaseArrayBean pwdBean) {
        // Only answers for access_password_list with error code 0 and data are handled; anything
        // else keeps the current list.
        if ("access_password_list".equals(pwdBean.getCmd())) {
            if (pwdBean.getError_code() == 0 && pwdBean.getData() != null) {
                if (data.size() > 0) {
                    data.clear();
                }
                Gson gson = new Gson();
                // Serialized back to JSON with Gson so the entries can be read with org.json.
                String s = gson.toJson(pwdBean.getData());
                try {
                    JSONArray jsonArray = new JSONArray(s);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        DoorPwdResponse entrance = new DoorPwdResponse();
                        entrance.setCommunity_id(jsonObject.optInt("community_id"));
                        // The row shows house_name, stored in the community_name field, and the
                        // change button passes on that same value.
                        entrance.setCommunity_name(jsonObject.optString("house_name"));
                        entrance.setIs_admin(jsonObject.optString("is_admin"));
                        entrance.setAccess_password(jsonObject.optString("access_password"));
                        entrance.setTip(jsonObject.optString("tip"));
                        data.add(entrance);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                initAdapter();
            }
        }
    }

}
