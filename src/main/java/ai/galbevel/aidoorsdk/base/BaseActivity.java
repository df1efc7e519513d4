/*
 * Gives data-bound screens a shared base. onCreate sets up a translucent status bar with dark
 * text, inflates the layout that initLayout returns, and binds it into mbinding. It then calls
 * initView and initObserve, in that order. Each dialog kind (common, edit, SDK error, disable) is
 * tracked in its own field, and a new dialog of a kind cancels the earlier one first. showError
 * and isBelongErrorCode map SDK error codes to dialogs or toasts, and a second tap on the
 * device-conflict dialog reruns SDK init with the stored user credentials.
 */
package ai.galbevel.aidoorsdk.base;

import ai.galbevel.aidoorsdk.GmAiDoorApi;
import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.base.GmConstant.SdkError;
import ai.galbevel.aidoorsdk.callback.GmAiDoorCallback;
import ai.galbevel.aidoorsdk.customui.GmLoading;
import ai.galbevel.aidoorsdk.utils.GMDialogFragmentUtils;
import ai.galbevel.aidoorsdk.utils.GMStatusBarUtil;
import ai.galbevel.aidoorsdk.utils.GMToastUtils;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

/**
 * T is the generated binding class for the layout id that initLayout returns.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    //基础布局
    public T mbinding;
    /**
     * Created lazily by loadingShow and set back to null by loadingHide, so each show after a hide
     * builds a fresh indicator.
     */
    private GmLoading staffLoading;
    private GMDialogFragmentUtils.CustomableDialogFragment commonDialog;
    private GMDialogFragmentUtils.CustomableDialogFragment mEditDialog;
    private GMDialogFragmentUtils.CustomableDialogFragment mSdkErrorDialog;
    private GMDialogFragmentUtils.CustomableDialogFragment mDisableDialog;

    /**
     * The order matters: the status bar is configured before content is set, and the binding is
     * created before initView and initObserve, which read mbinding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏
        initStatusBar();
        //绑定视图
        setContentView(initLayout());
        //初始化控件
        initBinding();
        initView();
        initObserve();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called twice during onCreate, once for setContentView and once for the binding, so it should
     * return the same layout id each time.
     */
    protected abstract int initLayout();

    protected abstract void initView();

    protected abstract void initObserve();

    //状态栏变色
    private void initStatusBar() {
        GMStatusBarUtil.setRootViewFitsSystemWindows(this, false);
        GMStatusBarUtil.setTranslucentStatus(this);
        //设置状态栏黑字
        if (!GMStatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色主题 这里设置一次状态栏颜色
            GMStatusBarUtil.setStatusBarColor(this, R.color.trans);
        }
    }

    //绑定视图
    private void initBinding() {
        mbinding = DataBindingUtil.setContentView(this, initLayout());
    }

    /**
     * The context is used only when no indicator exists yet; repeated calls reuse the same one and
     * just call show again.
     */
    public void loadingShow(Context context) {
        if (staffLoading == null) {
            staffLoading = new GmLoading(context);
        }
        staffLoading.show();
    }


    /**
     * Does nothing when no indicator exists; clearing the field lets the next loadingShow build
     * one with its own context.
     */
    public void loadingHide() {
        if (staffLoading != null) {
            staffLoading.dismiss();
            staffLoading = null;
        }
    }

    /**
     * Focus is requested first so the soft keyboard attaches to this field; SHOW_IMPLICIT asks for
     * the keyboard without forcing it.
     */
    public void showKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * peekDecorView returns null if the window's decor view has not been created, and in that case
     * nothing is hidden.
     */
    public void closeKeyboard() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns true for the unuse, disable, version, device and login codes only; for example
     * 100417 gives true, while 100418 (SDK_LOGIN_MORE_ERROR), 0 and -1 give false.
     */
    public boolean isBelongErrorCode(int code) {
        switch (code) {
            case SdkError.SDK_UNUSE_ERROR:
            case SdkError.SDK_DISABLE_ERROR:
            case SdkError.SDK_VERSION_ERROR:
                return true;
            case SdkError.SDK_DEVICE_ERROR:
                return true;
            case SdkError.SDK_LOGIN_ERROR:
                return true;
        }
        return false;
    }

    /**
     * Device error shows a two-button dialog; version error shows a one-button dialog that only
     * closes itself; the disable and unuse codes show a toast; any other code, SDK_LOGIN_ERROR
     * included, shows nothing.
     */
    public void showError(int code, final Activity context, FragmentManager supportFragmentManager, final GmAiDoorCallback.InitCallback callback) {
        switch (code) {
            case SdkError.SDK_DEVICE_ERROR:
                showDevErrorDialog(false, "安全提示",context,supportFragmentManager,"您的账号正在其他应用中使用门禁功能，点击继续，其他应用将无法使用门禁相关功能",false,"取消", "继续", new GMDialogFragmentUtils.OnCommonDialogClick() {
                    @Override
                    public void onLeftBtnClick(View view) {
                        // The left button closes the dialog and then finishes the calling
                        // activity.
                        hideDevErrorDialog();
                        context.finish();
                    }

                    @Override
                    public void onRightBtnClick(View view) {
                        hideDevErrorDialog();
                        // The right button retries init with the mobile number, user id and token
                        // held in GMUserConfig, and passes the same callback so the retry reports
                        // through it.
                        GmAiDoorApi.getInstance().gm_initAiDoor(context, GMUserConfig.get().getSdkmobile(), GMUserConfig.get().getSdkuserId(), GMUserConfig.get().getSdkToken(), callback);

                    }
                });
                break;
            case SdkError.SDK_VERSION_ERROR:
                showDisableDialog("功能不可用", context, supportFragmentManager, "可能是版本过旧，请您尝试下载最新版本后重试", "好的", false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v2.ClickTracker.onClick(v);
                        hideDiableDialog();
                    }
                });
                break;
            case SdkError.SDK_DISABLE_ERROR:
                GMToastUtils.showCommanToast(context, "服务不可用" );
                break;
            case SdkError.SDK_UNUSE_ERROR:
                GMToastUtils.showCommanToast(context, "服务未开通" );
                break;
        }
    }

    /**
     * Cancels any earlier common dialog before showing, so this field holds at most one; the
     * returned fragment is kept for hideCommonDialog.
     */
    public void showCommonDialog(boolean hasTitle, String title, final Context context, FragmentManager manager, String message, boolean isDismiss, String leftBtnText, String rightBtnText, GMDialogFragmentUtils.OnCommonDialogClick onCommonDialogClick) {
        if (commonDialog != null) {
            GMDialogFragmentUtils.cancelDialog(commonDialog);
            commonDialog = null;
        }

        commonDialog = GMDialogFragmentUtils.showCommonDialog(hasTitle, manager, context, title, message, leftBtnText, rightBtnText, onCommonDialogClick, isDismiss);
    }


    /**
     * Cancels the dialog but keeps the reference; the next show cancels it again before it
     * replaces it.
     */
    public void hideCommonDialog() {
        if (commonDialog != null) {
            GMDialogFragmentUtils.cancelDialog(commonDialog);
        }
    }

    /**
     * Same cancel-then-show pattern, but in its own field, so it never replaces a common dialog
     * that is open at the same time.
     */
    public void showDevErrorDialog(boolean hasTitle, String title, final Context context, FragmentManager manager, String message, boolean isDismiss, String leftBtnText, String rightBtnText, GMDialogFragmentUtils.OnCommonDialogClick onCommonDialogClick) {
        if (mSdkErrorDialog != null) {
            GMDialogFragmentUtils.cancelDialog(mSdkErrorDialog);
            mSdkErrorDialog = null;
        }

        mSdkErrorDialog = GMDialogFragmentUtils.showCommonDialog(hasTitle, manager, context, title, message, leftBtnText, rightBtnText, onCommonDialogClick, isDismiss);
    }

    /**
     * Builds a single-button dialog; isDimiss is handed unchanged to
     * GMDialogFragmentUtils.showButtonDialog.
     */
    public void showDisableDialog(String title, final Context context, FragmentManager manager, String message, String buttonText, boolean isDimiss, View.OnClickListener onClickListener) {
        if (mDisableDialog != null) {
            GMDialogFragmentUtils.cancelDialog(mDisableDialog);
            mDisableDialog = null;
        }

        mDisableDialog = GMDialogFragmentUtils.showButtonDialog(context, manager, title, message, buttonText, isDimiss, onClickListener);
    }

    public void hideDevErrorDialog() {
        if (mSdkErrorDialog != null) {
            GMDialogFragmentUtils.cancelDialog(mSdkErrorDialog);
        }
    }

    public void hideDiableDialog() {
        if (mDisableDialog != null) {
            GMDialogFragmentUtils.cancelDialog(mDisableDialog);
        }
    }

    /**
     * The utility expects context and manager first and title after them, unlike this method's own
     * parameter order.
     */
    public void showEditDialog(String title, Context context, FragmentManager manager, String comfirm, String cancel, String message, boolean isTouch, GMDialogFragmentUtils.OnEditDialogClick editDialogClick) {
        if (mEditDialog != null) {
            GMDialogFragmentUtils.cancelDialog(mEditDialog);
            mEditDialog = null;
        }

        mEditDialog = GMDialogFragmentUtils.showEditDialog(context, manager, title, comfirm, cancel, message, isTouch, editDialogClick);
    }

    public void hideEditDialog() {
        if (mEditDialog != null) {
            GMDialogFragmentUtils.cancelDialog(mEditDialog);
        }
    }


}
