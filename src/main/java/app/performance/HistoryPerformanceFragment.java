/*
 * Shows the signed-in user's performance history in a list, fetched once when the view is created.
 * The presenter is built in onCreate so that loadData, called from onCreateView, can find it.
 * loadData sends the account and current month, and results come back through onRequestSuccess or
 * onRequestDataEmpty. The adapter is bound to historyList itself, so results are copied into that
 * list in place before the adapter is notified. Any pending request is cancelled in onDestroy.
 */
package app.performance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.performance.adapter.HistoryPerformanceAdapter;
import app.performance2.HistoryPerformanceModelImpl;
import app.performance3.PerformanceHistoryPresenter;
import app.util.DateUtils;
import app.util.UserInfoUtils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnodor.common.oldarch.fragment.BaseRequestFragment;
import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContractNew;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.performance.BaseListFragmentPresenterNew;
import com.galnodor.staff.bean.performance.HistoryPerformanceEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryPerformanceFragment extends BaseRequestFragment<List<HistoryPerformanceEntity>> implements BaseListFragmentContractNew.View<List<HistoryPerformanceEntity>> {
    private IRecyclerView recyclerView;

    private RecyclerView.Adapter adapter;
    /**
     * Shared with the adapter, so it must be refilled in place rather than replaced; a new list
     * object would leave the adapter showing the old one.
     */
    private List<HistoryPerformanceEntity> historyList = new ArrayList<>();

    protected BaseListFragmentPresenterNew presenter;
    private LinearLayout emptyView;
    @Override
    public void onRequestSuccess(List<HistoryPerformanceEntity> entities) {
        // A non-null but empty list still hides the empty view here; showing it for no results is
        // left to onRequestDataEmpty.
        if (entities != null ) {
            emptyView.setVisibility(View.GONE);
            historyList.clear();
            historyList.addAll(entities);
            adapter.notifyDataSetChanged();
        }else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_list, container, false);
        recyclerView = view.findViewById(R.id.rv);
        emptyView = view.findViewById(R.id.fragmentbaselist_lin_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HistoryPerformanceAdapter(getActivity(), historyList);
        recyclerView.setAdapter(adapter);
        loadData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.cancelRequest();
        }
    }

    /**
     * Returns null; this fragment's requests go through the presenter field instead.
     */
    @Override
    public BasePresenter getBasePresenter() {
        return null;
    }

    @Override
    public void updateOtherView(ResponseArrayEntity<List<HistoryPerformanceEntity>> entity) {

    }

    @Override
    public void onRequestDataEmpty() {
        emptyView.setVisibility(View.VISIBLE);
    }

    public BaseListFragmentPresenterNew createPresenter() {
        return new PerformanceHistoryPresenter(new HistoryPerformanceModelImpl(), this);
    }

    protected void loadData() {
        if (presenter != null) {
            // Marks that a request has been sent, using the flag inherited from the base fragment.
            hasRequest = true;
            Map<String, Object> map = new HashMap<>();
            map.put("account", UserInfoUtils.getUserAccount());
            // The month key is the current year and month, written as a four-digit year, a hyphen
            // and a two-digit month.
            map.put("currentMonth", DateUtils.formatNow("yyyy-MM"));
            presenter.getDataList(map);
        }
    }
}
