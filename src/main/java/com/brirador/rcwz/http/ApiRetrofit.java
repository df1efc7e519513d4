/*
 * Builds each backend call as one JSON object and hands it to the Retrofit-generated ApiService,
 * returning that service's Observable without changing it. Every public request method fills a
 * fresh HashMap with an NWCode entry that selects the operation, plus that operation's fields.
 * getBody serializes the map with Gson into a UTF-8 JSON RequestBody. The only state shared across
 * calls is the singleton instance and its mApiService, created once from RetrofitHelper's
 * Retrofit. Callers must use getInstance(), since the constructor is private.
 */
package com.brirador.rcwz.http;

import com.google.gson.Gson;
import com.brirador.rcwz.bean.AssetsBean;
import com.brirador.rcwz.bean.AssetsDetailBean;
import com.brirador.rcwz.bean.AssetsInventoryListBean;
import com.brirador.rcwz.bean.AssetsInventoryListDetailBean;
import com.brirador.rcwz.bean.CostDepartmentBean;
import com.brirador.rcwz.bean.DataDictionaryBean;
import com.brirador.rcwz.bean.MaterialApplyBean;
import com.brirador.rcwz.bean.MaterialDetailBean;
import com.brirador.rcwz.bean.MaterialInventoryListBean;
import com.brirador.rcwz.bean.MaterialInventoryTypeDetailBean;
import com.brirador.rcwz.bean.MaterialInventoryTypeListBean;
import com.brirador.rcwz.bean.MaterialReceiveBean;
import com.brirador.rcwz.bean.MaterialReceiveDetailBean;
import com.brirador.rcwz.bean.MaterialTypeBean;
import com.brirador.rcwz.bean.MenuBean;
import com.brirador.rcwz.bean.OrganizationBean;
import com.brirador.rcwz.bean.ReturnListBean;
import com.brirador.rcwz.bean.SelectUserBean;
import com.brirador.rcwz.bean.WarehouseBean;
import com.brirador.rcwz.global.LocalManager;
import com.brirador.rcwz.http.result.HttpResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApiRetrofit {

    /**
     * Declared volatile so the double-checked locking in getInstance() cannot publish a reference
     * to a partly built ApiRetrofit to another thread.
     */
    private static volatile ApiRetrofit mInstance;
    /**
     * Created once in the constructor and never reassigned. Every request method below goes
     * through this proxy.
     */
    private ApiService mApiService;
    /**
     * Map key that every request puts first. Its value is always a string, so Gson writes it
     * quoted, for example "NWCode":"9904".
     */
    private static final String NWCode = "NWCode";


    /**
     * Private, so the only way to get an instance is getInstance(). The Retrofit instance and its
     * configuration come from RetrofitHelper, not from this class.
     */
    private ApiRetrofit() {
        mApiService = RetrofitHelper.getInstance().getRetrofit().create(ApiService.class);
    }

    /**
     * Turns a parameter map into the request payload. For example, {NWCode="9904",
     * ParamTypeID="X"} becomes the JSON text {"NWCode":"9904","ParamTypeID":"X"}. Key order
     * follows HashMap iteration, so the server must not depend on field order.
     */
    private RequestBody getBody(Map<String, Object> params) {

        // A null map still produces a valid body, the empty object {}, instead of failing in Gson.
        if (null == params)
            params = new HashMap<>();

        // The charset in this media type is what OkHttp uses to encode the JSON string into bytes.
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");

        // A new Gson is built on each call with default settings. Numbers, strings and nested
        // lists or beans in the map are serialized by reflection.
        String paramJson = new Gson().toJson(params);

        return RequestBody.create(mediaType, paramJson);
    }

    /**
     * Double-checked locking: the first null check skips the lock once the instance exists. The
     * second check, inside the lock, stops two threads that both saw null from each creating an
     * instance.
     */
    public static ApiRetrofit getInstance() {
        if (mInstance == null) {
            synchronized (ApiRetrofit.class) {
                if (mInstance == null) {
                    mInstance = new ApiRetrofit();
                }
            }
        }
        return mInstance;
    }

    //1. OA登录
    public Observable<HttpResult<Object>> loginOA(String account, String passWord, String jwtToken) {
        // Credentials and token are sent as given. The MAC value is read from LocalManager each
        // time login is called.
        Map<String, Object> param = new HashMap<>();
        param.put(NWCode, "1");
        param.put("Account", account);
        param.put("PassWord", passWord);
        param.put("JWTToken", jwtToken);
        param.put("Mac", LocalManager.getInstance().getMac());
        return mApiService.loginOA(getBody(param));
    }

    //2.获取服务部和站
    public Observable<HttpResult<List<OrganizationBean>>> getOrganization(String mNWCode) {
        Map<String, Object> param = new HashMap<>();
        // equals is called on the argument, so a null mNWCode throws NullPointerException.
        // "6000116" sends that code with an empty KeyWord. An empty string sends "6000114" with no
        // KeyWord. Any other value leaves the map empty, and the body is {}.
        if (mNWCode.equals("6000116")) {
            param.put(NWCode, "6000116");
            param.put("KeyWord", "");
        } else if (mNWCode.equals("")) {
            param.put(NWCode, "6000114");
        }
        return mApiService.getOrganization(getBody(param));
    }

    //2.1 数据字典
    public Observable<HttpResult<List<DataDictionaryBean>>> getDataDictionary(String ParamTypeID) {
        Map<String, Object> param = new HashMap<>();
        // ParamTypeID picks which dictionary group is returned. It is sent unchanged as a JSON
        // string.
        param.put(NWCode, "9904");
        param.put("ParamTypeID", ParamTypeID);
        return mApiService.getDataDictionary(getBody(param));
    }

    //3.待办事宜列表
    public Observable<HttpResult<List<MenuBean>>> getTodoMattersList() {
        Map<String, Object> param = new HashMap<>();
        // The body carries only the operation code, with no filters or paging.
        param.put(NWCode, "6000113");
        return mApiService.getTodoMattersList(getBody(param));

    }

    //4.获取工作台菜单列表
    public Observable<HttpResult<List<MenuBean>>> getMenuList(String Mode) {
        Map<String, Object> param = new HashMap<>();
        // Mode is passed through as a string. This code does not check it.
        param.put(NWCode, "6000111");
        param.put("Mode", Mode);
        return mApiService.getMenuList(getBody(param));

    }

    //17获取项目/非项目仓库
    public Observable<HttpResult<List<WarehouseBean>>> getWarehouseList(String mStoreHouseType) {
        Map<String, Object> param = new HashMap<>();
        param.put(NWCode, "6000101");
        // ShowServiceDepartment is always sent as "1". Only StoreHouseType varies by caller.
        param.put("ShowServiceDepartment", "1");
        param.put("StoreHouseType", mStoreHouseType);
        return mApiService.getWarehouseList(getBody(param));
    }

    //18.物品列表
    public Observable<HttpResult<List<MaterialDetailBean>>> getMaterialList(long mStoreHouseID, long ParentID, String KeyWord, long Model, long ShowAssets, int HideZeroStock, String IsWineGift, String BusinessFlag) {
        // The long and int arguments are written as JSON numbers, and the String ones as JSON
        // strings. Callers choose the filters: store house, parent category, keyword, model, asset
        // visibility, zero-stock hiding, and the IsWineGift and BusinessFlag flags.
        Map<String, Object> param = new HashMap<>();
        param.put(NWCode, "6000103");
        param.put("StoreHouseID", mStoreHouseID);
        param.put("ParentID", ParentID);
        param.put("KeyWord", KeyWord);
        param.put("Model", Model);
        param.put("ShowAssets", ShowAssets);
        param.put("HideZeroStock", HideZeroStock);
        param.put("IsWineGift", IsWineGift);
        param.put("BusinessFlag", BusinessFlag);
        return mApiService.getMaterialList(getBody(param));

    }

    //物品详情
    public Observable<HttpResult<List<MaterialDetailBean>>> getMaterialDetail(long ID, String MaterialCode, String MaterialBarCode, long StoreHouseID) {
        Map<String, Object> param = new HashMap<>();
        param.put(NWCode, "6000104");
        param.put("ID", ID);
        param.put("MaterialCode", MaterialCode);
        param.put("MaterialBarCode", MaterialBarCode);
        param.put("StoreHouseID", StoreHouseID);
        // Uses the same service method as getMaterialList, so the reply has the same
        // list-of-MaterialDetailBean shape. Only the NWCode and lookup keys differ.
        return mApiService.getMaterialList(getBody(param));
    }

    //物品类别树
    public Observable<HttpResult<List<MaterialTypeBean>>> getMaterialTypeList(long ParentID, String IsWineGift) {
        Map<String, Object> param = new HashMap<>();
        // Overloaded with getMaterialTypeList(int, int) further down. A call with an int or long
        // and a String binds here, while two int arguments bind to the inventory version.
        param.put(NWCode, "6000102");
        param.put("ParentID", ParentID);
        param.put("IsWineGift", IsWineGift);
        return mApiService.getMaterialTypeList(getBody(param));
    }

    //成本部门
    public Observable<HttpResult<List<CostDepartmentBean>>> getCostDepartmentList(String mDepartmentID, String mStoreHouseID) {
        Map<String, Object> param = new HashMap<>();
        // Both IDs are strings here. They go out as JSON strings, not numbers.
        param.put(NWCode, "6000456");
        param.put("DepartmentID", mDepartmentID);
        param.put("StoreHouseID", mStoreHouseID);
        return mApiService.getCostDepartmentList(getBody(param));
    }

    //19.申领入库
    public Observable<HttpResult<Object>> applyMaterial(long storeHouseID, long storagePlaceID, String costDepartmentID, List<MaterialApplyBean> mMaterialDetail, int IsWineGift) {
        Map<String, Object> param = new HashMap<>();
        param.put(NWCode, "6000332");
        param.put("ID", storeHouseID);
        param.put("StoreHouseID", storagePlaceID);
        param.put("CostDepartmentID", costDepartmentID);
        // The list of MaterialApplyBean goes into the JSON as an array of objects. Gson reads each
        // bean's fields. IsWineGift is an int here but a String in the material list and type-tree
        // calls.
        param.put("MaterialDetail", mMaterialDetail);
        param.put("IsWineGift", IsWineGift);
        return mApiService.applyMaterial(getBody(param));
    }

    //20.入库列表，第二个参数不会发送
    public Observable<HttpResult<List<MaterialReceiveBean>>> getMaterialReceiveList(long StoreHouseID, int Unused, String BillNo, long ID, String TaskCheckStatus, String KeyWord, String StoreHouseType, int PageIndex, int PageSize) {
        // The existing comment names the parameter that is left out. All other arguments go into
        // the JSON, including PageIndex and PageSize for paging.
        Map<String, Object> param = new HashMap<>();
        param.put(NWCode, "6000330");
        param.put("StoreHouseID", StoreHouseID);
        param.put("BillNo", BillNo);
        param.put("ID", ID);
        param.put("TaskCheckStatus", TaskCheckStatus);
        param.put("KeyWord", KeyWord);
        param.put("StoreHouseType", StoreHouseType);
        param.put("PageIndex", PageIndex);
        param.put("PageSize", PageSize);
        return mApiService.getMaterialReceiveList(getBody(param));

    }

    //21.入库报表
    public Observable<HttpResult<List<MaterialReceiveDetailBean>>> getMaterialReceiveListDetail(long ID, String BillNo) {
        Map<String, Object> param = new HashMap<>();
        // Fetches one receipt's detail rows. Both ID and BillNo are sent, and the server decides
        // which one it uses.
        param.put(NWCode, "6000331");
        param.put("ID", ID);
        param.put("BillNo", BillNo);
        return mApiService.getMaterialReceiveListDetail(getBody(param));
    }

    //22.删除未提交单据
    public Observable<HttpResult<Object>> onDelData(long ID) {
        Map<String, Object> param = new HashMap<>();
        // Deletion is keyed only by ID. The Observable carries an untyped Object payload.
        param.put(NWCode, "6000334");
        param.put("ID", ID);
        return mApiService.onDelData(getBody(param));
    }


    //23.OA系统内部流程_快速发起草稿（辅料申领.审核.）
    public Observable<HttpResult<Object>> loadProcess(String mBillNo, String Title, String mProjectCode, String BPMName) {
        Map<String, Object> param = new HashMap<>();
        // All four strings go straight into the body. BPMName and ProjectCode are not checked
        // here.
        param.put(NWCode, "6000115");
        param.put("BillNo", mBillNo);
        param.put("Title", Title);
        param.put("ProjectCode", mProjectCode);
        param.put("BPMName", BPMName);
        return mApiService.loadProcess(getBody(param));
    }

    //28按关键字查询人员
    public Observable<HttpResult<List<SelectUserBean>>> getUserListByKeyword(String KeyWord) {
        Map<String, Object> param = new HashMap<>();
        param.put(NWCode, "900601");
        // The keyword is sent under the UserName key. The call goes through the same service
        // method as getUserList, so both return SelectUserBean lists.
        param.put("UserName", KeyWord);
        return mApiService.getUserList(getBody(param));
    }

    //29获取人员列表
    public Observable<HttpResult<List<SelectUserBean>>> getUserList(String mNWCODE, int userID, int roleID, String departmentID, int PageIndex, int PageSize) {
        Map<String, Object> param = new HashMap<>();
        // Unlike the other methods, the caller supplies the NWCode value, so one method covers
        // more than one user-list operation. roleID is sent under the ShowKind key.
        param.put(NWCode, mNWCODE);
        param.put("UserID", userID);
        param.put("ShowKind", roleID);
        param.put("DepartmentID", departmentID);
        param.put("PageIndex", PageIndex);
        param.put("PageSize", PageSize);
        return mApiService.getUserList(getBody(param));
    }


    //50.资产申请
    public Observable<HttpResult<List<AssetsDetailBean>>> applyAssets(int ID, String mStartDate, String mReturnDate, String mApplyDescription, String mCheckStatus, int mStartUserID, String mAssetsIDs) {
        Map<String, Object> param = new HashMap<>();
        // Dates and status are sent as the caller formats them. AssetsIDs is one string, not a
        // list, so any joining of several IDs happens in the caller.
        param.put(NWCode, "6000502");
        param.put("ID", ID);
        param.put("StartDate", mStartDate);
        param.put("ReturnDate", mReturnDate);
        param.put("ApplyDescription", mApplyDescription);
        param.put("CheckStatus", mCheckStatus);
        param.put("StartUserID", mStartUserID);
        param.put("AssetsIDs", mAssetsIDs);
        return mApiService.applyAssets(getBody(param));
    }

    //资产申请列表-分页
    public Observable<HttpResult<List<AssetsBean>>> getAssetsList(String KeyWord, String CheckStatus, String ApplyDateStart, String ApplyDateEnd, int PageIndex, int PageSize) {
        Map<String, Object> param = new HashMap<>();
        // The date range and status are strings passed through unchanged. PageIndex and PageSize
        // control paging.
        param.put(NWCode, "6000501");
        param.put("KeyWord", KeyWord);
        param.put("CheckStatus", CheckStatus);
        param.put("ApplyDateStart", ApplyDateStart);
        param.put("ApplyDateEnd", ApplyDateEnd);
        param.put("PageIndex", PageIndex);
        param.put("PageSize", PageSize);
        return mApiService.getAssetsList(getBody(param));
    }

    //资产信息列表-分页
    public Observable<HttpResult<List<AssetsDetailBean>>> getAssetsDetailList(String KeyWord, String AssetsClass, String AssetsStatus, int PageIndex, int PageSize) {
        Map<String, Object> param = new HashMap<>();
        param.put(NWCode, "6000503");
        param.put("KeyWord", KeyWord);
        param.put("AssetsClass", AssetsClass);
        param.put("AssetsStatus", AssetsStatus);
        param.put("PageIndex", PageIndex);
        param.put("PageSize", PageSize);
        return mApiService.getAssetsDetailList(getBody(param));
    }

    //53.资产信息（二维码）
    public Observable<HttpResult<List<AssetsDetailBean>>> getAssetsByCode(long ID, String AssetsCode, String AssetsStatus) {
        Map<String, Object> param = new HashMap<>();
        // Lookup can go by numeric ID, by AssetsCode (for example a scanned code), or both.
        // AssetsStatus filters the result.
        param.put(NWCode, "6000500");
        param.put("ID", ID);
        param.put("AssetsCode", AssetsCode);
        param.put("AssetsStatus", AssetsStatus);
        return mApiService.getAssetsByCode(getBody(param));
    }

    //54.资产信息
    public Observable<HttpResult<List<AssetsBean>>> getAssetsDetailById(int ID) {
        Map<String, Object> param = new HashMap<>();
        param.put(NWCode, "6000505");
        param.put("ID", ID);
        // Reuses the service method of getAssetsList, so the single-asset reply is parsed as a
        // list of AssetsBean.
        return mApiService.getAssetsList(getBody(param));
    }

    //55.资产审核
    public Observable<HttpResult<Object>> auditAssets(long ID, int CheckStatus, String Remark) {
        Map<String, Object> param = new HashMap<>();
        // CheckStatus is an int here, so it goes out as a JSON number. The list queries send
        // CheckStatus as a string.
        param.put(NWCode, "6000504");
        param.put("ID", ID);
        param.put("CheckStatus", CheckStatus);
        param.put("Remark", Remark);
        return mApiService.auditAssets(getBody(param));
    }

    //56.资产盘点申请列表
    public Observable<HttpResult<List<AssetsInventoryListBean>>> getAssetsInventoryList(String KeyWord, String InventoryType, String SchemeStatus, String PlanDate, int PageIndex, int PageSize) {
        Map<String, Object> param = new HashMap<>();
        // PlanDate is a single date string. Paging works as in the other list calls.
        param.put(NWCode, "6000507");
        param.put("KeyWord", KeyWord);
        param.put("InventoryType", InventoryType);
        param.put("SchemeStatus", SchemeStatus);
        param.put("PlanDate", PlanDate);
        param.put("PageIndex", PageIndex);
        param.put("PageSize", PageSize);
        return mApiService.getAssetsInventoryList(getBody(param));
    }

    //57.资产盘点申请详情
    public Observable<HttpResult<List<AssetsInventoryListDetailBean>>> getAssetsInventoryDetail(String KeyWord, String PlanID, String DepartmentID, String SchemeStatus) {
        Map<String, Object> param = new HashMap<>();
        // PlanID and DepartmentID are strings here, so they are sent as JSON strings.
        param.put(NWCode, "6000508");
        param.put("KeyWord", KeyWord);
        param.put("PlanID", PlanID);
        param.put("DepartmentID", DepartmentID);
        param.put("SchemeStatus", SchemeStatus);
        return mApiService.getAssetsInventoryDetail(getBody(param));
    }

    //58.资产盘点反馈意见
    public Observable<HttpResult<Object>> postAssetsInventoryMsg(String InventoryPlanDetailID, String InventoryDiffentRemark, int InventoryResult) {
        Map<String, Object> param = new HashMap<>();
        // InventoryResult is sent as a number. The remark and detail ID are sent as strings.
        param.put(NWCode, "6000509");
        param.put("InventoryPlanDetailID", InventoryPlanDetailID);
        param.put("InventoryDiffentRemark", InventoryDiffentRemark);
        param.put("InventoryResult", InventoryResult);
        return mApiService.postAssetsInventoryMsg(getBody(param));
    }

    //64.物料盘点
    public Observable<HttpResult<List<MaterialInventoryListBean>>> getMaterialInventoryList(String KeyWord, String InventoryType, String SchemeStatus, String PlanBeginDate, String PlanEndDate) {
        Map<String, Object> param = new HashMap<>();
        param.put(NWCode, "6000460");
        param.put("KeyWord", KeyWord);
        param.put("InventoryType", InventoryType);
        param.put("SchemeStatus", SchemeStatus);
        param.put("PlanBeginDate", PlanBeginDate);
        param.put("PlanEndDate", PlanEndDate);
        // PageIndex is fixed at 0 and no PageSize is sent, so this call always asks for page 0.
        param.put("PageIndex", 0);

        return mApiService.getMaterialInventoryList(getBody(param));
    }

    //65.根据类型和IDs获取物品分类树列表
    public Observable<HttpResult<List<MaterialInventoryTypeListBean>>> getMaterialTypeList(int ID, int ParentID) {
        // Chosen over getMaterialTypeList(long, String) when both arguments are int. It uses a
        // different NWCode and result type.
        Map<String, Object> param = new HashMap<>();
        param.put(NWCode, "6000461");
        param.put("ID", ID);
        param.put("ParentID", ParentID);

        return mApiService.getMaterialInventoryTypeList(getBody(param));
    }


    //66.按分类获取盘点物品列表
    public Observable<HttpResult<List<MaterialInventoryTypeDetailBean>>> getMaterialTypeDetail(int ID, int ParentID, String InventoryResult, String MaterialName, String MaterialCode) {
        Map<String, Object> param = new HashMap<>();
        param.put(NWCode, "6000462");
        param.put("ID", ID);
        // The ParentID argument is sent under the MaterialClassID key. PageIndex is fixed at 0, as
        // in getMaterialInventoryList.
        param.put("MaterialClassID", ParentID);
        param.put("InventoryResult", InventoryResult);
        param.put("MaterialName", MaterialName);
        param.put("MaterialCode", MaterialCode);
        param.put("PageIndex", 0);

        return mApiService.getMaterialInventoryTypeDetail(getBody(param));
    }

    //67.物品盘点反馈意见
    public Observable<HttpResult<Object>> postMaterial(int ID, String inventoryAmount, String Remark) {
        Map<String, Object> param = new HashMap<>();
        param.put(NWCode, "6000463");
        param.put("ID", ID);
        // This key starts with a lowercase letter, unlike the others. JSON keys are
        // case-sensitive, so renaming it changes what the server receives. The amount is sent as a
        // string.
        param.put("inventoryAmount", inventoryAmount);
        param.put("Remark", Remark);
        return mApiService.postMaterial(getBody(param));
    }


    //96	初始化退货信息
    public Observable<HttpResult<Object>> addReturn(String ID, String mCheckStatus) {
        Map<String, Object> param = new HashMap<>();
        // ID is a String in the return calls, so it is sent quoted, unlike the numeric IDs
        // elsewhere in this class.
        param.put(NWCode, "6000512");
        param.put("ID", ID);
        param.put("CheckStatus", mCheckStatus);
        return mApiService.addReturn(getBody(param));
    }

    //98	完善退货信息
    public Observable<HttpResult<Object>> addComplete(String ID) {
        Map<String, Object> param = new HashMap<>();
        // Only the ID is sent, with no status field, unlike addReturn.
        param.put(NWCode, "6000511");
        param.put("ID", ID);

        return mApiService.addComplete(getBody(param));
    }

    //退货列表
    public Observable<HttpResult<List<ReturnListBean>>> loadReturnList(String KeyWord, String CheckStatus, String ApplyDateStart, String ApplyDateEnd, int PageIndex, int PageSize) {
        Map<String, Object> param = new HashMap<>();
        // Same filter and paging layout as getAssetsList, under a different NWCode and result
        // type.
        param.put(NWCode, "6000513");
        param.put("KeyWord", KeyWord);
        param.put("CheckStatus", CheckStatus);
        param.put("ApplyDateStart", ApplyDateStart);
        param.put("ApplyDateEnd", ApplyDateEnd);
        param.put("PageIndex", PageIndex);
        param.put("PageSize", PageSize);
        return mApiService.loadReturnList(getBody(param));
    }

}
