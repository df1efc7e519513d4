/*
 * Shows a customer dossier for one room: the room's header facts, its total unpaid fees, and a
 * three-tab pager of resident, report and interview pages. onCreate reads the room codes from the
 * intent, then starts three separate requests: the document list through the presenter with the
 * current user's details, the room detail through DocumentSubscribe, and the unpaid payment
 * details through the presenter. Results come back in callbacks. onSpaceIdLoaded stores spaceId,
 * onPaymentDetailLoaded fills the fee total, and the room-detail success handler binds the header
 * views and builds the pager. roomCode, roomCodeYr and tabTitles must be set before the requests
 * and the tab setup that read them.
 */
package com.galnodor.staff.document;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.brirador.rcwz.R;
import com.galnodor.staff.base.activity.BaseRequestActivity;
import com.galnodor.staff.bean.document.ZhuhuModel;
import com.galnodor.staff.bean.netbean.DocumentSubscribe;
import com.galnodor.staff.bean.netbean.RoomdetaiRequestBean;
import com.galnodor.staff.bean.payment.PaymentDetailTypeEntity;
import com.galnodor.staff.bean.workorder.WorkOrderSpSpaceEntity;
import com.zallato.parkcontrol.manager.UserManager;

import fa.CustomerDocumentView;

import hb.ResponseCallback;
import hb.LoadingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.AccountHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zc.DateUtils;
import zc.NumberUtils;
import zc.ResourceUtils;
import app.util.UserInfoUtils;

import ha.CustomerDocumentPresenter;
import ga.CustomerDocumentModel;
import da.DocumentPagerAdapter;
import ib.JsonParser;
import hb.JsonCallback;
import v2.ClickTracker;
import y9.LoadingMessages;
import h9.BasePresenter;

/**
 * 客户档案
 */
@NBSInstrumented
public class CustomerDocumentActivity extends BaseRequestActivity implements CustomerDocumentView {

    /**
     * Set to this in initView, and used as the context for starting UserinfoEditActivity and for
     * the room-detail ResponseCallback, so both rely on initView having run first.
     */
    private Activity activity = null;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Filled with the three tab labels in initView before setupTabs runs. The same list goes to
     * the pager adapter, so tab order and page order match.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * roomCode keys the room-detail request and the pager pages, and roomCodeYr keys the document
     * list and the unpaid-fee query. spaceId stays null until onSpaceIdLoaded runs, and
     * setupViewPager passes whatever value it holds at that moment.
     */
    private String roomCode, roomCodeYr,spaceId;
    private Toolbar toolbar;
    private TextView titleView;
    private TextView totalFeeView;
    /**
     * Created in createPresenter and used by requestDocumentList and initData; both calls assume
     * it already exists.
     */
    private CustomerDocumentPresenter presenter4;

    /**
     * Builds the document-list request from the yr space id and the logged-in user's id, account,
     * name and phone, then hands it to the presenter.
     */
    private void requestDocumentList() {
        Map<String, Object> param = new HashMap<>();
        param.put("yrSpaceId", roomCodeYr);
        param.put("currentUserMemberId", UserManager.getInstance().getUid());
        param.put("currentUserAccount", AccountHelper.getUserAccount());
        param.put("currentUserName", UserInfoUtils.getUserName());
        //电话为空或已脱敏时改用另一个号码
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            param.put("currentUserPhone", UserInfoUtils.getUserPhone());
            // A masked value such as 138****0000 contains '*', so the put above is overwritten
            // with the default phone; an unmasked number is sent unchanged.
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                param.put("currentUserPhone", UserInfoUtils.getDefaultPhone());
            }
        } else {
            param.put("currentUserPhone", UserInfoUtils.getDefaultPhone());
        }
        presenter4.loadDocumentList(param);
    }

    /**
     * Either extra may be absent, in which case its field is null and is sent as null. This runs
     * before initView, which reads roomCode for the room-detail request.
     */
    private void readIntentExtras() {
        roomCode = getIntent().getStringExtra("roomcode");
        roomCodeYr = getIntent().getStringExtra("roomcodeYr");
        requestDocumentList();
    }

    @Override
    public void onSpaceIdLoaded(WorkOrderSpSpaceEntity entity) {
        // A null entity sets spaceId to an empty string, so once this callback has run the pager
        // receives "" rather than null.
        if(entity != null){
            spaceId = entity.getSpaceId();
        }else {
            spaceId = "";
        }

    }

    /**
     * Adds one custom-view tab per title, in list order, and writes the title into the tab's
     * tvWeek view. The listener switches viewPager to the tapped tab's index, so viewPager must be
     * assigned before this runs.
     */
    private void setupTabs() {
        tabLayout = findViewById(R.id.tab_layout);
        for (String title : tabTitles) {
            TabLayout.Tab tab = tabLayout
                    .newTab()
                    .setCustomView(R.layout.cus_doc_tab_item_main);
            TextView textView = tab.getCustomView().findViewById(R.id.tvWeek);
            textView.setText(title);
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    /**
     * Called only from the room-detail success path with the parsed residents. The adapter
     * receives the titles, the residents, roomCode and the current spaceId.
     */
    private void setupViewPager(ArrayList<ZhuhuModel> lsCust) {
        DocumentPagerAdapter adapter = new DocumentPagerAdapter(getSupportFragmentManager(), tabTitles, lsCust, roomCode,spaceId);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping to a page selects the tab at the same index, the reverse of the tab
                // listener, so the two stay in step. The null check covers an index with no tab.
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                if (tabLayout.getTabAt(position) != null)
                    tabLayout.getTabAt(position).select();
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
    }

    /**
     * Opens the member edit screen; the view argument is not read.
     */
    public void addMember(View view) {
        //弹出 添加成员
        Intent intent = new Intent(activity, UserinfoEditActivity.class);
        activity.startActivity(intent);

    }

    /**
     * Fills the five room header views from the detail object. Each getString throws JSONException
     * when its key is missing, which skips every field after it, while fields already set keep
     * their values.
     */
    private void bindRoomInfo(JSONObject data) {

        TextView userHouseNumRoomText = findViewById(R.id.userHouseNumRoomText);
        TextView userHouseAreaText = findViewById(R.id.userHouseAreaText);
        TextView userHouseFeatureText = findViewById(R.id.userHouseFeatureText);
        TextView userHouseLiveDateText = findViewById(R.id.userHouseLiveDateText);
        TextView userHouseStatusText = findViewById(R.id.userHouseStatusText);

        try {

            userHouseNumRoomText.setText(data.getString("roomName"));
            // Area is shown as the raw value with ㎡ appended, for example 89.5 becomes 89.5㎡.
            userHouseAreaText.setText(data.getString("buildingArea") + "㎡");
            String decorationTypeName = data.getString("decorationTypeName");
            // A decoration type name containing 精装 sets the feature field to 是; other values leave
            // the field as the layout defines it.
            if (decorationTypeName.contains("精装"))
                userHouseFeatureText.setText("是");
            String liveDate = data.getString("deliveryDt");
            // Only the first ten characters, the yyyy-MM-dd part, are kept, with dashes turned to
            // dots: yyyy-MM-dd HH:mm:ss becomes yyyy.MM.dd. Shorter values leave the field
            // untouched.
            if (liveDate.length() >= 10)
                userHouseLiveDateText.setText(liveDate.substring(0, 10).replace("-", "."));
            // A status given as the text null is skipped just like an empty one.
            if (!TextUtils.isEmpty(data.getString("buildingStatusName")) && !"null".equals(data.getString("buildingStatusName")))
                userHouseStatusText.setText(data.getString("buildingStatusName"));
        } catch (JSONException e) {
            Log.e("error", e.toString());
        }

    }


    @Override
    public void onPaymentDetailLoaded(List<PaymentDetailTypeEntity> paymentDetail) {
        // Sums every fee amount as a double. For amounts 12.5 and 7.5 the total is 20.0, which
        // NumberUtils.formatMoney then formats. An empty list shows the wuqianfei string instead
        // of a zero amount.
        Double totalFeeAmount = 0.0;
        if (paymentDetail.size() > 0) {
            for (PaymentDetailTypeEntity entity : paymentDetail) {
                totalFeeAmount += Double.valueOf(entity.getFeeAmount());
            }
            totalFeeView.setText(NumberUtils.formatMoney(String.valueOf(totalFeeAmount), false, -1d));
        } else {
            totalFeeView.setText(ResourceUtils.getString(R.string.wuqianfei));
        }

    }

    /**
     * Requests unpaid (欠缴) items of every pay type (全部) for the room's yr id, up to the current
     * month in yyyy-MM form. The result arrives in onPaymentDetailLoaded.
     */
    public void initData() {
        Map<String, Object> param = new HashMap<>();
        param.put("payState", "欠缴");
        param.put("payType", "全部");
        param.put("objectId", roomCodeYr);
        param.put("endMonth", DateUtils.formatNow("yyyy-MM"));
        presenter4.loadPaymentDetails(param);
    }

    public void initView() {
        activity = this;
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().t(true);

        // The toolbar becomes the action bar with the title 客户档案, and its navigation button
        // finishes the activity.
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.titleView);
        setSupportActionBar(toolbar);
        getSupportActionBar().v(true);
        getSupportActionBar().u(false);
        titleView.setText("客户档案");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        totalFeeView = findViewById(R.id.totalFee);
        // Shows - until onPaymentDetailLoaded replaces it.
        totalFeeView.setText("-");
        // The order of these labels fixes the order of the adapter's pages.
        tabTitles.add("住户信息");
        tabTitles.add("报事记录");
        tabTitles.add("访谈记录");
        // viewPager is looked up before setupTabs because its tab listener captures this
        // reference.
        viewPager = findViewById(R.id.viewPager);
        setupTabs();
        List<String> perms = new ArrayList<>();
        String usrName = UserInfoUtils.getUserName();
        String usrMobile = UserInfoUtils.getUserPhone();
        String deptName = UserInfoUtils.getDeptName();
        String empno = UserInfoUtils.getDeptCode();
        if (usrName != null && usrMobile != null) {
            perms.add(usrName + "：" + UserInfoUtils.getUserPhone());
        }
        if (deptName != null && empno != null) {
            perms.add(deptName + "：" + UserInfoUtils.getEmployeeCode() + " " + DateUtils.formatNow("yyyy.MM.dd"));
        }
        // Started last, after activity, viewPager and the tabs are set, because the callback uses
        // activity and its success path builds the pager.
        requestRoomDetail(roomCode);
    }

    @Override
    public BasePresenter createPresenter() {
        // The typed reference in presenter4 lets the request methods call the document-specific
        // loaders, while the base class receives it as a BasePresenter.
        presenter4 = new CustomerDocumentPresenter(new CustomerDocumentModel(), this);
        return presenter4;
    }

    /**
     * 请求房间详情及入住客户列表
     */
    public void requestRoomDetail(final String roomCode) {
        // Shows the loading indicator before the request. The callback is wrapped in a
        // ResponseCallback tied to this activity.
        LoadingManager.getInstance().show(LoadingMessages.LOADING);
        RoomdetaiRequestBean roomdetaiRequestBean = new RoomdetaiRequestBean();
        roomdetaiRequestBean.setRoomCode(roomCode);
        DocumentSubscribe.getRoomdetail(roomdetaiRequestBean, new ResponseCallback(new JsonCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    ArrayList<ZhuhuModel> listCus = new ArrayList<>();

                    // data holds both the room fields and checkInCustList. A missing key jumps to
                    // the catch, so no pager is built.
                    JSONObject data = (JSONObject) json.get("data");
                    bindRoomInfo(data);
                    JSONArray customers = (JSONArray) data.get("checkInCustList");
                    int noticeCount = customers.length();
                    if (noticeCount > 0) {
                        for (int i = 0; i < noticeCount; i++) {
                            // Each resident entry is parsed from its JSON string into a ZhuhuModel
                            // and has setPhone_rate called before it is listed. An empty array
                            // gives an empty list, and the pager is still built.
                            ZhuhuModel zhushoManger = (ZhuhuModel) JsonParser.parse(customers.getString(i), ZhuhuModel.class);
                            zhushoManger.setPhone_rate();
                            listCus.add(zhushoManger);
                        }
                    }
                    setupViewPager(listCus);
                } catch (JSONException e) {
                    Log.e("error", e.toString());
                }
            }

            // Failures are ignored here, so the header and pager stay unfilled.
            @Override
            public void onFault(String errMsg) {
            }

        }, activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout is added before any findViewById, the intent extras are read before initView
        // uses roomCode, and initData runs last with roomCodeYr already set.
        addChildView(R.layout.activity_customer_document);
        readIntentExtras();
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Each lifecycle override only wraps the super call with NBS begin and end hooks or start and
     * stop notices.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
