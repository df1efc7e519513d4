/*
 * Shows the face image and community list stored for one person, and lets the user delete that
 * face or enter a new one. Intent extras fix faceType, memberId and visitId, and onResume uses
 * faceType to choose a view-model fetch. faceEnterMsg receives BaseBean events: for fetch commands
 * it rebuilds communityModelList and posts the shared model to LiveData, and the observer passes
 * the URL through handler to the image loader. The reset button checks SDK config switches for the
 * faceType, then a popup leads either to TakeFaceActivity or to gallery pick and crop, whose
 * results onActivityResult handles. Delete goes through a confirmation dialog, and a successful
 * delete response sets deleteFace and finishes.
 */
package ai.galbevel.aidoorsdk.face;

import ai.galbevel.aidoorsdk.BR;
import ai.galbevel.aidoorsdk.GmAiDoorApi;
import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.adapter.DataBindingRecyclerViewAdapter;
import ai.galbevel.aidoorsdk.base.BaseActivity;
import ai.galbevel.aidoorsdk.callback.GmAiDoorCallback;
import ai.galbevel.aidoorsdk.customui.CustomPopWindow;
import ai.galbevel.aidoorsdk.databinding.ActivityFaceEnteringBinding;
import ai.galbevel.aidoorsdk.databinding.ChangeHeadPopWindowLayoutBinding;
import ai.galbevel.aidoorsdk.face.model.CommunityDoorModel;
import ai.galbevel.aidoorsdk.face.model.EntranceFaceModel;
import ai.galbevel.aidoorsdk.face.viewmodel.EntranceViewModel;
import ai.galbevel.aidoorsdk.network.bean.BaseBean;
import ai.galbevel.aidoorsdk.network.manager.SendMsgManager;
import ai.galbevel.aidoorsdk.network.utils.GMBitmapUtil;
import ai.galbevel.aidoorsdk.network.utils.TimeUtil;
import ai.galbevel.aidoorsdk.utils.GMDialogFragmentUtils;
import ai.galbevel.aidoorsdk.utils.GMImageLoaderUtil;
import ai.galbevel.aidoorsdk.utils.GMLinearLayoutItemDecoration;
import ai.galbevel.aidoorsdk.utils.GMSdkConfig;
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
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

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

public class FaceEnteringActivity extends BaseActivity<ActivityFaceEnteringBinding> implements View.OnClickListener {
    /**
     * Request codes matched in onActivityResult, which has cases only for REQUEST_IMAGE_GET and
     * REQUEST_SMALL_IMAGE_CUTTING; other codes reach the default case.
     */
    private static final int REQUEST_IMAGE_GET = 0;
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;
    private static final int REQUEST_BIG_IMAGE_CUTTING = 3;
    /**
     * startSmallPhotoZoom appends the current time to this prefix, so the crop file name ends with
     * the time text rather than the .jpeg extension.
     */
    private static final String IMAGE_FILE_NAME = "face.jpeg";
    /**
     * Static flag set to true when a delete response reports error code 0, just before this screen
     * finishes; nothing in this class resets it.
     */
    public static boolean deleteFace;
    private ChangeHeadPopWindowLayoutBinding headPopWindowLayoutBinding;
    private CustomPopWindow popWindow;
    /**
     * Set by startSmallPhotoZoom as the crop output target; setPicToView sends its path on after
     * the crop returns.
     */
    private File pictureFile;
    /**
     * Holds the picked image URI, then reSizeImage replaces it with the small.jpg output URI that
     * the crop-result case reads back.
     */
    private Uri photoURI;
    /**
     * faceType chooses the delete API, the fetch call, the TakeFaceActivity mode and the config
     * switches that are checked; the codes handled here are "1" to "5".
     */
    private String faceType, memberId, visitId;
    private EntranceViewModel viewModel;
    private EntranceFaceModel model;
    /**
     * Written by the LiveData observer and read by handler; an empty value skips image loading.
     */
    private String url;
    private String houseId;
    private String hasFace;
    private DataBindingRecyclerViewAdapter adapter;
    /**
     * The adapter is given this same list object, so faceEnterMsg clears and refills it in place
     * instead of replacing it.
     */
    private List<CommunityDoorModel> communityModelList = new ArrayList<>();
    /**
     * Built without an explicit Looper, so it runs on the thread that creates the activity. Every
     * message loads url into oldFaceIv, whatever its what value. Returning false leaves the
     * message marked as not handled by this callback.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!TextUtils.isEmpty(url)){
                GMImageLoaderUtil.getInstance().loadFaceImage(FaceEnteringActivity.this,url,mbinding.oldFaceIv);
            }
            return false;
        }
    });

    @Override
    protected int initLayout() {
        return R.layout.activity_face_entering;
    }

    @Override
    protected void initObserve() {
       // Uses viewModel, which initView creates, so it depends on initView having run first. Each
       // posted model copies its baseUrl into url, and the image load then goes through the
       // handler queue.
       viewModel.getLiveData().observe(this, new Observer<EntranceFaceModel>() {
           @Override
           public void onChanged(EntranceFaceModel entranceFaceModel) {
               url=entranceFaceModel.getBaseUrl();
               handler.sendEmptyMessage(0);
           }
       });
    }

    @Override
    protected void initView() {
        // One model instance is reused and posted again after every successful fetch.
        model=new EntranceFaceModel();
        viewModel= ViewModelProviders.of(this).get(EntranceViewModel.class);
        // Registration must be in place before the fetches in onResume so their BaseBean responses
        // reach faceEnterMsg; onDestroy unregisters.
        EventBus.getDefault().register(this);
        faceType = getIntent().getStringExtra("faceType");
        memberId = getIntent().getStringExtra("memberId");
        visitId = getIntent().getStringExtra("visit_id");

        Log.e("Bingo",memberId+"id=====" + faceType +"visitID:"+ visitId);
        houseId = getIntent().getStringExtra("houseId");
        hasFace = getIntent().getStringExtra("hasFace");
        // The delete action appears only when a faceType was passed in; with no faceType the right
        // subtitle is blanked.
        if (TextUtils.isEmpty(faceType)){
            mbinding.faceEnterBar.setRightSubTitleText("");

        }else {
            mbinding.faceEnterBar.setRightSubTitleText("删除人脸");
        }
        // With no memberId, the getIsAddFace flag chooses between the two titles and whether the
        // content area is shown. With a memberId, the re-entry title is used and the content is
        // always shown.
        if (TextUtils.isEmpty(memberId)){

            if (GMUserConfig.get().getIsAddFace()){
                mbinding.faceEnterBar.setTitleText("人脸权限");
                mbinding.faceEnterCl.setVisibility(View.VISIBLE);
            }else {
                mbinding.faceEnterBar.setTitleText("录入人脸");
            }


        }else {
            mbinding.faceEnterBar.setTitleText("重新录入人脸");
            mbinding.faceEnterCl.setVisibility(View.VISIBLE);
        }
        // The confirm button picks the delete call by faceType: "3" uses deleteOuterFace, "1" uses
        // deleteMember, and anything else uses deleteFace with faceType. The outcome arrives later
        // as a delete_* event in faceEnterMsg.
        mbinding.faceEnterBar.setRightSubTitleOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);

                showDevErrorDialog(false, "确认删除人脸吗", FaceEnteringActivity.this, getSupportFragmentManager(), "删除后所有门禁都将无法使用人脸开门", false, "取消", "确定", new GMDialogFragmentUtils.OnCommonDialogClick() {
                    @Override
                    public void onLeftBtnClick(View view) {
                        hideDevErrorDialog();
                    }

                    @Override
                    public void onRightBtnClick(View view) {
                        if ("3".equals(faceType)){
                            SendMsgManager.getInstance().deleteOuterFace(memberId,GMUserConfig.get().getCommunityId());
                        }else if ("1".equals(faceType)){
                            SendMsgManager.getInstance().deleteMember(memberId,GMUserConfig.get().getCommunityId());
                        }
                        else {
                            SendMsgManager.getInstance().deleteFace(memberId,faceType, GMUserConfig.get().getCommunityId());
                        }
                        hideDevErrorDialog();
                    }
                });


            }
        });
        // The layout routes its clicks to onClick, which acts only on reset_face_btn.
        mbinding.setClick(this);
    }

    /**
     * Dismisses the popup and opens an image picker. The resolveActivity check avoids starting an
     * intent no app can handle and shows a toast instead.
     */
    private void goPhoto() {

        popWindow.dissmiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");

        if (intent.resolveActivity(this.getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_IMAGE_GET);
        } else {
            Toast.makeText(this, "未找到图片查看器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called again after each fetch that returns communities, so it builds a new adapter each
     * time. The decoration-count check stops a second divider from being stacked on the same
     * RecyclerView.
     */
    private void initAdapter() {
        adapter = new DataBindingRecyclerViewAdapter(this, R.layout.item_community_door_layout, BR.comunitymodel, communityModelList);
        mbinding.belongHouseRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        if (mbinding.belongHouseRv.getItemDecorationCount() == 0) {
            mbinding.belongHouseRv.addItemDecoration(new GMLinearLayoutItemDecoration(this, R.drawable.item_divider_recycler));
        }
        mbinding.belongHouseRv.setAdapter(adapter);
        // Opens the detail screen for the tapped community. onResume later checks
        // CommunityDetailActivity.isIsLastOneDelete.
        adapter.setOnItemCkickListener(new DataBindingRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void itemClick(View view, int position) {
                Intent intent = new Intent(FaceEnteringActivity.this, CommunityDetailActivity.class);
                // memberId is forwarded only when a faceType is present; faceType itself is always
                // forwarded, even when null.
                if (!TextUtils.isEmpty(faceType)){
                    intent.putExtra("memberId", memberId);
                }
                // lastOne is set when the list holds exactly one community, whichever row was
                // tapped.
                if (communityModelList.size() == 1) {
                    intent.putExtra("lastOne", true);
                }
                intent.putExtra("faceType", faceType);
                intent.putExtra("comunityId", communityModelList.get(position).getCommunity_id());
                intent.putExtra("comunityName", communityModelList.get(position).getCommunity_name());
                startActivity(intent);
            }
        });

    }

    // Maps a file:// image URI to its content:// URI in the media store
    public Uri getPictureUri(Intent data) {
        // Any non-file scheme is returned unchanged; a file URI passes only when its type is null
        // or contains image/.
        Uri uri = data.getData();
        String type = data.getType();
        if (uri.getScheme().equals("file") && (type == null || type.contains("image/"))) {
            String path = uri.getEncodedPath();
            if (path != null) {
                // Decodes percent escapes so the path matches the DATA column text; for example
                // %20 becomes a space.
                path = Uri.decode(path);
                ContentResolver cr = this.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=?")
                        .append(")");
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{path}, null);
                int index = 0;
                for (cur.moveToFirst(); !cur.isAfterLast(); cur
                        .moveToNext()) {
                    index = cur.getInt(cur
                            .getColumnIndex(MediaStore.Images.ImageColumns._ID));
                }
                cur.close();
                if (index != 0) {
                    Uri uri_temp = Uri
                            .parse("content://media/external/images/media/"
                                    + index);
                    if (uri_temp != null) {
                        uri = uri_temp;
                    }
                }
            }
        }


        return uri;
    }

    /**
     * Starts a square 1:1 crop with 300x300 output written to small.jpg at the external storage
     * root. Assigning photoURI here is what lets the REQUEST_SMALL_IMAGE_CUTTING case open the
     * cropped file.
     */
    private void reSizeImage(Uri uri) {

        //com.android.camera.action.CROP这个action是用来裁剪图片用的
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");

        // aspectX aspectY 是裁剪框宽高的比例，这里是正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪切的图片的宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);

        // photoURI is replaced here by the crop output location, so the originally picked URI is
        // no longer held after this call.
        intent.putExtra("output", photoURI = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg"));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // The result is handled in the same case as startSmallPhotoZoom.
        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);
    }

    /**
     * Runs only when the crop result carries extras. It forwards the path of pictureFile, written
     * by startSmallPhotoZoom, not the bundle contents, in TakeFaceActivity mode 1.
     */
    private void setPicToView(Intent picdata) {
        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            Intent reIntent = new Intent(FaceEnteringActivity.this, TakeFaceActivity.class);
            reIntent.putExtra("takeFaceType", 1);
            reIntent.putExtra("facePath", pictureFile.getPath());
            startActivity(reIntent);
        }
    }

    /**
     * Inflates a fresh binding and popup on each call, showing them at the bottom of the screen
     * over a background darkened to alpha 0.5.
     */
    private void showChangeHead() {
        headPopWindowLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.change_head_pop_window_layout, null, false);

        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(headPopWindowLayoutBinding.changeFacePopCl)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.5f) // 控制亮度
                .create()
                .showAtLocation(mbinding.resetFaceBtn, Gravity.BOTTOM, 0, 0);

        headPopWindowLayoutBinding.changeHeadTakePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The consumer acts only when every requested permission is granted. The faceType
                // maps to a TakeFaceActivity mode: "3" to 3 and "2" to 2, both with an integer
                // visit_id; "1" to 4 with memberId and houseId; anything else, including "4" and
                // "5", to 1. Each branch finishes this screen.
                new RxPermissions(FaceEnteringActivity.this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean areGranted) throws Exception {
                                if (areGranted) {
                                    popWindow.dissmiss();
                                    if ("3".equals(faceType)) {
                                        Intent intent = new Intent(FaceEnteringActivity.this, TakeFaceActivity.class);
                                        // visitId arrives as a String extra but is forwarded as an
                                        // Integer.
                                        intent.putExtra("visit_id", Integer.valueOf(visitId));
                                        intent.putExtra("takeFaceType", 3);
                                        startActivity(intent);
                                        finish();

                                    } else if ("2".equals(faceType)) {
                                        Intent intent = new Intent(FaceEnteringActivity.this, TakeFaceActivity.class);
                                        intent.putExtra("visit_id", Integer.valueOf(visitId));
                                        intent.putExtra("takeFaceType", 2);
                                        startActivity(intent);
                                        finish();

                                    } else if ("1".equals(faceType)) {
                                        Intent intent = new Intent(FaceEnteringActivity.this, TakeFaceActivity.class);
                                        intent.putExtra("memberId", memberId);
                                        intent.putExtra("houseId", houseId);
                                        intent.putExtra("takeFaceType", 4);
                                        startActivity(intent);
                                        finish();

                                    } else {
                                        Intent intent = new Intent(FaceEnteringActivity.this, TakeFaceActivity.class);
                                        intent.putExtra("takeFaceType", 1);
                                        startActivity(intent);
                                        finish();

                                    }

                                }
                            }
                        });
            }
        });

        headPopWindowLayoutBinding.changeHeadMyPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The gallery path asks only for storage permission before goPhoto.
                new RxPermissions(FaceEnteringActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean areGranted) throws Exception {
                                if (areGranted) {
                                    popWindow.dissmiss();
                                    goPhoto();
                                }

                            }
                        });


            }
        });
        headPopWindowLayoutBinding.closeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                popWindow.dissmiss();
            }
        });


    }


    /**
     * Delivered on the main thread. The error code is stored before anything else. Codes accepted
     * by isBelongErrorCode go to the error and re-login flow, and all others are matched by cmd.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void faceEnterMsg(BaseBean baseMsg){
            GMUserConfig.get().setErrorCode(baseMsg.getError_code());
            if (isBelongErrorCode(baseMsg.getError_code())) {

                showError(baseMsg.getError_code(), this, getSupportFragmentManager(), new GmAiDoorCallback.InitCallback() {
                    @Override
                    public void loginSuccess() {
                        // After re-login, only a failed get_user_face fetch is repeated; other
                        // commands are not retried.
                        if ("get_user_face".equals(baseMsg.getCmd())){
                            viewModel.getFace(memberId);
                        }
                    }

                    @Override
                    public void loginError(String errorMsg, int code) {
                        // Only code 100418 shows the SDK login error; other login failures are
                        // ignored here.
                        if (100418==code){
                            GmAiDoorApi.getInstance().gm_showSdkLoginError(getApplicationContext(),errorMsg,getSupportFragmentManager());
                        }
                    }
                });


            } else {
                if ("get_staff_face".equals(baseMsg.getCmd()) || "get_user_face".equals(baseMsg.getCmd()) || "get_outer_face".equals(baseMsg.getCmd())) {
                    if (baseMsg.getError_code() == 0) {
                        // data is turned back into JSON text with Gson so that org.json can read
                        // it by key.
                        Gson gson=new Gson();
                        String s = gson.toJson(baseMsg.getData());
                        if (TextUtils.isEmpty(s)) return;
                        try {
                           JSONObject jsonObject=new JSONObject(s);
                            // optString returns an empty string when the key is missing, and
                            // handler then skips loading.
                            String face_img_url=jsonObject.optString("face_img_url");
                           JSONArray array=jsonObject.optJSONArray("community_list");
                            // The list is cleared even when community_list is absent, so the
                            // previous rows do not survive a fetch that has none.
                            communityModelList.clear();
                            if (array!=null){
                                for (int i = 0; i <array.length() ; i++) {
                                    JSONObject object=array.optJSONObject(i);
                                    CommunityDoorModel communityDoorModel =new CommunityDoorModel();
                                    communityDoorModel.setCommunity_id(object.optString("community_id"));
                                    communityDoorModel.setCommunity_name(object.optString("community_name"));
                                 communityModelList.add(communityDoorModel);
                                }
                            }
                            // A non-empty list gets a new adapter; an empty list with an existing
                            // adapter only notifies, so the old rows disappear.
                            if (communityModelList.size()>0){
                                initAdapter();
                            } else if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            model.setResultCode(1);
                            model.setBaseUrl(face_img_url);
                          // The model reaches the observer in initObserve, which sets url and
                          // triggers the image load. A JSONException skips this post, so the image
                          // stays unchanged.
                          viewModel.getLiveData().postValue(model);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }



                    } else {
                        GMToastUtils.showCommanToast(this, baseMsg.getError_msg());
                    }



                }
                else if ("delete_staff_face".equals(baseMsg.getCmd()) || "delete_outer_face".equals(baseMsg.getCmd()) || "delete_member_face".equals(baseMsg.getCmd())) {
                    if (baseMsg.getError_code() == 0) {

                        // A successful delete response sets the static flag and closes the screen;
                        // errors only show the server message.
                        deleteFace = true;
                        finish();
                    } else {
                        GMToastUtils.showCommanToast(this, baseMsg.getError_msg());
                    }
                }
            }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled; cancelled picks and crops do nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_GET:    //从相册取照
                    // The same manufacturer-or-SDK test (API level above N, which is 24) is used
                    // in both cases, so a device follows the same route for pick and for crop.
                    // Route A goes getPictureUri, reSizeImage, then reads small.jpg; route B goes
                    // startSmallPhotoZoom, then setPicToView.
                    if ("Xiaomi".equals(Build.MANUFACTURER) || "vivo".equals(Build.MANUFACTURER) || Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {  //手机品牌是小米,vivo或安卓版本大于7.0
                        photoURI = getPictureUri(data);
                        reSizeImage(photoURI);

                    } else {
                        // If data is null, data.getData throws, the exception is caught and no
                        // crop is started.
                        try {
                            photoURI = data.getData();
                            startSmallPhotoZoom(photoURI);

                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case REQUEST_SMALL_IMAGE_CUTTING:   //裁剪图片的照片回调
                    if ("Xiaomi".equals(Build.MANUFACTURER) || "vivo".equals(Build.MANUFACTURER) || Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {

                        try {
                            // Reads the crop that reSizeImage wrote to photoURI.
                            InputStream in = getContentResolver().openInputStream(photoURI);
                            Bitmap bitmap;
                            try {
                                bitmap = BitmapFactory.decodeStream(in);
                            } finally {
                                try {
                                    in.close();
                                } catch (IOException ignored) {
                                }
                            }
                            if (bitmap == null) return;
                            // Scales the square crop to 960x1280, so a 300x300 image is stretched
                            // 3.2 times in width and about 4.27 times in height.
                            Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 960, 1280, true);
                            // The saved gallery path, not photoURI, is what TakeFaceActivity
                            // receives in mode 1.
                            String path = GMBitmapUtil.saveImageToGallery(this, bmp, "faceImg" + TimeUtil.getCurrentTime());
                            Intent reIntent = new Intent(FaceEnteringActivity.this, TakeFaceActivity.class);
                            reIntent.putExtra("takeFaceType", 1);
                            reIntent.putExtra("facePath", path);
                            startActivity(reIntent);

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (data != null) {
                            setPicToView(data);
                        }
                    }

                    break;

                default:
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {

        ClickTracker.onClick(v);
        // Config values of 0 mean the feature is off. Types "1", "4" and "5" check a master switch
        // and then need at least one of their photo or take_photo switches on. Types "2" and "3"
        // check only that pair. Any other faceType, including none, goes straight to the popup.
        // For example, type "2" with staff_photo 0 and staff_take_photo 1 passes.
        if (v.getId() == R.id.reset_face_btn) {
            if ("1".equals(faceType)){
                if (GMSdkConfig.get().getIntValue("face_register_self") == 0) {  //当自己录入人脸的功能没有开启时
                    GMToastUtils.showCommanToast(this,"功能未开启");
                    return;
                } else {     //录入自己人脸的功能
                    if (GMSdkConfig.get().getIntValue("face_register_self_photo") == 0 && GMSdkConfig.get().getIntValue("face_register_self_take_photo") == 0) {
                        GMToastUtils.showCommanToast(this,"功能未开启");
                        return;
                    }
                }
            } else if ("2".equals(faceType)){
                if (GMSdkConfig.get().getIntValue("face_register_staff_photo") == 0 && GMSdkConfig.get().getIntValue("face_register_staff_take_photo") == 0) {
                    GMToastUtils.showCommanToast(this,"功能未开启");
                    return;
                }
            } else if ("3".equals(faceType)){
                if (GMSdkConfig.get().getIntValue("face_register_outer_photo") == 0 && GMSdkConfig.get().getIntValue("face_register_outer_take_photo") == 0) {
                    GMToastUtils.showCommanToast(this,"功能未开启");
                    return;
                }
            } else if ("4".equals(faceType)){
                if (GMSdkConfig.get().getIntValue("face_register_tenant") == 0) {
                    GMToastUtils.showCommanToast(this,"功能未开启");
                    return;
                } else {
                    if (GMSdkConfig.get().getIntValue("face_register_tenant_photo") == 0 && GMSdkConfig.get().getIntValue("face_register_tenant_take_photo") == 0) {
                        GMToastUtils.showCommanToast(this,"功能未开启");
                        return;
                    }
                }
            }else if ("5".equals(faceType)){
                if (GMSdkConfig.get().getIntValue("face_register_member") == 0) {
                    GMToastUtils.showCommanToast(this,"功能未开启");
                    return;
                } else {
                    if (GMSdkConfig.get().getIntValue("face_register_member_photo") == 0 && GMSdkConfig.get().getIntValue("face_register_member_take_photo") == 0) {
                        GMToastUtils.showCommanToast(this,"功能未开启");
                        return;
                    }
                }
            }
            showChangeHead();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so this destroyed screen no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the detail screen reports that the last community was deleted, the add-face flag
        // and that report are cleared so they act only once. The screen then closes without
        // fetching.
        if (CommunityDetailActivity.isIsLastOneDelete()) {
            GMUserConfig.get().setIsAddFace(false);
            CommunityDetailActivity.setIsLastOneDelete(false);
            finish();
            return;
        }

        // Runs on every resume, so coming back from the detail or capture screens fetches fresh
        // data. The faceType chooses the call and its arguments, and anything other than "1" to
        // "3" uses getStaffFace with no arguments.
        if ("1".equals(faceType)){
            viewModel.getFace(memberId);

        }else if ("2".equals(faceType)) {
            viewModel.getStaffFace(visitId, "2");

        }else if ("3".equals(faceType)){
            viewModel.getVisitorFace(memberId, "3");

        }else {
            viewModel.getStaffFace();
        }
    }

    public void startSmallPhotoZoom(Uri uri) {
        // The file sits in the app's external pictures directory and gets a new time-based name on
        // each call.
        pictureFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), IMAGE_FILE_NAME + TimeUtil.getCurrentTime());
        //com.android.camera.action.CROP这个action是用来裁剪图片用的
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Lets the crop app read the picked image URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true"); //设置剪切
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);  // outputX,outputY 是剪切的图片的宽高
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        // With return-data false, the crop is written to EXTRA_OUTPUT instead of being returned in
        // the result. The REQUEST_SMALL_IMAGE_CUTTING route B then forwards pictureFile's path
        // through setPicToView.
        intent.putExtra("return-data", false);  // true--返回data
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(pictureFile));  //图片完整路径
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);


    }


}
