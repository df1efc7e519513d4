package com.aldevia.device_manage.network.model.request;

/**
 * The body that passes or rejects an approval.
 */
public class UpdateApprovalRequest {
}
