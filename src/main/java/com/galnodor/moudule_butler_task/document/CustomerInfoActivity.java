/*
 * Shows a resident's profile screen. onCreate reads the customer id, code and project code from
 * the launching intent, builds one request bean, binds the views, then fetches the customer detail
 * and renders the basic fields plus repeated rows for phones, parking spaces, vehicles, rooms and
 * tags. The detail bean from the last successful load and the parsed tag list are shared state,
 * later handed to the edit screens opened from the toolbar picker. A presenter loads family
 * members separately and reports back through showFamilyMembers. A submit_document_info_success
 * broadcast reruns the same request, and onDestroy unregisters that receiver.
 */
package com.galnodor.moudule_butler_task.document;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.event.ApiUrls;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.galnodor.common.oldarch.activity.BaseRequestActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.GsonUtils;
import com.galnodor.common.oldarch.widget.LeftRightTextItemView;
import com.galnodor.common.oldarch.widget.StringPickerDialog;
import com.galnodor.common.oldarch.widget.StringPickerView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.activity.UserinfoEditActivity;
import com.galnodor.staff.bean.document.FamilyMemberEntity;
import com.galnodor.moudule_butler_task.entity.CustdetaiRequestBean;
import com.galnodor.moudule_butler_task.entity.CustdetailResponseBean;

import app.util.DensityUtils;
import app.util.UserInfoUtils;
import app.util.RegexUtils;
import app.util.AppUtils;
import app.util.ResourceUtils2;

import app.api.RetrofitClient;
import app.api.TaskRequests;
import app.network2.JsonCallback;
import app.network2.ResponseSubscriber;
import app.contract.FamilyMemberListView;
import butler.task.ui.FamilyMemberPresenter2;
import butler.task.adapter2.TagAdapter;
import model.FamilyMemberModel;
import picker.TitleSubtitle;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 住户信息
 */
public class CustomerInfoActivity extends BaseRequestActivity implements FamilyMemberListView {

    /**
     * Created in getBasePresenter. initView calls loadFamilyMembers on it, so getBasePresenter
     * must have run before initView or this field is still null there.
     */
    private FamilyMemberPresenter2 presenter;

    /**
     * Presenter callback. It replaces the placeholder set in initView with the list size followed
     * by the people string, so three members give "3" plus that string. Only the count is used,
     * not the members themselves.
     */
    @Override
    public void showFamilyMembers(List<FamilyMemberEntity> data) {
        familyItem.setRightText(data.size() + ResourceUtils2.getString(R.string.people));
    }

    /**
     * Builds a new presenter with a fresh model on every call and stores it in the field, so the
     * most recent call decides which presenter initView uses.
     */
    @Override
    public BasePresenter getBasePresenter() {
        presenter = new FamilyMemberPresenter2(new FamilyMemberModel(), this);
        return presenter;
    }
    private Toolbar toolbar;
    private TextView barTitle;
    private TextView custNameView;
    private TextView genderView;
    private TextView birthView;
    private TextView raceView;
    private TextView marrStatView;
    private TextView nativeView;

    private TextView educationView;
    private TextView religionView;
    private TextView certLeftView;
    private TextView certRightView;

    /**
     * Label rows for the parking, vehicle and phone sections; each is shown or hidden together
     * with its matching container.
     */
    private View portLayout;
    private View carNoLayout;
    private View telLayout;

    private View roomLayout;
    private View carInfoLayout;

    /**
     * Hold the rows inflated from each response; all four are emptied at the start of every load.
     */
    private ViewGroup roomContainer;
    private ViewGroup telContainer;
    private ViewGroup portContainer;
    private ViewGroup carNoContainer;
    private LeftRightTextItemView familyItem;
    /**
     * Overwritten in onCreate from the intent extras and forwarded to the edit and family screens;
     * if an extra is absent the empty default is replaced by null.
     */
    private String projectCode = "";
    private String custCode = "";
    private String custId = "";
    /**
     * Created in registerSubmitReceiver and unregistered in onDestroy; the null check there covers
     * a destroy before registration happened.
     */
    private BroadcastReceiver receiver;

    /**
     * Must run after initView, which assigns toolbar. The navigation button records the click and
     * closes the screen.
     */
    public void initData() {
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.onClick(view);
                        finish();
                    }
                });
    }

    private RecyclerView tagList;
    /**
     * Built lazily on first use and then reused, so its option list is fixed at that moment.
     */
    private StringPickerDialog editTypeDialog;

    /**
     * The options depend on three permission checks made only when the dialog is first built, so a
     * permission change while the screen is open is not reflected. Each option carries a key (0, 1
     * or 2) that picks the target in the click handler. With none of the permissions, the dialog
     * opens with an empty list.
     */
    private void showEditTypeDialog() {
        if (editTypeDialog == null) {
            editTypeDialog = new StringPickerDialog(this);
            List<KeyValueEntity> list = new ArrayList<>();

            if (UserInfoUtils.containsProject("customer:customerInfo:edit")) {
                KeyValueEntity keyValueEntity = new KeyValueEntity(0, ResourceUtils2.getString(R.string.edit_customer_info));
                list.add(keyValueEntity);
            }
            if (UserInfoUtils.containsProject("customer:famlilyMember:edit")) {
                KeyValueEntity keyValueEntity = new KeyValueEntity(1, ResourceUtils2.getString(R.string.edit_family_info));
                list.add(keyValueEntity);
            }
            if (UserInfoUtils.containsProject("customer:customerLabel:edit")) {
                KeyValueEntity keyValueEntity = new KeyValueEntity(2, ResourceUtils2.getString(R.string.edit_customer_tag));
                list.add(keyValueEntity);
            }
            editTypeDialog.setDataList(list);
            editTypeDialog.setTitle(ResourceUtils2.getString(R.string.select_edit_type));
            editTypeDialog.setOnItemClickListener(new StringPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(KeyValueEntity keyValueEntity, int position) {
                    // Switches on the key given at construction, not on position, because missing
                    // permissions shift positions. For example, with only the tag permission the
                    // tag option sits at position 0 but still has key 2.
                    switch (keyValueEntity.getType()) {
                        case 0:
                            Intent intent = new Intent(activity, UserinfoEditActivity.class);
                            // Passes the whole detail bean from the last load, in which
                            // fillBasicInfo has already masked the identity number; before any
                            // load completes it is the empty default bean.
                            intent.putExtra("custinfo", detail);
                            intent.putExtra("custcode", custCode);
                            intent.putExtra("custid", custId);
                            intent.putExtra("procode", projectCode);
                            activity.startActivity(intent);
                            break;
                        case 1:
                            Intent i = new Intent(activity, FamilyMemberActivity.class);
                            i.putExtra("custcode", custCode);
                            i.putExtra("custid", custId);
                            i.putExtra("custname", detail.getCustName());
                            i.putExtra("procode", projectCode);
                            activity.startActivity(i);
                            break;
                        case 2:
                            Intent tagIntent = new Intent(activity, CustomerEditTagActivity.class);
                            tagIntent.putExtra("custid", custId);
                            //选中列表
                            if (detail != null) {
                                // selectedTags is null until the first successful load; afterwards
                                // it holds the tags built from the response, so the tag editor can
                                // preselect them.
                                tagIntent.putParcelableArrayListExtra("selectList", (ArrayList<? extends Parcelable>) selectedTags);
                            }

                            activity.startActivity(tagIntent);
                            break;
                        default:
                            break;
                    }

                    // Closes the picker after any choice, including keys that match no case.
                    editTypeDialog.dismiss();
                }
            });
        }
        editTypeDialog.show();
    }

    /**
     * Listens for the submit_document_info_success action and reloads using the same custRequest
     * built in onCreate, so the screen picks up edits saved on other screens.
     */
    private void registerSubmitReceiver() {
        //2 注册广播=》给自己注册一个广播接受者
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                //实现广播接受者的逻辑
                loadCustomerDetail(custRequest);
            }
        };
        //3 注册广播=》指定要干什么（绑定时间类型，是收什么广播的标识）
        IntentFilter intentFilter = new IntentFilter("submit_document_info_success");
        registerReceiver(receiver, intentFilter);
    }
    /**
     * Set to this at the start of onCreate and used as the context for intents, inflation and the
     * response subscriber, so it is null before onCreate.
     */
    private Activity activity = null;
    /**
     * Rebuilt from the response's label list on every successful load; shared by the tag list
     * adapter and the tag edit intent.
     */
    private List<KeyValueEntity> selectedTags;
    /**
     * Starts as an empty bean and is replaced by each successful response, so reads before the
     * first load see empty values rather than null.
     */
    private CustdetailResponseBean detail = new CustdetailResponseBean();

    /**
     * Empties the four row containers before sending, so a reload from the receiver does not
     * duplicate rows. It then points the Retrofit client at the task URL and requests the detail.
     * The response is read twice: once through Gson into a bean for the fixed fields, phones and
     * tags, and once through org.json for the carport, vehicle and check-in arrays.
     */
    private void loadCustomerDetail(CustdetaiRequestBean requestBean) {
        roomContainer.removeAllViews();
        telContainer.removeAllViews();
        portContainer.removeAllViews();
        carNoContainer.removeAllViews();
        RetrofitClient.getInstance().initRetrofit(ApiUrls.taskUrl);
        TaskRequests.queryCustomerDetail(requestBean, new ResponseSubscriber(new JsonCallback() {


            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // Any JSONException here or below, such as a missing data, carportList,
                    // vehicleList or checkInCustList key, jumps to the catch. Sections not yet
                    // reached keep their emptied containers and previous visibility; sections
                    // already drawn stay as they are.
                    CustdetailResponseBean cud = GsonUtils.fromJson(jsonObject.getString("data"), CustdetailResponseBean.class);
                    detail = cud;
                    // fillBasicInfo masks the identity number inside cud itself, and detail now
                    // points to that same object, so the edit screen receives the masked value.
                    fillBasicInfo(cud);
                    String telString = cud.getTel();
                    ArrayList<String> tel = AppUtils.splitComma(telString);
                    String telNameString = cud.getTelName();
                    List<String> telName = new ArrayList<>();
                    List<String> mTel = new ArrayList<>();
                    // Names and numbers are paired by index, so row i shows name i with number i.
                    // The row count follows the names only, so the number list must have at least
                    // as many entries as the name list.
                    telName = AppUtils.splitComma(telNameString);
                    mTel = AppUtils.splitComma(telString);
                    if (telName.size() > 0) {
                        telLayout.setVisibility(View.VISIBLE);
                        findViewById(R.id.telContainer).setVisibility(View.VISIBLE);

                        for (int i = 0; i < telName.size(); i++) {
                            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.userinfo_item, null, false);
                            TextView nameView = linearLayout.findViewById(R.id.info_name);
                            nameView.setText(telName.get(i));
                            TextView valueView = linearLayout.findViewById(R.id.info_value);
                            // Only the form returned by RegexUtils.maskPhoneOrCode is displayed,
                            // not the raw number.
                            valueView.setText(RegexUtils.maskPhoneOrCode(mTel.get(i)));
                            telContainer.addView(linearLayout);
                            // The row was inflated without a parent, so it has layout params only
                            // after addView supplies the container's defaults. Reading them must
                            // therefore come after addView, and the cast needs the container to
                            // supply margin params.
                            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                            // Fixes each phone row at 50dp, converted to pixels for this screen.
                            layoutParams.height = DensityUtils.dp2px(50f, CustomerInfoActivity.this);
                            ViewGroup.MarginLayoutParams mlayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                            // Adds a 2dp bottom gap to every row except the last. With three
                            // numbers, rows 1 and 2 get the gap and row 3 gets none; a single row
                            // gets none.
                            if (i != telName.size() - 1 && telName.size() != 1) {
                                mlayoutParams.setMargins(0, 0, 0, AppUtils.dpToPx(activity, 2));
                            }

                            linearLayout.setLayoutParams(mlayoutParams);
                        }
                    } else {
                        findViewById(R.id.telContainer).setVisibility(View.GONE);
                        telLayout.setVisibility(View.GONE);
                    }
                    ViewGroup.MarginLayoutParams carLayoutParams;
                    // Parses the raw data object again with org.json for the lists the bean is not
                    // used for; each cast assumes the key holds an array.
                    JSONObject attAry = new JSONObject(jsonObject.get("data").toString());
                    JSONArray park = (JSONArray) attAry.get("carportList");
                    StringBuffer pt = new StringBuffer();
                    List<String> parkList = new ArrayList<>();
                    // An empty carport array hides the parking row here, and the row-building
                    // branch below reaches the same result again through parkList.
                    int psize = park.length();
                    if (psize > 0) {
                        for (int i = 0; i < psize; i++) {
                            JSONObject obj = new JSONObject(park.get(i).toString());
                            String roomName = obj.get("roomName").toString();
                            pt.append(roomName);
                            parkList.add(roomName);
                            if (i != psize - 1) {
                                pt.append("\n");
                            }
                        }
                    } else {
                        portLayout.setVisibility(View.GONE);
                    }

                    int size = parkList.size();
                    if (size > 0) {
                        carInfoLayout.setVisibility(View.VISIBLE);
                        findViewById(R.id.portContainer).setVisibility(View.VISIBLE);
                        portLayout.setVisibility(View.VISIBLE);

                        for (int i = 0; i < size; i++) {
                            LinearLayout linearLayout = (LinearLayout) View.inflate(activity, R.layout.userinfo_item, null);
                            TextView nameView = linearLayout.findViewById(R.id.info_name);
                            // Labels are numbered from one, so the second space is labelled 停车位2.
                            nameView.setText(String.format("停车位%s", i + 1));
                            TextView valueView = linearLayout.findViewById(R.id.info_value);
                            valueView.setText(parkList.get(i));
                            portContainer.addView(linearLayout);
                            carLayoutParams = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();
                            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                            // carLayoutParams and layoutParams are the same object, so this 50dp
                            // height is kept when carLayoutParams is set back on the row.
                            layoutParams.height = DensityUtils.dp2px(50f, CustomerInfoActivity.this);
                            if (i != size - 1 && size != 1) {
                                carLayoutParams.setMargins(0, 0, 0, AppUtils.dpToPx(activity, 2));
                            }

                            linearLayout.setLayoutParams(carLayoutParams);
                        }

                    } else {
                        portLayout.setVisibility(View.GONE);
                        findViewById(R.id.portContainer).setVisibility(View.GONE);
                    }
                    // Plates come from the cars_no field of each vehicleList entry, in array
                    // order. Unlike phone and parking rows, these rows get no fixed height.
                    JSONArray car = (JSONArray) attAry.get("vehicleList");
                    StringBuffer carst = new StringBuffer();
                    List<String> carList = new ArrayList<>();
                    int csize = car.length();
                    if (csize > 0) {
                        for (int i = 0; i < csize; i++) {
                            JSONObject obj = new JSONObject(car.get(i).toString());
                            String carNo = obj.get("cars_no").toString();
                            carst.append(carNo);
                            carList.add(carNo);
                            if (i != csize - 1) {
                                carst.append("\n");
                            }
                        }
                    }

                    int carsize = carList.size();
                    if (carsize > 0) {
                        carInfoLayout.setVisibility(View.VISIBLE);
                        findViewById(R.id.carnoContainer).setVisibility(View.VISIBLE);
                        carNoLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < carsize; i++) {
                            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.userinfo_item, null, false);
                            TextView nameView = linearLayout.findViewById(R.id.info_name);
                            nameView.setText(String.format("车牌号%s", i + 1));
                            TextView valueView = linearLayout.findViewById(R.id.info_value);
                            valueView.setText(carList.get(i));
                            carNoContainer.addView(linearLayout);
                            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                            // The first plate row's margins depend on the parking count in size.
                            // With at least one parking space it gets a 2dp top gap, plus a 2dp
                            // bottom gap when more plates follow. With no spaces, the else branch
                            // applies as it does for later rows. Example: with two spaces and
                            // three plates, rows 1 and 2 get bottom gaps and row 1 also gets a top
                            // gap. With no spaces, only rows 1 and 2 get bottom gaps.
                            if (size > 0 && i == 0) {
                                ViewGroup.MarginLayoutParams mlayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                                if (carsize == 1) {
                                    mlayoutParams.setMargins(0, AppUtils.dpToPx(activity, 2), 0, 0);
                                } else {
                                    mlayoutParams.setMargins(0, AppUtils.dpToPx(activity, 2), 0, AppUtils.dpToPx(activity, 2));
                                }
                                linearLayout.setLayoutParams(mlayoutParams);
                            } else if (i != carsize - 1 && carsize != 1) {
                                ViewGroup.MarginLayoutParams mlayoutParams = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();
                                mlayoutParams.setMargins(0, 0, 0, AppUtils.dpToPx(activity, 2));
                                linearLayout.setLayoutParams(mlayoutParams);
                            }
                        }
                    } else {
                        findViewById(R.id.carnoContainer).setVisibility(View.GONE);
                        carNoLayout.setVisibility(View.GONE);
                    }
                    // The combined vehicle block is hidden only when both the carport and vehicle
                    // arrays are empty; either list alone keeps it visible.
                    if (csize == 0 && size == 0) {
                        carInfoLayout.setVisibility(View.GONE);
                    }
                    JSONArray checkin = (JSONArray) attAry.get("checkInCustList");
                    List<String> checkList = new ArrayList<>();
                    int csize1 = checkin.length();
                    if (csize1 > 0) {
                        for (int i = 0; i < csize1; i++) {
                            JSONObject obj = new JSONObject(checkin.get(i).toString());
                            String projectName = obj.get("projectName").toString();
                            String buildingName = obj.get("buildingName").toString();
                            String roomName = obj.get("roomName").toString();
                            // Each room is shown as the project, building and room names joined by
                            // hyphens, so A, B and C give A-B-C.
                            checkList.add(projectName + "-" + buildingName + "-" + roomName);
                        }
                    } else {
                        roomLayout.setVisibility(View.GONE);
                    }

                    int csize2 = checkList.size();
                    if (csize2 > 0) {
                        roomLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < csize2; i++) {
                            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.userinfo_item, null, false);
                            TextView nameView = linearLayout.findViewById(R.id.info_name);
                            nameView.setText(String.format("房产%s", i + 1));
                            TextView valueView = linearLayout.findViewById(R.id.info_value);
                            valueView.setText(checkList.get(i));
                            roomContainer.addView(linearLayout);
                            // Room rows reuse carLayoutParams as a scratch variable and get no
                            // fixed height, unlike phone and parking rows.
                            carLayoutParams = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();
                            if (i != csize2 - 1 && csize2 != 1) {
                                carLayoutParams.setMargins(0, 0, 0, AppUtils.dpToPx(activity, 2));
                            }

                            linearLayout.setLayoutParams(carLayoutParams);
                        }

                    } else {
                        roomLayout.setVisibility(View.GONE);
                    }

                    // Each label becomes a KeyValueEntity built from its title and subtitle. The
                    // list is replaced, not merged, so it mirrors the latest successful response.
                    selectedTags = new ArrayList<>();
                    for (TitleSubtitle titleSubtitle : cud.getLabelVoList()) {
                        KeyValueEntity keyValueEntity = new KeyValueEntity(titleSubtitle.getTitle(), titleSubtitle.getSubtitle());
                        selectedTags.add(keyValueEntity);
                    }
                    if (selectedTags.size() > 0) {
                        tagList.setVisibility(View.VISIBLE);
                    } else {
                        tagList.setVisibility(View.GONE);
                    }
                    // A new adapter is set on every load, and the list is hidden when there are no
                    // tags.
                    tagList.setAdapter(new TagAdapter(CustomerInfoActivity.this, selectedTags));
                } catch (JSONException e) {
                    Log.e("error", e.toString());
                }
            }

            // Failures are ignored. Because the containers were emptied before the request, a
            // failed reload leaves those rows empty while the basic fields keep their old text.
            @Override
            public void onFailure(String message) {
            }
        }, activity));
    }

    //绑定数据
    public void fillBasicInfo(CustdetailResponseBean detail) {
        // The parameter shadows the field. When called from loadCustomerDetail both refer to the
        // same bean, so the masking below changes the shared detail.
        String tel = detail.getTel();
        String birthDt = detail.getBirthDt();
        // Keeps only the first ten characters, so "1990-05-01 00:00:00" becomes "1990-05-01". Null
        // or shorter values pass through unchanged.
        if (birthDt != null && birthDt.length() > 10){
            birthDt = birthDt.substring(0,10);
        }
        // Masks an identity value longer than ten characters in the bean itself: the first three
        // characters, seven asterisks, then everything from index ten on. For example,
        // ABCDEFGHIJKLMN becomes ABC*******KLMN. Values of ten characters or fewer are shown
        // unmasked.
        if (!TextUtils.isEmpty(detail.getIdenTypeValue()) && detail.getIdenTypeValue().length() > 10){
            detail.setIdenTypeValue(detail.getIdenTypeValue().substring(0,3)+"*******"+detail.getIdenTypeValue().substring(10));
        }
        birthView.setText(birthDt);

        raceView.setText(detail.getRaceName());
        nativeView.setText(detail.getNativeName());

        marrStatView.setText(detail.getMarrStatName());

        educationView.setText(detail.getEduLevelName());
        religionView.setText(detail.getReligionName());

        custNameView.setText(detail.getCustName());
        genderView.setText(detail.getGenderName());
        // The certificate type and value are set only when non-empty, so on a reload an empty
        // value leaves the previous text in place.
        if (!TextUtils.isEmpty(detail.getIdenTypenName())) {
            certLeftView.setText(detail.getIdenTypenName());
        }

        if (!TextUtils.isEmpty(detail.getIdenTypeValue())) {
            certRightView.setText(detail.getIdenTypeValue());
        }
    }

    /**
     * Built once in onCreate from the intent extras and reused by every reload triggered through
     * the receiver.
     */
    private CustdetaiRequestBean custRequest;

    /**
     * Binds every view field and sets up the toolbar, tag list and family row. It must run before
     * initData and loadCustomerDetail, which use these fields. It also starts the family member
     * load when the intent carries a customer id.
     */
    public void initView() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar = findViewById(R.id.toolbar);
        barTitle = findViewById(R.id.bartitle);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        barTitle.setText("住户信息");

        //基础信息
        custNameView = findViewById(R.id.custName);
        genderView = findViewById(R.id.custXb);
        birthView = findViewById(R.id.custBirth);
        raceView = findViewById(R.id.custMinzu);
        marrStatView = findViewById(R.id.custMarrstatus);
        nativeView = findViewById(R.id.custJiguan);
        portLayout = findViewById(R.id.itemlayoutPort);
        carNoLayout = findViewById(R.id.itemlayout8);
        telLayout = findViewById(R.id.itemlayout0);

        educationView = findViewById(R.id.custEducation);
        religionView = findViewById(R.id.custReligion);

        roomLayout = findViewById(R.id.roomlayout);
        carInfoLayout = findViewById(R.id.carinfolayout);

        certLeftView = findViewById(R.id.tv_cer_left);
        certRightView = findViewById(R.id.tv_cer_right);

        roomContainer = findViewById(R.id.roomContainer);
        telContainer = findViewById(R.id.telContainer);
        portContainer = findViewById(R.id.portContainer);
        carNoContainer = findViewById(R.id.carnoContainer);

        tagList = findViewById(R.id.rv_tag);
        familyItem = findViewById(R.id.lrti_family);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexWrap(FlexWrap.NOWRAP);
        // The later call wins, so tags wrap onto new lines and are packed from the start.
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        tagList.setLayoutManager(manager);


        familyItem.setLeftText(ResourceUtils2.getString(R.string.family_info));
        // Shows the empty-data indicator followed by the people string until showFamilyMembers
        // replaces it with the real count.
        familyItem.setRightText(ResourceUtils2.getString(R.string.empty_indicator_data) + ResourceUtils2.getString(R.string.people));
        familyItem.setRightTextColor(ResourceUtils2.getColor(R.color.text_color_primary));
        familyItem.setPadding(ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_horizontal_padding_10), 0, ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_horizontal_padding_10), 0);

        familyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                Intent intent = new Intent(activity, FamilyMemberActivity.class);
                intent.putExtra("custcode", custCode);
                intent.putExtra("custid", custId);
                // Uses the customer name from the last loaded detail, which is empty before the
                // first load finishes.
                intent.putExtra("custname", detail.getCustName());
                intent.putExtra("procode", projectCode);
                activity.startActivity(intent);
            }
        });
        String cid = getIntent().getStringExtra("custid");
        // Family members are requested by parentCustId only when an id was passed; otherwise the
        // row keeps its placeholder.
        if (!TextUtils.isEmpty(cid)) {
            Map<String, Object> map = new HashMap<>();
            map.put("parentCustId", cid);
            presenter.loadFamilyMembers(map);
        }

    }


    /**
     * The order of steps matters. The layout is set and activity assigned before initView binds
     * views and the requests use activity. initView then runs before initData, which needs the
     * toolbar, and before the first load, which empties the containers. The extras are read under
     * the keys custid, custCode and projectCode, while the screens opened later receive custcode
     * and procode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_customer_info);
        activity = this;

        Intent intent = getIntent();
        String custid = intent.getStringExtra("custid");
        String custCode = intent.getStringExtra("custCode");
        String projectCode = intent.getStringExtra("projectCode");
        this.custId = custid;
        this.custCode = custCode;
        this.projectCode = projectCode;
        custRequest = new CustdetaiRequestBean();
        custRequest.setCustId(custid);
        custRequest.setCustCode(custCode);
        custRequest.setProjectCode(projectCode);

        initView();
        initData();
        loadCustomerDetail(custRequest);
        // The receiver is registered after the first request is sent, so later broadcasts rerun
        // that same request.
        registerSubmitReceiver();
    }

    /**
     * Clicks are handled on the edit item's action view, which opens the edit-type picker;
     * returning true displays the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        MenuItem item = menu.findItem(R.id.useredit);
        item.setVisible(true);
        View menuView = item.getActionView();
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                showEditTypeDialog();

            }
        });
        return true;
    }

    /**
     * Unregisters the submit receiver so a broadcast cannot reload a destroyed screen, and
     * dismisses the picker if it was ever built.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (editTypeDialog != null) {
            editTypeDialog.dismiss();
        }
    }


    /**
     * Takes a View so it fits a click-handler signature. It opens the document screen without
     * passing any customer extras.
     */
    public void toDocument(View view) {
        Intent intent = new Intent(activity, CustomerDocumentActivity.class);
        activity.startActivity(intent);
    }
}
