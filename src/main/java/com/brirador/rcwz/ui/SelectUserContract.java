/*
 * Declares the View callbacks for cost departments and for users, the latter with a flag telling
 * whether the list is cached. The Presenter requests load departments by company and keyword, and
 * users either by paged filters or by keyword.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BaseView;
import com.brirador.rcwz.bean.CostDepartmentBean;
import com.brirador.rcwz.bean.SelectUserBean;

import java.util.List;

/**
 * @description 选择人员
 */
public class SelectUserContract {

    public interface View extends BaseView {
        void onGetCostDepartmentListSuccess(List<CostDepartmentBean> bean);

        void onGetUserListSuccess(List<SelectUserBean> selectUserBeans, boolean isCacheData);
    }

    public interface Presenter {
        void getCostDepartmentList(String companyId, String keyword);

        void getUserList(String companyId, int roleType, int costDeptId, String ownerDept, int page, int size);

        void getUserListByKeyword(String keyword);
    }
}
