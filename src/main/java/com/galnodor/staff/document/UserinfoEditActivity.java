/*
 * Shows one customer's personal details, received as the custinfo extra, and lets the user change
 * gender, race, marital status, education, religion, native place and birth date before posting
 * them back. onCreate reads the extras, measures one popup row, binds the views, starts six
 * option-list requests and builds the popup before filling the fields. Tapping a field goes
 * through ShowSelView, which points currentList and selectType at one list. showSelectPopup then
 * sizes and shows a bottom PopupWindow, and itemClickListener writes the chosen value into both
 * the TextView and custDetail. The save action builds a PostinfoRequestBean from custCode, custId
 * and custDetail; on success a dialog's OK button broadcasts submit_document_info_success and
 * finishes.
 */
package com.galnodor.staff.document;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.brirador.rcwz.R;
import com.galnodor.staff.base.activity.BaseWaterMarkActivity;
import com.galnodor.staff.bean.netbean.CustdetailResponseBean;
import com.galnodor.staff.bean.netbean.DocumentSubscribe;
import com.galnodor.staff.bean.netbean.PostinfoRequestBean;
import com.galnodor.staff.bean.netbean.SelectlistBean;
import com.galnodor.staff.componet.RecyclerExtras;

import adapter.SelectListAdapter;

import network.ApiClient;
import network.ResponseListener;
import network.ResponseObserver;

import json.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v2.ClickTracker;

import util.DensityUtil;
import util.OuterStaffChecker;

/**
 * Describe: 个人信息编辑界面
 */
@NBSInstrumented
public class UserinfoEditActivity extends BaseWaterMarkActivity {

    private Toolbar toolbar;
    private TextView titleView;
    /**
     * Set to this in onCreate and used as the context for inflation, adapters and observers;
     * methods that check it for null do nothing before then.
     */
    private Activity activity = null;
    /**
     * The six option lists start empty and are filled only by the async responses requested in
     * initData, so a popup opened earlier or after a failed request shows no rows.
     */
    private final ArrayList<SelectlistBean> genderList = new ArrayList<>();
    private final ArrayList<SelectlistBean> raceList = new ArrayList<>();
    private final ArrayList<SelectlistBean> marriageList = new ArrayList<>();
    private final ArrayList<SelectlistBean> eduLevelList = new ArrayList<>();
    private ArrayList<SelectlistBean> religionList = new ArrayList<>();
    private ArrayList<SelectlistBean> nativeList = new ArrayList<>();
    /**
     * custCode and custId are overwritten in onCreate by getStringExtra, so they become null
     * rather than empty when the starter leaves those extras out.
     */
    private String custCode = "";
    private String custId = "";
    private String proCode = "";
    private TextView custNameView;
    private TextView genderView;
    private TextView birthDateView;
    private TextView nativeView;
    private TextView raceView;
    private TextView marriageView;
    private TextView eduLevelView;
    private TextView religionView;
    private TextView idTypeNameView;
    private TextView idTypeValueView;
    private MenuItem saveMenuItem = null;
    /**
     * The bean being edited: it is assigned at the end of fillCustomerInfo, changed by list picks
     * and the date picker, and read by submitCustomerInfo; it stays null if no custinfo extra was
     * passed.
     */
    private CustdetailResponseBean custDetail;
    // popup
    private View popupContentView = null;

    /**
     * Pixel height of one popup row, measured once in onCreate and multiplied by the list size in
     * showSelectPopup.
     */
    private float popupItemHeight = 0;

    /**
     * Chooses which field a pick updates: 0 gender, 1 race, 2 marriage, 3 education, 4 religion, 5
     * native place; -1 until ShowSelView has matched an id.
     */
    private int selectType = -1;

    private PopupWindow selectPopup = null;
    private ViewGroup popupListContainer = null;
    private TextView popupTitle = null;
    private RecyclerView popupRecycler = null;
    private SelectListAdapter selectAdapter;
    /**
     * Holds a reference to one of the six lists, not a copy, so rows that arrive later in that
     * list also appear in the popup opened from it.
     */
    public ArrayList<SelectlistBean> currentList = new ArrayList<SelectlistBean>();

    /**
     * 测量popup弹出控件单项的高度.
     */
    private float measurePopupHeight() {
        // Inflating with a null parent normally leaves the view without layout params, which is
        // why the next lines fall back to MATCH_PARENT by WRAP_CONTENT.
        View listItemView = LayoutInflater.from(activity).inflate(R.layout.item_doc_edit_popup_child, null, false);
        ViewGroup.LayoutParams layoutParams = listItemView.getLayoutParams();
        if (null == layoutParams) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The width spec is derived from a zero parent spec, so only the measured height is used
        // from this measurement.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int lpHeight = layoutParams.height;
        int childHeightSpec;

        // A fixed positive row height is measured exactly; MATCH_PARENT and WRAP_CONTENT are
        // negative constants and get UNSPECIFIED, so the row takes its natural height.
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        listItemView.measure(childWidthSpec, childHeightSpec);

        return listItemView.getMeasuredHeight();
    }

    /**
     * 初始化popupview.
     */
    private void initPopupView() {
        // Builds the single popup content view that every showSelectPopup call reuses;
        // popupRecycler and popupListContainer stay null if this has not run.
        if (null != activity) {
            popupContentView = LayoutInflater.from(activity).inflate(R.layout.item_doc_edit_popup_list, null, false);
            popupTitle = popupContentView.findViewById(R.id.popup_title_header);
            popupListContainer = popupContentView.findViewById(R.id.popup_list_container);
            popupRecycler = popupContentView.findViewById(R.id.recycler_view);
            LinearLayoutManager mLl = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
            popupRecycler.setLayoutManager(mLl);
            popupRecycler.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        }
    }

    /**
     * position indexes currentList, the same list the adapter was built with in showSelectPopup,
     * and selectType decides which TextView and custDetail setter receive the value.
     */
    RecyclerExtras.OnItemClickListener itemClickListener = new RecyclerExtras.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            String value = currentList.get(position).getValue();
            switch (selectType) {
                case 0:
                    genderView.setText(value);
                    custDetail.setGenderName(value);
                    break;
                case 1:
                    raceView.setText(value);
                    custDetail.setRaceName(value);
                    break;
                case 2:
                    marriageView.setText(value);
                    custDetail.setMarrStatName(value);
                    break;
                case 3:
                    eduLevelView.setText(value);
                    custDetail.setEduLevelName(value);
                    break;
                case 4:
                    religionView.setText(value);
                    custDetail.setReligionName(value);
                    break;
                case 5:
                    nativeView.setText(value);
                    custDetail.setNativeName(value);
                    break;
                default:
                    break;
            }
            // Dismissing triggers the popup's dismiss listener, which restores full window alpha.
            cancelPopview(view);
        }
    };

    /**
     * 设置窗口的alpha.
     *
     * @param a alpha
     */
    public void setWindowAlpha(float a) {
        // Changes the alpha of the whole activity window: 0.4 dims the screen behind the popup,
        // and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = a;
        getWindow().setAttributes(lp);
    }

    /**
     * 恢复alpha.
     */

    public void resetWindowAlpha() {
        setWindowAlpha(1.f);
    }

    /**
     * 设置数据，弹出指定类型的列表选择框.
     *
     * @param v    view
     * @param type type
     */
    public void showSelectPopup(View v, int type) {
        if (null != activity) {
            // A new adapter and a new PopupWindow are created on every call, while the content
            // view from initPopupView is reused.
            selectAdapter = new SelectListAdapter(activity, currentList, type);
            selectAdapter.setOnItemClickListener(itemClickListener);
            popupRecycler.setAdapter(selectAdapter);
            selectPopup = new PopupWindow(activity);
            selectPopup.setContentView(popupContentView);
            selectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() { // Popup部分.
                @Override
                public void onDismiss() {
                    resetWindowAlpha();// 重置alpha.
                }
            });
            // PopupWindow relies on a background drawable for outside-touch dismissal on older
            // platform versions, so an empty one is set.
            selectPopup.setBackgroundDrawable(new BitmapDrawable());
            // 设置alpha
            setWindowAlpha(0.4f);

            int selectCount = currentList.size();
            // Long lists let the container wrap and the popup fill the screen height. Shorter
            // lists get exactly count rows: with a 48 px row and 3 items the container is 144 px
            // and the popup is 144 plus 60 dp for the header. An empty list gives a zero-height
            // container.
            if (currentList.size() > 50) {
                ViewGroup.LayoutParams viewGroupParams1 = popupListContainer.getLayoutParams();
                viewGroupParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                popupListContainer.setLayoutParams(viewGroupParams1);
                selectPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                // The float row height is cast to int before multiplying, so any fractional pixel
                // is dropped per row.
                int containerHeight = (int)popupItemHeight * selectCount;
                ViewGroup.LayoutParams viewGroupParams = popupListContainer.getLayoutParams();
                viewGroupParams.height = containerHeight;
                popupListContainer.setLayoutParams(viewGroupParams);
                selectPopup.setHeight((int)popupItemHeight * selectCount + DensityUtil.dip2px(activity, 60.0f));
            }
            selectPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            selectPopup.setOutsideTouchable(true);
            selectPopup.setFocusable(true);

            selectPopup.setAnimationStyle(R.style.popup_window_anim_style);
            selectPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 将用户信息填到个人信息编辑界面相应位置.
     *
     * @param custinfo 用户信息
     */
    public void fillCustomerInfo(CustdetailResponseBean custinfo) {
        String birthdate = custinfo.getBirthDt();
        // Keeps only the first ten characters, so a value such as 1990-05-12 00:00:00 is shown as
        // 1990-05-12; shorter or null values pass through as they are.
        if (null != birthdate && birthdate.length() > 10) {
            birthdate = birthdate.substring(0, 10);
        }
        birthDateView.setText(birthdate);
        custNameView.setText(custinfo.getCustName());

        // tels holds the labels from getTelName and contacts holds the numbers from getTel; both
        // are split with DensityUtil.splitString.
        String tels = custinfo.getTelName();
        String contacts = custinfo.getTel();
        ArrayList<String> contactlist = DensityUtil.splitString(tels);

        int contactcount = contactlist.size();
        ArrayList<String> contactnumlist = DensityUtil.splitString(contacts);
        int contactnumcount = contactnumlist.size();
        // The contacts section is shown only when both the labels and the numbers are non-empty.
        // Each call appends rows to the container without clearing it first.
        if (contactnumcount > 0 && contactcount > 0) {
            findViewById(R.id.contacts_layout).setVisibility(View.VISIBLE);
            ViewGroup containlayout = findViewById(R.id.contact_personal_info_layout);
            // Rows are counted from the numbers. contactlist is read at the same index, and a
            // number without a matching label gets an empty label.
            for (int i = 0; i < contactnumcount; i++) {
                LinearLayout contactlayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.contact_item_layout, null, false);
                TextView t1 = contactlayout.findViewById(R.id.information_contacts_field_one);
                TextView t2 = contactlayout.findViewById(R.id.information_contacts_field_two);

                t1.setText(i < contactcount ? contactlist.get(i) : "");
                t2.setText(OuterStaffChecker.formatPhone(contactnumlist.get(i)));
                containlayout.addView(contactlayout);
            }
        } else {
            findViewById(R.id.contacts_layout).setVisibility(View.GONE);
        }

        // The ID row is hidden if either the type name or the value is null; an empty string still
        // shows the row.
        if (null == custinfo.getIdenTypenName() || null == custinfo.getIdenTypeValue()) {
            findViewById(R.id.identify_card_item).setVisibility(View.GONE);
        } else {
            findViewById(R.id.identify_card_item).setVisibility(View.VISIBLE);
            idTypeNameView.setText(custinfo.getIdenTypenName());
            idTypeValueView.setText(custinfo.getIdenTypeValue());
        }

        raceView.setText(custinfo.getRaceName());
        nativeView.setText(custinfo.getNativeName());
        marriageView.setText(custinfo.getMarrStatName());
        eduLevelView.setText(custinfo.getEduLevelName());
        genderView.setText(custinfo.getGenderName());
        religionView.setText(custinfo.getReligionName());
        // Assigned last, so later picks and the date picker modify this same bean object that was
        // passed in.
        custDetail = custinfo;
    }

    /**
     * 根据点击事件id，设置相应的弹出界面.
     *
     * @param v view
     */
    public void ShowSelView(View v) {
        // These ids are the same TextViews that initView binds, and the chosen list appears under
        // that field's value after a pick.
        switch (v.getId()) {
            case R.id.gender_item:
                currentList = genderList;
                selectType = 0;
                break;
            case R.id.nation_item:
                currentList = raceList;
                selectType = 1;
                break;
            case R.id.marraige_status_item:
                currentList = marriageList;
                selectType = 2;
                break;
            case R.id.education_item:
                currentList = eduLevelList;
                selectType = 3;
                break;
            case R.id.religion_item:
                currentList = religionList;
                selectType = 4;
                break;
            case R.id.native_place_item:
                currentList = nativeList;
                selectType = 5;
                break;
            // An unmatched id keeps the previous list and selectType, so the popup reopens with
            // the last list, or with -1 and an empty list if none was chosen yet.
            default:
                break;
        }
        showSelectPopup(v, selectType);
    }

    /**
     * 取消popupview部分.
     *
     * @param arg View
     */
    public void cancelPopview(View arg) {
        // The argument is ignored; dismissal works on whichever popup showSelectPopup created
        // last.
        selectPopup.dismiss();
    }

    /**
     * 初始化数据.
     */
    public void initData() {
        // toolbar is bound in initView, so initView must run before this method.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // 民族.
        DocumentSubscribe.getRacelist(new ResponseObserver(new ResponseListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    JSONArray array = (JSONArray) jsonObject.get("rows");
                    int len = array.length();
                    for (int i = 0; i < len; i++) {
                        // getString on an array element turns an object element into its JSON
                        // text, which JsonUtils then maps to a SelectlistBean.
                        SelectlistBean selectlistBean = JsonUtils.fromJson(array.getString(i), SelectlistBean.class);
                        raceList.add(selectlistBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errMsg) {

            }
        }, activity));

        // 性别.

        DocumentSubscribe.getGnederlist(new ResponseObserver(new ResponseListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    JSONArray array = (JSONArray) jsonObject.get("rows");
                    int len = array.length();
                    for (int i = 0; i < len; i++) {
                        SelectlistBean selectlistBean = JsonUtils.fromJson(array.getString(i), SelectlistBean.class);
                        genderList.add(selectlistBean);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errMsg) {

            }
        }, activity));

        // 婚姻状况.

        DocumentSubscribe.getMarrlist(new ResponseObserver(new ResponseListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    JSONArray array = (JSONArray) jsonObject.get("rows");
                    int len = array.length();
                    for (int i = 0; i < len; i++) {
                        SelectlistBean selectlistBean = JsonUtils.fromJson(array.getString(i), SelectlistBean.class);
                        marriageList.add(selectlistBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errMsg) {

            }
        }, activity));

        // 教育程度.

        DocumentSubscribe.getEduLevellist(new ResponseObserver(new ResponseListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    JSONArray array = (JSONArray) jsonObject.get("rows");
                    int len = array.length();
                    for (int i = 0; i < len; i++) {
                        SelectlistBean selectlistBean = JsonUtils.fromJson(array.getString(i), SelectlistBean.class);
                        eduLevelList.add(selectlistBean);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errMsg) {

            }
        }, activity));

        // 宗教信仰.

        DocumentSubscribe.getReligionlist(new ResponseObserver(new ResponseListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                try {

                    JSONArray array = (JSONArray) jsonObject.get("rows");
                    int len = array.length();
                    for (int i = 0; i < len; i++) {
                        SelectlistBean selectlistBean = JsonUtils.fromJson(array.getString(i), SelectlistBean.class);
                        religionList.add(selectlistBean);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errMsg) {

            }
        }, activity));

        // 籍贯.

        DocumentSubscribe.getNativelist(new ResponseObserver(new ResponseListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                try {
                    JSONArray array = (JSONArray) jsonObject.get("rows");
                    int len = array.length();
                    for (int i = 0; i < len; i++) {
                        SelectlistBean selectlistBean = JsonUtils.fromJson(array.getString(i), SelectlistBean.class);
                        nativeList.add(selectlistBean);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errMsg) {

            }
        }, activity));


    }

    /**
     * Binds the toolbar and every field that fillCustomerInfo, the popup picks and the date picker
     * write to, so it must run before any of them.
     */
    public void initView() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().t(true);
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().v(true);
        getSupportActionBar().u(false);
        titleView.setText("住户信息");
        custNameView = findViewById(R.id.customer_name_txt);
        genderView = findViewById(R.id.gender_item);
        birthDateView = findViewById(R.id.birthday_edit);
        nativeView = findViewById(R.id.native_place_item);
        raceView = findViewById(R.id.nation_item);
        marriageView = findViewById(R.id.marraige_status_item);
        eduLevelView = findViewById(R.id.education_item);
        religionView = findViewById(R.id.religion_item);
        idTypeNameView = findViewById(R.id.id_type_name);
        idTypeValueView = findViewById(R.id.printing_number);
    }

    /**
     * 显示提交结果提示框.
     *
     * @param message string
     */

    @Override
    public void showNoticeDialog(String message) {
        // The dialog is not cancelable, so the OK button is the only way to close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final AlertDialog dialog;
        builder.setCancelable(false);
        View loginLayout = LayoutInflater.from(activity).inflate(R.layout.notice_dialog, null, false);

        TextView messageView = loginLayout.findViewById(R.id.message_text);
        messageView.setText(message);
        builder.setView(loginLayout);
        dialog = builder.create();
        View okButton = loginLayout.findViewById(R.id.ok_button);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);
                // OK dismisses the dialog, broadcasts submit_document_info_success for listeners
                // elsewhere in the app, and closes this screen.
                dialog.dismiss();
                sendBroadcast(new Intent("submit_document_info_success"));
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        dialog.show();
    }

    /**
     * 提交客户信息.
     */
    public void submitCustomerInfo() {
        // The request takes custCode and custId from the intent extras and every other field from
        // custDetail, so picks not yet written into custDetail are not sent.
        PostinfoRequestBean postinfoRequestBean = new PostinfoRequestBean();
        postinfoRequestBean.setCustCode(custCode);
        postinfoRequestBean.setCustId(custId);
        postinfoRequestBean.setGenderName(custDetail.getGenderName());
        postinfoRequestBean.setMarrStatName(custDetail.getMarrStatName());
        postinfoRequestBean.setEduLevelName(custDetail.getEduLevelName());
        postinfoRequestBean.setNativeName(custDetail.getNativeName());
        postinfoRequestBean.setReligionName(custDetail.getReligionName());
        String birthday = custDetail.getBirthDt();
        if (null != birthday) {
            // A birth date of eleven or more characters is cut to its first ten, e.g.
            // 1990-05-12T00:00:00 becomes 1990-05-12, and the trimmed value is also stored back
            // into custDetail.
            if (birthday.length() >= 11) {
                birthday = birthday.substring(0, 10);
            }
            custDetail.setBirthDt(birthday);
        }
        postinfoRequestBean.setBirthDt(custDetail.getBirthDt());
        postinfoRequestBean.setRaceName(custDetail.getRaceName());

        // On success the notice dialog is shown; onFault is empty, so a failed save shows nothing.
        ResponseObserver callback = new ResponseObserver(new ResponseListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                showNoticeDialog("客户信息已提交，同步需要时间，请勿重复提交.");
            }

            @Override
            public void onFault(String errMsg) {

            }
        }, activity);
        // The base URL is set on the ApiClient instance immediately before the save request is
        // issued.
        ApiClient.getInstance().setBaseUrl("https://api-test.example/api/staff-customer/");
        DocumentSubscribe.saveCustomerinfo(postinfoRequestBean, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_userinfo_edit);
        // activity must be set before measurePopupHeight, which uses it as the inflation context,
        // and before initData and initPopupView, which check or use it.
        activity = this;
        popupItemHeight = measurePopupHeight();
        Intent custinfointent = getIntent();
        // 当前要提交的客户信息.
        CustdetailResponseBean custDetailResponseBean = custinfointent.getParcelableExtra("custinfo");
        custCode = custinfointent.getStringExtra("custcode");
        custId = custinfointent.getStringExtra("custid");
        proCode = custinfointent.getStringExtra("procode");
        // 界面初始化
        initView();
        initData();
        // 初始化PopupView.
        initPopupView();  // 初始化Popupview

        // With no custinfo extra the fields stay blank and custDetail stays null.
        if (null != custDetailResponseBean) {
            fillCustomerInfo(custDetailResponseBean);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_userinfo_save, menu);
        saveMenuItem = menu.findItem(R.id.save_userinfo_menu_item);
        saveMenuItem.setVisible(true);
        // Taps on the action view are handled here, because a menu item with a custom action view
        // does not get item-click callbacks from taps on that view.
        saveMenuItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                submitCustomerInfo();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        saveMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                NBSActionInstrumentation.onMenuItemClickEnter(item, this);
                ClickTracker.onMenuItemClick(item);
                NBSActionInstrumentation.onMenuItemClickExit();
                // Returning false leaves the menu event unconsumed, so normal options-item
                // handling still runs.
                return false;
            }
        });
        return true;
    }

    public void showDatepicker(View v) {
        TimePickerBuilder t = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is formatted as yyyy-MM-dd, the same ten-character form
                // fillCustomerInfo and submitCustomerInfo produce.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String timestr = format.format(date);
                Date today = new Date();

                // A picked date later than the current moment is rejected with a toast, and
                // neither the view nor custDetail changes; for example, tomorrow's date is
                // refused.
                if (today.compareTo(date) < 0) {
                    DensityUtil.showToast("日期不可超过当日", activity);
                    return;
                }

                birthDateView.setText(timestr);
                // Stored into custDetail so that submitCustomerInfo sends the newly picked date.
                custDetail.setBirthDt(timestr);

            }
        });

        TimePickerView tv = t.build();
        tv.show();
    }

    /**
     * This override and the lifecycle overrides below call the superclass unchanged and add only
     * instrumentation before or after that call.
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
