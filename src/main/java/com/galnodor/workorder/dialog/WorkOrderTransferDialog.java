/*
 * Shows a centred dialog that collects a transfer detail and a target, then submits a work-order
 * transfer through SpaceDetailPresenter and reacts to its view callbacks. The constructor copies
 * the order code and question classification from the base info, builds the presenter and inflates
 * the layout. The question-type activity, receiver picker and estate selectors return their choice
 * over LiveEventBus keys and write it into the dialog's fields. Ticking the transfer box asks the
 * presenter for a relation or enclosure lookup, and those callbacks fill the house and project
 * fields. On submit, the TransferEstateEbay flag picks one of two submit methods; each builds a
 * request map for a different presenter call. Presenter callbacks then drive the loading dialog,
 * the failure toast, or success, which posts on eventKey and dismisses.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.widget.LoadingDialog;
import com.galnodor.workorder.R;
import com.galnodor.workorder.activity.WorkOrderQuestionActivity;
import com.galnodor.workorder.api.bean.SpEsteteStageInfoOutVO;
import com.galnodor.workorder.api.bean.SpProjectrelaOutVO;
import com.galnodor.workorder.api.bean.WorkOrderBaseInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceOrProjectEnclosureEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceOrProjectRelaEntity;
import com.zallato.parkcontrol.manager.UserManager;

import app.util.AppUtils;
import app.util.ButtonUtil;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import app.imagepicker.WorkOrderCache;
import app.workorder.remote.SpaceShiftRepository;
import workorder.contract.WorkOrderShiftView;
import workorder.presenter.SpaceDetailPresenter;

import v2.ClickTracker;
import filter.MaxLengthFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener and as the WorkOrderShiftView, so the presenter reports request
 * state and lookup results straight back into these fields and views.
 */
public class WorkOrderTransferDialog extends Dialog implements View.OnClickListener, WorkOrderShiftView {
    private String workOrderCode;
    private String questionClassificationCode;
    private String questionClassificationName;
    private String projectId;
    private String estateHouseId;
    private String estateHouseName;
    private String projectName;
    private FragmentActivity activity;
    private String eventKey;
    private SpaceDetailPresenter presenter;
    private ViewGroup questionTypeLayout;
    private TextView questionContentText;
    private ViewGroup contactLayout;
    private TextView contactText;
    private EditText detailEdit;
    private TextView defaultDescText;
    private TextView addDividerText;
    private TextView cancelOrderText;
    private TextView submitOrderText;
    protected boolean enabled = false;
    /**
     * Member chosen in the receiver picker; null until one is chosen, and reset to null when the
     * picker delivers null.
     */
    private WorkOrderMemberEntity transferTarget;
    private LoadingDialog loadingDialog;
    /**
     * Kept in step with the detail field by the text watcher; both validators read it instead of
     * the EditText.
     */
    private String reportDetail;
    /**
     * Passed to the question-type activity; no code in this class reassigns it, so the activity
     * receives an empty string.
     */
    private String workOrderSource = "";
    private RelativeLayout transferLayout;
    private ViewGroup propertyLayout;
    private ViewGroup estateLayout;
    private ViewGroup estateContentLayout;
    private TextView estateText;
    private CheckBox transferCheckBox;
    /**
     * Project candidates from the space-relation lookup, used when no direct house match exists;
     * more than one entry means the user has to pick.
     */
    private List<SpProjectrelaOutVO> projectRelaList;
    /**
     * Direct house match from the space-relation lookup; when non-empty, submitTransfer sends it
     * in preference to the project id and name.
     */
    private String myHouseId;
    private String myHouseName;
    private WorkOrderBaseInfoEntity baseInfo;
    /**
     * Stage candidates from the enclosure lookup; it is first assigned in showEnclosure, so
     * selectEstateStage depends on that lookup having returned.
     */
    private List<SpEsteteStageInfoOutVO> estateStageList;


    /**
     * The classification code and name are copied into fields so a new choice from the question
     * picker can replace them without reading the base info again.
     */
    public WorkOrderTransferDialog(FragmentActivity activity, WorkOrderBaseInfoEntity data, String eventKey) {
        super(activity, R.style.BottomDialog);
        this.activity = activity;
        this.workOrderCode = data.getWorkOrderCode();
        this.questionClassificationCode = data.getQuestionClassificationCode();
        this.questionClassificationName = data.getQuestionClassificationName();
        this.eventKey = eventKey;
        this.baseInfo = data;
        projectRelaList = new ArrayList<>();
        // The presenter is given this dialog as its view, so every request result comes back
        // through the overridden callbacks below.
        presenter = new SpaceDetailPresenter(new SpaceShiftRepository(), this);
        initDialog();
    }

    /**
     * Submit path used when the base info has TransferEstateEbay "Y". It validates only the detail
     * up front and checks the receiver inline. It targets either the matched estate house or a
     * chosen stage, then calls loadEstateShift.
     */
    private void submitEbayTransfer(){
       String validateTip =validateDetail();
       if(TextUtils.isEmpty(validateTip)){
          Map<String,Object> resultMap = new HashMap<>();
          boolean isOutProject = transferCheckBox.isChecked();
          // The checkbox state alone decides the attribution: checked sends "GS02", unchecked
          // sends "GS01".
          resultMap.put("attribution",isOutProject?"GS02":"GS01");
          resultMap.put("contentDetail",reportDetail);
          resultMap.put("workOrderCode",workOrderCode);
          resultMap.put("currentUserMemberId", UserManager.getInstance().getUid());
          resultMap.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
          resultMap.put("currentUserName", UserInfoUtils.getUserNickname());
          if(UserInfoUtils.getUserPhone()!=null&&
                  !UserInfoUtils.getUserPhone().equals("")){
              resultMap.put("currentUserPhone", UserInfoUtils.getUserPhone());
              // A '*' in the user phone is taken to mean the value is masked, so the login phone is sent
              // instead. Example: "138****0000" is replaced. An empty or null user phone also
              // falls back to the login phone.
              if(UserInfoUtils.getUserPhone().indexOf('*')!=-1){
                  resultMap.put("currentUserPhone", UserInfoUtils.getLoginPhone());
              }
          }else{
              resultMap.put("currentUserPhone", UserInfoUtils.getLoginPhone());
          }

          if(!isOutProject){
              // The receiver is checked here because validateDetail does not look at it; the
              // submit button is re-enabled so the user can pick one and retry.
              if(transferTarget == null){
                  ToastUtils2.showShortToast("转单接收人不能为空");
                  ButtonUtil.setSubmitButtonEnabled(submitOrderText,submitOrderText.getContext());
                  return;
              }
              resultMap.put("questionClassificationCode", questionClassificationCode);
              resultMap.put("questionClassificationName", questionClassificationName);
              Map<String,Object> orderMap = new HashMap<>();
              orderMap.put("noticePerson", transferTarget.getName());
              // The receiver's phone follows the same masking rule as the current user's phone,
              // falling back to getPhone when userPhone is empty or contains '*'.
              if(transferTarget.getUserPhone()!=null&&
                      !transferTarget.getUserPhone().equals("")){
                  orderMap.put("telephone", transferTarget.getUserPhone());
                  if(transferTarget.getUserPhone().indexOf('*')!=-1){
                      orderMap.put("telephone", transferTarget.getPhone());
                  }
              }else{
                  orderMap.put("telephone", transferTarget.getPhone());
              }
              orderMap.put("userId", transferTarget.getAccount());
              resultMap.put("orderTaker",orderMap);
          }else{
              // A direct estate-house match from showEnclosure takes precedence; otherwise the
              // stage id and name set by auto-pick or selectEstateStage are sent as fqId and
              // fqName.
              if(!TextUtils.isEmpty(estateHouseId)){
                  resultMap.put("estateHouseId",estateHouseId);
                  // The name is prefixed with the project name, e.g. project "Park" and house
                  // "3-101" give "Park-3-101".
                  resultMap.put("estateHouseName",baseInfo.getProjectName()+"-"+estateHouseName);
              }else{
                  resultMap.put("fqId",projectId);
                  resultMap.put("fqName",projectName);
              }
          }
          presenter.loadEstateShift(resultMap);
       }else{
          ToastUtils2.showShortToast(validateTip);
          // Re-enables the submit button, which onClick disabled before calling this method.
          ButtonUtil.setSubmitButtonEnabled(submitOrderText,submitOrderText.getContext());
       }
    }



    /**
     * Used only by the TransferEstateEbay submit path; an empty return means the input is valid.
     */
    private String validateDetail() {
        if(TextUtils.isEmpty(reportDetail)){
            return "转单详情不能为空";
        }
        return "";
    }


    /**
     * Opens a picker only when there are several projects; with exactly one, showSpaceRelation has
     * already filled projectId and projectName.
     */
    private void selectEstateProject(){
        if(projectRelaList.size()>1){
            EstateSelectDialog<SpProjectrelaOutVO> dialog = new EstateSelectDialog<>(activity,projectRelaList, true,"get_estate_data");
            dialog.show();
            dialog.setDialogTitle("选择地产方工单分期");
            // The picker publishes its choice on "get_estate_data", the same key passed to its
            // constructor, and the observer copies the chosen project into the fields read at
            // submit.
            LiveEventBus.get("get_estate_data", SpProjectrelaOutVO.class).observe(activity, new Observer<SpProjectrelaOutVO>() {
                @Override
                public void onChanged(SpProjectrelaOutVO spProjectrelaOutVO) {
                    projectId = spProjectrelaOutVO.getMyProjectId();
                    projectName = spProjectrelaOutVO.getMyProjectName();
                    estateText.setText(projectName);
                }
            });
        }
    }


    private void selectEstateStage(){
        // The single-stage case is handled in showEnclosure, so the picker only opens for more
        // than one stage.
        if(estateStageList.size()>1){
            EstateSelectDialog<SpEsteteStageInfoOutVO> dialog = new EstateSelectDialog<>(activity,estateStageList, true,"get_estate_data_kg");
            dialog.show();
            dialog.setDialogTitle("选择地产方工单分期");
            LiveEventBus.get("get_estate_data_kg", SpEsteteStageInfoOutVO.class).observe(activity, new Observer<SpEsteteStageInfoOutVO>() {
                @Override
                public void onChanged(SpEsteteStageInfoOutVO stageInfoOutVO) {
                    projectId = stageInfoOutVO.getEstateStagesId();
                    projectName = stageInfoOutVO.getEstateStagesName();
                    estateText.setText(projectName);
                }
            });
        }
    }

    /**
     * Opens the contact picker for this order and waits for the chosen member on the
     * "get_shift_member" key passed to it.
     */
    private void selectReceiver() {
        ChooseContactDialog dialog = new ChooseContactDialog(activity,baseInfo, true,"get_shift_member");
        dialog.show();
        dialog.setTitleText("选择接收人");
        LiveEventBus.get("get_shift_member", WorkOrderMemberEntity.class).observe(activity, new Observer<WorkOrderMemberEntity>() {
            @Override
            public void onChanged(WorkOrderMemberEntity entity) {
                // A null delivery clears any earlier receiver, so a later submit fails the
                // receiver check.
                if (entity != null){
                    transferTarget = entity;
                    if(transferTarget.getUserPhone()!=null&&
                            !transferTarget.getUserPhone().equals("")){
                        contactText.setText(transferTarget.getName() +"/"+transferTarget.getUserPhone());
                        // The label is "name/phone", and a masked userPhone is swapped for
                        // getPhone: userPhone "138****0000" shows name + "/" + getPhone().
                        if(entity.getUserPhone().indexOf('*')!=-1){
                            contactText.setText(transferTarget.getName() +"/"+transferTarget.getPhone());
                        }
                    }else{
                        contactText.setText(transferTarget.getName() +"/"+transferTarget.getPhone());
                    }
                } else {
                    transferTarget = null;
                    ToastUtils2.showShortToast("转单接收人不能为空");
                }

            }

        });
    }

    /**
     * Looks up views by id on the window, so it must run after setContentView in initDialog.
     */
    private void initViews(Window window) {
        defaultDescText =  window.findViewById(R.id.txtDefaultReportDesc);
        detailEdit = window.findViewById(R.id.txtReportDetail);
        // The watcher caps the detail at 1000 characters and keeps reportDetail and the counter
        // text current on every edit.
        detailEdit.addTextChangedListener(new TextWatcher(){
            CharSequence currentText;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                currentText = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text over 1000 characters triggers a toast, turns the text gray and is cut back:
                // 1005 characters keep indices 0 to 999. The setText call fires the watcher again
                // with the shortened text.
                if(currentText.length() > 1000) {
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.order_detail_prefix) + "1000" + ResourceUtils2.getString(R.string.order_detail_suffix));
                    detailEdit.setTextColor(ResourceUtils2.getColor(R.color.color_gray_6));
                    detailEdit.setText(currentText.subSequence(0,1000));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This is the only place reportDetail is written, so the validators see exactly
                // what the watcher last stored.
                reportDetail = currentText.toString();
                // Shows the length against the cap, e.g. 12 characters give "12/1000".
                defaultDescText.setText(currentText.length()+"/1000");
            }
        });
        detailEdit.setFilters(new InputFilter[]{new MaxLengthFilter(activity, 1000)});
        addDividerText = window.findViewById(R.id.txtAddDivider);
        contactText = window.findViewById(R.id.txtContactContent);
        questionContentText = window.findViewById(R.id.txtQuestionContent);
        // Starts from the base info's classification name; openQuestionPicker replaces it once the
        // user picks another type.
        questionContentText.setText(baseInfo.getQuestionClassificationName());

        questionTypeLayout  = window.findViewById(R.id.layoutQuestionType);
        questionTypeLayout.setOnClickListener(this);
        contactLayout = window.findViewById(R.id.layoutContact);
        contactLayout.setOnClickListener(this);

        cancelOrderText = window.findViewById(R.id.txtCancelOrder);
        cancelOrderText.setOnClickListener(this);
        submitOrderText = window.findViewById(R.id.txtSubmitOrder);
        submitOrderText.setOnClickListener(this);

        transferLayout = window.findViewById(R.id.layoutTransfer);
        transferCheckBox = window.findViewById(R.id.cbTransfer);


        // Unchecked is set before the listener is attached, so no lookup fires while the dialog is
        // being built.
        transferCheckBox.setChecked(false);
        // Ticking the box passes two gates and then triggers the lookups; unticking restores the
        // property layout and hides the estate layout.
        transferCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                ClickTracker.onCheckedChanged(compoundButton,checked);
                if (checked) {
                    // Unless the prime operate status code equals "PS005", the tick is undone and
                    // a notice shown. The setChecked(false) re-enters this listener through its
                    // unchecked branch.
                    if (!baseInfo.getPrimeOperateStatus().getCode().equals("PS005") ){
                        transferCheckBox.setChecked(false);
                        AppUtils.showNotice("需要首次跟进后，才可以进行地产相关转单",activity);
                        return;
                    }

                    // Orders whose book source name contains the estate-transfer marker cannot be
                    // sent back to the estate side, so the tick is undone the same way.
                    if (baseInfo.getBookSourceName().contains("地产转单")) {
                        transferCheckBox.setChecked(false);
                        AppUtils.showNotice("地产来源工单不可转单给地产",activity);
                        return;
                    }
                    // Both flags are checked on their own, so an order with both set to "Y"
                    // requests the space relation and the enclosure.
                    if(baseInfo.getTransferEstate()!=null&&
                            baseInfo.getTransferEstate().equals("Y")){
                        presenter.loadSpaceRela(baseInfo.getLocationCode());
                    }
                    if(baseInfo.getTransferEstateEbay()!=null&&
                            baseInfo.getTransferEstateEbay().equals("Y")){
                        presenter.loadEnclosure(baseInfo.getLocationCode());
                    }
                } else {
                    // propertyLayout is assigned further down in initViews; this branch can use it
                    // because it runs only on a later toggle.
                    propertyLayout.setVisibility(View.VISIBLE);
                    estateLayout.setVisibility(View.GONE);
                }
            }
        });
        // The transfer row is shown and enabled when either estate flag is "Y"; with neither, the
        // row is hidden and the box disabled, so only the in-property path can be used.
        if(baseInfo.getTransferEstate()!=null&&
                baseInfo.getTransferEstate().equals("Y")){
            transferLayout.setVisibility(View.VISIBLE);
            transferCheckBox.setEnabled(true);
        }else  if(baseInfo.getTransferEstateEbay()!=null&&
                baseInfo.getTransferEstateEbay().equals("Y")){
            transferLayout.setVisibility(View.VISIBLE);
            transferCheckBox.setEnabled(true);
        }else{
            transferLayout.setVisibility(View.GONE);
            transferCheckBox.setEnabled(false);
        }
        propertyLayout = window.findViewById(R.id.layoutProperty);
        estateLayout = window.findViewById(R.id.layoutEstate);
        estateContentLayout = window.findViewById(R.id.layoutEstateContent);
        estateContentLayout.setOnClickListener(this);
        estateText = window.findViewById(R.id.txtEstate);


        // Book source "13": the question type cannot be changed
        if (baseInfo.getBookSource() != null && baseInfo.getBookSource().equals("13") ) {
            questionContentText.setCompoundDrawables(null,null,null,null);
            questionTypeLayout.setOnClickListener(null);
        }



    }

    /**
     * Inflates the layout, sets window size and padding, and then binds views; initViews must run
     * after setContentView or its lookups find nothing.
     */
    private void initDialog() {
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_workorder_transfer, null);
        setCancelable(true);
        Window window = getWindow();
        // The decor view gets 32dp of side padding while the width is MATCH_PARENT, so the dialog
        // spans the screen minus 64dp, e.g. 296dp on a 360dp-wide screen.
        int space = AppUtils.dpToPx(activity, 32.0F);
        window.getDecorView().setPadding(space, 0, space, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        setContentView(content);
        initViews(window);
    }

    /**
     * Closes the loading spinner, shows a long toast and re-enables submit so the user can retry.
     */
    private void showTransferFailure(String error) {
        dismissLoading();
        // A non-empty error is appended after "转单失败："; a null or empty error shows only "转单失败".
        Toast.makeText(activity, error != null && !TextUtils.isEmpty(error) ? "转单失败：" + error : "转单失败", Toast.LENGTH_LONG).show();
        ButtonUtil.setSubmitButtonEnabled(submitOrderText,submitOrderText.getContext());
    }

    /**
     * Submit path used when TransferEstateEbay is not "Y". validateInput checks the detail, the
     * classification and the receiver before any map is built. Estate-side transfers then send
     * myHouseId, or the project from the relation lookup, and call loadWorkOrderShift.
     */
    private void submitTransfer(){
        String validateTip = validateInput();
        if(TextUtils.isEmpty(validateTip)){
            Map<String,Object> resultMap = new HashMap<>();
            boolean isOutProject = transferCheckBox.isChecked();
            resultMap.put("attribution",isOutProject?"GS02":"GS01");
            resultMap.put("contentDetail",reportDetail);
            resultMap.put("workOrderCode",workOrderCode);
            resultMap.put("currentUserMemberId", UserManager.getInstance().getUid());
            resultMap.put("currentUserAccount",WorkOrderCache.getAccountPrefixUpper());
            resultMap.put("currentUserName",UserInfoUtils.getUserNickname());
            if(UserInfoUtils.getUserPhone()!=null&&
                    !UserInfoUtils.getUserPhone().equals("")){
                resultMap.put("currentUserPhone",UserInfoUtils.getUserPhone());
                if(UserInfoUtils.getUserPhone().indexOf('*')!=-1){
                    resultMap.put("currentUserPhone",UserInfoUtils.getLoginPhone());
                }
            }else{
                resultMap.put("currentUserPhone",UserInfoUtils.getLoginPhone());
            }

            if(!isOutProject){
                resultMap.put("questionClassificationCode", questionClassificationCode);
                resultMap.put("questionClassificationName", questionClassificationName);
                Map<String,Object> orderMap = new HashMap<>();
                orderMap.put("noticePerson", transferTarget.getName());
                if(transferTarget != null){
                    if(transferTarget.getUserPhone()!=null&&
                            !transferTarget.getUserPhone().equals("")){
                        orderMap.put("telephone", transferTarget.getUserPhone());
                        if(transferTarget.getUserPhone().indexOf('*')!=-1){
                            orderMap.put("telephone", transferTarget.getPhone());
                        }
                    }else{
                        orderMap.put("telephone", transferTarget.getPhone());
                    }
                }else {
                    ToastUtils2.showShortToast("转单接收人不能为空");
                    return;
                }

                orderMap.put("userId", transferTarget.getAccount());
                resultMap.put("orderTaker",orderMap);
            }else{
                // A direct house match from showSpaceRelation wins; otherwise the project id and
                // name, auto-filled or picked, are sent as fqId and fqName.
                if(!TextUtils.isEmpty(myHouseId)){
                    resultMap.put("myHouseId",myHouseId);
                    resultMap.put("myHouseName",myHouseName);
                }else{
                    resultMap.put("fqId",projectId);
                    resultMap.put("fqName",projectName);
                }
            }
            presenter.loadWorkOrderShift(resultMap);
        }else{
            ToastUtils2.showShortToast(validateTip);
            ButtonUtil.setSubmitButtonEnabled(submitOrderText,submitOrderText.getContext());
        }
    }

    //显示请求数据圆圈
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog((activity));
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Checks in order and returns the first failure message, or an empty string when all pass.
     */
    private String validateInput() {
        if(TextUtils.isEmpty(reportDetail)){
            return "转单详情不能为空";
        }
        // Unticked means an in-property transfer, which needs both classification fields and a
        // receiver.
        if(!transferCheckBox.isChecked()){
            if(TextUtils.isEmpty(questionClassificationCode)||
                    TextUtils.isEmpty(questionClassificationName)){
                return ResourceUtils2.getString(R.string.report_question_not_null);
            }
            if(transferTarget == null){
                return "转单接收人不能为空";
            }
        }else if(transferCheckBox.isChecked()&&
                TextUtils.isEmpty(myHouseId)&&
                TextUtils.isEmpty(myHouseName)&&
                TextUtils.isEmpty(projectId)&&
                TextUtils.isEmpty(projectName)
        ){
            return "地产方工单分期数据不能为空";
        }
        return "";
    }

    /**
     * Opens the question-type activity with the path "question_from_shift" and listens on that
     * same key for the chosen type.
     */
    private void openQuestionPicker() {
        Intent reportIntent = new Intent(activity, WorkOrderQuestionActivity.class);

        Bundle typeBundle = new Bundle();
        typeBundle.putString("name", baseInfo.getQuestionClassificationName());
        typeBundle.putString("path", "question_from_shift");
        typeBundle.putString("workOrderSource",workOrderSource);
        typeBundle.putString("bookSource",baseInfo.getBookSource());
        typeBundle.putString("projectCode",baseInfo.getProjectCode());
        reportIntent.putExtras(typeBundle);
        activity.startActivity(reportIntent);

        LiveEventBus.get("question_from_shift", WorkOrderQuestionTypeEntity.class).observe(activity, new Observer<WorkOrderQuestionTypeEntity>() {
            @Override
            public void onChanged(WorkOrderQuestionTypeEntity s) {
                questionClassificationName = s.getQuestionClassifyDetailName();
                questionClassificationCode = s.getQuestionClassifyNumber();
                questionContentText.setText(questionClassificationName);
                // Writing the choice back to baseInfo means the next opening of the picker passes
                // the newly chosen name as "name".
                baseInfo.setQuestionClassificationCode(questionClassificationCode);
                baseInfo.setQuestionClassificationName(questionClassificationName);
            }
        });
    }

    /**
     * The null check covers callbacks that arrive before any request has shown the spinner.
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Posts an empty payload on the caller's eventKey so observers of that key can react to the
     * transfer. The button is re-enabled and the dialog closed.
     */
    private void onTransferSucceeded() {
        ButtonUtil.setSubmitButtonEnabled(submitOrderText, submitOrderText.getContext());
        ToastUtils2.showShortToast("转单已成功");
        LiveEventBus.get(eventKey).post("");
        dismiss();
    }

    //地产关系查询，分期回调
    @Override
    public void showEnclosure(WorkOrderSpaceOrProjectEnclosureEntity enclosureEntity) {

        estateHouseId = enclosureEntity.getEstateSpaceId();
        estateHouseName = enclosureEntity.getEstateSpaceName();
        // Reset on every lookup so candidates from an earlier tick do not survive into this one.
        estateStageList = new ArrayList<>();

        if(!TextUtils.isEmpty(estateHouseId)
                &&!TextUtils.isEmpty(estateHouseName)
        ){
            propertyLayout.setVisibility(View.GONE);
            estateLayout.setVisibility(View.GONE);
            estateText.setText(estateHouseName);
        }else{
            estateStageList = enclosureEntity.getListSpEsteteStageInfoOutVO();
            if(estateStageList != null&&!estateStageList.isEmpty()){
                propertyLayout.setVisibility(View.GONE);
                estateLayout.setVisibility(View.VISIBLE);
                if(estateStageList.size()==1){
                    projectId = enclosureEntity.getListSpEsteteStageInfoOutVO().get(0).getEstateStagesId();
                    projectName = enclosureEntity.getListSpEsteteStageInfoOutVO().get(0).getEstateStagesName();
                    estateText.setText(projectName);
                }
            }else{
                // Unticking runs the listener's unchecked branch, so the property layout comes
                // back before the toast is shown.
                transferCheckBox.setChecked(false);
                ToastUtils2.showShortToast("客关ID、名称其中存在为空的情况");
            }

        }
    }

    @Override
    public void showMessage(String message){
        onTransferSucceeded();
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.layoutQuestionType) {
            openQuestionPicker();
        } else if(v.getId() == R.id.layoutContact){
            selectReceiver();
        }else if(v.getId() == R.id.layoutEstateContent){
          if(baseInfo.getTransferEstateEbay()!=null&&baseInfo.getTransferEstateEbay().equals("Y")){
                selectEstateStage();
          }else{
                selectEstateProject();
          }
        }else if(v.getId() == R.id.txtCancelOrder){
            dismiss();
        }else if(v.getId() == R.id.txtSubmitOrder){
            // Submit is disabled at once, before validation, so repeated taps cannot send the
            // request twice; validation failures, request errors and success re-enable it.
            ButtonUtil.setSubmitButtonDisabled(submitOrderText,submitOrderText.getContext());
            if(baseInfo.getTransferEstateEbay()!=null&&baseInfo.getTransferEstateEbay().equals("Y")){
                submitEbayTransfer();
            }else{
                submitTransfer();
            }
        }
    }

    @Override
    public void onInternetError() {
        dismissLoading();
    }

    @Override
    public void onRequestDataEmpty() {
        dismissLoading();
    }

    @Override
    public void onRequestEnd() {
        dismissLoading();
    }

    @Override
    public void onRequestError(String errorMessage) {
        Runnable showErrorTask = () -> showTransferFailure(errorMessage);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showErrorTask.run();
        } else {
            new Handler(Looper.getMainLooper()).post(showErrorTask);
        }
    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onRequestSuccess(Object object) {
        dismissLoading();
    }

    @Override
    public void showSpaceRelation(WorkOrderSpaceOrProjectRelaEntity spaceRelaEntity) {
        myHouseId = spaceRelaEntity.getMySpaceId();
        myHouseName = spaceRelaEntity.getMySpaceName();
        // Reset on every lookup so projects from an earlier tick are not offered again.
        projectRelaList = new ArrayList<>();

        if(!TextUtils.isEmpty(myHouseId)
            &&!TextUtils.isEmpty(myHouseName)
        ){
            propertyLayout.setVisibility(View.GONE);
            estateLayout.setVisibility(View.GONE);
            estateText.setText(myHouseName);
        }else{
            projectRelaList = spaceRelaEntity.getListSpProjectrelaOutVO();
            if(projectRelaList != null&&!projectRelaList.isEmpty()){
                propertyLayout.setVisibility(View.GONE);
                estateLayout.setVisibility(View.VISIBLE);
                if(projectRelaList.size()==1){
                    projectId = spaceRelaEntity.getListSpProjectrelaOutVO().get(0).getMyProjectId();
                    projectName = spaceRelaEntity.getListSpProjectrelaOutVO().get(0).getMyProjectName();
                    estateText.setText(projectName);
                }
            }else{
                transferCheckBox.setChecked(false);
                ToastUtils2.showShortToast("明源ID、名称其中存在为空的情况");
            }

        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // This takes the same path as a request error, so errorMessage is shown as a failure.
        onRequestError(errorMessage);
    }
}
