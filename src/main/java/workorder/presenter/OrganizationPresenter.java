/*
 * Fetches organization and space data for a tree view. The calls cover organizations,
 * organizations by member, spaces, customer info for a space, and a grid for an organization. Each
 * load delivers its result to a matching show method on the view. All five load methods follow one
 * pattern: cancel the previous request of the same kind, call onRequestStart, keep a new observer
 * in that kind's field, then pass the model's request, the observer and the view to
 * NetServiceUtils. Every observer path calls onRequestEnd before showing data or an error, so each
 * start is paired with an end. Request kinds are tracked independently, and cancelAll cancels all
 * six fields.
 */
package workorder.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderCrCustomerInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderGridEntity;
import com.galnodor.workorder.api.bean.WorkOrderOrganizaionEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;

import app.util.ResourceUtils2;

import java.util.List;
import java.util.Map;

import workorder.contract.OrgTreeModel;
import workorder.contract.OrgTreeView;

public class OrganizationPresenter extends BasePresenter<OrgTreeModel, OrgTreeView> {

    /**
     * There is one observer field per request kind, and each holds only the latest request of that
     * kind. Each field is null until its load method first runs, which is why every cancel method
     * checks for null.
     */
    private BaseObserver<ResponseObjectEntity<List<WorkOrderOrganizaionEntity>>> orgListObserver;
    private BaseObserver<ResponseObjectEntity<List<WorkOrderSpSpaceEntity>>> spaceListObserver;
    private BaseObserver<ResponseObjectEntity<List<WorkOrderCrCustomerInfoEntity>>> customerInfoObserver;
    // Never assigned; only cancelled.
    private BaseObserver<ResponseObjectEntity<List<WorkOrderOrganizaionEntity>>> orgTreeObserver;
    private BaseObserver<ResponseObjectEntity<WorkOrderGridEntity>> gridObserver;
    private BaseObserver<ResponseObjectEntity<List<WorkOrderOrganizaionEntity>>> orgByMemberObserver;

    public OrganizationPresenter(OrgTreeModel model, OrgTreeView view) {
        super(model, view);
    }

    /**
     * The null check lets this be called before loadCustomerInfo has ever run.
     */
    public void cancelCustomerInfo() {
        if (null != customerInfoObserver) {
            customerInfoObserver.cancel();
        }
    }

    public void cancelGrid() {
        if (null != gridObserver) {
            gridObserver.cancel();
        }
    }

    public void cancelOrgTree() {
        if (null != orgTreeObserver) {
            orgTreeObserver.cancel();
        }
    }

    public void cancelOrgByMember() {
        if (orgByMemberObserver != null) {
            orgByMemberObserver.cancel();
        }
    }

    public void cancelOrgList() {
        if (null != orgListObserver) {
            orgListObserver.cancel();
        }
    }

    public void cancelSpaceList() {
        if (spaceListObserver != null) {
            spaceListObserver.cancel();
        }
    }

    /**
     * Fetches customer info for one space id, which goes to the model unchecked here.
     */
    public void loadCustomerInfo(String spaceId) {
        cancelCustomerInfo();
        mView.onRequestStart();
        customerInfoObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderCrCustomerInfoEntity>>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderCrCustomerInfoEntity>> response) {
                // Success needs both the server's success check and non-null data. An empty list
                // is not null, so it still reaches showCrCustomers.
                if (NetServiceUtils.isRequestSuccess(response)
                        && response.getData() != null) {
                    mView.onRequestEnd();
                    mView.showCrCustomers(response.getData());
                } else {
                    mView.onRequestEnd();
                    // If the response fails the check and its msg is null or "", the view gets the
                    // localized request_error text; with msg "timeout", it gets "timeout".
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getBdCrCustomerInfoList(spaceId), customerInfoObserver, mView);
    }

    /**
     * Loads organizations filtered by member. The results go to showOrgChildren rather than to
     * showOrganizations, which loadOrgList uses.
     */
    public void loadOrgByMember(Map<String, Object> requestBody) {
        cancelOrgByMember();
        mView.onRequestStart();
        orgByMemberObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderOrganizaionEntity>>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderOrganizaionEntity>> response) {
                if (NetServiceUtils.isRequestSuccess(response)
                        && response.getData() != null) {
                    mView.onRequestEnd();
                    mView.showOrgChildren(response.getData());
                } else {
                    // onRequestEnd comes first in both branches, so the loading state is cleared
                    // even when the server rejects the request.
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getBdOrgListByMember(requestBody), orgByMemberObserver, mView);
    }

    /**
     * Uses its own observer field, so it neither cancels nor is cancelled by loadOrgByMember, even
     * though both return organization lists.
     */
    public void loadOrgList(Map<String, Object> requestBody) {
        cancelOrgList();
        mView.onRequestStart();
        orgListObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderOrganizaionEntity>>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderOrganizaionEntity>> response) {
                if (NetServiceUtils.isRequestSuccess(response)
                        && response.getData() != null) {
                    mView.onRequestEnd();
                    mView.showOrganizations(response.getData());
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getBdOrgOrganizaionList(requestBody), orgListObserver, mView);
    }

    /**
     * The space list is tracked apart from the organization loads, so a space request can run
     * while an organization request is still pending.
     */
    public void loadSpaceList(Map<String, Object> requestBody) {
        cancelSpaceList();
        mView.onRequestStart();
        spaceListObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderSpSpaceEntity>>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderSpSpaceEntity>> response) {
                if (NetServiceUtils.isRequestSuccess(response)
                        && response.getData() != null) {
                    mView.onRequestEnd();
                    mView.showSpaces(response.getData());
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getBdSpSpaceList(requestBody), spaceListObserver, mView);
    }

    /**
     * Unlike the list loads, this request is keyed by one organization id and returns a single
     * grid entity. Null data in a successful response still counts as an error.
     */
    public void loadGrid(String orgId) {
        cancelGrid();
        mView.onRequestStart();
        gridObserver = new BaseObserver<ResponseObjectEntity<WorkOrderGridEntity>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<WorkOrderGridEntity> response) {
                if (NetServiceUtils.isRequestSuccess(response) && response.getData() != null) {
                    mView.onRequestEnd();
                    mView.showGrid(response.getData());
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getOrganizaionGridByOrgId(orgId), gridObserver, mView);
    }

    /**
     * Cancels all six request kinds. Each cancel touches only its own field, so the order of these
     * calls does not change the result.
     */
    @Override
    public void cancelAll() {
        cancelOrgList();
        cancelSpaceList();
        cancelCustomerInfo();
        cancelOrgTree();
        cancelOrgByMember();
        cancelGrid();
    }
}
