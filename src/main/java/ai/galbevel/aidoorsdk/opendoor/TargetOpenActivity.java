/*
 * Shows the doors a user can open in the current community and sends an open request for the one
 * tapped. Each onResume asks SendMsgManager for the door list and the staff community list.
 * Replies arrive through EventBus on the main thread in targetOpenMsg, which routes them by the
 * reply's cmd. The community reply sets the community id stored in GMUserConfig, and the door
 * reply is filtered by that id into data, which showData renders as an empty panel, a single door
 * button or a list. comId and devMac hold the last door to open, so a re-login can resend it.
 */
package ai.galbevel.aidoorsdk.opendoor;

import ai.galbevel.aidoorsdk.BR;
import ai.galbevel.aidoorsdk.GmAiDoorApi;
import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.adapter.CommonSpaceItemDecoration;
import ai.galbevel.aidoorsdk.adapter.DataBindingRecyclerViewAdapter;
import ai.galbevel.aidoorsdk.base.BaseActivity;
import ai.galbevel.aidoorsdk.callback.GmAiDoorCallback;
import ai.galbevel.aidoorsdk.customui.CustomPopWindow;
import ai.galbevel.aidoorsdk.databinding.ActivityTargetOpenBinding;
import ai.galbevel.aidoorsdk.databinding.SexTypeChoosePopwindowBinding;
import ai.galbevel.aidoorsdk.face.model.CommunityModel;
import ai.galbevel.aidoorsdk.network.bean.BaseBean;
import ai.galbevel.aidoorsdk.network.bean.DoorInfoResponse;
import ai.galbevel.aidoorsdk.network.manager.SendMsgManager;
import ai.galbevel.aidoorsdk.utils.GMToastUtils;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v2.ClickTracker;

/**
 * 「指定开门」
 */
public class TargetOpenActivity extends BaseActivity<ActivityTargetOpenBinding> {

    /**
     * Doors of the current community, refilled in place on each user_access reply; the list
     * adapter is built over this same list object.
     */
    private List<DoorInfoResponse.AccessBean> data = new ArrayList<>();

    private DataBindingRecyclerViewAdapter adapter;

    /**
     * Community switch popup, built anew on each showIdentityPopWindow call; its cancel and OK
     * handlers dismiss it.
     */
    private CustomPopWindow sexpopWindow;
    private SexTypeChoosePopwindowBinding popwindowBinding;

    /**
     * Communities from the last staff_community_list reply whose list was non-empty; an empty or
     * missing list leaves the previous entries in place.
     */
    private List<CommunityModel> communityModelList = new ArrayList<>();

    private String currentHouseName;
    private int currentHouseid;
    /**
     * Community id and device MAC of the door last shown alone or tapped in the list; loginSuccess
     * in targetOpenMsg resends them after a fixed_point_open error.
     */
    private int comId;
    private String devMac;
    /**
     * Set once the user picks a community in the switch popup; later community lists keep it.
     */
    private boolean communityChosen;

    /**
     * Stores in GMUserConfig the id and name of the community whose name equals roomName; with
     * duplicate names the last match wins, and with no match the stored community is unchanged.
     */
    private void getIdentityId(String roomName) {
        for (int j = 0; j < communityModelList.size(); j++) {
            if (roomName.equals(communityModelList.get(j).getName())) {
                GMUserConfig.get().setCommunityId(communityModelList.get(j).getId()+"");
                GMUserConfig.get().setCommunityName(communityModelList.get(j).getName());
            }
        }
    }

    private void initAdapter() {
        // The adapter wraps data itself and binds each row through BR.entrancepwd; a new adapter
        // is made each time showData finds more than one door.
        adapter = new DataBindingRecyclerViewAdapter(this, R.layout.item_target_open_door_layout, BR.entrancepwd, data);
        mbinding.doorDataRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // showData can call initAdapter many times, and without this check each call would stack
        // another spacing decoration.
        if (mbinding.doorDataRv.getItemDecorationCount() == 0) {//「判断时候添加过了分割线」
            mbinding.doorDataRv.addItemDecoration(new CommonSpaceItemDecoration(this, 0,
                    10, CommonSpaceItemDecoration.Orientation.HORIZONTAL));
        }
        adapter.setOnBindingViewHolderListener(new DataBindingRecyclerViewAdapter.OnBindingViewHolderListener() {
            @Override
            public void onHolderBinding(DataBindingRecyclerViewAdapter.DataBindingViewHolder holder, final int position) {
                // position is captured when the row binds, and the click reads data at that index
                // when tapped.
                ImageView openDoorIv = (ImageView) holder.itemView.findViewById(R.id.item_open_door_iv);
                TextView address = (TextView) holder.itemView.findViewById(R.id.door_address);
                address.setText(data.get(position).getAddress());
                openDoorIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.onClick(view);
                        // Kept in the fields, as in the single-door case, so that loginSuccess
                        // resends the tapped row's door after a re-login.
                        comId = data.get(position).getCommunity_id();
                        devMac = data.get(position).getDevice_mac();
                        SendMsgManager.getInstance().targetOpenDoor(comId + "", devMac);
                    }
                });
            }
        });
        mbinding.doorDataRv.setAdapter(adapter);
    }

    private void showData() {
        // Three states: no door shows the empty panel, exactly one shows the single-door button,
        // and two or more show the list. initView calls this before any reply, while data is
        // empty, so the empty panel shows first.
        if (data == null || data.size() == 0) {
            mbinding.singleDoorCl.setVisibility(View.GONE);
            mbinding.noDoorCl.setVisibility(View.VISIBLE);
            mbinding.moreDoorCl.setVisibility(View.GONE);
        } else if (data.size() == 1) {
            // The single door's id and MAC go into the fields at display time; the button click
            // reads the fields, not data.
            comId = data.get(0).getCommunity_id();
            devMac = data.get(0).getDevice_mac();
            final String addr = data.get(0).getAddress();
            mbinding.singleDoorCl.setVisibility(View.VISIBLE);
            mbinding.singleAddrTv.setText(addr);
            mbinding.noDoorCl.setVisibility(View.GONE);
            mbinding.moreDoorCl.setVisibility(View.GONE);
            mbinding.singleOpenDoorBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.onClick(view);
                    SendMsgManager.getInstance().targetOpenDoor(comId+"", devMac);
                }
            });
        } else {
            mbinding.singleDoorCl.setVisibility(View.GONE);
            mbinding.noDoorCl.setVisibility(View.GONE);
            mbinding.moreDoorCl.setVisibility(View.VISIBLE);
            initAdapter();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_target_open;
    }

    @Override
    protected void initView() {
        // Registration comes before the requests sent in onResume so their replies reach
        // targetOpenMsg, whose first reply of any kind hides the loading view shown below.
        EventBus.getDefault().register(this);
        showData();
        loadingShow(this);
    }

    @Override
    protected void initObserve() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The door reply is filtered by whatever community id is stored when it arrives, so if it
        // comes before the community reply it uses the previously stored id.
        SendMsgManager.getInstance().getDoorInfo();
        SendMsgManager.getInstance().getStaffCommunity();
    }

    public void showIdentityPopWindow() {
        // A fresh binding and popup are built on every call; the wheel lists community names in
        // communityModelList order.
        popwindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.sex_type_choose_popwindow, null, false);
        List<String> datas = new ArrayList<>();
        for (int j = 0; j < communityModelList.size(); j++) {
            datas.add(communityModelList.get(j).getName());
        }
        popwindowBinding.roomDevRv.setWheelData(datas);
        popwindowBinding.roomDevRv.setWheelSize(3);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.holoBorderColor = Color.LTGRAY;
        style.selectedTextColor = getColor(R.color.gmrc_common_font_tv_color);

        popwindowBinding.choosePopTv.setText("切换小区地址");
        popwindowBinding.roomDevRv.setStyle(style);
        popwindowBinding.roomDevRv.setSkin(WheelView.Skin.Holo);
        popwindowBinding.roomDevRv.setWheelAdapter(new ArrayWheelAdapter(this));

        popwindowBinding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                sexpopWindow.dissmiss();
            }
        });
        popwindowBinding.okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // A null or empty selection changes nothing and leaves the popup open.
                String item = (String) popwindowBinding.roomDevRv.getSelectionItem();
                if (item != null && !"".equals(item)) {
                    getIdentityId(item);
                    // Marking the choice stops later community replies from resetting the current
                    // community to the first entry.
                    communityChosen = true;
                    mbinding.commonTitleBar3.setTitleText(item);
                    // The refetched door list is filtered by the community id that getIdentityId
                    // just stored.
                    SendMsgManager.getInstance().getDoorInfo();
                    sexpopWindow.dissmiss();
                }
            }
        });
        sexpopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popwindowBinding.popWindowRoomDevContent)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .setBgDarkAlpha(0.5f) // 控制亮度
                .create()
                .showAtLocation(mbinding.commonTitleBar3, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Handles every BaseBean posted on EventBus and routes it by cmd: fixed_point_open,
     * user_access or staff_community_list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void targetOpenMsg(BaseBean baseBean) {
        loadingHide();
        // Any non-zero error code goes to showError and ends handling here; on login success only
        // the door list and open-door requests are resent, not the community list.
        if (baseBean.getError_code() != 0) {
            showError(baseBean.getError_code(), this, getSupportFragmentManager(), new GmAiDoorCallback.InitCallback() {
                @Override
                public void loginError(String message, int errorCode) {
                    // Only error code 100418 shows the SDK login error; other login errors get no
                    // reaction here.
                    if (100418 == errorCode) {
                        GmAiDoorApi.getInstance().gm_showSdkLoginError(TargetOpenActivity.this.getApplicationContext(), message, getSupportFragmentManager());
                    }
                }

                @Override
                public void loginSuccess() {
                    if ("user_access".equals(baseBean.getCmd())) {
                        SendMsgManager.getInstance().getDoorInfo();
                    } else if ("fixed_point_open".equals(baseBean.getCmd())) {
                        SendMsgManager.getInstance().targetOpenDoor(comId+"", devMac);
                    }
                }
            });
            return;
        }
        if ("fixed_point_open".equals(baseBean.getCmd())) {
            if(baseBean.getError_code() == 0){
                // An open reply that passes the error check above only produces the success toast.
                GMToastUtils.showCommanToast(this, "开门成功");
            } else {
                GMToastUtils.showCommanToast(this, baseBean.getError_msg());
            }
        } else if ("user_access".equals(baseBean.getCmd()) && baseBean.getData() != null
                && baseBean.getError_code() == 0) {
            DoorInfoResponse doorInfoResponse = (DoorInfoResponse) baseBean.getData();
            if (doorInfoResponse != null) {
                //1 过滤出当前小区需要显示的门禁数据
                if(data.size() > 0){
                    // Clearing in place keeps the list object the adapter holds.
                    data.clear();
                }
                for (DoorInfoResponse.AccessBean access_list : doorInfoResponse.getAccess_list()) {
                    // Community ids are compared as strings: an entry with community_id 12 is kept
                    // only when the stored id is "12".
                    if ((access_list.getCommunity_id()+"").equals(GMUserConfig.get().getCommunityId())) {
                        data.add(access_list);
                    }
                }
                showData();
            }
        } else if ("staff_community_list".equals(baseBean.getCmd()) && baseBean.getError_code() == 0
                && baseBean.getData() != null) {
            String jsonResult = null;
            Gson gson = new Gson();
            // The data object is turned back into JSON with Gson and read with org.json, looking
            // for a "list" array of objects with id, company_id and name; optInt gives 0 for a
            // missing number.
            jsonResult = gson.toJson(baseBean.getData());
            if (TextUtils.isEmpty(jsonResult)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(jsonResult);
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                if (jsonArray != null && jsonArray.length() > 0) {
                    communityModelList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject itemJson = jsonArray.optJSONObject(i);
                        CommunityModel communityModel = new CommunityModel();
                        communityModel.setId(itemJson.optInt("id"));
                        communityModel.setCompany_id(itemJson.optInt("company_id"));
                        communityModel.setName(itemJson.optString("name"));
                        communityModelList.add(communityModel);
                    }
                }
                // With more than one community and none chosen here yet, the first becomes current
                // and the switch subtitle is shown; a community the user chose stays current. With
                // exactly one, it is set without the switch option. With none, the stored
                // community is left unchanged.
                if (communityModelList.size() > 1 && !communityChosen) {
                    GMUserConfig.get().setCommunityId(communityModelList.get(0).getId()+"");
                    GMUserConfig.get().setCommunityName(communityModelList.get(0).getName());
                    mbinding.commonTitleBar3.setTitleText(communityModelList.get(0).getName());
                    // Only this branch shows the switch subtitle, and nothing here hides it again.
                    mbinding.commonTitleBar3.setRightSubTitleVisible(View.VISIBLE);
                    mbinding.commonTitleBar3.setRightSubTitleText("切换小区");
                } else if (communityModelList.size() == 1) {
                    GMUserConfig.get().setCommunityId(communityModelList.get(0).getId()+"");
                    GMUserConfig.get().setCommunityName(communityModelList.get(0).getName());
                    mbinding.commonTitleBar3.setTitleText(communityModelList.get(0).getName());
                }
            } catch (JSONException e) {
                // A reply that fails to parse throws before the list is cleared, so the community
                // list and stored community stay as they were.
                e.printStackTrace();
            }
        }
        // The subtitle click handler is reinstalled after every reply that passes the error check,
        // whatever its cmd; it opens the picker built from communityModelList.
        mbinding.commonTitleBar3.setRightSubTitleOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                showIdentityPopWindow();
            }
        });
    }
}
