/*
 * Searches customers from one text field and lists the matches, so staff can open a customer's
 * document or dial a car owner. An IME search action sorts the text into a kind, then requests
 * either a customer list or, for a car number, a room-by-car list. Each success callback refills
 * the customers or cars field and rebinds the shared customerRecycler with a new adapter, showing
 * or hiding emptyView. Tapping a customer row opens CustomerDocumentActivity. Tapping a car row
 * splits its comma-separated mobile value into the phones field, then either dials at once or
 * shows a bottom popup of numbers that dims the window until it is dismissed. onCreate must set
 * activity before initView, and it measures the popup row height before any popup is shown.
 */
package com.galnodor.staff.document;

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

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.brirador.rcwz.R;
import com.galnodor.staff.base.activity.BaseWaterMarkActivity;
import com.galnodor.staff.bean.netbean.CarlistResponseBean;
import com.galnodor.staff.bean.netbean.CustomerlistRequestBean;
import com.galnodor.staff.bean.netbean.CustomerlistResponseBean;
import com.galnodor.staff.bean.netbean.DocumentSubscribe;
import com.galnodor.staff.bean.netbean.GetRoombycarRequestBean;
import com.galnodor.staff.componet.RecyclerExtras;
import com.galnodor.staff.componet.crumb.CrumbView;
import com.galnodor.staff.componet.crumb.MyFragment;

import adapter.CarListAdapter;
import adapter.CustomerListAdapter;
import adapter.PhoneListAdapter;

import constant.LoadingStyle;

import http.LoadingManager;
import http.RequestCallback;
import http.RequestSubscriber;

import java.util.ArrayList;

import json.JsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tracking.ViewEventTracker;

import util.DensityUtil;
import util.OuterStaffChecker;

// 搜索结果
@NBSInstrumented
public class CustomerResultActivity extends BaseWaterMarkActivity implements RecyclerExtras.OnItemClickListener {
    /**
     * Set to this in onCreate before initView; it is null until then, which is why initPopupView
     * and showPhonePopup check it.
     */
    private Activity activity = null;
    /**
     * Results of the customer search. searchCustomers and searchRoomByCar clear it, and the
     * success callback fills it before showCustomerList rebinds it.
     */
    private ArrayList<CustomerlistResponseBean> customers = new ArrayList<CustomerlistResponseBean>();
    /**
     * Results of a car-number search, cleared and refilled only inside the searchRoomByCar success
     * callback.
     */
    private ArrayList<CarlistResponseBean> cars = new ArrayList<CarlistResponseBean>();
    private TextView titleView;
    private Toolbar toolbar;
    private View searchResultView;
    private RecyclerView customerRecycler;
    private CustomerListAdapter customerAdapter;
    private CarListAdapter carAdapter;
    private TextView emptyView;
    private EditText searchEdit;
    private TextView cancelView;
    private CrumbView crumbView;
    private View searchHintView;
    /**
     * Created anew on each showPhonePopup call; it stays null until the first popup is shown.
     */
    private PopupWindow popupWindow = null;
    /**
     * Container inside popupView whose height is set to itemHeight times the count of numbers when
     * the list is short.
     */
    private ViewGroup popupContainer = null;
    private View popupView = null;
    /**
     * Pixel height of one phone row, measured once in onCreate and used to size the popup.
     */
    private float itemHeight = 0;
    private RecyclerView phoneRecycler;
    private PhoneListAdapter phoneAdapter;
    //拨打的电话
    private ArrayList<String> phones = new ArrayList<String>();

    /**
     * 展示客户搜索列表
     */
    private void showCustomerList() {
        // The empty view follows the current size of customers, so an empty list, as after
        // cancelFocus or before results arrive, shows it.
        if (customers.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        // A new adapter is built on every call, so the recycler shows the list's current contents
        // and replaces any car adapter set by showCarList.
        customerAdapter = new CustomerListAdapter(activity, customers);
        customerAdapter.setOnItemClickListener(this);
        customerRecycler.setAdapter(customerAdapter);
    }

    /**
     * 展示车辆列表
     */
    private void showCarList() {
        if (cars.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        // Rebinds the same customerRecycler, so after a car search the rows are cars and the
        // activity's customer click handler no longer fires.
        carAdapter = new CarListAdapter(activity, cars);
        carAdapter.setOnItemClickListener(new RecyclerExtras.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // phones is cleared on every tap so it holds only this car's numbers, which the
                // popup's click handler reads by position.
                String phoneNo = cars.get(position).getMobile();
                phones.clear();
                // A single non-empty number with no comma is dialled directly; null, empty or
                // comma-separated values go to the splitting branch.
                if (phoneNo != null && phoneNo.indexOf(',') == -1 && phoneNo.length() > 0) {
                    callPhone(phoneNo);
                } else {
                    // A trailing comma is appended so every number, the last included, ends with a
                    // comma: "111,222" becomes "111,222,", which yields 111 and leaves "222,",
                    // then yields 222 and leaves an empty string, ending the loop.
                    String sb = phoneNo +
                            ",";
                    while (sb.indexOf(',') > -1) {
                        String phone = sb.substring(0, sb.indexOf(','));
                        phones.add(phone);

                        if (sb.lastIndexOf(',') > -1) {
                            // Drops the number just read and its comma while keeping the final
                            // comma, so the next pass finds the next number.
                            sb = sb.substring(phone.length() + 1, sb.lastIndexOf(',') + 1);
                        }
                    }

                    // In this branch a single entry only comes from a null or empty mobile value
                    // (null becomes "null"); sb is empty by then, so callPhone shows its
                    // missing-contact toast.
                    if (phones.size() == 1) {
                        callPhone(sb);
                    } else {
                        // Two or more entries, even if some are empty, go to the chooser popup.
                        showPhonePopup(view, phones);
                    }
                }

            }
        });
        customerRecycler.setAdapter(carAdapter);
    }

    /**
     * 初始化pop对话框view
     */
    private void initPopupView() {
        // Inflated once in onCreate; showPhonePopup reuses popupView and phoneRecycler and only
        // swaps the adapter.
        if (activity != null) {
            popupView = LayoutInflater.from(activity).inflate(R.layout.popupwin_call_phone, null, false);
            popupContainer = popupView.findViewById(R.id.cl_container);
            phoneRecycler = popupView.findViewById(R.id.rv_phone);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            phoneRecycler.setLayoutManager(layoutManager);
            phoneRecycler.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        }
    }

    /**
     * 拨打电话
     *
     * @param phoneNo 需要拨打的电话
     */
    private void callPhone(String phoneNo) {
        if (phoneNo != null && phoneNo.trim().length() > 0) {
            // ACTION_DIAL opens the dialer with the trimmed number filled in and does not place
            // the call; a null or blank number shows a toast instead.
            startActivity(new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + phoneNo.trim())));
        } else {
            DensityUtil.showToast("用户未填写联系信息", activity);
        }
    }

    /**
     * 测量每条item高度
     */
    private float measurePopupItemHeight() {
        // The row layout is inflated with no parent, so it normally has no layout params and the
        // defaults below apply.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_call_phone, null, false);
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // With a parent spec of 0, the width is measured with no size limit from a parent.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        // A fixed positive row height is measured exactly; a wrap or match height is measured
        // unspecified, so the row reports its natural height.
        if (layoutParams.height > 0) {
            itemView.measure(childWidthSpec, View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY));
        } else {
            itemView.measure(childWidthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        return itemView.getMeasuredHeight();
    }

    /**
     * 展示电话选择弹窗
     */
    public void showPhonePopup(final View v, ArrayList phones) {
        if (activity != null) {
            // The adapter shows the list passed in, while the click handler and the height logic
            // read the phones field; the car click passes that same field.
            phoneAdapter = new PhoneListAdapter(activity, phones);
            phoneAdapter.setOnItemClickListener(new RecyclerExtras.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    callPhone(CustomerResultActivity.this.phones.get(position));
                }
            });
            phoneRecycler.setAdapter(phoneAdapter);
            popupWindow = new PopupWindow(activity);
            popupWindow.setContentView(popupView);
            //设置pop关闭监听，用于改变背景透明度
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    restoreWindowAlpha();
                }
            });
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Dims the whole activity window to 0.4 alpha while the popup is open; the dismiss
            // listener above sets it back to 1.0.
            setWindowAlpha(0.4f);
            // More than six numbers fill the screen height. Six or fewer size the list exactly:
            // itemHeight 48.6 and 3 numbers give (int) 48.6 * 3 = 144 px for the list, plus 60dp
            // for the rest of the popup. The cast applies to itemHeight before the multiply.
            if (this.phones.size() > 6) {
                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                //设置弹窗内容高度
                ViewGroup.LayoutParams layoutParams = popupContainer.getLayoutParams();
                layoutParams.height = (int) itemHeight * this.phones.size();
                popupContainer.setLayoutParams(layoutParams);
                int height = DensityUtil.dp2px(activity, 60f);
                popupWindow.setHeight((int) itemHeight * this.phones.size() + height);
            }
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setOutsideTouchable(true);
            // 设置弹出窗体可获取焦点
            popupWindow.setFocusable(true);
            // 设置popWindow的显示和消失动画
            popupWindow.setAnimationStyle(R.style.bottom_dialog_anim_style);
            // Shown at the bottom of the window; v only supplies the window to attach to.
            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 跳转至客户档案
     */
    public void openCustomerDocument(String roomcode, String yr) {
        // Passes the room code and its yr value under roomcode and roomcodeYr for the document
        // screen.
        Intent intent = new Intent(activity, CustomerDocumentActivity.class);
        intent.putExtra("roomcode", roomcode);
        intent.putExtra("roomcodeYr", yr);
        activity.startActivity(intent);
    }

    /**
     * 隐藏软键盘
     */
    public void HideSoftintput(View view) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method reports itself active; view supplies
        // the window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 取消搜索状态
     */
    public void cancelFocus(View view) {
        // Returns the search bar to idle: focus and keyboard go away, the hint comes back, the
        // cancel button hides and the text is cleared.
        searchEdit.clearFocus();
        HideSoftintput(view);
        searchHintView.setVisibility(View.VISIBLE);
        cancelView.setVisibility(View.GONE);
        searchEdit.setText("");
        // Emptying customers and rebinding shows emptyView, while searchResultView itself stays
        // visible.
        customers.clear();
        showCustomerList();
    }

    public void cancelPopview(View view) {
        // Dismissing runs the listener set in showPhonePopup, which restores the window alpha.
        popupWindow.dismiss();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back, on release, finishes the activity before the default handling runs.
            activity.finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 展示搜索状态UI
     */
    public void showSearchState() {
        // Called when the search field gains focus; the result area it reveals stays visible after
        // cancelFocus.
        searchHintView.setVisibility(View.GONE);
        cancelView.setVisibility(View.VISIBLE);
        searchResultView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Customer rows open the document for that customer's room code and yr; car rows use their
        // own listener set in showCarList.
        openCustomerDocument(customers.get(position).getRoomCode(), customers.get(position).getRoomCodeYr());
    }

    /**
     * 设置窗口透明度
     */
    public void setWindowAlpha(float alpha) {
        // Changes the alpha in the activity window's attributes, which affects all of its content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 恢复窗口透明度
     */
    public void restoreWindowAlpha() {
        setWindowAlpha(1.0f);
    }

    public void initData() {
        // The toolbar navigation icon closes the screen; the enter and exit calls bracket the
        // click for the monitoring agent, and ViewEventTracker records it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ViewEventTracker.onClick(view);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    public void initView() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().t(true);
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.tv_title);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().v(true);
        this.getSupportActionBar().u(false);
        titleView.setText("客户档案管理");

        searchResultView = findViewById(R.id.layout_search_result);
        // customerRecycler is shared by the customer and car lists; only its adapter changes.
        customerRecycler = findViewById(R.id.list_view);
        // 设置recycle listview
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        customerRecycler.setLayoutManager(layoutManager);
        // Uses activity, so activity must be set before initView runs.
        customerRecycler.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        emptyView = findViewById(R.id.empty_view);
        searchEdit = findViewById(R.id.editText_search);
        cancelView = findViewById(R.id.text_view_cancel);
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                ViewEventTracker.onFocusChange(view, hasFocus);
                // Only gaining focus switches to search state; losing focus changes nothing here.
                if (hasFocus) {
                    showSearchState();
                }
            }
        });
        //键盘搜索按钮响应
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchTxt = searchEdit.getText().toString();
                    // An empty query is consumed with no request, so the keyboard stays open.
                    if (searchTxt.length() == 0) {
                        return true;
                    }
                    HideSoftintput(v);
                    // Rebinding switches the recycler back to the customer adapter, even if a car
                    // list was showing.
                    showCustomerList();
                    CustomerlistRequestBean request = new CustomerlistRequestBean();
                    // The checks run in order and the first match wins: a mobile number goes to
                    // tel, a car number starts the car search, ID card and room-number text goes
                    // to custName, and any other text goes to roomName.
                    if (OuterStaffChecker.isMobile(searchTxt)) {
                        //搜索类型为手机号
                        request.setTel(searchTxt);
                    } else if (OuterStaffChecker.isCarNumber(searchTxt)) {
                        //是否为车牌号
                        showCarList();
                        // The car path sends its own request type and returns before
                        // searchCustomers.
                        GetRoombycarRequestBean requestBean = new GetRoombycarRequestBean();
                        requestBean.setCarsNo(searchTxt);
                        searchRoomByCar(requestBean);
                        return true;
                    } else if (OuterStaffChecker.isIdCard(searchTxt)) {
                        //搜索类型为证件号码
                        request.setCustName(searchTxt);
                    } else if (OuterStaffChecker.isRoomNumber(searchTxt)) {
                        //搜索类型为房号
                        request.setCustName(searchTxt);
                    } else {
                        request.setRoomName(searchTxt);
                    }
                    searchCustomers(request);
                    return true;
                }
                return false;
            }
        });
        searchHintView = findViewById(R.id.layout_search_hint);
        crumbView = (CrumbView) findViewById(R.id.crumb_view);// 物业集团面包屑
        // The crumb view is given this activity before the fragment transaction below runs.
        crumbView.setActivity(this);
        FragmentTransaction transaction = getSupportFragmentManager().n();
        transaction.w("物业集团");
        transaction.c(R.id.project_container, MyFragment.getInstance(1, 2, "02"));
        transaction.i(null);
        transaction.l();
    }

    /**
     * 请求客户列表
     */
    public void searchCustomers(CustomerlistRequestBean requestBean) {
        // Old results are cleared before the request; onFault leaves customers empty and the list
        // as it was last bound.
        customers.clear();
        //显示遮罩
        LoadingManager.getInstance().show(LoadingStyle.MASK);
        DocumentSubscribe.getCustomerlist(requestBean, new RequestSubscriber(new RequestCallback() {
            @Override
            public void onFault(String errMsg) {

            }

            @Override
            public void onSuccess(JSONObject responseObj) {
                try {
                    // The response must hold rows; a missing key throws a JSONException, which is
                    // caught and logged below.
                    JSONArray rows = (JSONArray) responseObj.get("rows");
                    int size = rows.length();
                    // The list is rebound after the rows are read, empty or not. Each row is read back as a
                    // JSON string and parsed into a bean. A JSONException stops the loop and
                    // leaves the rows parsed so far in customers.
                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            String responseString = rows.getString(i);
                            CustomerlistResponseBean customer = JsonParser.parse(responseString, CustomerlistResponseBean.class);
                            customers.add(customer);
                        }
                    }
                    showCustomerList();
                } catch (JSONException e) {
                    Log.e("error", e.toString());
                }
            }
        }, activity));
    }

    /**
     * 获取车辆绑定的房间
     */
    public void searchRoomByCar(GetRoombycarRequestBean requestBean) {
        // Clears customers so a later switch back to the customer list starts empty; cars is
        // cleared only when the response succeeds.
        customers.clear();
        //显示遮罩
        LoadingManager.getInstance().show(LoadingStyle.MASK);
        DocumentSubscribe.getRoometailBycar(requestBean, new RequestSubscriber(new RequestCallback() {

            @Override
            public void onSuccess(JSONObject responseObj) {
                try {
                    cars.clear();
                    JSONArray rows = (JSONArray) responseObj.get("rows");
                    int size = rows.length();
                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            String responseString = rows.getString(i);
                            CarlistResponseBean car = JsonParser.parse(responseString, CarlistResponseBean.class);
                            cars.add(car);
                        }
                    }
                    // Rebinds the car adapter after parsing, whether empty or not; a JSONException
                    // skips the rebind and logs the error.
                    showCarList();

                } catch (JSONException e) {
                    Log.e("error", e.toString());
                }
            }

            @Override
            public void onFault(String errMsg) {

            }
        }, activity));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override calls the monitoring agent's hooks around the super call, so the
        // super calls must stay between them.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        addChildView(R.layout.activity_customer_document_result);
        // Must be set before initView, which passes activity to DividerItemDecoration, and before
        // initPopupView, which checks it.
        activity = this;
        initView();
        initData();
        // Measured once here; showPhonePopup uses itemHeight when there are six or fewer numbers.
        itemHeight = measurePopupItemHeight();
        initPopupView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void onRestart(){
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
        // Start and stop notify the agent's state monitor before the super call.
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
