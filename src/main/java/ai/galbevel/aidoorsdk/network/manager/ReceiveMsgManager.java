/*
 * Routes server replies, keyed by their command string, to the rest of the SDK. Most replies are
 * only posted on the default EventBus. A few are also unpacked into the shared GMUserConfig and
 * GMSdkConfig stores, or passed to the registered init and scan-to-open callbacks. One lazily
 * created instance holds those callbacks and the last Bluetooth list. A successful sdk_login
 * stores the token and then asks SendMsgManager for door info and SDK config.
 */
package ai.galbevel.aidoorsdk.network.manager;

import ai.galbevel.aidoorsdk.callback.GmAiDoorCallback;
import ai.galbevel.aidoorsdk.network.bean.AddressCallResponse;
import ai.galbevel.aidoorsdk.network.bean.BaseArrayBean;
import ai.galbevel.aidoorsdk.network.bean.BaseBean;
import ai.galbevel.aidoorsdk.network.bean.DoorInfoResponse;
import ai.galbevel.aidoorsdk.utils.GMSdkConfig;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveMsgManager {
    /**
     * Shared instance, created on the first call to getInstance and reused after that.
     */
    private static ReceiveMsgManager manager;
    /**
     * Receives loginSuccess or loginError from saveToken; while it is null, most login outcomes
     * are only stored and not reported.
     */
    private GmAiDoorCallback.InitCallback mCallback;
    /**
     * Receives the outcome of access_unlock replies; while it is null, those replies are only
     * posted to EventBus.
     */
    private GmAiDoorCallback.ScanOpenDoorCallBack scanOpenDoorCallBack;


    /**
     * Last Bluetooth list taken from a user_access reply, and the same list object handed to
     * GMUserConfig.setBleData, so it may be null if the reply had none.
     */
    private List<DoorInfoResponse.BluetoothListBean> belList = new ArrayList<>();

    private ReceiveMsgManager() {
    }

    /**
     * Creates the instance on first use without any locking and returns that same instance on
     * later calls.
     */
    public static ReceiveMsgManager getInstance() {
        if (null == manager) {
            manager = new ReceiveMsgManager();
        }
        return manager;
    }

    public void setInitCallBack(GmAiDoorCallback.InitCallback callBack) {
        this.mCallback = callBack;
    }

    public void setScanOpenDoorCallBack(GmAiDoorCallback.ScanOpenDoorCallBack scanOpenDoorCallBack) {
        this.scanOpenDoorCallBack = scanOpenDoorCallBack;
    }

    public GmAiDoorCallback.ScanOpenDoorCallBack getScanOpenDoorCallBack() {
        return scanOpenDoorCallBack;
    }


    /**
     * Handles single-object replies; cmd picks the branch and any unknown command is ignored.
     */
    public void dispatchMessage(final BaseBean message, String cmd) {
        switch (cmd) {
            case "contacts":
                registWebRtc(message);
                break;
            // There is no break here, so an sdk_config reply is saved and then also runs the
            // user_access branch. It is posted to EventBus and passed to saveUserAccess, which
            // does nothing unless the message's own cmd field is user_access.
            case "sdk_config":
                saveConfig(message);
            case "user_access":
                EventBus.getDefault().post(message);
                saveUserAccess(message);
                break;
            case "sdk_login":
                // Posting comes before saveToken, so subscribers see the reply before the token is
                // stored and the follow-up requests are sent.
                EventBus.getDefault().post(message);
                saveToken(message);
                break;
            case "get_aes_dynamic_key":
                // The key is stored only when error_code is 0 and data is present; a missing
                // aeskey field stores an empty string, because optString returns "" for absent
                // keys.
                if (message.getError_code() == 0) {
                    if (message.getData() != null) {
                        // Gson turns the already parsed data object back into a JSON string so
                        // that single fields can be read through JSONObject; the same pattern is
                        // used by the other handlers below.
                        String json = new Gson().toJson(message.getData());
                        if (!TextUtils.isEmpty(json)) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                String aesKey = jsonObject.optString("aeskey");
                                GMUserConfig.get().setAesKey(aesKey);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            // These replies need no local handling and are only forwarded to EventBus subscribers.
            case "visit_type_list":
            case "visit_expire_list":
            case "update_visitor_status":
            case "room_face_member_list":
            case "get_user_face":
            case "delete_member_face":
            case "set_call_forward":
            case "update_house_face_member":
            case "add_house_face_member":
            case "up_user_face":
            case "access_qr_refresh":
            case "rc_file_upload":
            case "bluetooth_unlock":
            case "new_staff_access_password":
            case "staff_update_access_password":
            case "get_outer_face":
            case "delete_outer_face":
            case "get_staff_face":
            case "add_staff_face":
            case "delete_staff_face":
            case "staff_community_list":
            case "house_member_type_list":
            case "community_access_list":
            case "staff_admin_community_list":
            case "visit_update":
            case "visit_search":
            case "visit_add":
            case "house_search":
            case "fixed_point_open":
                EventBus.getDefault().post(message);
                break;
            case "access_unlock":
                // Posted first, so EventBus subscribers get every unlock reply even when no scan
                // callback is set.
                EventBus.getDefault().post(message);
                //扫码开门
                if (scanOpenDoorCallBack == null) {
                    return;
                }
                // Success needs error_code 0 and non-null data; error_code 0 with null data is
                // reported through openFailed with code 0.
                if (message.getError_code() == 0 && message.getData() != null) {
                    String json = new Gson().toJson(message.getData());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (scanOpenDoorCallBack != null) {
                            // is_visitor is passed on as text; if the field is absent, the
                            // callback gets an empty string.
                            String is_visitor = jsonObject.optString("is_visitor");
                            scanOpenDoorCallBack.openSuccess(is_visitor);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (scanOpenDoorCallBack != null) {
                        scanOpenDoorCallBack.openFailed(message.getError_code(), message.getError_msg());
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * Handles list replies like the forward-only cases above: the five listed commands are posted
     * to EventBus and any other command is dropped.
     */
    public void dispatchMessage(final BaseArrayBean message, String cmd) {
        switch (cmd) {
            case "my_staff_list":
            case "get_call_record":
            case "staff_access_password":
            case "access_password_list":
            case "house_visitor_list":
                EventBus.getDefault().post(message);
                break;

        }
    }

    private void registWebRtc(BaseBean message) {
        // Requires data to be an AddressCallResponse; null data or an empty or null contact list
        // returns early and leaves the family list, manager flag and call map unchanged.
        AddressCallResponse addressBeans = (AddressCallResponse) message.getData();
        if (addressBeans == null || (addressBeans.getContacts() == null || addressBeans.getContacts().size() == 0)) {
            return;
        }

        String from_contact_id = addressBeans.getContacts().get(0).getContact_id();
        int is_has_central_control = addressBeans.getIs_has_central_control();
        // The central-control flag and the family list are stored before the contacts loop, so
        // both reflect this reply even if reading a contact fails later.
        GMUserConfig.get().setIsShowManager(is_has_central_control);

        List<AddressCallResponse.FamilyBean> contactList = addressBeans.getFamily();
        GMUserConfig.get().setFamilyBean(contactList);

        // Each contact is stored in the shared call map under its contact id; entries left from
        // earlier replies are not removed here.
        for (int i = 0; i < addressBeans.getContacts().size(); i++) {
            String key = addressBeans.getContacts().get(i).getContact_id();
            String name = addressBeans.getContacts().get(i).getContact_name();

            GMUserConfig.getUserCallMap().put(key, addressBeans.getContacts().get(i));
        }


    }

    private void saveUserAccess(BaseBean message) {
        // Guards on the message's own cmd, so an sdk_config reply that reaches this method through
        // the fall-through leaves user data untouched.
        if ("user_access".equals(message.getCmd())) {
            // Old Bluetooth data is cleared before the reply data is checked, so a reply with null
            // data leaves the list empty rather than stale.
            if (GMUserConfig.get().getBleData() != null && GMUserConfig.get().getBleData().size() > 0) {
                GMUserConfig.get().getBleData().clear();
            }
            DoorInfoResponse dir = (DoorInfoResponse) message.getData();
            if (dir != null) {
                GMUserConfig.get().setAdmin(dir.isIs_admin());

                List<DoorInfoResponse.BluetoothListBean> bluetooth_list = dir.getBluetooth_list();
                belList = bluetooth_list;

                //查看是否有接口开关
                if (dir.getIs_add_user_face() == 1) {
                    GMUserConfig.get().setIsAddFace(true);
                } else {
                    GMUserConfig.get().setIsAddFace(false);
                }


                DoorInfoResponse.userInfo user_info = dir.getUser_info();
                if (user_info != null) {
                    // The numeric community id is stored as text; for example, 42 becomes "42".
                    GMUserConfig.get().setCommunity_Id("" + user_info.getCommunity_id());
                    GMUserConfig.get().setUserId(user_info.getUser_id());
                }

                // The list object read from the reply is stored as is, so the stored value is null
                // when the reply has no Bluetooth list.
                GMUserConfig.get().setBleData(belList);

                GMUserConfig.get().setHouseData(dir.getHouse_list());
                GMUserConfig.get().setBluetoothCardId(dir.getBlue_tooth_card_id());

            }
        }
    }

    /**
     * Handles the sdk_login reply; the error code is recorded first, whatever the outcome.
     */
    private void saveToken(BaseBean message) {
        GMUserConfig.get().setErrorCode(message.getError_code());
        if (message.getError_code() == 0) {
            // With error_code 0 but null data, nothing else happens: no token is stored and no
            // callback fires.
            if (message.getData() != null) {
                String json = new Gson().toJson(message.getData());
                try {
                    if (TextUtils.isEmpty(json)) {
                        mCallback.loginError(message.getError_msg(), message.getError_code());
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(json);
                    // optString returns "" for absent fields, so a reply without a token stores an
                    // empty token rather than failing; user_id is read but not used.
                    String sdkToken = jsonObject.optString("token");
                    int userId = jsonObject.optInt("user_id");
                    String user_phone = jsonObject.optString("phone_string");
                    Log.e("bingo", "sdkToken received");
                    GMUserConfig.get().setUserPhone(user_phone);

                    GMUserConfig.get().setToken(sdkToken);
                    // The phone and token are stored before door info and SDK config are
                    // requested, and loginSuccess fires only after both requests have been sent.
                    SendMsgManager.getInstance().getDoorInfo();
                    SendMsgManager.getInstance().getSdkConfig();

                    if (mCallback != null) {
                        mCallback.loginSuccess();
                    }
                } catch (JSONException e) {

                    Log.e("GmAIdoor", "" + e.getMessage());
                    e.printStackTrace();
                }
            }
        } else {
            // On a failed login, the stored token is cleared only when a callback is registered;
            // without one, only the error code is kept.
            if (mCallback != null) {
                //失败回调
                GMUserConfig.get().setToken(null);
                mCallback.loginError(message.getError_msg(), message.getError_code());
            }
        }
    }


    /**
     * Copies feature switches from the reply data into GMSdkConfig under the same key names; any
     * absent key read through optInt is stored as 0.
     */
    private void saveConfig(BaseBean message) {
        Log.e("Bingo", message.toString());
        if (message.getData() != null) {
            String json = new Gson().toJson(message.getData());
            try {
                JSONObject jsonObject = new JSONObject(json);
                GMSdkConfig.get().setIntValue("qr_unlock", jsonObject.optInt("qr_unlock"));
                GMSdkConfig.get().setIntValue("bluetooth_unlock", jsonObject.optInt("bluetooth_unlock"));
                GMSdkConfig.get().setIntValue("passphrase_unlock", jsonObject.optInt("passphrase_unlock"));
                GMSdkConfig.get().setIntValue("visitor_invite", jsonObject.optInt("visitor_invite"));
                GMSdkConfig.get().setIntValue("face_register", jsonObject.optInt("face_register"));
                GMSdkConfig.get().setIntValue("access_passwd", jsonObject.optInt("access_passwd"));
                GMSdkConfig.get().setIntValue("access_passwd_update", jsonObject.optInt("access_passwd_update"));
                GMSdkConfig.get().setIntValue("face_help_register", jsonObject.optInt("face_help_register"));
                GMSdkConfig.get().setIntValue("face_register_self", jsonObject.optInt("face_register_self"));
                GMSdkConfig.get().setIntValue("face_register_self_photo", jsonObject.optInt("face_register_self_photo"));
                GMSdkConfig.get().setIntValue("face_register_self_take_photo", jsonObject.optInt("face_register_self_take_photo"));
                GMSdkConfig.get().setIntValue("face_add_member", jsonObject.optInt("face_add_member"));
                GMSdkConfig.get().setIntValue("face_register_member", jsonObject.optInt("face_register_member"));
                GMSdkConfig.get().setIntValue("face_register_member_photo", jsonObject.optInt("face_register_member_photo"));
                GMSdkConfig.get().setIntValue("face_register_member_take_photo", jsonObject.optInt("face_register_member_take_photo"));

                // These three keys use getInt, which throws JSONException when the key is missing
                // or not a number, and the catch then skips every later key. For example, if
                // face_tab_staff is missing, face_tab_residents and all earlier keys are saved,
                // but face_tab_outer and the tenant, staff and outer keys below are not.
                GMSdkConfig.get().setIntValue("face_tab_residents", jsonObject.getInt("face_tab_residents"));
                GMSdkConfig.get().setIntValue("face_tab_staff", jsonObject.getInt("face_tab_staff"));
                GMSdkConfig.get().setIntValue("face_tab_outer", jsonObject.getInt("face_tab_outer"));

                GMSdkConfig.get().setIntValue("face_add_tenant", jsonObject.optInt("face_add_tenant"));
                GMSdkConfig.get().setIntValue("face_register_tenant", jsonObject.optInt("face_register_tenant"));
                GMSdkConfig.get().setIntValue("face_register_tenant_photo", jsonObject.optInt("face_register_tenant_photo"));
                GMSdkConfig.get().setIntValue("face_register_tenant_take_photo", jsonObject.optInt("face_register_tenant_take_photo"));
                GMSdkConfig.get().setIntValue("face_register_staff_photo", jsonObject.optInt("face_register_staff_photo"));
                GMSdkConfig.get().setIntValue("face_register_staff_take_photo", jsonObject.optInt("face_register_staff_take_photo"));

                GMSdkConfig.get().setIntValue("face_add_outer", jsonObject.optInt("face_add_outer"));
                GMSdkConfig.get().setIntValue("face_register_outer", jsonObject.optInt("face_register_outer"));
                GMSdkConfig.get().setIntValue("face_register_outer_take_photo", jsonObject.optInt("face_register_outer_take_photo"));
                GMSdkConfig.get().setIntValue("face_register_outer_photo", jsonObject.optInt("face_register_outer_photo"));
                GMSdkConfig.get().setIntValue("fixed_point_unlock", jsonObject.optInt("fixed_point_unlock"));
                GMSdkConfig.get().setIntValue("access_password_update_staff", jsonObject.optInt("access_password_update_staff"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
