/*
 * Lets the user toggle six access switches for a person and returns the choice to the caller.
 * startActivityForResult packs a person type, a list of enabled keys and a key-to-0/1 map.
 * initIntent unpacks them and initAuth sets each switch from the map. Toggles update the map at
 * once, and turning a switch off asks for confirmation, with cancel turning it back on. On finish
 * the list is rebuilt from the switches and both list and map are returned.
 */
package com.norbelia.zx_info.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.norbelia.rx_base.base.BaseActivity;
import com.norbelia.rx_base.modal.CommonTipModal;
import com.norbelia.zx_info.R;
import com.norbelia.zx_info.entry.bean.SerializableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import v2.ClickTracker;

public class AuthTypeActivity extends BaseActivity {

    /**
     * Extra names shared by startActivityForResult, initIntent and finish, so the caller reads the
     * result under the same names.
     */
    public static final String INTENT_AUTH_RES_LIST = "intent_auth_res_list";
    public static final String INTENT_BUNDLE = "intent_bundle";
    public static final String INTENT_AUTH_MAP = "intent_auth_map";
    private final static String TAG = "AuthTypeActivity";

    /**
     * Keys of switches that are on, rebuilt in a fixed order by obtainAuthResList before
     * finishing.
     */
    private List<String> authResList = new ArrayList<>();
    /**
     * Maps each switch key, "1" to "6", to 1 for on or 0 for off. Keys absent from the map leave
     * their switch at the layout default.
     */
    private Map<String, Integer> authMap = new HashMap<>();

    private LinearLayout talkLayout;
    private LinearLayout visitorLayout;
    private Switch doorSwitch;
    private Switch qrcodeSwitch;
    private Switch faceSwitch;
    private Switch bluetoothSwitch;
    private Switch visitorSwitch;
    private Switch talkSwitch;
    /**
     * Person type from the intent, -1 when absent; only 2 hides the talk and visitor rows.
     */
    private int type;

    @Override
    public void createView() {
        setContentView(R.layout.zx_activity_auth_type);
        talkLayout   = (LinearLayout) $(R.id.talk_layout);
        visitorLayout= (LinearLayout) $(R.id.visitor_layout);
        doorSwitch   = (Switch) $(R.id.switch_door_permission);
        qrcodeSwitch = (Switch) $(R.id.switch_qrcode_permission);
        faceSwitch   = (Switch) $(R.id.switch_face_permission);
        bluetoothSwitch= (Switch) $(R.id.switch_bluetooth_permission);
        visitorSwitch= (Switch) $(R.id.switch_visitor_permission);
        talkSwitch   = (Switch) $(R.id.switch_talk_permission);
    }

    /**
     * Overridden so ending the screen through finish always sets RESULT_OK with the current
     * selection before closing.
     */
    @Override
    public void finish() {
        obtainAuthResList();

        Intent intent = new Intent();
        intent.putStringArrayListExtra(INTENT_AUTH_RES_LIST, (ArrayList<String>) authResList);

        Bundle bundle = new Bundle();
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setTargetMap(authMap);
        bundle.putParcelable(INTENT_AUTH_MAP,serializableMap);
        intent.putExtra(INTENT_BUNDLE, bundle);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    /**
     * The intent data must be read before initAuth, which sets the switches from authMap.
     */
    @Override
    public void init() {
        initIntent();
        initAuth();
    }

    @Override
    public void initEvent() {
        doorSwitch.setOnCheckedChangeListener(mCheckedChangeListener);
        talkSwitch.setOnCheckedChangeListener(mCheckedChangeListener);
        faceSwitch.setOnCheckedChangeListener(mCheckedChangeListener);
        qrcodeSwitch.setOnCheckedChangeListener(mCheckedChangeListener);
        visitorSwitch.setOnCheckedChangeListener(mCheckedChangeListener);
        bluetoothSwitch.setOnCheckedChangeListener(mCheckedChangeListener);
    }

    /**
     * A stored value of exactly 1 turns a switch on and any other value turns it off. For example,
     * {"2"=1, "1"=0} checks the door switch, unchecks the face switch and leaves the other four
     * untouched.
     */
    private void initAuth(){
        if(null != authMap){
            if(authMap.containsKey("2")){
                doorSwitch.setChecked(authMap.get("2") == 1);
            }
            if(authMap.containsKey("4")){
                qrcodeSwitch.setChecked(authMap.get("4") == 1);
            }
            if(authMap.containsKey("1")){
                faceSwitch.setChecked(authMap.get("1") == 1);
            }
            if(authMap.containsKey("3")){
                bluetoothSwitch.setChecked(authMap.get("3") == 1);
            }
            if(authMap.containsKey("6")){
                visitorSwitch.setChecked(authMap.get("6") == 1);
            }
            if(authMap.containsKey("5")){
                talkSwitch.setChecked(authMap.get("5") == 1);
            }
        }
    }

    /**
     * Reads the extras written by startActivityForResult. If the bundle holds no map, authMap
     * keeps its empty HashMap. authResList may become null, which obtainAuthResList handles.
     */
    private void initIntent(){
        Intent intent = getIntent();
        type = intent.getIntExtra("intent_person_type", -1);
        authResList = intent.getStringArrayListExtra(INTENT_AUTH_RES_LIST);
        Bundle bundle = intent.getBundleExtra(INTENT_BUNDLE);
        SerializableMap serializableMap =(SerializableMap) bundle.get(INTENT_AUTH_MAP);
        if(serializableMap != null){
            authMap = serializableMap.getTargetMap();
        }
        // Only the rows are hidden; the talk and visitor switches keep their checked state and
        // still count in the result.
        talkLayout.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        visitorLayout.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
    }

    /**
     * Starts from an empty list, so the result reflects only the switches' current state, not the
     * incoming list. Keys are added in the fixed order 2, 4, 1, 3, 6, 5; with door and face on,
     * the result is ["2","1"] whatever order they were toggled in.
     */
    private void obtainAuthResList(){
        if(authResList == null ){
            authResList = new ArrayList<>();
        }
        authResList.clear();
        if(doorSwitch.isChecked()){
            authResList.add("2");
        }
        if(qrcodeSwitch.isChecked()){
            authResList.add("4");
        }
        if(faceSwitch.isChecked()){
            authResList.add("1");
        }
        if(bluetoothSwitch.isChecked()){
            authResList.add("3");
        }
        if(visitorSwitch.isChecked()){
            authResList.add("6");
        }
        if(talkSwitch.isChecked()){
            authResList.add("5");
        }
    }

    /**
     * Writes each toggle into authMap at once, so the map already matches the switches by the time
     * finish runs. Switches are told apart by identity.
     */
    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            // reports the toggle to the click tracker
            ClickTracker.onCheckedChanged(view,isChecked);
            if(view == doorSwitch){
                if(isChecked){
                    authMap.put("2", 1);
                }else{
                    // The 0 is stored before asking and stays unless the dialog's cancel puts the
                    // switch back on.
                    authMap.put("2", 0);
                    showDoorPermissionModal("2",R.string.zx_modal_door_per_title,R.string.zx_modal_door_per_content,doorSwitch);
                }
            }else if(view == talkSwitch){
                if(isChecked){
                    authMap.put("5", 1);
                }else{
                    authMap.put("5", 0);
                    showDoorPermissionModal("5",R.string.zx_modal_talk_per_title,R.string.zx_modal_talk_per_content,talkSwitch);
                }
            }else if(view == faceSwitch){
                if(isChecked){
                    authMap.put("1", 1);
                }else{
                    authMap.put("1", 0);
                    showDoorPermissionModal("1",R.string.zx_modal_face_per_title,R.string.zx_modal_face_per_content,faceSwitch);
                }
            }else if(view == qrcodeSwitch){
                if(isChecked){
                    authMap.put("4", 1);
                }else{
                    authMap.put("4", 0);
                    showDoorPermissionModal("4",R.string.zx_modal_qrcode_per_title,R.string.zx_modal_qrcode_per_content,qrcodeSwitch);
                }
            }else if(view == visitorSwitch){
                if(isChecked){
                    authMap.put("6", 1);
                }else{
                    authMap.put("6", 0);
                    showDoorPermissionModal("6",R.string.zx_modal_visitor_per_title,R.string.zx_modal_visitor_per_content,visitorSwitch);
                }
            }else if(view == bluetoothSwitch){
                if(isChecked){
                    authMap.put("3", 1);
                }else{
                    authMap.put("3", 0);
                    showDoorPermissionModal("3",R.string.zx_modal_bluetooth_per_title,R.string.zx_modal_bluetooth_per_content,bluetoothSwitch);
                }
            }
        }
    };

    /**
     * Shows a confirm dialog for switching one key off. Only cancel has a listener: it re-checks
     * the switch and stores 1. The switch is off at that point, so setChecked(true) also fires
     * mCheckedChangeListener, which stores 1 again and opens no dialog.
     */
    private void showDoorPermissionModal(final String authType, int title, int content,final Switch sw){
        CommonTipModal doorModal = CommonTipModal.newInstance(getString(title),getString(content), getString(R.string.zx_modal_door_per_submit),getString(R.string.zx_btn_cancel));
        doorModal.setOnCancelClickListener(new CommonTipModal.OnCancelClickListener() {
            @Override
            public void onCancel() {
                sw.setChecked(true);
                authMap.put(authType, 1);
                Log.i(TAG, "onCancel: 改成true");
            }
        });
        doorModal.show(getSupportFragmentManager());
    }

    /**
     * Entry point for callers. It packs the person type, the enabled-key list and the 0/1 map
     * under the extra names initIntent reads. The result later arrives in the caller's
     * onActivityResult with requestCode.
     */
    public static void startActivityForResult(Activity context, int type, ArrayList<String> authorityResourceList,Map<String,Integer> map, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context,AuthTypeActivity.class);
        intent.putExtra("intent_person_type", type);
        intent.putStringArrayListExtra(INTENT_AUTH_RES_LIST,authorityResourceList);
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setTargetMap(map);
        Bundle bundle = new Bundle();
        bundle.putParcelable(INTENT_AUTH_MAP,serializableMap);
        intent.putExtra(INTENT_BUNDLE,bundle);
        context.startActivityForResult(intent, requestCode);
    }
}
