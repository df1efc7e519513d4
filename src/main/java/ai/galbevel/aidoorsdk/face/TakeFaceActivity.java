/*
 * Collects one face picture, either from a Camera2 preview on a TextureView or from the gallery
 * through a system crop screen, and uploads it for the person type given by the starting intent.
 * On the camera route, a ready texture triggers openCamera, which picks sizes and builds an
 * ImageReader; onOpened then starts takePreview's repeating preview. A shutter press stops that
 * preview for one still capture, whose JPEG is decoded, turned, mirrored and kept in resultBitmap.
 * Upload Base64-encodes resultBitmap on a worker thread and passes it to the view model, and
 * server replies arrive as EventBus BaseBean events that chain a file id into a face update and
 * finally post a result code that initObserve renders. The flags isView and isUpdating block
 * repeated shutter and upload presses until a reply or a retake clears them.
 */
package ai.galbevel.aidoorsdk.face;

import ai.galbevel.aidoorsdk.BR;
import ai.galbevel.aidoorsdk.GmAiDoorApi;
import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.adapter.DataBindingRecyclerViewAdapter;
import ai.galbevel.aidoorsdk.base.BaseActivity;
import ai.galbevel.aidoorsdk.callback.GmAiDoorCallback;
import ai.galbevel.aidoorsdk.customui.CustomPopWindow;
import ai.galbevel.aidoorsdk.databinding.ActivityTakeFaceBinding;
import ai.galbevel.aidoorsdk.databinding.ChangeHeadPopWindowLayoutBinding;
import ai.galbevel.aidoorsdk.face.model.CommunityDoorModel;
import ai.galbevel.aidoorsdk.face.model.EntranceFaceModel;
import ai.galbevel.aidoorsdk.face.viewmodel.EntranceFaceViewModel;
import ai.galbevel.aidoorsdk.network.bean.BaseBean;
import ai.galbevel.aidoorsdk.network.manager.SendMsgManager;
import ai.galbevel.aidoorsdk.network.utils.GMBitmapUtil;
import ai.galbevel.aidoorsdk.network.utils.TimeUtil;
import ai.galbevel.aidoorsdk.utils.GMImageLoaderUtil;
import ai.galbevel.aidoorsdk.utils.GMLinearLayoutItemDecoration;
import ai.galbevel.aidoorsdk.utils.GMSdkConfig;
import ai.galbevel.aidoorsdk.utils.GMToastUtils;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v2.ClickTracker;

/**
 * 添加人脸界面
 */
public class TakeFaceActivity extends BaseActivity<ActivityTakeFaceBinding> {

    /**
     * Request codes for the gallery pick (0) and the crop screen (2); both differ from
     * RESULT_CODE_CAMERA (1), so onActivityResult and onRequestPermissionsResult never mix them
     * up.
     */
    private static final int REQUEST_IMAGE_GET = 0;
    /**
     * Prefix for saved picture files; a timestamp from TimeUtil is appended so each save gets its
     * own name.
     */
    private final static String IMAGE_FILE_NAME = "emImg";
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;
    /**
     * Maps a display rotation index (0 to 3, as returned by Display.getRotation) to the
     * JPEG_ORIENTATION angle set on still captures; filled in the static block below.
     */
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();//通过这个转换，就可以把手机的相对坐标,变化成相机的统一的相对坐标
    /**
     * Communities returned with a successful face update; cleared and refilled on each reply and
     * handed by reference to the adapter built in initAdapter.
     */
    private List<CommunityDoorModel> communityModelList = new ArrayList<>();
    private DataBindingRecyclerViewAdapter adapter;
    /**
     * Set to mbinding in initView, after which both names refer to the same binding and are used
     * interchangeably.
     */
    private ActivityTakeFaceBinding binding;
    private ChangeHeadPopWindowLayoutBinding headPopWindowLayoutBinding;
    private CustomPopWindow popWindow;
    /**
     * First holds the picked image, then reSizeImage overwrites it with its output file, which the
     * crop result branch reads back.
     */
    private Uri photoURI;
    /**
     * Output file of startSmallPhotoZoom; setPicToView reads its path, so it is set only on the
     * crop route that method starts.
     */
    private File pictureFile;

    /**
     * 相机需要参数区
     */
    private String memberId, houseId;//提交成员id，房屋id
    private EntranceFaceViewModel viewModel;
    /**
     * Camera id string passed to CameraManager, used both for reading characteristics and for
     * opening the device.
     */
    private String mCameraId = "1";
    private final int RESULT_CODE_CAMERA = 1; //判断是否有使用照相机权限的requestCode
    /**
     * Size of the preview TextureView, stored by onSurfaceTextureAvailable before openCamera uses
     * it to pick a preview size; both stay 0 until then.
     */
    private int height = 0;
    private int width = 0;
    private CameraCaptureSession.CaptureCallback captureCallback;
    private ImageReader.OnImageAvailableListener imageAvailableListener;
    private CameraDevice.StateCallback stateCallback;
    /**
     * Builder for the still capture, rebuilt on every takePicture; captureCallback also writes to
     * it after a capture completes.
     */
    private CaptureRequest.Builder captureRequestBuilder;
    /**
     * Set in onConfigured; takePicture and captureCallback both call through it, so it must exist
     * before the first shutter press.
     */
    private CameraCaptureSession mPreviewSession;
    private EntranceFaceModel model;
    /**
     * resultBitmap holds the decoded, turned and mirrored camera shot; the rotate and reset
     * buttons replace it, and the upload encodes whatever it holds at that moment.
     */
    private Bitmap saveBitmap, resultBitmap;
    /**
     * Chosen by chooseOptimalSize; sizes both the preview buffer and the ImageReader.
     */
    private Size previewSize;
    /**
     * Local path of a gallery or intent-supplied picture, loaded into the picture view through
     * GMImageLoaderUtil.
     */
    private String imgpath;
    private CameraDevice cameraDevice;
    /**
     * Repeating preview request built in onConfigured; captureCallback resends it to restart the
     * preview after a still capture.
     */
    private CaptureRequest mCaptureRequest;
    private CaptureRequest.Builder mCaptureRequestBuilder;
    private TextureView.SurfaceTextureListener surfaceTextureListener;
    /**
     * takeTypeNumber selects the person type and defaults to 1; a takeType of 1 sends retake
     * straight to the camera instead of the choice popup; visitId and userStaffid both come from
     * the visit_id extra.
     */
    private int takeTypeNumber = 1, visitId, userStaffid, takeType;
    /**
     * Blocks a second shutter press until the picture is retaken or replaced by a gallery picture.
     */
    private boolean isView = false;
    /**
     * faseUrl receives the file id from an rc_file_upload reply and is sent on with the face
     * update; community_id is read only for staff.
     */
    private String faseUrl = "", community_id;
    /**
     * JPEG reader holding at most two images; its surface is part of the capture session so still
     * captures can target it.
     */
    private ImageReader imageReader;
    /**
     * Blocks a second upload press until a reply in updateFaceMsg or a retake clears it.
     */
    private boolean isUpdating = false;
    /**
     * Display rotation index (0 to 3) read at each shutter press and reused when the resulting
     * image is decoded.
     */
    private int rotation;
    /**
     * Rotation matrix shared by the rotate and reset buttons; the first rotate press creates it
     * and also makes the reset button visible.
     */
    private Matrix matrix;
    /**
     * Number of 90-degree turns applied since the last reset; example: three rotate presses give
     * 3, and reset then turns by -270 degrees.
     */
    private int rotationNum;

    static {
        // Example: rotation 0 maps to 270 and rotation 1 maps to 0.
        ORIENTATIONS.append(0, 270);
        ORIENTATIONS.append(1, 0);
        ORIENTATIONS.append(2, 90);
        ORIENTATIONS.append(3, 180);
    }

    /**
     * Worker threads for the upload, so JPEG compression and Base64 encoding stay off the main
     * thread.
     */
    private ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(2);
    /**
     * Created on the main thread when the activity is constructed, so messages run there and may
     * touch views; code 1 shows the checking text, 2 shows upload progress from arg1, 3 switches
     * to the captured-picture layout, 4 clears the busy flags.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    binding.okUpdate.setText("检验中");
                    break;
                case 2:
                    binding.okUpdate.setText("上传中 " + msg.arg1 + "%");
                    break;
                case 3:
                    binding.takePictureAfterCl.setVisibility(View.VISIBLE);
                    binding.takePictureCl.setVisibility(View.GONE);
                    binding.facePiture.setVisibility(View.GONE);
                    binding.faceHintCl.setVisibility(View.VISIBLE);
                    binding.faceHintLeftIv.setBackgroundResource(R.mipmap.gmrc_take_face_finished_hint);
                    binding.faceErrorHintTv.setText("采集完成，待上传");
                    binding.okUpdate.setVisibility(View.VISIBLE);
                    binding.retakePicture.setTextColor(getResources().getColor(R.color.gmrc_common_font_tv_color));
                    binding.retakePicture.setBackground(null);
                    binding.faceErrorHintTv.setTextColor(getResources().getColor(R.color.gmrc_take_face_success_tv_color));
                    // The rotate button is shown on this camera route because the rotate and reset
                    // buttons work on resultBitmap.
                    binding.rotationBtn.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    isView = false;
                    isUpdating = false;
                    // On Xiaomi devices the picture view is loaded from imgpath here, while
                    // onImageAvailable sets the bitmap directly only on other makers.
                    if("Xiaomi".equals(Build.MANUFACTURER)){
                        GMImageLoaderUtil.getInstance().loadTakeFaceImage(TakeFaceActivity.this, imgpath, mbinding.pictureIv);
                    }
                    break;
            }
        }
    };


    private boolean isOpenCamera2 = true;

    //使用textureview时存在的监听事件
    {
        // The camera is opened only once the preview surface exists, because takePreview needs its
        // SurfaceTexture and openCamera needs its size.
        surfaceTextureListener = new TextureView.SurfaceTextureListener() {    //用监听的方式获取预览流数据
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                TakeFaceActivity.this.width = width;
                TakeFaceActivity.this.height = height;
                openCamera();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture; the camera is
                // closed first since its preview target is going away.
                stopCamera();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        };
    }


    /**
     * 开启相机的监听状态
     */
    {
        // Opening is asynchronous: onOpened stores the device and immediately starts the preview
        // session; stopCamera and onDisconnected clear the field again.
        stateCallback = new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice camera) {  //表示相机已经打开成功
                cameraDevice = camera;
                takePreview();

            }

            @Override
            public void onDisconnected(CameraDevice camera) {
                cameraDevice.close();
                cameraDevice = null;
            }

            @Override
            public void onError(CameraDevice camera, int error) {
                camera.close();
            }
        };
    }

    /**
     * 创建CameraCaptureSession.CaptureCallback对象。
     */
    {
        // Runs after each still capture; takePicture stopped the repeating preview, so resending
        // mCaptureRequest here restarts the live preview, without which the view would stay on its
        // last frame.
        captureCallback = new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                captureRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 2);
                captureRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, 2);
                try {
                    mPreviewSession.setRepeatingRequest(mCaptureRequest, null, null);
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
                super.onCaptureFailed(session, request, failure);
            }

        };
    }

    /**
     * 对于ImageReader.OnImageAvailableListener接口，我们需要实现它的onImageAvailable方法
     * 我们在onImageAvailable方法中取出最近的一帧，并转换成Bitmap.
     */
    {
        imageAvailableListener = new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {  //可以在这里处理拍照得到的临时照片
                // Queued first so the switch to the captured-picture panel happens on the main
                // thread whichever storage branch runs below.
                handler.sendEmptyMessage(3);
                // Decoding runs only when external storage is mounted; otherwise only a toast is
                // shown.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Image image = reader.acquireNextImage();
                    // 拿到拍照照片数据
                    ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                    // A JPEG ImageReader delivers the whole compressed file in plane 0, so the
                    // same bytes feed both BitmapFactory and the EXIF parser.
                    byte[] bytes = new byte[buffer.remaining()];
                    buffer.get(bytes);//由缓冲区存入字节数组
                    BitmapFactory.Options option = new BitmapFactory.Options();
                    // Decodes at half width and half height; example: a 1920x1080 frame becomes
                    // 960x540, a quarter of the pixels.
                    option.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, option);
                    Matrix matrix = new Matrix();
                    Log.e("Bingo", rotation + "=====" + ORIENTATIONS.get(rotation));
                    // The angle is the EXIF orientation read from these bytes plus the stored
                    // display rotation value, wrapped at 360 by getJpegOrientation; postScale(-1,
                    // 1) then mirrors the turned picture horizontally.
                    matrix.postRotate(getJpegOrientation(TakeFaceActivity.getNaturalOrientation(bytes), rotation));
                    matrix.postScale(-1, 1);
                    // Filtering smooths the turned, mirrored copy; the result replaces
                    // resultBitmap, which the upload and rotate buttons read.
                    resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    if(!"Xiaomi".equals(Build.MANUFACTURER)){
                        mbinding.pictureIv.setImageBitmap(resultBitmap);

                    }
                    // Closing returns the buffer to the reader, which holds only two images, so
                    // later captures can still be acquired.
                    image.close();
                } else {
                    Toast.makeText(getApplicationContext(), "你的sd卡不可用。", Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    /**
     * Reads length bytes from offset as one unsigned value, first byte most significant, or in
     * reverse order when littleEndian; example: bytes 12 34 give 0x1234, or 0x3412 little-endian.
     * Callers pass at most 4 bytes, so the value fits an int.
     */
    private static int pack(byte[] bytes, int offset, int length, boolean littleEndian) {
        int step = 1;
        if (littleEndian) {
            // Little-endian starts at the last byte and walks back, so the same shift-and-or loop
            // builds the value.
            offset += length - 1;
            step = -1;
        }
        int value = 0;
        while (length-- > 0) {
            value = (value << 8) | (bytes[offset] & 0xFF);
            offset += step;
        }
        return value;
    }

    /**
     * Returns the EXIF orientation of JPEG bytes in degrees (0, 90, 180 or 270); null input,
     * missing EXIF, an out-of-range length or offset, or an orientation other than 3, 6 or 8 all
     * give 0.
     */
    public static int getNaturalOrientation(byte[] jpeg) {
        if (jpeg == null) {
            return 0;
        }
        int offset = 0;
        int length = 0;
        // Each segment starts with 0xFF; the loop condition consumes that byte and stops on any
        // other byte or when fewer than four bytes remain.
        while (offset + 3 < jpeg.length && (jpeg[offset++] & 0xFF) == 0xFF) {
            int marker = jpeg[offset] & 0xFF;
            // Check if the marker is a padding.
            if (marker == 0xFF) {
                // A fill byte: offset is not advanced, so the next pass treats this 0xFF as the
                // prefix of the real marker.
                continue;
            }
            offset++;
            // Check if the marker is SOI or TEM.
            if (marker == 0xD8 || marker == 0x01) {
                // These markers carry no length field, so scanning continues right after them.
                continue;
            }
            // Check if the marker is EOI or SOS.
            if (marker == 0xD9 || marker == 0xDA) {
                break;
            }
            // Get the length and check if it is reasonable.
            length = pack(jpeg, offset, 2, false);
            if (length < 2 || offset + length > jpeg.length) {
                return 0;
            }
            // Break if the marker is EXIF in APP1.
            if (marker == 0xE1 && length >= 8
                    && pack(jpeg, offset + 2, 4, false) == 0x45786966
                    && pack(jpeg, offset + 6, 2, false) == 0) {
                // Skipping 8 bytes (the length field plus the six-byte Exif header) leaves offset
                // at the TIFF header and length as the TIFF block size.
                offset += 8;
                length -= 8;
                break;
            }
            // Skip other markers.
            offset += length;
            length = 0;
        }
        // length can be nonzero only after the EXIF break, since every other path resets it to 0
        // or returns; more than 8 bytes are needed to hold the TIFF header.
        if (length > 8) {
            // Identify the byte order.
            int tag = pack(jpeg, offset, 4, false);
            // The TIFF header starts with II for little-endian or MM for big-endian data; anything
            // else yields 0.
            if (tag != 0x49492A00 && tag != 0x4D4D002A) {
                return 0;
            }
            boolean littleEndian = (tag == 0x49492A00);
            // Get the offset and check if it is reasonable.
            int count = pack(jpeg, offset + 4, 4, littleEndian) + 2;
            if (count < 10 || count > length) {
                return 0;
            }
            offset += count;
            length -= count;
            // Get the count and go through all the elements.
            count = pack(jpeg, offset - 2, 2, littleEndian);
            // Each IFD entry is 12 bytes (tag, type, count, value); checking length keeps a
            // truncated entry from being read.
            while (count-- > 0 && length >= 12) {
                // Get the tag and check if it is orientation.
                tag = pack(jpeg, offset, 2, littleEndian);
                // 0x0112 is the EXIF Orientation tag; its short value sits at the start of the
                // entry's value field, 8 bytes in.
                if (tag == 0x0112) {
                    int orientation = pack(jpeg, offset + 8, 2, littleEndian);
                    // Example: orientation 6 means the stored picture must be turned 90 degrees to
                    // appear upright; mirrored variants fall through to 0.
                    switch (orientation) {
                        case 1:
                            return 0;
                        case 3:
                            return 180;
                        case 6:
                            return 90;
                        case 8:
                            return 270;
                    }
                    return 0;
                }
                offset += 12;
                length -= 12;
            }
        }
        return 0;
    }

    /**
     * Adds the two values and wraps at 360; example: 270 + 180 gives 90.
     */
    public static int getJpegOrientation(int camOrientation, int displayRotation) {
        //相机拍照图片的角度, 相机预览界面角度
        return (camOrientation + displayRotation) % 360;
    }

    /**
     * Called after a successful face update that lists communities; the divider is added only when
     * none exists, so repeated calls on the same RecyclerView do not stack dividers.
     */
    private void initAdapter() {
        adapter = new DataBindingRecyclerViewAdapter(this, R.layout.item_community_door_layout, BR.comunitymodel, communityModelList);
        mbinding.belongHouseRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (mbinding.belongHouseRv.getItemDecorationCount() == 0) {
            mbinding.belongHouseRv.addItemDecoration(new GMLinearLayoutItemDecoration(this, R.drawable.item_divider_recycler));
        }
        mbinding.belongHouseRv.setAdapter(adapter);
        adapter.setOnItemCkickListener(new DataBindingRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void itemClick(View view, int position) {
                Intent intent = new Intent(TakeFaceActivity.this, CommunityDetailActivity.class);
                // Types 1 and 5 pass no member extras; staff and visitor pass their numeric ids as
                // strings, and tenant passes memberId with face type 1.
                if (takeTypeNumber != 1) {
                    if (takeTypeNumber == 2) {
                        intent.putExtra("memberId", userStaffid + "");
                        intent.putExtra("faceType", "2");
                    } else if (takeTypeNumber == 3) {
                        intent.putExtra("memberId", visitId + "");
                        intent.putExtra("faceType", "3");
                    } else if (takeTypeNumber == 4) {
                        intent.putExtra("memberId", memberId);
                        intent.putExtra("faceType", "1");
                    }
                }
                intent.putExtra("comunityId", communityModelList.get(position).getCommunity_id());
                intent.putExtra("comunityName", communityModelList.get(position).getCommunity_name());
                startActivity(intent);
                // The activity closes once the detail screen opens, so going back does not return
                // here.
                finish();
            }
        });
    }

    /**
     * 初始化相机
     */
    private void initCamera() {
        mbinding.facePiture.setSurfaceTextureListener(surfaceTextureListener);
    }

    /**
     * Picks the supported size whose short-to-long side ratio is closest to the view's
     * width/height, skipping sizes whose short side is narrower than the view width. Example: a
     * 1080x1920 view has rate 0.5625; 1920x1080 has ratio 0.5625 and short side 1080, so it wins
     * with distance 0, while 1280x720 is skipped because 720 < 1080. If every size is skipped,
     * choices[0] is returned.
     */
    private static Size chooseOptimalSize(Size[] choices, int width, int height, Size aspectRatio) {
        float rate = (float) width / height;
        float distance = Float.MAX_VALUE;
        Size find = null;
        for (Size size : choices) {
            float sizeRate;
            if (size.getWidth() < size.getHeight()) {
                sizeRate = (float) size.getWidth() / size.getHeight();
                if (size.getWidth() < width) {
                    continue;
                }
            } else {
                sizeRate = (float) size.getHeight() / size.getWidth();
                if (size.getHeight() < width) {
                    continue;
                }
            }
            float disRate = Math.abs(rate - sizeRate);
            //寻找比例差距最小的
            if (disRate < distance) {
                distance = disRate;
                find = size;
            }
        }
        return null != find ? find : choices[0];//未找到默认第一个尺寸
    }

    /**
     * Characteristics are read and the ImageReader built before the permission check, so a later
     * grant calls this again and rebuilds them; opening continues in stateCallback.
     */
    private void openCamera() {    //打开相机
        CameraManager cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        setCameraCharacteristics(cameraManager);
        try {
            // 获取摄像权限，有可能用户未允许
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // 没有授权，申请授权
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, RESULT_CODE_CAMERA);
            } else {
                cameraManager.openCamera(mCameraId, stateCallback, null);

            }

        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 裁剪选取的照片
     */
    private void reSizeImage(Uri picdata) {
        // Asks the system crop screen for a 300x300 square written to small.jpg in the external
        // storage root; photoURI is reassigned to that file so the REQUEST_SMALL_IMAGE_CUTTING
        // branch reads the result from it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(picdata, "image/*");
        //下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);


        intent.putExtra("output", photoURI = Uri.parse("file:///" + android.os.Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg"));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);
    }

    /**
     * 获取摄像头参数
     */
    private void setCameraCharacteristics(CameraManager manager) {


        // 通过CameraCharacteristics可以获取对应摄像头所支持的参数
        try {
            // Queries the same camera id that openCamera later opens, so the chosen sizes match
            // the streaming device.
            CameraCharacteristics cc = manager.getCameraCharacteristics(mCameraId);


            // 获取到该摄像头所支持的所有分辨率
            StreamConfigurationMap map = cc.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
             // Largest JPEG output by area, ordered with CompareSizesByArea and passed to
             // chooseOptimalSize.
             Size  imageSize = Collections.max(Arrays.asList(map.getOutputSizes(ImageFormat.JPEG)), new CompareSizesByArea());

             previewSize= chooseOptimalSize(map.getOutputSizes(SurfaceTexture.class), width, height,  imageSize);
            // The reader uses the preview size rather than the largest JPEG size, so still shots
            // come out at preview resolution; two is its image limit.
            imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), ImageFormat.JPEG, 2);    //创建ImageReader对象
            // A null handler runs the listener on the calling thread's looper, here the main
            // thread, which is why it may set views directly.
            imageReader.setOnImageAvailableListener(imageAvailableListener, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
        }
    }


    /**
     * 裁剪后的图片设置显示
     */
    private void setPicToView(Intent picData) {

        // Runs on the startSmallPhotoZoom route, where the crop screen wrote to pictureFile; an
        // intent without extras leaves the screen unchanged.
        Bundle bundle = picData.getExtras();
        if (bundle != null) {
            imgpath = pictureFile.getPath();
            Log.e("bingo", "xiangce_path:" + imgpath);
            binding.takePictureAfterCl.setVisibility(View.VISIBLE);
            binding.takePictureCl.setVisibility(View.GONE);
            binding.facePiture.setVisibility(View.GONE);
            GMImageLoaderUtil.getInstance().loadLocalImage(TakeFaceActivity.this, imgpath, binding.pictureIv);
            isView = false;
            binding.faceHintCl.setVisibility(View.VISIBLE);
            binding.okUpdate.setVisibility(View.VISIBLE);
            binding.retakePicture.setTextColor(getResources().getColor(R.color.gmrc_common_font_tv_color));
            binding.retakePicture.setBackground(null);
            binding.faceHintLeftIv.setBackgroundResource(R.mipmap.gmrc_take_face_finished_hint);
            binding.faceErrorHintTv.setText("采集完成，待上传");
            binding.faceErrorHintTv.setTextColor(getResources().getColor(R.color.gmrc_take_face_success_tv_color));
        }
    }

    /**
     * 展示选择拍照弹窗
     */
    private void showChangeHead() {
        // A new popup and binding are inflated on every call; popWindow always holds the latest
        // one, which all three buttons dismiss.
        headPopWindowLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.change_head_pop_window_layout, null, false);
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(headPopWindowLayoutBinding.changeFacePopCl)
                .size(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)//显示大小

                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.5f) // 控制亮度
                .create()
                .showAtLocation(mbinding.retakePicture, Gravity.BOTTOM, 0, 0);
        headPopWindowLayoutBinding.changeHeadTakePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                popWindow.dissmiss();
                binding.faceErrorHintTv.setText("");
                binding.faceHintCl.setVisibility(View.GONE);
                binding.takePictureAfterCl.setVisibility(View.INVISIBLE);
                binding.takePictureCl.setVisibility(View.VISIBLE);
                binding.facePiture.setVisibility(View.VISIBLE);
                // Reuses the shared camera path, which opens a device only if none is open.
                startCamera();
            }
        });

        headPopWindowLayoutBinding.changeHeadMyPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                goPhoto();
            }
        });

        headPopWindowLayoutBinding.closeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                popWindow.dissmiss();
            }
        });
    }

    /**
     * 跳转到相册界面
     */
    private void goPhoto() {
        // Dismisses the popup first; resolveActivity keeps a pick intent that no app can handle
        // from being started, which would throw.
        popWindow.dissmiss();
        // 开启图库（调用系统api）
        Intent intent = new Intent(Intent.ACTION_PICK);
        // 设置为图片类型
        intent.setType("image/*");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_IMAGE_GET);
        } else {
            Toast.makeText(this, "未找到图片查看器", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * If the preview surface exists, opens the camera unless one is already open; otherwise
     * re-registers the texture listener so onSurfaceTextureAvailable opens it once the surface
     * appears.
     */
    private void startCamera() {
        if (mbinding.facePiture.isAvailable()) {
            if (cameraDevice == null) {
                openCamera();
            }

        } else {
            mbinding.facePiture.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    /**
     * Closes and clears the device only; the session and reader fields keep their old values until
     * the next open creates new ones.
     */
    private void stopCamera() {
        if (null != cameraDevice) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_take_face;
    }

    @Override
    protected void initObserve() {
        // Only result codes 200 and 201 change the screen; other codes, such as the interim 1
        // posted by updateFaceMsg, are ignored.
        viewModel.getLiveData().observe(this, new Observer<EntranceFaceModel>() {
            @Override
            public void onChanged(EntranceFaceModel model) {
                if (model.getResultCode() == 200) {
                    // Success records the added face in GMUserConfig and shows the success panel
                    // with the title bar hidden.
                    GMUserConfig.get().setIsAddFace(true);
                    mbinding.okFinishBtn.setAlpha(1f);
                    mbinding.faceErrorHintTv.setVisibility(View.INVISIBLE);
                    mbinding.takePictureAfterCl.setVisibility(View.INVISIBLE);
                    mbinding.takePictureCl.setVisibility(View.GONE);
                    mbinding.facePiture.setVisibility(View.GONE);
                    mbinding.takePictureSuccessCl.setVisibility(View.VISIBLE);
                    mbinding.commonTitleLayout.setVisibility(View.GONE);
                    binding.okUpdate.setBackground(getDrawable(R.drawable.common_btn_selector_bg));

                } else if (model.getResultCode() == 201) {
                    binding.okUpdate.setBackground(getDrawable(R.drawable.common_btn_selector_bg));
                    mbinding.okFinishBtn.setAlpha(1f);
                    mbinding.okUpdate.setText("上传");
                    mbinding.takePictureCl.setVisibility(View.GONE);
                    mbinding.okUpdate.setVisibility(View.GONE);
                    mbinding.retakePicture.setTextColor(getColor(R.color.gmrc_common_white_color));
                    mbinding.retakePicture.setBackgroundResource(R.drawable.common_btn_selector_bg);
                    mbinding.facePiture.setVisibility(View.GONE);
                    mbinding.takePictureSuccessCl.setVisibility(View.INVISIBLE);
                    mbinding.faceHintCl.setVisibility(View.VISIBLE);
                    mbinding.faceErrorHintTv.setVisibility(View.VISIBLE);
                    mbinding.faceHintLeftIv.setBackgroundResource(R.mipmap.gmrc_take_face_failed_hint);
                    mbinding.faceErrorHintTv.setText(model.getResultMsg());
                    mbinding.faceErrorHintTv.setTextColor(getResources().getColor(R.color.gmrc_take_face_failed_tv_color));
                    mbinding.commonTitleLayout.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    @Override
    protected void initView() {
        // Registered before anything else so bus replies reach updateFaceMsg; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        viewModel = ViewModelProviders.of(this).get(EntranceFaceViewModel.class);
        model = new EntranceFaceModel();
        viewModel.setModel(model);
        // Must run before any listener reads takeTypeNumber, takeType or imgpath, since it loads
        // them from the intent.
        getTakeFaceType();
        viewModel.setmContext(this);
        // The handler and many listeners use binding, so they rely on this assignment having run
        // before they fire.
        binding = mbinding;
        mbinding.commonTitleLayout.setBackBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                stopCamera();
                finish();
            }
        });
        mbinding.takePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Ignores presses while a shot is pending or shown; retake or a new gallery
                // picture resets the flag.
                if (isView) {
                    return;
                }
                isView = true;
                takePicture();
            }
        });
        mbinding.retakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                binding.okUpdate.setText("上传");
                isView = false;
                isUpdating = false;
                //拍正脸照，验证
                if (takeTypeNumber == 1) {//选择的是本人添加
                    // Each type needs at least one of its photo or take_photo switches on; types
                    // 1, 4 and 5 also need a master switch, while 2 and 3 have none; a disabled
                    // type only shows a toast.
                    if (GMSdkConfig.get().getIntValue("face_register_self") == 0) {
                        GMToastUtils.showCommanToast(TakeFaceActivity.this, "功能未开启");
                        return;
                    } else {
                        if (GMSdkConfig.get().getIntValue("face_register_self_photo") == 0 && GMSdkConfig.get().getIntValue("face_register_self_take_photo") == 0) {
                            GMToastUtils.showCommanToast(TakeFaceActivity.this, "功能未开启");
                            return;
                        }
                    }
                } else if (takeTypeNumber == 2) {//员工
                    if (GMSdkConfig.get().getIntValue("face_register_staff_photo") == 0 && GMSdkConfig.get().getIntValue("face_register_staff_take_photo") == 0) {
                        GMToastUtils.showCommanToast(TakeFaceActivity.this, "功能未开启");
                        return;
                    }
                } else if (takeTypeNumber == 3) {//访客
                    if (GMSdkConfig.get().getIntValue("face_register_outer_photo") == 0 && GMSdkConfig.get().getIntValue("face_register_outer_take_photo") == 0) {
                        GMToastUtils.showCommanToast(TakeFaceActivity.this, "功能未开启");
                        return;
                    }
                } else if (takeTypeNumber == 4) {//添加租客
                    if (GMSdkConfig.get().getIntValue("face_register_tenant") == 0) {
                        GMToastUtils.showCommanToast(TakeFaceActivity.this, "功能未开启");
                        return;
                    } else {
                        if (GMSdkConfig.get().getIntValue("face_register_tenant_photo") == 0 && GMSdkConfig.get().getIntValue("face_register_tenant_take_photo") == 0) {
                            GMToastUtils.showCommanToast(TakeFaceActivity.this, "功能未开启");
                            return;
                        }
                    }
                } else if (takeTypeNumber == 5) {//添加成员
                    if (GMSdkConfig.get().getIntValue("face_register_member") == 0) {
                        GMToastUtils.showCommanToast(TakeFaceActivity.this, "功能未开启");
                        return;
                    } else {
                        if (GMSdkConfig.get().getIntValue("face_register_member_photo") == 0 && GMSdkConfig.get().getIntValue("face_register_member_take_photo") == 0) {
                            GMToastUtils.showCommanToast(TakeFaceActivity.this, "功能未开启");
                            return;
                        }
                    }
                }

                // takeType 1 goes straight to the camera preview; any other value opens the popup
                // offering camera or gallery.
                if(takeType==1){
                    binding.faceHintCl.setVisibility(View.GONE);
                    binding.takePictureAfterCl.setVisibility(View.INVISIBLE);
                    binding.takePictureCl.setVisibility(View.VISIBLE);
                    binding.facePiture.setVisibility(View.VISIBLE);
                    startCamera();
                }else {
                    showChangeHead();
                }

            }
        });

        mbinding.okUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (isUpdating) {
                    return;
                }
                // Set before the upload starts so quick repeated presses return above.
                isUpdating = true;
                binding.faceHintCl.setVisibility(View.GONE);
                binding.okUpdate.setBackground(getDrawable(R.drawable.door_common_click_btn_shape));
                // The upload proceeds only when showOprationExecutingToast returns false.
                if (!GMToastUtils.showOprationExecutingToast(TakeFaceActivity.this)) {
                    handler.sendEmptyMessage(1);
                    scheduledExecutorService.schedule(new Runnable() {
                        @Override
                        public void run() {


                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // Encodes the current resultBitmap as quality-100 JPEG, then Base64
                            // with NO_WRAP so the string has no line breaks; the zero delay only
                            // moves this work onto the executor.
                            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            String base64Str = android.util.Base64.encodeToString(baos.toByteArray(), android.util.Base64.NO_WRAP);
                            viewModel.upFile(base64Str);
                        }
                    }, 0, TimeUnit.SECONDS);
                }

            }
        });

        mbinding.okFinishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                stopCamera();
                finish();
            }
        });

        mbinding.rotationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Each press turns the current resultBitmap another 90 degrees clockwise into a
                // new bitmap, so turns accumulate; the matrix is kept for the reset button.
                matrix = new Matrix();
                matrix.setRotate(90);
                rotationNum++;
                if(rotationNum>0){
                    mbinding.resetPicBtn.setVisibility(View.VISIBLE);
                }
                resultBitmap = Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.getWidth(), resultBitmap.getHeight(), matrix, true);
                mbinding.pictureIv.setImageBitmap(resultBitmap);
            }
        });

        mbinding.resetPicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Undoes all accumulated turns at once; example: rotationNum 2 turns by -180,
                // restoring the orientation before the first press, then the counter restarts at
                // 0.
                matrix.setRotate(-90*rotationNum);
                resultBitmap = Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.getWidth(), resultBitmap.getHeight(), matrix, true);
                mbinding.pictureIv.setImageBitmap(resultBitmap);
                rotationNum=0;


            }
        });



        initCamera();
        // A facePath extra starts the screen in the collected-pending state with that picture
        // shown.
        if (!TextUtils.isEmpty(imgpath)) {
            mbinding.takePictureAfterCl.setVisibility(View.VISIBLE);
            mbinding.takePictureCl.setVisibility(View.GONE);
            GMImageLoaderUtil.getInstance().loadTakeFaceImage(TakeFaceActivity.this, imgpath, mbinding.pictureIv);
            isView = false;
            mbinding.faceHintCl.setVisibility(View.VISIBLE);
            mbinding.faceHintLeftIv.setBackgroundResource(R.mipmap.gmrc_take_face_finished_hint);
            mbinding.faceErrorHintTv.setText("采集完成，待上传");
            mbinding.faceErrorHintTv.setTextColor(getResources().getColor(R.color.gmrc_take_face_success_tv_color));

        }
    }

    private void getTakeFaceType() {
        // Defaults are type 1 and takeType 0 when extras are absent; houseId is read for every
        // type, while the id extras depend on the type.
        takeTypeNumber = getIntent().getIntExtra("takeFaceType", 1);
        Log.e("Bingo", "takefaceType:" + takeTypeNumber);
        takeType = getIntent().getIntExtra("takeType", 0);
        imgpath = getIntent().getStringExtra("facePath");
        houseId = getIntent().getStringExtra("houseId");
        if (takeTypeNumber != 1) {
            if (takeTypeNumber == 2) {
                // Staff ids also arrive in the visit_id extra; the community comes from the
                // logged-in user's config.
                userStaffid = getIntent().getIntExtra("visit_id", 0);
                community_id = GMUserConfig.get().getCommunityId();
            } else if (takeTypeNumber == 3) {
                visitId = getIntent().getIntExtra("visit_id", 0);
            } else if (takeTypeNumber == 4) {
                memberId = getIntent().getStringExtra("memberId");
            }

        }
        Log.e("Bingo", takeType + "===memid:" + memberId + "houseid:" + houseId);
    }

    private void takePicture() {
        try {
            // Needs an open device, an ImageReader and a configured preview session.
            if (null == cameraDevice) {
                return;
            }
            captureRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // The still request targets only the ImageReader surface, so the frame arrives in
            // imageAvailableListener and not on screen.
            captureRequestBuilder.addTarget(imageReader.getSurface());
            // 屏幕方向
            rotation = getWindowManager().getDefaultDisplay().getRotation();
            captureRequestBuilder.set(CaptureRequest.JPEG_ORIENTATION, ORIENTATIONS.get(rotation));
            // The repeating preview is stopped before the single capture; captureCallback restarts
            // it when the capture completes.
            mPreviewSession.stopRepeating();
            final CaptureRequest captureRequest = captureRequestBuilder.build();
            mPreviewSession.capture(captureRequest, captureCallback, null);

        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 预览捕捉参数设置
     */
    private void takePreview() {
        // Runs from onOpened and needs the TextureView surface and previewSize, which openCamera's
        // callers set up before opening.
        SurfaceTexture texture = mbinding.facePiture.getSurfaceTexture();
        //设置TextureView的缓冲区大小
        texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        mbinding.facePiture.setAspectRatio(mbinding.facePiture.getWidth(), mbinding.facePiture.getHeight());
        //获取Surface显示预览数据
        Surface surface = new Surface(texture);
        try {
            //创建预览请求，这里使用TEMPLATE_PREVIEW，表示为预览请求，相机的闪光灯，白平衡等参数会自动设置成最合适的
            mCaptureRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            mCaptureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            //设置预览的显示界面
            mCaptureRequestBuilder.addTarget(surface);
            //创建相机捕捉会话，一方面要捕捉预览的图像，另一方面又要将相机捕捉到的原始数据转换为bitmap

            //这个回调接口用于创建CameraCaptureSession时会调用
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            //创建捕捉请求
                            try {
                                mCaptureRequest = mCaptureRequestBuilder.build();
                                //保持会话引用
                                mPreviewSession = session;
                                //设置反复捕获数据的请求，这样预览界面就会一直有数据显示
                                mPreviewSession.setRepeatingRequest(mCaptureRequest, null, null);
                            } catch (CameraAccessException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                        }
                    }
                    //最后一个参数handler，表示调用上面的回调接口所在的线程，如果为null就默认为该方法被调用的线程
                    , null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public Uri getPictureUri(Intent data) {
        Uri uri = data.getData();
        String type = data.getType();
        if (uri.getScheme().equals("file") && (type == null || type.contains("image/"))) {
            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=").append("?").append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID}, buff.toString(), new String[]{path}, null);
                int index = 0;
                // If several rows match, the last one's id wins; index stays 0 when none match.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index);
                }
                cur.close();
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    if (u != null) {
                        return u;
                    }
                }
            }
        }
        return uri;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_IMAGE_GET:
                // Xiaomi, vivo and SDK levels above N use the reSizeImage route, others
                // startSmallPhotoZoom; the crop result branch repeats the same test so each result
                // is read from where its route wrote it.
                if ("Xiaomi".equals(Build.MANUFACTURER) || "vivo".equals(Build.MANUFACTURER) || Build.VERSION.SDK_INT> Build.VERSION_CODES.N) {
                    reSizeImage(photoURI = getPictureUri(data));
                } else {
                    try {
                        //提取系统裁剪功能
                        startSmallPhotoZoom(photoURI = data.getData());
                    } catch (NullPointerException e) {
                        e.printStackTrace();

                    }
                }
                break;
            case REQUEST_SMALL_IMAGE_CUTTING:
                if ("Xiaomi".equals(Build.MANUFACTURER) || "vivo".equals(Build.MANUFACTURER) || Build.VERSION.SDK_INT> Build.VERSION_CODES.N) {
                    // photoURI points at small.jpg here because reSizeImage reassigned it; a
                    // stream that does not decode ends handling with no message.
                    try (InputStream signStream = this.getContentResolver().openInputStream(photoURI)) {
                        Bitmap signImgBmap = BitmapFactory.decodeStream(signStream);
                        if (signImgBmap == null) return;
                        // Scales to a fixed 960x1280 whatever the decoded size, so the 300x300
                        // square is enlarged, then saves a timestamped copy whose path becomes
                        // imgpath.
                        Bitmap smallImgBmap = Bitmap.createScaledBitmap(signImgBmap, 960, 1280, true);
                        imgpath = GMBitmapUtil.saveImageToGallery(this, smallImgBmap, IMAGE_FILE_NAME + TimeUtil.getCurrentTime());
                        Log.e("bingo", "xiangce_path:" + imgpath);
                        binding.takePictureAfterCl.setVisibility(View.VISIBLE);
                        binding.takePictureCl.setVisibility(View.GONE);
                        binding.facePiture.setVisibility(View.GONE);
                        GMImageLoaderUtil.getInstance().loadTakeFaceImage(TakeFaceActivity.this, imgpath, binding.pictureIv);
                        isView = false;
                        binding.faceHintCl.setVisibility(View.VISIBLE);
                        binding.okUpdate.setVisibility(View.VISIBLE);
                        binding.retakePicture.setTextColor(getResources().getColor(R.color.gmrc_common_font_tv_color));
                        binding.retakePicture.setBackground(null);
                        binding.faceHintLeftIv.setBackgroundResource(R.mipmap.gmrc_take_face_finished_hint);
                        binding.faceErrorHintTv.setText("采集完成,待上传");
                        binding.faceErrorHintTv.setTextColor(getResources().getColor(R.color.gmrc_take_face_success_tv_color));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    // The other route relies on setPicToView, which reads pictureFile rather than
                    // the returned data.
                    if (data != null) {
                        setPicToView(data);
                    }
                }


                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Closes the camera before finishing, like the back and finish buttons, instead of calling
        // the superclass.
        stopCamera();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in initView so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == RESULT_CODE_CAMERA) {
            // Only CAMERA is requested, so the first result decides; on grant openCamera runs
            // again and rebuilds sizes and the reader.
            boolean isAllGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            // 判断拍照权限是否已经授予
            if (isAllGranted) {
                openCamera();
            } else {
                Toast.makeText(this, "请开启应用拍照权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 裁剪选取的图片，结果写入pictureFile
     */
    public void startSmallPhotoZoom(Uri picUri) {
        // Output file in the app's external pictures folder with a timestamped name; setPicToView
        // later loads its path.
        pictureFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), IMAGE_FILE_NAME + TimeUtil.getCurrentTime() + ".jpeg");
        Log.e("bingo", "picture vivo:" + pictureFile.getAbsolutePath());
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(picUri, "image/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是裁剪图片宽高
        intent.putExtra("outputX", 960);
        intent.putExtra("outputY", 1280);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("output", Uri.fromFile(pictureFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);

    }

    /**
     * Orders sizes by pixel count; example: 4000x3000 against 1920x1080 gives 12,000,000 minus
     * 2,073,600, so 1. Products are taken in long so large sizes cannot overflow int, and signum
     * reduces the difference to -1, 0 or 1.
     */
    static class CompareSizesByArea implements Comparator<Size> {

        @Override
        public int compare(Size lhs, Size rhs) {
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() -
                    (long) rhs.getWidth() * rhs.getHeight());
        }
    }


    /**
     * Bus replies arrive on the main thread, so views can be touched directly; every reply first
     * records its error code in GMUserConfig.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFaceMsg(BaseBean baseBean) {
        GMUserConfig.get().setErrorCode(baseBean.getError_code());
        // Codes recognised by isBelongErrorCode go to showError and end processing; a login error
        // with code 100418 shows the SDK login error dialog.
        if (isBelongErrorCode(baseBean.getError_code())) {
            showError(baseBean.getError_code(), this, getSupportFragmentManager(), new GmAiDoorCallback.InitCallback() {
                @Override
                public void loginSuccess() {
                    if ("up_user_face".equals(baseBean.getCmd())) {

                    }
                }

                @Override
                public void loginError(String errorMsg, int errorCode) {
                    if (100418 == errorCode) {
                        GmAiDoorApi.getInstance().gm_showSdkLoginError(TakeFaceActivity.this.getApplicationContext(), errorMsg, TakeFaceActivity.this.getSupportFragmentManager());
                    }
                }
            });
            return;
        }
        // Replies to the three face-update commands clear isUpdating, then report success (200) or
        // failure (201) through the LiveData observed in initObserve.
        if ("up_user_face".equals(baseBean.getCmd())
                || "add_staff_face".equals(baseBean.getCmd()) || "visit_update".equals(baseBean.getCmd())
        ) { //返回人脸数据
            isUpdating = false;
            if (baseBean.getError_code() == 0 && baseBean.getData() != null) {
                // data is re-serialised with Gson and parsed as a JSONObject so fields can be read
                // without a typed class; optString yields an empty string for missing keys.
                String jsonString = new Gson().toJson(baseBean.getData());
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String faceUrl = jsonObject.optString("face_img_url");
                    JSONArray jsonArray = jsonObject.optJSONArray("community_list");
                    // Cleared before refilling so communities never accumulate across replies; the
                    // adapter is rebuilt only when at least one community came back.
                    communityModelList.clear();
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject communityJson = jsonArray.optJSONObject(i);
                            CommunityDoorModel communityDoorModel = new CommunityDoorModel();
                            communityDoorModel.setCommunity_id(communityJson.optString("community_id"));
                            communityDoorModel.setCommunity_name(communityJson.optString("community_name"));
                            communityModelList.add(communityDoorModel);
                        }
                    }
                    if (communityModelList.size() > 0) {
                        initAdapter();
                    }
                    // An interim code 1 with the face URL is posted first; the observer ignores
                    // it, and 200 is set afterwards even if JSON parsing failed.
                    model.setResultCode(1);
                    model.setBaseUrl(faceUrl);
                    viewModel.getLiveData().postValue(model);

                } catch (JSONException e) {
                    e.printStackTrace();

                }

                model.setResultCode(200);
            } else { //添加失败
                model.setResultCode(201);
                model.setResultMsg(baseBean.getError_msg());
            }
            // The same model object is posted each time; postValue delivers on a later main-loop
            // pass, after this method has set the final code.
            viewModel.getLiveData().postValue(model);
        } else if ("rc_file_upload".equals(baseBean.getCmd())) { //文件上传
            // A file upload reply clears isUpdating and, on success, passes its id to the face
            // update that matches takeTypeNumber; type 5 sends nothing further.
            isUpdating = false;
            String jsonString = null;
            if (baseBean.getError_code() == 0) {
                jsonString = new Gson().toJson(baseBean.getData());
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    Log.e("Bingo", "人脸图片：" + jsonObject.toString());
                    faseUrl = jsonObject.optString("id");
                    // Self and tenant both go through the view model with memberId and houseId;
                    // staff and visitor go straight to SendMsgManager with their numeric ids.
                    if (takeTypeNumber == 1) {
                        viewModel.updateFace(faseUrl, memberId, this.houseId);
                    } else if (takeTypeNumber == 2) {
                        SendMsgManager.getInstance().updateStaffFace(userStaffid, faseUrl, community_id);
                    } else if (takeTypeNumber == 3) {
                        SendMsgManager.getInstance().updateVisitorFace(visitId, faseUrl);
                    } else if (takeTypeNumber == 4) {
                        viewModel.updateFace(faseUrl, memberId, this.houseId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            } else {
                // A failed upload only shows the server message; isUpdating is already cleared, so
                // upload can be pressed again.
                GMToastUtils.showCommanToast(this, baseBean.getError_msg());
            }

        }

    }
}
