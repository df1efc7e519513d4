/*
 * Declares the View callbacks for an organization list and a data-free confirmation. The Presenter
 * requests load organizations by team codes and start a process from bill number, title, project
 * code and name.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BaseView;
import com.brirador.rcwz.bean.OrganizationBean;

import java.util.List;

/**
 * @description 发起审批流程
 */
public class ProcessContract {

    public interface View extends BaseView {
        void onGetOrganizationSuccess(List<OrganizationBean> record);

        void onGetProcessSuccess();
    }

    public interface Presenter {
        void loadOrganization(String BPMTeamCodes);

        void loadProcess(String billNo, String title, String projectCode, String bPMName);
    }
}
