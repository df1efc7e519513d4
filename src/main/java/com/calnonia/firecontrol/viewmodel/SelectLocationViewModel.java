/*
 * Wraps two server calls for a location picker and exposes their outcomes as LiveData for
 * observers. createLocation sends a create request and sets createSuccess to true on success.
 * getLocationList first publishes an empty list, then replaces it with the server's list tagged
 * with the search name. Both calls handle failure the same way, with a centered toast built from
 * the response's message.
 */
package com.calnonia.firecontrol.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.calnonia.firecontrol.api.CreateLocationRequest;
import com.calnonia.firecontrol.api.FireResponseCallBack;
import com.calnonia.firecontrol.api.LocationListRequest;
import com.calnonia.firecontrol.api.LocationListResponse;
import com.calnonia.firecontrol.api.SimpleFireResponse;
import com.calnonia.firecontrol.utils.FireToastUtil;
import com.galnodor.architecture.mvvm.viewmodel.BaseViewModel;
import com.galnodor.http.mvvm.ApiHelper;
import com.galnodor.http.mvvm.BaseResponse;

import java.util.ArrayList;

public class SelectLocationViewModel extends BaseViewModel {

    /**
     * Only ever set to true, on a successful create, and never reset here, so a new observer
     * receives true again.
     */
    public MutableLiveData<Boolean> createSuccess = new MutableLiveData<>();

    public MutableLiveData<LocationListResponse> locationList = new MutableLiveData<>();

    public SelectLocationViewModel(Application application) {
        super(application);
    }


    public void createLocation(int level, String type, String root_space_id, String parent_id, String name) {
        CreateLocationRequest request = new CreateLocationRequest();
        request.setLevel(level);
        request.setType(type);
        request.setRoot_space_id(root_space_id);
        request.setName(name);
        request.setParent_id(parent_id);
        // The sub type is fixed, so every location created through this method gets the same tag
        // whatever the arguments are.
        request.setSubType("fire_control");
        ApiHelper.sendRequest(request, new FireResponseCallBack<BaseResponse<SimpleFireResponse>>(this) {
            @Override
            protected void success(BaseResponse<SimpleFireResponse> result) {
                createSuccess.setValue(true);
            }

            @Override
            protected void failure(BaseResponse<SimpleFireResponse> result) {
                // Uses getMsg and falls back to getMessage only when getMsg is null or empty, so
                // exactly one of the two texts is shown.
                if (TextUtils.isEmpty(result.getMsg())) {
                    FireToastUtil.showCenter(result.getMessage());
                } else {
                    FireToastUtil.showCenter(result.getMsg());
                }
            }
        });
    }

    public void getLocationList(String rootId, String parentId, String name) {
        // Publishing an empty list before sending the request clears the previous results at once.
        // Observers keep that empty list if the request fails.
        LocationListResponse response = new LocationListResponse();
        response.setList(new ArrayList<>());
        locationList.setValue(response);
        LocationListRequest listRequest = new LocationListRequest();
        listRequest.setParentId(parentId);
        listRequest.setRootId(rootId);
        listRequest.setName(name);
        ApiHelper.sendRequest(listRequest, new FireResponseCallBack<BaseResponse<LocationListResponse>>(this) {
            @Override
            protected void success(BaseResponse<LocationListResponse> result) {
                // Stamps the search name onto the returned data so observers can tell which query
                // the list answers.
                result.getData().setKeyword(name);
                locationList.setValue(result.getData());
            }

            @Override
            protected void failure(BaseResponse<LocationListResponse> result) {
                if (TextUtils.isEmpty(result.getMsg())) {
                    FireToastUtil.showCenter(result.getMessage());
                } else {
                    FireToastUtil.showCenter(result.getMsg());
                }
            }
        });
    }
}
