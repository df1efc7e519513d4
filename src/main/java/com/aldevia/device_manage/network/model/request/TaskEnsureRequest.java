/*
 * Request body that pairs task collect numbers, content text and a project id with a SignAppendix
 * of id, url and name.
 */
package com.aldevia.device_manage.network.model.request;

import java.util.List;

public class TaskEnsureRequest {

    public List<String> task_collect_no_list;
    public String content;
    public SignAppendix sign;
    public String project_id;

    /**
     * Stores each argument as given, and keeps the list by reference.
     */
    public TaskEnsureRequest(List<String> ids, String content, SignAppendix sign, String project_id) {
        this.task_collect_no_list = ids;
        this.content = content;
        this.sign = sign;
        this.project_id = project_id;
    }

    /**
     * Declared static, so it can be built without a TaskEnsureRequest instance.
     */
    public static class SignAppendix {

        public String id;
        public String url;
        public String name;

        public SignAppendix(String id, String url, String name) {
            this.id = id;
            this.url = url;
            this.name = name;
        }
    }
}
