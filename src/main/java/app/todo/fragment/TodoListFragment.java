package app.todo.fragment;

import plan.TodoTaskView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.plan.presenter.TodoPresenter;
import app.plan.repository.TodoRepository;
import listener.TodoActionListener;
import app.util.AppUtils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.galnodor.common.oldarch.fragment.BaseRequestFragment;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.widget.LoadMoreFooterView;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.plan.PlanNode;
import com.galnodor.staff.bean.plan.TodoItem;
import com.galnodor.staff.plan.activity.NodeFeedBackDetailActivity;
import com.galnodor.common.widget.DjRefreshHeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import plan.adapter.TodoAdapter;

public class TodoListFragment extends BaseRequestFragment implements TodoActionListener, OnRefreshListener, OnLoadMoreListener, TodoTaskView {
    private FragmentActivity activity;
    private View rootView;
    private TodoAdapter adapter;
    private IRecyclerView recyclerView;
    private LoadMoreFooterView footerView;
    private List<Object> workOrders;
    private long lastRefreshTime;
    /**
     * Minimum gap, in milliseconds (10 s), between refreshes that actually send a request.
     */
    private long refreshInterval=10000;
    private TodoPresenter presenter;
    /**
     * Accumulates every non-null record across loaded pages and is cleared when a page-1 result
     * arrives.
     */
    private List<TodoItem.RecordsItem> items=new ArrayList<>();
    String handleStatus;

    private int pageNum = 1;
    private int pageSize=10;

    public TodoListFragment() {
    }

    private void init() {
        activity = getActivity();
        Bundle bundle = getArguments();
        // Arguments must be set, as newInstance does; without them this line throws. A missing key
        // falls back to an empty status.
        handleStatus = bundle.getString("handleStatus","");
        workOrders=new ArrayList<>();
        // Set at creation, so a pull-to-refresh within 10 seconds of it sends no request.
        lastRefreshTime = System.currentTimeMillis();
    }

    private void initView() {
        recyclerView = rootView.findViewById(R.id.rvWorkOrderList);
        // The footer is cast to LoadMoreFooterView so its status can drive the load-more state.
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        setupRefresh();
        // Requests page 1 as soon as the view exists.
        loadData();
    }

    private void setupRefresh() {
        recyclerView.setRefreshEnabled(true);
        DjRefreshHeaderView header = new DjRefreshHeaderView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                AppUtils.dpToPx(activity, 72.0F)
        );
        header.setLayoutParams(params);
        recyclerView.setRefreshHeaderView(header);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(this);
    }



    /**
     * The args bundle should carry handleStatus, which init reads in onCreate.
     */
    public static TodoListFragment newInstance(Context context, Bundle args) {
        TodoListFragment fragment = new TodoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onTodoClick(TodoItem.RecordsItem item, int position) {
        PlanNode node = new PlanNode();
        node.setNodeId(item.getNodeId());
        node.setPlanName(item.getPlanName());
        node.setCycleNodeId(item.getCycleNodeId());

        Intent intent = new Intent();
        intent.setClass(activity, NodeFeedBackDetailActivity.class);
        Bundle bundle = new Bundle();
        // Only nodeId, planName and cycleNodeId are copied into the PlanNode passed under
        // INTENT_ENTITY.
        bundle.putSerializable("INTENT_ENTITY", node);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    @Override
    public BasePresenter getBasePresenter() {
        // Builds a new presenter on each call and keeps the latest one in the field that loadData
        // uses.
        presenter=new TodoPresenter(new TodoRepository(),this);
        return presenter;
    }

    @Override
    public void showTodoTasks(List<TodoItem.RecordsItem> items) {
        recyclerView.setRefreshing(false);
        // An empty page sets the footer to THE_END. Any non-empty page hides the footer, even one
        // with fewer than pageSize records.
        if (items.isEmpty()){
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }else {
            footerView.setStatus(LoadMoreFooterView.Status.GONE);
        }
        // Page 1 replaces the list and later pages append, e.g. a refresh with 10 records followed
        // by a load-more with 4 leaves 14.
        if (pageNum == 1) {
            this.items.clear();
        }
        for (TodoItem.RecordsItem item : items){
            if (item!=null){
                this.items.add(item);
            }
        }
        // A new adapter holding the whole accumulated list is built and set on every result.
        adapter = new TodoAdapter(getActivity(), this.items);
        adapter.setListener(this);
        recyclerView.setIAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.todo_fragment, container,false);
        initView();
        return rootView;
    }

    @Override
    public void onLoadMore() {
        // Loads only when the footer allows it and at least one item is shown. pageNum advances
        // before the request, e.g. from 1 to 2.
        if (footerView.canLoadMore() && adapter.getItemCount() > 0) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            pageNum++; // 每次加载递增页码
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        // Reset even when the refresh is throttled, so the next load-more asks for page 2.
        pageNum=1;
        long currentTime = System.currentTimeMillis();
        long timeElapsed = currentTime - lastRefreshTime;
        if (timeElapsed >= refreshInterval) {
            lastRefreshTime = currentTime;
            loadData();
        } else {
            // Within 10 s of the last refresh only the spinner stops, and no request is sent.
            recyclerView.setRefreshing(false);
        }
    }


    public void loadData() {
        Map<String,Object>query=new HashMap<>();
        query.put("handleStatus",handleStatus);
        query.put("pageNum",pageNum);
        query.put("pageSize",pageSize);
        // clientType is always sent as 2.
        query.put("clientType",2);
        presenter.loadTodoList(query);
    }

}
