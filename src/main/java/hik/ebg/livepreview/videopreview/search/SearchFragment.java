/*
 * Search screen that stacks two child fragments in one container: history, shown first, and
 * results, added hidden. Submitting non-empty text from the keyboard, or tapping a history entry,
 * fills the field, shows the results fragment and starts its search; only keyboard searches are
 * written back to history. Project id, space id and type come from the arguments built by
 * newInstance, read in init and passed to the results fragment. The item listener must be set
 * before init, because init hands it to the results fragment once, and init must precede
 * initEvent, which uses the history fragment it creates.
 */
package hik.ebg.livepreview.videopreview.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norbelia.rx_base.base.BaseFragment;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.videopreview.search.history.SearchHistoryFragment;
import hik.ebg.livepreview.videopreview.search.result.SearchResultFragment;

import v2.ClickTracker;

/**
 * @des 搜索
 */
public class SearchFragment extends BaseFragment {
    /**
     * Passed to the results fragment only during init, so a listener set afterwards is never
     * delivered.
     */
    private OnItemClickListener mOnItemClickListener;
    private SearchHistoryFragment mHistoryFragment;
    private TextView btnCancel;
    private EditText etSearch;

    private static final String INTENT_TYPE = "intent_type";
    private static final String INTENT_SPACE_ID = "intent_sapce_id";
    private static final String INTENT_PROJECT_ID = "intent_project_id";
    private static final String TAG_RESULT = "result";
    private int type;
    private String spaceId;
    private String projectId;
    private SearchResultFragment mSearchResultFragment;

    /**
     * Requires arguments from newInstance, because getArguments() is null otherwise; a missing key
     * gives 0 for type or null for the ids.
     */
    private void initIntent() {
        type = getArguments().getInt(INTENT_TYPE);
        spaceId = getArguments().getString(INTENT_SPACE_ID);
        projectId = getArguments().getString(INTENT_PROJECT_ID);
    }

    public static SearchFragment newInstance(String projectId, String spaceId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_TYPE, type);
        bundle.putString(INTENT_SPACE_ID, spaceId);
        bundle.putString(INTENT_PROJECT_ID, projectId);
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    /**
     * Shows results without hiding history. Because the transaction is committed asynchronously,
     * startSearch runs before the show takes effect.
     */
    private void showSearchResultFragment(String key) {
        getChildFragmentManager()
                .beginTransaction().show(mSearchResultFragment).commitAllowingStateLoss();
        mSearchResultFragment.startSearch(key);
    }

    @Override
    public int createView() {
        return R.layout.rx_search_camera_fragment;
    }

    @Override
    public void init() {
        initIntent();
        mHistoryFragment = SearchHistoryFragment.newInstance();
        mSearchResultFragment = SearchResultFragment.newInstance("", projectId, spaceId, type);
        mSearchResultFragment.setOnItemCLickListener(mOnItemClickListener);
        // The two fragments are added in separate transactions, and results is added last and
        // hidden until the first search.
        getChildFragmentManager().beginTransaction().add(R.id.container, mHistoryFragment).commitAllowingStateLoss();
        getChildFragmentManager().beginTransaction().add(R.id.container, mSearchResultFragment).hide(mSearchResultFragment).commitAllowingStateLoss();
        // Focus and the soft keyboard are requested 500 ms later, and this relies on etSearch
        // already being set by initView.
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                etSearch.requestFocus();
                etSearch.requestFocusFromTouch();
                KeyboardUtils.showSoftInput(etSearch);
            }
        }, 500);
    }

    @Override
    public void initEvent() {
        mHistoryFragment.setOnItemClickListener(new SearchHistoryFragment.OnItemClickListener() {
            @Override
            public void onItemClickListener(String s) {
                // Moving the cursor to the end puts it after the inserted entry; this path does
                // not update history.
                etSearch.setText(s);
                etSearch.setSelection(s.length());
                showSearchResultFragment(s);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Cancel simply repeats the host activity's back handling.
                mActivity.onBackPressed();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // UNSPECIFIED (0) is also accepted, which covers an Enter key that sends no
                // specific action.
                if (i == EditorInfo.IME_ACTION_SEARCH||i==EditorInfo.IME_ACTION_UNSPECIFIED) {
                    // Only zero-length text is rejected here; the toast says the search text
                    // cannot be empty, and returning true consumes the action. Text made only of
                    // spaces is searched.
                    if (StringUtils.isEmpty(etSearch.getText().toString())){
                        ToastUtils.showShort("搜索内容不能为空");
                        return true;
                    }
                    showSearchResultFragment(etSearch.getText().toString());
                    // History is recorded only after the search is started, and only for typed
                    // searches.
                    mHistoryFragment.updateHistory(etSearch.getText().toString());
                    KeyboardUtils.hideSoftInput(etSearch);
                }
                // False is returned even after a search, so the default editor handling still
                // runs.
                return false;
            }
        });
    }

    @Override
    public void initView(View v) {
        btnCancel = v.findViewById(R.id.btn_cancel);
        etSearch = v.findViewById(R.id.edit_search);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
