/*
 * Declares storage for TaskOfflineData records: LiveData queries that return TaskOfflineData or
 * TaskShow lists, synchronous reads that return id lists or a count, and void inserts, updates and
 * deletes. Several names are overloaded, so the arguments passed select the method.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.ui.task.model.TaskOfflineData;
import com.aldevia.device_manage.ui.task.model.TaskShow;

import java.util.List;

public interface TaskOfflineDao {

    LiveData<List<TaskOfflineData>> getTaskOfflineData(String projectId);

    LiveData<List<TaskOfflineData>> getTaskOfflineFirstLoadData(String projectId, int tstates, String creatorUid);

    LiveData<List<TaskOfflineData>> getTaskOfflineByStateData(String projectId, int tstates, String creatorUid);

    void insertAll(List<TaskOfflineData> taskOfflineDataList);

    void updateFirstLoadState();

    void updateStatusToDo();

    /**
     * Overloaded: this three-argument form and the five-argument form, which also takes member_ids
     * and phaseId, share one name.
     */
    void updateUploadStatusBuCollectNo(int tstates, String taskCollectNo, int success);

    void updateUploadStatusBuCollectNo(int tstates, String taskCollectNo, int success, List<String> member_ids, String phaseId);

    /**
     * Synchronous read that returns plain Strings rather than objects. It must not be called on a
     * thread that forbids database work.
     */
    List<String> getTaskCollectNoByProjectId(String projectId, String currentUserId);

    List<String> getDoneTaskCollectNoByProjectId(String projectId, String currentUserId);

    List<String> getUploadTaskCollectNoByProjectId(String projectId, String currentUserId, int state);

    /**
     * Returns a count as an int, not a list.
     */
    int getTaskOfflineNum(String taskCollectNo, String currentUserId, String projectId);

    /**
     * deleteAll has three overloads: no arguments, two Strings, and four Strings.
     */
    void deleteAll();

    void deleteAll(String projectId, String creatorUid);

    void deleteAll(String projectId, String taskCollectNo, String taskDetailId, String uploadStatus);

    void deleteByProjectIdUser(String projectId, String uid, int taskLists);

    LiveData<List<TaskShow>> getAllClassifySpaces(int taskLists, String projectId, String uid);

    LiveData<List<TaskShow>> getAllToDoClassifySpaces(int taskLists, String projectId, String currentUserId);

    LiveData<List<TaskShow>> getClassifySpacesWithUnreceived(String projectId);

    void deleteList(List<String> task_detail_ids);

    /**
     * delete has a one-String and a three-String overload, picked by argument count.
     */
    void delete(String task_detail_id);

    void deleteByCollectNo(String collect_no);

    void delete(String collect_no, String projectId, String uId);
}
