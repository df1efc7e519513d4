/*
 * Shows a temporary-parking finance report for one day and one park choice, on a pull-to-refresh
 * list of three cards. initView sets the default date and the park filter, builds the adapter and
 * makes the first request. The park popup and the date picker each change one of the two shared
 * filter fields, SORT_PARK_ENCLOSURE or SORT_TIME. Each then clears the cards and calls getData
 * again. getData drops any response whose filters no longer match the current fields. On success
 * it stores the response in financeReEntity, which the item binder reads for every card.
 */
package com.zallato.parkcontrol.mvp.view;

import com.zallato.parkcontrol.base.BaseActivity;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zallato.parkcontrol.R;
import com.zallato.parkcontrol.databinding.ActivityFinancialManageBinding;
import com.zallato.parkcontrol.eventbus.SolneVoEvent;
import com.zallato.parkcontrol.http.CommonSubscriber;
import com.zallato.parkcontrol.http.XLinkApiManager;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.FinanceReEntity;
import com.zallato.parkcontrol.http.bean.ParkAreaEntity;
import com.zallato.parkcontrol.http.utils.RxUtils;
import com.zallato.parkcontrol.utils.SolneVoUtil;
import com.zallato.parkcontrol.utils.PickerViewTime;
import com.zallato.parkcontrol.utils.PickerViewTimeFinancial;
import com.zallato.parkcontrol.utils.PopuUtil;
import com.zallato.parkcontrol.utils.PrefUtilCar;
import com.zallato.parkcontrol.utils.ProjIDEntity;
import com.wyh.slideAdapter.ItemBinder;
import com.wyh.slideAdapter.SlideViewHolder;
import com.wyh.slideAdapter.SlideAdapter;

import app.config.AppConfig;
import app.util.SurveyHelper;
import v2.ClickTracker;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 财务报表
 */
@Route(path = "/parking_control/financial/info")
public class FinancialManageActivity extends BaseActivity {

    private ActivityFinancialManageBinding binding;
    /**
     * Placeholder rows whose size alone sets how many cards are shown; the values come from
     * financeReEntity.
     */
    private ArrayList<String> list = new ArrayList<>();
    private SlideAdapter adapter;
    private FinanceReEntity financeReEntity;

    /**
     * Popup labels: index 0 is the all-parks entry, then one park name per list_parkentity entry
     * in the same order, so label i maps to entity i - 1.
     */
    final ArrayList<String> list_park = new ArrayList<>();
    private ArrayList<ParkAreaEntity.DataBean> list_parkentity;
    /**
     * Comma-joined enclosure ids sent as projId; stays "" when the park list is empty.
     */
    private String SORT_PARK_ENCLOSURE = "";
    private String SORT_TIME = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and initClick, which both reach views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_financial_manage);
        ARouter.getInstance().inject(this);
        initView();
        initClick();

        EventBus.getDefault().post(new SolneVoEvent(SolneVoUtil.getIdByKey("临停财务报表"), getSupportFragmentManager(), getBaseContext()));
        SurveyHelper.INSTANCE.showSurveyIfAlive(this, AppConfig.formId7, AppConfig.formId8);
    }

    private void initClick() {
        binding.titleFma.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                finish();
            }
        });

        binding.titleFma.titleText.setText("临停财务报表");

        //查询车场选择
        binding.fmaSelectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                doSelectTypePopup();
            }
        });

        //时间选择
        binding.fmaSelectSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                showSelect();
            }
        });

    }

    private void initView() {
        // Defaults to yesterday: 24 * 1000 * 3600 = 86,400,000 ms, one day, which still fits in an
        // int.
        SORT_TIME = PickerViewTime.getTime(new Date(System.currentTimeMillis() - 24 * 1000 * 3600));
        binding.fmaSelectSort.setText(SORT_TIME);

        binding.fmaRefresh.setRefreshHeader(new ClassicsHeader(this));
        binding.fmaRefresh.setRefreshFooter(new ClassicsFooter(this));
        binding.fmaRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared before reloading, so the old rows go while the request is
                // pending.
                list.clear();
                adapter.notifyDataSetChanged();
                getData(SORT_TIME);
                // Ends the refresh animation after 2000 ms whether or not the request has
                // finished.
                binding.fmaRefresh.finishRefresh(2000);
            }
        });
        binding.fmaRefresh.setEnableLoadMore(false);

        binding.fmaRecycler.setLayoutManager(new LinearLayoutManager(this));
        ItemBinder itemBinder = new ItemBinder<String>() {
            @Override
            public void onBind(SlideViewHolder holder, String item, final int position) {
                // This section is hidden for card 2 and shown again for cards 0 and 1, because
                // recycled holders keep the visibility set by an earlier bind.
                RelativeLayout view = (RelativeLayout) holder.getView(R.id.rl_last_three);
                // Reads the shared response on every bind. Rows exist only after a successful
                // response, and every path that nulls financeReEntity clears the rows first.
                FinanceReEntity.DataBean parkBean = financeReEntity.getData();
                if (position == 0) {
                    view.setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_finan_texttitle, "订单总金额")
                            .setText(R.id.item_finan_text1, "应收金额")
                            .setText(R.id.item_finan_money1, "¥" + parkBean.getTotalAmount())
                            .setText(R.id.item_finan_text2, "优惠金额")
                            .setText(R.id.item_finan_money2, "¥" + parkBean.getDiscountAmount())
                            .setText(R.id.item_finan_text3, "应收未收")
                            .setText(R.id.item_finan_money3, "¥" + parkBean.getUnpayAmount())
                            .setText(R.id.item_finan_text4, "特殊减免")
                            .setText(R.id.item_finan_money4, "¥" + parkBean.getCancelAmount())
                            .setText(R.id.item_finan_text5, "实收金额")
                            .setText(R.id.item_finan_money5, "¥" + parkBean.getPaidAmount());
                } else if (position == 1) {
                    view.setVisibility(View.VISIBLE);
                    holder
                            .setText(R.id.item_finan_texttitle, "实收金额")
                            .setText(R.id.item_finan_text1, "现金")
                            .setText(R.id.item_finan_money1, "¥" + parkBean.getCashAmount())
                            .setText(R.id.item_finan_text2, "POS")
                            .setText(R.id.item_finan_money2, "¥" + parkBean.getPosAmount())
                            .setText(R.id.item_finan_text3, "微信")
                            .setText(R.id.item_finan_money3, "¥" + parkBean.getWechatAmount())
                            .setText(R.id.item_finan_text4, "支付宝")
                            .setText(R.id.item_finan_money4, "¥" + parkBean.getAilpayAmount())
                            .setText(R.id.item_finan_text5, "其他")
                            .setText(R.id.item_finan_money5, "¥" + parkBean.getOtherAmount());
                } else if (position == 2) {
                    // The area card shows only two lines, so the block for lines three to five is
                    // hidden and item_f_money is blanked.
                    view.setVisibility(View.GONE);
                    holder
                            .setText(R.id.item_finan_texttitle, "区域分账")
                            .setText(R.id.item_f_money, "")
                            .setText(R.id.item_finan_text1, "地上临停收入")
                            .setText(R.id.item_finan_money1, "¥" + parkBean.getGroundAmount())
                            .setText(R.id.item_finan_text2, "地下临停收入")
                            .setText(R.id.item_finan_money2, "¥" + parkBean.getUnderGroundAmount());
                }
            }
        };

        adapter = SlideAdapter.of(list).bind(itemBinder).layout(R.layout.item_financial)
                .into(binding.fmaRecycler);

        list_parkentity = ProjIDEntity.getInstance().getList();
        list_park.add("全部车场");
        // Fills labels after the all-parks entry, keeping index i + 1 for entity i.
        for (int i = 0; i < list_parkentity.size(); i++) {
            list_park.add(list_parkentity.get(i).getParkName());
        }
        // Joins every enclosure id for the default all-parks filter; ids "11" and "12" give
        // "11,12".
        if (list_parkentity.size() > 0) {
            SORT_PARK_ENCLOSURE = list_parkentity.get(0).getEnclosureId();
            for (int i = 1; i < list_parkentity.size(); i++) {
                SORT_PARK_ENCLOSURE = SORT_PARK_ENCLOSURE + "," + list_parkentity.get(i).getEnclosureId();
            }
        }
        getData(SORT_TIME);
    }

    /**
     * The parameter shadows the field, so request.date holds the value passed in, while the check
     * in onSuccess reads the field.
     */
    private void getData(String SORT_TIME) {
        final ZhenXinApiService.FinanceRequest request = new ZhenXinApiService.FinanceRequest();
        request.date = SORT_TIME;
        request.projId = SORT_PARK_ENCLOSURE;
        // Falls back to "" when no user id is stored.
        request.userId = PrefUtilCar.getStringValue(this, "PREF_KEY_USER_ID", "");
        XLinkApiManager.getInstance().getmZhenXinApiService().getFinanceReportData(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(new CommonSubscriber<FinanceReEntity>(this) {
                    @Override
                    public void onSuccess(FinanceReEntity bean) {
                        // Drops stale responses. If the date was "d1" when sent but the user has
                        // since picked "d2", request.date no longer equals SORT_TIME, so older
                        // data cannot overwrite the cards for the newer filter.
                        if (!TextUtils.equals(request.date, FinancialManageActivity.this.SORT_TIME)
                                || !TextUtils.equals(request.projId, SORT_PARK_ENCLOSURE)) {
                            return;
                        }
                        // A response without data shows the empty layout with a no-records message
                        // instead of cards.
                        if (bean.getData() != null) {
                            financeReEntity = bean;
                            // Three placeholder rows ("0", "1", "2") only set how many cards
                            // appear. The binder picks each card by its position and reads every
                            // value from financeReEntity. Each success replaces the rows with
                            // three new ones.
                            list.clear();
                            for (int i = 0; i < 3; i++) {
                                list.add("" + i);
                            }
                            adapter.notifyDataSetChanged();
                            // Shows the order count followed by the "笔" suffix.
                            binding.fmaTextMoney.setText(financeReEntity.getData().getTotalNum() + "笔");
                            binding.layoutEmpty.getRoot().setVisibility(View.GONE);
                        } else {
                            binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                            binding.layoutEmpty.emptyText.setText("未查询到停车记录");
                        }
                    }

                    @Override
                    public void onApiError(String s, int i) {

                    }
                });
    }

    private void doSelectTypePopup() {
        // Passes the current label text along with the labels to the popup.
        ArrayList<String> lists = this.list_park;
        PopuUtil.showPopupwindow(this, lists, binding.fmaSelectLayout, binding.fmaSelectType.getText().toString(),
                new PopuUtil.PopuStatus() {
                    @Override
                    public void popupDismiss(int select) {
                        // The check skips a select of -1, so no filter change or reload happens.
                        if (select != -1) {
                            binding.fmaSelectType.setText(list_park.get(select));
                            binding.fmaSelectType.setTextColor(getResources().getColor(R.color.shape_text2));
                            binding.fmaSelectType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_orange), null);
                            // With no parks the filter stays unchanged, and only the reload runs.
                            if (list_parkentity.size() > 0) {
                                if (select == 0) {
                                    // Index 0 is the all-parks entry, so every id is joined again,
                                    // as in initView.
                                    SORT_PARK_ENCLOSURE = list_parkentity.get(0).getEnclosureId();
                                    for (int i = 1; i < list_parkentity.size(); i++) {
                                        SORT_PARK_ENCLOSURE = SORT_PARK_ENCLOSURE + "," + list_parkentity.get(i).getEnclosureId();
                                    }
                                } else {
                                    // Shifts by one past the all-parks label: select 2 picks
                                    // list_parkentity.get(1).
                                    SORT_PARK_ENCLOSURE = list_parkentity.get(select - 1).getEnclosureId();
                                }
                            }
                            // Nulls the data and empties the rows together, so the binder is never
                            // asked to draw a card without a response.
                            financeReEntity = null;
                            list.clear();
                            adapter.notifyDataSetChanged();
                            getData(SORT_TIME);
                        }
                        // The arrow image is visible only while the popup is open; popupShow sets
                        // it and every dismiss hides it.
                        binding.allaImg.setVisibility(View.GONE);
                    }

                    @Override
                    public void popupShow() {
                        binding.allaImg.setVisibility(View.VISIBLE);
                    }
                }, true);
    }

    /**
     * Converts an amount in hundredths to units with two decimals: "12345" gives 123.45, and "1.5"
     * gives 0.015, which HALF_DOWN makes 0.01. Null or unparseable input returns "0".
     */
    private String getMoneyResult(String money) {
        BigDecimal payMoney;
        try {
            BigDecimal hundred = new BigDecimal("100");
            payMoney = new BigDecimal(money)
                    .divide(hundred, 2, RoundingMode.HALF_DOWN);
        } catch (Exception e) {
            return "0";
        }
        return payMoney + "";
    }

    private void showSelect() {
        PickerViewTimeFinancial.showView(this, binding.fmaRecycler, new PickerViewTimeFinancial.PickerInterface() {
            @Override
            public void clicks(long startTimes, long endTimes) {
                // Only the end time of the picked range is used. SORT_TIME is set before getData
                // so that the stale check in onSuccess matches this request.
                SORT_TIME = PickerViewTime.getTime(new Date(endTimes));
                financeReEntity = null;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(SORT_TIME);
                // The label is set after the request starts and shows the same formatted date that
                // was sent.
                binding.fmaSelectSort.setText(SORT_TIME);
            }
        });
    }
}
