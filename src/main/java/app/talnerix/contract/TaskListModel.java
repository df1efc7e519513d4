/*
 * Generic model contract that returns a list of items of type T, wrapped in a response object, for
 * an object-valued parameter map.
 */
package app.talnerix.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface TaskListModel<T> extends BaseModel {

    Observable<ResponseObjectEntity<List<T>>> getDataList(Map<String, Object> params);
}
