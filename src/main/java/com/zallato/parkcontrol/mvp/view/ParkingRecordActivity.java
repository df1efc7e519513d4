/*
 * Shows a paged, filterable list of parking records and opens a record's detail screen when a row
 * is tapped. The filters are the plate search, vehicle status, parking lot and date range, and
 * they live in fields shared by every handler. Each filter change clears the shared list, resets
 * the page to 1 and calls the presenter's getData with the full filter set. Results come back
 * through onSuccess, which replaces the list, loadMore, which appends to it, or onError. An
 * EventBus subscription reloads page 1 when the detail screen posts its refresh message.
 */
package com.zallato.parkcontrol.mvp.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zallato.parkcontrol.R;
import com.zallato.parkcontrol.base.BaseMvpActivity;
import com.zallato.parkcontrol.databinding.ActivityParkingRecordBinding;
import com.zallato.parkcontrol.databinding.LayoutEmptyBinding;
import com.zallato.parkcontrol.databinding.LayoutSearchBinding;
import com.zallato.parkcontrol.databinding.LayoutTitlelootoBinding;
import com.zallato.parkcontrol.eventbus.SolneVoEvent;
import com.zallato.parkcontrol.http.bean.ParkAreaEntity;
import com.zallato.parkcontrol.http.bean.ParkingRecordDataEntity;
import com.zallato.parkcontrol.mvp.contract.ParkingRecordContract;
import com.zallato.parkcontrol.mvp.presenter.ParkingRecordPresenter;
import com.zallato.parkcontrol.utils.EidtTextUtil;
import com.zallato.parkcontrol.utils.SolneVoUtil;
import com.zallato.parkcontrol.utils.PickerViewTime;
import com.zallato.parkcontrol.utils.PickerViewTimeFinancial;
import com.zallato.parkcontrol.utils.PickerViewTimeParkRe;
import com.zallato.parkcontrol.utils.PopuUtil;
import com.zallato.parkcontrol.utils.ProjIDEntity;
import com.wyh.slideAdapter.ItemBinder;
import com.wyh.slideAdapter.SlideAdapter;
import com.wyh.slideAdapter.SlideViewHolder;

import app.config.AppConfig;
import app.util.SurveyHelper;
import v2.ClickTracker;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 停车记录列表页面
 */
@Route(path = "/parking_control/record/list")
public class ParkingRecordActivity extends BaseMvpActivity<ParkingRecordPresenter> implements ParkingRecordContract.View {

    /**
     * Root binding, assigned in onCreate; the three fields below are bindings of included layouts
     * taken from it.
     */
    private ActivityParkingRecordBinding viewDataBinding;
    private LayoutSearchBinding searchPr;
    private LayoutTitlelootoBinding titlePr;
    private LayoutEmptyBinding layoutEmpty;

    /**
     * Backing list handed to the SlideAdapter in initView. Rows are changed by mutating this list
     * in place, so each clear or addAll must be followed by notifyDataSetChanged.
     */
    private ArrayList<ParkingRecordDataEntity.DataBean.DatasBean> list = new ArrayList<>();
    private SlideAdapter adapter;
    /**
     * Lot names for the lot popup. Index 0 is the "all lots" entry added in initView, so index i
     * greater than 0 corresponds to list_parkentity.get(i - 1).
     */
    final ArrayList<String> list_park = new ArrayList<>();
    /**
     * One-based page number. It is sent to the presenter as a string and moved back by loadMore
     * and onError when a later page fails or comes back empty.
     */
    private int PAGE_NUM = 1;
    /**
     * Total page count from the last successful first-page response, kept as a string and compared
     * textually with PAGE_NUM. It stays null until onSuccess runs.
     */
    private String totalPage;
    /**
     * Comma-joined enclosure IDs used as the lot filter, for example "11,22" for all of two lots
     * or "22" for one. It stays empty when no lots are configured.
     */
    private String SORT_PARK_ENCLOSURE = "";
    /**
     * Status filter: "0" for vehicles still parked, "1" for vehicles that have left. This matches
     * the binder, which treats only "0" as parked.
     */
    private String SORT_STATUS = "0";
    private String SEARCH_DATA = "";
    private String TIME_START = "";
    private String TIME_END = "";
    /**
     * Lot entries taken from the ProjIDEntity singleton in initView. Their order defines the
     * mapping from popup positions to enclosure IDs.
     */
    private ArrayList<ParkAreaEntity.DataBean> list_parkentity;

    /**
     * 车辆状态选择
     */
    private void doSelectSortPopup() {
        // The option order fixes the status codes: position 0 maps to "0" and position 1 maps to
        // "1".
        final ArrayList<String> list_sort = new ArrayList<>();
        list_sort.add("停车中");
        list_sort.add("已出场");
        PopuUtil.showPopupwindow(ParkingRecordActivity.this, list_sort, viewDataBinding.prSelectLayout, viewDataBinding.prSelectSort.getText().toString(), new PopuUtil.PopuStatus() {
            @Override
            public void popupDismiss(int position) {
                // A position of -1 is treated as closing the popup without a choice. The filters
                // stay unchanged, but the overlay image is still hidden below.
                if (position != -1) {
                    viewDataBinding.prSelectSort.setText(list_sort.get(position));
                    viewDataBinding.prSelectSort.setTextColor(getResources().getColor(R.color.shape_text2));
                    viewDataBinding.prSelectSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_orange), null);
                    if (list_sort.get(position).equals("停车中")) {
                        SORT_STATUS = "0";
                    } else if (list_sort.get(position).equals("已出场")) {
                        SORT_STATUS = "1";
                    }
                    // The old rows are cleared before the request, so results for the previous
                    // filter do not stay on screen while the new page 1 loads.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    PAGE_NUM = 1;
                    mPresenter.getData(SEARCH_DATA, SORT_STATUS, TIME_START, TIME_END, PAGE_NUM + "", SORT_PARK_ENCLOSURE);
                }
                // allaImg is made visible in popupShow and hidden here, so it is visible only
                // while a popup is open.
                viewDataBinding.allaImg.setVisibility(View.GONE);
            }

            @Override
            public void popupShow() {
                viewDataBinding.allaImg.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 车场选择
     */
    private void doSelectTypePopup() {
        PopuUtil.showPopupwindow(ParkingRecordActivity.this, list_park, viewDataBinding.prSelectLayout, viewDataBinding.prSelectType.getText().toString(), new PopuUtil.PopuStatus() {
            @Override
            public void popupDismiss(int position) {
                if (position != -1) {
                    viewDataBinding.prSelectType.setText(list_park.get(position));
                    viewDataBinding.prSelectType.setTextColor(getResources().getColor(R.color.shape_text2));
                    viewDataBinding.prSelectType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_orange), null);
                    // With no lots configured, the enclosure filter keeps its previous value, and
                    // only the label and the reload change.
                    if (list_parkentity.size() > 0) {
                        // Example with lots A (id "11") and B (id "22"): position 0 ("all lots")
                        // builds "11,22", and position 2 picks list_parkentity.get(1), giving
                        // "22".
                        if (position == 0) {
                            SORT_PARK_ENCLOSURE = list_parkentity.get(0).getEnclosureId();
                            for (int i = 1; i < list_parkentity.size(); i++) {
                                SORT_PARK_ENCLOSURE = SORT_PARK_ENCLOSURE + "," + list_parkentity.get(i).getEnclosureId();
                            }
                        } else {
                            SORT_PARK_ENCLOSURE = list_parkentity.get(position - 1).getEnclosureId();
                        }
                    }
                    list.clear();
                    adapter.notifyDataSetChanged();
                    PAGE_NUM = 1;
                    mPresenter.getData(SEARCH_DATA, SORT_STATUS, TIME_START, TIME_END, PAGE_NUM + "", SORT_PARK_ENCLOSURE);
                }
                viewDataBinding.allaImg.setVisibility(View.GONE);
            }

            @Override
            public void popupShow() {
                viewDataBinding.allaImg.setVisibility(View.VISIBLE);
            }
        }, true);
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    /**
     * 数据转换（除100）
     */
    private String getMoneyResult(String oldlist) {
        BigDecimal bd;
        try {
            BigDecimal bdb = new BigDecimal("100");
            bd = new BigDecimal(oldlist);
            // Integer inputs divide exactly at scale 2, so rounding matters only for fractional
            // input. For example, "0.5" becomes 0.005, and HALF_DOWN rounds this tie to "0.00".
            bd = bd.divide(bdb, 2, RoundingMode.HALF_DOWN);
        } catch (Exception e) {
            // Any unparsable input, including the text "null" produced by concatenating a null
            // cost, returns "0" rather than "0.00".
            return "0";
        }
        return bd.toString();
    }

    /**
     * 点击事件
     */
    private void initClick() {
        titlePr.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                finish();
            }
        });
        titlePr.titleText.setText("停车记录");
        searchPr.searchEdits.setHint("请输入车牌号");
        // Runs a search only for the keyboard's search action. It returns true to consume that
        // action, and false so other editor actions get default handling.
        searchPr.searchEdits.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //收起键盘
                    EidtTextUtil.hideKeyboard(searchPr.searchEdits);
                    String searchText = searchPr.searchEdits.getText().toString();
                    // The untrimmed text must be at least three characters long. For shorter
                    // input, the previous SEARCH_DATA and the list stay as they are, and only a
                    // toast is shown.
                    if (searchText.length() >= 3) {
                        SEARCH_DATA = searchText;
                        list.clear();
                        adapter.notifyDataSetChanged();
                        PAGE_NUM = 1;
                        mPresenter.getData(SEARCH_DATA, SORT_STATUS, TIME_START, TIME_END, PAGE_NUM + "", SORT_PARK_ENCLOSURE);
                    } else {
                        showToast("请至少输入三位");
                    }
                    return true;
                }
                return false;
            }
        });
        searchPr.searchEdits.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete controls show only when the trimmed text is non-empty, so input made
                // of spaces alone keeps them hidden.
                String key = searchPr.searchEdits.getText().toString().trim();
                if (key == null || key.equals("")) {
                    searchPr.searchDeleteClick.setVisibility(View.GONE);
                    searchPr.searchDelete.setVisibility(View.GONE);
                } else {
                    searchPr.searchDeleteClick.setVisibility(View.VISIBLE);
                    searchPr.searchDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        searchPr.searchDeleteClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Clearing the field also fires afterTextChanged, which hides the delete controls.
                // The search filter is then dropped and page 1 reloads.
                searchPr.searchEdits.setText("");
                SEARCH_DATA = "";
                list.clear();
                adapter.notifyDataSetChanged();
                PAGE_NUM = 1;
                mPresenter.getData(SEARCH_DATA, SORT_STATUS, TIME_START, TIME_END, PAGE_NUM + "", SORT_PARK_ENCLOSURE);
            }
        });
        searchPr.searchCalendar.setVisibility(View.VISIBLE);
        searchPr.searchCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                EidtTextUtil.hideKeyboard(searchPr.searchEdits);
                PickerViewTimeParkRe.showView(ParkingRecordActivity.this, viewDataBinding.prRecycler, new PickerViewTimeParkRe.PickerInterface() {
                    @Override
                    public void clicks(long time_start, long time_end) {
                        // The picker reports 0 for an unset bound. A missing start falls back to
                        // "2010-01-01", and a missing end falls back to today's date.
                        if (time_start == 0) {
                            TIME_START = "2010-01-01";
                        } else {
                            TIME_START = PickerViewTimeFinancial.getTime(new Date(time_start));
                        }
                        if (time_end == 0) {
                            TIME_END = PickerViewTimeFinancial.getTime(new Date());
                        } else {
                            TIME_END = PickerViewTimeFinancial.getTime(new Date(time_end));
                        }
                        list.clear();
                        adapter.notifyDataSetChanged();
                        PAGE_NUM = 1;
                        mPresenter.getData(SEARCH_DATA, SORT_STATUS, TIME_START, TIME_END, PAGE_NUM + "", SORT_PARK_ENCLOSURE);
                    }
                });
            }
        });
        // Both filter buttons open popups anchored to prSelectLayout. The popup callbacks, not
        // these listeners, update the filters.
        viewDataBinding.prSelectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                doSelectTypePopup();
            }
        });
        viewDataBinding.prSelectSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                doSelectSortPopup();
            }
        });
    }

    /**
     * 初始化recyclerview
     */
    private void initView() {
        // The initial range runs from today to the date one day ahead, 60*60*24*1000 = 86,400,000
        // ms from now. The end is formatted with PickerViewTime and the start with
        // PickerViewTimeFinancial.
        TIME_END = PickerViewTime.getTime(new Date(System.currentTimeMillis() + 60 * 60 * 24 * 1000));
        TIME_START = PickerViewTimeFinancial.getTime(new Date());
        viewDataBinding.prRefresh.setRefreshHeader(new ClassicsHeader(ParkingRecordActivity.this)); // 设置下拉刷新样式
        viewDataBinding.prRefresh.setRefreshFooter(new ClassicsFooter(ParkingRecordActivity.this)); // 设置上拉加载样式
        viewDataBinding.prRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh resets to page 1 without clearing the list. onSuccess replaces
                // the rows when records arrive.
                PAGE_NUM = 1;
                // The passed 3000 ms delay closes the header even if no response arrives.
                // onSuccess and onError may close it earlier.
                viewDataBinding.prRefresh.finishRefresh(3000); // 下拉刷新3秒后结束
                mPresenter.getData(SEARCH_DATA, SORT_STATUS, TIME_START, TIME_END, PAGE_NUM + "", SORT_PARK_ENCLOSURE);
            }
        });
        viewDataBinding.prRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewDataBinding.prRefresh.finishLoadMore(3000); // 设置上拉加载数据超时3秒
                // The page is advanced before the request. loadMore steps it back on an empty
                // page, and onError steps it back on failure, so the next pull asks for the same
                // page again.
                PAGE_NUM++;
                mPresenter.getData(SEARCH_DATA, SORT_STATUS, TIME_START, TIME_END, PAGE_NUM + "", SORT_PARK_ENCLOSURE);
            }
        });
        viewDataBinding.prRecycler.setLayoutManager(new LinearLayoutManager(ParkingRecordActivity.this));
        ItemBinder<ParkingRecordDataEntity.DataBean.DatasBean> binder = new ItemBinder<ParkingRecordDataEntity.DataBean.DatasBean>() {
            @Override
            public void onBind(SlideViewHolder holder, final ParkingRecordDataEntity.DataBean.DatasBean s, int position) {
                // Any status other than "0" is displayed as exited, matching SORT_STATUS "1".
                String status = "";
                if (s.getStatus().equals("0")) {
                    status = "停车中";
                } else {
                    status = "已出场";
                }
                holder.setText(R.id.item_pr_text_carnum, s.getPlate()).
                        setText(R.id.item_pr_text_status, status).
                        setText(R.id.item_pr_parkname, s.getParkName()).
                        setText(R.id.item_pr_carstatus, s.getAuthType()).
                        setText(R.id.item_pr_stoptime, s.getStopTime() + "");
                if (s.getEnterTime() != null) {
                    holder.setText(R.id.item_pr_intime, s.getEnterTime());
                } else {
                    holder.setText(R.id.item_pr_intime, "");
                }
                if (status.equals("已出场") && s.getLeaveTime() != null) {
                    holder.setText(R.id.item_pr_outtime, s.getLeaveTime().toString());
                }

                TextView status1 = (TextView) holder.getView(R.id.item_pr_text_status);
                TextView time_type = (TextView) holder.getView(R.id.item_pr_outtime_type);
                TextView outtime = (TextView) holder.getView(R.id.item_pr_outtime);
                TextView moneys = (TextView) holder.getView(R.id.item_pr_money);
                TextView money_type = (TextView) holder.getView(R.id.item_pr_money_type);

                // Rows are recycled, so visibility and colour are set in both branches. Otherwise
                // a parked row could keep the exit time and fee of the exited row previously bound
                // to the same holder.
                if (s.getStatus().equals("0")) {
                    status1.setTextColor(getResources().getColor(R.color.shape_text2));
                    time_type.setVisibility(View.GONE);
                    outtime.setVisibility(View.GONE);
                    moneys.setVisibility(View.GONE);
                    money_type.setVisibility(View.GONE);
                } else {
                    status1.setTextColor(getResources().getColor(R.color.text_itemrp_text1));
                    time_type.setVisibility(View.VISIBLE);
                    outtime.setVisibility(View.VISIBLE);
                    moneys.setVisibility(View.VISIBLE);
                    money_type.setVisibility(View.VISIBLE);
                    outtime.setText(s.getLeaveTime() + "");
                    // Example: a parkCost of 1500 is shown as "¥15.00".
                    moneys.setText("¥" + getMoneyResult(s.getParkCost() + ""));
                }

                ((RelativeLayout) holder.getView(R.id.item_pr_layout)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        // Null row fields are passed as empty strings. projId carries the current
                        // comma-joined lot filter, not the row's own lot.
                        ARouter.getInstance().build("/parking_control/parking/ParkingDetailActivity").
                                withString("id", s.getId() == null ? "" : s.getId()).
                                withString("carStatus", s.getStatus() == null ? "" : s.getStatus()).
                                withString("projId", SORT_PARK_ENCLOSURE).
                                withString("parkId", s.getParkId() == null ? "" : s.getParkId()).
                                withString("channelId", s.getChannelId() == null ? "" : s.getChannelId()).
                                withString("plate", s.getPlate() == null ? "" : s.getPlate()).
                                withString("name", s.getParkName() == null ? "" : s.getParkName()).
                                withString("carTypeName", s.getAuthType() == null ? "" : s.getAuthType()).
                                navigation();
                    }
                });
            }
        };
        // The adapter wraps the shared list, so later in-place changes to it are what the
        // RecyclerView displays.
        adapter = SlideAdapter.of(list).bind(binder).layout(R.layout.item_pr).into(viewDataBinding.prRecycler);
        // The presenter is created and attached before the first getData call below. The click
        // handlers set up in initClick also call it.
        mPresenter = new ParkingRecordPresenter(this);
        mPresenter.attachView(this);
        list_parkentity = ProjIDEntity.getInstance().getList();
        // "All lots" goes at index 0, which offsets every popup position by one against
        // list_parkentity.
        list_park.add("全部车场");
        for (int i = 0; i < list_parkentity.size(); i++) {
            list_park.add(list_parkentity.get(i).getParkName());
        }
        // The initial lot filter covers every lot, built by the same join as choosing position 0
        // in the lot popup.
        if (list_parkentity.size() > 0) {
            SORT_PARK_ENCLOSURE = list_parkentity.get(0).getEnclosureId();
            for (int i = 1; i < list_parkentity.size(); i++) {
                SORT_PARK_ENCLOSURE = SORT_PARK_ENCLOSURE + "," + list_parkentity.get(i).getEnclosureId();
            }
        }
        // First load uses the defaults: empty search, status "0", today's range and page 1.
        mPresenter.getData(SEARCH_DATA, SORT_STATUS, TIME_START, TIME_END, PAGE_NUM + "", SORT_PARK_ENCLOSURE);
    }

    @Override
    public void loadMore(ParkingRecordDataEntity entity) {
        // Only a "200" code is treated as success. Any other code shows the server message and
        // leaves PAGE_NUM at its already incremented value.
        if (entity.getCode().equals("200")) {
            ParkingRecordDataEntity.DataBean dataBean = entity.getData();
            if (dataBean != null) {
                List<ParkingRecordDataEntity.DataBean.DatasBean> list_records = dataBean.getDatas();
                // Rows are appended after the existing pages, and the footer is closed normally.
                if (list_records != null && list_records.size() > 0) {
                    list.addAll(list_records);
                    adapter.notifyDataSetChanged();
                    viewDataBinding.prRefresh.finishLoadMore();
                } else {
                    // An empty page means there are no further records. The increment made in
                    // onLoadMore is undone, and the footer switches to "no more data".
                    PAGE_NUM--;
                    viewDataBinding.prRefresh.finishLoadMoreWithNoMoreData();
                }
            } else {
                PAGE_NUM--;
                viewDataBinding.prRefresh.finishLoadMoreWithNoMoreData();
            }
            // totalPage comes from the last onSuccess and is not updated here. For example, with
            // totalPage "3", appending page 3 makes PAGE_NUM "3", and the footer stops offering
            // more pages.
            if ((PAGE_NUM + "").equals(totalPage)) {
                viewDataBinding.prRefresh.finishLoadMoreWithNoMoreData();
            }
        } else {
            showToast(entity.getMsg());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the layout is built, so any routed extras are set before initView
        // reads state.
        ARouter.getInstance().inject(this);
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_parking_record);
        searchPr = viewDataBinding.searchPr;
        titlePr = viewDataBinding.titlePr;
        layoutEmpty = viewDataBinding.layoutEmpty;
        // initView must run before initClick, because it creates the adapter and presenter that
        // the click handlers use.
        initView();
        initClick();
        // Registers refreshStatus as a subscriber; onDestroy undoes this.
        EventBus.getDefault().register(this);

        //问卷调查
        EventBus.getDefault().post(new SolneVoEvent(SolneVoUtil.getIdByKey("停车记录"), getSupportFragmentManager(), getBaseContext()));
        SurveyHelper.INSTANCE.showSurveyIfAlive(this, AppConfig.formId7, AppConfig.formId8);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate, so no events are delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(Throwable e) {
        // Both header and footer are closed, because the failed request may have come from either
        // a refresh or a load-more.
        viewDataBinding.prRefresh.finishRefresh();
        viewDataBinding.prRefresh.finishLoadMore();
        // Only a page advanced by load-more is stepped back, so PAGE_NUM never drops below 1.
        if (PAGE_NUM > 1) {
            PAGE_NUM--;
        }
        showToast(e.getMessage());
    }

    @Override
    public void onSuccess(ParkingRecordDataEntity entity) {
        if (entity.getCode().equals("200")) {
            // Stored for the page-limit checks in this method and in loadMore.
            totalPage = entity.getData().getTotalPage();
            List<ParkingRecordDataEntity.DataBean.DatasBean> list_records = entity.getData().getDatas();
            if (list_records != null && list_records.size() > 0) {
                // A first-page result replaces any rows left from before a pull-to-refresh rather
                // than appending to them.
                list.clear();
                list.addAll(list_records);
                adapter.notifyDataSetChanged();
                viewDataBinding.prRefresh.finishRefresh();
                layoutEmpty.getRoot().setVisibility(View.GONE);
            } else {
                layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                layoutEmpty.emptyText.setText("未查询到停车记录");
            }
            // Example: a single-page result has totalPage "1", which equals PAGE_NUM "1", so
            // load-more is disabled immediately.
            if (totalPage.equals(PAGE_NUM + "")) {
                viewDataBinding.prRefresh.finishLoadMoreWithNoMoreData();
            }
        } else {
            showToast(entity.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStatus(String message) {
        if (message.equals(ParkingDetailActivity.REFRESH_STATUS)) {
            list.clear();
            adapter.notifyDataSetChanged();
            PAGE_NUM = 1;
            mPresenter.getData(SEARCH_DATA, SORT_STATUS, TIME_START, TIME_END, PAGE_NUM + "", SORT_PARK_ENCLOSURE);
        }
    }
}
