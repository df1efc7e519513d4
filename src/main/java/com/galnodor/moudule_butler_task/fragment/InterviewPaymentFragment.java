/*
 * Shows one room's payment items in a PaymentGridView and loads them only once the page is first
 * visible. The room id comes from the host activity's intent in onCreate, and the presenter is
 * created in getBasePresenter. loadData sends a fixed pay-type and pay-state filter with the
 * current month as the end month. A non-empty result fills the grid, and an empty one shows a
 * fixed text resource as the grid's description.
 */
package com.galnodor.moudule_butler_task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.widget.PaymentGridView;

import app.talnerix.contract.PaymentTypeView;
import app.talnerix.repository.PaymentTypeRepository;
import app.presenter.PaymentTypePresenter;
import app.util.DateUtils;
import app.util.ResourceUtils2;

import butler.task.adapter.TaskReportsRecordAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterviewPaymentFragment extends LazyLoadFragment<List<KeyValueEntity>> implements PaymentTypeView {
    private PaymentGridView paymentGridView;
    private PaymentTypePresenter presenter;
    private String objectId;
    private RecyclerView reportsRecyclerView;
    private TextView titleView;
    @Override
    public void onRequestSuccess(List<KeyValueEntity> response) {
        // A zero-size list falls back to the same text that onRequestDataEmpty shows.
        if (response.size() > 0) {
            paymentGridView.setDataList(response);
        } else {
            paymentGridView.setDesc(ResourceUtils2.getString(R.string.has_payment_all_1));
        }
    }

    @Override
    public BasePresenter getBasePresenter() {
        // Assigns the field that loadData dereferences, so this must run before any load. The
        // fragment itself is passed as the view that receives callbacks.
        presenter = new PaymentTypePresenter(new PaymentTypeRepository(),this);
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, before the view exists, so the id is ready for the lazy load. It is
        // null if the intent lacks the extra.
        objectId = getActivity().getIntent().getStringExtra("roomIdYr");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Its returned view is dropped, and the call is kept for the parent's lazy-load
        // bookkeeping.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_task_interview_todo_payment, null);
        paymentGridView = view.findViewById(R.id.pgv);
        titleView=view.findViewById(R.id.tv_reports_title);
        reportsRecyclerView=view.findViewById(R.id.rv_reports);
        reportsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created without data and not kept in a field, so nothing in this class fills the reports
        // list.
        TaskReportsRecordAdapter taskReportsRecordAdapter = new TaskReportsRecordAdapter(getActivity());
        reportsRecyclerView.setAdapter(taskReportsRecordAdapter);
        return view;
    }

    @Override
    public void onRequestDataEmpty() {
        paymentGridView.setDesc(ResourceUtils2.getString(R.string.has_payment_all_1));
    }

    @Override
    public void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("payType", "全部");
        // The yyyy-MM pattern gives a four-digit year and a two-digit month, which is sent as the
        // end of the period.
        String month = DateUtils.formatNow("yyyy-MM");
        map.put("endMonth", month);//月份
        map.put("payState", "欠缴");
        map.put("objectId", objectId);
        presenter.loadPaymentTypes(map);
    }
}
