/*
 * Header for a single camera opened with a TransmissionBean. It shows the camera name and space
 * path, records the camera as the one playing and asks PreviewNewActivity to start live view. It
 * then requests the camera's info from PreviewListPresenter. showCameraInfo fills in the favorite
 * state and any missing space path. The favorite button sends a toggle request, and
 * showCreateBrowse flips the local state. The project-list, recent-browse and device-tree
 * callbacks of the shared contract do nothing here.
 */
package hik.ebg.livepreview.videopreview.video.videocontent;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norbelia.rx_base.mvp.IMVPFragment;

import hik.ebg.cq.sunacproject.bean.ProjectBean;
import hik.ebg.livepreview.R;
import hik.ebg.livepreview.entry.bean.CameraInfoBean;
import hik.ebg.livepreview.entry.bean.CameraIotInfoBean;
import hik.ebg.livepreview.entry.bean.DeviceTreeBean;
import hik.ebg.livepreview.entry.request.CameraIotInfoRequestDTO;
import hik.ebg.livepreview.entry.request.CreateBrowseRequestDTO;
import hik.ebg.livepreview.videopreview.camear.CameraInfoFragment;
import hik.ebg.livepreview.videopreview.patrol.PreviewListContract;
import hik.ebg.livepreview.videopreview.patrol.PreviewListPresenter;
import hik.ebg.livepreview.videopreview.preivew.PreviewNewActivity;
import hik.ebg.livepreview.videopreview.video.VideoPlayingInfoInstance;
import hik.ebg.livepreview.videopreview.video.bean.TransmissionBean;

import java.util.List;

import v2.ClickTracker;

public class RealPlayContentNewFragment extends IMVPFragment<PreviewListContract.IView, PreviewListPresenter> implements PreviewListContract.IView {
    private CameraInfoFragment cameraInfoFragment;
    private String selectedSpaceId = "0x123";
    private List<ProjectBean> projectList;
    private String projectId;
    private TransmissionBean transmissionBean;

    private TextView titleTV;
    private TextView contentTV;
    private TextView collectedTV;


    public static RealPlayContentNewFragment newInstance(TransmissionBean transmissionBean) {
        Bundle args = new Bundle();
        // Passed as a Parcelable, so init reads the bean straight back without JSON parsing.
        args.putParcelable("intent_transmission_bean", transmissionBean);
        RealPlayContentNewFragment fragment = new RealPlayContentNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int createView() {
        return R.layout.fragment_preview_container_new;
    }

    public String getProjectId() {
        return projectId;
    }

    @Override
    public void init() {
        super.init();
        // The bean must be present, as newInstance supplies it. Its project id is saved under
        // sp_key_project_id, the key RealPlayContentFragment reads for its default project.
        transmissionBean = getArguments().getParcelable("intent_transmission_bean");
        projectId = transmissionBean.getProjectId();
        // A minimal camera record built from the passed bean; it is recorded as the playing camera
        // before realplay is called.
        CameraInfoBean itemBean = new CameraInfoBean();
        itemBean.setDeviceName(transmissionBean.getDeviceName());
        itemBean.setProductKey(transmissionBean.getProductKey());
        itemBean.setName(transmissionBean.getName());
        itemBean.setProjectId(projectId);
        if (transmissionBean != null) {
            SPUtils.getInstance().put("sp_key_project_id", projectId);
        }
        titleTV.setText(transmissionBean.getName());
        contentTV.setText(transmissionBean.getSpacePath());

        VideoPlayingInfoInstance.getInstance().setPlayingCameraInfo(itemBean);
        // Live view starts only when the host is PreviewNewActivity.
        if (mActivity instanceof PreviewNewActivity) {
            ((PreviewNewActivity) mActivity).realplay();
        }
        CameraIotInfoRequestDTO requestDTO = new CameraIotInfoRequestDTO();
        requestDTO.setDeviceName(transmissionBean.getDeviceName());
        requestDTO.setProductKey(transmissionBean.getProductKey());
        requestDTO.setName(transmissionBean.getName());
        mPresenter.requestCameraInfo(requestDTO);

    }

    @Override
    public void initEvent() {
        collectedTV.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            // Device name, product key and space path identify the camera in the favorite request;
            // the camera name is not sent.
            CreateBrowseRequestDTO requestDTO = new CreateBrowseRequestDTO();
            requestDTO.setDeviceName(transmissionBean.getDeviceName());
            requestDTO.setProductKey(transmissionBean.getProductKey());
            requestDTO.setSpacePath(transmissionBean.getSpacePath());
            // isFavorited "0" (not favorited) sends operType 1, and any other value sends 0.
            // Does nothing until isFavorited is set, as by showCameraInfo.
            if (transmissionBean.getIsFavorited() == null) {
                return;
            }
            requestDTO.setOperType(transmissionBean.getIsFavorited().equals("0") ? 1 : 0);
            // Local state is not flipped here; showCreateBrowse does that when the presenter
            // reports back.
            mPresenter.requestCreateBrowse(requestDTO);
        });
    }

    @Override
    public void initView(View view) {
        titleTV = view.findViewById(R.id.fragmentcontainernew_tv_title);
        contentTV = view.findViewById(R.id.fragmentcontainernew_tv_content);
        collectedTV = view.findViewById(R.id.fragmentcontainernew_tv_collected);
    }

    @Override
    public void requestProjectListError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showProjectList(List<ProjectBean> projectList) {
    }

    @Override
    public void showRecentBrowe(List<CameraInfoBean> recentBrowseList, boolean isNumChanged) {

    }

    @Override
    public void showDeviceTree(DeviceTreeBean deviceTree) {

    }


    @Override
    public void showCameraInfo(CameraIotInfoBean bean) {
        // A null result changes nothing, so the favorite button keeps doing nothing.
        if(bean!=null){
            // 填充地址
            transmissionBean.setIsFavorited(bean.getIsFavorited());
            // A space path passed in by the caller takes precedence; the fetched one is used only
            // when none was given.
            if(transmissionBean.getSpacePath()==null || transmissionBean.getSpacePath().length()==0){
                transmissionBean.setSpacePath(bean.getSpacePath());
                contentTV.setText(transmissionBean.getSpacePath());
            }
            setCollectedTV();
        }
    }

    /**
     * Any value other than "1", including null, shows the unfavorited style, a white label on a
     * filled background.
     */
    private void setCollectedTV() {
//            状态，0未收藏 1已收藏
        if(transmissionBean.getIsFavorited() != null && transmissionBean.getIsFavorited().equals("1")){
            collectedTV.setText("已收藏");
            collectedTV.setTextColor(Color.parseColor("#F39800"));
            collectedTV.setBackgroundResource(R.drawable.corner_r_border_f39800_drawable_6);
        }else{
            collectedTV.setText("收藏");
            collectedTV.setTextColor(Color.parseColor("#FFFFFF"));

            collectedTV.setBackground(mActivity.getResources().getDrawable(R.drawable.corner_drawable_f39800_6));
        }
    }

    @Override
    public void showCreateBrowse(CameraIotInfoBean bean) {
        // Flips the stored state instead of reading it from the response: "0" becomes "1" and any
        // other value becomes "0". It relies on isFavorited being set, which the button click
        // checks before it sends the request.
        transmissionBean.setIsFavorited(transmissionBean.getIsFavorited().equals("0") ? "1" : "0");
        setCollectedTV();
    }

    /**
     * Errors and empty results get no response on this screen.
     */
    @Override
    public void getDataError(String message) {

    }

    @Override
    public void getDataEmpty() {

    }

    /**
     * Starts live view in the hosting PreviewNewActivity when a camera item is clicked.
     */
    private CameraInfoFragment.OnItemClickListener onItemClickListener = new CameraInfoFragment.OnItemClickListener() {
        @Override
        public void onItemClickListener(CameraInfoBean bean) {
            ((PreviewNewActivity) mActivity).realplay();
        }
    };


}
