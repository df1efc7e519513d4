package app.talnerix.contract;

import java.util.Map;

public interface TaskListPresenter {

    /**
     * Requests the data list.
     */
    void getDataList(Map<String, Object> params);

    /**
     * Counterpart to getDataList for ending a request the view no longer needs.
     */
    void cancelRequest();
}
