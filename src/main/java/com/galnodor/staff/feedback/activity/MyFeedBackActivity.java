/*
 * Lists the user's submitted feedback in a RecyclerView with pull-to-refresh and load-more. Both
 * gestures delegate to FeedbackListPresenter, which returns pages through showFeedBackContent:
 * page 1 or below replaces the adapter data and ends the refresh indicator, while later pages are
 * appended and end the load-more indicator. getDataEmpty hides the load-more footer, and a refresh
 * shows it again. Tapping an image in a row opens it full-screen.
 */
package com.galnodor.staff.feedback.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.widget.TitleBar;
import com.galnodor.staff.R;
import com.galnodor.staff.CalnoniaApplication;
import com.aldevia.device_manage.utils.threfreshlayout.THRefreshLayout;
import com.galnodor.workorder.activity.WorkOrderFullImageActivity;

import app.feedback.FeedbackAdapter;
import app.feedback2.FeedBackContentModelImpl;
import app.feedback2.FeedBackContentView;
import app.util.ResourceUtils2;
import app.feedback.model.FeedbackListDao;
import app.feedback3.FeedbackListPresenter;

import v2.ClickTracker;

public class MyFeedBackActivity extends BaseRequestWithTitleActivity implements View.OnClickListener, THRefreshLayout.OnRefreshListener, THRefreshLayout.OnLoadMoreListener, FeedBackContentView {


    private THRefreshLayout refreshLayout;
    private RecyclerView feedbackList;
    private FeedbackAdapter adapter;
    private FeedbackListPresenter presenter;

    @Override
    public void onRefresh() {
        presenter.refresh();
        // A refresh restarts paging, so the footer hidden by getDataEmpty is shown again.
        refreshLayout.setLoadMoreEnableShowBottom(true);
    }

    @Override
    public void onLoadMore() {
        presenter.loadNextPage();
    }

    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        switch (view.getId()) {
        }
    }

    @Override
    public void showFeedBackContent(FeedbackListDao feedbackDao, int page) {

        // Page numbers of 1 or less count as a fresh list; page 2 or later is appended to the rows
        // already shown.
        if (page <= 1) {
            refreshLayout.setRefreshing(false);
            adapter.setDataList(feedbackDao.getList());
        } else {
            refreshLayout.setLoadingMore(false);
            adapter.addDataList(feedbackDao.getList());
        }

    }

    @Override
    public BasePresenter getBasePresenter() {
        // onCreate assigns presenter again after the base class setup, so refresh and load-more
        // use the instance created there.
        presenter = new FeedbackListPresenter(
                new FeedBackContentModelImpl(),
                this);
        return presenter;
    }

    @Override
    public void getDataEmpty() {
        // Hides the load-more footer until the next refresh.
        refreshLayout.setLoadMoreEnableShowBottom(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_myfeedback);

        titleBar.setOnLeftBtnClickListener(new TitleBar.OnLeftBtnClickListener() {
            @Override
            public void onLeftBtnClick(View v) {
                MyFeedBackActivity.this.finish();
            }
        });
        titleBar.setTitle(ResourceUtils2.getString(R.string.myfeedback));
        titleBar.hideRightWrapper();


        titleBar.setUnderLineVisible(true);

        refreshLayout = (THRefreshLayout) findViewById(R.id.myfeedback_rl_refresh);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        feedbackList = (RecyclerView) findViewById(R.id.myfeedback_rv_myfeedback);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CalnoniaApplication.getContext(), LinearLayoutManager.VERTICAL, false);
        feedbackList.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; the first refresh fills it.
        adapter = new FeedbackAdapter(CalnoniaApplication.getContext(),null);

        adapter.setOnImageClickListener(new FeedbackAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(String imageUrl) {
                // The tapped URL is passed under the "imageUrl" key of the extras.
                final Intent intent = new Intent(CalnoniaApplication.getContext(), WorkOrderFullImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("imageUrl", imageUrl);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        feedbackList.setAdapter(adapter);
        presenter = new FeedbackListPresenter(
                new FeedBackContentModelImpl(),
                this);
        // Loads the first page when the screen opens.
        presenter.refresh();

    }
}
