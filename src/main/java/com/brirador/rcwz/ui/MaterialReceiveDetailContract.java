/*
 * Declares one View callback for a list of MaterialReceiveDetailBean. Its single Presenter request
 * loads that list from a long id and a tree code.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BaseView;
import com.brirador.rcwz.bean.MaterialReceiveDetailBean;

import java.util.List;

/**
 * @description 物资申领详情
 */
public class MaterialReceiveDetailContract {

    public interface View extends BaseView {
        void onGetMaterialReceiveSuccess(List<MaterialReceiveDetailBean> record);
    }

    public interface Presenter {
        void loadMaterialReceiveListDetail(long drawID, String pBSTreeCode);
    }
}
