package app.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Saves the tags chosen for a customer.
 */
public interface CustomerTagModel {
    Observable<ResponseObjectEntity<Object>> saveTagToCustomer(Map<String, Object> params);
}
