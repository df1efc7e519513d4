/*
 * Shows one plan node's details, outcome files and feedback history, and lets the current user act
 * on the node according to their role and the node's status. The node's ids come from the
 * launching intent, and the presenter loads its details into showSavedNodeDetail. That callback
 * picks the role, attaches an editable or read-only info layout, fills the fields and then asks
 * for the feedback list, which arrives in showFeedbackList. Save, submit, reject and agree each
 * send the node ids to the presenter, and each success callback sets RESULT_OK and closes the
 * screen. Uploads run from the picker through uploadFile, onUploadSuccess and saveFileList and end
 * with a reload. Downloads go through DownloadManager with one completion receiver per download,
 * and onDestroy unregisters every one of them.
 */
package com.galnodor.staff.plan.activity;

import plan.PlanFeedbackView;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.plan.presenter.FeedbackPresenter;
import app.util.DateUtil2;
import com.galnodor.common.web.FileUtils;
import app.util.StringUtils2;
import app.util.ToastUtils2;

import model.FeedbackModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.web.ImageShowActivity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.plan.PlanNode;
import com.galnodor.staff.bean.plan.PlanNodeDetail;
import com.galnodor.staff.bean.plan.PlanNodeFeedback;
import com.galnodor.staff.bean.plan.SaveExecFileListReq;
import com.galnodor.staff.plan.base.BasePlanActivity;
import com.zallato.parkcontrol.manager.UserManager;

import common.DatePickerHelper;
import listener.FileActionListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import plan.adapter.FeedbackAdapter;
import plan.adapter.OutcomeFileAdapter;

import ui.popup.AlertPopupDialog;

import v2.ClickTracker;

/**
 * ARouter can open this screen by the path "/plan/detail"; initData accepts the node either as a
 * Serializable extra or as a JSON "payload" string.
 */
@Route(path = "/plan/detail")
public class NodeFeedBackDetailActivity extends BasePlanActivity implements PlanFeedbackView, FileActionListener {

    private static final String TAG = "NodeFeedBackDetailActivity";

    private Button backButton;
    private Button refuseButton;
    private Button agreeButton;
    private Button saveButton;
    private Button submitButton;
    private TextView titleView;
    private Toolbar toolbar;
    /**
     * Filled from UserManager in init and read only by the log line there; role matching uses the
     * user id carried in the node detail instead.
     */
    private String userId;

    private String account;
    private TextView planNameView;
    private TextView nodeNameView;
    private TextView planStartView;
    private TextView planFinishView;
    private TextView actualStartView;
    private TextView actualFinishView;
    private EditText completionEdit;
    private RecyclerView fileListView;
    private RecyclerView feedbackListView;
    private FeedbackPresenter presenter;
    private BroadcastReceiver downloadReceiver;
    /**
     * Receivers whose downloads were replaced by later ones. They stay registered so each can
     * still react to its own download id, and onDestroy unregisters them together with the current
     * one.
     */
    private final List<BroadcastReceiver> earlierDownloadReceivers = new ArrayList<>();
    /**
     * Set to this in init and used as the Context for date pickers, layout managers and the reject
     * popup.
     */
    private FragmentActivity hostActivity;
    OutcomeFileAdapter outcomeFileAdapter;
    FeedbackAdapter feedbackAdapter;
    PlanNode planNode;
    /**
     * Id of the outcome entry chosen in uploadOutcomeFile, sent as the list item id in
     * onUploadSuccess.
     */
    String selectedFileId;
    String selectedFileName;
    /**
     * Written by inflateInfoLayout and handed to OutcomeFileAdapter so the file rows match the
     * chosen layout.
     */
    boolean editable;
    /**
     * 0 until updateButtonsVisibility finds the user among the node's personnel as type 1, 2 or 3;
     * when nothing matches, the earlier value is left unchanged.
     */
    int role;

    /**
     * 检查当前用户是否具有给定类型的人员角色
     */
    private boolean isPersonnelOfType(PlanNodeDetail nodeDetail, int type) {
        // The id to match comes from the detail payload, not from the userId field.
        String currentUserId = nodeDetail.getUserId();
        List<PlanNodeDetail.ExecNodePersonnel> personnelList = nodeDetail.getExecNodePersonnel();

        // Returns on the first entry whose type and user both match, so later entries are never
        // checked.
        for (PlanNodeDetail.ExecNodePersonnel personnel : personnelList) {
            if (personnel.getType().equals(String.valueOf(type)) && personnel.getUserId().equals(currentUserId)) {
                // A type 3 match counts only when StringUtils2.isEmptyOrBrackets accepts its
                // isConfirm value; otherwise false is returned at once, even if a later entry
                // would match.
                if (type == 3) {
                    return StringUtils2.isEmptyOrBrackets(personnel.getIsConfirm());
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 根据是否可编辑，加载相应的信息布局
     */
    private void inflateInfoLayout(boolean editable) {
        // Both layouts are inflated, but only the one chosen below is attached to ll_jbxx.
        View editLayout = View.inflate(this, R.layout.jbxx_edit, null);
        View readLayout = View.inflate(this, R.layout.jbxx_read, null);
        LinearLayout infoLayout = findViewById(R.id.ll_jbxx);
        this.editable = editable;

        if (editable) {
            // The layout is attached before the findViewById calls, so the lookups find the rows
            // inside it.
            infoLayout.addView(editLayout);
            LinearLayout startTimeLayout = findViewById(R.id.ll_sjks);
            LinearLayout endTimeLayout = findViewById(R.id.ll_sjwc);

            startTimeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    DatePickerHelper.showDatePicker(hostActivity, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // DatePicker months start at 0, so month 2 and day 5 are written as
                            // "<year>-3-5". That matches the "yyyy-M-d" pattern parsed in
                            // isTimeRangeValid.
                            actualStartView.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                        }
                    });
                }
            });

            endTimeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    DatePickerHelper.showDatePicker(hostActivity, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            actualFinishView.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                        }
                    });
                }
            });

            // This runs after the listeners are set, so it overrides them: role 2 gets the
            // editable layout but cannot change the actual times. It only works because
            // updateButtonsVisibility assigns role before calling this method.
            if (role == 2) {
                startTimeLayout.setOnClickListener(null);
                endTimeLayout.setOnClickListener(null);
            }

        } else {
            infoLayout.addView(readLayout);
        }

        // These lookups run after one layout has been attached, so the same ids resolve inside
        // whichever layout was added.
        planNameView = findViewById(R.id.tv_jhmc);
        nodeNameView = findViewById(R.id.tv_jdmc);
        planStartView = findViewById(R.id.tv_jhks);
        planFinishView = findViewById(R.id.tv_jhjs);
        actualStartView = findViewById(R.id.tv_sjks);
        actualFinishView = findViewById(R.id.tv_sjwc);
        completionEdit = findViewById(R.id.et_wcqk);
        fileListView = findViewById(R.id.rv_cgwj);
        feedbackListView = findViewById(R.id.rv_fkjl);

        // saveButton, submitButton, refuseButton and agreeButton are found in onCreate. Their
        // click handlers are only attached here, after the first detail load.
        saveButton.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if (!isTimeRangeValid()) {
                ToastUtils2.showShortToast("完成时间必须大于等于开始时间");
                return;
            }
            if (TextUtils.isEmpty(completionEdit.getText())) {
                ToastUtils2.showShortToast("请输入完成情况");
                return;
            }
            if (TextUtils.isEmpty(actualStartView.getText()) && TextUtils.isEmpty(actualFinishView.getText()) && TextUtils.isEmpty(completionEdit.getText())) {
                ToastUtils2.showShortToast("操作成功");
                this.finish();
            } else {
                // The times are sent as the displayed text, either the picker's y-M-d form or the
                // value shown from the server. A successful save returns through onSaveSuccess.
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("actualStartTime", actualStartView.getText().toString());
                paramMap.put("actualFinishTime", actualFinishView.getText().toString());
                paramMap.put("nodeId", planNode.getNodeId());
                paramMap.put("cycleNodeId", planNode.getCycleNodeId());
                paramMap.put("completionSituation", completionEdit.getText().toString());
                presenter.saveFeedbackRecord(paramMap);
            }
        });

        // Same checks and fields as save, but the request goes to submitFeedback and success
        // returns through onSubmitSuccess.
        submitButton.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if (!isTimeRangeValid()) {
                ToastUtils2.showShortToast("完成时间必须大于等于开始时间");
                return;
            }
            if (TextUtils.isEmpty(completionEdit.getText())) {
                ToastUtils2.showShortToast("请输入完成情况");
                return;
            }
            HashMap<String, Object> paramMap = new HashMap<>();
            paramMap.put("actualStartTime", actualStartView.getText().toString());
            paramMap.put("actualFinishTime", actualFinishView.getText().toString());
            paramMap.put("nodeId", planNode.getNodeId());
            paramMap.put("cycleNodeId", planNode.getCycleNodeId());
            paramMap.put("completionSituation", completionEdit.getText().toString());
            presenter.submitFeedback(paramMap);
        });

        refuseButton.setOnClickListener(v -> showRefuseDialog(v));
        agreeButton.setOnClickListener(v -> onAgreeClick(v));
    }

    /**
     * 更新按钮可见性，根据不同的角色和状态
     */
    private void updateButtonsVisibility(PlanNodeDetail node) {
        // Types are tried in the order 1, 2, 3, so a user listed under several types gets the
        // lowest one.
        if (isPersonnelOfType(node, 1)) {
            role = 1;
        } else if (isPersonnelOfType(node, 2)) {
            role = 2;
        } else if (isPersonnelOfType(node, 3)) {
            role = 3;
        } else {
            // With no matching role, only the back button stays visible.
            backButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            refuseButton.setVisibility(View.GONE);
            agreeButton.setVisibility(View.GONE);
        }

        // Only status "0" gets the editable layout. There, role 1 gets save and submit, role 2
        // gets only save, and role 3 gets no extra buttons.
        if (node.getStatus().equals("0")) {
            inflateInfoLayout(true);
            titleView.setText("节点反馈");
            if (role == 1) {
                backButton.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.VISIBLE);
            } else if (role == 2) {
                backButton.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.VISIBLE);
            }
        } else {
            // Any status other than "0" uses the read-only layout. Buttons not set below keep the
            // visibility they already had.
            inflateInfoLayout(false);
            titleView.setText("节点反馈");
            // Under status "1", only role 3 gets reject and agree, and the title changes to match.
            if (node.getStatus().equals("1")) {
                if (role == 1) {
                    backButton.setVisibility(View.VISIBLE);
                } else if (role == 2) {
                    backButton.setVisibility(View.VISIBLE);
                } else if (role == 3) {
                    backButton.setVisibility(View.VISIBLE);
                    refuseButton.setVisibility(View.VISIBLE);
                    agreeButton.setVisibility(View.VISIBLE);
                    titleView.setText("反馈确认");
                }
            } else if (node.getStatus().equals("3")) {
                if (role == 1) {
                    backButton.setVisibility(View.VISIBLE);
                } else if (role == 2) {
                    backButton.setVisibility(View.VISIBLE);
                } else if (role == 3) {
                    backButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 校验时间范围是否正确
     */
    private boolean isTimeRangeValid() {
        // Compares the two texts as dates. If either cannot be read as a date, they are compared as
        // plain strings: an empty start passes against any finish, and an empty finish fails
        // against any non-empty start.
        String finish = actualFinishView.getText().toString();
        String start = actualStartView.getText().toString();
        try {
            // Parsing matters here. "Y-3-15" is later than "Y-3-5" as a date but earlier as a
            // string, because '1' sorts before '5'.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d", Locale.getDefault());
            // A finish on the same day as the start passes.
            return !format.parse(finish).before(format.parse(start));
        } catch (ParseException e) {
            return finish.compareTo(start) >= 0;
        }
    }

    /**
     * 提交拒绝反馈的原因
     */
    private void submitRefuseReason(AlertPopupDialog dialog, View view) {
        ClickTracker.onClick(view);
        // An empty reason shows a toast and leaves the popup open.
        if (TextUtils.isEmpty(dialog.getOrderNoteEdit().getText())) {
            ToastUtils2.showShortToast("请输入驳回原因");
        } else {
            // The popup is dismissed before the request goes out; the result comes back through
            // onRejectSuccess.
            dialog.getPopupWindow().dismiss();
            HashMap<String, Object> paramMap = new HashMap<>();
            paramMap.put("nodeId", planNode.getNodeId());
            paramMap.put("cycleNodeId", planNode.getCycleNodeId());
            // The reject reason is sent under the key "represent".
            paramMap.put("represent", dialog.getOrderNoteEdit().getText().toString());
            presenter.rejectFeedback(paramMap);
        }
    }

    /**
     * 显示拒绝反馈的对话框
     */
    private void showRefuseDialog(View view) {
        ClickTracker.onClick(view);
        // Each click builds a new popup, anchored just below the clicked reject button.
        AlertPopupDialog alertDialog = new AlertPopupDialog(hostActivity);
        alertDialog.getPopupWindow().showAsDropDown(view);
        alertDialog.getOkButton().setOnClickListener(v -> submitRefuseReason(alertDialog, v));
    }

    /**
     * 同意反馈处理
     */
    private void onAgreeClick(View view) {
        ClickTracker.onClick(view);
        // Agreeing sends only the two node ids; success returns through onAgreeSuccess.
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("nodeId", planNode.getNodeId());
        paramMap.put("cycleNodeId", planNode.getCycleNodeId());
        presenter.agreeFeedback(paramMap);
    }

    private void onNavigationClick(View v) {
        ClickTracker.onClick(v);
        finish();
    }

    private void onBackClick(View v) {
        ClickTracker.onClick(v);
        finish();
    }

    /**
     * 注册下载完成的广播接收器
     */
    private void registerDownloadReceiver(final long downloadId, final DownloadManager downloadManager) {
        // ACTION_DOWNLOAD_COMPLETE is broadcast for every download, so onReceive compares the id
        // against the one captured here.
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The previous receiver is kept, not dropped, so a download that is still running can
        // still open its file and onDestroy can unregister it.
        if (downloadReceiver != null) {
            earlierDownloadReceivers.add(downloadReceiver);
        }
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

                if (completeDownloadId == downloadId) {
                    // The content URI from DownloadManager is turned into a file path so the
                    // extension checks below can run on it.
                    String filePath = FileUtils.getPath(context,
                            downloadManager.getUriForDownloadedFile(completeDownloadId));
                    // The loading dialog opened in downloadFile closes only when this download's
                    // own id arrives.
                    dismissLoadingDialog();

                    Log.e("!!!@@@@@!!!!", filePath);

                    // The suffix checks are case-sensitive, so "photo.JPG" matches no branch and
                    // only shows the "download finished" toast.
                    if (filePath.endsWith("jpeg") || filePath.endsWith("png") || filePath.endsWith("svg") ||
                            filePath.endsWith("webp") || filePath.endsWith("jpg") || filePath.endsWith("WebP")) {
                        // Images open in ImageShowActivity, which is given the local path rather
                        // than the URI.
                        Intent imageIntent = new Intent(getApplication(), ImageShowActivity.class);
                        imageIntent.putExtra("imagepath", filePath);
                        NodeFeedBackDetailActivity.this.startActivity(imageIntent);

                    } else if (filePath.endsWith("xls") || filePath.endsWith("xlsx") || filePath.endsWith("pptx") ||
                            filePath.endsWith("doc") || filePath.endsWith("DOC") || filePath.endsWith("DOCX") ||
                            filePath.endsWith("pdf") || filePath.endsWith("PDF") || filePath.endsWith("docx") ||
                            filePath.endsWith("txt")) {
                        try {
                            Intent fileIntent = new Intent("android.intent.action.VIEW");
                            fileIntent.addCategory("android.intent.category.DEFAULT");
                            fileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            fileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Uri fileUri = downloadManager.getUriForDownloadedFile(completeDownloadId);
                            // The MIME type is built from the extension: "report.pdf" gives
                            // "application/pdf" and "sheet.xlsx" gives "application/xlsx".
                            String mimeType = "application/" + parseFormat(filePath);
                            fileIntent.setDataAndType(fileUri, mimeType);
                            startActivity(fileIntent);
                        } catch (Exception e) {
                            ToastUtils2.showShortToast("无法打开文件，请安装能打开" + parseFormat(filePath) + "格式的应用，如Wps等");
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "下载完成!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        };
        // Registered with the activity context; onDestroy unregisters it.
        registerReceiver(downloadReceiver, filter);
    }

    private void init() {
        userId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();
        Log.d("GetMemberId", TAG + " id: " + userId + " account: " + account);
        // hostActivity has to be set before initData, because later callbacks use it as their
        // Context.
        hostActivity = this;
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // The Serializable extra is preferred. A JSON "payload" string is the fallback, parsed
        // with fastjson.
        planNode = (PlanNode) intent.getSerializableExtra("INTENT_ENTITY");
        if (planNode == null) {
            planNode = JSON.parseObject(intent.getStringExtra("payload"), PlanNode.class);
        }

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", planNode.getNodeId());
        paramMap.put("cycleNodeId", planNode.getCycleNodeId());
        // presenter is assigned only in getBasePresenter, so that must have run before init. false
        // here, against true in reloadDetail, lets the presenter tell the first load from a
        // reload.
        presenter.loadNodeDetail(paramMap, false);
    }

    private String parseFormat(String filePath) {
        // Returns the text after the last dot, so "a/b.docx" gives "docx". With no dot, index -1
        // makes it return the whole path.
        int index = filePath.lastIndexOf(".");
        return filePath.substring(index + 1);
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils2.showShortToast("操作成功");
        // RESULT_OK tells the launching screen that the node changed. The same pattern is used in
        // onSaveSuccess, onAgreeSuccess and onRejectSuccess.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showNodeDetail(PlanNodeDetail node) {
        // Only the outcome file list is refreshed; the fields and feedback list keep their values.
        outcomeFileAdapter.setNewData(node.getOutcomeFileList());
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils2.showShortToast("删除成功");
        // Reloads so the deleted file disappears from the list.
        reloadDetail();
    }

    @Override
    public void onSaveSuccess() {
        ToastUtils2.showShortToast("操作成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    public String getFileNameFromPath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        String fileName = null;
        // "/sdcard/a.pdf" gives "a.pdf". A path with no "/" leaves fileName null, and so does an
        // empty path through the early return.
        int lastIndex = filePath.lastIndexOf("/");
        if (lastIndex != -1) {
            fileName = filePath.substring(lastIndex + 1, filePath.length());
        }
        return fileName;
    }

    public void chooseFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any file type is allowed. Request code 1 is what onActivityResult checks for.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            startActivityForResult(Intent.createChooser(intent, "请选择文件"), 1);
        } catch (ActivityNotFoundException ex) {
            Log.e("error", ex.toString());
            ToastUtils2.showLongToast("请安装文件管理器");
        }
    }

    @Override
    public void showFeedbackList(List<PlanNodeFeedback> data) {
        // A new adapter is built on every call, replacing the old list.
        feedbackAdapter = new FeedbackAdapter(this, data);
        feedbackListView.setLayoutManager(new LinearLayoutManager(hostActivity));
        // Nested scrolling is off so the list scrolls with the surrounding page.
        feedbackListView.setNestedScrollingEnabled(false);
        feedbackListView.setAdapter(feedbackAdapter);
    }

    void reloadDetail() {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", planNode.getNodeId());
        paramMap.put("cycleNodeId", planNode.getCycleNodeId());
        presenter.loadNodeDetail(paramMap, true);
    }

    @Override
    public void downloadFile(PlanNodeDetail.OutcomeFileListItem.FileVOList file, String outcomeId, int position) {
        // The dialog stays up until this download's completion broadcast is handled.
        showLoadingDialog();
        String url = file.getUrl();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The name is everything after the last "/", including any query string that the checks
        // below cut away.
        String fileName = url.substring(url.lastIndexOf("/") + 1);

        if (fileName != null) {
            // Each check cuts at the first occurrence of its marker. For example
            // "a.pdf?OSSAccessKeyId=k&Expires=1&Signature=s" is cut to "a.pdf" by this first
            // check.
            if (fileName.contains("?OSSAccessKeyId=")) {
                fileName = fileName.substring(0, fileName.indexOf("?OSSAccessKeyId="));
            }
            if (fileName.contains("OSSAccessKeyId=")) {
                fileName = fileName.substring(0, fileName.indexOf("OSSAccessKeyId="));
            }
            if (fileName.contains("&Signature")) {
                fileName = fileName.substring(0, fileName.indexOf("&Signature"));
            }
            if (fileName.contains("Signature")) {
                fileName = fileName.substring(0, fileName.indexOf("Signature"));
            }
            if (fileName.contains("&Expires")) {
                fileName = fileName.substring(0, fileName.indexOf("&Expires"));
            }
            if (fileName.contains("Expires")) {
                fileName = fileName.substring(0, fileName.indexOf("Expires"));
            }
        } else {
            fileName = DateUtil2.currentTimeKey();
        }

        // Saved under "download" in the app-specific external files directory, which needs no
        // storage permission.
        request.setDestinationInExternalFilesDir(this, "download", fileName);
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        long downloadId = downloadManager.enqueue(request);
        // The enqueue id ties the new receiver to this one download.
        registerDownloadReceiver(downloadId, downloadManager);
    }

    @Override
    public void showSavedNodeDetail(PlanNodeDetail node) {
        // This must come first. inflateInfoLayout attaches the layout and finds the text views
        // that the next lines fill.
        updateButtonsVisibility(node);

        planNameView.setText(node.getPlanName());
        nodeNameView.setText(node.getName());
        planStartView.setText(node.getPlanStartTime());
        planFinishView.setText(node.getPlanFinishTime());
        // Server values overwrite anything the user had entered before a reload.
        actualStartView.setText(node.getActualStartTime());
        actualFinishView.setText(node.getActualFinishTime());
        completionEdit.setText(node.getCompletionSituation());

        // The adapter is only built for a non-empty list; otherwise the file list keeps its
        // earlier adapter, if any.
        if (node.getOutcomeFileList() != null && node.getOutcomeFileList().size() != 0) {
            outcomeFileAdapter = new OutcomeFileAdapter(this, node.getOutcomeFileList(), editable);
            // This activity, as FileActionListener, receives the adapter's upload, download and
            // delete actions.
            outcomeFileAdapter.setListener(this);
            fileListView.setLayoutManager(new LinearLayoutManager(hostActivity));
            fileListView.setAdapter(outcomeFileAdapter);
        }

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("nodeId", planNode.getNodeId());
        paramMap.put("cycleNodeId", planNode.getCycleNodeId());
        // The feedback list is requested only after the detail has been shown, so the two requests
        // run in sequence.
        presenter.loadFeedbackList(paramMap);
    }

    @Override
    public BasePresenter getBasePresenter() {
        // The only place presenter is assigned; the instance is also returned to the base class.
        presenter = new FeedbackPresenter(new FeedbackModel(), this);
        return presenter;
    }

    /**
     * The uploaded file's URL is saved in the node's file list. It relies on selectedFileId from
     * uploadOutcomeFile and selectedFileName from onActivityResult being set beforehand.
     */
    @Override
    public void onUploadSuccess(String url) {
        SaveExecFileListReq params = new SaveExecFileListReq();
        // The request object takes both ids as strings.
        params.setCycleNodeId(String.valueOf(planNode.getCycleNodeId()));
        params.setNodeId(String.valueOf(planNode.getNodeId()));

        SaveExecFileListReq.ListParamListItem paramList = new SaveExecFileListReq.ListParamListItem();
        SaveExecFileListReq.ListParamListItem.FileParamListItem fileParam = new SaveExecFileListReq.ListParamListItem.FileParamListItem();
        fileParam.setName(selectedFileName);
        fileParam.setUrl(url);
        paramList.setFileParamList(new ArrayList<>());
        paramList.getFileParamList().add(fileParam);
        // The single entry holds one file and the id of the outcome it belongs to.
        paramList.setId(selectedFileId);

        List<SaveExecFileListReq.ListParamListItem> paramListList = new ArrayList<>();
        paramListList.add(paramList);
        params.setListParamList(paramListList);

        presenter.saveFileList(params);
    }

    @Override
    public void uploadOutcomeFile(PlanNodeDetail.OutcomeFileListItem file, int position) {
        // The id is kept because the upload result arrives later, in onUploadSuccess.
        selectedFileId = file.getId();
        chooseFile();
    }

    @Override
    public void onFileListSaved() {
        // Reloads so the newly saved file shows in the list.
        reloadDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked file's name is stored before upload because onUploadSuccess later sends it
        // together with the uploaded URL.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) {
                String filePath = FileUtils.getPath(this, uri);
                // Can be null when the resolved path has no "/".
                selectedFileName = getFileNameFromPath(filePath);
                Log.i("filepath", " = " + filePath);
                presenter.uploadFile(filePath);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, even though it has an edit field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // setMainLayout must run before any findViewById below.
        setMainLayout(R.layout.activity_plan_nodefeedback_detail);

        toolbar = findViewById(R.id.tlb_main);
        titleView = findViewById(R.id.tv_title);
        saveButton = findViewById(R.id.bt_save);
        submitButton = findViewById(R.id.bt_submit);
        refuseButton = findViewById(R.id.bt_refuse);
        agreeButton = findViewById(R.id.bt_argee);

        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        backButton = findViewById(R.id.bt_back);
        backButton.setOnClickListener(v -> onBackClick(v));
        // init runs last because the detail callback it triggers uses the buttons and title found
        // above.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the current receiver and every earlier one are unregistered, so none outlive the
        // activity.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        for (BroadcastReceiver receiver : earlierDownloadReceivers) {
            unregisterReceiver(receiver);
        }
        earlierDownloadReceivers.clear();
    }

    @Override
    public void onAgreeSuccess() {
        ToastUtils2.showShortToast("操作成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void deleteOutcomeFile(PlanNodeDetail.OutcomeFileListItem.FileVOList file, String outcomeId, int position) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("fileId", file.getId());
        paramMap.put("nodeId", planNode.getNodeId());
        // The outcome id is sent under the key "outComeId".
        paramMap.put("outComeId", outcomeId);
        presenter.deleteFeedbackFile(paramMap);
    }

    @Override
    public void onRejectSuccess() {
        ToastUtils2.showShortToast("操作成功");
        setResult(Activity.RESULT_OK);
        finish();
    }
}
