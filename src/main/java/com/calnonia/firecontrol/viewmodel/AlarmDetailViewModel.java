/*
 * Loads one alarm's details and supplies a fixed list of processing-result options for the detail
 * screen. getAlarmDetail queries the server by id and system category, posts the data on success
 * and only toasts on failure. getResultList builds its options locally with no request and sets
 * them at once.
 */
package com.calnonia.firecontrol.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.calnonia.firecontrol.api.AlarmDetailRequest;
import com.calnonia.firecontrol.api.AlarmDetailResponse;
import com.calnonia.firecontrol.api.FireResponseCallBack;
import com.calnonia.firecontrol.api.ProcessingResultResponse;
import com.calnonia.firecontrol.utils.FireToastUtil;
import com.galnodor.architecture.mvvm.viewmodel.BaseViewModel;
import com.galnodor.http.mvvm.ApiHelper;
import com.galnodor.http.mvvm.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class AlarmDetailViewModel extends BaseViewModel {
    public MutableLiveData<AlarmDetailResponse> alarmDetail = new MutableLiveData<>();

    public MutableLiveData<List<ProcessingResultResponse>> resultList = new MutableLiveData<>();

    public AlarmDetailViewModel(Application application) {
        super(application);
    }


    /**
     * A failed load leaves alarmDetail unchanged, so an observer keeps whatever alarm it showed
     * before.
     */
    public void getAlarmDetail(int id, int systemCategory) {
        AlarmDetailRequest request = new AlarmDetailRequest();
        request.setId(id);
        request.setSystemCategory(systemCategory);
        ApiHelper.sendRequest(request, new FireResponseCallBack<BaseResponse<AlarmDetailResponse>>(this) {

            @Override
            protected void success(BaseResponse<AlarmDetailResponse> response) {
                alarmDetail.postValue(response.getData());


            }

            @Override
            protected void failure(BaseResponse<AlarmDetailResponse> response) {
                if (TextUtils.isEmpty(response.getMsg())) {
                    FireToastUtil.showCenter(response.getMessage());
                } else {
                    FireToastUtil.showCenter(response.getMsg());
                }

            }
        });

    }

    /**
     * Builds a new list on every call, with six options coded 1 through 6 in order, so the option
     * at index i has code i + 1; for example, index 3 holds code 4. setValue means this must be
     * called on the main thread, and observers receive the list immediately.
     */
    public void getResultList() {
        List<ProcessingResultResponse> result = new ArrayList<>();
        result.add(new ProcessingResultResponse(1, "无火情"));
        result.add(new ProcessingResultResponse(2, "装修"));
        result.add(new ProcessingResultResponse(3, "测试"));
        result.add(new ProcessingResultResponse(4, "派维修工单"));
        result.add(new ProcessingResultResponse(5, "火情"));
        result.add(new ProcessingResultResponse(6, "其他"));
        resultList.setValue(result);
    }
}
