/*
 * Binds each aging bucket of unpaid-fee totals into a list row, showing the aging type, the
 * household count and the converted arrears amount. The amount is written into both a main and a
 * spare text view. After the row's next layout pass, a one-shot listener measures the main
 * amount's text against its laid-out width and shows either the main pair or the spare pair of
 * views. The text is set in convert before alignAmountViews runs, because the measurement reads
 * whatever text the main view holds at that moment.
 */
package payment.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.PaymentManagerEntity;

/**
 * 房屋催缴——欠缴列表适配器
 */
public class AgingAdapter extends BaseQuickAdapter<PaymentManagerEntity.CallIndicatorEntity.AgingCallSumEntity.DataEntity, BaseViewHolder> {
    public AgingAdapter() {
        // The row layout supplies every view id that convert looks up.
        super(R.layout.payment_item_aging);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PaymentManagerEntity.CallIndicatorEntity.AgingCallSumEntity.DataEntity item) {
        baseViewHolder.setText(R.id.tv_status, item.getAgingType());
        baseViewHolder.setText(R.id.tv_households, "欠缴户数：" + item.getArrearsNumSum() + "户");
        baseViewHolder.setText(R.id.tv_total_amount, item.getArrearsAmountConver());
        baseViewHolder.setText(R.id.tv_total_amount_spare, item.getArrearsAmountConver());
        // tvTotalAmount and tvAmount resolve to the same view: one is typed as TextView so it can
        // be measured, the other as View so it can be hidden.
        TextView tvTotalAmount = baseViewHolder.getView(R.id.tv_total_amount);
        View tvToBePaid = baseViewHolder.getView(R.id.tv_tobe_paid);
        View tvAmount = baseViewHolder.getView(R.id.tv_total_amount);
        View tvSpareTvToBePaid = baseViewHolder.getView(R.id.tv_tobe_paid_spare);
        View tvTotalAmountSpare = baseViewHolder.getView(R.id.tv_total_amount_spare);
        alignAmountViews(tvTotalAmount,tvToBePaid,tvAmount,tvSpareTvToBePaid,tvTotalAmountSpare);
    }

    private void alignAmountViews(TextView tvTotalAmount, View tvToBePaid, View tvAmount, View tvSpareTvToBePaid, View tvTotalAmountSpare) {
        // A view's width is only known after layout, so the check waits for a global layout
        // callback instead of measuring straight away.
        tvTotalAmount.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听，避免重复回调
                tvTotalAmount.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // 获取金额 TextView 的宽度和高度
                int textViewHeight = tvTotalAmount.getHeight();
                double textViewWidth = tvTotalAmount.getWidth();
                // measureText returns the pixel width of the whole string on one line; for
                // example, a 240px string in a 200px-wide view selects the spare views.
                float textWidth = tvTotalAmount.getPaint().measureText(tvTotalAmount.getText().toString());
                // 金额文字超出宽度时改用备用视图显示
                if (textWidth > textViewWidth) {
                    tvToBePaid.setVisibility(View.GONE);
                    tvAmount.setVisibility(View.GONE);
                    tvSpareTvToBePaid.setVisibility(View.VISIBLE);
                    tvTotalAmountSpare.setVisibility(View.VISIBLE);
                } else {
                    tvToBePaid.setVisibility(View.VISIBLE);
                    tvAmount.setVisibility(View.VISIBLE);
                    tvSpareTvToBePaid.setVisibility(View.GONE);
                    tvTotalAmountSpare.setVisibility(View.GONE);
                }
            }
        });
    }
}
