/*
 * Routed entry point for the face flow. It receives its options as intent extras and builds one
 * FaceIntentBean from them plus the current user's uid, then hands that bean to the next step.
 * faceState 1 opens the existing face info; otherwise sourceType picks camera (0), album (1) or a
 * chooser dialog. Results come back through onActivityResult, which either forwards them to this
 * activity's caller or, for a picked image, opens the crop page.
 */
package com.calnonia.face.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norbelia.rx_base.utils.LogUtils;
import com.calnonia.face.GetPhotoDialog;
import com.calnonia.face.bean.FaceIntentBean;
import com.calnonia.face.entry.FaceCallBack;
import com.calnonia.face.entry.FaceDetectOutlet;
import com.zallato.parkcontrol.manager.UserManager;

@Route(path = "/face_zx/face-entry")
public class FaceEntryActivity extends AppCompatActivity {

    /**
     * The -1 defaults mean no value was routed in, which leads past the face info check to the
     * chooser dialog.
     */
    @Autowired(name = "source_type")
    public int sourceType = -1;

    @Autowired(name = "face_state")
    public int faceState = -1;

    @Autowired(name = "project_id")
    public String projectId;

    @Autowired(name = "house_id")
    public String houseId;

    @Autowired(name = "house_role")
    public String houseRole;

    @Autowired(name = "intent_person_id")
    public String personId;

    @Autowired(name = "intent_is_fase_zhenxin_other")
    public boolean isZhenOther = false;

    @Autowired(name = "intent_only_upload")
    public boolean onlyUpload = false;

    @Autowired(name = "intent_face_url")
    public String faceUrl;

    private FaceIntentBean intentBean;
    private GetPhotoDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the fields are read below; until then they hold only their declared
        // defaults.
        ARouter.getInstance().inject(this);

        LogUtils.logARouterInfo("project_id", projectId);
        LogUtils.logARouterInfo("source_type", String.valueOf(sourceType));
        LogUtils.logARouterInfo("house_role", houseRole);
        LogUtils.logARouterInfo("face_state", String.valueOf(faceState));
        LogUtils.logARouterInfo("house_id", houseId);

        // The bean's gather type is 1 for isZhenOther and 0 otherwise, which FaceInfoPresenter
        // maps to gatOrtherFace by personId or fetchFaceZhenxin by account.
        int gather_type = isZhenOther ? 1 : 0;
        intentBean = new FaceIntentBean();
        intentBean.setAccountId(UserManager.getInstance().getUid());
        intentBean.setProjectId(projectId);
        intentBean.setOnlyUplaod(onlyUpload);
        intentBean.setFaceUrl(faceUrl);
        intentBean.setGatherType(gather_type);
        intentBean.setPersonId(personId);

        if (faceState == 1) {
            FaceDetectOutlet.gotoFaceInfoActivity(this, intentBean);
        } else {
            switch (sourceType) {
                case 0:
                    // camera
                    FaceDetectOutlet.gotoCameraActivity(this, intentBean);
                    break;
                case 1:
                    // album
                    FaceDetectOutlet.choosePhoto(this);
                    break;
                default:
                    showSelectDialog(this);
            }
        }
    }

    /**
     * Reuses one dialog instance and shows it only if it is not already visible. Dismissing it
     * finishes this activity, so the caller gets whatever result has been set, RESULT_CANCELED by
     * default.
     */
    private void showSelectDialog(final Activity activity) {
        if (mDialog == null) {
            mDialog = new GetPhotoDialog(activity, new GetPhotoDialog.GetPhotoListener() {
                @Override
                public void onGotoPicsClick() {
                    FaceDetectOutlet.choosePhoto(activity);
                }

                @Override
                public void onTakePhotoClick() {
                    FaceDetectOutlet.gotoCameraActivity(activity, intentBean);
                }

                @Override
                public void onDismiss() {
                    activity.finish();
                }
            });
        }
        if (!mDialog.isShowing())
            mDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving its window when the activity is
        // destroyed.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Face info and camera results are final and are passed straight back. Anything else is
        // decoded by FaceDetectOutlet.onFaceResult. A non-OK result ends the flow without setting
        // a result.
        if (resultCode == RESULT_OK) {
            if (requestCode == FaceDetectOutlet.RESULT_FACE_INFO || requestCode == FaceDetectOutlet.RESULT_TAKE_PHOTO) {
                setResult(RESULT_OK, data);
                finish();
            } else {
                FaceDetectOutlet.onFaceResult(this, requestCode, data, new FaceCallBack() {
                    @Override
                    public void onFaceDetect(Intent intent) {
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onImgChoice(Uri fileUri) {
                        FaceDetectOutlet.gotoCropImageActivity(FaceEntryActivity.this, fileUri.toString(), intentBean);
                    }
                });
            }

        } else {
            finish();
        }
    }
}
