/*
 * Drives an alarm list screen: paged alarm queries, alarm types for a project, assigning an alarm
 * event and loading the project tree, each published through its own LiveData. getAlarmList and
 * getAlarmType post the server data on success and only toast on failure. alarmEventAssign posts
 * an AlarmListItem built from its own arguments on success and null on failure, so observers hear
 * either outcome. getProjectList shows no toast and writes the response data to projectListData on
 * both paths with setValue, so its callback has to run on the main thread. The other methods use
 * postValue and can be answered from any thread.
 */
package com.calnonia.firecontrol.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.calnonia.firecontrol.api.AlarmEventAssignRequest;
import com.calnonia.firecontrol.api.AlarmListItem;
import com.calnonia.firecontrol.api.AlarmListRequest;
import com.calnonia.firecontrol.api.AlarmListResponse;
import com.calnonia.firecontrol.api.AlarmTypeRequest;
import com.calnonia.firecontrol.api.FireResponseCallBack;
import com.calnonia.firecontrol.api.OrganizationTreeListResponse;
import com.calnonia.firecontrol.api.OrganizationTreeRequest;
import com.calnonia.firecontrol.bean.AlarmTypeResponse;
import com.calnonia.firecontrol.bean.PageListEntity;
import com.calnonia.firecontrol.utils.FireToastUtil;
import com.galnodor.architecture.mvvm.viewmodel.BaseViewModel;
import com.galnodor.http.mvvm.ApiHelper;
import com.galnodor.http.mvvm.BaseResponse;

import java.util.List;

public class AlarmCenterViewModel extends BaseViewModel {
    /**
     * Replaced on each successful page load; the page entity is passed on exactly as received,
     * with no merging of earlier pages.
     */
    public MutableLiveData<PageListEntity<AlarmListResponse>> alarmListData = new MutableLiveData<>();
    public MutableLiveData<List<AlarmTypeResponse>> alarmTypeData = new MutableLiveData<>();
    public MutableLiveData<AlarmListItem> alarmEventAssignStatus = new MutableLiveData<>();
    public MutableLiveData<OrganizationTreeListResponse> projectListData = new MutableLiveData<>();

    public AlarmCenterViewModel(Application application) {
        super(application);
    }

    /**
     * The page size is fixed at 10. start and the filter strings are copied into the request as
     * given, with no range or format check.
     */
    public void getAlarmList(int start, String projectId, String alarmStartQueryTime, String alarmEndQueryTime, String alarmStatus, String sourceCategory) {
        AlarmListRequest alarmListRequest = new AlarmListRequest();
        alarmListRequest.setLimit(10);
        alarmListRequest.setStart(start);
        alarmListRequest.setProjectId(projectId);
        alarmListRequest.setAlarmStartQueryTime(alarmStartQueryTime);
        alarmListRequest.setAlarmEndQueryTime(alarmEndQueryTime);
        alarmListRequest.setAlarmStatus(alarmStatus);
        alarmListRequest.setSourceCategory(sourceCategory);
        // A failed page load leaves alarmListData at its last value and only shows a toast.
        ApiHelper.sendRequest(alarmListRequest, new FireResponseCallBack<BaseResponse<PageListEntity<AlarmListResponse>>>(this) {
            @Override
            protected void success(BaseResponse<PageListEntity<AlarmListResponse>> response) {
                alarmListData.postValue(response.getData());

            }

            @Override
            protected void failure(BaseResponse<PageListEntity<AlarmListResponse>> response) {
                if (TextUtils.isEmpty(response.getMsg())) {
                    FireToastUtil.showCenter(response.getMessage());
                } else {
                    FireToastUtil.showCenter(response.getMsg());
                }

            }
        });

    }

    public void alarmEventAssign(int id, int systemCategory) {
        AlarmEventAssignRequest request = new AlarmEventAssignRequest();
        request.setId(id);
        request.setSystemCategory(systemCategory);
        ApiHelper.sendRequest(request, new FireResponseCallBack<BaseResponse<Object>>(this) {
            @Override
            protected void success(BaseResponse<Object> response) {
                // The posted item is built from this method's own id and systemCategory plus the
                // constant 2, not from the response body, which is ignored.
                alarmEventAssignStatus.postValue(new AlarmListItem(2, id, systemCategory));

            }

            @Override
            protected void failure(BaseResponse<Object> response) {
                if (TextUtils.isEmpty(response.getMsg())) {
                    FireToastUtil.showCenter(response.getMessage());
                } else {
                    FireToastUtil.showCenter(response.getMsg());
                }
                // Posting null lets an observer tell a failure from a success, which always posts
                // a non-null item, so observers must check for null before using the value.
                alarmEventAssignStatus.postValue(null);

            }
        });
    }

    public void getAlarmType(String projectId) {
        AlarmTypeRequest typeRequest = new AlarmTypeRequest();
        typeRequest.setProjectId(projectId);
        ApiHelper.sendRequest(typeRequest, new FireResponseCallBack<BaseResponse<List<AlarmTypeResponse>>>(this) {
            @Override
            protected void success(BaseResponse<List<AlarmTypeResponse>> response) {
                // On failure alarmTypeData keeps whatever types were loaded before, possibly for
                // another project.
                alarmTypeData.postValue(response.getData());

            }

            @Override
            protected void failure(BaseResponse<List<AlarmTypeResponse>> response) {
                if (TextUtils.isEmpty(response.getMsg())) {
                    FireToastUtil.showCenter(response.getMessage());
                } else {
                    FireToastUtil.showCenter(response.getMsg());
                }
            }
        });
    }

    public void getProjectList() {
        ApiHelper.sendRequest(new OrganizationTreeRequest(), new FireResponseCallBack<BaseResponse<OrganizationTreeListResponse>>(this) {

            @Override
            protected void failure(BaseResponse<OrganizationTreeListResponse> response) {
                // The failure path shows no toast; observers receive the failed response's data as
                // it is and must handle it themselves.
                projectListData.setValue(response.getData());
            }

            @Override
            protected void success(BaseResponse<OrganizationTreeListResponse> response) {
                projectListData.setValue(response.getData());
            }
        });
    }
}
