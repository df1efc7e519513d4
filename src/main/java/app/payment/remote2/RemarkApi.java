/*
 * Backs the memo model by passing requests to NewPaymentApi from the NetService singleton. One
 * call lists remark records from a query map, and the other sets a remark's status by id.
 */
package app.payment.remote2;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.NewPaymentApi;
import com.galnodor.payment.api.entity.IsSuccessEntity;
import com.galnodor.payment.api.entity.MemoRecordEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import payment.contract.MemoModel;

public class RemarkApi implements MemoModel {


    @Override
    public Observable<ResponseObjectEntity<List<MemoRecordEntity>>> queryRemark(Map<String, Object> map) {
        return NetService.getInstance().getApi(NewPaymentApi.class).queryRemark(map);
    }

    @Override
    public Observable<ResponseObjectEntity<IsSuccessEntity>> remarkStatus(String id, String status) {
        // The id and status are sent as two separate strings, not as a map.
        return NetService.getInstance().getApi(NewPaymentApi.class).remarkStatus(id,status);
    }
}
