/*
 * Binds address records into list rows and opens the address editor from each row's edit icon. The
 * convert method fills each row. A tap on the icon first passes the view to ClickTracker.onClick,
 * then hands the row's record to startAddressEdit, which starts AddAddressActivity with the record
 * attached.
 */
package app.client.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.AddressModel;
import com.galnodor.staff.client.user.AddAddressActivity;

import v2.ClickTracker;

public class AddressAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {

    public AddressAdapter() {
        super(R.layout.client_item_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressModel item) {
        helper.setText(R.id.nmeTv, item.getLinkman() + "    " + item.getMobile());
        // The badge shows only when isDefault is exactly the string "1"; any other value, null
        // included, hides it. The else branch matters because recycled rows keep their previous
        // visibility.
        if ("1".equals(item.getIsDefault())) {
            helper.getView(R.id.defaultTv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.defaultTv).setVisibility(View.GONE);
        }
        helper.setText(R.id.addressTv, item.getFullAddress());
        helper.getView(R.id.updateIv).setOnClickListener(v -> onUpdateClick(item, v));
    }

    private void onUpdateClick(AddressModel item, View v) {
        ClickTracker.onClick(v);
        startAddressEdit(item);
    }

    public void startAddressEdit(AddressModel item) {
        Intent addAddressIntent = new Intent(getContext(), AddAddressActivity.class);
        // Because putExtra accepts the whole record, AddressModel is serializable or parcelable.
        addAddressIntent.putExtra("updateType", "1");
        addAddressIntent.putExtra("am", item);
        getContext().startActivity(addAddressIntent);
    }
}
