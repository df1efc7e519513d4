/*
 * A ViewModel base that exposes the SendMsgManager singleton, can set a window's alpha, and shows
 * or hides one edit dialog at a time, cancelling any earlier one first.
 */
package ai.galbevel.aidoorsdk.base;

import ai.galbevel.aidoorsdk.network.manager.SendMsgManager;
import ai.galbevel.aidoorsdk.utils.GMDialogFragmentUtils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {

    /**
     * Fetched from the singleton accessor when each view model is constructed.
     */
    public SendMsgManager sendMessageManager = SendMsgManager.getInstance();
    //编辑弹窗
    private GMDialogFragmentUtils.CustomableDialogFragment mEditDialog;
    private GMDialogFragmentUtils.CustomableDialogFragment mDeleteDialog;
    private GMDialogFragmentUtils.CustomableDialogFragment mCommonTitleDialog;
    private GMDialogFragmentUtils.CustomableDialogFragment bleDialog;

    /**
     * 方法用于修改窗口透明度
     */
    public void backgroundAlpha(float f, Activity context) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = f;
        context.getWindow().setAttributes(lp);
    }
    /**
     * Cancels and drops any previous edit dialog before showing the new one, the same as the
     * activity version.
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
