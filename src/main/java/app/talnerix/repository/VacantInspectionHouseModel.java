/*
 * Forwards three requests to ManageApi through NetService's shared instance and returns each
 * Observable unchanged. The units page reaches getVacantHouseTaskBuildings, the submission reaches
 * saveVacantHouseTaskRecord, and the image upload reaches uploadImage.
 */
package app.talnerix.repository;

import app.api.ManageApi;
import app.talnerix.contract.VacantInspectionModel;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponsePageEntity;
import com.galnodor.moudule_butler_task.entity.VacantInspectionUniteEntity;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Vacant-house inspection: the units page, the inspection record and its photos, on ManageApi.
 */
public class VacantInspectionHouseModel implements VacantInspectionModel {

    @Override
    public Observable<ResponseObjectEntity<ResponsePageEntity<VacantInspectionUniteEntity>>> getVacantInspectionPage(Map<String, Object> params) {
        return NetService.getInstance().getApi(ManageApi.class).getVacantHouseTaskBuildings(params);
    }

    /**
     * The submit answer's body is typed Object, so callers get no typed result from it.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> submitVacantInspection(Map<String, Object> params) {
        return NetService.getInstance().getApi(ManageApi.class).saveVacantHouseTaskRecord(params);
    }

    /**
     * This is the only call that takes a String-valued map, and it answers with a String in the
     * object envelope.
     */
    @Override
    public Observable<ResponseObjectEntity<String>> uploadImage(Map<String, String> params) {
        return NetService.getInstance().getApi(ManageApi.class).uploadImage(params);
    }
}
