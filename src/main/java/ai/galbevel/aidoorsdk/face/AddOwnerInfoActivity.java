/*
 * Lets a user add or edit one member of a house (name, sex, relation to the owner, house) and then
 * start face capture for that member. initView fills the form from the launching intent's extras
 * and asks the server for the member-type list. Server replies arrive over EventBus in
 * ownerInfoMsg on the main thread, which fills membersTypeResponseList and, after a successful add
 * or update, opens the face screen or the picture-source pop-up. That pop-up calls photo() or
 * takePicture(); photo goes through a gallery pick and a crop in onActivityResult before handing
 * an image path to TakeFaceActivity. memberId is the shared key: empty or "0" means a new member,
 * and a successful add replaces it with the server's id.
 */
package ai.galbevel.aidoorsdk.face;

import ai.galbevel.aidoorsdk.GmAiDoorApi;
import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.base.BaseActivity;
import ai.galbevel.aidoorsdk.callback.GmAiDoorCallback;
import ai.galbevel.aidoorsdk.customui.CustomPopWindow;
import ai.galbevel.aidoorsdk.customui.GmTakePictureViewPop;
import ai.galbevel.aidoorsdk.databinding.ActivityAddOwnerInfoBinding;
import ai.galbevel.aidoorsdk.databinding.SexTypeChoosePopwindowBinding;
import ai.galbevel.aidoorsdk.face.viewmodel.AddOwnerViewModel;
import ai.galbevel.aidoorsdk.network.bean.BaseBean;
import ai.galbevel.aidoorsdk.network.bean.MembersTypeResponse;
import ai.galbevel.aidoorsdk.network.manager.SendMsgManager;
import ai.galbevel.aidoorsdk.network.utils.GMBitmapUtil;
import ai.galbevel.aidoorsdk.network.utils.TimeUtil;
import ai.galbevel.aidoorsdk.utils.GMToastUtils;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.google.gson.Gson;
import com.wx.wheelview.widget.WheelView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v2.ClickTracker;

/**
 * Implements the picture pop-up's listener, so photo() and takePicture() are called back once the
 * user picks an image source.
 */
public class AddOwnerInfoActivity extends BaseActivity<ActivityAddOwnerInfoBinding> implements GmTakePictureViewPop.PictureBtnClickListenter {
    /**
     * Prefix of the crop output file in the app's pictures directory; startSmallPhotoZoom appends
     * TimeUtil.getCurrentTime() to it.
     */
    private static final String IMAGE_FILE_NAME = "ownerFaceImg";
    /**
     * Request codes for startActivityForResult. onActivityResult only acts on REQUEST_IMAGE_GET
     * and REQUEST_SMALL_IMAGE_CUTTING, and only when the result is RESULT_OK.
     */
    private static final int REQUEST_IMAGE_GET = 0;
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;
    private static final int REQUEST_BIG_IMAGE_CUTTING = 3;

    /**
     * Holds whichever pop-up was shown last, sex or relation. Both pickers reuse one binding, so
     * its cancel and ok buttons dismiss this reference.
     */
    private CustomPopWindow sexpopWindow;
    /**
     * Set when the gallery pick returns, then replaced with the crop target by reSizeImage; the
     * crop-result branch reads it again, so it must keep its value between the two results.
     */
    private Uri photoURI;
    /**
     * Crop output file created by startSmallPhotoZoom; setPicToView passes its path on as
     * facePath.
     */
    private File pictureFile;
    private String nickName;
    private String address;
    private String houseId;
    private String houseName;
    /**
     * The int extra "is_add_face" as a string, "0" when absent; only "1" and "2" change the face
     * label.
     */
    private String isAddFace;
    /**
     * The int extra "member_id" as a string, so a missing extra becomes "0", which the code treats
     * as a new member.
     */
    private String memberId;
    private String nameStr;
    /**
     * Member-type code sent to the server; memberTypCn is the display name shown in relationEt.
     */
    private String memberTyp;
    private String memberTypCn;
    /**
     * Sex code: 1, 2 or 3 as mapped in initView and at commit time; 0 when the extra is absent.
     */
    private int sex;
    private AddOwnerViewModel viewModel;
    private SexTypeChoosePopwindowBinding popwindowBinding;
    /**
     * Filled only from the "house_member_type_list" reply; every lookup below scans it in order
     * and falls back to null or 0 while it is still empty.
     */
    private List<MembersTypeResponse> membersTypeResponseList = new ArrayList<>();
    /**
     * Whether the member already has a face; it picks the button label and, after an update,
     * whether to open FaceEnteringActivity or the picture pop-up.
     */
    private boolean isFaceExist;

    /**
     * 根据类型中文名称获得类型值
     */
    private String getMemberType(String type_cn) {
        // Linear search by display name; the first match wins, and the result is null when the
        // list is empty or nothing matches.
        if (membersTypeResponseList != null && membersTypeResponseList.size() > 0) {
            for (int i = 0; i < membersTypeResponseList.size(); i++) {
                if (type_cn.equals(membersTypeResponseList.get(i).getType_cn())) {
                    return membersTypeResponseList.get(i).getType();
                }
            }
        }
        return null;
    }

    /**
     * Reverse of getMemberType. A null code returns null, so setMemberType falls back to the
     * placeholder.
     */
    private String getMemberTypeCn(String type) {
        if (type == null) {
            return null;
        }
        if (membersTypeResponseList != null && membersTypeResponseList.size() > 0) {
            for (int i = 0; i < membersTypeResponseList.size(); i++) {
                if (type.equals(membersTypeResponseList.get(i).getType())) {
                    return membersTypeResponseList.get(i).getType_cn();
                }
            }
        }
        return null;
    }

    /**
     * Gives the list index of a type code so the wheel opens on it. For example, codes [a, b, c]
     * and type "b" give 1; an empty or unknown code gives 0, the first item.
     */
    private int getSelection(String type) {
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        if (membersTypeResponseList != null && membersTypeResponseList.size() > 0) {
            for (int i = 0; i < membersTypeResponseList.size(); i++) {
                if (type.equals(membersTypeResponseList.get(i).getType())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Display names in list order, so index i here is the same entry that getSelection returns as
     * i.
     */
    private List<String> getTypeData() {
        List<String> typeList = new ArrayList<>();
        if (membersTypeResponseList != null && membersTypeResponseList.size() > 0) {
            for (int i = 0; i < membersTypeResponseList.size(); i++) {
                typeList.add(membersTypeResponseList.get(i).getType_cn());
            }
        }
        return typeList;
    }

    /**
     * Asks the system crop action for a 1:1 crop scaled to 300 by 300, written to small.jpg in
     * external storage. The result comes back as REQUEST_SMALL_IMAGE_CUTTING.
     */
    private void reSizeImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // photoURI now points at the crop output rather than the picked image; the crop-result
        // branch decodes the bitmap from it.
        photoURI = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra("output", photoURI);
        /**
         * 要求拍照输出文件的类型
         */
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);
    }

    /**
     * Resolves a type code to its display name, which needs membersTypeResponseList filled, so it
     * runs after the type list arrives.
     */
    private void setMemberType(String memberType) {
        memberTypCn = getMemberTypeCn(memberType);
        if (TextUtils.isEmpty(memberTypCn)) {
            // Half alpha marks placeholder text and full alpha a real value; the same convention
            // holds for every field on this form.
            mbinding.relationEt.setText("请选择");
            mbinding.relationEt.setAlpha(0.5f);
        } else {
            mbinding.relationEt.setText(memberTypCn);
            mbinding.relationEt.setAlpha(1);
        }
    }

    /**
     * 处理裁剪之后的图片数据
     */
    private void setPicToView(Intent picdata) {
        // The image is not read from the extras. They only gate the hand-off, and the path comes
        // from pictureFile, which the crop wrote.
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Intent intent = new Intent(AddOwnerInfoActivity.this, TakeFaceActivity.class);
            intent.putExtra("facePath", pictureFile.getPath());
            intent.putExtra("takeType", 1);
            intent.putExtra("memberId", memberId);
            intent.putExtra("houseId", houseId);
            intent.putExtra("takeFaceType", 4);
            startActivity(intent);
            // Closing the form here means a later return lands on whatever screen launched this
            // one.
            finish();
        }
    }

    public Uri getPictureUri(Intent data) {
        Uri pictureUri = data.getData();
        String scheme = data.getType();
        if (pictureUri.getScheme().equals(ContentResolver.SCHEME_FILE) && (scheme == null || scheme.contains("image/"))) {
            String picturePath = pictureUri.getEncodedPath();
            if (picturePath != null) {
                String imagePath = Uri.decode(picturePath);
                ContentResolver cr = getContentResolver();
                StringBuffer buff = new StringBuffer();
                // Builds the selection "(_data=?)", with the decoded path bound as its one
                // argument.
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=?").append(")");

                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{imagePath}, null);

                int index = 0;
                int dataIdx = 0;
                // Keeps the _ID of the last matching row; a dataIdx still 0 after the loop means
                // no row, so the original URI is kept.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);

                    index = cur.getInt(index);
                    dataIdx = index;
                }
                cur.close();
                if (dataIdx != 0) {

                    Uri uri_temp = Uri.parse("content://media/external/images/media/" + index);

                    if (uri_temp != null) {
                        pictureUri = uri_temp;
                    }
                }
            }
        }
        return pictureUri;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_add_owner_info;
    }

    @Override
    protected void initView() {
        // Registered first, so the subscriber is in place before the type-list request at the end
        // of this method can be answered.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            nickName = bundle.getString("nickname");
            address = bundle.getString("address");
            // Int extras are stored as strings, so a missing "is_add_face" or "member_id" becomes
            // "0".
            isAddFace = bundle.getInt("is_add_face", 0) + "";
            memberId = bundle.getInt("member_id", 0) + "";
            isFaceExist = bundle.getBoolean("isFaceExist", false);
            houseId = bundle.getString("houseId");
            memberTyp = bundle.getString("memberType");
            sex = bundle.getInt("sex");
        }

        // A non-empty nickname means an existing member is being edited, and the title is set to
        // match.
        if (!TextUtils.isEmpty(nickName)) {
            mbinding.nameEt.setText(nickName);
            mbinding.nameEt.setAlpha(1);
            mbinding.commonTitleBar5.setTitleText("编辑业主家人");
        } else {
            mbinding.commonTitleBar5.setTitleText("新增业主家人");
            mbinding.nameEt.setAlpha(0.5f);
        }
        // Codes 1, 2 and 3 map to the three labels. Any other value, including 0 from a missing
        // extra, shows the placeholder at half alpha.
        if (sex == 1) {
            mbinding.sexEt.setText("男");
            mbinding.sexEt.setAlpha(1);
        } else if (sex == 2) {
            mbinding.sexEt.setAlpha(1);
            mbinding.sexEt.setText("女");
        } else if (sex == 3) {
            mbinding.sexEt.setAlpha(1);
            mbinding.sexEt.setText("保密");
        } else {
            mbinding.sexEt.setAlpha(0.5f);
            mbinding.sexEt.setText("请选择");
        }
        if ("1".equals(isAddFace)) {
            mbinding.faceEt.setText("去采集");
        } else if ("2".equals(isAddFace)) {
            mbinding.faceEt.setText("已采集");
        }
        // For a new member the address, when present, is shown at full alpha; for an existing
        // member it is shown at half alpha. The face button label depends only on isFaceExist in
        // both cases.
        if (TextUtils.isEmpty(memberId) || "0".equals(memberId)) {
            if (!TextUtils.isEmpty(address)) {
                mbinding.houseEt.setText(address);
                mbinding.houseEt.setAlpha(1);
            } else {
                mbinding.houseEt.setAlpha(0.5f);
            }
            if (isFaceExist) {
                mbinding.commitFaceBtn.setText("查看人脸");
            } else {
                mbinding.commitFaceBtn.setText("录入人脸");
            }
        } else {
            if (isFaceExist) {
                mbinding.commitFaceBtn.setText("查看人脸");
            } else {
                mbinding.commitFaceBtn.setText("录入人脸");
            }
            if (!TextUtils.isEmpty(address)) {
                mbinding.houseEt.setAlpha(0.5f);
                mbinding.houseEt.setText(address);
            }
        }
        viewModel = ViewModelProviders.of(this).get(AddOwnerViewModel.class);
        // One pop-up binding is inflated once and shared by the sex and relation pickers; each
        // show method resets its title, wheel data and button listeners.
        popwindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.sex_type_choose_popwindow, null, false);
        mbinding.sexRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                showSexPopWindow();
            }
        });
        mbinding.houseRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // The house picker answers with result code 1, handled in onActivityResult.
                startActivityForResult(new Intent(AddOwnerInfoActivity.this, AddressSearchActivity.class), 1);
            }
        });
        mbinding.relationRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                showMmeberPopWindow();
            }
        });
        mbinding.nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Raises the name field to full alpha once it has text; nothing lowers it again
                // when the text is cleared.
                if (!TextUtils.isEmpty(mbinding.nameEt.getText().toString())) {
                    mbinding.nameEt.setAlpha(1);
                }
            }
        });
        mbinding.commitFaceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                RxPermissions rxPermissions = new RxPermissions(AddOwnerInfoActivity.this);
                // RxPermissions emits true only when all three permissions are granted; otherwise
                // nothing below runs and no request is sent.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // Fields are checked in order (name, sex, relation); the first failure
                            // shows a toast and stops.
                            nameStr = mbinding.nameEt.getText().toString();
                            if (TextUtils.isEmpty(nameStr)) {
                                GMToastUtils.showCommanToast(AddOwnerInfoActivity.this,
                                        "请输入姓名");
                                return;
                            }
                            String sex = mbinding.sexEt.getText().toString();
                            // The placeholder text counts as not chosen, the same as an empty
                            // label.
                            if (TextUtils.isEmpty(sex) || "请选择".equals(sex)) {
                                GMToastUtils.showCommanToast(AddOwnerInfoActivity.this,
                                        "请选择性别");
                                return;
                            }
                            String relation = mbinding.relationEt.getText().toString();
                            if (TextUtils.isEmpty(relation) || "请选择".equals(relation)) {
                                GMToastUtils.showCommanToast(AddOwnerInfoActivity.this,
                                        "请选择与业主关系");
                                return;
                            }
                            // The picker text maps to the same codes that initView reads:
                            // 1, 2, otherwise 3. Both the add and the update send the mapped code.
                            if ("男".equals(sex)) {
                                AddOwnerInfoActivity.this.sex = 1;
                            } else if ("女".equals(sex)) {
                                AddOwnerInfoActivity.this.sex = 2;
                            } else {
                                AddOwnerInfoActivity.this.sex = 3;
                            }
                            // A new member is added under houseId with sex as a string; an
                            // existing member is updated by memberId with the int code. Either
                            // reply comes back through ownerInfoMsg.
                            if (TextUtils.isEmpty(memberId) || "0".equals(memberId)) {
                                viewModel.addMembers(nameStr, AddOwnerInfoActivity.this.sex + "", memberTyp, houseId);
                            } else {
                                viewModel.updateFaceMember(memberId, AddOwnerInfoActivity.this.sex, memberTyp, nameStr);
                            }
                        }
                    }
                });

            }
        });
        // Requests the member-type list; the reply fills membersTypeResponseList and the relation
        // label in ownerInfoMsg.
        SendMsgManager.getInstance().getMemberTypeData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The house picker answers with result code 1, which differs from RESULT_OK (-1), so its
        // result never reaches the switch below.
        if (requestCode == 1 && resultCode == 1 && null != data) {
            // Only houseId is kept in a field; the address goes straight to the label and does not
            // change the address field.
            String address = data.getStringExtra("address");
            houseId = data.getStringExtra("houseId");
            Log.e("bingo", "result:" + houseId);
            mbinding.houseEt.setText(address);
            if (TextUtils.isEmpty(address)) {
                mbinding.houseEt.setAlpha(0.5f);
            } else {
                mbinding.houseEt.setAlpha(1);
            }
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_GET:
                    // For the two manufacturers named here, or above API 24, the picked URI is
                    // resolved with getPictureUri and cropped through reSizeImage; otherwise the
                    // raw URI is cropped through startSmallPhotoZoom into an app file.
                    String brand = Build.MANUFACTURER;
                    if ("Xiaomi".equals(brand) || "vivo".equals(brand) ||
                            android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                        photoURI = getPictureUri(data);
                        reSizeImage(photoURI);
                    } else {
                        try {
                            photoURI = data.getData();
                            startSmallPhotoZoom(photoURI);
                        } catch (NullPointerException ex) {
                            ex.printStackTrace();
                        }
                    }
                    break;
                case REQUEST_SMALL_IMAGE_CUTTING:
                    String brand2 = Build.MANUFACTURER;
                    // Must take the same branch as the pick did, because each crop path writes its
                    // output to a different place.
                    if ("Xiaomi".equals(brand2) || "vivo".equals(brand2) ||
                            android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                        try {
                            // photoURI is the small.jpg target set in reSizeImage.
                            InputStream in = getContentResolver().openInputStream(photoURI);
                            Bitmap bitMap = BitmapFactory
                                    .decodeStream(in);
                            try {
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // An undecodable image returns without leaving the form.
                            if (bitMap == null) return;
                            // Rescales the crop to a fixed 960 by 1280 before saving it.
                            bitMap = Bitmap.createScaledBitmap(bitMap, 960, 1280, true);
                            // The saved image's name gets the current time appended, and the
                            // returned path is passed as facePath.
                            String photoPath = GMBitmapUtil.saveImageToGallery(this, bitMap, "faceImg" + TimeUtil.getCurrentTime());
                            // Same extras as takePicture and setPicToView (takeType 1,
                            // takeFaceType 4, memberId, houseId), plus the saved image path.
                            Intent intent = new Intent(AddOwnerInfoActivity.this, TakeFaceActivity.class);
                            intent.putExtra("takeType", 1);
                            intent.putExtra("memberId", memberId);
                            intent.putExtra("houseId", houseId);
                            intent.putExtra("takeFaceType", 4);
                            intent.putExtra("facePath", photoPath);
                            Log.e("Bingo", "addmemberid：" + memberId + "houseid:" + houseId);
                            startActivity(intent);
                            finish();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // This path relies on pictureFile, set by startSmallPhotoZoom for the same
                        // crop.
                        if (data != null) {
                            setPicToView(data);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the start of initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the static deleteFace flag on FaceEnteringActivity is set, it is cleared and this
        // form closes on return.
        if (FaceEnteringActivity.deleteFace) {
            FaceEnteringActivity.deleteFace = false;
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ownerInfoMsg(BaseBean baseBean) {
        Log.d("addowner", baseBean.toString());
        GMUserConfig.get().setErrorCode(baseBean.getError_code());
        // For a code that isBelongErrorCode accepts, showError takes over and normal handling
        // stops. Only code 100418 shows the SDK login error, and a successful login retries the
        // update or refreshes the type list.
        if (isBelongErrorCode(baseBean.getError_code())) {
            showError(baseBean.getError_code(), this, getSupportFragmentManager(), new GmAiDoorCallback.InitCallback() {
                @Override
                public void loginError(String error_msg, int errorCode) {
                    if (100418==errorCode) {
                        GmAiDoorApi.getInstance().gm_showSdkLoginError(getApplicationContext(), error_msg, getSupportFragmentManager());
                    }
                }

                @Override
                public void loginSuccess() {
                    // Retries the update with the stored fields; for a failed add, only the type
                    // list is requested again, not the add.
                    if ("update_house_face_member".equals(baseBean.getCmd())) {
                        viewModel.updateFaceMember(memberId, sex, memberTyp, nameStr);
                    } else if ("add_house_face_member".equals(baseBean.getCmd())) {
                        SendMsgManager.getInstance().getMemberTypeData();
                    }
                }
            });
            return;
        }
        if ("add_house_face_member".equals(baseBean.getCmd())) {
            // Success needs error code 0 and a data payload; otherwise the server's message is
            // shown as a toast.
            if (baseBean.getError_code() == 0 && baseBean.getData() != null) {
                String userinfo = new Gson().toJson(baseBean.getData());
                try {
                    JSONObject jsonObject = new JSONObject(userinfo);
                    // The data is round-tripped through Gson to read member_id; {"member_id":57}
                    // gives "57", and a missing key gives "0". This id is what later face-capture
                    // intents carry.
                    memberId = jsonObject.optInt("member_id") + "";
                    // Picture-source pop-up with mode 5; the user's choice calls back photo() or
                    // takePicture().
                    GmTakePictureViewPop gmDeviceControlViewPop = new GmTakePictureViewPop(this, this, 5);
                    gmDeviceControlViewPop.show(mbinding.getRoot());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                GMToastUtils.showCommanToast(this, baseBean.getError_msg());
            }

        } else if ("update_house_face_member".equals(baseBean.getCmd())) {
            if (baseBean.getError_code() == 0) {
                // With a face already on file, FaceEnteringActivity opens with faceType "1" and
                // this form stays open; otherwise the picture pop-up asks for a new image.
                if (isFaceExist) {
                    Intent intent = new Intent(AddOwnerInfoActivity.this, FaceEnteringActivity.class);
                    intent.putExtra("memberId", memberId);
                    intent.putExtra("faceType", "1");
                    intent.putExtra("houseId", houseId);
                    startActivity(intent);
                } else {
                    GmTakePictureViewPop gmDeviceControlViewPop = new GmTakePictureViewPop(this, this, 5);
                    gmDeviceControlViewPop.show(mbinding.getRoot());
                }
            } else {
                GMToastUtils.showCommanToast(this, baseBean.getError_msg());
            }
        } else if ("house_member_type_list".equals(baseBean.getCmd())) {
            if (baseBean.getError_code() == 0) {
                String dataJson = new Gson().toJson(baseBean.getData());
                if (!TextUtils.isEmpty(dataJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(dataJson);
                        JSONArray jsonArray = jsonObject.optJSONArray("list");
                        // The list is rebuilt only when the reply has a non-empty "list" array; a
                        // missing or empty array keeps the old entries.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            // Cleared before refilling, so repeated replies don't duplicate
                            // entries.
                            membersTypeResponseList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject memberTypeJson = jsonArray.optJSONObject(i);
                                MembersTypeResponse membersTypeResponse = new MembersTypeResponse();
                                membersTypeResponse.setType_id(memberTypeJson.optInt("type_id"));
                                membersTypeResponse.setType(memberTypeJson.optString("type"));
                                membersTypeResponse.setType_cn(memberTypeJson.optString("type_cn"));
                                membersTypeResponseList.add(membersTypeResponse);
                            }
                        }
                        // Runs even when the list was not rebuilt, so the relation label always
                        // reflects the current list.
                        setMemberType(memberTyp);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    protected void initObserve() {

    }

    @Override
    public void photo() {
        // Gallery pick; its result returns as REQUEST_IMAGE_GET, and a toast is shown when no app
        // can handle ACTION_PICK.
        Intent photoPicker = new Intent(Intent.ACTION_PICK);
        photoPicker.setType("image/*");
        if (photoPicker.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(photoPicker, REQUEST_IMAGE_GET);
        } else {
            Toast.makeText(this, "未找到图片查看器", Toast.LENGTH_SHORT).show();
        }
    }

    public void showMmeberPopWindow() {
        // Fills the wheel with type display names and preselects the current code; an empty type
        // list gives an empty wheel.
        List<String> typeData = new ArrayList<>();
        typeData = getTypeData();
        popwindowBinding.choosePopTv.setText("与业主关系");
        popwindowBinding.roomDevRv.setWheelData(typeData);
        popwindowBinding.roomDevRv.setWheelSize(3);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.holoBorderColor = Color.LTGRAY;
        style.selectedTextColor = getColor(R.color.gmrc_common_font_tv_color);
        popwindowBinding.roomDevRv.setStyle(style);
        popwindowBinding.roomDevRv.setSkin(WheelView.Skin.Holo);
        // getSelection and getTypeData walk the same list, so this index points at the current
        // type's name.
        int selection = getSelection(this.memberTyp);
        popwindowBinding.roomDevRv.setSelection(selection);
        popwindowBinding.roomDevRv.setWheelAdapter(new ArrayWheelAdapter(this));
        popwindowBinding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                sexpopWindow.dissmiss();
            }
        });
        popwindowBinding.okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                String selection_cn = (String) popwindowBinding.roomDevRv.getSelectionItem();
                // With nothing selected the pop-up stays open.
                if (selection_cn == null || "".equals(selection_cn)) {
                    return;
                }
                // memberTyp keeps the code that commit sends; the label keeps the display name.
                memberTyp = getMemberType(selection_cn);
                mbinding.relationEt.setText(selection_cn);
                mbinding.relationEt.setAlpha(1);
                sexpopWindow.dissmiss();

            }
        });
        // Builds and shows the pop-up at the bottom of the relation row, and stores it so the
        // buttons above can dismiss it.
        sexpopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popwindowBinding.popWindowRoomDevContent)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .setBgDarkAlpha(0.5f)
                .create()
                .showAtLocation(mbinding.relationRl, Gravity.BOTTOM, 0, 0);
    }

    public void showSexPopWindow() {
        // Offers two choices; the numeric code is not set here but derived from the label text at
        // commit time.
        List<String> sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        popwindowBinding.roomDevRv.setWheelData(sexList);
        popwindowBinding.roomDevRv.setWheelSize(3);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.holoBorderColor = Color.LTGRAY;
        style.selectedTextColor = getColor(R.color.gmrc_common_font_tv_color);
        popwindowBinding.choosePopTv.setText("性别选择");
        popwindowBinding.roomDevRv.setStyle(style);
        popwindowBinding.roomDevRv.setSkin(WheelView.Skin.Holo);
        popwindowBinding.roomDevRv.setWheelAdapter(new ArrayWheelAdapter(this));
        popwindowBinding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                sexpopWindow.dissmiss();
            }
        });
        popwindowBinding.okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                String selection = (String) popwindowBinding.roomDevRv.getSelectionItem();
                if (selection == null || "".equals(selection)) {
                    return;
                }
                // Only the label changes here; the sex field keeps its old value until commit maps
                // the text to a code.
                mbinding.sexEt.setText(selection);
                mbinding.sexEt.setAlpha(1);
                sexpopWindow.dissmiss();

            }
        });
        // Same builder as the relation picker, anchored to the sex row, and it replaces
        // sexpopWindow.
        sexpopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popwindowBinding.popWindowRoomDevContent)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .setBgDarkAlpha(0.5f)
                .create()
                .showAtLocation(mbinding.sexRl, Gravity.BOTTOM, 0, 0);
    }

    public void startSmallPhotoZoom(Uri uri) {
        // Creates a new output file in the app's pictures directory for each crop, named with the
        // current time.
        pictureFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), IMAGE_FILE_NAME + TimeUtil.getCurrentTime());
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Lets the crop app read the picked URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");//可裁剪
        // aspectX , aspectY :宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX , outputY : 裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        // With return-data false the image comes back only through the output file, which is why
        // setPicToView reads pictureFile's path.
        intent.putExtra("return-data", false);
        intent.putExtra("output", Uri.fromFile(pictureFile));
        /**
         * 要求拍照输出文件的类型
         */
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);
    }

    @Override
    public void takePicture() {
        Intent intent = new Intent(AddOwnerInfoActivity.this, TakeFaceActivity.class);
        intent.putExtra("takeType", 1);
        intent.putExtra("memberId", memberId);
        intent.putExtra("houseId", houseId);
        intent.putExtra("takeFaceType", 4);
        Log.e("Bingo", "addmemberid：" + memberId + "houseid:" + houseId);
        startActivity(intent);
        finish();
    }

}
