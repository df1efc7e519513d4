/*
 * Shows one customer's detail screen. onCreate reads the customer id, code and project code from
 * the launching Intent and builds a request object. It then binds the views, requests the detail
 * from the document host, and registers a broadcast receiver that repeats the same request after a
 * successful submit. The success callback fills the basic fields, then rebuilds the phone,
 * parking, vehicle, property and tag sections from the returned JSON. A presenter loads the family
 * members separately and reports back through showFamilyMembers. An options-menu action opens a
 * permission-filtered dialog that starts the edit screens.
 */
package com.galnodor.staff.document;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.brirador.rcwz.R;
import com.galnodor.staff.base.activity.BaseRequestActivity;
import com.galnodor.staff.bean.document.CustomerSelectTagEntity;
import com.galnodor.staff.bean.document.FamilyMemberEntity;
import com.galnodor.staff.bean.netbean.CustdetaiRequestBean;
import com.galnodor.staff.bean.netbean.CustdetailResponseBean;
import com.galnodor.staff.bean.netbean.DocumentSubscribe;
import com.galnodor.staff.widget.LeftRightTextItemView;
import com.galnodor.staff.widget.StringPickerView;
import com.galnodor.staff.widget.entity.KeyValueEntity;
import com.galnodor.staff.widget.entity.StringPickerDialog;

import da.CustomerTagAdapter;

import fa.FamilyMemberView;

import ga.FamilyMemberModel;

import ha.FamilyMemberPresenter;

import h9.BasePresenter;

import hb.RequestClient;
import hb.ResponseCallback;
import hb.ResponseObserver;

import ib.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v2.ClickTracker;

import y9.HostConfig;

import app.util.UserInfoUtils;
import zc.DensityUtil;
import zc.OuterStaffChecker;
import zc.ResourceUtils;
import zc.DensityUtils;

/**
 * Activity that takes the family-member count from FamilyMemberPresenter through the
 * FamilyMemberView callback. The rest of the screen comes from its own detail request.
 */
@NBSInstrumented
public class CustomerInfoActivity extends BaseRequestActivity implements FamilyMemberView {

    private Toolbar toolbar;
    private TextView titleView;
    /**
     * Starts as an empty bean so the click handlers can call getCustName before the first
     * response. Each successful load replaces it with the parsed bean.
     */
    private CustdetailResponseBean custDetail = new CustdetailResponseBean();
    private TextView custNameView;
    private TextView genderView;
    private TextView birthDateView;
    private TextView idTypeValueView;
    private TextView raceView;
    private TextView marriageView;
    private TextView nativeView;
    private LeftRightTextItemView familyMemberItem;
    private TextView eduLevelView;
    private TextView religionView;
    private TextView idTypeNameView;
    private View telSection;
    private View carportSection;
    private View propertySection;
    private View parkingSection;
    private View vehicleSection;
    private ViewGroup propertyContainer;
    private ViewGroup telContainer;
    private ViewGroup parkingContainer;
    private ViewGroup vehicleContainer;
    private RecyclerView labelRecycler;
    /**
     * Set to this in onCreate. It is used as the Context for inflating rows and starting
     * activities from inside anonymous callbacks.
     */
    private Activity activity = null;
    /**
     * Tag id/name pairs from the last successful load. They feed the tag list adapter and are sent
     * to the tag editor.
     */
    private List<KeyValueEntity> selectedTags;
    /**
     * Built on first use and then reused, so its item list reflects the permissions at the time of
     * the first open.
     */
    private StringPickerDialog actionDialog;
    /**
     * Built once in onCreate and reused for every reload, including those triggered by the refresh
     * broadcast.
     */
    private CustdetaiRequestBean requestBean;
    private FamilyMemberPresenter customerPresenter;
    /**
     * Overwritten in onCreate with the Intent extras, which may be null if an extra is absent.
     */
    private String proCode = "";
    private String custCode = "";
    private String custId = "";
    /**
     * Kept so onDestroy can unregister it. It stays null until registerRefreshReceiver runs.
     */
    private BroadcastReceiver refreshReceiver;

    /**
     * Lazily creates the action dialog, then shows it. Later calls only show the existing
     * instance.
     */
    private void showActionDialog() {
        if (actionDialog == null) {
            actionDialog = new StringPickerDialog(this);
            List<KeyValueEntity> list = new ArrayList<>();
            // Each option is added only if the user holds its permission. With no permissions, the
            // dialog opens with an empty list.
            if (UserInfoUtils.hasPermission("customer:customerInfo:edit")) {
                list.add(new KeyValueEntity(0, ResourceUtils.getString(R.string.customer_key_0)));
            }
            if (UserInfoUtils.hasPermission("customer:famlilyMember:edit")) {
                list.add(new KeyValueEntity(1, ResourceUtils.getString(R.string.customer_key_1)));
            }
            if (UserInfoUtils.hasPermission("customer:customerLabel:edit")) {
                list.add(new KeyValueEntity(2, ResourceUtils.getString(R.string.customer_key_2)));
            }
            actionDialog.setDataList(list);
            actionDialog.setTitle(ResourceUtils.getString(R.string.choose));

            // Dispatches on the entry id (0, 1 or 2) rather than the list position, because
            // missing permissions shift positions. For example, without the first permission, id 1
            // sits at position 0.
            actionDialog.setOnItemClickListener(new StringPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(KeyValueEntity item, int position) {
                    int id = item.getId();
                    switch (id) {
                        // Passes the whole detail bean plus the identifiers. The bean's ID number
                        // has already been masked by bindCustomerInfo.
                        case 0:
                            //编辑用户信息
                            Intent intent0 = new Intent(activity, UserinfoEditActivity.class);
                            intent0.putExtra("custinfo", custDetail);
                            intent0.putExtra("custcode", custCode);
                            intent0.putExtra("custid", custId);
                            intent0.putExtra("procode", proCode);
                            activity.startActivity(intent0);
                            break;
                        // Same extras as the family-member row click in initView.
                        case 1:
                            //编辑家庭成员
                            Intent intent1 = new Intent(activity, FamilyMemberActivity.class);
                            intent1.putExtra("custcode", custCode);
                            intent1.putExtra("custid", custId);
                            intent1.putExtra("custname", custDetail.getCustName());
                            intent1.putExtra("procode", proCode);
                            activity.startActivity(intent1);
                            break;
                        // The tag list is cast to ArrayList for the parcelable extra. This works
                        // because the load callback always creates it as an ArrayList.
                        case 2:
                            //编辑标签
                            Intent intent2 = new Intent(activity, CustomerEditTagActivity.class);
                            intent2.putExtra("custid",custId);
                            if(custDetail!=null){
                                intent2.putParcelableArrayListExtra("selectList", (ArrayList<? extends Parcelable>) selectedTags);
                            }
                            activity.startActivity(intent2);
                            break;
                    }
                    // Dismisses after every choice, including an id with no matching case.
                    actionDialog.dismiss();
                }
            });
        }
        actionDialog.show();
    }

    /**
     * Reloads the detail whenever a "submit_document_info_success" broadcast arrives. The edit
     * screens can then refresh this one without a result callback.
     */
    private void registerRefreshReceiver() {
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadCustomerDetail(requestBean);
            }
        };
        IntentFilter intentFilter = new IntentFilter("submit_document_info_success");
        registerReceiver(refreshReceiver, intentFilter);
    }

    /**
     * The containers are emptied first, so a reload replaces the rows instead of appending to
     * them. The base URL is set on the shared client before each call because that client is a
     * singleton.
     */
    private void loadCustomerDetail(CustdetaiRequestBean requestBean) {
        telContainer.removeAllViews();
        parkingContainer.removeAllViews();
        vehicleContainer.removeAllViews();
        propertyContainer.removeAllViews();
        RequestClient.getInstance().setBaseUrl(HostConfig.DOCUMENT_HOST);
        DocumentSubscribe.getCustomerdetail(requestBean, new ResponseObserver(new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // The "data" field is parsed twice: once into the bean for simple fields, and
                    // once as a raw JSONObject for the carport, vehicle and check-in arrays.
                    String data = jsonObject.getString("data");
                    CustdetailResponseBean bean = JsonParser.parse(data, CustdetailResponseBean.class);
                    // Stored before binding so the edit screens receive the latest data.
                    // bindCustomerInfo then masks the ID number inside this same object.
                    custDetail = bean;
                    bindCustomerInfo(bean);

                    //电话
                    String tel = bean.getTel();
                    DensityUtil.splitToList(tel);
                    String telName = bean.getTelName();
                    List<String> telNames = new ArrayList<>();
                    List<String> tels = new ArrayList<>();
                    telNames = DensityUtil.splitToList(telName);
                    // Names and numbers are split in parallel. The row count comes from the names,
                    // so the number list must have at least as many entries.
                    tels = DensityUtil.splitToList(tel);
                    int telSize = telNames.size();
                    if (telSize > 0) {
                        telSection.setVisibility(View.VISIBLE);
                        findViewById(R.id.tel_container).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.tel_container).setVisibility(View.GONE);
                        telSection.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < telSize; i++) {
                        LinearLayout telLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.common_key_value_item, null, false);
                        TextView keyTv = telLayout.findViewById(R.id.key);
                        keyTv.setText(telNames.get(i));
                        TextView valueTv = telLayout.findViewById(R.id.value);
                        valueTv.setText(OuterStaffChecker.formatPhone(tels.get(i)));
                        telContainer.addView(telLayout);
                        ViewGroup.LayoutParams params = telLayout.getLayoutParams();
                        // The row height is fixed at 50dp after addView. Until then, a row
                        // inflated with a null parent has no layout params to modify.
                        params.height = DensityUtils.dp2px(50.0F, CustomerInfoActivity.this);
                        ViewGroup.MarginLayoutParams marginlp = (ViewGroup.MarginLayoutParams) params;
                        // every row except the last gets a bottom gap
                        if (i != telSize - 1 && telSize != 1) {
                            marginlp.setMargins(0, 0, 0, DensityUtil.dp2px(activity, 2.0F));
                        }
                        telLayout.setLayoutParams(marginlp);
                    }
                    // 车位
                    JSONObject object = new JSONObject(jsonObject.get("data").toString());
                    JSONArray array = (JSONArray) object.get("carportList");
                    StringBuffer stringbuffer = new StringBuffer();
                    List<String> carportList = new ArrayList<>();
                    // Each carport's roomName is collected. The newline-joined buffer is built but
                    // not shown.
                    int len3 = array.length();
                    if (len3 > 0) {
                        for (int i = 0; i < len3; i++) {
                            JSONObject carportItem = new JSONObject(array.get(i).toString());
                            String roomName = carportItem.get("roomName").toString();
                            stringbuffer.append(roomName);
                            carportList.add(roomName);
                            if (i != len3 - 1) {
                                stringbuffer.append('\n');
                            }
                        }
                    } else {
                        carportSection.setVisibility(View.GONE);
                    }
                    // The parking section shows when there are carports or vehicles. It is hidden
                    // further down only when both counts are zero.
                    int carportSize = carportList.size();
                    if (carportSize > 0) {
                        parkingSection.setVisibility(View.VISIBLE);
                        findViewById(R.id.parking_container).setVisibility(View.VISIBLE);
                        carportSection.setVisibility(View.VISIBLE);
                    }
                    if (carportSize > 0) {
                        for (int i = 0; i < carportSize; i++) {
                            LinearLayout parking = (LinearLayout) View.inflate(activity, R.layout.common_key_value_item, null);
                            TextView key = parking.findViewById(R.id.key);
                            key.setText(String.format("停车位%s", i + 1));
                            TextView value = parking.findViewById(R.id.value);
                            value.setText(carportList.get(i));
                            parkingContainer.addView(parking);
                            ViewGroup.LayoutParams pkParams = parking.getLayoutParams();
                            ViewGroup.MarginLayoutParams pkLParams = (ViewGroup.MarginLayoutParams) pkParams;
                            pkParams.height = DensityUtils.dp2px(50.0F, CustomerInfoActivity.this);
                            // Same spacing rule as the phone rows: a 2dp bottom gap on every row
                            // except the last.
                            if (i != carportSize - 1 && carportSize != 1) {
                                pkLParams.setMargins(0, 0, 0, DensityUtil.dp2px(activity, 2.0F));
                            }
                            parking.setLayoutParams(pkLParams);
                        }
                    } else {
                        carportSection.setVisibility(View.GONE);
                        findViewById(R.id.parking_container).setVisibility(View.GONE);
                    }

                    // Each vehicle contributes its "cars_no" value, in array order.
                    JSONArray array2 = (JSONArray) object.get("vehicleList");
                    List<String> vehicleList = new ArrayList<>();
                    int len2 = array2.length();
                    if (len2 > 0) {
                        StringBuffer stringbuffer1 = new StringBuffer();
                        for (int i = 0; i < len2; i++) {
                            JSONObject vehicleItem = new JSONObject(array2.get(i).toString());
                            String carNo = vehicleItem.get("cars_no").toString();
                            stringbuffer1.append(carNo);
                            vehicleList.add(carNo);
                            if (i != len2 - 1) {
                                stringbuffer1.append('\n');
                            }
                        }
                    }
                    int vehicleSize = vehicleList.size();
                    if (vehicleSize > 0) {
                        parkingSection.setVisibility(View.VISIBLE);
                        findViewById(R.id.vehicle_container).setVisibility(View.VISIBLE);
                        vehicleSection.setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.vehicle_container).setVisibility(View.GONE);
                        vehicleSection.setVisibility(View.GONE);
                    }
                    if (vehicleSize > 0) {
                        for (int i = 0; i < vehicleSize; i++) {
                            LinearLayout vehicle = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.common_key_value_item, null, false);
                            TextView key = vehicle.findViewById(R.id.key);
                            key.setText(String.format("车牌号%s", i + 1));
                            TextView value = vehicle.findViewById(R.id.value);
                            value.setText(vehicleList.get(i));
                            vehicleContainer.addView(vehicle);
                            ViewGroup.LayoutParams vParams = vehicle.getLayoutParams();
                            // When carport rows sit above, the first vehicle row gets a 2dp top
                            // gap to separate the two lists. It also gets a bottom gap if more
                            // vehicles follow. With two carports and three vehicles, row 0 gets
                            // top and bottom, row 1 gets bottom, and row 2 gets nothing.
                            if (carportSize > 0 && i == 0) {//有车位，有车号
                                ViewGroup.MarginLayoutParams vLParams = (ViewGroup.MarginLayoutParams) vParams;
                                if (vehicleSize == 1) {
                                    vLParams.setMargins(0, DensityUtil.dp2px(activity, 2.0F), 0, 0);
                                } else {
                                    vLParams.setMargins(0, DensityUtil.dp2px(activity, 2.0F), 0, DensityUtil.dp2px(activity, 2.0F));
                                }
                                vehicle.setLayoutParams(vLParams);
                            } else if (i != vehicleSize - 1 && vehicleSize != 1) {
                                ViewGroup.MarginLayoutParams vLParams = (ViewGroup.MarginLayoutParams) vehicle.getLayoutParams();
                                vLParams.setMargins(0, 0, 0, DensityUtil.dp2px(activity, 2.0F));
                                vehicle.setLayoutParams(vLParams);
                            }
                        }
                    }
                    // Hidden only when neither list produced a row. Either list alone keeps the
                    // shared section visible.
                    if (vehicleSize == 0 && carportSize == 0) {
                        parkingSection.setVisibility(View.GONE);
                    }
                    // Each check-in entry becomes one property row, labelled
                    // "projectName-buildingName-roomName".
                    JSONArray customerArray = (JSONArray) object.get("checkInCustList");
                    List<String> projectList = new ArrayList<>();
                    int len = customerArray.length();
                    if (len > 0) {
                        for (int i = 0; i < len; i++) {
                            JSONObject customerObj = new JSONObject(customerArray.get(i).toString());
                            String customDetail = customerObj.get("projectName") + "-" + customerObj.get("buildingName")
                                    + "-" + customerObj.get("roomName").toString();
                            projectList.add(customDetail);
                        }
                    } else {
                        propertySection.setVisibility(View.GONE);
                    }
                    int projectCount = projectList.size();
                    if (projectCount > 0) {
                        propertySection.setVisibility(View.VISIBLE);
                        for (int i = 0; i < projectCount; i++) {
                            LinearLayout property_item = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.common_key_value_item, null, false);
                            TextView key = property_item.findViewById(R.id.key);
                            key.setText(String.format("房产%s", i + 1));
                            TextView value = property_item.findViewById(R.id.value);
                            value.setText(projectList.get(i));
                            propertyContainer.addView(property_item);
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) property_item.getLayoutParams();
                            // Same 2dp bottom-gap rule as the other lists.
                            if (i != projectCount - 1 && projectCount != 1) {
                                params.setMargins(0, 0, 0, DensityUtil.dp2px(activity, 2.0F));
                            }
                            property_item.setLayoutParams(params);
                        }
                    } else {
                        propertySection.setVisibility(View.GONE);
                    }

                    // The tag list is rebuilt on every load from the bean's label list, as id/name
                    // pairs. The list is then shown or hidden by its size.
                    selectedTags = new ArrayList<>();
                    for (CustomerSelectTagEntity item : bean.getLabelVoList()) {
                        selectedTags.add(new KeyValueEntity(item.getLabelValueId(), item.getLabelValueName()));
                    }
                    if (selectedTags.size() > 0) {
                        labelRecycler.setVisibility(View.VISIBLE);
                    } else {
                        labelRecycler.setVisibility(View.GONE);
                    }
                    // A new adapter is set on each load, so the displayed tags always match
                    // selectedTags.
                    labelRecycler.setAdapter(new CustomerTagAdapter(activity, selectedTags));

                } catch (JSONException e) {
                    Log.e("error", e.toString());
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }, activity));
    }

    /**
     * 显示客户的基本信息
     */
    public void bindCustomerInfo(CustdetailResponseBean bean) {
        // Fills the basic text fields from the bean. It also rewrites the bean's ID value to a
        // masked form, which the edit screen later receives.
        String tel = bean.getTel();
        String birthDate = bean.getBirthDt();

        // Keeps only the first 10 characters. A 19-character timestamp becomes its 10-character
        // date part, and shorter values are shown unchanged.
        if (birthDate != null && birthDate.length() > 10) {
            birthDate = birthDate.substring(0, 10);
        }
        // Only values longer than 10 characters are masked. Shorter ones are shown as they are.
        if (!TextUtils.isEmpty(bean.getIdenTypeValue()) && bean.getIdenTypeValue().length() > 10) {
            String idNo = bean.getIdenTypeValue();
            // The first 3 characters are kept, characters 3 to 9 become seven asterisks, and the
            // rest follows. An 18-character value keeps its length as 3 + 7 + 8.
            String idSecrecy = idNo.substring(0, 3) + "*******" + idNo.substring(10);
            bean.setIdenTypeValue(idSecrecy);
        }
        birthDateView.setText(birthDate);
        raceView.setText(bean.getRaceName());
        nativeView.setText(bean.getNativeName());
        marriageView.setText(bean.getMarrStatName());
        eduLevelView.setText(bean.getEduLevelName());
        religionView.setText(bean.getReligionName());

        custNameView.setText(bean.getCustName());
        genderView.setText(bean.getGenderName());


        // The type name and value are set only when non-empty, so an empty response leaves
        // whatever the layout holds.
        if (!TextUtils.isEmpty(bean.getIdenTypenName())) {
            idTypeNameView.setText(bean.getIdenTypenName());
        }
        if (!TextUtils.isEmpty(bean.getIdenTypeValue())) {
            idTypeValueView.setText(bean.getIdenTypeValue());
        }
    }

    /**
     * Makes the toolbar navigation button close the screen. Click tracking runs around finish.
     */
    public void initData() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Binds the views and sets up the tag list as a wrapping flex layout. It also wires the
     * family-member row and starts the family-member load.
     */
    public void initView() {
        setSupportActionBar(((Toolbar) findViewById(R.id.toolbar)));
        getSupportActionBar().t(true);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.title);

        setSupportActionBar(toolbar);
        getSupportActionBar().v(true);
        getSupportActionBar().u(false);
        titleView.setText("住户信息");
        custNameView = (TextView) findViewById(R.id.custname);
        genderView = (TextView) findViewById(R.id.gender);
        birthDateView = (TextView) findViewById(R.id.birth_date);
        raceView = (TextView) findViewById(R.id.race);
        marriageView = (TextView) findViewById(R.id.marriage);
        nativeView = (TextView) findViewById(R.id.native_place);
        carportSection = findViewById(R.id.carport_section);
        vehicleSection = findViewById(R.id.vehicle_section);
        telSection = findViewById(R.id.tel_section);
        eduLevelView = (TextView) findViewById(R.id.edu_level);
        religionView = (TextView) findViewById(R.id.religion);
        propertySection = findViewById(R.id.property_section);
        parkingSection = findViewById(R.id.parking_section);
        idTypeNameView = findViewById(R.id.idcard_name);
        idTypeValueView = findViewById(R.id.id_type_value);
        propertyContainer = findViewById(R.id.property_container);
        telContainer = findViewById(R.id.tel_container);
        parkingContainer = findViewById(R.id.parking_container);
        vehicleContainer = findViewById(R.id.vehicle_container);
        labelRecycler = findViewById(R.id.customer_label_recycler);
        familyMemberItem = (LeftRightTextItemView) findViewById(R.id.item_familymember);

        //设置标签流布局
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // The later WRAP call overrides NOWRAP, so tags flow onto new lines.
        flexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        labelRecycler.setLayoutManager(flexboxLayoutManager);

        familyMemberItem.setLeftText(ResourceUtils.getString(R.string.customer_family_member));
        familyMemberItem.setRightText(ResourceUtils.getString(2131820864) + ResourceUtils.getString(R.string.People_unit));
        familyMemberItem.setRightTextColor(ResourceUtils.getColor(R.color.font_title_color));
        familyMemberItem.setPadding(ResourceUtils.getDimensionPixelSize(com.zallato.parkcontrol.R.dimen.indicator_view_horizontal_padding_10), 0,
                ResourceUtils.getDimensionPixelSize(com.zallato.parkcontrol.R.dimen.indicator_view_horizontal_padding_10), 0);
        // Opens the family-member screen with the same extras as option 1 of the action dialog.
        familyMemberItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                Intent intent = new Intent(activity, FamilyMemberActivity.class);
                intent.putExtra("custcode", custCode);
                intent.putExtra("custid", custId);
                intent.putExtra("custname", custDetail.getCustName());
                intent.putExtra("procode", proCode);
                activity.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Family members are requested with the customer id as "parentCustId". Nothing is
        // requested when the extra is empty. This needs customerPresenter, which createPresenter
        // must already have set.
        String customerId = getIntent().getStringExtra("custid");
        if (!TextUtils.isEmpty(customerId)) {
            Map<String, Object> params = new HashMap<>();
            params.put("parentCustId", customerId);
            customerPresenter.loadFamilyMembers(params);
        }
    }

    /**
     * Creates the presenter with this activity as its view and keeps a reference for initView.
     */
    @Override
    public BasePresenter createPresenter() {
        customerPresenter = new FamilyMemberPresenter(new FamilyMemberModel(), this);
        return customerPresenter;
    }

    /**
     * The order matters. The layout must be added before initView looks up views. initView must
     * run before loadCustomerDetail, which clears containers and fills views. The receiver is
     * registered last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        addChildView(R.layout.activity_customer_info);
        activity = this;
        Intent intent = getIntent();
        // The extras read here are "custid", "custCode" and "projectCode". The outgoing Intents in
        // this class use "custcode" and "procode".
        String custId = intent.getStringExtra("custid");
        String custCode = intent.getStringExtra("custCode");
        String proCode = intent.getStringExtra("projectCode");
        this.custId = custId;
        this.custCode = custCode;
        this.proCode = proCode;
        requestBean = new CustdetaiRequestBean();
        requestBean.setCustId(custId);
        requestBean.setCustCode(custCode);
        requestBean.setProjectCode(proCode);
        initView();
        initData();
        loadCustomerDetail(requestBean);
        registerRefreshReceiver();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Shows the menu item and opens the action dialog from its action view's click listener.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_issue_item, menu);// 加载actionbar的布局文件
        MenuItem item = menu.findItem(R.id.menu_statistic_demand);
        item.setVisible(true);
        item.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                showActionDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return true;
    }

    /**
     * Unregisters the refresh receiver and dismisses the dialog, if each was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
        if (actionDialog != null) {
            actionDialog.dismiss();
        }
    }

    /**
     * Presenter callback. It replaces the placeholder count with the size of the returned list
     * plus the unit string.
     */
    @Override
    public void showFamilyMembers(List<FamilyMemberEntity> family) {
        familyMemberItem.setRightText(family.size() + ResourceUtils.getString(R.string.People_unit));
    }

    /**
     * Starts the document screen with no extras.
     */
    public void toDocument(View view) {
        Intent intent = new Intent(activity, CustomerDocumentActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The instrumentation hook runs before the normal key handling. The lifecycle overrides below
     * wrap their super calls in the same way.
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
