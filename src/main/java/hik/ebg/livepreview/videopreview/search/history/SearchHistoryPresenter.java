/*
 * Keeps the search history as a JSON array of strings in SharedPreferences through SPUtils and
 * GsonUtils. Every public method reads the stored list, changes it, writes it back and passes it
 * to the view. This keeps the screen in step with the store. The list is ordered with the most
 * recent term first, and updateHistoryList stops it from growing past five entries.
 */
package hik.ebg.livepreview.videopreview.search.history;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.norbelia.rx_base.mvp.IMVPPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchHistoryPresenter extends IMVPPresenter<SearchHistoryContract.IView> implements SearchHistoryContract.IPresenter {

    private List<String> obtainHistoryList() {
        String historyString = SPUtils.getInstance().getString(obtainCacheKey());
        // Callers treat a null result as an empty history.
        return GsonUtils.fromJson(historyString, GsonUtils.getListType(String.class));
    }

    private void update(List<String> historyList) {
        String historyString = GsonUtils.toJson(historyList);
        SPUtils.getInstance().put(obtainCacheKey(), historyString);
    }

    @Override
    public void cleanHistory() {
        update(new ArrayList<String>());
        // The store gets an empty list, but the view receives null.
        getView().showHistoryList(null);
    }

    @Override
    public void deleteHistory(String name) {
        List<String> historyList = obtainHistoryList();
        // The contains check leaves the list unchanged when the name is absent, and remove drops
        // only the first match; a null list is written back and shown as null.
        if (historyList != null && historyList.contains(name)) {
            historyList.remove(name);
        }
        update(historyList);
        getView().showHistoryList(historyList);
    }

    @Override
    public void requestHistoryList() {
        List<String> historyList = obtainHistoryList();
        getView().showHistoryList(historyList);
    }

    @Override
    public void updateHistoryList(String cameraInfoBean) {
        List<String> historyList = obtainHistoryList();
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        // More than four entries means the list is full at five. For example, with [a, b, c, d, e]
        // a new term f drops e and gives [f, a, b, c, d], and an existing term d is swapped with a
        // to give [d, b, c, a, e].
        if (historyList.size() > 4) {
            if (historyList.contains(cameraInfoBean)) {
                // 交换位置
                Collections.swap(historyList, 0, historyList.indexOf(cameraInfoBean));
            } else {
                // 移除最后一个, 添加本次数据
                historyList.remove(historyList.size() - 1);
                historyList.add(0, cameraInfoBean);
            }
        } else {
            // Below five entries a new term is prepended, so the list grows by one; an existing
            // term is swapped with the first entry rather than shifted.
            if (historyList.contains(cameraInfoBean)) {
                Collections.swap(historyList, 0, historyList.indexOf(cameraInfoBean));
            } else {
                historyList.add(0, cameraInfoBean);
            }
        }

        update(historyList);
        getView().showHistoryList(historyList);
    }

    private String obtainCacheKey() {
        return null;
    }

}
