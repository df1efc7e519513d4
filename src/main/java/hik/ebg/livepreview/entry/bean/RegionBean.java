/*
 * Holds one region entry, the element type of the lists that requestRegionList and
 * requestPubUtilList return. It is Parcelable so it can be passed between Android components.
 * Fields are written and read by position in writeToParcel and the Parcel constructor, which must
 * stay in step.
 */
package hik.ebg.livepreview.entry.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class RegionBean implements Parcelable {

    private String spaceId;
    private String spaceName;
    private String parentSpaceId;
    /**
     * Unlike the String type in DeviceTreeBean, this type is an int, parcelled with writeInt and
     * read with readInt.
     */
    private int type;
    private boolean shouldWrap;

    public RegionBean() {
    }

    public String getParentSpaceId() {
        return parentSpaceId;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public int getType() {
        return type;
    }

    public boolean isShouldWrap() {
        return shouldWrap;
    }

    public void setParentSpaceId(String parentSpaceId) {
        this.parentSpaceId = parentSpaceId;
    }

    public void setShouldWrap(boolean shouldWrap) {
        this.shouldWrap = shouldWrap;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild parcelled objects; this one
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<RegionBean> CREATOR = new Parcelable.Creator<RegionBean>() {
        public RegionBean createFromParcel(Parcel source) {
            return new RegionBean(source);
        }

        public RegionBean[] newArray(int size) {
            return new RegionBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is spaceId, spaceName, parentSpaceId, type, shouldWrap, and the constructor
        // below reads the same sequence. The getters and setters above follow a different order,
        // so follow this method, not the declarations, when adding a field.
        dest.writeString(this.spaceId);
        dest.writeString(this.spaceName);
        dest.writeString(this.parentSpaceId);
        dest.writeInt(this.type);
        dest.writeByte(this.shouldWrap ? (byte) 1 : (byte) 0);
    }

    protected RegionBean(Parcel in) {
        this.spaceId = in.readString();
        this.spaceName = in.readString();
        this.parentSpaceId = in.readString();
        this.type = in.readInt();
        // Any nonzero byte reads back as true, matching the 1 or 0 that writeToParcel writes.
        this.shouldWrap = in.readByte() != 0;
    }
}
