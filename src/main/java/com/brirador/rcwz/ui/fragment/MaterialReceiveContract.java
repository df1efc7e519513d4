/*
 * Declares the View callbacks for a list of MaterialReceiveBean and a confirmation after deletion.
 * The Presenter requests load a filtered page of the list, and delete one entry by id.
 */
package com.brirador.rcwz.ui.fragment;

import com.brirador.rcwz.base.BaseView;
import com.brirador.rcwz.bean.MaterialReceiveBean;

import java.util.List;

/**
 * @description 物资申领列表
 */
public class MaterialReceiveContract {

    public interface View extends BaseView {
        void onGetMaterialReceiveSuccess(List<MaterialReceiveBean> list);

        void onDelSuccess();
    }

    public interface Presenter {
        void loadMaterialReceiveList(long id, int userId, String nodeName, long materialId, String status, String key, String storeHouseType, int pageIndex, int pageSize);

        void onDelData(long id);
    }
}
