/*
 * Shows a refreshable list of nodes. Request parameters come from the arguments bundle. Each
 * refresh sends them to the presenter, which answers through showNodeList or showError. Taps and
 * an automatic single-item pick go to an OnNodeSelectListener. init reads the arguments before
 * building the adapter, because the adapter's mode flags come from them.
 */
package node.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norbelia.rx_base.mvp.IMVPFragment;
import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.norbelia.rx_base.recyclerview.EmptyAbleSwipeRecyclerView;
import com.norbelia.sunacnode.R;
import com.norbelia.sunacnode.content.NodeListPresenter;
import com.norbelia.sunacnode.entry.bean.NodeContentIntentBean;
import com.norbelia.sunacnode.entry.bean.NodeInfoBean;
import com.norbelia.sunacnode.entry.request.NodeInfoRequestDTO;
import app.list.ListActionListener;

import java.util.List;

public class NodeListFragment extends IMVPFragment<NodeListView, NodeListPresenter> implements NodeListView, SwipeRefreshLayout.OnRefreshListener,
        ListActionListener {

    private NodeInfoAdapter adapter;
    private String accountId;
    private String currentId;
    private String projectId;
    private int ifProject;
    private EmptyAbleSwipeRecyclerView listView;
    private View emptyView;
    private SwipeRefreshLayout refreshLayout;
    private OnNodeSelectListener itemListener;
    private boolean queryRegion;
    private boolean multipleChoice;
    private int type;
    private boolean showFaceState;

    /**
     * The key must match the one newInstance writes. If the bean is absent, every field keeps its
     * default (null ids, 0, false).
     */
    private void initIntent() {
        Bundle arguments = getArguments();
        NodeContentIntentBean intentBean = arguments.getParcelable("intent_node_params");
        if (intentBean == null) {
            return;
        }
        this.currentId = intentBean.getCurrentId();
        this.accountId = intentBean.getAccountId();
        this.projectId = intentBean.getProjectId();
        this.ifProject = intentBean.getIfProject();
        this.queryRegion = intentBean.isQueryRegion();
        this.multipleChoice = intentBean.isMultipleChoice();
        this.type = intentBean.getType();
        this.showFaceState = intentBean.isShowFaceState();
    }

    private void initList() {
        //创建默认的线性LayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        listView.setLayoutManager(manager);
        this.adapter = new NodeInfoAdapter(this.mActivity);
        // Face tips are enabled only when the caller asked for face state and type is 2.
        this.adapter.setFaceTipMode(showFaceState && this.type == 2);
        this.adapter.setSelectMode(multipleChoice);
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView, 0);
    }

    public static NodeListFragment newInstance(NodeContentIntentBean intentBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_node_params", intentBean);

        NodeListFragment contentFragment = new NodeListFragment();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    public void showError(String error) {
        listView.setStartCheck(true);
        ToastUtils.showShort(error);
        closeRefresh();
    }

    @Override
    public void showNodeList(List<NodeInfoBean> nodeList, boolean updateParamsOnly) {
        this.listView.setStartCheck(true);
        this.adapter.setDataList(nodeList);
        closeRefresh();
        // When the adapter reports exactly one row, that node is handed to the listener without a
        // tap. The exception is an isTurn node, which is left for the user to choose.
        if (this.adapter.getItemCount() == 1 && this.itemListener != null) {
            NodeInfoBean infoBean = nodeList.get(0);
            if (infoBean.isTurn()) {
                return;
            }
            this.itemListener.onNodeSelected(infoBean);
        }
    }

    /**
     * This does nothing until initView has found the refresh layout. The spinner is shown on a
     * posted runnable, and onRefresh fires 500ms later through a Handler created on the same
     * thread.
     */
    public void autoRefresh() {
        if (this.refreshLayout == null) {
            return;
        }
        listView.scrollToPosition(0);
        this.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NodeListFragment.this.onRefresh();
                    }
                }, 500);
            }
        });
    }

    /**
     * The hide is posted to the same queue as autoRefresh's show, so it runs after a show that is
     * already queued.
     */
    public void closeRefresh() {
        if (this.refreshLayout == null) {
            return;
        }
        this.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public int createView() {
        return R.layout.zx_fragment_user_list;
    }

    @Override
    public String getProjectId() {
        return this.projectId;
    }

    @Override
    public void init() {
        super.init();
        initIntent();
        initList();
        autoRefresh();
    }

    @Override
    public void initEvent() {
        this.refreshLayout.setOnRefreshListener(this);
        // A tap toggles selection and redraws only that row so its icon updates. The listener is
        // told in both directions and must read isSelected to tell a select from a deselect.
        this.adapter.setItemClickListener(new CommonAdapter.OnItemClickListener<NodeInfoBean>() {
            @Override
            public void onItemClick(int position, NodeInfoBean itemData) {
                itemData.setSelected(!itemData.isSelected());
                adapter.notifyItemChanged(position);
                if (itemListener != null) {
                    itemListener.onNodeSelected(itemData);
                }
            }
        });
    }

    @Override
    public void initView(View rootView) {
        emptyView = rootView.findViewById(com.norbelia.rx_base.R.id.empty_layout);
        listView = rootView.findViewById(R.id.list_view);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when request code 0x30 comes back with RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x30) {
            autoRefresh();
        }
    }

    /**
     * The request is built from the current fields, so calling updateNodeParams first changes what
     * is fetched.
     */
    @Override
    public void onRefresh() {
        NodeInfoRequestDTO requestDTO = new NodeInfoRequestDTO();
        requestDTO.setAccountId(this.accountId);
        requestDTO.setCurrentId(this.currentId);
        requestDTO.setIfProject(this.ifProject);
        requestDTO.setProjectId(this.projectId);
        requestDTO.setQueryRegion(this.queryRegion);
        requestDTO.setType(type);
        mPresenter.loadNodes(requestDTO);
    }

    /**
     * Only currentId is compared; two nulls count as equal. When it is unchanged, new projectId
     * and ifProject values are dropped and no reload happens.
     */
    public void updateNodeParams(String currentId, String projectId, int ifProject) {
        if (StringUtils.equals(this.currentId, currentId)) {
            return;
        }
        this.currentId = currentId;
        this.ifProject = ifProject;
        this.projectId = projectId;
        autoRefresh();
    }

    public void setItemListener(OnNodeSelectListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface OnNodeSelectListener {
        void onNodeSelected(NodeInfoBean nodeInfoBean);
    }
}
