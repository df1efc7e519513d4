/*
 * Implements the history contract by forwarding the parameter map to ManageApi through
 * NetService's shared instance and returning that Observable untouched.
 */
package app.talnerix.repository;

import app.api.ManageApi;
import app.talnerix.contract.VacantHistoryModel;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.VacantHistoryEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

/**
 * A vacant house's inspection records, on ManageApi.
 */
public class VacantHouseModel implements VacantHistoryModel {

    @Override
    public Observable<ResponseObjectEntity<ArrayList<VacantHistoryEntity>>> fetchHistory(Map<String, Object> params) {
        // The names differ: fetchHistory reaches getVacantHouseTaskRecords, which answers with the
        // same envelope type the contract declares.
        return NetService.getInstance().getApi(ManageApi.class).getVacantHouseTaskRecords(params);
    }
}
