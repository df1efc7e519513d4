/*
 * Lists the inmates for one person, project and room, using IDs taken from intent extras and
 * loaded through InmatePresenter on pull-to-refresh or automatically. The title bar's right text
 * opens AddInmateActivity with a new bean carrying those IDs, and tapping a row opens it with that
 * row's bean. A RESULT_OK reply then reloads the list. Every load ends in showInmateList or
 * requestInmateListError, and both stop the refresh spinner.
 */
package com.norbelia.zx_info.inmate.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norbelia.rx_base.mvp.IMVPActivity;
import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.norbelia.rx_base.recyclerview.EmptyAbleSwipeRecyclerView;
import com.norbelia.rx_base.widget.TitleBarLayout;
import com.norbelia.zx_info.R;
import com.norbelia.zx_info.entry.bean.InmateBean;
import com.norbelia.zx_info.inmate.add.AddInmateActivity;

import java.util.List;

/**
* @Description:  同住人界面
 */

public class InmateActivity extends IMVPActivity<InmateContract.IView, InmatePresenter> implements InmateContract.IView, SwipeRefreshLayout.OnRefreshListener {

    private InmateListAdapter mAdapter;
    private EmptyAbleSwipeRecyclerView rvInmate;
    private String personId;
    private String roomId, projectId;
    private TitleBarLayout mTitleBar;
    private View emptyLayout;
    private TextView tvSubtitle;
    private SwipeRefreshLayout refreshLayout;
    /**
     * onActivityResult matches this code to know the result came from AddInmateActivity.
     */
    private static final int ADD_INMATE_REQUEST_CODE = 291;
    private int userType;

    private void initIntent() {
        personId = getIntent().getStringExtra("intent_person_id");
        projectId = getIntent().getStringExtra("project_id");
        roomId = getIntent().getStringExtra("intent_room_id");
        // Defaults to 0 when the extra is absent.
        userType = getIntent().getIntExtra("intent_user_type",0);
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvInmate.setLayoutManager(linearLayoutManager);
        mAdapter = new InmateListAdapter(this);
        rvInmate.setAdapter(mAdapter);
        rvInmate.setEmptyView(emptyLayout, 0);
        rvInmate.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets no offset and every later row gets a 1dp top gap, so three
                // rows give two gaps.
                if (parent.getChildAdapterPosition(view) == 0){
                    return;
                }
                outRect.top = SizeUtils.dp2px(1);
            }
        });
    }

    /**
     * The extra keys here must match the ones read in initIntent.
     */
    public static void startActivity(Context context, String personId, String projectId, String roomId, int userType) {
        Intent intent = new Intent();
        intent.setClass(context, InmateActivity.class);
        intent.putExtra("intent_person_id", personId);
        intent.putExtra("project_id", projectId);
        intent.putExtra("intent_room_id", roomId);
        intent.putExtra("intent_user_type", userType);
        context.startActivity(intent);
    }

    /**
     * 自动刷新
     */
    public void autoRefresh() {
        // The field is null until createView has bound the views.
        if (refreshLayout == null) {
            return;
        }
        rvInmate.scrollToPosition(0);
        // Posting queues the spinner start on the view's message queue instead of running it
        // during this call.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // Setting refreshing from code does not call the listener, so onRefresh is called
                // by hand after a 500 ms delay.
                refreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRefresh();
                    }
                },500);
            }
        });
    }

    /**
     * 关闭刷新
     */
    public void closeRefresh() {
        if (refreshLayout == null) {
            return;
        }

        // Posted to the same queue as autoRefresh's spinner start, so it cannot run before a start
        // that is already pending.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void createView() {
        setContentView(R.layout.zx_activity_inmate);
        emptyLayout = $(com.norbelia.rx_base.R.id.empty_layout);
        tvSubtitle = $(R.id.sub_title);
        mTitleBar = $(R.id.title_bar);
        refreshLayout = $(R.id.refresh_layout);
        rvInmate = $(R.id.inmate_rv);
    }

    @Override
    public void init() {
        super.init();
        // initList builds mAdapter, which initEvent's item listener needs. initIntent runs before
        // autoRefresh so the IDs are set when the delayed onRefresh reads them.
        initList();
        initIntent();
        autoRefresh();
    }

    @Override
    public void initEvent() {
        mTitleBar.setOnRightTextClickListener(new TitleBarLayout.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                // The new bean carries only the owner IDs and user type, so the add screen starts
                // with no inmate data.
                InmateBean bean = new InmateBean();
                bean.setProjectId(projectId);
                bean.setRelatedPersonId(personId);
                bean.setRoomId(roomId);
                bean.setUserType(userType);
                AddInmateActivity.startActivityForResult(InmateActivity.this, bean, ADD_INMATE_REQUEST_CODE);
            }
        });

        mAdapter.setItemClickListener(new CommonAdapter.OnItemClickListener<InmateBean>() {
            @Override
            public void onItemClick(int position, InmateBean inmateBean) {
                // The adapter's own bean is changed and passed on, so the list item itself now
                // holds this user type.
                inmateBean.setUserType(userType);
                AddInmateActivity.startActivityForResult(InmateActivity.this, inmateBean, ADD_INMATE_REQUEST_CODE);
            }
        });

        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results leave the list as it is.
        if (resultCode == RESULT_OK && requestCode == ADD_INMATE_REQUEST_CODE) {
            autoRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Uses the IDs read in initIntent; missing extras are passed on as null.
        mPresenter.requestInmateList(personId, projectId, roomId);
    }

    @Override
    public void requestInmateListError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
        // Set on both the error and the success path.
        rvInmate.setStartCheck(true);
        closeRefresh();
    }

    @Override
    public void showInmateList(List<InmateBean> list) {
        closeRefresh();
        rvInmate.setStartCheck(true);
        // A null list stops the spinner but leaves the subtitle and rows from the last load
        // unchanged.
        if (list != null) {
            // The count shown is the list size, filled into the zx_inmate_sub_title format string.
            tvSubtitle.setText(String.format(getResources().getString(R.string.zx_inmate_sub_title), list.size()));
            mAdapter.setDataList(list);
        }
    }

}
