/*
 * Renders each arrears-detail record as a selectable row and keeps selection state inside the
 * entities through an icon status: 0 means unchecked, 1 checked and 2 disabled. convert reads that
 * status to pick the check icon and the row opacity. A single note view shows at most one message,
 * chosen by branch priority. The bulk helpers walk the adapter's data, change only items with
 * status 0 or 1 so disabled rows stay as they are, and notify just the rows they change.
 */
package payment.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.BatchCallEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 欠缴明细列表适配器
 */
public class BatchCallAdapter extends BaseQuickAdapter<BatchCallEntity, BaseViewHolder> {
    /**
     * When true, the sent-message and multi-owner notes are suppressed, but the property-resource
     * note can still appear.
     */
    private final boolean readOnly;

    public BatchCallAdapter(boolean readOnly) {
        super(R.layout.payment_batch_item);
        this.readOnly = readOnly;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BatchCallEntity item) {
        View viewItem = baseViewHolder.findView(R.id.payment_batch_item);
        baseViewHolder.setText(R.id.tv_room_number, item.getObjectName());
        baseViewHolder.setText(R.id.tv_money, "¥" + item.getArrearsAmountConver());
        baseViewHolder.setText(R.id.tv_enclosure_name, item.getWeiheName());
        baseViewHolder.setText(R.id.tv_owner_name, "业主：" + item.getCustName());

        // Branch order sets priority, so a row that is both sent and multi-owner shows only the
        // sent message.
        if (!readOnly && "1".equals(item.getIsSend())) {
            baseViewHolder.getView(R.id.tv_has_sent).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_has_sent, item.getSendMsg());
        } else if (!readOnly && item.getCustName().contains(",") && item.getCustId().contains(",")) {
            baseViewHolder.getView(R.id.tv_has_sent).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_has_sent, "多业主");
        } else if (!TextUtils.isEmpty(item.getZjRelation()) && item.getZjRelation().equals("01")) {
            baseViewHolder.getView(R.id.tv_has_sent).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_has_sent, "该资源为地产不可选择");
        } else {
            baseViewHolder.getView(R.id.tv_has_sent).setVisibility(View.GONE);
        }
        // Any status other than 0, 1 or 2 leaves the icon and alpha as the recycled view last had
        // them.
        switch (item.getIconStatus()) {
            case 0:
                baseViewHolder.setImageResource(R.id.iv_check_status, R.drawable.payment_icon_unchecked);
                viewItem.setAlpha(1);
                break;
            case 1:
                baseViewHolder.setImageResource(R.id.iv_check_status, R.drawable.payment_icon_checked);
                viewItem.setAlpha(1);
                break;
            case 2:
                baseViewHolder.setImageResource(R.id.iv_check_status, R.drawable.payment_icon_disabled);
                // Disabled rows are dimmed to 40% opacity.
                viewItem.setAlpha(0.4f);
                break;
            default:
                break;
        }
    }

    /**
     * 获取选中的item列表
     */
    public List<BatchCallEntity> getSelectedItems() {
        List<BatchCallEntity> list = new ArrayList<>();
        for (int i = 0; i < this.getData().size(); i++) {
            if (this.getItem(i).getIconStatus() == 1) {
                list.add(this.getItem(i));
            }
        }
        return list;
    }

    /**
     * Only unchecked items make this false, so disabled items count as selected, and an empty list
     * returns true.
     */
    public boolean isAllSelected() {
        boolean allSelected = true;
        for (int i = 0; i < this.getData().size(); i++) {
            if (this.getItem(i).getIconStatus() == 0) {
                return false;
            }
        }
        return allSelected;
    }

    /**
     * Items with status 2 stay disabled; only unchecked rows are switched on and redrawn.
     */
    public void selectAll() {
        for (int i = 0; i < this.getData().size(); i++) {
            if (this.getItem(i).getIconStatus() == 0) {
                this.getItem(i).setIconStatus(1);
                notifyItemChanged(i);
            }
        }
    }

    public void deselectAll() {
        for (int i = 0; i < this.getData().size(); i++) {
            if (this.getItem(i).getIconStatus() == 1) {
                this.getItem(i).setIconStatus(0);
                notifyItemChanged(i);
            }
        }
    }
}
