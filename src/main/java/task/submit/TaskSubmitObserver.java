/*
 * Abstract RxJava Observer for a task supervision submission. It keeps the submitted entity from
 * construction and passes it back with every result or error, so subclasses know which submission
 * a callback belongs to. onNext forwards each value to showResult. onError turns the failure into
 * a user-facing message for showError, except for HTTP 401. In that case it clears the session and
 * shows a confirm dialog; confirming finishes every activity and routes to the login screen.
 * onComplete is not defined here, so each concrete subclass must supply it.
 */
package task.submit;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnodor.common.oldarch.activity.BaseActivity;
import com.galnodor.core.BaseApplication;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.TaskSupervisionSubmitEntity;

import app.util.ActivityStack;
import app.util.BadgeUtil;
import app.util.ResourceUtils2;
import app.util.UserSession;

import dialog2.ConfirmDialog2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class TaskSubmitObserver<T> implements Observer<T> {
    private Disposable disposable;
    private TaskSupervisionSubmitEntity submitEntity;

    public TaskSubmitObserver(TaskSupervisionSubmitEntity submitEntity){
        this.submitEntity = submitEntity;
    }

    /**
     * Runs only for HTTP 401, and showError is not called in that case. The dialog is attached to
     * the activity on top of ActivityStack at the time of the error.
     */
    private void handleTokenInvalid() {
        UserSession.INSTANCE.clearSession();
        BaseActivity current = ActivityStack.getInstance().peek();
        ConfirmDialog2 dialog = new ConfirmDialog2(current);
        dialog.show(ResourceUtils2.getString(R.string.token_invalid_desc));
        dialog.setConfirmListener(new ConfirmDialog2.ConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                Activity activity = current;
                // Dismisses only while the captured activity is still alive, because dismissing a
                // dialog whose window belongs to a destroyed or finishing activity can throw.
                if(activity != null && !activity.isDestroyed() && !current.isFinishing()) {
                    dialog.dismiss();
                }
                BadgeUtil.removeBadge(BaseApplication.getInstance());
                // All activities are finished before navigating. NEW_TASK together with CLEAR_TASK
                // then starts login in a fresh task, so Back cannot return to the old screens.
                ActivityStack.getInstance().finishAll();
                ARouter.getInstance().build("/login/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
            }
        });
    }
    @Override
    public void onError(Throwable t) {
        // A 401 means the token is invalid. Any other HTTP error gets the generic request_error
        // string when its message is empty, and otherwise a fixed system-error text.
        if(t instanceof HttpException) {
            if (((HttpException) t).code() == 401) {
                handleTokenInvalid();
            }else if(TextUtils.isEmpty(t.getMessage())) {
                showError(submitEntity, ResourceUtils2.getString(R.string.request_error));
            }else{
                showError(submitEntity, "系统异常，请稍后尝试");
            }
        } else if(t instanceof SocketTimeoutException) {
            // Timeouts get their own message. Every other throwable follows the same empty-message
            // rule as non-401 HTTP errors.
            showError(submitEntity, ResourceUtils2.getString(R.string.request_timeout));
        } else {
            if(TextUtils.isEmpty(t.getMessage())) {
                showError(submitEntity, ResourceUtils2.getString(R.string.request_error));
            }else{
                showError(submitEntity, "系统异常，请稍后尝试");
            }
        }
    }

    @Override
    public void onNext(T t) {
        showResult(submitEntity, t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    public abstract void showError(TaskSupervisionSubmitEntity submitEntity, String errorMessage);

    public abstract void showResult(TaskSupervisionSubmitEntity submitEntity, T t);
}
