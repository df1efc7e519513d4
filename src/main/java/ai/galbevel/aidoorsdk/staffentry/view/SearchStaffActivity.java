/*
 * Lets the user search the staff of the configured community and, for a chosen row, either start
 * face capture or change access passwords. Each non-empty search edit sends getMyStaffList through
 * SendMsgManager. The reply comes back on the main thread through EventBus to StaffMsg, which
 * rebuilds the shared items list in place and refreshes the adapter. Row clicks go to onItemClick,
 * which stores currentItemStaff; the crop results, takePicture and single-row password saves all
 * read that field later, so a row must be clicked first. Password saves set changePwd until
 * StaffSearchMsg receives the staff_update_access_password reply.
 */
package ai.galbevel.aidoorsdk.staffentry.view;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.adapter.GmItemClickListener;
import ai.galbevel.aidoorsdk.base.BaseActivity;
import ai.galbevel.aidoorsdk.customui.GmStandardHintPop;
import ai.galbevel.aidoorsdk.customui.GmTakePictureViewPop;
import ai.galbevel.aidoorsdk.databinding.ActivitySearchStaffBinding;
import ai.galbevel.aidoorsdk.face.FaceEnteringActivity;
import ai.galbevel.aidoorsdk.face.TakeFaceActivity;
import ai.galbevel.aidoorsdk.face.model.CommunityModel;
import ai.galbevel.aidoorsdk.network.bean.BaseArrayBean;
import ai.galbevel.aidoorsdk.network.bean.BaseBean;
import ai.galbevel.aidoorsdk.network.manager.SendMsgManager;
import ai.galbevel.aidoorsdk.network.utils.GMBitmapUtil;
import ai.galbevel.aidoorsdk.network.utils.TimeUtil;
import ai.galbevel.aidoorsdk.staffentry.adapter.StaffEntryAdapter;
import ai.galbevel.aidoorsdk.staffentry.model.StaffEntryItem;
import ai.galbevel.aidoorsdk.staffentry.model.StaffEntryModel;
import ai.galbevel.aidoorsdk.utils.GMToastUtils;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.google.gson.Gson;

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
 * Acts as the listener for three sources: the hint pop's confirm button (onClick), the adapter's
 * row taps (onItemClick) and the picture pop's photo and take-picture buttons.
 */
public class SearchStaffActivity extends BaseActivity<ActivitySearchStaffBinding> implements View.OnClickListener, GmItemClickListener<StaffEntryItem>, GmTakePictureViewPop.PictureBtnClickListenter {
    /**
     * Intent extra read once in initView. When true, rows open the password hint instead of the
     * face flow, and every row's hint is forced to 修改.
     */
    public static final String SHOW_EDIT_BTN = "show_edit_btn";
    private List<CommunityModel> communityModelList = new ArrayList<>();
    private StaffEntryAdapter staffEntryAdapter;
    private HashMap<String, Integer> staffMap = new HashMap<>();
    /**
     * The same list instance is handed to StaffEntryAdapter in initView. StaffMsg clears and
     * refills it rather than replacing it, so the adapter and this field always share one list.
     */
    private List<StaffEntryItem> items;
    private String comnuId;
    private boolean showEditBtn;
    /**
     * The row last tapped, or null before any tap. Later callbacks read it, so they depend on
     * onItemClick having run first.
     */
    private StaffEntryItem currentItemStaff;
    /**
     * Only REQUEST_IMAGE_GET and REQUEST_SMALL_IMAGE_CUTTING have branches in onActivityResult.
     * The other codes fall through to its default case.
     */
    private static final int REQUEST_IMAGE_GET = 0;
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;
    private static final int REQUEST_BIG_IMAGE_CUTTING = 3;
    private static final String IMAGE_FILE_NAME = "idCardImg";
    /**
     * Crop output file created by startSmallPhotoZoom. setPicToView later forwards its path
     * instead of reading the image from the result intent.
     */
    private File pictureFile;
    /**
     * Holds the picked image's URI at first. reSizeImage then overwrites it with the crop output
     * location, which the cutting branch of onActivityResult reads back.
     */
    private Uri photoURI;
    /**
     * True from the moment a password save is sent until its reply arrives. While it is set,
     * StaffMsg drops list responses.
     */
    private boolean changePwd;
    /**
     * True when the save comes from the bulk submit button and false after a single-row tap.
     * onClick uses it to choose which ids to send.
     */
    private boolean morePwd;

    /**
     * Crop path used on Xiaomi, vivo or SDK above N. It asks the system cropper for a 1:1, 300×300
     * JPEG written to small.jpg in the external storage root.
     */
    private void reSizeImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*"); // uri是已经选择的图片Uri
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1); // 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300); // 输出图片大小
        intent.putExtra("outputY", 300);
        // photoURI is reassigned here to the output location, so the picked-image URI is no longer
        // kept.
        photoURI = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");
        intent.putExtra("output", photoURI);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);

    }

    /**
     * 将裁剪之后的图片交给人脸采集页面
     */
    private void setPicToView(Intent picdata) {
        // Goes on only when the crop result carries extras. The image itself is taken from
        // pictureFile, not from the intent, because startSmallPhotoZoom sets return-data to false.
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Intent intent = new Intent(SearchStaffActivity.this, TakeFaceActivity.class);
            intent.putExtra("facePath", pictureFile.getPath());
            intent.putExtra("visit_id", currentItemStaff.getStaff_id());
            intent.putExtra("community_id", GMUserConfig.get().getCommunityId());
            intent.putExtra("takeFaceType", 2);
            startActivity(intent);
        }
    }
    /**
     * EventBus delivers every BaseArrayBean here on the main thread. The payload is re-serialised
     * with Gson and parsed as an array of groups, each holding a "list" array of staff objects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StaffMsg(BaseArrayBean result) {
        String cmd = result.getCmd();
        // Other commands share this event type, so only my_staff_list replies with error code 0
        // change the list.
        if (cmd.equals("my_staff_list")) {
                if (result.getError_code() == 0) {
                    // While changePwd is set, list responses are dropped so the list does not
                    // refresh during a password save. Any
                    // staff_update_access_password result clears the flag.
                    if (changePwd) return;
                    String strJson = new Gson().toJson(result.getData());
                    if (TextUtils.isEmpty(strJson)) return;
                    Log.e("Bingo", strJson);
                    JSONArray datas = null;
                    try {
                        datas = new JSONArray(strJson);
                        // The list is cleared before parsing, so only the latest response is
                        // shown. If a JSONException is thrown part-way, the list stays partly
                        // filled and the adapter is not refreshed.
                        items.clear();
                        if (datas.length() > 0) {
                            for (int i = 0; i < datas.length(); i++) {
                                JSONObject jsonObject = datas.optJSONObject(i);
                                jsonObject.optString("title");
                                JSONArray jsonArray = jsonObject.optJSONArray("list");
                                if (jsonArray.length() > 0) {
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        JSONObject staffJson = jsonArray.optJSONObject(j);
                                        StaffEntryItem staffItem = new StaffEntryItem();
                                        staffItem.setName(staffJson.optString("name"));
                                        staffItem.setStaff_id(staffJson.optInt("staff_uid"));
                                        staffItem.setOrganization(staffJson.optString("community_name"));
                                        // A staff member with a stored face image gets 修改, which
                                        // later opens FaceEnteringActivity. Otherwise the hint is
                                        // 采集, which later starts capture.
                                        if (staffJson.optBoolean("is_exist_face_img")) {
                                            staffItem.setHint("修改");
                                        } else {
                                            staffItem.setHint("采集");
                                        }
                                        if (showEditBtn) {
                                            staffItem.setHint("修改");
                                        }
                                        items.add(staffItem);
                                    }
                                }
                            }
                        }
                        // The header is hidden only in edit mode with zero results. Otherwise it
                        // shows the count, for example three rows give "共3个员工".
                        if (showEditBtn && items.size() == 0) {
                            mbinding.searchStaffTopCl.setVisibility(View.GONE);
                        } else {
                            mbinding.searchStaffTopCl.setVisibility(View.VISIBLE);
                            mbinding.staffTv.setText("共" + items.size() + "个员工");
                        }
                        staffEntryAdapter.refresh(items);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StaffSearchMsg(BaseBean result) {
        String cmd = result.getCmd();
        if (cmd.equals("staff_update_access_password")) {
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelect(false);
                }
                changePwd = false;
                if (result.getError_code() == 0) {
                    GMToastUtils.showCommanToast(this, "修改成功");
                } else {
                    GMToastUtils.showCommanToast(this, result.getError_msg());
                }
        }
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_search_staff;
    }

    @Override
    protected void initView() {
        // Registration here pairs with unregister in onDestroy. Both subscriber methods depend on
        // it to receive responses.
        EventBus.getDefault().register(this);
        comnuId = GMUserConfig.get().getCommunityId();
        mbinding.staffTitleBar.setTitleText(GMUserConfig.get().getCommunityName());
        if (getIntent() != null) {
            // Defaults to false when the extra is absent, giving the face-capture mode.
            showEditBtn = getIntent().getBooleanExtra(SHOW_EDIT_BTN, false);
        }
        StaffEntryModel staffEntryModel = new StaffEntryModel();
        // The model both drives the layout through data binding and is shared with the adapter, so
        // edit state and the select count live in one place.
        staffEntryModel.setEditable(showEditBtn);
        mbinding.setModel(staffEntryModel);
        mbinding.setClickstaff(this);
        items = new ArrayList<>();
        mbinding.resultRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        staffEntryAdapter = new StaffEntryAdapter(this, items, staffEntryModel, this);
        mbinding.resultRv.setAdapter(staffEntryAdapter);
        mbinding.staffTitleBar.setTitleText(GMUserConfig.get().getCommunityName());
        mbinding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every trimmed, non-empty edit sends a request, so typing "ab" sends two. Empty text
            // sends nothing, so the last results stay on screen.
            @Override
            public void afterTextChanged(Editable s) {
                String searchStr = mbinding.searchEt.getText().toString().trim();
                if (searchStr.length() > 0) {
                    mbinding.clearSearch.setVisibility(View.VISIBLE);
                    SendMsgManager.getInstance().getMyStaffList(comnuId, searchStr);
                }
            }
        });
        mbinding.clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v2.ClickTracker.onClick(v);
                // Setting the text to empty fires afterTextChanged with an empty string, so no
                // request is sent.
                mbinding.searchEt.setText("");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or cropper returns here, and no face screen is opened.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_IMAGE_GET:
                // On Xiaomi, vivo or SDK above N (24), the picked URI is first normalised by
                // getPictureUri and then cropped with reSizeImage. Other devices crop through
                // startSmallPhotoZoom into pictureFile.
                if ("Xiaomi".equals(Build.MANUFACTURER) || "vivo".equals(Build.MANUFACTURER) || Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    photoURI = getPictureUri(data);
                    reSizeImage(photoURI);
                } else {
                    try {
                        photoURI = data.getData();
                        startSmallPhotoZoom(photoURI);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQUEST_SMALL_IMAGE_CUTTING:
                if ("Xiaomi".equals(Build.MANUFACTURER) || "vivo".equals(Build.MANUFACTURER) || Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    // Reads the crop output through photoURI and scales it to 960×1280. A 300×300
                    // crop is therefore stretched to a 3:4 shape. The saved gallery path is then
                    // passed to TakeFaceActivity.
                    try (InputStream in = getContentResolver().openInputStream(photoURI)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        // If the stream cannot be decoded, this returns with no message to the
                        // user.
                        if (bitmap == null) return;
                        bitmap = Bitmap.createScaledBitmap(bitmap, 960, 1280, true);
                        String facePath = GMBitmapUtil.saveImageToGallery(this, bitmap, "faceImg" + TimeUtil.getCurrentTime());
                        Intent intent = new Intent(SearchStaffActivity.this, TakeFaceActivity.class);
                        intent.putExtra("visit_id", currentItemStaff.getStaff_id());
                        intent.putExtra("community_id", GMUserConfig.get().getCommunityId());
                        intent.putExtra("facePath", facePath);
                        intent.putExtra("takeFaceType", 2);
                        startActivity(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // On the other devices the image is read from pictureFile, so only the
                    // intent's extras are checked here.
                    if (data != null) {
                        setPicToView(data);
                    }
                }
                break;
            default:
                break;
        }
    }

    public Uri getPictureUri(Intent intent) {
        Uri target = intent.getData();
        String type = intent.getType();
        if (target.getScheme().equals("file") && (type == null || type.contains("image/"))) {
            String path = target.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = this.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("?")
                        .append(")");
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(),
                        new String[]{path},
                        null);
                // An _ID of 0 means no row matched, and the original file URI is kept. If several
                // rows match, the loop keeps the last _ID.
                int index = 0;
                for (cur.moveToFirst();
                     !cur.isAfterLast();
                     cur.moveToNext()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                }
                cur.close();
                if (index != 0) {
                    Uri uri_temp = Uri.parse("content://media/external/images/media/" + index);
                    if (uri_temp != null) {
                        target = uri_temp;
                    }
                }
            }
        }
        return target;
    }

    /**
     * Handles the edit-mode bar buttons by view id. The submit button does not send anything
     * itself; it shows the bulk hint, and the hint's confirm reaches onClick.
     */
    public void onBtnClick(View view) {
        int selectNum = 0;
        if (view.getId() == R.id.edit_tv) {
            mbinding.getModel().setEdit(true);
        } else if (view.getId() == R.id.total_tv) {
            // Works as a select-all toggle. With 5 rows and selectNum 0, all become selected and
            // the count is 5. The next press sees 5, deselects every row and sets the count to 0.
            selectNum = mbinding.getModel().getSelectNum();
            int count = 0;
            for (StaffEntryItem item : items) {
                item.setSelect(selectNum == 0);
                if (item.isSelect()) {
                    count++;
                }
            }
            mbinding.getModel().setSelectNum(count);
        } else if (view.getId() == R.id.cancel_tv) {
            mbinding.getModel().setEdit(false);
        } else if (view.getId() == R.id.submit_tv) {
            // This marks the coming save as bulk, so onClick collects every selected row instead
            // of currentItemStaff.
            morePwd = true;
            new GmStandardHintPop.Builder(this).
                    content(getResources().getString(R.string.staff_entry_more_password_edit_hint))
                    .onClick(this).build().show(mbinding.getRoot());

        }
    }

    @Override
    public void onClick(View view) {
        v2.ClickTracker.onClick(view);
        // Only the hint pop's confirm button acts here. Both the single-row hint and the bulk hint
        // route to it.
        if (view.getId() == R.id.submit_stv) {
            // For a single row the list holds currentItemStaff's id, which onItemClick sets; for
            // the bulk hint it holds the selected rows' ids. It is sent as a JSON array, e.g. [42].
            List<Integer> itemId = new ArrayList<>();
            if (morePwd) {
                for (StaffEntryItem item : items) {
                    if (item.isSelect()) {
                        itemId.add(item.getStaff_id());
                    }
                }
            } else {
                itemId.add(currentItemStaff.getStaff_id());
            }
            // The flag is set before sending so that list replies arriving in between are dropped
            // by StaffMsg until StaffSearchMsg clears it.
            changePwd = true;
            SendMsgManager.getInstance().saveMorePwd(new Gson().toJson(itemId), comnuId);
        }
    }

    @Override
    protected void initObserve() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        // Returning to this screen, for example after face capture, re-runs the current search so
        // each row's hint reflects the new face state.
        super.onResume();
        String searchStr = mbinding.searchEt.getText().toString().trim();
        if (searchStr.length() > 0) {
            mbinding.clearSearch.setVisibility(View.VISIBLE);
            SendMsgManager.getInstance().getMyStaffList(comnuId, searchStr);
        }
    }

    @Override
    public void photo() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        if (photoPickerIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(photoPickerIntent, REQUEST_IMAGE_GET);
        } else {
            Toast.makeText(this, "未找到图片查看器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 调用系统裁剪
     */
    public void startSmallPhotoZoom(Uri uri) {
        // The file goes in the app's external pictures directory and is named idCardImg plus the
        // current time. Its path is what setPicToView forwards after the crop.
        pictureFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),IMAGE_FILE_NAME + TimeUtil.getCurrentTime());
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Grants the cropper read access to the picked URI, which it needs to open content from
        // another app.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        //该参数可以不设定用来规定裁剪区的宽高比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        //设置图片的输出地址
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(pictureFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);
    }

    @Override
    public void takePicture() {
        Intent libraryIntent = new Intent(this, TakeFaceActivity.class);
        libraryIntent.putExtra("visit_id", currentItemStaff.getStaff_id());
        libraryIntent.putExtra("community_id", GMUserConfig.get().getCommunityId());
        libraryIntent.putExtra("takeFaceType", 2);
        startActivity(libraryIntent);
        finish();
    }

    @Override
    public void onItemClick(StaffEntryItem item) {
        this.currentItemStaff = item;
        morePwd = false;
        if (showEditBtn) {
            new GmStandardHintPop.Builder(this).
                    content(getResources().getString(R.string.staff_entry_one_password_edit_hint))
                    .onClick(this).build().show(mbinding.getRoot());
        } else {
            if ("修改".equals(item.getHint())) {
                Intent intent = new Intent(this, FaceEnteringActivity.class);
                // Here the id is sent as a string, while the TakeFaceActivity intents send it as
                // an int.
                intent.putExtra("visit_id", "" + item.getStaff_id());
                intent.putExtra("memberId", "" + item.getStaff_id());
                intent.putExtra("faceType", "2");
                startActivity(intent);
            } else {
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // RxPermissions emits true only when every requested permission is
                                // granted. On refusal no picture pop is shown and nothing else
                                // happens.
                                if (aBoolean) {
                                    GmTakePictureViewPop pictureViewPop = new GmTakePictureViewPop(SearchStaffActivity.this, SearchStaffActivity.this, 2);
                                    pictureViewPop.show(mbinding.getRoot());
                                }
                            }
                        });
            }
        }
    }


}
