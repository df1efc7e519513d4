/*
 * Loads the payment dashboard data as a chain: projects first, then, for the first project, its
 * resource list and two indicator requests (a summary and an owed-info list).
 * loadProjectsWithDefaults and loadProjects start the chain. A successful project response stores
 * and shows the project list, then calls loadResources with that project's key and loadIndicators
 * with a map built from the same key, the pay state and the month. The summary and owed-info
 * requests run in parallel and share the summaryLoaded and ownedInfoLoaded flags, so loading ends
 * only after both succeed, or earlier on any failure. Each request keeps one observer field, which
 * its cancel method and cancelAll use.
 */
package app.payment2;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.entity.PaymentProjectEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.payment.PaymentOwnedInfoEntity;
import com.galnodor.staff.bean.payment.PaymentResourceEntity;
import com.galnodor.staff.bean.payment.PaymentSummaryEntity;

import app.util.DateUtils;
import app.util.MoneyFormatter;
import app.util.ResourceUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.payment.mvp.PaymentOwnedView;
import app.payment.mvp.PaymentSummaryModel;

public class PaymentPresenter extends BasePresenter<PaymentSummaryModel, PaymentOwnedView> {
    /**
     * Last project list shown to the view. It is null while a project load is pending, or when the
     * last response failed or had no rows, because loadProjects resets it first.
     */
    public List<KeyValueEntity> projectItems;
    /**
     * Last resource list shown to the view, with the same null rules. When set, index 0 is always
     * the all-resources entry with an empty key, followed by one entry per server row.
     */
    public List<KeyValueEntity> resourceItems;
    /**
     * Set false when the summary request starts and true when it succeeds. Together with
     * ownedInfoLoaded, it decides when the loading indicator started by loadIndicators ends.
     */
    private boolean summaryLoaded;
    private boolean ownedInfoLoaded;
    private BaseObserver<ResponseArrayEntity<List<PaymentProjectEntity>>> projectObserver;
    private BaseObserver<ResponseArrayEntity<List<PaymentResourceEntity>>> resourceObserver;
    private BaseObserver<ResponseObjectEntity<PaymentSummaryEntity>> summaryObserver;
    private BaseObserver<ResponseArrayEntity<List<PaymentOwnedInfoEntity>>> ownedInfoObserver;

    public PaymentPresenter(PaymentSummaryModel paymentSummaryModel, PaymentOwnedView paymentOwnedView) {
        super(paymentSummaryModel, paymentOwnedView);
        summaryLoaded = false;
        ownedInfoLoaded = false;
    }


    @Override
    public void cancelAll() {
        cancelProject();
        cancelResource();
        cancelSummary();
        cancelOwnedInfo();
    }


    public void cancelOwnedInfo() {
        if (ownedInfoObserver != null) {
            ownedInfoObserver.cancel();
        }
    }

    public void cancelProject() {
        if (projectObserver != null) {
            projectObserver.cancel();
        }
    }

    public void cancelSummary() {
        if (summaryObserver != null) {
            summaryObserver.cancel();
        }
    }

    public void cancelResource() {
        if (resourceObserver != null) {
            resourceObserver.cancel();
        }
    }


    /**
     * Starts loading once and fires both indicator requests without waiting. Whichever succeeds
     * second ends loading, so neither request may call onRequestEnd alone on success.
     */
    public void loadIndicators(Map<String, Object> params) {
        mView.onRequestStart();
        loadSummary(params);
        loadOwnedInfo(params);
    }


    public void loadOwnedInfo(Map<String, Object> params) {
        // Resetting the flag before the request keeps an earlier success from counting toward the
        // pair.
        ownedInfoLoaded = false;
        cancelOwnedInfo();
        // The empty list clears rows from an earlier load, so if the new response has no rows, the
        // view stays empty.
        mView.showPaymentOwnedInfo(new ArrayList<>());
        ownedInfoObserver = new BaseObserver<ResponseArrayEntity<List<PaymentOwnedInfoEntity>>>() {
            @Override
            public void onSuccess(ResponseArrayEntity<List<PaymentOwnedInfoEntity>> response) {
                if (NetServiceUtils.isRequestSuccess(response)) {
                    ownedInfoLoaded = true;
                    if (NetServiceUtils.isRequestSuccess(response)) {
                        if (response.getRows() != null && response.getRows().size() > 0) {
                            mView.showPaymentOwnedInfo(response.getRows());
                        }
                    } else {
                        mView.onRequestEnd();
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                    // Example: the summary arrives first and sets summaryLoaded, but
                    // ownedInfoLoaded is still false, so nothing ends. When this response then
                    // succeeds, both flags are true and loading ends. The reverse order works the
                    // same way through the matching check in loadSummary.
                    if (summaryLoaded && ownedInfoLoaded) {
                        mView.onRequestEnd();
                    }
                } else {
                    // A rejected response ends loading at once and shows the server message, or
                    // the generic request_error string when the message is empty.
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }

            @Override
            public void onFail(String errorText) {
                // Unlike a failed summary, a transport failure here passes the observer's error
                // text to the view.
                mView.onRequestEnd();
                mView.onRequestError(errorText);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        };
        NetServiceUtils.executeRequest(mModel.getPaymentOwnedInfo(params), ownedInfoObserver, mView);
    }


    public void loadProjects(final Map<String, Object> params, final String date, final String payState) {
        // Cleared before the request so that projectItems never holds a list from an earlier load
        // while a new one is pending.
        projectItems = null;
        cancelProject();
        projectObserver = new BaseObserver<ResponseArrayEntity<List<PaymentProjectEntity>>>() {
            @Override
            public void onSuccess(ResponseArrayEntity<List<PaymentProjectEntity>> response) {
                if (NetServiceUtils.isRequestSuccess(response)) {
                    if (response.getRows() != null && response.getRows().size() > 0) {
                        List<PaymentProjectEntity> datas = response.getRows();
                        List<KeyValueEntity> keyValueEntities = new ArrayList<>();
                        for (PaymentProjectEntity item : datas) {
                            // Each project becomes one entry built from its yr code, name and
                            // code, kept in the server's order.
                            keyValueEntities.add(new KeyValueEntity(item.getProjectYrCode(), item.getProjectName(), item.getProjectCode()));
                        }
                        projectItems = keyValueEntities;
                        mView.showProjectKeyValues(keyValueEntities);
                        Map<String, Object> resourceParams = new HashMap<>();
                        // The rows were checked non-empty above, so get(0) cannot fail. Both
                        // follow-up loads use the first project's key: here as parentCode for
                        // resources, and below as areaId for indicators.
                        resourceParams.put("parentCode", keyValueEntities.get(0).getKey());
                        loadResources(resourceParams);
                        Map<String, Object> localParams = new HashMap<>();
                        // objName and unitIds go out as empty strings, and payState passes through
                        // unchanged from the caller.
                        localParams.put("objName", "");
                        localParams.put("payState", payState);
                        localParams.put("areaId", keyValueEntities.get(0).getKey());
                        localParams.put("unitIds", "");
                        // The caller's month arrives in yyyy-MM form and is rewritten to the
                        // yyyy.MM form that the indicator requests carry.
                        localParams.put("endMonth", DateUtils.convertDateFormat("yyyy-MM", "yyyy.MM", date));
                        loadIndicators(localParams);
                    } else {
                        // With no projects, loading ends and no resource or indicator request is
                        // made.
                        mView.onRequestEnd();
                    }
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(response.getMsg());
                }
            }

            @Override
            public void onFail(String errorText) {
                mView.onRequestEnd();
                mView.onRequestError(errorText);
            }
        };
        // Loading starts here. On success it is left running and loadIndicators starts it again,
        // so the indicator pair decides when it ends.
        mView.onRequestStart();
        NetServiceUtils.executeRequest(mModel.getPaymentProjects(params), projectObserver, mView);
    }

    public void loadResources(final Map<String, Object> data) {
        resourceItems = null;
        cancelResource();
        resourceObserver = new BaseObserver<ResponseArrayEntity<List<PaymentResourceEntity>>>() {

            @Override
            public void onSuccess(ResponseArrayEntity<List<PaymentResourceEntity>> response) {

                if (NetServiceUtils.isRequestSuccess(response)) {
                    // With no rows, nothing is shown and resourceItems stays null.
                    if (response.getRows() != null && response.getRows().size() > 0) {
                        List<PaymentResourceEntity> datas = response.getRows();
                        List<KeyValueEntity> keyValueEntities = new ArrayList<>();
                        // The all-resources entry, with an empty key, goes first. For example, two
                        // server rows give a list of three entries.
                        keyValueEntities.add(new KeyValueEntity("", ResourceUtils2.getString(R.string.all_resource)));
                        for (PaymentResourceEntity item : datas) {
                            keyValueEntities.add(new KeyValueEntity(item.getCodeYr(), item.getValueYr()));
                        }
                        resourceItems = keyValueEntities;
                        mView.showResourceKeyValues(keyValueEntities);
                    }
                } else {
                    // Resource errors show a message but never call onRequestEnd, leaving the
                    // loading indicator to the project and indicator requests.
                    mView.onRequestError(response.getMsg());
                }
            }

            @Override
            public void onFail(String errorText) {
                mView.onRequestError(errorText);
            }
        };
        NetServiceUtils.executeRequest(mModel.getPaymentResources(data), resourceObserver, mView);
    }


    /**
     * Shows three placeholder indicators at once, then replaces them with formatted values when
     * the summary arrives. data must hold a payState entry, because it is formatted into each
     * label and, on success, toString is called on it.
     */
    public void loadSummary(final Map<String, Object> data) {
        summaryLoaded = false;
        cancelSummary();

        //设置默认的空字段
        List<KeyValueEntity> keyValueEntities = new ArrayList<>();


        // Each label is formatted with the pay state and paired with the empty indicator string,
        // so the view has three rows before, or without, a response.
        keyValueEntities.add(new KeyValueEntity(ResourceUtils2.getFormattedString(R.string.payment_indicator_owed_house_num, data.get("payState")), ResourceUtils2.getString(R.string.empty_indicator_data)));
        keyValueEntities.add(new KeyValueEntity(ResourceUtils2.getFormattedString(R.string.payment_indicator_owed_garage_num, data.get("payState")), ResourceUtils2.getString(R.string.empty_indicator_data)));
        keyValueEntities.add(new KeyValueEntity(ResourceUtils2.getFormattedString(R.string.payment_indicator_owed_total, data.get("payState")), ResourceUtils2.getString(R.string.empty_indicator_data)));

        mView.showSummaryKeyValues(keyValueEntities);

        summaryObserver = new BaseObserver<ResponseObjectEntity<PaymentSummaryEntity>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<PaymentSummaryEntity> responseObjectEntity) {
                if (NetServiceUtils.isRequestSuccess(responseObjectEntity)) {
                    // With null data the placeholders stay; summaryLoaded is still set, so loading
                    // ends once the owned info has arrived too.
                    if (responseObjectEntity.getData() != null) {
                        List<KeyValueEntity> keyValueEntities = new ArrayList<>();
                        // Each value falls back to the empty indicator string on its own, so an
                        // empty house total does not blank the vehicle total or the fee amount.
                        String houseNum = TextUtils.isEmpty(responseObjectEntity.getData().getHouseTotal()) ? ResourceUtils2.getString(R.string.empty_indicator_data) :
                                ResourceUtils2.getFormattedString(R.string.house_num_unit, responseObjectEntity.getData().getHouseTotal());
                        String garageNum = TextUtils.isEmpty(responseObjectEntity.getData().getVehicleTotal()) ? ResourceUtils2.getString(R.string.empty_indicator_data) :
                                ResourceUtils2.getFormattedString(R.string.garage_num_unit, responseObjectEntity.getData().getVehicleTotal());
                        // The fee amount goes through MoneyFormatter.formatMoney with the
                        // arguments shown, rather than through a unit string like the two counts.
                        String total = TextUtils.isEmpty(responseObjectEntity.getData().getFeeAmount()) ? ResourceUtils2.getString(R.string.empty_indicator_data) :
                                MoneyFormatter.formatMoney(responseObjectEntity.getData().getFeeAmount(), true, 100000.0);
                        // This toString call fails if payState is missing from data.
                        String payState = data.get("payState").toString();
                        keyValueEntities.add(new KeyValueEntity(ResourceUtils2.getFormattedString(R.string.payment_indicator_owed_house_num, payState), houseNum));
                        keyValueEntities.add(new KeyValueEntity(ResourceUtils2.getFormattedString(R.string.payment_indicator_owed_garage_num, payState), garageNum));
                        keyValueEntities.add(new KeyValueEntity(ResourceUtils2.getFormattedString(R.string.payment_indicator_owed_total, payState), total));
                        mView.showSummaryKeyValues(keyValueEntities);
                    }
                    summaryLoaded = true;
                    if (summaryLoaded && ownedInfoLoaded) {
                        mView.onRequestEnd();
                    }
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(responseObjectEntity.getMsg());
                }

            }

            @Override
            public void onFail(String errorText) {
                mView.onRequestEnd();
                // A transport failure ends loading and shows the generic request_error string,
                // ignoring errorText.
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));


            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        };
        NetServiceUtils.executeRequest(mModel.getPaymentSummary(data), summaryObserver, mView);
    }


    /**
     * Starts the chain with an empty parameter map, so the project request carries no filters of
     * its own.
     */
    public void loadProjectsWithDefaults(String date, String payState) {
        Map<String, Object> map = new HashMap<>();
        loadProjects(map, date, payState);
    }

}
