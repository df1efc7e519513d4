/*
 * Runs a search screen: a search bar above two child fragments in one container, with the history
 * list shown first and the result list hidden. Submitting non-empty text or tapping a history
 * entry shows the result fragment and starts a search with that keyword. Submitting also adds the
 * keyword to the history. The callbacks need the order initView, init, initEvent, because init
 * uses the search bar found by initView and initEvent uses the history fragment created by init.
 * setItemClickListener must be called before init, since init hands the listener to the result
 * fragment only once.
 */
package app.search;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.picker2.PickerLabels;
import app.searchhistory.SearchHistoryFragment2;
import app.searchresult.SearchResultFragment2;
import v2.ClickTracker;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norbelia.rx_base.base.BaseFragment;
import com.norbelia.rx_base.widget.BaseSearchBar;
import com.norbelia.sunacnode.R;

public class SearchFragment extends BaseFragment {

    private RelativeLayout backButton;
    private BaseSearchBar searchBar;
    private SearchHistoryFragment2 historyFragment;
    private SearchResultFragment2 resultFragment;
    private String projectId;
    private int intentType;
    private OnItemClickListener2 itemClickListener;


    /**
     * Shows the result fragment but does not hide the history fragment, then starts the search.
     * Allowing state loss keeps the commit from throwing after the state has been saved.
     */
    private void showSearchResultFragment(String keyword) {
        getChildFragmentManager()
                .beginTransaction()
                .show(resultFragment)
                .commitAllowingStateLoss();
        resultFragment.startSearch(keyword);
    }


    /**
     * Passes the intent type and project id in the arguments bundle, where init reads them back.
     */
    public static SearchFragment newInstance(int intentType, String projectId) {
        Bundle args = new Bundle();
        args.putInt("intent_type", intentType);
        args.putString("project_id", projectId);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int createView() {
        return R.layout.zx_fragment_search_user;
    }

    @Override
    public void init() {
        intentType = getArguments().getInt("intent_type");
        projectId = getArguments().getString("project_id");

        // The hint text and both child fragments depend on the intent type.
        searchBar.setHintTextString(PickerLabels.getSearchHint(intentType));
        historyFragment = SearchHistoryFragment2.newInstance(intentType);
        resultFragment = SearchResultFragment2.newInstance("", projectId, intentType);
        resultFragment.setOnItemClickListener(itemClickListener);
        // Both children go into the same container in separate transactions, and the result
        // fragment stays hidden until the first search.
        getChildFragmentManager().beginTransaction().add(R.id.container, historyFragment).commitAllowingStateLoss();
        getChildFragmentManager().beginTransaction().add(R.id.container, resultFragment).hide(resultFragment).commitAllowingStateLoss();

        // After 500 ms the search bar's text field takes focus and the soft keyboard opens.
        searchBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchBar.getEditText().requestFocus();
                searchBar.getEditText().requestFocusFromTouch();
                KeyboardUtils.showSoftInput(searchBar.getEditText());
            }
        }, 500);
    }

    @Override
    public void initEvent() {
        historyFragment.setItemClickListener(new SearchHistoryFragment2.OnHistoryItemClickListener() {
            @Override
            public void onItemClickListener(String keyword) {
                searchBar.setInputTextString(keyword);
                // Places the cursor at the end of the keyword that was filled in.
                searchBar.getEditText().setSelection(keyword.length());
                showSearchResultFragment(keyword);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                Log.i("TAG", "onClick: 没有点击吗？");
                popSelf();
            }
        });
        searchBar.setEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty input is consumed with a toast, and other input returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    if (StringUtils.isEmpty(searchBar.getEditText().getText().toString())) {
                        ToastUtils.showShort("搜索内容不能为空");
                        return true;
                    }
                    showSearchResultFragment(searchBar.getEditText().getText().toString());
                    // The history is updated after the result is shown, and the keyboard is then
                    // hidden.
                    historyFragment.updateHistory(searchBar.getEditText().getText().toString());
                    KeyboardUtils.hideSoftInput(searchBar.getEditText());
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    public void initView(View view) {
        searchBar = (BaseSearchBar) view.findViewById(R.id.search_layout);
        backButton = (RelativeLayout) view.findViewById(R.id.btn_back);
    }

    /**
     * Removes this fragment from the activity using the bottom-dialog enter and exit animations.
     * It does nothing when the host activity is not a FragmentActivity.
     */
    public void popSelf() {
        if (mActivity instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) mActivity;
            activity.getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(
                    com.norbelia.rx_base.R.anim.rx_bottom_dialog_enter, com.norbelia.rx_base.R.anim.rx_bottom_dialog_outside,
                    com.norbelia.rx_base.R.anim.rx_bottom_dialog_enter, com.norbelia.rx_base.R.anim.rx_bottom_dialog_outside
            )
                    .remove(this)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The listener only reaches the result fragment if it is set before init runs.
     */
    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
