/*
 * Request body for the monitoring-region query, carrying the account id and project id as strings;
 * both stay null until they are set.
 */
package hik.ebg.livepreview.entry.request;

/**
 * 监控区域查询
 */
public class RegionBeanRequestDTO {
    private String accountId;
    private String projectId;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
