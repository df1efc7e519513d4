package com.galnodor.moudule_butler_task.service.offlinetask;

import android.app.IntentService;
import android.content.Intent;

import app.util.UserInfoUtils;
import app.task.TaskListLoader;

import java.util.HashMap;
import java.util.Map;

public class TaskDownloadService extends IntentService {

    public TaskDownloadService() {
        super("downloadTaskService");
    }

    /**
     * This runs on the worker thread and ignores the intent. Tasks are loaded with one parameter:
     * the user id under the key "userId".
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        TaskListLoader loader = new TaskListLoader();
        Map<String,Object> startParams = new HashMap<>();
        startParams.put("userId", UserInfoUtils.getUserId());
        loader.loadTasks(startParams);

    }
}
