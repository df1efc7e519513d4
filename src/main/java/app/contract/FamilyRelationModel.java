package app.contract;

import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import picker.CodeLabel;
import picker.KeyValueText;

/**
 * The family member editor's data: the relation and contact-type choices and the save.
 */
public interface FamilyRelationModel {
    Observable<ResponseObjectEntity<Object>> editFamilyMember(Map<String, Object> params);

    Observable<ResponseArrayEntity<List<CodeLabel>>> getContactTypeList();

    Observable<ResponseArrayEntity<List<KeyValueText>>> getCustomerRelativeList();
}
