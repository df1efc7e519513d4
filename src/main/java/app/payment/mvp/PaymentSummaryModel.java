/*
 * Model for the basic payment overview with four requests, each taking a parameter map and
 * returning an Observable. One emits an object-wrapped summary, and three emit array-wrapped lists
 * of resources, projects and owned info. The owned-info entity is the same type that
 * PaymentOwnedView and SmsBatchView receive.
 */
package app.payment.mvp;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.PaymentProjectEntity;
import com.galnodor.staff.bean.payment.PaymentOwnedInfoEntity;
import com.galnodor.staff.bean.payment.PaymentResourceEntity;
import com.galnodor.staff.bean.payment.PaymentSummaryEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 基础缴费概览
 */
public interface PaymentSummaryModel extends BaseModel {
    Observable<ResponseObjectEntity<PaymentSummaryEntity>> getPaymentSummary(Map<String, Object> option);

    Observable<ResponseArrayEntity<List<PaymentResourceEntity>>> getPaymentResources(Map<String, Object> option);

    Observable<ResponseArrayEntity<List<PaymentProjectEntity>>> getPaymentProjects(Map<String, Object> option);

    Observable<ResponseArrayEntity<List<PaymentOwnedInfoEntity>>> getPaymentOwnedInfo(Map<String, Object> option);
}
