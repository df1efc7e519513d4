/*
 * Shows the people of a group (room) in a pull-to-refresh list and passes a tapped person to a
 * registered selection listener. initView finds the views, init builds the adapter, reads the
 * arguments and starts a refresh, and initEvent wires up pull-to-refresh and item taps. Each
 * refresh asks the presenter for the room's users. The presenter answers through showNodeList or
 * requestUserInfoError, and both of these stop the spinner. A new refresh also starts when the
 * room id changes or when request code 48 returns OK.
 */
package nodelist;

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
import com.norbelia.sunacnode.entry.bean.NodeInfoBean;
import com.norbelia.sunacnode.user.UserInfoPresenter;

import java.util.List;

import app.list.ListActionListener;
import node.list.NodeListFragment;

/**
 * 节点人员列表
 */
public class UserNodeListFragment extends IMVPFragment<NodeListView, UserInfoPresenter>
        implements NodeListView, SwipeRefreshLayout.OnRefreshListener, ListActionListener {

    private EmptyAbleSwipeRecyclerView listView;
    private SwipeRefreshLayout refreshLayout;
    private View emptyView;

    private NodeInfoAdapter adapter;

    /**
     * 群id
     */
    private String roomId;

    private String projectId;

    private NodeListFragment.OnNodeSelectListener listener;

    /**
     * Expects the bundle built by newInstance and the adapter from initList, so it must run after
     * initList.
     */
    private void initIntent() {
        Bundle bundle = getArguments();
        roomId = bundle.getString("intent_room_id");
        boolean showFace = bundle.getBoolean("intent_show_face_state");
        adapter.setShowFaceState(showFace);
        projectId = bundle.getString("project_id");
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        listView.setLayoutManager(linearLayoutManager);
        adapter = new NodeInfoAdapter(mActivity);
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView, 0);
    }

    /**
     * Packs the room id, project id and face tip flag under the same keys that initIntent reads
     * back.
     */
    public static UserNodeListFragment newInstance(String roomId, String projectId, boolean showFaceState) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_room_id", roomId);
        bundle.putString("project_id", projectId);
        bundle.putBoolean("intent_show_face_state", showFaceState);
        UserNodeListFragment fragment = new UserNodeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showNodeList(List<NodeInfoBean> nodeList) {
        // Stops the spinner first, then replaces the rows with the loaded list.
        closeRefresh();
        adapter.setDataList(nodeList);
        listView.setStartCheck(true);
    }

    public void autoRefresh() {
        // The views stay null until initView runs, so a call before that is ignored.
        if (refreshLayout == null) {
            return;
        }
        listView.scrollToPosition(0);
        // Posting lets the spinner start on the view's queue. The load follows 500 ms later
        // through a Handler created on the main thread, where this Runnable runs.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Takes the same path as a user pull, so both share the presenter request
                        // and its callbacks.
                        onRefresh();
                    }
                }, 500);
            }
        });
    }

    /**
     * 关闭刷新
     */
    public void closeRefresh() {
        if (refreshLayout == null) {
            return;
        }
        // Posted like the start in autoRefresh, so the two run on the view's queue in the order
        // they are called.
        refreshLayout.post(new Runnable() {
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
        return projectId;
    }

    @Override
    public void init() {
        // initList must come before initIntent, which sets the face flag on the adapter that
        // initList creates. autoRefresh runs last so the room id has already been read.
        super.init();
        initList();
        initIntent();
        autoRefresh();
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(this);
        // A tap passes the row's bean to the listener; if no listener is set, the tap does
        // nothing.
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener<NodeInfoBean>() {
            @Override
            public void onItemClick(int position, NodeInfoBean item) {
                if (listener != null) {
                    listener.onNodeSelected(item);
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
        // Reloads only when the result is OK and the request code is 48.
        if (resultCode == Activity.RESULT_OK && requestCode == 48) {
            autoRefresh();//重新刷新节点人员列表
        }
    }

    @Override
    public void onRefresh() {
        // Uses the current room id; the result comes back through showNodeList or
        // requestUserInfoError.
        mPresenter.requestUserInfo(roomId);
    }

    @Override
    public void requestUserInfoError(String message) {
        closeRefresh();
        ToastUtils.showShort(message);
    }

    public void setRoomId(String roomId) {
        // StringUtils.equals also treats two nulls as equal, so setting the same id again skips
        // the reload.
        if (StringUtils.equals(this.roomId, roomId)) {
            return;
        }
        this.roomId = roomId;
        autoRefresh();
    }

    public void setListener(NodeListFragment.OnNodeSelectListener listener) {
        // Stored by reference; a replacement takes effect on the next tap.
        this.listener = listener;
    }
}
