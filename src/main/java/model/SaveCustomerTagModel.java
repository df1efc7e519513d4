/*
 * Forwards the caller's parameter map to the customer service's tag endpoint and hands back its
 * Observable unchanged.
 */
package model;

import app.api.ManageApi;
import app.contract.CustomerTagModel;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Saves the tags chosen for a customer on the customer service.
 */
public class SaveCustomerTagModel implements CustomerTagModel {

    @Override
    public Observable<ResponseObjectEntity<Object>> saveTagToCustomer(Map<String, Object> params) {
        // Fetches the API from NetService on each call; this class holds no state.
        return NetService.getInstance().getApi(ManageApi.class).saveTagToCustomer(params);
    }
}
