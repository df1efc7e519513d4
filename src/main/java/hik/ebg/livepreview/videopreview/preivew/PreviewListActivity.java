/*
 * Shows a project's cameras under three tabs: favourites and recently browsed as paged lists
 * fetched through the presenter, and all cameras as a device tree walked one level at a time with
 * a breadcrumb bar. Startup asks for the project list, picks the cached or first project and
 * fetches its tree, and showDeviceTree then draws the root level. Tab taps set chooseshow and go
 * through getData, which restyles the tabs with setChooseed and starts the matching request, and
 * the presenter answers through the IView callbacks. clicknum and clickint are shared by item
 * taps, breadcrumb taps and setLevelTitle, while pageNo is shared by refresh, load-more and
 * showRecentBrowe.
 */
package hik.ebg.livepreview.videopreview.preivew;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norbelia.rx_base.mvp.IMVPActivity;

import hik.ebg.cq.sunacproject.bean.ProjectBean;
import hik.ebg.livepreview.R;
import hik.ebg.livepreview.entry.bean.CameraInfoBean;
import hik.ebg.livepreview.entry.bean.CameraIotInfoBean;
import hik.ebg.livepreview.entry.bean.DeviceTreeBean;
import hik.ebg.livepreview.entry.request.CameraIotInfoRequestDTO;
import hik.ebg.livepreview.entry.request.CreateBrowseRequestDTO;
import hik.ebg.livepreview.entry.request.RecentBrowseCameraRequestDTO;
import hik.ebg.livepreview.utils.ImageUtils;
import com.aldevia.device_manage.utils.threfreshlayout.THRefreshLayout;
import com.aldevia.device_manage.utils.threfreshlayout.ThfundRefreshBottomView;
import hik.ebg.livepreview.videopreview.patrol.PreviewListContract;
import hik.ebg.livepreview.videopreview.patrol.PreviewListPresenter;
import hik.ebg.livepreview.videopreview.video.widget.ProjectListPopupWindow;
import com.brirador.rcwz.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

/**
 * Registered under a route path so it can be opened by path, and it serves as its own click,
 * pull-to-refresh and load-more listener, so every registered view and both refresh events arrive
 * in the methods below.
 */
@Route(path = "/video/video-list")
public class PreviewListActivity extends IMVPActivity<PreviewListContract.IView, PreviewListPresenter> implements PreviewListContract.IView, View.OnClickListener, THRefreshLayout.OnRefreshListener, THRefreshLayout.OnLoadMoreListener {

    private RecyclerView recyclerView; // 列表
    private RelativeLayout relativeLayout; // 标题
    private LinearLayout collectedLIN, allLIN, browsingLIN, searchLIN, leve1LIN, leve2LIN, leve3LIN, leve4LIN;
    private TextView collectedTV, allTV, browsingTV, nodataTV, titleTV, pronanmeTV, leve1TV, leve2TV, leve3TV, leve4TV; // 文字
    private View collectedV, allV, browsingV;
    private ImageView backIMV, titlerIMV;
    private THRefreshLayout thRefreshLayout;
    private HorizontalScrollView horizontalScrollView; // 分级

    /**
     * Selects the empty-state text in setNodataTV; it changes only when getData runs, so it keeps
     * its default of 1 until the first tab tap.
     */
    private int showtype = 1; // 1收藏 2最近浏览 3所有。默认为1（最开始进入即为收藏）
    private List<DeviceTreeBean> levellist = new ArrayList<>();
    /**
     * Depth of the level now shown, 0 for the tree root and up to 4 for the deepest breadcrumb; it
     * is also the number of clickint entries read when walking down from the root.
     */
    private int clicknum = 0; // 当前所在的分级
    /**
     * Child index chosen at each depth, so entry i picks the child of the node at depth i; only
     * the first clicknum entries are read.
     */
    private List<Integer> clickint = new ArrayList<>(); // 每一级点击的位置
    /**
     * Row index saved when a row's favourite action fires, read back in showCreateBrowse to flip
     * that row's flag.
     */
    private int position = 0; // 点击了第几位的数据

    /**
     * Current tab; set only by the tab taps in onClick and starts at 3 so the first screen is the
     * device tree.
     */
    private int chooseshow = 3; // 显示数据  1：收藏 2：最近浏览 3：所有
    /**
     * cltype is the type sent in the list request; getData sends 2 for chooseshow 1 and 1 for
     * chooseshow 2, and sets 3 for the tree tab, where no list request is made.
     */
    private int pageNo = 1, pageSize = 20, cltype = 3; // cltype 1收藏 2最近浏览 3所有 查询

    /**
     * Root of the current project's tree, set by showDeviceTree and cleared by getDataError;
     * setLevelTitle walks down from it.
     */
    private DeviceTreeBean deviceTreeBean; // 所有
    private PreviewListAdapter previewListAdapter;
    /**
     * Backing rows of the favourites or recently browsed list; page 1 replaces it and later pages
     * are appended to it.
     */
    private List<CameraInfoBean> cameraLists; // 最近浏览、收藏


    private String projectId; // 项目id
    private List<ProjectBean> projectList; // 项目列表

    /**
     * Bound to the thread that builds the activity, so the breadcrumb scroll runs on the UI
     * thread; what 1 scrolls to the right end to show the deepest level, any other value to the
     * left end.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //从左往右滚动
                horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            } else {
                //从右往左滚动
                horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
            }
        }
    };

    @Override
    public void createView() {
        setContentView(R.layout.activity_previewlist);

        recyclerView = findViewById(R.id.previewlist_rv_list);
        relativeLayout = findViewById(R.id.previewlistheader_rel_header);
        collectedLIN = findViewById(R.id.previewlist_lin_collected);
        allLIN = findViewById(R.id.previewlist_lin_all);
        browsingLIN = findViewById(R.id.previewlist_lin_browsing);

        collectedTV = findViewById(R.id.previewlist_tv_collected);
        allTV = findViewById(R.id.previewlist_tv_all);
        browsingTV = findViewById(R.id.previewlist_tv_browsing);

        collectedV = findViewById(R.id.previewlist_view_collected);
        allV = findViewById(R.id.previewlist_view_all);
        browsingV = findViewById(R.id.previewlist_view_browsing);

        nodataTV = findViewById(R.id.previewlist_tv_nodata);
        searchLIN = findViewById(R.id.previewlist_lin_search);
        backIMV = findViewById(R.id.previewlistheader_imv_back);
        titleTV = findViewById(R.id.previewlistheader_tv_title);
        titlerIMV = findViewById(R.id.previewlistheader_imv_titlelright);

        horizontalScrollView = findViewById(R.id.previewlist_hsv_level);
        pronanmeTV = findViewById(R.id.previewlist_tv_proname);
        leve1TV = findViewById(R.id.previewlist_tv_lve1);
        leve2TV = findViewById(R.id.previewlist_tv_lve2);
        leve3TV = findViewById(R.id.previewlist_tv_lve3);
        leve4TV = findViewById(R.id.previewlist_tv_lve4);
        leve1LIN = findViewById(R.id.previewlist_lin_lve1);
        leve2LIN = findViewById(R.id.previewlist_lin_lve2);
        leve3LIN = findViewById(R.id.previewlist_lin_lve3);
        leve4LIN = findViewById(R.id.previewlist_lin_lve4);

        // 分割线
        recyclerView.addItemDecoration(new RecycleViewDivider(PreviewListActivity.this, LinearLayoutManager.HORIZONTAL, SizeUtils.dp2px(0.5f), Color.parseColor("#F2F2F2")));
        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The layout starts with refresh and load-more enabled, and its listeners are this
        // activity's onRefresh and onLoadMore.
        thRefreshLayout = (THRefreshLayout) findViewById(R.id.previewlist_rl_refresh);
        // 设置刷新和加载更多使能
        thRefreshLayout.setRefreshEnable(true);//true为有刷新、false为无刷新
        thRefreshLayout.setLoadMoreEnable(true);//true为有加载更多、false为无加载更多
        // 设置下拉刷新监听器
        thRefreshLayout.setOnRefreshListener(this);
        // 设置加载更多监听器
        thRefreshLayout.setOnLoadMoreListener(this);

        // Because the tree tab is selected first, this turns refresh and load-more off again
        // straight away; they come back only when a list tab is chosen.
        setChooseed(3); // 默认设置所有



    }


    @Override
    public void initEvent() {
        // Every listener here routes to onClick; the project list is requested only after they are
        // set, so the header and breadcrumb can react once showProjectList fills the data.
        collectedLIN.setOnClickListener(this);
        allLIN.setOnClickListener(this);
        browsingLIN.setOnClickListener(this);
        searchLIN.setOnClickListener(this);
        backIMV.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        pronanmeTV.setOnClickListener(this);
        leve1LIN.setOnClickListener(this);
        leve2LIN.setOnClickListener(this);
        leve3LIN.setOnClickListener(this);
        leve4LIN.setOnClickListener(this);
        mPresenter.requestProjectList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only restyles the tab bar and refresh layout, and starts no request. It stops any running
     * refresh or load-more animation first, then enables paging on the two list tabs and disables
     * it on the tree tab. The selected tab gets a visible underline and bold text in the chosen
     * colour, the others an invisible underline and normal text. The list tabs hide the breadcrumb
     * bar, while the tree tab leaves it as is, since showDeviceTree shows it once a tree arrives.
     */
    private void setChooseed(int chooseedinder) {
        thRefreshLayout.setRefreshing(false);
        thRefreshLayout.setLoadingMore(false);

        switch (chooseedinder) {
            case 1:
                thRefreshLayout.setRefreshEnable(true);//true为有刷新、false为无刷新
                thRefreshLayout.setLoadMoreEnable(true);//true为有加载更多、false为无加载更多

                horizontalScrollView.setVisibility(View.GONE);

                collectedV.setVisibility(View.VISIBLE);
                allV.setVisibility(View.INVISIBLE);
                browsingV.setVisibility(View.INVISIBLE);

                collectedTV.setTextColor(getResources().getColor(R.color.previewlist_classfy_choosed));
                collectedTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                allTV.setTextColor(getResources().getColor(R.color.previewlist_classfy_unchoosed));
                allTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                browsingTV.setTextColor(getResources().getColor(R.color.previewlist_classfy_unchoosed));
                browsingTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 2:
                thRefreshLayout.setRefreshEnable(true);//true为有刷新、false为无刷新
                thRefreshLayout.setLoadMoreEnable(true);//true为有加载更多、false为无加载更多

                horizontalScrollView.setVisibility(View.GONE);

                collectedV.setVisibility(View.INVISIBLE);
                allV.setVisibility(View.INVISIBLE);
                browsingV.setVisibility(View.VISIBLE);

                collectedTV.setTextColor(getResources().getColor(R.color.previewlist_classfy_unchoosed));
                collectedTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                allTV.setTextColor(getResources().getColor(R.color.previewlist_classfy_unchoosed));
                allTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                browsingTV.setTextColor(getResources().getColor(R.color.previewlist_classfy_choosed));
                browsingTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 3:
                thRefreshLayout.setRefreshEnable(false);//true为有刷新、false为无刷新
                thRefreshLayout.setLoadMoreEnable(false);//true为有加载更多、false为无加载更多

                collectedV.setVisibility(View.INVISIBLE);
                allV.setVisibility(View.VISIBLE);
                browsingV.setVisibility(View.INVISIBLE);

                collectedTV.setTextColor(getResources().getColor(R.color.previewlist_classfy_unchoosed));
                collectedTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                allTV.setTextColor(getResources().getColor(R.color.previewlist_classfy_choosed));
                allTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                browsingTV.setTextColor(getResources().getColor(R.color.previewlist_classfy_unchoosed));
                browsingTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }
    }

    /**
     * Reloads the current tab from page 1. The list tabs reset the footer to its loading text so a
     * "no more" message from an earlier list doesn't stay, then request the first page with a
     * loading indicator. The tree tab copies the project title into the breadcrumb root and
     * requests the tree, and showDeviceTree then draws it.
     */
    private void getData() {

        if (chooseshow == 1) {
            pageNo = 1;
            setChooseed(1);
            showtype = 1;
            cltype = 2;
            ((ThfundRefreshBottomView)thRefreshLayout.getBottomView()).setLoadingMsg();
            getPreviewList(true);
        } else if (chooseshow == 3) {
            showtype = 3;
            pageNo = 1;
            pronanmeTV.setText(titleTV.getText());
            setChooseed(3);
            cltype = 3;
            mPresenter.getDeviceTree(projectId, null);
        } else if (chooseshow == 2) {
            showtype = 2;
            pageNo = 1;
            setChooseed(2);
            cltype = 1;
            ((ThfundRefreshBottomView)thRefreshLayout.getBottomView()).setLoadingMsg();
            getPreviewList(true);
        }
    }

    /*
    最近浏览和收藏通过该接口查询
     */
    private void getPreviewList(boolean showloading) {
        // Sends the shared pageNo, pageSize and cltype, so callers set those fields before
        // calling; for example the second load-more on a list tab asks for page 3 of 20 rows.
        RecentBrowseCameraRequestDTO dto = new RecentBrowseCameraRequestDTO();
        dto.setPageNo(pageNo);
        dto.setPageSize(pageSize);
        dto.setProjectId(projectId);
        dto.setType(cltype);

        mPresenter.getRecentBrowse(dto,showloading);
    }

    /**
     * Resets both the list and the tree view: it stops the refresh animations, hides the
     * breadcrumb, drops the tree so no stale levels can be walked, clears the adapter, and shows
     * the empty text when on page 1.
     */
    @Override
    public void getDataError(String msg) {
        thRefreshLayout.setRefreshing(false);
        thRefreshLayout.setLoadingMore(false);
        horizontalScrollView.setVisibility(View.GONE);
        deviceTreeBean = null;
        recyclerView.setAdapter(null);
        getDataEmpty();
        //展示提示
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void getDataEmpty() {
        // On later pages an empty result leaves the rows already loaded on screen and changes
        // nothing.
        if (pageNo == 1) {
            setNodataTV();
        }
    }

    @Override
    public void onRefresh() {
        // pageNo is reset even on the tree tab, although only the list tabs request again; refresh
        // there runs without the loading indicator.
        pageNo = 1;
        if (chooseshow != 3) {
            ((ThfundRefreshBottomView)thRefreshLayout.getBottomView()).setLoadingMsg();
            getPreviewList(false);
        }
    }

    @Override
    public void onLoadMore() {
        if (chooseshow != 3) {
            // The page number goes up before the request, so showRecentBrowe sees pageNo above 1
            // and appends instead of replacing.
            pageNo = pageNo + 1;
            getPreviewList(false);
        }
    }

    @Override
    public void onClick(View view) {
        // Every click is reported to ClickTracker before it is handled.
        ClickTracker.onClick(view);
        int id = view.getId();
        if (id == R.id.previewlist_lin_collected) {
            chooseshow = 1;
            getData();
        } else if (id == R.id.previewlist_lin_all) {
            chooseshow = 3;
            getData();
        } else if (id == R.id.previewlist_lin_browsing) {
            chooseshow = 2;
            getData();
        } else if (id == R.id.previewlist_lin_search) {
            // The search screen gets only the current project id.
            Intent intentsearch = new Intent(PreviewListActivity.this,
                    PreviewSearchActivity.class);
            intentsearch.putExtra("projectId", projectId);
            startActivity(intentsearch);
        } else if (id == R.id.previewlistheader_imv_back) {
            finish();
        } else if (id == R.id.previewlistheader_rel_header) {
            showDialogPopup();
        }

        // 分级点击事件
        else if(id == R.id.previewlist_tv_proname){
            // Breadcrumb taps jump back to that depth: clicknum is cut to the tapped level and the
            // level is redrawn from the tree, while clickint keeps its entries and deeper ones are
            // simply not read.
            clicknum = 0;
            setDeviceTree();
        }else if(id == R.id.previewlist_lin_lve1){
            clicknum = 1;
            setDeviceTree();
        }else if(id == R.id.previewlist_lin_lve2){
            clicknum = 2;
            setDeviceTree();
        }else if(id == R.id.previewlist_lin_lve3){
            clicknum = 3;
            setDeviceTree();
        }else if(id == R.id.previewlist_lin_lve4){
            clicknum = 4;
            setDeviceTree();
        }
    }

    /**
     * Breadcrumb path of the level shown, names joined by "-"; it goes to the adapter and into the
     * extras and browse record for camera taps on the tree tab.
     */
    private String spacePath = ""; // detail页面需要用到的，字段串值

    private void setDeviceTree() {
        setLevelText(clicknum);
    }

    /*
    设置分级
     */
    private void setLevelText(int level) {
        // Handles levels 0 to 4. Each case shows the breadcrumb items up to the level, marks the
        // current item with the "last" colour and its parent with the "unlast" colour, and builds
        // the path prefix from the ancestor texts, each followed by "-". setLevelTitle then adds
        // the current node's name: with root "A", level 1 "B" and a level 2 node "C", case 2
        // builds "A-B-" and the final path is "A-B-C". The scroll message is sent 100 ms later so
        // the new breadcrumb width is laid out before scrolling.
        switch (level) {
            case 0:
                leve1LIN.setVisibility(View.GONE);
                leve2LIN.setVisibility(View.GONE);
                leve3LIN.setVisibility(View.GONE);
                leve4LIN.setVisibility(View.GONE);

                pronanmeTV.setTextColor(getResources().getColorStateList(R.color.previewlist_lveve_last));
                // At the root the path is just the root node's name, which setLevelTitle adds and
                // also writes over the project title in the root item.
                spacePath = "";
                setLevelTitle(pronanmeTV);
                handler.sendEmptyMessageDelayed(2, 100);
                break;
            case 1:
                leve1LIN.setVisibility(View.VISIBLE);
                leve2LIN.setVisibility(View.GONE);
                leve3LIN.setVisibility(View.GONE);
                leve4LIN.setVisibility(View.GONE);

                pronanmeTV.setTextColor(getResources().getColorStateList(R.color.previewlist_lveve_unlast));
                leve1TV.setTextColor(getResources().getColorStateList(R.color.previewlist_lveve_last));
                spacePath = pronanmeTV.getText().toString().trim() + "-";
                setLevelTitle(leve1TV);
                handler.sendEmptyMessageDelayed(1, 100);
                break;
            case 2:
                leve1LIN.setVisibility(View.VISIBLE);
                leve2LIN.setVisibility(View.VISIBLE);
                leve3LIN.setVisibility(View.GONE);
                leve4LIN.setVisibility(View.GONE);

                leve1TV.setTextColor(getResources().getColorStateList(R.color.previewlist_lveve_unlast));
                leve2TV.setTextColor(getResources().getColorStateList(R.color.previewlist_lveve_last));
                spacePath = pronanmeTV.getText().toString().trim() + "-" +
                        leve1TV.getText().toString().trim() + "-";
                setLevelTitle(leve2TV);
                handler.sendEmptyMessageDelayed(1, 100);
                break;
            case 3:
                leve1LIN.setVisibility(View.VISIBLE);
                leve2LIN.setVisibility(View.VISIBLE);
                leve3LIN.setVisibility(View.VISIBLE);
                leve4LIN.setVisibility(View.GONE);

                leve2TV.setTextColor(getResources().getColorStateList(R.color.previewlist_lveve_unlast));
                leve3TV.setTextColor(getResources().getColorStateList(R.color.previewlist_lveve_last));
                spacePath = pronanmeTV.getText().toString().trim() + "-" +
                        leve1TV.getText().toString().trim() + "-" +
                        leve2TV.getText().toString().trim() + "-";
                setLevelTitle(leve3TV);
                handler.sendEmptyMessageDelayed(1, 100);
                break;
            case 4:
                leve1LIN.setVisibility(View.VISIBLE);
                leve2LIN.setVisibility(View.VISIBLE);
                leve3LIN.setVisibility(View.VISIBLE);
                leve4LIN.setVisibility(View.VISIBLE);

                leve3TV.setTextColor(getResources().getColorStateList(R.color.previewlist_lveve_unlast));
                leve4TV.setTextColor(getResources().getColorStateList(R.color.previewlist_lveve_last));
                spacePath = pronanmeTV.getText().toString().trim() + "-" +
                        leve1TV.getText().toString().trim() + "-" +
                        leve2TV.getText().toString().trim() + "-" +
                        leve3TV.getText().toString().trim() + "-";
                setLevelTitle(leve4TV);
                handler.sendEmptyMessageDelayed(1, 100);
                break;
        }
    }

    /*
    设置展示当前的分级
     */
    private void setLevelTitle(TextView textView) {
        // Needs deviceTreeBean to be set and clickint to hold at least clicknum entries, since it
        // follows those child indexes down from the root; for clickint [2, 0] and clicknum 2 it
        // shows the first child of the root's third child.
        recyclerView.setVisibility(View.VISIBLE);
        nodataTV.setVisibility(View.GONE);

        DeviceTreeBean mdeviceTreeBean = deviceTreeBean;
        for (int i = 0; i < clicknum; i++) {
            mdeviceTreeBean = mdeviceTreeBean.getChildren().get(clickint.get(i));
        }
        Log.e("@@@@", mdeviceTreeBean.toString());
        textView.setText(mdeviceTreeBean.getName());
        spacePath = spacePath + mdeviceTreeBean.getName();
        // A fresh adapter in "devicetree" mode is built for every level and given that node's
        // children with the finished path.
        previewListAdapter = new PreviewListAdapter(PreviewListActivity.this, "devicetree");
        previewListAdapter.setmOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(previewListAdapter);
        previewListAdapter.setDataDeviceTree(mdeviceTreeBean.getChildren(), spacePath, "devicetree");
    }

    /*
    展示无数据
     */
    private void setNodataTV() {
        // Hides the list and shows a message chosen by showtype: no favourites, no recent
        // browsing, or no cameras in this project.
        recyclerView.setVisibility(View.GONE);
        nodataTV.setVisibility(View.VISIBLE);
        if (showtype == 1) {
            nodataTV.setText("暂无收藏");
        } else if (showtype == 2) {
            nodataTV.setText("暂无最近浏览");
        } else if (showtype == 3) {
            nodataTV.setText("该项目暂无监控");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending scroll messages so no scroll reaches the breadcrumb views after the
        // activity is gone.
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    PreviewListAdapter.OnItemClickListener itemClickListener = new PreviewListAdapter.OnItemClickListener() {
        @Override
        public void onClicked(CreateBrowseRequestDTO projectBean, String spacepath, int poss) {
            // Keeps the row index for showCreateBrowse, which flips that row's favourite flag once
            // the request succeeds.
            position = poss;
            // The path comes from the breadcrumb texts on the tree tab and is empty on the list
            // tabs.
            projectBean.setSpacePath(getSpacePath(spacepath));
            mPresenter.requestCreateBrowse(projectBean);
        }

        @Override
        public void onItemClick(int type, String playtype, CameraIotInfoRequestDTO cameraIotInfoBean, String isCollect, String id) {
            // In "devicetree" mode the first argument is the tapped child's index: it is inserted
            // at the current depth, the depth grows by one, and that child's level is drawn.
            if (playtype.equals("devicetree")) {
                // List.add(index, value) inserts rather than replaces, so entries beyond the
                // current depth move right, but only the first clicknum are read.
                clickint.add(clicknum, type);
                clicknum = clicknum + 1;
                setDeviceTree();
            } else {
                // Opens the preview screen with the camera's identifiers, the project, its
                // favourite flag and a path that on the tree tab is the breadcrumb path and on the
                // list tabs is the id value from the row.
                Intent intent = new Intent(PreviewListActivity.this,PreviewNewActivity.class);
                intent.putExtra("deviceName", cameraIotInfoBean.getDeviceName());
                intent.putExtra("productKey", cameraIotInfoBean.getProductKey());
                intent.putExtra("projectId", projectId);
                intent.putExtra("name", cameraIotInfoBean.getName());
                intent.putExtra("isFavorited", isCollect);
                intent.putExtra("spacePath", chooseshow == 3 ? spacePath : id);
                startActivity(intent);
                // On the recently browsed tab the adapter's changeTurn is called with the tapped
                // row's index.
                if (showtype == 2) {
                    previewListAdapter.changeTurn(type);
                }

                // After the preview is started, the view is also recorded through
                // saveCreateBrowse.
                CreateBrowseRequestDTO dto = new CreateBrowseRequestDTO();
                dto.setDeviceName(cameraIotInfoBean.getDeviceName());
                dto.setProductKey(cameraIotInfoBean.getProductKey());
                // On the tree tab the browse record's path is the current breadcrumb path plus the
                // camera name, joined by "-"; on other tabs it is the row's own path.
                dto.setSpacePath(chooseshow == 3 ? spacePath + "-" + cameraIotInfoBean.getName() : id);
                mPresenter.saveCreateBrowse(dto);
            }
        }
    };

    private String getSpacePath(String playtype) {

        String spacePath = "";

        // Outside the tree tab the path is empty. On the tree tab it joins the project name and
        // the level texts with "-", stops at the first empty level or the current level, and never
        // goes past level three.
        if (chooseshow != 3) {
            return spacePath;
        }
        // With root text "P", level 1 "F", clicknum 2 and an empty level 2 text, this returns
        // "P-F".
        spacePath = pronanmeTV.getText().toString().trim();
        if (clicknum < 1 || StringUtils.isEmpty(leve1TV.getText().toString().trim())) {
            return spacePath;
        }
        spacePath = spacePath + "-" + leve1TV.getText().toString().trim();
        if (clicknum < 2 || StringUtils.isEmpty(leve2TV.getText().toString().trim())) {
            return spacePath;
        }
        spacePath = spacePath + "-" + leve2TV.getText().toString().trim();
        if (clicknum < 3 || StringUtils.isEmpty(leve3TV.getText().toString().trim())) {
            return spacePath;
        }
        spacePath = spacePath + "-" + leve3TV.getText().toString().trim();

        return spacePath;

    }

    /**
     * 更新列表
     *
     * @param cameraInfoBean 列表数据
     */
    @Override
    public void showRecentBrowe(List<CameraInfoBean> cameraInfoBean, boolean hasNext) {
        // Page 1 (or below) replaces the rows with a new "preview" adapter and stops the
        // pull-to-refresh animation, using the project title as the adapter's path text; later
        // pages append to cameraLists, stop the load-more animation and redraw. A false hasNext
        // switches the footer to its no-more text.
        recyclerView.setVisibility(View.VISIBLE);
        nodataTV.setVisibility(View.GONE);
        if (pageNo <= 1) {
            cameraLists = cameraInfoBean;
            thRefreshLayout.setRefreshing(false);
            previewListAdapter = new PreviewListAdapter(PreviewListActivity.this, "preview");
            previewListAdapter.setmOnItemClickListener(itemClickListener);
            recyclerView.setAdapter(previewListAdapter);
            previewListAdapter.setDataCameraInfo(cameraLists, titleTV.getText().toString().trim(), "preview");
        } else {
            cameraLists.addAll(cameraInfoBean);
            thRefreshLayout.setLoadingMore(false);
            previewListAdapter.notifyDataSetChanged();
        }
        if (!hasNext) {
            ((ThfundRefreshBottomView)thRefreshLayout.getBottomView()).setNoMoreMsg();
        }
    }

    /**
     * Built on the first header tap with the project list and id of that moment, then reused to
     * toggle open and closed.
     */
    ProjectListPopupWindow menuWindow = null;

    /**
     * 添加头部项目选择
     */
    @Override
    public void showProjectList(List<ProjectBean> projectBeans) {
        // With no projects it only hides the loading indicator, so projectId stays unset and no
        // tree is requested.
        if(projectBeans == null || projectBeans.size() <= 0){
            dismissLoading();
            return;
        }

        // Uses the project whose id matches the cached id, or the first project when none matches;
        // with nothing cached the first project is picked and its id cached for next time.
        ProjectBean projectBean = projectBeans.get(0);
        String projectIdCache = SPUtils.getInstance().getString("sp_key_project_id");
        if(!StringUtils.isEmpty(projectIdCache)){
            for (int i = 0;i<projectBeans.size();i++){
                if(StringUtils.equals(projectIdCache,projectBeans.get(i).getProjectId())){
                    projectBean = projectBeans.get(i);
                    break;
                }
            }
        }else{
            projectBean = projectBeans.get(0);
            if(projectBean != null){
                SPUtils.getInstance().put("sp_key_project_id", projectBean.getProjectId());
            }
        }
        if(projectBean == null){
            return;
        }

        projectId = projectBean.getProjectId();
        titleTV.setText(projectBean.getName());
        projectList = projectBeans;
        // The first tree is requested right here rather than through getData, so showtype and the
        // breadcrumb root text are not set by this path.
        cltype = 3;
        mPresenter.getDeviceTree(projectId, null,false);
    }

    @Override
    public void requestProjectListError(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    private boolean isOpen = false;

    /**
     * Does nothing with one project and shows an error toast with none. The soft keyboard is
     * hidden before the popup is first built. Each tap shows the popup below the header if hidden,
     * or dismisses it if shown, and flips the arrow with isOpen tracking its direction.
     */
    public void showDialogPopup() {
        //展开、收缩列表

        if (projectList == null || projectList.size() <= 0) {
            ToastUtils.showLong("获取数据失败！！");
            return;
        } else if (projectList.size() == 1) {
            return;
        }

        if (menuWindow == null) {
            //实例化项目列表弹窗
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

            menuWindow = new ProjectListPopupWindow(PreviewListActivity.this, projectList, projectId);
            menuWindow.setPopupWindowClick(new ProjectListPopupWindow.PopupWindowClick() {
                @Override
                public void popupWindowClick(Object o) {
                    // Picking a project switches title and projectId, flips the arrow and isOpen
                    // as a header tap does so the two stay in step, and reloads the current tab
                    // for the new project.
                    titleTV.setText(((ProjectBean)o).getName());
                    projectId = ((ProjectBean)o).getProjectId();
                    ImageUtils.rotateArrow(titlerIMV, isOpen);
                    isOpen = !isOpen;
                    getData();
                }
            });

        }
        //显示窗口
        if (!menuWindow.isShowing()) {
            menuWindow.showAsDropDown(relativeLayout); //设置弹出窗体显示位置
        } else {
            menuWindow.dismiss();//关闭项目列表框
        }
        ImageUtils.rotateArrow(titlerIMV, isOpen);
        isOpen = !isOpen;
    }

    @Override
    public void showDeviceTree(DeviceTreeBean tree) {
        // A null tree only shows the empty text when on page 1; otherwise the tree is stored, the
        // breadcrumb shown and the root level drawn with depth reset to 0.
        if(tree == null){
            getDataEmpty();
        }else{
            this.deviceTreeBean = tree;
            horizontalScrollView.setVisibility(View.VISIBLE);

            clicknum = 0;
            setDeviceTree();
        }
    }

    @Override
    public void showCameraInfo(CameraIotInfoBean cameraIotInfoBean) {

    }

    @Override
    public void showCreateBrowse(CameraIotInfoBean cameraIotInfoBean) {
        // On the list tabs the saved row's favourite flag flips: "0" becomes "1", and any other
        // value becomes "0", then the list redraws.
        if (chooseshow == 1 || chooseshow == 2) {
            String isFavorited = cameraLists.get(position).getIsFavorited().equals("0") ? "1" : "0";
            cameraLists.get(position).setIsFavorited(isFavorited);
            previewListAdapter.notifyDataSetChanged();
        } else {
            DeviceTreeBean mdeviceTreeBean = deviceTreeBean;
            for (int i = 0; i < clicknum; i++) {
                mdeviceTreeBean = mdeviceTreeBean.getChildren().get(clickint.get(i));
            }

        }
    }
}
