package hik.ebg.cq.sunacproject.bean;

/**
 * 项目：id、名称、空间路径
 */
public class ProjectBean {
    private String projectId;
    private String name;
    private String spacePath;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpacePath() {
        return spacePath;
    }

    public void setSpacePath(String spacePath) {
        this.spacePath = spacePath;
    }
}
