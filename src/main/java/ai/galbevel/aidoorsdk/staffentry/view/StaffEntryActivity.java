/*
 * Lists the staff of the current community, grouped by title, and lets the user either capture or
 * edit a staff member's face or, in edit mode, reset access passwords for one staff member or a
 * selected batch. onResume asks for the admin's community list. StaffMsg receives that reply over
 * EventBus, fixes the current community in GMUserConfig and asks for its staff list. myStaffMsg
 * then turns the staff reply into rows. Face capture runs from the row click, through a gallery
 * pick and crop requests, to onActivityResult and TakeFaceActivity. The flows share items,
 * currentItemStaff, photoURI, pictureFile, comnuId and changSingpwd, so onItemClick must run
 * before any photo, crop or single-password step.
 */
package ai.galbevel.aidoorsdk.staffentry.view;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.adapter.GmItemClickListener;
import ai.galbevel.aidoorsdk.base.BaseActivity;
import ai.galbevel.aidoorsdk.customui.GmStandardHintPop;
import ai.galbevel.aidoorsdk.customui.GmTakePictureViewPop;
import ai.galbevel.aidoorsdk.customui.GmWheelViewPop;
import ai.galbevel.aidoorsdk.databinding.ActivityStaffEntryBinding;
import ai.galbevel.aidoorsdk.face.FaceEnteringActivity;
import ai.galbevel.aidoorsdk.face.TakeFaceActivity;
import ai.galbevel.aidoorsdk.face.model.CommunityModel;
import ai.galbevel.aidoorsdk.network.bean.BaseArrayBean;
import ai.galbevel.aidoorsdk.network.bean.BaseBean;
import ai.galbevel.aidoorsdk.network.manager.SendMsgManager;
import ai.galbevel.aidoorsdk.network.utils.GMBitmapUtil;
import ai.galbevel.aidoorsdk.network.utils.TimeUtil;
import ai.galbevel.aidoorsdk.staffentry.adapter.StaffEntryAdapter;
import ai.galbevel.aidoorsdk.staffentry.model.StaffDataModel;
import ai.galbevel.aidoorsdk.staffentry.model.StaffEntryItem;
import ai.galbevel.aidoorsdk.staffentry.model.StaffEntryModel;
import ai.galbevel.aidoorsdk.staffentry.viewmodel.StaffDataViewModel;
import ai.galbevel.aidoorsdk.utils.GMToastUtils;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 员工录入信息界面
 */
public class StaffEntryActivity extends BaseActivity<ActivityStaffEntryBinding> implements View.OnClickListener,
        GmItemClickListener<StaffEntryItem>, GmWheelViewPop.WheelSelectListener, GmTakePictureViewPop.PictureBtnClickListenter {
    /**
     * Intent extra key; when true the screen is in password mode: a row click opens the
     * single-password hint, and the search screen gets the same flag.
     */
    public static final String SHOW_EDIT_BTN = "show_edit_btn";
    /**
     * Intent extra key; when true every parsed staff row is labelled "修改", and entering edit mode
     * shows the batch password layout.
     */
    public static final String CHANGE_PWD = "change_pwd";
    private StaffDataViewModel viewModel;
    /**
     * Current staff rows; myStaffMsg clears and refills them, and select-all and batch submit read
     * them.
     */
    private List<StaffEntryItem> items;
    private StaffEntryAdapter staffEntryAdapter;
    private boolean showEditBtn;
    /**
     * Communities from the last community-list reply; replaced only when that reply carries a
     * non-empty "list".
     */
    private List<CommunityModel> communityModelList = new ArrayList<>();
    private boolean changPWD;
    /**
     * Community name to id, filled on each press of the switch button and read by onSelected; with
     * duplicate names the last id wins.
     */
    private HashMap<String, Integer> staffMap = new HashMap<>();
    /**
     * Row last clicked; the photo, crop and single-password paths read its staff id.
     */
    private StaffEntryItem currentItemStaff;
    /**
     * True after a single-row click in password mode and false after batch submit_tv; onClick uses
     * it to choose saveStaffPwd or saveMorePwd.
     */
    private boolean changSingpwd;

    @Override
    protected int initLayout() {
        return R.layout.activity_staff_entry;
    }


    @Override
    protected void initObserve() {
        // Points items at the list delivered by the view model; myStaffMsg fills whatever list
        // items refers to at that time.
        viewModel.getLiveData().observe(this, new Observer<StaffDataModel>() {
            @Override
            public void onChanged(StaffDataModel staffDataModel) {
                items = staffDataModel.getStaffEntryItems();
            }
        });
    }

    @Override
    protected void initView() {
        // Must be paired with the unregister in onDestroy; StaffMsg and myStaffMsg get network
        // replies only while registered.
        EventBus.getDefault().register(this);
        viewModel = ViewModelProviders.of(this).get(StaffDataViewModel.class);
        //是否展示编辑按钮
        showEditBtn = false;
        if (getIntent() != null) {
            showEditBtn = getIntent().getBooleanExtra(SHOW_EDIT_BTN, false);
        }
        changPWD = getIntent().getBooleanExtra(CHANGE_PWD, false);
        // The bound model drives both the layout and the adapter; editable mirrors showEditBtn.
        StaffEntryModel model = new StaffEntryModel();
        model.setEditable(showEditBtn);
        mbinding.setModel(model);
        mbinding.setClick(this);
        items = new ArrayList<>();
        mbinding.resultRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The activity is passed as the item listener, so row taps arrive in onItemClick.
        staffEntryAdapter = new StaffEntryAdapter(this, items, model,this);
        mbinding.resultRv.setAdapter(staffEntryAdapter);
        // The switch button is made visible only when there is more than one community; each press
        // rebuilds the names and staffMap, and the wheel reports the choice to onSelected.
        mbinding.staffTitleBar.setRightSubTitleOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v2.ClickTracker.onClick(view);
                List<String> communnityName = new ArrayList<>();

                for (int i = 0; i < communityModelList.size(); i++) {
                    staffMap.put(communityModelList.get(i).getName(),communityModelList.get(i).getId());
                    communnityName.add(communityModelList.get(i).getName());
                }
                GmWheelViewPop gmWheelViewPop = new GmWheelViewPop(StaffEntryActivity.this,communnityName,StaffEntryActivity.this);
                gmWheelViewPop.show(mbinding.getRoot());
            }
        });
        // Opens the staff search, forwarding SHOW_EDIT_BTN as true only in password mode.
        mbinding.searchContentCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v2.ClickTracker.onClick(view);
                if(showEditBtn){
                    Intent intent = new Intent(StaffEntryActivity.this,SearchStaffActivity.class);
                    intent.putExtra(SHOW_EDIT_BTN,true);
                    startActivity(intent);
                }else {
                    startActivity(new Intent(StaffEntryActivity.this, SearchStaffActivity.class));

                }
            }
        });


    }

    /**
     * Handles two commands. For the community list it picks the current community: with several,
     * it keeps the stored name, defaulting to the first, and sets the id whose name matches. With
     * one, it overwrites the config. For example, A(5) and B(9) with stored name "B" request staff
     * for "9". An empty list requests nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StaffMsg(BaseBean baseBean){

        String cmd = baseBean.getCmd();
        if(cmd.equals("staff_admin_community_list")){
            if(baseBean.getError_code() == 0){
                // The reply data is re-serialised with Gson so org.json can walk it; an empty
                // string stops here.
                String dataJson = new Gson().toJson(baseBean.getData());
                if(TextUtils.isEmpty(dataJson)){
                    return;
                }
                Log.e("Bingo",dataJson);
                JSONObject reply = null;
                try {
                    reply = new JSONObject(dataJson);
                    JSONArray homeResult = reply.optJSONArray("list");

                    // A missing or empty "list" leaves the previous communities in place.
                    if(homeResult!= null && homeResult.length()>0){
                        communityModelList.clear();
                        for(int j=0;j<homeResult.length();j++) {
                            JSONObject communityJson = homeResult.optJSONObject(j);
                            CommunityModel homeCommonityModel = new CommunityModel();
                            homeCommonityModel.setId(communityJson.optInt("id"));
                            homeCommonityModel.setCompany_id(communityJson.optInt("company_id"));
                            homeCommonityModel.setName(communityJson.optString("name"));
                            communityModelList.add(homeCommonityModel);
                        }
                    }

                    if(communityModelList.size()>1){
                        if(TextUtils.isEmpty(GMUserConfig.get().getCommunityName())){
                            GMUserConfig.get().setCommunityId(""+communityModelList.get(0).getId());
                            GMUserConfig.get().setCommunityName(communityModelList.get(0).getName());
                        }
                        // If the stored name matches no community, the stored id keeps its earlier
                        // value.
                        for(int a = 0;a<communityModelList.size();a++){
                            String communityName = communityModelList.get(a).getName();
                            if(GMUserConfig.get().getCommunityName().equals(communityName)){
                                GMUserConfig.get().setCommunityId(communityModelList.get(a).getId()+"");
                            }
                        }
                        mbinding.staffTitleBar.setTitleText(GMUserConfig.get().getCommunityName());
                        mbinding.staffTitleBar.setRightSubTitleVisible(View.VISIBLE);
                        mbinding.staffTitleBar.setRightSubTitleText("切换小区");
                        SendMsgManager.getInstance().getMyStaffList(""+GMUserConfig.get().getCommunityId());
                        // comnuId is the id later sent with password saves.
                        comnuId = ""+ GMUserConfig.get().getCommunityId();
                    }else if(communityModelList.size()==1){
                        // A single community needs no switch button, so its text is cleared.
                        mbinding.staffTitleBar.setRightSubTitleText("");
                        GMUserConfig.get().setCommunityId(""+communityModelList.get(0).getId());
                        GMUserConfig.get().setCommunityName(communityModelList.get(0).getName());
                        mbinding.staffTitleBar.setTitleText(communityModelList.get(0).getName());
                        SendMsgManager.getInstance().getMyStaffList(""+communityModelList.get(0).getId());
                        comnuId = ""+ communityModelList.get(0).getId();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }else if(cmd.equals("staff_update_access_password")){
            // Every row's selection is cleared whether the password update succeeded or failed.
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelect(false);

            }
            if(baseBean.getError_code() == 0){
                GMToastUtils.showCommanToast(StaffEntryActivity.this,"修改成功");
            }else {
                GMToastUtils.showCommanToast(StaffEntryActivity.this,baseBean.getError_msg());
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myStaffMsg(BaseArrayBean baseArrayBean){
        String cmd = baseArrayBean.getCmd();
        if(cmd.equals("my_staff_list")){
            if(baseArrayBean.getError_code() == 0){
                String dataJson = new Gson().toJson(baseArrayBean.getData());
                if(TextUtils.isEmpty(dataJson)){
                    return;
                }
                Log.e("Bingo",dataJson);
                JSONArray staffGroups;
                try {
                    staffGroups = new JSONArray(dataJson);
                    // Cleared before parsing, so a reply with no groups empties the list.
                    items.clear();
                    if(staffGroups.length()>0){
                        for(int i=0;i<staffGroups.length();i++){
                            JSONObject staffGroup = staffGroups.optJSONObject(i);
                            String staffTitle = staffGroup.optString("title");
                            JSONArray staffList = staffGroup.optJSONArray("list");
                            if(staffList.length()>0){
                                for(int k=0;k<staffList.length();k++){
                                    JSONObject staffJson = staffList.optJSONObject(k);
                                    StaffEntryItem item = new StaffEntryItem();
                                    item.setFlag(staffTitle);
                                    item.setName(staffJson.optString("name"));
                                    item.setStaff_id(staffJson.optInt("staff_uid"));
                                    item.setOrganization(staffJson.optString("community_name"));
                                    if( staffJson.optBoolean("is_exist_face_img")){
                                        item.setHint("修改");
                                    }else {
                                        item.setHint("采集");
                                    }
                                    if(changPWD){
                                        item.setHint("修改");
                                    }
                                    items.add(item);
                                }
                            }
                        }
                    }

                    // In password mode the search bar hides when there are no staff; otherwise it
                    // is always shown.
                    if(showEditBtn){
                        if(items.size()==0){
                            mbinding.searchTopCl.setVisibility(View.GONE);
                        }else {
                            mbinding.searchTopCl.setVisibility(View.VISIBLE);
                        }
                    }else {
                        mbinding.searchTopCl.setVisibility(View.VISIBLE);
                    }
                    // The adapter redraws from the rebuilt rows.
                    staffEntryAdapter.refresh(items);


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }
    }

    /**
     * startActivityForResult回调数据后的处理
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful results are handled; cancelled picks and crops do nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_GET:
                    // On Xiaomi, vivo or SDK above N (API 25 and up), the gallery URI is turned
                    // into a content URI and cropped by reSizeImage. Other devices crop via
                    // startSmallPhotoZoom.
                    if("Xiaomi".equals(Build.MANUFACTURER) || "vivo".equals(Build.MANUFACTURER) || Build.VERSION.SDK_INT > Build.VERSION_CODES.N){
                        photoURI = getPictureUri(intent);
                        reSizeImage(photoURI);
                    }else{
                        try {
                            photoURI = intent.getData();
                            startSmallPhotoZoom(photoURI);
                        }catch(NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Handles the crop result; which branch runs is decided by the same device test as
                // the pick.
                case REQUEST_SMALL_IMAGE_CUTTING:
                    if("Xiaomi".equals(Build.MANUFACTURER) || "vivo".equals(Build.MANUFACTURER) || Build.VERSION.SDK_INT > Build.VERSION_CODES.N){
                        // Reads the crop output that reSizeImage wrote to photoURI; an undecodable
                        // image returns without action.
                        try (InputStream inputStream = getContentResolver().openInputStream(photoURI)) {
                            Bitmap cropped = BitmapFactory.decodeStream(inputStream);
                            if (cropped == null) return;
                            // The crop is scaled to 960x1280 and saved, and the saved path goes to
                            // TakeFaceActivity as facePath.
                            String savedImageToGallery = GMBitmapUtil.saveImageToGallery(this, Bitmap.createScaledBitmap(cropped, 960, 1280, true), "faceImg" + TimeUtil.getCurrentTime());
                            Intent takeFaceIntent = new Intent(StaffEntryActivity.this, TakeFaceActivity.class);
                            takeFaceIntent.putExtra("visit_id", currentItemStaff.getStaff_id());
                            takeFaceIntent.putExtra("community_id", GMUserConfig.get().getCommunityId());
                            takeFaceIntent.putExtra("facePath", savedImageToGallery);
                            takeFaceIntent.putExtra("takeFaceType",2);
                            startActivity(takeFaceIntent);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (intent != null) {
                        setPicToView(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * 将裁剪后的图片交给人脸采集界面
     *
     * @param intent
     */
    private void setPicToView(Intent intent) {
        if (intent.getExtras() != null) {
            Intent takeFaceIntent = new Intent(StaffEntryActivity.this, TakeFaceActivity.class);
            takeFaceIntent.putExtra("facePath", pictureFile.getPath());
            takeFaceIntent.putExtra("user_id", currentItemStaff.getStaff_id());
            takeFaceIntent.putExtra("community_id", GMUserConfig.get().getCommunityId());
            takeFaceIntent.putExtra("takeFaceType",2);
            startActivity(takeFaceIntent);
        }
    }

    @Override
    public void onClick(View v) {
        v2.ClickTracker.onClick(v);
        if (v.getId() == R.id.edit_tv) {
            // Enters edit mode; the batch layout shows only with changPWD.
            mbinding.getModel().setEdit(true);
            if(changPWD){
                mbinding.batchPwdLayout.setVisibility(View.VISIBLE);
            }else {
                mbinding.batchPwdLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.total_tv) {
            // Select-all toggle: when nothing is selected every row is selected, otherwise every
            // row is cleared. For example, 4 rows at selectNum 0 become 4 selected, and a second
            // press gives 0.
            int select = mbinding.getModel().getSelectNum();
            int selectCount = 0;
            for (StaffEntryItem item : items) {
                item.setSelect(select == 0);
                if (item.isSelect()) {
                    selectCount++;
                }
            }
            mbinding.getModel().setSelectNum(selectCount);
        } else if (v.getId() == R.id.community_tv) {
            new GmWheelViewPop(this, new ArrayList<>(), this).show(mbinding.getRoot());
        } else if (v.getId() == R.id.submit_stv) {
            // Both saves send a JSON array of staff ids with comnuId: [id] of the clicked row for
            // a single change, or every selected id, e.g. [3,7], for a batch.
            if(changSingpwd){
                List<Integer> list = new ArrayList<>();
                list.add(currentItemStaff.getStaff_id());
                SendMsgManager.getInstance().saveStaffPwd(new Gson().toJson(list),comnuId);
            }else {
                List<Integer> list = new ArrayList<>();
               for(int i=0;i < items.size();i++){
                   if(items.get(i).isSelect()){
                       list.add(items.get(i).getStaff_id());
                   }
               }
               SendMsgManager.getInstance().saveMorePwd(new Gson().toJson(list),comnuId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivery to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads communities on every resume, which in turn reloads staff, so face status is
        // re-read after returning from capture.
        SendMsgManager.getInstance().getAdminStaffList();
    }

    @Override
    public void onSelected(String txt) {
        if(staffMap!=null){
            int staffId = staffMap.get(txt);
            comnuId = ""+staffId;
            GMUserConfig.get().setCommunityId(""+staffId);
            GMUserConfig.get().setCommunityName(txt);
            mbinding.staffTitleBar.setTitleText(txt);
            SendMsgManager.getInstance().getMyStaffList(""+staffId);

        }
    }

    /**
     * Mirrors onClick for edit_tv and total_tv, and adds cancel_tv and submit_tv.
     */
    public void onStaffClick(View v) {
        if (v.getId() == R.id.edit_tv) {
            if(changPWD){
                mbinding.batchPwdLayout.setVisibility(View.VISIBLE);
            }else {
                mbinding.batchPwdLayout.setVisibility(View.GONE);
            }
            mbinding.getModel().setEdit(true);
        } else if (v.getId() == R.id.total_tv) {
            int select = mbinding.getModel().getSelectNum();
            int selectCount = 0;
            for (StaffEntryItem item : items) {
                item.setSelect(select == 0);
                if (item.isSelect()) {
                    selectCount++;
                }
            }
            mbinding.getModel().setSelectNum(selectCount);
        } else if (v.getId() == R.id.cancel_tv) {
            // Cancel leaves edit mode and hides the batch layout.
            mbinding.getModel().setEdit(false);
            mbinding.batchPwdLayout.setVisibility(View.GONE);
            if(changPWD){
                mbinding.batchPwdLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.submit_tv) {
                // Marks a batch change before the confirmation pop; the pop gets this activity as
                // its click listener, and onClick's submit_stv branch reads the flag.
                changSingpwd = false;
                new GmStandardHintPop.Builder(this).content(getResources().getString(R.string.staff_entry_more_password_edit_hint))
                        .onClick(this).build().show(mbinding.getRoot());
        } else if (v.getId() == R.id.community_tv) {
            new GmWheelViewPop(this, new ArrayList<>(), this).show(mbinding.getRoot());
        }
    }
    /**
     * 获取照片路径
     */
    private Uri photoURI;
    /**
     * 裁剪后图片的宽(X)和高(Y),300 * 300的正方形。
     */
    private static final int output_X = 300;
    private static final int output_Y = 300;
    // 请求相册
    private static final int REQUEST_IMAGE_GET = 0;
    // 请求小图裁剪
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;

    @Override
    public void photo() {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK);
        intentFromGallery.setType("image/*"); // 设置文件类型
        if (intentFromGallery.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intentFromGallery, REQUEST_IMAGE_GET);
        } else {
            Toast.makeText(this, "未找到图片查看器", Toast.LENGTH_SHORT).show();
        }
    }
    public Uri getPictureUri(Intent selectedPicture) {
        Uri selectedImage = selectedPicture.getData();
        String tempPath = selectedPicture.getType();
        if (selectedImage.getScheme().equals(ContentResolver.SCHEME_FILE) && (tempPath == null || tempPath.contains("image/"))) {
            String imagePath = selectedImage.getEncodedPath();
            if (imagePath != null) {
                imagePath = Uri.decode(imagePath);
                ContentResolver cr = getContentResolver();
                StringBuffer buff = new StringBuffer();
                int imageId = 0;
                // 路径作为查询参数传入,避免拼接进查询语句
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=").append("?").append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.ImageColumns._ID }, buff.toString(), new String[] { imagePath }, null);
                cur.moveToFirst();
                // If several rows match, the last row's id is kept; 0 means no match and the
                // original URI stays.
                while (!cur.isAfterLast()) {
                    imageId = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    cur.moveToNext();
                }
                cur.close();
                if (imageId != 0) {
                    Uri uri = Uri.parse("content://media/external/images/media/" + imageId);
                    if (uri != null) {
                        selectedImage = uri;
                    }
                }
            }
        }
        return selectedImage;
    }
    private File pictureFile;
    /**
     * Sends a 1:1, 300x300 crop request that writes a JPEG to a new file in the app's external
     * pictures directory, named with IMAGE_FILE_NAME plus the current time. Because return-data is
     * false, the result is that file rather than a bitmap.
     */
    public void startSmallPhotoZoom(Uri uri) {
        pictureFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), IMAGE_FILE_NAME + TimeUtil.getCurrentTime());
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Lets the crop app read the source URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", output_X);
        intent.putExtra("outputY", output_Y);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(pictureFile));// 输出到文件
        // 保存
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);
    }

    private static final String IMAGE_FILE_NAME = "idCardImg";
    /**
     * Sends the same crop request without the read grant. Output goes to small.jpg at the root of
     * external storage, and photoURI is reset to it so the crop result branch reads that file.
     */
    private void reSizeImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", output_X);
        intent.putExtra("outputY", output_Y);
        photoURI = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);// 输出到文件

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);

    }

    @Override
    public void takePicture() {
        Intent takeFaceIntent = new Intent(StaffEntryActivity.this, TakeFaceActivity.class);
        takeFaceIntent.putExtra("visit_id", currentItemStaff.getStaff_id());
        takeFaceIntent.putExtra("community_id", GMUserConfig.get().getCommunityId());
        takeFaceIntent.putExtra("takeFaceType",2);
        startActivity(takeFaceIntent);
    }

    /**
     * Community id sent with password saves; set whenever staff are requested for a community.
     */
    private String comnuId;

    private String imgpath;

    @Override
    public void onItemClick(StaffEntryItem staffEntryItem) {
        currentItemStaff = staffEntryItem;
        if(showEditBtn){
            changSingpwd = true;
            new GmStandardHintPop.Builder(this).content(getResources().getString(R.string.staff_entry_one_password_edit_hint))
                    .onClick(this).build().show(mbinding.getRoot());
        }else {
            if ("修改".equals(staffEntryItem.getHint())) {
                Intent intent = new Intent(this, FaceEnteringActivity.class);
                intent.putExtra("visit_id", "" + staffEntryItem.getStaff_id());
                intent.putExtra("memberId", "" + staffEntryItem.getStaff_id());
                intent.putExtra("faceType","2");
                startActivity(intent);
            } else {
                RxPermissions permissions = new RxPermissions(StaffEntryActivity.this);
                permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean isGranted) throws Exception {
                                // RxPermissions emits one combined result, so the pop appears only
                                // when both permissions are granted.
                                if (isGranted) {
                                    GmTakePictureViewPop pop = new GmTakePictureViewPop(StaffEntryActivity.this, StaffEntryActivity.this,2);
                                    pop.show(mbinding.getRoot());

                                }
                            }
                        });


            }
        }



    }
}
