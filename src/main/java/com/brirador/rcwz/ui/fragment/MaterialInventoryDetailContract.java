/*
 * Declares View callbacks for a type list, a type detail list, and two data-free outcomes, one for
 * no data and one after posting. Presenter requests load types by inventory and parent id, and
 * details by inventory, type, page, keyword and sort. A further request posts a material's price
 * and explanation.
 */
package com.brirador.rcwz.ui.fragment;

import com.brirador.rcwz.base.BaseView;
import com.brirador.rcwz.bean.MaterialInventoryTypeDetailBean;
import com.brirador.rcwz.bean.MaterialInventoryTypeListBean;

import java.util.List;

/**
 * @description 物料盘点详情
 */
public class MaterialInventoryDetailContract {

    public interface View extends BaseView {
        void onGetMaterialTypeListSuccess(List<MaterialInventoryTypeListBean> list);

        void onGetMaterialTypeDetailSuccess(List<MaterialInventoryTypeDetailBean> list);

        void noDataSuccess();

        void postMaterialSuccess();
    }

    public interface Presenter {
        void getMaterialTypeDetail(int inventoryId, int typeId, String pageNo, String keyword, String sort);

        void getMaterialTypeList(int inventoryId, int parentId);

        void postMaterial(int materialID, String price, String explanation);
    }
}
