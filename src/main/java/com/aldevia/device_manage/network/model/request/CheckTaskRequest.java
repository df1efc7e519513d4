/*
 * Bundles a check submission for JSON serialization. It holds a check time, text content, attached
 * TaskImage files, a quality flag, a project id and the task collect numbers the check applies to.
 * Accessors are plain field reads and writes with no validation.
 */
package com.aldevia.device_manage.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.aldevia.device_manage.network.model.TaskImage;

import java.util.List;

public class CheckTaskRequest {

    @SerializedName("check_time")
    private String check_time;
    @SerializedName("content")
    private String content;
    @SerializedName("file")
    private List<TaskImage> file;
    /**
     * is_quality is an int, so it is always written, and an unset request sends 0.
     */
    @SerializedName("is_quality")
    private int is_quality;
    @SerializedName("project_id")
    private String project_id;
    /**
     * Being a list, one request can cover several tasks. If left unset it stays null, and under
     * Gson's default of skipping nulls the key is omitted.
     */
    @SerializedName("task_collect_no_list")
    private List<String> task_collect_no_list;

    public String getCheck_time() {
        return check_time;
    }

    public String getContent() {
        return content;
    }

    public List<TaskImage> getFile() {
        return file;
    }

    public int getIs_quality() {
        return is_quality;
    }

    public String getProject_id() {
        return project_id;
    }

    public List<String> getTask_collect_no_list() {
        return task_collect_no_list;
    }


    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFile(List<TaskImage> file) {
        this.file = file;
    }

    public void setIs_quality(int is_quality) {
        this.is_quality = is_quality;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setTask_collect_no_list(List<String> task_collect_no_list) {
        this.task_collect_no_list = task_collect_no_list;
    }
}
