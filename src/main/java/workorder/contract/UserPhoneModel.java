/*
 * Model contract that updates a user's phone: the apply id is passed apart from the request body
 * map, and the answer carries no typed payload.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface UserPhoneModel extends BaseModel {
    /**
     * 修改用户电话
     *
     * @param applyId
     * @param requestBody
     * @return
     */
    Observable<ResponseObjectEntity<Object>> updateUserPhone(String applyId, Map<String, Object> requestBody);
}
