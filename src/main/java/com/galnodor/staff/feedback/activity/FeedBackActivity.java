package com.galnodor.staff.feedback.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.widget.TitleBar;
import com.galnodor.staff.R;

import app.feedback2.FeedBackModelImpl;
import app.feedback2.FeedBackView;
import app.util.AppUtils;
import app.util.ButtonUtil;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import app.report.dialog.ReportSourceDialog;
import app.feedback.model.FeedbackAttachment;
import app.feedback.model.FeedbackContentDao;
import app.feedback.model.FeedbackLink;
import app.feedback.model.FeedbackModule;
import app.feedback.model.FeedbackOptionsDao;
import app.feedback.model.FeedbackType;
import app.imagepicker.ImagePicker;
import app.feedback3.TaskFeedbackPresenter;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback form screen: the user picks a module and a type, writes at least 10 characters and may
 * attach up to h photos; n uploads the photos first, then submits everything.
 */
public class FeedBackActivity extends BaseRequestWithTitleActivity implements View.OnClickListener, FeedBackView {

    private LinearLayout a;
    private LinearLayout b;
    private EditText c;
    private Button d;
    private TextView e;
    private TextView f;
    private final int g = 500;
    /**
     * Most photos one feedback can carry; it caps both the picker and the counter label.
     */
    private final int h = 5;
    private String i;
    private int j = 0;
    private ViewGroup k;
    private List<String> l;
    private Button m;
    private TaskFeedbackPresenter n;
    private List<FeedbackType> o;
    private List<FeedbackModule> p;
    private TextView q;
    private TextView r;
    private int s = -1;
    private String t;
    private int u = -1;
    private String v;
    private List<FeedbackAttachment> w;
    private ImagePicker x;

    // Returns the first validation message, or an empty string when the input is complete.
    private String checkInput() {
        if (TextUtils.isEmpty(this.t) || this.s == -1) {
            return ResourceUtils2.getString2(R.string.feedbackmoudel_nochoose);
        }
        if (TextUtils.isEmpty(this.v) || this.u == -1) {
            return ResourceUtils2.getString2(R.string.feedbackkind_nochoose);
        }
        if (TextUtils.isEmpty(this.c.getText().toString().trim())) {
            return ResourceUtils2.getString2(R.string.feedbackcontent_nochoose);
        }
        // Length is checked after trimming, so "  abc  " counts as 3 and is rejected.
        if (this.c.getText().toString().trim().length() < 10) {
            return ResourceUtils2.getString2(R.string.feedbackcontent_nunsize);
        }
        return "";
    }


    private void initImagePicker() {
        // The picker adds thumbnails to k; its listener keeps j equal to the number selected.
        this.x = new ImagePicker(this, null, this.k, "feedbackfullcamera",this);
        this.x.setOnChangeListener(new ImagePicker.OnChangeListener() {
            @Override
            public void onChange() {
                j  = x.getSelectedPaths().size();
                // With 3 of 5 selected the label reads "上传照片 (3/5张)" and the add button stays
                // visible; at 5 the button is hidden.
                String a = "上传照片 (" + j + "/" + h + "张)";
                if(j < h){
                    d.setVisibility(View.VISIBLE);
                }else{
                    d.setVisibility(View.GONE);
                }
                e.setText(a);
            }
        });

    }

    private void submitFeedback(boolean offline) {
        FeedbackContentDao feedbackContentDao = new FeedbackContentDao();
        feedbackContentDao.setContent(c.getText().toString().trim());
        feedbackContentDao.setModuleId(this.s);
        feedbackContentDao.setModuleName(this.t);
        feedbackContentDao.setTypeId(this.u);
        feedbackContentDao.setTypeName(this.v);
        feedbackContentDao.setCurrentUserName(UserInfoUtils.getUserNickname());
        feedbackContentDao.setCurrentUserAccount(UserInfoUtils.getUserAvatar());
        feedbackContentDao.setCurrentUserMemberId(UserInfoUtils.getUserStatus());
        feedbackContentDao.setCurrentUserPhone(UserInfoUtils.getUserCompanyId());
        // Empty unless showFeedBackEntities has added the uploaded image links.
        feedbackContentDao.setAttachmentList(this.w);
        n.loadPlanNode(feedbackContentDao);
    }

    private void onSubmitClicked() {
        if (x != null) {
            // l is refilled from the picker on every submit, so a retry never resends stale paths.
            this.l.clear();
            this.l.addAll(x.getSelectedPaths());
        }
        // With images the submit waits for the upload: showFeedBackEntities calls submitFeedback
        // once links come back. Without images it submits at once.
        if (l != null && l.size() > 0) {
            n.uploadImages(l);
        } else {
            submitFeedback(true);
        }

        // The button stays disabled while the request runs; a failure enables it again.
    }

    private void initEvent() {
        LiveEventBus
                .get("feedBackModules", FeedbackModule.class)
                .observe(this, new Observer<FeedbackModule>() {
                    @Override
                    public void onChanged(FeedbackModule item) {
                        // A null selection clears the id and name, so checkInput rejects the form
                        // until a valid choice arrives.
                        if (item == null) {
                            s = -1;
                            t = "";
                            ToastUtils2.showShortToast(ResourceUtils2.getString2(R.string.netdisconnect));
                            return;
                        }
                        s = item.getId();
                        t = item.getName();
                        q.setText(item.getName());
                    }
                });

        LiveEventBus
                .get("feedBackTypes", FeedbackType.class)
                .observe(this, new Observer<FeedbackType>() {
                    @Override
                    public void onChanged(FeedbackType item) {
                        if (item == null) {
                            u = -1;
                            v = "";
                            ToastUtils2.showShortToast(ResourceUtils2.getString2(R.string.netdisconnect));
                            return;
                        }
                        u = item.getId();
                        v = item.getName();
                        r.setText(item.getName());
                    }
                });
    }

    private void takePicture() {
        if (x==null) {
            initImagePicker();
        }
        // Opens the picker for the slots left: with 2 selected it allows 3 more.
        x.showWithMax(h - x.getSelectedPaths().size());

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK; cancelled or failed picks change nothing.
        if (resultCode != -1) {
            return;
        }

        // A photo already in the list is refused with a toast and not counted.
        if (x.isPickedResult(requestCode, data)) {
            ToastUtils2.showShortToast("该图片已添加");
            return;
        }

        this.j++;

        x.onActivityResult(requestCode, resultCode, data, k, "feedbackfullcamera",this);

        x.setOnChangeListener(new ImagePicker.OnChangeListener() {
            @Override
            public void onChange() {
                j  = x.getSelectedPaths().size();
                String a = "上传照片 (" + j + "/" + h + "张)";
                if(j < h){
                    d.setVisibility(View.VISIBLE);
                }
                e.setText(a);
            }
        });
        // The label is taken from the thumbnail views in k, so it matches what is shown.
        String a = "上传照片 (" + k.getChildCount() + "/" + h + "张)";
        e.setText(a);
        if(j >= h){
            d.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // x is created only in takePicture, so this assumes the picker was opened before
        // permissions were asked.
        x.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        switch (view.getId()) {
            case R.id.feedback_lin_module:
                // The old choice is cleared before the dialog opens; if the dialog is left without
                // a pick, nothing stays selected.
                s = -1;
                t = "";
                // The key must match the one observed in initEvent. p stays null until
                // showFeedBackList has run.
                ReportSourceDialog dialog = new ReportSourceDialog(this, "feedBackModules", null, this.p);
                dialog.show();
                dialog.setTitle(ResourceUtils2.getString2(R.string.feedbackmoudelchoose));
                break;
            case R.id.feedback_lin_kind:
                u = -1;
                v = "";
                ReportSourceDialog dia = new ReportSourceDialog(this, "feedBackTypes", this.o, null);
                dia.show();
                dia.setTitle(ResourceUtils2.getString2(R.string.feedbackkindchoose));
                break;

            case R.id.feedback_bt_upload:
                // Disabled before validation so a double tap cannot submit twice; re-enabled below
                // when validation fails.
                ButtonUtil.setSubmitButtonDisabled(m, m.getContext());
                if (TextUtils.isEmpty(checkInput())) {
                    onSubmitClicked();
                } else {
                    AppUtils.showNotice(checkInput(), this);
                    ButtonUtil.setSubmitButtonEnabled(m, m.getContext());
                }

                break;

            case R.id.feedback_bt_uploadimv:
                takePicture();

                break;

        }

    }

    @Override
    public TaskFeedbackPresenter getBasePresenter() {
        // n is assigned only here, so n.loadDetail() in onCreate depends on the base class calling
        // this first.
        n = new TaskFeedbackPresenter(
                new FeedBackModelImpl(),
                this);
        return n;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_feedback);
        this.l = new ArrayList<>();
        titleBar.setOnLeftBtnClickListener(new TitleBar.OnLeftBtnClickListener() {
            @Override
            public void onLeftBtnClick(View v) {
                FeedBackActivity.this.finish();
            }
        });
        titleBar.setTitle(ResourceUtils2.getString2(R.string.feedback));
        titleBar.setRightText(ResourceUtils2.getString2(R.string.myfeedback));
        titleBar.setRightTextColor("#2A2800");
        titleBar.setOnRightItemClickListener(new TitleBar.OnRightItemClickListener() {
            @Override
            public void onRightItemClick(View v) {
                Intent intent = new Intent(FeedBackActivity.this, MyFeedBackActivity.class);
                startActivity(intent);
            }
        });


        a = (LinearLayout) findViewById(R.id.feedback_lin_module);
        a.setOnClickListener(this);
        b = (LinearLayout) findViewById(R.id.feedback_lin_kind);
        b.setOnClickListener(this);
        c = (EditText) findViewById(R.id.feedback_et_detail);
        f = (TextView) findViewById(R.id.feedback_tv_desc);
        k = (ViewGroup) findViewById(R.id.feedback_lin_images);
        m = (Button) findViewById(R.id.feedback_bt_upload);
        m.setOnClickListener(this);
        c.addTextChangedListener(new TextWatcher() {

            private CharSequence lastText;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 500) {
                    ToastUtils2.showShortToast("反馈内容详情信息最多"+500+ (getResources().getString(R.string.order_detail_suffix)));
                    f.setTextColor(ResourceUtils2.getColor2(R.color.color_gray_6));
                    c.setText(s.subSequence(0, 500));
                    c.setSelection(500);
                    this.lastText = c.getText();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                i = this.lastText.toString();
                // Shows the running count against the 500 character limit, e.g. "12/500".
                f.setText(this.lastText.length() + "/"+500);

            }

        });
        e = (TextView) findViewById(R.id.feedback_tv_imvcount);
        d = (Button) findViewById(R.id.feedback_bt_uploadimv);
        q = (TextView) findViewById(R.id.feedback_tv_module);
        r = (TextView) findViewById(R.id.feedback_tv_kind);

        d.setOnClickListener(this);
        n.loadDetail();

        // Must exist before showFeedBackEntities appends to it.
        this.w = new ArrayList<>();
        initEvent();

    }


    @Override
    public void showFeedBackEntities(List<FeedbackLink> links) {
        // Each uploaded link becomes an attachment of type 1; a new batch replaces the links of an
        // earlier one.
        this.w.clear();
        for (FeedbackLink item : links) {
            FeedbackAttachment fa = new FeedbackAttachment();
            fa.setLink(item.getLink());
            fa.setName(item.getName());
            fa.setType(1);
            this.w.add(fa);
        }
        submitFeedback(false);
    }


    @Override
    public void showFeedBackList(FeedbackOptionsDao feedbackOptionsDao) {
        // These lists feed the selection dialogs; until they arrive, the dialogs get null.
        this.o = feedbackOptionsDao.getTypeList();
        this.p = feedbackOptionsDao.getModuleList();
    }

    @Override
    public void getDataEmpty() {
        ButtonUtil.setSubmitButtonEnabled(m, m.getContext());
    }

    @Override
    public void onRequestError(String errorMsg) {
        super.onRequestError(errorMsg);
        ButtonUtil.setSubmitButtonEnabled(m, m.getContext());
    }

    @Override
    public void showMessage(String message) {
        ToastUtils2.showShortToast(message);
        ButtonUtil.setSubmitButtonEnabled(m, m.getContext());
    }


    @Override
    public void showSaveSuccess() {
        ToastUtils2.showShortToast("提交成功");
        // The screen closes only after a successful save; failures arrive through showMessage and
        // keep the form.
        finish();
    }
}
