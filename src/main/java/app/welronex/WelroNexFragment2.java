/*
 * Runs a form for filing a work order for a resident: contact, room and location, question
 * classification, report source, detail text, up to three photos and an optional appointment time.
 * onCreate reads the arguments and registers LiveEventBus observers, then onCreateView binds the
 * views and requests house info and report sources; choices made in dialogs and chooser activities
 * come back through those observers. A location choice leads to an extra-info lookup, then project
 * parameters, which set two transfer flags and load either a space relation or an enclosure for
 * the duty and installment rows. On confirm, checkInput validates, images are uploaded first if
 * any, and submitReport sends one of three payload maps; success finishes the activity after a
 * short delay.
 */
package app.welronex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.fragment.BaseRequestFragment;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.activity.WorkOrderEstateInfoActivity;
import com.galnodor.workorder.activity.WorkOrderQuestionActivity;
import com.galnodor.workorder.api.bean.ProjectParameterByIdEntity;
import com.galnodor.workorder.api.bean.ReportPhoto;
import com.galnodor.workorder.api.bean.SpEsteteStageInfoOutVO;
import com.galnodor.workorder.api.bean.SpProjectrelaOutVO;
import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.api.bean.WorkOrderReportSourceEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceFullNameByEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceOrProjectEnclosureEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceOrProjectRelaEntity;
import com.galnodor.workorder.dialog.AppointmentTimeDialog;
import com.galnodor.workorder.dialog.DataListDialog;
import com.galnodor.workorder.dialog.NoticeDialog;
import com.galnodor.workorder.dialog.ReportSourceDialog;
import com.zallato.parkcontrol.manager.UserManager;

import app.util.AppUtils;
import app.util.ButtonUtil;
import app.util.LogUtils2;
import app.util.ResourceUtils2;
import app.util.StringUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import workorder.contract.WorkOrderReportSourceView;
import workorder.contract.WorkOrderSpaceView;

import app.workorder.remote.ReportSourceRepository;
import app.workorder.remote.WorkOrderEntryRepo;

import workorder.presenter.ReportSourcePresenter;
import workorder.presenter.WorkOrderPresenter5;

import v2.ClickTracker;

import app.imagepicker.ImagePicker;
import app.imagepicker.WorkOrderCache;
import app.imagepicker.WorkOrderFormData;

import filter.MaxLengthFilter;

/**
 * Serves as the confirm button's click listener and as the view for two presenters:
 * WorkOrderPresenter5 for house, extra-info, parameter, upload and submit calls, and
 * ReportSourcePresenter for report sources.
 */
public class WelroNexFragment2 extends BaseRequestFragment implements View.OnClickListener, WorkOrderSpaceView, WorkOrderReportSourceView {


    private TextView detailCountText;
    private TextView sourceText;
    private TextView locationText;
    private TextView questionText;
    private TextView uploadTipsText;
    private EditText detailEdit;
    private EditText contactNameEdit;
    private EditText contactPhoneEdit;
    private TextView dutyText;
    private TextView installmentText;
    private CheckBox dutyCheckBox;
    private Button uploadButton;
    private Button confirmButton;
    private ImageView quickReactIcon;
    private ViewGroup quickReactLayout;
    private ViewGroup contactNameLayout;
    private ViewGroup contactPhoneLayout;
    private ViewGroup dutyLayout;
    private ViewGroup questionLayout;
    private ViewGroup imagesLayout;
    private ViewGroup locationLayout;
    private ViewGroup sourceLayout;
    private ViewGroup installmentLayout;
    private ViewGroup appointTimeLayout;
    private ViewGroup estateInfoLayout;
    private TextView imageCountText;
    private TextView appointTimeText;
    private TextView estateInfoText;
    private FragmentActivity activity;
    private View rootView;
    private ImagePicker imagePicker;
    private WorkOrderPresenter5 reportPresenter;
    /**
     * Set by showSpaceRelation when transfer_estate is enabled; the duty checkbox listener and
     * buildProjectSubmitMap read it.
     */
    private WorkOrderSpaceOrProjectRelaEntity projectRelaEntity;
    /**
     * Set by showEnclosure when transfer_estate_ebay is enabled; the duty checkbox listener and
     * buildEstateSubmitMap read it.
     */
    private WorkOrderSpaceOrProjectEnclosureEntity estateEnclosure;
    /**
     * Uploaded attachments as ReportPhoto entries, appended by showNotes; the three submit maps
     * read it. It is created in onCreate.
     */
    private List<ReportPhoto> photos;
    /**
     * Local file paths copied from the picker just before upload; a non-empty list sends
     * submission through the upload path.
     */
    private List<String> imagePaths;
    /**
     * True after the location row is tapped and false after the estate row is tapped;
     * showSpaceFullName uses it to decide which text views get the full name.
     */
    private boolean isLocationMode;
    private String memberId;
    /**
     * Id of the chosen report source; bookSourceName holds its description. Both must be non-empty
     * for checkInput to pass.
     */
    private String bookSource;
    private String bookSourceName;
    private String organizationId;
    /**
     * Room id from the arguments, sent as pdRoomId by loadStaffInfo; it defaults to "" when the
     * argument is absent.
     */
    private String roomId = "";
    /**
     * roomCode/roomName come from the location_staff and estate_client events only, while
     * locationCode/locationName can also be changed by location_client and showSpaceFullName.
     */
    private String roomCode;
    private String roomName;
    private String locationCode;
    private String locationName;
    private String questionClassificationCode;
    private String questionClassificationName;
    /**
     * Whether the chosen question classification allows quick handling; the quick-react icon
     * toggles only when this is true.
     */
    private Boolean fastDealEnabled = Boolean.FALSE;
    private String initialDetail = "";
    /**
     * Current detail text, written by the detail watcher's afterTextChanged or by the prefill in
     * onCreateView; checkInput and all three maps read it.
     */
    private String detail;
    /**
     * Value sent as appointmentTime, taken from the picked date-time's category; it is cleared
     * when a classification without the appointment row is chosen.
     */
    private String appointmentTime;
    /**
     * Quick-deal toggle, sent as isDeal Y/N. Every new question classification resets it to false,
     * and checkInput rejects it unless the classification is a leaf.
     */
    private boolean isQuickDeal;
    /**
     * Number of selected photos shown as "n/3"; each picker listener here replaces it with the
     * picker's selection size.
     */
    private int uploadedCount;
    private int questionType;
    /**
     * Task origin from the fromtype argument; it is compared with three task names to pick a
     * default report source and the taskAutoFlag request value.
     */
    private String fromType = "";
    /**
     * Image paths from the imagelist argument; when present, initImagePicker preloads them into
     * the picker.
     */
    private ArrayList<String> initialImages = new ArrayList<>();
    private NoticeDialog contactDialog;
    private String projectName;
    private String projectCode;
    private String projectId = "";
    /**
     * Extra info for the chosen location, stored by showExtraInfo; it supplies org, grid, unit and
     * area fields for the maps and the space id for the relation, enclosure and full-name lookups.
     */
    private WorkOrderExtraInfoEntity extraInfo;
    /**
     * True only when the chosen classification's leaf flag is "Y"; quick handling requires it.
     */
    private boolean isLeafNode;
    /**
     * Root part of the space full name; the location chooser uses it as its header before falling
     * back to projectName.
     */
    private String rootName;
    private FinishHandler finishHandler;
    /**
     * Installment chosen in a chooser dialog; it is sent as fqId/fqName only when the relation or
     * enclosure has no space id, and it is reset to "" whenever a new relation or enclosure
     * arrives.
     */
    private String installmentId;
    private String installmentName;
    private ReportSourcePresenter sourcePresenter;
    /**
     * Sources that passed the filter in showReportSources; the source row passes them to its
     * dialog when non-empty.
     */
    private List<WorkOrderReportSourceEntity> reportSources = new ArrayList<>();
    /**
     * Created in onCreateView and filled by showSpaceRelation and showEnclosure respectively, so
     * those replies must not arrive before the view exists.
     */
    private List<SpProjectrelaOutVO> projectRelaList;
    private List<SpEsteteStageInfoOutVO> estateStageList;

    /**
     * Transfer flags from the transfer_estate and transfer_estate_ebay project parameters.
     * showExtraInfo resets them, and showProjectParameters sets them. They decide what is loaded,
     * which chooser opens and which call submitReport makes when the duty box is checked.
     */
    boolean transferEstateEnabled = false;
    boolean transferEstateEbayEnabled = false;

    /**
     * Becomes false on the first dialog show, so the phone notice appears at most once per
     * fragment instance.
     */
    private boolean contactDialogShown = true;

    /**
     * Starts as an empty entity and is replaced on each source pick. Its picNecessary value "Y"
     * makes photos mandatory in checkInput and shows the upload tip.
     */
    private WorkOrderReportSourceEntity selectedSource = new WorkOrderReportSourceEntity();

    /* 弹出地产方工单分期选择框 */
    private void showProjectChooser() {
        // Does nothing while projectRelaList is empty; showSpaceRelation fills it only when the
        // relation has no space id and a non-empty list.
        if (projectRelaList.size() > 0) {
            DataListDialog<SpProjectrelaOutVO> dataListDialog = new DataListDialog<>(activity, projectRelaList, true, "get_estate_data");
            dataListDialog.show();
            dataListDialog.setTitleText("选择地产方工单分期");
            // The dialog returns the pick on the "get_estate_data" key passed to it; the observer
            // lives with the activity, and each opening adds another observer that writes the same
            // three values.
            LiveEventBus.get("get_estate_data", SpProjectrelaOutVO.class).observe(activity, new Observer<SpProjectrelaOutVO>() {
                @Override
                public void onChanged(SpProjectrelaOutVO spProjectrelaOutVO) {
                    installmentId = spProjectrelaOutVO.getMyProjectId();
                    installmentName = spProjectrelaOutVO.getMyProjectName();
                    installmentText.setText(installmentName);
                }
            });
        }
    }

    /* 弹出地产方工单分期选择框 */
    private void showStageChooser() {
        // Same flow as showProjectChooser, but for the enclosure's stage list filled by
        // showEnclosure, on its own bus key.
        if (estateStageList.size() > 0) {
            DataListDialog<SpEsteteStageInfoOutVO> dataListDialog = new DataListDialog<>(activity, estateStageList, true, "get_estate_data_kg");
            dataListDialog.show();
            dataListDialog.setTitleText("选择地产方工单分期");
            LiveEventBus.get("get_estate_data_kg", SpEsteteStageInfoOutVO.class).observe(activity, new Observer<SpEsteteStageInfoOutVO>() {
                @Override
                public void onChanged(SpEsteteStageInfoOutVO spProjectrelaOutVO) {
                    // A stage supplies the estate stage id and name instead of the project id and
                    // name used by the relation list.
                    installmentId = spProjectrelaOutVO.getEstateStagesId();
                    installmentName = spProjectrelaOutVO.getEstateStagesName();
                    installmentText.setText(installmentName);
                }
            });
        }
    }

    /* 组装提交地产方工单的数据结构 */
    private Map<String, Object> buildEstateSubmitMap() {
        // Payload for the transfer_estate_ebay route, sent with loadOrderEntry; it differs from
        // the project map in keying the house by estateHouseId from the enclosure. Contact fields
        // are read straight from the edit texts at build time.
        Map<String, Object> submitMap = new HashMap<>();
        submitMap.put("bookSource", bookSource);
        submitMap.put("bookSourceName", bookSourceName);
        submitMap.put("workOrderSource", "SYS02");
        submitMap.put("contactsName", contactNameEdit.getText().toString());
        submitMap.put("contactsPhone", contactPhoneEdit.getText().toString());
        submitMap.put("detail", detail);
        submitMap.put("questionClassificationCode", questionClassificationCode);
        submitMap.put("estateHouseId", estateEnclosure.getEstateSpaceId());
        submitMap.put("estateHouseName", locationName);
        submitMap.put("locationCode", locationCode);
        submitMap.put("locationName", locationName);
        submitMap.put("roomCode", roomCode);
        submitMap.put("roomName", roomName);
        submitMap.put("workOrderType", "G1");

        // The project, grid, unit and area fields are added only once showExtraInfo has stored a
        // non-null entity.
        if (extraInfo != null) {
            submitMap.put("projectCode", extraInfo.getOrgId());
            submitMap.put("projectName", extraInfo.getOrgName());
            submitMap.put("gridCode", extraInfo.getGridId());
            submitMap.put("gridName", extraInfo.getGridName());
            submitMap.put("unitCode", extraInfo.getUnitId());
            submitMap.put("unitName", extraInfo.getUnitName());
            submitMap.put("areaCode", extraInfo.getAreaId());
            submitMap.put("areaName", extraInfo.getAreaName());
        }

        String firstQuestionTypeName_;

        // Keeps the text before the first dash as the first-level name: "A-B-C" gives "A", and "A"
        // stays "A". checkInput has already ensured the name is non-empty.
        if (questionClassificationName.contains("-")) {
            firstQuestionTypeName_ = questionClassificationName.substring(0, questionClassificationName.indexOf("-"));
        } else {
            firstQuestionTypeName_ = questionClassificationName;
        }

        submitMap.put("firstLevelQuestionClassName", firstQuestionTypeName_);


        // Owner "2" marks these transfer payloads; the customer map sends "1".
        submitMap.put("workOrderOwner", "2");
        submitMap.put("userAccount", WorkOrderCache.getAccountPrefixUpper());
        submitMap.put("currentUserMemberId", memberId);
        submitMap.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        submitMap.put("currentUserName", UserInfoUtils.getUserNickname());

        // currentUserPhone takes the user phone unless it is null, empty or contains '*'. In those
        // cases the login phone is sent instead, so "ab*c" is replaced while "abc" is kept.
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            submitMap.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                submitMap.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            submitMap.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }

        // When the enclosure has no estate space id, the installment chosen in the stage chooser
        // is sent as fqId/fqName.
        if (TextUtils.isEmpty(estateEnclosure.getEstateSpaceId())) {
            submitMap.put("fqId", installmentId);
            submitMap.put("fqName", installmentName);
        }

        // Sends the uploaded attachment URLs as a plain string list; the customer map sends the
        // ReportPhoto objects themselves.
        if (photos.size() > 0) {
            List<String> photoIds = new ArrayList<>();

            for (ReportPhoto p : photos) {
                photoIds.add(p.getAttachmentUrl());
            }

            submitMap.put("photos", photoIds);
        }

        return submitMap;
    }

    /* 组装提交地产方工单的数据结构  */
    private Map<String, Object> buildProjectSubmitMap() {
        // Payload for the transfer_estate route, sent with loadMyOrders; it matches the estate map
        // except that the house comes from projectRelaEntity as myHouseId.
        Map<String, Object> submitMap = new HashMap<>();
        submitMap.put("bookSource", bookSource);
        submitMap.put("bookSourceName", bookSourceName);
        submitMap.put("workOrderSource", "SYS02");
        submitMap.put("contactsName", contactNameEdit.getText().toString());
        submitMap.put("contactsPhone", contactPhoneEdit.getText().toString());
        submitMap.put("detail", detail);
        submitMap.put("questionClassificationCode", questionClassificationCode);
        submitMap.put("myHouseId", projectRelaEntity.getMySpaceId());
        submitMap.put("myHouseName", locationName);
        submitMap.put("locationCode", locationCode);
        submitMap.put("locationName", locationName);
        submitMap.put("roomCode", roomCode);
        submitMap.put("roomName", roomName);
        submitMap.put("workOrderType", "G1");

        if (extraInfo != null) {
            submitMap.put("projectCode", extraInfo.getOrgId());
            submitMap.put("projectName", extraInfo.getOrgName());
            submitMap.put("gridCode", extraInfo.getGridId());
            submitMap.put("gridName", extraInfo.getGridName());
            submitMap.put("unitCode", extraInfo.getUnitId());
            submitMap.put("unitName", extraInfo.getUnitName());
            submitMap.put("areaCode", extraInfo.getAreaId());
            submitMap.put("areaName", extraInfo.getAreaName());
        }

        String firstQuestionTypeName_;

        if (questionClassificationName.contains("-")) {
            firstQuestionTypeName_ = questionClassificationName.substring(0, questionClassificationName.indexOf("-"));
        } else {
            firstQuestionTypeName_ = questionClassificationName;
        }

        submitMap.put("firstLevelQuestionClassName", firstQuestionTypeName_);


        submitMap.put("workOrderOwner", "2");
        submitMap.put("userAccount", WorkOrderCache.getAccountPrefixUpper());
        submitMap.put("currentUserMemberId", memberId);
        submitMap.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        submitMap.put("currentUserName", UserInfoUtils.getUserNickname());

        // Same phone choice as in the estate map: the user phone is kept unless it is empty or
        // contains '*', in which case the login phone is sent.
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            submitMap.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                submitMap.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            submitMap.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }

        // With no space id on the relation, the installment picked from the project chooser is
        // sent in its place.
        if (TextUtils.isEmpty(projectRelaEntity.getMySpaceId())) {
            submitMap.put("fqId", installmentId);
            submitMap.put("fqName", installmentName);
        }

        if (photos.size() > 0) {
            List<String> photoIds = new ArrayList<>();

            for (ReportPhoto p : photos) {
                photoIds.add(p.getAttachmentUrl());
            }

            submitMap.put("photos", photoIds);
        }

        return submitMap;
    }

    /**
     * Payload used when the duty box is unchecked. Unlike the transfer maps, it carries the full
     * classification name and organizationId, marks the order non-anonymous with owner "1", adds
     * isDeal and an optional appointment time, and leaves out the house id and first-level name.
     */
    private Map<String, Object> buildCustomerSubmitMap() {

        Map<String, Object> submitMap = new HashMap<>();
        submitMap.put("workOrderType", "G1");
        submitMap.put("contactsName", contactNameEdit.getText().toString());
        submitMap.put("contactsPhone", contactPhoneEdit.getText().toString());
        submitMap.put("detail", detail);
        submitMap.put("questionClassificationCode", questionClassificationCode);
        submitMap.put("questionClassificationName", questionClassificationName);
        submitMap.put("locationCode", locationCode);
        submitMap.put("locationName", locationName);
        submitMap.put("organizationId", organizationId);
        submitMap.put("bookSource", bookSource);
        submitMap.put("bookSourceName", bookSourceName);
        submitMap.put("workOrderSource", "SYS02");
        submitMap.put("workOrderOwner", "1");
        submitMap.put("isAnonymity", "N");

        if (extraInfo != null) {
            submitMap.put("projectCode", extraInfo.getOrgId());
            submitMap.put("projectName", extraInfo.getOrgName());
            submitMap.put("gridCode", extraInfo.getGridId());
            submitMap.put("gridName", extraInfo.getGridName());
            submitMap.put("unitCode", extraInfo.getUnitId());
            submitMap.put("unitName", extraInfo.getUnitName());
            submitMap.put("areaCode", extraInfo.getAreaId());
            submitMap.put("areaName", extraInfo.getAreaName());
        }

        submitMap.put("userAccount", WorkOrderCache.getAccountPrefixUpper());
        submitMap.put("currentUserMemberId", memberId);
        submitMap.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        submitMap.put("currentUserName", UserInfoUtils.getUserNickname());

        // The user phone is used unless it is null, empty or contains '*'; then the login phone is
        // sent.
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            submitMap.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                submitMap.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            submitMap.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }

        // Photos go under workOrderFile as ReportPhoto entries, each with attachment type "1" set
        // in showNotes.
        if (!photos.isEmpty()) {
            submitMap.put("workOrderFile", photos);
        }

        submitMap.put("roomCode", roomCode);
        submitMap.put("roomName", roomName);
        // isDeal is "Y" only when the quick toggle is on; checkInput has then already required a
        // leaf classification.
        submitMap.put("isDeal", isQuickDeal ? "Y" : "N");

        // The key is left out entirely when no appointment time is set, which includes every
        // classification without the appointment row.
        if (!TextUtils.isEmpty(appointmentTime)) {
            submitMap.put("appointmentTime", appointmentTime);
        }

        return submitMap;
    }

    /**
     * Called when extra info is null, when parameters are empty, or when no transfer parameter is
     * enabled. The box ends up unchecked, so submitReport takes the customer route.
     */
    private void hideDutyOptions() {

        // Unchecks the box, hides the duty and installment rows and clears the shown installment
        // name. installmentId and installmentName keep their values.
        dutyCheckBox.setChecked(false);
        dutyCheckBox.setEnabled(false);
        dutyLayout.setVisibility(View.GONE);
        installmentText.setText("");
        installmentLayout.setVisibility(View.GONE);
    }

    /**
     * Finishes the captured activity on any message it receives; onRequestSuccess posts one with a
     * 100 ms delay so the success notice is shown first.
     */
    private static class FinishHandler extends Handler {

        private Activity activity;

        public FinishHandler(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            activity.finish();
        }
    }

    /**
     * Returns the first failing rule's message, or "" when all pass; onClick treats "" as valid.
     * Checks run in order: room, contact name, phone present, phone format, classification,
     * detail, photos when the source needs them, location, source, and leaf classification for
     * quick handling.
     */
    private String checkInput() {

        if (TextUtils.isEmpty(roomCode) || TextUtils.isEmpty(roomName)) {
            return ResourceUtils2.getString(R.string.report_roominfo_not_null);
        }

        if (TextUtils.isEmpty(contactNameEdit.getText().toString())) {
            return ResourceUtils2.getString(R.string.report_contact_name_not_null);
        }

        if (TextUtils.isEmpty(contactPhoneEdit.getText().toString())) {
            return ResourceUtils2.getString(R.string.report_contact_phone_not_null);
        }

        if (!isValidPhone(contactPhoneEdit.getText().toString())) {
            return "请输入正确格式的联系人电话";
        }

        if (TextUtils.isEmpty(questionClassificationCode) || TextUtils.isEmpty(questionClassificationName)) {
            return ResourceUtils2.getString(R.string.report_question_not_null);
        }

        if (TextUtils.isEmpty(detail)) {
            return ResourceUtils2.getString(R.string.report_detail_not_null);
        }

        // Photos are required only when the selected source has picNecessary "Y". The rule counts
        // picker selections, not uploaded photos, since uploading happens after validation.
        if ("Y".equals(selectedSource.getPicNecessary())) {
            if (imagePicker == null || imagePicker.getSelectedPaths() == null || imagePicker.getSelectedPaths().isEmpty()) {
                return ResourceUtils2.getString(R.string.report_img_not_null);
            }
        }

        if (TextUtils.isEmpty(locationCode) || TextUtils.isEmpty(locationName)) {
            return ResourceUtils2.getString(R.string.report_location_not_null);
        }

        if (TextUtils.isEmpty(bookSource) || TextUtils.isEmpty(bookSourceName)) {
            return ResourceUtils2.getString(R.string.report_source_not_null);
        }

        // Quick handling needs a final-level classification; with the toggle off, a non-leaf
        // classification passes.
        if (isQuickDeal && !isLeafNode) {
            return "问题分类需选到末级";
        }

        return "";
    }

    private boolean isValidPhone(String phone) {
        // Pattern.matches needs the whole string to match. Examples: "13812345678" passes (1, a
        // digit 3-9, then nine digits), "010-12345678" and "0755-1234567" pass as area-code forms,
        // "01012345678" passes as 0 plus ten digits, and "12345678901" fails because its second
        // digit is 2.
        String rule = "^(1[3456789][0-9]{9})|((0\\d{2}-\\d{8})|(0\\d{3}-\\d{7,8})|(0\\d{10,11}))$";
        return Pattern.matches(rule, phone);
    }

    /**
     * onCreate reads memberId, roomId, detailtext, imagelist, fromtype and projectId from the
     * bundle given here, and it calls getArguments without a null check, so a bundle is needed.
     */
    public static WelroNexFragment2 newInstance(Context c, Bundle b) {

        WelroNexFragment2 f = new WelroNexFragment2();
        f.setArguments(b);
        return f;
    }

    /**
     * Refreshes imagePaths from the picker. With any paths, the presenter's attachFiles is called
     * and submission is left to the upload reply; showNotes is the method here that turns returned
     * ids into photos and then calls submitReport. With no paths, the report is submitted at once.
     */
    private void submitOrUpload() {
        if (imagePicker != null) {
            imagePaths.clear();
            imagePaths.addAll(imagePicker.getSelectedPaths());
        }

        if (imagePaths.size() > 0) {
            reportPresenter.attachFiles(imagePaths);
        } else {
            submitReport();
        }
    }

    private void submitReport() {
        // With the duty box unchecked, the customer map is saved through saveWorkOrder and the
        // transfer flags are not consulted.
        if (!dutyCheckBox.isChecked()) {
            Map<String, Object> params = buildCustomerSubmitMap();
            reportPresenter.saveWorkOrder(params);
        } else {

            // When the box is checked, each enabled transfer kind sends its own map. With both
            // flags set, the project map goes through loadMyOrders and then the estate map through
            // loadOrderEntry.
            if (transferEstateEnabled) {
                Map<String, Object> params = buildProjectSubmitMap();
                reportPresenter.loadMyOrders(params);
            }

            if (transferEstateEbayEnabled) {
                Map<String, Object> params = buildEstateSubmitMap();
                reportPresenter.loadOrderEntry(params);
            }
        }
    }

    /**
     * Runs only when initial images were passed. It creates the picker if needed, with the same
     * key pickImages uses, sets the count listener, and loads the images into imagesLayout.
     */
    private void initImagePicker() {
        if (imagePicker == null)
            imagePicker = new ImagePicker(getActivity(), this, imagesLayout, "feedbackfullcamera", activity);

        imagePicker.setOnChangeListener(new ImagePicker.OnChangeListener() {
            @Override
            public void onChange() {
                uploadedCount = imagePicker.getSelectedPaths().size();
                // The label follows the selection size, e.g. two photos give "(2/3张)" with the
                // upload button shown, and three hide the button.
                String c = "上传照片 (" + uploadedCount + "/3张)";
                if (uploadedCount < 3) {
                    uploadButton.setVisibility(View.VISIBLE);
                } else
                    uploadButton.setVisibility(View.GONE);
                imageCountText.setText(c);
            }
        });
        imagePicker.addImages(initialImages, imagesLayout, "fullcamera", null);

    }

    /**
     * A null source clears both source fields and shows the network-disconnect toast. Otherwise it
     * stores the id and description and shows the description in dark text; both default selection
     * and dialog picks use this method.
     */
    private void applySource(WorkOrderReportSourceEntity newSource) {
        if (newSource == null) {
            bookSource = "";
            bookSourceName = "";

            ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.netdisconnect));
        } else {
            bookSource = newSource.getId();
            bookSourceName = newSource.getReportDescription();
            sourceText.setTextColor(getResources().getColor(R.color.color_gray_6));
            sourceText.setText(bookSourceName);
        }
    }

    /**
     * 照片选择
     */
    private void pickImages() {
        // Creates the picker on first use, since it is built early only when initial images exist.
        if (imagePicker == null)
            imagePicker = new ImagePicker(getActivity(), this, imagesLayout, "feedbackfullcamera", activity);

        imagePicker.setOnChangeListener(new ImagePicker.OnChangeListener() {
            @Override
            public void onChange() {
                // Each selection change recounts the photos, updates the "n/3" label and hides the
                // upload button once three are selected.
                Log.e("@@@@@@@", "  eeeeeeeeeeeeeeee ");
                uploadedCount = imagePicker.getSelectedPaths().size();
                String c = "上传照片 (" + uploadedCount + "/3张)";
                if (uploadedCount < 3) {
                    uploadButton.setVisibility(View.VISIBLE);
                } else
                    uploadButton.setVisibility(View.GONE);
                imageCountText.setText(c);
            }
        });
        // Lets the user add only the free slots, e.g. one selected photo allows up to two more.
        imagePicker.showWithMax(3 - imagePicker.getSelectedPaths().size());
    }

    /**
     * Registers every bus observer this form uses, bound to the host activity's lifecycle. It is
     * called from onCreate, before any dialog or chooser can post. Each key is passed to the
     * dialog, activity or presenter call that produces its value.
     */
    private void initEvent() {
        LiveEventBus.get("datetime_from_proxy", WorkOrderFormData.class).observe(getActivity(), new Observer<WorkOrderFormData>() {
            @Override
            public void onChanged(WorkOrderFormData wo) {
                // The remark is the text shown to the user, while the category is the value stored
                // and later sent as appointmentTime.
                if (wo != null) {
                    appointTimeText.setTextColor(getResources().getColor(R.color.color_gray_6));
                    appointTimeText.setText(wo.getRemark());
                    appointmentTime = wo.getCategory();
                }
            }
        });


        // Receives the house info requested by loadStaffInfo under this key and prefills contact,
        // classification, room, location and project fields.
        LiveEventBus.get("location_staff", WorkOrderFormData.class).observe(getActivity(), new Observer<WorkOrderFormData>() {
            private String status;

            @Override
            public void onChanged(WorkOrderFormData form) {

                if (form != null) {

                    estateInfoText.setTextColor(getResources().getColor(R.color.color_gray_6));
                    locationText.setTextColor(getResources().getColor(R.color.color_gray_6));
                    contactNameEdit.setText(form.getReporter());
                    contactPhoneEdit.setText(form.getPhone());

                    // Here the classification name is carried in the form's priority field and its
                    // code in the handler field.
                    questionClassificationName = form.getPriority();
                    questionClassificationCode = form.getHandler();
                    status = form.getStatus();

                    questionText.setTextAppearance(activity, R.style.MComponentTextContentSmall);
                    questionText.setTextColor(getResources().getColor(R.color.color_gray_6));
                    questionText.setText(questionClassificationName);

                    // An ownerName of "0" takes code and building name for both room and location;
                    // any other value takes title/type and also fills project code, project name
                    // and organizationId, which the location row needs.
                    if (form.getOwnerName().equals("0")) {
                        roomCode = form.getCode();
                        locationCode = form.getCode();
                        locationName = form.getBuildingName();
                        roomName = form.getBuildingName();
                        status = form.getStatus();
                        locationText.setText(form.getBuildingName());
                        estateInfoText.setText(form.getBuildingName());
                    } else {
                        roomCode = form.getTitle();
                        locationCode = form.getTitle();
                        locationName = form.getType();
                        roomName = form.getType();
                        status = form.getStatus();
                        projectCode = form.getStatus();
                        projectName = form.getCategory();
                        organizationId = form.getDescription();
                        locationText.setText(form.getSource());
                        estateInfoText.setText(form.getSource());
                    }

                    // Extra info is looked up by the form's title when that is non-empty,
                    // otherwise by its address; the same choice is repeated in the estate and
                    // location observers.
                    if (form.getTitle() != null && !form.getTitle().equals("")) {

                        reportPresenter.loadExtraInfo(form.getTitle());
                    } else {
                        reportPresenter.loadExtraInfo(form.getAddress());
                    }
                }
            }
        });


        // Result of the estate chooser started from the estate row. It replaces room, location,
        // project, organization and contact fields together; a null form only shows a toast.
        LiveEventBus.get("estate_client", WorkOrderFormData.class).observe(getActivity(), new Observer<WorkOrderFormData>() {
            @Override
            public void onChanged(WorkOrderFormData form) {

                if (form == null) {
                    ToastUtils2.showShortToast("房产信息不能为空");
                } else {
                    estateInfoText.setTextColor(getResources().getColor(R.color.color_gray_6));
                    estateInfoText.setText(form.getSource());
                    locationText.setTextColor(getResources().getColor(R.color.color_gray_6));
                    locationText.setText(form.getSource());
                    roomName = form.getType();
                    roomCode = form.getTitle();
                    locationCode = form.getTitle();
                    locationName = form.getType();
                    projectCode = form.getStatus();
                    projectName = form.getCategory();
                    projectCode = form.getStatus();
                    organizationId = form.getDescription();

                    contactNameEdit.setText(form.getReporter());
                    contactPhoneEdit.setText(form.getPhone());

                    if (form.getTitle() != null && !form.getTitle().equals("")) {

                        reportPresenter.loadExtraInfo(form.getTitle());
                    } else {
                        reportPresenter.loadExtraInfo(form.getAddress());
                    }
                }
            }
        });


        // Result of the question activity. It stores the classification name, code, type, leaf
        // flag and quick-handling permission.
        LiveEventBus.get("question_customer_create", WorkOrderQuestionTypeEntity.class).observe(getActivity(), new Observer<WorkOrderQuestionTypeEntity>() {
            @Override
            public void onChanged(WorkOrderQuestionTypeEntity q) {

                questionText.setTextAppearance(activity, R.style.MComponentTextContentSmall);
                questionText.setTextColor(getResources().getColor(R.color.color_gray_6));
                questionClassificationName = q.getQuestionClassifyDetailName();
                questionClassificationCode = q.getQuestionClassifyNumber();
                questionType = q.getQuestionType();
                isLeafNode = q.getIsLeafNode().equals("Y");
                questionText.setText(questionClassificationName);
                fastDealEnabled = q.getIsFastDeal();

                // The appointment row appears only for names containing "居家维修"; for other names
                // appointmentTime is cleared so an earlier pick is not sent.
                if (questionClassificationName.contains("居家维修")) {
                    appointTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    appointTimeLayout.setVisibility(View.GONE);
                    appointmentTime = "";
                }

                // Any new classification turns quick handling off, so the toggle never carries
                // over from a classification that allowed it.
                quickReactIcon.setImageResource(R.drawable.ic_off);
                isQuickDeal = false;
            }
        });

        // Result of the location chooser. It changes only the location code and name, not the
        // room, and then refreshes extra info for the new location.
        LiveEventBus.get("location_client", WorkOrderFormData.class).observe(getActivity(), new Observer<WorkOrderFormData>() {
            @Override
            public void onChanged(WorkOrderFormData form) {
                if (form == null) {
                    ToastUtils2.showShortToast("报事位置不能为空");
                } else {
                    locationCode = form.getTitle();
                    locationName = form.getType();
                    locationText.setTextColor(getResources().getColor(R.color.color_gray_6));
                    locationText.setText(locationName);

                    if (form.getTitle() != null && !form.getTitle().equals("")) {
                        reportPresenter.loadExtraInfo(form.getTitle());
                    } else {
                        reportPresenter.loadExtraInfo(form.getAddress());
                    }
                }
            }
        });


        // Result of the source dialog. A pick is applied, becomes selectedSource, and shows or
        // hides the photo-required tip from its picNecessary flag.
        LiveEventBus.get("source_from_customer", WorkOrderReportSourceEntity.class).observe(getActivity(), new Observer<WorkOrderReportSourceEntity>() {
            @Override
            public void onChanged(WorkOrderReportSourceEntity s) {
                if (s == null) {
                    bookSource = "";
                    bookSourceName = "";

                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.netdisconnect));
                } else {
                    applySource(s);
                    selectedSource = s;
                    if ("Y".equals(selectedSource.getPicNecessary())) {
                        uploadTipsText.setVisibility(View.VISIBLE);
                    } else {
                        uploadTipsText.setVisibility(View.GONE);
                    }

                }
            }
        });

    }

    /**
     * Reply to the enclosure lookup. A space id hides the installment row; otherwise a non-empty
     * stage list is copied for the stage chooser, and the checkbox listener decides whether the
     * row shows. Any reply resets the duty label, unchecks the box and clears the installment.
     */
    @Override
    public void showEnclosure(WorkOrderSpaceOrProjectEnclosureEntity entity) {

        estateEnclosure = entity;

        if (estateEnclosure.getEstateSpaceId() != null && !estateEnclosure.getEstateSpaceId().equals("")) {
            installmentLayout.setVisibility(View.GONE);
        } else if (estateEnclosure.getListSpEsteteStageInfoOutVO() != null && estateEnclosure.getListSpEsteteStageInfoOutVO().size() > 0) {
            estateStageList.clear();
            estateStageList.addAll(estateEnclosure.getListSpEsteteStageInfoOutVO());
        } else {
            installmentLayout.setVisibility(View.GONE);
        }

        dutyText.setText(ResourceUtils2.getString(R.string.property_duty));
        dutyCheckBox.setChecked(false);
        installmentId = "";
        installmentName = "";
        installmentText.setText("");
    }

    /**
     * Keeps only sources that are enabled, customer-scene, protection type "2" and app-scene; the
     * rest are dropped before the dialog ever sees them.
     */
    @Override
    public void showReportSources(List<WorkOrderReportSourceEntity> reportSources) {
        this.reportSources.clear();

        for (WorkOrderReportSourceEntity s : reportSources) {
            if (s.getIsEnabled().equals("Y") && s.getIsCustomerScene().equals("Y") && s.getProtectionType().equals("2") && s.isAppScene()) {
                this.reportSources.add(s);
            }
        }

        if (this.reportSources == null || this.reportSources.isEmpty()) {
            return;
        }

        // Picks a default source for task origins. For example, "supervisiontask" applies the
        // first kept source described "任务-巡检" and stops; other origins leave the source unset.
        for (WorkOrderReportSourceEntity source : this.reportSources) {
            if (fromType.equals("interviewtask")) {
                if (source.getReportDescription().equals("任务-访谈")) {
                    applySource(source);
                    break;
                }
            } else if (fromType.equals("supervisiontask")) {
                if (source.getReportDescription().equals("任务-巡检")) {
                    applySource(source);
                    break;
                }
            } else if (fromType.equals("vacanviewtask")) {
                if (source.getReportDescription().equals("任务-空置房巡查")) {
                    applySource(source);
                    break;
                }
            }
        }
    }

    /**
     * Shows the full name as root, a dash and name, e.g. root "A" and name "B" give "A-B". In
     * location mode only the location text changes; otherwise the estate text changes too.
     * rootName is kept for the location chooser header.
     */
    @Override
    public void showSpaceFullName(WorkOrderSpaceFullNameByEntity detail) {
        if (detail != null && !TextUtils.isEmpty(detail.getName())) {
            rootName = detail.getRootName();
            locationName = detail.getRootName() + "-" + detail.getName();
            if (isLocationMode) {
                locationText.setText(locationName);
            } else {
                estateInfoText.setText(locationName);
                locationText.setText(locationName);
            }
        }
    }

    /**
     * Turns each returned id into a ReportPhoto of type "1" appended to photos, then submits.
     * submitReport runs even when the list is empty.
     */
    @Override
    public void showNotes(List<String> noteIds) {
        if (!noteIds.isEmpty()) {
            for (String noteId : noteIds) {
                ReportPhoto p = new ReportPhoto();
                p.setAttachmentType("1");
                p.setAttachmentUrl(noteId);
                photos.add(p);
            }
        }
        submitReport();
    }

    /**
     * Creates the presenter and keeps it in reportPresenter, through which every load and submit
     * call in this class goes.
     */
    @Override
    public BasePresenter getBasePresenter() {
        reportPresenter = new WorkOrderPresenter5(new WorkOrderEntryRepo(), this);
        return reportPresenter;
    }


    /**
     * Sets a flag only for a transfer_estate or transfer_estate_ebay entry whose status is "Y".
     * For example, [transfer_estate:Y, transfer_estate_ebay:N] sets only transferEstateEnabled and
     * isOpen, loads the space relation and shows the duty row.
     */
    @Override
    public void showProjectParameters(ResponseObjectEntity<List<ProjectParameterByIdEntity>> pp) {
        if (pp.getData() != null && pp.getData().size() > 0) {
            boolean isOpen = false;
            for (int i = 0; i < pp.getData().size(); i++) {
                if (pp.getData().get(i).getParameterType() != null
                        && pp.getData().get(i).getParameterType().equals("transfer_estate")
                        || pp.getData().get(i).getParameterType() != null
                        && pp.getData().get(i).getParameterType().equals("transfer_estate_ebay")) {

                    if (pp.getData().get(i).getParameterStatus() != null
                            && pp.getData().get(i).getParameterStatus().equals("Y")) {

                        isOpen = true;

                        if (pp.getData().get(i).getParameterType() != null
                                && pp.getData().get(i).getParameterType().equals("transfer_estate")) {

                            transferEstateEnabled = true;
                        }

                        if (pp.getData().get(i).getParameterType() != null
                                && pp.getData().get(i).getParameterType().equals("transfer_estate_ebay")) {

                            transferEstateEbayEnabled = true;
                        }
                    }
                }
            }

            LogUtils2.e("是否允许项目转单地产：" + isOpen);

            // Both loads use the space id of the extra info stored by showExtraInfo.
            // transfer_estate requests the space relation and transfer_estate_ebay requests the
            // space enclosure.
            if (transferEstateEnabled) {
                reportPresenter.loadSpaceRela(extraInfo.getSpaceId());
            }

            if (transferEstateEbayEnabled) {
                reportPresenter.loadSpaceEnclosure(extraInfo.getSpaceId());
            }

            // The duty row and an enabled box appear only when a transfer parameter is on; empty
            // or missing data hides them.
            if (isOpen) {
                dutyCheckBox.setEnabled(true);
                dutyLayout.setVisibility(View.VISIBLE);
            } else {
                hideDutyOptions();
            }

            if (!transferEstateEnabled && !transferEstateEbayEnabled) {
                hideDutyOptions();
            }
        } else {
            hideDutyOptions();
        }

    }

    /**
     * Stores the extra info and clears both transfer flags before new parameters arrive, so flags
     * from a previous location do not carry over. Non-null info triggers the parameter lookup by
     * org id and, when a space id exists, the full-name lookup.
     */
    @Override
    public void showExtraInfo(WorkOrderExtraInfoEntity extraInfo) {
        this.extraInfo = extraInfo;
        transferEstateEnabled = false;
        transferEstateEbayEnabled = false;

        if (extraInfo == null) {
            hideDutyOptions();
        } else {
            reportPresenter.loadProjectParameters(extraInfo.getOrgId());

            if (this.extraInfo.getSpaceId() != null) {
                reportPresenter.loadSpaceFullName(this.extraInfo.getSpaceId());
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Handles only RESULT_OK. A result for an image already in the picker shows a toast and stops.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (imagePicker.isPickedResult(requestCode, data)) {
                ToastUtils2.showShortToast("该图片已添加");
                return;
            }

            // The count is raised by one before the picker processes the result; if the picker
            // fires onChange meanwhile, the listener replaces it with the real selection size.
            uploadedCount = uploadedCount + 1;

            imagePicker.setOnChangeListener(new ImagePicker.OnChangeListener() {
                @Override
                public void onChange() {
                    uploadedCount = imagePicker.getSelectedPaths().size();
                    String c = "上传照片 (" + uploadedCount + "/3张)";
                    if (uploadedCount < 3) {
                        uploadButton.setVisibility(View.VISIBLE);
                    }
                    imageCountText.setText(c);
                }
            });

            imagePicker.onActivityResult(requestCode, resultCode, data, imagesLayout, "feedbackfullcamera", this);

            String c = "上传照片 (" + uploadedCount + "/3张)";
            imageCountText.setText(c);

            // Reaching three photos hides the upload button.
            if (uploadedCount >= 3) {
                uploadButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The confirm button is disabled before validation so repeated taps cannot submit twice. It is
     * enabled again on a validation failure, a request error or success.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.btnConfirm) {
            ButtonUtil.setSubmitButtonDisabled(confirmButton, confirmButton.getContext());

            if (TextUtils.isEmpty(checkInput()))
                submitOrUpload();
            else {
                AppUtils.showNotice(checkInput(), getActivity());
                ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
            }

        }
    }

    /**
     * Reads the arguments and creates the photo and path lists before the view exists. Observers
     * are registered here so they exist before any chooser can post.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();

        memberId = arguments.getString("memberId", "");
        this.roomId = arguments.getString("roomId", "");
        this.initialDetail = arguments.getString("detailtext", "");
        this.initialImages = arguments.getStringArrayList("imagelist");
        this.fromType = arguments.getString("fromtype");
        projectId = arguments.getString("projectId");

        imagePaths = new ArrayList<>();
        photos = new ArrayList<>();

        initEvent();
    }

    /**
     * Binds the views and wires each row's listener. It then prefills the detail, requests house
     * info, prepares the picker when images were passed, and loads report sources.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = getActivity();
        // The handler captures the host activity, which onRequestSuccess later finishes.
        finishHandler = new FinishHandler(getActivity());
        rootView = inflater.inflate(R.layout.fragment_proxy_report, container, false);

        detailCountText = (TextView) rootView.findViewById(R.id.txtDefaultReportDesc);
        questionText = (TextView) rootView.findViewById(R.id.txtQuestionContent);
        locationText = (TextView) rootView.findViewById(R.id.txtReportLocationContent);
        sourceText = (TextView) rootView.findViewById(R.id.txtReportSourceContent);
        estateInfoText = (TextView) rootView.findViewById(R.id.txtEstateInfoContent);


        // The checkbox form of quick-react stays hidden; the image icon bound below does the
        // toggling.
        View cb = rootView.findViewById(R.id.cbQuickReact_cb);
        cb.setVisibility(View.GONE);

        detailEdit = (EditText) rootView.findViewById(R.id.txtReportDetail);

        appointTimeText = (TextView) rootView.findViewById(R.id.txtAppointTimeContent);
        appointTimeLayout = (ViewGroup) rootView.findViewById(R.id.layoutAppointTime);
        uploadTipsText = (TextView) rootView.findViewById(R.id.upload_img_tips);
        // The date-time dialog posts its pick on "datetime_from_proxy", which initEvent observes.
        appointTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                AppointmentTimeDialog d = new AppointmentTimeDialog(activity, "datetime_from_proxy", -1);
                d.show();
            }
        });

        estateInfoLayout = (ViewGroup) rootView.findViewById(R.id.layoutEstateInfo);

        // Opens the estate chooser with path "estate_client" and clears location mode, so the
        // full-name reply updates both the estate and location texts.
        estateInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                isLocationMode = false;

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("path", "estate_client");
                bundle.putString("title", ResourceUtils2.getString(R.string.choose_estate_info));
                bundle.putBoolean("from", true);
                intent.putExtras(bundle);
                intent.setClass(WelroNexFragment2.this.getActivity(), WorkOrderEstateInfoActivity.class);
                startActivity(intent);
            }
        });

        contactNameEdit = (EditText) rootView.findViewById(R.id.txtCreatorContent);

        // temp holds the sequence given to beforeTextChanged; when it is longer than 1000
        // characters the field is reset to its first 1000.
        contactNameEdit.addTextChangedListener(new TextWatcher() {

            CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (temp.length() > 1000) {
                    contactNameEdit.setTextColor(getResources().getColor(R.color.color_gray_6));
                    contactNameEdit.setText(temp.subSequence(0, 1000));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        contactNameLayout = (ViewGroup) rootView.findViewById(R.id.layoutContactName);

        contactPhoneEdit = (EditText) rootView.findViewById(R.id.txtPhoneContent);

        // On the first tap a notice dialog appears; confirming it makes the phone field focusable,
        // focuses it and forces the soft keyboard visible.
        contactPhoneEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ClickTracker.onClick(view);

                if (null == contactDialog) {
                    contactDialog = new NoticeDialog(activity);
                }

                contactDialog.setConfirmListener(new NoticeDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {

                        Log.e("@@@@@", "!!!!!!!!!!!!!!!!!!");

                        contactPhoneEdit.setFocusable(true);
                        contactPhoneEdit.setFocusableInTouchMode(true);
                        contactPhoneEdit.requestFocus();
                        contactPhoneEdit.findFocus();

                        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                });

                // Shown only when not already showing and not shown before.
                if (!contactDialog.isShowing() && contactDialogShown) {
                    contactDialog.show();
                    contactDialogShown = false;
                }

            }
        });

        // Same 1000-character cap as the contact name field.
        contactPhoneEdit.addTextChangedListener(new TextWatcher() {

            CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (temp.length() > 1000) {
                    contactPhoneEdit.setTextColor(getResources().getColor(R.color.color_gray_6));
                    contactPhoneEdit.setText(temp.subSequence(0, 1000)); // 超出1000的部分截掉
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        contactPhoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ClickTracker.onFocusChange(v, hasFocus);
                Log.e("@@@@@@@@@", " focus " + hasFocus);
            }
        });

        contactPhoneLayout = (ViewGroup) rootView.findViewById(R.id.layoutContactPhone);

        dutyLayout = (ViewGroup) rootView.findViewById(R.id.layoutDuty);
        // Stays hidden until showProjectParameters finds an enabled transfer parameter.
        dutyLayout.setVisibility(View.GONE);

        dutyText = (TextView) rootView.findViewById(R.id.txtDuty);
        dutyCheckBox = (CheckBox) rootView.findViewById(R.id.cbDuty);
        // Checking the box switches to the estate duty label, and the installment row is shown
        // only when an enabled transfer kind has no space id but has a non-null list. With both
        // flags set, the enclosure check runs last and decides. Unchecking restores the property
        // label and hides the row.
        dutyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                ClickTracker.onCheckedChanged(compoundButton, b);

                if (b) {

                    dutyText.setText(ResourceUtils2.getString(R.string.estate_duty));

                    if (transferEstateEnabled) {
                        if ((projectRelaEntity.getMySpaceId() == null && projectRelaEntity.getListSpProjectrelaOutVO() != null)
                                || (TextUtils.isEmpty(projectRelaEntity.getMySpaceId()) && projectRelaEntity.getListSpProjectrelaOutVO() != null)) {
                            installmentLayout.setVisibility(View.VISIBLE);
                        } else {
                            installmentLayout.setVisibility(View.GONE);
                        }
                    }

                    if (transferEstateEbayEnabled) {
                        if ((estateEnclosure.getEstateSpaceId() == null && estateEnclosure.getListSpEsteteStageInfoOutVO() != null)
                                || (TextUtils.isEmpty(estateEnclosure.getEstateSpaceId()) && estateEnclosure.getListSpEsteteStageInfoOutVO() != null)) {
                            installmentLayout.setVisibility(View.VISIBLE);
                        } else {
                            installmentLayout.setVisibility(View.GONE);
                        }
                    }

                } else {
                    dutyText.setText(ResourceUtils2.getString(R.string.property_duty));
                    installmentLayout.setVisibility(View.GONE);
                }
            }
        });

        questionLayout = (ViewGroup) rootView.findViewById(R.id.layoutQuestion);
        // The question activity opens only once a location text other than "-" and a source are
        // shown; it receives the source id and project code so its choices can depend on them.
        questionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (locationText.getText().toString().isEmpty() || "-".equals(locationText.getText().toString()) || sourceText.getText().toString().isEmpty()) {
                    ToastUtils2.showShortToast("请先选择报事来源及报事位置");
                    return;
                }
                Intent intent = new Intent(getActivity(), WorkOrderQuestionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("path", "question_customer_create");
                bundle.putString("bookSource", bookSource);
                bundle.putString("projectCode", projectCode);
                intent.putExtras(bundle);
                WelroNexFragment2.this.startActivity(intent);
            }
        });

        locationLayout = (ViewGroup) rootView.findViewById(R.id.layoutLocation);
        // Needs projectCode and projectName, which come from the location_staff or estate_client
        // events. The chooser is filtered by project code and headed by rootName when known,
        // otherwise by the project name.
        locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                //报事位置

                if (!TextUtils.isEmpty(projectCode) && !TextUtils.isEmpty(projectName)) {

                    isLocationMode = true;

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("path", "location_client");
                    bundle.putString("title", ResourceUtils2.getString(R.string.choose_location_info));
                    bundle.putBoolean("first", false);
                    bundle.putString("filter", projectCode);
                    bundle.putBoolean("from", false);
                    if (!TextUtils.isEmpty(rootName)) {
                        bundle.putString("header", rootName);
                    } else {
                        bundle.putString("header", projectName);
                    }
                    intent.putExtras(bundle);
                    intent.setClass(WelroNexFragment2.this.getActivity(), WorkOrderEstateInfoActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils2.showShortToast("请先选择房产信息");
                }
            }
        });

        sourceLayout = (ViewGroup) rootView.findViewById(R.id.layoutSource);
        // Passes the filtered sources when there are any; otherwise the dialog is opened without a
        // list.
        sourceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if (reportSources != null && !reportSources.isEmpty()) {
                    ReportSourceDialog d = new ReportSourceDialog(activity, "source_from_customer", reportSources, false);
                    d.show();
                    d.setTitle(ResourceUtils2.getString(R.string.choose_report_source));
                } else {
                    ReportSourceDialog d = new ReportSourceDialog(activity, "source_from_customer", false);
                    d.show();
                    d.setTitle(ResourceUtils2.getString(R.string.choose_report_source));
                }
            }
        });

        // Over 1000 characters, shows a toast and cuts the text to 1000. The counter always shows
        // the length, e.g. "abc" gives "3/1000", and afterTextChanged stores the text in detail.
        detailEdit.addTextChangedListener(new TextWatcher() {
            CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (temp.length() > 1000) {
                    ToastUtils2.showShortToast(getActivity().getResources().getString(R.string.order_detail_prefix) + "1000" + getActivity().getResources().getString(R.string.order_detail_suffix));
                    detailEdit.setTextColor(getResources().getColor(R.color.color_gray_6));
                    detailEdit.setText(temp.subSequence(0, 1000)); // 超出1000的部分截掉
                }
                detailCountText.setText(temp.length() + "/1000");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                detail = temp.toString();
                detailCountText.setText(temp.length() + "/1000");
            }
        });
        // The length filter caps input at 1000 characters as well.
        detailEdit.setFilters(new InputFilter[]{new MaxLengthFilter(getActivity(), 1000)});


        quickReactIcon = (ImageView) rootView.findViewById(R.id.cbQuickReact);

        // Toggles quick handling and its icon only when the chosen classification allows it;
        // otherwise a notice is shown and the state is unchanged.
        quickReactIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (fastDealEnabled) {
                    if (isQuickDeal) {
                        quickReactIcon.setImageResource(R.drawable.ic_off);
                        isQuickDeal = !isQuickDeal;
                    } else {
                        quickReactIcon.setImageResource(R.drawable.ic_on);
                        isQuickDeal = !isQuickDeal;
                    }
                } else {
                    AppUtils.showNotice("所选问题分类不支持快速处理", getActivity());
                }
            }
        });

        quickReactLayout = (ViewGroup) rootView.findViewById(R.id.layoutQuickReact);

        imageCountText = (TextView) rootView.findViewById(R.id.txtImageCount);
        imagesLayout = (ViewGroup) rootView.findViewById(R.id.layoutImages);

        uploadButton = (Button) rootView.findViewById(R.id.btnUploadImage);
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                pickImages();
            }
        });

        this.installmentLayout = (ViewGroup) rootView.findViewById(R.id.layoutInstallment);
        this.installmentText = (TextView) rootView.findViewById(R.id.txtInstallment);

        // Created here rather than at declaration; the chooser methods and the relation/enclosure
        // replies read them.
        projectRelaList = new ArrayList<>();
        estateStageList = new ArrayList<>();

        // Opens the chooser for each enabled transfer kind; with both flags set, both dialogs
        // open.
        this.installmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);

                if (transferEstateEnabled) {
                    showProjectChooser();
                }

                if (transferEstateEbayEnabled) {
                    showStageChooser();
                }
            }
        });

        confirmButton = (Button) rootView.findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(this);

        // Prefill from the detailtext argument also sets detail and the counter directly, so the
        // text counts as entered.
        if (!StringUtils2.isNullOrEmpty(initialDetail)) {
            detailEdit.setText(initialDetail);
            detail = initialDetail;
            String c = initialDetail.length() + "/1000";
            detailCountText.setText(c);
        }

        // Requests the staff's house info, which returns on the location_staff key.
        loadStaffInfo();

        // Without initial images, the picker is created on the first upload tap instead.
        if (initialImages != null && initialImages.size() > 0) {
            initImagePicker();
        }

        // The source list is empty on creation, so sources are requested each time the view is
        // created; the reply arrives in showReportSources.
        if (reportSources == null || reportSources.isEmpty()) {
            if (sourcePresenter == null) {
                sourcePresenter = new ReportSourcePresenter(new ReportSourceRepository(), this);
            }

            sourcePresenter.loadReportSources(new HashMap<>());
        }
        return rootView;
    }

    /**
     * Builds the house-info request from the current user, room and project. The result is posted
     * on "location_staff".
     */
    private void loadStaffInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("currentUserAccount", UserInfoUtils.getUserAccount());
        params.put("currentUserMemberId", UserManager.getInstance().getUid());
        params.put("currentUserName", UserInfoUtils.getUserNickname());
        params.put("currentUserPhone", UserInfoUtils.getUserPhone());
        params.put("pdRoomId", roomId);
        params.put("projectId",projectId);

        // Maps the task origin to taskAutoFlag: "vacanviewtask" gives "2", "supervisiontask" "0"
        // and "interviewtask" "1"; any other origin omits the key.
        if (fromType.equals("vacanviewtask")) {
            params.put("taskAutoFlag", "2");
        } else if (fromType.equals("supervisiontask")) {
            params.put("taskAutoFlag", "0");
        } else if (fromType.equals("interviewtask")) {
            params.put("taskAutoFlag", "1");
        }

        reportPresenter.loadHouseInfo(params, "location_staff");
    }

    /**
     * Dismisses a contact dialog that is still showing when the fragment is destroyed and drops
     * the reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (contactDialog != null && contactDialog.isShowing()) {
            contactDialog.dismiss();
            contactDialog = null;
        }

    }

    /**
     * Re-enables confirm after a failed request so the user can retry.
     */
    @Override
    public void onRequestError(String msg) {
        super.onRequestError(msg);
        ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
    }

    /**
     * Forwards permission results to the picker, which requested them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Re-enables confirm, shows the success notice, then finishes the activity 100 ms later
     * through finishHandler.
     */
    @Override
    public void onRequestSuccess(Object results) {
        super.onRequestSuccess(results);
        ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
        AppUtils.showNotice(ResourceUtils2.getString(R.string.workorder_submit_success), activity);
        finishHandler.sendEmptyMessageDelayed(1, 100);
    }

    /**
     * Member lists are ignored by this form.
     */
    @Override
    public void showMembers(List<WorkOrderMemberEntity> subMemberList) {

    }

    /**
     * Reply to the space relation lookup, mirroring showEnclosure: a space id hides the
     * installment row, a non-empty list fills the project chooser, and any reply resets the duty
     * label, box and installment.
     */
    @Override
    public void showSpaceRelation(WorkOrderSpaceOrProjectRelaEntity entity) {
        projectRelaEntity = entity;

        if ((entity.getMySpaceId() != null) && !entity.getMySpaceId().equals("")) {
            installmentLayout.setVisibility(View.GONE);
        } else if (entity.getListSpProjectrelaOutVO() != null && entity.getListSpProjectrelaOutVO().size() > 0) {
            projectRelaList.clear();
            projectRelaList.addAll(entity.getListSpProjectrelaOutVO());
        } else {
            installmentLayout.setVisibility(View.GONE);
        }

        dutyText.setText(ResourceUtils2.getString(R.string.property_duty));
        dutyCheckBox.setChecked(false);
        installmentId = "";
        installmentName = "";
        installmentText.setText("");
    }
}
