/*
 * Shows a pull-to-refresh list of inventory plans filtered by search keyword, inventory type,
 * status and one date, and opens a detail screen for the plan whose button is tapped. The search
 * action, clearing the search box, picking a dropdown row, picking a date and pulling to refresh
 * all call runListData. runListData reads the current filter state and asks the presenter for the
 * list. The presenter answers through onGetAssetsListSuccess, which refills mData, the list the
 * adapter draws from. The filter state is inventoryType, schemeStatus and the text of tvDate, and
 * isSearch marks a keyword search so that an empty result shows the empty view.
 */
package com.brirador.rcwz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.brirador.rcwz.R;
import com.brirador.rcwz.adapter.recycler.SimpleRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.ViewHolder;
import com.brirador.rcwz.base.BaseActivity;
import com.brirador.rcwz.bean.KeyValueEntity;
import com.brirador.rcwz.bean.MaterialInventoryListBean;
import com.brirador.rcwz.mvp.annotation.InjectPresenter;
import com.brirador.rcwz.utils.DateTimerWheelPicker;
import com.brirador.rcwz.utils.DateUtil;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.StringDropdownSelectorView;
import com.brirador.rcwz.widget.XTextView;

import v2.ClickTracker;
import app.picker.OnDateSetListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MaterialInventoryActivity extends BaseActivity implements MaterialInventoryContract.View{

    @BindView(R.id.title_view)
    CommonTitleView titleView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_type)
    StringDropdownSelectorView llType;
    @BindView(R.id.ll_status)
    StringDropdownSelectorView llStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @InjectPresenter
    private MaterialInventoryPresenter mPresenter;
    private SimpleRecyclerAdapter<MaterialInventoryListBean> mAdapter;
    private List<MaterialInventoryListBean> mData;

    /**
     * Filter keys sent to the presenter. "0" is also the key of each dropdown's first row, so
     * picking that row puts the filter back to its starting value.
     */
    private String inventoryType ="0";
    private String schemeStatus = "0";
    /**
     * Scratch entry reused while building dropdown rows. mValueData is cleared and refilled each
     * time either dropdown opens, so it only holds the rows of the dropdown opened last.
     */
    private KeyValueEntity keyValueEntity;
    private List<KeyValueEntity> mValueData = new ArrayList<>();
    /**
     * Set only by the keyboard search action and cleared after every response, so only the next
     * result after a search can switch to the empty view.
     */
    private boolean isSearch = false;
    /**
     * Created on the first date pick and then changed in place with setTime on later picks.
     */
    private Date mBorrowDate;
    /**
     * While either dropdown is open, returning false without calling super means no view in this
     * activity receives the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(llStatus != null && llStatus.isShowing()){
            return false;
        }
        if(llType != null && llType.isShowing()){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wz_activity_assets_check;
    }

    @Override
    protected void initView() {
        etSearch.setHint("请输入计划名称、仓库查询");
        llType.setDefaultText("盘点类型");
        llStatus.setDefaultText("盘点状态");

        // The recycler gets its layout manager here, before initTypeAdapter attaches the adapter.
        initRecycler();
        initTypeAdapter();
        initListener();

    }

    @Override
    protected void initData() {

        titleView.setTitle("盘点计划").setTitleColor(R.color.wz_color_66645D).setTitleSize(15);
        // First load, with the keyword from the search box, both filters at "0" and the date from
        // getPlanDate.
        runListData();
    }


    private void initListener() {

        // 设置软键盘搜索按下后的监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Marks this load as a search, so an empty result shows tvEmpty instead of an
                    // empty list.
                    isSearch = true;
                    hideKeyboard(view);
                    runListData();
                    return true;
                }
                return false;
            }

        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs each time the box becomes empty, whether by deleting or by setText, and
                // reloads with an empty keyword. isSearch stays false here, so an empty result
                // just empties the list.
                if (TextUtils.isEmpty(s)) {
                    runListData();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                selectDate();
            }
        });

        llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Rows are rebuilt on every open, in the order placeholder, then keys 4, 3, 2, 1.
                mValueData.clear();
                for (int i =0;i<5;i++){
                    keyValueEntity  = new KeyValueEntity();
                    if (i==0){
                        keyValueEntity.setValue("盘点类型");
                        keyValueEntity.setKey("0");
                    }else if (i==1){
                        keyValueEntity.setValue("月度盘点");
                        keyValueEntity.setKey("4");
                    }else if (i==2){
                        keyValueEntity.setValue("季度盘点");
                        keyValueEntity.setKey("3");
                    }else if (i==3){
                        keyValueEntity.setValue("年中盘点");
                        keyValueEntity.setKey("2");
                    }else if (i==4){
                        keyValueEntity.setValue("年度盘点");
                        keyValueEntity.setKey("1");
                    }
                    mValueData.add(keyValueEntity);
                }
                llType.setDataList(mValueData);
                llType.show(llType,0,0);

            }
        });
        llType.setOnItemClickListener(new StringDropdownSelectorView.OnItemClickListener() {
            @Override
            public void onItemClick(String Text, String Value) {
                llType.setDefaultText(Text);
                // Value is the row's key, for example "3" for the third row, and is kept for every
                // later load until another row is picked.
                inventoryType = Value;
                runListData();
            }
        });
        llStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                mValueData.clear();
                // Same pattern for status: the placeholder row with key "0", then keys "1" and
                // "2", the two values the row tag in convert shows.
                for (int i = 0; i < 3; i++) {
                    keyValueEntity = new KeyValueEntity();
                    if (i == 0) {
                        keyValueEntity.setValue("盘点状态");
                        keyValueEntity.setKey("0");
                    } else if (i == 1) {
                        keyValueEntity.setValue("未开盘");
                        keyValueEntity.setKey("1");
                    } else if (i == 2) {
                        keyValueEntity.setValue("已开盘");
                        keyValueEntity.setKey("2");
                    }
                    mValueData.add(keyValueEntity);
                }
                llStatus.setDataList(mValueData);
                llStatus.show(llStatus, 0, 0);

            }
        });
        llStatus.setOnItemClickListener(new StringDropdownSelectorView.OnItemClickListener() {
            @Override
            public void onItemClick(String Text, String Value) {
                llStatus.setDefaultText(Text);
                schemeStatus = Value;
                runListData();
            }
        });
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Pull refresh reruns the query with the current filters. Load-more is off, so onLoadMore
        // below is never needed and each response replaces the whole list.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                runListData();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    private void initTypeAdapter() {
        mData = new ArrayList<>();
        // The adapter draws from mData, the list that onGetAssetsListSuccess clears and refills,
        // so notifyDataSetChanged is enough to redraw.
        mAdapter = new SimpleRecyclerAdapter<MaterialInventoryListBean>(mContext, mData, R.layout.wz_adapter_assets_inventory_item) {
            @Override
            protected void convert(final ViewHolder holder, final MaterialInventoryListBean data, int position) {
                holder.setText(R.id.tv_title, data.PlanName == null ? "" : data.PlanName);
                XTextView tvStatus = (XTextView) holder.getView(R.id.tv_status);
                // Status 1 and 2 are the only values that show a tag and a button label. Any
                // other value hides the tag and clears the button text.
                if (data.SchemeStatus == 1) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("未开盘");
                    tvStatus.setTextColor(Color.parseColor("#FFEA7359"));
                    tvStatus.setBorderColor(Color.parseColor("#FFEA7359"));

                    holder.setText(R.id.btn_ok, "开始盘点");
                } else if (data.SchemeStatus == 2) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("已开盘");
                    tvStatus.setTextColor(Color.parseColor("#FF91C683"));
                    tvStatus.setBorderColor(Color.parseColor("#FF91C683"));

                    holder.setText(R.id.btn_ok, "继续盘点");
                } else {
                    tvStatus.setVisibility(View.GONE);
                    holder.setText(R.id.btn_ok, "");
                }
                XTextView tvDepartment = (XTextView) holder.getView(R.id.tv_department);
                tvDepartment.setTagText("盘点仓库");
                tvDepartment.setText(data.StoreHouseName == null ? "" : data.StoreHouseName);
                holder.setText(R.id.tv_type, data.InventoryTypeName == null ? "" : data.InventoryTypeName);
                // The category field of the shared item layout is hidden on every row.
                holder.getView(R.id.tv_category).setVisibility(View.GONE);
                holder.setText(R.id.tv_person_liable, data.ManagerUserName == null ? "" : data.ManagerUserName);
                // Missing strings elsewhere fall back to "". These two fall back to "" as well.
                holder.setText(R.id.tv_date, (data.PlanBeginDate == null ? "" : data.PlanBeginDate) + "至" + (data.PlanEndDate == null ? "" : data.PlanEndDate));
                // A new listener is set on every bind, replacing the old one, so a recycled row
                // opens the plan it now shows.
                holder.getView(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        Intent intent = new Intent(MaterialInventoryActivity.this,MaterialInventoryDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // The detail screen receives the whole bean under this key, so it must
                        // read the extra with the same key.
                        bundle.putSerializable("material_inventory_list_bean",data);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });


            }

        };
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onGetAssetsListSuccess(List<MaterialInventoryListBean> listBeans) {
        // Example: a search that returns 0 items shows tvEmpty and keeps the old rows in mData. A
        // filter or refresh that returns 0 items takes the else branch, clears mData and shows an
        // empty list with tvEmpty hidden.
        if (isSearch && listBeans.size() < 1) {
            tvEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            mData.clear();
            mData.addAll(listBeans);
            tvEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
        // Resetting here means a later filter or refresh load is not treated as a search.
        isSearch = false;
    }

    private void loadAssetsInventoryList(String keyword, String inventoryType, String schemeStatus, String beginDate, String endDate) {
        // The loading indicator is shown before each request, so every runListData call shows it.
        showLoading();
        mPresenter.getAssetsInventoryList(keyword, inventoryType, schemeStatus, beginDate, endDate);
    }

    public String getKeyword() {
        return etSearch.getText().toString().trim();
    }
    private void runListData(){
        // The same day is passed as both the begin and the end date, so a picked date narrows the
        // query to that single day. With no date, both are "".
        loadAssetsInventoryList(getKeyword(), inventoryType, schemeStatus,getPlanDate(),getPlanDate());
    }

    /**
     * 选择日期
     */
    private void selectDate() {
        Calendar calendar = Calendar.getInstance();
        // Only the first pick creates the Date. Later picks reuse it.
        if (mBorrowDate == null) {
            mBorrowDate = new Date(calendar.getTimeInMillis());
        }
        // The picker always opens at the current time, not at the date picked before.
        DateTimerWheelPicker.showDatePicker(this, "盘点时间", new Date().getTime(), 0L, 0L, new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                try {
                    // Changes the shared Date in place. Nothing else holds it, and tvDate is
                    // updated from it right after.
                    mBorrowDate.setTime(millseconds);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setView();
            }
        });
    }

    private void setView() {
        // The date filter lives in tvDate's text as yyyy-MM-dd. getPlanDate reads it back from
        // there for the reload.
        tvDate.setText(DateUtil.formatDate(mBorrowDate,"yyyy-MM-dd"));
        runListData();
    }

    public String getPlanDate(){
        // Returns "" when the label is blank or still shows the placeholder text set for the
        // picker title, so no date filter is sent. After a pick it returns the yyyy-MM-dd text.
        if(TextUtils.isEmpty(tvDate.getText().toString().trim()) || tvDate.getText().toString().trim().equals("盘点时间")){
            return "";
        }else{
            return tvDate.getText().toString().trim();
        }
    }
}
