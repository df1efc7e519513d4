package com.aldevia.device_manage.network.model.request;

/**
 * The body that passes or rejects an approval.
 */
public class UpdateApprovalRequest {
    public String id;
    /** 1 passes the approval, 0 rejects it. */
    public int status;
    public String remark;

    public UpdateApprovalRequest(String id, int status, String remark) {
        this.id = id;
        this.status = status;
        this.remark = remark;
    }
}
