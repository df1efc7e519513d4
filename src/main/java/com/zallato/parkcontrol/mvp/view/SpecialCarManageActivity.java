/*
 * Lists special-vehicle records page by page, in an approval mode or a management mode chosen by
 * the injected status_type. The park filter, status code and plate search text are kept in fields,
 * and every reload passes them with the page number (as a string) to the presenter's getDate; in
 * approval mode the status argument is always "0". Results come back through onSuccess, which
 * replaces the shown list, or loadMore, which appends to it, while onError rolls the page counter
 * back. Search, clear, both filter popups and the STATUS_APPRO event all empty the list and reload
 * from page 1.
 */
package com.zallato.parkcontrol.mvp.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zallato.parkcontrol.R;
import com.zallato.parkcontrol.base.BaseMvpActivity;
import com.zallato.parkcontrol.databinding.ActivitySpecialCarManageBinding;
import com.zallato.parkcontrol.eventbus.SolneVoEvent;
import com.zallato.parkcontrol.http.bean.ParkAreaEntity;
import com.zallato.parkcontrol.http.bean.SpecialCarMEntity;
import com.zallato.parkcontrol.mvp.contract.SpecialCarManageContract;
import com.zallato.parkcontrol.mvp.presenter.SpecialCarManagePresenter;
import com.zallato.parkcontrol.utils.EidtTextUtil;
import com.zallato.parkcontrol.utils.SolneVoUtil;
import com.zallato.parkcontrol.utils.PopuUtil;
import com.zallato.parkcontrol.utils.ProjIDEntity;
import com.wyh.slideAdapter.ItemBinder;
import com.wyh.slideAdapter.SlideViewHolder;
import com.wyh.slideAdapter.SlideAdapter;

import app.config.AppConfig;
import app.util.SurveyHelper;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/parking_control/specific/list")
public class SpecialCarManageActivity extends BaseMvpActivity<SpecialCarManagePresenter> implements SpecialCarManageContract.View {
    private ActivitySpecialCarManageBinding binding;
    @Autowired
    String status_type;//1为审批列表，2为管理列表
    /**
     * A String event posted on the EventBus that equals this value makes upDataPlate reload the
     * list from page 1.
     */
    public static String STATUS_APPRO = "STATUS_APPRO";

    private SlideAdapter adapter;
    /**
     * Backing list handed to the SlideAdapter; the adapter only sees changes after
     * notifyDataSetChanged, so every clear or addAll here is followed by that call.
     */
    private ArrayList<SpecialCarMEntity.DataBean.DatasBean> list = new ArrayList<SpecialCarMEntity.DataBean.DatasBean>();
    /**
     * One-based page counter, raised before a load-more request and lowered again when that page
     * fails or comes back empty, so the same page is asked for next time.
     */
    private int PAGE_NUM = 1;
    /**
     * Total page count as text from the last onSuccess response, compared against PAGE_NUM as
     * strings to decide when no more pages exist.
     */
    private String totalPage;
    private ArrayList<ParkAreaEntity.DataBean> list_parkentity;
    /**
     * Comma-joined enclosure ids of the selected park, or of all parks when "全部车场" is chosen;
     * stays empty when ProjIDEntity holds no parks.
     */
    private String SORT_PARK_ENCLOSURE = "";
    /**
     * Status code sent in management mode: "" for all, "0" pending, "1" rejected, "2" approved,
     * set by the status popup.
     */
    private String SORT_STATUS = "";
    /**
     * Plate search text, only set once it has at least three characters; cleared by the delete
     * button.
     */
    private String SEARCH_DATA = "";
    /**
     * Popup labels: "全部车场" at index 0, then each park name, so popup index k maps to
     * list_parkentity index k-1.
     */
    final ArrayList<String> list_park = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and initClick touch its views.
        binding  = DataBindingUtil.setContentView(this, R.layout.activity_special_car_manage);
        // Injects status_type from the route; must precede initView and initClick, which both read
        // it.
        ARouter.getInstance().inject(this);
        initView();
        initClick();
        // Registration is matched by the unregister in onDestroy so this screen stops receiving
        // upDataPlate events once destroyed.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new SolneVoEvent(SolneVoUtil.getIdByKey("特殊车辆管理"), getSupportFragmentManager(), getBaseContext()));
        SurveyHelper.INSTANCE.showSurveyIfAlive(this, AppConfig.form7, AppConfig.form8);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initClick(){
        binding.titleScm.titleBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                finish();
            }
        });

        //审批
        if (status_type.equals("1")){
            binding.titleScm.titleText.setText("特殊车辆审批");
            binding.scmSelectSort.setText("待审核");
            binding.scmSelectSort.setTextColor(getResources().getColor(R.color.gray_test));
            binding.titleScm.titleStatus.setText("");
            binding.spManaSelectSort.setVisibility(View.GONE);
        }else {
            binding.titleScm.titleText.setText("特殊车辆管理");
            binding.titleScm.titleStatus.setText("申请审批");
        }
        binding.searchScm.searchEdits.setHint("请输入车牌号");
        binding.titleScm.titleStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Only in management mode does the title action open this same route again with
                // status_type "1", that is, the approval list.
                if (status_type.equals("2")) {
                    //跳
                    ARouter.getInstance().build("/parking_control/specific/list").withString("status_type", "1").navigation();
                }
            }
        });

        binding.searchScm.searchEdits.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning true consumes it, other
                // actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    EidtTextUtil.hideKeyboard(binding.searchScm.searchEdits);
                    String searchText = binding.searchScm.searchEdits.getText().toString();
                    // Queries shorter than three characters are rejected with a toast and
                    // SEARCH_DATA keeps its previous value, e.g. "AB" does nothing while "ABC"
                    // reloads page 1.
                    if (searchText.length() >= 3) {
                        SEARCH_DATA = searchText;

                        list.clear();
                        adapter.notifyDataSetChanged();
                        PAGE_NUM = 1;
                        mPresenter.getDate(status_type.equals("1")?"0":SORT_STATUS, SEARCH_DATA, PAGE_NUM + "", SORT_PARK_ENCLOSURE);
                    }else {
                        showToast("请至少输入三位");
                    }
                    return true;
                }
                return false;
            }
        });
        binding.searchScm.searchEdits.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear controls follow the trimmed text, so input of only spaces still hides
                // them.
                String searchText = binding.searchScm.searchEdits.getText().toString().trim();
                if (searchText == null || searchText.equals("")) {
                    binding.searchScm.searchDeleteClick.setVisibility(View.GONE);
                    binding.searchScm.searchDelete.setVisibility(View.GONE);
                } else {
                    binding.searchScm.searchDeleteClick.setVisibility(View.VISIBLE);
                    binding.searchScm.searchDelete.setVisibility(View.VISIBLE);
                }
            }
        });


        binding.searchScm.searchDeleteClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Clearing the field also resets SEARCH_DATA and reloads page 1, so the list goes
                // back to the unfiltered results without needing another search action.
                binding.searchScm.searchEdits.setText("");
                SEARCH_DATA = "";
                list.clear();
                adapter.notifyDataSetChanged();
                PAGE_NUM = 1;
                mPresenter.getDate(status_type.equals("1")?"0":SORT_STATUS, SEARCH_DATA, PAGE_NUM + "", SORT_PARK_ENCLOSURE);
            }
        });

        binding.scmSelectType.setOnClickListener(new OnClickListener() {//选择车场
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                doSelectTypePopup();
            }
        });

        binding.scmSelectSort.setOnClickListener(new OnClickListener() {//选择状态
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The status popup is offered only in management mode; in approval mode the status
                // stays pending.
                if (!status_type.equals("1")){
                    doSelectSortPopup();
                }
            }
        });
    }

    private void initView(){
        binding.scmRefresh.setRefreshHeader(new ClassicsHeader(this));
        binding.scmRefresh.setRefreshFooter(new ClassicsFooter(this));
        binding.scmRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout content) {
                // A refresh restarts at page 1; the list is not cleared here, and onSuccess
                // replaces it when data arrives.
                PAGE_NUM = 1;
                mPresenter.getDate(status_type.equals("1")?"0":SORT_STATUS, SEARCH_DATA, PAGE_NUM + "", SORT_PARK_ENCLOSURE);
                // finishRefresh with a 3000 ms delay closes the header after three seconds even if
                // no response arrives; onSuccess closes it sooner when data is returned.
                binding.scmRefresh.finishRefresh(3000);

            }
        });
        binding.scmRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout content) {
                // The load-more footer is set to close after 2000 ms before the request is sent;
                // loadMore or onError may close it earlier.
                binding.scmRefresh.finishLoadMore(2000);
                // The page is raised before the request, e.g. from 1 to 2, and rolled back in
                // loadMore or onError if that page yields nothing.
                PAGE_NUM++;
                mPresenter.getDate(status_type.equals("1")?"0":SORT_STATUS, SEARCH_DATA, PAGE_NUM + "", SORT_PARK_ENCLOSURE);

            }
        });
        binding.scmRecycler.setLayoutManager(new LinearLayoutManager(this));
        ItemBinder itemBinder = new ItemBinder<SpecialCarMEntity.DataBean.DatasBean>() {
            @Override
            public void onBind(SlideViewHolder holder, SpecialCarMEntity.DataBean.DatasBean item, int position) {
                TextView textView = holder.getView(R.id.item_scm_text_status);
                String namestity = null;
                // Each known status text gets its own colour and is shown as is; any other status
                // leaves namestity null and the colour unchanged.
                if (item.getStatus().equals("未通过")){
                    textView.setTextColor(getResources().getColor(R.color.llap_red));
                    namestity = "未通过";
                }else if (item.getStatus().equals("已通过")){
                    textView.setTextColor(getResources().getColor(R.color.llap_green));
                    namestity = "已通过";
                }else if (item.getStatus().equals("待审核")){
                    textView.setTextColor(getResources().getColor(R.color.shape_text2));
                    namestity = "待审核";
                }
                //将内容显示上去
                holder.setText(R.id.item_scm_text_carnum, item.getPlateNo())
                        .setText(R.id.item_scm_text_status, namestity)
                        .setText(R.id.item_scm_namestatue, item.getCarTypeName())
                        .setText(R.id.item_scm_name, item.getCarOwnerName() + "")
                        .setText(R.id.item_scm_time, item.getStartDate())
                        .setText(R.id.item_scm_outtime, item.getEndDate())
                        .setText(R.id.item_scm_phone, item.getPhoneNo() + "")
                        .setText(R.id.item_scm_parkname, item.getParkName());

                // Tapping a row opens the approval detail screen with the record's id, status and
                // park name, plus the current park filter as projid and the current mode.
                RelativeLayout layout = holder.getView(R.id.item_scm_layout);
                layout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        ARouter.getInstance().build("/parking_control/approval/SpecialApprovalActivity")
                                .withString("id", item.getId())
                                .withString("status", item.getStatus())
                                .withString("parkname", item.getParkName())
                                .withString("projid", SORT_PARK_ENCLOSURE)
                                .withString("status_type", status_type).navigation();

                    }
                });
            }
        };


        // The adapter is built over the list field itself, so later changes to that list show once
        // notifyDataSetChanged is called.
        adapter = SlideAdapter.of(list).bind(itemBinder).layout(R.layout.item_scm).into(binding.scmRecycler);
        // The presenter is created here, after the adapter, and before any listener set in
        // initClick can call getDate.
        mPresenter = new SpecialCarManagePresenter(this);
        mPresenter.attachView(this);

        // Builds the park popup labels and the default filter from the same parks; e.g. enclosure
        // ids 11, 12 and 13 give SORT_PARK_ENCLOSURE "11,12,13".
        list_parkentity = ProjIDEntity.getInstance().getList();
        list_park.add("全部车场");
        for (int i = 0; i < list_parkentity.size(); i++) {
            list_park.add(list_parkentity.get(i).getParkName());
        }
        if (list_parkentity.size() > 0) {
            SORT_PARK_ENCLOSURE = list_parkentity.get(0).getEnclosureId();
            for (int i = 1; i < list_parkentity.size(); i++) {
                SORT_PARK_ENCLOSURE += "," + list_parkentity.get(i).getEnclosureId();
            }
        }

        // First load: page 1, no search text, all parks, and "0" or the empty status depending on
        // the mode.
        mPresenter.getDate(status_type.equals("1")?"0":SORT_STATUS, SEARCH_DATA, PAGE_NUM + "", SORT_PARK_ENCLOSURE);
    }

    private void doSelectTypePopup(){
        PopuUtil.showPopupwindow(this, list_park, binding.scmSelectLayout, binding.scmSelectType.getText().toString(), new PopuUtil.PopuStatus() {

            @Override
            public void popupDismiss(int index) {
                // An index of -1 means nothing was picked, so filters and list stay as they were
                // and only the dimming image is hidden.
                if (index != -1){
                    binding.scmSelectType.setText(list_park.get(index));
                    binding.scmSelectType.setTextColor(getResources().getColor(R.color.shape_text2));
                    binding.scmSelectType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_orange), null);

                    //条件查询
                    if (list_parkentity.size() > 0){
                        // Index 0 is the "全部车场" entry and rebuilds the joined id list of all
                        // parks; any other index is shifted by one, e.g. index 2 selects
                        // list_parkentity.get(1).
                        if (index == 0){
                            SORT_PARK_ENCLOSURE = list_parkentity.get(0).getEnclosureId();
                            for (int i = 1; i < list_parkentity.size(); i++) {
                                SORT_PARK_ENCLOSURE += "," +list_parkentity.get(i).getEnclosureId();
                            }
                        }else {
                            // When ProjIDEntity holds no parks this branch is skipped and the
                            // filter stays empty.
                            SORT_PARK_ENCLOSURE = list_parkentity.get(index-1).getEnclosureId();
                        }
                    }
                    list.clear();
                    adapter.notifyDataSetChanged();
                    PAGE_NUM = 1;
                    mPresenter.getDate(status_type.equals("1")?"0":SORT_STATUS, SEARCH_DATA, PAGE_NUM + "", SORT_PARK_ENCLOSURE);

                }
                // The dimming image shown by popupShow is hidden on every dismiss, whether or not
                // a choice was made.
                binding.allaImg.setVisibility(View.GONE);
            }

            @Override
            public void popupShow() {
                binding.allaImg.setVisibility(View.VISIBLE);
            }
        },true);
    }

    private void doSelectSortPopup(){
        final ArrayList<String> list_sort = new ArrayList<>();
        // Display order differs from the codes assigned below; the mapping goes by label text,
        // e.g. index 2 "已通过" sets SORT_STATUS "2".
        list_sort.add("全部状态");
        list_sort.add("待审核");
        list_sort.add("已通过");
        list_sort.add("未通过");

        PopuUtil.showPopupwindow(this, list_sort, binding.scmSelectLayout, binding.scmSelectSort.getText().toString(), new PopuUtil.PopuStatus() {
            @Override
            public void popupDismiss(int index) {
                if (index != -1){
                    binding.scmSelectSort.setText(list_sort.get(index));
                    binding.scmSelectSort.setTextColor(getResources().getColor(R.color.shape_text2));
                    binding.scmSelectSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_orange), null);

                    //条件查询
                    if (list_sort.get(index).equals("全部状态")) {
                        SORT_STATUS = "";
                    } else if (list_sort.get(index).equals("待审核")) {
                        SORT_STATUS = "0";
                    }else if (list_sort.get(index).equals("未通过")) {
                        SORT_STATUS = "1";
                    }else if (list_sort.get(index).equals("已通过")) {
                        SORT_STATUS = "2";
                    }
                    list.clear();
                    adapter.notifyDataSetChanged();
                    PAGE_NUM = 1;
                    mPresenter.getDate(status_type.equals("1")?"0":SORT_STATUS, SEARCH_DATA, PAGE_NUM + "", SORT_PARK_ENCLOSURE);

                }
                binding.allaImg.setVisibility(View.GONE);
            }

            @Override
            public void popupShow() {
                binding.allaImg.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        // Both refresh and load-more indicators are closed since the failed request could have
        // been either kind.
        binding.scmRefresh.finishRefresh();
        binding.scmRefresh.finishLoadMore();
        // Only pages after the first are rolled back, e.g. a failed request for page 3 leaves
        // PAGE_NUM at 2 so the next load-more asks for page 3 again; a failed first page stays at
        // 1.
        if (PAGE_NUM > 1) {
            PAGE_NUM--;
        }

        showToast(e.getMessage());
    }

    @Override
    public void onSuccess(SpecialCarMEntity entity) {
        // A code other than "200" only shows the server message; the list, totalPage and
        // indicators are left untouched.
        if (!entity.getCode().equals("200")){
            showToast(entity.getMsg());
            return;
        }
        totalPage = entity.getData().getTotalPage();

        List<SpecialCarMEntity.DataBean.DatasBean> datas = entity.getData().getDatas();
        // A non-empty page replaces the whole list, so a refresh does not duplicate rows; an empty
        // result shows the empty layout with its message.
        if (datas != null && datas.size() > 0) {
            list.clear();
            list.addAll(datas);
            adapter.notifyDataSetChanged();
            binding.scmRefresh.finishRefresh();
            binding.layoutEmpty.getRoot().setVisibility(View.GONE);
        } else {
            binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
            binding.layoutEmpty.emptyText.setText("未查询到特殊车辆信息");
        }

        // Compared as strings, e.g. totalPage "1" and PAGE_NUM 1 match, so the footer is switched
        // to its no-more-data state after the only page loads.
        if (totalPage.equals(PAGE_NUM + "")) {
            binding.scmRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void loadMore(SpecialCarMEntity entity) {
        // Same code check as onSuccess; on failure PAGE_NUM keeps its raised value.
        if (!entity.getCode().equals("200")){
            showToast(entity.getMsg());
            return;
        }
        List<SpecialCarMEntity.DataBean.DatasBean> datas = entity.getData().getDatas();
        // Null and empty pages are both treated as the end of the data: the page counter is
        // lowered back to the last page that had rows and the footer stops offering more.
        if (datas != null) {
            if (datas == null || datas.size() <= 0) {
                PAGE_NUM--;
                binding.scmRefresh.finishLoadMoreWithNoMoreData();
            } else {
                // Rows of a further page are appended after the existing ones rather than
                // replacing them.
                list.addAll(datas);
                adapter.notifyDataSetChanged();
                binding.scmRefresh.finishLoadMore();
            }
        } else {
            PAGE_NUM--;
            binding.scmRefresh.finishLoadMoreWithNoMoreData();
        }

        // Once the page just loaded equals totalPage, e.g. page "4" of "4", further load-more is
        // turned off.
        if ((PAGE_NUM + "").equals(totalPage)) {
            binding.scmRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Delivered on the main thread, so the list and adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataPlate(String event) {
        // Only the STATUS_APPRO string triggers a reload; any other String event is ignored.
        if (event.equals(STATUS_APPRO)) {
            list.clear();
            adapter.notifyDataSetChanged();
            PAGE_NUM = 1;
            mPresenter.getDate(status_type.equals("1") ? "0" : SORT_STATUS, SEARCH_DATA, PAGE_NUM + "", SORT_PARK_ENCLOSURE);
        }
    }

}
