/*
 * Delivers the keyword list to the history screen.
 */
package app.searchhistory;

import java.util.List;

/**
 * 搜索历史页
 */
public interface SearchHistoryView {
    void showHistoryList(List<String> historyList);
}
