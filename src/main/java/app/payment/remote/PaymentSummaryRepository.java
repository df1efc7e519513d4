/*
 * Backs two model contracts at once, the arrears summary model and the SMS batch model, so one
 * instance can serve both. Each method forwards its option map unchanged to one call on an API
 * obtained from NetService's shared instance, and returns that Observable without transforming or
 * caching it. Four methods reach PaymentApi, while resources go to SystemApi and projects to
 * CustomerApi.
 */
package app.payment.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.PaymentProjectEntity;
import com.galnodor.staff.bean.payment.DatasEntity;
import com.galnodor.staff.bean.payment.PaymentOwnedInfoEntity;
import com.galnodor.staff.bean.payment.PaymentResourceEntity;
import com.galnodor.staff.bean.payment.PaymentSummaryEntity;
import com.galnodor.staff.network.api.CustomerApi;
import com.galnodor.staff.network.api.PaymentApi;
import com.galnodor.staff.network.api.SystemApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.payment.mvp.PaymentSummaryModel;
import app.payment.mvp.SmsBatchModel;

/**
 * The old fee screens' arrears summary, owners and SMS batches over PaymentApi; projects and
 * resources come from the customer and system services.
 */
public class PaymentSummaryRepository implements PaymentSummaryModel, SmsBatchModel {

    /**
     * The model and API names differ here: getPaymentSummary reaches getSummaryObj.
     */
    @Override
    public Observable<ResponseObjectEntity<PaymentSummaryEntity>> getPaymentSummary(Map<String, Object> option) {
        return NetService.getInstance().getApi(PaymentApi.class).getSummaryObj(option);
    }

    /**
     * Resources come from SystemApi, not PaymentApi, in the array envelope.
     */
    @Override
    public Observable<ResponseArrayEntity<List<PaymentResourceEntity>>> getPaymentResources(Map<String, Object> option) {
        return NetService.getInstance().getApi(SystemApi.class).getResourceList(option);
    }

    /**
     * Projects come from CustomerApi and use an entity type from the butler task module.
     */
    @Override
    public Observable<ResponseArrayEntity<List<PaymentProjectEntity>>> getPaymentProjects(Map<String, Object> option) {
        return NetService.getInstance().getApi(CustomerApi.class).getProjectList(option);
    }

    @Override
    public Observable<ResponseArrayEntity<List<PaymentOwnedInfoEntity>>> getPaymentOwnedInfo(Map<String, Object> option) {
        return NetService.getInstance().getApi(PaymentApi.class).getPaymentOwnedList(option);
    }

    /**
     * Both SMS batch calls answer with DatasEntity in the object envelope. They differ only in the
     * PaymentApi call they reach.
     */
    @Override
    public Observable<ResponseObjectEntity<DatasEntity>> getPaymentSmsBatchCallList(Map<String, Object> option) {
        return NetService.getInstance().getApi(PaymentApi.class).getPaymentSmsBatchCallList(option);
    }

    @Override
    public Observable<ResponseObjectEntity<DatasEntity>> butlerSmsBatchCheck(Map<String, Object> option) {
        return NetService.getInstance().getApi(PaymentApi.class).butlerSmsBatchCheck(option);
    }
}
