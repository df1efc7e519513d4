/*
 * Shows a filterable, paged list of inventory plans and opens a plan's detail screen from its row
 * button. The search box, type and status dropdowns and date picker each reset paging and call
 * runListData. That method reads the keyword and date back from their views, adds the stored type
 * and status keys, and asks the presenter for a page. Results return through
 * onGetAssetsListSuccess, which replaces or appends rows depending on mIsRefresh and then advances
 * mPageIndex. Filter state lives in shared fields, so each request uses whatever every filter
 * currently holds.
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
import com.brirador.rcwz.R;
import com.brirador.rcwz.adapter.recycler.SimpleRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.ViewHolder;
import com.brirador.rcwz.base.BaseActivity;
import com.brirador.rcwz.bean.AssetsInventoryListBean;
import com.brirador.rcwz.bean.KeyValueEntity;
import com.brirador.rcwz.mvp.annotation.InjectPresenter;
import com.brirador.rcwz.utils.DateTimerWheelPicker;
import com.brirador.rcwz.utils.DateUtil;
import com.brirador.rcwz.utils.ToastUtil;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.StringDropdownSelectorView;
import com.brirador.rcwz.widget.XTextView;

import app.picker.OnDateSetListener;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AssetsInventoryActivity extends BaseActivity implements AssetsInventoryContract.View {

    @BindView(R.id.title_view)
    CommonTitleView titleView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @InjectPresenter
    private AssetsInventoryPresenter mPresenter;
    private SimpleRecyclerAdapter<AssetsInventoryListBean> mAdapter;
    private List<AssetsInventoryListBean> mData;

    private String inventoryType = "";
    /**
     * The initial status filter sends both status keys offered by the status dropdown, "1" and
     * "2", joined by a comma. Picking the dropdown's first entry replaces this with an empty key.
     */
    private String schemeStatus = "1,2";

    @BindView(R.id.ll_type)
    StringDropdownSelectorView llType;
    @BindView(R.id.ll_status)
    StringDropdownSelectorView llStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;

    /**
     * Both dropdowns share this scratch entity and mValueData. Each one clears and refills the
     * list when it opens, so the list always holds the entries of the dropdown opened last.
     */
    private KeyValueEntity keyValueEntity;
    private List<KeyValueEntity> mValueData = new ArrayList<>();
    private Date mBorrowDate;
    /**
     * Set only by the keyboard search action. Only keyword searches can show the empty view, and
     * the flag is cleared after every response.
     */
    private boolean isSearch = false;
    private boolean mIsRefresh = true;
    /**
     * Page number for the next request. It is reset to 1 on every refresh or filter change and
     * incremented after each response.
     */
    private int mPageIndex = 1;
    /**
     * With a page size of 1000, most lists arrive in one page. A load-more that returns fewer rows
     * than this shows the "all loaded" toast.
     */
    private int mPageSize = 1000;


    @Override
    protected int getLayoutId() {
        return R.layout.wz_activity_assets_check;
    }

    @Override
    protected void initData() {
        titleView.setTitle("盘点计划").setTitleColor(R.color.wz_color_66645D).setTitleSize(15);
        runListData();
    }

    @Override
    protected void initView() {

        etSearch.setHint("盘点计划名称、部门");
        llType.setDefaultText("盘点类型");
        llStatus.setDefaultText("盘点状态");
        initRecycler();
        initTypeAdapter();
        initListener();
    }

    /************************************************
     * 初始化监听
     *************************************************/

    private void initListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action key starts a keyword search. Returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isSearch = true;
                    mPageIndex = 1;
                    mIsRefresh = true;
                    hideKeyboard(v);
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
                // Clearing the box reloads the unfiltered list at once, without setting isSearch,
                // so an empty result still shows the list instead of the empty view.
                if (TextUtils.isEmpty(s)) {
                    mPageIndex = 1;
                    mIsRefresh = true;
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
                mValueData.clear();
                // Index 0 is a reset entry with an empty key, which clears the type filter. The
                // other four map type names to the keys sent to the presenter.
                for (int i = 0; i < 5; i++) {
                    keyValueEntity = new KeyValueEntity();
                    if (i == 0) {
                        keyValueEntity.setValue("盘点类型");
                        keyValueEntity.setKey("");
                    } else if (i == 1) {
                        keyValueEntity.setValue("月度盘点");
                        keyValueEntity.setKey("4");
                    } else if (i == 2) {
                        keyValueEntity.setValue("季度盘点");
                        keyValueEntity.setKey("3");
                    } else if (i == 3) {
                        keyValueEntity.setValue("年中盘点");
                        keyValueEntity.setKey("2");
                    } else if (i == 4) {
                        keyValueEntity.setValue("年度盘点");
                        keyValueEntity.setKey("1");
                    }
                    mValueData.add(keyValueEntity);
                }

                llType.setDataList(mValueData);
                llType.show(llType, 0, 0);
            }
        });
        llType.setOnItemClickListener(new StringDropdownSelectorView.OnItemClickListener() {
            @Override
            public void onItemClick(String title, String value) {
                llType.setDefaultText(title);
                // The value passed back is the entry's key, such as "4" for the monthly type, not
                // its label. The label replaces the dropdown's text.
                inventoryType = value;
                mPageIndex = 1;
                mIsRefresh = true;
                runListData();
            }
        });

        llStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                mValueData.clear();
                // Same layout as the type list: an empty-key reset entry, then the two status keys
                // "1" and "2".
                for (int i = 0; i < 3; i++) {
                    keyValueEntity = new KeyValueEntity();
                    if (i == 0) {
                        keyValueEntity.setValue("盘点状态");
                        keyValueEntity.setKey("");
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
            public void onItemClick(String title, String value) {
                llStatus.setDefaultText(title);
                schemeStatus = value;
                mPageIndex = 1;
                mIsRefresh = true;
                runListData();
            }
        });
    }

    /************************************************
     * 初始化RecyclerView
     *************************************************/
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mIsRefresh = true;
                mPageIndex = 1;
                runListData();
            }

            @Override
            public void onLoadMore() {
                // The page number is not reset here. The request uses the mPageIndex left by the
                // last response, for example 2 after the first page has loaded.
                mIsRefresh = false;
                runListData();
            }
        });
    }

    /***************
     * 初始化Adapter
     *****************/
    private void initTypeAdapter() {
        mData = new ArrayList<>();
        mAdapter = new SimpleRecyclerAdapter<AssetsInventoryListBean>(mContext, mData, R.layout.wz_adapter_assets_inventory_item) {

            @Override
            protected void convert(ViewHolder holder, final AssetsInventoryListBean data, int position) {

                // Most text fields fall back to an empty string when null. PlanBeginDate and
                // PlanEndDate below have no such guard and must be non-null.
                holder.setText(R.id.tv_title, data.PlanName == null ? "" : data.PlanName);

                XTextView tvStatus = (XTextView) holder.getView(R.id.tv_status);

                // SchemeStatus holds the display label, not the key, and must be non-null, unlike
                // the fields guarded below. Any other value hides the badge and clears the button
                // text.
                if (data.SchemeStatus.equals("未开盘")) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("未开盘");
                    tvStatus.setTextColor(Color.parseColor("#FFEA7359"));
                    tvStatus.setBorderColor(Color.parseColor("#FFEA7359"));
                    holder.setText(R.id.btn_ok, "开始盘点");
                } else if (data.SchemeStatus.equals("已开盘")) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("已开盘");
                    tvStatus.setTextColor(Color.parseColor("#FF91C683"));
                    tvStatus.setBorderColor(Color.parseColor("#FF91C683"));
                    holder.setText(R.id.btn_ok, "继续盘点");
                } else {
                    tvStatus.setVisibility(View.GONE);
                    holder.setText(R.id.btn_ok, "");
                }

                holder.setText(R.id.tv_department, data.Department == null ? "" : data.Department);
                holder.setText(R.id.tv_type, data.InventoryType == null ? "" : data.InventoryType);
                holder.setText(R.id.tv_category, data.AssetsType == null ? "" : data.AssetsType);
                holder.setText(R.id.tv_person_liable, data.AdminUser == null ? "" : data.AdminUser);

                // Keeps only the text before the first space of each timestamp and turns slashes
                // into hyphens. The two dates are then joined with the range word, and a value
                // without a space is used whole.
                String[] beginDateParts = data.PlanBeginDate.split(" ");
                String[] endDateParts = data.PlanEndDate.split(" ");
                String dateRange = beginDateParts[0].replace("/", "-") + "至" + endDateParts[0].replace("/", "-");
                holder.setText(R.id.tv_date, dateRange);

                // A new listener is set on every bind, so a recycled row always opens the plan it
                // currently shows.
                holder.getView(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.onClick(view);
                        Intent intent = new Intent(AssetsInventoryActivity.this, AssetsInventoryDetailActivity.class);
                        Bundle mBundle = new Bundle();
                        // The detail screen receives the whole row bean under this key, which
                        // requires AssetsInventoryListBean to be Serializable.
                        mBundle.putSerializable("assets_inventory_list_bean", data);
                        intent.putExtras(mBundle);
                        AssetsInventoryActivity.this.startActivity(intent);
                    }
                });
            }
        };

        recyclerView.setAdapter(mAdapter);


    }

    /************************************************
     * 加载盘点列表数据
     *************************************************/
    private void loadAssetsInventoryList(String keyword, String inventoryCode, String schemeStatus, String planDate) {
        // The loading indicator is shown before every request, including pull-to-refresh and
        // load-more.
        showLoading();
        mPresenter.getAssetsInventoryList(keyword, inventoryCode, schemeStatus, planDate, mPageIndex, mPageSize);
    }

    /************************************************
     * 重新请求数据
     *************************************************/

    private void runListData() {
        // Keyword and date are read from their views at call time. Type and status come from
        // fields set by the dropdown callbacks.
        String keyword = getKeyword();
        String planDate = getPlanDate();
        loadAssetsInventoryList(keyword, inventoryType, schemeStatus, planDate);
    }

    /************************************************
     * 盘点列表数据加载成功
     *************************************************/
    @Override
    public void onGetAssetsListSuccess(List<AssetsInventoryListBean> responseData) {
        // An empty keyword search hides the list and shows the empty view but leaves mData as it
        // was. The page counter still advances.
        if (isSearch && responseData.size() < 1) {
            tvEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // A refresh replaces the rows. A load-more appends them, and a short page first shows
            // the "all loaded" toast: for example, 40 rows against a page size of 1000.
            if (mIsRefresh) {
                mData.clear();
            } else {
                if (responseData.isEmpty() || responseData.size() < mPageSize) {
                    ToastUtil.show("已加载所有数据");
                }
            }
            mData.addAll(responseData);
            tvEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
        // Ends any pull-to-refresh animation in both branches, so the header does not stay
        // spinning after an empty search.
        recyclerView.refreshComplete();
        isSearch = false;
        // Incremented after every response, refresh or not, so the next load-more asks for the
        // following page.
        mPageIndex++;
    }

    private void selectDate() {
        Calendar calendar = Calendar.getInstance();
        // The date is created once and then mutated in place by each picker result. The picker
        // itself always opens at the current time, not at the last chosen date.
        if (mBorrowDate == null) {
            mBorrowDate = new Date(calendar.getTimeInMillis());
        }

        DateTimerWheelPicker.showDatePicker(this, "盘点时间", new Date().getTime(), 0L, 0L, new OnDateSetListener() {
            @Override
            public void onDateSet(com.jzxiang.pickerview.TimePickerDialog timePickerView, long millseconds) {
                try {
                    mBorrowDate.setTime(millseconds);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setView();
            }
        });
    }

    private void setView() {
        // The date is stored as yyyy-MM-dd text in tvDate. getPlanDate later reads that text back
        // as the date filter.
        tvDate.setText(DateUtil.formatDate(mBorrowDate, "yyyy-MM-dd"));
        mPageIndex = 1;
        mIsRefresh = true;
        runListData();
    }

    // 下拉选择框显示时拦截触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false stops the event from reaching any view of this activity while either
        // dropdown is open. The null checks cover calls made while the views are not bound.
        if (llStatus != null && llStatus.isShowing()) {
            return false;
        } else if (llType != null && llType.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    public String getKeyword() {
        // The trimmed text is sent as is. An empty string means no keyword filter.
        return etSearch.getText().toString().trim();
    }

    public String getPlanDate() {
        // Until a date is picked, the view holds empty text or the placeholder label, and both
        // mean no date filter, so "" is returned.
        if (!TextUtils.isEmpty(tvDate.getText().toString().trim()) && !tvDate.getText().toString().trim().equals("盘点时间")) {
            return tvDate.getText().toString().trim();
        } else {
            return "";
        }
    }
}
