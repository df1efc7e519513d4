/*
 * Groups one house's name, id, owning property id and address with the list of face authorizations
 * that belong to that house, plus a status code. Values are stored exactly as set. The list getter
 * hands back the stored reference, which stays null until setMembersFaceResponses runs.
 */
package ai.galbevel.aidoorsdk.face.model;

import ai.galbevel.aidoorsdk.network.bean.MembersFaceResponse;

import java.util.List;

/**
 * @Content: 将人脸授权中的房屋数据和对应的授权数据集合在一起
 */
public class MembersFaceModel {
    /**
     * 房屋名称
     */
    private String houseName;
    /**
     * 房屋ID
     */
    private String houseId;
    /**
     * 所属物业
     */
    private String belongId;
    /**
     * 房屋地址
     */
    private String houseAddr;
    /**
     * 房屋对应的授权数据
     */
    private List<MembersFaceResponse> membersFaceResponses;

    /**
     * 回调的状态码
     */
    private int resultCode;

    public String getHouseName() {
        return houseName;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getBelongId() {
        return belongId;
    }

    public String getHouseAddr() {
        return houseAddr;
    }

    public List<MembersFaceResponse> getMembersFaceResponses() {
        return membersFaceResponses;
    }

    /**
     * resultCode defaults to 0 when never set, so a reader cannot tell an unset code from one that
     * was set to 0.
     */
    public int getResultCode() {
        return resultCode;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setBelongId(String belongId) {
        this.belongId = belongId;
    }

    public void setHouseAddr(String houseAddr) {
        this.houseAddr = houseAddr;
    }

    public void setMembersFaceResponses(List<MembersFaceResponse> membersFaceResponses) {
        this.membersFaceResponses = membersFaceResponses;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
