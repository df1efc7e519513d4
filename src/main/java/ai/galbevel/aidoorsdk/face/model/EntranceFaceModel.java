package ai.galbevel.aidoorsdk.face.model;

/**
 * State of a face upload: resultCode 1 while a face is shown, 200 uploaded, 201 refused (with
 * resultMsg); baseUrl is the face picture's address.
 */
public class EntranceFaceModel {
    private int resultCode;
    private String resultMsg;
    private String baseUrl;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
