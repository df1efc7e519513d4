/*
 * A plain holder for one achievement of a plan node: its id, name, AchievementEnum type, an upload
 * flag and the name of the uploaded file.
 */
package com.galnodor.staff.bean.plan;

import com.galnodor.staff.bean.plan.enums.AchievementEnum;

public class Achievement {

    /**
     * A boxed Long, so it stays null until an id is set. forceUpload, a primitive, defaults to
     * false instead.
     */
    private Long achievementId;

    private String achievementName;

    private AchievementEnum type;

    private boolean forceUpload;

    private String uploadFileName;

    public Long getAchievementId() {
        return achievementId;
    }

    public String getAchievementName() {
        return achievementName;
    }

    public AchievementEnum getType() {
        return type;
    }

    public String getUploadFileName() {
        return uploadFileName;
    }

    public boolean isForceUpload() {
        return forceUpload;
    }

    public void setAchievementId(Long achievementId) {
        this.achievementId = achievementId;
    }

    public void setAchievementName(String achievementName) {
        this.achievementName = achievementName;
    }

    public void setForceUpload(boolean forceUpload) {
        this.forceUpload = forceUpload;
    }

    public void setType(AchievementEnum type) {
        this.type = type;
    }

    public void setUploadFileName(String uploadFileName) {
        this.uploadFileName = uploadFileName;
    }
}
