/*
 * Builds a grouped fee list from two requests started together: a list of fee types and a list of
 * owner-level fee entries. Each callback stores its rows and sets a loaded flag. Whichever
 * response arrives second, with both flags set, calls buildFinalList and ends the loading state.
 * buildFinalList groups owners under their type and then by subject name. The type response also
 * fills a filter list of distinct type names led by an "all" entry. The type and owner lists and
 * the two flags are the state the callbacks share, and loadDetails resets the view before starting
 * both requests.
 */
package app.payment2;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.payment.api.entity.PaymentDetailFinalEntity;
import com.galnodor.payment.api.entity.PaymentDetailOwnerEntity;
import com.galnodor.payment.api.entity.PaymentDetailSubTypeEntity;
import com.galnodor.payment.api.entity.PaymentDetailTypeEntity;
import com.galnodor.staff.R;

import app.payment.mvp.PaymentDetailModel;
import app.payment.mvp.PaymentFinalView;
import app.util.ResourceUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PaymentDetailPresenter extends BasePresenter<PaymentDetailModel, PaymentFinalView> {

    private BaseObserver<ResponseArrayEntity<List<PaymentDetailTypeEntity>>> typeObserver;
    private BaseObserver<ResponseArrayEntity<List<PaymentDetailOwnerEntity>>> ownerObserver;

    public PaymentDetailPresenter(PaymentDetailModel mModel, PaymentFinalView mView) {
        super(mModel, mView);
    }

    /**
     * Returns the first sub-type whose name equals subType, or null. An empty or null subType
     * never matches, so each owner with an empty subject name starts a new sub-type group.
     */
    private PaymentDetailSubTypeEntity findSubType(String subType, List<PaymentDetailSubTypeEntity> subs) {
        for (PaymentDetailSubTypeEntity subTypeEntity : subs) {
            if (!TextUtils.isEmpty(subType) && subType.equals(subTypeEntity.getSubTypeName())) {
                return subTypeEntity;
            }
        }
        return null;
    }

    /**
     * Needs typeList and ownerList to be non-null. This holds because both flags are set only
     * after non-empty rows are stored. It consumes ownerList: every owner matched to a type is
     * removed from it.
     */
    private void buildFinalList() {
        List<PaymentDetailFinalEntity> finalEntities = new ArrayList<>();
        for (PaymentDetailTypeEntity typeEntity : typeList) {
            boolean equalType = false;
            for (PaymentDetailFinalEntity detailFinalEntity : finalEntities) {
                if (TextUtils.equals(detailFinalEntity.getTypeEntity().getPayType(), typeEntity.getPayType())) {
                    equalType = true;
                    break;
                }
            }
            // Only the first type entry with a given payType makes a group. With types [X, X, Y],
            // the second X is skipped and the result has two entries.
            if (equalType) {
                continue;
            }
            PaymentDetailFinalEntity finalEntity = new PaymentDetailFinalEntity();
            finalEntity.setTypeEntity(typeEntity);
            // Walks the owners backwards so that removing a matched owner does not shift the
            // indices still to be visited. Owners therefore join their group in reverse list
            // order.
            for (int i = ownerList.size() - 1; i >= 0; i--) {
                PaymentDetailOwnerEntity ownerEntity = ownerList.get(i);
                if (!TextUtils.isEmpty(typeEntity.getPayType()) && typeEntity.getPayType().equals(ownerEntity.getFeeType())) {
                    if (finalEntity.getSubTypeEntityList() == null) {
                        List<PaymentDetailSubTypeEntity> subTypeEntities = new ArrayList<>();
                        PaymentDetailSubTypeEntity subTypeEntity = new PaymentDetailSubTypeEntity();
                        // The sub-type price comes from the first owner that creates the group.
                        // Because the walk runs backwards, this is the last matching owner in list
                        // order.
                        subTypeEntity.setFeePrice(ownerEntity.getFeePrice());
                        subTypeEntity.setSubTypeName(ownerEntity.getSubjectName());
                        List<PaymentDetailOwnerEntity> ownerEntities = new ArrayList<>();
                        ownerEntities.add(ownerEntity);
                        subTypeEntity.setOwnerEntityList(ownerEntities);
                        subTypeEntities.add(subTypeEntity);
                        finalEntity.setSubTypeEntityList(subTypeEntities);
                    } else {
                        // Example: owners [A(X, s1), B(Y, s2), C(X, s1)] with type X. C creates s1
                        // = [C], B is skipped, and A is then found under s1, giving [C, A].
                        PaymentDetailSubTypeEntity subTypeEntity = findSubType(ownerEntity.getSubjectName(), finalEntity.getSubTypeEntityList());
                        if (subTypeEntity == null) {
                            PaymentDetailSubTypeEntity newSubTypeEntity = new PaymentDetailSubTypeEntity();
                            newSubTypeEntity.setFeePrice(ownerEntity.getFeePrice());
                            newSubTypeEntity.setSubTypeName(ownerEntity.getSubjectName());
                            List<PaymentDetailOwnerEntity> ownerEntities = new ArrayList<>();
                            ownerEntities.add(ownerEntity);
                            newSubTypeEntity.setOwnerEntityList(ownerEntities);
                            finalEntity.getSubTypeEntityList().add(newSubTypeEntity);
                        } else {
                            subTypeEntity.getOwnerEntityList().add(ownerEntity);
                        }
                    }
                    ownerList.remove(ownerEntity);
                }
            }
            // A type with no matching owners is still added, with a null sub-type list. Owners
            // whose feeType matches no type end up in no group.
            finalEntities.add(finalEntity);
        }
        mView.showPaymentDetailFinalList(finalEntities);
    }

    private boolean typesLoaded;

    /**
     * 获取费用类型
     *
     * @param params
     */
    public void loadPaymentTypes(Map<String, Object> params) {
        // Cancels the old type observer and clears typesLoaded before the new request. This stops
        // a stale flag from letting an owner response build the list against old types.
        cancelTypes();
        typesLoaded = false;
        typeObserver = new BaseObserver<ResponseArrayEntity<List<PaymentDetailTypeEntity>>>() {
            @Override
            public void onSuccess(ResponseArrayEntity<List<PaymentDetailTypeEntity>> response) {
                if (NetServiceUtils.isRequestSuccess(response)) {
                    if (response.getRows() != null && response.getRows().size() > 0) {
                        typeList = response.getRows();
                        typesLoaded = true;
                        // The list is built only when the owner response arrived first. Otherwise
                        // the owner callback builds it later.
                        if (ownersLoaded && typesLoaded) {
                            buildFinalList();
                            mView.onRequestEnd();    //请求结束时调用
                        }
                        List<KeyValueEntity> typeKeyValueEntities = new ArrayList<>();
                        // The filter list always starts with the "all" entry, with the localized
                        // string as both key and value. A payType equal to that string is
                        // therefore skipped as a duplicate.
                        typeKeyValueEntities.add(new KeyValueEntity(ResourceUtils2.getString(R.string.all), ResourceUtils2.getString(R.string.all)));
                        for (PaymentDetailTypeEntity typeEntity : typeList) {
                            //不重复加载
                            boolean equalType = false;
                            for (KeyValueEntity keyValueEntity : typeKeyValueEntities) {
                                // Keeps the first occurrence of each payType. Types [A, B, A] give
                                // the filter entries [all, A, B].
                                if (keyValueEntity.getKey().equals(typeEntity.getPayType())) {
                                    equalType = true;
                                    break;
                                }
                            }
                            if (equalType) {
                                continue;
                            }
                            typeKeyValueEntities.add(new KeyValueEntity(typeEntity.getPayType(), typeEntity.getPayType()));
                        }
                        mView.showFinalKeyValues(typeKeyValueEntities);
                    } else {
                        //返回给空数据
                        mView.onRequestEnd();
                    }
                } else {

                    mView.onRequestEnd();    //请求结束时调用
                    mView.onRequestError(response.getMsg());
                }
            }

            @Override
            public void onFail(String errorText) {

                mView.onRequestEnd();    //请求结束时调用
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }
        };
        NetServiceUtils.executeRequest(mModel.getPaymentTypeList(params), typeObserver, mView);
    }

    @Override
    public void cancelAll() {
        cancelTypes();
        cancelOwners();
    }

    private List<PaymentDetailTypeEntity> typeList;
    private List<PaymentDetailOwnerEntity> ownerList;

    public void cancelOwners() {
        if (ownerObserver != null) {
            ownerObserver.cancel();
        }
    }

    public void cancelTypes() {
        if (typeObserver != null) {
            typeObserver.cancel();
        }
    }

    /**
     * 获取费用详情
     *
     * @param params
     */
    public void loadDetails(Map<String, Object> params) {
        mView.onRequestStart();    //请求开始时调用
        // Clears the old grouped list first, because an empty or failed response never calls
        // showPaymentDetailFinalList.
        mView.showPaymentDetailFinalList(new ArrayList<>());    //加载新数据之前，清除所有旧数据
        // Both requests run at the same time. Their order here does not matter, because the build
        // waits for both flags.
        loadPaymentTypes(params);
        loadOwners(params);
    }

    private boolean ownersLoaded;

    /**
     * 加载费用明细
     *
     * @param params
     */
    public void loadOwners(Map<String, Object> params) {
        // Clearing the flag before the request makes the next build wait for these owners and not
        // reuse an earlier list.
        ownersLoaded = false;
        cancelOwners();
        ownerObserver = new BaseObserver<ResponseArrayEntity<List<PaymentDetailOwnerEntity>>>() {
            @Override
            public void onSuccess(ResponseArrayEntity<List<PaymentDetailOwnerEntity>> response) {
                if (NetServiceUtils.isRequestSuccess(response)) {
                    if (response.getRows() != null && response.getRows().size() > 0) {
                        ownerList = response.getRows();
                        for (PaymentDetailOwnerEntity ownerEntity : ownerList) {
                            if (!TextUtils.isEmpty(ownerEntity.getFeeMonth())) {
                                // Applies the same month-range reformatting as the bill screen:
                                // dashes become dots first, then the tilde becomes a dash.
                                ownerEntity.setFeeMonth(ownerEntity.getFeeMonth().replace("-", "."));
                                ownerEntity.setFeeMonth(ownerEntity.getFeeMonth().replace("~", "-"));
                            }
                        }
                        ownersLoaded = true;
                        // The list is built here only if the type response has already arrived.
                        if (ownersLoaded && typesLoaded) {
                            buildFinalList();
                            mView.onRequestEnd();    //请求结束时调用
                        }
                    } else {
                        //返回给空数据

                        mView.onRequestEnd();    //请求结束时调用
                    }
                } else {

                    mView.onRequestEnd();    //请求结束时调用
                    mView.onRequestError(response.getMsg());
                }
            }

            @Override
            public void onFail(String errorText) {

                mView.onRequestEnd();    //请求结束时调用
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }
        };
        NetServiceUtils.executeRequest(mModel.getPaymentDetailList(params), ownerObserver, mView);
    }

}
