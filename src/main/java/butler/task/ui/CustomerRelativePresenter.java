/*
 * Drives a family-relation screen with three independent network requests made through the model:
 * a relative-type list, a contact-type list, and an edit of a family member. Each request has its
 * own observer field. Every load or edit method cancels the previous observer of its kind before
 * creating a new one, and cancelAll cancels all three. List rows are converted one by one into
 * KeyValueEntity pairs before they reach the view. Error text is the server message when it is
 * non-empty, otherwise the request_error string resource.
 */
package butler.task.ui;

import android.text.TextUtils;

import app.contract.FamilyRelationModel;
import app.contract.FamilyRelationView;
import app.util.ResourceUtils2;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.R;

import picker.CodeLabel;
import picker.KeyValueText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerRelativePresenter extends BasePresenter<FamilyRelationModel, FamilyRelationView> {

    /**
     * Observer of the latest relative-type request; it stays null until loadRelatives first runs,
     * which is why every cancel method checks for null.
     */
    private BaseObserver<ResponseArrayEntity<List<KeyValueText>>>
            relativesObserver;
    private BaseObserver<ResponseArrayEntity<List<CodeLabel>>>
            contactTypesObserver;
    private BaseObserver<ResponseObjectEntity<Object>>
            editObserver;

    public CustomerRelativePresenter(FamilyRelationModel model, FamilyRelationView view) {
        super(model, view);
    }

    /**
     * Cancels every outstanding request of this presenter; the null checks inside each cancel
     * method let it run before any request was ever started.
     */
    @Override
    public void cancelAll() {
        cancelRelatives();
        cancelContactTypes();
        cancelEdit();
    }

    public void editFamilyMember(Map<String, Object> params) {
        // The loading state is raised before the request, and both callbacks call onRequestEnd
        // before reporting anything else, so whichever callback runs ends the loading state first.
        mView.onRequestStart();
        // The old observer is cancelled before the field is overwritten, so the field never drops
        // an observer that was not cancelled.
        cancelEdit();
        editObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<Object> response) {
                mView.onRequestEnd();
                // A response can arrive in onSuccess and still fail the NetServiceUtils check;
                // that case goes to the error branch instead of showEditSuccess.
                if (NetServiceUtils.isRequestSuccess(response)) {
                    mView.showEditSuccess();
                } else {
                    // Example: a failed response with msg "name required" shows that text, while a
                    // null or empty msg shows the generic request_error resource instead.
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(
                                ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }

            @Override
            public void onFail(String message) {
                mView.onRequestEnd();
                // Same fallback as onSuccess: a null or empty failure message is replaced by
                // request_error.
                if (!TextUtils.isEmpty(message)) {
                    mView.onRequestError(message);
                } else {
                    mView.onRequestError(
                            ResourceUtils2.getString(R.string.request_error));
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.editFamilyMember(params),
                editObserver, null);
    }

    public void cancelEdit() {
        if (null != editObserver) {
            editObserver.cancel();
        }
    }

    public void cancelContactTypes() {
        if (null != contactTypesObserver) {
            contactTypesObserver.cancel();
        }
    }

    public void cancelRelatives() {
        if (null != relativesObserver) {
            relativesObserver.cancel();
        }
    }

    /**
     * Contact types load without onRequestStart or onRequestEnd, so no loading state is shown for
     * this request, unlike loadRelatives and editFamilyMember.
     */
    public void loadContactTypes() {
        cancelContactTypes();
        contactTypesObserver = new BaseObserver<ResponseArrayEntity<List<CodeLabel>>>() {
            @Override
            public void onSuccess(ResponseArrayEntity<List<CodeLabel>> response) {
                if (NetServiceUtils.isRequestSuccess(response)) {
                    // A successful response with null rows shows nothing and reports no error; an
                    // empty rows list still reaches the view as an empty list.
                    if (response.getRows() != null) {
                        List<KeyValueEntity> linkedList = new ArrayList<>();
                        for (CodeLabel codeLabel : response.getRows()) {
                            // Each CodeLabel maps code to key and label to value in server order;
                            // rows (A, x) and (B, y) become the pairs A/x and B/y, in that order.
                            linkedList.add(new KeyValueEntity(codeLabel.getCode(), codeLabel.getLabel()));
                        }
                        mView.showContactTypes(linkedList);
                    }
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(
                                ResourceUtils2.getString(R.string.request_error));
                    }
                }

            }

            @Override
            public void onFail(String message) {
                if (!TextUtils.isEmpty(message)) {
                    mView.onRequestError(message);
                } else {
                    mView.onRequestError(
                            ResourceUtils2.getString(R.string.request_error));
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getContactTypeList(),
                contactTypesObserver, null);
    }

    public void loadRelatives() {
        mView.onRequestStart();
        cancelRelatives();
        relativesObserver = new BaseObserver<ResponseArrayEntity<List<KeyValueText>>>() {
            @Override
            public void onSuccess(ResponseArrayEntity<List<KeyValueText>> response) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(response)) {
                    // Same null-rows rule as contact types: null rows leave the view's list
                    // unchanged, though the loading state was already ended above.
                    if (response.getRows() != null) {
                        List<KeyValueEntity> linkedList = new ArrayList<>();
                        for (KeyValueText keyValueText : response.getRows()) {
                            // KeyValueText key and value carry straight into KeyValueEntity, and
                            // the finished list goes to showRelativeTypes.
                            linkedList.add(new KeyValueEntity(keyValueText.getKey(), keyValueText.getValue()));
                        }
                        mView.showRelativeTypes(linkedList);
                    }

                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(
                                ResourceUtils2.getString(R.string.request_error));
                    }
                }

            }

            @Override
            public void onFail(String message) {
                mView.onRequestEnd();
                if (!TextUtils.isEmpty(message)) {
                    mView.onRequestError(message);
                } else {
                    mView.onRequestError(
                            ResourceUtils2.getString(R.string.request_error));
                }
            }
        };
        // The third argument of executeRequest is null here, as in the other two requests of this
        // presenter.
        NetServiceUtils.executeRequest(mModel.getCustomerRelativeList(),
                relativesObserver, null);
    }
}
