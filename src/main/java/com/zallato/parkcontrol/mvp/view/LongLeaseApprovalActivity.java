/*
 * Shows a paged, filterable list of long-lease renewal approval records and opens an approval
 * screen when a row is tapped. Three filters are held as fields: the comma-joined park enclosure
 * ids, a status code and a search keyword. Any change to a filter, a pull-to-refresh, or a
 * STATUS_CHANGE string posted on EventBus clears the list, resets PAGE to 1 and calls
 * mPresenter.getData with all three filters; a pull-up increments PAGE instead. The presenter
 * answers through onSuccess, loadMore or onError, which fill the shared list, stop the refresh
 * indicators and keep PAGE consistent with what actually loaded.
 */
package com.zallato.parkcontrol.mvp.view;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zallato.parkcontrol.R;
import com.zallato.parkcontrol.base.BaseMvpActivity;
import com.zallato.parkcontrol.databinding.ActivityLongLeaseApprovalBinding;
import com.zallato.parkcontrol.http.bean.LongLeaseAEntity;
import com.zallato.parkcontrol.http.bean.ParkAreaEntity;
import com.zallato.parkcontrol.mvp.contract.LongLeaseAppContract;
import com.zallato.parkcontrol.mvp.presenter.LongLeaseAppPresenter;
import com.zallato.parkcontrol.utils.EidtTextUtil;
import com.zallato.parkcontrol.utils.PopuUtil;
import com.zallato.parkcontrol.utils.ProjIDEntity;
import com.wyh.slideAdapter.ItemBinder;
import com.wyh.slideAdapter.SlideViewHolder;
import com.wyh.slideAdapter.SlideAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.ThreadMode;

import v2.ClickTracker;

@Route(path = "/parking_control/approval/LongLeaseApprovalActivity")
public class LongLeaseApprovalActivity extends BaseMvpActivity<LongLeaseAppPresenter> implements LongLeaseAppContract.View {
    private ActivityLongLeaseApprovalBinding binding;
    /**
     * The adapter is built over this same instance, so rows change by clearing or adding here and
     * then calling notifyDataSetChanged.
     */
    private ArrayList<LongLeaseAEntity.DataBean.DatasBean> list = new ArrayList<>();
    private SlideAdapter adapter;
    /**
     * Page count from the last onSuccess, kept as text and compared with PAGE as a string, e.g.
     * PAGE 3 becomes "3".
     */
    private String totalPage;
    /**
     * One-based page number sent as a string; raised before a load-more request and lowered again
     * when that page fails or comes back empty.
     */
    private int PAGE = 1;
    /**
     * Either one enclosure id or all ids joined with commas, e.g. ids a, b and c give "a,b,c";
     * passed as the first getData argument and as "projid" to the results screen.
     */
    private String SORT_PARK_ENCLOSURE="";
    /**
     * Empty means no status filter; otherwise one of the codes set in doSelectSortPopup.
     */
    private String SORT_STATUS="";
    private String SEARCH_DATA="";
    /**
     * Parks from the ProjIDEntity singleton, loaded in initView; entry i here is label i+1 in
     * list_park.
     */
    private ArrayList<ParkAreaEntity.DataBean> list_parkentity;
    /**
     * Popup labels: index 0 is the all-parks label, then park names in list_parkentity order.
     */
    final ArrayList<String> list_park=new ArrayList<>();
    /**
     * Opens the status popup under llapSelectLayout with the current label passed as the
     * selection; a pick updates the label, sets the status code and reloads from page 1.
     */
    private void doSelectSortPopup(){
        String sort=binding.llapSelectSort.getText().toString();
        final ArrayList<String> list_sort=new ArrayList<>();
        list_sort.add("全部状态");
        list_sort.add("待审核");
        list_sort.add("未通过");
        list_sort.add("已通过");
        PopuUtil.showPopupwindow(this, list_sort, binding.llapSelectLayout, sort, new PopuUtil.PopuStatus() {
            @Override
            public void popupDismiss(int position) {
                // Position -1 is treated as dismissal without a pick, so only the overlay is
                // hidden and no request is made.
                if (position!=-1){
                    binding.llapSelectSort.setText(list_sort.get(position));
                    binding.llapSelectSort.setTextColor(getResources().getColor(R.color.shape_text2));
                    binding.llapSelectSort.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.arrow_orange),null);
                    // Label to code: "全部状态" gives "", "待审核" gives "00", "未通过" gives "02", "已通过"
                    // gives "01"; the codes do not follow the order of the labels.
                    if (list_sort.get(position).equals("全部状态")){
                        SORT_STATUS="";
                    }
                    else if (list_sort.get(position).equals("待审核")){
                        SORT_STATUS="00";
                    }
                    else if (list_sort.get(position).equals("未通过")){
                        SORT_STATUS="02";
                    }
                    else if (list_sort.get(position).equals("已通过")){
                        SORT_STATUS="01";
                    }
                    // Rows from the old filter are cleared before the request, and PAGE is reset
                    // so the new filter starts at its first page.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    PAGE=1;
                    mPresenter.getData(SORT_PARK_ENCLOSURE,SEARCH_DATA,"",SORT_STATUS,PAGE+"");
                }
                // allaImg is shown while a popup is open and hidden on every dismissal, picked or
                // not.
                binding.allaImg.setVisibility(View.GONE);
            }

            @Override
            public void popupShow() {
                binding.allaImg.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Same flow as the status popup, but over list_park, setting the enclosure filter.
     */
    private void doSelectTypePopup(){
        PopuUtil.showPopupwindow(this, list_park, binding.llapSelectLayout, binding.llapSelectType.getText().toString(), new PopuUtil.PopuStatus() {
            @Override
            public void popupDismiss(int position) {
                if (position!=-1){
                    binding.llapSelectType.setText(list_park.get(position));
                    binding.llapSelectType.setTextColor(getResources().getColor(R.color.shape_text2));
                    binding.llapSelectType.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.arrow_orange),null);
                    // Position 0 rebuilds the join of all enclosure ids; position n picks
                    // list_parkentity.get(n-1) because of the leading all-parks label, e.g.
                    // position 2 uses the second park. With no parks the filter is left as it was.
                    if (list_parkentity.size()>0){
                        if (position==0){
                            SORT_PARK_ENCLOSURE=list_parkentity.get(0).getEnclosureId();
                            for (int i = 1; i <list_parkentity.size() ; i++) {
                                SORT_PARK_ENCLOSURE=SORT_PARK_ENCLOSURE+","+list_parkentity.get(i).getEnclosureId();
                            }
                        }
                        else {
                            SORT_PARK_ENCLOSURE=list_parkentity.get(position-1).getEnclosureId();
                        }
                    }
                    list.clear();
                    adapter.notifyDataSetChanged();
                    PAGE=1;
                    mPresenter.getData(SORT_PARK_ENCLOSURE,SEARCH_DATA,"",SORT_STATUS,PAGE+"");
                }
                binding.allaImg.setVisibility(View.GONE);
            }

            @Override
            public void popupShow() {
                binding.allaImg.setVisibility(View.VISIBLE);
            }
        },true);
    }
    /**
     * Wires the title bar, the search box and both filter buttons; every handler relies on adapter
     * and mPresenter already set by initView.
     */
    private void initClick() {
        binding.titleLlap.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                finish();
            }
        });
        binding.titleLlap.titleText.setText("长租续签审批");
        binding.searchLlap.searchEdits.setHint("请输入车位号或手机号");
        binding.searchLlap.searchEdits.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed; other actions return false
                // so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    EidtTextUtil.hideKeyboard(binding.searchLlap.searchEdits);//隐藏键盘
                    // SEARCH_DATA is assigned only after the length check. A short entry is rejected
                    // and the previous keyword stays in use for later refreshes and pages.
                    String keyword=binding.searchLlap.searchEdits.getText().toString().trim();
                    // Length is counted after trimming, so " 12 " is two characters and gets the
                    // toast.
                    if (keyword.length()>=3){
                        SEARCH_DATA=keyword;
                        PAGE=1;
                        list.clear();
                        adapter.notifyDataSetChanged();
                        mPresenter.getData(SORT_PARK_ENCLOSURE,SEARCH_DATA,"",SORT_STATUS,PAGE+"");
                    }
                    else {
                        showToast("请输入至少三位");
                    }
                    return true;
                }
                return false;
            }
        });
        // Clearing drops both the text and SEARCH_DATA and reloads, whereas typing alone never
        // changes SEARCH_DATA until the search action passes.
        binding.searchLlap.searchDeleteClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                binding.searchLlap.searchEdits.setText("");
                SEARCH_DATA="";
                PAGE=1;
                list.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getData(SORT_PARK_ENCLOSURE,SEARCH_DATA,"",SORT_STATUS,PAGE+"");
            }
        });
        binding.llapSelectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                doSelectTypePopup();
            }
        });
        binding.llapSelectSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                doSelectSortPopup();
            }
        });
        binding.searchLlap.searchEdits.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only visibility is driven here: the clear button and icon show while the trimmed
            // text is non-empty, so whitespace-only input hides them.
            @Override
            public void afterTextChanged(Editable s) {
                String data=binding.searchLlap.searchEdits.getText().toString().trim();
                if (data==null||data.equals("")){
                    binding.searchLlap.searchDeleteClick.setVisibility(View.GONE);
                    binding.searchLlap.searchDelete.setVisibility(View.GONE);
                }
                else {
                    binding.searchLlap.searchDeleteClick.setVisibility(View.VISIBLE);
                    binding.searchLlap.searchDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and initClick, and initView must run first
        // because it creates the adapter and presenter that the click handlers use.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_long_lease_approval);
        ARouter.getInstance().inject(this);
        initView();
        initClick();
        // Registered after setup so a STATUS_CHANGE event can only reload once the adapter and
        // presenter exist; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }
    private void initView() {
        binding.llapRefresh.setRefreshHeader(new ClassicsHeader(this));
        binding.llapRefresh.setRefreshFooter(new ClassicsFooter(this));
        binding.llapRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                list.clear();
                adapter.notifyDataSetChanged();
                PAGE=1;
                // Schedules the end of the header animation 3000 ms later as a fallback; onSuccess
                // and onError stop it earlier when a reply arrives.
                binding.llapRefresh.finishRefresh(3000);
                mPresenter.getData(SORT_PARK_ENCLOSURE,SEARCH_DATA,"",SORT_STATUS,PAGE+"");
            }
        });
        binding.llapRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // PAGE is raised before the request; loadMore or onError lower it if that page
                // brings nothing, so it stays on the last page that loaded.
                PAGE++;
                binding.llapRefresh.finishLoadMore(3000);
                mPresenter.getData(SORT_PARK_ENCLOSURE,SEARCH_DATA,"",SORT_STATUS,PAGE+"");
            }
        });
        binding.llapRecycler.setLayoutManager(new LinearLayoutManager(this));
        ItemBinder binder = new ItemBinder<LongLeaseAEntity.DataBean.DatasBean>() {
            @Override
            public void onBind(SlideViewHolder holder, final LongLeaseAEntity.DataBean.DatasBean item, int position) {
                // Any status text other than the three known values leaves status null and the
                // text color unchanged.
                String status = null;
                TextView textView = (TextView) holder.getView(R.id.item_llap_text_status);
                if (item.getApproveStatus().equals("待审核")) {
                    status = "待审核";
                    textView.setTextColor(getResources().getColor(R.color.shape_text2));
                } else if (item.getApproveStatus().equals("已通过")) {
                    status = "已通过";
                    textView.setTextColor(getResources().getColor(R.color.llap_green));
                } else if (item.getApproveStatus().equals("未通过")) {
                    status = "未通过";
                    textView.setTextColor(getResources().getColor(R.color.llap_red));
                }
                // Fields are paired with view ids as written, e.g. user name into
                // item_llap_parkname, telephone into item_llap_intime and room number into
                // item_llap_carstatus; the renew limit time is concatenated with "" to make it
                // text.
                holder.setText(R.id.item_llap_text_carnum, item.getSpaceNo())
                        .setText(R.id.item_llap_text_status, status)
                        .setText(R.id.item_llap_parkname, item.getUserName())
                        .setText(R.id.item_llap_intime, item.getTelephone())
                        .setText(R.id.item_llap_outtime, item.getApplyTime())
                        .setText(R.id.item_llap_carstatus, item.getRoomNo())
                        .setText(R.id.item_llap_stoptime, item.getArea())
                        .setText(R.id.item_llap_time, item.getRenewLimitTime()+"");
                ((RelativeLayout) holder.getView(R.id.item_llap_layout)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        // Passes the record id, the raw status text and the current enclosure
                        // filter, which may be a comma-joined list.
                        ARouter.getInstance().build("/parking_control/approval/ApprovalResultsActivity")
                                .withString("id",item.getId())
                                .withString("status",item.getApproveStatus())
                                .withString("projid",SORT_PARK_ENCLOSURE)
                                .navigation();
                    }
                });
            }
        };
        adapter = SlideAdapter.of(list)
                .bind(binder)
                .layout(R.layout.item_llap)
                .into(binding.llapRecycler);
        // Every getData call goes through this presenter, so no listener may fire a request before
        // this point.
        mPresenter = new LongLeaseAppPresenter(this);
        mPresenter.attachView(this);
        list_parkentity=ProjIDEntity.getInstance().getList();
        list_park.add("全部车场");
        for (int i = 0; i < list_parkentity.size(); i++) {
            list_park.add(list_parkentity.get(i).getParkName());
        }
        // The default filter is all enclosure ids joined, the same value as choosing position 0 in
        // doSelectTypePopup.
        if (list_parkentity.size()>0){
            SORT_PARK_ENCLOSURE=list_parkentity.get(0).getEnclosureId();
            for (int i = 1; i <list_parkentity.size() ; i++) {
                SORT_PARK_ENCLOSURE=SORT_PARK_ENCLOSURE+","+list_parkentity.get(i).getEnclosureId();
            }
        }
        // First load: page 1, all parks, no status and no keyword.
        mPresenter.getData(SORT_PARK_ENCLOSURE,SEARCH_DATA,"",SORT_STATUS,PAGE+"");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChange(String event) {
        // Other string events are ignored; a status change reloads page 1 but keeps every current
        // filter.
        if (event.equals(ApprovalResultsActivity.STATUS_CHANGE)){
            list.clear();
            adapter.notifyDataSetChanged();
            PAGE=1;
            mPresenter.getData(SORT_PARK_ENCLOSURE,SEARCH_DATA,"",SORT_STATUS,PAGE+"");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadMore(LongLeaseAEntity entity) {
        // A non-200 reply only shows the message and returns, so PAGE keeps its raised value.
        if (!entity.getCode().equals("200")) {
            showToast(entity.getMsg());
            return;
        }
        LongLeaseAEntity.DataBean dataBeans = entity.getData();
        if (dataBeans != null) {
            List<LongLeaseAEntity.DataBean.DatasBean> entityDatas = dataBeans.getDatas();
            if (entityDatas!= null && entityDatas.size() > 0) {
                list.addAll(entityDatas);
                adapter.notifyDataSetChanged();
                binding.llapRefresh.finishLoadMore();
            } else {
                // A null data block or empty page undoes the increment and marks the footer as
                // having no more data.
                PAGE--;
                binding.llapRefresh.finishLoadMoreWithNoMoreData();
            }
        } else {
            PAGE--;
            binding.llapRefresh.finishLoadMoreWithNoMoreData();
        }
        // totalPage is not updated here, so this compares with the count from the last onSuccess;
        // e.g. totalPage "3" and PAGE 3 disables further load-more.
        if ((PAGE+"").equals(totalPage)){
            binding.llapRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Both indicators are stopped because the error can follow either a refresh or a
        // load-more.
        binding.llapRefresh.finishRefresh();
        binding.llapRefresh.finishLoadMore();
        // Page 1 is never lowered; a failed move from page 2 to 3 sets PAGE back to 2 so the next
        // pull asks for 3 again.
        if (PAGE>1){
            PAGE--;
        }
        showToast(e.getMessage());
    }

    @Override
    public void onSuccess(LongLeaseAEntity entity) {
        if (!entity.getCode().equals("200")) {
            showToast(entity.getMsg());
            return;
        }
        totalPage=entity.getData().getTotalPage();
        List<LongLeaseAEntity.DataBean.DatasBean> entityDatas = entity.getData().getDatas();
        if (entityDatas != null && entityDatas.size() > 0) {
            // Rows are replaced, not appended, and PAGE picks which indicator to stop: the header
            // for page 1, the footer otherwise.
            list.clear();
            list.addAll(entityDatas);
            if (PAGE == 1) {
                binding.llapRefresh.finishRefresh();
            } else {
                binding.llapRefresh.finishLoadMore();
            }
            adapter.notifyDataSetChanged();
            binding.layoutEmpty.getRoot().setVisibility(View.GONE);
        }
        else {
            // On an empty result the empty layout is shown and existing rows are left in place;
            // callers have already cleared them before requesting.
            binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
            binding.layoutEmpty.emptyText.setText("未查询到审批记录");
        }
        // A result whose page count equals PAGE disables load-more at once, e.g. totalPage "1" on
        // PAGE 1.
        if (totalPage.equals(PAGE+"")){
            binding.llapRefresh.finishLoadMoreWithNoMoreData();
        }
    }

}
