/*
 * Gives a fallback project list source that replays, within the process, the list last passed to
 * save. One static LastProjects instance backs every create() call, so a save on it is seen by all
 * of its callers.
 */
package secondary;

import hik.ebg.cq.sunacproject.bean.ProjectBean;
import projectlist.ProjectListSource;

import java.util.List;

/**
 * 备用来源：最近一次取到的项目列表（进程内）
 */
public class SecondaryFactory {
    private static final LastProjects LAST = new LastProjects();

    public static ProjectListSource create() {
        return LAST;
    }

    public static class LastProjects implements ProjectListSource {
        private List<ProjectBean> projects;

        public void save(List<ProjectBean> projects) {
            this.projects = projects;
        }

        @Override
        public void requestProjectList(ProjectListCallback callback) {
            // Before any save, or after saving null, the callback gets the no-project error
            // instead of a list.
            if (projects == null) {
                callback.requestProjectListError("暂无项目信息");
            } else {
                callback.requestProjectListSuccess(projects);
            }
        }
    }
}
