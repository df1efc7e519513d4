/*
 * Shows a collapsible card of bill discount plans, one inflated row per plan, and passes checkbox
 * and amount-input taps to an outer listener. setPlans rebuilds the rows and collapses the card.
 * The plan list and the row list are filled in the same order, so a plan's index also finds its
 * row, which updatePlanAmount relies on. Checking a plan writes the new state into the plan object
 * itself and rebinds that row's visibility. When a plan becomes checked, or the card is expanded,
 * a scroll of the enclosing RecyclerView to its last item is posted.
 */
package com.galnodor.payment.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.BillDiscountPlanVo;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

public class DiscountPlanCardLayout extends LinearLayout {

    // 优惠方案卡片、方案列表容器及折叠控件。
    private View cardContainer;
    /**
     * Parent of the plan rows; it is emptied and refilled on every setPlans call.
     */
    private LinearLayout planContainer;
    private View expandRow;
    /**
     * Tapping the expand row toggles expanded; this arrow shows the up icon when expanded and the
     * down icon when collapsed.
     */
    private ImageView expandArrow;

    /**
     * Plans held by this view, copied from the list given to setPlans. The entries are the
     * caller's own objects, so checking a row changes them in place.
     */
    private final List<BillDiscountPlanVo> plans = new ArrayList<>();
    /**
     * Rows in the same order as plans, so planViews.get(i) is the row for plans.get(i).
     */
    private final List<View> planViews = new ArrayList<>();

    private OnDiscountPlanChangedListener listener;
    /**
     * Starts false and is reset to false on each setPlans; only the expand row flips it.
     */
    private boolean expanded;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public DiscountPlanCardLayout(Context context) {
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public DiscountPlanCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造方法
     *
     * @param context      上下文
     * @param attrs        属性
     * @param defStyleAttr 样式
     */
    public DiscountPlanCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.payment_layout_discount_plan_card, this, true);

        // 绑定优惠方案区域控件。
        planContainer = findViewById(R.id.ll_discount_plan_container);
        cardContainer = findViewById(R.id.ll_discount_card);
        expandRow = findViewById(R.id.ll_plan_expand_row);
        expandArrow = findViewById(R.id.iv_plan_expand_arrow);

        // 优惠方案折叠区域点击控制展开和收起逻辑。
        expandRow.setOnClickListener(this::onExpandClick);
    }

    /**
     * 刷新优惠方案列表
     *
     * @param plans 优惠方案列表
     */
    public void setPlans(List<BillDiscountPlanVo> plans) {
        // 刷新时默认收起优惠方案。
        expanded = false;
        // Both lists and the container are cleared together so that the index pairing between
        // plans and rows holds again after the rebuild.
        this.plans.clear();
        planViews.clear();
        planContainer.removeAllViews();
        // A null list is treated as empty, and the card ends up with no rows.
        if (plans != null) {
            this.plans.addAll(plans);
        }
        // Applied before the rows are built so the card is hidden whatever state it had before.
        updateExpandState();

        // 为每个优惠方案创建一条独立展示项。
        for (BillDiscountPlanVo plan : this.plans) {
            View planView = createPlanView(plan);
            planViews.add(planView);
            planContainer.addView(planView);
        }
    }

    /**
     * 更新单个优惠方案金额
     *
     * @param planId         优惠方案编号
     * @param discountAmount 优惠金额
     */
    public void updatePlanAmount(String planId, String discountAmount) {
        // An unknown or empty id, or a call before any setPlans, finds no index and does nothing;
        // with duplicate ids only the first match is updated.
        int index = indexOfPlan(planId);
        if (index < 0) {
            return;
        }
        View planView = planViews.get(index);
        TextView tvDiscount = planView.findViewById(R.id.tv_plan_discount);
        if (tvDiscount != null) {
            // A null or empty amount becomes "0.00" before it is put into the amount string.
            tvDiscount.setText(formatAmount(discountAmount));
        }
    }

    /**
     * 获取当前优惠方案列表
     *
     * @return 优惠方案列表
     */
    public List<BillDiscountPlanVo> getPlans() {
        // Returns the live internal list, not a copy, so changes made through it also change what
        // indexOfPlan searches.
        return plans;
    }

    /**
     * 设置优惠变化监听
     *
     * @param listener 监听器
     */
    public void setOnDiscountPlanChangedListener(OnDiscountPlanChangedListener listener) {
        this.listener = listener;
    }

    private void updateExpandState() {
        expandArrow.setImageResource(expanded ? R.mipmap.ic_arrowtop : R.mipmap.ic_arrowdown);
        cardContainer.setVisibility(expanded ? VISIBLE : GONE);
    }

    private View createPlanView(BillDiscountPlanVo plan) {
        // Inflated against planContainer without attaching, so the row gets that parent's layout
        // params; setPlans adds it to the container itself.
        View planView = LayoutInflater.from(getContext()).inflate(R.layout.payment_item_discount_plan, planContainer, false);
        CheckBox cbPlan = planView.findViewById(R.id.cb_plan);
        TextView tvPlanName = planView.findViewById(R.id.tv_plan_name);
        TextView tvInputAmount = planView.findViewById(R.id.tv_plan_input_amount);
        TextView tvDiscount = planView.findViewById(R.id.tv_plan_discount);

        // 展示优惠方案名称和优惠规则说明。
        tvPlanName.setText(plan.getDisplayName());
        TextView tvRule = planView.findViewById(R.id.tv_plan_rule);
        tvRule.setText(plan.getRuleText());
        // Only clear-arrears plans get a discount text here; other plans keep whatever text the
        // item layout defines.
        if (plan.isClearArrearsPlan()) {
            // 清欠优惠展示优惠金额。
            tvDiscount.setText(formatAmount(plan.getDiscountAmount()));
        }
        // The state is set before any listener exists, and the listener is a click listener, so
        // this does not trigger onPlanChecked.
        cbPlan.setChecked(plan.isChecked());
        // 勾选状态发生变化时刷新展示并通知外层处理联动逻辑。
        cbPlan.setOnClickListener(v -> this.onPlanChecked(plan, cbPlan, planView, v));
        // 点击输入金额区域时通知外层。
        tvInputAmount.setOnClickListener(v -> onPlanInputClick(plan, v));
        bindPlanState(planView, plan);
        return planView;
    }

    private void bindPlanState(View planView, BillDiscountPlanVo plan) {
        // Result per case: a clear-arrears plan that is checked shows input, discount and rule; a
        // clear-arrears plan that is unchecked hides all three; any other plan hides input and
        // discount and shows the rule only when its text is non-empty.
        boolean clearArrearsPlan = plan.isClearArrearsPlan();
        boolean checked = plan.isChecked();
        TextView tvInputAmount = planView.findViewById(R.id.tv_plan_input_amount);
        // 输入金额仅对清欠优惠在勾选后展示。
        tvInputAmount.setVisibility(clearArrearsPlan && checked ? VISIBLE : GONE);
        // 优惠金额区域与输入金额保持一致的展示逻辑。
        planView.findViewById(R.id.tv_plan_discount_layout)
                .setVisibility(clearArrearsPlan && checked ? VISIBLE : GONE);

        TextView tvRule = planView.findViewById(R.id.tv_plan_rule);
        if (clearArrearsPlan) {
            // 清欠优惠仅在勾选后展示规则说明。
            tvRule.setVisibility(checked ? VISIBLE : GONE);
        } else {
            // 非清欠优惠规则文本为空时隐藏区域，避免出现无意义说明。
            tvRule.setVisibility(TextUtils.isEmpty(plan.getRuleText()) ? GONE : VISIBLE);
        }
    }

    /**
     * By the time this click runs, the CheckBox has already toggled itself, so isChecked gives the
     * new state, which is copied into the plan.
     */
    private void onPlanChecked(BillDiscountPlanVo plan, CheckBox checkBox, View planView, View view) {
        // 埋点
        ClickTracker.onClick(view);

        // 勾选状态发生变化时，刷新当前方案对应的输入和金额展示。
        plan.setChecked(checkBox.isChecked());
        bindPlanState(planView, plan);
        // Scrolls only when a plan becomes checked, since that is when its extra rows appear;
        // unchecking does not scroll.
        if (plan.isChecked()) {
            scheduleScrollToEnd();
        }
        // 通知外层优惠方案勾选变化。
        if (listener != null) {
            // The listener gets the same plan object whose checked flag was just updated.
            listener.onPlanChecked(plan);
        }
    }

    private void onPlanInputClick(BillDiscountPlanVo plan, View view) {
        // 埋点
        ClickTracker.onClick(view);
        if (listener != null) {
            listener.onPlanInputClicked(plan);
        }
    }

    private void onExpandClick(View view) {
        // 埋点
        ClickTracker.onClick(view);
        // Each tap alternates between collapsed and expanded.
        expanded = !expanded;
        updateExpandState();
        if (expanded) {
            scheduleScrollToEnd();
        }
    }

    /**
     * 向上查找所在的 RecyclerView，并将列表滚动定位到最后一项。
     */
    private void scrollToLastItem() {
        ViewParent parent = getParent();
        // Walks up the ancestors until a RecyclerView is found; if there is none, parent ends as
        // null and nothing scrolls.
        while (parent != null && !(parent instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        if (parent instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) parent;
            // No adapter or an empty adapter means no scroll; with 5 items the target is position
            // 4.
            if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
                recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
            }
        }
    }

    /**
     * 等待布局完成后再滚动到底部。
     */
    private void scheduleScrollToEnd() {
        post(this::scrollToLastItem);
    }

    private int indexOfPlan(String planId) {
        // Null or empty ids never match, so callers get -1.
        if (TextUtils.isEmpty(planId)) {
            return -1;
        }
        for (int i = 0; i < plans.size(); i++) {
            // planId is the receiver, so a plan with a null id is skipped rather than causing a
            // failure.
            if (planId.equals(plans.get(i).getPlanId())) {
                return i;
            }
        }
        return -1;
    }

    private String formatAmount(String amount) {
        // 金额为空时按 0.00 展示。
        String value = TextUtils.isEmpty(amount) ? "0.00" : amount;
        // The chosen value fills the format argument of the payment_amount string resource.
        return getContext().getString(R.string.payment_amount, value);
    }

    /**
     * 优惠方案变化回调
     */
    public interface OnDiscountPlanChangedListener {
        /**
         * 优惠方案勾选变化
         *
         * @param plan 当前优惠方案
         */
        void onPlanChecked(BillDiscountPlanVo plan);

        /**
         * 优惠方案输入金额点击
         *
         * @param plan 当前优惠方案
         */
        void onPlanInputClicked(BillDiscountPlanVo plan);
    }
}
