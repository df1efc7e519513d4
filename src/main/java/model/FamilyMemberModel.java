/*
 * Each call fetches the customer-service API from NetService and returns its Observable unchanged,
 * leaving subscription and threading to the caller. One class serves four contracts: the family
 * list screen, the paged list fragment, the edit screen and the relation pickers. The two list
 * contracts share one endpoint.
 */
package model;

import app.api.ManageApi;
import app.contract.FamilyMemberEditModel;
import app.contract.FamilyMemberListModel;
import app.contract.FamilyRelationModel;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.bean.document.FamilyMemberEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import picker.CodeLabel;
import picker.KeyValueText;

/**
 * A customer's family members on the customer service: the list (the info screen's count and the
 * family list page), the edit/remove call and the relation and contact-type choices.
 */
public class FamilyMemberModel implements FamilyMemberListModel, FamilyRelationModel, FamilyMemberEditModel,
        BaseListFragmentContract.Model<FamilyMemberEntity> {

    /**
     * Looked up from NetService on every call rather than cached in a field, so this model holds
     * no state of its own.
     */
    private ManageApi api() {
        return NetService.getInstance().getApi(ManageApi.class);
    }

    @Override
    public Observable<ResponseArrayEntity<List<FamilyMemberEntity>>> getFamilyMembers(Map<String, Object> params) {
        // The same endpoint and parameters as getDataList, reached through the family-list
        // contract.
        return api().findRelCustomers(params);
    }

    @Override
    public Observable<ResponseArrayEntity<List<FamilyMemberEntity>>> getDataList(Map<String, Object> params) {
        // The paged list fragment calls this. Whatever paging keys the caller put in params are
        // passed through untouched.
        return api().findRelCustomers(params);
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> editFamilyMember(Map<String, Object> params) {
        // Editing and removing both go through this one call; the params decide which happens.
        return api().editFamilyMember(params);
    }

    @Override
    public Observable<ResponseArrayEntity<List<CodeLabel>>> getContactTypeList() {
        // Choices for a member's contact type, as code/label pairs; this call takes no parameters.
        return api().getContactTypeList();
    }

    @Override
    public Observable<ResponseArrayEntity<List<KeyValueText>>> getCustomerRelativeList() {
        // Relation choices as key/value/text items; this call takes no parameters.
        return api().getCustomerRelativeList();
    }
}
