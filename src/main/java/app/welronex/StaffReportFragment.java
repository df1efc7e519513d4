/*
 * Records a staff work order offline. The user picks a location and a question type in other
 * screens, picks a report source in a dialog, types a detail text and attaches up to three photos.
 * Each picker is handed a LiveEventBus channel name, and the observers registered in initEvent
 * copy what comes back into the code/name fields and labels. Each photo adds a thumbnail to
 * layoutImages and its path to imagePaths. The full-image screen can post that path back to remove
 * it. Confirm validates the fields, stores a built entity through WorkOrderCache, and finishes the
 * host activity after a short delay.
 */
package app.welronex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.fragment.BaseFragment;
import com.galnodor.staff.client.util.FileProvider7;
import com.galnodor.workorder.R;
import com.galnodor.workorder.activity.WorkOrderEstateLocalActivity;
import com.galnodor.workorder.activity.WorkOrderFullImageActivity;
import com.galnodor.workorder.activity.WorkOrderQuestionLocalActivity;
import com.galnodor.workorder.api.bean.ReportPhoto;
import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderItemEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.api.bean.WorkOrderReportSourceEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;
import com.galnodor.workorder.dialog.PictureChooseDialog;
import com.galnodor.workorder.dialog.ReportSourceDialog;
import com.youth.banner.WeakHandler;

import app.util.AppUtils;
import app.util.FilePathResolver;
import app.util.FileUtils;
import app.util.GlideUtils;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import app.imagepicker.WorkOrderCache;
import app.imagepicker.WorkOrderFormData;

import filter.MaxLengthFilter;

import v2.ClickTracker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles the confirm button through the View.OnClickListener it implements. Every other control
 * gets its own anonymous listener in onCreateView or in the photo dialog.
 */
public class StaffReportFragment extends BaseFragment implements View.OnClickListener {
    private ViewGroup layoutQuestion;
    private TextView txtQuestionContent;
    private ViewGroup layoutLocation;
    private TextView txtReportLocation;
    private ViewGroup layoutSource;
    private TextView txtReportSource;
    private EditText etReportDetail;
    private TextView txtImageCount;
    private ViewGroup layoutImages;
    private TextView txtCreator;
    private TextView txtCreatorPhone;
    private Button btnUploadImage;
    private ViewGroup layoutDuty;
    private String memberId;
    private Button btnSubmit;


    private List<ReportPhoto> photos;
    /**
     * Empty strings mean "not chosen yet". The location observer fills this field and
     * locationName, and validateInput rejects the form while either one is empty.
     */
    private String locationCode = "";
    private String locationName = "";
    private String questionCode = "";
    private String questionName = "";
    /**
     * Stays null until a report source event arrives. validateInput treats null the same as empty.
     */
    private String bookSource;
    private String bookSourceName;
    /**
     * Written by the detail TextWatcher and read by submitWorkOrder when building the entity.
     */
    private String detail;
    /**
     * Holds attached image paths in the order they were added. A removal event drops the first
     * entry equal to the posted path.
     */
    private List<String> imagePaths;

    /**
     * After each add or remove this is resynced to layoutImages.getChildCount(), so it tracks the
     * number of thumbnails on screen.
     */
    private int imageCount = 0;
    private  WeakHandler handler;
    private PictureChooseDialog photoDialog;
    /**
     * takePhoto sets photoUri and photoPath before launching the camera. The camera branch of
     * onActivityResult reads photoUri to find the captured image.
     */
    private Uri photoUri;
    private String photoPath;
    private FragmentActivity activity;
    /**
     * Comes from the location event and may be null. In that case submitWorkOrder leaves the
     * project, grid, area and unit fields unset.
     */
    private WorkOrderExtraInfoEntity extraInfo;
    private WorkOrderSpSpaceEntity spaceEntity;


    /**
     * Returns the message for the first failing check, in this order: location, question, detail,
     * source. An empty string means the form is valid. Example: a location is chosen but no
     * question or source is, so the question message is returned and the source check is never
     * reached.
     */
    private String validateInput() {
        if (TextUtils.isEmpty(locationCode) || TextUtils.isEmpty(locationName)) {
            return ResourceUtils2.getString(R.string.report_location_not_null);
        }
        if (TextUtils.isEmpty(questionCode) || TextUtils.isEmpty(questionName)) {
            return ResourceUtils2.getString(R.string.report_question_not_null);
        }
        // Reads the live EditText text rather than the detail field.
        if (TextUtils.isEmpty(etReportDetail.getText().toString())) {
            return ResourceUtils2.getString(R.string.report_detail_not_null);
        }
        if (TextUtils.isEmpty(bookSource) || TextUtils.isEmpty(bookSourceName)) {
            return ResourceUtils2.getString(R.string.report_source_not_null);
        }
        return "";
    }

    /**
     * Offers only offline-cached report sources whose enabled flag and employee-scene flag are "Y"
     * and whose protection type is "2". If the cache is empty, or nothing passes the filter, it
     * shows a notice and opens no dialog.
     */
    private void showReportSourceDialog() {
        List<WorkOrderReportSourceEntity> creationReportSource = WorkOrderCache.getOfflineReportSources();

        if (creationReportSource == null || creationReportSource.isEmpty()) {
            AppUtils.showNotice("报时来源离线数据为空", getActivity());
            return;
        }

        List<WorkOrderReportSourceEntity> enableReportSource = new ArrayList<>();

        for (WorkOrderReportSourceEntity entity : creationReportSource) {
            if (entity.getIsEnabled().equals("Y")
                    && entity.getIsEmployeeScene().equals("Y")
                    && entity.getProtectionType().equals("2")) {
                enableReportSource.add(entity);
            }
        }

        if (enableReportSource.isEmpty()) {
            AppUtils.showNotice("报时来源离线数据为空", getActivity());
            return;
        }

        // The dialog posts the chosen entity on "offline_staff_source". That key must match the
        // observer registered in initEvent, or the choice never reaches the form.
        ReportSourceDialog dialog = new ReportSourceDialog(activity, "offline_staff_source", enableReportSource, true);
        dialog.show();
        dialog.setTitle(ResourceUtils2.getString(R.string.choose_report_source));
    }

    /**
     * True only when the external storage state equals MEDIA_MOUNTED. pickImageFromGallery uses it
     * to choose between the external and internal image stores.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private void initHandler() {
        // Bound to the main looper, so the delayed runnable in submitWorkOrder touches views on
        // the UI thread. onDestroy clears its pending messages.
        handler = new WeakHandler(Looper.getMainLooper());
    }

    /**
     * The bundle becomes the fragment arguments. initData reads "memberId" from them, so callers
     * should pass a bundle rather than null.
     */
    public static StaffReportFragment newInstance(Context context, Bundle bundle) {
        StaffReportFragment messageCenterFragment = new StaffReportFragment();
        messageCenterFragment.setArguments(bundle);
        return messageCenterFragment;
    }

    /**
     * Launches the camera only when some activity can handle ACTION_IMAGE_CAPTURE. It first
     * creates an image file and passes its FileProvider URI as EXTRA_OUTPUT with a write grant, so
     * the camera writes the full image there. If file creation throws, photoFile stays null,
     * photoUri becomes null and nothing is launched.
     */
    private void takePhoto(Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            Uri uri = null;
            File photoFile = null;
            try {
                photoFile = FileUtils.createImageFile(context);
            } catch (IOException exception) {
                exception.printStackTrace();
            }

            if (photoFile != null) {
                photoPath = photoFile.getAbsolutePath();
                uri = FileProvider7.getUriForFile(context, photoFile);
            }
            // Assigned even when null, so photoUri always reflects the latest attempt that the
            // camera result branch will read.
            photoUri = uri;

            if (photoUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, CAMERA_REQUEST_CODE_NEW);
            }
        }
    }

    private void submitWorkOrder() {
        WorkOrderItemEntity submitEntity = new WorkOrderItemEntity();
        // The code is "OL:" followed by the current epoch milliseconds, so two submits in the same
        // millisecond would share a code.
        submitEntity.setWorkOrderCode("OL:"+System.currentTimeMillis());
        submitEntity.setContactsName(UserInfoUtils.getUserNickname());
        submitEntity.setContactsPhone(UserInfoUtils.getLoginPhone());
        submitEntity.setLocationCode(locationCode);
        submitEntity.setLocationName(locationName);
        submitEntity.setDetail(detail);
        submitEntity.setAppointmentTime("");
        submitEntity.setQuestionClassificationCode(questionCode);
        submitEntity.setQuestionClassificationName(questionName);
        submitEntity.setWorkOrderType("G2");
        submitEntity.setWorkOrderOwner("1");
        submitEntity.setIsDeal("N");
        submitEntity.setIsAnonymity("N");
        submitEntity.setBookSource(bookSource);
        submitEntity.setBookSourceName(bookSourceName);

        // Project, grid, area and unit details are copied only when the location event carried
        // extra info.
        if (extraInfo != null) {
            submitEntity.setProjectCode(extraInfo.getOrgId());
            submitEntity.setProjectName(extraInfo.getOrgName());
            submitEntity.setGridCode(extraInfo.getGridId());
            submitEntity.setGridName(extraInfo.getGridName());
            submitEntity.setAreaCode(extraInfo.getAreaId());
            submitEntity.setAreaName(extraInfo.getAreaName());
            submitEntity.setUnitCode(extraInfo.getUnitId());
            submitEntity.setUnitName(extraInfo.getUnitName());
        }
        // An empty list leaves the entity's image list unset rather than setting it to an empty
        // list.
        if (!imagePaths.isEmpty()) {
            submitEntity.setImgList(imagePaths);
        }

        // The order is stored locally through WorkOrderCache only. Nothing here sends it over the
        // network.
        WorkOrderCache.addOfflineWorkOrder(submitEntity);

        // After 100 ms the button is re-enabled and the host activity is finished. If the fragment
        // is destroyed first, onDestroy removes this pending runnable.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                btnSubmit.setEnabled(true);
                getActivity().finish();
            }


        }, 100);
    }

    /**
     * Builds a new dialog on each call. The selection limit is three minus the current thumbnails,
     * never below zero. Example: one thumbnail gives a limit of 2, three give 0. Paths chosen in
     * the dialog arrive through the listener. The gallery and camera buttons start their own
     * activities, and those results arrive in onActivityResult instead.
     */
    private void showPhotoPickerDialog() {
        photoDialog = new PictureChooseDialog(activity, this);
        imageCount = layoutImages.getChildCount();
        if (imageCount < 3) {
            photoDialog.setMaxSelectNum(3 - imageCount);
        } else {
            photoDialog.setMaxSelectNum(0);
        }
        photoDialog.setOnPictureSelectedListener(new PictureChooseDialog.OnPictureSelectedListener() {
            @Override
            public void onPicturesSelected(List<String> list) {
                // Each selected path becomes a 60dp square thumbnail with an 8dp right margin,
                // appended to layoutImages.
                for (String imagePath : list) {
                    imageCount++;
                    layoutImages.setVisibility(View.VISIBLE);
                    ImageView imageView = new ImageView(activity);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_8);
                    layoutParams.height = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60);
                    layoutParams.width = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    layoutImages.addView(imageView);
                    // Resyncing from the child count replaces the running increment made at the
                    // start of the loop body.
                    imageCount = layoutImages.getChildCount();
                    // A one-element array lets the anonymous click listener flip the flag. It
                    // keeps the removal observer to one registration per thumbnail even when the
                    // thumbnail is tapped many times.
                    final boolean[] observed = {false};

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.onClick(v);
                            Intent intent = new Intent(getActivity(), WorkOrderFullImageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("path", "fullgallery");
                            // The full-image screen receives this path and may post it back on
                            // "fullgallery" to request removal.
                            bundle.putString("imageUrl", imagePath);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            if (observed[0]) {
                                return;
                            }
                            observed[0] = true;
                            LiveEventBus.get("fullgallery", String.class)
                                    .observe(getActivity(), new Observer<String>() {
                                        @Override
                                        public void onChanged(String event) {
                                            // Every tapped thumbnail observes the same channel, so
                                            // each compares the posted path with its own. Example:
                                            // thumbnails A and B have both been opened, and
                                            // posting B's path removes only B.
                                            if (event.equals(imagePath)) {
                                                layoutImages.removeView(imageView);
                                                imagePaths.remove(event);
                                                imageCount = layoutImages.getChildCount();
                                                String uploadImages = "上传照片 (" + imageCount + "/3张)";
                                                // Dropping below three brings the upload button
                                                // back.
                                                if (imageCount < 3) {
                                                    btnUploadImage.setVisibility(View.VISIBLE);
                                                }
                                                txtImageCount.setText(uploadImages);
                                            }
                                        }
                                    });
                        }
                    });
                    imagePaths.add(imagePath);
                    GlideUtils.loadImage(activity, imageView, imagePath, R.drawable.ic_default_small_img);
                }
                // The n/3 label is built from the actual child count after the whole batch is
                // added.
                String uploadImages = "上传照片 (" + layoutImages.getChildCount() + "/3张)";
                txtImageCount.setText(uploadImages);

                // Reaching three thumbnails hides the upload button, which blocks further picks.
                if (imageCount >= 3) {
                    btnUploadImage.setVisibility(View.GONE);
                }
            }
        });
        photoDialog.show();
        // The dialog's three buttons are wired here. Gallery and camera each dismiss the dialog
        // after starting their activity, and cancel only dismisses it.
        Button btnChoosePicture = photoDialog.findViewById(R.id.btnChoosePicture);
        btnChoosePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                pickImageFromGallery();
                photoDialog.dismiss();
            }
        });
        Button btnTakePicture = photoDialog.findViewById(R.id.btnTakePicture);
        btnTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                takePhoto(activity);
                photoDialog.dismiss();
            }
        });
        Button btnCancel = photoDialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                photoDialog.dismiss();
            }
        });
    }

    /**
     * initData runs first so that imagePaths exists before any photo or event can use it. The
     * handler is created last but before any submit can post to it.
     */
    private void init() {
        initData();
        initEvent();
        initHandler();
    }

    private void initData() {
        // Requires non-null arguments, as newInstance provides. A missing "memberId" defaults to
        // an empty string.
        memberId = getArguments().getString("memberId", "");
        photos = new ArrayList<>();
        imagePaths = new ArrayList<>();
    }

    /**
     * Registers three observers tied to the host activity's lifecycle, one per picker channel.
     * Each maps the received event onto the form fields and their label.
     */
    private void initEvent() {
        LiveEventBus.get("offline_staff_source", WorkOrderReportSourceEntity.class)
                .observe(getActivity(), new Observer<WorkOrderReportSourceEntity>() {
                    @Override
                    public void onChanged(WorkOrderReportSourceEntity event) {
                        // Null source events are ignored, so the previous choice stays.
                        if (event != null) {
                            bookSource = event.getId();
                            bookSourceName = event.getReportDescription();
                            txtReportSource.setTextColor(getResources().getColor(R.color.color_gray_6));
                            txtReportSource.setText(event.getReportDescription());

                        }

                    }
                });

        LiveEventBus.get("question_staff_create_offline", WorkOrderQuestionTypeEntity.class)
                .observe(getActivity(), new Observer<WorkOrderQuestionTypeEntity>() {
                    @Override
                    public void onChanged(WorkOrderQuestionTypeEntity event) {
                        txtQuestionContent.setTextAppearance(activity, R.style.MComponentTextContentSmall);
                        txtQuestionContent.setTextColor(getResources().getColor(R.color.color_gray_6));
                        // Setting both the name and the code lets the question check in
                        // validateInput pass.
                        questionName = event.getQuestionClassifyDetailName();
                        questionCode = event.getQuestionClassifyNumber();
                        txtQuestionContent.setText(event.getQuestionClassifyDetailName());

                    }
                });

        LiveEventBus.get("location_staff_offline", WorkOrderFormData.class)
                .observe(getActivity(), new Observer<WorkOrderFormData>() {
                    @Override
                    public void onChanged(WorkOrderFormData event) {
                        // Either result is logged. A null value makes submitWorkOrder skip the
                        // organisation fields.
                        extraInfo = event.getExtraInfo();
                        if (extraInfo != null) {
                            Log.d("LocalEstate", "Grid " + extraInfo.toString());
                        } else {
                            Log.d("LocalEstate", "Grid is null");
                        }
                        spaceEntity = event.getSpSpace();
                        // The event must carry a space entity, and its id becomes locationCode.
                        // The name joins root and space with a dash. Example: root "Tower A" and
                        // space "Lobby" give "Tower A-Lobby".
                        locationCode = spaceEntity.getSpaceId();
                        locationName = spaceEntity.getRootName() + "-" + spaceEntity.getName();
                        txtReportLocation.setTextAppearance(activity, R.style.MComponentTextContentSmall);
                        txtReportLocation.setTextColor(getResources().getColor(R.color.color_gray_6));
                        txtReportLocation.setText(spaceEntity.getRootName() + "-" + spaceEntity.getName());
                    }
                });

    }

    /**
     * 从相册选取照片
     */
    public void pickImageFromGallery() {
        // Both branches use the same request code, so onActivityResult handles external and
        // internal picks identically.
        if (isExternalStorageMounted()) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, GALLERY_REQUEST_CODE_NEW);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, GALLERY_REQUEST_CODE_NEW);
        }
    }

    /**
     * Inflated in onCreateView and returned as the fragment's view.
     */
    private View rootView;

    /**
     * Shows the current detail length against the 1000 limit.
     */
    private TextView detailCountText;

    /**
     * These request codes tell gallery results apart from camera results in onActivityResult.
     */
    private static final int GALLERY_REQUEST_CODE_NEW = 166;
    private static final int CAMERA_REQUEST_CODE_NEW = 17;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the thumbnails and counter unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // A gallery result carries the picked image URI in data. The URI is resolved to a file
            // path, and that path is stored in imagePaths and used to match removal events. The
            // thumbnail itself loads from the URI.
            if (requestCode == GALLERY_REQUEST_CODE_NEW) {
                imageCount++;
                Uri uri = data.getData();
                layoutImages.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(activity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_8);
                layoutParams.height = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60);
                layoutParams.width = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60);
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                String imagePath = FilePathResolver.getInstance().getFilePathByUri(uri);
                layoutImages.addView(imageView);
                imageCount = layoutImages.getChildCount();
                final boolean[] observed = {false};
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        Intent intent = new Intent(getActivity(), WorkOrderFullImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("path", "fullgallery");
                        // The full-image screen gets the URI here, while removal events are
                        // compared against the resolved file path.
                        bundle.putParcelable("imageUri", uri);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        if (observed[0]) {
                            return;
                        }
                        observed[0] = true;
                        LiveEventBus.get("fullgallery", String.class)
                                .observe(getActivity(), new Observer<String>() {
                                    @Override
                                    public void onChanged(String event) {
                                        if (event.equals(imagePath)) {
                                            layoutImages.removeView(imageView);
                                            imagePaths.remove(event);
                                            imageCount = layoutImages.getChildCount();
                                            String uploadImages = "上传照片 (" + imageCount + "/3张)";
                                            if (imageCount < 3) {
                                                btnUploadImage.setVisibility(View.VISIBLE);
                                            }
                                            txtImageCount.setText(uploadImages);
                                        }
                                    }
                                });
                    }
                });
                imagePaths.add(imagePath);
                GlideUtils.loadUri(activity, imageView, uri, R.drawable.ic_default_small_img);
            } else if (requestCode == CAMERA_REQUEST_CODE_NEW) {
                imageCount++;
                layoutImages.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(activity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_8);
                layoutParams.height = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60);
                layoutParams.width = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60);
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                layoutImages.addView(imageView);
                String imagePath = FilePathResolver.getInstance().getFilePathByUri(photoUri);
                // Captured into a local so this thumbnail keeps opening its own image even after a
                // later takePhoto call reassigns photoUri.
                Uri capturedUri = photoUri;
                imageCount = layoutImages.getChildCount();
                final boolean[] observed = {false};
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        Intent intent = new Intent(getActivity(), WorkOrderFullImageActivity.class);
                        Bundle bundle = new Bundle();
                        // Camera thumbnails use the "fullcamera" channel, separate from the
                        // gallery channel, for removal events.
                        bundle.putString("path", "fullcamera");
                        bundle.putParcelable("imageUri", capturedUri);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        if (observed[0]) {
                            return;
                        }
                        observed[0] = true;
                        LiveEventBus.get("fullcamera", String.class)
                                .observe(getActivity(), new Observer<String>() {
                                    @Override
                                    public void onChanged(String event) {
                                        if (event.equals(imagePath)) {
                                            layoutImages.removeView(imageView);
                                            imagePaths.remove(event);
                                            imageCount = layoutImages.getChildCount();
                                            String uploadImages = "上传照片 (" + imageCount + "/3张)";
                                            if (imageCount < 3) {
                                                btnUploadImage.setVisibility(View.VISIBLE);
                                            }
                                            txtImageCount.setText(uploadImages);
                                        }
                                    }
                                });
                    }
                });
                imagePaths.add(imagePath);
                GlideUtils.loadUri(activity, imageView, photoUri, R.drawable.ic_default_small_img);
            }
            // The label refresh and the three-image check run after either branch.
            String uploadImages = "上传照片 (" + layoutImages.getChildCount() + "/3张)";
            txtImageCount.setText(uploadImages);

            if (imageCount >= 3) {
                btnUploadImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only btnConfirm is handled. The button is disabled first to block a second tap. A validation
     * failure shows the message and re-enables it. A success leaves it disabled until
     * submitWorkOrder's delayed runnable runs.
     */
    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        if (view.getId() == R.id.btnConfirm) {
            btnSubmit.setEnabled(false);
            if (TextUtils.isEmpty(validateInput())) {
                submitWorkOrder();
            } else {
                // validateInput is called again to get the message, and it returns the same text
                // because no state changed between the two calls.
                AppUtils.showNotice(validateInput(), getActivity());
                btnSubmit.setEnabled(true);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs before onCreateView, so the observers refer to view fields that are assigned
        // only once the view is created.
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured here for use by dialogs, thumbnails and text appearance changes.
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_staff_report, container, false);
        layoutQuestion = rootView.findViewById(R.id.layoutQuestion);
        layoutQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                Intent intent = new Intent(getActivity(), WorkOrderQuestionLocalActivity.class);
                Bundle bundle = new Bundle();
                // The path names the LiveEventBus channel the question screen posts to, matching
                // the key observed in initEvent.
                bundle.putString("path", "question_staff_create_offline");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        layoutLocation = rootView.findViewById(R.id.layoutLocation);
        layoutLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Same pattern: the location screen posts its result on "location_staff_offline".
                bundle.putString("path", "location_staff_offline");
                bundle.putString("title", ResourceUtils2.getString(R.string.choose_location_info));
                bundle.putBoolean("first", true);
                bundle.putBoolean("from", false);
                intent.putExtras(bundle);
                intent.setClass(getActivity(), WorkOrderEstateLocalActivity.class);
                startActivity(intent);
            }
        });

        layoutSource = rootView.findViewById(R.id.layoutSource);
        layoutSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                showReportSourceDialog();
            }
        });

        detailCountText = (TextView) rootView.findViewById(R.id.txtDefaultReportDesc);
        txtQuestionContent = (TextView) rootView.findViewById(R.id.txtQustionCotent);
        txtReportLocation = (TextView) rootView.findViewById(R.id.txtReportLocationContent);
        txtReportSource = (TextView) rootView.findViewById(R.id.txtReportSourceContent);

        txtCreatorPhone = (TextView) rootView.findViewById(R.id.txtPhoneContent);
        txtCreatorPhone.setText(UserInfoUtils.getLoginPhone());

        etReportDetail = (EditText) rootView.findViewById(R.id.txtReportDetail);
        // Tracks detail edits. When the text grows past 1000 characters, it toasts the limit and
        // cuts the text to its first 1000 characters.
        etReportDetail.addTextChangedListener(new TextWatcher() {
            CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (temp.length() > 1000) {
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.order_detail_prefix) + "1000" + getActivity().getResources().getString(R.string.order_detail_suffix));
                    etReportDetail.setTextColor(ResourceUtils2.getColor(R.color.color_gray_6));
                    // setText fires this watcher again with the shortened text.
                    etReportDetail.setText(temp.subSequence(0, 1000));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // detail is the value submitWorkOrder reads, and the counter label mirrors its
                // length.
                detail = temp.toString();
                detailCountText.setText(temp.length() + "/1000");
            }
        });
        // Input is also capped at 1000 by the filter, matching the counter's limit.
        etReportDetail.setFilters(new InputFilter[]{new MaxLengthFilter(getActivity(), 1000)});

        txtImageCount = (TextView) rootView.findViewById(R.id.txtImageCount);

        layoutImages = (ViewGroup) rootView.findViewById(R.id.layoutImages);

        txtCreator = (TextView) rootView.findViewById(R.id.txtCreatorContent);
        txtCreator.setText(UserInfoUtils.getUserNickname());

        txtCreatorPhone = (TextView) rootView.findViewById(R.id.txtPhoneContent);
        txtCreatorPhone.setText(UserInfoUtils.getLoginPhone());

        btnUploadImage = (Button) rootView.findViewById(R.id.btnUploadImage);
        btnUploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                showPhotoPickerDialog();
            }
        });

        layoutDuty = (ViewGroup) rootView.findViewById(R.id.layoutDuty);
        // The duty section is always hidden in this form.
        layoutDuty.setVisibility(View.GONE);

        // The submit button has the btnConfirm id, which is the only id onClick acts on.
        btnSubmit = (Button) rootView.findViewById(R.id.btnConfirm);
        btnSubmit.setOnClickListener(this);
        return rootView;
    }

    /**
     * Removing all callbacks cancels a pending submit runnable, so finish() is not called after
     * the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

}
