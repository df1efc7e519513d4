/*
 * Serves the approval-result Model by delegating to the ZhenXin API service held by the
 * XLinkApiManager singleton. getData fetches the lease detail and getpass submits the approval
 * audit. Each call just returns the service's Observable, leaving subscription and threading to
 * the caller.
 */
package com.zallato.parkcontrol.mvp.model;

import com.zallato.parkcontrol.http.XLinkApiManager;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.ApprovalDetailEntity;
import com.zallato.parkcontrol.http.bean.NomorEntity;
import com.zallato.parkcontrol.mvp.contract.ApprovalResultContract;

import rx.Observable;

public class ApprovalResModel implements ApprovalResultContract.Model{
    @Override
    public Observable<ApprovalDetailEntity> getData(ZhenXinApiService.LongDetailRequest request) {
        return XLinkApiManager.getInstance().getmZhenXinApiService().getLongDetailData(request);
    }

    @Override
    public Observable<NomorEntity> getpass(ZhenXinApiService.carApprovalRequest carApprovalRequest) {
        return XLinkApiManager.getInstance().getmZhenXinApiService().carApprovalAudit(carApprovalRequest);
    }
}
