/*
 * Collects the fields of an order request: its type and remark, the camera's cameraPk and
 * cameraDn, the space and project ids, and a picture's URL and id, all set and read through plain
 * accessors.
 */
package hik.ebg.livepreview.entry.request;

import androidx.annotation.Keep;

@Keep
public class CreateOrderRequestDTO {


    /**
     * orderType is a primitive int, so an order built without calling setOrderType carries 0.
     */
    private int orderType;

    private String cameraPk;

    private String orderRemark;

    private String cameraDn;

    private String spaceId;

    private String projectId;

    /**
     * picUrl and picId are independent strings, and nothing here requires either one to be set.
     */
    private String picUrl;

    private String picId;

    public String getCameraDn() {
        return cameraDn;
    }

    public String getCameraPk() {
        return cameraPk;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPicId() {
        return picId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setCameraDn(String cameraDn) {
        this.cameraDn = cameraDn;
    }

    public void setCameraPk(String cameraPk) {
        this.cameraPk = cameraPk;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }
}
