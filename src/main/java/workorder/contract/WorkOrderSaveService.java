/*
 * Service contract behind saving work orders, built on OssFileModel. It reads project parameters,
 * organisation members and several facts about a space by its id: extra info, relations, enclosure
 * and full name. Orders are then submitted through one of three entry calls, which return untyped
 * wrapped responses while the reads return typed entities.
 */
package workorder.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.HouseInfo;
import com.galnodor.workorder.api.bean.ProjectParameterByIdEntity;
import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceFullNameByEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceOrProjectEnclosureEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceOrProjectRelaEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * The four space lookups each take only a spaceId string, and getHouseInfo takes a
 * String-to-String map, unlike the Object-valued maps used by the other calls.
 */
public interface WorkOrderSaveService extends OssFileModel {

    /**
     * 获取属性参数列表
     *
     * @param projectId
     * @return
     */
    Observable<ResponseObjectEntity<List<ProjectParameterByIdEntity>>> getProjectParameterById(String projectId);

    /**
     * 获取业务组织列表
     * @param params
     * @return
     *
     */
    Observable<ResponseObjectEntity<List<WorkOrderMemberEntity>>> getBdOrgMemberListByOrgRela( Map<String, Object> params);

    /**
     * 获取户室附加属性
     *
     * @param spaceId
     * @return
     */
    Observable<ResponseObjectEntity<WorkOrderExtraInfoEntity>> getOrganizaionGridCustInfoBySpaceId(String spaceId);

    //获取户室隶属关系
    Observable<ResponseObjectEntity<WorkOrderSpaceOrProjectRelaEntity>> getSpaceOrProjectRelaBySpaceId(String spaceId);

    //获取户室位置
    Observable<ResponseObjectEntity<WorkOrderSpaceOrProjectEnclosureEntity>> getSpaceOrEnclosureBySpaceId(String spaceId);

    //获取户室名称
    Observable<ResponseObjectEntity<WorkOrderSpaceFullNameByEntity>> getSpaceFullNameBySpaceId(String spaceId);

    /**
     * 提交工单
     *
     * @param map
     * @return
     */
    Observable<ResponseObjectEntity<Object>> MYOrderEntry(Map<String, Object> map);

    /**
     * 提交公区工单
     *
     * @param map
     * @return
     */
    Observable<ResponseObjectEntity<Object>> estateOrderEntry(Map<String, Object> map);

    /**
     * 查询房屋信息
     *
     * @param map
     * @return
     */
    Observable<ResponseObjectEntity<HouseInfo>> getHouseInfo(Map<String, String> map);



    /**
     * Takes a body map and, like MYOrderEntry and estateOrderEntry, returns no typed payload.
     */
    Observable<ResponseObjectEntity<Object>> saveWorkOrder(Map<String, Object> body);
}
