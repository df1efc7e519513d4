/*
 * Declares the View callbacks for a material list and a material type list, and the Presenter
 * requests. The list request takes warehouse, class, name filter, offset and page size with two
 * text flags; the type list request takes a parent id.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BaseView;
import com.brirador.rcwz.bean.MaterialDetailBean;
import com.brirador.rcwz.bean.MaterialTypeBean;

import java.util.List;

/**
 * @description 选择物料
 */
public class AddMaterialContract {

    public interface View extends BaseView {
        void onGetMaterialListSuccess(List<MaterialDetailBean> result);

        void onGetMaterialTypeListSuccess(List<MaterialTypeBean> result);
    }

    public interface Presenter {
        void loadMaterialList(long warehouseId, long classId, String matName, long offset, long showAsserts, int pageSize, String isWineGift, String businessFlag);

        void loadMaterialTypeList(int parentId, String isWineGift);
    }
}
