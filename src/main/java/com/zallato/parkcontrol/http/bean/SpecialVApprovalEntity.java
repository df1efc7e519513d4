package com.zallato.parkcontrol.http.bean;

/**
 * 特权车审批结果（调用方只关心请求成功与否）
 */
public class SpecialVApprovalEntity {
}
