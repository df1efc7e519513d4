/*
 * Loads the work-order history of one device from the server. The RestfulBoundResource is typed on
 * the whole response envelope, so saveNetworkResult unpacks data.list itself, converts it with
 * HistoryOrderConverter and keeps the list in a field that loadFromDb returns. Nothing is written
 * to the database.
 */
package com.aldevia.device_manage.repo;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.db.AppDataBase;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicApiResponse;
import com.aldevia.device_manage.http.model.BasicListResponse;
import com.aldevia.device_manage.http.model.ConvenientLiveData;
import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.http.model.RestfulBoundResource;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.HistoryOrderConverter;
import com.aldevia.device_manage.network.model.HistoryOrderInfo;
import com.aldevia.device_manage.network.netutils.RetrofitFactory;
import com.aldevia.device_manage.ui.ledger.model.HistoryOrder;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class HistoryOrderRepository {
    private final AppDataBase mDataBase;

    public HistoryOrderRepository() {
        this.mDataBase = AppDataBaseHelper.getInstance().getAppDataBase();
    }

    /**
     * The query asks for up to 1000 orders from offset 0 where device_no equals deviceNo.
     */
    public LiveData<ApiResponse<List<HistoryOrder>>> getDeviceHistoryOrders(final String deviceNo) {
        return new RestfulBoundResource<List<HistoryOrder>, BasicApiResponse<BasicListResponse<HistoryOrderInfo>>>(AppExecutors.getInstance()) {

            List<HistoryOrder> result;

            @Override
            protected LiveData<List<HistoryOrder>> loadFromDb() {

                // Holds null until a fetch stores the converted list.
                return new ConvenientLiveData<>(result);
            }

            @Override
            protected boolean shouldFetch(List<HistoryOrder> data) {
                return true;
            }

            @Override
            protected Call<BasicApiResponse<BasicListResponse<HistoryOrderInfo>>> createCall() {

                PageParam pageParam = new PageParam();
                pageParam.limit = 1000;
                pageParam.offset = 0;
                PageParam.Query query = new PageParam.Query();
                pageParam.query = query;
                query.logic = RestfulEnum.Logic.AND;
                query.where = new HashMap<>();
                pageParam.query.where.put("device_no", new PageParam.Equal<>(deviceNo));

                return RetrofitFactory.getInstance().getHttpApi().getHistoryOrders(pageParam);
            }

            @Override
            protected void saveNetworkResult(BasicApiResponse<BasicListResponse<HistoryOrderInfo>> response) {
                // When the server sends no list, result keeps its previous value, which is null on
                // the first fetch.
                if (response.data.list != null) {
                    result = EntityConverter.getConverter(HistoryOrderConverter.class).convertList(response.data.list);
                }

            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }
        }.asLiveData();
    }
}
