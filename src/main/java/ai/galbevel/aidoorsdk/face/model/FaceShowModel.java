/*
 * Carries the fields of one face authorization as shown to a user: member, house, address, image
 * URL, authorization type, validity period, status and a status code. Every field is a plain value
 * that is set and read back unchanged. Unset Strings read as null and unset ints as 0.
 */
package ai.galbevel.aidoorsdk.face.model;

public class FaceShowModel {
    /**
     * 状态码
     */
    private int resultCode;
    /**
     * The time window is kept as text, so no parsing happens here and nothing checks that start
     * comes before end.
     */
    private String startTime;
    private String endTime;
    private String memberId;
    private String memberName;
    private String address;
    private String baseUrl;
    private String typeCn;
    /**
     * Held as a String, while SearchHouseResponse.SearchHouse holds house_id as an int. Moving a
     * value between them needs a conversion, e.g. String.valueOf(12) gives "12".
     */
    private String houseId;
    private int status;

    // 开始时间
    public String getStartTime() {
        return startTime;
    }



    public String getAddress() {
        return address;
    }

    /**
     * 结束时间
     */
    public String getEndTime() {
        return endTime;
    }

    // 用户ID
    public String getMemberId() {
        return memberId;
    }

    // 人脸头像Url
    public String getBaseUrl() {
        return baseUrl;
    }

    // 用户名
    public String getMemberName() {
        return memberName;
    }

    // 授权类型
    public String getTypeCn() {
        return typeCn;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setTypeCn(String typeCn) {
        this.typeCn = typeCn;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
