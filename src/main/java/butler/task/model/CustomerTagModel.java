/*
 * List model for the base list-fragment contract that fetches every customer tag group with its
 * child tags through ManageApi's getAllTag.
 */
package butler.task.model;

import app.api.ManageApi;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.staff.bean.document.CustomerTagEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * All customer tags (groups with their child tags) for the tag picker.
 */
public class CustomerTagModel implements BaseListFragmentContract.Model<CustomerTagEntity> {

    @Override
    public Observable<ResponseArrayEntity<List<CustomerTagEntity>>> getDataList(Map<String, Object> params) {
        // The list's parameters pass through unchanged, and the Observable is handed on as is, so
        // subscribing and threading are up to the caller.
        return NetService.getInstance().getApi(ManageApi.class).getAllTag(params);
    }
}
