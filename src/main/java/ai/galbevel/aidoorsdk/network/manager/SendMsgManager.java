/*
 * Builds and sends the SDK's signed JSON requests for login, face images, visitors, house members,
 * door unlocking, access passwords and file upload. Each public method fills a JSONObject with the
 * shared device fields from setCommonJson, its own fields and a cmd name, and then passes it to
 * SignUtil.signParam. It then derives req_data from the JSON text, and a signature from a fresh
 * timestamp, a fresh random request id, a path prefix and req_data. The JSON text becomes the body
 * of the matching RetrofitService call, and the resulting Observable goes to
 * HttpChannel.sendMessage or sendArrayMessage under a tag equal to the cmd. GROUP, APP_ID and
 * STAGE, and the token, uuid and community ids held by GMUserConfig, are read afresh on every
 * call, so a request carries whatever they hold at that moment.
 */
package ai.galbevel.aidoorsdk.network.manager;

import ai.galbevel.aidoorsdk.face.model.SearchHouseResponse;
import ai.galbevel.aidoorsdk.face.model.SearchMemberResponse;
import ai.galbevel.aidoorsdk.face.model.SearchOtherResponse;
import ai.galbevel.aidoorsdk.network.bean.BaseArrayBean;
import ai.galbevel.aidoorsdk.network.bean.BaseBean;
import ai.galbevel.aidoorsdk.network.bean.DoorInfoResponse;
import ai.galbevel.aidoorsdk.network.bean.ScanOpenDoorResponse;
import ai.galbevel.aidoorsdk.network.impl.RetrofitService;
import ai.galbevel.aidoorsdk.network.net.HttpChannel;
import ai.galbevel.aidoorsdk.network.utils.SignUtil;
import ai.galbevel.aidoorsdk.network.utils.TimeUtil;
import ai.galbevel.aidoorsdk.utils.GMAESUtils;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;

import android.os.Build;
import android.text.TextUtils;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

/**
 * Request builder whose public methods all return void after handing their Observable to the
 * HttpChannel this instance was built with, so any response handling lives behind that channel.
 */
public class SendMsgManager {
    /**
     * GROUP, APP_ID and STAGE are passed as arguments to every RetrofitService call here, login
     * included; nothing in this class assigns them, so the caller sets them before requests are
     * made.
     */
    public static String GROUP;
    public static String APP_ID;
    public static String STAGE;
    /**
     * Chosen once in the constructor, either the default channel or the one for a module name;
     * every request from this instance is built with its RetrofitService and sent through it.
     */
    private HttpChannel httpChannel;
    private RetrofitService retrofitService;
    /**
     * Holds the instance most recently returned by getInstance; each getInstance call overwrites
     * it.
     */
    private static SendMsgManager manager;
    /**
     * Path prefixes fed to GMAESUtils.baseSignture. USER and HOUSE are followed by "?token=" and
     * the current token, except in sdk_login, which signs the bare USER prefix. FILE is signed
     * only by uploadFile.
     */
    public static final String HOUSE = "/house";
    public static final String USER = "/user";
    public static final String FILE = "/file";
    public static final String Timestamp = TimeUtil.getCurrentTime() * 1000L + "";
    public static final String RequesId = "322ec3b0c9ac2080";
    /**
     * Single source of random bytes for newRequestId, created once when the class loads and shared
     * by all instances.
     */
    private static final SecureRandom REQUEST_ID_RANDOM = new SecureRandom();

    private SendMsgManager() {
        // The service that builds each Observable and the channel that sends it come from the same
        // HttpChannel object.
        httpChannel = HttpChannel.getInstance();
        retrofitService = httpChannel.getRetrofitService();
    }

    private SendMsgManager(String modulename) {
        // Same as the no-argument constructor, but uses the HttpChannel that getInstance returns
        // for modulename.
        httpChannel = HttpChannel.getInstance(modulename);
        retrofitService = httpChannel.getRetrofitService();
    }

    public static SendMsgManager getInstance() {
        // Every call builds a new SendMsgManager and stores it in manager, so two calls return
        // different objects and an earlier object keeps its own channel. The null check only
        // clears the old reference before the new one is assigned.
        if (manager != null) {
            manager = null;
        }
        manager = new SendMsgManager();
        return manager;
    }

    public static SendMsgManager getInstance(String modulename) {
        // As with getInstance(), a new instance is built on each call, here over the channel
        // HttpChannel gives for modulename, and it replaces manager.
        if (manager != null) {
            manager = null;
        }
        manager = new SendMsgManager(modulename);
        return manager;
    }

    private static String newTimestamp() {
        // Computed fresh for every request. The reading from TimeUtil.getCurrentTime() is
        // multiplied by 1000L, which keeps the product a long even for an int reading, and is then
        // rendered as decimal text, so a reading of 1234 gives "1234000".
        return TimeUtil.getCurrentTime() * 1000L + "";
    }

    private static String newRequestId() {
        // Eight random bytes yield a 16-character lowercase hex id, and a new one is drawn for
        // each request.
        byte[] bytes = new byte[8];
        REQUEST_ID_RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff maps each signed byte to 0..255, and %02x pads it to exactly two
            // digits: byte -1 becomes 255 and prints "ff", and byte 10 prints "0a".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private void setCommonJson(JSONObject json) {
        // Adds the fields every request carries: fixed role, device type, channel and version
        // strings, the Android release and model from Build, and the uuid from GMUserConfig.
        // JSONObject.put replaces an existing key, so these values win over any same-named key put
        // earlier, though no caller here uses these keys. A JSONException is printed and
        // swallowed, leaving whatever fields were already put.
        try {
            json.put("from_role", "sdk_staff");
            json.put("device_type", "android");
            json.put("channel", "rongchuang");
            json.put("sdk_version", "1.1");
            json.put("app_version", "1.1");
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("model", Build.MODEL);
            json.put("uuid", GMUserConfig.get().getUuid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化（SDK登录）
     *
     * @param mobile       手机号
     * @param third_userId 第三方用户ID
     * @param third_token  第三方token
     */
    public void initGmDoor(String mobile, final String third_userId, String third_token) {
        // Logs in with the phone number and optional third-party credentials, building the login
        // request without a token.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("mobile", mobile);
            json.put("cmd", "sdk_login");
            // TextUtils.isEmpty is true for both null and "", so a missing third-party id or token
            // is left out of the JSON rather than sent as an empty string.
            if (!TextUtils.isEmpty(third_userId)) {
                json.put("third_user_id", third_userId);
            }
            if (!TextUtils.isEmpty(third_token)) {
                json.put("third_token", third_token);
            }
            // Signing runs after every field, cmd included, is in place; a field put after this
            // call would not yet be in the object when signParam sees it.
            SignUtil.signParam(json);
        } catch (JSONException e) {
            // A failed put is only printed, and the method still goes on to send the object with
            // whatever fields it holds at that point.
            e.printStackTrace();
        }
        String strJson = json.toString();
        // req_data and the body both come from json.toString() on an object left unchanged in
        // between, so they describe the same JSON text.
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        // The timestamp and request id are made after the JSON is built, and the same two values
        // feed both the signature and the call arguments.
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        // Login signs the bare USER prefix with no token query, and sdkLogin takes no token
        // argument, unlike every other request in this class.
        String signture = GMAESUtils.baseSignture(timestamp, requestId, USER, req_data);
        // The body is the plain JSON text sent as application/json; req_data and the signature
        // travel as separate call arguments next to it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.sdkLogin(body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        // The tag passed to sendMessage is the same string as cmd.
        httpChannel.sendMessage(observable, "sdk_login");
    }

    /**
     * 获取AES动态密钥
     */
    public void getAESKey() {
        // Requests the dynamic AES key with only the common fields and cmd. From here on, every
        // request signs its prefix plus "?token=" and the GMUserConfig token, and passes that
        // token to the RetrofitService call too.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("cmd", "get_aes_dynamic_key");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        // The signed path is built by string concatenation, so a token "abc" gives
        // "/user?token=abc"; the token is read from GMUserConfig here and again for the call
        // below.
        String signture = GMAESUtils.baseSignture(timestamp, requestId, USER + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // In this class, requests signed under USER after login go through commonUserPost, while
        // HOUSE-signed requests use commonBasePost or one of its typed variants.
        Observable<BaseBean> observable = retrofitService.
                commonUserPost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "get_aes_dynamic_key");
    }

    /**
     * 自己人脸图片地址
     */
    public void getStaffSelfFaceImg() {
        // Fetches the current user's own staff face. Both ids come from GMUserConfig and are
        // turned into text by appending "", so an id of 12 is sent as "12".
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", GMUserConfig.get().getUserId() + "");
            // This method reads getCommunity_Id, whereas searchHouse and most later methods read
            // getCommunityId; each call keeps the getter it is written with.
            json.put("community_id", GMUserConfig.get().getCommunity_Id() + "");
            setCommonJson(json);
            json.put("cmd", "get_staff_face");
            SignUtil.signParam(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, USER + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.
                commonUserPost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        // getStaffFaceImg also uses the tag get_staff_face, so responses to the two methods share
        // one tag.
        httpChannel.sendMessage(observable, "get_staff_face");
    }


    /**
     * 员工人脸更新或添加
     */
    public void updateStaffFace(int staff_user_id, String face_img_url, String community_id) {
        // Adds or replaces a staff face with add_face_type "1". A staff_user_id of 0 means no
        // staff id, so only community_id is sent; any other value, say 42, goes out as the string
        // "42" beside community_id.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("cmd", "add_staff_face");
            if (staff_user_id != 0) {
                json.put("staff_user_id", staff_user_id + "");
                json.put("community_id", community_id);
            } else {
                json.put("community_id", community_id);
            }
            // The URL is put as given; under org.json's put rules a null value removes the key, so
            // a null URL sends the request without face_img_url.
            json.put("face_img_url", face_img_url);
            json.put("add_face_type", "1");
            SignUtil.signParam(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, USER + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.
                commonUserPost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "add_staff_face");
    }

    /**
     * 更新普通成员或自己的人脸
     * house_id为空时按自己的人脸上传，否则按房屋成员上传
     */
    public void updateFaceImg(String face_img_url, String member_id, String house_id) {
        // Uploads either the caller's own face or a house member's face, depending on house_id.
        JSONObject json = new JSONObject();
        try {
            json.put("face_img_url", face_img_url);
            // An empty or null house_id sends type "1" with the community from getCommunity_Id and
            // ignores member_id. Any other value, e.g. "88", sends type "3" with member_id and
            // house_id and no community_id.
            if (TextUtils.isEmpty(house_id)) {
                json.put("add_face_type", "1");
                json.put("community_id", GMUserConfig.get().getCommunity_Id());
            } else {
                json.put("add_face_type", "3");
                json.put("member_id", member_id);
                json.put("house_id", house_id);
            }
            setCommonJson(json);
            json.put("cmd", "up_user_face");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, USER + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.
                commonUserPost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "up_user_face");
    }

    /**
     * 访客有效时间
     */
    public void getVisitorTime() {
        // Sends visit_expire_list with only the common fields. It is signed under HOUSE with the
        // token and goes through commonBasePost, the generic HOUSE call with an untyped BaseBean
        // result.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("cmd", "visit_expire_list");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.commonBasePost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "visit_expire_list");
    }

    /**
     * 访客类型
     */
    public void getVisitorType() {
        // Same shape as getVisitorTime, differing only in the cmd visit_type_list.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("cmd", "visit_type_list");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.commonBasePost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "visit_type_list");
    }

    /**
     * 开门
     */
    public void getOpenDoor(String unlock_code, String access_device_mac, String access_type) {
        // Unlocks with a code. The unlock code, access type and device MAC are put exactly as the
        // caller gives them, with no empty checks.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("unlock_code", unlock_code);
            json.put("access_type", access_type);
            json.put("access_device_mac", access_device_mac);
            json.put("cmd", "access_unlock");
            SignUtil.signParam(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // The typed getOpenDoor call yields a BaseBean wrapping ScanOpenDoorResponse instead of
        // the raw BaseBean that most other requests get.
        Observable<BaseBean<ScanOpenDoorResponse>> observable = retrofitService.
                getOpenDoor(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "access_unlock");
    }

    /**
     * 蓝牙开门
     */
    public void bleOpenDoor(String bluetooth_mac, String bluetooth_random_code) {
        // Bluetooth unlock sends the device MAC and the random code as given, with no community
        // id, and gets an untyped BaseBean back.
        JSONObject json = new JSONObject();
        try {
            json.put("bluetooth_mac", bluetooth_mac);
            json.put("bluetooth_random_code", bluetooth_random_code);
            setCommonJson(json);
            json.put("cmd", "bluetooth_unlock");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.
                commonBasePost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "bluetooth_unlock");
    }


    /**
     * 标记二维码刷新
     */
    public void refreshCode() {
        // Marks the QR code for refresh. user_type "2" and source "3" are fixed strings sent on
        // every call, with no caller input.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("cmd", "access_qr_refresh");
            json.put("user_type", "2");
            json.put("source", "3");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.
                commonBasePost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "access_qr_refresh");
    }

    /**
     * 获取SDK配置
     */
    public void getSdkConfig() {
        // Requests the SDK configuration with only the common fields and cmd sdk_config.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("cmd", "sdk_config");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.
                commonBasePost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "sdk_config");
    }

    /**
     * 用户的门禁权限
     */
    public void getDoorInfo() {
        // Requests the user's door access. Apart from the common fields, no user or community id
        // goes into the JSON; only the token accompanies it.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("cmd", "user_access");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // userAccess types the result as DoorInfoResponse.
        Observable<BaseBean<DoorInfoResponse>> observable = retrofitService.userAccess(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "user_access");
    }

    /**
     * 按房屋名搜索房屋
     */
    public void searchHouse(String house_name) {
        // Searches houses by name within the community from GMUserConfig.getCommunityId();
        // house_name is put as given.
        JSONObject json = new JSONObject();
        try {
            json.put("house_name", house_name);
            setCommonJson(json);
            json.put("cmd", "house_search");
            json.put("community_id", GMUserConfig.get().getCommunityId());
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // searchPost types the result as SearchHouseResponse.
        Observable<BaseBean<SearchHouseResponse>> observable = retrofitService.searchPost(GMUserConfig.get().getToken(), body, APP_ID,
                timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "house_search");
    }

    /**
     * 搜索房屋成员的人脸列表
     */
    public void searchMember(int belong_house_id) {
        // Lists the face members of one house. The int belong_house_id is sent as text, so 305
        // becomes "305", together with the configured community id.
        JSONObject json = new JSONObject();
        try {
            json.put("belong_house_id", belong_house_id + "");
            setCommonJson(json);
            json.put("community_id", GMUserConfig.get().getCommunityId());
            json.put("cmd", "room_face_member_list");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // searchMemberPost types the result as SearchMemberResponse.
        Observable<BaseBean<SearchMemberResponse>> observable = retrofitService.searchMemberPost(GMUserConfig.get().getToken(), body, APP_ID,
                timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "room_face_member_list");
    }

    /**
     * 搜索访客的列表
     */
    public void visitorSearch(String reames, int page) {
        // Pages through the visitors of the configured community. page is sent as text, so 2
        // becomes "2", next to a fixed page_size of "20".
        JSONObject json = new JSONObject();
        try {
            // The reames argument is sent under real_name and is left out entirely when empty or
            // null.
            if (!TextUtils.isEmpty(reames)) {
                json.put("real_name", reames);
            }
            json.put("page", page + "");
            json.put("page_size", "20");
            setCommonJson(json);
            json.put("cmd", "visit_search");
            json.put("community_id", GMUserConfig.get().getCommunityId());
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // searchVisitorPost types the result as SearchOtherResponse.
        Observable<BaseBean<SearchOtherResponse>> observable = retrofitService.searchVisitorPost(GMUserConfig.get().getToken(), body, APP_ID,
                timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "visit_search");
    }

    /**
     * 拿到一个房屋成员的人脸列表
     *
     * @param member_id 所属房屋ID
     */
    public void getMemberFace(String member_id) {
        // The member_id argument is put under belong_house_id, matching the param note. No
        // community id is sent here, unlike in searchMember.
        JSONObject json = new JSONObject();
        try {
            json.put("belong_house_id", member_id);
            setCommonJson(json);
            json.put("cmd", "house_face_member_list");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.
                commonBasePost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "house_face_member_list");
    }

    /**
     * 添加房屋人脸成员
     */
    public void addMember(String member_name, String sex, String member_type, String mobile,
                          String belong_house_id, String startTime, String endTime) {
        // Adds a face member to a house. Name, type, house id and sex are always put, and under
        // org.json a null among them removes the key rather than sending null.
        JSONObject json = new JSONObject();
        try {
            json.put("member_name", member_name);
            json.put("member_type", member_type);
            json.put("belong_house_id", belong_house_id);
            json.put("sex", sex);
            // mobile, start_time and end_time are optional and are put only when non-empty, so
            // null or "" leaves them out of the request.
            if (!TextUtils.isEmpty(mobile)) {
                json.put("mobile", mobile);
            }
            if (!TextUtils.isEmpty(startTime)) {
                json.put("start_time", startTime);
            }
            if (!TextUtils.isEmpty(endTime)) {
                json.put("end_time", endTime);
            }
            setCommonJson(json);
            json.put("cmd", "add_house_face_member");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.commonBasePost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "add_house_face_member");
    }

    /**
     * 房屋成员类型列表
     */
    public void getMemberTypeData() {
        // Fetches the member type list with only the common fields, returned as a raw BaseBean.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("cmd", "house_member_type_list");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.commonBasePost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "house_member_type_list");
    }

    /**
     * 拿到管理的房屋列表
     */
    public void getHouseFace() {
        // Sends admin_house_list with only the common fields and no house or community id.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("cmd", "admin_house_list");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.commonBasePost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "admin_house_list");
    }

    /**
     * 拿到访客的人脸图片列表
     */
    public void getOtherFaceImg(String user_id, String other_image_url) {
        // Fetches a visitor's face images for user_id in the community from getCommunityId; the
        // request is signed under USER and sent through commonUserPost.
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user_id);
            json.put("community_id", GMUserConfig.get().getCommunityId());
            setCommonJson(json);
            json.put("cmd", "get_outer_face");
            SignUtil.signParam(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, USER + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.commonUserPost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "get_outer_face");
    }

    /**
     * 拿到员工的人脸图片
     */
    public void getStaffFaceImg(String user_id, String other_image_url) {
        // Sends the same cmd as getStaffSelfFaceImg, get_staff_face, but for the given user_id and
        // with the community from getCommunityId instead of getCommunity_Id.
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user_id);
            json.put("community_id", GMUserConfig.get().getCommunityId());
            setCommonJson(json);
            json.put("cmd", "get_staff_face");
            SignUtil.signParam(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, USER + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.commonUserPost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "get_staff_face");
    }

    /**
     * 拿到普通成员的人脸图片列表
     */
    public void getFaceImg(String member_id, String add_face_type) {
        // Fetches a member's face images. add_face_type is the caller's string, the same field
        // that updateFaceImg fills with "1" or "3", while community_id comes from getCommunity_Id.
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", member_id);
            json.put("add_face_type", add_face_type);
            json.put("community_id", GMUserConfig.get().getCommunity_Id());
            setCommonJson(json);
            json.put("cmd", "get_user_face");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, USER + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.
                commonUserPost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "get_user_face");
    }

    /**
     * 获取员工新的门禁密码
     */
    public void getRandomPwd(String community_id) {
        // Requests a new staff access password for community_id.
        JSONObject json = new JSONObject();
        try {
            json.put("community_id", community_id);
            setCommonJson(json);
            json.put("cmd", "new_staff_access_password");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // newAccessPwd is the same call that savePwd, saveStaffPwd and saveMorePwd use.
        Observable<BaseBean> observable = retrofitService.newAccessPwd(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "new_staff_access_password");
    }

    /**
     * 拿到社区的门禁权限列表
     */
    public void getCommunityData(String communityId, String query_id, String role_type) {
        // Lists community access entries. community_id, query_id and role_type are all put as
        // given, and none of them is taken from GMUserConfig.
        JSONObject json = new JSONObject();
        try {
            json.put("community_id", communityId);
            json.put("query_id", query_id);
            json.put("role_type", role_type);
            setCommonJson(json);
            json.put("cmd", "community_access_list");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.commonBasePost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "community_access_list");
    }

    /**
     * 指定门开门
     */
    public void targetOpenDoor(String community_id, String access_device_mac) {
        // Opens one door, named by access_device_mac within community_id. Unlike getOpenDoor, it
        // sends no code or access type and gets an untyped BaseBean back.
        JSONObject json = new JSONObject();
        try {
            json.put("community_id", community_id);
            json.put("access_device_mac", access_device_mac);
            setCommonJson(json);
            json.put("cmd", "fixed_point_open");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.commonBasePost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "fixed_point_open");
    }

    /**
     * 拿到员工的社区列表
     */

    public void getStaffCommunity() {
        // Sends staff_community_list with only the common fields.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("cmd", "staff_community_list");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.commonBasePost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "staff_community_list");
    }

    /**
     * 编辑访客状态
     *
     * @param visitor_id
     */
    public void updateVisitorInfo(int visitor_id) {
        // Changes only a visitor's status. visitor_id is sent as text, so 7 becomes "7", status is
        // fixed at "4", and the community from getCommunityId goes under visit_community_id.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("cmd", "visit_update");
            json.put("visitor_id", visitor_id + "");
            json.put("status", "4");
            json.put("visit_community_id", GMUserConfig.get().getCommunityId());
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.commonBasePost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        // All three visit_update methods share this cmd and tag, so their responses carry the same
        // tag.
        httpChannel.sendMessage(observable, "visit_update");
    }

    /**
     * 编辑访客信息
     *
     * @param visitor_id
     * @param real_name
     * @param visit_mobile
     * @param visit_type
     * @param certificate_id
     * @param visit_expire_day
     * @param effective_start_time
     * @param visit_face_img_url
     * @param certificate_image
     */
    public void updateVisitorInfo(int visitor_id, String real_name, String visit_mobile,
                                  String visit_type, String certificate_id, String visit_expire_day, String effective_start_time,
                                  String visit_face_img_url, String certificate_image) {
        // Edits visitor details. Each optional text field is put only when non-empty, so callers
        // pass null or "" to leave a field out of the request.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("cmd", "visit_update");
            json.put("visitor_id", visitor_id + "");
            if (!TextUtils.isEmpty(real_name)) {
                json.put("real_name", real_name);
            }
            if (!TextUtils.isEmpty(visit_mobile)) {
                json.put("visit_mobile", visit_mobile);
            }
            if (!TextUtils.isEmpty(visit_type)) {
                json.put("visit_type", visit_type);
            }
            if (!TextUtils.isEmpty(certificate_id)) {
                json.put("certificate_id", certificate_id);
            }
            if (!TextUtils.isEmpty(visit_face_img_url)) {
                json.put("visit_face_img_url", visit_face_img_url);
            }
            if (!TextUtils.isEmpty(certificate_image)) {
                json.put("certificate_image", certificate_image);
            }
            json.put("visit_community_id", GMUserConfig.get().getCommunityId());
            // These two fields are put without an empty check: an empty string is sent as is,
            // while null removes the key under org.json's put.
            json.put("visit_expire_day", visit_expire_day);
            json.put("effective_start_time", effective_start_time);
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.commonBasePost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "visit_update");
    }

    /**
     * 保存访客人脸
     *
     * @param visitor_id
     * @param visit_face_img_url
     */
    public void updateVisitorFace(int visitor_id, String visit_face_img_url) {
        // A narrower visit_update that sends only the id, the face URL and the community, with no
        // status or detail fields.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("cmd", "visit_update");
            json.put("visitor_id", visitor_id + "");
            json.put("visit_face_img_url", visit_face_img_url);
            json.put("visit_community_id", GMUserConfig.get().getCommunityId());
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.commonBasePost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "visit_update");
    }

    /**
     * 获取员工管理的社区列表
     */
    public void getAdminStaffList() {
        // Sends staff_admin_community_list with only the common fields.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("cmd", "staff_admin_community_list");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.commonBasePost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "staff_admin_community_list");
    }

    /**
     * 保存修改的新密码
     */
    public void savePwd(String staff_uid_list, String community_id) {
        // The staff_uid_list argument is sent under access_password, not staff_uid_list, alongside
        // community_id. The cmd and tag are the same as in saveStaffPwd and saveMorePwd.
        JSONObject json = new JSONObject();
        try {
            json.put("access_password", staff_uid_list);
            json.put("community_id", community_id);
            setCommonJson(json);
            json.put("cmd", "staff_update_access_password");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.newAccessPwd(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "staff_update_access_password");
    }

    /**
     * 保存员工的新密码
     */
    public void saveStaffPwd(String staff_uid_list, String community_id) {
        // Sends the uid list under staff_uid_list, with community_id, through newAccessPwd.
        JSONObject json = new JSONObject();
        try {
            json.put("staff_uid_list", staff_uid_list);
            json.put("community_id", community_id);
            setCommonJson(json);
            json.put("cmd", "staff_update_access_password");
            SignUtil.signParam(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.newAccessPwd(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "staff_update_access_password");
    }

    /**
     * 批量保存员工的新密码
     */
    public void saveMorePwd(String staff_uid_list, String community_id) {
        // Builds the same request as saveStaffPwd field for field, with the same cmd and tag.
        JSONObject json = new JSONObject();
        try {
            json.put("staff_uid_list", staff_uid_list);
            json.put("community_id", community_id);
            setCommonJson(json);
            json.put("cmd", "staff_update_access_password");
            SignUtil.signParam(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.newAccessPwd(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "staff_update_access_password");
    }

    /**
     * 获取门禁密码
     */
    public void getDoorPwd() {
        // Requests the access password list with only the common fields.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("cmd", "access_password_list");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // accessPwd yields a BaseArrayBean, so the Observable goes to sendArrayMessage instead of
        // sendMessage; the two kinds of result are never mixed on one path.
        Observable<BaseArrayBean> observable = retrofitService.
                accessPwd(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendArrayMessage(observable, "access_password_list");
    }

    /**
     * 获取员工门禁密码
     */
    public void getStaffDoorPwd() {
        // Follows the same array path as getDoorPwd, with the cmd staff_access_password.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("cmd", "staff_access_password");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseArrayBean> observable = retrofitService.accessPwd(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendArrayMessage(observable, "staff_access_password");
    }

    /**
     * 获取我的员工列表
     */
    public void getMyStaffList(String community_id) {
        // Lists the staff of community_id through commonBaseArrayPost, the generic array-typed
        // call, and sends the result with sendArrayMessage.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("community_id", community_id);
            json.put("cmd", "my_staff_list");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseArrayBean> observable = retrofitService.commonBaseArrayPost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendArrayMessage(observable, "my_staff_list");
    }

    /**
     * 按昵称获取我的员工列表
     */
    public void getMyStaffList(String community_id, String mobile) {
        // Adds a filter in which the mobile argument is put under nickname, not mobile. Both
        // overloads share the cmd and tag my_staff_list.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("community_id", community_id);
            json.put("nickname", mobile);
            json.put("cmd", "my_staff_list");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseArrayBean> observable = retrofitService.commonBaseArrayPost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendArrayMessage(observable, "my_staff_list");
    }

    /**
     * 访客登记接口
     */
    public void saveVisitor(String real_name, String visit_mobile, String visit_type, String certificate_id,
                            String visit_expire_day, String effective_start_time, String visit_face_img_url, String certificate_image) {
        // Registers a visitor in the community from getCommunityId. Name, mobile, type and
        // certificate id are put unchecked, so null drops the key and "" is sent as empty.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("cmd", "visit_add");
            json.put("real_name", real_name);
            json.put("visit_mobile", visit_mobile);
            json.put("visit_type", visit_type);
            json.put("certificate_id", certificate_id);
            // The two image fields are optional and are sent only when non-empty.
            if (!TextUtils.isEmpty(visit_face_img_url)) {
                json.put("visit_face_img_url", visit_face_img_url);
            }
            if (!TextUtils.isEmpty(certificate_image)) {
                json.put("certificate_image", certificate_image);
            }
            json.put("visit_community_id", GMUserConfig.get().getCommunityId());
            json.put("visit_expire_day", visit_expire_day);
            json.put("effective_start_time", effective_start_time);
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.commonBasePost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "visit_add");
    }

    /**
     * 更新房屋人脸成员信息
     */
    public void updateFaceMember(String member_id, int sex, String member_name,
                                 String member_type, String mobile, String startTime, String endTime) {
        // Updates a house face member. member_id and sex are always sent, with sex as text so 1
        // becomes "1".
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", member_id);
            json.put("sex", sex + "");
            // Type, name, mobile and both times are put only when non-empty, so null or "" leaves
            // them out of the request.
            if (!TextUtils.isEmpty(member_type)) {
                json.put("member_type", member_type);
            }
            if (!TextUtils.isEmpty(member_name)) {
                json.put("member_name", member_name);
            }
            if (!TextUtils.isEmpty(mobile)) {
                json.put("mobile", mobile);
            }
            if (!TextUtils.isEmpty(startTime)) {
                json.put("start_time", startTime);
            }
            if (!TextUtils.isEmpty(endTime)) {
                json.put("end_time", endTime);
            }
            setCommonJson(json);
            json.put("cmd", "update_house_face_member");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, HOUSE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.commonBasePost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "update_house_face_member");
    }

    /**
     * 删除物主或成员人脸
     */
    public void deleteMember(String member_id, String community_id) {
        // Deletes an owner or member face. member_id goes out under user_id, and community_id is
        // put unchecked; like the other face deletions, it is signed under USER and sent through
        // commonUserPost.
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", member_id);
            json.put("community_id", community_id);
            setCommonJson(json);
            json.put("cmd", "delete_member_face");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, USER + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.
                commonUserPost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "delete_member_face");
    }

    /**
     * 删除访客
     */
    public void deleteOuterFace(String user_id, String community_id) {
        // Deletes a visitor face by user_id.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("user_id", user_id);
            // community_id is sent only when non-empty, so an empty value sends user_id on its
            // own.
            if (!TextUtils.isEmpty(community_id)) {
                json.put("community_id", community_id);
            }
            json.put("cmd", "delete_outer_face");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, USER + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.
                commonUserPost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "delete_outer_face");
    }

    /**
     * 删除员工人脸
     */
    public void deleteFace(String user_id, String belong_house_id, String community_id) {
        // Deletes a staff face by user_id, adding community_id only when it is non-empty.
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("user_id", user_id);
            if (!TextUtils.isEmpty(community_id)) {
                json.put("community_id", community_id);
            }
            json.put("cmd", "delete_staff_face");
            SignUtil.signParam(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, USER + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> observable = retrofitService.
                commonUserPost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "delete_staff_face");
    }


    /**
     * 文件上传接口
     */
    public void uploadFile(String file_data) {
        // Uploads file_data as given, with content_type fixed at image/jpeg. It is the only
        // request signed under FILE, so a token "abc" gives the signed path "/file?token=abc".
        JSONObject json = new JSONObject();
        try {
            setCommonJson(json);
            json.put("file_data", file_data);
            json.put("content_type", "image/jpeg");
            json.put("cmd", "rc_file_upload");
            SignUtil.signParam(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = json.toString();
        String req_data = GMAESUtils.baseEncodeMd5toString(strJson);
        String timestamp = newTimestamp();
        String requestId = newRequestId();
        String signture = GMAESUtils.baseSignture(timestamp, requestId, FILE + "?token=" + GMUserConfig.get().getToken(), req_data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // upfilePost is used only by this method; the result stays an untyped BaseBean and is sent
        // under the tag rc_file_upload.
        Observable<BaseBean> observable = retrofitService.upfilePost(GMUserConfig.get().getToken(), body, APP_ID, timestamp, requestId, GROUP, STAGE, req_data, signture);
        httpChannel.sendMessage(observable, "rc_file_upload");
    }

}
