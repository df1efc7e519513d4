/*
 * A contract with one request: a parameter map goes in, and an Observable of an object envelope
 * holding a list of inspection record entities comes out.
 */
package app.talnerix.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.VacantHistoryEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

/** Vacant-house inspection records of one house. */
public interface VacantHistoryModel {

    Observable<ResponseObjectEntity<ArrayList<VacantHistoryEntity>>> fetchHistory(Map<String, Object> params);
}
