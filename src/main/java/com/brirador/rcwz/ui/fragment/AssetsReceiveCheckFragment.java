/*
 * Shows a searchable, date-filtered list of asset-use applications for one of three status tabs
 * and lets the user act on each row. initData and notifyFragment build a query from the search
 * text, the tab's status codes and the two date fields, and pass it to
 * AssetsReceiveCheckPresenter. Results come back through onGetAssetsListSuccess, which replaces or
 * appends to mAssetsList depending on mIsRefresh and then advances mPageIndex. Row buttons open an
 * edit screen, an audit dialog or a completion request. On audit or completion success, the
 * hosting AssetsReceiveCheckActivity is asked to reload.
 */
package com.brirador.rcwz.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirador.rcwz.R;
import com.brirador.rcwz.adapter.recycler.SimpleRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.ViewHolder;
import com.brirador.rcwz.base.BaseFragment;
import com.brirador.rcwz.bean.AssetsBean;
import com.brirador.rcwz.bean.ReturnListBean;
import com.brirador.rcwz.dialog.AlertDialog;
import com.brirador.rcwz.dialog.DialogManager;
import com.brirador.rcwz.dialog.listener.OnDialogClickListener;
import com.brirador.rcwz.mvp.annotation.InjectPresenter;
import com.brirador.rcwz.ui.AddAssetsApplyActivity;
import com.brirador.rcwz.ui.AssetsReceiveCheckActivity;
import com.brirador.rcwz.utils.DateTimerWheelPicker;
import com.brirador.rcwz.utils.DateUtil;
import com.brirador.rcwz.utils.ToastUtil;

import app.picker.OnDateSetListener;
import v2.ClickTracker;

import com.jzxiang.pickerview.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AssetsReceiveCheckFragment extends BaseFragment implements AssetsReceiveCheckContract.View {

    /**
     * Request code for the AddAssetsApplyActivity launch; onActivityResult reloads only when this
     * code returns with RESULT_OK.
     */
    private static final int RESULT_DISTRIBUTION_SUCCESS = 100;

    /**
     * Argument key read in initView; its int value (0, 1 or 2) selects which status codes initData
     * queries and which date label it shows.
     */
    public static final String EXTRA_ASSETS_STATUS = "EXTRA_ASSETS_STATUS";

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_date_start)
    TextView tvDateStart;
    @BindView(R.id.tv_date_end)
    TextView tvDateEnd;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    @InjectPresenter
    private AssetsReceiveCheckPresenter mPresenter;

    private SimpleRecyclerAdapter<AssetsBean> mAdapter;
    /**
     * Backing list shared with mAdapter; onGetAssetsListSuccess changes it in place and then
     * notifies the adapter, so the adapter keeps seeing the same list object created in
     * initAdapter.
     */
    private List<AssetsBean> mAssetsList;

    private int mAssetsStatus;
    /**
     * Comma-separated status codes sent with every list query; initData sets them from
     * mAssetsStatus and notifyFragment reuses them unchanged.
     */
    private String checkStatus = "";
    /**
     * One Date shared by both date pickers: each pick overwrites its time and updateDate copies
     * it, formatted, into the start or end field, so the two text fields rather than this object
     * hold the chosen range.
     */
    private Date mBorrowDate;

    /**
     * Remark typed in the audit dialog; it is reset on each audit-button click so text entered for
     * an earlier row is not sent.
     */
    private String remake;
    /**
     * True means the next successful result replaces the list (pull-to-refresh, search, reload);
     * false means it is appended (load more).
     */
    private boolean mIsRefresh = true;
    private int mPageIndex = 1;
    /**
     * Rows requested per page; a load-more page shorter than this is taken as the last page.
     */
    private int mPageSize = 1000;

    @Override
    protected int getLayoutId() {
        return R.layout.wz_fragment_assets_receive_check;
    }

    @Override
    protected void initView() {
        // getArguments() must be non-null and carry EXTRA_ASSETS_STATUS; a missing key reads as 0.
        mAssetsStatus = getArguments().getInt(EXTRA_ASSETS_STATUS);

        initListener();
        initRecycler();
        initAdapter();
    }

    @Override
    public void notifyData(Object object) {
        // Resets to the first page in refresh mode so the reload replaces the current rows; the
        // argument is ignored.
        mIsRefresh = true;
        mPageIndex = 1;
        initData();
    }


    /**
     * Page index is not reset here, so load-more reuses this to request the next page. The date
     * range sent is the one picked in the date fields.
     */
    @Override
    protected void initData() {
        showLoading();

        // Any status other than 0, 1 or 2 leaves checkStatus and the date label as they were.
        if (mAssetsStatus == 0) {
            checkStatus = "2,3";
            tvDate.setText("领用日期");
        } else if (mAssetsStatus == 1) {
            checkStatus = "6,7,8";
            tvDate.setText("领用日期");
        } else if (mAssetsStatus == 2) {
            checkStatus = "0";
            tvDate.setText("归还日期");
        }

        mPresenter.loadAssetsList(getKeyword(), checkStatus, getDateStart(), getDateEnd(), mPageIndex, mPageSize);
    }

    private void initListener() {

        tvDateStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                selectDate(1);
            }
        });

        tvDateEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                selectDate(2);
            }
        });

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter searches, so one press fires once; returning false
                // leaves the event to the EditText's normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //执行搜索事件
                    notifyFragment();
                    hideKeyboard(v);
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box reloads the list without a keyword at once, without waiting for
                // Enter.
                if (TextUtils.isEmpty(s)) {
                    notifyFragment();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initRecycler() {
        // A single span makes the grid a plain one-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        recyclerView.setRefreshProgressStyle(25);
        recyclerView.setLoadingMoreProgressStyle(25);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 and replaces the rows.
                mIsRefresh = true;
                mPageIndex = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // Load more keeps mPageIndex, which onGetAssetsListSuccess already advanced after
                // the previous page, and appends the result.
                mIsRefresh = false;
                initData();
            }
        });
    }

    private void initAdapter() {
        mAssetsList = new ArrayList<>();
        recyclerView.setAdapter(mAdapter = new SimpleRecyclerAdapter<AssetsBean>(mContext, mAssetsList, R.layout.wz_adapter_assets_receive_check) {
            @Override
            protected void convert(ViewHolder h, final AssetsBean data, int position) {
                h.setText(R.id.tv_apply_order_no, data.ApplyUseNo);
                h.setText(R.id.tv_order_status, data.CheckStatus);
                h.setText(R.id.tv_name, data.ApplyUserName);
                h.setText(R.id.tv_department, data.ApplyDepartmentName);
                h.setText(R.id.tv_date_start, DateUtil.formatDate(data.StartDate, "yyyy/MM/dd", "yyyy-MM-dd"));
                h.setText(R.id.tv_date_end, DateUtil.formatDate(data.ReturnDate, "yyyy/MM/dd", "yyyy-MM-dd"));
                h.setText(R.id.tv_apply_describe, data.ApplyDescription);

                // The action bar is hidden first because row views are recycled; the blocks below
                // show it again only for the matching states.
                h.setVisible(R.id.ll_operation, View.GONE);

                // On status tab 0, any row not marked 已审核 gets the distribution and audit buttons.
                if (mAssetsStatus == 0) {
                    if (!data.CheckStatus.equals("已审核")) {
                        h.setVisible(R.id.ll_operation, View.VISIBLE);
                        h.setVisible(R.id.tv_distribution, View.VISIBLE);
                        h.setVisible(R.id.tv_check, View.VISIBLE);
                        h.setVisible(R.id.tv_complete, View.GONE);
                        h.setVisible(R.id.tv_return, View.GONE);
                    }
                }

                // Runs after the tab-0 block and overrides it: an 已审批 row on any tab shows only
                // the complete button, with the distribution button INVISIBLE so it still takes
                // its space.
                if (!TextUtils.isEmpty(data.CheckStatus) && data.CheckStatus.equals("已审批")) {
                    h.setVisible(R.id.ll_operation, View.VISIBLE);
                    h.setVisible(R.id.tv_distribution, View.INVISIBLE);
                    h.setVisible(R.id.tv_check, View.GONE);
                    h.setVisible(R.id.tv_complete, View.VISIBLE);
                    h.setVisible(R.id.tv_return, View.GONE);
                }


                h.setOnClickListener(R.id.tv_distribution, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        // Passes the row bean as a Serializable extra and waits for a result, so
                        // onActivityResult can reload after a successful edit.
                        Intent intent = new Intent(mContext, AddAssetsApplyActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("extra_assets_bean", data);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, RESULT_DISTRIBUTION_SUCCESS);
                    }
                });

                h.setOnClickListener(R.id.tv_check, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        remake = "";
                        DialogManager.getInstance().showAssetsCheckDialog(mContext, new OnDialogClickListener() {
                            @Override
                            public void onClick(AlertDialog dialog, View view) {
                                RadioGroup rg = dialog.getView(R.id.rg_assets);
                                EditText etContent = dialog.getView(R.id.et_content);
                                // With nothing selected, the dialog stays open and only a toast is
                                // shown.
                                if (rg.getCheckedRadioButtonId() == -1) {
                                    ToastUtil.show("请选择审核结果");
                                    return;
                                }
                                // The radio choice maps to the audit type sent to the server: pass
                                // 3, rollback 4, refuse 5; only rollback and refuse read the
                                // remark.
                                int type = 0;
                                int checkedId = rg.getCheckedRadioButtonId();
                                if (checkedId == R.id.rb_pass) {
                                    type = 3;
                                } else if (checkedId == R.id.rb_rollback) {
                                    remake = etContent.getText().toString().trim();
                                    type = 4;
                                } else if (checkedId == R.id.rb_refuse) {
                                    remake = etContent.getText().toString().trim();
                                    type = 5;
                                }
                                // Pass closes the dialog and is sent at once with an empty remark.
                                if (type == 3) {
                                    dialog.dismiss();
                                    showLoading();
                                    mPresenter.auditAssets(data.ID, type, "");
                                } else if (type == 4) {
                                    // Rollback and refuse need a non-empty remark; if it is empty
                                    // a message dialog appears and the audit dialog stays open.
                                    if (!TextUtils.isEmpty(remake)) {
                                        dialog.dismiss();
                                        showLoading();
                                        mPresenter.auditAssets(data.ID, type, remake);
                                    } else {
                                        DialogManager.getInstance().showMessageDialog(mContext, "请填写退回说明");
                                    }
                                } else if (type == 5) {
                                    if (!TextUtils.isEmpty(remake)) {
                                        dialog.dismiss();
                                        showLoading();
                                        mPresenter.auditAssets(data.ID, type, remake);
                                    } else {
                                        DialogManager.getInstance().showMessageDialog(mContext, "请填写拒绝说明");
                                    }
                                }
                            }
                        });
                    }
                });

                h.setOnClickListener(R.id.tv_complete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        // The row ID is turned into a string because addComplete takes a String.
                        mPresenter.addComplete(data.ID + "");
                    }
                });

            }
        });
    }

    public void notifyFragment() {
        // Reuses checkStatus as last set by initData and, unlike initData, calls no showLoading
        // before querying page 1.
        mIsRefresh = true;
        mPageIndex = 1;
        mPresenter.loadAssetsList(getKeyword(), checkStatus, getDateStart(), getDateEnd(), mPageIndex, mPageSize);
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_DISTRIBUTION_SUCCESS && resultCode == Activity.RESULT_OK) {
            notifyData(null);
        }
    }

    @Override
    public void onGetAssetsListSuccess(List<AssetsBean> list) {
        // A refresh drops the old rows before adding the new page; a load-more only appends.
        // Example: with mPageSize 1000, a load-more returning 340 rows shows the all-loaded toast
        // and still appends those 340.
        if (mIsRefresh) {
            mAssetsList.clear();
        } else {
            if (list.isEmpty() || list.size() < mPageSize) {
                ToastUtil.show("已加载所有数据");
            }
        }
        mAssetsList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // Both completion calls run because this callback ends either a pull-to-refresh or a
        // load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // Advanced after every success, so after refreshing page 1 the next load-more requests
        // page 2.
        mPageIndex++;
    }

    //    归还列表
    @Override
    public void onGetReturnListSuccess(List<ReturnListBean> list) {

    }

    //    审核
    @Override
    public void onAuditAssetsSuccess() {
        ((AssetsReceiveCheckActivity) getActivity()).notifyFragment();
    }

    private void selectDate(final int type) {
        Calendar calendar = Calendar.getInstance();
        // The shared Date is created on first use; after that only its time is overwritten.
        if (mBorrowDate == null) {
            mBorrowDate = new Date(calendar.getTimeInMillis());
        }
        // The current time is passed as the picker's maximum date; the title follows type 1
        // (start) or 2 (end).
        long maxDate = new Date().getTime();
        DateTimerWheelPicker.showDatePicker(getActivity(), type == 1 ? "开始日期" : "结束日期", maxDate, 0, 0, new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                try {
                    // After a pick, the field is updated and the list reloads at once with the new
                    // range; any exception here is only printed.
                    mBorrowDate.setTime(millseconds);
                    updateDate(type);
                    notifyFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Type 1 writes the start field and any other value writes the end field, in yyyy-MM-dd, also
     * setting its text color from R.color.wz_color_2A2800.
     */
    private void updateDate(int type) {
        if (type == 1) {
            tvDateStart.setText(DateUtil.formatDate(mBorrowDate, "yyyy-MM-dd"));
            tvDateStart.setTextColor(getResources().getColor(R.color.wz_color_2A2800));
        } else {
            tvDateEnd.setText(DateUtil.formatDate(mBorrowDate, "yyyy-MM-dd"));
            tvDateEnd.setTextColor(getResources().getColor(R.color.wz_color_2A2800));
        }
    }

    public String getKeyword() {
        return etSearch.getText().toString().trim();
    }

    public String getDateEnd() {
        // Returns an empty string when the field is blank or still shows its placeholder 截至日期;
        // otherwise returns the trimmed yyyy-MM-dd text written by updateDate.
        if (TextUtils.isEmpty(tvDateEnd.getText().toString().trim()) || tvDateEnd.getText().toString().trim().equals("截至日期")) {
            return "";
        } else {
            return tvDateEnd.getText().toString().trim();
        }
    }

    public String getDateStart() {
        // Same rule as getDateEnd, with the placeholder 开始日期.
        if (TextUtils.isEmpty(tvDateStart.getText().toString().trim()) || tvDateStart.getText().toString().trim().equals("开始日期")) {
            return "";
        } else {
            return tvDateStart.getText().toString().trim();
        }
    }
}
