/*
 * Has the same shape as TaskInfoFragmentRepository but is backed by ManageApi's
 * getAlreadyOverTaskArray, so the same list contract can show another task set by swapping the
 * repository.
 */
package app.talnerix.repository;

import app.api.ManageApi;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.moudule_butler_task.entity.TaskInfoEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class TaskInfoListRepository implements BaseListFragmentContract.Model<TaskInfoEntity> {
    @Override
    public Observable<ResponseArrayEntity<List<TaskInfoEntity>>> getDataList(Map<String, Object> param) {
        // The parameter map is forwarded unchanged, and the Observable is returned without
        // subscribing to it.
        return NetService.getInstance().getApi(ManageApi.class).getAlreadyOverTaskArray(param);
    }
}
