/*
 * View contract with two hooks: showing an empty state and showing a toast message.
 */
package com.calnonia.staff.visit.activity;

import com.norbelia.rx_base.base.IBaseContract;

interface VisitRecordView extends IBaseContract.IBaseView {
    void showEmptyState();
    void showToast(String msg);
}
