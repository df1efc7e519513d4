/*
 * Lists memo reminders for the current butler, lets the user search them by room name, add a new
 * one, open one for editing, and switch one on or off. Requests go through memoPresenter:
 * loadMemoList sends the query, onRequestSuccess fills memoAdapter with the reply, and
 * onMemoStatusUpdated applies the result of a switch change. Every add or edit screen is started
 * with request code 103, and a RESULT_OK return reloads the list. The area extras this activity
 * received are passed on to that screen, and the butler extras are also passed when adding.
 */
package com.galnodor.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.IsSuccessEntity;
import com.galnodor.payment.api.entity.MemoRecordEntity;

import app.util.ToastUtils2;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.UserInfoUtils;

import app.payment.remote2.RemarkApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import payment.adapter.MemoReminderAdapter;

import payment.contract.MemoModel;
import payment.contract.MemoView;

import payment.presenter.MemoRecordPresenter;

import v2.ClickTracker;

public class MemoReminderActivity extends BaseRequestWithTitleActivity<List<MemoRecordEntity>>
        implements View.OnClickListener, MemoView {
    RecyclerView recyclerView;
    TextView addReminderButton;
    FrameLayout searchLayout;
    EditText searchInput;

    /**
     * Holds the flattened month entries, so the positions given by the click callbacks index
     * straight into its data.
     */
    private MemoReminderAdapter memoAdapter;
    /**
     * Set only in getBasePresenter. loadMemoList and the switch handler call it without a null
     * check, so that method must have run before either of them.
     */
    private MemoRecordPresenter memoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.payment_memo_reminder));
        setMainLayout(R.layout.payment_activity_memo_reminder);
        // The order matters: initAdapter needs recyclerView from initView, and loadMemoList reads
        // searchInput's text.
        initView();
        initAdapter();
        loadMemoList();
    }

    private void initView() {
        recyclerView = findViewById(R.id.rv_list);
        addReminderButton = findViewById(R.id.tv_add_reminder);
        searchLayout = findViewById(R.id.fl_search);
        searchInput = findViewById(R.id.et_search_payment);
        addReminderButton.setOnClickListener(this);
        searchInput.setHint("请输入房间名称");
        searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
    }

    private void initAdapter() {
        memoAdapter = new MemoReminderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(memoAdapter);

        // Inflated with attachToRoot false so recyclerView supplies the layout params without the
        // view being added to it. The adapter then shows it when its list has no items.
        View emptyView = getLayoutInflater().inflate(R.layout.payment_empty_layout, recyclerView, false);
        memoAdapter.setEmptyView(emptyView);

        memoAdapter.setOnItemClickListener((adapter, view, position) ->
                onMemoItemClick(adapter, view, position));
        // Only taps on the tv_switch child reach onMemoItemChildClick. Taps elsewhere on a row go
        // to onMemoItemClick.
        memoAdapter.addChildClickViewIds(R.id.tv_switch);
        memoAdapter.setOnItemChildClickListener((adapter, view, position) ->
                onMemoItemChildClick(adapter, view, position));
    }

    @Override
    public void onRequestSuccess(List<MemoRecordEntity> response) {
        // Each response entry is a group, and its getMonthList items are appended in order, so the
        // adapter gets one flat list. For example, groups with 2 and 3 items give 5 rows.
        List memos = new ArrayList<>();
        for (int i = 0; i < response.size(); i++) {
            memos.addAll(response.get(i).getMonthList());
        }
        memoAdapter.setList(memos);
    }

    @Override
    public void onMemoStatusUpdated(IsSuccessEntity response, int position) {
        if ("1".equals(response.getIsSuccess())) {
            ToastUtils2.showShortToast("设置成功");
            // The row flips locally instead of reloading: "1" becomes "0", and any other value,
            // including null, becomes "1". The position must still point at the row whose switch
            // was tapped.
            memoAdapter.getItem(position).setIsUse("1".equals(memoAdapter.getItem(position).getIsUse())
                    ? "0" : "1");
            memoAdapter.notifyItemChanged(position);
        } else {
            ToastUtils2.showShortToast("设置失败");
        }
    }

    @Override
    public BasePresenter<MemoModel, MemoView> getBasePresenter() {
        memoPresenter = new MemoRecordPresenter(new RemarkApi(), this);
        return memoPresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns are ignored, so the list reloads only after the add or edit screen
        // reports RESULT_OK.
        if (RESULT_OK != resultCode) return;
        if (requestCode == 103) {
            loadMemoList();
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        // Returns early when AppUtils.isFastClick reports a fast click, before any screen is
        // started.
        if (AppUtils.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.tv_add_reminder) {
            Intent intent = new Intent(this, AddMemoReminderActivity.class);
            // isCreate true marks a new reminder. No monthEntity is passed, unlike on the edit
            // paths.
            intent.putExtra("hasResource", false);
            intent.putExtra("isCreate", true);
            intent.putExtra("areaId", getIntent().getStringExtra("areaId"));
            intent.putExtra("areaName", getIntent().getStringExtra("areaName"));
            intent.putExtra("butlerName", getIntent().getStringExtra("butlerName"));
            intent.putExtra("butlerPhone", getIntent().getStringExtra("butlerPhone"));
            startActivityForResult(intent, 103);
        }
    }

    private void onMemoItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, AddMemoReminderActivity.class);
        intent.putExtra("hasResource", false);
        intent.putExtra("isCreate", false);
        intent.putExtra("areaId", getIntent().getStringExtra("areaId"));
        intent.putExtra("areaName", getIntent().getStringExtra("areaName"));
        // The tapped row is passed as a Parcelable, so every list item must implement Parcelable
        // or this cast throws ClassCastException.
        intent.putExtra("monthEntity", (Parcelable) memoAdapter.getData().get(position));
        startActivityForResult(intent, 103);
    }

    private void onMemoItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() != R.id.tv_switch) return;
        // Turning a reminder off needs no check and sends "0". Turning one on first compares its
        // end date with today.
        if ("1".equals(memoAdapter.getItem(position).getIsUse())) {
            memoPresenter.updateRemarkStatus(position, memoAdapter.getItem(position).getRemarkId(), "0");
        } else {
            Date date = new Date();
            // Today is formatted with the same yyyy-MM-dd pattern that timeDifference is told to
            // parse for both dates.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String currentTime = simpleDateFormat.format(date);
            long different = DateUtils.timeDifference("yyyy-MM-dd",
                    memoAdapter.getItem(position).getRemarkEndTime(), "yyyy-MM-dd", currentTime);
            // Only a positive difference enables the reminder directly; zero or less opens the
            // editor instead.
            if (different > 0) {
                memoPresenter.updateRemarkStatus(position, memoAdapter.getItem(position).getRemarkId(), "1");
            } else {
                // Expired reminders must be edited before they can be switched on again
                Intent intent = new Intent(this, AddMemoReminderActivity.class);
                intent.putExtra("hasResource", false);
                intent.putExtra("isCreate", false);
                intent.putExtra("areaId", getIntent().getStringExtra("areaId"));
                intent.putExtra("areaName", getIntent().getStringExtra("areaName"));
                intent.putExtra("monthEntity", (Parcelable) memoAdapter.getData().get(position));
                startActivityForResult(intent, 103);
            }
        }
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions return false, so the system keeps handling them.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            loadMemoList();
            return true;
        }
        return false;
    }

    private void loadMemoList() {
        Map<String, Object> params = new HashMap<>();
        // An empty search box sends an empty objectName. remarkCreateTime and isUse are always
        // empty strings, so every query sends the same four keys.
        params.put("objectName", searchInput.getText().toString());
        params.put("butlerAccount", UserInfoUtils.getUserAccount());
        params.put("remarkCreateTime", "");
        params.put("isUse", "");
        memoPresenter.queryRemark(params);
    }
}
