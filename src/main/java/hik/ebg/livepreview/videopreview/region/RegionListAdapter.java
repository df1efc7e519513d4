/*
 * Binds region cells for RegionFragment's grid, showing each spaceName on a background that marks
 * the selection. A cell counts as selected when the stored selectedId equals its spaceId. Selected
 * cells get the pressed drawable and white text, and the rest get the normal drawable and the
 * title colour. setDataList swaps the rows and the selection together, while setSelectName changes
 * only the selection; both redraw all cells.
 */
package hik.ebg.livepreview.videopreview.region;

import android.content.Context;
import android.view.View;

import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.norbelia.rx_base.utils.StringUtils;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.entry.bean.RegionBean;

import java.util.List;

public class RegionListAdapter extends CommonAdapter<RegionBean> {

    private static final String TAG = "RegionListAdapter";

    private String selectedId;

    public RegionListAdapter(Context context) {
        super(context);
    }

    @Override
    public int bindItemView(int viewType) {
        return R.layout.rx_preview_region_item;
    }

    public void setDataList(List<RegionBean> datas, String selectedId) {
        this.selectedId = selectedId;
        // Writes the base class's dataList field directly and keeps the caller's list reference.
        this.dataList = datas;
        notifyDataSetChanged();
    }

    /**
     * Despite its name, the value is compared against each item's spaceId in onBindView.
     */
    public void setSelectName(String selectedId){
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(CommonViewHolder holder, RegionBean item, int position) {
        View backgroundView = holder.getView(R.id.item_name);

        holder.setText(R.id.item_name, item.getSpaceName());

        boolean isSelected = StringUtils.equals(selectedId, item.getSpaceId());
        backgroundView.setBackgroundResource(isSelected? R.drawable.livepreview_press_region: R.drawable.livepreview_normal_region);
        holder.setTextColor(R.id.item_name, isSelected?android.R.color.white:com.norbelia.rx_base.R.color.rx_title_color);

    }

}
