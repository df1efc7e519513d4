/*
 * Wraps three approval endpoints in BasicRestfulResource instances and returns each one as
 * LiveData of ApiResponse. Each resource builds its Retrofit call in createCall. The detail and
 * list queries keep the converted response in a field through saveNetworkResult, and loadFromDb
 * wraps that field in ConvenientLiveData. All three resources return true from shouldFetch and
 * false from isFetchFailedLoadDb.
 */
package com.aldevia.device_manage.repo;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicApiResponse;
import com.aldevia.device_manage.http.model.BasicListResponse;
import com.aldevia.device_manage.http.model.BasicRestfulResource;
import com.aldevia.device_manage.http.model.ConvenientLiveData;
import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.network.converter.ApprovalConverter;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.model.ApprovalInfo;
import com.aldevia.device_manage.network.model.request.UpdateApprovalRequest;
import com.aldevia.device_manage.network.netutils.RetrofitFactory;
import com.aldevia.device_manage.ui.approval.model.Approval;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class ApprovalRepository {

    /**
     * 获取审批详情
     * @param id  审批id
     * @return 审批详情
     */
    public LiveData<ApiResponse<Approval>> getApprovalDetail(final String id){
        return new BasicRestfulResource<Approval,ApprovalInfo>(AppExecutors.getInstance()) {

            // Holds the approval converted from the last network response; it starts null, and
            // loadFromDb wraps whatever value it has at the moment it is called.
            Approval result;

            @Override
            protected Call<BasicApiResponse<ApprovalInfo>> createCall() {
                return RetrofitFactory.getInstance().getHttpApi().getApprovalDetail(id);
            }

            @Override
            protected LiveData<Approval> loadFromDb() {
                return new ConvenientLiveData<>(result);
            }

            @Override
            protected void saveNetworkResult(ApprovalInfo item) {
                result = EntityConverter.getConverter(ApprovalConverter.class).convert(item);
            }

            @Override
            protected boolean shouldFetch(Approval data) {
                // Returns true whatever data holds, so the fetch decision never depends on an
                // earlier result.
                return true;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }
        }.asLiveData();
    }

    /**
     * 获取审批记录
     * @param offset 查询开始位置
     * @param limit 一次查询的数量
     * @return 审批list
     */
    public LiveData<ApiResponse<List<Approval>>> getApprovalList(final int offset, final int limit,int... types){

        // Each call builds a fresh resource, so result never carries over between calls; the
        // request asks for limit items starting at offset.
        return new BasicRestfulResource<List<Approval>,BasicListResponse<ApprovalInfo>>(AppExecutors.getInstance()) {

            List<Approval> result;

            @Override
            protected Call<BasicApiResponse<BasicListResponse<ApprovalInfo>>> createCall() {
                PageParam param = new PageParam();
                param.offset = offset;
                param.limit = limit;

                PageParam.Query query = new PageParam.Query();
                param.query = query;
                query.logic = RestfulEnum.Logic.AND;
                query.where = new HashMap<>();

                // PageParam.In is given an Object array, so the int varargs are boxed one by one:
                // types 1 and 3 give {1, 3}, and calling with no types gives an empty array.
                Object[] os = new Object[types.length];
                for (int i = 0; i < types.length; i++) os[i] = types[i];
                param.query.where.put("type",new PageParam.In(os));
                // Besides the type filter, only records whose status equals 2 are requested; the
                // two conditions are joined with AND, and results are sorted with the newest
                // create_time first.
                param.query.where.put("status",new PageParam.Equal<>(2));

                param.sort = new HashMap<>();
                param.sort.put("create_time", RestfulEnum.SortType.desc);

                return RetrofitFactory.getInstance().getHttpApi().getApprovals(param);
            }

            @Override
            protected LiveData<List<Approval>> loadFromDb() {
                return new ConvenientLiveData<>(result);
            }

            @Override
            protected void saveNetworkResult(BasicListResponse<ApprovalInfo> item) {
                // A null list leaves result unset, so loadFromDb then wraps null rather than an
                // empty list.
                if(item.list != null){
                    result = EntityConverter.getConverter(ApprovalConverter.class).convertList(item.list);
                }
            }

            @Override
            protected boolean shouldFetch(List<Approval> data) {
                return true;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }
        }.asLiveData();
    }

    /**
     * 审批列表中待审批上的审批选项
     * @param id 审批id
     * @param isCheckSuccess  true审批通过，否则不通过
     * @param msg 审批理由
     * @return 审批结果，成功后的审批id
     */
    public LiveData<ApiResponse<String>> updateApproval(String id, boolean isCheckSuccess, String msg){
        return new BasicRestfulResource<String, Object>(AppExecutors.getInstance()) {

            @Override
            protected Call<BasicApiResponse<Object>> createCall() {
                // The boolean is sent as 1 for approval and 0 for rejection, together with the id
                // and the reason text.
                UpdateApprovalRequest info = new UpdateApprovalRequest(id,isCheckSuccess ? 1:0,msg);
                return RetrofitFactory.getInstance().getHttpApi().updateApproval(info);
            }

            @Override
            protected LiveData<String> loadFromDb() {
                // The value handed back is the id that was passed in, not anything read from the
                // response, whose body saveNetworkResult ignores.
                return new ConvenientLiveData<>(id);
            }

            @Override
            protected boolean shouldFetch(String data) {
                return true;
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }

            @Override
            protected void saveNetworkResult(Object item) {

            }
        }.asLiveData();
    }

}
