/*
 * Shows a paged two-column grid of cameras and starts live preview of the chosen one in the host
 * preview activity. A refresh resets to page 1, and load-more asks for the next page. The filter
 * chosen by resetRefresh and updateSearchKey decides whether the presenter is asked for the plain
 * camera list or for recently browsed cameras. Results come back through showCameraInfo, which
 * replaces or appends rows. On the first page-1 response it also plays the first camera, or
 * releases the player if the list is empty. Clicking a row saves a browse record, marks the camera
 * as playing and starts playback.
 */
package hik.ebg.livepreview.videopreview.camear;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norbelia.rx_base.mvp.IMVPFragment;
import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.norbelia.rx_base.recyclerview.EmptyAbleSwipeRecyclerView;
import com.zallato.parkcontrol.manager.UserManager;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.entry.bean.CameraInfoBean;
import hik.ebg.livepreview.entry.bean.DeviceTreeBean;
import hik.ebg.livepreview.entry.bean.RegionBean;
import hik.ebg.livepreview.entry.request.CameraInfoRequestDTO;
import hik.ebg.livepreview.entry.request.RecentBrowseCameraRequestDTO;
import hik.ebg.livepreview.entry.request.SaveBrowseRecordRequestDTO;
import hik.ebg.livepreview.videopreview.preivew.PreviewActivity;
import hik.ebg.livepreview.videopreview.preivew.PreviewNewActivity;
import hik.ebg.livepreview.videopreview.video.VideoPlayingInfoInstance;
import hik.ebg.livepreview.videopreview.video.bean.TransmissionBean;

import java.util.List;

/**
 * 相机列表
 */
public class CameraInfoFragment extends IMVPFragment<CameraInfoContract.IView, CameraInfoPresenter>
        implements CameraInfoContract.IView, SwipeRefreshLayout.OnRefreshListener {

    public static final int TYPE_CAMERA = 2;
    public static final int TYPE_RECENT_BROWSE = 1;
    private static final String INTENT_PROJECT_ID = "intent_project_id";
    private static final String TAG = "CameraInfoFragment";
    private SwipeRefreshLayout mRefreshLayout;
    private EmptyAbleSwipeRecyclerView mListView;
    private View emptyView;
    private CameraInfoListAdapter mAdapter;
    /**
     * Set only when resetRefresh gets type 1; it then holds that bean's space id. Otherwise it is
     * null.
     */
    private String pubUtil; // 区域或者公共设施
    private String spaceId;
    private String projectId;
    private String searchKey;
    /**
     * Current page. Reset to 1 on refresh, raised by load-more and rolled back when a request
     * fails; showCameraInfo uses it to choose between replace and append.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * True until the first page-1 result arrives. While true, requests carry the transmission
     * bean's filters and the response may autoplay.
     */
    private boolean isFirst = true;
    /**
     * Region type from resetRefresh; 3 sends the recent-browse request, any other value sends the
     * plain camera request.
     */
    private int type = -1;
    private OnItemClickListener onItemClickListener;
    private TransmissionBean transmissionBean;

    @Override
    public int createView() {

        return R.layout.rx_preview_camera_list_fragment;
    }

    @Override
    public void init() {
        // initList below uses mListView, so the views must be bound by the time it runs.
        super.init();

        initList();
        initIntent();

        // Runs after initIntent so the deferred first request carries the project id and
        // transmission bean.
        autoRefresh();
    }


    @Override
    public void initEvent() {

        mAdapter.setItemClickListener(new CommonAdapter.OnItemClickListener<CameraInfoBean>() {
            @Override
            public void onItemClick(int position, CameraInfoBean data) {
                // Clicking the camera that is already playing does nothing, so playback is not
                // restarted.
                if (data.equals(VideoPlayingInfoInstance.getInstance().getPlayingCameraInfo())) {
                    return;
                }
                saveBrowseRecord(data);
                setPlaying(data);
                // Only the two known preview activities are told to start playback; any other host
                // only gets the selection.
                if (mActivity instanceof PreviewActivity) {
                    ((PreviewActivity) mActivity).realplay();
                } else if (mActivity instanceof PreviewNewActivity) {
                    ((PreviewNewActivity) mActivity).realplay();
                }
            }
        });

        mListView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request; requestCameraInfoError lowers it again if
                // the request fails.
                pageNo++;
                requestCameraInfoList();
            }
        });

        mRefreshLayout.setOnRefreshListener(this);

    }


    @Override
    public void initView(View rootView) {

        mRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        mListView = rootView.findViewById(R.id.list_view);
        emptyView = rootView.findViewById(com.norbelia.rx_base.R.id.empty_layout);

    }

    private void initList() {

        // Two columns, so each row holds two cameras.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        mListView.setLayoutManager(manager);

        mAdapter = new CameraInfoListAdapter(mActivity);
        // 加载更多

        mListView.useDefaultLoadMore();
        mListView.setAutoLoadMore(true);
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(emptyView, 1);


        // 设置item上间隔10dp，左右间隔5dp
        mListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The base call zeroes outRect, so the bottom offset stays 0 and neighbouring
                // cells end up 10dp apart horizontally.
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = SizeUtils.dp2px(5);
                outRect.right = SizeUtils.dp2px(5);
                outRect.top = SizeUtils.dp2px(10);

            }
        });
    }

    private void initIntent() {
        // Expects arguments set by newInstance; the keys must match the ones written there.
        projectId = getArguments().getString(INTENT_PROJECT_ID);
        transmissionBean = getArguments().getParcelable("intent_transmission_bean");
    }

    /**
     * Creates the fragment with the project id and an optional transmission bean as arguments,
     * read back in initIntent.
     */
    public static CameraInfoFragment newInstance(String id, TransmissionBean bean) {

        Bundle bundle = new Bundle();
        bundle.putString(INTENT_PROJECT_ID, id);
        bundle.putParcelable("intent_transmission_bean", bean);
        CameraInfoFragment cameraInfoFragment = new CameraInfoFragment();

        cameraInfoFragment.setArguments(bundle);

        return cameraInfoFragment;
    }


    private void requestCameraInfoList() {
        // 最近浏览
        if (type == 3) {
            RecentBrowseCameraRequestDTO requestDTO = new RecentBrowseCameraRequestDTO();
            requestDTO.setPageNo(pageNo);
            requestDTO.setPageSize(pageSize);
            requestDTO.setCameraName(searchKey);
            requestDTO.setProjectId(projectId);
            mPresenter.requestRecentBrowseCameraInfo(requestDTO);
        } else {
            CameraInfoRequestDTO requestDTO = new CameraInfoRequestDTO();
            // Before the first result, the transmission bean narrows the query to one device. Its
            // name also becomes the search key, which stays set for later requests until
            // updateSearchKey changes it.
            if (isFirst && transmissionBean != null) {
                updateSearchKey(transmissionBean.getName());
                requestDTO.setDeviceName(transmissionBean.getDeviceName());
                requestDTO.setProductKey(transmissionBean.getProductKey());

            }
            requestDTO.setSpaceId(spaceId);
            requestDTO.setProjectId(projectId);
            requestDTO.setPageNo(pageNo);
            requestDTO.setPageSize(pageSize);
            requestDTO.setPubUtil(pubUtil);
            requestDTO.setCameraName(searchKey);
            mPresenter.requestCameraInfo(requestDTO);

        }
    }


    /**
     * 保存最近浏览记录
     *
     * @param data
     */
    private void saveBrowseRecord(CameraInfoBean data) {
        // No record is saved for a null camera.
        if (data == null) {
            return;
        }
        SaveBrowseRecordRequestDTO requestDTO = new SaveBrowseRecordRequestDTO();
        requestDTO.setDeviceName(data.getDeviceName());
        requestDTO.setProductKey(data.getProductKey());
        // The record is stored under the logged-in user's id.
        requestDTO.setAccountId(UserManager.getInstance().getUid());
        mPresenter.saveBrowseRecord(requestDTO);
    }

    public void autoRefresh() {
        // Null until initView has run, so early calls from resetRefresh do nothing.
        if (mRefreshLayout == null) {
            return;
        }
        mListView.scrollToPosition(0);
        // Posting waits for the layout to be attached; the spinner shows at once and the page-1
        // request goes out 500 ms later.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                // 延迟触发一次摄像头列表接口
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRefresh();
                    }
                }, 500);
            }
        });
    }


    public void closeRefresh() {
        if (mRefreshLayout == null) {
            return;
        }
        // Posted to the view queue so it runs on the UI thread after any pending autoRefresh post.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(false);

            }
        });
    }


    @Override
    public void onRefresh() {
        // Page 1 makes showCameraInfo replace the list instead of appending.
        pageNo = 1;
        requestCameraInfoList();

    }


    @Override
    public void showDeviceTree(DeviceTreeBean bean) {

    }

    @Override
    public void showCameraInfo(List<CameraInfoBean> list, boolean status) {

        mListView.setStartCheck(true);
        // A null list clears the grid and ends loading with no more pages.
        if (list == null) {
            closeRefresh();
            mAdapter.setDataList(null);
            mListView.loadMoreFinish(false, false);
            return;
        }
        // Page 1 replaces the list, and later pages append. Only the first page-1 response plays
        // the first camera, or releases the player when empty. Later refreshes only update the
        // list and the load-more state.
        if (pageNo == 1) {

            mAdapter.setDataList(list);
            closeRefresh();
            if (!isFirst) {
                // An empty page counts as no data; status is passed on as the load-more state.
                mListView.loadMoreFinish(list.isEmpty(), status);
                return;
            }
            isFirst = false;
            // Reads the list back from the adapter. If the first response holds three cameras, the
            // first one is played; if it is empty, the host player is released.
            List<CameraInfoBean> dataList = mAdapter.getDataList();
            if (dataList == null || dataList.isEmpty()) {
                if (getActivity() instanceof PreviewActivity) {
                    ((PreviewActivity) mActivity).release();
                } else if (getActivity() instanceof PreviewNewActivity) {
                    ((PreviewNewActivity) mActivity).release();
                }
            } else {
                setPlaying(dataList.get(0));

                if (mActivity instanceof PreviewActivity) {
                    ((PreviewActivity) mActivity).realplay();
                } else if (mActivity instanceof PreviewNewActivity) {
                    ((PreviewNewActivity) mActivity).realplay();
                }
            }
        } else {
            mAdapter.addDataList(list);
        }
        mListView.loadMoreFinish(list.isEmpty(), status);
    }


    @Override
    public void requestCameraInfoError(String error) {
        ToastUtils.showShort(error);
        mListView.setStartCheck(true);
        closeRefresh();
        mListView.loadMoreFinish(false, false);
        // 加载更多失败时回退页码
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void saveBrowseRecordSuccess(CameraInfoBean data) {

    }

    @Override
    public void saveBrowseRecordError(String msg) {
        // A failed browse record is only logged; playback has already started.
        Log.i(TAG, "saveBrowseRecordError: error" + msg);

    }

    /**
     * Sets the region filter and reloads from page 1. The project id is stored even when bean is
     * null, but then no reload happens.
     */
    public void resetRefresh(RegionBean bean, String projectId) {
        this.projectId = projectId;
        if (bean == null) {
            return;
        }
        type = bean.getType();
        switch (type) {
            // Type 2 filters by space id.
            case 2:
                spaceId = bean.getSpaceId();
                pubUtil = null;
                break;
            // Type 1 sends the bean's space id as the public-facility filter instead.
            case 1:
                spaceId = null;
                pubUtil = bean.getSpaceId();
                break;
            // Type 3 clears both filters; requestCameraInfoList then takes the recent-browse path.
            case 3:
                spaceId = null;
                pubUtil = null;
                break;
            case -1:
            default:
                spaceId = null;
                pubUtil = null;
                break;

        }
        autoRefresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;

    }

    /**
     * Stamps the current project id onto the bean and stores it as the global playing camera,
     * which the click handler compares against. The adapter check lets this run before initList
     * has created it.
     */
    public void setPlaying(CameraInfoBean cameraInfoBean) {
        cameraInfoBean.setProjectId(projectId);
        VideoPlayingInfoInstance.getInstance().setPlayingCameraInfo(cameraInfoBean);
        if (mAdapter != null) {
            mAdapter.setPlaying(cameraInfoBean);
        }
    }

    /**
     * Only stores the key; the next request or refresh uses it.
     */
    public void updateSearchKey(String key) {

        searchKey = key;
    }

    public interface OnItemClickListener {

        void onItemClickListener(CameraInfoBean cameraInfoBean);
    }
}
