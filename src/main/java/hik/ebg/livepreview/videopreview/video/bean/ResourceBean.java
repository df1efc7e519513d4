/*
 * A resource description read from JSON by Gson through the @SerializedName keys, then passed
 * between components as a Parcelable. VideoCommon also builds it from a CameraInfo for playback.
 * @Keep stops code shrinking from removing or renaming the fields that Gson reflection reads.
 * recentThumbPath has no @SerializedName, so Gson matches it by its own field name. Every value is
 * held in the shape the server sends it, and no field is parsed or checked here.
 */
package hik.ebg.livepreview.videopreview.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * des 回放资源信息，解码时需要用到的
 */
@SuppressWarnings("CanBeFinal")
@Keep
public class ResourceBean implements Parcelable {

    //增加一个预览首页，加载缩略图的本地缓存路径
    private String recentThumbPath;
    /**
     * 高度
     */
    @SerializedName("altitude")
    private String mAltitude;

    /**
     * 出IO
     */
    @SerializedName("cameraRelateIoOut")
    private String mCameraRelateIoOut;
    /**
     * IO关联
     */
    @SerializedName("cameraRelateIoin")
    private String mCameraRelateIoin;
    /**
     * 跟人关联
     */
    @SerializedName("cameraRelateTalk")
    private String mCameraRelateTalk;
    /**
     * 摄像机类型 0：枪机 1：半球（球机） 3：快球
     */
    @SerializedName("cameraType")
    private String mCameraType;
    /**
     * 通道号
     */
    @SerializedName("channelNo")
    private int mChannelNo;
    /**
     * 通道类型 analog=模拟,digital=数字,virtual=虚拟,joint=级联
     */
    @SerializedName("channelType")
    private String mChannelType;
    /**
     * 创建时间
     */
    @SerializedName("createTime")
    private String mCreateTime;
    /**
     * 数据版本
     */
    @SerializedName("dataVersion")
    private int mDataVersion;
    /**
     * 解码关键字
     */
    @SerializedName("decodeTag")
    private String mDecodeTag;
    /**
     * 描述
     */
    @SerializedName("description")
    private String mDescription;
    /**
     * 外部索引编码
     */
    @SerializedName("externalIndexCode")
    private String mExternalIndexCode;
    /**
     * 录像索引编码或对讲源编码
     */
    @SerializedName("indexCode")
    private String mIndexCode;
    /**
     * 安装地址
     */
    @SerializedName("installLocation")
    private String mInstallLocation;
    /**
     * Read from the key isCascade as a plain int, and 0 when the key is missing.
     */
    @SerializedName("isCascade")
    private int mIsCascade;
    /**
     * 纬度
     */
    @SerializedName("latitude")
    private String mLatitude;
    /**
     * 经度
     */
    @SerializedName("longtitude")
    private String mLongtitude;
    /**
     * 源名称
     */
    @SerializedName("name")
    private String mName;
    /**
     * 0-在线；1-不在线；
     */
    @SerializedName("onlineStatus")
    private int mOnlineStatus;
    /**
     * 父节点索引编码
     */
    @SerializedName("parentIndexCode")
    private String mParentIndexCode;
    /**
     * 显示名称（带路径）
     */
    @SerializedName("pathName")
    private String mPathName;
    /**
     * 区域索引编码
     */
    @SerializedName("regionIndexCode")
    private String mRegionIndexCode;
    /**
     * 区域树路径
     */
    @SerializedName("regionPath")
    private String mRegionPath;
    /**
     * 源类型
     */
    @SerializedName("resourceType")
    private String mResourceType;

    /**
     * Kept as the raw string from the key capability. Nothing in this class parses it.
     */
    @SerializedName("capability")
    private String mCapability;

    /**
     * 录像位置信息	是	String	[{"checked":true,"page":0,"recType":"local","itemName":"设备"}]
     * <p>
     * 根据字段说明可知改字段需要GSON解析，但是传递是需要转Json赋值即可
     * example recLocation: '[{"checked":true,"page":0,"recType":"local","itemName":"设备"}]'
     */
    @SerializedName("recLocations")
    private String recLocations;

    /**
     * 源状态 normal=正常,process=正在处理,unauthorized=未授权
     */
    @SerializedName("status")
    private int mStatus;
    /**
     * 传输类型 ,0=TCP,1=UDP
     */
    @SerializedName("transType")
    private int mTransType;
    /**
     * Like createTime, kept as the text received, with no date parsing.
     */
    @SerializedName("updateTime")
    private String mUpdateTime;
    /**
     * 摄像机主键
     */
    @SerializedName("uuid")
    private String mUuid;

    /**
     * Altitude, latitude and longtitude are strings, so callers must parse them before doing
     * arithmetic.
     */
    public String getAltitude() {
        return mAltitude;
    }

    public String getCameraRelateIoOut() {
        return mCameraRelateIoOut;
    }

    public String getCameraRelateIoin() {
        return mCameraRelateIoin;
    }

    public String getCameraRelateTalk() {
        return mCameraRelateTalk;
    }

    /**
     * A String here, while CameraInfo.cameraType is an int. The CameraInfo conversion does not
     * copy it.
     */
    public String getCameraType() {
        return mCameraType;
    }

    public String getCapability() {
        return mCapability;
    }

    /**
     * 0 when the JSON has no channelNo. Only VideoCommon's conversion raises values of 0 or below
     * to 1.
     */
    public int getChannelNo() {
        return mChannelNo;
    }

    public String getChannelType() {
        return mChannelType;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public int getDataVersion() {
        return mDataVersion;
    }

    /**
     * Filled from CameraInfo.decodeTag by VideoCommon's conversion, or from the key decodeTag when
     * parsed.
     */
    public String getDecodeTag() {
        return mDecodeTag;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getExternalIndexCode() {
        return mExternalIndexCode;
    }

    /**
     * For beans built from a CameraInfo, this holds the camera's cameraUuid.
     */
    public String getIndexCode() {
        return mIndexCode;
    }

    public String getInstallLocation() {
        return mInstallLocation;
    }

    public int getIsCascade() {
        return mIsCascade;
    }

    public String getLatitude() {
        return mLatitude;
    }

    /**
     * The JSON key is spelled longtitude, and the field and accessors follow that spelling.
     * Changing the key would stop Gson from filling it.
     */
    public String getLongtitude() {
        return mLongtitude;
    }

    public String getName() {
        return mName;
    }

    /**
     * Defaults to 0 when the key is missing. CameraInfo starts at 1, and the conversion copies
     * neither value.
     */
    public int getOnlineStatus() {
        return mOnlineStatus;
    }

    /**
     * For converted beans, this holds the device uuid of the source CameraInfo.
     */
    public String getParentIndexCode() {
        return mParentIndexCode;
    }

    public String getPathName() {
        return mPathName;
    }

    /**
     * Returns the array as JSON text. A caller that needs the items must run it through Gson
     * itself.
     */
    public String getRecLocations() {
        return recLocations;
    }

    /**
     * 获取预览裁剪后的缩略图本地地址
     */
    public String getRecentThumbPath() {
        // A local file path set by the app. It is not one of the server keys.
        return recentThumbPath;
    }

    public String getRegionIndexCode() {
        return mRegionIndexCode;
    }

    public String getRegionPath() {
        return mRegionPath;
    }

    public String getResourceType() {
        return mResourceType;
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * Copied unchecked from CameraInfo.transType in the conversion.
     */
    public int getTransType() {
        return mTransType;
    }

    public String getUpdateTime() {
        return mUpdateTime;
    }

    /**
     * Kept apart from indexCode, and not set by the CameraInfo conversion, so converted beans
     * return null here.
     */
    public String getUuid() {
        return mUuid;
    }

    public void setAltitude(String altitude) {
        mAltitude = altitude;
    }

    public void setCameraRelateIoOut(String cameraRelateIoOut) {
        mCameraRelateIoOut = cameraRelateIoOut;
    }

    public void setCameraRelateIoin(String cameraRelateIoin) {
        mCameraRelateIoin = cameraRelateIoin;
    }

    public void setCameraRelateTalk(String cameraRelateTalk) {
        mCameraRelateTalk = cameraRelateTalk;
    }

    public void setCameraType(String cameraType) {
        mCameraType = cameraType;
    }

    public void setCapability(String capability) {
        mCapability = capability;
    }

    /**
     * Stores any value without a check. The rule that 0 or below becomes 1 lives only in
     * VideoCommon.
     */
    public void setChannelNo(int channelNo) {
        mChannelNo = channelNo;
    }

    public void setChannelType(String channelType) {
        mChannelType = channelType;
    }

    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }

    public void setDataVersion(int dataVersion) {
        mDataVersion = dataVersion;
    }

    public void setDecodeTag(String decodeTag) {
        mDecodeTag = decodeTag;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setExternalIndexCode(String externalIndexCode) {
        mExternalIndexCode = externalIndexCode;
    }

    public void setIndexCode(String indexCode) {
        // Sets the code that playback uses to find the resource. The conversion fills it from
        // cameraUuid.
        mIndexCode = indexCode;
    }

    public void setInstallLocation(String installLocation) {
        mInstallLocation = installLocation;
    }

    public void setIsCascade(int isCascade) {
        mIsCascade = isCascade;
    }

    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    public void setLongtitude(String longtitude) {
        mLongtitude = longtitude;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setOnlineStatus(int onlineStatus) {
        mOnlineStatus = onlineStatus;
    }

    public void setParentIndexCode(String parentIndexCode) {
        mParentIndexCode = parentIndexCode;
    }

    public void setPathName(String pathName) {
        mPathName = pathName;
    }

    /**
     * 设置录像位置信息	是	String	[{"checked":true,"page":0,"recType":"local","itemName":"设备"}]
     */
    public void setRecLocations(String recLocations) {
        // The value must already be JSON text, such as a serialised list, because the getter hands
        // it back unchanged.
        this.recLocations = recLocations;
    }

    /**
     * 设置预览裁剪后的缩略图本地地址
     */
    public void setRecentThumbPath(String recentThumbPath) {
        // Kept across parcelling, since writeToParcel writes this field first.
        this.recentThumbPath = recentThumbPath;
    }

    public void setRegionIndexCode(String regionIndexCode) {
        mRegionIndexCode = regionIndexCode;
    }

    public void setRegionPath(String regionPath) {
        mRegionPath = regionPath;
    }

    public void setResourceType(String resourceType) {
        mResourceType = resourceType;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setTransType(int transType) {
        mTransType = transType;
    }

    public void setUpdateTime(String updateTime) {
        mUpdateTime = updateTime;
    }

    public void setUuid(String uuid) {
        mUuid = uuid;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and ints.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field for field. A String may be null,
        // and an int is written even when it is 0.
        dest.writeString(this.recentThumbPath);
        dest.writeString(this.mAltitude);
        dest.writeString(this.mCameraRelateIoOut);
        dest.writeString(this.mCameraRelateIoin);
        dest.writeString(this.mCameraRelateTalk);
        dest.writeString(this.mCameraType);
        dest.writeInt(this.mChannelNo);
        dest.writeString(this.mChannelType);
        dest.writeString(this.mCreateTime);
        dest.writeInt(this.mDataVersion);
        dest.writeString(this.mDecodeTag);
        dest.writeString(this.mDescription);
        dest.writeString(this.mExternalIndexCode);
        dest.writeString(this.mIndexCode);
        dest.writeString(this.mInstallLocation);
        dest.writeInt(this.mIsCascade);
        dest.writeString(this.mLatitude);
        dest.writeString(this.mLongtitude);
        dest.writeString(this.mName);
        dest.writeInt(this.mOnlineStatus);
        dest.writeString(this.mParentIndexCode);
        dest.writeString(this.mPathName);
        dest.writeString(this.mRegionIndexCode);
        dest.writeString(this.mRegionPath);
        dest.writeString(this.mResourceType);
        dest.writeInt(this.mStatus);
        dest.writeInt(this.mTransType);
        dest.writeString(this.mUpdateTime);
        dest.writeString(this.mUuid);
        // capability and recLocations come last, after uuid, and the constructor reads them last
        // in the same order.
        dest.writeString(this.mCapability);
        dest.writeString(this.recLocations);
    }

    /**
     * Creates an empty bean with every String null and every int 0. Gson and the conversion then
     * fill it.
     */
    public ResourceBean() {
    }

    protected ResourceBean(Parcel in) {
        // Reads each value back in exactly the order writeToParcel wrote it. Reading one field out
        // of place would shift every later field.
        this.recentThumbPath = in.readString();
        this.mAltitude = in.readString();
        this.mCameraRelateIoOut = in.readString();
        this.mCameraRelateIoin = in.readString();
        this.mCameraRelateTalk = in.readString();
        this.mCameraType = in.readString();
        this.mChannelNo = in.readInt();
        this.mChannelType = in.readString();
        this.mCreateTime = in.readString();
        this.mDataVersion = in.readInt();
        this.mDecodeTag = in.readString();
        this.mDescription = in.readString();
        this.mExternalIndexCode = in.readString();
        this.mIndexCode = in.readString();
        this.mInstallLocation = in.readString();
        this.mIsCascade = in.readInt();
        this.mLatitude = in.readString();
        this.mLongtitude = in.readString();
        this.mName = in.readString();
        this.mOnlineStatus = in.readInt();
        this.mParentIndexCode = in.readString();
        this.mPathName = in.readString();
        this.mRegionIndexCode = in.readString();
        this.mRegionPath = in.readString();
        this.mResourceType = in.readString();
        this.mStatus = in.readInt();
        this.mTransType = in.readInt();
        this.mUpdateTime = in.readString();
        this.mUuid = in.readString();
        this.mCapability = in.readString();
        this.recLocations = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild beans from a Parcel.
     */
    public static final Creator<ResourceBean> CREATOR = new Creator<ResourceBean>() {
        @Override
        public ResourceBean createFromParcel(Parcel source) {
            return new ResourceBean(source);
        }

        @Override
        public ResourceBean[] newArray(int size) {
            // Gives an array of empty slots, all null, for the framework to fill.
            return new ResourceBean[size];
        }
    };
}
