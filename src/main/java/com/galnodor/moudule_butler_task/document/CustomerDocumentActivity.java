/*
 * Shows a customer archive screen for one room: its basic fields, the total unpaid fee, and a
 * three-tab pager of resident, report and interview pages. onCreate reads two room codes from the
 * intent and starts a space lookup with the current user's details. It then builds the toolbar and
 * tabs, requests the room detail over Retrofit, and queries arrears up to the current month. The
 * resident list and the space id can arrive in either order. A list that comes first is parked in
 * pendingZhuhuList until showBdSpace or onRequestError builds the pager, and spaceId stays null
 * until showBdSpace runs, which is how the room-detail callback tells the two orders apart.
 */
package com.galnodor.moudule_butler_task.document;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butler.task.adapter2.TabPagerAdapter2;
import app.api.RetrofitClient;
import app.api.TaskRequests;
import app.imagepicker.WorkOrderCache;
import app.event.ApiUrls;
import app.contract.PaymentSpaceView;
import app.util.DateUtils;
import app.util.MoneyFormatter;
import app.util.ResourceUtils2;
import app.util.UserInfoUtils;
import model.WorkOrderSpaceModel;
import app.network2.JsonCallback;
import app.network2.ResponseSubscriber;
import butler.task.ui.WorkOrderSpacePresenter;
import v2.ClickTracker;

import com.google.android.material.tabs.TabLayout;
import com.galnodor.common.oldarch.activity.BaseRequestActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.GsonUtils;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.activity.UserinfoEditActivity;
import com.galnodor.moudule_butler_task.document.entity.ZhuhuModel;
import com.galnodor.moudule_butler_task.entity.PaymentDetailTypeEntity;
import com.galnodor.moudule_butler_task.entity.RoomdetaiRequestBean;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;
import com.zallato.parkcontrol.manager.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerDocumentActivity extends BaseRequestActivity implements PaymentSpaceView {

    private Activity activity = null;
    private Toolbar toolbar;
    private TextView titleView;
    private TextView feeView;
    private TabLayout tabLayout;
    private ArrayList<String> tabTitles = new ArrayList<>();
    private ViewPager viewPager;
    private String roomCode;
    /**
     * Sent as yrSpaceId in the space lookup and as objectId in the arrears query, while roomCode
     * drives the room-detail request and is handed to the pager adapter.
     */
    private String roomCodeYr;
    private WorkOrderSpacePresenter presenter;
    /**
     * Null until showBdSpace runs and never null afterwards, because that method stores "" when no
     * id comes back; the room-detail callback relies on the null check to know whether the space
     * answer is still outstanding.
     */
    private String spaceId;
    /**
     * Holds the parsed resident list only when the room detail arrived before the space id; it is
     * cleared as soon as it is consumed.
     */
    private ArrayList<ZhuhuModel> pendingZhuhuList;
    private void loadCurrentUserParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("yrSpaceId", roomCodeYr);
        //current user params
        map.put("currentUserMemberId", UserManager.getInstance().getUid());
        map.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        map.put("currentUserName", UserInfoUtils.getUserNickname());
        // An empty or missing user phone falls back to the login phone, and so does one containing '*'.
        // Otherwise the user phone is sent as currentUserPhone.
        if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone().equals("")) {
            map.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        } else {
            map.put("currentUserPhone", UserInfoUtils.getUserPhone());
            // a masked value is replaced by the fallback
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                map.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        }
        // presenter is assigned only in getBasePresenter, so that method must have run before this
        // call or it fails on null.
        presenter.loadSpace(map);
    }

    private void readIntentExtras() {
        roomCode = getIntent().getStringExtra("roomcode");
        roomCodeYr = getIntent().getStringExtra("roomcodeYr");
        loadCurrentUserParams();
    }

    private void setupTabs() {
        tabLayout = (TabLayout) findViewById(R.id.tab_title);
        for (String tabTitle : tabTitles) {
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(R.layout.item_document_tab);
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv);
            textView.setText(tabTitle);
            tabLayout.addTab(tab);
        }
        // This covers the tab-to-page direction only; the page-to-tab direction is added in
        // setupViewPager, and together they keep both widgets on the same index.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }


    /**
     * 设置viewpager
     */
    private void setupViewPager(ArrayList<ZhuhuModel> zhuhuList) {
        // The adapter receives spaceId at this moment, which is why the pager is built only once
        // the space answer is in (or has failed).
        TabPagerAdapter2 adapter = new TabPagerAdapter2(getSupportFragmentManager(), tabTitles,zhuhuList,roomCode,spaceId);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //同步tablayout选中状态
                if (tabLayout.getTabAt(position) != null) {
                    tabLayout.getTabAt(position).select();
                }
            }
        });
    }
    private void fillRoomInfo(JSONObject roomInfo) {
        TextView tRoomname = (TextView) findViewById(R.id.tRoomname);
        TextView tBuildarea = (TextView) findViewById(R.id.tBuildarea);
        TextView tDecoration = (TextView) findViewById(R.id.tDecoration);
        TextView tDelieveryDt = (TextView) findViewById(R.id.tDelieveryDt);
        TextView tBuildstatus = (TextView) findViewById(R.id.tBuildstatus);
        try {
            tRoomname.setText(roomInfo.getString("roomName"));
            tBuildarea.setText(roomInfo.getString("buildingArea") + "㎡");
            // Any decoration name containing 精装 shows 是; any other name leaves the view with
            // whatever the layout already holds.
            if (roomInfo.getString("decorationTypeName").contains("精装")) {
                tDecoration.setText("是");
            }
            String delieveryDt = roomInfo.getString("deliveryDt");
            // Keeps the first ten characters and swaps hyphens for dots, so a value shaped
            // yyyy-MM-dd plus a time part shows as yyyy.MM.dd; a value shorter than ten characters
            // leaves the view untouched.
            if (delieveryDt.length() >= 10) {
                delieveryDt = delieveryDt.substring(0, 10);
                delieveryDt = delieveryDt.replace("-", ".");
                tDelieveryDt.setText(delieveryDt);
            }
            // Both an empty status and the literal text "null" are skipped, so the view keeps its
            // layout text in those cases.
            if (!TextUtils.isEmpty(roomInfo.getString("buildingStatusName")) && !"null".equals(roomInfo.getString("buildingStatusName"))) {
                tBuildstatus.setText(roomInfo.getString("buildingStatusName"));
            }
        } catch (JSONException e) {
            Log.e("error",e.toString());
        }

    }
    @Override
    public void showPaymentTypes(List<PaymentDetailTypeEntity> paymentDetailTypeEntities) {
        // Example: fee amounts "12.5" and "7.5" sum to 20.0, and the string "20.0" is what
        // formatMoney receives.
        Double cost = 0.0D;
        if (paymentDetailTypeEntities.size() > 0) {
            for (PaymentDetailTypeEntity detailTypeEntity : paymentDetailTypeEntities) {
                cost += Double.valueOf(detailTypeEntity.getFeeAmount());
            }
            feeView.setText(MoneyFormatter.formatMoney(String.valueOf(cost), false, -1.0));
        } else {
            // An empty list means nothing is owed, so a fixed message replaces the amount.
            feeView.setText(ResourceUtils2.getString(R.string.has_payment_all));
        }
    }

    public void addMember(View view) {
        activity.startActivity(new Intent(activity, UserinfoEditActivity.class));
    }

    @Override
    public com.galnodor.common.oldarch.mvp.presenter.BasePresenter getBasePresenter() {
        presenter = new WorkOrderSpacePresenter(new WorkOrderSpaceModel(), this);
        return presenter;
    }

    @Override
    public void showBdSpace(WorkOrderSpSpaceEntity spSpaceEntity) {
        // A null entity or space id stores "" in spaceId instead of null.
        if(spSpaceEntity!=null && spSpaceEntity.getSpaceId()!=null){
            spaceId = spSpaceEntity.getSpaceId();
        }else{
            spaceId = "";
        }
        // The space answer may come after the room detail, so any parked resident list is turned
        // into the pager now.
        setupPendingViewPager();
    }

    @Override
    public void onRequestError(String errorMsg) {
        super.onRequestError(errorMsg);
        // Request errors also flush the parked list, so the pager is still built when the space
        // lookup fails; spaceId can then still be null when the adapter receives it.
        setupPendingViewPager();
    }

    private void setupPendingViewPager() {
        if (pendingZhuhuList != null) {
            ArrayList<ZhuhuModel> list = pendingZhuhuList;
            // Clearing before building makes later calls no-ops, so this path builds the pager at
            // most once.
            pendingZhuhuList = null;
            setupViewPager(list);
        }
    }

    /**
     * 初始化数据
     */
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        // Asks for unpaid items of every fee type, ending at the current month formatted as
        // yyyy-MM.
        map.put("payState", "欠缴");
        map.put("payType", "全部");
        map.put("objectId", roomCodeYr);
        map.put("endMonth", DateUtils.formatNow("yyyy-MM"));
        //query data
        presenter.loadPaymentTypes(map);
    }

    public void initView() {
        activity = this;
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.bartitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        titleView.setText("客户档案");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                finish();
            }
        });
        feeView = findViewById(R.id.tQianfei);
        // Placeholder shown until showPaymentTypes replaces it with a total or the all-paid
        // message.
        feeView.setText("-");
        // The same list feeds both the tabs and the pager adapter, so tabs and pages line up by
        // index.
        tabTitles.add("住户信息");
        tabTitles.add("报事记录");
        tabTitles.add("访谈记录");
        viewPager = (ViewPager) findViewById(R.id.vp_content);
        // setupTabs needs viewPager already found, because its selection listener wraps that
        // pager.
        setupTabs();

        List<String> zhuhuList = new ArrayList<>();
        String userName = UserInfoUtils.getUserNickname();
        String userPhone = UserInfoUtils.getUserPhone();
        String recordEmail = UserInfoUtils.getUserEmail();
        String recordType = UserInfoUtils.getUserRoleId();
        if (userName != null && userPhone != null) {
            zhuhuList.add(userName + "：" + UserInfoUtils.getUserPhone());
        }
        if (recordEmail != null && recordType != null) {
            zhuhuList.add(recordEmail + "：" + UserInfoUtils.getUserAccount() + " " + DateUtils.formatNow("yyyy.MM.dd"));
        }
        // The room detail is requested only after the tabs exist, since its callback may build the
        // pager right away.
        loadRoomDetail(roomCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_customer_document);
        // readIntentExtras must come first: initView sends roomCode and initData sends roomCodeYr.
        readIntentExtras();
        initView();
        initData();
    }

    public void loadRoomDetail(String roomCode) {
        // Retrofit is pointed at the staff customer base URL before this request is made.
        RetrofitClient.getInstance().initRetrofit(ApiUrls.staffCustomerUrl);
        RoomdetaiRequestBean roomDetailRequestBean = new RoomdetaiRequestBean();
        roomDetailRequestBean.setRoomCode(roomCode);
        TaskRequests.queryHousingDetail(roomDetailRequestBean, new ResponseSubscriber(new JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    ArrayList<ZhuhuModel> zhuhuList = new ArrayList<>();
                    JSONObject jsonObject = (JSONObject) response.get("data");
                    //填充房屋基础信息
                    fillRoomInfo(jsonObject);
                    // A response without data or checkInCustList throws JSONException, which is
                    // only logged, so no pager is built.
                    JSONArray checkInCustList = (JSONArray)jsonObject.get("checkInCustList");
                    int size = checkInCustList.length();
                    if (size > 0 ) {
                        for (int i = 0; i < size; i++) {
                            ZhuhuModel zh = GsonUtils.fromJson(checkInCustList.getString(i), ZhuhuModel.class);
                            // Each resident's summary is refreshed before the model reaches the
                            // adapter.
                            zh.updateSummary();
                            zhuhuList.add(zh);
                        }
                    }
                    // Null means showBdSpace has not run yet, so the list is parked instead of
                    // building a pager that would lack the space id.
                    if (spaceId == null) {
                        pendingZhuhuList = zhuhuList;
                    } else {
                        setupViewPager(zhuhuList);
                    }
                } catch (JSONException e) {
                    Log.e("error",e.toString());
                }
            }
            @Override
            public void onFailure(String msg) {
            }
        }, activity));
    }


}
