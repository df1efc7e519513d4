/*
 * Shows a list screen on the notice layout, with a NoticeAdapter bound to its RecyclerView, an
 * item click handler that does nothing, and no presenter.
 */
package com.galnodor.staff.payment.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.staff.R;

import app.notify.NoticeAdapter;

import binding.BindView2;

import listener.OnRecyclerItemClickListener;

public class PaymentMonthActivity extends BaseRequestWithTitleActivity {
    @BindView2(R.id.recycler)
    RecyclerView recyclerView;
    NoticeAdapter monthAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_notify_important);
        // recyclerView has no assignment in this class apart from its @BindView2 annotation, so
        // this binding call has to run before the adapter is created.
        bindLayout();
        setTitleLeftText("重要通知");
        monthAdapter = new NoticeAdapter(this, recyclerView);
        monthAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

    }

    @Override
    public BasePresenter getBasePresenter() {
        // This screen uses no presenter.
        return null;
    }
}
