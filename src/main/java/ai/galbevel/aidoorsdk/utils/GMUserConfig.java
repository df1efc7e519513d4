/*
 * Keeps the SDK's user and session settings in one process-wide instance, mirroring most fields
 * into a private SharedPreferences file so they survive restarts. Until init supplies a context,
 * setters change only memory and getters return memory values. Once a context is set, some getters
 * reread storage on every call, while others read it only when the cached value is empty or zero.
 * The three list settings are stored as Gson JSON text. clearAllData wipes the file and resets the
 * cached fields.
 */
package ai.galbevel.aidoorsdk.utils;

import ai.galbevel.aidoorsdk.GmAidoorManager;
import ai.galbevel.aidoorsdk.network.bean.AddressCallResponse;
import ai.galbevel.aidoorsdk.network.bean.DoorInfoResponse;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GMUserConfig {
    /**
     * Every persisted key lives in this one file, so clearAllData's clear() removes all entries in
     * it, including any written under this name elsewhere.
     */
    private static final String CONFIG_NAME = "Sdk_android_staff";



    /**
     * Most of these fields mirror a preference key of the same or similar name; aesKey, imgUrl and
     * isShowManager exist only in memory, so they are lost when the process ends.
     */
    private String uaStr;
    private String bleCardId;//当前蓝牙卡ID
    private String file_key;
    private String callUser;
    private String mToken;
    private String communityId;
    private String communityName;
    private String community_Id;
    private String aesKey;
    private String sdkToken;
    private String uuid;
    private String sdkuserId;
    private String sdkmobile;
    private int userId;

    private int    netType;
    private int    isShowManager;
    private String userPhone;
    private int    errorCode;
    /**
     * bleData, familyBean and houseData hold JSON text rather than lists; their getters parse it
     * on every call.
     */
    private String bleData;
    private String familyBean;
    private String houseData;
    private String imgUrl;
    private boolean isAddFace;
    private boolean isAdmin=false;
    private boolean faceHint;//人脸识别提示;

    /**
     * Held in memory only and shared statically; clearAllData does not empty it.
     */
    private static Map<String, AddressCallResponse.ContactsBean> userCallMap = new ConcurrentHashMap<>();

    public static Map<String, AddressCallResponse.ContactsBean> getUserCallMap() {
        return userCallMap;
    }

    /**
     * Replaces the map for later calls to getUserCallMap; a map reference that a caller obtained
     * earlier keeps pointing at the old map.
     */
    public static void setUserCallMap(Map<String, AddressCallResponse.ContactsBean> userCallMap) {
        GMUserConfig.userCallMap = userCallMap;
    }

    /**
     * Null until init is called; every storage access except the one in clearAllData checks it
     * first.
     */
    private Context mAppContext;

    /**
     * The instance is built when UCInstance is first loaded, and the JVM's class initialisation
     * ensures only one is created across threads.
     */
    public static GMUserConfig get(){
        return UCInstance.SINSTANCE;
    }

    private GMUserConfig() {
    }

    public String getAesKey() {
        return aesKey;
    }

    /**
     * The file is read only when the cached JSON is null or empty, and a missing key yields a new
     * empty list. Each call parses into a fresh list, so changes made to the returned list are
     * never stored.
     */
    public List<DoorInfoResponse.BluetoothListBean> getBleData() {
        List<DoorInfoResponse.BluetoothListBean> mData = new ArrayList<>();
        if (TextUtils.isEmpty(bleData) &&  mAppContext != null) {
            bleData = mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).getString("bleData", null);
        }
        if(bleData==null){
            return mData;
        }
        Gson gson = new Gson();
        mData = gson.fromJson(bleData, new TypeToken<List<DoorInfoResponse.BluetoothListBean>>() {
        }.getType());
        return mData;
    }

    /**
     * Rereads storage on every call once a context exists, defaulting to "", so the storage value
     * always wins over the field.
     */
    public String getBluetoothCardId() {
        if (mAppContext != null) {
            bleCardId = mAppContext.getSharedPreferences(CONFIG_NAME, mAppContext.MODE_PRIVATE).getString("bleCardId", "");
        }
        return bleCardId;
    }

    /**
     * Cached-load pattern: storage is read only while the field is null or empty, so after the
     * first non-empty read, storage changes made by other code are not seen.
     */
    public String getCallUser() {
        if (TextUtils.isEmpty(callUser) &&   mAppContext != null ) {
            callUser = mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).getString("callUser", null);
        }
        return callUser;
    }

    /**
     * Storage is reread each time with a null default. A value set before init is therefore never
     * written to storage, and after init this getter returns null for it.
     */
    public String getCommunityId() {
        if (mAppContext != null) {
            communityId = mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).getString("communityId", null);
        }
        return communityId;
    }

    public String getCommunityName() {
        if (mAppContext != null) {
            communityName = mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).getString("communityName", null);
        }
        return communityName;
    }

    public String getCommunity_Id() {
        if (mAppContext != null) {
            community_Id = mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).getString("community_Id", null);
        }
        return community_Id;
    }

    /**
     * Returns 0 when no code has been stored, since setErrorCode writes only codes that pass its
     * check.
     */
    public int getErrorCode() {
        if (mAppContext != null) {
            errorCode = mAppContext.getSharedPreferences(CONFIG_NAME, mAppContext.MODE_PRIVATE).getInt("errorCode", 0);
        }
        return errorCode;
    }

    public List<AddressCallResponse.FamilyBean> getFamilyBean() {
        List<AddressCallResponse.FamilyBean> mData = new ArrayList<>();
        if ( TextUtils.isEmpty(familyBean) && mAppContext != null) {
            familyBean= mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).getString("familyBean", null);
        }
        if(familyBean==null){
            return mData;
        }
        Gson gson = new Gson();
        mData = gson.fromJson(familyBean, new TypeToken<List<AddressCallResponse.FamilyBean>>() {
        }.getType());
        return mData;
    }

    public String getFile_key() {
        if (TextUtils.isEmpty(file_key) && mAppContext != null ) {
            file_key = mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).getString("file_key", null);
        }
        return file_key;
    }

    public List<DoorInfoResponse.HouseBean> getHouseData() {
        List<DoorInfoResponse.HouseBean> mData = new ArrayList<>();
        if ( TextUtils.isEmpty(houseData) && mAppContext != null) {
            houseData= mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).getString("houseData", null);
        }
        if(houseData==null){
            return mData;
        }
        Gson gson = new Gson();
        mData = gson.fromJson(houseData, new TypeToken<List<DoorInfoResponse.HouseBean>>() {
        }.getType());
        return mData;
    }

    public String getImgUrl() {
        return imgUrl;

    }

    /**
     * The current field value is the default, so a value set before init survives when storage has
     * no entry, and also survives clearAllData, which does not reset this field.
     */
    public boolean getIsAddFace() {
        if (mAppContext != null) {
            isAddFace = mAppContext.getSharedPreferences(CONFIG_NAME, mAppContext.MODE_PRIVATE).getBoolean("isAddFace",isAddFace);
        }

        return isAddFace;
    }

    /**
     * Memory only; defaults to 0 and is never reset by clearAllData.
     */
    public int getIsShowManager() {
        return isShowManager;
    }

    public int getNetType() {
        if (mAppContext != null) {
            netType = mAppContext.getSharedPreferences(CONFIG_NAME, mAppContext.MODE_PRIVATE).getInt("netType", 0);
        }
        return netType;
    }

    public String getSdkToken() {
        if (TextUtils.isEmpty(sdkToken) && mAppContext != null) {
            sdkToken = mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).getString("sdkToken", null);
        }
        return sdkToken;
    }

    public String getSdkmobile() {
        if (TextUtils.isEmpty(sdkmobile) &&   mAppContext != null) {
            sdkmobile = mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).getString("sdkmobile", null);
        }
        return sdkmobile;
    }

    public String getSdkuserId() {
        if (TextUtils.isEmpty(sdkuserId) &&   mAppContext != null) {
            sdkuserId = mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).getString("sdkuserId", null);
        }
        return sdkuserId;
    }

    public String getToken() {
        if (TextUtils.isEmpty(mToken)&&   mAppContext != null) {
            mToken = mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).getString("token", null);
        }
        return mToken;
    }

    public String getUaStr() {
        if (TextUtils.isEmpty(uaStr) &&  mAppContext != null) {
            uaStr = mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).getString("uaStr", null);
        }

        return uaStr;
    }

    /**
     * 0 means unset here, so a stored id of 0 causes a storage read on every call and still
     * returns 0.
     */
    public int getUserId() {
        if(userId==0 && mAppContext !=null){
            userId = mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).getInt("userId", 0);
        }
        return userId;
    }

    public String getUserPhone() {
        if (TextUtils.isEmpty(userPhone) &&  mAppContext != null) {
            userPhone = mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).getString("userPhone", null);
        }
        return userPhone;
    }

    /**
     * Like getIsAddFace, the field value is the fallback default, so clearAllData does not reset
     * what this returns when the field was already set.
     */
    public String getUuid() {
        if (mAppContext != null) {
            uuid = mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).getString("uuid", uuid);
        }
        return uuid;
    }

    /**
     * Stores the context for all later storage access; the singleton holds it for the life of the
     * process, so pass a context that lives that long, such as the application context.
     */
    public void init(Context mAppContext) {
        this.mAppContext = mAppContext;
    }

    public boolean isAdmin() {
        if (mAppContext != null) {
            // Defaults to false when unset, while isFaceHint below defaults to true.
            isAdmin = mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).getBoolean("isAdmin", false);
        }
        return isAdmin;
    }

    public boolean isFaceHint() {
        if (mAppContext != null) {
            faceHint = mAppContext.getSharedPreferences(CONFIG_NAME, mAppContext.MODE_PRIVATE).getBoolean("faceHint", true);
        }
        return faceHint;
    }

    public void setAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
        if (mAppContext != null) {
            // commit() writes synchronously, but its success result is ignored. Setters using
            // apply() instead queue the write in the background.
            mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).edit().putBoolean("isAdmin", this.isAdmin).commit();
        }
    }

    /**
     * Not persisted and not cleared by clearAllData.
     */
    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public void setBleData(List<DoorInfoResponse.BluetoothListBean> mData) {
        // A null or empty list is ignored, so this setter cannot clear the stored list. For
        // example, setBleData(emptyList) leaves the old JSON, and getBleData keeps returning the
        // old entries; only clearAllData removes them.
        if (mData == null || mData.size() == 0) {
            return;
        }
        Gson gson = new Gson();
        String bleDataStr = gson.toJson(mData);
        // The cache is updated before the write, so getBleData sees the new data immediately even
        // though apply() finishes later.
        bleData = bleDataStr;
        if (mAppContext != null) {
            mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).edit().putString("bleData", bleDataStr).apply();
        }
    }

    public void setBluetoothCardId(String bluetoothCardId) {
        this.bleCardId = bluetoothCardId;
        if(mAppContext !=null){
            mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).edit().putString("bleCardId", this.bleCardId).commit();
        }
    }

    public void setCallUser(String callUser) {
        this.callUser = callUser;
        if (mAppContext != null) {
            // Uses apply(), so the value may not be on disk yet if the process dies right after
            // this call.
            mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).edit().putString("callUser", callUser).apply();
        }
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
        if (mAppContext != null) {
            mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).edit().putString("communityId", communityId).commit();
        }
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
        if (mAppContext != null) {
            mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).edit().putString("communityName", communityName).commit();
        }
    }

    public void setCommunity_Id(String community_Id) {
        this.community_Id = community_Id;
        if (mAppContext != null) {
            mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).edit().putString("community_Id", community_Id).commit();
        }
    }

    //错误码
    public void setErrorCode(int errorCode) {
        // Codes that GmAidoorManager.isBelongErrorCode rejects are dropped silently, and the
        // previously stored code stays.
        if (GmAidoorManager.isBelongErrorCode(errorCode) )  {
            this.errorCode = errorCode;
            if(mAppContext!=null){
                mAppContext.getSharedPreferences(CONFIG_NAME, mAppContext.MODE_PRIVATE).edit().putInt("errorCode", this.errorCode).commit();
            }
        }
    }

    public void setFaceHint(boolean faceHint) {
        this.faceHint = faceHint;
        if (mAppContext != null) {
            mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).edit().putBoolean("faceHint", faceHint).commit();
        }
    }

    public void setFamilyBean(List<AddressCallResponse.FamilyBean> mData) {
                // Same rule as setBleData: null or empty input leaves both the cache and storage
                // unchanged.
                if (mData == null ||  mData.size() <= 0) {
            return;
        }
        Gson gson = new Gson();
        String ResultBeanStr = gson.toJson(mData);
        familyBean = ResultBeanStr;
        if (mAppContext != null) {
            mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).edit().putString("familyBean", ResultBeanStr).apply();
        }
    }

    public void setFile_key(String file_key) {
        this.file_key = file_key;
        if (mAppContext != null) {
            mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).edit().putString("file_key", file_key).commit();
        }
    }

    public void setHouseData(List<DoorInfoResponse.HouseBean> mData) {
        // Empty input is ignored here too, so stale house data can only be removed with
        // clearAllData.
        if (mData == null ||  mData.size() <= 0) {
            return;
        }
        Gson gson = new Gson();
        String houseStr = gson.toJson(mData);
        houseData = houseStr;
        if (mAppContext != null) {
            mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).edit().putString("houseData", houseStr).apply();
        }
    }

    /**
     * Memory only; getImgUrl never consults storage.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsAddFace(boolean isAddFace) {
        this.isAddFace = isAddFace;
        if (mAppContext != null) {
            mAppContext.getSharedPreferences(CONFIG_NAME, mAppContext.MODE_PRIVATE).edit().putBoolean("isAddFace", isAddFace).commit();
        }
    }

    /**
     * Memory only, unlike most setters here.
     */
    public void setIsShowManager(int isShowManager) {
        this.isShowManager = isShowManager;
    }

    public void setNetType(int netType) {
        this.netType = netType;
        if (mAppContext != null) {
            mAppContext.getSharedPreferences(CONFIG_NAME, mAppContext.MODE_PRIVATE).edit().putInt("netType", netType).commit();
        }
    }

    public void setSdkToken(String sdkToken) {
        this.sdkToken = sdkToken;
        if (mAppContext != null) {
            mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).edit().putString("sdkToken", sdkToken).commit();
        }
    }

    public void setSdkmobile(String sdkmobile) {
        this.sdkmobile = sdkmobile;
        if (mAppContext != null) {
            mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).edit().putString("sdkmobile", sdkmobile).commit();
        }
    }

    public void setSdkuserId(String sdkuserId) {
        this.sdkuserId = sdkuserId;
        if (mAppContext != null) {
            mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).edit().putString("sdkuserId", sdkuserId).commit();
        }
    }

    public void setToken(String token) {
        // Stored under the key "token", not the field name; getToken reads the same key.
        this.mToken = token;
        if (mAppContext != null) {
            mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).edit().putString("token", this.mToken).commit();
        }
     }

    public void setUaStr(String uaStr) {
        this.uaStr = uaStr;
        if (mAppContext != null) {
            mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).edit().putString("uaStr", this.uaStr).commit();
        }
    }

    /**
     * Uses apply() rather than commit(), so the write is asynchronous.
     */
    public void setUserId(int userId) {
        this.userId = userId;
        if(mAppContext != null) {
            mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).edit().putInt("userId", this.userId).apply();
        }
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
        if (mAppContext != null) {
            mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).edit().putString("userPhone", userPhone).commit();
        }
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
        if (mAppContext != null) {
            mAppContext.getSharedPreferences(CONFIG_NAME,mAppContext.MODE_PRIVATE).edit().putString("uuid", this.uuid).commit();
        }
    }

    /**
     * Holder class that gives lazy, thread-safe creation of the singleton without locking in
     * get().
     */
    private static final class UCInstance{
        private static final GMUserConfig SINSTANCE  = new GMUserConfig();
    }



    /**
     * Must follow init: mAppContext is dereferenced here without a null check. Getters that reread
     * storage on every call fall back to their defaults after this. The memory-only fields,
     * userCallMap, and the isAddFace and uuid fields are left as they were.
     */
    public void clearAllData() {

        SharedPreferences sp = mAppContext.getSharedPreferences(CONFIG_NAME, mAppContext.MODE_PRIVATE);
        if (sp != null){
            sp.edit().clear().commit();
        }
        // These fields belong to getters that read storage only when the field is empty or zero,
        // so without resetting them here they would keep returning the cleared values.
        uaStr = null;
        callUser = null;
        mToken = null;
        file_key = null;
        sdkToken = null;
        sdkuserId = null;
        sdkmobile = null;
        userId = 0;
        userPhone = null;
        bleData = null;
        familyBean = null;
        houseData = null;
    }
}
