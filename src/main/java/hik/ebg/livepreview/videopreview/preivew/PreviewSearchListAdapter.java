/*
 * Binds CameraInfoBean rows into the shared search row layout through the CommonAdapter base. The
 * base class calls onBindView for each row. The name gets an orange span over the first match of
 * searchText, and the second line shows the stored location. setDataList hands the list to the
 * base, then stores both strings.
 */
package hik.ebg.livepreview.videopreview.preivew;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.norbelia.rx_base.recyclerview.CommonAdapter;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.entry.bean.CameraInfoBean;

import java.util.List;

/**
 * Same row layout as PreviewSearchAdapter but fed with CameraInfoBean. Every row shows the same
 * location text as its second line.
 */
public class PreviewSearchListAdapter extends CommonAdapter<CameraInfoBean> {
    private CameraInfoBean mPlayingCameraInfo;
    private String location = "";
    /**
     * The default "" matches at index 0, so before setDataList runs the span is zero-length and no
     * name is coloured.
     */
    private String searchText = "";

    public PreviewSearchListAdapter(Context context) {
        super(context);
    }

    @Override
    public int bindItemView(int viewType) {
        return R.layout.previewsearch_tv_item;
    }

    public void setDataList(List<CameraInfoBean> datas, String location, String searchText) {
        super.setDataList(datas);
        this.location = location;
        this.searchText = searchText;
        // Runs after location and searchText are stored, so rebound rows use the new search text.
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(CommonViewHolder holder, CameraInfoBean item, int position) {
        String name = item.getName();
        // Only the first occurrence counts. With name "Lobby Cam" and searchText "Cam", the span
        // covers indices 6 to 9.
        int start = name.indexOf(searchText);
        SpannableStringBuilder mSpannableText = new SpannableStringBuilder(name);
        if (start >= 0) {
            int end = start + searchText.length();
            mSpannableText.setSpan(new ForegroundColorSpan(Color.parseColor("#F39800")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        TextView nameTv = (TextView) holder.findView(R.id.previewsearchitem_tv_nameprv);
        nameTv.setText(mSpannableText);
        holder.setText(R.id.previewsearchitem_tv_content, location);
    }

}
