/*
 * Drives a tree picker in which each level of nodes is a tab in a ViewPager, with arrow dividers
 * between tabs forming a breadcrumb. init reads options from the arguments and then opens the root
 * through handleNodeClick. That method appends a child node-list tab, appends a user-list tab for
 * region type 6, or, for a terminal node, toggles the multi-choice selection or reports a single
 * pick. Child lists call back into handleNodeClick, so navigation at every depth goes through one
 * method and one adapter. Selecting an earlier tab drops the deeper ones, and search opens as a
 * tagged overlay fragment that dismissSearch removes.
 */
package app.node;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.norbelia.rx_base.R;
import com.norbelia.rx_base.base.BaseFragment;
import com.norbelia.rx_base.widget.TitleBarLayout;
import com.norbelia.sunacnode.entry.bean.NodeContentIntentBean;
import com.norbelia.sunacnode.entry.bean.NodeInfoBean;
import com.norbelia.sunacnode.entry.bean.NodeRootIntentBean;

import app.picker2.PickerLabels;
import app.list.ListActionListener;
import app.search.OnItemClickListener2;
import app.search.SearchFragment;
import v2.ClickTracker;
import nodelist.UserNodeListFragment;

import java.util.ArrayList;
import java.util.List;

public class NodeListFragment extends BaseFragment implements ListActionListener {
    /**
     * Picker kind given to PickerLabels for the title and search hint, and forwarded to child
     * lists and to search.
     */
    public int type;
    private OnItemClickListener2 itemClickListener;
    /**
     * When true, terminal nodes toggle into selectedNodes and the title bar buttons hide this
     * fragment; when false, a tap is reported through itemClickListener.
     */
    private boolean multipleChoice;
    private boolean showFaceState;
    private TabPagerAdapter2 tabAdapter;
    /**
     * Multi-choice selection; it survives closeFragment because that method only hides the
     * fragment.
     */
    private List<NodeInfoBean> selectedNodes = new ArrayList<>();
    /**
     * queryRegion and accountId are not used here; they are copied into each child list's params.
     */
    public boolean queryRegion;
    /**
     * Starting node; if it is null, init shows a toast and creates no tab.
     */
    public NodeInfoBean rootBean;
    public String accountId;
    private TitleBarLayout titleBar;
    private RelativeLayout searchLayout;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView searchHint;
    private SelectionListener selectionListener;

    /**
     * Receives the live selectedNodes list after every toggle, not a copy, so later toggles change
     * what the listener holds.
     */
    public interface SelectionListener {
        void onSelectionChanged(List<NodeInfoBean> selectedNodes);
    }

    /**
     * Needs type and multipleChoice from initIntent. The right text shows the confirm label only
     * in multi-choice mode, and it stays disabled until updateConfirmText sees a selection.
     */
    private void setupTitleBar() {
        titleBar.setRightTextEnable(multipleChoice);
        titleBar.setRightTextEnable(false);
        titleBar.setRightText(multipleChoice?"确定":null);
        titleBar.setTitle(PickerLabels.getSelectTitle(type));
        searchHint.setHint(PickerLabels.getSearchHint(type));
        // Both title bar buttons follow one rule: in multi-choice mode they hide this fragment and
        // keep the selection; otherwise they defer to the activity's back handling.
        titleBar.setOnRightTextClickListener(new TitleBarLayout.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                if (multipleChoice) {
                    closeFragment();
                } else {
                    mActivity.onBackPressed();
                }
            }
        });
        titleBar.setOnLeftIconClickListener(new TitleBarLayout.OnLeftIconClickListener() {
            @Override
            public void onLeftClick() {
                if (multipleChoice) {
                    closeFragment();
                } else {
                    mActivity.onBackPressed();
                }
            }
        });
    }

    private void setupViewPager() {
        tabAdapter = new TabPagerAdapter2(getChildFragmentManager());
        viewPager.setAdapter(tabAdapter);
        // Keeps every tab's page instantiated, so moving back along the breadcrumb does not
        // recreate the lists.
        viewPager.setOffscreenPageLimit(Integer.MAX_VALUE);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // 点击之后 从点击位置截断
                if (viewPager.getCurrentItem() < (tabAdapter.getCount() - 1)) {
                    // Example: with tabs 0 to 3 and tab 1 selected, tabs 2 and 3 are dropped,
                    // which leaves the selected tab last so the next node tap appends after it.
                    tabAdapter.truncateTabs(viewPager.getCurrentItem());
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //设置Tab之间的分隔图标
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        // The code treats the TabLayout's first child as its tab strip; the middle dividers of
        // that strip draw the arrow between breadcrumb entries.
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabStrip.setDividerDrawable(androidx.core.content.ContextCompat.getDrawable(mActivity, R.mipmap.rx_right_arror_icon));
        tabStrip.setDividerPadding(SizeUtils.dp2px(18));
        // Tab labels come from the adapter's getPageTitle, so names set by addTab and setTitleAt
        // show up here.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The bundle key must match the one initIntent reads; a fragment created without this method
     * has no arguments for initIntent to read.
     */
    public static NodeListFragment newInstance(NodeRootIntentBean rootBean) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("intent_node_params", rootBean);
        NodeListFragment fragment = new NodeListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Example: three selected nodes give an enabled "确定(3)"; an empty selection resets the text to
     * the plain label and disables it.
     */
    private void updateConfirmText() {
        if (selectedNodes == null) return;
        if (selectedNodes.size() == 0) {
            titleBar.setRightText("确定");
            titleBar.setRightTextEnable(false);
        } else {
            titleBar.setRightTextEnable(true);
            int size = selectedNodes.size();
            titleBar.setRightText("确定(" + size + ")");
        }
    }

    @Override
    public int createView() {
        return com.norbelia.sunacnode.R.layout.zx_fragment_node_list;
    }

    /**
     * A missing parcel leaves the defaults: false flags, type 0 and a null rootBean.
     */
    private void initIntent() {
        NodeRootIntentBean bizRootAndRegion = getArguments().getParcelable("intent_node_params");
        if (bizRootAndRegion != null) {
            showFaceState = bizRootAndRegion.isShowFaceState();
            multipleChoice = bizRootAndRegion.isMultipleChoice();
            queryRegion = bizRootAndRegion.isQueryRegion();
            accountId = bizRootAndRegion.getAccountId();
            rootBean = bizRootAndRegion.getRootBean();
            type = bizRootAndRegion.getType();
        }
    }

    @Override
    public void init() {
        // Order matters: the title bar needs the parsed options, and openNode needs the adapter
        // and pager that setupViewPager creates.
        initIntent();
        setupTitleBar();
        setupViewPager();
        openNode(rootBean);
    }

    /**
     * fragment is the list that produced the click and is passed on to itemClickListener.
     * fromOpenNode is true only when openNode calls this method, and it suppresses the
     * single-choice callback.
     */
    private void handleNodeClick(Fragment fragment, NodeInfoBean nodeBean, boolean fromOpenNode) {
        int currentItem = viewPager.getCurrentItem();
        // When the current tab is not the last one, the next existing tab is reused. It is
        // selected, renamed after the node, and its list or room is repointed at the node, so no
        // tab is added.
        if (currentItem < (tabAdapter.getCount() - 1)) {
            viewPager.setCurrentItem(currentItem + 1, true);
            tabAdapter.setTitleAt(viewPager.getCurrentItem(), nodeBean.getName(), true);
            Fragment item = tabAdapter.getItem(viewPager.getCurrentItem());
            if (item instanceof node.list.NodeListFragment) {
                ((node.list.NodeListFragment) item).updateNodeParams(nodeBean.getId(), nodeBean.getProjectId(), nodeBean.getIfProject());
            }
            if (item instanceof UserNodeListFragment) {
                ((UserNodeListFragment) item).setRoomId(nodeBean.getRegionId());
            }
        } else {
            // 区域类型为6时打开人员列表
            if (nodeBean.isTurn()) {
                if (nodeBean.getRegionType() == 6) {
                    // The user list gets the region, the project and the face-state flag, and it
                    // forwards picks straight to itemClickListener in either choice mode.
                    UserNodeListFragment userFragment = UserNodeListFragment.newInstance(nodeBean.getRegionId(), nodeBean.getProjectId(), showFaceState);
                    userFragment.setListener(new node.list.NodeListFragment.OnNodeSelectListener() {
                        @Override
                        public void onNodeSelected(NodeInfoBean node) {
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(userFragment, node);
                            }
                        }
                    });
                    // addTab notifies the adapter before the pager moves, so the new page already
                    // exists at currentItem + 1.
                    tabAdapter.addTab(nodeBean.getName(), userFragment);
                    viewPager.setCurrentItem(currentItem + 1, true);
                } else { // 如果是进行的多选模式
                    if (multipleChoice) {
                        //如果包含了
                        if (selectedNodes.contains(nodeBean)) {
                            // Membership uses NodeInfoBean.equals, so tapping an equal node again
                            // removes it from the selection.
                            selectedNodes.remove(nodeBean);
                        } else {
                            selectedNodes.add(nodeBean);
                        }
                        updateConfirmText();
                        if (selectionListener != null) {
                            selectionListener.onSelectionChanged(selectedNodes);
                        }
                    } else{ // 单选
                        //打开根节点时不触发点击回调
                        if(itemClickListener != null && !fromOpenNode){
                            itemClickListener.onItemClick(fragment,nodeBean);
                        }
                    }
                }

            } else { // 添加下一层
                // A node whose isTurn is false gets a new child list tab. Its params carry this
                // fragment's account, flags and type, plus the node's id, project and project
                // flag.
                NodeContentIntentBean nodeParams = new NodeContentIntentBean();
                nodeParams.setAccountId(accountId);
                nodeParams.setProjectId(nodeBean.getProjectId());
                nodeParams.setCurrentId(nodeBean.getId());
                nodeParams.setIfProject(nodeBean.getIfProject());
                nodeParams.setQueryRegion(queryRegion);
                nodeParams.setMultipleChoice(multipleChoice);
                nodeParams.setShowFaceState(showFaceState);
                nodeParams.setType(type);

                node.list.NodeListFragment nodeFragment = node.list.NodeListFragment.newInstance(nodeParams);
                // The child's clicks come back here with the child as their source, so deeper
                // levels reuse this same logic.
                nodeFragment.setItemListener(new node.list.NodeListFragment.OnNodeSelectListener() {
                    @Override
                    public void onNodeSelected(NodeInfoBean n) {
                        handleNodeClick(nodeFragment, n,false);
                    }
                });
                tabAdapter.addTab(nodeBean.getName(), nodeFragment);
                viewPager.setCurrentItem(currentItem + 1, true);
            }
        }
    }

    /**
     * Finds the overlay by the "search" tag used in initEvent and does nothing if it is absent. It
     * uses commit, which throws if called after the fragment manager has saved state, unlike the
     * commitAllowingStateLoss used to add it.
     */
    public void dismissSearch(boolean anim) {
        Fragment searchFragment = getFragmentManager().findFragmentByTag("search");
        if (searchFragment == null) {
            return;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (anim) {
            transaction.setCustomAnimations(R.anim.rx_bottom_dialog_enter, R.anim.rx_bottom_dialog_outside,
                    R.anim.rx_bottom_dialog_enter, R.anim.rx_bottom_dialog_outside);
        }
        transaction.remove(searchFragment);
        transaction.commit();
    }

    @Override
    public void initEvent() {
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Requires a current tab whose fragment implements ListActionListener, because the
                // search is scoped to that tab's project id.
                ListActionListener item = (ListActionListener) tabAdapter.getItem(viewPager.getCurrentItem());
                String projectId = item.getProjectId();

                // The search overlay shares itemClickListener, so picks made in search reach the
                // same callback as picks made in the tree.
                SearchFragment searchFragment = SearchFragment.newInstance(type,projectId);
                searchFragment.setItemClickListener(itemClickListener);
                // Added under the "search" tag so that dismissSearch can find it later.
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.rx_bottom_dialog_enter, R.anim.rx_bottom_dialog_outside,
                        R.anim.rx_bottom_dialog_enter, R.anim.rx_bottom_dialog_outside).
                        add(com.norbelia.sunacnode.R.id.container, searchFragment, "search").
                commitAllowingStateLoss();
            }
        });

    }

    /**
     * This fragment has no project of its own; searches take the project id from the current tab
     * instead.
     */
    @Override
    public String getProjectId() {
        return null;
    }

    @Override
    public void initView(View view) {
        titleBar = (TitleBarLayout) view.findViewById(com.norbelia.sunacnode.R.id.title_bar);
        searchLayout = (RelativeLayout) view.findViewById(com.norbelia.sunacnode.R.id.search_layout);
        viewPager = (ViewPager) view.findViewById(com.norbelia.sunacnode.R.id.view_pager);
        tabLayout = (TabLayout) view.findViewById(com.norbelia.sunacnode.R.id.tab_layout);
        searchHint = (TextView) view.findViewById(com.norbelia.sunacnode.R.id.tv_search_hint);

    }

    /**
     * A null node only shows a toast. Otherwise the node is handled as if it were clicked, with
     * the single-choice callback suppressed.
     */
    public void openNode(NodeInfoBean nodeInfoBean) {
        if(nodeInfoBean == null){
            ToastUtils.showShort("根节点不存在");
            return;
        }
        handleNodeClick(this, nodeInfoBean,true);
    }

    /**
     * Hides the fragment rather than removing it, so its tabs and selection remain when it is
     * shown again.
     */
    public void closeFragment() {
        getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
    }
}
