/*
 * Shows one visit application's details and lets the staff user withdraw it while it still awaits
 * review. On init, the record and project ids from the launching intent go to
 * ApplyDetailPresenter, which calls back showDetail or showError. showDetail fills the text
 * fields, then picks the icon, QR code, state label and optional rows by application status.
 * Withdrawal opens a confirmation modal whose submit sends a CancelReq through the presenter; on
 * success the screen returns RESULT_OK and closes. Each presenter callback here calls
 * dismissLoading, matching the showLoading made before each request.
 */
package com.calnonia.staff.visit.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.norbelia.rx_base.R;
import com.norbelia.rx_base.modal.CommonTipModal;
import com.norbelia.rx_base.mvp.IMVPActivity;
import com.norbelia.rx_base.utils.QRCodeUtil;
import com.norbelia.rx_base.widget.TitleBarLayout;
import com.calnonia.staff.visit.ApplyStatus;
import com.calnonia.staff.visit.VisitPurpose;
import com.calnonia.staff.visit.bean.ApplyVerifyBean;
import com.calnonia.staff.visit.bean.CancelReq;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ApplyDetailActivity extends IMVPActivity<ApplyDetailView, ApplyDetailPresenter> implements ApplyDetailView {
    private TitleBarLayout titleBar;
    private TextView projectText;
    /** 來訪時間 */
    private TextView visitTimeText;
    /** 預約時間 */
    private TextView applyTimeText;
    /** 來訪目的 */
    private TextView visitPurposeText;
    /** 接待人員 */
    private TextView receptStaffText;
    /** 預約狀態icon */
    private ImageView stateIcon;
    /** 審核時間 */
    private RelativeLayout verifyTimeLayout;
    /** 撤回時間 */
    private RelativeLayout cancelTimeLayout;
    /** 審核時間 */
    private TextView verifyTimeText;
    /** 撤回時間 */
    private TextView cancelTimeText;
    /** 二維碼區域 */
    private LinearLayout qrCodeLayout;
    private ImageView qrCodeImage;
    private TextView qrCodeStateText;
    /** 駁回原因 */
    private LinearLayout rejectLayout;
    private TextView rejectText;

    /**
     * Created on the first withdraw tap and reused afterwards; it stays null until then, which
     * onDestroy checks.
     */
    private CommonTipModal cancelModal;
    /**
     * Set once in init from the intent and read again when a withdrawal is submitted, so the
     * cancel request targets the record being shown.
     */
    private String recordId;
    private String projectId;

    /**
     * Renders the code as a bitmap sized to the image view's width.
     */
    private void loadQrCode(String qrCode){
        // Posting to the view defers the work until after layout, so getWidth returns the measured
        // width rather than 0, as it can before the view is laid out.
        qrCodeImage.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(TextUtils.isEmpty(qrCode) ? "123" : qrCode, qrCodeImage.getWidth());
                // Glide loads the in-memory bitmap into the view, with the request tied to this
                // activity's lifecycle.
                Glide.with(ApplyDetailActivity.this).load(bitmap).into(qrCodeImage);
            }
        });
    }

    /**
     * Shortens a "yyyy-MM-dd HH:mm:ss" string to a two-digit year and minutes. Null input or input
     * under 16 characters yields an empty string instead of throwing.
     */
    private String formatDateTime(String dateTime){
        String dateTimeStr = "";
        try{
            //2022-09-06 15:59:19 轉換為 22/09/06 15:59
            if(!TextUtils.isEmpty(dateTime) && dateTime.length()>=16){
                // Dashes become slashes first, then indexes 2 to 15 are kept, which drops the
                // century digits and the trailing ":ss".
                dateTimeStr = dateTime.replaceAll("-","/").substring(2,16);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return dateTimeStr;
    }

    /**
     * Month and day go through integer parsing so that leading zeros drop. Input under 10
     * characters, or fields that are not digits, yields an empty string, because the catch leaves
     * the initial value.
     */
    private String formatMonthDay(String dateTime){
        String monthDayStr = "";
        try{
            //2022-09-06 15:59:19 轉換為 9月6日
            if(!TextUtils.isEmpty(dateTime) && dateTime.length()>=10){
                // In "yyyy-MM-dd", indexes 5-6 hold the month and 8-9 the day; "2023-12-01" gives
                // "12" and "01", so the result reads 12月1日.
                int month = Integer.parseInt(dateTime.substring(5,7));
                int day = Integer.parseInt(dateTime.substring(8,10));
                monthDayStr = month+"月"+day+"日";
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return monthDayStr;
    }

    /**
     * Builds the withdraw confirmation once, with title, body and yes/no labels from string
     * resources, then shows it; later taps show the same instance again.
     */
    private void showCancelDialog(){
        if (cancelModal == null){
            cancelModal = CommonTipModal.newInstance(getString(com.calnonia.staff.visit.R.string.calnonia_staff_visit_apply_cancel),getString(com.calnonia.staff.visit.R.string.calnonia_staff_visit_apply_cancel_content)
                    ,getString(com.calnonia.staff.visit.R.string.calnonia_staff_visit_yes),getString(com.calnonia.staff.visit.R.string.calnonia_staff_visit_no));
            cancelModal.setContentColor(R.color.rx_title_color);
            cancelModal.setCancelColor(R.color.rx_modal_cancel_color);
            cancelModal.setSubmitColor(R.color.rx_modal_sure_color);
            cancelModal.setOnCancelClickListener(new CommonTipModal.OnCancelClickListener() {
                @Override
                public void onCancel() {
                    cancelModal.dismiss();
                }
            });
            cancelModal.setOnSubmitClickListener(new CommonTipModal.OnSubmitClickListener() {
                @Override
                public void onSubmit() {
                    // The modal closes before the request goes out. The loading indicator stays up
                    // until the presenter answers through showEmpty or showMessage.
                    cancelModal.dismiss();
                    showLoading();
                    CancelReq req = new CancelReq();
                    req.setRecordId(recordId);
                    mPresenter.cancelApply(req);
                }
            });
        }

        cancelModal.show(getSupportFragmentManager());
    }

    /**
     * Presenter callback for a successful withdrawal, whose response has no body. It confirms with
     * a toast, reports RESULT_OK to the launching screen and closes this one.
     */
    @Override
    public void showEmpty() {
        dismissLoading();
        ToastUtils.showShort(com.calnonia.staff.visit.R.string.calnonia_staff_visit_cancel_success);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Presenter callback for a failed withdrawal; the screen stays open and shows the server's
     * message.
     */
    @Override
    public void showMessage(String msg) {
        dismissLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void createView() {
        // Inflates the layout and binds each view field. showDetail writes to these fields without
        // null checks, so binding must happen before any presenter callback arrives.
        setContentView(com.calnonia.staff.visit.R.layout.calnonia_staff_visit_activity_apply_detail);
        titleBar = ((TitleBarLayout) $(com.calnonia.staff.visit.R.id.title_bar));
        projectText = (TextView) $(com.calnonia.staff.visit.R.id.tv_project);
        visitTimeText = (TextView) $(com.calnonia.staff.visit.R.id.tv_visit_time);
        verifyTimeText = (TextView) $(com.calnonia.staff.visit.R.id.tv_visit_time);
        applyTimeText = (TextView) $(com.calnonia.staff.visit.R.id.tv_apply_time);
        visitPurposeText = (TextView) $(com.calnonia.staff.visit.R.id.tv_visit_purpose);
        receptStaffText = (TextView) $(com.calnonia.staff.visit.R.id.tv_recept_staff);
        stateIcon = (ImageView) $(com.calnonia.staff.visit.R.id.iv_state);
        verifyTimeLayout = (RelativeLayout) $(com.calnonia.staff.visit.R.id.rl_verify_time);
        verifyTimeText = (TextView) $(com.calnonia.staff.visit.R.id.tv_verify_time);
        cancelTimeLayout = (RelativeLayout) $(com.calnonia.staff.visit.R.id.rl_cancel_time);
        cancelTimeText = (TextView) $(com.calnonia.staff.visit.R.id.tv_cancel_time);
        qrCodeLayout = (LinearLayout) $(com.calnonia.staff.visit.R.id.ll_qr_code);
        qrCodeImage = (ImageView) $(com.calnonia.staff.visit.R.id.iv_qr_code);
        qrCodeStateText = (TextView) $(com.calnonia.staff.visit.R.id.tv_qr_code_state);
        rejectLayout = (LinearLayout) $(com.calnonia.staff.visit.R.id.ll_reject);
        rejectText = (TextView) $(com.calnonia.staff.visit.R.id.tv_reject);
        titleBar.setTitleCenter(true);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void init() {
        super.init();
        // Both extras must be set by the launching intent under these keys. If either is missing
        // or empty, no request is made and the screen keeps its layout defaults.
        recordId = getIntent().getStringExtra("intent_record");
        projectId = getIntent().getStringExtra("intent_project_id");
        if(!TextUtils.isEmpty(recordId) && !TextUtils.isEmpty(projectId)){
            showLoading();
            mPresenter.queryDetail(recordId,projectId);
        }
    }

    /**
     * Presenter callback for a failed detail query; the fields keep whatever the layout shows by
     * default.
     */
    @Override
    public void showError(String msg) {
        dismissLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The modal exists only if the user opened the withdraw dialog; dismissing it here stops
        // it from outliving the activity.
        if(cancelModal != null){
            cancelModal.dismiss();
        }
    }

    /**
     * Fills the screen from the detail response, and a null response only removes the loading
     * indicator. Common fields are set first, then the status switch decides which optional rows,
     * icon, QR state label and title-bar action appear.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showDetail(ApplyVerifyBean reservationDetailData) {
        dismissLoading();
        if(reservationDetailData != null){
            projectText.setText(reservationDetailData.getProjectName());
            //來訪時間
            StringBuffer visitTime = new StringBuffer();
            // Start and end each appear as a month-day pair. For example, a start of "2023-12-01
            // ..." and an end of "2023-12-03 ..." show 12月1日 - 12月3日, and an unreadable end leaves
            // the text ending in " - ".
            visitTime.append(formatMonthDay(reservationDetailData.getVisitStartTime()));
            visitTime.append(" - ");
            visitTime.append(formatMonthDay(reservationDetailData.getVisitEndTime()));
            visitTimeText.setText(visitTime.toString());
            //預約時間 轉換為22/09/06 15:59
            applyTimeText.setText(formatDateTime(reservationDetailData.getApplyTime()));
            //接待人員
            receptStaffText.setText(reservationDetailData.getUserName());

            //二維碼顯示
            qrCodeLayout.setVisibility(View.VISIBLE);
            // The QR block is made visible up front for every status; only REJECT hides it again
            // below.
            qrCodeImage.setVisibility(View.VISIBLE);

            //來訪目的
            switch (reservationDetailData.getVisitPurpose()){
                case VisitPurpose.INSPECT:
                    visitPurposeText.setText(com.calnonia.staff.visit.R.string.calnonia_staff_visit_purpose_inspect);
                    break;
                case VisitPurpose.SURVEY:
                    visitPurposeText.setText(com.calnonia.staff.visit.R.string.calnonia_staff_visit_purpose_survy);
                    break;
                default:
                    visitPurposeText.setText("");
            }

            // Each branch sets only what differs for that status, on top of the common fields and
            // the visible QR block set above.
            switch (reservationDetailData.getApplicatinStatus()){
                case ApplyStatus.WAIT:
                    loadQrCode(reservationDetailData.getQrCode());
                    // Only a pending application gets the title-bar withdraw action, whose tap
                    // opens showCancelDialog.
                    titleBar.setRightText(getResources().getString(com.calnonia.staff.visit.R.string.calnonia_staff_visit_apply_cancel));
                    titleBar.setRightColorState(R.color.rx_brand_color);
                    titleBar.setOnRightTextClickListener(new TitleBarLayout.OnRightTextClickListener() {
                        @Override
                        public void onRightTextClick() {
                            showCancelDialog();
                        }
                    });
                    qrCodeStateText.setText(com.calnonia.staff.visit.R.string.calnonia_staff_visit_apply_state_wait);
                    stateIcon.setBackgroundResource(com.calnonia.staff.visit.R.mipmap.calnonia_staff_visit_apply_state_wait);
                    break;
                case ApplyStatus.SUCCESS:
                    //展示审核时间，二维码已过期时特殊处理
                    verifyTimeLayout.setVisibility(View.VISIBLE);
                    verifyTimeText.setText(formatDateTime(reservationDetailData.getAuditTime()));
                    //成功的时候开始不展示
                    qrCodeStateText.setVisibility(View.GONE);
                    stateIcon.setBackgroundResource(com.calnonia.staff.visit.R.mipmap.calnonia_staff_visit_apply_state_success);
                    // Without a code, the image is made INVISIBLE rather than GONE, so it still
                    // takes its space in the layout.
                    if(TextUtils.isEmpty(reservationDetailData.getQrCode())){
                        qrCodeImage.setVisibility(View.INVISIBLE);
                    }else{
                        qrCodeImage.setVisibility(View.VISIBLE);
                        loadQrCode(reservationDetailData.getQrCode());
                        try{
                            Date curDateTime = new Date();
                            // The end time must parse with this exact pattern. A parse failure, or
                            // a null end time, is caught, and the expired label then stays hidden.
                            SimpleDateFormat visitEndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date endTime = visitEndTime.parse(reservationDetailData.getVisitEndTime());
                            // diff is the milliseconds left until the visit ends. For example, an
                            // end of 18:00:00 read at 18:05:00 the same day gives -300000, so the
                            // expired label appears.
                            long diff = endTime.getTime() - curDateTime.getTime();
                            //当前时间超过结束时间说明二维码已过期
                            if(diff<0){
                                qrCodeStateText.setVisibility(View.VISIBLE);
                                qrCodeStateText.setText(com.calnonia.staff.visit.R.string.calnonia_staff_visit_apply_state_qrcode_expire);
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
                case ApplyStatus.REJECT:
                    verifyTimeLayout.setVisibility(View.VISIBLE);
                    verifyTimeText.setText(formatDateTime(reservationDetailData.getAuditTime()));
                    // A rejected application shows no QR block at all, only the audit time and the
                    // reason text.
                    qrCodeLayout.setVisibility(View.GONE);
                    rejectLayout.setVisibility(View.VISIBLE);
                    rejectText.setText(reservationDetailData.getRejectReason());
                    stateIcon.setBackgroundResource(com.calnonia.staff.visit.R.mipmap.calnonia_staff_visit_apply_state_reject);
                    break;
                case ApplyStatus.CANCEL:
                    // A withdrawn application still shows its code, labelled as withdrawn, plus
                    // the row with the revocation time.
                    loadQrCode(reservationDetailData.getQrCode());
                    qrCodeStateText.setText(com.calnonia.staff.visit.R.string.calnonia_staff_visit_apply_state_cancel);
                    stateIcon.setBackgroundResource(com.calnonia.staff.visit.R.mipmap.calnonia_staff_visit_apply_state_cancel);
                    cancelTimeLayout.setVisibility(View.VISIBLE);
                    cancelTimeText.setText(formatDateTime(reservationDetailData.getRevocationTime()));
                    break;
                case ApplyStatus.EXPIRE:
                    // An expired application shows its code with the expired label; unlike
                    // SUCCESS, no end-time comparison is needed.
                    loadQrCode(reservationDetailData.getQrCode());
                    qrCodeStateText.setText(com.calnonia.staff.visit.R.string.calnonia_staff_visit_apply_state_expire);
                    stateIcon.setBackgroundResource(com.calnonia.staff.visit.R.mipmap.calnonia_staff_visit_apply_state_expire);
                    break;
                default:
                    // An unknown status keeps the QR block visible and the reject block hidden,
                    // and sets no icon or state text.
                    qrCodeLayout.setVisibility(View.VISIBLE);
                    rejectLayout.setVisibility(View.GONE);
                    break;
            }
        }

    }
}
