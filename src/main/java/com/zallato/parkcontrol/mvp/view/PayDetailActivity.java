/*
 * Lists the payment records of one parking order, page by page, in a pull-to-refresh list. getData
 * sends the current page, the order and project ids, a page size of 10 and the stored user id,
 * then appends the returned rows to the list behind the adapter. Pull-down resets to page 1 and
 * clears the rows before fetching. Pull-up advances the page first, and an API error steps it
 * back. onCreate injects the route arguments before the first fetch.
 */
package com.zallato.parkcontrol.mvp.view;

import com.zallato.parkcontrol.base.BaseActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zallato.parkcontrol.R;
import com.zallato.parkcontrol.databinding.ActivityPayDetailBinding;
import com.zallato.parkcontrol.http.CommonSubscriber;
import com.zallato.parkcontrol.http.XLinkApiManager;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.PayDetailEntity;
import com.zallato.parkcontrol.http.utils.RxUtils;
import com.zallato.parkcontrol.utils.PrefUtilCar;
import com.wyh.slideAdapter.ItemBinder;
import com.wyh.slideAdapter.SlideViewHolder;
import com.wyh.slideAdapter.SlideAdapter;

import app.util.ToastUtils2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import v2.ClickTracker;

@Route(path = "/parking_control/pay/PayDetailActivity")
public class PayDetailActivity extends BaseActivity {
    private ActivityPayDetailBinding detailBinding;
    @Autowired
    String pkOrderId;
    @Autowired
    String projId;
    private String totlePage;
    private ArrayList<PayDetailEntity.DataBean> list = new ArrayList<>();
    private SlideAdapter adapter;
    /**
     * One-based number of the page last requested; getData reads it, and the listeners and error
     * handler change it.
     */
    private int PAGE = 1;

    private void getData() {
        ZhenXinApiService.PayDetailRequest mPayDetailRequest = new ZhenXinApiService.PayDetailRequest();
        mPayDetailRequest.currPage = "" + PAGE;
        mPayDetailRequest.pkOrderId = pkOrderId;
        mPayDetailRequest.pageSize = "10";
        mPayDetailRequest.projId = projId;
        // The user id comes from stored preferences, with "" when none is stored.
        mPayDetailRequest.userId = PrefUtilCar.getStringValue(this, "PREF_KEY_USER_ID", "");
        XLinkApiManager.getInstance().getmZhenXinApiService().getPayDetailData(mPayDetailRequest).compose(RxUtils.applySchedulers()).subscribe(new CommonSubscriber<PayDetailEntity>(this) {
            @Override
            public void onApiError(String message, int code) {
                // Stepping back makes the next load-more request the same page again, for example
                // a failed page 3 returns PAGE to 2 and the next pull asks for 3.
                PAGE--;
                ToastUtils2.showLongToast(message);
            }

            @Override
            public void onSuccess(PayDetailEntity payDetailEntity) {
                // A non-"200" code shows the server message and leaves the list untouched.
                if (!payDetailEntity.getCode().equals("200")) {
                    ToastUtils2.showLongToast(payDetailEntity.getMsg());
                    return;
                }
                // Rows are appended, never replaced, so earlier pages stay visible. A page with no
                // rows shows the empty placeholder, and a page with rows hides it.
                if (payDetailEntity.getData() != null && payDetailEntity.getData().size() > 0) {
                    list.addAll(payDetailEntity.getData());
                    adapter.notifyDataSetChanged();
                    detailBinding.paydEmpty.getRoot().setVisibility(View.GONE);
                } else {
                    detailBinding.paydEmpty.getRoot().setVisibility(View.VISIBLE);
                    detailBinding.paydEmpty.emptyImg.setImageResource(R.drawable.on_data_img);
                    detailBinding.paydEmpty.emptyText.setText("暂无记录信息");
                }
            }
        });
    }

    /**
     * Converts hundredths to a two-decimal string, for example "1999" gives "19.99"; unparsable
     * text, including "null" from a missing amount, gives "0".
     */
    private String getMoneyResult(String money) {
        BigDecimal bigDecimal;
        try {
            BigDecimal huansuan = new BigDecimal("100");
            bigDecimal = new BigDecimal(money).divide(huansuan, 2, RoundingMode.HALF_DOWN);
        } catch (Exception e) {
            return "0";
        }
        return "" + bigDecimal.toString();
    }

    private void initClick() {
        detailBinding.titlePayd.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                finish();
            }
        });
        detailBinding.titlePayd.titleText.setText("支付明细");
    }

    private void initView() {
        detailBinding.paydRefresh.setRefreshHeader(new ClassicsHeader(this));
        detailBinding.paydRefresh.setRefreshFooter(new ClassicsFooter(this));
        //设置下拉刷新和上拉刷新监听
        detailBinding.paydRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting and clearing before the fetch makes the new first page replace the old
                // rows instead of following them. finishRefresh(2000) ends the animation after a
                // fixed delay, not when the response arrives.
                PAGE = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
                detailBinding.paydRefresh.finishRefresh(2000);
            }
        });
        detailBinding.paydRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the request, and finishLoadMore(1000) likewise
                // ends the animation on a timer.
                PAGE++;
                getData();
                detailBinding.paydRefresh.finishLoadMore(1000);
            }
        });
        detailBinding.paydRecycler.setLayoutManager(new LinearLayoutManager(this));

        ItemBinder<PayDetailEntity.DataBean> myDoorBinder = new ItemBinder<PayDetailEntity.DataBean>() {
            @Override
            public void onBind(SlideViewHolder holder, PayDetailEntity.DataBean item, int position) {
                // Amounts are shown with a yen sign after dividing by 100 through getMoneyResult;
                // ids, dates, method and channel are shown as received.
                holder.setText(R.id.item_payd_ordernum, item.getPkPayId())//订单号
                        .setText(R.id.item_payd_tiem, item.getPaidTime())//支付日期
                        .setText(R.id.item_payd_discountedprice, "¥" + getMoneyResult(item.getLocalDiscountAmount() + ""))//优惠金额
                        .setText(R.id.item_payd_balancepayment, "¥" + getMoneyResult(item.getTotalAmount() + ""))//应缴金额
                        .setText(R.id.item_payd_actualpayment, "¥" + getMoneyResult(item.getPaidAmount() + ""))//实缴金额
                        .setText(R.id.item_payd_paymentmethod, item.getPayMethod())//支付方式
                        .setText(R.id.item_payd_paymentchannel, item.getPayChannel());//支付渠道
            }
        };
        // The adapter is built from list, which getData fills and then notifies the adapter about.
        adapter = SlideAdapter.of(list)
                .bind(myDoorBinder)
                .layout(R.layout.item_paydetail)
                .into(detailBinding.paydRecycler);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because getData reads pkOrderId and projId.
        ARouter.getInstance().inject(this);//只需要写在Activity里边，Atuowired装载
        detailBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_detail);
        initView();
        initClick();
        getData();
    }
}
