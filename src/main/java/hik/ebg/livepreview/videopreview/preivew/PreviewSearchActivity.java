/*
 * Search page for cameras within one project. Pressing the keyboard's search or enter key with
 * non-empty text asks the presenter for the device tree matching that text. The tree comes back
 * through showDeviceTree, where getLeafData flattens it into a list of leaf nodes, each given a
 * path built from its ancestors' names. A fresh PreviewSearchAdapter then shows the leaves, or a
 * no-results message appears instead. Tapping a result opens PreviewNewActivity with the camera's
 * extras and asks the presenter to save a browse record.
 */
package hik.ebg.livepreview.videopreview.preivew;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norbelia.rx_base.mvp.IMVPActivity;
import com.norbelia.rx_base.widget.BaseSearchBar;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.entry.bean.CameraInfoBean;
import hik.ebg.livepreview.entry.bean.DeviceTreeBean;
import hik.ebg.livepreview.entry.request.CameraIotInfoRequestDTO;
import hik.ebg.livepreview.entry.request.CreateBrowseRequestDTO;
import com.aldevia.device_manage.utils.threfreshlayout.THRefreshLayout;
import hik.ebg.livepreview.videopreview.camear.CameraInfoContract;
import hik.ebg.livepreview.videopreview.camear.CameraInfoPresenter;
import com.brirador.rcwz.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

/**
 * @description 搜索页面
 */

public class PreviewSearchActivity extends IMVPActivity<CameraInfoContract.IView, CameraInfoPresenter> implements CameraInfoContract.IView {
    private RecyclerView recyclerView;
    private PreviewSearchAdapter previewSearchAdapter;
    private THRefreshLayout thRefreshLayout;
    private BaseSearchBar searchBar;
    private List<DeviceTreeBean> deviceTreeBeans;
    private String searchKey;
    /**
     * Read from the launching intent, sent with every search and passed on to the video page.
     */
    private String projectId;
    private int type = -1;
    private TextView nodataTV;
    private ImageView backIMV;

    /**
     * Each tap starts the video page and also records the browse through the presenter. The record
     * call reports back through saveBrowseRecordSuccess or saveBrowseRecordError.
     */
    PreviewSearchAdapter.OnItemClickListener itemClickListener = new PreviewSearchAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position,CameraIotInfoRequestDTO requestDTO,String isFavorited,String spacePath) {
            Intent intent = new Intent(PreviewSearchActivity.this,PreviewNewActivity.class);
            intent.putExtra("deviceName",requestDTO.getDeviceName());
            intent.putExtra("productKey",requestDTO.getProductKey());
            intent.putExtra("projectId",projectId);
            intent.putExtra("name",requestDTO.getName());
            intent.putExtra("isFavorited",isFavorited);
            intent.putExtra("spacePath",spacePath);
            startActivity(intent);

            CreateBrowseRequestDTO createBrowseRequestDTO = new CreateBrowseRequestDTO();
            createBrowseRequestDTO.setDeviceName(requestDTO.getDeviceName());
            createBrowseRequestDTO.setProductKey(requestDTO.getProductKey());
            createBrowseRequestDTO.setSpacePath(spacePath);
            mPresenter.saveCreateBrowse(createBrowseRequestDTO);
        }
    };
    private boolean isFirst = true;

    /**
     * Depth-first walk that appends every leaf to deviceTreeBeans in tree order, so the list must
     * exist before the call. Each child's path is the parent's path plus "-" and the parent's
     * name, or just the parent's name when the parent has no path. For example, root "Park" gives
     * its child "B1" the path "Park", and a leaf under B1 gets "Park-B1".
     */
    private void getLeafData(DeviceTreeBean bean){
        //先判断节点是否是叶子节点（没有子节点）
        if (bean.isLeaf()) {
            // A root that is itself a leaf is added with its path unchanged.
            deviceTreeBeans.add(bean);
        } else {
            for (DeviceTreeBean child : bean.getChildren()) {
                if (bean.getPath() != null){
                    child.setPath(bean.getPath()+"-"+bean.getName());
                } else {
                    child.setPath(bean.getName());
                }
                getLeafData(child);
            }
        }
    }

    private void getSearchData(){
        showLoading();
        // The key is read from the search bar at this moment and kept in searchKey.
        searchKey = searchBar.getEditText().getText().toString();
        mPresenter.requestDeviceTree(projectId,searchKey);
    }

    @Override
    public void createView() {
        setContentView(R.layout.activity_previewsearch);
        projectId = getIntent().getStringExtra("projectId");
        backIMV = findViewById(R.id.previewsearch_imv_back);
        recyclerView = findViewById(R.id.previewsearch_rv_list);
        searchBar = findViewById(R.id.previewsearch_bsb_search);
        nodataTV = findViewById(R.id.previewsearch_tv_nodata);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, SizeUtils.dp2px(0.5f), Color.parseColor("#F2F2F2")));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));//设置为竖向
        thRefreshLayout = findViewById(R.id.previewsearch_rl_refresh);
        thRefreshLayout.setRefreshEnable(true);
        thRefreshLayout.setLoadMoreEnable(true);

        searchBar.setEditTextFocusable();
    }

    @Override
    public void initEvent() {
        //这是设置回车键事件的监听
        searchBar.setEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers an enter key that arrives with no IME action, such as one from a
                // hardware keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL){
                    //编辑框中是否还能包含搜索参数
                    if (StringUtils.isEmpty(searchBar.getEditText().getText().toString())){
                        //输入的是空内容
                        ToastUtils.showShort("搜索内容不能为空");
                        // Returning true consumes the key, so an empty query only gets the toast
                        // and no request.
                        return true;
                    }else {
                        getSearchData();
                        KeyboardUtils.hideSoftInput(searchBar.getEditText());
                        // After a search it returns false, leaving the event to the default
                        // handling.
                        return false;
                    }
                }
                return false;
            }
        });

        backIMV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                finish();
            }
        });

    }

    @Override
    public void showCameraInfo(List<CameraInfoBean> cameraInfoBeans, boolean isloadMore) {

    }

    @Override
    public void requestCameraInfoError(String msg) {
        dismissLoading();
        ToastUtils.showLong(msg);
    }

    @Override
    public void showDeviceTree(DeviceTreeBean deviceTreeBean) {
        // A new list for each response, so results from an earlier search never mix in.
        deviceTreeBeans = new ArrayList<>();
        getLeafData(deviceTreeBean);
        if (deviceTreeBeans == null || deviceTreeBeans.size() == 0){
            recyclerView.setVisibility(View.GONE);
            nodataTV.setVisibility(View.VISIBLE);
            nodataTV.setText("没有找到相关监控，换个搜索词试试");
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            nodataTV.setVisibility(View.GONE);
            // A new adapter is built for each non-empty result and gets the item listener before
            // its data. The search text is read from the bar again here.
            previewSearchAdapter = new PreviewSearchAdapter(this);
            previewSearchAdapter.setmOnItemClickListener(itemClickListener);
            recyclerView.setAdapter(previewSearchAdapter);
            previewSearchAdapter.setDataCameraInfo(deviceTreeBeans,"",searchBar.getEditText().getText().toString());
        }
    }

    @Override
    public void saveBrowseRecordSuccess(CameraInfoBean cameraInfoBean) {

    }

    @Override
    public void saveBrowseRecordError(String msg) {
        ToastUtils.showLong(msg);
    }
}
