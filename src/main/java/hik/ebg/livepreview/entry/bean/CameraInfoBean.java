/*
 * Holds one camera record, the type saveBrowseRecord's response data is parsed into. It can pass
 * between Android components as a Parcelable and be copied with clone. Identity rests on pkId
 * alone: equals and hashCode ignore every other field, so hash sets and list lookups treat two
 * records with the same pkId as one camera. Parcelling writes and reads fields by position, so
 * writeToParcel and the Parcel constructor must keep the same order.
 */
package hik.ebg.livepreview.entry.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.norbelia.rx_base.utils.StringUtils;

@Keep
public class CameraInfoBean implements Parcelable, Cloneable {

    private String productKey;
    private String deviceName;
    private String pictureId;
    private String pictureURL;
    private String thumbUrl;
    private boolean playing;
    private String pkId;
    private String spaceId;
    private String spaceName;
    private String projectId;
    private String name;
    /**
     * Held as a String rather than a boolean, so whatever flag text is set is kept as given and
     * parcelled with writeString.
     */
    private String isBrowsed;
    private String isFavorited;
    private String spacePath;
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public CameraInfoBean() {

    }

    public String getSpacePath() {
        return spacePath;
    }

    public void setSpacePath(String spacePath) {
        this.spacePath = spacePath;
    }

    public String getIsBrowsed() {
        return isBrowsed;
    }

    public void setIsBrowsed(String isBrowsed) {
        this.isBrowsed = isBrowsed;
    }

    public String getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(String isFavorited) {
        this.isFavorited = isFavorited;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        // Only pkId is compared: two beans with pkId "7" but different names or playing states are
        // equal.
        if (obj != null && obj instanceof CameraInfoBean) {
            CameraInfoBean tmp = (CameraInfoBean) obj;
            return StringUtils.equals(this.pkId, tmp.getPkId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing pkId only, with 0 used for a null pkId, so beans that are
        // equal always get the same hash.
        return pkId == null ? 0 : pkId.hashCode();
    }

    /**
     * CREATOR
     **/
    public static final Parcelable.Creator<CameraInfoBean> CREATOR = new Parcelable.Creator<CameraInfoBean>() {
        // Rebuilds a bean through the protected Parcel constructor, which reads fields back in the
        // order writeToParcel wrote them.
        public CameraInfoBean createFromParcel(Parcel source) {
            return new CameraInfoBean(source);
        }

        public CameraInfoBean[] newArray(int size) {
            return new CameraInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in a fixed order that the Parcel constructor reads back by position.
        // Adding, removing or swapping a write without the matching read shifts every later field
        // into the wrong member.
        dest.writeString(this.productKey);
        dest.writeString(this.deviceName);
        dest.writeString(this.pictureId);
        dest.writeString(this.pictureURL);
        dest.writeString(this.thumbUrl);
        // The boolean goes out as one byte, 1 for true and 0 for false; the reader maps any
        // nonzero byte back to true.
        dest.writeByte(this.playing ? (byte) 1 : (byte) 0);
        dest.writeString(this.pkId);
        dest.writeString(this.spaceId);
        dest.writeString(this.spaceName);
        dest.writeString(this.projectId);
        dest.writeString(this.name);
        // isFavorited is written before isBrowsed, the reverse of their declaration order, and the
        // reader follows this order.
        dest.writeString(this.isFavorited);
        dest.writeString(this.isBrowsed);
        dest.writeString(this.createTime);
    }

    protected CameraInfoBean(Parcel in) {
        this.productKey = in.readString();
        this.deviceName = in.readString();
        this.pictureId = in.readString();
        this.pictureURL = in.readString();
        this.thumbUrl = in.readString();
        this.playing = in.readByte() != 0;
        this.pkId = in.readString();
        this.spaceId = in.readString();
        this.spaceName = in.readString();
        this.projectId = in.readString();
        this.name = in.readString();
        // same order as writeToParcel
        this.isFavorited = in.readString();
        this.isBrowsed = in.readString();
        this.createTime = in.readString();
    }
}
