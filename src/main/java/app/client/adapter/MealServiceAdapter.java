/*
 * Binds the service records of one order into list rows, each showing start date, service number
 * and a status label, and opens the order detail page when a row is tapped. The order number is
 * adapter-wide state set through setOrderNo and read at tap time. If it was never set, null is
 * passed.
 */
package app.client.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.MealService;
import com.galnodor.staff.client.order.OrderDetailWebActivity;

import v2.ClickTracker;

public final class MealServiceAdapter extends BaseQuickAdapter<MealService, BaseViewHolder> {

    private String orderNo;

    public MealServiceAdapter() {
        super(R.layout.client_item_meal_service);
    }

    @Override
    protected void convert(BaseViewHolder helper, MealService item) {
        helper.setText(R.id.serviceDateTv, String.format("服务时间：%s", item.getStartDate()));
        helper.setText(R.id.serviceNo, String.format("服务单号：%s", item.getOrderServiceNo()));
        helper.setText(R.id.statusTv, statusText(item.getOrderServiceStatus()));

        // A new listener replaces the old one each time a recycled row is bound, so a tap always
        // uses the record currently shown.
        helper.getView(R.id.serviceLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                Intent intent = new Intent(getContext(), OrderDetailWebActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("idForH5", item.getId());
                // The flag extra carries the raw status code, not the label from statusText.
                intent.putExtra("flag", item.getOrderServiceStatus());
                intent.putExtra("isPay", "1");
                intent.putExtra("orderNo", orderNo);
                getContext().startActivity(intent);
            }
        });
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Codes 0 and 1 share one label, 97 means completed and 98 cancelled. Any unlisted code gives
     * an empty string, so the status view goes blank instead of failing.
     */
    private String statusText(int status) {
        switch (status) {
            case 0:
            case 1:
                return "待服务";
            case 2:
                return "服务中";
            case 3:
                return "待验收";
            case 4:
                return "待评价";
            case 97:
                return "已完成";
            case 98:
                return "已取消";
            default:
                return "";
        }
    }
}
