/*
 * Binds the left-hand category menu, showing each category's name. Only the row at
 * selectedPosition is highlighted, with yellow_F39800 text on a white background; all other rows
 * use color_f5 text on win_bg.
 */
package app.clientui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.ClassDataModel;

public class MenuAdapter extends BaseQuickAdapter<ClassDataModel, BaseViewHolder> {

    /**
     * Starts at 0, so the first category is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    public MenuAdapter() {
        super(R.layout.clint_item_left);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ClassDataModel item) {
        viewHolder.setText(R.id.text_menu, item.getProductClassName());
        if (selectedPosition == viewHolder.getAdapterPosition()) {
            viewHolder.setTextColor(R.id.text_menu, getContext().getResources().getColor(R.color.yellow_F39800));
            viewHolder.setBackgroundResource(R.id.text_menu, com.norbelia.zxsdk.R.color.white);
        } else {
            viewHolder.setTextColor(R.id.text_menu, getContext().getResources().getColor(R.color.color_f5));
            viewHolder.setBackgroundResource(R.id.text_menu, com.norbelia.zxsdk.R.color.win_bg);
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinding every row both clears the old highlight and draws the new one.
        notifyDataSetChanged();
    }
}
