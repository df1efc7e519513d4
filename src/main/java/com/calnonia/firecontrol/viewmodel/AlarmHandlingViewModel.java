/*
 * Backs the alarm handling screen: it loads alarm details, offers local result options, uploads a
 * picture as base64 and submits either a handle or a confirm action. Each network method sends one
 * request through ApiHelper and writes the server data to its own LiveData on success. On failure
 * it shows a toast with the msg or message text and leaves the field untouched. alarmEventHandle
 * and alarmEventConfirm take the same id, system category, result code, note and image string, but
 * handle skips a zero result code while confirm always sends it. uploadPicture uses postValue,
 * while the other callbacks use setValue, which requires the main thread.
 */
package com.calnonia.firecontrol.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.calnonia.firecontrol.api.AlarmDetailRequest;
import com.calnonia.firecontrol.api.AlarmDetailResponse;
import com.calnonia.firecontrol.api.AlarmEventConfirmRequest;
import com.calnonia.firecontrol.api.AlarmEventHandleRequest;
import com.calnonia.firecontrol.api.AlarmImageUploadRequest;
import com.calnonia.firecontrol.api.AlarmImageUploadResponse;
import com.calnonia.firecontrol.api.FireResponseCallBack;
import com.calnonia.firecontrol.api.ProcessingResultResponse;
import com.calnonia.firecontrol.utils.FireToastUtil;
import com.galnodor.architecture.mvvm.viewmodel.BaseViewModel;
import com.galnodor.http.mvvm.ApiHelper;
import com.galnodor.http.mvvm.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class AlarmHandlingViewModel extends BaseViewModel {
    public MutableLiveData<List<ProcessingResultResponse>> resultList = new MutableLiveData<>();
    public MutableLiveData<Boolean> completeInformation = new MutableLiveData<>();
    public MutableLiveData<Integer> alarmStatus = new MutableLiveData<>();
    public MutableLiveData<AlarmDetailResponse> alarmDetail = new MutableLiveData<>();
    public MutableLiveData<Object> handleResult = new MutableLiveData<>();
    public MutableLiveData<Object> mConfirmResult = new MutableLiveData<>();
    public MutableLiveData<AlarmImageUploadResponse> uploadImgResult = new MutableLiveData<>();


    public AlarmHandlingViewModel(Application application) {
        super(application);
    }

    /**
     * Five options whose codes skip 4, unlike the detail screen's list, so codes are not
     * contiguous: index 3 holds code 5 and index 4 holds code 6. Look options up by code, not by
     * position.
     */
    public void getResultList() {
        List<ProcessingResultResponse> result = new ArrayList<>();
        result.add(new ProcessingResultResponse(1, "无火情"));
        result.add(new ProcessingResultResponse(2, "装修"));
        result.add(new ProcessingResultResponse(3, "测试"));
        result.add(new ProcessingResultResponse(5, "火情"));
        result.add(new ProcessingResultResponse(6, "其他"));
        resultList.setValue(result);
    }

    public void getAlarmDetail(int id, int systemCategory) {
        AlarmDetailRequest request = new AlarmDetailRequest();
        request.setId(id);
        request.setSystemCategory(systemCategory);
        // A failed load leaves alarmDetail at its previous value.
        ApiHelper.sendRequest(request, new FireResponseCallBack<BaseResponse<AlarmDetailResponse>>(this) {

            @Override
            protected void success(BaseResponse<AlarmDetailResponse> response) {
                alarmDetail.setValue(response.getData());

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

    public void alarmEventHandle(int id, int systemCategory, int confirmResult, String handleNote, String uploadImage) {
        AlarmEventHandleRequest request = new AlarmEventHandleRequest();
        request.setId(id);
        request.setSystemCategory(systemCategory);
        // A confirmResult of 0 means no result was chosen, so setConfirmResult is skipped and the
        // request keeps its own default; a value such as 5 is set as given.
        if (confirmResult != 0) {
            request.setConfirmResult(confirmResult);
        }
        // uploadImage and handleNote are copied unchecked, whether null or empty.
        request.setUploadImage(uploadImage);
        request.setHandleNote(handleNote);
        ApiHelper.sendRequest(request, new FireResponseCallBack<BaseResponse<Object>>(this) {

            @Override
            protected void success(BaseResponse<Object> response) {
                // Only success writes handleResult, so an observer waiting to close the screen
                // gets nothing when handling fails.
                handleResult.setValue(response.getData());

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

    public void alarmEventConfirm(int id, int systemCategory, int confirmResult, String confirmNote, String uploadImage) {
        AlarmEventConfirmRequest request = new AlarmEventConfirmRequest();
        request.setId(id);
        request.setSystemCategory(systemCategory);
        // Unlike alarmEventHandle, this sends confirmResult even when it is 0.
        request.setConfirmResult(confirmResult);
        request.setUploadImage(uploadImage);
        request.setConfirmNote(confirmNote);
        ApiHelper.sendRequest(request, new FireResponseCallBack<BaseResponse<Object>>(this) {

            @Override
            protected void success(BaseResponse<Object> response) {
                // Written only on success, as with handleResult; a failure only shows a toast.
                mConfirmResult.setValue(response.getData());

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
     * fileBase64 must already hold the whole image as base64 text; this method does no encoding or
     * size check.
     */
    public void uploadPicture(String fileBase64) {
        AlarmImageUploadRequest request = new AlarmImageUploadRequest();
        request.setFileBase64(fileBase64);
        ApiHelper.sendRequest(request, new FireResponseCallBack<BaseResponse<AlarmImageUploadResponse>>(this) {

            @Override
            protected void success(BaseResponse<AlarmImageUploadResponse> response) {
                // postValue hands the result to observers later on the main thread, and a failed
                // upload leaves uploadImgResult unchanged.
                uploadImgResult.postValue(response.getData());

            }

            @Override
            protected void failure(BaseResponse<AlarmImageUploadResponse> response) {
                if (TextUtils.isEmpty(response.getMsg())) {
                    FireToastUtil.showCenter(response.getMessage());
                } else {
                    FireToastUtil.showCenter(response.getMsg());
                }

            }
        });

    }
}
