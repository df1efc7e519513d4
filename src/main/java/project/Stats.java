/*
 * Chains two ProjectListSource instances into one. The caller's callback is invoked exactly once
 * per primary answer, and the secondary is only consulted after the primary fails.
 */
package project;

import hik.ebg.cq.sunacproject.bean.ProjectBean;
import projectlist.ProjectListSource;
import secondary.SecondaryFactory;

import java.util.List;

/**
 * 组合两个项目来源：先问主来源，成功的结果也交给备用来源保存；主来源失败时改问备用来源，
 * 备用来源也没有时报告主来源的错误
 */
public class Stats {

    public static ProjectListSource combine(ProjectListSource primary, ProjectListSource secondary) {
        // Each request builds fresh inner callbacks, so concurrent requests do not share state.
        return new ProjectListSource() {
            @Override
            public void requestProjectList(ProjectListCallback callback) {
                primary.requestProjectList(new ProjectListCallback() {
                    @Override
                    public void requestProjectListError(String message) {
                        // The fallback starts only from the primary's error callback.
                        secondary.requestProjectList(new ProjectListCallback() {
                            @Override
                            public void requestProjectListError(String ignored) {
                                // The fallback's own message is dropped; the caller sees the
                                // primary's reason.
                                callback.requestProjectListError(message);
                            }

                            @Override
                            public void requestProjectListSuccess(List<ProjectBean> projectBeans) {
                                callback.requestProjectListSuccess(projectBeans);
                            }
                        });
                    }

                    @Override
                    public void requestProjectListSuccess(List<ProjectBean> projectBeans) {
                        // Only a LastProjects secondary can store lists; any other secondary is
                        // just a fallback.
                        if (secondary instanceof SecondaryFactory.LastProjects) {
                            ((SecondaryFactory.LastProjects) secondary).save(projectBeans);
                        }
                        // Saving happens before the caller is told, so a later fallback already
                        // sees this list.
                        callback.requestProjectListSuccess(projectBeans);
                    }
                });
            }
        };
    }
}
