/*
 * Backs a screen for adding or editing a fire device by sending requests through ApiHelper and
 * publishing each result to its own LiveData field for observers. getDictList fills dictList for
 * one category. addFireDevice and editDevice send the same request type and differ only in whether
 * addStatus or editStatus receives the server data. getCommunityList builds a three-part query and
 * fills communityList. Every failure path shows a centered toast, preferring the msg text and
 * falling back to the message text; the community lookup adds one exception to this. Results use
 * postValue, so callbacks may run on any thread and observers hear of them later on the main
 * thread.
 */
package com.calnonia.firecontrol.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.calnonia.firecontrol.api.AddFireDeviceRequest;
import com.calnonia.firecontrol.api.CommunityListRequest;
import com.calnonia.firecontrol.api.CommunityListResponse;
import com.calnonia.firecontrol.api.DictByTypeRequest;
import com.calnonia.firecontrol.api.DictByTypeResponse;
import com.calnonia.firecontrol.api.FireResponseCallBack;
import com.calnonia.firecontrol.api.SpecialResponse;
import com.calnonia.firecontrol.utils.FireToastUtil;
import com.galnodor.architecture.mvvm.viewmodel.BaseViewModel;
import com.galnodor.http.mvvm.ApiHelper;
import com.galnodor.http.mvvm.BaseResponse;

import java.util.List;

public class AddFireDeviceViewModel extends BaseViewModel {
    /**
     * Holds the entries from the most recent successful getDictList call, whatever its category,
     * so a screen that loads several categories sees each one overwrite the last.
     */
    public MutableLiveData<List<DictByTypeResponse>> dictList = new MutableLiveData<>();
    /**
     * Written only on success; a failed add just shows a toast, so an observer waiting here gets
     * no signal when the add fails.
     */
    public MutableLiveData<Object> addStatus = new MutableLiveData<>();
    public MutableLiveData<Object> editStatus = new MutableLiveData<>();
    public MutableLiveData<CommunityListResponse> communityList = new MutableLiveData<>();

    public AddFireDeviceViewModel(Application application) {
        super(application);
    }

    /**
     * The category string is passed to the request unchecked, and a failed lookup leaves dictList
     * at its previous value.
     */
    public void getDictList(String category) {
        DictByTypeRequest dictByTypeRequest = new DictByTypeRequest();
        dictByTypeRequest.setCategory(category);
        ApiHelper.sendRequest(dictByTypeRequest, new FireResponseCallBack<BaseResponse<List<DictByTypeResponse>>>(this) {
            @Override
            protected void success(BaseResponse<List<DictByTypeResponse>> response) {
                dictList.postValue(response.getData());

            }

            @Override
            protected void failure(BaseResponse<List<DictByTypeResponse>> response) {
                // TextUtils.isEmpty treats null and zero-length alike, so getMessage is used only
                // when msg has no text.
                if (TextUtils.isEmpty(response.getMsg())) {
                    FireToastUtil.showCenter(response.getMessage());
                } else {
                    FireToastUtil.showCenter(response.getMsg());
                }

            }
        });
    }

    public void addFireDevice(AddFireDeviceRequest request) {

        // Same callback shape as editDevice; which field receives the result depends only on which
        // of the two methods was called, not on the request contents.
        ApiHelper.sendRequest(request, new FireResponseCallBack<BaseResponse<Object>>(this) {

            @Override
            protected void success(BaseResponse<Object> response) {
                addStatus.postValue(response.getData());

            }

            @Override
            protected void failure(BaseResponse<Object> response) {
                if (TextUtils.isEmpty(response.getMsg())) {
                    FireToastUtil.showCenter(response.getMessage());
                } else {
                    FireToastUtil.showCenter(response.getMsg());
                }

            }
        });
    }

    public void editDevice(AddFireDeviceRequest request) {

        // A failed edit leaves editStatus untouched, as with addStatus.
        ApiHelper.sendRequest(request, new FireResponseCallBack<BaseResponse<Object>>(this) {

            @Override
            protected void success(BaseResponse<Object> response) {
                editStatus.postValue(response.getData());

            }

            @Override
            protected void failure(BaseResponse<Object> response) {
                if (TextUtils.isEmpty(response.getMsg())) {
                    FireToastUtil.showCenter(response.getMessage());
                } else {
                    FireToastUtil.showCenter(response.getMsg());
                }

            }
        });
    }

    public void getCommunityList(String projectId) {
        // The three conditions are built from a boolean true, the given projectId and the fixed
        // string "project_enclosure", and are handed to Where in that order.
        CommunityListRequest.QueryCondition queryCondition1 = new CommunityListRequest.QueryCondition(true);
        CommunityListRequest.QueryCondition queryCondition2 = new CommunityListRequest.QueryCondition(projectId);
        CommunityListRequest.QueryCondition queryCondition3 = new CommunityListRequest.QueryCondition("project_enclosure");
        CommunityListRequest.Where where = new CommunityListRequest.Where(queryCondition1, queryCondition2, queryCondition3);
        CommunityListRequest communityListRequest = new CommunityListRequest();
        // The conditions are joined with "and", so a community must match all three to be
        // returned.
        communityListRequest.setQuery(new CommunityListRequest.Query("and", where));
        // Uses SpecialResponse instead of BaseResponse because the failure path reads its status
        // string.
        ApiHelper.sendRequest(communityListRequest, new FireResponseCallBack<SpecialResponse<CommunityListResponse>>(this) {

            @Override
            protected void success(SpecialResponse<CommunityListResponse> response) {
                communityList.postValue(response.getData());

            }

            @Override
            protected void failure(SpecialResponse<CommunityListResponse> response) {

                // a status of "200" still carries usable data
                if (response.getStatus().equals("200")) {
                    // An observer of communityList therefore gets the same kind of update whether
                    // a "200" response arrives through success or through failure.
                    communityList.postValue(response.getData());
                } else {
                    // Any other status leaves communityList unchanged and only shows a toast.
                    if (TextUtils.isEmpty(response.getMsg())) {
                        FireToastUtil.showCenter(response.getMessage());
                    } else {
                        FireToastUtil.showCenter(response.getMsg());
                    }
                }
            }
        });

    }
}
