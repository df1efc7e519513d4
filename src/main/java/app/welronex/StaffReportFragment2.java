/*
 * Runs a staff issue-report form: the user picks a report source, a location, a question category,
 * a creator and up to three photos, then submits a work order. Choices made in other screens and
 * dialogs arrive as LiveEventBus events on string keys, while presenter results come back through
 * the WorkOrderSpaceView and WorkOrderReportSourceView callbacks. Picking a location starts a
 * chain: extra info, then project parameters, then space relation or enclosure data, which decide
 * whether the duty switch and installment picker are offered. Submitting validates the fields,
 * uploads any selected photos first, and then sends one of three parameter maps chosen by the duty
 * switch and the transfer flags.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.fragment.BaseRequestFragment;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.R.id;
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
import com.galnodor.workorder.dialog.ContactChooseDialog;
import com.galnodor.workorder.dialog.DataListDialog;
import com.galnodor.workorder.dialog.ReportSourceDialog;
import com.zallato.parkcontrol.manager.UserManager;

import app.util.StringUtils2;
import app.util.ButtonUtil;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import app.util.AppUtils;
import app.util.ResourceUtils2;
import app.util.LogUtils2;

import app.imagepicker.ImagePicker;
import app.imagepicker.WorkOrderCache;
import app.imagepicker.WorkOrderFormData;

import app.workorder.remote.ReportSourceRepository;
import app.workorder.remote.WorkOrderEntryRepo;

import workorder.presenter.ReportSourcePresenter;
import workorder.presenter.WorkOrderPresenter5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import workorder.contract.WorkOrderReportSourceView;
import workorder.contract.WorkOrderSpaceView;

import v2.ClickTracker;

import filter.MaxLengthFilter;

/**
 * description 员工报事页面
 */
public class StaffReportFragment2 extends BaseRequestFragment implements View.OnClickListener, WorkOrderSpaceView, WorkOrderReportSourceView {
    private TextView questionContent;
    private EditText reportDetailInput;
    private TextView detailCounter;
    private TextView locationContent;
    private ViewGroup layoutQuestion;
    private ViewGroup layoutImages;
    private ViewGroup layoutLocation;
    private ViewGroup layoutSource;
    private ViewGroup layoutCreator;
    private TextView creatorContent;
    private TextView sourceContent;
    private TextView phoneContent;
    /**
     * Set only in showProjectParameters, when a parameter of type "transfer_estate" has status
     * "Y"; showExtraInfo resets it to false before each new parameter lookup.
     */
    boolean transferEstateEnabled = false;
    /**
     * Same lifecycle as transferEstateEnabled, but driven by the "transfer_estate_ebay" parameter
     * type; it selects the enclosure and stage data instead of the space relation and project
     * data.
     */
    boolean transferEstateEbayEnabled = false;

    private TextView imageCountText;
    private Button uploadImageButton;
    private Button confirmButton;
    private ImagePicker imageSelector;
    /**
     * Mirrors the picker's selected path count in the change listeners; it decides whether the
     * upload button is shown (under 3) and feeds the "n/3" label.
     */
    private int uploadedImageCount = 0;
    private ViewGroup layoutDuty;
    private TextView dutyContent;
    private CheckBox cbDuty;
    private TextView uploadImageTips;
    /**
     * Attachment records built from upload results in showNotes; cleared at the start of every
     * submit so a retry does not send duplicates.
     */
    private List<ReportPhoto> reportPhotos;
    /**
     * Snapshot of the picker's selected paths taken at submit time; stays empty when no picker was
     * ever created.
     */
    private List<String> pendingImagePaths;
    /**
     * Location fields start as empty strings rather than null, so the TextUtils.isEmpty checks in
     * validateReport reject them until a location event arrives.
     */
    private String locationCode = "";
    private String locationName = "";
    /**
     * Filled from the location event's getStatus value and passed to the question screen; the
     * submit maps take projectCode from extraInfo instead.
     */
    private String projectCode = "";
    private String questionClassCode = "";
    private String questionClassName = "";
    private String roomId = "";
    private String creatorName;
    private String creatorPhone;
    private String detailText;
    private String initialDetailText = "";
    private ArrayList<String> initialImageList = new ArrayList<>();
    private String locationLabel;
    /**
     * Comes from the location event's getDescription; the creator picker refuses to load members
     * while it is empty, and the project submit map sends it as organizationId.
     */
    private String organizationId;
    private String locationCodeAlt;
    private String locationNameAlt;
    private String bookSourceId;
    private String bookSourceName;

    /**
     * Set from the "fromtype" argument; a non-empty value makes initViews request the task's
     * location, and showReportSources uses it to preselect a matching source.
     */
    private String fromType = "";
    private String projectId = "";

    private TextView installmentContent;
    private ViewGroup installmentLayout;
    /**
     * Installment id and name picked in either stage dialog; sent as fqId/fqName only when the
     * chosen space or enclosure has no space id.
     */
    private String fqId;
    private String fqName;


    private View rootView;
    private FragmentActivity hostActivity;
    private WorkOrderPresenter5 workOrderPresenter;
    private String memberId;
    /**
     * Holds only the sources that pass the filter in showReportSources; when it is empty the
     * source dialog is opened without a list.
     */
    private List<WorkOrderReportSourceEntity> reportSources = new ArrayList<>();
    private WorkOrderExtraInfoEntity extraInfo;
    /**
     * Starts as an empty entity rather than null so validateReport can call getPicNecessary before
     * any source has been chosen.
     */
    private WorkOrderReportSourceEntity selectedReportSource = new WorkOrderReportSourceEntity();
    private ReportSourcePresenter reportSourcePresenter;
    private ContactChooseDialog creatorDialog;


    /**
     * Null until showSpaceRelation runs; the duty switch refuses to stay checked while
     * transferEstateEnabled is set and this is still null.
     */
    private WorkOrderSpaceOrProjectRelaEntity mySpaceRelation;
    /**
     * Counterpart of mySpaceRelation for the enclosure path; null until showEnclosure runs, and
     * the same duty-switch guard applies to it.
     */
    private WorkOrderSpaceOrProjectEnclosureEntity estateSpaceEnclosure;


    /**
     * Backing lists for the two installment dialogs, refilled by showSpaceRelation and
     * showEnclosure; the dialogs open only when their list has entries.
     */
    private List<SpProjectrelaOutVO> projectList;
    private List<SpEsteteStageInfoOutVO> estateStageList;
    /**
     * Guard flags so each dialog's result key gets one observer, even though the dialog can be
     * opened many times; without them each opening would add another observer and apply the choice
     * repeatedly.
     */
    private boolean projectPickerObserved;
    private boolean stagePickerObserved;

    /**
     * Created in onCreateView with the host activity; any message it handles finishes that
     * activity.
     */
    private FinishHandler finishHandler;

    /**
     * Disabling as well as hiding stops the duty switch from being toggled while transfer is
     * unavailable. The switch is also unchecked.
     */
    private void hideDutyViews() {
        cbDuty.setChecked(false);
        cbDuty.setEnabled(false);
        layoutDuty.setVisibility(View.GONE);
        // Only the displayed installment text is cleared here; fqId and fqName keep their values
        // until showSpaceRelation or showEnclosure resets them.
        installmentContent.setText("");
        installmentLayout.setVisibility(View.GONE);
    }


    /**
     * Looks up every view, seeds fields from the arguments and the logged-in user, and attaches
     * the listeners. It needs rootView and hostActivity from onCreateView, and the arguments read
     * in onCreate. When fromType is set, it also needs workOrderPresenter to exist before it runs.
     */
    private void initViews() {
        questionContent = rootView.findViewById(id.txtQustionCotent);
        reportDetailInput = rootView.findViewById(id.txtReportDetail);
        detailCounter = rootView.findViewById(id.txtDefaultReportDesc);
        // Prefilled detail text is copied into detailText too, since the watcher only updates it
        // on later edits; e.g. a 12-character text shows "12/1000".
        if (!StringUtils2.isNullOrEmpty(initialDetailText)) {
            reportDetailInput.setText(initialDetailText);
            detailText = initialDetailText;
            detailCounter.setText(initialDetailText.length() + "/1000");
        }
        locationContent = rootView.findViewById(id.txtReportLocationContent);
        sourceContent = rootView.findViewById(id.txtReportSourceContent);
        phoneContent = rootView.findViewById(id.txtPhoneContent);


        layoutQuestion = rootView.findViewById(id.layoutQuestion);
        // The question screen needs both the source id and the project code, so it is opened only
        // after a location and a source are shown; a location label of "-" counts as unset.
        layoutQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (locationContent.getText().toString().isEmpty() ||
                        "-".equals(locationContent.getText().toString()) ||
                        sourceContent.getText().toString().isEmpty()
                ) {
                    ToastUtils2.showShortToast("\u8bf7\u5148\u9009\u62e9\u62a5\u4e8b\u6765\u6e90\u53ca\u62a5\u4e8b\u4f4d\u7f6e");
                    return;
                }
                Intent intent = new Intent(getActivity(), WorkOrderQuestionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("path", "question_staff_create");
                bundle.putString("bookSource", bookSourceId);
                bundle.putString("projectCode", projectCode);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        layoutLocation = rootView.findViewById(id.layoutLocation);
        // Opens the location screen under the "location_staff" path, the same key the observer in
        // initEvent listens on for the chosen location.
        layoutLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("path", "location_staff");
                bundle.putString("title", ResourceUtils2.getString(R.string.choose_location_info));
                bundle.putBoolean("first", true);
                bundle.putBoolean("from", false);
                intent.putExtras(bundle);
                intent.setClass(getActivity(), WorkOrderEstateInfoActivity.class);
                startActivity(intent);
            }
        });
        layoutSource = rootView.findViewById(id.layoutSource);
        layoutSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Without a filtered list, the dialog is built without one; either way the choice
                // comes back on the "source_from_staff" key handled in initEvent.
                if (null == reportSources || reportSources.isEmpty()) {
                    ReportSourceDialog reportSourceDialog = new ReportSourceDialog(hostActivity, "source_from_staff", true);
                    reportSourceDialog.show();
                    reportSourceDialog.setTitle(ResourceUtils2.getString(R.string.choose_report_source));
                } else {
                    ReportSourceDialog reportSourceDialog = new ReportSourceDialog(hostActivity, "source_from_staff", reportSources, true);
                    reportSourceDialog.show();
                    reportSourceDialog.setTitle(ResourceUtils2.getString(R.string.choose_report_source));
                }
            }
        });
        layoutCreator = rootView.findViewById(id.layoutCreator);
        layoutCreator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Members are looked up per organization, so a location must be chosen first; the
                // result arrives in showMembers.
                if (TextUtils.isEmpty(organizationId)) {
                    ToastUtils2.showShortToast("\u8bf7\u5148\u9009\u62e9\u62a5\u4e8b\u4f4d\u7f6e!");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("organizationId", organizationId);
                    map.put("memberId", memberId);
                    workOrderPresenter.loadOrgMembers(map);
                }
            }
        });
        creatorContent = rootView.findViewById(id.txtCreatorContent);
        // The creator defaults to the logged-in user until another member is picked through the
        // "creator_from_staff" event.
        creatorContent.setText(UserInfoUtils.getUserRealName());
        creatorName = (UserInfoUtils.getUserRealName());
        phoneContent = rootView.findViewById(id.txtPhoneContent);
        installmentLayout = rootView.findViewById(id.layoutInstallment);
        installmentContent = rootView.findViewById(id.txtInstallment);

        // Created here, before any space callback can run, because showSpaceRelation and
        // showEnclosure clear and refill them.
        projectList = new ArrayList<>();
        estateStageList = new ArrayList<>();

        installmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Both checks run independently, so with both transfer flags set, both dialogs are
                // opened one after the other.
                if (transferEstateEnabled) {
                    showProjectPicker();
                }
                if (transferEstateEbayEnabled) {
                    showStagePicker();
                }
            }
        });

        // The phone falls back to the login phone when the user phone is null, empty or contains
        // '*'. The same rule is repeated for currentUserPhone in every submit builder.
        if (null == UserInfoUtils.getUserPhone() || UserInfoUtils.getUserPhone().equals("")) {
            phoneContent.setText(UserInfoUtils.getLoginPhone());
            creatorPhone = (UserInfoUtils.getLoginPhone());
        } else {
            phoneContent.setText(UserInfoUtils.getUserPhone());
            creatorPhone = (UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                phoneContent.setText(UserInfoUtils.getLoginPhone());
                creatorPhone = (UserInfoUtils.getLoginPhone());
            }
        }

        confirmButton = rootView.findViewById(id.btnConfirm);
        confirmButton.setOnClickListener(this);

        // str holds the CharSequence passed to beforeTextChanged; the later callbacks read its
        // length and content to enforce the limit and update the counter.
        reportDetailInput.addTextChangedListener(new TextWatcher() {
            //记录输入的最新的字符串
            CharSequence str;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                str = s;
            }

            // Over 1000 characters, the text is cut back to its first 1000, e.g. 1005 characters
            // become 1000 and the counter then reads "1000/1000".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //控制输入的字符个数为1000
                if (str.length() > 1000) {
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.order_detail_prefix) + "1000" + getActivity().getResources().getString(R.string.order_detail_suffix));
                    reportDetailInput.setTextColor(ResourceUtils2.getColor(R.color.color_gray_6));
                    reportDetailInput.setText(str.subSequence(0, 1000));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //同步描述内容与字数
                detailText = str.toString();
                // detailText is what validateReport and every submit map read, so it must follow
                // each edit.
                detailCounter.setText(str.length() + "/1000");
            }
        });
        // A second limit of 1000 is applied as an input filter, alongside the truncation in the
        // watcher.
        reportDetailInput.setFilters(new InputFilter[]{new MaxLengthFilter(getActivity(), 1000)});
        imageCountText = rootView.findViewById(id.txtImageCount);
        layoutImages = rootView.findViewById(id.layoutImages);
        uploadImageButton = rootView.findViewById(id.btnUploadImage);
        // The picker is created lazily here when no prefilled images created it already.
        uploadImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                pickImages();
            }
        });

        // The duty row stays hidden until showProjectParameters finds a transfer parameter
        // enabled.
        layoutDuty = rootView.findViewById(id.layoutDuty);
        layoutDuty.setVisibility(View.GONE);
        dutyContent = rootView.findViewById(id.txtDuty);
        cbDuty = rootView.findViewById(id.cbDuty);
        uploadImageTips = rootView.findViewById(id.upload_img_tips);
        // Checking the switch routes the submit to the transfer requests, so it is undone at once
        // when the matching space data has not loaded yet.
        cbDuty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickTracker.onCheckedChanged(buttonView, isChecked);
                if (isChecked) {
                    if ((transferEstateEnabled && null == mySpaceRelation) || (transferEstateEbayEnabled && null == estateSpaceEnclosure)) {
                        buttonView.setChecked(false);
                        return;
                    }
                    dutyContent.setText(ResourceUtils2.getString(R.string.estate_duty));
                    if (transferEstateEnabled) {
                        // The installment row appears only when the space has no id but a project
                        // list exists; e.g. an id of "" with a non-null list shows it, while an id
                        // of "S1" hides it.
                        if ((null == mySpaceRelation.getMySpaceId() && null != mySpaceRelation.getListSpProjectrelaOutVO()) || TextUtils.isEmpty(mySpaceRelation.getMySpaceId()) && null != mySpaceRelation.getListSpProjectrelaOutVO()) {
                            installmentLayout.setVisibility(View.VISIBLE);
                        } else {
                            installmentLayout.setVisibility(View.GONE);
                        }
                    }
                    if (transferEstateEbayEnabled) {
                        if ((null == estateSpaceEnclosure.getEstateSpaceId() && null != estateSpaceEnclosure.getListSpEsteteStageInfoOutVO()) || TextUtils.isEmpty(estateSpaceEnclosure.getEstateSpaceId()) && null != estateSpaceEnclosure.getListSpEsteteStageInfoOutVO()) {
                            installmentLayout.setVisibility(View.VISIBLE);
                        } else {
                            installmentLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Unchecking returns to the default duty text and hides the installment row;
                    // fqId and fqName are left as they are.
                    dutyContent.setText(ResourceUtils2.getString(R.string.property_duty));
                    installmentLayout.setVisibility(View.GONE);
                }
            }
        });

        // Tasks opened from another screen look up their own location; the answer arrives on
        // "location_staff_open".
        if (!StringUtils2.isNullOrEmpty(fromType)) {
            requestLocationPicker();
        }

        // initialImageList can be null when the "imagelist" argument is absent, hence the null
        // check.
        if (initialImageList != null && initialImageList.size() > 0) {
            initImageSelector();
        }

        // Sources are fetched once per view creation when none are cached; the result arrives in
        // showReportSources.
        if (null == reportSources || reportSources.isEmpty()) {
            if (reportSourcePresenter == null) {
                reportSourcePresenter = new ReportSourcePresenter(new ReportSourceRepository(), this);
            }
            reportSourcePresenter.loadReportSources(new HashMap<>());
        }
    }

    /**
     * Re-enables the submit button after a failed request so the user can retry.
     */
    private void restoreConfirmButton() {
        ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
    }

    /**
     * Re-enables the button, then shows the success notice; tapping it finishes the host activity
     * through FinishClickListener.
     */
    private void onSubmitSuccess() {
        ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
        AppUtils.showNoticeWithListener(ResourceUtils2.getString(R.string.workorder_submit_success), hostActivity, new FinishClickListener(this));
    }

    /**
     * The context argument is not used; all state comes from the bundle, read back in onCreate.
     */
    public static StaffReportFragment2 newInstance(Context context, Bundle bundle) {
        StaffReportFragment2 fragment = new StaffReportFragment2();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * When photos are selected they are uploaded first; submitReport is not called here in that
     * case, as showNotes calls it after adding the returned URLs.
     */
    private void uploadImagesThenSubmit() {
        // Clearing first keeps a resubmit after an error from carrying photos of the earlier
        // attempt.
        reportPhotos.clear();
        if (imageSelector != null) {
            pendingImagePaths.clear();
            pendingImagePaths.addAll(imageSelector.getSelectedPaths());
        }
        if (pendingImagePaths.size() > 0) {
            workOrderPresenter.attachFiles(pendingImagePaths);
        } else {
            submitReport();
        }
    }

    /**
     * The duty switch picks the request: unchecked sends a plain project work order, checked sends
     * a transfer request for each enabled flag. If both flags are set, both transfer requests are
     * sent.
     */
    private void submitReport() {

        if (!cbDuty.isChecked()) {
            Map<String, Object> map = buildProjectSubmitParams();
            workOrderPresenter.saveWorkOrder(map);
        } else {
            if (transferEstateEnabled) {
                /*我的空间*/
                Map<String, Object> map = buildMySpaceSubmitParams();
                workOrderPresenter.loadMyOrders(map);
            }

            if (transferEstateEbayEnabled) {
                /*分期地产*/
                Map<String, Object> map = buildEstateSubmitParams();
                workOrderPresenter.loadOrderEntry(map);
            }


        }
    }

    /**
     * Used only when the fragment is opened with prefilled images; it sets up the counter listener
     * before adding them so the label reflects them.
     */
    private void initImageSelector() {
        if (imageSelector == null) {
            imageSelector = new ImagePicker(getActivity(), this, layoutImages, "fullcamera", hostActivity);
        }
        imageSelector.setOnChangeListener(new ImagePicker.OnChangeListener() {

            @Override
            public void onChange() {
                // The label and button follow the picker's own count, e.g. 2 paths show "(2/3...)"
                // with the button visible, 3 hide it.
                uploadedImageCount = imageSelector.getSelectedPaths().size();
                String text = "\u4e0a\u4f20\u7167\u7247 (" + uploadedImageCount + "/3\u5f20)";
                if (uploadedImageCount < 3) {
                    uploadImageButton.setVisibility(View.VISIBLE);
                } else {
                    uploadImageButton.setVisibility(View.GONE);
                }
                imageCountText.setText(text);

            }
        });
        // Prefilled images are added through the picker so they count toward the limit of 3 and
        // get uploaded like picked ones.
        imageSelector.addImages(initialImageList, layoutImages, "fullcamera", hostActivity);
    }

    /**
     * Stores the chosen source and shows its description. A null source clears the id and name and
     * shows a network-error toast instead.
     */
    private void applyReportSource(WorkOrderReportSourceEntity source) {
        if (source == null) {
            bookSourceId = "";
            bookSourceName = "";
            ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.netdisconnect));
            return;
        }
        bookSourceId = source.getId();
        bookSourceName = source.getReportDescription();
        sourceContent.setTextColor(getResources().getColor(R.color.color_gray_6));
        sourceContent.setText(bookSourceName);
        selectedReportSource = source;
        // Shows the photo hint when the source requires pictures; validateReport enforces the same
        // "Y" rule.
        uploadImageTips.setVisibility("Y".equals(source.getPicNecessary()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the picker for the remaining slots only, e.g. with 1 photo selected it allows at most
     * 2 more.
     */
    private void pickImages() {
        if (imageSelector == null) {
            imageSelector = new ImagePicker(getActivity(), this, layoutImages, "fullcamera", hostActivity);
        }
        imageSelector.setOnChangeListener(new ImagePicker.OnChangeListener() {

            @Override
            public void onChange() {
                Log.e("@@@@@@@", "  eeeeeeeeeeeeeeee ");
                uploadedImageCount = imageSelector.getSelectedPaths().size();
                String text = "\u4e0a\u4f20\u7167\u7247 (" + uploadedImageCount + "/3\u5f20)";
                if (uploadedImageCount < 3) {
                    uploadImageButton.setVisibility(View.VISIBLE);
                } else {
                    uploadImageButton.setVisibility(View.GONE);
                }
                imageCountText.setText(text);

            }
        });
        imageSelector.showWithMax(3 - imageSelector.getSelectedPaths().size());
    }

    /**
     * Registers the event observers against the host activity's lifecycle, so they stay active for
     * as long as the activity does. Called from onCreate, before any view exists. Handlers that
     * touch views rely on onCreateView having run by the time an event is delivered.
     */
    private void initEvent() {
        //选择报事来源后
        LiveEventBus.get("source_from_staff", WorkOrderReportSourceEntity.class).observe(getActivity(), new Observer<WorkOrderReportSourceEntity>() {
            @Override
            public void onChanged(WorkOrderReportSourceEntity source) {
                // A null event payload is treated as a failed lookup and clears the source.
                if (source == null) {
                    bookSourceId = "";
                    bookSourceName = "";
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.netdisconnect));
                } else {
                    applyReportSource(source);
                }
            }
        });

        //选择报事位置后的数据分发
        LiveEventBus.get("location_staff", WorkOrderFormData.class).observe(getActivity(), new Observer<WorkOrderFormData>() {
            @Override
            public void onChanged(WorkOrderFormData o_) {
                // Maps the location payload onto the form: getStatus is the project code,
                // getDescription the organization id, getCode and getTitle the location code and
                // name, and getSource the displayed label.
                if (o_ != null) {
                    projectCode = o_.getStatus();
                    locationLabel = o_.getType();
                    organizationId = o_.getDescription();
                    locationCode = o_.getCode();
                    locationName = o_.getTitle();
                    projectCode = o_.getStatus();
                    locationCodeAlt = o_.getCode();
                    locationNameAlt = o_.getTitle();
                    locationContent.setTextAppearance(hostActivity, R.style.MComponentTextContentSmall);

                    locationContent.setTextColor(getResources().getColor(R.color.color_gray_6));
                    locationContent.setText(o_.getSource());
                    // Extra info is looked up by the location code, falling back to getReporter
                    // when the code is null or empty; its result drives showExtraInfo.
                    if (null == o_.getCode() || o_.getCode().equals("")) {
                        workOrderPresenter.loadExtraInfo(o_.getReporter());
                    } else {
                        workOrderPresenter.loadExtraInfo(o_.getCode());
                    }
                }
            }
        });

        //从任务打开时带入的位置及问题分类
        LiveEventBus.get("location_staff_open", WorkOrderFormData.class).observe(getActivity(), new Observer<WorkOrderFormData>() {
            @Override
            public void onChanged(WorkOrderFormData o_) {
                // A payload from a task carries both the question category (getCategory and
                // getPriority) and the location, so both rows are filled at once.
                if (o_ != null) {
                    locationContent.setTextAppearance(hostActivity, R.style.MComponentTextContentSmall);

                    locationContent.setTextColor(getResources().getColor(R.color.color_gray_6));
                    questionClassName = o_.getCategory();
                    questionClassCode = o_.getPriority();
                    questionContent.setTextAppearance(hostActivity, R.style.MComponentTextContentSmall);
                    questionContent.setTextColor(getResources().getColor(R.color.color_gray_6));

                    questionContent.setText(o_.getCategory());
                    // For supervision tasks whose getOwnerName is "0", the building and room
                    // fields are the location and the label becomes type-room; organizationId and
                    // locationLabel are not set on this branch.
                    if (fromType.equals("supervisiontask") && null != o_.getOwnerName() && o_.getOwnerName().equals("0")) {
                        locationCode = o_.getBuildingName();
                        locationName = o_.getRoomName();
                        projectCode = (o_.getStatus());
                        locationCodeAlt = o_.getBuildingName();
                        locationNameAlt = o_.getRoomName();
                        locationContent.setText(o_.getType() + "-" + o_.getRoomName());

                    } else {
                        locationCode = o_.getCode();
                        locationName = o_.getTitle();
                        projectCode = (o_.getStatus());
                        locationCodeAlt = o_.getCode();
                        locationNameAlt = o_.getTitle();
                        locationContent.setText(o_.getSource());
                        projectCode = o_.getStatus();
                        locationLabel = o_.getType();
                        organizationId = o_.getDescription();
                    }
                    // Same extra-info lookup as the "location_staff" handler, so duty and
                    // installment options refresh for task locations too.
                    if (null == o_.getCode() || o_.getCode().equals("")) {
                        workOrderPresenter.loadExtraInfo(o_.getReporter());
                    } else {
                        workOrderPresenter.loadExtraInfo(o_.getCode());
                    }
                }
            }
        });

        //选择问题分类后
        LiveEventBus.get("question_staff_create", WorkOrderQuestionTypeEntity.class).observe(getActivity(), new Observer<WorkOrderQuestionTypeEntity>() {
            @Override
            public void onChanged(WorkOrderQuestionTypeEntity type) {
                // The payload is used without a null check, unlike the other handlers.
                questionContent.setTextAppearance(hostActivity, R.style.MComponentTextContentSmall);
                questionContent.setTextColor(getResources().getColor(R.color.color_gray_6));
                questionClassName = type.getQuestionClassifyDetailName();
                questionClassCode = type.getQuestionClassifyNumber();
                questionContent.setText(type.getQuestionClassifyDetailName());
            }
        });
        //选择创建人后
        LiveEventBus.get("creator_from_staff", WorkOrderMemberEntity.class).observe(getActivity(), new Observer<WorkOrderMemberEntity>() {
            @Override
            public void onChanged(WorkOrderMemberEntity member) {
                // A non-null member replaces both name and phone; the phone follows the same
                // fallback as initViews, using getPhone when getUserPhone is empty or contains
                // '*'.
                if (member != null) {
                    creatorName = member.getName();
                    creatorContent.setText(member.getName());
                    if (null == member.getUserPhone() || member.getUserPhone().equals("")) {
                        creatorPhone = member.getPhone();
                        phoneContent.setText(member.getPhone());
                    } else {
                        creatorPhone = member.getUserPhone();
                        phoneContent.setText(member.getUserPhone());
                        if (member.getUserPhone().indexOf('*') != -1) {
                            creatorPhone = member.getPhone();
                            phoneContent.setText(member.getPhone());
                        }
                    }

                } else {
                    // A null payload blanks the creator so validateReport blocks submission until
                    // another member is picked.
                    creatorName = ("");
                    creatorPhone = ("");
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.netdisconnect));
                }
            }
        });
    }

    /**
     * 校验必填项
     */
    private String validateReport() {
        // Returns the message for the first failing rule, in this order: question, detail,
        // location, source, required photos, creator name, creator phone. An empty string means
        // every rule passed.
        String errPrompt = "";
        if (TextUtils.isEmpty(questionClassCode) || TextUtils.isEmpty(questionClassName)) {
            errPrompt = ResourceUtils2.getString(R.string.report_question_not_null);
        } else if (TextUtils.isEmpty(detailText)) {
            errPrompt = ResourceUtils2.getString(R.string.report_detail_not_null);
        } else if (TextUtils.isEmpty(locationCode) || TextUtils.isEmpty(locationName)) {
            errPrompt = ResourceUtils2.getString(R.string.report_location_not_null);
        } else if (TextUtils.isEmpty(bookSourceId) || TextUtils.isEmpty(bookSourceName)) {
            errPrompt = ResourceUtils2.getString(R.string.report_source_not_null);
        } else if ("Y".equals(selectedReportSource.getPicNecessary()) && (imageSelector == null || imageSelector.getSelectedPaths() == null || imageSelector.getSelectedPaths().isEmpty())) {
            errPrompt = ResourceUtils2.getString(R.string.report_img_not_null);
        } else if (TextUtils.isEmpty(creatorName)) {
            errPrompt = ResourceUtils2.getString(R.string.report_creator_name_not_null);
        } else if (TextUtils.isEmpty(creatorPhone)) {
            errPrompt = ResourceUtils2.getString(R.string.report_creator_phone_not_null);
        }
        return errPrompt;
    }

    /*弹出项目分期列表供选择*/
    private void showProjectPicker() {
        // Only opens when showSpaceRelation has loaded at least one project, so a tap does nothing
        // otherwise.
        if (projectList.size() > 0) {

            DataListDialog<SpProjectrelaOutVO> dialog = new DataListDialog<>(hostActivity, projectList, true, "get_estate_data");
            dialog.show();
            dialog.setTitleText("\u9009\u62e9\u5730\u4ea7\u65b9\u5de5\u5355\u5206\u671f");
            if (!projectPickerObserved) {
                projectPickerObserved = true;
                LiveEventBus.get("get_estate_data", SpProjectrelaOutVO.class).observe(hostActivity, new Observer<SpProjectrelaOutVO>() {
                    @Override
                    public void onChanged(SpProjectrelaOutVO badgeCountInfo) {
                        // The chosen project becomes the installment sent as fqId/fqName in
                        // buildMySpaceSubmitParams.
                        fqId = badgeCountInfo.getMyProjectId();
                        fqName = badgeCountInfo.getMyProjectName();
                        installmentContent.setText(fqName);
                    }
                });
            }
        }
    }

    /**
     * 请求任务对应的位置信息
     */
    private void requestLocationPicker() {
        // Identifies the current user and the task's room and project so the presenter can resolve
        // the task's location and category.
        HashMap<String, String> params = new HashMap<>();
        params.put("currentUserAccount", UserInfoUtils.getUserAccount());
        params.put("currentUserMemberId", UserManager.getInstance().getUid());
        params.put("currentUserName", UserInfoUtils.getUserRealName());
        params.put("currentUserPhone", UserInfoUtils.getUserPhone());
        params.put("pdRoomId", roomId);
        params.put("projectId", projectId);

        // The task type maps to taskAutoFlag: "vacanviewtask" gives "2", "supervisiontask" "0",
        // "interviewtask" "1"; any other value sends no flag.
        if (fromType.equals("vacanviewtask")) {
            params.put("taskAutoFlag", "2");
        } else if (fromType.equals("supervisiontask")) {
            params.put("taskAutoFlag", "0");
        } else if (fromType.equals("interviewtask")) {
            params.put("taskAutoFlag", "1");
        }

        // The key passed here matches the "location_staff_open" observer in initEvent.
        workOrderPresenter.loadHouseInfo(params, "location_staff_open");
    }


    /*弹出地产分期列表供选择*/
    private void showStagePicker() {
        // Mirrors showProjectPicker for the enclosure path, reading estateStageList and the
        // "get_estate_data_kg" key.
        if (estateStageList.size() > 0) {

            DataListDialog<SpEsteteStageInfoOutVO> dialog = new DataListDialog<>(hostActivity, estateStageList, true, "get_estate_data_kg");
            dialog.show();
            dialog.setTitleText("\u9009\u62e9\u5730\u4ea7\u65b9\u5de5\u5355\u5206\u671f");
            // Stage choices overwrite the same fqId and fqName as the project picker.
            if (!stagePickerObserved) {
                stagePickerObserved = true;
                LiveEventBus.get("get_estate_data_kg", SpEsteteStageInfoOutVO.class).observe(hostActivity, new Observer<SpEsteteStageInfoOutVO>() {
                    @Override
                    public void onChanged(SpEsteteStageInfoOutVO badgeCountInfo) {
                        fqId = badgeCountInfo.getEstateStagesId();
                        fqName = badgeCountInfo.getEstateStagesName();
                        installmentContent.setText(fqName);
                    }
                });
            }
        }
    }


    /**
     * Builds the enclosure-path transfer request. It requires estateSpaceEnclosure to be loaded,
     * which the duty-switch guard ensures before this path can be chosen.
     */
    private Map<String, Object> buildEstateSubmitParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("bookSource", bookSourceId);
        map.put("bookSourceName", bookSourceName);
        map.put("workOrderSource", "SYS02");
        map.put("contactsName", creatorName);
        map.put("contactsPhone", creatorPhone);
        map.put("detail", detailText);
        map.put("questionClassificationCode", questionClassCode);
        // The house id comes from the enclosure, while the house name reuses the form's location
        // name.
        map.put("estateHouseId", estateSpaceEnclosure.getEstateSpaceId());
        map.put("estateHouseName", locationName);
        map.put("locationCode", locationCode);
        map.put("locationName", locationName);
        map.put("workOrderType", "G2");
        // Organization, grid, unit and area codes are added only when extra info has loaded;
        // otherwise those keys are absent.
        if (null != extraInfo) {
            map.put("projectCode", extraInfo.getOrgId());
            map.put("projectName", extraInfo.getOrgName());
            map.put("gridCode", extraInfo.getGridId());
            map.put("gridName", extraInfo.getGridName());
            map.put("unitCode", extraInfo.getUnitId());
            map.put("unitName", extraInfo.getUnitName());
            map.put("areaCode", extraInfo.getAreaId());
            map.put("areaName", extraInfo.getAreaName());
        }
        // Keeps the text before the first '-', e.g. "A-B-C" gives "A"; a name without '-' is sent
        // whole.
        String firstLevelQuestionClassName = questionClassName;
        if (questionClassName.contains("-")) {
            firstLevelQuestionClassName = questionClassName.substring
                    (0, questionClassName.indexOf("-"));
        }
        map.put("firstLevelQuestionClassName", firstLevelQuestionClassName);
        map.put("workOrderOwner", "2");
        map.put("userAccount", WorkOrderCache.getAccountPrefixUpper());
        map.put("currentUserMemberId", memberId);
        map.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        map.put("currentUserName", UserInfoUtils.getUserRealName());
        if (null == UserInfoUtils.getUserPhone() || UserInfoUtils.getUserPhone().equals("")) {
            map.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        } else {
            map.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                map.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        }

        // The installment is sent only when the enclosure has no space id, matching when the
        // installment row is shown.
        if (TextUtils.isEmpty(estateSpaceEnclosure.getEstateSpaceId())) {
            map.put("fqId", fqId);
            map.put("fqName", fqName);
        }

        // This path sends photo URLs as plain strings under "photos", unlike the project path.
        if (reportPhotos.size() > 0) {
            List<String> photosNew = new ArrayList<>();
            for (ReportPhoto photo : reportPhotos) {
                photosNew.add(photo.getAttachmentUrl());
            }
            map.put("photos", photosNew);
        }
        return map;
    }

    /**
     * Same layout as buildEstateSubmitParams, but takes the house id from mySpaceRelation and
     * sends it as myHouseId/myHouseName.
     */
    private Map<String, Object> buildMySpaceSubmitParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("bookSource", bookSourceId);
        map.put("bookSourceName", bookSourceName);
        map.put("workOrderSource", "SYS02");
        map.put("contactsName", creatorName);
        map.put("contactsPhone", creatorPhone);
        map.put("detail", detailText);
        map.put("questionClassificationCode", questionClassCode);
        // Requires mySpaceRelation to be loaded, which the duty-switch guard ensures before this
        // path can be chosen.
        map.put("myHouseId", mySpaceRelation.getMySpaceId());
        map.put("myHouseName", locationName);
        map.put("locationCode", locationCode);
        map.put("locationName", locationName);
        map.put("workOrderType", "G2");
        if (null != extraInfo) {
            map.put("projectCode", extraInfo.getOrgId());
            map.put("projectName", extraInfo.getOrgName());
            map.put("gridCode", extraInfo.getGridId());
            map.put("gridName", extraInfo.getGridName());
            map.put("unitCode", extraInfo.getUnitId());
            map.put("unitName", extraInfo.getUnitName());
            map.put("areaCode", extraInfo.getAreaId());
            map.put("areaName", extraInfo.getAreaName());
        }
        String firstLevelQuestionClassName = questionClassName;
        if (questionClassName.contains("-")) {
            firstLevelQuestionClassName = questionClassName.substring
                    (0, questionClassName.indexOf("-"));
        }
        map.put("firstLevelQuestionClassName", firstLevelQuestionClassName);
        map.put("workOrderOwner", "2");
        map.put("userAccount", WorkOrderCache.getAccountPrefixUpper());
        map.put("currentUserMemberId", memberId);
        map.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        map.put("currentUserName", UserInfoUtils.getUserRealName());
        if (null == UserInfoUtils.getUserPhone() || UserInfoUtils.getUserPhone().equals("")) {
            map.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        } else {
            map.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                map.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        }
        // As with the enclosure path, the installment is attached only when the space has no id.
        if (TextUtils.isEmpty(mySpaceRelation.getMySpaceId())) {
            map.put("fqId", fqId);
            map.put("fqName", fqName);
        }

        // Photos go as URL strings under "photos", built from the entries showNotes added.
        if (reportPhotos.size() > 0) {
            List<String> photosNew = new ArrayList<>();
            for (ReportPhoto photo : reportPhotos) {
                photosNew.add(photo.getAttachmentUrl());
            }
            map.put("photos", photosNew);
        }
        return map;
    }

    /**
     * Builds the default, non-transfer work order. It includes organizationId and the full
     * question name, and sends workOrderOwner "1" where the transfer paths send "2".
     */
    private Map<String, Object> buildProjectSubmitParams() {
        Map<String, Object> params = new HashMap<>();

        params.put("workOrderType", "G2");
        params.put("contactsName", creatorName);
        params.put("contactsPhone", creatorPhone);
        params.put("detail", detailText);
        params.put("questionClassificationCode", questionClassCode);
        params.put("questionClassificationName", questionClassName);
        params.put("locationCode", locationCode);
        params.put("locationName", locationName);
        params.put("organizationId", organizationId);
        params.put("bookSource", bookSourceId);
        params.put("bookSourceName", bookSourceName);
        params.put("workOrderSource", "SYS02");
        // workOrderOwner is "1" here, where both transfer builders send "2".
        params.put("workOrderOwner", "1");
        params.put("isAnonymity", "N");
        if (null != extraInfo) {
            params.put("projectCode", extraInfo.getOrgId());
            params.put("projectName", extraInfo.getOrgName());
            params.put("gridCode", extraInfo.getGridId());
            params.put("gridName", extraInfo.getGridName());
            params.put("unitCode", extraInfo.getUnitId());
            params.put("unitName", extraInfo.getUnitName());
            params.put("areaCode", extraInfo.getAreaId());
            params.put("areaName", extraInfo.getAreaName());
        }
        params.put("userAccount", WorkOrderCache.getAccountPrefixUpper());
        params.put("currentUserMemberId", memberId);
        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        params.put("currentUserName", UserInfoUtils.getUserRealName());
        if (null == UserInfoUtils.getUserPhone() || UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        } else {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        }
        // Unlike the transfer paths, the ReportPhoto entries themselves are sent, under
        // "workOrderFile".
        if (!reportPhotos.isEmpty()) {

            params.put("workOrderFile", reportPhotos);
        }
        params.put("isDeal", "N");
        return params;
    }


    /**
     * Only defers to the base class.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Results from the camera or gallery are passed on to the picker, which adds the image to
     * layoutImages; the label and button then follow the new count.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // When imageSelector.isPickedResult returns true, a short toast is shown and the
            // result is not passed on.
            if (imageSelector.isPickedResult(requestCode, data)) {
                ToastUtils2.showShortToast("\u8be5\u56fe\u7247\u5df2\u6dfb\u52a0");
                return;
            }
            uploadedImageCount++;

            imageSelector.setOnChangeListener(new ImagePicker.OnChangeListener() {
                @Override
                public void onChange() {
                    uploadedImageCount = imageSelector.getSelectedPaths().size();
                    String text = "\u4e0a\u4f20\u7167\u7247 (" + uploadedImageCount + "/3\u5f20)";
                    if (uploadedImageCount < 3) {
                        uploadImageButton.setVisibility(View.VISIBLE);
                    }
                    imageCountText.setText(text);
                }
            });

            // The picker handles the returned data itself; the listener set just above updates the
            // count whenever its selection changes.
            imageSelector.onActivityResult(requestCode, resultCode, data, layoutImages, "fullcamera", hostActivity);
            String text = "\u4e0a\u4f20\u7167\u7247 (" + uploadedImageCount + "/3\u5f20)";
            imageCountText.setText(text);
            // At 3 photos the upload button is hidden so no more can be requested.
            if (uploadedImageCount >= 3) {
                uploadImageButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles only the confirm button, the one view this fragment registers itself on.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == id.btnConfirm) {
            // The button is disabled first so repeated taps cannot send duplicate requests; it is
            // re-enabled on a validation failure, on a request error or on success.
            ButtonUtil.setSubmitButtonDisabled(confirmButton, confirmButton.getContext());
            String msg = validateReport();
            // An empty message means every rule in validateReport passed.
            if (TextUtils.isEmpty(msg)) {
                uploadImagesThenSubmit();
            } else {
                AppUtils.showNotice(validateReport(), getActivity());
                ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
            }

        }
    }

    /**
     * Reads the arguments and registers the event observers. getArguments must be non-null, so the
     * fragment must be created through newInstance or given a bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        memberId = b.getString("memberId", "");
        roomId = b.getString("roomId", "");
        initialDetailText = b.getString("detailtext", "");
        // Can be null when the bundle lacks "imagelist"; initViews checks for that.
        initialImageList = b.getStringArrayList("imagelist");
        fromType = b.getString("fromtype");
        projectId = b.getString("projectId");
        // Both lists are created before any submit can run, since uploadImagesThenSubmit and the
        // builders use them without null checks.
        reportPhotos = new ArrayList<>();
        pendingImagePaths = new ArrayList<>();
        // Observers are registered here rather than in onCreateView.
        initEvent();
    }

    /**
     * Captures the host activity used by the dialogs and pickers, then inflates the layout and
     * wires it up through initViews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hostActivity = getActivity();
        finishHandler = new FinishHandler(getActivity());
        rootView = inflater.inflate(R.layout.fragment_staff_report, container, false);
        initViews();
        return rootView;
    }

    /**
     * Ignores errors that arrive after the fragment is detached or its activity is finishing;
     * otherwise re-enables the submit button on the UI thread.
     */
    @Override
    public void onRequestError(String errorMessage) {
        super.onRequestError(errorMessage);
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getActivity().runOnUiThread(this::restoreConfirmButton);
    }

    /**
     * Forwards permission results to the picker, which uses them for camera or storage access.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imageSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The same detached-or-finishing guard as onRequestError, then shows the success notice on the
     * UI thread.
     */
    @Override
    public void onRequestSuccess(Object entity) {
        super.onRequestSuccess(entity);
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getActivity().runOnUiThread(this::onSubmitSuccess);
    }


    /**
     * Static nested class, so it holds the activity it is given but no reference to the fragment.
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
     * Stores the space relation, fills the project list when the space has no id, and resets the
     * duty switch and installment choice. A new location therefore never keeps an older
     * installment.
     */
    @Override
    public void showSpaceRelation(WorkOrderSpaceOrProjectRelaEntity entity) {

        mySpaceRelation = entity;
        // A space with an id needs no installment, so the row stays hidden.
        if (null != mySpaceRelation.getMySpaceId() && !mySpaceRelation.getMySpaceId().equals("")) {
            installmentLayout.setVisibility(View.GONE);
        } else {
            // The list is replaced only when the response has entries; otherwise the previous
            // entries stay and the row is hidden.
            if (null != mySpaceRelation.getListSpProjectrelaOutVO() && mySpaceRelation.getListSpProjectrelaOutVO().size() > 0) {
                projectList.clear();
                projectList.addAll(mySpaceRelation.getListSpProjectrelaOutVO());

            } else {
                installmentLayout.setVisibility(View.GONE);
            }


        }
        // Unchecking the switch here also runs its listener, which sets the same duty text and
        // hides the installment row.
        dutyContent.setText(ResourceUtils2.getString(R.string.property_duty));
        cbDuty.setChecked(false);
        fqId = ("");
        fqName = "";
        installmentContent.setText("");
    }

    /**
     * Enclosure-path twin of showSpaceRelation: stores the enclosure, refills estateStageList when
     * the enclosure has no space id, and resets the duty switch and installment.
     */
    @Override
    public void showEnclosure(WorkOrderSpaceOrProjectEnclosureEntity entity) {
        estateSpaceEnclosure = entity;

        if (null != estateSpaceEnclosure.getEstateSpaceId() && !estateSpaceEnclosure.getEstateSpaceId().equals("")) {

            installmentLayout.setVisibility(View.GONE);
        } else {
            // As in showSpaceRelation, the stage list is replaced only for a non-empty response;
            // otherwise the row is hidden.
            if (null != estateSpaceEnclosure.getListSpEsteteStageInfoOutVO() && estateSpaceEnclosure.getListSpEsteteStageInfoOutVO().size() > 0) {
                estateStageList.clear();
                estateStageList.addAll(estateSpaceEnclosure.getListSpEsteteStageInfoOutVO());

            } else {
                installmentLayout.setVisibility(View.GONE);
            }
        }
        // Resetting here keeps the enclosure data and the installment choice in step after a
        // location change.
        dutyContent.setText(ResourceUtils2.getString(R.string.property_duty));


        cbDuty.setChecked(false);

        fqId = ("");
        fqName = "";
        installmentContent.setText("");



    }

    /**
     * Keeps only sources that are enabled, marked for employee use, of protection type "2" and
     * usable in the app. When the form came from a task, it then preselects the first source whose
     * description matches that task type.
     */
    @Override
    public void showReportSources(List<WorkOrderReportSourceEntity> items) {
        reportSources.clear();
        for (WorkOrderReportSourceEntity source : items) {
            // getIsEnabled and the other string getters are compared with equals on their results,
            // so each must be non-null for every item.
            if (source.getIsEnabled().equals("Y")
                    && source.getIsEmployeeScene().equals("Y")
                    && source.getProtectionType().equals("2")
                    && source.isAppScene()

            ) {
                reportSources.add(source);
            }

        }
        if (null == reportSources || reportSources.isEmpty()) {
            return;
        }

        // Each task type matches one fixed description; the loop stops at the first match, and
        // other fromType values select nothing.
        for (WorkOrderReportSourceEntity source : reportSources) {
            if ("interviewtask".equals(fromType)) {
                if (source.getReportDescription().equals("\u4efb\u52a1-\u8bbf\u8c08")) {
                    applyReportSource(source);
                    break;
                }
            } else if ("supervisiontask".equals(fromType)) {
                if (source.getReportDescription().equals("\u4efb\u52a1-\u5de1\u68c0")) {
                    applyReportSource(source);
                    break;
                }
            } else if ("vacanviewtask".equals(fromType)) {
                if (source.getReportDescription().equals("\u4efb\u52a1-\u7a7a\u7f6e\u623f\u5de1\u67e5")) {
                    applyReportSource(source);
                    break;
                }
            }
        }

    }

    /**
     * Replaces the shown and submitted location name with the root and space names joined by '-',
     * e.g. "Tower 1" and "Room 101" give "Tower 1-Room 101".
     */
    @Override
    public void showSpaceFullName(WorkOrderSpaceFullNameByEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.getName())) {
            return;
        }
        // Only locationName changes; locationCode keeps the value from the location event.
        locationName = entity.getRootName() + "-" + entity.getName();
        locationContent.setText(locationName);
    }

    /**
     * Receives the uploaded file URLs, wraps each in a ReportPhoto of attachment type "1", then
     * continues the submit that uploadImagesThenSubmit started.
     */
    @Override
    public void showNotes(List<String> notes) {
        for (String note : notes) {
            ReportPhoto photo = new ReportPhoto();
            photo.setAttachmentType("1");
            photo.setAttachmentUrl(note);
            reportPhotos.add(photo);
        }


        // The submit goes on only from here when photos were uploaded, so a failed upload never
        // reaches submitReport.
        submitReport();
    }

    /**
     * The dialog posts the chosen member on "creator_from_staff", which the observer in initEvent
     * applies.
     */
    @Override
    public void showMembers(List<WorkOrderMemberEntity> members) {
        // A new dialog is built for each member lookup, replacing the earlier reference.
        creatorDialog = new ContactChooseDialog(hostActivity, members, true, "creator_from_staff");
        creatorDialog.show();
        creatorDialog.setTitle("\u9009\u62e9\u521b\u5efa\u4eba");
    }

    /**
     * Turns the project parameters into the two transfer flags and loads the matching space data
     * for each. The duty row is shown when either flag is set and hidden otherwise, including for
     * empty data.
     */
    @Override
    public void showProjectParameters(ResponseObjectEntity<List<ProjectParameterByIdEntity>> entity) {
        if (null != entity.getData() && entity.getData().size() > 0) {
            boolean transferEstate = false;
            for (int i = 0; i < entity.getData().size(); i++) {
                // A parameter counts only when its type is "transfer_estate" or
                // "transfer_estate_ebay" and its status is "Y"; e.g. type "transfer_estate" with
                // status "N" sets nothing.
                if ((null != entity.getData().get(i).getParameterType() && entity.getData().get(i).getParameterType().equals("transfer_estate") || null != entity.getData().get(i).getParameterType() && entity.getData().get(i).getParameterType().equals("transfer_estate_ebay")) && null != entity.getData().get(i).getParameterStatus() && entity.getData().get(i).getParameterStatus().equals("Y")) {
                    if (null != entity.getData().get(i).getParameterType() && entity.getData().get(i).getParameterType().equals("transfer_estate")) {
                        transferEstateEnabled = true;
                    }

                    if (null != entity.getData().get(i).getParameterType() && entity.getData().get(i).getParameterType().equals("transfer_estate_ebay")) {
                        transferEstateEbayEnabled = true;
                    }

                    transferEstate = true;
                }
            }
            LogUtils2.e("\u662f\u5426\u5141\u8bb8\u9879\u76ee\u8f6c\u5355\u5730\u4ea7\uff1a" + transferEstate);

            // Uses extraInfo's space id, so extraInfo must be non-null here; showExtraInfo asks
            // for parameters only for a non-null entity.
            if (transferEstateEnabled) {
                workOrderPresenter.loadSpaceRela(extraInfo.getSpaceId());
            }

            if (transferEstateEbayEnabled) {
                workOrderPresenter.loadSpaceEnclosure(extraInfo.getSpaceId());
            }

            // Enabling the switch undoes the disable done by hideDutyViews for an earlier
            // location.
            if (transferEstate) {
                cbDuty.setEnabled(true);
                layoutDuty.setVisibility(View.VISIBLE);
            } else {
                hideDutyViews();
            }

            if (!transferEstateEnabled && !transferEstateEbayEnabled) {
                hideDutyViews();
            }
        } else {
            hideDutyViews();
        }
    }

    /**
     * Stores the location's extra info and starts the parameter lookup for its organization. A
     * null entity hides the duty views and stops the chain there.
     */
    @Override
    public void showExtraInfo(WorkOrderExtraInfoEntity entity) {
        extraInfo = entity;
        // Both flags are cleared before the new parameters arrive, so a previous location's
        // settings do not carry over.
        transferEstateEnabled = false;

        transferEstateEbayEnabled = false;

        if (null == entity) {
            hideDutyViews();
        } else {
            workOrderPresenter.loadProjectParameters(entity.getOrgId());
            // The full space name is fetched only when a space id exists; its result rewrites
            // locationName in showSpaceFullName.
            if (null != extraInfo.getSpaceId()) {
                workOrderPresenter.loadSpaceFullName(extraInfo.getSpaceId());
            }
        }
    }

    /**
     * Creates the presenter that every request in this fragment goes through; it must run before
     * initViews whenever fromType is set, since requestLocationPicker calls it there.
     */
    @Override
    public BasePresenter getBasePresenter() {
        workOrderPresenter = new WorkOrderPresenter5(new WorkOrderEntryRepo(), this);
        return workOrderPresenter;
    }
}
