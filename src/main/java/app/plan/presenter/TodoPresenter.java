package app.plan.presenter;

import plan.TodoTaskModel;
import plan.TodoTaskView;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.plan.TodoItem;

import app.util.ResourceUtils2;

import java.util.Map;

public class TodoPresenter extends BasePresenter<TodoTaskModel, TodoTaskView> {

    private BaseObserver<ResponseObjectEntity<TodoItem>> todoObserver;

    public TodoPresenter(TodoTaskModel model, TodoTaskView view) {
        super(model, view);
    }

    /**
     * Left empty, so an in-flight to-do request is not cancelled through cancelAll.
     */
    @Override
    public void cancelAll() {

    }

    public void loadTodoList(Map<String, Object> params) {
        mView.onRequestStart();
        if (todoObserver != null) {
            todoObserver.cancel();
        }
        todoObserver = new BaseObserver<ResponseObjectEntity<TodoItem>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }

            @Override
            public void onSuccess(ResponseObjectEntity<TodoItem> bean) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(bean)) {
                    mView.showTodoTasks(bean.getData().getRecords());
                } else {
                    mView.onRequestError(bean.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.todoTaskPageList(params), todoObserver, null);
    }
}
