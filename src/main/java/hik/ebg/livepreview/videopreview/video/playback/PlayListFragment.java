/*
 * Shows a two-column grid of cameras with thumbnails and marks the one now playing, and starts
 * playing a camera when it is tapped or when a new list arrives. The adapter owns the playing
 * index, and every path that changes it calls setPlaying first and then performPlay with the same
 * position. performPlay either asks the host activity for live view, when gotoRealplay is set, or
 * stores a PlaybackCameraInfo in the shared VideoPlayingInfoInstance and then asks the host for
 * playback. The list may be given through updateList before the view exists; initView then loads
 * it and plays its first entry.
 */
package hik.ebg.livepreview.videopreview.video.playback;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.entry.bean.CameraInfoBean;
import hik.ebg.livepreview.videopreview.preivew.PreviewActivity;
import hik.ebg.livepreview.videopreview.preivew.PreviewNewActivity;
import hik.ebg.livepreview.videopreview.video.VideoPlayingInfoInstance;
import hik.ebg.livepreview.videopreview.video.bean.PlaybackCameraInfo;
import hik.ebg.livepreview.videopreview.video.widget.GridItemDecoration;
import hik.ebg.livepreview.videopreview.video.widget.VideoBaseFragment;

import java.util.Calendar;
import java.util.List;

public class PlayListFragment<T extends CameraInfoBean> extends VideoBaseFragment {

    private static final String TAG = "PlayListFragment";
    private CameraListAdapter<T> mAdapter;
    private List<T> mList;
    private boolean gotoRealplay = false;

    /**
     * Tapping the entry that is already playing returns early, so the same camera is not started
     * again.
     */
    private OnItemClickListener swipeItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            if (mAdapter.getPlaying() == position) {
                return;
            }
            mAdapter.setPlaying(position);
            performPlay(position);
        }

    };

    static class VH extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        TextView tvName;
        View vPlaying;
        View vOffline;

        VH(View itemView) {
            super(itemView);

            ivThumb = itemView.findViewById(R.id.iv_camera_thumb);
            tvName = itemView.findViewById(R.id.tv_camera_name);
            vPlaying = itemView.findViewById(R.id.rlPlaying);
            vOffline = itemView.findViewById(R.id.rlOffline);
        }
    }

    static class CameraListAdapter<T extends CameraInfoBean> extends CommonAdapter<T> {

        /**
         * -1 means nothing is marked as playing; cancelPlaying resets the index to this value.
         */
        private int mPlayingIndex = -1;

        CameraListAdapter(Context context) {
            super(context);
        }

        @Override
        public int bindItemView(int viewType) {
            return R.layout.ebg_video_video_play_back_list_item;
        }

        int getPlaying() {
            return mPlayingIndex;
        }

        /**
         * Refreshes both the old row and the new row so that only one row shows the playing
         * overlay. An index of -1, or one at or past getItemCount(), is skipped, for example an
         * old index left over after the list has shrunk.
         */
        void setPlaying(int position) {
            final int lastIndex = mPlayingIndex;
            mPlayingIndex = position;

            if (lastIndex != -1 && lastIndex < getItemCount())
                notifyItemChanged(lastIndex);

            if (mPlayingIndex != -1 && mPlayingIndex < getItemCount())
                notifyItemChanged(mPlayingIndex);
        }

        @Override
        public void onBindView(CommonViewHolder holder, T itemData, int position) {
            T bean = getItemData(position);
            holder.setText(R.id.tv_camera_name, bean.getName());
            // The playing overlay is shown only on the row whose position equals mPlayingIndex, so
            // setPlaying must refresh the rows for this to update.
            holder.setVisible(R.id.rlPlaying, mPlayingIndex == position);

            RequestOptions options = new RequestOptions();
            options.centerCrop();
            options.error(R.mipmap.rx_preview_default_video_cover);
            options.placeholder(R.mipmap.rx_preview_default_video_cover);
            // The default cover is used both while the picture URL loads and when loading fails.
            Glide.with(mContext).load(bean.getPictureURL()).apply(options).into(holder.getImageView(R.id.iv_camera_thumb));
        }
    }

    @Override
    public int createView() {
        return R.layout.ebg_video_playback_list_fragment;
    }

    @Override
    public void initView(View root) {

        // mList is set only when updateList ran before the view existed; in that case the first
        // camera is marked and played here.
        mAdapter = new CameraListAdapter<>(mActivity);
        if(mList != null && !mList.isEmpty()){
            mAdapter.addDataList(mList);
            mAdapter.setPlaying(0);
            performPlay(0);
        }

        SwipeRecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        recyclerView.setLayoutManager(layoutManager);
        // The second argument, 2, matches the two-column span of the GridLayoutManager.
        recyclerView.addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelSize(R.dimen.ebg_video_grid_space), 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setOnItemClickListener(swipeItemClickListener);

        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void init() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * 播放位置
     * @param position
     */
    private void performPlay(int position) {
        if (mAdapter == null) {
            Log.i(TAG, "performPlay: mAdapter = null");
            return;
        }
        if (position > mAdapter.getItemCount() - 1) {
            Log.i(TAG, "performPlay: 找不到监控点 position=" + position + ",itemcount=" + mAdapter.getItemCount());
        }
        // In live view mode no camera info is stored; the host activity's realplay() is called
        // whatever position was chosen.
        if(gotoRealplay){
            if(getActivity() instanceof PreviewActivity){
                ((PreviewActivity) mActivity).realplay();
            }else if(getActivity() instanceof PreviewNewActivity){
                ((PreviewNewActivity) mActivity).realplay();
            }

        }else{
            CameraInfoBean cameraInfoBean = mAdapter.getItemData(position);
            PlaybackCameraInfo playbackCameraInfo;
            // A bean that is already a PlaybackCameraInfo is used as it is, keeping its own seek
            // time and record style.
            if(cameraInfoBean instanceof PlaybackCameraInfo){
                playbackCameraInfo = (PlaybackCameraInfo) cameraInfoBean;
            }else{
                // Any other bean is wrapped with a seek time of today with hour, minute and second
                // set to zero, so a tap at 14:35:20 seeks to 00:00:00 of the same day
                // (milliseconds are not reset).
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY,0);
                cal.set(Calendar.MINUTE,0);
                cal.set(Calendar.SECOND,0);
                playbackCameraInfo = new PlaybackCameraInfo();
                playbackCameraInfo.setCameraInfo(mAdapter.getItemData(position));
                playbackCameraInfo.setRecordStyle("1");
                playbackCameraInfo.setSeekTime(cal.getTimeInMillis());
            }
            // The camera is stored in the shared singleton before playback() is called on the
            // host.
            VideoPlayingInfoInstance.getInstance().setPlayingCameraInfo(playbackCameraInfo);
            // Only PreviewActivity and PreviewNewActivity are handled; any other host receives no
            // call.
            if (getActivity() instanceof PreviewActivity) {
                ((PreviewActivity) mActivity).playback();
            }else if(getActivity() instanceof PreviewNewActivity){
                ((PreviewNewActivity) mActivity).playback();
            }
        }
    }

    /**
     * Affects only later calls to performPlay; it does not restart what is already playing.
     */
    public void setGotoRealplay(boolean gotoRealplay) {
        this.gotoRealplay = gotoRealplay;
    }

    public void cancelPlaying() {
        if (mAdapter != null) {
            mAdapter.setPlaying(-1);
        }
    }

    /**
     * The list is always stored, but it is shown only when the adapter exists and the list is
     * non-empty. A null or empty list leaves the adapter's current rows in place. When the adapter
     * exists, the whole data set is replaced and the first camera is played.
     */
    public void updateList(List<T> camerabeans) {
        this.mList = camerabeans;
        if(mList != null && mAdapter != null && !mList.isEmpty()) {
            mAdapter.setDataList(mList);
            mAdapter.setPlaying(0);
            performPlay(0);
        }
    }
}
