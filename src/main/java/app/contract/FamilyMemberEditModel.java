package app.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Adds, changes or removes a customer's family members (cohabits).
 */
public interface FamilyMemberEditModel {
    Observable<ResponseObjectEntity<Object>> editFamilyMember(Map<String, Object> params);
}
