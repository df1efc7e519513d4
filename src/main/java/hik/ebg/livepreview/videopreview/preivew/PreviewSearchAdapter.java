/*
 * Lists device-tree search results in a RecyclerView. Each row shows the device name, with the
 * first match of the search text in orange, and a "path-name" line below it. setDataCameraInfo
 * replaces the list and the search text, and addDataCameraInfo appends to the list; both redraw
 * every row. Tapping a row builds a CameraIotInfoRequestDTO from the bean and passes it to the
 * listener registered through setmOnItemClickListener. That listener must be set before any row is
 * tapped.
 */
package hik.ebg.livepreview.videopreview.preivew;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.entry.bean.DeviceTreeBean;
import hik.ebg.livepreview.entry.request.CameraIotInfoRequestDTO;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

public class PreviewSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private String location = "";
    private String searchText = "";
    /**
     * Holds whatever list setDataCameraInfo received, not a copy. A later addDataCameraInfo
     * therefore appends into the caller's own list.
     */
    private List<DeviceTreeBean> cameraInfoBeans = new ArrayList<DeviceTreeBean>();

    public PreviewSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the current list and calls notifyDataSetChanged, so every row is rebound rather
     * than only the new ones.
     */
    public void addDataCameraInfo(List<DeviceTreeBean> beans) {
        cameraInfoBeans.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // setDataCameraInfo can store a null list, so a null list counts as zero rows.
        return cameraInfoBeans == null ? 0 : cameraInfoBeans.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast cannot fail, because onCreateViewHolder only ever creates PreviewSearchHolder.
        final PreviewSearchHolder holder = (PreviewSearchHolder) viewHolder;
        // A new listener is attached on every bind and captures this bind's position. Each data
        // change rebinds all rows through notifyDataSetChanged, so the captured position matches
        // the current list.
        holder.baseLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Beans that are not leaves send a DTO with a null product key and a null device
                // name.
                String localProductKey = null;
                String deviceName = null;
                // leaf space ids are "productKey@deviceName"
                if (cameraInfoBeans.get(position).isLeaf()) {
                    String spaceId = cameraInfoBeans.get(position).getSpaceId();
                    // For spaceId "pk1@cam7", deviceName is "cam7" and localProductKey is "pk1".
                    // If a leaf spaceId has no "@", indexOf returns -1, so deviceName becomes the
                    // whole id and substring(0, -1) on the next line throws.
                    deviceName = spaceId.substring(spaceId.indexOf("@") + 1, spaceId.length());
                    localProductKey = spaceId.substring(0, spaceId.indexOf("@"));
                }
                CameraIotInfoRequestDTO cameraIotInfoRequestDTO = new CameraIotInfoRequestDTO();
                cameraIotInfoRequestDTO.setProductKey(localProductKey);
                cameraIotInfoRequestDTO.setDeviceName(deviceName);
                cameraIotInfoRequestDTO.setName(cameraInfoBeans.get(position).getName());
                // The isFavorited argument is always "" here. The last argument is "path-name", the same
                // text shown in contentTV.
                onItemClickListener.onItemClick(position, cameraIotInfoRequestDTO, "",cameraInfoBeans.get(position).getPath()+"-"+ cameraInfoBeans.get(position).getName());
            }
        });


        String name = cameraInfoBeans.get(position).getName();
        // Only the first occurrence of the search text is coloured. For name "Gate 3" and
        // searchText "te", start is 2 and end is 4.
        int start = name.indexOf(searchText);
        // end is only used inside the start >= 0 branch. With an empty searchText, indexOf returns
        // 0 and end is 0, so the span is zero-length and nothing is coloured.
        int end = start + searchText.length();
        SpannableStringBuilder mSpannableText = new SpannableStringBuilder(name);
        if (start >= 0) {
            // SPAN_EXCLUSIVE_INCLUSIVE means text inserted right after the match would also take
            // the colour. Text inserted before the match would not.
            mSpannableText.setSpan(new ForegroundColorSpan(Color.parseColor("#F39800")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        holder.nameTV.setText(mSpannableText);
        holder.contentTV.setText(cameraInfoBeans.get(position).getPath()+"-"+cameraInfoBeans.get(position).getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against the parent with attachToRoot false, so it gets the
        // RecyclerView's layout params and RecyclerView attaches it itself.
        RecyclerView.ViewHolder viewHolder = new PreviewSearchHolder(LayoutInflater.from(context).inflate(R.layout.previewsearch_tv_item, viewGroup, false));
        return viewHolder;
    }

    /**
     * Stores the list reference as given and redraws all rows. The new searchText controls the
     * highlight on every row.
     */
    public void setDataCameraInfo(List<DeviceTreeBean> beans, String location, String searchText) {
        cameraInfoBeans = beans;
        this.location = location;
        this.searchText = searchText;
        notifyDataSetChanged();
    }


    private class PreviewSearchHolder extends RecyclerView.ViewHolder {

        private LinearLayout baseLin;
        private TextView nameTV;
        private TextView contentTV;

        public PreviewSearchHolder(@NonNull View itemView) {
            super(itemView);
            nameTV = itemView.findViewById(R.id.previewsearchitem_tv_nameprv);
            contentTV = itemView.findViewById(R.id.previewsearchitem_tv_content);
            baseLin = itemView.findViewById(R.id.previewsearchitem_lin);
        }
    }


    /**
     * Called from every row click with no null check, so it must be set first.
     */
    private OnItemClickListener onItemClickListener;

    public void setmOnItemClickListener(PreviewSearchAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, CameraIotInfoRequestDTO requestDTO, String isFavorited,String spacePath);
    }

}
