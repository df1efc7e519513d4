/*
 * Shows one work order's detail page, lets the current user edit it, and offers the bottom-bar
 * actions their duties allow. onCreate reads the "entity", "type" and "timelimit" arguments.
 * onCreateView binds the views, starts the pool countdown and registers the LiveEventBus
 * observers. onResume asks the presenter for the detail, and showDetail fills the page through
 * initData and then bindFacilityData. Pickers and dialogs opened here post their results back
 * under event keys. Each handler compares the result with `detail`, sends a request map with the
 * current-user fields, and a success callback reloads the detail. `detail`, `pageType`,
 * `partErrors` and `deviceEntity` are shared by all of these paths.
 */
package app.welronex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.fragment.BaseRequestFragment;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.workorder.R;
import com.galnodor.workorder.activity.WorkOrderDetailActivity;
import com.galnodor.workorder.activity.WorkOrderEstateInfoActivity;
import com.galnodor.workorder.activity.WorkOrderFacilityActivity;
import com.galnodor.workorder.activity.WorkOrderFollowActivity;
import com.galnodor.workorder.activity.WorkOrderFullImageActivity;
import com.galnodor.workorder.activity.WorkOrderQuestionActivity;
import com.galnodor.workorder.api.bean.DeviceFaultDetails;
import com.galnodor.workorder.api.bean.ReportPhoto;
import com.galnodor.workorder.api.bean.WorkOrderBaseInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderDvcDeviceEntity;
import com.galnodor.workorder.api.bean.WorkOrderDvcFaultreasonEntity;
import com.galnodor.workorder.api.bean.WorkOrderDvcPartEntity;
import com.galnodor.workorder.api.bean.WorkOrderEngineerEntity;
import com.galnodor.workorder.api.bean.WorkOrderFacilityMethodEntity;
import com.galnodor.workorder.api.bean.WorkOrderPartErrorEntity;
import com.galnodor.workorder.api.bean.WorkOrderPartErrorListEntity;
import com.galnodor.workorder.api.bean.WorkOrderPartErrorRequestEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.dialog.AppointmentTimeDialog;
import com.galnodor.workorder.dialog.ArrivalConfirmDialog;
import com.galnodor.workorder.dialog.FacilityCodeSelectDialog;
import com.galnodor.workorder.dialog.FacilityMethodDialog;
import com.galnodor.workorder.dialog.FacilityPartDialog;
import com.galnodor.workorder.dialog.FollowUpDialog;
import com.galnodor.workorder.dialog.WorkOrderCompleteDialog;
import com.galnodor.workorder.dialog.WorkOrderResultDialog;
import com.galnodor.workorder.dialog.WorkOrderMoreOperationDialog;
import com.galnodor.workorder.dialog.WorkOrderReceiveDialog;
import com.galnodor.workorder.dialog.WorkOrderReplyDialog;
import com.galnodor.workorder.dialog.WorkOrderSendDialog;
import com.galnodor.workorder.dialog.WorkOrderUrgeDialog;
import com.zallato.parkcontrol.manager.UserManager;
import com.youth.banner.WeakHandler;

import app.util.CallPhoneUtil;
import app.util.DateUtils;
import app.util.GlideUtils;
import app.util.KeyboardUtils;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import dialog2.ConfirmDialog2;

import workorder.contract.WorkOrderDeviceDetailView;
import workorder.list.PartErrorAdapter;
import workorder.list.WorkRelationOrderAdapter;
import workorder.presenter.WorkOrderDetailPresenter2;

import app.workorder.remote.WorkOrderDetailRepo;

import app.imagepicker.ClipboardUtils;
import app.imagepicker.WorkorderPermissions;
import app.imagepicker.RankingTextUtil;
import app.imagepicker.WorkOrderCache;
import app.imagepicker.WorkOrderFormData;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkOrderDetailFragment extends BaseRequestFragment implements View.OnClickListener, WorkOrderDeviceDetailView, PartErrorAdapter.OnPartErrorDeleteListener {
    private ViewGroup locationLayout;
    private TextView assessTimeContent;
    private TextView locationContent;
    private TextView assessResultContent;
    private TextView locationTag;
    private TextView assessDetailContent;
    private ViewGroup appointTimeLayout;
    private TextView principalContent;
    private TextView appointTimeContent;
    private TextView principalDial;
    private TextView appointTimeTag;
    private ViewGroup bottomLayout;
    private ViewGroup questionLayout;
    private ViewGroup seckillLayout;
    private TextView questionCategoryContent;
    private ViewGroup singleReplyLayout;
    private TextView questionCategoryTag;
    private TextView sendLeftButton;
    private ViewGroup facilityLayout;
    private TextView seckillRightButton;
    private ViewGroup facilityCodeLayout;
    private ViewGroup transferConfirmLayout;
    private TextView facilityCodeContent;
    private TextView transferConfirmButton;
    private ViewGroup facilityNameLayout;
    private ViewGroup singleConfirmLayout;
    private TextView facilityNameContent;
    private TextView singleConfirmButton;
    private ViewGroup facilityLocationLayout;
    private TextView urgeButton;
    private TextView facilityLocationContent;
    private TextView singleReplyButton;
    private ViewGroup qrCodeLayout;
    private ViewGroup moreOperationLayout;
    private TextView qrCodeContent;
    private TextView moreOperationButton;
    private ViewGroup facilityMethodLayout;
    private TextView followUpButton;
    private TextView facilityMethodText;
    private TextView fastCompleteButton;
    private TextView facilityMethodTag;
    private ViewGroup extraOperationLayout;
    private ViewGroup partErrorLayout;
    private TextView extraLeftButton;
    private TextView extraRightButton;
    private RecyclerView partErrorList;
    /**
     * Device behind the part-fault picker, rebuilt by setDevice or setEngineerDevice.
     * showPartErrorDialog refuses to open while it is still null.
     */
    private WorkOrderDvcDeviceEntity deviceEntity;
    private LinearLayout relationOrderLayout;
    private PartErrorAdapter partErrorAdapter;
    private RecyclerView relationOrderList;
    /**
     * Assigned only inside getBasePresenter, so every request method here depends on that call
     * having run first.
     */
    private WorkOrderDetailPresenter2 presenter;
    private TextView partErrorTag;
    private WorkRelationOrderAdapter relationOrderAdapter;
    /**
     * Activity captured in readArguments during onCreate; adapters, dialogs and observer
     * lifecycles all use it, so view setup has to come after onCreate.
     */
    private FragmentActivity hostActivity;
    private ViewGroup detailDownLayout;
    private View rootView;
    private TextView enterTimeContent;
    /**
     * Work order on screen, first taken from the "entity" argument and replaced on each
     * showDetail. Click handlers and bus observers read it directly, so it must be set before any
     * of them fires.
     */
    private WorkOrderDetailEntity detail;
    private ViewGroup inProcessLayout;
    /**
     * Page mode compared against "workorderpool", "mylist", "allList" and "approve". It comes from
     * the "type" argument with "mylist" as the default, and showDetail resets it to "mylist" on
     * every load.
     */
    private String pageType;
    private ViewGroup replyTimeLayout;
    /**
     * Deadline text in "yyyy-MM-dd HH:mm:ss" form, read by the countdown; an empty value means no
     * countdown is started.
     */
    private String timeLimit;
    private TextView replyTimeLimitContent;
    /**
     * Created only by startCountdown on a pool page; onDestroy clears its queue to end the
     * one-second loop.
     */
    private WeakHandler countdownHandler;
    private TextView orderStatus;
    private ViewGroup leftReplyTimeLayout;
    /**
     * Kept after showMoreOperationDialog so onActivityResult and onRequestPermissionsResult can
     * forward to the dialog that started the request.
     */
    private WorkOrderMoreOperationDialog moreOperationDialog;
    private TextView orderDcType;
    private TextView leftReplyTimeLabel;
    private TextView timeStatus;
    private TextView leftReplyTimeContent;
    /**
     * Created on first use by showDeviceMismatchTip and reused for later tips.
     */
    private ConfirmDialog2 tipDialog;
    private TextView statusContent;
    private ViewGroup followTimeLayout;
    /**
     * Codes of linked orders from the last loaded detail, also handed to the relation adapter.
     */
    private List<String> relationCodes;
    private TextView orderType;
    private TextView followTimeLimitContent;
    private TextView orderCode;
    private ViewGroup leftFollowTimeLayout;
    private ImageView orderCodeCopy;
    private TextView leftFollowTimeLabel;
    private TextView libraryText;
    private TextView leftFollowTimeContent;
    private TextView scanText;
    private TextView finishTimeLimitContent;
    private TextView detailText;
    private TextView leftFinishTimeLabel;
    private ImageView detailCopy;
    private TextView leftFinishTimeContent;
    private ViewGroup imagesLayout;
    private ViewGroup leftFinishTimeLayout;
    private ImageView imageOne;
    private ViewGroup finishLayout;
    private ImageView imageTwo;
    private TextView finishMethodContent;
    private ImageView imageThree;
    private TextView finishTimeContent;
    private ViewGroup contactLayout;
    private ViewGroup finishTimeLimitLayout;
    private TextView contactContent;
    private ViewGroup confirmLayout;
    private TextView dialText;
    private TextView confirmMethodContent;
    private ViewGroup estateInfoLayout;
    private TextView confirmTimeContent;
    private TextView estateInfoContent;
    private ViewGroup assessLayout;
    /**
     * Code from the last "get_facility_method" event; "2" and "3" are the codes for which no
     * placeholder fault row is kept.
     */
    private String facilityMethodCode = "";
    /**
     * Backing list for PartErrorAdapter; every adapter built here receives this same list object.
     * A row whose part id is "" and whose part name is the marker text stands for "nothing chosen
     * yet".
     */
    private List<WorkOrderPartErrorEntity> partErrors = new ArrayList<>();
    /**
     * The category name and code below hold the last pick from "question_from_detail" and are
     * reset to "" when that event carries null.
     */
    private String questionCategoryName = "";
    private String questionCategoryCode = "";
    /**
     * The location code and name below hold the last room picked through "location_detail", or ""
     * after a null event.
     */
    private String locationCode = "";
    private String locationName = "";
    /**
     * One-second ticker for the pool deadline shown in timeStatus.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // The next run is queued before the text is built, so the loop keeps going on its own
            // and stops only when onDestroy removes the handler's callbacks.
            countdownHandler.postDelayed(this, 1000L);
            String result = formatCountdown(timeLimit);
            timeStatus.setText(result);
        }
    };

    /**
     * Looks up the contact, room, location, appointment and category rows; rootView must already
     * be inflated.
     */
    private void initContactViews() {
        contactLayout = (ViewGroup) rootView.findViewById(R.id.layoutContact);
        contactContent = (TextView) rootView.findViewById(R.id.txtContactContent);
        dialText = (TextView) rootView.findViewById(R.id.txtDial);
        estateInfoLayout = (ViewGroup) rootView.findViewById(R.id.layoutEstateInfo);
        estateInfoContent = (TextView) rootView.findViewById(R.id.txtEstateInfoContent);
        locationLayout = (ViewGroup) rootView.findViewById(R.id.layoutLocation);
        locationContent = (TextView) rootView.findViewById(R.id.txtReportLocationContent);
        locationTag = (TextView) rootView.findViewById(R.id.txtReportLocationTag);
        appointTimeLayout = (ViewGroup) rootView.findViewById(R.id.layoutAppointTime);
        appointTimeContent = (TextView) rootView.findViewById(R.id.txtAppointTimeContent);
        appointTimeTag = (TextView) rootView.findViewById(R.id.txtAppointTimeTag);
        questionLayout = (ViewGroup) rootView.findViewById(R.id.layoutQuestion);
        questionCategoryContent = (TextView) rootView.findViewById(R.id.txtQuestionCategoryContent);
        questionCategoryTag = (TextView) rootView.findViewById(R.id.txtQuestionCategoryTag);
    }

    /**
     * Binds the facility block and hides it by default. updateOperations shows it again only on
     * "mylist" pages whose category name contains a fixed string.
     */
    private void initFacilityViews() {
        facilityLayout = (ViewGroup) rootView.findViewById(R.id.layoutFacility);
        facilityCodeLayout = (ViewGroup) rootView.findViewById(R.id.layoutFacilityCode);
        facilityCodeContent = (TextView) rootView.findViewById(R.id.txtFacilityCodeContent);
        facilityNameLayout = (ViewGroup) rootView.findViewById(R.id.layoutFacilityName);
        facilityNameContent = (TextView) rootView.findViewById(R.id.txtFacilityNameContent);
        facilityLocationLayout = (ViewGroup) rootView.findViewById(R.id.layoutFacilityLocation);
        facilityLocationContent = (TextView) rootView.findViewById(R.id.txtFacilityLocationContent);
        qrCodeLayout = (ViewGroup) rootView.findViewById(R.id.layoutQrCode);
        qrCodeContent = (TextView) rootView.findViewById(R.id.txtQrCodeContent);
        facilityMethodLayout = (ViewGroup) rootView.findViewById(R.id.layoutFacilityMethod);
        facilityMethodText = (TextView) rootView.findViewById(R.id.txtFacilityMethod);
        facilityMethodTag = (TextView) rootView.findViewById(R.id.txtFacilityMethodTag);
        partErrorLayout = (ViewGroup) rootView.findViewById(R.id.layoutPartError);
        partErrorList = (RecyclerView) rootView.findViewById(R.id.rvPartError);
        partErrorTag = (TextView) rootView.findViewById(R.id.txtPartErrorTag);
        facilityLayout.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(hostActivity);
        partErrorList.setLayoutManager(manager);
        // The list is emptied before the adapter is created, so a recreated view starts with no
        // fault rows until data arrives.
        partErrors.clear();
        partErrorAdapter = new PartErrorAdapter(hostActivity, partErrors);
        partErrorAdapter.setOnPartErrorDeleteListener(this);
        partErrorList.setAdapter(partErrorAdapter);
    }

    /**
     * Runs in onCreateView, before the first showDetail, so it sees the "type" argument rather
     * than the "mylist" value that showDetail later forces. Any other page hides the timer text.
     */
    private void startCountdown() {
        if (pageType.equals("workorderpool") && !TextUtils.isEmpty(timeLimit)) {
            // The handler is built on the main looper, so the ticks update timeStatus on the UI
            // thread.
            countdownHandler = new WeakHandler(Looper.getMainLooper());
            countdownHandler.post(countdownTask);
        } else {
            timeStatus.setVisibility(View.INVISIBLE);
        }
    }

    private void initBottomViews() {
        bottomLayout = (ViewGroup) rootView.findViewById(R.id.layoutBottom);
        seckillLayout = (ViewGroup) rootView.findViewById(R.id.layoutSeckill);
        singleReplyLayout = (ViewGroup) rootView.findViewById(R.id.layoutSingleReply);
        sendLeftButton = (TextView) rootView.findViewById(R.id.btnSendLeft);
        seckillRightButton = (TextView) rootView.findViewById(R.id.btnSeckillRight);
        transferConfirmLayout = (ViewGroup) rootView.findViewById(R.id.layoutTransferConfirm);
        transferConfirmButton = (TextView) rootView.findViewById(R.id.btnTransferConfirm);
        singleConfirmLayout = (ViewGroup) rootView.findViewById(R.id.layoutSingleConfirm);
        singleConfirmButton = (TextView) rootView.findViewById(R.id.btnSingleConfirm);
        urgeButton = (TextView) rootView.findViewById(R.id.btnUrge);
        singleReplyButton = (TextView) rootView.findViewById(R.id.btnSingleReply);
        moreOperationLayout = (ViewGroup) rootView.findViewById(R.id.layoutMoreOperation);
        moreOperationButton = (TextView) rootView.findViewById(R.id.btnMoreOperation);
        followUpButton = (TextView) rootView.findViewById(R.id.btnFollowUp);
        extraOperationLayout = (ViewGroup) rootView.findViewById(R.id.layoutExtraOperation);
        extraLeftButton = (TextView) rootView.findViewById(R.id.btnExtraLeft);
        extraRightButton = (TextView) rootView.findViewById(R.id.btnExtraRight);
    }

    /**
     * Relation rows start empty; initData fills them from the detail's relation codes.
     */
    private void initRelationViews() {
        relationOrderList = (RecyclerView) rootView.findViewById(R.id.relation_order_rv);
        relationOrderLayout = (LinearLayout) rootView.findViewById(R.id.relation_order_layout);
        relationOrderAdapter = new WorkRelationOrderAdapter(new ArrayList<>());
        relationOrderList.setAdapter(relationOrderAdapter);
        // Tapping a linked order opens a new detail page for that code.
        relationOrderAdapter.setOnItemClickListener((adapter, view, position) -> onRelationOrderClick(adapter, view, position));
    }

    private void initDetailDownViews() {
        detailDownLayout = (ViewGroup) rootView.findViewById(R.id.layoutDetailDown);
        enterTimeContent = (TextView) rootView.findViewById(R.id.txtEnterTimeContent);
        inProcessLayout = (ViewGroup) rootView.findViewById(R.id.layoutInProcess);
        replyTimeLayout = (ViewGroup) rootView.findViewById(R.id.layoutReplyTime);
        replyTimeLimitContent = (TextView) rootView.findViewById(R.id.txtReplyTimeLimitContent);
        leftReplyTimeLayout = (ViewGroup) rootView.findViewById(R.id.layoutLeftReplyTime);
        leftReplyTimeLabel = (TextView) rootView.findViewById(R.id.txtLeftReplyTime);
        leftReplyTimeContent = (TextView) rootView.findViewById(R.id.txtLeftReplyTimeContent);
        followTimeLayout = (ViewGroup) rootView.findViewById(R.id.layoutFollowTime);
        followTimeLimitContent = (TextView) rootView.findViewById(R.id.txtFollowTimeLimitContent);
        leftFollowTimeLayout = (ViewGroup) rootView.findViewById(R.id.layoutLeftFollowTime);
        leftFollowTimeLabel = (TextView) rootView.findViewById(R.id.txtLeftFollowTime);
        leftFollowTimeContent = (TextView) rootView.findViewById(R.id.txtLeftFollowTimeContent);
        finishTimeLimitLayout = (ViewGroup) rootView.findViewById(R.id.layoutFinishTimeLimit);
        finishTimeLimitContent = (TextView) rootView.findViewById(R.id.txtFinishTimeLimitContent);
        leftFinishTimeLabel = (TextView) rootView.findViewById(R.id.txtLeftFinishTime);
        leftFinishTimeContent = (TextView) rootView.findViewById(R.id.txtLeftFinishTimeContent);
        leftFinishTimeLayout = (ViewGroup) rootView.findViewById(R.id.LeftFinishTime_relative);
        finishLayout = (ViewGroup) rootView.findViewById(R.id.layoutFinish);
        finishMethodContent = (TextView) rootView.findViewById(R.id.txtFinishMethodContent);
        finishTimeContent = (TextView) rootView.findViewById(R.id.txtFinishTimeContent);
        confirmLayout = (ViewGroup) rootView.findViewById(R.id.layoutConfirm);
        confirmMethodContent = (TextView) rootView.findViewById(R.id.txtConfirmMethodContent);
        confirmTimeContent = (TextView) rootView.findViewById(R.id.txtConfirmTimeContent);
        assessLayout = (ViewGroup) rootView.findViewById(R.id.layoutAssess);
        assessTimeContent = (TextView) rootView.findViewById(R.id.txtAssessTimeContent);
        assessResultContent = (TextView) rootView.findViewById(R.id.txtAssessResultContent);
        assessDetailContent = (TextView) rootView.findViewById(R.id.txtAssessDetailContent);
        principalContent = (TextView) rootView.findViewById(R.id.txtPrincipalContent);
        principalDial = (TextView) rootView.findViewById(R.id.txtPrincipalDial);
    }

    private void initHeaderViews() {
        orderStatus = (TextView) rootView.findViewById(R.id.txtOrderStatus);
        orderDcType = (TextView) rootView.findViewById(R.id.txtOrderDcType);
        timeStatus = (TextView) rootView.findViewById(R.id.txtTimeStatus);
        statusContent = (TextView) rootView.findViewById(R.id.txtStatusContent);
        orderType = (TextView) rootView.findViewById(R.id.txtOrderType);
        orderCode = (TextView) rootView.findViewById(R.id.txtOrderCode);
        orderCodeCopy = (ImageView) rootView.findViewById(R.id.textOrderCodeCopy);
        libraryText = (TextView) rootView.findViewById(R.id.txtLibrary);
        scanText = (TextView) rootView.findViewById(R.id.txtScan);
        detailText = (TextView) rootView.findViewById(R.id.txtDetail);
        detailCopy = (ImageView) rootView.findViewById(R.id.textDetailCopy);
        fastCompleteButton = (TextView) rootView.findViewById(R.id.detail_fast_complete);
        imagesLayout = (ViewGroup) rootView.findViewById(R.id.layoutImages);
        imageOne = (ImageView) rootView.findViewById(R.id.imageOne);
        imageTwo = (ImageView) rootView.findViewById(R.id.imageTwo);
        imageThree = (ImageView) rootView.findViewById(R.id.imageThree);
    }

    /**
     * The groups only look up views and bind adapters, so their order is free, but all must finish
     * before startCountdown and initEvent touch the views.
     */
    private void initViews() {
        initRelationViews();
        initHeaderViews();
        initContactViews();
        initFacilityViews();
        initDetailDownViews();
        initBottomViews();
    }

    /**
     * The opened page receives an entity holding only the work-order code, the "mylist" type and
     * an empty time limit, so it gets no countdown and must load the rest itself.
     */
    private void onRelationOrderClick(BaseQuickAdapter adapter, View view, int position) {
        String item = relationOrderAdapter.getItem(position);
        WorkOrderBaseInfoEntity entity = new WorkOrderDetailEntity();
        entity.setWorkOrderCode(item);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        bundle.putString("type", "mylist");
        bundle.putString("timelimit", "");
        intent.setClass(getContext(), WorkOrderDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The two arrival keys route scan and code-entry results back to showArrivalDialog through the
     * observers in initEvent; the refresh key reloads this page.
     */
    private void showMoreOperationDialog() {
        moreOperationDialog = new WorkOrderMoreOperationDialog(hostActivity, detail, "refresh_workorder_mylist",
                "qrcode_detail_arrival", "inputcode_detail_arrival");
        moreOperationDialog.show();
    }

    /**
     * The bundle becomes the fragment's arguments and is read in onCreate under "entity", "type"
     * and "timelimit"; the context is not stored.
     */
    public static WorkOrderDetailFragment newInstance(Context context, Bundle bundle) {
        WorkOrderDetailFragment fragment = new WorkOrderDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Picks one of four status groups and sets the result rows for it. Status "PS011" fails the
     * first test and matches the second group, which hides all four sections and fills only the
     * confirm fields. A code outside every group, such as "", changes nothing.
     */
    private void updateStatusLayout(String status) {
        if (!status.equals("PS006") && !status.equals("PS007") && !status.equals("PS008") && !status.equals("PS013")
                && !status.equals("PS015")) {
            if (!status.equals("PS009") && !status.equals("PS011") && !status.equals("PS012") && !status.equals("PS018")
                    && !status.equals("PS019") && !status.equals("PS025") && !status.equals("PS026")) {
                if (!status.equals("PS016") && !status.equals("PS017") && !status.equals("PS020") && !status.equals("PS022")
                        && !status.equals("PS023")) {
                    // "PS027" hides all four sections and also the extra-operation bar, which
                    // updateOperations may have shown.
                    if (status.equals("PS027")) {
                        inProcessLayout.setVisibility(View.GONE);
                        finishLayout.setVisibility(View.GONE);
                        confirmLayout.setVisibility(View.GONE);
                        assessLayout.setVisibility(View.GONE);
                        extraOperationLayout.setVisibility(View.GONE);
                    }
                } else {
                    inProcessLayout.setVisibility(View.GONE);
                    finishLayout.setVisibility(View.GONE);
                    confirmLayout.setVisibility(View.GONE);
                    // The assess group fills the three assess fields straight from the detail,
                    // without null checks on the texts.
                    assessLayout.setVisibility(View.VISIBLE);
                    assessTimeContent.setText(detail.getAssessTime());
                    assessResultContent.setText(detail.getAssessResult());
                    assessDetailContent.setText(detail.getAssessContent());
                }
            } else {
                inProcessLayout.setVisibility(View.GONE);
                finishLayout.setVisibility(View.GONE);
                confirmLayout.setVisibility(View.GONE);
                assessLayout.setVisibility(View.GONE);
                // A missing confirm method writes an empty string, so a value left from an earlier
                // load does not stay on screen.
                if (detail.getConfirmMethod() != null) {
                    confirmMethodContent.setText(detail.getConfirmMethod().getInfo());
                } else {
                    confirmMethodContent.setText("");
                }
                confirmTimeContent.setText(detail.getConfirmTime());
            }
        } else {
            // The finished group shows the completion row with the operate result's info and
            // completion time. It also fills the confirm method text, although the confirm row
            // stays hidden.
            inProcessLayout.setVisibility(View.GONE);
            finishLayout.setVisibility(View.VISIBLE);
            confirmLayout.setVisibility(View.GONE);
            if (detail.getDetailOperateResult() != null) {
                finishMethodContent.setText(detail.getDetailOperateResult().getInfo());
            } else {
                finishMethodContent.setText("");
            }
            if (detail.getConfirmMethod() != null) {
                confirmMethodContent.setText(detail.getConfirmMethod().getInfo());
            } else {
                confirmMethodContent.setText("");
            }
            assessLayout.setVisibility(View.GONE);
            finishTimeContent.setText(detail.getCompleteTime());
        }
    }

    /**
     * The reply dialog reports back through "refresh_workorder_mylist", whose observer reloads,
     * and through "edit_time_from_detail" for a changed appointment time.
     */
    private void showReplyDialog() {
        new WorkOrderReplyDialog(hostActivity, detail, "refresh_workorder_mylist", "edit_time_from_detail").show();
    }

    /**
     * The scan and manual-code results arrive as "qrcode_in_detail" and "inputcode_in_detail" and
     * both end in updateDevice.
     */
    private void showScanDialog() {
        new FacilityCodeSelectDialog(hostActivity, detail.getWorkOrderCode(), detail.getVersion(), "qrcode_in_detail",
                "inputcode_in_detail").show();
    }

    /**
     * Claims the order for the current user in mode "0", with the current, receiving and acting
     * accounts all set to the same upper-cased account prefix. Success comes back through
     * showSeckillSucceeded, which reloads the detail.
     */
    private void grabOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("workOrderCode", detail.getWorkOrderCode());
        map.put("currentAccount", WorkOrderCache.getAccountPrefixUpper());
        map.put("receiveAccount", WorkOrderCache.getAccountPrefixUpper());
        map.put("projectCode", detail.getProjectCode());
        map.put("mode", "0");
        map.put("currentUserMemberId", UserManager.getInstance().getUid());
        map.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        map.put("currentUserName", UserInfoUtils.getUserName());
        // a masked phone number (containing '*') is replaced by the full one
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            map.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                map.put("currentUserPhone", UserInfoUtils.getMobile());
            }
        } else {
            // A null or empty stored phone also falls back to getMobile(), so currentUserPhone is
            // always present in the map.
            map.put("currentUserPhone", UserInfoUtils.getMobile());
        }
        presenter.seckill(map);
    }

    /**
     * The send dialog reports success through "send_from_detail", whose observer shows a toast and
     * reloads.
     */
    private void showSendDialog() {
        new WorkOrderSendDialog(hostActivity, detail, "send_from_detail").show();
    }

    /**
     * Fills the facility block from the loaded detail. Called after initData, which has already
     * rebuilt partErrors, so the rows below replace that list's contents.
     */
    private void bindFacilityData() {
        // Empty values leave whatever text the row already had.
        if (!TextUtils.isEmpty(detail.getDeviceName())) {
            facilityNameContent.setText(detail.getDeviceName());
        }
        if (!TextUtils.isEmpty(detail.getDeviceCode())) {
            facilityCodeContent.setText(detail.getDeviceCode());
        }
        // Only an exact "" device code on a verified order ("Y") gets the marker text; a null code
        // leaves the row unchanged.
        if (detail.getVerifyDevice() != null && !detail.getVerifyDevice().equals("") && detail.getVerifyDevice().equals("Y")
                && detail.getDeviceCode() != null && detail.getDeviceCode().equals("")) {
            facilityCodeContent.setText("\u8bf7\u5b8c\u5584\u76f8\u5e94\u4fe1\u606f");
        }
        // Starts an asynchronous device lookup. Its answer goes through showDevice, updateDevice
        // and setDevice to submitDevice, which sends nothing when the device number matches the
        // detail's code.
        queryDevice();
        if (!TextUtils.isEmpty(detail.getDeviceDisposalMethod())) {
            // Codes "1", "2" and "3" map to the three string resources; any other non-empty code
            // maps to "", which blanks the method text.
            String method = detail.getDeviceDisposalMethod().equals("1") ? ResourceUtils2.getString(R.string.workorder_facility_method_one)
                    : detail.getDeviceDisposalMethod().equals("2") ? ResourceUtils2.getString(R.string.workorder_facility_method_two)
                    : detail.getDeviceDisposalMethod().equals("3") ? ResourceUtils2.getString(R.string.workorder_facility_method_three) : "";
            facilityMethodText.setText(method);
        }
        if (detail.getVerifyDevice() != null && !detail.getVerifyDevice().equals("") && detail.getVerifyDevice().equals("Y")) {
            if (detail.getDeviceDisposalMethod() != null && detail.getDeviceDisposalMethod().equals("")) {
                facilityMethodText.setText("\u8bf7\u5b8c\u5584\u76f8\u5e94\u4fe1\u606f");
            }
            if (detail.getDeviceDisposalMethod() != null && detail.getDeviceDisposalMethod().equals("0")) {
                facilityMethodText.setText("\u8bf7\u5b8c\u5584\u76f8\u5e94\u4fe1\u606f");
            }
        }
        // Each fault detail becomes one part-and-reason pair, replacing the rows initData just
        // built with the same content.
        if (detail.getDeviceFaultDetails() != null && !detail.getDeviceFaultDetails().isEmpty()) {
            partErrors.clear();
            for (DeviceFaultDetails details : detail.getDeviceFaultDetails()) {
                WorkOrderDvcPartEntity part = new WorkOrderDvcPartEntity();
                part.setDpId(details.getPartCode());
                part.setPartName(details.getPartName());
                WorkOrderDvcFaultreasonEntity reason = new WorkOrderDvcFaultreasonEntity();
                reason.setDfrId(details.getFaultCode());
                reason.setName(details.getFaultName());
                WorkOrderPartErrorEntity partError = new WorkOrderPartErrorEntity();
                partError.setPart(part);
                partError.setFaultreason(reason);
                partErrors.add(partError);
            }
            partErrorAdapter.notifyDataSetChanged();
        }
        // On a verified order whose method is non-null, not "2" and not "3", with an empty fault
        // list, the fault block is reset to one placeholder row. With method "2" this block is
        // skipped, and the placeholder that initData added for an empty list stays.
        if (detail.getVerifyDevice() != null && !detail.getVerifyDevice().equals("") && detail.getVerifyDevice().equals("Y")
                && detail.getDeviceDisposalMethod() != null && !detail.getDeviceDisposalMethod().equals("2")
                && !detail.getDeviceDisposalMethod().equals("3") && detail.getDeviceFaultDetails() != null
                && detail.getDeviceFaultDetails().size() < 1) {
            WorkOrderDvcPartEntity part = new WorkOrderDvcPartEntity();
            part.setDpId("");
            part.setPartName("\u8bf7\u5b8c\u5584\u76f8\u5e94\u4fe1\u606f");
            WorkOrderDvcFaultreasonEntity reason = new WorkOrderDvcFaultreasonEntity();
            reason.setDfrId("");
            reason.setName("");
            WorkOrderPartErrorEntity partError = new WorkOrderPartErrorEntity();
            partError.setPart(part);
            partError.setFaultreason(reason);
            partErrors.clear();
            partErrors.add(partError);
            // The field is pointed at the new adapter, so onDeleteClick and submitPartErrors work
            // on this instance from now on.
            partErrorAdapter = new PartErrorAdapter(hostActivity, partErrors);
            partErrorAdapter.setOnPartErrorDeleteListener(this);
            partErrorList.setAdapter(partErrorAdapter);
            partErrorAdapter.notifyDataSetChanged();
        }
    }

    private void showDeviceMismatchTip() {
        if (tipDialog == null) {
            tipDialog = new ConfirmDialog2(hostActivity);
        }
        Activity activity = hostActivity;
        // The tip is shown only while the host activity is neither destroyed nor finishing, which
        // keeps a dialog from being attached to a dead window.
        if (activity != null && !activity.isDestroyed() && !hostActivity.isFinishing()) {
            tipDialog.showWithCancelButton("\u8bbe\u5907\u4fe1\u606f\u4e0e\u5206\u7c7b\u4e0d\u4e00\u81f4", false);
        }
    }

    /**
     * The viewer gets the photo URL and an empty type.
     */
    private void openFullImage(String url) {
        Intent intent = new Intent(getActivity(), WorkOrderFullImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", url);
        bundle.putString("type", "");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Seconds left are the parsed deadline minus now, divided by 1000 with truncation toward zero.
     * A deadline 90.7 s away gives 90, which formats as the non-negative prefix followed by
     * "00:01:30".
     */
    private String formatCountdown(String time) {
        return formatDuration((DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", time) - System.currentTimeMillis()) / 1000L);
    }

    /**
     * A past or exact deadline switches the label to a fixed text, and the duration text is built
     * from the absolute difference. Only this method writes these labels, so a switched label
     * keeps that text while the view lives.
     */
    private String formatLeftTime(TextView label, String time) {
        long diff = DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", time) - System.currentTimeMillis();
        if (diff <= 0L) {
            label.setText("\u5df2\u8d85\u65f6");
        }
        return formatLeftDuration(diff / 1000L);
    }

    private void showReceiveDialog() {
        new WorkOrderReceiveDialog(hostActivity, detail, "recieve_from_detail").show();
    }

    /**
     * The appointment dialog posts its choice under "edit_time_from_detail", handled in initEvent.
     */
    private void showAppointTimeDialog() {
        new AppointmentTimeDialog(hostActivity, "edit_time_from_detail", 1).show();
    }

    /**
     * A found device fills all four facility rows and goes on to setDevice, which may submit it. A
     * null device blanks name, location and QR code and puts the marker text in the code and
     * method rows.
     */
    private void updateDevice(WorkOrderDvcDeviceEntity entity) {
        if (entity != null) {
            facilityCodeContent.setText(entity.getDeviceNo());
            facilityNameContent.setText(entity.getDeviceName());
            facilityLocationContent.setText(entity.getSpaceDesc());
            qrCodeContent.setText(entity.getQrcodeNo());
            setDevice(entity);
        } else {
            facilityCodeContent.setText("\u8bf7\u5b8c\u5584\u76f8\u5e94\u4fe1\u606f");
            facilityNameContent.setText("");
            facilityLocationContent.setText("");
            qrCodeContent.setText("");
            facilityMethodText.setText("\u8bf7\u5b8c\u5584\u76f8\u5e94\u4fe1\u606f");
        }
    }

    private void submitDevice(WorkOrderDvcDeviceEntity entity) {
        // Nothing is sent when the picked device number equals the detail's current device code,
        // so picking the already-saved device causes no request or reload.
        if (!entity.getDeviceNo().equals(detail.getDeviceCode())) {
            Map<String, Object> map = new HashMap<>();
            map.put("deviceCode", entity.getDeviceNo());
            map.put("deviceName", entity.getDeviceName());
            map.put("workOrderCode", detail.getWorkOrderCode());
            map.put("version", detail.getVersion());
            map.put("currentUserMemberId", UserManager.getInstance().getUid());
            map.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
            map.put("currentUserName", UserInfoUtils.getUserName());
            if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
                map.put("currentUserPhone", UserInfoUtils.getUserPhone());
                if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                    map.put("currentUserPhone", UserInfoUtils.getMobile());
                }
            } else {
                map.put("currentUserPhone", UserInfoUtils.getMobile());
            }
            // Success comes back through showBasicInfoUpdated, which reloads the detail.
            presenter.updateBasicInfo(map);
        }
    }

    /**
     * Same change check and request as submitDevice, for devices chosen in the facility picker,
     * with the name taken from the engineer entity.
     */
    private void submitEngineerDevice(WorkOrderEngineerEntity entity) {
        if (!entity.getDeviceNo().equals(detail.getDeviceCode())) {
            Map<String, Object> map = new HashMap<>();
            map.put("deviceCode", entity.getDeviceNo());
            map.put("deviceName", entity.getName());
            map.put("workOrderCode", detail.getWorkOrderCode());
            map.put("version", detail.getVersion());
            map.put("currentUserMemberId", UserManager.getInstance().getUid());
            map.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
            map.put("currentUserName", UserInfoUtils.getUserName());
            if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
                map.put("currentUserPhone", UserInfoUtils.getUserPhone());
                if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                    map.put("currentUserPhone", UserInfoUtils.getMobile());
                }
            } else {
                map.put("currentUserPhone", UserInfoUtils.getMobile());
            }
            presenter.updateBasicInfo(map);
        }
    }

    private void submitFacilityMethod(WorkOrderFacilityMethodEntity entity) {
        // The disposal method is sent as "dealType" only when its code differs from the detail's
        // stored method.
        if (!entity.getCode().equals(detail.getDeviceDisposalMethod())) {
            Map<String, Object> map = new HashMap<>();
            map.put("dealType", entity.getCode());
            map.put("workOrderCode", detail.getWorkOrderCode());
            map.put("version", detail.getVersion());
            map.put("currentUserMemberId", UserManager.getInstance().getUid());
            map.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
            map.put("currentUserName", UserInfoUtils.getUserName());
            if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
                map.put("currentUserPhone", UserInfoUtils.getUserPhone());
                if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                    map.put("currentUserPhone", UserInfoUtils.getMobile());
                }
            } else {
                map.put("currentUserPhone", UserInfoUtils.getMobile());
            }
            presenter.updateBasicInfo(map);
        }
    }

    /**
     * The estate picker is opened with "location_detail" as its path, the key whose observer in
     * initEvent submits the chosen room.
     */
    private void openEstateInfo() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("path", "location_detail");
        bundle.putBoolean("from", false);
        bundle.putString("header", detail.getProjectName());
        bundle.putString("basicId", detail.getProjectCode());
        intent.putExtras(bundle);
        intent.setClass(hostActivity, WorkOrderEstateInfoActivity.class);
        startActivity(intent);
    }

    /**
     * Sends the adapter's whole current row list as "faultyParts", so the server list is replaced
     * rather than appended to; a null adapter list is sent as an empty list.
     */
    private void submitPartErrors() {
        List<WorkOrderPartErrorEntity> list = partErrorAdapter.getPartErrors();
        List<WorkOrderPartErrorEntity> parts = list == null ? new ArrayList<>() : list;
        List<WorkOrderPartErrorRequestEntity> requests = new ArrayList<>();
        for (WorkOrderPartErrorEntity entity : parts) {
            WorkOrderPartErrorRequestEntity request = new WorkOrderPartErrorRequestEntity();
            request.setPartCode(entity.getPart().getDpId());
            request.setPartName(entity.getPart().getPartName());
            request.setFaultCode(entity.getFaultreason().getDfrId());
            request.setFaultName(entity.getFaultreason().getName());
            requests.add(request);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("workOrderCode", detail.getWorkOrderCode());
        map.put("faultyParts", requests);
        map.put("currentUserMemberId", UserManager.getInstance().getUid());
        map.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        map.put("currentUserName", UserInfoUtils.getUserName());
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            map.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                map.put("currentUserPhone", UserInfoUtils.getMobile());
            }
        } else {
            map.put("currentUserPhone", UserInfoUtils.getMobile());
        }
        presenter.updateFaultDetails(map);
    }

    /**
     * The category picker posts its choice under "question_from_detail", handled in initEvent.
     */
    private void openQuestion() {
        Intent intent = new Intent(getActivity(), WorkOrderQuestionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", detail.getQuestionClassificationName());
        bundle.putString("workOrderSource", detail.getWorkOrderSource());
        bundle.putString("path", "question_from_detail");
        bundle.putString("bookSource", detail.getBookSource());
        bundle.putString("projectCode", detail.getProjectCode());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The urge dialog reports through "urge_from_detail", whose observer shows a toast and
     * reloads.
     */
    private void showUrgeDialog() {
        new WorkOrderUrgeDialog(hostActivity, detail, "urge_from_detail").show();
    }

    private void fastComplete() {
        if (detail == null) {
            return;
        }
        // Fast completion is refused with the mismatch tip when the category name is set, lacks a
        // fixed category string, and the order carries a device name or code. A category
        // containing that string, or an order with no device, goes ahead.
        if (!TextUtils.isEmpty(detail.getQuestionClassificationName())
                && !detail.getQuestionClassificationName().contains("\u5de5\u7a0b\u670d\u52a1")
                && (!TextUtils.isEmpty(detail.getDeviceName()) || !TextUtils.isEmpty(detail.getDeviceCode()))) {
            showDeviceMismatchTip();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("questionClassifyNumber", detail.getQuestionClassificationCode());
        map.put("bookSource", detail.getBookSource());
        map.put("projectCode", detail.getProjectCode());
        // The category lookup answers in showQuestionTypes, which opens the complete dialog for
        // orders marked as deal orders.
        presenter.loadQuestionTypes(map);
    }

    /**
     * Sends an empty "faultyParts" list to clear all part faults; it runs after a category change,
     * and its success lands in showFaultDetailsUpdated.
     */
    private void clearPartErrors() {
        Map<String, Object> map = new HashMap<>();
        ArrayList<WorkOrderPartErrorRequestEntity> list = new ArrayList<>();
        map.put("workOrderCode", detail.getWorkOrderCode());
        map.put("faultyParts", list);
        map.put("currentUserMemberId", UserManager.getInstance().getUid());
        map.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        map.put("currentUserName", UserInfoUtils.getUserName());
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            map.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                map.put("currentUserPhone", UserInfoUtils.getMobile());
            }
        } else {
            map.put("currentUserPhone", UserInfoUtils.getMobile());
        }
        presenter.updateFaultDetails(map);
    }

    /**
     * Turns every editable row read-only by hiding its edit tags, removing the code row's
     * drawables and dropping the click listeners.
     */
    private void disableEditing() {
        locationTag.setVisibility(View.INVISIBLE);
        appointTimeTag.setVisibility(View.INVISIBLE);
        questionCategoryTag.setVisibility(View.INVISIBLE);
        facilityCodeContent.setCompoundDrawables(null, null, null, null);
        facilityMethodTag.setVisibility(View.INVISIBLE);
        partErrorTag.setVisibility(View.GONE);
        locationLayout.setOnClickListener(null);
        appointTimeLayout.setOnClickListener(null);
        questionLayout.setOnClickListener(null);
        facilityCodeLayout.setOnClickListener(null);
        facilityMethodLayout.setOnClickListener(null);
        partErrorTag.setOnClickListener(null);
    }

    /**
     * Binds the whole detail to the views, then hands the status, owner and duty types to
     * updateStatusLayout and updateOperations and rebuilds the fault rows.
     */
    private void initData() {
        List<String> codes = detail.getRelationCodes();
        relationCodes = codes;
        // A null or empty relation list hides the linked-order section.
        if (codes != null && !codes.isEmpty()) {
            relationOrderLayout.setVisibility(View.VISIBLE);
            relationOrderAdapter.setList(relationCodes);
        } else {
            relationOrderLayout.setVisibility(View.GONE);
        }
        if (detail.getPrimeOperateStatus() != null && !TextUtils.isEmpty(detail.getPrimeOperateStatus().getInternalName())) {
            orderStatus.setText(detail.getPrimeOperateStatus().getInternalName());
        }
        // Owner "2" shows the orderDcType badge; the same owner value later blocks the urge branch
        // and field editing in updateOperations.
        if (detail.getWorkOrderOwner() != null && detail.getWorkOrderOwner().equals("2")) {
            orderDcType.setVisibility(View.VISIBLE);
        } else {
            orderDcType.setVisibility(View.GONE);
        }
        if (detail.getWorkOrderType() != null && !TextUtils.isEmpty(detail.getWorkOrderType().getInfo())) {
            orderType.setText(detail.getWorkOrderType().getInfo());
        }
        orderCode.setText(detail.getWorkOrderCode());
        // The listener reads `detail` when tapped, so it copies the code of whatever detail is
        // loaded at that moment.
        orderCodeCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                ClipboardUtils.copyText(view.getContext(), "\u5de5\u5355\u53f7", detail.getWorkOrderCode());
            }
        });
        detailText.setText(detail.getDetail());
        detailCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                ClipboardUtils.copyText(view.getContext(), "\u5907\u6ce8\u5185\u5bb9", detail.getDetail());
            }
        });
        // Up to three report photos are shown, one per image view, and each opens its own URL full
        // size. Image views past the photo count are not touched here.
        if (detail.getReportPhoto() != null && detail.getReportPhoto().size() > 0) {
            imagesLayout.setVisibility(View.VISIBLE);
            if (detail.getReportPhoto().size() > 0) {
                GlideUtils.loadImage(hostActivity, imageOne, ((ReportPhoto) detail.getReportPhoto().get(0)).getAttachmentUrl(),
                        R.drawable.ic_default_small_img);
                String url = ((ReportPhoto) detail.getReportPhoto().get(0)).getAttachmentUrl();
                imageOne.setVisibility(View.VISIBLE);
                imageOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.onClick(view);
                        openFullImage(url);
                    }
                });
            }
            if (1 < detail.getReportPhoto().size()) {
                GlideUtils.loadImage(hostActivity, imageTwo, ((ReportPhoto) detail.getReportPhoto().get(1)).getAttachmentUrl(),
                        R.drawable.ic_default_small_img);
                String url = ((ReportPhoto) detail.getReportPhoto().get(1)).getAttachmentUrl();
                imageTwo.setVisibility(View.VISIBLE);
                imageTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.onClick(view);
                        openFullImage(url);
                    }
                });
            }
            if (2 < detail.getReportPhoto().size()) {
                GlideUtils.loadImage(hostActivity, imageThree, ((ReportPhoto) detail.getReportPhoto().get(2)).getAttachmentUrl(),
                        R.drawable.ic_default_small_img);
                String url = ((ReportPhoto) detail.getReportPhoto().get(2)).getAttachmentUrl();
                imageThree.setVisibility(View.VISIBLE);
                imageThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.onClick(view);
                        openFullImage(url);
                    }
                });
            }
        }
        // typeCode is read without a null check and drives both the contact row, which is hidden
        // for "G2", and the button logic in updateOperations.
        String typeCode = detail.getWorkOrderType().getCode();
        if (!typeCode.equals("G2") && !TextUtils.isEmpty(detail.getContactsName())) {
            contactLayout.setVisibility(View.VISIBLE);
        } else {
            contactLayout.setVisibility(View.GONE);
        }
        contactContent.setText(detail.getContactsName());
        if (TextUtils.isEmpty(detail.getRoomName())) {
            estateInfoLayout.setVisibility(View.GONE);
        } else {
            estateInfoLayout.setVisibility(View.VISIBLE);
        }
        estateInfoContent.setText(detail.getRoomName());
        if (TextUtils.isEmpty(detail.getLocationName())) {
            locationLayout.setVisibility(View.GONE);
        } else {
            locationLayout.setVisibility(View.VISIBLE);
        }
        locationContent.setText(detail.getLocationName());
        // The appointment row appears only when the category name contains a fixed string; an
        // empty appointment time shows the service_now string instead of a time range.
        if (detail.getQuestionClassificationName().contains("\u5c45\u5bb6\u7ef4\u4fee")) {
            appointTimeLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(detail.getAppointmentTime())) {
                String time = DateUtils.hourRangeLabel(detail.getAppointmentTime());
                appointTimeContent.setText(time);
            } else {
                appointTimeContent.setText(ResourceUtils2.getString(R.string.service_now));
            }
        } else {
            appointTimeLayout.setVisibility(View.GONE);
        }
        questionCategoryContent.setText(detail.getQuestionClassificationName());
        detailDownLayout.setVisibility(View.VISIBLE);
        enterTimeContent.setText(detail.getCreateTime());
        replyTimeLimitContent.setText(detail.getReplyTimeLimit());
        // The reply countdown row is shown only when a reply limit exists; the status check below
        // may hide it again.
        if (!TextUtils.isEmpty(detail.getReplyTimeLimit())) {
            leftReplyTimeLayout.setVisibility(View.VISIBLE);
            String left = formatLeftTime(leftReplyTimeLabel, detail.getReplyTimeLimit());
            leftReplyTimeContent.setText(left);
        } else {
            leftReplyTimeLayout.setVisibility(View.GONE);
        }
        followTimeLimitContent.setText(detail.getFollowUpTimeLimit());
        // Follow-up and finish texts are written whenever a limit exists; visibility is decided
        // later by status and deal state.
        if (!TextUtils.isEmpty(detail.getFollowUpTimeLimit())) {
            String left = formatLeftTime(leftFollowTimeLabel, detail.getFollowUpTimeLimit());
            leftFollowTimeContent.setText(left);
        }
        finishTimeLimitContent.setText(detail.getWorkOrderTimeLimit());
        if (!TextUtils.isEmpty(detail.getWorkOrderTimeLimit())) {
            String left = formatLeftTime(leftFinishTimeLabel, detail.getWorkOrderTimeLimit());
            leftFinishTimeContent.setText(left);
        }
        // The dial button appears when either the person or the phone is known, and the row shows
        // the two joined by "/".
        if (TextUtils.isEmpty(detail.getCurrentResponsiblePerson()) && TextUtils.isEmpty(detail.getCurrentResponsiblePhone())) {
            principalContent.setText("");
            principalDial.setVisibility(View.INVISIBLE);
        } else {
            principalContent.setText(detail.getCurrentResponsiblePerson() + "/" + detail.getCurrentResponsiblePhone());
            principalDial.setVisibility(View.VISIBLE);
            principalDial.setOnClickListener(this);
        }
        // A missing status becomes "", which matches no status group and no explicit status
        // comparison below.
        String statusCode;
        if (detail != null && detail.getPrimeOperateStatus() != null && !TextUtils.isEmpty(detail.getPrimeOperateStatus().getCode())) {
            statusCode = detail.getPrimeOperateStatus().getCode();
        } else {
            statusCode = "";
        }
        String owner = TextUtils.isEmpty(detail.getWorkOrderOwner()) ? "" : detail.getWorkOrderOwner();
        List<String> dutyTypes = detail.getDutyType() != null && !detail.getDutyType().isEmpty() ? detail.getDutyType() : new ArrayList<>();
        // Statuses "PS002", "PS010" and "PS021" show the reply-limit rows; every other status
        // shows the follow-up rows instead.
        if (!statusCode.equals("PS002") && !statusCode.equals("PS010") && !statusCode.equals("PS021")) {
            replyTimeLayout.setVisibility(View.GONE);
            leftReplyTimeLayout.setVisibility(View.GONE);
            followTimeLayout.setVisibility(View.VISIBLE);
            leftFollowTimeLayout.setVisibility(View.VISIBLE);
        } else {
            replyTimeLayout.setVisibility(View.VISIBLE);
            leftReplyTimeLayout.setVisibility(View.VISIBLE);
            followTimeLayout.setVisibility(View.GONE);
            leftFollowTimeLayout.setVisibility(View.GONE);
        }
        // All bottom groups are hidden before updateOperations, so buttons from an earlier load or
        // status do not linger.
        seckillLayout.setVisibility(View.GONE);
        singleReplyLayout.setVisibility(View.GONE);
        moreOperationLayout.setVisibility(View.GONE);
        singleConfirmLayout.setVisibility(View.GONE);
        transferConfirmLayout.setVisibility(View.GONE);
        extraOperationLayout.setVisibility(View.GONE);
        // Order matters: checkBookSource runs after updateOperations, so book source "13" removes
        // the category editing that updateOperations may have just enabled.
        updateStatusLayout(statusCode);
        updateOperations(typeCode, statusCode, owner, dutyTypes);
        checkBookSource(detail);
        // A non-empty fault list yields one row per detail; a null or empty list yields the single
        // placeholder row.
        partErrors.clear();
        if (detail.getDeviceFaultDetails() != null && !detail.getDeviceFaultDetails().isEmpty()) {
            for (DeviceFaultDetails details : detail.getDeviceFaultDetails()) {
                WorkOrderDvcPartEntity part = new WorkOrderDvcPartEntity();
                part.setDpId(details.getPartCode());
                part.setPartName(details.getPartName());
                WorkOrderDvcFaultreasonEntity reason = new WorkOrderDvcFaultreasonEntity();
                reason.setDfrId(details.getFaultCode());
                reason.setName(details.getFaultName());
                WorkOrderPartErrorEntity partError = new WorkOrderPartErrorEntity();
                partError.setPart(part);
                partError.setFaultreason(reason);
                partErrors.add(partError);
            }
        } else {
            WorkOrderDvcPartEntity part = new WorkOrderDvcPartEntity();
            part.setDpId("");
            part.setPartName("\u8bf7\u5b8c\u5584\u76f8\u5e94\u4fe1\u606f");
            WorkOrderDvcFaultreasonEntity reason = new WorkOrderDvcFaultreasonEntity();
            reason.setDfrId("");
            reason.setName("");
            WorkOrderPartErrorEntity partError = new WorkOrderPartErrorEntity();
            partError.setPart(part);
            partError.setFaultreason(reason);
            partErrors.add(partError);
        }
        partErrorAdapter.notifyDataSetChanged();
        // For deal orders ("Y") the reply and follow rows give way to the in-process row, which is
        // shown only when a reply limit exists. The finish-limit rows are hidden when the operate
        // result is "DR012" or the status is "PS007".
        if (detail.getIsDeal().equals("Y")) {
            if (!TextUtils.isEmpty(detail.getReplyTimeLimit())) {
                inProcessLayout.setVisibility(View.VISIBLE);
                String left = formatLeftTime(leftReplyTimeLabel, detail.getReplyTimeLimit());
                leftReplyTimeContent.setText(left);
                replyTimeLimitContent.setText(detail.getReplyTimeLimit());
            } else {
                inProcessLayout.setVisibility(View.GONE);
            }
            followTimeLayout.setVisibility(View.GONE);
            replyTimeLayout.setVisibility(View.GONE);
            leftReplyTimeLayout.setVisibility(View.GONE);
            leftFollowTimeLayout.setVisibility(View.GONE);
            if (!detail.getDetailOperateResult().getCode().equals("DR012")
                    && !detail.getPrimeOperateStatus().getCode().equals("PS007")) {
                finishTimeLimitLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(detail.getWorkOrderTimeLimit())) {
                    leftFinishTimeLayout.setVisibility(View.GONE);
                } else {
                    leftFinishTimeLayout.setVisibility(View.VISIBLE);
                    String left = formatLeftTime(leftFinishTimeLabel, detail.getWorkOrderTimeLimit());
                    leftFinishTimeContent.setText(left);
                }
            } else {
                leftFinishTimeLayout.setVisibility(View.GONE);
                finishTimeLimitLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Subscribes to every result key used by this page's dialogs and pickers, tied to the host
     * activity's lifecycle, so results are delivered only while that activity is active.
     */
    private void initEvent() {
        LiveEventBus.get("get_error_info", WorkOrderFormData.class).observe(hostActivity, new Observer<WorkOrderFormData>() {
            @Override
            public void onChanged(WorkOrderFormData event) {
                // The picked part's reasons replace all current rows, one row per reason. contains
                // relies on the row entity's equals to skip repeats, and the new list is submitted
                // at once.
                partErrors.clear();
                WorkOrderPartErrorListEntity entity = event.getPartErrorList();
                for (WorkOrderDvcFaultreasonEntity reason : entity.getLstFaultreason()) {
                    WorkOrderPartErrorEntity partError = new WorkOrderPartErrorEntity();
                    partError.setPart(entity.getPart());
                    partError.setFaultreason(reason);
                    if (!partErrors.contains(partError)) {
                        partErrors.add(partError);
                    }
                }
                partErrorAdapter = new PartErrorAdapter(hostActivity, partErrors);
                partErrorAdapter.setOnPartErrorDeleteListener(WorkOrderDetailFragment.this);
                partErrorList.setAdapter(partErrorAdapter);
                submitPartErrors();
            }
        });
        LiveEventBus.get("get_facility_info", WorkOrderEngineerEntity.class)
                .observe(getActivity(), new Observer<WorkOrderEngineerEntity>() {
            @Override
            public void onChanged(WorkOrderEngineerEntity entity) {
                // The id must be longer than two characters because setEngineerDevice removes its
                // first two; ids of length 0 to 2 only raise an error toast.
                if (!TextUtils.isEmpty(entity.getId()) && entity.getId().length() > 2) {
                    setEngineerDevice(entity);
                    facilityCodeContent.setText(entity.getDeviceNo());
                    facilityNameContent.setText(entity.getName());
                    facilityLocationContent.setText(entity.getSpaceDesc());
                    qrCodeContent.setText(entity.getQrcodeNo());
                    submitEngineerDevice(entity);
                } else {
                    ToastUtils2.showShortToast("\u8bbe\u5907\u8bbe\u65bd\u7f16\u53f7\u6709\u8bef,\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458");
                }
            }
        });
        LiveEventBus.get("get_facility_method", WorkOrderFacilityMethodEntity.class)
                .observe(hostActivity, new Observer<WorkOrderFacilityMethodEntity>() {
            @Override
            public void onChanged(WorkOrderFacilityMethodEntity entity) {
                facilityMethodText.setText(entity.getName());
                facilityMethodCode = entity.getCode();
                // On a verified order, a method other than "2" or "3" adds the placeholder row
                // when no rows exist. Method "2" or "3" removes all rows when the first row is the
                // placeholder. Either way the method is then submitted if it changed.
                if (detail.getVerifyDevice() != null && !detail.getVerifyDevice().equals("")
                        && detail.getVerifyDevice().equals("Y")) {
                    if (!facilityMethodCode.equals("2") && !facilityMethodCode.equals("3")) {
                        if (partErrors.size() <= 0) {
                            WorkOrderDvcPartEntity part = new WorkOrderDvcPartEntity();
                            part.setDpId("");
                            part.setPartName("\u8bf7\u5b8c\u5584\u76f8\u5e94\u4fe1\u606f");
                            WorkOrderDvcFaultreasonEntity reason = new WorkOrderDvcFaultreasonEntity();
                            reason.setDfrId("");
                            reason.setName("");
                            WorkOrderPartErrorEntity partError = new WorkOrderPartErrorEntity();
                            partError.setPart(part);
                            partError.setFaultreason(reason);
                            partErrors.add(partError);
                            partErrorAdapter = new PartErrorAdapter(hostActivity, partErrors);
                            partErrorAdapter.setOnPartErrorDeleteListener(WorkOrderDetailFragment.this);
                            partErrorList.setAdapter(partErrorAdapter);
                            partErrorAdapter.notifyDataSetChanged();
                        }
                    } else if (partErrors.size() > 0 && partErrors.get(0).getPart()
                            .getPartName().equals("\u8bf7\u5b8c\u5584\u76f8\u5e94\u4fe1\u606f")) {
                        partErrors.clear();
                        partErrorAdapter = new PartErrorAdapter(hostActivity, partErrors);
                        partErrorAdapter.setOnPartErrorDeleteListener(WorkOrderDetailFragment.this);
                        partErrorList.setAdapter(partErrorAdapter);
                        partErrorAdapter.notifyDataSetChanged();
                    }
                }
                submitFacilityMethod(entity);
            }
        });
        // The receive result shows its message as a toast and then posts the refresh key, whose
        // observer reloads the detail.
        LiveEventBus.get("recieve_from_detail", String.class).observe(hostActivity, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                ToastUtils2.showShortToast(message);
                LiveEventBus.get("refresh_workorder_mylist").post("");
            }
        });
        LiveEventBus.get("confirm_from_detail", String.class).observe(hostActivity, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // Reposting the list refresh key lets other screens listening on it reload as well
                // as this one.
                LiveEventBus.get("refresh_workorder_mylist").post("");
                Log.e("!!!!!!!!!!!!!!!", "66666666666666666666666666666");
                requestDetail();
            }
        });
        // The estate picker and its location tree post the picked room as a WorkOrderFormData:
        // code is the space id, title the estate-room name.
        LiveEventBus.get("location_detail", WorkOrderFormData.class).observe(getActivity(), new Observer<WorkOrderFormData>() {
            @Override
            public void onChanged(WorkOrderFormData event) {
                // A null result clears the pending location and shows the network-error toast; a
                // room equal to the current location code sends nothing.
                if (event == null) {
                    locationCode = "";
                    locationName = "";
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.netdisconnect));
                } else if (!detail.getLocationCode().equals(event.getCode())) {
                    locationCode = event.getCode();
                    locationName = event.getTitle();
                    Map<String, Object> map = new HashMap<>();
                    map.put("locationCode", locationCode);
                    map.put("locationName", locationName);
                    map.put("workOrderCode", detail.getWorkOrderCode());
                    map.put("version", detail.getVersion());
                    map.put("currentUserMemberId", UserManager.getInstance().getUid());
                    map.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
                    map.put("currentUserName", UserInfoUtils.getUserName());
                    if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
                        map.put("currentUserPhone", UserInfoUtils.getUserPhone());
                        if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                            map.put("currentUserPhone", UserInfoUtils.getMobile());
                        }
                    } else {
                        map.put("currentUserPhone", UserInfoUtils.getMobile());
                    }
                    presenter.updateBasicInfo(map);
                }
            }
        });
        // AppointmentTimeDialog posts a WorkOrderFormData: remark is the display label, category
        // the time value.
        LiveEventBus.get("edit_time_from_detail", WorkOrderFormData.class).observe(hostActivity, new Observer<WorkOrderFormData>() {
            @Override
            public void onChanged(WorkOrderFormData event) {
                // The request is sent only when the chosen label differs from the label built from
                // the current appointment time; the text is updated before the server confirms.
                if (event != null && !DateUtils.hourRangeLabel(detail.getAppointmentTime()).equals(event.getRemark())) {
                    appointTimeContent.setText(event.getRemark());
                    Map<String, Object> map = new HashMap<>();
                    map.put("appointmentTime", event.getCategory());
                    map.put("workOrderCode", detail.getWorkOrderCode());
                    map.put("version", detail.getVersion());
                    map.put("currentUserMemberId", UserManager.getInstance().getUid());
                    map.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
                    map.put("currentUserName", UserInfoUtils.getUserName());
                    if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
                        map.put("currentUserPhone", UserInfoUtils.getUserPhone());
                        if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                            map.put("currentUserPhone", UserInfoUtils.getMobile());
                        }
                    } else {
                        map.put("currentUserPhone", UserInfoUtils.getMobile());
                    }
                    presenter.updateBasicInfo(map);
                }
            }
        });
        LiveEventBus.get("question_from_detail", WorkOrderQuestionTypeEntity.class)
                .observe(getActivity(), new Observer<WorkOrderQuestionTypeEntity>() {
            @Override
            public void onChanged(WorkOrderQuestionTypeEntity entity) {
                // A changed category is sent with updateBasicInfo and is immediately followed by
                // clearPartErrors, so the fault list is emptied whenever the category changes.
                if (entity != null) {
                    if (!detail.getQuestionClassificationCode().equals(entity.getQuestionClassifyNumber())) {
                        questionCategoryName = entity.getQuestionClassifyDetailName();
                        questionCategoryCode = entity.getQuestionClassifyNumber();
                        questionCategoryContent.setText(questionCategoryName);
                        Map<String, Object> map = new HashMap<>();
                        map.put("questionClassificationCode", questionCategoryCode);
                        map.put("questionClassificationName", questionCategoryName);
                        map.put("workOrderCode", detail.getWorkOrderCode());
                        map.put("version", detail.getVersion());
                        map.put("currentUserMemberId", UserManager.getInstance().getUid());
                        map.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
                        map.put("currentUserName", UserInfoUtils.getUserName());
                        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
                            map.put("currentUserPhone", UserInfoUtils.getUserPhone());
                            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                                map.put("currentUserPhone", UserInfoUtils.getMobile());
                            }
                        } else {
                            map.put("currentUserPhone", UserInfoUtils.getMobile());
                        }
                        presenter.updateBasicInfo(map);
                        clearPartErrors();
                    }
                } else {
                    questionCategoryName = "";
                    questionCategoryCode = "";
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.netdisconnect));
                }
            }
        });
        // Shared reload key, posted by dialogs and observers here and elsewhere, that re-requests
        // this order's detail.
        LiveEventBus.get("refresh_workorder_mylist", String.class).observe(hostActivity, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                Log.e("!!!!!!!!!!!!!!!", "5555555555555555555555");
                requestDetail();
            }
        });
        LiveEventBus.get("send_from_detail", String.class).observe(hostActivity, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                ToastUtils2.showShortToast("\u6d3e\u5355\u6210\u529f");
                Log.e("!!!!!!!!!!!!!!!", "444444444444444444444");
                requestDetail();
            }
        });
        LiveEventBus.get("urge_from_detail", String.class).observe(hostActivity, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                ToastUtils2.showShortToast("\u5de5\u5355\u5df2\u50ac\u529e");
                Log.e("!!!!!!!!!!!!!!!", "33333333333333333333");
                requestDetail();
            }
        });
        // Scan and manual-code results from the facility code dialog both go through updateDevice,
        // which may submit the device.
        LiveEventBus.get("qrcode_in_detail", WorkOrderDvcDeviceEntity.class)
                .observe(hostActivity, new Observer<WorkOrderDvcDeviceEntity>() {
            @Override
            public void onChanged(WorkOrderDvcDeviceEntity entity) {
                updateDevice(entity);
            }
        });
        LiveEventBus.get("inputcode_in_detail", WorkOrderDvcDeviceEntity.class)
                .observe(hostActivity, new Observer<WorkOrderDvcDeviceEntity>() {
            @Override
            public void onChanged(WorkOrderDvcDeviceEntity entity) {
                updateDevice(entity);
            }
        });
        // Scan and code results from the more-operations dialog open the arrival confirmation for
        // that device.
        LiveEventBus.get("qrcode_detail_arrival", WorkOrderDvcDeviceEntity.class)
                .observe(hostActivity, new Observer<WorkOrderDvcDeviceEntity>() {
            @Override
            public void onChanged(WorkOrderDvcDeviceEntity entity) {
                showArrivalDialog(entity);
            }
        });
        LiveEventBus.get("inputcode_detail_arrival", WorkOrderDvcDeviceEntity.class)
                .observe(hostActivity, new Observer<WorkOrderDvcDeviceEntity>() {
            @Override
            public void onChanged(WorkOrderDvcDeviceEntity entity) {
                showArrivalDialog(entity);
            }
        });
    }

    /**
     * Type "G1" is confirmed at once with valet confirmation and processing completion both set to
     * "Y". Every other type opens the result dialog, which reports back through
     * "confirm_from_detail".
     */
    private void confirmOrder() {
        String typeCode = detail.getWorkOrderType().getCode();
        if (typeCode.equals("G1")) {
            Map<String, Object> map = new HashMap<>();
            map.put("isValetConfirmation", "Y");
            map.put("isProcessingCompleted", "Y");
            map.put("workOrderType", typeCode);
            map.put("workOrderCode", detail.getWorkOrderCode());
            map.put("currentUserMemberId", UserManager.getInstance().getUid());
            map.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
            map.put("currentUserName", UserInfoUtils.getUserName());
            if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
                map.put("currentUserPhone", UserInfoUtils.getUserPhone());
                if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                    map.put("currentUserPhone", UserInfoUtils.getMobile());
                }
            } else {
                map.put("currentUserPhone", UserInfoUtils.getMobile());
            }
            presenter.confirmWorkOrder(map);
        } else {
            new WorkOrderResultDialog(hostActivity, detail, "confirm_from_detail").show();
        }
    }

    private void dial(String phone) {
        // An empty number shows a toast instead of dialing.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showShortToast("\u7535\u8bdd\u53f7\u7801\u4e3a\u7a7a");
        } else {
            CallPhoneUtil.dial(hostActivity, phone);
        }
    }

    /**
     * Decides the bottom bar, the fast-complete button and which fields are editable, from the
     * page type, status code, owner and duty types.
     */
    private void updateOperations(String typeCode, String statusCode, String owner, List<String> dutyTypes) {
        // && binds tighter than ||, so a locked order (isLocked == 1) hides the bar by itself. A
        // complaint hides it only when its approve flow is "DR053" or "DR055".
        if (detail.getIsComplain() != null && detail.getIsComplain().equals("Y") && detail.getComplainApproveFlow() != null
                && (detail.getComplainApproveFlow().equals("DR053") || detail.getComplainApproveFlow().equals("DR055"))
                || detail.getIsLocked() == 1) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            // Pool pages and status "PS001" take the claim/send branch below. Other non-pool pages
            // set buttons only when the type is "mylist", and otherwise keep the hidden state set
            // by initData.
            if (!pageType.equals("workorderpool") && !statusCode.equals("PS001")) {
                if (pageType.equals("mylist")) {
                    if (detail.getStatisticRankingFactor() != null) {
                        String rankingText = RankingTextUtil.describeRankingFactor(detail.getStatisticRankingFactor());
                        if (!TextUtils.isEmpty(rankingText)) {
                            statusContent.setText(rankingText);
                        } else {
                            statusContent.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        statusContent.setVisibility(View.INVISIBLE);
                    }
                    // Orders whose category name contains a fixed string get the facility block,
                    // its click handlers and the scan link; other orders hide the block and the
                    // library link.
                    if (detail.getQuestionClassificationName().contains("\u5de5\u7a0b\u670d\u52a1")) {
                        facilityLayout.setVisibility(View.VISIBLE);
                        partErrorLayout.setVisibility(View.VISIBLE);
                        facilityCodeLayout.setOnClickListener(this);
                        facilityMethodLayout.setOnClickListener(this);
                        partErrorTag.setOnClickListener(this);
                        partErrorLayout.setOnClickListener(this);
                        scanText.setVisibility(View.VISIBLE);
                        scanText.setOnClickListener(this);
                    } else {
                        libraryText.setVisibility(View.INVISIBLE);
                        scanText.setVisibility(View.GONE);
                        facilityLayout.setVisibility(View.GONE);
                    }
                    timeStatus.setVisibility(View.VISIBLE);
                    dialText.setOnClickListener(this);
                    // The permission checks run in order and the first that holds decides the bar:
                    // reply, then confirm on "PS006", then receive, then follow, then urge.
                    if (WorkorderPermissions.canReply(dutyTypes, statusCode)) {
                        singleConfirmLayout.setVisibility(View.GONE);
                        seckillLayout.setVisibility(View.GONE);
                        singleReplyLayout.setVisibility(View.VISIBLE);
                        moreOperationLayout.setVisibility(View.GONE);
                        extraOperationLayout.setVisibility(View.GONE);
                        singleReplyButton.setOnClickListener(this);
                        urgeButton.setVisibility(View.GONE);
                        urgeButton.setOnClickListener(null);
                    } else if (statusCode.equals("PS006")) {
                        singleReplyLayout.setVisibility(View.GONE);
                        moreOperationLayout.setVisibility(View.GONE);
                        seckillLayout.setVisibility(View.GONE);
                        singleConfirmLayout.setVisibility(View.VISIBLE);
                        extraOperationLayout.setVisibility(View.GONE);
                        // "G1" shows the proxy-confirm label and "G2" the confirm label, each
                        // gated by its permission; otherwise the confirm group is hidden again.
                        // The listener is still attached.
                        if (typeCode.equals("G1") && WorkorderPermissions.canProxyConfirm(dutyTypes, statusCode)) {
                            singleConfirmButton.setText(ResourceUtils2.getString(R.string.workorder_proxy_confirm));
                        } else if (typeCode.equals("G2") && WorkorderPermissions.canConfirm(dutyTypes, statusCode)) {
                            singleConfirmButton.setText(ResourceUtils2.getString(R.string.workorder_confirm));
                        } else {
                            singleConfirmLayout.setVisibility(View.GONE);
                        }
                        singleConfirmButton.setOnClickListener(this);
                    } else if (WorkorderPermissions.canConfirmFinish(dutyTypes, statusCode)) {
                        singleReplyLayout.setVisibility(View.GONE);
                        moreOperationLayout.setVisibility(View.GONE);
                        seckillLayout.setVisibility(View.GONE);
                        singleConfirmLayout.setVisibility(View.GONE);
                        extraOperationLayout.setVisibility(View.GONE);
                        transferConfirmLayout.setVisibility(View.VISIBLE);
                        transferConfirmButton.setOnClickListener(this);
                    } else if (WorkorderPermissions.canFollow(dutyTypes, statusCode)) {
                        singleConfirmLayout.setVisibility(View.GONE);
                        seckillLayout.setVisibility(View.GONE);
                        singleReplyLayout.setVisibility(View.GONE);
                        moreOperationLayout.setVisibility(View.VISIBLE);
                        extraOperationLayout.setVisibility(View.GONE);
                        transferConfirmLayout.setVisibility(View.GONE);
                        followUpButton.setOnClickListener(this);
                        moreOperationButton.setOnClickListener(this);
                    } else if (WorkorderPermissions.canUrge(dutyTypes, statusCode) && (statusCode.equals("PS024") || !owner.equals("2"))) {
                        singleReplyLayout.setVisibility(View.GONE);
                        moreOperationLayout.setVisibility(View.GONE);
                        seckillLayout.setVisibility(View.GONE);
                        singleConfirmLayout.setVisibility(View.GONE);
                        transferConfirmLayout.setVisibility(View.GONE);
                        extraOperationLayout.setVisibility(View.VISIBLE);
                        extraLeftButton.setText(ResourceUtils2.getString(R.string.workorder_urge));
                        extraLeftButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ClickTracker.onClick(view);
                                new WorkOrderUrgeDialog(hostActivity, detail, "operate_from_detail").show();
                            }
                        });
                        extraRightButton.setVisibility(View.GONE);
                    } else if (WorkorderPermissions.canUrge(dutyTypes, statusCode) && owner.equals("2")) {
                        singleReplyLayout.setVisibility(View.GONE);
                        moreOperationLayout.setVisibility(View.GONE);
                        seckillLayout.setVisibility(View.GONE);
                        singleConfirmLayout.setVisibility(View.GONE);
                        transferConfirmLayout.setVisibility(View.GONE);
                        extraOperationLayout.setVisibility(View.VISIBLE);
                        extraLeftButton.setText(ResourceUtils2.getString(R.string.workorder_urge));
                        extraLeftButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ClickTracker.onClick(view);
                                new WorkOrderUrgeDialog(hostActivity, detail, "operate_from_detail").show();
                            }
                        });
                        extraRightButton.setVisibility(View.GONE);
                    } else {
                        singleReplyLayout.setVisibility(View.GONE);
                        moreOperationLayout.setVisibility(View.GONE);
                        seckillLayout.setVisibility(View.GONE);
                        singleConfirmLayout.setVisibility(View.GONE);
                        transferConfirmLayout.setVisibility(View.GONE);
                        extraOperationLayout.setVisibility(View.GONE);
                        questionCategoryTag.setVisibility(View.GONE);
                        questionLayout.setOnClickListener(null);
                        locationTag.setVisibility(View.GONE);
                        locationLayout.setOnClickListener(null);
                        appointTimeTag.setVisibility(View.GONE);
                        appointTimeLayout.setOnClickListener(null);
                    }
                }
            } else {
                // Claim/send mode hides the detail sections, contact dialing and all other bottom
                // groups, and shows only the claim and send buttons the status permits.
                facilityLayout.setVisibility(View.GONE);
                detailDownLayout.setVisibility(View.GONE);
                statusContent.setVisibility(View.GONE);
                dialText.setVisibility(View.GONE);
                locationTag.setVisibility(View.GONE);
                appointTimeTag.setVisibility(View.GONE);
                questionCategoryTag.setVisibility(View.GONE);
                locationLayout.setOnClickListener(null);
                appointTimeLayout.setOnClickListener(null);
                questionLayout.setOnClickListener(null);
                singleReplyLayout.setVisibility(View.GONE);
                moreOperationLayout.setVisibility(View.GONE);
                singleConfirmLayout.setVisibility(View.GONE);
                extraOperationLayout.setVisibility(View.GONE);
                seckillLayout.setVisibility(View.VISIBLE);
                if (WorkorderPermissions.canSeckill(statusCode)) {
                    seckillRightButton.setVisibility(View.VISIBLE);
                    seckillRightButton.setOnClickListener(this);
                } else {
                    seckillRightButton.setVisibility(View.GONE);
                    seckillRightButton.setOnClickListener(null);
                }
                if (WorkorderPermissions.canSend(statusCode)) {
                    sendLeftButton.setVisibility(View.VISIBLE);
                    sendLeftButton.setOnClickListener(this);
                    // Sending also needs a non-empty assigned type other than "0"; without it the
                    // send button is hidden even when canSend allows it.
                    if (!TextUtils.isEmpty(detail.getAssignedType()) && !detail.getAssignedType().equals("0")) {
                        sendLeftButton.setVisibility(View.VISIBLE);
                        sendLeftButton.setOnClickListener(this);
                    } else {
                        sendLeftButton.setVisibility(View.GONE);
                    }
                } else {
                    sendLeftButton.setVisibility(View.GONE);
                    sendLeftButton.setOnClickListener(null);
                }
            }
            // Deal orders ("Y") show fast complete when the duty types include "C05" and the
            // status is not "PS006", "PS007" or "PS015". The more-operations group is hidden for
            // deal orders either way.
            if (detail.getIsDeal().equals("Y")) {
                if (detail.getDutyType() != null && !detail.getDutyType().isEmpty() && detail.getDutyType().contains("C05")
                        && !statusCode.equals("PS006") && !statusCode.equals("PS007") && !statusCode.equals("PS015")) {
                    moreOperationLayout.setVisibility(View.GONE);
                    fastCompleteButton.setVisibility(View.VISIBLE);
                    fastCompleteButton.setOnClickListener(this);
                } else {
                    fastCompleteButton.setVisibility(View.GONE);
                }
                moreOperationLayout.setVisibility(View.GONE);
            } else {
                fastCompleteButton.setVisibility(View.GONE);
            }
        }
        // The "allList" view overrides everything above with a read-only screen: no dialing, no
        // action groups and no editable rows.
        if (pageType.equals("allList")) {
            statusContent.setVisibility(View.INVISIBLE);
            dialText.setVisibility(View.INVISIBLE);
            principalDial.setVisibility(View.INVISIBLE);
            singleReplyLayout.setVisibility(View.GONE);
            moreOperationLayout.setVisibility(View.GONE);
            seckillLayout.setVisibility(View.GONE);
            singleConfirmLayout.setVisibility(View.GONE);
            transferConfirmLayout.setVisibility(View.GONE);
            questionCategoryTag.setVisibility(View.GONE);
            questionLayout.setOnClickListener(null);
            locationTag.setVisibility(View.GONE);
            locationLayout.setOnClickListener(null);
            appointTimeTag.setVisibility(View.GONE);
            appointTimeLayout.setOnClickListener(null);
        }
        // Editing of location, appointment and category is decided last and overrides earlier tag
        // settings; owner "2" always makes these fields read-only.
        if (WorkorderPermissions.isProcessingAllowed(dutyTypes, statusCode) && !owner.equals("2")) {
            locationTag.setVisibility(View.VISIBLE);
            appointTimeTag.setVisibility(View.VISIBLE);
            questionCategoryTag.setVisibility(View.VISIBLE);
            locationLayout.setOnClickListener(this);
            appointTimeLayout.setOnClickListener(this);
            questionLayout.setOnClickListener(this);
        } else {
            disableEditing();
        }
        // Approval pages hide the timer and ranking text and lock every field, whatever the
        // permissions allowed.
        if (pageType.equals("approve")) {
            timeStatus.setVisibility(View.GONE);
            statusContent.setVisibility(View.INVISIBLE);
            disableEditing();
        }
    }

    private void checkBookSource(WorkOrderDetailEntity entity) {
        // Book source "13" keeps the question category fixed.
        if (entity.getBookSource() != null && entity.getBookSource().equals("13")) {
            questionCategoryTag.setVisibility(View.GONE);
            questionLayout.setOnClickListener(null);
        }
    }

    /**
     * The keyboard is hidden first. The follow-up dialog is added as a fragment with the tag of a
     * fragment not yet added, which is null, and it reports through the list refresh key.
     */
    private void showFollowUp() {
        KeyboardUtils.hideSoftInput(getActivity());
        Fragment fragment = new FollowUpDialog();
        Bundle bundle = new Bundle();
        bundle.putString("path", "refresh_workorder_mylist");
        bundle.putString("workOrderCode", detail.getWorkOrderCode());
        bundle.putSerializable("entity", detail);
        fragment.setArguments(bundle);
        hostActivity.getSupportFragmentManager().beginTransaction().add(fragment, fragment.getTag()).commit();
    }

    private void showArrivalDialog(WorkOrderDvcDeviceEntity entity) {
        // The empty key means the arrival dialog posts no result back to this page.
        new ArrivalConfirmDialog(getActivity(), detail.getWorkOrderCode(), detail.getVersion(), entity, "").show();
    }

    private void setEngineerDevice(WorkOrderEngineerEntity entity) {
        deviceEntity = new WorkOrderDvcDeviceEntity();
        // the engineer id carries a two-character prefix before the device type id
        String deviceTypeId = entity.getId().substring(2);
        deviceEntity.setDtId(deviceTypeId);
        // Writing the id into `detail` keeps it for later readers until the next load replaces the
        // detail.
        detail.setDeviceId(deviceTypeId);
        deviceEntity.setDeviceName(entity.getName());
        deviceEntity.setDeviceNo(entity.getDeviceNo());
        deviceEntity.setQrcodeNo(entity.getQrcodeNo());
        deviceEntity.setSpaceDesc(entity.getSpaceDesc());
        // The library link is offered only when a device type id remains after removing the
        // prefix; an id of exactly three characters leaves one.
        if (!TextUtils.isEmpty(deviceTypeId)) {
            libraryText.setVisibility(View.VISIBLE);
            libraryText.setOnClickListener(this);
        } else {
            libraryText.setVisibility(View.INVISIBLE);
            libraryText.setOnClickListener(null);
        }
    }

    /**
     * A detail without a device code skips the lookup, so no showDevice callback follows.
     */
    private void queryDevice() {
        if (!TextUtils.isEmpty(detail.getDeviceCode())) {
            Map<String, Object> map = new HashMap<>();
            map.put("deviceNo", detail.getDeviceCode());
            presenter.loadDevice(map);
        }
    }

    private void setDevice(WorkOrderDvcDeviceEntity entity) {
        deviceEntity = new WorkOrderDvcDeviceEntity();
        deviceEntity.setDtId(entity.getDtId());
        // The library link below depends on getDeviceId(), while the stored type id is getDtId(),
        // so each can be present without the other.
        detail.setDeviceId(entity.getDtId());
        deviceEntity.setDeviceName(entity.getDeviceName());
        deviceEntity.setDeviceNo(entity.getDeviceNo());
        deviceEntity.setQrcodeNo(entity.getQrcodeNo());
        deviceEntity.setSpaceDesc(entity.getSpaceDesc());
        if (!TextUtils.isEmpty(entity.getDeviceId())) {
            libraryText.setVisibility(View.VISIBLE);
            libraryText.setOnClickListener(this);
        } else {
            libraryText.setVisibility(View.INVISIBLE);
            libraryText.setOnClickListener(null);
        }
        // Submission happens on every setDevice call, but submitDevice sends only when the device
        // number changed.
        submitDevice(entity);
    }

    /**
     * Unlike fastComplete, the answer goes to showQuestionTypeOptions, which opens the facility
     * picker.
     */
    private void queryFacilityQuestionType() {
        Map<String, Object> map = new HashMap<>();
        map.put("questionClassifyNumber", detail.getQuestionClassificationCode());
        map.put("bookSource", detail.getBookSource());
        map.put("projectCode", detail.getProjectCode());
        presenter.loadQuestionTypesForForm(map);
    }

    private void showFacilityMethodDialog() {
        // The chosen method is posted under "get_facility_method"; the title is set after show().
        FacilityMethodDialog dialog = new FacilityMethodDialog(hostActivity, detail, "get_facility_method");
        dialog.show();
        dialog.setTitleText("\u9009\u62e9\u5904\u7f6e\u65b9\u5f0f");
    }

    /**
     * getArguments() is dereferenced without a check, so the fragment must be created with
     * arguments, as newInstance does.
     */
    private void readArguments() {
        hostActivity = getActivity();
        Bundle arguments = getArguments();
        if (arguments.containsKey("entity")) {
            detail = (WorkOrderDetailEntity) arguments.getSerializable("entity");
        }
        // Without a "type" the page acts as "mylist", and without a "timelimit" no countdown runs.
        pageType = arguments.getString("type", "mylist");
        timeLimit = arguments.getString("timelimit", "");
    }

    private void openKnowledgeBank() {
        // The knowledge bank is opened with type 1 and the detail's device code sent under "dtId";
        // an empty code only shows a toast.
        String deviceCode = detail.getDeviceCode();
        if (!TextUtils.isEmpty(deviceCode)) {
            ARouter.getInstance().build("/device_manage/knowledge_bank/index").withInt("type", 1)
                    .withString("dtId", deviceCode).navigation();
        } else {
            ToastUtils2.showShortToast("\u8bbe\u5907\u7f16\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    private void showPartErrorDialog() {
        // Both the method and the device code rows must hold real values, neither empty nor the
        // marker text, before the part-fault picker can open.
        if (!TextUtils.isEmpty(facilityMethodText.getText().toString())
                && !facilityMethodText.getText().toString().equals("\u8bf7\u5b8c\u5584\u76f8\u5e94\u4fe1\u606f")
                && !facilityCodeContent.getText().toString().equals("\u8bf7\u5b8c\u5584\u76f8\u5e94\u4fe1\u606f")
                && !TextUtils.isEmpty(facilityCodeContent.getText().toString())) {
            if (deviceEntity == null) {
                ToastUtils2.showShortToast("\u8bbe\u5907\u8bbe\u65bd\u6570\u636e\u9519\u8bef");
            } else {
                // The picker reports the chosen part and reasons under "get_error_info", handled
                // in initEvent.
                new FacilityPartDialog(hostActivity, deviceEntity, "get_part_info", "get_error_info").show();
            }
        } else {
            ToastUtils2.showShortToast("\u8bf7\u5148\u9009\u62e9\u8bbe\u5907\u8bbe\u65bd\u548c\u5904\u7f6e\u65b9\u5f0f");
        }
    }

    /**
     * Builds a clock-style text with one prefix for non-negative input and another for negative
     * input. Hours, minutes and seconds are zero-padded to two digits. 3725 s gives "01:02:05".
     * From one day up the days are folded into the hour count: 90061 s is 1 day, 1 h, 1 min, 1 s
     * and gives "25:01:01".
     */
    private String formatDuration(long seconds) {
        String prefix;
        if (seconds >= 0L) {
            prefix = "\u5269\u4f59";
        } else {
            prefix = "\u8d85\u65f6";
        }
        long abs = Math.abs(seconds);
        long days = abs / 86400L;
        long dayRest = abs % 86400L;
        long hours = dayRest / 3600L;
        long hourRest = dayRest % 3600L;
        long minutes = hourRest / 60L;
        long secs = hourRest % 60L;
        StringBuilder hourBuilder;
        if (hours > 9L) {
            hourBuilder = new StringBuilder();
        } else {
            hourBuilder = new StringBuilder();
            hourBuilder.append("0");
        }
        String hourText = hourBuilder.append(hours).append(":").toString();
        StringBuilder minuteBuilder;
        if (minutes > 9L) {
            minuteBuilder = new StringBuilder();
        } else {
            minuteBuilder = new StringBuilder();
            minuteBuilder.append("0");
        }
        String minuteText = minuteBuilder.append(minutes).append(":").toString();
        StringBuilder secondBuilder;
        if (secs > 9L) {
            secondBuilder = new StringBuilder();
            secondBuilder.append(secs);
            secondBuilder.append("");
        } else {
            secondBuilder = new StringBuilder();
            secondBuilder.append("0");
            secondBuilder.append(secs);
        }
        String secondText = secondBuilder.toString();
        if (days > 0L) {
            String totalHourText = days * 24L + hours + ":";
            return prefix + totalHourText + minuteText + secondText;
        }
        return prefix + hourText + minuteText + secondText;
    }

    /**
     * Builds days, hours and minutes, each followed by its unit string, and leaves out zero parts.
     * The sign and the seconds are dropped, so 90061 s gives 1 day, 1 hour and 1 minute, and
     * anything under 60 s gives "". The caller marks the overdue case through the label instead.
     */
    private String formatLeftDuration(long seconds) {
        long abs = Math.abs(seconds);
        long days = abs / 86400L;
        long dayRest = abs % 86400L;
        long hours = dayRest / 3600L;
        long hourRest = dayRest % 3600L;
        long minutes = hourRest / 60L;
        long secs = hourRest % 60L;
        StringBuilder builder = new StringBuilder();
        if (days > 0L) {
            builder.append(days);
            builder.append("\u5929");
        }
        if (hours > 0L) {
            builder.append(hours);
            builder.append("\u5c0f\u65f6");
        }
        if (minutes > 0L) {
            builder.append(minutes);
            builder.append("\u5206\u949f");
        }
        return builder.toString();
    }

    /**
     * Detail requests carry the same current-user fields as the update requests. The answer
     * arrives in showDetail.
     */
    private void requestDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("workOrderCode", detail.getWorkOrderCode());
        map.put("currentUserMemberId", UserManager.getInstance().getUid());
        map.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        map.put("currentUserName", UserInfoUtils.getUserName());
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            map.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                map.put("currentUserPhone", UserInfoUtils.getMobile());
            }
        } else {
            map.put("currentUserPhone", UserInfoUtils.getMobile());
        }
        presenter.loadWorkOrderDetail(map);
    }

    @Override
    public void showDevice(WorkOrderDvcDeviceEntity entity) {
        // Only categories that start with a fixed string take the lookup result; elsewhere the
        // code matches with contains, so a name holding that string later in the text is skipped
        // here.
        if (detail.getQuestionClassificationName().startsWith("\u5de5\u7a0b\u670d\u52a1\u7c7b")) {
            updateDevice(entity);
        }
    }

    @Override
    public void onDeleteClick(WorkOrderPartErrorEntity entity, int position) {
        try {
            // The adapter drops the row from the shared list and the remaining rows are submitted
            // at once; any exception from a stale position is printed instead of crashing.
            partErrorAdapter.removePartError(position);
            submitPartErrors();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After a fault-detail update the server accepted, on a verified order, the device code, method
     * and part rows fall back to what the detail holds, or to the marker text when empty.
     */
    @Override
    public void showFaultDetailsUpdated(String message) {
        // No reload happens here, so `detail` still holds the values from the last load when these
        // fallbacks are chosen.
        if (detail.getVerifyDevice() != null && !detail.getVerifyDevice().equals("") && detail.getVerifyDevice().equals("Y")) {
            if (detail.getDeviceCode() != null && detail.getDeviceCode().equals("")) {
                facilityCodeContent.setText("\u8bf7\u5b8c\u5584\u76f8\u5e94\u4fe1\u606f");
            } else {
                facilityCodeContent.setText(detail.getDeviceCode());
            }
            if (detail.getDeviceDisposalMethod() != null && detail.getDeviceDisposalMethod().equals("")) {
                facilityMethodText.setText("\u8bf7\u5b8c\u5584\u76f8\u5e94\u4fe1\u606f");
            }
            if (detail.getDeviceDisposalMethod() != null && detail.getDeviceDisposalMethod().equals("0")) {
                facilityMethodText.setText("\u8bf7\u5b8c\u5584\u76f8\u5e94\u4fe1\u606f");
            }
            if (detail.getDeviceFaultDetails() != null && detail.getDeviceFaultDetails().size() < 1) {
                partErrors.clear();
                WorkOrderDvcPartEntity part = new WorkOrderDvcPartEntity();
                part.setDpId("");
                part.setPartName("\u8bf7\u5b8c\u5584\u76f8\u5e94\u4fe1\u606f");
                WorkOrderDvcFaultreasonEntity reason = new WorkOrderDvcFaultreasonEntity();
                reason.setDfrId("");
                reason.setName("");
                WorkOrderPartErrorEntity partError = new WorkOrderPartErrorEntity();
                partError.setPart(part);
                partError.setFaultreason(reason);
                partErrors.add(partError);
                partErrorAdapter = new PartErrorAdapter(hostActivity, partErrors);
                partErrorAdapter.setOnPartErrorDeleteListener(this);
                partErrorList.setAdapter(partErrorAdapter);
                partErrorAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showDetail(WorkOrderDetailEntity entity) {
        // Every loaded detail is shown in "mylist" mode, whatever "type" the page was opened with.
        pageType = "mylist";
        detail = entity;
        // initData clears and rebuilds partErrors, and bindFacilityData then rebuilds it again, so
        // this order must stay.
        initData();
        bindFacilityData();
    }

    @Override
    public void showConfirmationSucceeded(String message) {
        ToastUtils2.showShortToast("\u5de5\u5355\u786e\u8ba4\u5b8c\u6210");
        // Both the all-orders list and this page are refreshed after confirmation.
        LiveEventBus.get("refresh_workorder_alllist").post("");
        Log.e("!!!!!!!!!!!!!!!", "111111111111111111111111111");
        requestDetail();
    }

    @Override
    public void showQuestionTypeOptions(List<WorkOrderQuestionTypeEntity> list) {
        // The condition amounts to exactly one entry. Zero entries, several entries or a null list
        // only show an error toast.
        if (list != null && !list.isEmpty() && list.size() <= 1) {
            WorkOrderQuestionTypeEntity entity = list.get(0);
            Intent intent = new Intent(getActivity(), WorkOrderFacilityActivity.class);
            Bundle bundle = new Bundle();
            // The facility picker posts its choice under "get_facility_info", whose observer fills
            // the device rows and submits them.
            bundle.putString("path", "get_facility_info");
            bundle.putString("orgId", detail.getProjectCode());
            bundle.putSerializable("entity", entity);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ToastUtils2.showShortToast("\u95ee\u9898\u5206\u7c7b\u6570\u636e\u9519\u8bef\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458");
        }
    }

    @Override
    public void showQuestionTypes(List<WorkOrderQuestionTypeEntity> list) {
        // Deal orders ("Y") go to the complete dialog and others to the follow page. Both need
        // exactly one category entry and that entry must be a leaf ("Y").
        boolean isDeal = detail.getIsDeal().equals("Y");
        if (isDeal) {
            if (!list.isEmpty() && list.size() <= 1) {
                if (list.get(0).getIsLeafNode().equals("Y")) {
                    // The timeout flag is true only when the ranking factor exists and reports
                    // completion timeout "Y".
                    boolean timeout = detail.getStatisticRankingFactor() != null
                            && detail.getStatisticRankingFactor().getCompletionTimeout().equals("Y");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", detail);
                    bundle.putString("path", "confirm_from_detail");
                    bundle.putBoolean("timeout", timeout);
                    bundle.putBoolean("isFast", detail.getIsDeal().equals("Y"));
                    Fragment fragment = new WorkOrderCompleteDialog();
                    fragment.setArguments(bundle);
                    hostActivity.getSupportFragmentManager().beginTransaction().add(fragment, fragment.getTag()).commit();
                } else {
                    ToastUtils2.showShortToast("\u65e0\u6cd5\u5b8c\u6210: \u8bf7\u9009\u62e9\u95ee\u9898\u5206\u7c7b\u5230\u672b\u7ea7");
                }
            } else {
                ToastUtils2.showShortToast("\u95ee\u9898\u5206\u7c7b\u4e0d\u5339\u914d, \u8bf7\u8054\u7cfb\u7ba1\u7406\u5458");
            }
            return;
        }
        if (!list.isEmpty() && list.size() <= 1) {
            if (list.get(0).getIsLeafNode().equals("Y")) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("path", "refresh_workorder_mylist");
                bundle.putString("workOrderCode", detail.getWorkOrderCode());
                bundle.putSerializable("entity", detail);
                intent.putExtras(bundle);
                intent.setClass(hostActivity, WorkOrderFollowActivity.class);
                startActivity(intent);
            } else {
                ToastUtils2.showShortToast("\u65e0\u6cd5\u8ddf\u8fdb: \u8bf7\u9009\u62e9\u95ee\u9898\u5206\u7c7b\u5230\u672b\u7ea7");
            }
        } else {
            ToastUtils2.showShortToast("\u95ee\u9898\u5206\u7c7b\u4e0d\u5339\u914d, \u8bf7\u8054\u7cfb\u7ba1\u7406\u5458");
        }
    }

    @Override
    public BasePresenter getBasePresenter() {
        // The assignment makes every later presenter call go to this instance; calling the method
        // again replaces it.
        return presenter = new WorkOrderDetailPresenter2(new WorkOrderDetailRepo(), this);
    }

    @Override
    public void showSeckillSucceeded(String message) {
        ToastUtils2.showShortToast("\u62a2\u5355\u5df2\u6210\u529f!");
        Log.e("!!!!!!!!!!!!!!!", "222222222222222222222222222222");
        requestDetail();
    }

    @Override
    public void showBasicInfoUpdated(String message) {
        ToastUtils2.showShortToast("\u5de5\u5355\u4fe1\u606f\u5df2\u4fee\u6539!");
        Log.e("!!!!!!!!!!!!!!!", "77777777777777777777777777");
        requestDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the more-operations dialog receives activity results, and only after it has been
        // shown once.
        WorkOrderMoreOperationDialog dialog = this.moreOperationDialog;
        if (dialog != null) {
            dialog.forwardActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Each id's listener is attached conditionally in initData, updateOperations or the device
     * setters, so a branch here runs only when that code made the view clickable.
     */
    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        if (view.getId() == R.id.txtLibrary) {
            openKnowledgeBank();
        } else if (view.getId() == R.id.txtScan) {
            showScanDialog();
        } else if (view.getId() == R.id.txtDial) {
            dial(detail.getContactsPhone());
        } else if (view.getId() == R.id.layoutLocation) {
            openEstateInfo();
        } else if (view.getId() == R.id.layoutAppointTime) {
            showAppointTimeDialog();
        } else if (view.getId() == R.id.layoutQuestion) {
            openQuestion();
        } else if (view.getId() == R.id.layoutFacilityCode) {
            queryFacilityQuestionType();
        } else if (view.getId() == R.id.layoutFacilityMethod) {
            showFacilityMethodDialog();
        } else if (view.getId() == R.id.layoutPartError || view.getId() == R.id.txtPartErrorTag) {
            showPartErrorDialog();
        } else if (view.getId() == R.id.txtPrincipalDial) {
            dial(detail.getCurrentResponsiblePhone());
        } else if (view.getId() == R.id.btnSendLeft) {
            showSendDialog();
        } else if (view.getId() == R.id.btnSeckillRight) {
            grabOrder();
        } else if (view.getId() == R.id.btnTransferConfirm) {
            showReceiveDialog();
        } else if (view.getId() == R.id.btnSingleConfirm) {
            confirmOrder();
        } else if (view.getId() == R.id.detail_fast_complete) {
            fastComplete();
        } else if (view.getId() == R.id.btnUrge) {
            showUrgeDialog();
        } else if (view.getId() == R.id.btnSingleReply) {
            showReplyDialog();
        } else if (view.getId() == R.id.btnMoreOperation) {
            showMoreOperationDialog();
        } else if (view.getId() == R.id.btnFollowUp) {
            showFollowUp();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be read before onCreateView, because view setup uses hostActivity and
        // startCountdown uses pageType.
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_workorder_detail, container, false);
        // The views must exist before startCountdown touches timeStatus and before the observers
        // can update rows.
        initViews();
        Log.e("!!!!!!!!!!!!!!!", "00000000000000000000000000000");
        startCountdown();
        initEvent();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WeakHandler handler = this.countdownHandler;
        // The handler exists only on pool pages; clearing it stops the countdown reposting.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onRequestError(String message) {
        // Request errors get only the base fragment's handling.
        super.onRequestError(message);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        WorkOrderMoreOperationDialog dialog = this.moreOperationDialog;
        // Permission results are forwarded to the more-operations dialog, which may have asked for
        // them.
        if (dialog != null) {
            dialog.forwardPermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The detail is reloaded on every resume, so returning from a picker activity or the
        // follow page shows fresh data.
        requestDetail();
    }
}
