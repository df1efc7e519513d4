/*
 * An RxJava observer that turns a raw HTTP response body into calls on a JsonCallback. When it is
 * built with an Activity, it shows a non-cancelable loading dialog on start and dismisses it on
 * completion or error. A body whose "code" is 0 goes to onSuccess, and any other code forwards the
 * body's "msg" to onFailure. Transport and HTTP errors are mapped to fixed Chinese messages. A 401
 * instead clears the user session and shows a confirm dialog that finishes every activity and
 * routes to "/app/main".
 */
package app.network2;

import android.app.Activity;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnodor.common.R;
import com.galnodor.common.oldarch.activity.BaseActivity;
import com.galnodor.common.oldarch.widget.LoadingDialog;

import app.util.ActivityStack;
import app.util.BadgeUtil;
import app.util.ResourceUtils2;
import app.util.UserSession;

import dialog2.ConfirmDialog2;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

public class ResponseSubscriber extends DisposableObserver<ResponseBody> {

  public JsonCallback callback;
  private Activity activity;
  private LoadingDialog loadingDialog;
  private boolean progressEnabled = true;

  /**
   * With no activity, loadingDialog stays null, so showProgressDialog and dismissProgressDialog do
   * nothing.
   */
  public ResponseSubscriber(JsonCallback callback) {
    this.callback = callback;
  }

  public ResponseSubscriber(JsonCallback callback, Activity activity) {
    this.callback = callback;
    this.activity = activity;
    loadingDialog = new LoadingDialog(activity);
    loadingDialog.setCancelable(false);
  }

  /**
   * onFailure is not called on this path; the session is cleared before the dialog appears, and
   * the dialog is attached to the activity on top of the stack rather than the one passed in.
   */
  private void handleTokenInvalid() {
    UserSession.INSTANCE.clearSession();
    BaseActivity currentActivity = ActivityStack.getInstance().peek();
    ConfirmDialog2 dialog = new ConfirmDialog2(currentActivity);
    dialog.show(ResourceUtils2.getString(R.string.token_invalid_desc));
    dialog.setConfirmListener(new ConfirmDialog2.ConfirmClickListener() {
      @Override
      public void onConfirmClick() {
        // Skips the dismiss when the top activity is already going away, so the dialog's window is
        // not touched after its activity ends.
        if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
          dialog.dismiss();
        }
        // This uses the subscriber's own activity field, which is null when the one-argument
        // constructor was used.
        BadgeUtil.removeBadge(activity);
        ActivityStack.getInstance().finishAll();
        ARouter.getInstance().build("/app/main")
                .navigation();
      }
    });
  }

  private void dismissProgressDialog() {
    if (null != activity && !activity.isDestroyed() && !activity.isFinishing() && progressEnabled) {
      if (loadingDialog != null) loadingDialog.dismiss();
    }
  }

  private void showProgressDialog() {
    if (null != activity && !activity.isDestroyed() && !activity.isFinishing() && progressEnabled) {
      if (loadingDialog != null) loadingDialog.show();
    }
  }

  @Override
  public void onComplete() {
    dismissProgressDialog();
    // Nulling the dialog makes any later dismiss call a no-op for this subscriber.
    loadingDialog = null;
  }

  @Override
  public void onError(Throwable e) {
    try {
      // SocketTimeoutException and ConnectException both report the same timeout message.
      if (e instanceof SocketTimeoutException) {
        callback.onFailure("网络连接超时");
      } else if (e instanceof ConnectException) {
        callback.onFailure("网络连接超时");
      } else if (e instanceof SSLHandshakeException) {
        callback.onFailure("安全证书异常");
      } else if (e instanceof HttpException) {
        // Only 504, 404 and 401 get special handling; any other status, such as 500, reports the
        // generic failure message.
        int code = ((HttpException) e).code();
        if (code == 504) {
          callback.onFailure("网络异常，请检查您的网络状态");
        } else if (code == 404) {
          callback.onFailure("请求的地址不存在");
        }

        //token失效
        else if (code == 401) {
          handleTokenInvalid();
        } else {
          callback.onFailure("请求失败");
        }

      } else if (e instanceof UnknownHostException) {
        callback.onFailure("域名解析失败");
      } else {
        callback.onFailure("error:" + e.getMessage());
      }
    } catch (Exception error) {
      // An exception thrown by the callback itself is only printed, so the finally block still
      // logs and closes the dialog.
      error.printStackTrace();
    } finally {
      Log.e("OnSuccessAndFaultSub", "error:" + e.getMessage());
      dismissProgressDialog();
      loadingDialog = null;
    }
  }

  @Override
  public void onStart() {
    showProgressDialog();
  }

  @Override
  public void onNext(ResponseBody value) {
    String string = null;
    JSONObject successBody = null;
    try {
      // Reads the whole body as one string; a body can be read only once.
      string = value.string();
      JSONObject jb = new JSONObject(string);
      // A missing "code" key, or a missing "msg" on a nonzero code, throws JSONException and is
      // reported as the JSON parse error; e.g. {"code":3,"msg":"x"} calls onFailure("x").
      if (jb.getInt("code") == 0) {
        successBody = jb;
      } else {
        String errorMsg = jb.getString("msg");
        callback.onFailure(errorMsg);
        Log.e("OnSuccessAndFaultSub", "errorMsg: " + errorMsg);
      }
    } catch (Exception e) {
      Log.e("error", e.toString());
      callback.onFailure("Json 解析出错");
    }
    if (successBody != null) {
      // Called outside the parse try, so a throwing callback is not reported as a parse error;
      // like onError, its exception is only printed.
      try {
        callback.onSuccess(successBody);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
