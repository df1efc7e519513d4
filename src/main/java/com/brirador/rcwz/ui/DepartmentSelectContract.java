/*
 * Declares one View callback that receives a list of SelectUserBean. Its single Presenter request
 * takes an api code, user id, type, department id and page index and size.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BaseView;
import com.brirador.rcwz.bean.SelectUserBean;

import java.util.List;

/**
 * @description 选择费用承担部门
 */
public class DepartmentSelectContract {

    public interface View extends BaseView {
        void onGetDepartmentListSuccess(List<SelectUserBean> data);
    }

    public interface Presenter {
        void getDepartmentList(String apiCode, int userID, int type, String departmentId, int pageIndex, int pageSize);
    }
}
