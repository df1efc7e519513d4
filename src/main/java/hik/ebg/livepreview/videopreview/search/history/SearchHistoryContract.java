/*
 * Declares the two sides of the camera search history screen. The presenter clears, deletes,
 * records or loads history names, and the view shows the loaded list.
 */
package hik.ebg.livepreview.videopreview.search.history;

import com.norbelia.rx_base.base.IBaseContract;

import java.util.List;

/**
 * 监控点搜索历史
 */
public class SearchHistoryContract {

    public interface IView extends IBaseContract.IBaseView {
        void showHistoryList(List<String> historyList);
    }

    public interface IPresenter {
        void cleanHistory();

        void deleteHistory(String name);

        void requestHistoryList();

        void updateHistoryList(String name);
    }
}
