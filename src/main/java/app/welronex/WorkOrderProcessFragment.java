/*
 * Shows the processing-flow steps of one work order taken from the "entity" argument.
 * requestProcessList sends the order code with the current user's id, account, nickname and phone
 * to ProcessingFlowPresenter. It runs on every resume and on each event from two bus channels.
 * onRequestSuccess receives the response, keeps only steps with a non-empty operate-result code
 * and rebuilds the adapter. Media taps reported by the adapter open a full-screen image or a video
 * player.
 */
package app.welronex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.fragment.BaseRequestFragment;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.activity.VidioPlayActivity;
import com.galnodor.workorder.activity.WorkOrderFullImageActivity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderProcessEntity;
import com.zallato.parkcontrol.manager.UserManager;

import app.imagepicker.WorkOrderCache;
import app.util.UserInfoUtils;
import app.workorder.remote.ProcessingFlowRepository;
import workorder.contract.ProcessFlowView;
import workorder.list.ProcessInfoAdapter;
import workorder.presenter.ProcessingFlowPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkOrderProcessFragment extends BaseRequestFragment<ResponseObjectEntity<List<WorkOrderProcessEntity>>>
    implements ProcessInfoAdapter.OnOperateClickListener, ProcessFlowView {
  private ProcessInfoAdapter processAdapter;
  private WorkOrderDetailEntity workOrderDetail;
  private Context context;
  private View rootView;
  /**
   * Assigned only in getBasePresenter; requestProcessList relies on that having run.
   */
  private ProcessingFlowPresenter presenter;
  /**
   * Reused across responses and cleared before each fill, so repeated refreshes do not pile up
   * steps.
   */
  private List<WorkOrderProcessEntity> processes;
  private RecyclerView processList;

  public WorkOrderProcessFragment() {
  }

  /**
   * Needs workOrderDetail, which is read in onActivityCreated and so is set before the first call
   * from onResume.
   */
  private void requestProcessList() {
    Map<String, Object> param = new HashMap<>();
    param.put("workOrderCode", workOrderDetail.getWorkOrderCode());
    param.put("currentUserMemberId", UserManager.getInstance().getUid());
    param.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
    param.put("currentUserName", UserInfoUtils.getUserNickname());
    // currentUserPhone carries the user phone only when it is non-empty and has no '*' in it;
    // otherwise the login phone is sent. For example, a phone of "A1*" sends the login phone.
    if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone().equals("")) {
      param.put("currentUserPhone", UserInfoUtils.getLoginPhone());
    } else {
      param.put("currentUserPhone", UserInfoUtils.getUserPhone());
      // Putting the same key again replaces the phone stored just above.
      if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
        param.put("currentUserPhone", UserInfoUtils.getLoginPhone());
      }
    }
    presenter.loadProcessingFlow(param);
  }

  public static WorkOrderProcessFragment newInstance(Context context, Bundle args) {
    WorkOrderProcessFragment fragment = new WorkOrderProcessFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public BasePresenter getBasePresenter() {
    presenter = new ProcessingFlowPresenter(new ProcessingFlowRepository(), this);
    return presenter;
  }

  @Override
  public void onItemClick(String imageUrl, String type) {
    // Types "1" and "3" open the full-image screen; any other type, null included, opens the video
    // player, and both get the URL under "imageUrl".
    if ("1".equals(type) || "3".equals(type)) {
      Intent intent = new Intent(getActivity(), WorkOrderFullImageActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("imageUrl", imageUrl);
      intent.putExtras(bundle);
      startActivity(intent);
    } else {
      Intent intent = new Intent(getActivity(), VidioPlayActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("imageUrl", imageUrl);
      intent.putExtras(bundle);
      startActivity(intent);
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The cast requires "entity" to hold a WorkOrderDetailEntity.
    workOrderDetail = (WorkOrderDetailEntity) getArguments().getSerializable("entity");
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    processes = new ArrayList<>();
    // 接收各处到流程列表刷新
    LiveEventBus.get("operate_from_detail", String.class).observe(this, new Observer<String>() {
      @Override
      public void onChanged(@Nullable String s) {
        requestProcessList();
      }
    });
    // Bound to this fragment's lifecycle like the observer above; either event re-runs the
    // request.
    LiveEventBus.get("refresh_workorder_mylist", String.class)
        .observe(this, new Observer<String>() {
          @Override
          public void onChanged(@Nullable String s) {
            requestProcessList();
          }
        });
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    context = getActivity();
    rootView = inflater.inflate(R.layout.fragment_workorder_process_info_list, container, false);
    processList = rootView.findViewById(R.id.rvProcess);
    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();
    requestProcessList();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onRequestSuccess(ResponseObjectEntity<List<WorkOrderProcessEntity>> response) {
    processes.clear();
    // Each response replaces the shown steps. For example, three steps where one has no operate
    // result and one has an empty code leave a single step.
    for (WorkOrderProcessEntity workOrderProcessEntity : response.getData()) {
      if (null!=workOrderProcessEntity.getDetailOperateResult()
              && !TextUtils.isEmpty(workOrderProcessEntity.getDetailOperateResult().getCode())) {
        processes.add(workOrderProcessEntity);
      }
    }
    // A new adapter and layout manager are set on every response instead of the old adapter being
    // updated.
    processAdapter = new ProcessInfoAdapter(context, processes, workOrderDetail);
    processAdapter.setActionListener(this);
    processList.setLayoutManager(new LinearLayoutManager(getActivity()));
    processList.setAdapter(processAdapter);
  }
}
