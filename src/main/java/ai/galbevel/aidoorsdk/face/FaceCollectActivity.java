/*
 * Screen that searches either houses (owner collection) or visitors (when the launching intent
 * carries "other" equal to "1") and sends the user on to member, owner-entry or visitor-entry
 * screens. Typing in the search box sends requests through SendMsgManager. Replies arrive as
 * BaseBean events on the main thread through EventBus in searchResultMsg, which dispatches on the
 * command string to refill the list, load the community list or resend the query. The chosen
 * community is held in GMUserConfig and is checked before searches and additions; initView
 * requests the staff community list at start, and the title bar popup lets the user switch it.
 * searchStr, pageNum and loadMore are shared by the text watcher, the refresh callbacks, the
 * lifecycle methods and the event handler, so each path that starts a new query resets the paging
 * state itself.
 */
package ai.galbevel.aidoorsdk.face;

import ai.galbevel.aidoorsdk.BR;
import ai.galbevel.aidoorsdk.GmAiDoorApi;
import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.adapter.DataBindingRecyclerViewAdapter;
import ai.galbevel.aidoorsdk.base.BaseActivity;
import ai.galbevel.aidoorsdk.callback.GmAiDoorCallback;
import ai.galbevel.aidoorsdk.customui.CustomPopWindow;
import ai.galbevel.aidoorsdk.databinding.ActivityFaceCollectBinding;
import ai.galbevel.aidoorsdk.databinding.SexTypeChoosePopwindowBinding;
import ai.galbevel.aidoorsdk.face.model.CommunityModel;
import ai.galbevel.aidoorsdk.face.model.SearchHouseResponse;
import ai.galbevel.aidoorsdk.face.model.SearchOtherResponse;
import ai.galbevel.aidoorsdk.network.bean.BaseBean;
import ai.galbevel.aidoorsdk.network.manager.SendMsgManager;
import ai.galbevel.aidoorsdk.network.utils.TimeUtil;
import ai.galbevel.aidoorsdk.utils.GMDialogFragmentUtils;
import ai.galbevel.aidoorsdk.utils.GMLinearLayoutItemDecoration;
import ai.galbevel.aidoorsdk.utils.GMPhoneCheckUtil;
import ai.galbevel.aidoorsdk.utils.GMSdkConfig;
import ai.galbevel.aidoorsdk.utils.GMToastUtils;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v2.ClickTracker;

/**
 * 业主信息采集页面
 */
public class FaceCollectActivity extends BaseActivity<ActivityFaceCollectBinding> {

    /**
     * Popup holding the community wheel; showIdentityPopWindow builds a new one on each call, and
     * its OK and cancel listeners dismiss it.
     */
    private CustomPopWindow sexpopWindow;
    /**
     * Inflated once in initView and reused each time the community popup opens, so its listeners
     * are reassigned on every opening.
     */
    private SexTypeChoosePopwindowBinding popwindowBinding;
    private DataBindingRecyclerViewAdapter adapter;
    /**
     * Chosen once in initView from the intent and fixed for the activity's life; only the adapter
     * for the chosen mode is created, so code reads adapter or otherAdapter according to this
     * flag.
     */
    private boolean addOther;
    private DataBindingRecyclerViewAdapter otherAdapter;
    /**
     * House results from the last house_search reply; the handler replaces the whole list, and
     * item clicks index it by position.
     */
    private List<SearchHouseResponse.SearchHouse> data = new ArrayList<>();
    /**
     * Visitor rows gathered across pages and backing otherAdapter; each reply appends only rows
     * not already contained, judged by the row type's equals.
     */
    private List<SearchOtherResponse.ListBean> searchOther = new ArrayList<>();
    /**
     * Communities from the staff_community_list reply; they feed the switch popup and the default
     * community choice.
     */
    private List<CommunityModel> communityModelList = new ArrayList<>();
    /**
     * Gates house searches in the text watcher, onResume, the login retry and the community
     * switch.
     */
    private boolean search = true;
    private String searchStr = "";
    /**
     * One-based visitor page number: each new query resets it to 1, and each load-more raises it
     * by one.
     */
    private int pageNum = 1;
    /**
     * Zero means no house is picked; onResume skips the member search then, and the add screens
     * receive "0" as houseId.
     */
    private int currentHouseid;
    private String currentHouseName;
    /**
     * True only while a load-more request is pending; it tells the visit_search handler to keep
     * existing rows and append, and that handler clears it after the reply.
     */
    private boolean loadMore;


    /**
     * Stores the id (as text) and name of the community whose name equals the picked label; the
     * loop does not stop at a match, so with duplicate names the last one wins, and with no match
     * the stored community is left as it was.
     */
    private void getIdentityId(String houseName) {
        for (int i = 0; i < communityModelList.size(); i++) {
            if (houseName.equals(communityModelList.get(i).getName())) {
                GMUserConfig.get().setCommunityId(communityModelList.get(i).getId() + "");
                GMUserConfig.get().setCommunityName(communityModelList.get(i).getName());
            }
        }
    }

    /**
     * Sets up visitor mode: texts and visible bars, an adapter bound to searchOther,
     * pull-to-refresh and load-more paging, and a per-row status button.
     */
    private void initOtherAdatper() {
        mbinding.searchEt.setHint("请输入姓名、手机号");
        mbinding.addMemberBtn.setText("新增外来人员");
        mbinding.sbHint.setVisibility(View.GONE);
        mbinding.bottomLl.setVisibility(View.VISIBLE);
        otherAdapter = new DataBindingRecyclerViewAdapter(FaceCollectActivity.this, R.layout.item_search_other_result_layout,
                BR.searchother, searchOther);
        mbinding.searchResultRv.setLayoutManager(new LinearLayoutManager(FaceCollectActivity.this, LinearLayoutManager.VERTICAL, false));
        // Adds the divider only when the list has none, so running setup again does not stack
        // dividers.
        if (mbinding.searchResultRv.getItemDecorationCount() == 0) {
            mbinding.searchResultRv.addItemDecoration(new GMLinearLayoutItemDecoration(FaceCollectActivity.this, R.drawable.item_divider_recycler));
        }
        mbinding.smartRf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 with loadMore false, so the reply clears the list
                // before it is filled.
                refreshLayout.finishRefresh(1000);
                pageNum = 1;
                loadMore = false;
                SendMsgManager.getInstance().visitorSearch(searchStr, pageNum);
            }
        });
        mbinding.smartRf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The spinner is closed after a fixed delay, whether or not the reply has arrived.
                refreshLayout.finishLoadMore(1000);
                //加载完成
                loadMore = true;
                pageNum++;
                SendMsgManager.getInstance().visitorSearch(searchStr, pageNum);
            }
        });
        otherAdapter.setOnBindingViewHolderListener(new DataBindingRecyclerViewAdapter.OnBindingViewHolderListener() {
            @Override
            public void onHolderBinding(DataBindingRecyclerViewAdapter.DataBindingViewHolder holder, int position) {
                // Binds one visitor row: shows the ID number as formatted by GMPhoneCheckUtil, the
                // outdate text and a status button whose label and action follow the row's status.
                TextView statusTv = holder.itemView.findViewById(R.id.visitor_status_btn);
                TextView expire_day_tv = holder.itemView.findViewById(R.id.expire_day_tv);
                TextView cardTv = holder.itemView.findViewById(R.id.idcard_tv);
                cardTv.setText("身份证号：" + GMPhoneCheckUtil.getInstance().setIdCardStr(searchOther.get(position).getCertificate_id()));
                int visitId = searchOther.get(position).getVisit_id();
                searchOther.get(position).getVisit_expire_day();
                long expire_time = searchOther.get(position).getExpire_time();
                int status = searchOther.get(position).getStatus();
                // Status 2 shows "终止权限" (end access) in red; a status above 2 shows "去更新" (update)
                // in the normal font colour.
                if (status == 2) {
                    statusTv.setText("终止权限");
                    statusTv.setTextColor(getResources().getColor(R.color.gmrc_common_red_tv_color));
                } else if (status > 2) {
                    statusTv.setText("去更新");
                    statusTv.setTextColor(getResources().getColor(R.color.gmrc_common_font_tv_color));
                }
                TimeUtil.getFormatedDateTime("yyyy-MM-dd", expire_time * 1000L);
                expire_day_tv.setText(searchOther.get(position).getOutdate_day());
                statusTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        // status and visitId are captured at bind time; any value but 2 opens
                        // AddOtherActivity with all of the visitor's fields as extras, while 2
                        // asks for confirmation and then sends updateVisitorInfo, whose
                        // visit_update reply triggers a fresh page-1 search.
                        if (status != 2){
                            closeKeyboard();
                            Intent otherIntent = new Intent(FaceCollectActivity.this, AddOtherActivity.class);
                            otherIntent.putExtra("visit_id",searchOther.get(position).getVisit_id());
                            otherIntent.putExtra("visit_userid",searchOther.get(position).getUser_id());
                            otherIntent.putExtra("visit_name",searchOther.get(position).getReal_name());
                            otherIntent.putExtra("visit_mobile",searchOther.get(position).getMobile());
                            otherIntent.putExtra("visit_type",searchOther.get(position).getVisit_role_name());
                            otherIntent.putExtra("visit_idcard",searchOther.get(position).getCertificate_id());
                            otherIntent.putExtra("visit_address", searchOther.get(position).getAddress());
                            otherIntent.putExtra("visit_faceimg",searchOther.get(position).getFace_img_url());
                            otherIntent.putExtra("visit_cardurl",searchOther.get(position).getCertificate_image());
                            otherIntent.putExtra("visit_exday",searchOther.get(position).getVisit_expire_day());
                            otherIntent.putExtra("visit_extime",searchOther.get(position).getExpire_time());
                            otherIntent.putExtra("visit_status",searchOther.get(position).getStatus());
                            otherIntent.putExtra("visit_stTime",searchOther.get(position).getEffective_start_time());
                            otherIntent.putExtra("visit_addface",searchOther.get(position).isIs_exist_face_img());
                            startActivity(otherIntent);
                        }else {
                            showCommonDialog(false, "终止权限", FaceCollectActivity.this
                                    , getSupportFragmentManager()
                                    , "确认后，该人员立即终止所有门禁权限"
                                    , false, "取消", "确认", new GMDialogFragmentUtils.OnCommonDialogClick() {
                                        @Override
                                        public void onLeftBtnClick(View view) {
                                            hideCommonDialog();
                                        }

                                        @Override
                                        public void onRightBtnClick(View view) {
                                            hideCommonDialog();
                                            SendMsgManager.getInstance().updateVisitorInfo(visitId);
                                        }
                                    });
                        }

                    }
                });
            }
        });
        // Tapping the row itself opens the edit screen with the same extras whatever the status,
        // unlike the status button.
        otherAdapter.setOnItemCkickListener(new DataBindingRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void itemClick(View view, int position) {
                closeKeyboard();
                Intent otherIntent = new Intent(FaceCollectActivity.this, AddOtherActivity.class);
                otherIntent.putExtra("visit_id",searchOther.get(position).getVisit_id());
                otherIntent.putExtra("visit_userid",searchOther.get(position).getUser_id());
                otherIntent.putExtra("visit_name",searchOther.get(position).getReal_name());
                otherIntent.putExtra("visit_mobile",searchOther.get(position).getMobile());
                otherIntent.putExtra("visit_type",searchOther.get(position).getVisit_role_name());
                otherIntent.putExtra("visit_idcard",searchOther.get(position).getCertificate_id());
                otherIntent.putExtra("visit_address", searchOther.get(position).getAddress());
                otherIntent.putExtra("visit_faceimg",searchOther.get(position).getFace_img_url());
                otherIntent.putExtra("visit_cardurl",searchOther.get(position).getCertificate_image());
                otherIntent.putExtra("visit_exday",searchOther.get(position).getVisit_expire_day());
                otherIntent.putExtra("visit_extime",searchOther.get(position).getExpire_time());
                otherIntent.putExtra("visit_status",searchOther.get(position).getStatus());
                otherIntent.putExtra("visit_stTime",searchOther.get(position).getEffective_start_time());
                otherIntent.putExtra("visit_addface",searchOther.get(position).isIs_exist_face_img());
                startActivity(otherIntent);
            }
        });
        mbinding.searchResultRv.setAdapter(otherAdapter);
    }

    /**
     * Sets up house mode: texts and visible bars, and a house list whose rows lead to the member
     * screen.
     */
    public void initAdapter() {
        mbinding.addMemberBtn.setText("新增业主家人");
        mbinding.searchEt.setHint("请输入楼号、单元、房号查询");
        mbinding.bottomLl.setVisibility(View.GONE);
        mbinding.sbHint.setVisibility(View.VISIBLE);
        adapter = new DataBindingRecyclerViewAdapter(FaceCollectActivity.this,
                R.layout.item_search_house_result_layout, BR.searchhouse, data);
        mbinding.searchResultRv.setLayoutManager(new LinearLayoutManager(FaceCollectActivity.this, LinearLayoutManager.VERTICAL, false));
        if (mbinding.searchResultRv.getItemDecorationCount() == 0) {
            mbinding.searchResultRv.addItemDecoration(new GMLinearLayoutItemDecoration(FaceCollectActivity.this, R.drawable.item_divider_recycler));
        }
        // Putting the house name into the box fires the text watcher, which sends searchHouse for
        // that name because search is true; currentHouseid is kept so onResume reloads members
        // when the user comes back.
        adapter.setOnItemCkickListener(new DataBindingRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void itemClick(View view, int position) {
                closeKeyboard();
                mbinding.searchEt.setText(data.get(position).getHouse_name());
                mbinding.searchEt.setSelection(mbinding.searchEt.getText().toString().length());
                search = true;
                currentHouseid = data.get(position).getHouse_id();
                currentHouseName = data.get(position).getHouse_name();
                Intent intent = new Intent(FaceCollectActivity.this, MemberActivity.class);
                intent.putExtra("houseName", currentHouseName);
                intent.putExtra("houseId", currentHouseid);
                startActivity(intent);
            }
        });
        mbinding.searchResultRv.setAdapter(adapter);
    }

    @Override
    protected void initObserve() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_face_collect;
    }

    @Override
    protected void initView() {
        // Inflated before anything else so showIdentityPopWindow always has a binding.
        popwindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.sex_type_choose_popwindow, null, false);
        // Registration is what lets searchResultMsg receive network replies; onDestroy undoes it.
        EventBus.getDefault().register(FaceCollectActivity.this);
        String param = getIntent().getStringExtra("other");
        // Asked first so the reply can set a default community and title before the user searches.
        SendMsgManager.getInstance().getStaffCommunity();
        // Only the exact value "1" selects visitor mode; a missing or different value falls back
        // to house mode.
        if (!TextUtils.isEmpty(param) && "1".equals(param)) {
            addOther = true;
            initOtherAdatper();
        } else {
            initAdapter();
        }
        //键盘输入监听
        mbinding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Both this callback and afterTextChanged warn when no community is set, so one
                // keystroke can raise the toast twice.
                if (TextUtils.isEmpty(GMUserConfig.get().getCommunityId())) {
                    GMToastUtils.showCommanToast(FaceCollectActivity.this, "未绑定小区 无法操作");
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (TextUtils.isEmpty(GMUserConfig.get().getCommunityId())) {
                    GMToastUtils.showCommanToast(FaceCollectActivity.this, "未绑定小区 无法操作");
                } else {
                    // With text present, visitor mode restarts at page 1 on every change, while
                    // house mode searches only when search is set.
                    searchStr = mbinding.searchEt.getText().toString();
                    if (!TextUtils.isEmpty(searchStr)) {
                        mbinding.searchCl.setBackgroundResource(R.drawable.search_btn_bg_shape);
                        mbinding.searchClearBtn.setVisibility(View.VISIBLE);
                        if (addOther) {
                            pageNum = 1;
                            loadMore = false;
                            SendMsgManager.getInstance().visitorSearch(searchStr, pageNum);
                        } else {
                            if (search) {
                                SendMsgManager.getInstance().searchHouse(searchStr);
                            }
                        }
                    } else {
                        // Emptying the box clears the picked house and hides the result panels.
                        currentHouseid = 0;
                        mbinding.searchHouseRl.setVisibility(View.INVISIBLE);
                        mbinding.searchMemberRl.setVisibility(View.GONE);
                        mbinding.searchClearBtn.setVisibility(View.INVISIBLE);
                        mbinding.searchCl.setBackgroundResource(R.drawable.search_default_btn_bg_shape);
                    }
                }
            }
        });
        mbinding.searchClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Clearing the text runs the watcher's empty branch; visitor mode then also sends
                // an empty query for page 1.
                mbinding.searchEt.setText("");
                if (addOther) {
                    pageNum = 1;
                    loadMore = false;
                    SendMsgManager.getInstance().visitorSearch("", pageNum);
                }
            }
        });
        mbinding.addMemberBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (TextUtils.isEmpty(GMUserConfig.get().getCommunityId())) {
                    GMToastUtils.showCommanToast(FaceCollectActivity.this, "未绑定小区 无法操作");
                } else {
                    if (addOther) {
                        // A config value of 0 for "face_add_outer" turns adding visitors off and
                        // only shows a toast.
                        if (GMSdkConfig.get().getIntValue("face_add_outer") == 0){
                            GMToastUtils.showCommanToast(FaceCollectActivity.this, "功能未开启");
                        }else {
                            Intent otherIntent = new Intent(FaceCollectActivity.this, AddOtherActivity.class);
                            Bundle bundle = new Bundle();
                            // houseId goes as text, "0" when no house is picked, and the current
                            // search text goes as the address.
                            bundle.putString("houseId", currentHouseid + "");
                            bundle.putString("address", searchStr);
                            otherIntent.putExtras(bundle);
                            startActivity(otherIntent);
                        }
                    } else {
                        Intent ownIntent = new Intent(FaceCollectActivity.this, AddOwnerInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("houseId", currentHouseid + "");
                        bundle.putString("address", searchStr);
                        ownIntent.putExtras(bundle);
                        startActivity(ownIntent);
                    }
                }
            }
        });
        mbinding.searchContentCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                closeKeyboard();
            }
        });
        mbinding.commonTitleBar4.setRightSubTitleOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                showIdentityPopWindow();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the current query on return so results show changes made in the screens opened
        // from here.
        searchStr = mbinding.searchEt.getText().toString();
        if (addOther) {
            // Visitor mode checks only for a null community id, not an empty one, and uses
            // pageNum, which onStop has set back to 1.
            if (GMUserConfig.get().getCommunityId() != null)
                SendMsgManager.getInstance().visitorSearch(searchStr, pageNum);
        } else {
            if (search){
                // In house mode an empty box returns early, which also skips the member reload
                // below.
                if (TextUtils.isEmpty(searchStr))
                    return;
                SendMsgManager.getInstance().searchHouse(searchStr);
            }
        }
        // Members are reloaded only for a picked house; e.g. with house id 12, searchMember(12) is
        // sent.
        if (currentHouseid == 0) {
            return;
        }
        SendMsgManager.getInstance().searchMember(currentHouseid);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen resets the page and search text and empties the mode's list; with
        // several communities and none named yet, the first one is stored.
        pageNum = 1;
        searchStr = "";
        if (communityModelList.size() > 1 && TextUtils.isEmpty(GMUserConfig.get().getCommunityName())) {
            GMUserConfig.get().setCommunityId(communityModelList.get(0).getId() + "");
            GMUserConfig.get().setCommunityName(communityModelList.get(0).getName());
        }
        if (addOther) {
            otherAdapter.cleanData();
        } else {
            adapter.cleanData();
        }
    }

    /**
     * 处理请求的返回结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchResultMsg(BaseBean baseBean) {
        // The error code is recorded globally before any other handling.
        GMUserConfig.get().setErrorCode(baseBean.getError_code());
        // Codes that isBelongErrorCode accepts go to showError and skip normal handling; a later
        // login success repeats a house search with the same text, and login error code 100418
        // shows the SDK login error dialog.
        if (isBelongErrorCode(baseBean.getError_code())) {
            showError(baseBean.getError_code(), FaceCollectActivity.this, getSupportFragmentManager(),new GmAiDoorCallback.InitCallback() {
                @Override
                public void loginError(String s, int code) {
                    if (100418 == code){
                        GmAiDoorApi.getInstance()
                                .gm_showSdkLoginError(FaceCollectActivity.this.getApplicationContext(),s,
                                        getSupportFragmentManager());
                    }
                }

                @Override
                public void loginSuccess() {
                    if ("house_search".equals(baseBean.getCmd())) {
                        if (search){
                            SendMsgManager.getInstance().searchHouse(searchStr);
                        }                    }
                }
            });
            return;
        }
        // house_search: a successful reply replaces data and fills the adapter; an empty list or a
        // failed reply shows the "no house found" panel.
        if ("house_search".equals(baseBean.getCmd())) {
            if (baseBean.getError_code() == 0 && baseBean.getData() != null) {
                adapter.cleanData();
                SearchHouseResponse searchHouseResponse = (SearchHouseResponse) baseBean.getData();
                // data must point at the reply's list because item clicks look rows up in it by
                // position.
                data = searchHouseResponse.getHouse_list();
                Log.e("bingo", data.toString());
                mbinding.smartRf.setVisibility(View.VISIBLE);
                if (data.size() > 0) {
                    mbinding.searchHouseRl.setVisibility(View.VISIBLE);
                    mbinding.searchMemberRl.setVisibility(View.GONE);
                    mbinding.noHouseCl.setVisibility(View.GONE);
                    mbinding.noMemberCl.setVisibility(View.GONE);
                    adapter.addData(data);
                } else {
                    mbinding.searchMemberRl.setVisibility(View.GONE);
                    mbinding.noHouseCl.setVisibility(View.VISIBLE);
                    mbinding.noHouseDataTv.setText("未检索到相关房屋信息");
                    mbinding.noMemberCl.setVisibility(View.GONE);
                }
            } else {
                mbinding.searchMemberRl.setVisibility(View.GONE);
                mbinding.noHouseCl.setVisibility(View.VISIBLE);
                mbinding.noHouseDataTv.setText("未检索到相关房屋信息");
                mbinding.noMemberCl.setVisibility(View.GONE);
            }
            mbinding.sbHint.setVisibility(View.GONE);
        } else if ("staff_community_list".equals(baseBean.getCmd())) {
            if (baseBean.getError_code() == 0 && baseBean.getData() != null) {
                // The reply object is turned back into JSON with Gson and read with org.json to
                // get the "list" array; each entry becomes a CommunityModel, with optInt giving 0
                // for a missing id.
                Gson gson = new Gson();
                String res = gson.toJson(baseBean.getData());
                if (TextUtils.isEmpty(res)) {
                    return;
                }
                JSONObject object = null;
                try {
                    object = new JSONObject(res);
                    JSONArray artmesItems = object.optJSONArray("list");// 返回数组类型
                    if (artmesItems != null && artmesItems.length() > 0) {
                        // The old list is cleared only when the reply has a non-empty array; a
                        // missing or empty array keeps earlier communities.
                        communityModelList.clear();
                        for (int i = 0; i < artmesItems.length(); i++) {
                            JSONObject artmesObject = artmesItems.optJSONObject(i);
                            CommunityModel temp = new CommunityModel();
                            temp.setId(artmesObject.optInt("id"));
                            temp.setCompany_id(artmesObject.optInt("company_id"));
                            temp.setName(artmesObject.optString("name"));
                            communityModelList.add(temp);
                        }
                    }
                    // With more than one community, the first is stored if none is named yet, and
                    // the "切换小区" (switch community) link appears; with exactly one, the same
                    // default applies without the link; with none, the title is left alone.
                    if (communityModelList.size() > 1) {
                        if (TextUtils.isEmpty(GMUserConfig.get().getCommunityName())) {
                            GMUserConfig.get().setCommunityId(communityModelList.get(0).getId() + "");
                            GMUserConfig.get().setCommunityName(communityModelList.get(0).getName());
                            mbinding.commonTitleBar4.setTitleText(communityModelList.get(0).getName());
                        } else {
                            mbinding.commonTitleBar4.setTitleText(GMUserConfig.get().getCommunityName());
                        }
                        mbinding.commonTitleBar4.setRightSubTitleVisible(View.VISIBLE);
                        mbinding.commonTitleBar4.setRightSubTitleText("切换小区");
                    } else if (communityModelList.size() == 1) {
                        if (TextUtils.isEmpty(GMUserConfig.get().getCommunityName())) {
                            GMUserConfig.get().setCommunityId(communityModelList.get(0).getId() + "");
                            GMUserConfig.get().setCommunityName(communityModelList.get(0).getName());
                            mbinding.commonTitleBar4.setTitleText(communityModelList.get(0).getName());
                        } else {
                            mbinding.commonTitleBar4.setTitleText(GMUserConfig.get().getCommunityName());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if ("visit_search".equals(baseBean.getCmd())) {
            if (baseBean.getError_code() == 0 && baseBean.getData() != null) {
                Log.e("bingo", baseBean.getData().toString());
                SearchOtherResponse searchOtherResponse = (SearchOtherResponse) baseBean.getData();
                // A new query (loadMore false) clears the adapter before rows are merged.
                if (!loadMore) {
                    otherAdapter.cleanData();
                }
                // A load-more for a page past the total adds nothing; e.g. page 4 with a total of
                // 3 returns here.
                if (searchOtherResponse.getPage() > searchOtherResponse.getTotal() && loadMore) {
                    return;
                } else {
                    if (searchOtherResponse.getList() == null || searchOtherResponse.getList().size() == 0) {

                        // An empty page during load-more keeps the rows already shown instead of
                        // showing the empty panel.
                        if (loadMore){
                            return;
                        }
                        mbinding.smartRf.setVisibility(View.GONE);
                        mbinding.searchMemberRl.setVisibility(View.GONE);
                        mbinding.noHouseCl.setVisibility(View.VISIBLE);
                        mbinding.noHouseDataTv.setText("没有检索到示例APP录入的该人员人脸信息\n您可点击下方“新增外来人员”进行人脸录入");
                        mbinding.noMemberCl.setVisibility(View.GONE);
                    }
                    if (null != searchOtherResponse.getList()) {
                        for (SearchOtherResponse.ListBean b : searchOtherResponse.getList()) {
                            // Skipping rows already contained avoids duplicates when the same page
                            // arrives twice.
                            if (!searchOther.contains(b)) {
                                searchOther.add(b);
                            }
                        }
                    }
                    if (searchOther != null && searchOther.size() > 0) {
                        mbinding.smartRf.setVisibility(View.VISIBLE);
                        mbinding.searchHouseRl.setVisibility(View.VISIBLE);
                        mbinding.searchMemberRl.setVisibility(View.GONE);
                        mbinding.noHouseCl.setVisibility(View.GONE);
                        mbinding.noMemberCl.setVisibility(View.GONE);
                        if (addOther) {
                            // The adapter is refreshed with the whole merged list, not only the
                            // new page.
                            otherAdapter.refresh(searchOther);
                        }
                    } else {
                        mbinding.smartRf.setVisibility(View.GONE);
                        mbinding.searchMemberRl.setVisibility(View.GONE);
                        mbinding.noHouseCl.setVisibility(View.VISIBLE);
                        mbinding.noHouseDataTv.setText("没有检索到示例APP录入的该人员人脸信息\n您可点击下方“新增外来人员”进行人脸录入");
                        mbinding.noMemberCl.setVisibility(View.GONE);
                    }

                }
            } else {
                mbinding.searchMemberRl.setVisibility(View.GONE);
                mbinding.noHouseCl.setVisibility(View.VISIBLE);
                mbinding.noHouseDataTv.setText("没有检索到示例APP录入的该人员人脸信息\n您可点击下方“新增外来人员”进行人脸录入");
                mbinding.noMemberCl.setVisibility(View.GONE);
            }
            // Every visit_search reply that reaches here shows the bottom bar and ends the
            // load-more state.
            mbinding.bottomLl.setVisibility(View.VISIBLE);
            mbinding.sbHint.setVisibility(View.GONE);
            loadMore = false;

        } else if ("visit_update".equals(baseBean.getCmd())) {
            if (0 == baseBean.getError_code()) {
                // After a visitor's access is ended successfully, the current query is sent again
                // from page 1 so the row shows its new status.
                pageNum = 1;
                loadMore = false;
                SendMsgManager.getInstance().visitorSearch(searchStr, pageNum);
            }
        }
    }

    /**
     * Builds and shows the community switch popup: a wheel of community names with three visible
     * rows, where OK applies the choice and cancel just closes it.
     */
    public void showIdentityPopWindow() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < communityModelList.size(); i++) {
            list.add(communityModelList.get(i).getName());
        }
        popwindowBinding.roomDevRv.setWheelData(list);
        popwindowBinding.roomDevRv.setWheelSize(3);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.holoBorderColor = (Color.LTGRAY);
        style.selectedTextColor = (getColor(R.color.gmrc_common_font_tv_color));
        popwindowBinding.choosePopTv.setText("切换小区地址");
        popwindowBinding.roomDevRv.setStyle(style);
        popwindowBinding.roomDevRv.setSkin(WheelView.Skin.Holo);
        popwindowBinding.roomDevRv.setWheelAdapter(new ArrayWheelAdapter(FaceCollectActivity.this));
        popwindowBinding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                sexpopWindow.dissmiss();
            }
        });
        popwindowBinding.okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // A null or empty selection is ignored and the popup stays open.
                String houseType = (String) popwindowBinding.roomDevRv.getSelectionItem();
                if (houseType != null && !"".equals(houseType)) {
                    getIdentityId(houseType);
                    mbinding.commonTitleBar4.setTitleText(houseType);
                    // After a switch, visitor mode clears rows and asks for page 1 again, while
                    // house mode repeats the house search for the current text.
                    if (addOther) {
                        otherAdapter.cleanData();
                        pageNum = 1;
                        SendMsgManager.getInstance().visitorSearch(searchStr, pageNum);
                    } else {
                        if (search) {
                            SendMsgManager.getInstance().searchHouse(searchStr);
                        }
                    }
                    sexpopWindow.dissmiss();
                }
            }
        });
        // A new popup is built on each call, dims the background to half brightness and is shown
        // with bottom gravity relative to the title bar.
        sexpopWindow = new CustomPopWindow.PopupWindowBuilder(FaceCollectActivity.this)
                .setView(popwindowBinding.popWindowRoomDevContent)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .setBgDarkAlpha(0.5f) // 控制亮度
                .create()
                .showAtLocation(mbinding.commonTitleBar4, Gravity.BOTTOM, 0, 0);
    }
}
