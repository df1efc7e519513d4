/*
 * Callback-style contract for anything that can produce a project list.
 */
package projectlist;

import hik.ebg.cq.sunacproject.bean.ProjectBean;

import java.util.List;

/**
 * 项目列表来源
 */
public interface ProjectListSource {

    /**
     * Answers by calling back, with no return value.
     */
    void requestProjectList(ProjectListCallback callback);

    /**
     * Exactly one of the two methods is expected per request.
     */
    interface ProjectListCallback {
        void requestProjectListError(String message);

        void requestProjectListSuccess(List<ProjectBean> projectBeans);
    }
}
