/*
 * Declares storage operations for TaskDetail rows: LiveData queries for observed results,
 * synchronous List or single-object reads, and void inserts, updates and deletes. Several methods
 * share one name and differ only in their parameters, so the argument types and count passed
 * decide which one runs.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.ui.task.model.TaskDetail;
import com.aldevia.device_manage.ui.task.model.TaskDistinction;

import java.util.List;

public interface TaskDetailDao {

    LiveData<List<TaskDetail>> getUploadasksByStatus(int collect_no);

    void insertAll(List<TaskDetail> repositorys);

    void delete(TaskDetail taskDetail);

    void updateTaskDetail(TaskDetail taskDetail);

    void updateMember_ids(String taskDetailId, List<String> member_ids);

    void deleteAll();

    /**
     * One of three delete overloads. Java picks between the TaskDetail, single-String and
     * multi-String versions by the arguments given.
     */
    void delete(String project_id);

    void deleteByUser(String uid);

    void deleteByUser(String uid, String projectId);

    void update(List<TaskDetail> taskDetailList);

    void updateTaskStatusById(String taskDetailId, int taskListId);

    void updateTaskUploadStatusById(String taskDetailId, String uploadStatus, int mUploadStatus);

    /**
     * getClassifyTaskDetail is overloaded with different return types: one String argument returns
     * a single TaskDetail synchronously, while the three-String version returns LiveData.
     */
    TaskDetail getClassifyTaskDetail(String taskDetailId);

    List<TaskDistinction> getUploadTasskProjectId(String projectId, String uId, int uploadStatus);

    List<TaskDistinction> getTasskCollectNoProjectId(String projectId, String uId);

    List<TaskDetail> getToUploadTask(int collectNo, String projectId, String uId, String uploadStatus, String currentTaskId);

    List<TaskDetail> getTasksByUploadStatus(int collectNo, String projectId, String uId);

    /**
     * Takes a list of ids alongside projectId, so a caller passes the whole list in one call.
     */
    List<TaskDetail> getClassifyTaskDetailById(String projectId, List<String> member_ids);

    LiveData<List<TaskDetail>> getTaskDetais(String collectNo, String projectId, int mUploadStatus, String uId, String currentTaskId);

    List<TaskDetail> getTasskDetailByProjectId(String projectId);

    LiveData<List<TaskDetail>> getClassifyTaskDetail(String collectNo, String projectId, String uId);

    LiveData<List<TaskDetail>> getClassifyTaskDetailsWithUnreceived(String projectId, String uId);

    /**
     * The three-String and four-String delete overloads differ only in the extra mUploadStatus
     * argument.
     */
    void delete(String collectNo, String projectId, String uId);

    void delete(String collectNo, String projectId, String mUploadStatus, String uId);

    void deleteByProjectIdUser(String projectId, String uId, int taskListId);

    void deleteList(List<String> task_detail_ids);

    void deleteByCollectNo(String collect_no);

}
