/*
 * Declares storage for TaskShow records: LiveData queries keyed by a project id, some narrowed by
 * a list of ids, plus synchronous reads, an upload status update, inserts, updates and deletes.
 * Overloaded names are chosen by argument type and count.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.ui.task.model.TaskOfflineData;
import com.aldevia.device_manage.ui.task.model.TaskShow;

import java.util.List;

public interface TaskShowDao {

    LiveData<List<TaskShow>> getReceiveableClassifySpaces(String projectId);

    /**
     * Synchronous read that takes a list of user ids and returns TaskOfflineData, not TaskShow.
     */
    List<TaskOfflineData> getReceiveTaskOffline(String projectId, List<String> currentUserId);

    LiveData<List<TaskShow>> getClassifySpaces(String projectId);

    LiveData<List<TaskShow>> getClassifySpacesWithUnreceived(String projectId);

    LiveData<List<TaskShow>> getConfirmCheckClassifySpaces(String projectId,List<String> task_detail_ids);

    List<TaskShow> getTaskShowById(String projectId,List<String> task_detail_ids);

    LiveData<List<TaskShow>> getAssignClassifySpaces(String projectId);

    void updateUploadStatusBuCollectNo(int uploadStatus, String collectNo);

    LiveData<List<TaskShow>> getClassifySpacesOffline();

    void delete(TaskShow taskDetail);

    void deleteSpaceList(List<String> mTaskPhaseInfo);

    /**
     * update accepts either one TaskShow or a List of them.
     */
    void update(TaskShow taskDetail);

    void deleteAll();

    void update(List<TaskShow> taskDetailList);

    void insertAll(List<TaskShow> taskDetailList);

    /**
     * delete has three overloads: a TaskShow object, one String, or three Strings.
     */
    void delete(String collectNo, String projectId, String uId);

    void deleteList(List<String> task_detail_ids);

    void delete(String task_detail_id);

    void deleteByCollectNo(String collect_no);
}
