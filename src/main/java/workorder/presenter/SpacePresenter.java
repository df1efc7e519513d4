/*
 * Fetches space-related data for a view: spaces, spaces by member, customer info for a space, and
 * the grid of an organization. Each comes from its own model call and goes to a matching show
 * method. Each of the four load methods cancels its previous request of the same kind and calls
 * onRequestStart. It then stores a new observer in its own field and hands the model's request,
 * the observer and the view to NetServiceUtils. Every observer path calls onRequestEnd before
 * showing data or an error. Kinds are independent, so a space list request and a grid request can
 * be pending together, and cancelAll cancels all four.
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
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;

import app.util.ResourceUtils2;

import java.util.List;
import java.util.Map;

import workorder.contract.SpaceModel;
import workorder.contract.SpaceView;

public class SpacePresenter extends BasePresenter<SpaceModel, SpaceView> {

    /**
     * Each field holds only the most recent request of its kind. Fields are null before the
     * matching load runs, hence the null checks in the cancel methods.
     */
    private BaseObserver<ResponseObjectEntity<List<WorkOrderSpSpaceEntity>>> spaceListObserver;
    private BaseObserver<ResponseObjectEntity<List<WorkOrderSpSpaceEntity>>> spaceListByMemberObserver;
    private BaseObserver<ResponseObjectEntity<List<WorkOrderCrCustomerInfoEntity>>> customerInfoObserver;
    private BaseObserver<ResponseObjectEntity<WorkOrderGridEntity>> gridObserver;

    public SpacePresenter(SpaceModel model, SpaceView view) {
        super(model, view);
    }

    /**
     * The null check lets this run safely before loadCustomerInfo has ever been called.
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

    public void cancelSpaceList() {
        if (spaceListObserver != null) {
            spaceListObserver.cancel();
        }
    }

    public void cancelSpaceListByMember() {
        if (spaceListByMemberObserver != null) {
            spaceListByMemberObserver.cancel();
        }
    }

    /**
     * Requests customer info for a single space id. The id is passed to the model as given.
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
                // Both the server success check and non-null data are required. An empty list
                // still reaches showCrCustomers.
                if (NetServiceUtils.isRequestSuccess(response)
                        && response.getData() != null) {
                    mView.onRequestEnd();
                    mView.showCrCustomers(response.getData());
                } else {
                    mView.onRequestEnd();
                    // Example: a failed response with msg "" or null shows the localized
                    // request_error text, while msg "no access" is shown as is.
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
     * Uses a field separate from spaceListObserver, so a by-member load does not cancel a plain
     * space list load, nor the reverse.
     */
    public void loadSpaceListByMember(Map<String, Object> requestBody) {
        cancelSpaceListByMember();
        mView.onRequestStart();
        spaceListByMemberObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderSpSpaceEntity>>>() {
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
                    // By-member results go to showSpacesByMember, not showSpaces, so the view can
                    // tell the two lists apart.
                    mView.showSpacesByMember(response.getData());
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
        NetServiceUtils.executeRequest(mModel.getBdSpSpaceListByMember(requestBody), spaceListByMemberObserver, mView);
    }

    /**
     * Keyed by organization id and returns one grid entity rather than a list. Null data on a
     * successful response is treated as an error.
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
                    // onRequestEnd runs in every branch before the error call, so the view's
                    // loading state is always closed.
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
     * Only the previous plain space list request is cancelled here; pending by-member, customer or
     * grid requests keep running.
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
     * Cancels all four kinds. Each call touches only its own field, so the order makes no
     * difference.
     */
    @Override
    public void cancelAll() {
        cancelSpaceList();
        cancelSpaceListByMember();
        cancelCustomerInfo();
        cancelGrid();
    }
}
