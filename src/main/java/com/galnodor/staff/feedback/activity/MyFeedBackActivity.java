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

/**
 * Paged list of the user's submitted feedback, with pull to refresh and load more at the bottom.
 */
public class MyFeedBackActivity extends BaseRequestWithTitleActivity implements View.OnClickListener, THRefreshLayout.OnRefreshListener, THRefreshLayout.OnLoadMoreListener, FeedBackContentView {


    private THRefreshLayout a;
    private RecyclerView b;
    private FeedbackAdapter c;
    private FeedbackListPresenter d;

    @Override
    public void onRefresh() {
        d.refresh();
        // Refreshing turns the load-more footer back on, which getDataEmpty turns off.
        a.setLoadMoreEnableShowBottom(true);
    }

    @Override
    public void onLoadMore() {
        d.loadNextPage();
    }

    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        switch (view.getId()) {
        }
    }

    @Override
    public void showFeedBackContent(FeedbackListDao feedbackDao, int p) {

        // Page 1 or below replaces the list and ends the refresh spinner. Later pages append and
        // end the load-more spinner.
        if (p <= 1) {
            a.setRefreshing(false);
            c.setDataList(feedbackDao.getList());
        } else {
            a.setLoadingMore(false);
            c.addDataList(feedbackDao.getList());
        }

    }

    @Override
    public BasePresenter getBasePresenter() {
        d = new FeedbackListPresenter(
                new FeedBackContentModelImpl(),
                this);
        return d;
    }

    @Override
    public void getDataEmpty() {
        // Called when no more data comes back, so the load-more footer stops showing.
        a.setLoadMoreEnableShowBottom(false);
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
        titleBar.setTitle(ResourceUtils2.getString2(R.string.myfeedback));
        titleBar.hideRightWrapper();


        titleBar.setUnderLineVisible(true);

        a = (THRefreshLayout) findViewById(R.id.myfeedback_rl_refresh);
        a.setRefreshEnable(true);
        a.setLoadMoreEnable(true);
        a.setOnRefreshListener(this);
        a.setOnLoadMoreListener(this);

        b = (RecyclerView) findViewById(R.id.myfeedback_rv_myfeedback);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CalnoniaApplication.getContext(), LinearLayoutManager.VERTICAL, false);
        b.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; the first page arrives through showFeedBackContent.
        c = new FeedbackAdapter(CalnoniaApplication.getContext(),null);

        c.setOnImageClickListener(new FeedbackAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(String imageUrl) {
                final Intent intent = new Intent(CalnoniaApplication.getContext(), WorkOrderFullImageActivity.class);
                Bundle bundle = new Bundle();
                // WorkOrderFullImageActivity receives the tapped image under the "imageUrl" extra.
                bundle.putString("imageUrl", imageUrl);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        b.setAdapter(c);
        d = new FeedbackListPresenter(
                new FeedBackContentModelImpl(),
                this);
        // Loads the first page as soon as the screen opens.
        d.refresh();

    }
}
