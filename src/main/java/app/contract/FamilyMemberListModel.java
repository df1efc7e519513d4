/*
 * Declares one request: it takes a parameter map and gives an RxJava Observable of an array
 * response that holds a list of family member entities.
 */
package app.contract;

import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.staff.bean.document.FamilyMemberEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * A customer's family members.
 */
public interface FamilyMemberListModel {
    Observable<ResponseArrayEntity<List<FamilyMemberEntity>>> getFamilyMembers(Map<String, Object> params);
}
