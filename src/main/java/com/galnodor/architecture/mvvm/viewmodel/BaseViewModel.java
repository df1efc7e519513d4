/*
 * Turns UI requests from view models into LiveData events for an observing screen: toasts, a
 * loading indicator, network error view visibility, finishing, and starting activities with or
 * without a result. Navigation requests are packed into a map keyed by ParameterField names, so
 * the observer reads the target class, optional Bundle and request code back out of it. As an
 * INetworkUiHandler it lets network code drive showLoading, showErrorView and toast, and loading
 * requests are counted so overlapping calls give one show and one hide.
 */
package com.galnodor.architecture.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.galnodor.architecture.mvvm.event.ErrorTipEvent;
import com.galnodor.base.architecture.SingleLiveEvent;
import com.galnodor.core.util.ActivityManagerUtils;
import com.galnodor.http.INetworkUiHandler;

import java.util.HashMap;
import java.util.Map;

public class BaseViewModel extends AndroidViewModel implements INetworkUiHandler {

    public SingleLiveEvent<ErrorTipEvent> errorTipEvent = new SingleLiveEvent<>();
    public MutableLiveData<FragmentNavInfo> fragmentNav = new MutableLiveData<>();
    public SingleLiveEvent<String> toastEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> loadingEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Map<String, Object>> startActivityForResultEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> netErrViewEvent = new SingleLiveEvent<>();
    /**
     * Number of showLoading(true) calls not yet matched by a showLoading(false).
     */
    private int LOADING_COUNTER = 0;

    public BaseViewModel(Application application) {
        super(application);
    }

    public void finish() {
        // setValue, used here and by showErrorView and toast, must run on the main thread; the
        // loading and navigation events use postValue, which any thread may call.
        finishEvent.setValue(null);
    }

    public AppCompatActivity getActivity() {
        return ActivityManagerUtils.getManager().currentActivity();
    }

    @Override
    public void showErrorView(boolean isShowErrorView) {
        netErrViewEvent.setValue(isShowErrorView);
    }

    public void onDestory() {

    }

    @Override
    public void showLoading(boolean isShowLoadingView) {
        // With two overlapping requests, the first true moves 0 to 1 and posts true, the second
        // moves 1 to 2 silently, the first false moves 2 to 1 silently, and the second false
        // reaches 0 and posts false.
        if (isShowLoadingView) {
            if (LOADING_COUNTER == 0) {
                loadingEvent.postValue(true);
            }
            LOADING_COUNTER++;
        } else {
            LOADING_COUNTER--;
            if (LOADING_COUNTER == 0) {
                loadingEvent.postValue(false);
            }
        }
    }

    /**
     * 跳转页面
     *
     * @param clazz 所跳转的目的Activity类
     */
    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    /**
     * 跳转界面帶返回結果
     *
     * @param clazz       目標页面
     * @param requestCode 需要返回固定值的時候使用
     */
    public void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(clazz, null, requestCode);
    }

    @Override
    public void toast(String message) {
        toastEvent.setValue(message);
    }

    /**
     * 跳转页面
     *
     * @param clazz  所跳转的目的Activity类
     * @param bundle 跳转所携带的信息
     */
    public void startActivity(Class<?> clazz, Bundle bundle) {
        Map<String, Object> map = new HashMap<>();
        map.put(ParameterField.CLASS, clazz);
        if (null != bundle) {
            map.put(ParameterField.BUNDLE, bundle);
        }
        startActivityEvent.postValue(map);
    }

    /**
     * 跳转界面帶返回結果
     *
     * @param clazz       目標页面
     * @param bundle      需要傳输的參數
     * @param requestCode 需要返回固定值的時候使用
     */
    public void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Map<String, Object> map = new HashMap<>();
        map.put(ParameterField.CLASS, clazz);
        if (null != bundle) {
            map.put(ParameterField.BUNDLE, bundle);
        }
        // The request code is stored as a boxed Integer under the key "CODE".
        map.put(ParameterField.REQUEST_CODE, requestCode);
        startActivityForResultEvent.postValue(map);
    }
}
