/*
 * Keeps a search history in preferences through DataUtils, under the key search_history, as
 * keywords joined by the split separator, and runs paged device searches. addHistory moves a
 * keyword to the front and rewrites the stored string. clearHistory empties both the list and the
 * stored string. getHistoryList loads the stored string into historyList. historyList and
 * resultList are written with setValue, so these methods and the search callback must run on the
 * main thread.
 */
package com.calnonia.firecontrol.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calnonia.firecontrol.api.DeviceListRequest;
import com.calnonia.firecontrol.api.FireResponseCallBack;
import com.calnonia.firecontrol.api.SearchResultResponse;
import com.calnonia.firecontrol.bean.PageListEntity;
import com.calnonia.firecontrol.utils.FireToastUtil;
import com.galnodor.architecture.mvvm.viewmodel.BaseViewModel;
import com.galnodor.core.util.DataUtils;
import com.galnodor.http.mvvm.ApiHelper;
import com.galnodor.http.mvvm.BaseResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchDeviceViewModel extends BaseViewModel {
    public SearchDeviceViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Separator between stored keywords. String.split treats it as a regular expression, so a
     * character such as | or . would change how history is read back.
     */
    public String split = "@";

    public MutableLiveData<List<String>> historyList = new MutableLiveData<>();

    public MutableLiveData<PageListEntity<SearchResultResponse>> resultList = new MutableLiveData<>();


    public void addHistory(String keyword){
        List<String> arraylist = new ArrayList<>();
        String search_history = DataUtils.getPreferences("search_history", "");

        // With no stored history, the keyword alone becomes both the list and the stored string.
        if(TextUtils.isEmpty(search_history)){
            arraylist.add(keyword);
            historyList.setValue(arraylist);
            DataUtils.putPreferences("search_history",keyword);
        }else{
            // Arrays.asList returns a fixed-size list, so it is copied into arraylist before
            // remove and add are called.
            List<String> stringList = Arrays.asList(search_history.split(split));
            arraylist.addAll(stringList);
            // remove drops the first equal entry, so a repeated keyword moves to the front instead
            // of appearing twice. For example, stored a@b with keyword b gives [a], then [b, a],
            // which is stored as b@a.
            arraylist.remove(keyword);
            arraylist.add(0,keyword);
            historyList.setValue(arraylist);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < arraylist.size(); i++) {
                builder.append(arraylist.get(i));
                builder.append(split);
            }
            // Every entry was followed by a separator, so the trailing one is cut. The list is
            // never empty here because the keyword was just added.
            builder.delete(builder.length()-split.length(),builder.length());
            DataUtils.putPreferences("search_history",builder.toString());
        }
    }

    public void clearHistory(){
        historyList.setValue(new ArrayList<>());
        DataUtils.putPreferences("search_history","");
    }

    public void getHistoryList(){
        List<String> arraylist;
        String search_history = DataUtils.getPreferences("search_history", "");
        // When nothing is stored, historyList keeps its previous value instead of being cleared.
        if(!TextUtils.isEmpty(search_history)){
        arraylist = Arrays.asList(search_history.split(split));
            historyList.setValue(arraylist);
        }
    }

    /**
     * 分页查询设备法人分类列表
     * @param type 设备分类
     * @param keyword  搜索关键字
     * @param projectId 项目id
     * @param start 起始位置
     */
    public void queryDeviceList(String projectId,String keyword, String type, int start){
        // An empty type becomes null so no empty category is sent; other values pass through
        // unchanged.
        String deviceCategory = "".equals(type)?null:type;

        DeviceListRequest deviceListRequest = new DeviceListRequest();
        deviceListRequest.setKeyword(keyword);
        deviceListRequest.setDeviceCategory(deviceCategory);
        deviceListRequest.setLimit(10);
        deviceListRequest.setStart(start);
        deviceListRequest.setProjectId(projectId);
        ApiHelper.sendRequest(deviceListRequest, new FireResponseCallBack<BaseResponse<PageListEntity<SearchResultResponse>>>(this) {
            @Override
            protected void success(BaseResponse<PageListEntity<SearchResultResponse>> response) {
                // Each page is stamped with the keyword of the call that requested it, taken from
                // this method's parameter.
                response.getData().setKeyword(keyword);
                resultList.setValue(response.getData());
            }

            @Override
            protected void failure(BaseResponse<PageListEntity<SearchResultResponse>> response) {
                if(TextUtils.isEmpty(response.getMsg())){
                    FireToastUtil.showCenter(response.getMessage());
                }else{
                    FireToastUtil.showCenter(response.getMsg());
                }
            }
        });
    }
}
