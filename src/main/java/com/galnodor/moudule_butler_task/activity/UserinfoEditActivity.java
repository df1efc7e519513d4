/*
 * Shows a customer's details passed in through the launching Intent and lets the user change
 * gender, race, marriage status, education level, religion, native place and birth date, then
 * posts them back. onCreate measures one popup row, reads the Intent extras, binds the views,
 * starts six option-list requests that fill the per-field lists, builds one shared popup, and
 * finally fills the screen from the passed bean. Tapping a selectable field points currentList and
 * selectedType at that field's list, and the shared item listener writes the picked value to both
 * the TextView and custDetail. The save action copies custDetail into a request bean and submits
 * it; on success a dialog sends a broadcast and closes the screen.
 */
package com.galnodor.moudule_butler_task.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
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
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.common.oldarch.network.GsonUtils;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.CustdetailResponseBean;
import com.galnodor.moudule_butler_task.entity.PostinfoRequestBean;
import com.galnodor.moudule_butler_task.entity.SelectlistBean;

import butler.task.adapter2.SelectListAdapter;

import app.api.RetrofitClient;
import app.api.TaskRequests;

import app.tagselect.ItemClickListener;

import app.network2.JsonCallback;
import app.network2.ResponseSubscriber;

import v2.ClickTracker;

import app.util.AppUtils;
import app.util.RegexUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserinfoEditActivity extends BaseWaterMarkActivity {
    private SelectListAdapter adapter;

    private TextView titleView;

    private TextView nameText;
    private TextView genderText;
    private TextView birthText;
    private TextView nativeText;
    private TextView raceText;
    private TextView marriageText;
    private TextView eduLevelText;
    private TextView religionText;
    private TextView licenceTypeText;
    private TextView licenceNoText;

    /**
     * The bean being edited. It is assigned only in bindCustomerInfo, so popup picks, date picks
     * and submitInfo all depend on a customer having been passed in the Intent.
     */
    private CustdetailResponseBean custDetail;

    private final ArrayList<SelectlistBean> genderList = new ArrayList<>();
    private final ArrayList<SelectlistBean> raceList = new ArrayList<>();
    private final ArrayList<SelectlistBean> marriageList = new ArrayList<>();
    private final ArrayList<SelectlistBean> eduLevelList = new ArrayList<>();

    /**
     * Points at one of the six field lists rather than holding a copy, so a click position from
     * the adapter indexes the same rows that were displayed.
     */
    public ArrayList<SelectlistBean> currentList =  new ArrayList<>();

    private Activity activity = null;

    private ArrayList<SelectlistBean> religionList = new ArrayList<>();
    private ArrayList<SelectlistBean> nativeList = new ArrayList<>();

    private String custCode = "";
    private String custId = "";
    private String proCode = "";

    private MenuItem saveItem = null;
    private Toolbar toolbar;

    private View popupContentView = null;

    /**
     * Pixel height of one popup row, measured once in onCreate and used to size the popup for
     * lists of 50 items or fewer.
     */
    private float itemHeight = 0f;
    /**
     * Type code 0 to 5 matching the switch in itemClickListener; stays -1 until the first field
     * tap.
     */
    private int selectedType = -1;

    private PopupWindow popupWindow = null;

    /**
     * Shared by every adapter that showPopup creates. The position is read from currentList, so
     * currentList must still be the list handed to that adapter, which holds while the popup is
     * open because a field tap both sets it and shows the popup.
     */
    ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(View item, int position) {
            // The item's value text is used both for display and as the saved name field, so the
            // request carries the shown text rather than a separate code.
            String currentSelStr = currentList.get(position).getValue();

            switch (selectedType) {
                case 0:
                    // 性別
                    genderText.setText(currentSelStr);
                    custDetail.setGenderName(currentSelStr);
                    break;
                case 1:
                    // 民族
                    raceText.setText(currentSelStr);
                    custDetail.setRaceName(currentSelStr);
                    break;
                case 2:
                    // 婚姻
                    marriageText.setText(currentSelStr);
                    custDetail.setMarrStatName(currentSelStr);
                    break;
                case 3:
                    // 学历
                    eduLevelText.setText(currentSelStr);
                    custDetail.setEduLevelName(currentSelStr);
                    break;
                case 4:
                    // 宗教
                    religionText.setText(currentSelStr);
                    custDetail.setReligionName(currentSelStr);
                    break;
                case 5:
                    // 籍贯
                    nativeText.setText(currentSelStr);
                    custDetail.setNativeName(currentSelStr);
                    break;
                default:
                    break;
            }

            // Dismissing fires the popup's dismiss listener, which restores the window alpha.
            cancelPopview(item);
        }
    };

    private ViewGroup listLayout = null;
    private TextView popupTitleView = null;
    private RecyclerView recyclerView = null;

    /**
     * Returns the measured height in pixels of one row of the item_list_pop layout. Inflating
     * without a parent leaves the row without layout params, so the fallback to MATCH_PARENT width
     * and WRAP_CONTENT height normally applies.
     */
    private float measureItemHeight() {
        View item = LayoutInflater.from(activity)
                .inflate(R.layout.item_list_pop, null, false);

        ViewGroup.LayoutParams lp = item.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // A parent spec of 0 means UNSPECIFIED with size 0, so the width is unconstrained and the
        // height comes from the row's content laid out at its natural width.
        int w = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int h;
        int tempHeight = lp.height;
        // Only a positive fixed height is used as EXACTLY; WRAP_CONTENT (-2) and MATCH_PARENT (-1)
        // fall through to UNSPECIFIED so the content decides.
        if (tempHeight > 0) {
            h = View.MeasureSpec.makeMeasureSpec(tempHeight, View.MeasureSpec.EXACTLY);
        } else {
            h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        item.measure(w, h);

        return item.getMeasuredHeight();
    }

    /**
     * Builds the popup content once. It must run before any showPopup, which uses recyclerView and
     * listLayout. onCreate calls it after initData, before the user can tap a field.
     */
    private void initPopupView() {
        if (activity != null) {
            popupContentView = LayoutInflater.from(activity)
                    .inflate(R.layout.item_customer_sellist, null, false);

            popupTitleView = popupContentView.findViewById(R.id.textViewTitle);
            listLayout = popupContentView.findViewById(R.id.listlayout);

            recyclerView = popupContentView.findViewById(R.id.rv_dynamic);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity,
                    LinearLayoutManager.VERTICAL,
                    false);
            recyclerView.setLayoutManager(layoutManager);
            // Added once here; adding it in showPopup would stack another divider each time the
            // popup opens.
            recyclerView.addItemDecoration(new DividerItemDecoration(activity,
                    DividerItemDecoration.VERTICAL));
        }
    }

    /**
     * Sets the opacity of the whole activity window, 0 to 1; showPopup uses 0.4 to dim the screen
     * behind the popup.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    public void restoreWindowAlpha() {
        setWindowAlpha(1f);
    }

    /**
     * Maps the tapped view's id to its list and type code. An id not listed here leaves the
     * previous currentList and selectedType unchanged, and the popup still opens with them.
     */
    public void ShowSelView(View view) {
        int viewId = view.getId();
        if (viewId == R.id.editTextXb) {
            currentList = genderList;
            selectedType = 0;
        }
        else if (viewId == R.id.editTextMz) {
            currentList = raceList;
            selectedType = 1;
        }
        else if (viewId == R.id.editTextHy) {
            currentList = marriageList;
            selectedType = 2;
        }
        else if (viewId == R.id.editTextEdu) {
            currentList = eduLevelList;
            selectedType = 3;
        }
        else if (viewId == R.id.editTextReligion) {
            currentList = religionList;
            selectedType = 4;
        }
        else if (viewId == R.id.editTextJg) {
            currentList = nativeList;
            selectedType = 5;
        }

        showPopup(view, selectedType);
    }

    /**
     * Creates a new adapter and a new PopupWindow on each call, both reusing the single content
     * view from initPopupView.
     */
    public void showPopup(View view, int type) {
        if (activity != null) {
            adapter = new SelectListAdapter(activity, currentList, type);
            adapter.setOnItemClickListener(itemClickListener);
            recyclerView.setAdapter(adapter);

            popupWindow = new PopupWindow(activity);
            popupWindow.setContentView(popupContentView);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    restoreWindowAlpha();
                }
            });

            // A non-null background lets the popup be dismissed by outside touches on older
            // platform versions, together with setOutsideTouchable and setFocusable below.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Dimmed before showing; the dismiss listener above sets it back to 1 however the
            // popup closes.
            setWindowAlpha(0.4f);

            int listSize = currentList.size();
            // Lists longer than 50 rows let the list wrap inside a full-height popup, so it
            // scrolls instead of being sized row by row.
            if (currentList.size() > 50) {
                ViewGroup.LayoutParams l = listLayout.getLayoutParams();
                l.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                listLayout.setLayoutParams(l);

                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            }
            else {
                // 根据列表项数重新设置固定高度
                ViewGroup.LayoutParams l = listLayout.getLayoutParams();
                // itemHeight is cast before multiplying, so any fraction is dropped per row. For
                // example, 48.6 px with 10 rows gives 480, and the popup height is 480 plus 60 dp
                // in pixels. An empty list that has not loaded yet gives a list height of 0.
                l.height = (int)itemHeight * listSize;
                listLayout.setLayoutParams(l);

                popupWindow.setHeight((int)itemHeight * listSize + AppUtils.dpToPx(activity, 60.0F));
            }

            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            // The view only supplies the window token; the popup is placed at the bottom of the
            // screen regardless of which field was tapped.
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Fills every field from the bean, then keeps the bean for editing. A birth date longer than
     * 10 characters keeps only its first 10, for example "1990-05-12 00:00:00" becomes
     * "1990-05-12", matching the yyyy-MM-dd format the date picker writes.
     */
    public void bindCustomerInfo(CustdetailResponseBean custDetail) {
        String birthDt = custDetail.getBirthDt();
        if (birthDt != null) {
            if (birthDt.length() > 10) {
                birthDt = birthDt.substring(0, 10);
            }
        }
        birthText.setText(birthDt);

        nameText.setText(custDetail.getCustName());

        String telNames = custDetail.getTelName();
        String telValues = custDetail.getTel();
        // The name string and the number string are split separately and paired by index below.
        // For example, two names and three numbers give three rows, the last with an empty label.
        ArrayList<String> telNameList = AppUtils.splitComma(telNames);
        int telNameCnt = telNameList.size();
        ArrayList<String> telValueList = AppUtils.splitComma(telValues);
        int telValueCnt = telValueList.size();
        // The phone section is shown only when both lists have at least one entry; a number with
        // no names hides it entirely.
        if (telValueCnt > 0 && telNameCnt > 0) {
            findViewById(R.id.editlayout_phone).setVisibility(View.VISIBLE);

            ViewGroup container = findViewById(R.id.editphoneContainer);
            // One row is made per phone value, and each row's label uses the same index in the
            // name list. A value with no matching name gets an empty label.
            // Numbers are shown masked. Rows are added without clearing the container first.
            for (int i = 0; i < telValueCnt; i++) {
                LinearLayout item = (LinearLayout)LayoutInflater.from(activity)
                        .inflate(R.layout.userinfo_item_edit, null, false);

                TextView itemName = item.findViewById(R.id.telName);
                TextView itemValue = item.findViewById(R.id.telValue);
                itemName.setText(i < telNameCnt ? telNameList.get(i) : "");
                itemValue.setText(RegexUtils.maskPhoneOrCode(telValueList.get(i)));

                container.addView(item);
            }
        }
        else {
            findViewById(R.id.editlayout_phone).setVisibility(View.GONE);
        }

        // The document-type row is hidden when either its name or its number is null. It is filled
        // here only, and its values are not part of the submitted request.
        if (custDetail.getIdenTypenName() == null || custDetail.getIdenTypeValue() == null) {
            findViewById(R.id.editlayout_licencetype).setVisibility(View.GONE);
        }
        else {
            findViewById(R.id.editlayout_licencetype).setVisibility(View.VISIBLE);
            licenceTypeText.setText(custDetail.getIdenTypenName());
            licenceNoText.setText(custDetail.getIdenTypeValue());
        }

        // These six fields are the ones the popup can change; each later pick overwrites both the
        // text here and the bean.
        raceText.setText(custDetail.getRaceName());
        nativeText.setText(custDetail.getNativeName());
        marriageText.setText(custDetail.getMarrStatName());
        eduLevelText.setText(custDetail.getEduLevelName());
        genderText.setText(custDetail.getGenderName());
        religionText.setText(custDetail.getReligionName());

        // 保留以供修改
        this.custDetail = custDetail;
    }

    /**
     * The view argument is not used. This dismisses whichever popup showPopup created last, so it
     * needs showPopup to have run first.
     */
    public void cancelPopview(View view) {
        popupWindow.dismiss();
    }

    /**
     * Wires the back button and starts six list requests. Results arrive asynchronously and are
     * appended, never cleared, so a field opened before its request returns shows an empty popup.
     * A failed request leaves that list empty, since every onFailure does nothing.
     */
    public void initData() {
        // 返回按钮
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                finish();
            }
        });

        // 查询民族列表
        TaskRequests.queryRaces(new ResponseSubscriber(new JsonCallback() {
            @Override
            public void onSuccess(JSONObject responseJson) {
                try {
                    // Each row is turned back into a JSON string and parsed by Gson into a
                    // SelectlistBean. A JSONException partway through stops the loop but keeps the
                    // rows already added.
                    JSONArray list = (JSONArray)responseJson.get("rows");
                    int listSize = list.length();
                    for (int i = 0; i < listSize; i++) {
                        SelectlistBean selectlistItem = GsonUtils.fromJson(list.getString(i),
                                SelectlistBean.class);
                        // raceList backs type 1 in ShowSelView.
                        raceList.add(selectlistItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errMsg) {
            }
        }, activity));

        // 查询性别列表
        TaskRequests.queryGenders(new ResponseSubscriber(new JsonCallback() {
            @Override
            public void onSuccess(JSONObject responseJson) {
                try {
                    JSONArray list = (JSONArray)responseJson.get("rows");
                    int listSize = list.length();
                    for (int i = 0; i < listSize; i++) {
                        SelectlistBean selectlistItem = GsonUtils.fromJson(list.getString(i),
                                SelectlistBean.class);
                        // genderList backs type 0; rows are parsed the same way as the race list.
                        genderList.add(selectlistItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errMsg) {
            }
        }, activity));

        // 查询婚姻状态列表
        TaskRequests.queryMarriageStatuses(new ResponseSubscriber(new JsonCallback() {
            @Override
            public void onSuccess(JSONObject responseJson) {
                try {
                    JSONArray list = (JSONArray)responseJson.get("rows");
                    int listSize = list.length();
                    for (int i = 0; i < listSize; i++) {
                        SelectlistBean selectlistItem = GsonUtils.fromJson(list.getString(i),
                                SelectlistBean.class);
                        // marriageList backs type 2.
                        marriageList.add(selectlistItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errMsg) {
            }
        }, activity));

        // 查询学历列表
        TaskRequests.queryEducationLevels(new ResponseSubscriber(new JsonCallback() {
            @Override
            public void onSuccess(JSONObject responseJson) {
                try {
                    JSONArray list = (JSONArray)responseJson.get("rows");
                    int listSize = list.length();
                    for (int i = 0; i < listSize; i++) {
                        SelectlistBean selectlistItem = GsonUtils.fromJson(list.getString(i),
                                SelectlistBean.class);
                        // eduLevelList backs type 3.
                        eduLevelList.add(selectlistItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errMsg) {
            }
        }, activity));

        // 查询宗教列表
        TaskRequests.queryReligions(new ResponseSubscriber(new JsonCallback() {
            @Override
            public void onSuccess(JSONObject responseJson) {
                try {
                    JSONArray list = (JSONArray)responseJson.get("rows");
                    int listSize = list.length();
                    for (int i = 0; i < listSize; i++) {
                        SelectlistBean selectlistItem = GsonUtils.fromJson(list.getString(i),
                                SelectlistBean.class);
                        // religionList backs type 4.
                        religionList.add(selectlistItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errMsg) {
            }
        }, activity));

        // 查询籍贯列表
        TaskRequests.queryNativePlaces(new ResponseSubscriber(new JsonCallback() {
            @Override
            public void onSuccess(JSONObject responseJson) {
                try {
                    JSONArray list = (JSONArray)responseJson.get("rows");
                    int listSize = list.length();
                    for (int i = 0; i < listSize; i++) {
                        SelectlistBean selectlistItem = GsonUtils.fromJson(list.getString(i),
                                SelectlistBean.class);
                        // nativeList backs type 5.
                        nativeList.add(selectlistItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errMsg) {
            }
        }, activity));
    }

    /**
     * Binds the toolbar and every field view. It must run before initData, which sets a listener
     * on the toolbar field, and before bindCustomerInfo, which writes to these views. The toolbar
     * is set as the action bar twice, the second time with the stored field, and the title text
     * goes into the custom bartitle view.
     */
    public void initView() {
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.toolbar = (Toolbar)findViewById(R.id.toolbar);
        this.titleView = (TextView)findViewById(R.id.bartitle);

        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        this.titleView.setText("住户信息");

        this.nameText = findViewById(R.id.editTextName);
        this.genderText = findViewById(R.id.editTextXb);
        this.birthText = findViewById(R.id.editTextBirth);
        this.nativeText = findViewById(R.id.editTextJg);
        this.raceText = findViewById(R.id.editTextMz);
        this.marriageText = findViewById(R.id.editTextHy);
        this.eduLevelText = findViewById(R.id.editTextEdu);
        this.religionText = findViewById(R.id.editTextReligion);
        this.licenceTypeText = findViewById(R.id.editTextLicencetype);
        this.licenceNoText = findViewById(R.id.editTextLicenceno);
    }

    /**
     * The order matters. The layout is set before any findViewById. activity is assigned before
     * measureItemHeight and initData use it. initView runs before initData, and initPopupView runs
     * before any popup can open. If the custinfo extra is missing, the fields stay blank and
     * custDetail stays null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setMainLayout(R.layout.activity_userinfo_edit);

        this.activity = UserinfoEditActivity.this;

        this.itemHeight = measureItemHeight();

        CustdetailResponseBean custInfo = getIntent()
                .getParcelableExtra("custinfo");
        custCode = getIntent().getStringExtra("custcode");
        custId = getIntent().getStringExtra("custid");
        proCode = getIntent().getStringExtra("procode");

        initView();

        initData();

        initPopupView();

        if (custInfo != null) {
            bindCustomerInfo(custInfo);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        // The save item shows an action view, so taps reach the view's click listener, which calls
        // submitInfo.
        saveItem = menu.findItem(R.id.usersave);
        saveItem.setVisible(true);

        View save = saveItem.getActionView();
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                submitInfo();
            }
        });

        saveItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                ClickTracker.onMenuItemClick(menuItem);
                // Only records the click; returning false leaves the item to normal menu handling.
                return false;
            }
        });
        return true;
    }

    /**
     * Formats the picked date as yyyy-MM-dd and writes it to both the view and the bean. A pick
     * later than the current moment shows a notice and keeps the old value.
     */
    public void showDatepicker(View view) {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = simpleDateFormat.format(date);

                Date today = new Date();
                if (today.compareTo(date) < 0) {
                    AppUtils.showNotice("日期不可超过当日", activity);
                    return;
                }

                birthText.setText(dateStr);
                custDetail.setBirthDt(dateStr);
            }
        }).build().show();
    }

    /**
     * The dialog cannot be cancelled, so the confirm button is the only way out. It dismisses the
     * dialog, sends the submit_document_info_success broadcast, and finishes this activity.
     */
    @Override
    public void showNoticeDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false); // 点击其它地方不可关闭对话框
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_notice,
                null, false);

        final TextView content = v.findViewById(R.id.content);
        content.setText(msg);

        builder.setView(v);
        final AlertDialog dialog = builder.create();

        v.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击关闭
                ClickTracker.onClick(v);
                dialog.dismiss();

                // 发送广播通知
                Intent intent = new Intent("submit_document_info_success");
                sendBroadcast(intent);

                finish();
            }
        });
        dialog.show();
    }

    /**
     * Builds the save request from custCode and custId taken from the Intent and from the edited
     * bean. Name, phone and document fields are not sent. A birth date of 11 or more characters is
     * cut to its first 10, the same rule bindCustomerInfo uses, and the trimmed value is also
     * written back into the bean.
     */
    public void submitInfo() {
        PostinfoRequestBean data = new PostinfoRequestBean();
        data.setCustCode(custCode);
        data.setCustId(custId);
        data.setGenderName(custDetail.getGenderName());
        data.setMarrStatName(custDetail.getMarrStatName());
        data.setEduLevelName(custDetail.getEduLevelName());
        data.setNativeName(custDetail.getNativeName());
        data.setReligionName(custDetail.getReligionName());

        String birthDt = custDetail.getBirthDt();
        if (birthDt != null) {
            if (birthDt.length() >= 11) {
                birthDt = birthDt.substring(0, 10);
            }

            custDetail.setBirthDt(birthDt);
        }

        data.setBirthDt(custDetail.getBirthDt());
        data.setRaceName(custDetail.getRaceName());

        // Success opens the notice dialog, which leaves the screen. Failure does nothing, so the
        // user stays here and can tap save again.
        ResponseSubscriber postinfoCallback = new ResponseSubscriber(new JsonCallback() {
            @Override
            public void onSuccess(JSONObject responseJson) {
                // 显示提示对话框
                showNoticeDialog("客户信息已提交，同步需要时间，请勿重复提交.");
            }

            @Override
            public void onFailure(String errMsg) {
            }
        }, activity);

        // The shared Retrofit client is given its base URL just before the request, so
        // saveCustomer is sent against that base.
        RetrofitClient.getInstance().initRetrofit("https://staff-api.example/api/staff-customer/");

        TaskRequests.saveCustomer(data, postinfoCallback);
    }
}
