/*
 * Binds each StaffEntryItem row to a data-binding layout, with an empty layout when there are no
 * rows. Each row shares one StaffEntryModel so it can read list-wide state and update the
 * selection count. A row shows a flag header only where its flag changes from the row before. Taps
 * on several child views either go to the supplied listener or change the item's state.
 */
package ai.galbevel.aidoorsdk.staffentry.adapter;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.adapter.EmptyBaseBindingAdapter;
import ai.galbevel.aidoorsdk.adapter.GmItemClickListener;
import ai.galbevel.aidoorsdk.databinding.ItemActivityStaffEntryBinding;
import ai.galbevel.aidoorsdk.staffentry.model.StaffEntryItem;
import ai.galbevel.aidoorsdk.staffentry.model.StaffEntryModel;
import ai.galbevel.aidoorsdk.utils.GMToastUtils;
import v2.ClickTracker;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

public class StaffEntryAdapter extends EmptyBaseBindingAdapter<StaffEntryItem, ItemActivityStaffEntryBinding> {
    
    private GmItemClickListener<StaffEntryItem> listener;
    /**
     * The same StaffEntryModel instance is given to every row, so any row's selection change
     * updates one shared count.
     */
    private StaffEntryModel model;
    
    public StaffEntryAdapter(Context context, List<StaffEntryItem> items, StaffEntryModel parentModel, GmItemClickListener<StaffEntryItem> listener) {
        super(context, items);
        this.listener = listener;
        model = parentModel;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.item_activity_staff_entry;
    }
    
    @Override
    protected int setEmptyLayout() {
        return R.layout.empty_staff_entry_list;
    }
    
    @Override
    protected void onBindViewHolder(ItemActivityStaffEntryBinding itemBinding, StaffEntryItem item, int position) {
        itemBinding.setModel(item);
        itemBinding.setParent(model);
        itemBinding.setPosition(position);
        // Header visibility example: for flags ["A","A","B"], rows 0 to 2 get true, false, true.
        // An empty or null flag never shows a header.
        if (!TextUtils.isEmpty(item.getFlag())) {
            if (position == 0) {
                itemBinding.setShowFlag(true);
            } else {
                // The previous row is read from the adapter's items list, so the result depends on
                // list order.
                itemBinding.setShowFlag(!TextUtils.equals(items.get(position - 1).getFlag(), item.getFlag()));
            }
        } else {
            itemBinding.setShowFlag(false);
        }
        // A new listener is created on each bind and captures this row's item, so taps always act
        // on the current item.
        itemBinding.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                int id = v.getId();
                if (id == R.id.item_right_click) {
                    if (listener != null) listener.onItemClick(item);
                } else if (id == R.id.edit_select_iv) {
                    item.setSelect(!item.isSelect());
                    // The count changes by one from the item's new state. It stays correct only
                    // while select changes go through this path.
                    model.setSelectNum(item.isSelect() ? model.getSelectNum() + 1 : model.getSelectNum() - 1);
                } else if (id == R.id.exclamation_mark_iv) {
                    // Shows a toast suggesting a password change after 180 days of use.
                    GMToastUtils.showCommanToast(context, "密码已经使用180天\n建议更换");
                } else if (id == R.id.change_face_tv) {
                    if (listener != null) listener.onItemClick(item);
                } else if (id == R.id.item_staff_cl) {
                    // Three different views route to the same onItemClick call, and a null
                    // listener makes them do nothing.
                    if (listener != null) listener.onItemClick(item);
                }
            }
        });
    }
}
