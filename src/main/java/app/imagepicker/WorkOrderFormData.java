/*
 * Holds the values entered on a work-order form as one mutable object. This covers free-text
 * fields such as type, source, status and priority, the chosen grid, space and organization
 * entities, member and part-change lists, and location and contact details. Every field starts as
 * null and changes only through its setter. No method validates or converts values, or links one
 * field to another, so getters return exactly what was last set and the object can be filled step
 * by step.
 */
package app.imagepicker;

import com.galnodor.workorder.api.bean.Grid;
import com.galnodor.workorder.api.bean.PartChanges;
import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;
import com.galnodor.workorder.api.bean.WorkOrderOrganizaionEntity;
import com.galnodor.workorder.api.bean.WorkOrderPartErrorListEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;

import java.util.List;

public class WorkOrderFormData {

    /**
     * These fields accept any text, including null; nothing here checks them against a fixed set
     * of values.
     */
    private String type;
    private String source;
    private String category;
    private String title;
    private String code;
    private String status;
    private String description;
    private String remark;
    private String priority;
    private String reporter;
    /**
     * grid, spSpace and organization hold the chosen entity objects themselves rather than ids.
     */
    private Grid grid;
    private WorkOrderSpSpaceEntity spSpace;
    private WorkOrderOrganizaionEntity organization;
    /**
     * members and partChanges keep the list reference the setter receives, with no copy, so later
     * edits to the caller's list show through the getter and the reverse.
     */
    private List<WorkOrderMemberEntity> members;
    private WorkOrderPartErrorListEntity partErrorList;
    private List<PartChanges> partChanges;
    private String ownerName;//业主名字
    private String roomName;//房间号
    private String buildingName;//楼栋名字
    /**
     * This is the same type that WorkOrderCache stores as JSON, so a value read back with
     * getExtraInfo can be set here directly.
     */
    private WorkOrderExtraInfoEntity extraInfo;//SPS的详细信息
    private String level;
    private String handler;//跟进人
    private String address;//地址
    private String phone;//电话


    /**
     * The accessors below only read or replace one field each; none reject null or update anything
     * else.
     */
    public WorkOrderPartErrorListEntity getPartErrorList() {
        return partErrorList;
    }

    public void setPartErrorList(WorkOrderPartErrorListEntity partErrorList) {
        this.partErrorList = partErrorList;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public WorkOrderExtraInfoEntity getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(WorkOrderExtraInfoEntity extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public Grid getGrid() {
        return grid;
    }

    public void setGrid(Grid grid) {
        this.grid = grid;
    }

    public String getReporter() {
        return reporter;
    }

    public void setReporter(String reporter) {
        this.reporter = reporter;
    }

    public List<WorkOrderMemberEntity> getMembers() {
        return members;
    }

    public void setMembers(List<WorkOrderMemberEntity> members) {
        this.members = members;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public WorkOrderOrganizaionEntity getOrganization() {
        return organization;
    }

    public void setOrganization(WorkOrderOrganizaionEntity organization) {
        this.organization = organization;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<PartChanges> getPartChanges() {
        return partChanges;
    }

    public void setPartChanges(List<PartChanges> partChanges) {
        this.partChanges = partChanges;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }



    public WorkOrderSpSpaceEntity getSpSpace() {
        return spSpace;
    }

    public void setSpSpace(WorkOrderSpSpaceEntity spSpace) {
        this.spSpace = spSpace;
    }


    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    // The location/estate/contact picks the estate and contact screens post back.
    private String orgId;
    /**
     * projectName, projectCode and roomCode are separate from roomName and buildingName above;
     * each group is set on its own and nothing keeps them consistent.
     */
    private String projectName;
    private String projectCode;
    private String roomCode;
    private String estate;
    private String yrSpaceId;
    private String contactName;
    /**
     * contactName and contactPhone are separate from phone above; setting one does not change the
     * other.
     */
    private String contactPhone;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getEstate() {
        return estate;
    }

    public void setEstate(String estate) {
        this.estate = estate;
    }

    public String getYrSpaceId() {
        return yrSpaceId;
    }

    public void setYrSpaceId(String yrSpaceId) {
        this.yrSpaceId = yrSpaceId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * Stores the title that getTitle returns.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
