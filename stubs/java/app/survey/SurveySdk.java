// Stand-in for the in-app survey SDK (called under the package "app.survey"), which no registry
// here serves. The survey service is not reached in this build: no survey is shown.
package app.survey;

import android.util.Log;
import android.view.View;

import org.json.JSONObject;

public final class SurveySdk {
    private SurveySdk() {
    }

    public interface Callback {
        void onResult(Object result);
    }

    /** Shows survey sid of channel cid over the given view for the user; here it only logs the request. */
    public static void showSurvey(View view, String sid, String cid, JSONObject user, JSONObject options,
                                  Callback onSuccess, Callback onDismiss, Callback onFailure, Callback onCancel) {
        Log.i("SurveySdk", "survey " + sid + "/" + cid + " for " + user.optString("externalUserId") + " not shown (no survey service)");
    }
}
