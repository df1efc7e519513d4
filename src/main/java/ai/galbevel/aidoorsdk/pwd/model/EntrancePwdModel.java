/*
 * Carries what the entrance-password screen observes: a house name, a list of DoorPwdResponse
 * items, a password and an integer result code. Each field has a plain getter and setter.
 * EntrancePwdViewModel fills only the house name and the result code, which it sets to 3, before
 * posting the model.
 */
package ai.galbevel.aidoorsdk.pwd.model;

import ai.galbevel.aidoorsdk.network.bean.DoorPwdResponse;

import java.util.List;

public class EntrancePwdModel {
    private String houseName;
    private List<DoorPwdResponse> dataBeans;
    private int resultCode;
    private String pwd;

    public List<DoorPwdResponse> getDataBeans() {
        return dataBeans;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getPwd() {
        return pwd;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setDataBeans(List<DoorPwdResponse> dataBeans) {
        this.dataBeans = dataBeans;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

}
