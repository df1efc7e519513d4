/*
 * Shows the identity choice screen with cards for residents, outside visitors and, for admin users
 * only, staff. Each card opens its capture or entry screen only when the matching SDK config flag
 * is nonzero. On start the screen registers with EventBus and requests the staff community list.
 * The reply arrives in staffCommunity, which rebuilds communityModelList and stores a default
 * community in GMUserConfig when no community name is stored yet. A user_access reply is filtered
 * into the data field by that stored community id.
 */
package ai.galbevel.aidoorsdk.face;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.base.BaseActivity;
import ai.galbevel.aidoorsdk.customui.CustomPopWindow;
import ai.galbevel.aidoorsdk.databinding.ActivityIdentityBinding;
import ai.galbevel.aidoorsdk.databinding.SexTypeChoosePopwindowBinding;
import ai.galbevel.aidoorsdk.face.model.CommunityModel;
import ai.galbevel.aidoorsdk.network.bean.BaseBean;
import ai.galbevel.aidoorsdk.network.bean.DoorInfoResponse;
import ai.galbevel.aidoorsdk.network.manager.SendMsgManager;
import ai.galbevel.aidoorsdk.staffentry.view.StaffEntryActivity;
import ai.galbevel.aidoorsdk.utils.GMSdkConfig;
import ai.galbevel.aidoorsdk.utils.GMToastUtils;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import v2.ClickTracker;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 住户身份选择
 */
public class IdentityActivity extends BaseActivity<ActivityIdentityBinding> {
    private SexTypeChoosePopwindowBinding popwindowBinding;
    private CustomPopWindow sexpopWindow;
    @Override
    protected int initLayout() {
        return R.layout.activity_identity;
    }

    /**
     * Rebuilt from each staff_community_list reply that has a non-empty list; only its first entry
     * is ever read, as the default community.
     */
    private List<CommunityModel> communityModelList=new ArrayList<>();
    @Override
    protected void initView() {
        // Registered before the community request below is sent, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        SendMsgManager.getInstance().getStaffCommunity();
        mbinding.ownerCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // A config value of 0 disables the resident card; any other value, such as 1 or 2,
                // lets the click open FaceCollectActivity with no extra.
                boolean owner = GMSdkConfig.get().getIntValue("face_tab_residents") != 0;
                if (!owner) {
                    GMToastUtils.showCommanToast(IdentityActivity.this, "功能未开启");
                    return;
                }
                startActivity(new Intent(IdentityActivity.this, FaceCollectActivity.class));
            }
        });
        mbinding.otherCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                boolean other = GMSdkConfig.get().getIntValue("face_tab_outer") != 0;
                if (!other) {
                    GMToastUtils.showCommanToast(IdentityActivity.this, "功能未开启");
                    return;
                }
                Intent intent = new Intent(IdentityActivity.this, FaceCollectActivity.class);
                // The extra other=1 sets this launch apart from the owner card's launch of the
                // same activity, which sends no extra.
                intent.putExtra("other", "1");
                startActivity(intent);
            }
        });
        // Only admins see the staff card; for other users it is hidden and no listener is
        // attached.
        if (GMUserConfig.get().isAdmin()) {
            mbinding.myStaffView.setVisibility(View.VISIBLE);
            mbinding.myStaffView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    boolean staff = GMSdkConfig.get().getIntValue("face_tab_staff") != 0;
                    if (!staff) {
                        GMToastUtils.showCommanToast(IdentityActivity.this, "功能未开启");
                        return;
                    }
                    Intent intent = new Intent(IdentityActivity.this, StaffEntryActivity.class);
                    startActivity(intent);
                }
            });
        }else {
            mbinding.myStaffView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initObserve() {

    }
    /**
     * Holds the access entries from the latest user_access reply whose community matches the
     * stored community id; it is cleared before each refill.
     */
    private List<DoorInfoResponse.AccessBean> data=new ArrayList<>();
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void staffCommunity(BaseBean baseBean){
        if("staff_community_list".equals(baseBean.getCmd())){
            // The payload is turned back into JSON text with Gson and then parsed with org.json so
            // the list can be read field by field; this local string hides the field of the same
            // name inside this branch.
            String data =  new Gson().toJson(baseBean.getData());
            if(baseBean.getError_code()==0&&baseBean.getData()!=null){
                if(TextUtils.isEmpty(data)){
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray jsonArray = jsonObject.optJSONArray("list");
                    // A missing or empty list skips the clear, so communityModelList keeps
                    // whatever entries an earlier reply put there.
                    if(jsonArray!=null&&jsonArray.length()>0){
                        communityModelList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.optJSONObject(i);
                            CommunityModel communityModel = new CommunityModel();
                            communityModel.setId(json.optInt("id"));
                            communityModel.setCompany_id(json.optInt("company_id"));
                            communityModel.setName(json.optString("name"));
                            communityModelList.add(communityModel);
                        }
                    }
                    // With several communities, the first one becomes the default only if no
                    // community name is stored, and the title bar's right subtitle is hidden; with
                    // exactly one, the same default rule applies but the subtitle is left as it
                    // was.
                    if(communityModelList.size()>1){
                        if(TextUtils.isEmpty(GMUserConfig.get().getCommunityName())){
                            GMUserConfig.get().setCommunityId(communityModelList.get(0).getId()+"");
                            GMUserConfig.get().setCommunityName(communityModelList.get(0).getName());
                        }
                        mbinding.commonTitleBar4.setRightSubTitleVisible(View.GONE);
                    }else if(communityModelList.size()==1){
                        if(TextUtils.isEmpty(GMUserConfig.get().getCommunityName())){
                            GMUserConfig.get().setCommunityId(communityModelList.get(0).getId()+"");
                            GMUserConfig.get().setCommunityName(communityModelList.get(0).getName());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else if("user_access".equals(baseBean.getCmd())){
            if(baseBean.getError_code()==0&&baseBean.getData()!=null){
                DoorInfoResponse doorCloudResponse = (DoorInfoResponse) baseBean.getData();
                if(doorCloudResponse!=null){
                    if(data.size()>0){
                        data.clear();
                    }
                    List<DoorInfoResponse.AccessBean> accessList = doorCloudResponse.getAccess_list();
                    for (DoorInfoResponse.AccessBean accessBean : accessList) {
                        // Ids are compared as strings: a community_id of 12 becomes "12" and
                        // matches a stored id of "12", the same form that staffCommunity writes.
                        if((accessBean.getCommunity_id()+"").equals(GMUserConfig.get().getCommunityId())){
                            data.add(accessBean);
                        }
                    }
                }
            }
        }

    }
}
