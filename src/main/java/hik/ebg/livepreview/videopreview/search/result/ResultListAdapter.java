/*
 * Binds camera search results to rows that show each camera's name, with the divider hidden on the
 * first row; item clicks go through the base adapter's listener, which SearchResultFragment sets.
 */
package hik.ebg.livepreview.videopreview.search.result;

import android.content.Context;

import com.norbelia.rx_base.recyclerview.CommonAdapter;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.entry.bean.CameraInfoBean;

/**
 * @description 搜索结果列表
 */
public class ResultListAdapter extends CommonAdapter<CameraInfoBean> {

    public ResultListAdapter(Context context) {
        super(context);
    }

    @Override
    public int bindItemView(int viewType) {
        return R.layout.rx_item_search_result;
    }

    @Override
    public void onBindView(CommonAdapter.CommonViewHolder holder, final CameraInfoBean itemData, int position) {

        holder.setVisible(R.id.item_line, position != 0);
        // itemData must not be null, since getName is called on it directly.
        holder.setText(R.id.item_name, itemData.getName());

    }

}
