/*
 * Searches the question knowledge entries of one type, chosen by the current_tag extra: tag 0
 * means type 1 with the standard list, and any other tag means type 2 with the exception guide
 * list. On opening, the full list for that type is loaded from the server through the view model.
 * As the user types, the list is instead filled from a local Room query filtered by title, and
 * clearing the text switches to the full local list of that type. A single mLocalQuery field holds
 * the active local query, and its observers are removed before each replacement. Tapping a row
 * opens the detail screen with the entry and its type.
 */
package com.aldevia.device_manage.ui.knowledge;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityQuestionSearchingBinding;
import com.aldevia.device_manage.db.AppDataBase;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.ui.knowledge.adapter.QuestionInfoListAdapter;
import com.aldevia.device_manage.ui.knowledge.model.QuestionInfo;
import com.aldevia.device_manage.ui.knowledge.vm.KnowledgeCellViewModel;
import com.aldevia.device_manage.widgets.HorizontalDividerItemDecoration;

import v2.ClickTracker;

import java.util.List;

public class QuestionSearchingActivity extends BaseDataBoundActivity<ActivityQuestionSearchingBinding> implements View.OnClickListener, OnItemClickListener, TextWatcher {

    private KnowledgeCellViewModel mKnowLedgeCellViewModel;
    private QuestionInfoListAdapter mAdapter;
    private RecyclerView mRvQuestionInfo;
    /**
     * Set to 1 or 2 when the binding is created; it is used as the type filter for local queries
     * and passed on to the detail screen.
     */
    private int mCurrentDataType;
    private PageParam mParam;
    /**
     * The one local query currently feeding the adapter; replacing it without removing its
     * observers would let an old query overwrite newer results.
     */
    private LiveData<List<QuestionInfo>> mLocalQuery;

    @Override
    protected void initData() {

    }

    private void clearSearchResult() {
        AppDataBase dataBase = AppDataBaseHelper.getInstance().getAppDataBase();
        if (mLocalQuery != null) {
            mLocalQuery.removeObservers(this);
        }
        // Empty text shows every local row of the current type, not the server list loaded on
        // opening, and hides the result tips.
        mLocalQuery = dataBase.questionInfoDao().getDataByType(mCurrentDataType);
        mLocalQuery.observe(this, new Observer<List<QuestionInfo>>() {
            @Override
            public void onChanged(List<QuestionInfo> questionInfos) {
                mAdapter.setList(questionInfos);
                getDataBinding().tvSearchResultTips.setVisibility(View.GONE);
            }
        });
    }

    private void searchLikeTitle(final String searchTitle) {
        AppDataBase dataBaseHelper = AppDataBaseHelper.getInstance().getAppDataBase();
        if (mLocalQuery != null) {
            mLocalQuery.removeObservers(this);
        }
        mLocalQuery = dataBaseHelper.questionInfoDao().searchDataLikeTitle(mCurrentDataType, searchTitle);
        mLocalQuery.observe(this, new Observer<List<QuestionInfo>>() {
            @Override
            public void onChanged(List<QuestionInfo> questionInfos) {
                // The search title is captured here, so the tips always name the text that
                // produced this query.
                showSearchResult(searchTitle, questionInfos);
            }
        });

    }

    private void initRv() {
        mAdapter = new QuestionInfoListAdapter();
        mAdapter.setOnItemClickListener(this);
        mRvQuestionInfo.setLayoutManager(new LinearLayoutManager(this));
        mRvQuestionInfo.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.win_bg))
                .build());
        mRvQuestionInfo.setAdapter(mAdapter);
    }

    private void showSearchResult(String title, List<QuestionInfo> result) {

        // Builds the Chinese result line from the title and the row count, for example 3 rows
        // gives a count of 3 in the tips.
        String showResult = "搜索“" + title + "”共" + result.size() + "条结果";
        getDataBinding().tvSearchResultTips.setVisibility(View.VISIBLE);
        getDataBinding().tvSearchResultTips.setText(showResult);
        mAdapter.setList(result);
    }

    /**
     * 显示标准执行列表数据
     */
    private void showExecuteStandardList() {
        // Requests are sent before the observer attaches, which still works because LiveData
        // delivers its latest value when a new observer subscribes; only SUCCESS updates the list,
        // and other states are ignored.
        mKnowLedgeCellViewModel.getSwitchableStandardList(null, 0, 1000);
        mKnowLedgeCellViewModel.getSwitchableStandardList().observe(this, new Observer<ApiResponse<List<QuestionInfo>>>() {
            @Override
            public void onChanged(ApiResponse<List<QuestionInfo>> listApiResponse) {
                switch (listApiResponse.state) {
                    case SUCCESS:
                        mAdapter.setList(listApiResponse.data);
                        break;
                }
            }
        });
    }

    /**
     * 显示异常指导列表数据
     */
    private void showExceptionGuideList() {
        mKnowLedgeCellViewModel.getExceptionGuideList(mParam);
        mKnowLedgeCellViewModel.getExceptionGuideListResult().observe(this, new Observer<ApiResponse<List<QuestionInfo>>>() {
            @Override
            public void onChanged(ApiResponse<List<QuestionInfo>> apiResponse) {
                switch (apiResponse.state) {
                    case SUCCESS:
                        mAdapter.setList(apiResponse.data);
                        break;
                }
            }
        });
    }

    @Override
    protected void onDataBindingCreated(ActivityQuestionSearchingBinding binding) {
        Intent intent = getIntent();
        // Without an intent nothing is wired: no listeners, adapter or view model.
        if (intent == null) {
            return;
        }
        binding.ivBack.setOnClickListener(this);
        EditText etSearch = binding.etSearch;
        etSearch.addTextChangedListener(this);
        etSearch.setFocusableInTouchMode(true);
        etSearch.setFocusable(true);
        etSearch.requestFocus();
        mRvQuestionInfo = binding.rvQuestionInfo;
        initRv();
        mParam = new PageParam();
        int tag = intent.getIntExtra("current_tag", 0);
        // The page size is set before showExceptionGuideList sends mParam.
        mParam.limit = 1000;
        mKnowLedgeCellViewModel = new ViewModelProvider(this).get(KnowledgeCellViewModel.class);
        // Only tag 0 selects the standard list; every other value, including a missing extra read
        // as 0 is not, selects guides.
        if (tag == 0) {
            showExecuteStandardList();
            mCurrentDataType = 1;
        } else {
            mCurrentDataType = 2;
            showExceptionGuideList();
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            // finishAfterTransition exists only from API 21, so older devices fall back to a plain
            // finish.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter holds QuestionInfo items whether they came from the server or from a local
        // query, so the cast holds for both sources.
        QuestionInfo questionInfo = (QuestionInfo) adapter.getData().get(position);
        startActivity(QuestionInfoDetailActivity.buildIntent(this, questionInfo, mCurrentDataType));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit runs a new query: any non-empty text searches by title, and deleting the last
        // character restores the full local list.
        int length = s.length();
        if (length > 0) {
            searchLikeTitle(s.toString());
        } else {
            clearSearchResult();
        }
    }
}
