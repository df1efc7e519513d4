/*
 * Backs a RecyclerView that shows either camera rows or device-tree rows. The choice comes from
 * the type string given at construction, and the setData methods replace it. The type decides the
 * item count, the view type, the holder inflated and how a row is bound, so both lists live in the
 * adapter but only one is shown at a time. A row tap builds a CameraIotInfoRequestDTO and a
 * favorite-button tap builds a CreateBrowseRequestDTO, and both go to the OnItemClickListener,
 * which must be set before any tap. Device-tree leaves also show the location stored by the last
 * setData call.
 */
package hik.ebg.livepreview.videopreview.preivew;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.entry.bean.CameraInfoBean;
import hik.ebg.livepreview.entry.bean.DeviceTreeBean;
import hik.ebg.livepreview.entry.request.CameraIotInfoRequestDTO;
import hik.ebg.livepreview.entry.request.CreateBrowseRequestDTO;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

/**
 * @description Preview页面的列表适配器
 */

public class PreviewListAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Starts empty, so getItemCount and addDataCameraInfo work before any setData call.
     * setDataCameraInfo replaces it with the caller's own list object rather than a copy.
     */
    private List<CameraInfoBean> cameraInfoBeans = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private List<DeviceTreeBean> deviceTreeBeans = new ArrayList<>();
    /**
     * Prefix for the second line of device-tree leaf rows. Only the setData methods set it.
     */
    private String location = "";
    /**
     * "preview" binds camera rows and "devicetree" binds device-tree rows. getItemCount counts the
     * device-tree list for every value other than "preview".
     */
    private String type = "preview";
    /**
     * Written on each bind: "preview" for camera rows and leaves, "devicetree" for branch rows. A
     * camera-row tap passes the value it holds at the moment of the tap.
     */
    private String clicktype = "preview";

    public PreviewListAdapter(Context context,String type){
        this.context = context;
        this.type = type;
    }

    /**
     * Moves the entry at position to the front and keeps the rest in order, so [A, B, C] with
     * position 2 becomes [C, A, B]. It works on the camera list whatever the type is.
     * remove(Object) drops the first element equal to the entry, and the whole list is then
     * redrawn.
     */
    public void changeTurn(int position){
        CameraInfoBean  mBean = cameraInfoBeans.get(position);
        cameraInfoBeans.remove(mBean);
        cameraInfoBeans.add(0,mBean);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if ("preview".equals(type)){
            // The null checks cover a setData call that was given null.
            return cameraInfoBeans != null ? cameraInfoBeans.size() : 0;
        } else {
            return deviceTreeBeans != null ? deviceTreeBeans.size() : 0;
        }
    }

    /**
     * 数据源还是原来的数据源，只是我们在这个函数里面做了处理，让 viewType 不为 1 的 item 占满整行
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a grid gets the span lookup; other layout managers keep their own span handling.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // 调用setSpanSizeLookup方法
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // getItemViewType returns 0 or 2, never 1, so every row here takes all spans
                    // of the grid.
                    int itemType = getItemViewType(position);
                    return itemType != 1 ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each type has its own view type, so a holder built for one type is never rebound after
        // the setData methods switch to the other.
        return "devicetree".equals(type) ? 2 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Uses the same type test as onCreateViewHolder, so the cast below matches the holder
        // inflated for this type.
        if ("devicetree".equals(type)){
            PreviewTvListHolder viewHolder = ((PreviewTvListHolder)holder);
            // The listener captures the position at bind time. A tap reads the entry at that index
            // of whatever list is current then.
            viewHolder.baseLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    String deviceName = null;
                    String productKey = null;
                    // A branch row sends a null productKey and deviceName along with its name.
                    if (deviceTreeBeans.get(position).isLeaf()){
                        String spaceID = deviceTreeBeans.get(position).getSpaceId();
                        // The spaceId is split at its first "@", so "pk1@cam7" gives productKey
                        // "pk1" and deviceName "cam7". Without an "@", indexOf returns -1:
                        // deviceName becomes the whole string and the productKey substring on the
                        // next line throws StringIndexOutOfBoundsException.
                        deviceName = spaceID.substring(spaceID.indexOf("@") + 1, spaceID.length());
                        productKey = spaceID.substring(0, spaceID.indexOf("@"));
                    }
                    CameraIotInfoRequestDTO cameraIotInfoRequestDTO = new CameraIotInfoRequestDTO();
                    cameraIotInfoRequestDTO.setProductKey(productKey);
                    cameraIotInfoRequestDTO.setDeviceName(deviceName);
                    cameraIotInfoRequestDTO.setName(deviceTreeBeans.get(position).getName());
                    // 按被点击的 item 决定点击类型，而不是最后绑定的 item
                    String itemClickType = deviceTreeBeans.get(position).isLeaf() ? "preview" : "devicetree";
                    // Device-tree taps send empty strings for the favorite flag and the title.
                    onItemClickListener.onItemClick(position,itemClickType,cameraIotInfoRequestDTO,"","");
                }
            });
            // Leaves show the name plus a location line in the inner layout and hide the button;
            // branches show only the single name view. Both branches set every visibility they
            // use, because one holder is reused for both leaf and branch rows.
            if (deviceTreeBeans.get(position).isLeaf()){
                clicktype = "preview";
                viewHolder.nameTV.setVisibility(View.GONE);
                viewHolder.linearLayout.setVisibility(View.VISIBLE);
                viewHolder.prvnameTV.setText(deviceTreeBeans.get(position).getName());
                // Shows the location and the name joined by "-". For example, location "B1" and name
                // "Cam2" give "B1-Cam2". An empty location gives "-Cam2".
                viewHolder.contentTV.setText(location + "-" + deviceTreeBeans.get(position).getName());
                viewHolder.buttonTV.setVisibility(View.GONE);
            } else {
                clicktype = "devicetree";
                viewHolder.nameTV.setVisibility(View.VISIBLE);
                viewHolder.linearLayout.setVisibility(View.GONE);
                viewHolder.nameTV.setText(deviceTreeBeans.get(position).getName());
            }
        } else {
            // Camera rows always store "preview" as the click type.
            clicktype = "preview";
            final PreviewListHolder viewHolder = ((PreviewListHolder)holder);
            viewHolder.baseLin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    String productKey = cameraInfoBeans.get(position).getProductKey();
                    CameraIotInfoRequestDTO cameraIotInfoRequestDTO = new CameraIotInfoRequestDTO();
                    cameraIotInfoRequestDTO.setProductKey(productKey);
                    cameraIotInfoRequestDTO.setDeviceName(cameraInfoBeans.get(position).getDeviceName());
                    cameraIotInfoRequestDTO.setName(cameraInfoBeans.get(position).getName());
                    // For camera rows the last two arguments carry the favorite flag and the space
                    // path, which the interface names isFvorite and title.
                    onItemClickListener.onItemClick(position,clicktype,cameraIotInfoRequestDTO,cameraInfoBeans.get(position).getIsFavorited(),cameraInfoBeans.get(position).getSpacePath());
                }
            });
            viewHolder.nameTV.setText(cameraInfoBeans.get(position).getName());
            viewHolder.contentTV.setText(cameraInfoBeans.get(position).getSpacePath());
            viewHolder.buttonTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    CreateBrowseRequestDTO requestDTO = new CreateBrowseRequestDTO();
                    requestDTO.setDeviceName(cameraInfoBeans.get(position).getDeviceName());
                    requestDTO.setProductKey(cameraInfoBeans.get(position).getProductKey());
                    requestDTO.setSpacePath(cameraInfoBeans.get(position).getSpacePath());
                    // operType is 1 when isFavorited is "0" and 0 otherwise, which matches the
                    // button label set below. A null isFavorited throws a NullPointerException
                    // here and again during binding.
                    requestDTO.setOperType(cameraInfoBeans.get(position).getIsFavorited().equals("0")?1:0);
                    onItemClickListener.onClicked(requestDTO,cameraInfoBeans.get(position).getSpacePath(),position);
                }
            });
            // "0" shows a filled button reading 收藏 in white text. Any other value shows 已收藏 in
            // orange text on a bordered background.
            if (cameraInfoBeans.get(position).getIsFavorited().equals("0")){
                viewHolder.buttonTV.setText("收藏");
                viewHolder.buttonTV.setTextColor(Color.parseColor("#FFFFFF"));
                viewHolder.buttonTV.setBackground(context.getResources().getDrawable(R.drawable.corner_drawable_f39800_6));
            } else {
                viewHolder.buttonTV.setText("已收藏");
                viewHolder.buttonTV.setTextColor(Color.parseColor("#F39800"));
                viewHolder.buttonTV.setBackgroundResource(R.drawable.corner_r_border_f39800_drawable_6);
            }
        }
    }

    /**
     * Only the type field picks the layout and viewType is ignored. The two agree because
     * getItemViewType is derived from the same field.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if ("devicetree".equals(type)){
            PreviewTvListHolder holder = new PreviewTvListHolder(LayoutInflater.from(context).inflate(R.layout.previewlist_tv_item,parent,false));
            return holder;
        } else {
            PreviewListHolder holder = new PreviewListHolder(LayoutInflater.from(context).inflate(R.layout.previewlist_item,parent,false));
            return holder;
        }
    }

    /**
     * Appends to the current camera list. After setDataCameraInfo that list is the caller's own
     * object, so the caller sees the added items too.
     */
    public void addDataCameraInfo(List<CameraInfoBean> beans){
        cameraInfoBeans.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list, the location and the type together so that counting and binding switch at
     * once. The device-tree list stays but is not shown while type is "preview".
     */
    public void setDataCameraInfo(List<CameraInfoBean> beans,String location,String type){
        cameraInfoBeans = beans;
        this.location = location;
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Same switch for tree data; the camera list is kept but not shown while type is "devicetree".
     */
    public void setDataDeviceTree(List<DeviceTreeBean> beans,String location,String type){
        deviceTreeBeans = beans;
        this.location = location;
        this.type = type;
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Camera-row holder: name, space path, favorite button and the tappable row container.
     */
    private class PreviewListHolder extends RecyclerView.ViewHolder{
        private TextView nameTV;
        private TextView contentTV;
        private TextView buttonTV;
        private LinearLayout baseLin;

        public PreviewListHolder(View view){
            super(view);
            nameTV = view.findViewById(R.id.previewlistitem_tv_name);
            contentTV = view.findViewById(R.id.previewlistitem_tv_content);
            buttonTV = view.findViewById(R.id.previewlistitem_tv_bt);
            baseLin = view.findViewById(R.id.previewlistitem_lin_base);
        }
    }

    /**
     * Device-tree holder: one name view for branches, plus an inner layout with its own name,
     * location line and button for leaves.
     */
    private class PreviewTvListHolder extends RecyclerView.ViewHolder{
        private TextView nameTV;
        private TextView prvnameTV;
        private TextView contentTV;
        private TextView buttonTV;
        private LinearLayout linearLayout;
        private LinearLayout baseLine;

        public PreviewTvListHolder(View view){
            super(view);
            nameTV = view.findViewById(R.id.previewlistvtitem_tv_name);
            linearLayout = view.findViewById(R.id.previewlistvtitem_lin);
            baseLine = view.findViewById(R.id.previewlistvtitem_lin_base);
            prvnameTV = view.findViewById(R.id.previewlistvtitem_tv_nameprv);
            contentTV = view.findViewById(R.id.previewlistvtitem_tv_content);
            buttonTV = view.findViewById(R.id.previewlistvtitem_tv_bt);
        }
    }

    /**
     * Callbacks for row taps and favorite-button taps. position is the adapter index at bind time.
     */
    public interface OnItemClickListener{
        void onItemClick(int position,String type,CameraIotInfoRequestDTO requestDTO,String isFvorite,String title);
        void onClicked(CreateBrowseRequestDTO requestDTO,String spacePath,int position);
    }

}
