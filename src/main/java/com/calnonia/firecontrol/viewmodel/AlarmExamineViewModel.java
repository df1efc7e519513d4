/*
 * Submits a check of an alarm event and supplies the two local check outcomes. alarmEventCheck
 * sends the id, system category, chosen result code and note. On success it sets the server data
 * on alarmEventCheckStatus; on failure it only shows a toast and leaves that field unchanged.
 * getResultList builds the options without any request.
 */
package com.calnonia.firecontrol.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.calnonia.firecontrol.api.AlarmEventCheckRequest;
import com.calnonia.firecontrol.api.FireResponseCallBack;
import com.calnonia.firecontrol.api.ProcessingResultResponse;
import com.calnonia.firecontrol.utils.FireToastUtil;
import com.galnodor.architecture.mvvm.viewmodel.BaseViewModel;
import com.galnodor.http.mvvm.ApiHelper;
import com.galnodor.http.mvvm.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class AlarmExamineViewModel extends BaseViewModel {

    public MutableLiveData<List<ProcessingResultResponse>> resultList = new MutableLiveData<>();
    public MutableLiveData<Object> alarmEventCheckStatus = new MutableLiveData<>();

    public AlarmExamineViewModel(Application application) {
        super(application);
    }

    /**
     * checkResult is meant to be one of the codes from getResultList, 1 or 2, but any int is sent
     * as given.
     */
    public void alarmEventCheck(int id, int systemCategory, int checkResult, String checkNote) {
        AlarmEventCheckRequest request = new AlarmEventCheckRequest();
        request.setId(id);
        request.setSystemCategory(systemCategory);
        request.setCheckResult(checkResult);
        request.setCheckNote(checkNote);
        ApiHelper.sendRequest(request, new FireResponseCallBack<BaseResponse<Object>>(this) {
            @Override
            protected void success(BaseResponse<Object> response) {
                // Uses setValue rather than postValue, so this callback has to run on the main
                // thread.
                alarmEventCheckStatus.setValue(response.getData());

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

    /**
     * Two options coded 1 and 2, so the option at index i has code i + 1.
     */
    public void getResultList() {
        List<ProcessingResultResponse> result = new ArrayList<>();
        result.add(new ProcessingResultResponse(1, "确认无误"));
        result.add(new ProcessingResultResponse(2, "谎报"));
        resultList.setValue(result);
    }
}
