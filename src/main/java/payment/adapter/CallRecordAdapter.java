/*
 * Shows records grouped by month. Each row shows the month, a count line built from the size of
 * its month list, and a nested list of the individual entries rendered by CallRecordItemAdapter.
 */
package payment.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.CallRecordEntity;

import org.jetbrains.annotations.NotNull;

public class CallRecordAdapter extends BaseQuickAdapter<CallRecordEntity, BaseViewHolder>  {
    public CallRecordAdapter() {
        super(R.layout.payment_item_call_record);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CallRecordEntity item) {
        helper.setText(R.id.tv_month, item.getMonth());
        helper.setText(R.id.tv_count, "催缴次数：" + item.getMonthList().size() + "次");

        // A new inner adapter and layout manager are created on every bind, so a recycled row
        // never keeps another month's entries.
        RecyclerView rvItem = helper.getView(R.id.rv_item);
        CallRecordItemAdapter adapter = new CallRecordItemAdapter();
        rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        rvItem.setAdapter(adapter);
        adapter.setList(item.getMonthList());
    }
}
