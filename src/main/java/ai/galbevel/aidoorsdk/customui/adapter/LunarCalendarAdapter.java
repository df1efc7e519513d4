/*
 * Adapts a list of CheckCalendarModel items to rows of the item_date_select_lunar_calendar layout
 * through its generated binding. The base adapter receives the data list and click listener.
 */
package ai.galbevel.aidoorsdk.customui.adapter;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.adapter.McBaseAdapter;
import ai.galbevel.aidoorsdk.adapter.McBaseViewHolder;
import ai.galbevel.aidoorsdk.customui.model.CheckCalendarModel;
import ai.galbevel.aidoorsdk.databinding.ItemDateSelectLunarCalendarBinding;

import android.content.Context;

import java.util.List;

public class LunarCalendarAdapter extends McBaseAdapter<CheckCalendarModel, ItemDateSelectLunarCalendarBinding> {
    public LunarCalendarAdapter(Context context, List<CheckCalendarModel> listData, McBaseViewHolder.RecyclerViewClickListener listener) {
        super(context, listData, listener);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_date_select_lunar_calendar;
    }


    @Override
    protected void onBindViewHolder(ItemDateSelectLunarCalendarBinding binding, CheckCalendarModel model, int position) {
        // Only the model variable is set. Everything the row shows comes from the layout's binding
        // expressions, with no per-position logic here.
        binding.setModel(model);
    }
}
