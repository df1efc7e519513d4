/*
 * Declares three View callbacks, one each for dictionary entries, organizations and warehouses.
 * Three matching Presenter loads take, in turn, nothing, project codes and a storehouse type.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BaseView;
import com.brirador.rcwz.bean.DataDictionaryBean;
import com.brirador.rcwz.bean.OrganizationBean;
import com.brirador.rcwz.bean.WarehouseBean;

import java.util.List;

/**
 * @description 选择列表项（用途、项目、仓库）
 */
public class SelectListContract {

    public interface View extends BaseView {
        void onGetMaterialUseSuccess(List<DataDictionaryBean> list);

        void onGetOrganizationSuccess(List<OrganizationBean> list);

        void onGetWarehouseListSuccess(List<WarehouseBean> list);
    }

    public interface Presenter {
        void loadMaterialUse();

        void loadOrganization(String projectCodes);

        void loadWarehouseList(String storeHouseType);
    }
}
