/*
 * Shows the saved search keywords of one module type and lets the user reuse, delete or clear
 * them. The module type comes from the arguments set by newInstance and is passed with every
 * presenter call. The presenter does the storage work, and the list comes back through
 * showHistoryList, which refills the adapter and hides the title and clear button when nothing is
 * saved. Taps on a keyword go to the listener set by the host.
 */
package app.searchhistory;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.rx_base.mvp.IMVPFragment;
import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.norbelia.sunacnode.R;
import com.norbelia.sunacnode.search.history.SearchHistoryPresenter;

import java.util.List;

import v2.ClickTracker;

/**
 * 节点搜索的历史：按模块类型保存，点一条即用它搜索，可逐条删除或全部清空
 */
public class SearchHistoryFragment2 extends IMVPFragment<SearchHistoryView, SearchHistoryPresenter> implements SearchHistoryView {
    /**
     * Argument key shared by newInstance and init.
     */
    private static final String INTENT_TYPE = "intent_type";

    private RecyclerView listView;
    private TextView clearButton;
    private TextView titleView;
    private HistoryAdapter adapter;
    private OnHistoryItemClickListener itemClickListener;
    private int moduleType;

    /**
     * Build the fragment here: init reads its type from these arguments.
     */
    public static SearchHistoryFragment2 newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(INTENT_TYPE, type);
        SearchHistoryFragment2 fragment = new SearchHistoryFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int createView() {
        return R.layout.zx_fragment_search_history;
    }

    @Override
    public void initView(View view) {
        listView = view.findViewById(R.id.list_view);
        clearButton = view.findViewById(R.id.btn_delete);
        titleView = view.findViewById(R.id.tv_history_title);
    }

    @Override
    public void init() {
        super.init();
        // getArguments() is non-null only for fragments built by newInstance, so a fragment
        // created any other way fails here.
        moduleType = getArguments().getInt(INTENT_TYPE);
        listView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new HistoryAdapter();
        listView.setAdapter(adapter);
        // The adapter must already be attached, because the list this load produces is written
        // into it by showHistoryList.
        mPresenter.loadHistory(moduleType);
    }

    @Override
    public void initEvent() {
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String keyword) {
                // Taps that come before the host sets a listener are dropped.
                if (itemClickListener != null) {
                    itemClickListener.onItemClickListener(keyword);
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Clears only this module type's keywords.
                mPresenter.clearHistory(moduleType);
            }
        });
    }

    /**
     * 记下一次搜索
     */
    public void updateHistory(String keyword) {
        // Only records the keyword. The list on screen changes only when showHistoryList is called
        // again.
        mPresenter.addHistory(moduleType, keyword);
    }

    @Override
    public void showHistoryList(List<String> historyList) {
        // Null and empty lists both hide the header, and the list is handed to the adapter either
        // way.
        boolean empty = historyList == null || historyList.isEmpty();
        titleView.setVisibility(empty ? View.GONE : View.VISIBLE);
        clearButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        adapter.setDataList(historyList);
    }

    public void setItemClickListener(OnHistoryItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnHistoryItemClickListener {
        void onItemClickListener(String keyword);
    }

    private class HistoryAdapter extends CommonAdapter<String> {
        HistoryAdapter() {
            super(mActivity);
        }

        @Override
        public int bindItemView(int viewType) {
            return R.layout.zx_item_history;
        }

        @Override
        public void onBindView(CommonViewHolder holder, String keyword, int position) {
            holder.setText(R.id.item_name, keyword);
            // The divider shows on every row except position 0.
            holder.setVisible(R.id.item_line, position != 0);
            holder.findView(R.id.item_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    // The keyword is captured at each bind, so a recycled row's delete listener is
                    // replaced with its new keyword.
                    mPresenter.removeHistory(moduleType, keyword);
                }
            });
        }
    }
}
