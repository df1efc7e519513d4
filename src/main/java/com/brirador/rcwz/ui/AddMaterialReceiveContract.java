/*
 * Declares the View callbacks for a list of receive details and a confirmation with no data. The
 * Presenter requests submit an application, with storehouse, cost department and a list of
 * material entries, and load details by id and bill number.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BaseView;
import com.brirador.rcwz.bean.MaterialApplyBean;
import com.brirador.rcwz.bean.MaterialReceiveDetailBean;

import java.util.List;

/**
 * @description 新增物资申领
 */
public class AddMaterialReceiveContract {

    public interface View extends BaseView {
        void onGetMaterialReceiveSuccess(List<MaterialReceiveDetailBean> list);

        void onApplyMaterialSuccess();
    }

    public interface Presenter {
        void applyMaterial(long ID, long storeHouseId, String CostDepartmentId, List<MaterialApplyBean> materialApplyBeanList, int isWineGift);

        void loadMaterialReceiveListDetail(long ID, String BillNo);
    }
}
