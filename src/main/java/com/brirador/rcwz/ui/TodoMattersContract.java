/*
 * Declares one View callback receiving a list of MenuBean and one Presenter request, taking no
 * arguments, for that list.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BaseView;
import com.brirador.rcwz.bean.MenuBean;

import java.util.List;

/**
 * @description 待办事项
 */
public class TodoMattersContract {

    public interface View extends BaseView {
        void onTodoMattersListSuccess(List<MenuBean> menuBeanList);
    }

    public interface Presenter {
        void getTodoMattersList();
    }
}
