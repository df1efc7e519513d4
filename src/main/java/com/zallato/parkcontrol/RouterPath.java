/*
 * Constant route paths for the parking-control screens, one per activity name. Each path begins
 * with /parking_control/ followed by a group segment such as financial, fixed or approval. Callers
 * and target screens must use the same string, so changing a value changes the route for both.
 */
package com.zallato.parkcontrol;

public class RouterPath {
    /**
     * MainActivity and FinancialManageActivity share the financial group segment.
     */
    public static final String MainActivity = "/parking_control/financial/MainActivity";
    public static final String FinancialManageActivity = "/parking_control/financial/info";
    public static final String FixedCarManageActivity = "/parking_control/fixed/list";
    public static final String SpecialCarManageActivity = "/parking_control/specific/list";
    public static final String ApprovalResultsActivity = "/parking_control/approval/ApprovalResultsActivity";
    public static final String SpecialApprovalActivity = "/parking_control/approval/SpecialApprovalActivity";
    public static final String LongLeaseApprovalActivity = "/parking_control/approval/LongLeaseApprovalActivity";
    public static final String CarManageActivity = "/parking_control/parkcontrol/CarManageActivity";
    public static final String AddPlateActivity = "/parking_control/plate/AddPlateActivity";
    /**
     * Like the fixed and specific paths, this one ends in list instead of the activity name.
     */
    public static final String ParkingRecordActivity = "/parking_control/record/list";
    public static final String ParkingDetailActivity = "/parking_control/parking/ParkingDetailActivity";
    public static final String PayDetailActivity = "/parking_control/pay/PayDetailActivity";
}
