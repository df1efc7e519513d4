/*
 * Loads the full, unpaged host list of one project into hostList with a single request, and shows
 * a centered toast when the request fails.
 */
package com.calnonia.firecontrol.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calnonia.firecontrol.api.FireResponseCallBack;
import com.calnonia.firecontrol.api.HostListRequest;
import com.calnonia.firecontrol.api.HostListResponse;
import com.calnonia.firecontrol.utils.FireToastUtil;
import com.galnodor.architecture.mvvm.viewmodel.BaseViewModel;
import com.galnodor.http.mvvm.ApiHelper;
import com.galnodor.http.mvvm.BaseResponse;

import java.util.List;

public class SelectHostViewModel extends BaseViewModel {
    public SelectHostViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Observed list of hosts; it holds no value until the first successful getHostList.
     */
    public MutableLiveData<List<HostListResponse>> hostList = new MutableLiveData<>();

    /**
     * Every call sends a fresh request, and postValue replaces hostList with the new list. A
     * failure leaves the previous list in place.
     */
    public void getHostList(String projectId){
        HostListRequest hostListRequest = new HostListRequest();
        hostListRequest.setProjectId(projectId);
        ApiHelper.sendRequest(hostListRequest, new FireResponseCallBack<BaseResponse<List<HostListResponse>>>(this) {
            @Override
            protected void success(BaseResponse<List<HostListResponse>> response) {
                hostList.postValue(response.getData());
            }

            @Override
            protected void failure(BaseResponse<List<HostListResponse>> response) {
                // The toast text is msg when present, otherwise message, since isEmpty is true for
                // both a null and an empty msg.
                if(TextUtils.isEmpty(response.getMsg())){
                    FireToastUtil.showCenter(response.getMessage());
                }else{
                    FireToastUtil.showCenter(response.getMsg());
                }
            }
        });
    }
}
