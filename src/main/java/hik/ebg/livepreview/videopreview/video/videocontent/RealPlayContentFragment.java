/*
 * Lets the user pick a project region and search cameras, with a CameraInfoFragment embedded for
 * the camera list. init parses an optional JSON payload, stores its project id in shared
 * preferences and asks the presenter for projects. The region button and search bar stay hidden
 * until showProjectList picks a project; the camera fragment is attached at that point. Region
 * choices and search text are then forwarded to the camera fragment. The selected project is kept
 * both in projectId and under the preference key sp_key_project_id, which showProjectList reads to
 * choose the default.
 */
package hik.ebg.livepreview.videopreview.video.videocontent;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norbelia.rx_base.mvp.IMVPFragment;
import com.norbelia.rx_base.widget.BaseSearchBar;

import hik.ebg.cq.sunacproject.bean.ProjectBean;
import hik.ebg.livepreview.R;
import hik.ebg.livepreview.entry.bean.CameraInfoBean;
import hik.ebg.livepreview.entry.bean.RegionBean;
import hik.ebg.livepreview.videopreview.camear.CameraInfoFragment;
import hik.ebg.livepreview.videopreview.preivew.PreviewActivity;
import hik.ebg.livepreview.videopreview.preivew.PreviewNewActivity;
import hik.ebg.livepreview.videopreview.region.RegionFragment;
import hik.ebg.livepreview.videopreview.video.bean.TransmissionBean;

import java.util.List;

import v2.ClickTracker;

public class RealPlayContentFragment extends IMVPFragment<RealPlayContentContract.IView, RealPlayContentPresenter> implements RealPlayContentContract.IView {
    private CameraInfoFragment cameraInfoFragment;
    private TextView tvRegion;
    private BaseSearchBar searchBar;
    private TextView btnSelectRegion;
    /**
     * Sent to RegionFragment as the current selection, and replaced by each region the user picks.
     */
    private String selectedSpaceId = "0x123";
    /**
     * Set only after a non-empty list has selected a project; the region button checks it before
     * opening the picker.
     */
    private List<ProjectBean> projectList;
    private String projectId;
    private TransmissionBean transmissionBean;

    /**
     * Reuses a camera fragment already in the container, as after the view is recreated, before
     * creating a new one; it is added only if it is not yet attached, so a second instance is not
     * stacked in the container.
     */
    private void initCameraFragment() {
        if (cameraInfoFragment == null) {
            cameraInfoFragment = (CameraInfoFragment) getChildFragmentManager().findFragmentById(R.id.camera_container);
        }
        if (cameraInfoFragment == null) {
            // Uses projectId as assigned by showProjectList, which sets it before calling this
            // method.
            cameraInfoFragment = CameraInfoFragment.newInstance(projectId, transmissionBean);
        }
        if (!cameraInfoFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.camera_container, cameraInfoFragment).commit();
        }
    }

    /**
     * The JSON text is kept raw in the arguments and parsed into a TransmissionBean in init.
     */
    public static RealPlayContentFragment newInstance(String json) {
        Bundle args = new Bundle();
        args.putString("payload", json);
        RealPlayContentFragment fragment = new RealPlayContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 显示区域Fragment
     */
    private void showRegionFragment() {
        RegionFragment regionFragment = RegionFragment.newInstance(projectList, projectId, selectedSpaceId);
        // Both callbacks update the project id, the region label and the selected space, then make
        // the camera list reload for the new region.
        regionFragment.setOnOperationListener(new RegionFragment.OperationListener() {
            @Override
            public void onItemClickListener(int type, String projectId, String projectName, RegionBean itemBean) {
                RealPlayContentFragment.this.projectId = projectId;
                tvRegion.setText(itemBean.getSpaceName());
                tvRegion.setText(itemBean.getSpaceName());
                selectedSpaceId = itemBean.getSpaceId();
                cameraInfoFragment.resetRefresh(itemBean, projectId);
            }

            @Override
            public void changeProject(RegionBean region, ProjectBean projectBean) {
                projectId = projectBean.getProjectId();
                tvRegion.setText(region.getSpaceName());
                tvRegion.setText(region.getSpaceName());
                selectedSpaceId = region.getSpaceId();
                cameraInfoFragment.resetRefresh(region, projectId);
            }
        });
        // Uses the parent fragment manager and android.R.id.content so the picker covers the whole
        // screen rather than this fragment's layout. The back-stack entry lets Back close it, and
        // the same animations serve both entering and popping.
        getFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        com.norbelia.rx_base.R.anim.rx_bottom_dialog_enter,
                        com.norbelia.rx_base.R.anim.rx_bottom_dialog_outside,
                        com.norbelia.rx_base.R.anim.rx_bottom_dialog_enter,
                        com.norbelia.rx_base.R.anim.rx_bottom_dialog_outside)
                .add(android.R.id.content, regionFragment)
                .addToBackStack("region")
                .commitAllowingStateLoss();
    }

    @Override
    public int createView() {
        return R.layout.fragment_preview_container;
    }

    public String getProjectId() {
        return projectId;
    }

    @Override
    public void init() {
        super.init();
        // The region button and search bar stay hidden until showProjectList has chosen a project.
        btnSelectRegion.setVisibility(View.GONE);
        searchBar.setVisibility(View.GONE);
        // An empty or missing payload leaves transmissionBean null, so no project id is stored and
        // the search bar stays blank.
        String payload = getArguments().getString("payload");
        if (!StringUtils.isEmpty(payload)) {
            transmissionBean = GsonUtils.fromJson(payload, TransmissionBean.class);
        }
        if (transmissionBean != null) {
            // Storing the passed project id first makes showProjectList select that project
            // instead of the first one.
            SPUtils.getInstance().put("sp_key_project_id", transmissionBean.getProjectId());
            searchBar.setInputTextString(transmissionBean.getName());
        }
        mPresenter.requestProjectList();
    }

    @Override
    public void initEvent() {
        btnSelectRegion.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            // Without a loaded project list the picker has nothing to show, so a toast is shown
            // instead.
            if (projectList != null && projectList.size() > 0) {
                showRegionFragment();
            } else {
                ToastUtils.showShort("暂无项目信息， 请退出后重试");
            }
        });

        searchBar.addTextChangeListener(new SimpleTextWatch() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Each text change updates the camera fragment's search key; the null check covers
                // typing before a project has been chosen.
                if (cameraInfoFragment != null)
                    cameraInfoFragment.updateSearchKey(searchBar.getEditText().getText().toString());
            }
        });

        searchBar.setEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key of a hardware keyboard. An empty query is rejected
                // with a toast and the event is consumed. Otherwise the camera list refreshes, the
                // keyboard hides and returning false lets default handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    if (StringUtils.isEmpty(searchBar.getEditText().getText().toString())) {
                        ToastUtils.showShort("搜索内容不能为空");
                        return true;
                    }
                    cameraInfoFragment.autoRefresh();
                    KeyboardUtils.hideSoftInput(searchBar.getEditText());
                }
                return false;
            }
        });
    }

    @Override
    public void initView(View view) {
        // init and initEvent use these views, so they must be found before either runs.
        tvRegion = view.findViewById(R.id.tv_region_name);
        searchBar = view.findViewById(R.id.rl_search_layout);
        btnSelectRegion = view.findViewById(R.id.btn_choose_region);
    }

    @Override
    public void requestProjectListError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showProjectList(List<ProjectBean> projectList) {
        // A null or empty list changes nothing, and the controls stay hidden.
        if (projectList != null && projectList.size() > 0) {
            ProjectBean projectBean = projectList.get(0);
            // With stored id B and projects A, B and C, B is chosen. If the stored id matches none
            // of them, the first project A stays chosen and the stored id is left as it is.
            String spProjectId = SPUtils.getInstance().getString("sp_key_project_id");
            if (!StringUtils.isEmpty(spProjectId)) {
                // 根据项目列表落地默认选中
                for (int i = 0; i < projectList.size(); i++) {
                    if (StringUtils.equals(spProjectId, projectList.get(i).getProjectId())) {
                        projectBean = projectList.get(i);
                        break;
                    }
                }
            } else {
                // With no stored id, the first project becomes the default and is saved for later
                // loads.
                projectBean = projectList.get(0);
                if (projectBean != null) {
                    SPUtils.getInstance().put("sp_key_project_id", projectBean.getProjectId());
                }
            }

            if (projectBean == null) {
                return;
            }
            // The list is kept only when a project was chosen, and only after the camera fragment
            // is in place.
            projectId = projectBean.getProjectId();
            searchBar.setVisibility(View.VISIBLE);
            btnSelectRegion.setVisibility(View.VISIBLE);
            initCameraFragment();
            this.projectList = projectList;
        }
    }

    /**
     * Starts live view in whichever preview activity hosts this fragment; any other host is
     * ignored.
     */
    private CameraInfoFragment.OnItemClickListener onItemClickListener = new CameraInfoFragment.OnItemClickListener() {
        @Override
        public void onItemClickListener(CameraInfoBean bean) {
            if(getActivity() instanceof PreviewActivity){
                ((PreviewActivity) mActivity).realplay();
            }else if(getActivity() instanceof PreviewNewActivity){
                ((PreviewNewActivity) mActivity).realplay();
            }
        }
    };
}
