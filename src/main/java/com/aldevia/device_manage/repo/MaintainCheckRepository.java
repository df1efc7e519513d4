/*
 * Fetches a maintain-check record and turns approval and maintain-check objects into ordered
 * label/value rows for display. getMaintainCheckItems fetches by id on every call, converts the
 * reply with MaintainCheckConverter and hands the result back through loadFromDb, with no database
 * involved. The two row builders create a new list on each call and keep no state, so they can be
 * called in any order.
 */
package com.aldevia.device_manage.repo;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicApiResponse;
import com.aldevia.device_manage.http.model.BasicRestfulResource;
import com.aldevia.device_manage.http.model.ConvenientLiveData;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.MaintainCheckConverter;
import com.aldevia.device_manage.network.model.MaintainCheckInfo;
import com.aldevia.device_manage.network.netutils.RetrofitFactory;
import com.aldevia.device_manage.ui.approval.model.Approval;
import com.aldevia.device_manage.ui.approval.model.MaintainCheck;
import com.aldevia.device_manage.ui.approval.model.TitleContentItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MaintainCheckRepository {

    /**
     * Holds no fields, so a new instance for each screen behaves the same as a shared one.
     */
    public MaintainCheckRepository() {
    }

    // Item types: 0 section title, 1 info row, 3 evaluation row, 4 summary row
    public List<TitleContentItem> approvalConvertToTitleContentItems(Approval approval) {
        // Adds one header row and then five normal rows, in display order. approval must be
        // non-null because its getters are called directly, and their values go into the rows as
        // returned.
        List<TitleContentItem> approvalInfoItems = new ArrayList<TitleContentItem>();
        approvalInfoItems.add(new TitleContentItem("基本信息", "", TitleContentItem.TYPE_HEADER));
        approvalInfoItems.add(new TitleContentItem("审批标题", approval.getTitle(), TitleContentItem.TYPE_NORMAL));
        approvalInfoItems.add(new TitleContentItem("审批类型", approval.getTypeName(), TitleContentItem.TYPE_NORMAL));
        approvalInfoItems.add(new TitleContentItem("发起人", approval.getCreateByName(), TitleContentItem.TYPE_NORMAL));
        approvalInfoItems.add(new TitleContentItem("发起时间", approval.getCreateTime(), TitleContentItem.TYPE_NORMAL));
        approvalInfoItems.add(new TitleContentItem("完成时间", approval.getFinishTime(), TitleContentItem.TYPE_NORMAL));
        return approvalInfoItems;
    }

    /**
     * Fetches the maintain-check record for id on every call; nothing is cached, so loadFromDb can
     * only return what saveNetworkResult produced for this resource.
     */
    public LiveData<ApiResponse<MaintainCheck>> getMaintainCheckItems(String id) {

        return new BasicRestfulResource<MaintainCheck, MaintainCheckInfo>(AppExecutors.getInstance()) {

            // Set by saveNetworkResult and never cleared, unlike the held replies in
            // KnowledgeCellRepository.
            MaintainCheck result;

            @Override
            protected Call<BasicApiResponse<MaintainCheckInfo>> createCall() {
                return RetrofitFactory.getInstance()
                        .getHttpApi()
                        .getMaintainCheck(id);
            }

            @Override
            protected LiveData<MaintainCheck> loadFromDb() {
                // Wraps result as it stands, which is null if no reply has been converted yet.
                return new ConvenientLiveData<>(result);
            }

            @Override
            protected void saveNetworkResult(MaintainCheckInfo item) {
                result = EntityConverter.getConverter(MaintainCheckConverter.class).convert(item);
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                return false;
            }

            @Override
            protected boolean shouldFetch(MaintainCheck data) {
                // Always fetch, since there is no local copy to fall back on.
                return true;
            }
        }.asLiveData();
    }

    /**
     * Builds a review section of ten normal rows, then an evaluation section of six numbered type
     * 3 rows and two type 4 conclusion rows. maintainCheck must be non-null, and each section
     * starts with its own header row.
     */
    public List<TitleContentItem> maintainCheckConvertToTitleContentItems(MaintainCheck maintainCheck) {
        List<TitleContentItem> maintainCheckInfoItems = new ArrayList<TitleContentItem>();
        maintainCheckInfoItems.add(new TitleContentItem("审查信息", "", TitleContentItem.TYPE_HEADER));
        maintainCheckInfoItems.add(new TitleContentItem("工程项目名称", maintainCheck.getProjectName(), TitleContentItem.TYPE_NORMAL));
        maintainCheckInfoItems.add(new TitleContentItem("接受单位(甲方）", maintainCheck.getFirstParty(), TitleContentItem.TYPE_NORMAL));
        maintainCheckInfoItems.add(new TitleContentItem("接受单位(乙方）", maintainCheck.getSecondParty(), TitleContentItem.TYPE_NORMAL));
        maintainCheckInfoItems.add(new TitleContentItem("开工日期", maintainCheck.getWorkStartDt(), TitleContentItem.TYPE_NORMAL));
        maintainCheckInfoItems.add(new TitleContentItem("竣工日期", maintainCheck.getWorkEndDt(), TitleContentItem.TYPE_NORMAL));
        maintainCheckInfoItems.add(new TitleContentItem("验收日期", maintainCheck.getCheckDt(), TitleContentItem.TYPE_NORMAL));
        maintainCheckInfoItems.add(new TitleContentItem("质保日期", maintainCheck.getQualityTermDt(), TitleContentItem.TYPE_NORMAL));
        maintainCheckInfoItems.add(new TitleContentItem("水电费", maintainCheck.getWaterElectricityMoneyDesc(), TitleContentItem.TYPE_NORMAL));
        // String concatenation appends the unit, so a check money of 1500 shows as 1500元.
        maintainCheckInfoItems.add(new TitleContentItem("验收金额", maintainCheck.getCheckMoney()+"元", TitleContentItem.TYPE_NORMAL));
        // The change count is embedded inside a fixed sentence rather than shown on its own.
        maintainCheckInfoItems.add(new TitleContentItem("变更物流", "本项工程共变更"+maintainCheck.getChangeMaterial()+"份", TitleContentItem.TYPE_NORMAL));
        maintainCheckInfoItems.add(new TitleContentItem("评价信息", "", TitleContentItem.TYPE_HEADER));
        // Concatenation runs left to right on a String, so 1 becomes the text 1 rather than being
        // added. The label starts with a newline, the evaluation heading and a blank line, which
        // puts that heading inside the first type 3 row.
        maintainCheckInfoItems.add(new TitleContentItem("\n" + "评价\n\n" + 1 + ".合同约定内容", maintainCheck.getAgreementContent(), 3));
        maintainCheckInfoItems.add(new TitleContentItem(2 + ".变更内容及签证资料", maintainCheck.getChangeContent(), 3));
        maintainCheckInfoItems.add(new TitleContentItem(3 + ".技术档案和施工管理资料是否齐全", maintainCheck.getMaterialComplete(), 3));
        // int + String also yields text: 4 + the label gives "4." followed by the label.
        maintainCheckInfoItems.add(new TitleContentItem(4+".是否按合同工期完成", maintainCheck.getWorkOnTime(), 3));
        maintainCheckInfoItems.add(new TitleContentItem(5+".是否有索赔发生", maintainCheck.getIsCompensate(), 3));
        maintainCheckInfoItems.add(new TitleContentItem(6+".质量是否达标", maintainCheck.getIsQuality(), 3));
        // Type 4 rows end the list with the values of getSecondPartyConclusion and
        // getFirstPartOperatorOpinion.
        maintainCheckInfoItems.add(new TitleContentItem("施工单位审查结论", maintainCheck.getSecondPartyConclusion(), 4));
        maintainCheckInfoItems.add(new TitleContentItem("接受单位经办人意见", maintainCheck.getFirstPartOperatorOpinion(), 4));
        return maintainCheckInfoItems;
    }

}
