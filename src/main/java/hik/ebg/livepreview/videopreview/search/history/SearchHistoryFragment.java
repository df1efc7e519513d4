/*
 * Shows the stored search history as a list and forwards user actions to SearchHistoryPresenter,
 * which reads and writes the list and pushes it back through showHistoryList. Tapping a row first
 * notifies the host through OnItemClickListener and then asks the presenter to move that term to
 * the front. A row's delete button removes one term and the header delete button clears them all.
 * initEvent needs mAdapter, which init creates in initList, and initList needs mListView, which
 * initView binds.
 */
package hik.ebg.livepreview.videopreview.search.history;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.rx_base.mvp.IMVPFragment;
import com.norbelia.rx_base.recyclerview.CommonAdapter;

import hik.ebg.livepreview.R;

import java.util.List;

import v2.ClickTracker;

/**
 * @description 搜索历史列表界面
 */
public class SearchHistoryFragment extends IMVPFragment<SearchHistoryContract.IView, SearchHistoryPresenter> implements SearchHistoryContract.IView {

    private RecyclerView mListView;
    private ImageView btnDelete;

    private HistoryListAdapter mAdapter;

    /**
     * Host callback for row taps; while it is null, a tap only reorders the history.
     */
    private OnItemClickListener mOnItemClickListener;

    private void initList() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mListView.setLayoutManager(mLayoutManager);

        mAdapter = new HistoryListAdapter(mActivity);
        mListView.setAdapter(mAdapter);
        mListView.setHasFixedSize(true);
    }

    public static SearchHistoryFragment newInstance() {
        return new SearchHistoryFragment();
    }

    @Override
    public int createView() {
        return R.layout.rx_search_history_fragment;
    }

    @Override
    public void init() {
        super.init();
        initList();
        // The presenter answers at once by calling showHistoryList with whatever is stored.
        mPresenter.requestHistoryList();
    }

    @Override
    public void initEvent() {

        mAdapter.setOnItemDeleteClickListener(new HistoryListAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteListener(String cameraInfoBean) {
                mPresenter.deleteHistory(cameraInfoBean);
            }
        });

        mAdapter.setItemClickListener(new CommonAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String data) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(data);
                }
                // The term is reordered after the host is notified, so the host sees the tap
                // before the list changes.
                mPresenter.updateHistoryList(data);
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                mPresenter.cleanHistory();
            }
        });
    }

    @Override
    public void initView(View view) {
        btnDelete = view.findViewById(R.id.btn_delete);
        mListView = view.findViewById(R.id.list_view);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void showHistoryList(List<String> listData) {
        // cleanHistory passes null here, and so can an empty store; the adapter receives the value
        // unchanged.
        mAdapter.setDataList(listData);
    }

    /**
     * 更新历史列表
     *
     * @param name 搜索关键字
     */
    public void updateHistory(String name) {
        // Lets the host record a newly searched term; the presenter puts it first and refreshes
        // this list.
        mPresenter.updateHistoryList(name);
    }

    /**
     * item监听事件
     */
    public interface OnItemClickListener {
        void onItemClickListener(String name);
    }
}
