/*
 * Screen for adding or editing a co-resident described by an InmateBean passed in the intent. It
 * fills the form and lets the user pick gender and relationship from bottom modals. It opens a
 * routed face-entry screen to collect a face, then submits or deletes through the presenter. The
 * bean is shared mutable state: each picker and face callback writes into it, and the presenter
 * receives that same object. A new face arrives either through onActivityResult or through an
 * EventBus event; both paths go through setFaceData, which sets unSavedFace. Add versus edit mode
 * follows from whether the bean's name is empty, and every finish reports RESULT_OK.
 */
package com.norbelia.zx_info.inmate.add;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.norbelia.rx_base.event.RefreshDataEvent;
import com.norbelia.rx_base.modal.CommonTipModal;
import com.norbelia.rx_base.mvp.IMVPActivity;
import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.norbelia.rx_base.utils.LogUtils;
import com.norbelia.rx_base.utils.StringUtils;
import com.norbelia.rx_base.widget.TitleBarLayout;
import com.norbelia.zx_info.R;
import com.norbelia.zx_info.entry.bean.InmateBean;
import com.norbelia.zx_info.entry.bean.LabelBean;
import com.norbelia.zx_info.entry.response.AddInmateResponseDTO;
import com.norbelia.zx_info.inmate.modal.BottomSelectModal;
import com.norbelia.zx_info.inmate.modal.DeleteModal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import v2.ClickTracker;

/**
 * 添加同住人  或者 编辑
 */
public class AddInmateActivity extends IMVPActivity<AddInmateContract.IView, AddInmatePresenter> implements AddInmateContract.IView {
    /**
     * Only results carrying this request code are treated as face-entry results in
     * onActivityResult.
     */
    private final static int FACE_REQUEST_CODE = 593;
    private ImageView ivHeader;
    private TextView tvHeaderTip;
    private EditText etName;
    private TextView tvGender;
    private TextView tvRelationShip;
    private TextView tvFactTip;
    private LinearLayout btnDelete;
    /**
     * Read once from the intent and then mutated in place, so the values on screen and the
     * submitted values stay in the same object.
     */
    private InmateBean requestDTO;
    private TitleBarLayout titleBarLayout;
    /**
     * Recomputed in initData; it only picks the success toast text, while the title and delete
     * button repeat the same empty-name test themselves.
     */
    private boolean isAdd = true;
    /**
     * Set when a new face arrives and cleared by a successful save response. While set, back and
     * the title bar's left icon show a leave prompt instead of finishing.
     */
    private boolean unSavedFace = false; //是否有未保存的面部信息

    /**
     * Stores the bean under "intent_inmate_bean", the key initIntent reads back; because finish
     * always sets RESULT_OK, the caller gets RESULT_OK every time this screen finishes.
     */
    public static void startActivityForResult(Activity context, InmateBean requestDTO, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, AddInmateActivity.class);
        intent.putExtra("intent_inmate_bean", requestDTO);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void createView() {
        setContentView(R.layout.zx_activity_add_inmate);
        // Registered here and unregistered in onDestroy; onMyEventReceived only gets face events
        // between the two.
        EventBus.getDefault().register(this);
        titleBarLayout = $(R.id.title_bar);
        ivHeader = $(R.id.iv_header);
        tvHeaderTip = $(R.id.tv_head_tip);
        etName = $(R.id.tv_name);
        tvGender = $(R.id.tv_gender);
        tvRelationShip = $(R.id.tv_relationship);
        tvFactTip = $(R.id.tv_face);
        btnDelete = $(R.id.btn_delete);
    }

    @Override
    public void init() {
        super.init();
        initIntent();
    }

    /**
     * 初始化参数，通过参数来判断是哪个界面展示
     */
    private void initIntent() {
        requestDTO = getIntent().getParcelableExtra("intent_inmate_bean");
        // On a missing bean the screen toasts and finishes, yet initData still runs next; its own
        // null check returns before any view is touched.
        if (requestDTO == null) {
            ToastUtils.showShort("参数错误");
            finish();
        }
        initData();
    }

    /**
     * 通过带进来的数据填充View
     */
    private void initData() {
        if (requestDTO == null) {
            return;
        }
        //填充
        etName.setText(requestDTO.getName());
        // 1 shows 男 and 2 shows 女; any other code leaves the gender text unchanged.
        switch (requestDTO.getSex()) {
            case 1:
                tvGender.setText("男");
                break;
            case 2:
                tvGender.setText("女");
                break;
        }
        //重新初始化
        isAdd = StringUtils.isEmptyStr(requestDTO.getName());
        setRelationShipStr(requestDTO);
        // This text doubles as state: the face row's click handler compares it with "已采集" to
        // choose recollection.
        tvFactTip.setText(StringUtils.isEmptyStr(requestDTO.getFaceUrl()) ? "未采集" : "已采集");
        btnDelete.setVisibility(StringUtils.isEmptyStr(requestDTO.getName()) ? View.GONE : View.VISIBLE);
        // The header hint shows only while no face URL exists; setFaceData hides it once a face
        // arrives.
        tvHeaderTip.setVisibility(StringUtils.isEmptyStr(requestDTO.getFaceUrl()) ? View.VISIBLE : View.GONE);
        titleBarLayout.setTitle(StringUtils.isEmptyStr(requestDTO.getName()) ? "添加同住人员" : "编辑同住人员");
        // Glide shows the default header icon while loading and when the URL is empty or fails.
        loadHeadIcon(requestDTO.getFaceUrl());
    }

    /**
     * 添加关系
     */
    private void setRelationShipStr(InmateBean requestDTO) {
        //userType 2：租户

        if (requestDTO.getUserType() == 2) {//租户用户则是租户身份，不需要选择关系
            // Writing 10 into the bean means a tenant is always submitted with relationship 10,
            // whatever value came in, and the disabled view keeps the picker from changing it.
            tvRelationShip.setText("租户");
            requestDTO.setRelationShip(10);
            tvRelationShip.setEnabled(false);
            tvRelationShip.setCompoundDrawables(null, null, null, null);
            return;
        }


        // Codes 1 to 6 and 10 map to labels, for example 4 gives 配偶; any other code shows an empty
        // string.
        String relationStr = "";
        if (requestDTO.getRelationShip() == 1) {
            relationStr = "业主";
        } else if (requestDTO.getRelationShip() == 2) {
            relationStr = "家属";
        } else if (requestDTO.getRelationShip() == 3) {
            relationStr = "子女";
        } else if (requestDTO.getRelationShip() == 4) {
            relationStr = "配偶";
        } else if (requestDTO.getRelationShip() == 5) {
            relationStr = "伙伴";
        } else if (requestDTO.getRelationShip() == 6) {
            relationStr = "父母";
        } else if (requestDTO.getRelationShip() == 10) {
            relationStr = "租户";
        }

        tvRelationShip.setText(relationStr);
    }


    @Override
    public void initEvent() {
        titleBarLayout.setOnLeftIconClickListener(new TitleBarLayout.OnLeftIconClickListener() {
            @Override
            public void onLeftClick() {

                // While a collected face is unsaved, leaving goes through the confirm prompt
                // instead of finishing directly.
                if (unSavedFace) {
                    showSaveTipModal();
                } else {
                    finish();
                }

            }
        });

        // "已采集" sends face_state 1 for recollection, and any other text sends 0; after a failed
        // score the text reads 平分不通过, so the next tap is sent as a first collection.
        tvFactTip.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            // 采集或者重采
            setFace(StringUtils.equals(tvFactTip.getText().toString(), "已采集"));
        });

        titleBarLayout.setOnRightTextClickListener(new TitleBarLayout.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                // Only the name is copied from its view at submit time, since sex, relationship
                // and face were already written into the bean; hasFace true lets the presenter
                // call showFaceTip, whose confirm resubmits with false.
                requestDTO.setName(etName.getText().toString());
                mPresenter.addInmate(requestDTO, true);

            }
        });
        tvGender.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            showGenderModal();
        });
        tvRelationShip.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            showRelationModal();
        });

        btnDelete.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            showDeleteModal();
        });

    }

    /**
     * 删除人员
     */
    private void showDeleteModal() {
        DeleteModal deleteModal = DeleteModal.newInstance();
        deleteModal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The conhabit id is passed in the personId slot; the result comes back through
                // deleteInmateSuccess or deleteInmateError, and the modal closes right after the
                // request starts.
                mPresenter.deleteInmate(requestDTO.getConhabitId(), requestDTO.getProjectId(), requestDTO.getRoomId());
                deleteModal.dismiss();
            }
        });

        deleteModal.show(getSupportFragmentManager());
    }

    private void loadHeadIcon(String faceUrl) {
        Glide.with(this).load(faceUrl).circleCrop()
                .error(R.mipmap.zx_default_header_icon)
                .placeholder(R.mipmap.zx_default_header_icon)
                .into(ivHeader);
    }

    /**
     * 关系选择
     */
    private void showRelationModal() {

        // The chosen label's id is stored directly as the relationship code, the same codes
        // setRelationShipStr turns back into text.
        BottomSelectModal bottomSelectModal = BottomSelectModal.newInstance("请选择所属关系", mPresenter.obtainRelationList());
        bottomSelectModal.setOnItemClickListener(new CommonAdapter.OnItemClickListener<LabelBean>() {
            @Override
            public void onItemClick(int position, LabelBean labelBean) {
                tvRelationShip.setText(labelBean.getName());
                requestDTO.setRelationShip(labelBean.getId());
                bottomSelectModal.dismiss();
            }
        });
        bottomSelectModal.show(getSupportFragmentManager());
    }

    /**
     * 显示性别选择
     */
    private void showGenderModal() {
        // The label id becomes the sex code, which initData shows as 男 for 1 and 女 for 2.
        BottomSelectModal bottomSelectModal = BottomSelectModal.newInstance("请选择性别", mPresenter.obtainGenderList());
        bottomSelectModal.setOnItemClickListener(new CommonAdapter.OnItemClickListener<LabelBean>() {
            @Override
            public void onItemClick(int position, LabelBean labelBean) {
                tvGender.setText(labelBean.getName());
                requestDTO.setSex(labelBean.getId());
                bottomSelectModal.dismiss();
            }
        });
        bottomSelectModal.show(getSupportFragmentManager());
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open until the prompt
        // decides.
        if (keyCode == KeyEvent.KEYCODE_BACK && unSavedFace) {
            showSaveTipModal();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 提示人脸未添加的弹框（用于提交时没有人脸）
     */
    private void showFaceTipModal() {
        // Confirming 暂不采集 resubmits the same bean with hasFace false; cancelling leaves the form
        // untouched.
        CommonTipModal tipModal = CommonTipModal.newInstance("", "未采集人脸信息的同住人无法扫脸开门，确定暂不采集？", "暂不采集", "取消");
        tipModal.setOnSubmitClickListener(new CommonTipModal.OnSubmitClickListener() {
            @Override
            public void onSubmit() {
                mPresenter.addInmate(requestDTO, false);
            }
        });
        tipModal.show(getSupportFragmentManager());
    }


    /**
     * 提示采集人脸信息不合格
     */
    private void showGatherFaceModal() {
        // No listener is set and back cannot dismiss it, so the user must tap the button and then
        // stays on the screen to recollect.
        CommonTipModal tipModal = CommonTipModal.newInstance("人脸信息不合格", "人脸采集照片平分不通过, 请重新采集人脸信息", "", "我知道了");
        tipModal.setCancelable(false);
        tipModal.show(getSupportFragmentManager());
    }

    /**
     * 页面未保存人脸提示
     */
    private void showSaveTipModal() {

        // Confirming 离开 finishes without submitting, so the unsaved face is dropped; cancelling
        // keeps the screen.
        CommonTipModal tipModal = CommonTipModal.newInstance("人脸信息未保存", "检测到您有未保存最新采集的人脸信息，是否保存并离开？", "离开", "取消");
        tipModal.setOnSubmitClickListener(new CommonTipModal.OnSubmitClickListener() {
            @Override
            public void onSubmit() {
                finish();
            }
        });
        tipModal.show(getSupportFragmentManager());
    }

    @Override
    public void addInmateSuccess(AddInmateResponseDTO responseDTO) {
        unSavedFace = false; //在此请求成功后表示保存成功，那么此变量为false
        // Stored so later calls target the saved record: setFace sends it as intent_person_id, and
        // delete sends it as the id.
        requestDTO.setConhabitId(responseDTO.getConhabitId());
        // Failure needs both pictureType false and a face URL in the bean; for example, with no
        // face and pictureType false the screen still toasts success and finishes. After a failure
        // unSavedFace is already false, so leaving does not prompt.
        if (!responseDTO.isPictureType() && !StringUtils.isEmptyStr(requestDTO.getFaceUrl())) {
            tvFactTip.setText("平分不通过");
            showGatherFaceModal();
        } else {
            ToastUtils.showShort(isAdd ? "添加成功" : "编辑成功");
            finish();
        }

    }

    @Override
    public void addInmateError(String errorMsg) {
        // Left set on error: the face is still unsaved, so the leave prompt keeps guarding it.
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void showFaceTip() {
        // Called by the presenter when a submit with hasFace true needs confirmation to go ahead
        // without a face.
        showFaceTipModal();
    }

    @Override
    public void deleteInmateSuccess() {
        ToastUtils.showShort("删除成功");
        // Finishing here also returns RESULT_OK, so the caller can refresh its list.
        finish();
    }

    @Override
    public void deleteInmateError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }


    @Override
    public void finish() {
        // Every finish path passes through here, including the leave prompt, delete success and
        // the missing-argument exit, so the caller cannot tell a save from a cancel by result
        // code.
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * 开始采集人脸
     */
    private void setFace(boolean isReCollection) {
        // 采集人脸
        ARouter.getInstance()
                .build("/face_zx/face-entry")
                .withString("intent_person_id", requestDTO.getConhabitId())
                .withString("project_id", requestDTO.getProjectId())
                .withString("intent_face_url", requestDTO.getFaceUrl())
                .withBoolean("intent_is_fase_zhenxin_other", true)
                .withBoolean("intent_only_upload", true)
                .withInt("face_state", isReCollection ? 1 : 0)
                .navigation(this, FACE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless they are RESULT_OK, carry the face request code, and have
        // both non-null data and a face URL; the picture id may still be null and is stored as is.
        if (resultCode == RESULT_OK) {
            if (requestCode == FACE_REQUEST_CODE) {
                if (data == null) {
                    return;
                }
                String faceUrl = data.getStringExtra("intent_face_url");
                if (faceUrl != null) {
                    String faceId = data.getStringExtra("intent_face_pic_id");
                    setFaceData(faceId, faceUrl);
                }
            }
        }
    }

    /**
     * 面部信息添加
     */
    private void setFaceData(String faceId, String faceUrl) {
        // A new face arrives either by activity result or by event, and both paths land here. This
        // marks the face unsaved until a successful save response arrives.
        unSavedFace = true;//标识人脸采集后未保存
        // Hidden once a face exists, the reverse of the initData rule.
        tvHeaderTip.setVisibility(View.GONE);
        requestDTO.setFaceUrl(faceUrl);
        requestDTO.setFacePicId(faceId);
        loadHeadIcon(faceUrl);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEventReceived(RefreshDataEvent event) {

        if (null == event) {
            return;
        }

        // Only face-image refresh events are handled; unlike the activity-result path, both the
        // picture id and the URL must be non-empty here.
        if (RefreshDataEvent.REFRESH_FACE_IMAGE == event.getCode()) {

            //面部id
            String facePicId = event.getFacePicId();
            String faceUrl = event.getFaceUrl();
            LogUtils.d("AddInmateActivity", facePicId + ",,,," + faceUrl);
            if (TextUtils.isEmpty(facePicId) || TextUtils.isEmpty(faceUrl)) {
                return;
            }

            setFaceData(facePicId, faceUrl);
        }
    }

}
