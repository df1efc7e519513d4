/*
 * Lists interview records for one room through the lazily loading base fragment. The room id given
 * to newInstance is sent as checkRoomId with every request.
 */
package app.customer;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.talnerix.contract.TaskListPresenter;
import butler.task.adapter2.InterviewRecordAdapter;
import app.talnerix.repository.InterviewRecordRepository;

import com.galnodor.moudule_butler_task.entity.InterviewRecordEntity;
import com.galnodor.moudule_butler_task.fragment.LazyLoadFragment2;

import java.util.List;
import java.util.Map;

public class InterviewRecordFragment extends LazyLoadFragment2<InterviewRecordEntity> {
    private String roomId;

    public static InterviewRecordFragment newInstance(String roomId) {
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        InterviewRecordFragment fragment = new InterviewRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<InterviewRecordEntity> dataList) {
        InterviewRecordAdapter interviewRecordAdapter = new InterviewRecordAdapter(getContext(), dataList);
        return interviewRecordAdapter;
    }

    @Override
    public TaskListPresenter createPresenter() {
        // The presenter class shares this fragment's simple name, so it is written fully
        // qualified. It is stored in the inherited presenter field as well as returned.
        presenter = new butler.task.ui.InterviewRecordFragment(new InterviewRecordRepository(), this);
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so createRequestParams has it. getArguments() is null unless newInstance set
        // the bundle.
        roomId = getArguments().getString("roomId");
    }

    @Override
    protected Map<String, Object> createRequestParams() {
        Map<String, Object> params = super.createRequestParams();
        params.put("checkRoomId", roomId);
        return params;
    }
}
