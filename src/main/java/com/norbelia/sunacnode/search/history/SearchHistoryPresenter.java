/*
 * Keeps a recent-search list per module type and per account, stored through SPUtils as a JSON
 * string array. Each public method reads the list, changes it, writes it back and ends by calling
 * showHistoryList on getView().
 */
package com.norbelia.sunacnode.search.history;

import app.searchhistory.SearchHistoryView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.norbelia.zx_info.Constants;
import com.zallato.parkcontrol.manager.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description: 搜索历史
 */
public class SearchHistoryPresenter extends IMVPPresenter<SearchHistoryView> {


    /**
     * Saves an empty array rather than deleting the key, yet passes null to the view.
     */
    public void clearHistory(int moduleType){
        saveHistory(moduleType,new ArrayList<>());
        getView().showHistoryList(null);
    }

    public void removeHistory(int modeType,String history){
        List<String> historyList=getHistory(modeType);
        // getHistory yields null when nothing is stored, and remove(Object) drops only the first
        // match.
        if (historyList!=null&&historyList.contains(history)){
            historyList.remove(history);
        }
        saveHistory(modeType,historyList);
        getView().showHistoryList(historyList);
    }

    public void loadHistory(int moduleType){
        List<String> historyList=getHistory(moduleType);
        getView().showHistoryList(historyList);
    }

    public void addHistory(int moduleType,String history){
        List<String> historyList=getHistory(moduleType);
        if (historyList==null){
            historyList=new ArrayList<>();
        }
        // Once five entries exist, a new term evicts the last before going first, so the list
        // stays at five: [a,b,c,d,e] plus f gives [f,a,b,c,d].
        if (historyList.size()>4){
            // A repeated term is swapped with the first entry, not moved, so [a,b,c,d,e] plus d
            // gives [d,b,c,a,e].
            if (historyList.contains(history)){
                int start=historyList.indexOf(history);
                Collections.swap(historyList,0,start);
            }else{
                historyList.remove(historyList.size()-1);
                historyList.add(0,history);
            }
        }else{
            if (historyList.contains(history)){
                int start=historyList.indexOf(history);
                Collections.swap(historyList,0,start);
            }else{
                historyList.add(0,history);
            }
        }



        saveHistory(moduleType,historyList);
        getView().showHistoryList(historyList);
    }


    /**
     * Module type 2 gives history_key-2- followed by the account, separating histories by module
     * and account.
     */
    private String buildKey(int moduleType){
        String key=Constants.MODULE_NAME;
        key+="-"+moduleType+"-"+ UserManager.getInstance().getAccount();
        return key;
    }

    private List<String> getHistory(int moduleType){
        String content= SPUtils.getInstance().getString(buildKey(moduleType));
        // When nothing is stored, parsing yields null, which addHistory and removeHistory check
        // for.
        List<String> historyList=GsonUtils.fromJson(content,GsonUtils.getListType(String.class));
        return historyList;
    }



    private void saveHistory(int moduleType,List<String> historyList){
       String content= GsonUtils.toJson(historyList);
       SPUtils.getInstance().put(buildKey(moduleType),content);
    }
}
