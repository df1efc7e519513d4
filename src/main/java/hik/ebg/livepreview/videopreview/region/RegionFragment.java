/*
 * Shows the regions of the chosen project in a four-column grid and lets the user switch projects
 * through a popup. Region clicks and project changes are reported to an OperationListener.
 * newInstance packs the project list, the project id and the selected region id into arguments.
 * initIntent reads those arguments and, 500 ms later, asks RegionPresenter for the region list.
 * The presenter answers through showRegionList or requestRegionListError. The adapter highlights
 * the cell whose spaceId equals the stored selection.
 */
package hik.ebg.livepreview.videopreview.region;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norbelia.rx_base.mvp.IMVPFragment;
import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.norbelia.rx_base.widget.TitleBarLayout;
import com.zallato.parkcontrol.manager.UserManager;

import hik.ebg.cq.sunacproject.bean.ProjectBean;
import hik.ebg.livepreview.R;
import hik.ebg.livepreview.entry.bean.RegionBean;
import hik.ebg.livepreview.entry.request.RegionBeanRequestDTO;
import hik.ebg.livepreview.videopreview.region.view.RegionDecoration;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

import app.project.picker.ProjectPopupWindow;

public class RegionFragment extends IMVPFragment<RegionContract.IView, RegionPresenter> implements RegionContract.IView {

    private static final String INTENT_SELECT_INDEX = "intent_select_index";
    private static final String INTENT_PROJECT_LIST = "intent_project_list";

    public static final String INTENT_PROJECT_NAME = "intent_project_name";
    public static final String INTENT_PROJECT_ID = "intent_project_id";

    /**
     * Used as a spaceId to highlight. It is the default selection, and it is highlighted again
     * after every project switch.
     */
    public static final String ALL_CAMERA_SPACE_ID = "0x123";
    public static final String RECENT_CAMERA_SPACE_ID = "0x456";

    private String projectId;
    private List<ProjectBean> projectList = new ArrayList<>();
    private RecyclerView mRegionListView;
    private RegionListAdapter mRegionListAdapter;
    private TitleBarLayout titleBarLayout;
    private RelativeLayout btnSelect;

    private TextView tvProject;
    private ImageView ivArrow;
    /**
     * True while the project popup is open. The button click toggles it, and the popup's dismiss
     * resets it to false.
     */
    private boolean isOpen;


    private RegionDecoration decoration;
    /**
     * initIntent replaces this default with the argument value, which is null if the argument was
     * never put.
     */
    private String selectedId = ALL_CAMERA_SPACE_ID;

    @Override
    public int createView() {
        return R.layout.rx_preview_region_list_fragment;
    }

    @Override
    public void init() {
        // initList must run before initIntent, because the delayed request refreshes the selection
        // on mRegionListAdapter.
        super.init();
        initList();
        initIntent();
    }


    @Override
    public void initEvent() {
        mRegionListAdapter.setItemClickListener(new CommonAdapter.OnItemClickListener<RegionBean>() {
            @Override
            public void onItemClick(int index, RegionBean dataBean) {
                refreshSelectedItem(dataBean.getSpaceName());
                // The screen is closed before the listener fires. The listener receives the
                // project name as tvProject shows it at click time.
                mActivity.onBackPressed();
                if (onOperationListener != null) {
                    onOperationListener.onItemClickListener(index, projectId, tvProject.getText().toString(), dataBean);
                }
            }
        });

        titleBarLayout.setOnLeftIconClickListener(new TitleBarLayout.OnLeftIconClickListener() {
            @Override
            public void onLeftClick() {
                mActivity.onBackPressed();
            }
        });

        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // rotateArrow reads isOpen before the toggle. Opening from closed (false) rotates
                // the arrow from 0 to 180 degrees.
                rotateArrow(ivArrow, isOpen);
                isOpen = !isOpen;
                showProjectInfoModal();
            }
        });
    }

    @Override
    public void initView(View view) {
        mRegionListView = view.findViewById(R.id.region_rv);
        titleBarLayout = view.findViewById(R.id.title_bar);
        btnSelect = view.findViewById(R.id.project_info_layout);
        tvProject = view.findViewById(R.id.option_btn);
        ivArrow = view.findViewById(R.id.title_arrow);
    }

    private void initIntent() {
        // getArguments() is only filled by newInstance. A fragment created any other way would
        // have null arguments here.
        selectedId = getArguments().getString(INTENT_SELECT_INDEX);
        projectList = getArguments().getParcelableArrayList(INTENT_PROJECT_LIST);
        projectId = getArguments().getString(INTENT_PROJECT_ID);
        // For three projects where the second id matches projectId, the second name is shown and
        // the picker stays enabled with its arrow. With a single project the picker is disabled
        // and the arrow hidden. An empty or null list leaves the text and the button unchanged.
        if (projectList != null && projectList.size() > 0) {
            tvProject.setText(projectList.get(0).getName());
            for (int i = 0; i < projectList.size(); i++) {
                if (StringUtils.equals(projectId, projectList.get(i).getProjectId())) {
                    tvProject.setText(projectList.get(i).getName());
                    break;
                }
            }
            btnSelect.setEnabled(projectList.size() > 1);
            ivArrow.setVisibility(projectList.size() <= 1 ? View.GONE : View.VISIBLE);
        }
        // The first region request runs 500 ms after init, on the main thread through tvProject's
        // handler, unless the picker has closed by then.
        tvProject.postDelayed(new Runnable() {
            @Override
            public void run() {
                // isAdded() skips the request if the fragment was removed during the 500 ms delay.
                if (isAdded()) {
                    requestRegionList(projectId);
                }
            }
        }, 500);
    }

    private void initList() {
        GridLayoutManager manager = new GridLayoutManager(mActivity, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // stretch the item before a wrapping entry to fill the rest of its row
                if (null != mRegionListAdapter.getDataList() && position < mRegionListAdapter.getDataList().size() - 1) {
                    RegionBean curData = mRegionListAdapter.getItemData(position + 1);
                    if (curData.isShouldWrap()) {
                        int mod = position % 4;
                        if (curData.getType() == 1) {
                            mod = (position - 2) % 4;
                        }
                        return 4 - mod;
                    }
                }
                return 1;
            }
        });
        mRegionListView.setLayoutManager(manager);
        mRegionListAdapter = new RegionListAdapter(mActivity);
        mRegionListView.setAdapter(mRegionListAdapter);
        mRegionListView.setNestedScrollingEnabled(false);
        decoration = new RegionDecoration(mActivity, mRegionListView);
        mRegionListView.addItemDecoration(decoration);
    }


    public static RegionFragment newInstance(List<ProjectBean> projectBeans, String projectId, String regionIndex) {
        Bundle args = new Bundle();
        args.putString(INTENT_SELECT_INDEX, regionIndex);
        args.putString(INTENT_PROJECT_ID, projectId);
        // The cast requires projectBeans to actually be an ArrayList; any other List type throws
        // ClassCastException.
        args.putParcelableArrayList(INTENT_PROJECT_LIST, (ArrayList<? extends Parcelable>) projectBeans);
        RegionFragment fragment = new RegionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshSelectedItem(String regionName) {
        mRegionListAdapter.setSelectName(regionName);
    }

    private void requestRegionList(String projectId) {
        RegionBeanRequestDTO requestDTO = new RegionBeanRequestDTO();
        requestDTO.setAccountId(UserManager.getInstance().getUid());
        requestDTO.setProjectId(projectId);
        // The stored selectedId is highlighted before the request goes out, so the highlight is
        // already in place when the rows arrive.
        refreshSelectedItem(selectedId);
        mPresenter.requestRegionList(requestDTO);
    }

    @Override
    public void showRegionList(List<RegionBean> regionList) {
        decoration.reset();
        // This is the one-argument setDataList from CommonAdapter, not RegionListAdapter's
        // two-argument version. The highlight set by refreshSelectedItem is kept.
        mRegionListAdapter.setDataList(regionList);
    }

    @Override
    public void requestRegionListError(String msg) {
        ToastUtils.showShort(msg);
    }

    private OperationListener onOperationListener;

    public interface OperationListener {
        /**
         * item click
         *
         * @param index       position of the clicked item
         * @param projectId   project  id
         * @param projectName project name
         * @param data        RegionBean
         */
        void onItemClickListener(int index, String projectId, String projectName, RegionBean data);

        /**
         * @param data       RegionBean
         * @param projectBean ProjectBean
         */
        void changeProject(RegionBean data, ProjectBean projectBean);
    }

    public void setOnOperationListener(OperationListener onOperationListener) {
        this.onOperationListener = onOperationListener;
    }

    /**
     * When isOpen is true the arrow rotates from 180 back to 0 degrees, otherwise from 0 to 180.
     * The pivot is the view's centre, and setFillAfter keeps the final angle after the 200 ms
     * animation.
     */
    public static void rotateArrow(ImageView arrow, boolean isOpen) {
        float pivotX = arrow.getWidth() / 2f;
        float pivotY = arrow.getHeight() / 2f;
        float fromDegrees = 0f;
        float toDegrees = 180f;
        if (isOpen) {
            fromDegrees = 180f;
            toDegrees = 0f;
        }
        RotateAnimation rotateAnim = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        rotateAnim.setDuration(200);
        rotateAnim.setFillAfter(true);
        rotateAnim.setInterpolator(new AccelerateInterpolator());
        arrow.startAnimation(rotateAnim);
    }

    private void showProjectInfoModal() {
        final ProjectPopupWindow projectPopup = new ProjectPopupWindow(mActivity);
        // The current tvProject text is passed as the popup's current selection.
        projectPopup.showProjects(projectList, tvProject.getText().toString());
        projectPopup.setOnProjectSelectedListener(new ProjectPopupWindow.OnProjectSelectedListener() {
            @Override
            public void onItemClickListener(ProjectBean projectInfo) {
                tvProject.setText(projectInfo.getName());
                projectId = projectInfo.getProjectId();
                mRegionListView.scrollToPosition(0);
                requestRegionList(projectId);
                // This runs after requestRegionList, so ALL_CAMERA_SPACE_ID overrides the
                // selectedId highlight set inside it. The selectedId field itself is not changed.
                refreshSelectedItem(ALL_CAMERA_SPACE_ID);
                // Saves the chosen project id under "sp_key_project_id" in the default SPUtils
                // store.
                SPUtils.getInstance().put("sp_key_project_id", projectId);
                if (onOperationListener != null) {
                    onOperationListener.changeProject(mRegionListAdapter.getItemData(0), projectInfo);
                }
            }
        });
        projectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The popup was opened with isOpen true, so the arrow rotates from 180 back to 0
                // degrees, and the flag is then cleared.
                rotateArrow(ivArrow, isOpen);
                isOpen = false;
            }
        });
        projectPopup.showBelow(btnSelect);
    }
}
