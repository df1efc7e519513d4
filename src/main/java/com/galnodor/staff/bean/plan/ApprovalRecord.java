package com.galnodor.staff.bean.plan;

/** One approval of a node's feedback, as the node-feedback answer lists them (no field is read). */
public class ApprovalRecord {
}
