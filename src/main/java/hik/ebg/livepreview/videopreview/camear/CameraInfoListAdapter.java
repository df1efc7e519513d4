/*
 * Binds one list row per camera, showing its name, a highlighted name colour and tip icon plus a
 * playing marker for the camera currently playing, and a cover picture loaded by Glide. Rows work
 * out the playing state from the VideoPlayingInfoInstance singleton each time they are bound.
 */
package hik.ebg.livepreview.videopreview.camear;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.norbelia.rx_base.recyclerview.CommonAdapter;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.entry.bean.CameraInfoBean;
import hik.ebg.livepreview.videopreview.video.VideoPlayingInfoInstance;

/**
 * 摄像机信息列表适配器
 */
public class CameraInfoListAdapter extends CommonAdapter<CameraInfoBean> {
    /**
     * Set only by setPlaying; row binding reads the singleton instead.
     */
    private CameraInfoBean mPlayingCameraInfo;

    public CameraInfoListAdapter(Context context) {
        super(context);
    }

    @Override
    public int bindItemView(int viewType) {
        return R.layout.rx_preview_camera_item;
    }

    /**
     * Stores the given camera, then redraws every visible row through notifyDataSetChanged.
     */
    public void setPlaying(CameraInfoBean cameraInfoBean) {
        this.mPlayingCameraInfo = cameraInfoBean;
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(CommonViewHolder holder, CameraInfoBean itemData, int position) {
        holder.setText(R.id.item_name, itemData.getName());
        // Equality is decided by CameraInfoBean.equals; a null playing camera leaves every row in
        // the normal state.
        boolean isPlaying = itemData.equals(VideoPlayingInfoInstance.getInstance().getPlayingCameraInfo());
        holder.setVisible(R.id.item_playing_layout, isPlaying);
        holder.setImageResource(R.id.item_tip_icon, isPlaying ? R.mipmap.rx_video_preview_playing_tip_icon : R.mipmap.rx_video_preview_normal_tip_icon);
        holder.setTextColor(R.id.item_name, isPlaying ? R.color.rx_camera_list_title_select : R.color.rx_camera_list_title_normal);

        // The default cover is shown while the picture loads and again if the URL is null or fails
        // to load.
        Glide.with(mContext).load(itemData.getPictureURL())
                .centerCrop()
                .error(R.mipmap.rx_preview_default_video_cover)
                .placeholder(R.mipmap.rx_preview_default_video_cover)
                .into(holder.getImageView(R.id.item_cover));
    }
}
