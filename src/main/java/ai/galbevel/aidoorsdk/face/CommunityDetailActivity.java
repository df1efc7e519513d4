/*
 * Shows which doors the user can open in one community, grouped into building, community and unit
 * lists, and lets the user delete their own face there. initView reads the intent extras and
 * requests the door data. communityData receives the reply, and the delete result, as BaseBean
 * events on the main thread. A successful delete opens a screen chosen by faceType and finishes. A
 * static flag records that the last face was deleted, and static accessors read and reset it.
 */
package ai.galbevel.aidoorsdk.face;

import ai.galbevel.aidoorsdk.BR;
import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.adapter.DataBindingRecyclerViewAdapter;
import ai.galbevel.aidoorsdk.base.BaseActivity;
import ai.galbevel.aidoorsdk.databinding.ActivityCommunityDetailBinding;
import ai.galbevel.aidoorsdk.face.model.ItemDoorModel;
import ai.galbevel.aidoorsdk.network.bean.BaseBean;
import ai.galbevel.aidoorsdk.network.manager.SendMsgManager;
import ai.galbevel.aidoorsdk.staffentry.view.StaffEntryActivity;
import ai.galbevel.aidoorsdk.utils.GMDialogFragmentUtils;
import ai.galbevel.aidoorsdk.utils.GMLinearLayoutItemDecoration;
import ai.galbevel.aidoorsdk.utils.GMToastUtils;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class CommunityDetailActivity extends BaseActivity<ActivityCommunityDetailBinding> {


    private String communityId;
    /**
     * Empty or null means the user's own face; "1", "2" and "3" pick the screen opened after a
     * delete.
     */
    private String faceType;
    /**
     * Read only when faceType is set; otherwise null is passed to getCommunityData.
     */
    private String memberId;
    private DataBindingRecyclerViewAdapter communityAdapter;
    private DataBindingRecyclerViewAdapter unitAdapter;
    private DataBindingRecyclerViewAdapter buildAdapter;
    /**
     * From the "lastOne" extra; when true, deleting the own face also opens FaceEnteringActivity.
     */
    private boolean isLastOne = false;
    private String communityName;
    /**
     * Static, so it outlives this activity; set true after the last own face is deleted and
     * changed otherwise only through setIsLastOneDelete.
     */
    private static boolean isLastOneDelete;

    /**
     * Builds a new adapter on the given list each call; the divider is added only once per
     * RecyclerView.
     */
    private void initBuildAdapter(List<ItemDoorModel> list) {
        buildAdapter = new DataBindingRecyclerViewAdapter(this,
                R.layout.item_build_door_layout, BR.itemdoor, list);

        mbinding.buildRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        if(mbinding.buildRv.getItemDecorationCount()==0)
        mbinding.buildRv.addItemDecoration(new GMLinearLayoutItemDecoration(this, R.drawable.item_divider_recycler));
        mbinding.buildRv.setAdapter(buildAdapter);

    }

    /**
     * Same setup as the building list, for community-level doors.
     */
    private void initCommunityAdapter(List<ItemDoorModel> list) {
        communityAdapter = new DataBindingRecyclerViewAdapter(this,
                R.layout.item_build_door_layout, BR.itemdoor, list);

        mbinding.communityDoorRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        if(mbinding.communityDoorRv.getItemDecorationCount()==0)
        mbinding.communityDoorRv.addItemDecoration(new GMLinearLayoutItemDecoration(this, R.drawable.item_divider_recycler));
        mbinding.communityDoorRv.setAdapter(communityAdapter);

    }

    /**
     * Same setup as the building list, for unit doors.
     */
    private void initUnitAdapter(List<ItemDoorModel> list) {
        unitAdapter = new DataBindingRecyclerViewAdapter(this,
                R.layout.item_build_door_layout, BR.itemdoor, list);

        mbinding.unitRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        if(mbinding.unitRv.getItemDecorationCount()==0)
        mbinding.unitRv.addItemDecoration(new GMLinearLayoutItemDecoration(this, R.drawable.item_divider_recycler));
        mbinding.unitRv.setAdapter(unitAdapter);

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_community_detail;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // The extra keys are spelled "comunityId" and "comunityName", and callers must use the
        // same spelling.
        communityId = getIntent().getStringExtra("comunityId");
        isLastOne = getIntent().getBooleanExtra("lastOne", false);
        communityName = getIntent().getStringExtra("comunityName");
        faceType = getIntent().getStringExtra("faceType");
        if(!TextUtils.isEmpty(faceType)){
            memberId = getIntent().getStringExtra("memberId");
        }
        // The delete action is labelled only for the user's own face. With a faceType the subtitle
        // is blank, and the click listener below does nothing.
        if(TextUtils.isEmpty(faceType)) {
            mbinding.communityDetailBar.setRightSubTitleText("删除人脸");
        }else {
            mbinding.communityDetailBar.setRightSubTitleText("");
        }
        mbinding.communityDetailBar.setTitleText(communityName);
        // Sent once during setup; the reply arrives as a "community_access_list" event.
        SendMsgManager.getInstance().getCommunityData(communityId,memberId,faceType);

        mbinding.communityDetailBar.setRightSubTitleOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Matches the blank subtitle: with a faceType, the click does nothing.
                if(!TextUtils.isEmpty(faceType)) {
                    return;
                }
                showDevErrorDialog(false, "确认删除人脸吗", CommunityDetailActivity.this, getSupportFragmentManager(), "删除后将无法使用人脸在本小区开门", false
                        , "取消", "确定", new GMDialogFragmentUtils.OnCommonDialogClick() {
                            @Override
                            public void onLeftBtnClick(View view) {
                                hideDevErrorDialog();
                            }

                            @Override
                            public void onRightBtnClick(View view) {
                                // Sends the user id as a string, an empty second argument and this
                                // community's id; the result comes back as a "delete_staff_face"
                                // event.
                                SendMsgManager.getInstance().deleteFace(GMUserConfig.get().getUserId() + "", "", communityId);
                                // The dialog closes right after the request is sent, not when the
                                // response arrives.
                                hideDevErrorDialog();
                            }
                        });
            }
        });

    }

    @Override
    protected void initObserve() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void communityData(BaseBean event) {
        // Handles two commands; other events on the bus are ignored.
        if (event.getCmd().equals("community_access_list")) {
            if (event.getError_code() == 0) {
                Object dataObj = event.getData();
                // Data is serialized back to JSON with Gson and parsed with org.json, so the three
                // arrays are read by key whatever class the data has.
                String s = new Gson().toJson(dataObj);
                try {
                    JSONObject obj = new JSONObject(s);
                    JSONArray buildArray = obj.optJSONArray("building_list");
                    // A section becomes visible only when its array has entries; otherwise its
                    // views keep the layout's visibility.
                    if (buildArray != null && buildArray.length() > 0) {
                        mbinding.buildHintTv.setVisibility(View.VISIBLE);
                        mbinding.buildRv.setVisibility(View.VISIBLE);
                        List<ItemDoorModel> list = new ArrayList<>();
                        for (int i = 0; i < buildArray.length(); i++) {
                            JSONObject itemObj = buildArray.optJSONObject(i);
                            ItemDoorModel model = new ItemDoorModel();
                            // Only each entry's "name" is used; optString gives an empty string
                            // when the key is missing.
                            model.setName(itemObj.optString("name"));
                            list.add(model);
                        }
                        initBuildAdapter(list);
                    }

                    JSONArray communityArray = obj.optJSONArray("community_list");
                    if (communityArray != null && communityArray.length() > 0) {
                        mbinding.communityHintTv.setVisibility(View.VISIBLE);
                        mbinding.communityDoorRv.setVisibility(View.VISIBLE);
                        List<ItemDoorModel> list = new ArrayList<>();
                        for (int i = 0; i < communityArray.length(); i++) {
                            JSONObject itemObj = communityArray.optJSONObject(i);
                            ItemDoorModel model = new ItemDoorModel();
                            model.setName(itemObj.optString("name"));
                            list.add(model);
                        }
                        initCommunityAdapter(list);
                    }

                    JSONArray unitArray = obj.optJSONArray("unit_list");
                    if (unitArray != null && unitArray.length() > 0) {
                        mbinding.unitHintTv.setVisibility(View.VISIBLE);
                        mbinding.unitRv.setVisibility(View.VISIBLE);
                        List<ItemDoorModel> list = new ArrayList<>();
                        for (int i = 0; i < unitArray.length(); i++) {
                            JSONObject itemObj = unitArray.optJSONObject(i);
                            ItemDoorModel model = new ItemDoorModel();
                            model.setName(itemObj.optString("name"));
                            list.add(model);
                        }
                        initUnitAdapter(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                // A failed load shows the server's message and leaves all sections as they were.
                GMToastUtils.showCommanToast(this,event.getError_msg());
            }

        }else if("delete_staff_face".equals(event.getCmd())){
            if(event.getError_code() == 0){
                // Delete succeeded: a set faceType opens that type's screen, and no faceType means
                // the own face was deleted.
                if("1".equals(faceType)){
                    startActivity(new Intent(this, MemberActivity.class));
                }else if("2".equals(faceType)){
                    startActivity(new Intent(this, FaceCollectActivity.class));
                }else if("3".equals(faceType)){
                    startActivity(new Intent(this, StaffEntryActivity.class));
                }else {
                    // Requests door info again; when isLastOne is true, it is requested a second
                    // time after the flag and the add-face state are cleared.
                    SendMsgManager.getInstance().getDoorInfo();
                    if(isLastOne){
                        isLastOneDelete = true;
                        GMUserConfig.get().setIsAddFace(false);
                        SendMsgManager.getInstance().getDoorInfo();
                        startActivity(new Intent(this, FaceEnteringActivity.class));
                    }
                }
                // Runs on every successful delete, including when no new screen is started.
                finish();
            }else {
                // A failed delete keeps this screen open and shows the server's message.
                GMToastUtils.showCommanToast(this,event.getError_msg());
            }
        }
    }

    /**
     * Lets other code learn that the last own face was deleted.
     */
    public static boolean isIsLastOneDelete() {
        return isLastOneDelete;
    }

    /**
     * Used to reset the static flag, which stays set otherwise.
     */
    public static void setIsLastOneDelete(boolean isLastOneDelete) {
        CommunityDetailActivity.isLastOneDelete = isLastOneDelete;
    }
}
