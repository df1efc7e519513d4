/*
 * Binds search results to rows that show a title and address, and marks one selected row with a
 * distinct dot image and title color. The selection is a single index, where -1 means no row is
 * selected. Setting it redraws every row, so both the old and the new mark update.
 */
package app.search2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.staff.R;
import com.tencent.lbssearch.object.result.SearchResultObject;

public class CommunityAdapter extends BaseQuickAdapter<SearchResultObject.SearchResultData, BaseViewHolder> {
    private int selectedPosition = -1;

    public CommunityAdapter() {
        super(R.layout.item_community);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultObject.SearchResultData item) {
        String name = item.title;
        String address = item.address;
        // The stored index is compared with the holder's adapter position, so it must use that
        // same position numbering.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setImageResource(R.id.iv_point, R.drawable.circle_selected);
            helper.setTextColor(R.id.tv_xiaoqu, getContext().getResources().getColor(R.color.color_f12));
        } else {
            helper.setImageResource(R.id.iv_point, R.drawable.circle_unselected);
            helper.setTextColor(R.id.tv_xiaoqu, getContext().getResources().getColor(R.color.color_f5));
        }
        helper.setText(R.id.tv_xiaoqu, name);
        helper.setText(R.id.tv_address, address);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is used because the previously selected row must also be rebound to lose
        // its mark.
        notifyDataSetChanged();
    }
}
