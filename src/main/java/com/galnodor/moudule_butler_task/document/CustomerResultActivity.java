/*
 * Runs a customer search screen with two result modes. Pressing the keyboard's search action sorts
 * the typed text into a phone, plate, name or room query. Customer queries go through
 * loadCustomers, which fills customers and puts a CustomerSearchAdapter on resultList; tapping a
 * row opens CustomerDocumentActivity. Plate queries go through loadRoomsByCar, which fills cars
 * and puts a CarListAdapter on the same list; tapping a car dials its number or, for several
 * numbers, shows a popup. onCreate must set hostActivity before initView and measure itemHeight
 * before any popup is shown.
 */
package com.galnodor.moudule_butler_task.document;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butler.task.adapter2.CarListAdapter;
import butler.task.adapter2.CustomerSearchAdapter;
import butler.task.adapter2.PopupListAdapter;

import app.api.RetrofitClient;
import app.api.TaskRequests;

import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.common.oldarch.network.GsonUtils;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.CarlistResponseBean;
import com.galnodor.moudule_butler_task.entity.CustomerlistRequestBean;
import com.galnodor.moudule_butler_task.entity.CustomerlistResponseBean;
import com.galnodor.moudule_butler_task.entity.GetRoombycarRequestBean;
import com.galnodor.workorder.view.CrumbView;

import app.event.ApiUrls;

import app.customer.RegionSelectFragment;

import app.tagselect.ItemClickListener;

import app.network2.JsonCallback;
import app.network2.ResponseSubscriber;

import app.util.AppUtils;
import app.util.RegexUtils;

import v2.ClickTracker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerResultActivity extends BaseWaterMarkActivity implements ItemClickListener {

    /**
     * Set to this activity in onCreate before anything else uses it; it is the Context for
     * inflating, adapters, notices and navigation, and stays null until then.
     */
    private Activity hostActivity = null;
    /**
     * 用户列表
     */
    private ArrayList<CustomerlistResponseBean> customers = new ArrayList<>();

    private ArrayList<CarlistResponseBean> cars = new ArrayList<>();

    private CustomerSearchAdapter customerAdapter;

    private CarListAdapter carAdapter;

    private TextView emptyText;

    private TextView cancelText;

    private PopupWindow phonePopup = null;

    private RecyclerView phoneList;

    private ViewGroup popupContainer = null;

    private View popupView = null;

    private PopupListAdapter phoneAdapter;

    private RecyclerView resultList;

    /**
     * Pixel height of one popup row, measured once in onCreate; showPhonePopup multiplies it by
     * the number count to size the popup.
     */
    private float itemHeight = 0F;

    /**
     * Filled by the car click handler and handed to the popup adapter; the popup's click handler
     * reads positions from this same list.
     */
    private ArrayList<String> phoneNumbers = new ArrayList<>();

    private Toolbar toolbar;

    private TextView titleText;

    /**
     * 详情布局
     */
    private View detailLayout = null;

    /**
     * 搜索框
     */
    private EditText searchInput;

    private CrumbView crumbView;

    private View crumbLayout;


    /**
     * 打电话
     *
     * @param phone phone
     */
    private void callPhone(String phone) {

        // Only a non-blank number reaches the dialer, trimmed and opened with ACTION_DIAL so the
        // user still confirms the call; null or blank shows a notice instead.
        if (phone != null && phone.trim().length() > 0) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
        } else {
            AppUtils.showNotice("用户未填写联系信息", hostActivity);
        }
    }

    /**
     * 计算item 高度
     *
     * @return float
     */
    private float measurePopupItemHeight() {
        //预填充
        View itemView = LayoutInflater.from(hostActivity).inflate(R.layout.item_list_pop, null, false);
        //如果没有设置宽高,设置个默认的
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Inflating with a null parent normally leaves no layout params, so a match-parent width
        // and wrap-content height are assumed.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        //测量规则
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        // The zero parent spec gives an unconstrained width, and the height is exact only for a
        // fixed positive layout height, so the measure returns the row's natural height in pixels.
        int heightSpec = layoutParams.height > 0
                ? View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        itemView.measure(widthSpec, heightSpec);
        return itemView.getMeasuredHeight();
    }

    /**
     * 刷新客户列表
     */
    private void refreshCustomerList() {

        // A new adapter is built on every refresh with this activity as listener, so onItemClick
        // indexes customers by the clicked position.
        if (customers.size() > 0) {
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }

        customerAdapter = new CustomerSearchAdapter(hostActivity, customers);
        customerAdapter.setOnItemClickListener(CustomerResultActivity.this);
        resultList.setAdapter(customerAdapter);

    }

    /**
     * 刷新车辆列表
     */
    private void refreshCarList() {
        // Same pattern as the customer list, but the click handler is built here because it needs
        // cars and the phone splitting below.
        if (cars.size() > 0) {
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }

        carAdapter = new CarListAdapter(hostActivity, cars);
        carAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                String phoneNumber = cars.get(position).getMobile();
                phoneNumbers.clear();
                // A single non-empty number with no comma is dialed at once; a null, empty or
                // comma-separated value goes to the splitting branch.
                if (phoneNumber != null && phoneNumber.indexOf(',') == -1 && phoneNumber.length() > 0) {
                    callPhone(phoneNumber);
                } else {
                    // 多个号码以逗号分隔,逐个拆出
                    String tempstring = phoneNumber + ",";
                    // A trailing comma is appended and one number is cut off per pass. Example:
                    // "13,14" becomes "13,14,", then "13" is taken, leaving "14,", then "14" is
                    // taken, leaving "", which ends the loop.
                    while (tempstring.indexOf(',') > -1) {
                        String firstNumber = tempstring.substring(0, tempstring.indexOf(','));
                        phoneNumbers.add(firstNumber);
                        if (tempstring.lastIndexOf(',') > -1) {
                            tempstring = tempstring.substring(firstNumber.length() + 1, tempstring.lastIndexOf(',') + 1);
                        }
                    }

                    // One entry here only comes from a null or empty mobile, since any comma
                    // yields at least two entries; tempstring is then "", so callPhone shows the
                    // no-contact notice.
                    if (phoneNumbers.size() == 1) {
                        callPhone(tempstring);
                    } else {
                        showPhonePopup(v, phoneNumbers);
                    }
                }
            }
        });
        resultList.setAdapter(carAdapter);
    }


    private void initPopupViews() {
        // popupView is inflated once and reused by every popup that showPhonePopup creates.
        if (hostActivity != null) {
            popupView = LayoutInflater.from(hostActivity).inflate(R.layout.item_customer_tellist, null, false);
            popupContainer = (ViewGroup) popupView.findViewById(R.id.listlayout);

            phoneList = popupView.findViewById(R.id.rv_dynamic);

            LinearLayoutManager layoutManagerphone = new LinearLayoutManager(hostActivity,
                    RecyclerView.VERTICAL, false);
            phoneList.setLayoutManager(layoutManagerphone);
            phoneList.addItemDecoration(new DividerItemDecoration(hostActivity,
                    DividerItemDecoration.VERTICAL));
        }
    }

    /**
     * 查询车辆关联的房号
     */
    public void loadRoomsByCar(final GetRoombycarRequestBean carRequestBean) {
        // Customer results are dropped when a plate search starts, while cars are replaced only
        // after the response arrives.
        customers.clear();
        // The shared client is initialised with the staff customer URL before each request, as
        // loadCustomers also does.
        RetrofitClient.getInstance().initRetrofit(ApiUrls.staffCustomerUrl);

        TaskRequests.queryCarRooms(carRequestBean, new ResponseSubscriber(new JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {

                try {
                    cars.clear();
                    // A missing or non-array "rows" value throws and is only logged. With zero
                    // rows, refreshCarList still runs, so the list and empty text are updated.
                    JSONArray jsonArray = (JSONArray) response.get("rows");
                    final int l = jsonArray.length();
                    if (l > 0) {
                        for (int i = 0; i < l; i++) {
                            // Each array element is taken as a JSON string and mapped to a bean by
                            // Gson.
                            CarlistResponseBean carlistResponseBean = GsonUtils.fromJson(
                                    jsonArray.getString(i), CarlistResponseBean.class);
                            cars.add(carlistResponseBean);
                        }
                    }
                    refreshCarList();
                } catch (JSONException ex) {
                    Log.e("error", ex.toString());
                }

            }

            // On failure nothing is changed, so the list keeps whatever refreshCarList showed
            // before the request.
            @Override
            public void onFailure(String msg) {

            }
        }, hostActivity));
    }


    public void HideSoftintput(View v) {
        // The keyboard is hidden only when the input method manager reports itself active.
        InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 从控件所在的窗口中隐藏
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    /**
     * 设置窗口背景透明度
     */
    public void setWindowAlpha(float alpha) {
        // Alpha applies to the whole activity window; showPhonePopup dims it to 0.4 and the
        // popup's dismiss listener restores 1.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Entered when the search box gains focus; only cancelFocus brings the crumb view back.
     */
    public void showSearchState() {
        crumbLayout.setVisibility(View.GONE);
        cancelText.setVisibility(View.VISIBLE);
        detailLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 重置窗口透明度
     */
    public void resetWindowAlpha() {
        setWindowAlpha(1F);
    }

    /**
     * 显示弹出窗口
     *
     * @param anchor      anchor
     * @param phoneNumber phoneNumber
     */
    public void showPhonePopup(View anchor, ArrayList phoneNumber) {
        // Does nothing until onCreate has set hostActivity and initPopupViews has prepared
        // phoneList and popupContainer.
        if (hostActivity != null) {
            phoneAdapter = new PopupListAdapter(hostActivity, phoneNumber);
            phoneAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // Reads the phoneNumbers field, which is the same list refreshCarList passes
                    // in as phoneNumber.
                    callPhone(phoneNumbers.get(position));
                }
            });
            phoneList.setAdapter(phoneAdapter);

            // A new PopupWindow is made on every call, each one reusing the single popupView.
            phonePopup = new PopupWindow(hostActivity);
            phonePopup.setContentView(popupView);
            phonePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    resetWindowAlpha();
                }
            });
            // 设置外部可点击
            phonePopup.setBackgroundDrawable(new BitmapDrawable());
            setWindowAlpha(0.4f);
            //超过6行时铺满高度
            if (phoneNumbers.size() > 6) {
                // With more than six numbers, both the row container and the popup fill the
                // available height.
                ViewGroup.LayoutParams fullParams = popupContainer.getLayoutParams();
                fullParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                popupContainer.setLayoutParams(fullParams);
                phonePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                //设置要显示的行数，
                ViewGroup.LayoutParams oldParams = popupContainer.getLayoutParams();
                // Example: at 48 px per row, 3 numbers give a 144 px container and a popup of 144
                // px plus 60 dp converted to pixels.
                oldParams.height = (int) itemHeight * phoneNumbers.size();
                popupContainer.setLayoutParams(oldParams);

                phonePopup.setHeight(((int) itemHeight * phoneNumbers.size()) + AppUtils.dpToPx(hostActivity, 60.0F));
            }
            phonePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置允许在外点击消失
            phonePopup.setOutsideTouchable(true);
            // Together with the background drawable and outside-touchable flag, this lets a tap
            // outside close the popup, which fires the alpha reset.
            phonePopup.setFocusable(true);
            phonePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
            // 显示弹出框
            phonePopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 打开档案资料界面
     *
     * @param roomCode    String
     * @param roomCodeYr  String
     */
    public void openCustomerDocument(String roomCode, String roomCodeYr) {
        Intent intent = new Intent(hostActivity, CustomerDocumentActivity.class);
        intent.putExtra("roomcode", roomCode);
        intent.putExtra("roomcodeYr", roomCodeYr);
        hostActivity.startActivity(intent);
    }

    /**
     * 取消
     *
     * @param view view
     */
    public void cancelFocus(View view) {
        // This restores the crumb view and hides Cancel. The result list is emptied and
        // detailLayout is left as it is.
        searchInput.clearFocus();
        HideSoftintput(view);
        crumbLayout.setVisibility(View.VISIBLE);
        cancelText.setVisibility(View.GONE);
        searchInput.setText("");
        customers.clear();
        refreshCustomerList();
    }

    /**
     * 取消对话框
     *
     * @param view view
     */
    public void cancelPopview(View view) {
        // phonePopup stays null until showPhonePopup has run at least once.
        phonePopup.dismiss();
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // 返回
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                finish();
            }
        });
    }

    public void initView() {
        // hostActivity must already be set, since the list divider below is built with it;
        // onCreate sets it before calling initView.
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleText = (TextView) findViewById(R.id.bartitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        titleText.setText("客户档案管理");

        //详情界面
        detailLayout = findViewById(R.id.detailcontent);

        resultList = (RecyclerView) findViewById(R.id.rv_dynamic);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        resultList.setLayoutManager(layoutManager);
        resultList.addItemDecoration(new DividerItemDecoration(hostActivity,
                DividerItemDecoration.VERTICAL));

        emptyText = (TextView) findViewById(R.id.textViewNone);
        searchInput = (EditText) findViewById(R.id.textSearchinput);

        cancelText = findViewById(R.id.textViewCancel);
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ClickTracker.onFocusChange(v, hasFocus);
                // Gaining focus switches to search state; losing focus changes nothing.
                if (hasFocus) {
                    showSearchState();
                }
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是搜索事件
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchstr = searchInput.getText().toString();
                    // Empty text sends no request, but the search action is still consumed by
                    // returning true.
                    if (searchstr.length() != 0) {
                        HideSoftintput(v);
                        // Puts the customer adapter back on the list first, replacing any car
                        // results shown before.
                        refreshCustomerList();

                        CustomerlistRequestBean customerRequestBean = new CustomerlistRequestBean();
                        // Checks run in this order: phone number, licence plate, Chinese or
                        // letters as a customer name, and anything else as a room name.
                        if (RegexUtils.isPhoneNumber(searchstr)) {
                            customerRequestBean.setTel(searchstr);
                        } else if (RegexUtils.isLicensePlate(searchstr)) {
                            //跳转车辆搜索
                            refreshCarList();
                            // The car list shown just above keeps its previous entries until
                            // loadRoomsByCar's response arrives; returning here skips
                            // loadCustomers.
                            GetRoombycarRequestBean carRequestBean = new GetRoombycarRequestBean();
                            carRequestBean.setCarsNo(searchstr);
                            loadRoomsByCar(carRequestBean);
                            return true;
                        } else if (RegexUtils.isChinese(searchstr) || RegexUtils.isLetters(searchstr)) {
                            customerRequestBean.setCustName(searchstr);
                        } else {
                            customerRequestBean.setRoomName(searchstr);
                        }

                        // Only one of tel, custName or roomName is set on the request.
                        loadCustomers(customerRequestBean);
                    }
                    return true;
                }
                return false;
            }
        });

        crumbLayout = findViewById(R.id.crumbViewlayout);
        crumbView = findViewById(R.id.crumb_view);
        crumbView.setActivity(this);

        // The region picker fragment goes into frag_container with a breadcrumb title, and the
        // transaction is added to the back stack.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setBreadCrumbTitle("物业集团");
        fragmentTransaction.add(R.id.frag_container, RegionSelectFragment.newInstance(1, 2, "02"));
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: the layout must exist before initView finds views, and itemHeight is
        // measured before initPopupViews so the popup can be sized.
        setMainLayout(R.layout.activity_customer_result);
        hostActivity = this;
        initView();
        initData();
        itemHeight = measurePopupItemHeight();
        initPopupViews();
    }

    @Override
    public void onItemClick(View v, int position) {
        // Position indexes customers, which matches the adapter because refreshCustomerList
        // rebuilds the adapter from that list.
        openCustomerDocument(customers.get(position).getRoomCode(), customers.get(position).getRoomCodeYr());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back finishes the activity on key release, and the event is then passed to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hostActivity.finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 获取搜索客户列表
     *
     * @param customerRequestBean customerRequestBean
     */
    public void loadCustomers(final CustomerlistRequestBean customerRequestBean) {
        // customers is cleared before the request. The adapter is refreshed on success and on
        // failure.
        customers.clear();
        RetrofitClient.getInstance().initRetrofit(ApiUrls.staffCustomerUrl);

        TaskRequests.queryCustomers(customerRequestBean, new ResponseSubscriber(new JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray jsonArray = (JSONArray) response.get("rows");
                    final int l = jsonArray.length();
                    if (l > 0) {
                        for (int i = 0; i < l; i++) {
                            CustomerlistResponseBean customerlistResponseBeans = GsonUtils.fromJson(
                                    jsonArray.getString(i), CustomerlistResponseBean.class);
                            customers.add(customerlistResponseBeans);
                        }
                    }
                    refreshCustomerList();
                } catch (JSONException ex) {
                    Log.e("error", ex.toString());
                }
            }

            @Override
            public void onFailure(String msg) {
                refreshCustomerList();
                AppUtils.showNotice(msg, hostActivity);
            }
        }, hostActivity));
    }
}
