/*
 * Supplies the empty-house list for EmptyHouseModel by returning the Observable from ManageApi's
 * getAssetRecords for the given parameters, without subscribing to it.
 */
package app.talnerix.repository;

import app.api.ManageApi;
import app.talnerix.contract.EmptyHouseModel;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.TaskEmptyHouseEntity;

import io.reactivex.Observable;

import java.util.Map;

public class EmptyHouseRepository implements EmptyHouseModel {

    @Override
    public Observable<ResponseObjectEntity<TaskEmptyHouseEntity>> getEmptyHouseList(Map<String, Object> param) {
        // The parameter map is passed through as is.
        return NetService.getInstance().getApi(ManageApi.class).getAssetRecords(param);
    }
}
