/*
 * Identifies a device by productKey and deviceName together with an accountId, as the input to
 * saveBrowseRecord.
 */
package hik.ebg.livepreview.entry.request;

import androidx.annotation.Keep;

@Keep
public class SaveBrowseRecordRequestDTO {

    private String deviceName;
    private String productKey;

    /**
     * All three fields stay null until set, and the setters accept null without complaint.
     */
    private String accountId;

    public String getAccountId() {
        return accountId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }
}
