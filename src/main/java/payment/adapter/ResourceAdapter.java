/*
 * Shows one row per arrears resource in a batch call list: room, amount, description, payment
 * habit, last pay date, owners, success-probability label and a recent work-order label. Each bind
 * derives these from the BatchCallEntity and sets every view in both branches of every choice, so
 * recycled rows carry nothing over. The owner line is built by buildOwnerNames from the owner list
 * or, without one, the single customer name. Tapping the work-order label opens the common web
 * page with the entity's work-order URL and a fixed form type.
 */
package payment.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.ResourceUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.common.web.CommonWebActivity;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.BatchCallEntity;
import com.galnodor.payment.api.entity.ResourceOwner;

import java.util.List;

import v2.ClickTracker;

public class ResourceAdapter extends BaseQuickAdapter<BatchCallEntity, BaseViewHolder> {

    public ResourceAdapter() {
        super(R.layout.payment_item_resource);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BatchCallEntity item) {
        TextView tvWorkStatus = helper.getView(R.id.work_order_status);
        helper.setText(R.id.tv_room_number, item.getObjectName());
        helper.setText(R.id.tv_price, "¥" + item.getArrearsAmountConver());
        helper.setText(R.id.tv_describe, item.getWeiheName());
        // An empty habit text shows a fallback label instead of a blank field.
        helper.setText(R.id.pay_hobby, TextUtils.isEmpty(item.getPayHabitText()) ? "暂无习惯" : item.getPayHabitText());
        helper.setText(R.id.pay_date, item.getLastPayDate());
        // The date view is hidden whenever no last pay date exists, so no empty gap remains.
        helper.setVisible(R.id.pay_date, !TextUtils.isEmpty(item.getLastPayDate()));
        String ownerName = buildOwnerNames(item.getCustName(), item.getOwners());
        helper.setText(R.id.tv_owner, "业主：" + ownerName);
        String tvLevel = "";
        // Only levels 1 and 2 get a coloured label; any other value leaves tvLevel empty and the
        // label hidden below, e.g. level 3 shows no label.
        if (item.getPaySuccessLevel() == 1) { // 高概率
            helper.setTextColor(R.id.tv_level, getContext().getResources().getColor(R.color.color_d91d00));
            helper.setBackgroundResource(R.id.tv_level, R.drawable.payment_label_fbefee_radius16_bg);
            tvLevel = "高概率";
        } else if (item.getPaySuccessLevel() == 2) { // 中概率
            helper.setTextColor(R.id.tv_level, getContext().getResources().getColor(R.color.color_d97f00));
            helper.setBackgroundResource(R.id.tv_level, R.drawable.payment_label_fff5e6_radius16_bg);
            tvLevel = "中概率";
        }
        helper.setVisible(R.id.tv_level, !TextUtils.isEmpty(tvLevel));
        if (!TextUtils.isEmpty(tvLevel)) {
            helper.setText(R.id.tv_level, tvLevel);
        }
        // With no report text the label shows a fallback saying there were no work orders in the
        // last three months.
        if (TextUtils.isEmpty(item.getReportText())) {
            tvWorkStatus.setText("近三月无工单");
        } else {
            tvWorkStatus.setText(item.getReportText());
        }
        // 可上报
        Drawable drawable;
        // Reportable entries get a coloured arrow, background and text; others get the grey
        // variants, and both set the drawable shown at the label's end.
        if (item.isReport()) {
            drawable = getContext().getResources().getDrawable(R.drawable.payment_arrow_right_color);
            tvWorkStatus.setBackgroundResource(R.drawable.payment_label_fbf2e6_bg);
            tvWorkStatus.setTextColor(Color.parseColor("#D97F00"));
        } else {
            drawable = getContext().getResources().getDrawable(R.drawable.payment_arrow_right);
            tvWorkStatus.setBackgroundResource(R.drawable.payment_label_bg);
            tvWorkStatus.setTextColor(Color.parseColor("#767676"));
        }
        tvWorkStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // The click opens the web page whatever the report state; the state only changes the
        // label's look.
        tvWorkStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                Intent intent = new Intent(getContext(), CommonWebActivity.class);
                intent.putExtra("formtype", "RESOURCE_REPORT");
                intent.putExtra("url", item.getWorkOrderPageUrl());
                getContext().startActivity(intent);
            }
        });

    }

    /**
     * Joins owner names with commas and appends a status string to each owner whose move-out
     * status is not 1; e.g. owners A (status 1) and B (status 0) give "A,B" followed by that
     * string on B.
     */
    private String buildOwnerNames(String custName, List<ResourceOwner> owners) {
        String ownerName = custName;
        // With a null or empty owner list the plain customer name is returned unchanged.
        if (owners != null && owners.size() > 0) {
            ownerName = "";
            for (ResourceOwner owner : owners) {
                ownerName += owner.getCustName() + (owner.getMoveOutStatus() == 1 ? "" : ResourceUtils2.getString(R.string.payment_owner_status)) + ",";
            }
            // Drops the trailing comma left by the loop; the size check above ensures at least one
            // comma exists.
            ownerName = ownerName.substring(0, ownerName.length() - 1);
        }
        return ownerName;
    }
}
