/*
 * Every public method starts a request on the ApiRetrofit singleton, passes it through the shared
 * RxHelper.transformer(), and subscribes the caller's Observer, so the only way results or errors
 * reach the caller is that Observer. No state is kept between calls and nothing is returned. Most
 * methods forward their arguments unchanged and in the same order. getMenuListWithLoginOA is the
 * one chained flow: it asks for the menu list only after the OA login stream emits.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.bean.MaterialApplyBean;
import com.brirador.rcwz.http.ApiRetrofit;
import com.brirador.rcwz.http.observer.RxHelper;
import com.brirador.rcwz.mvp.IMvpModel;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 一般接口
 */
public class CommonModel implements IMvpModel {

    /**
     * Does no checking of qty, materialTypeID or the strings; they are forwarded in declaration
     * order exactly as given, zero or negative quantities included.
     */
    public void applyAssets(int materialTypeID, String materialName, String materialCode, String spec, String unit, int qty, String remarks, Observer observer) {
        ApiRetrofit.getInstance().applyAssets(materialTypeID, materialName, materialCode,spec, unit, qty, remarks)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * Single lookup keyed by the id string.
     */
    public void getOrganization(String id, Observer observer) {
        ApiRetrofit.getInstance().getOrganization(id)
                .compose(RxHelper.transformer())
                .subscribe(observer);
    }

    /**
     * Plain menu request with no login step; getMenuListWithLoginOA makes the same
     * ApiRetrofit.getMenuList call after logging in.
     */
    public void getMenuList(String employeeID, Observer observer) {
        ApiRetrofit.getInstance().getMenuList(employeeID)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    //OA登录成功后再获取MenuList
    public void getMenuListWithLoginOA(String wbsYhm, String wbsMm, String oaLoginUrl, final String employeeID, final Observer observer) {
        // The login value is discarded: flatMap ignores what loginOA emits and switches to the
        // menu request, so the observer receives menu-list emissions, not the login response. If
        // loginOA signals an error, flatMap never runs and that error goes straight to the
        // observer.
        ApiRetrofit.getInstance().loginOA(wbsYhm, wbsMm, oaLoginUrl)
            .compose(RxHelper.transformer())
            .flatMap(new Function<Object, ObservableSource<?>>() {
                @Override
                public ObservableSource<?> apply(Object o) throws Exception {
                    // The transformer is applied again on the inner stream, so the menu request is
                    // composed the same way as the standalone getMenuList chain.
                    return ApiRetrofit.getInstance().getMenuList(employeeID)
                        .compose(RxHelper.transformer());
                }
            }).subscribe(observer);

    }

    /**
     * The keyword filter is the only argument.
     */
    public void getWarehouseList(String keyword, Observer observer) {
        ApiRetrofit.getInstance().getWarehouseList(keyword)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * Takes the same six filters, in the same order, as getAssetsInventoryList; only the endpoint
     * differs.
     */
    public void getAssetsList(String keyword, String materialTypeId, String statusName, String costCode, int userType, int state, Observer observer) {
        ApiRetrofit.getInstance().getAssetsList(keyword, materialTypeId, statusName, costCode, userType, state)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * Same parameter list as getAssetsList, sent to the inventory endpoint instead.
     */
    public void getAssetsInventoryList(String keyword, String materialTypeId, String statusName, String costCode, int userType, int state, Observer observer) {
        ApiRetrofit.getInstance().getAssetsInventoryList(keyword, materialTypeId, statusName, costCode, userType, state)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * checkState is a String here, while postAssetsInventoryMsg takes it as an int.
     */
    public void getAssetsInventoryDetail(String keyword, String userID, String materialCode, String checkState, Observer observer) {
        ApiRetrofit.getInstance().getAssetsInventoryDetail(keyword, userID, materialCode, checkState)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * Sends both the numeric id and the code string along with costCode; this method does not
     * choose between them.
     */
    public void getAssetsByCode(long assetsId, String assetsCode, String costCode, Observer observer) {
        ApiRetrofit.getInstance().getAssetsByCode(assetsId, assetsCode, costCode)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * The asset type list comes from the generic data-dictionary endpoint with a fixed key.
     * getMaterialUse uses the same endpoint with a different key.
     */
    public void getAssetsTypeList(Observer observer) {
        ApiRetrofit.getInstance().getDataDictionary("3050520501")
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * dataType and userType are ints, while the type and status filters are strings.
     */
    public void getAssetsDetailList(String keyword, String materialTypeID, String materialStatus, int dataType, int userType, Observer observer) {
        ApiRetrofit.getInstance().getAssetsDetailList(keyword, materialTypeID, materialStatus, dataType, userType)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }


    /**
     * The asset id is an int here, whereas the other asset and order ids in this class are longs.
     */
    public void getAssetsDetailById(int assetId, Observer observer) {
        ApiRetrofit.getInstance().getAssetsDetailById(assetId)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * Sends the inventory check result for one material code.
     */
    public void postAssetsInventoryMsg(String keyword, String materialCode, int checkState, Observer observer) {
        ApiRetrofit.getInstance().postAssetsInventoryMsg(keyword, materialCode, checkState)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * The order id is a long and the user id an int; remark is passed through as is.
     */
    public void auditAssets(long wbsOrderId, int userId, String remark, Observer observer) {
        ApiRetrofit.getInstance().auditAssets(wbsOrderId, userId, remark)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * exId comes before keyword, matching the ApiRetrofit call.
     */
    public void getCostDepartmentList(String exId, String keyword, Observer observer) {
        ApiRetrofit.getInstance().getCostDepartmentList(exId, keyword)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * Nine filters are forwarded positionally. Swapping two values of the same type, such as
     * costCode and keyword, would compile but send the wrong filter.
     */
    public void getMaterialReceiveList(long warehouseId, int userId, String costCode, long costId, String keyword, String date, String status, int dataType, int userType, Observer observer) {
        ApiRetrofit.getInstance().getMaterialReceiveList(warehouseId,userId, costCode, costId, keyword, date, status, dataType, userType)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    public void getMaterialReceiveListDetail(long orderId, String keyword, Observer observer) {
        ApiRetrofit.getInstance().getMaterialReceiveListDetail(orderId, keyword)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * intercode and orderNo are ints; the other filters are strings.
     */
    public void loadReturnList(String exId, String wbsOrderNo, String materialCode, String materialName, int intercode, int orderNo, Observer observer) {
        ApiRetrofit.getInstance().loadReturnList(exId, wbsOrderNo, materialCode, materialName, intercode, orderNo)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * Keyword-only user search; getUserList adds the type, permission, warehouse, cost and
     * department filters.
     */
    public void getUserListByKeyword(String keyword, Observer observer) {
        ApiRetrofit.getInstance().getUserListByKeyword(keyword)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * warehouseId is a String here, unlike the long warehouse ids used elsewhere in this class.
     */
    public void getUserList(String keyword, int userType, int permissionType, String warehouseId, int costId, int departmentId, Observer observer) {
        ApiRetrofit.getInstance().getUserList(keyword, userType, permissionType, warehouseId, costId, departmentId)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }



    /**
     * Deletes by order id; the outcome is reported only through the observer.
     */
    public void onDelData(long orderId, Observer observer) {
        ApiRetrofit.getInstance().onDelData(orderId)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * Takes the header and the detail rows as two already serialised JSON strings, so the caller
     * must build both before calling.
     */
    public void addReturn(String sjson, String jsonDetail, Observer observer) {
        ApiRetrofit.getInstance().addReturn(sjson, jsonDetail)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * The payload is a single pre-serialised JSON string.
     */
    public void addComplete(String json, Observer observer) {
        ApiRetrofit.getInstance().addComplete(json)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * pageSize and every id are passed as strings.
     */
    public void getMaterialInventoryList(String exId, String storehouseId, String userId, String materialCode, String pageSize, Observer observer){
        ApiRetrofit.getInstance().getMaterialInventoryList(exId,storehouseId,userId, materialCode,pageSize)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }


    /**
     * Eight filters in positional order; costCode and searchApply are longs here, not strings.
     */
    public void getMaterialList(long storehouseId, long materialTypeId, String batchSerialNo, long costCode, long searchApply, int typeID, String keyword, String classificationCode, Observer observer) {
        ApiRetrofit.getInstance().getMaterialList(storehouseId, materialTypeId, batchSerialNo, costCode, searchApply, typeID, keyword, classificationCode)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    public void getMaterialTypeDetail(int storehouseId, int typeId, String batchSerialNo, String costCode, String materialCode, Observer observer) {
        ApiRetrofit.getInstance().getMaterialTypeDetail(storehouseId, typeId, batchSerialNo, costCode, materialCode)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * Sends the MaterialApplyBean list object itself, unchanged, together with the warehouse, cost
     * id, remark and the ais flag.
     */
    public void applyMaterial(long storehouseId, long costId, String remark, List<MaterialApplyBean> dataList, int ais, Observer observer) {
        ApiRetrofit.getInstance().applyMaterial(storehouseId, costId, remark, dataList, ais)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * Same data-dictionary endpoint as getAssetsTypeList, with a different fixed key.
     */
    public void getMaterialUse(Observer observer) {
        ApiRetrofit.getInstance().getDataDictionary("3050200515")
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    public void getMaterialDetail(long userId, String keyword, String batchSerialNo, long storehouseId, Observer observer) {
        ApiRetrofit.getInstance().getMaterialDetail(userId, keyword, batchSerialNo, storehouseId)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }


    /**
     * Posts the material type, the keyword and the batch serial number.
     */
    public void postMaterial(int materialTypeID, String keyword, String batchSerialNo, Observer observer) {
        ApiRetrofit.getInstance().postMaterial(materialTypeID, keyword, batchSerialNo)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * Overload picked by argument types. (long, String) lands here, and an int first argument with
     * a String second also lands here through widening. (int, int) selects the paging overload
     * below.
     */
    public void getMaterialTypeList(long typeID, String materialTypeID, Observer observer) {
        ApiRetrofit.getInstance().getMaterialTypeList(typeID, materialTypeID)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * Paging overload, chosen when both leading arguments are ints.
     */
    public void getMaterialTypeList(int pageSize,int status, Observer observer) {
        ApiRetrofit.getInstance().getMaterialTypeList(pageSize, status)
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * Takes no filters; the whole request is defined by ApiRetrofit.
     */
    public void getTodoMattersList(Observer observer) {
        ApiRetrofit.getInstance().getTodoMattersList()
            .compose(RxHelper.transformer())
            .subscribe(observer);
    }

    /**
     * All four arguments are strings, forwarded in declaration order.
     */
    public void loadProcess(String userId, String billNo, String remark, String processName, Observer observer) {
        ApiRetrofit.getInstance().loadProcess(userId, billNo, remark, processName)
                .compose(RxHelper.transformer())
                .subscribe(observer);
    }
}
