/*
 * Gson-mapped member record holding the member's contact details, project, labels and roles.
 * Alongside it are two plain request holders keyed by project and member id.
 */
package com.aldevia.device_manage.ui.power.model;

import com.google.gson.annotations.SerializedName;
import com.aldevia.device_manage.network.model.MemberInfo;
import com.aldevia.device_manage.network.model.StaffInfo;

import java.util.List;

public class PowerTaskLabel {
    public String id;
    public String name;
    public String email;
    public String phone;
    @SerializedName("project_id")
    public String projectId;

    public List<StaffInfo.Label> label;
    public List<MemberInfo.Role> roles;

    public static class PowerTaskRequest {
        public String projectId;
        public String memberId;
        public boolean hasLabel;

        public PowerTaskRequest(String projectId, String memberId, boolean hasLabel) {
            this.projectId = projectId;
            this.memberId = memberId;
            this.hasLabel = hasLabel;
        }
    }

    public static class PowerTaskLabelRequest {
        public String projectId;
        public String memberId;

        /**
         * Arguments come memberId first, then projectId, the reverse of PowerTaskRequest. Since
         * both are String, swapping them still compiles.
         */
        public PowerTaskLabelRequest(String memberId, String projectId) {
            this.memberId = memberId;
            this.projectId = projectId;
        }
    }
}
