/*
 * Keeps work-order form data in local key-value storage through SpUtils, one list per key, and
 * supplies a fixed list of search filter tags. Save and get methods come in pairs that must build
 * identical keys. The add methods load the stored list, change it in memory and write the whole
 * list back. Extra info is stored as JSON text under a key the caller supplies. The class holds no
 * state of its own, though the favourite-question methods also write a static field in
 * ReleaseUrls.
 */
package app.imagepicker;

import android.util.Log;

import app.event.ReleaseUrls;

import com.galnodor.common.oldarch.network.GsonUtils;
import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderItemEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.api.bean.WorkOrderReportSourceEntity;
import com.galnodor.workorder.api.bean.WorkOrderSearchTag;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;

import app.util.SpUtils;
import app.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every key except those passed to saveExtraInfo is prefixed with UserInfoUtils.getUserAccount(),
 * so cached data is kept per that value. A null prefix becomes the text "null". Renaming a prefix
 * or suffix leaves existing entries unreachable.
 */
public class WorkOrderCache {
    // 获取工单搜索Tag列表
    public static List<WorkOrderSearchTag> getSearchTags() {
        // A new list is built on each call, so callers may change it. Ids run 0 to 19 and then 21,
        // so an id is not its list position: position 20 holds id 21.
        List<WorkOrderSearchTag> list = new ArrayList<>();
        list.add(new WorkOrderSearchTag(0,"所有状态"));
        list.add(new WorkOrderSearchTag(1,"已完成"));
        list.add(new WorkOrderSearchTag(2,"待接单"));
        list.add(new WorkOrderSearchTag(3,"待响应"));
        list.add(new WorkOrderSearchTag(4,"处理中"));
        list.add(new WorkOrderSearchTag(5,"待确认"));
        list.add(new WorkOrderSearchTag(6,"待评价"));
        list.add(new WorkOrderSearchTag(7,"我主责的工单"));
        list.add(new WorkOrderSearchTag(8,"我协同的工单"));
        list.add(new WorkOrderSearchTag(9,"升级工单"));
        list.add(new WorkOrderSearchTag(10,"催办工单"));
        list.add(new WorkOrderSearchTag(11,"客户报事"));
        list.add(new WorkOrderSearchTag(12,"内部报事"));
        list.add(new WorkOrderSearchTag(13,"设备设施工单"));
        list.add(new WorkOrderSearchTag(14,"差评工单"));
        list.add(new WorkOrderSearchTag(15,"我网格的工单"));
        list.add(new WorkOrderSearchTag(16,"转地产的工单"));
        list.add(new WorkOrderSearchTag(17,"被退回的工单"));
        list.add(new WorkOrderSearchTag(18,"完成超时工单"));
        list.add(new WorkOrderSearchTag(19,"跟进超时工单"));
        list.add(new WorkOrderSearchTag(21,"我登记的工单"));
        return list;
    }

    /**
     * Uppercases the account, so the result does not match the unchanged prefix used in the cache
     * keys below.
     */
    public static String getAccountPrefixUpper() {
        // A null getUserAccount() throws here, unlike the key builders below.
        return "" + UserInfoUtils.getUserAccount().toUpperCase();
    }

    // 保存工单的表单项
    public static void saveUiList(List<String> uiList) {
        String key = "" + UserInfoUtils.getUserAccount() + "releaseui_list";
        SpUtils.putList(key, uiList);
    }

    // 获取工单的表单项UI列表
    public static List<String> getUiList() {
        String key = "" + UserInfoUtils.getUserAccount() + "releaseui_list";
        return SpUtils.getList(key, String.class);
    }

    // 保存工单类型列表
    public static void saveQuestionList(String querystring, List<WorkOrderQuestionTypeEntity> questionList) {
        // querystring selects one of several cached lists. For example, account A with querystring
        // x uses key Areleasex, and a null querystring appends the text null.
        String key = "" + UserInfoUtils.getUserAccount() + "release" + querystring;
        SpUtils.putList(key, questionList);
    }

    // 获取工单类型列表
    public static List<WorkOrderQuestionTypeEntity> getQuestionList(String querystring) {
        String key = "" + UserInfoUtils.getUserAccount() + "release" + querystring;
        return SpUtils.getList(key, WorkOrderQuestionTypeEntity.class);
    }


    // 保存工单1级报事
    public static void saveFirstQuestions(List<WorkOrderQuestionTypeEntity> questions) {
        // Leaving out the leading empty string gives the same key, because Java concatenation
        // still turns a null account into null.
        SpUtils.putList(UserInfoUtils.getUserAccount() + "releasequestion_first", questions);
    }

    public static List<WorkOrderQuestionTypeEntity> getFirstQuestions() {
        return SpUtils.getList(UserInfoUtils.getUserAccount() + "releasequestion_first", WorkOrderQuestionTypeEntity.class);
    }

    // 保存工单最终报事选择
    public static void addLeafQuestion(WorkOrderQuestionTypeEntity question) {
        // The whole stored list is loaded, the question appended and everything written back.
        // Nothing removes duplicates, so adding the same question twice stores it twice.
        List<WorkOrderQuestionTypeEntity> leafQuestions = getLeafQuestions();
        String key = "" + UserInfoUtils.getUserAccount() + "releaseleaf_question";
        // A missing stored list is treated as empty.
        if (leafQuestions == null) {
            leafQuestions = new ArrayList<>();
        }
        leafQuestions.add(question);
        SpUtils.putList(key, leafQuestions);
    }


    // 获取末端工单问题列表
    public static List<WorkOrderQuestionTypeEntity> getLeafQuestions() {
        return SpUtils.getList(UserInfoUtils.getUserAccount() + "releaseleaf_question", WorkOrderQuestionTypeEntity.class);
    }

    // 保存常用报事，同时记下所用的缓存key
    public static void saveFavouriteQuestions(List<WorkOrderQuestionTypeEntity> questions) {
        // The assignment inside the argument also records the key in
        // ReleaseUrls.releaseFavouriteQuestionUrl. Both save and get do this, so it holds the key for the
        // most recent prefix used.
        SpUtils.putList(ReleaseUrls.releaseFavouriteQuestionUrl = UserInfoUtils.getUserAccount() + "releasefavourite_question", questions);
    }

    // 获取常用报事，同时记下所用的缓存key
    public static List<WorkOrderQuestionTypeEntity> getFavouriteQuestions() {
        return SpUtils.getList(ReleaseUrls.releaseFavouriteQuestionUrl = UserInfoUtils.getUserAccount() + "releasefavourite_question", WorkOrderQuestionTypeEntity.class);
    }

    // 添加项目搜索
    public static void addLocalEstates(List<WorkOrderSpSpaceEntity> localEstates) {
        // Merges new estates into the stored list. Existing entries keep their order and new ones
        // are appended; null entries and entries already present by equals are skipped. Example:
        // stored [A, B] plus input [B, null, C] gives [A, B, C].
        String key = "" + UserInfoUtils.getUserAccount() + "releaselocal_estate";
        List<WorkOrderSpSpaceEntity> estates = getLocalEstates();
        if (estates == null) {
            estates = new ArrayList<>();
        }

        // A null or empty input still writes the stored list back, as an empty list if nothing was
        // stored before.
        if (localEstates != null && !localEstates.isEmpty()) {
            for (WorkOrderSpSpaceEntity searchEstate : localEstates) {
                if (searchEstate != null && !estates.contains(searchEstate)) {
                    estates.add(searchEstate);
                }
            }
        }

        SpUtils.putList(key, estates);
    }

    // 获取本地项目搜索
    public static List<WorkOrderSpSpaceEntity> getLocalEstates() {
        String key = "" + UserInfoUtils.getUserAccount() + "releaselocal_estate";
        return SpUtils.getList(key, WorkOrderSpSpaceEntity.class);
    }

    //获取报事来源
    public static List<WorkOrderReportSourceEntity> getOfflineReportSources() {
        // Uses the same key that saveOfflineReportSources writes.
        return SpUtils.getList(UserInfoUtils.getUserAccount() + "releaseoffline_workorder_source",
                WorkOrderReportSourceEntity.class);
    }

    public static void saveOfflineReportSources(List<WorkOrderReportSourceEntity> reportSourceList) {
        SpUtils.putList(UserInfoUtils.getUserAccount() + "releaseoffline_workorder_source", reportSourceList);
    }

    /**
     * The caller's key is used unchanged, and the full JSON text goes to the debug log on every
     * save.
     */
    public static void saveExtraInfo(String cacheKey, WorkOrderExtraInfoEntity extraInfo) {
        String textExtraInfo = GsonUtils.toJson(extraInfo);
        Log.d("LocalExtra", "save extra " + cacheKey + " " + textExtraInfo);
        SpUtils.putString(cacheKey, textExtraInfo);
    }

    public static WorkOrderExtraInfoEntity getExtraInfo(String cacheKey) {
        // The stored text is logged and passed to GsonUtils.fromJson with no check here for a
        // missing value.
        String textExtraInfo = SpUtils.getString(cacheKey);
        Log.d("LocalExtra", "get extra " + cacheKey + " " + textExtraInfo);
        return GsonUtils.fromJson(textExtraInfo, WorkOrderExtraInfoEntity.class);
    }



    /**
     * 添加待提交的离线工单
     */
    public static void addOfflineWorkOrder(WorkOrderItemEntity workOrder) {
        // Queue of work orders waiting for submission: each call appends one, duplicates included,
        // and no method in this class removes entries.
        String key = UserInfoUtils.getUserAccount() + "releaseoffline_workorder";
        List<WorkOrderItemEntity> workOrderList = SpUtils.getList(key, WorkOrderItemEntity.class);
        if (workOrderList == null) {
            workOrderList = new ArrayList<>();
        }
        workOrderList.add(workOrder);
        SpUtils.putList(key, workOrderList);
    }

    /**
     * 获取待提交的离线工单
     */
    public static List<WorkOrderItemEntity> getOfflineWorkOrders() {
        // Reads the same list that addOfflineWorkOrder writes.
        return SpUtils.getList(UserInfoUtils.getUserAccount() + "releaseoffline_workorder", WorkOrderItemEntity.class);
    }

}
