/*
 * Bundles a house response, the face authorization responses for it and a status code into one
 * value. Setters keep the references they are given, with no checks or copies.
 */
package ai.galbevel.aidoorsdk.face.model;

import ai.galbevel.aidoorsdk.network.bean.FaceHouseResponse;
import ai.galbevel.aidoorsdk.network.bean.MembersFaceResponse;

import java.util.List;

/**
 * @Content: 房屋授权列表数据结构
 */
public class FaceManagerModel {
    // 获取房屋信息的Response
    private FaceHouseResponse houseResponse;
    // 获取授权信息的Response
    private List<MembersFaceResponse> membersFaceResponses;

    /**
     * 回调的状态码 当前类别的状态码
     */
    private int resultCode;


    public FaceHouseResponse getHouseResponse() {
        return houseResponse;
    }

    /**
     * Null until setMembersFaceResponses runs. Returns the very list that was stored, so edits a
     * caller makes through it are seen here too.
     */
    public List<MembersFaceResponse> getMembersFaceResponses() {
        return membersFaceResponses;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setHouseResponse(FaceHouseResponse houseResponse) {
        this.houseResponse = houseResponse;
    }

    public void setMembersFaceResponses(List<MembersFaceResponse> membersFaceResponses) {
        this.membersFaceResponses = membersFaceResponses;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
