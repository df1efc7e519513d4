/*
 * Lets the user raise a work order from the camera that is playing now. On opening it reads that
 * camera from VideoPlayingInfoInstance, fills the order request with its space and device details
 * and the project id from the intent, and shows the cached drawn bitmap as the cover. Pressing
 * create asks for storage permission, saves the displayed cover as a JPEG, uploads it as Base64
 * through the presenter, and only after a successful upload adds the remark and picture id and URL
 * and sends the order. The create button is enabled only once an order type has been picked.
 */
package hik.ebg.livepreview.videopreview.patrol;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.norbelia.rx_base.mvp.IMVPActivity;
import com.norbelia.rx_base.utils.EditTextUtil;
import com.norbelia.rx_base.utils.StringUtils;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.bean.ModalBean;
import hik.ebg.livepreview.entry.bean.CameraInfoBean;
import hik.ebg.livepreview.entry.request.CreateOrderRequestDTO;
import hik.ebg.livepreview.entry.request.UploadPicRequestDTO;
import hik.ebg.livepreview.entry.response.UploadPicResponseDTO;
import hik.ebg.livepreview.videopreview.patrol.modal.PatrolTypeListModal;
import hik.ebg.livepreview.videopreview.scrawl.ScrawCache;
import hik.ebg.livepreview.videopreview.video.VideoPlayingInfoInstance;

import java.util.List;

import v2.ClickTracker;

public class VideoPatrolActivity extends IMVPActivity<VideoPatrolContract.IView, VideoPresenter> implements VideoPatrolContract.IView {
    private ImageView ivCover;
    private TextView btnCreate;
    private TextView tvLocation, tvType, tvCount;
    private EditText etMark;
    /**
     * One request object filled in stages: camera fields in init, the order type from the modal,
     * then the remark and picture fields in uploadPicSuccess just before it is sent.
     */
    private CreateOrderRequestDTO requestDTO = new CreateOrderRequestDTO();

    /**
     * Loads the bitmap held in ScrawCache into the cover view, centre-cropped.
     */
    private void initViewShow() {
        Bitmap bitmap = ScrawCache.get();
        Glide.with(this).asBitmap().load(bitmap).centerCrop().into(ivCover);
    }

    @Override
    public void createOrderError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void createOrderSuccess() {
        ToastUtils.showShort("工单已生成");
        finish();
    }

    @Override
    public void createView() {
        setContentView(R.layout.activity_video_patrol);
    }

    @Override
    public void init() {
        super.init();
        ivCover = (ImageView) $(R.id.patrol_cover);
        tvLocation = (TextView) $(R.id.tv_location);
        btnCreate = (TextView) $(R.id.btn_create);
        tvType = (TextView) $(R.id.tv_type);
        etMark = (EditText) $(R.id.et_mark);
        tvCount = (TextView) $(R.id.tvCount);
        // Without a playing camera the order has no location, so the screen closes at once and
        // skips the rest of setup.
        CameraInfoBean cameraInfoBean = VideoPlayingInfoInstance.getInstance().getPlayingCameraInfo();
        if (cameraInfoBean == null) {
            ToastUtils.showShort("生成工单的监控点信息不存在");
            finish();
            return;
        }

        tvLocation.setText(cameraInfoBean.getSpaceName());
        // Space id, device name and product key of the playing camera identify the camera in the
        // order.
        requestDTO.setSpaceId(cameraInfoBean.getSpaceId());
        requestDTO.setCameraDn(cameraInfoBean.getDeviceName());
        requestDTO.setCameraPk(cameraInfoBean.getProductKey());
        requestDTO.setProjectId(getIntent().getStringExtra("project_id"));
        initViewShow();

    }


    @Override
    public void initEvent() {
        // Blocks emoji input and caps the remark at 100 characters, which keeps the counter below
        // within that limit.
        etMark.setFilters(new InputFilter[]{EditTextUtil.getInputFilterProhibitEmoji(), new InputFilter.LengthFilter(100)});
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Saving the cover needs storage access; nothing happens until permission is
                // granted.
                PermissionUtils.permission("android.permission-group.STORAGE").callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        showLoading();
                        // The file is named after the playing camera's pkId, so the same camera
                        // reuses one file in the zx-preview folder under the EXTERNAL_STORAGE
                        // environment path.
                        String id = VideoPlayingInfoInstance.getInstance().getPlayingCameraInfo().getPkId();
                        String path = System.getenv("EXTERNAL_STORAGE") + "/zx-preview/" + id + ".jpg";
                        // The drawing cache turns what the cover view currently shows into a
                        // bitmap that ImageUtils.save can write.
                        ivCover.setDrawingCacheEnabled(true);
                        // 保存封面图到本地文件后再转为Base64上传
                        if (ImageUtils.save(ivCover.getDrawingCache(), path, Bitmap.CompressFormat.JPEG)) {
                            UploadPicRequestDTO requestDTO = new UploadPicRequestDTO();
                            requestDTO.setPicBase64(hik.ebg.livepreview.utils.ImageUtils.imageToBase64(path));
                            mPresenter.uploadPic(requestDTO);
                        } else {
                            // The upload never starts on this branch, so loading must be closed
                            // here.
                            dismissLoading();
                            ToastUtils.showShort("图片保存失败");
                        }
                        // Turned off after the save so later redraws of the cover do not keep a
                        // stale cached bitmap.
                        ivCover.setDrawingCacheEnabled(false);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A toast only appears when some permission is denied forever; a plain
                        // denial does nothing.
                        if (permissionsDeniedForever != null && permissionsDeniedForever.size() > 0) {
                            ToastUtils.showShort("读写文件权限被关闭，请到设置界面开启权限");
                        }
                    }
                }).request();
            }
        });

        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                showTypeModal();
            }
        });

        etMark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The remark does not decide whether the button is enabled; this only rechecks the
                // chosen type.
                setCreateBtnEnable();
                String content = EditTextUtil.stringFilter(s.toString());
                // Writing back the filtered text fires this watcher again, but the second time the
                // content already matches, so the loop stops after one pass, and the cursor moves
                // to the end.
                if (!content.equals(s.toString())){
                    etMark.setText(content);
                    etMark.setSelection(content.length());
                }
                // The counter uses the length after filtering, read back from the field.
                tvCount.setText(getString(R.string.rx_tv_limit_count_tip, etMark.getText().length()));
            }
        });
    }

    /**
     * The chosen type's text is the only condition; an empty type label keeps creation disabled.
     */
    private void setCreateBtnEnable() {
        boolean isEnable = !StringUtils.isEmptyStr(tvType.getText().toString());
        btnCreate.setEnabled(isEnable);
    }

    private void showTypeModal() {
        List<ModalBean> typeList = mPresenter.obtainModalBeanList();
        PatrolTypeListModal modal = PatrolTypeListModal.newInstance(typeList);
        modal.setOnItemClickListener(new PatrolTypeListModal.OnItemClickListener() {
            @Override
            public void onItemClick(ModalBean modalBean) {
                tvType.setText(modalBean.getName());
                // The type taken from the chosen item goes into the request, and the button state
                // is rechecked straight away.
                requestDTO.setOrderType(modalBean.getType());
                setCreateBtnEnable();
            }
        });
        modal.show(getSupportFragmentManager());
    }

    /**
     * 启动巡更上报Activity
     */
    public static void startActivity(Context context, String projectId) {
        // The project id passes through the intent extra that init reads into the request.
        Intent intent = new Intent();
        intent.setClass(context, VideoPatrolActivity.class);
        intent.putExtra("project_id", projectId);
        context.startActivity(intent);
    }

    @Override
    public void uploadPicError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void uploadPicSuccess(UploadPicResponseDTO responseDTO) {
        // A null response ends the flow with a toast, and no order is sent.
        if (responseDTO == null) {
            ToastUtils.showShort("图片保存失败");
            return;
        }
        // The remark is read at send time, so edits made during the upload are included.
        requestDTO.setOrderRemark(etMark.getText().toString());
        requestDTO.setPicId(responseDTO.getCameraPictureId());
        requestDTO.setPicUrl(responseDTO.getCameraPictureUrl());
        mPresenter.requestCreateOrder(requestDTO);
    }
}
