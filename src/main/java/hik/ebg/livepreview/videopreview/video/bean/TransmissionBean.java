/*
 * Holds device and project strings and can be passed between Android components as a Parcelable.
 * Only projectId, deviceName, productKey and name go through the Parcel, written and read in that
 * order. spacePath and isFavorited stay in memory only and come back null on the receiving side.
 */
package hik.ebg.livepreview.videopreview.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class TransmissionBean implements Parcelable {
    public TransmissionBean() {
    }


    private String projectId;
    private String deviceName;
    private String productKey;
    private String spacePath;
    private String name;
    /**
     * Kept as a String rather than a boolean, and not written to the Parcel.
     */
    private String isFavorited;

    /**
     * Reads in exactly the order writeToParcel writes. Changing one side without the other shifts
     * values into the wrong fields.
     */
    protected TransmissionBean(Parcel in) {
        projectId = in.readString();
        deviceName = in.readString();
        productKey = in.readString();
        name = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<TransmissionBean> CREATOR = new Creator<TransmissionBean>() {
        @Override
        public TransmissionBean createFromParcel(Parcel in) {
            return new TransmissionBean(in);
        }

        @Override
        public TransmissionBean[] newArray(int size) {
            return new TransmissionBean[size];
        }
    };

    public String getDeviceName() {
        return deviceName;
    }

    public String getIsFavorited() {
        return isFavorited;
    }

    public String getName() {
        return name;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getSpacePath() {
        return spacePath;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setIsFavorited(String isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setSpacePath(String spacePath) {
        this.spacePath = spacePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(projectId);
        dest.writeString(deviceName);
        dest.writeString(productKey);
        dest.writeString(name);
    }
}
