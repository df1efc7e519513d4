/*
 * Carries paging, an optional camera name filter, a type, the account id and the project id, and
 * is passed to both requestRecentBrowseCamera and requestRecentBrowseList.
 */
package hik.ebg.livepreview.entry.request;

import androidx.annotation.Keep;

@Keep
public class RecentBrowseCameraRequestDTO {

    /**
     * pageNo and pageSize default to 0 until they are set.
     */
    private int pageNo;
    private int pageSize;

    private String cameraName;

    /**
     * type starts at 1 instead of the int default 0, so a caller that never calls setType still
     * sends 1.
     */
    private int type=1;

    private String accountId;

    private String   projectId;




    public String getAccountId() {
        return accountId;
    }

    public String getCameraName() {
        return cameraName;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getProjectId() {
        return projectId;
    }

    public int getType() {
        return type;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
