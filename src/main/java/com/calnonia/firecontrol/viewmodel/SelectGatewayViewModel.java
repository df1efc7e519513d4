/*
 * Loads the full, unpaged gateway list of one project into gatewayList with a single request, and
 * shows a centered toast on failure.
 */
package com.calnonia.firecontrol.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calnonia.firecontrol.api.FireResponseCallBack;
import com.calnonia.firecontrol.api.GatewayListRequest;
import com.calnonia.firecontrol.api.GatewayListResponse;
import com.calnonia.firecontrol.utils.FireToastUtil;
import com.galnodor.architecture.mvvm.viewmodel.BaseViewModel;
import com.galnodor.http.mvvm.ApiHelper;
import com.galnodor.http.mvvm.BaseResponse;

import java.util.List;

public class SelectGatewayViewModel extends BaseViewModel {
    public SelectGatewayViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Observed list of gateways; it holds no value until the first successful call.
     */
    public MutableLiveData<List<GatewayListResponse>> gatewayList = new MutableLiveData<>();

    /**
     * Each call sends a fresh request, and postValue replaces gatewayList. On failure the previous
     * list stays, because only a toast is shown.
     */
    public void getGatewayList(String projectId){
        GatewayListRequest gatewayListRequest = new GatewayListRequest();
        gatewayListRequest.setProjectId(projectId);
        ApiHelper.sendRequest(gatewayListRequest, new FireResponseCallBack<BaseResponse<List<GatewayListResponse>>>(this) {
            @Override
            protected void success(BaseResponse<List<GatewayListResponse>> response) {
                gatewayList.postValue(response.getData());
            }

            @Override
            protected void failure(BaseResponse<List<GatewayListResponse>> response) {
                // msg is preferred; when it is null or empty, the toast falls back to message.
                if(TextUtils.isEmpty(response.getMsg())){
                    FireToastUtil.showCenter(response.getMessage());
                }else{
                    FireToastUtil.showCenter(response.getMsg());
                }
            }
        });
    }
}
