/*
 * Declares one View callback for a list of MenuBean. Two Presenter requests lead to it: one with
 * account, password, token and mode, and one with mode alone.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BaseView;
import com.brirador.rcwz.bean.MenuBean;

import java.util.List;

/**
 * @description 物资管理首页
 */
public class WZMainContract {

    public interface View extends BaseView {
        void onGetMenuSuccess(List<MenuBean> list);
    }

    public interface Presenter {
        void loadMenu(String account, String password, String token, String mode);

        void getMenuList(String mode);
    }
}
