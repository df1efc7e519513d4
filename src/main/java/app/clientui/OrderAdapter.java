/*
 * Binds an order row: product name, service time, address, phone, a status label and an optional
 * tag. getStatusText picks the status text from orderStatusType, fixed at construction, together
 * with the order's flag, status, refund state and payment state. The tv_label view is shown only
 * for a numeric service value above 1.
 */
package app.clientui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.OrderModel;

public class OrderAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {

    /**
     * 0 selects a different status mapping in getStatusText than any other value, and the value
     * stays fixed for the adapter's lifetime.
     */
    private final int orderStatusType;

    public OrderAdapter(int orderStatusType) {
        super(R.layout.client_item_order);
        this.orderStatusType = orderStatusType;
    }

    /**
     * 根据订单类型、订单标识、订单状态、退款状态与支付状态获取状态文案
     *
     * @param flag        订单标识
     * @param orderStatus 订单状态
     * @param refundState 退款状态，1 为退款成功
     * @param isPay       支付状态，1 为已支付
     */
    private String getStatusText(String flag, int orderStatus, int refundState, int isPay) {
        // If orderStatusType is 0 and the status is 97 or 98, the booking-failure or refund texts
        // are returned whatever the flag is. Otherwise, flags 96, 97 and 98 give those same texts,
        // orderStatusType 0 or flag "1" uses the first status table, and anything else uses the
        // second. For example, type 0, status 98, isPay 1 and refundState 0 give the
        // refund-in-progress text.
        if (orderStatusType != 0 || !(orderStatus == 97 || orderStatus == 98)) {
            if ("96".equals(flag) || "97".equals(flag) || "98".equals(flag)) {
                //判断是否为预约失败的订单
                return isPay == 1 ? refundState == 1 ? "退款成功" : "退款中" : "预约失败";
            } else if (orderStatusType == 0 || "1".equals(flag)) {
                // With orderStatusType 0, statuses 97 and 98 were already handled above, so they
                // reach this table only when the flag is "1" and the type is not 0. Unknown
                // statuses give an empty string.
                if (orderStatus == 1) {
                    return "待支付";
                } else if (orderStatus == 3) {
                    return "待服务";
                } else if (orderStatus == 4) {
                    return "服务中";
                } else if (orderStatus == 5) {
                    return "待验收";
                } else if (orderStatus == 97) {
                    return "已超时";
                } else if (orderStatus == 98) {
                    return "取消";
                } else if (orderStatus == 99) {
                    return "完成";
                } else
                    return "";
            } else {
                // In this second table, status 97 means completed rather than timed out, and
                // statuses 0 and 1 both map to awaiting service.
                if (orderStatus == 0 || orderStatus == 1) {
                    return "待服务";
                } else if (orderStatus == 2) {
                    return "服务中";
                } else if (orderStatus == 3) {
                    return "待验收";
                } else if (orderStatus == 4) {
                    return "待评价";
                } else if (orderStatus == 97) {
                    return "完成";
                } else if (orderStatus == 98) {
                    return "取消";
                } else {
                    return "";
                }
            }
        } else {
            //判断是否为预约失败的订单
            return isPay == 1 ? refundState == 1 ? "退款成功" : "退款中" : "预约失败";
        }
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, OrderModel item) {
        viewHolder.setText(R.id.typeTv, item.getProductName());
        viewHolder.setText(R.id.timeTv, item.getOrderServiceTime());
        viewHolder.setText(R.id.addressTv, item.getOrderServiceFullAddress());
        viewHolder.setText(R.id.phoneTv, item.getOrderServiceMobile());
        viewHolder.setText(R.id.orderTv, getStatusText(item.getFlag(), item.getOrderStatus(), item.getRefundState(), item.getIsPay()));
        try {
            // The label shows only when serviceValue parses to more than 1. A null or non-numeric
            // value throws, and the label is then hidden.
            viewHolder.getView(R.id.tv_label).setVisibility(Integer.parseInt(item.getServiceValue()) > 1 ? View.VISIBLE : View.GONE);
        } catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
            viewHolder.getView(R.id.tv_label).setVisibility(View.GONE);
        }
    }
}
