/*
 * Fetches the home screen's data for a project and a butler account: the keeper list and the
 * per-category task counts, optionally preceded by the project list. loadProjects requests
 * projects, stores them in the static BaseConstant.PROJECT_LIST, then calls loadHomeKeepers and
 * loadTaskNum for the first project. loadHomeData calls the same two loaders directly for a given
 * project. Each request kind keeps its own observer field, and each loader cancels the previous
 * observer of its kind before creating a new one. Results reach the view through its start, end,
 * success, empty and error callbacks.
 */
package app.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.galnodor.common.oldarch.constant.BaseConstant;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.CategoryTaskexecNum;
import com.galnodor.moudule_butler_task.entity.HomeKeeperEntity;
import com.galnodor.moudule_butler_task.entity.TaskProjectEntity;

import app.talnerix.contract.HomeStatsModel;
import app.talnerix.contract.HomeStatsView;
import app.util.LocationCache;
import app.util.ResourceUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页相关的数据请求
 *
 */
public class HomePresenter extends BasePresenter<HomeStatsModel, HomeStatsView> {

    public HomePresenter(HomeStatsModel model, HomeStatsView view) {
        super(model, view);
    }

    /**
     * Observer of the latest keeper-list request; null until loadHomeKeepers first runs, and
     * replaced on each call.
     */
    private BaseObserver<ResponseObjectEntity<List<HomeKeeperEntity>>> keeperObserver;

    /**
     * Observer of the latest project-list request; replaced on each loadProjects call.
     */
    private BaseObserver<ResponseObjectEntity<List<TaskProjectEntity>>> projectObserver;

    /**
     * Observer of the latest task-count request; replaced on each loadTaskNum call.
     */
    private BaseObserver<ResponseObjectEntity<CategoryTaskexecNum>> taskNumObserver;


    /**
     * The null check makes cancelling a no-op before any keeper request has been made.
     */
    public void cancelKeeper() {
        if (keeperObserver != null) {
            keeperObserver.cancel();
        }
    }

    public void cancelProject() {
        if (projectObserver != null) {
            projectObserver.cancel();
        }
    }

    public void cancelTaskNum() {
        if (taskNumObserver != null) {
            taskNumObserver.cancel();
        }
    }

    /**
     * Cancels only the keeper-list request through cancelKeeper; the project and task-count
     * observers are stopped only by their own cancel methods.
     */
    @Override
    public void cancelAll() {
        cancelKeeper();
    }

    //加载任务查询中的管家列表
    public void loadHomeKeepers(Map<String, String> params) {
        // Cancels the earlier keeper request before its observer field is overwritten; after the
        // overwrite, that request could no longer be reached to cancel.
        cancelKeeper();
        keeperObserver = new BaseObserver<ResponseObjectEntity<List<HomeKeeperEntity>>>() {
            @Override
            public void onFail(String errorMsg) {
                // The loading state ends before the failure message is reported.
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);

            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<HomeKeeperEntity>> listResponseObjectEntity) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(listResponseObjectEntity)) {
                    // Each keeper becomes a key/value pair of member account and member name, e.g.
                    // account "acc1" with name "name1" becomes ("acc1", "name1").
                    List<KeyValueEntity> dataList = new ArrayList<>();
                    if (listResponseObjectEntity.getData() != null && listResponseObjectEntity.getData().size() > 0) {
                        for (HomeKeeperEntity entity : listResponseObjectEntity.getData()) {
                            dataList.add(new KeyValueEntity(entity.getMemberAccount(), entity.getMemberName()));
                        }
                        mView.onRequestSuccess(dataList);
                    } else {
                        // A successful response whose data is null or empty is reported as empty,
                        // not as success with an empty list.
                        mView.onRequestDataEmpty();
                    }
                } else {
                    // The server's message is preferred; the request_error string resource is used
                    // when that message is null or empty.
                    if (!TextUtils.isEmpty(listResponseObjectEntity.getMsg())) {
                        mView.onRequestError(listResponseObjectEntity.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getHomeKeeperList(params), keeperObserver, mView);
    }

    //加载管家列表和任务数量
    public void loadHomeData(String projectId, String butlerAccount) {
        // One start call covers both requests, because loadHomeKeepers and loadTaskNum never call
        // onRequestStart themselves.
        mView.onRequestStart();
        Map<String, String> params = new HashMap<>();
        // The account sent is the butlerAccount argument.
        params.put("account", butlerAccount);
        params.put("orgProjectId", projectId);
        // The keeper and task-count requests run independently, so task counts still reach
        // showCategoryTaskNum when the keeper list fails.
        loadHomeKeepers(params);
        loadTaskNum(projectId, butlerAccount);
    }

    public void loadProjects(Map<String, String> params) {
        // This start also covers the keeper and task-count requests that a successful response
        // chains, since those loaders do not start the loading state again.
        mView.onRequestStart();
        cancelProject();
        projectObserver = new BaseObserver<ResponseObjectEntity<List<TaskProjectEntity>>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);


            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<TaskProjectEntity>> listResponseObjectEntity) {
                // The success-with-data path does not call onRequestEnd here; the chained keeper
                // request ends the loading state in its own callbacks.
                if (NetServiceUtils.isRequestSuccess(listResponseObjectEntity)) {
                    if (listResponseObjectEntity.getData() != null && listResponseObjectEntity.getData().size() > 0) {
                        List<KeyValueEntity> projectList = new ArrayList<>();
                        for (TaskProjectEntity projectEntity : listResponseObjectEntity.getData()) {
                            // The project id fills both the key and the tag; the tag of the first
                            // entry is later sent as orgProjectId and projectId.
                            projectList.add(new KeyValueEntity(projectEntity.getProjectId(), projectEntity.getProjectName(), projectEntity.getProjectId()));
                        }
                        // The shared static list is replaced on every successful load that returns
                        // data, and other code can read it from there.
                        BaseConstant.PROJECT_LIST = projectList;
                        //加载管家列表
                        mView.showEmptyStats();
                        Map<String, String> params_keeper = new HashMap<>();
                        // The account for the chained requests comes from the currentUserAccount
                        // entry of the caller's params, so callers must put it there; without it
                        // the account value is null.
                        params_keeper.put("account", params.get("currentUserAccount"));
                        // The first project is chosen by default; the non-empty check above
                        // ensures that index 0 exists.
                        params_keeper.put("orgProjectId", BaseConstant.PROJECT_LIST.get(0).getTag());
                        loadHomeKeepers(params_keeper);
                        loadTaskNum(BaseConstant.PROJECT_LIST.get(0).getTag(), params.get("currentUserAccount"));
                    } else {
                        mView.onRequestDataEmpty();
                    }
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(listResponseObjectEntity.getMsg())) {
                        mView.onRequestError(listResponseObjectEntity.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getTaskProjectList(params), projectObserver, mView);
    }


    public void loadTaskNum(String projectId, String butlerAccount) {
        // Cancels the previous task-count request before replacing its observer.
        cancelTaskNum();
        Map<String, String> params = new HashMap<>();
        // These parameter names differ from the keeper request, which uses account and
        // orgProjectId for the same values.
        params.put("butlerAccount", butlerAccount);
        params.put("projectId", projectId);
        taskNumObserver = new BaseObserver<ResponseObjectEntity<CategoryTaskexecNum>>() {
            @Override
            public void onFail(String errorMsg) {
                // A failure is only logged; the view gets neither an error nor an end callback
                // from this request.
                Log.e("@@@@@@", "获取任务数量失败");
            }

            @Override
            public void onSuccess(ResponseObjectEntity<CategoryTaskexecNum> taskNumResponse) {
                // The response status is not checked; getData is passed to showCategoryTaskNum as
                // returned, possibly null.
                mView.showCategoryTaskNum(taskNumResponse.getData());
            }
        };
        NetServiceUtils.executeRequest(mModel.getCategoryTaskNum(params), taskNumObserver, mView);
    }
}
