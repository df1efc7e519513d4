package com.galnodor.staff.client;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.galnodor.staff.client.bean.DJLoginModel;
import com.galnodor.staff.client.fix.HomeFixActivity;
import com.galnodor.staff.client.home.ClientMainActivity;
import com.galnodor.staff.client.mycode.MyCodeActivity;
import com.galnodor.staff.client.task.Callback;
import com.galnodor.staff.client.task.HomeService;
import com.galnodor.staff.client.task.Task;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.galnodor.staff.host.Screens;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import app.util.SpUtils;
import okhttp3.FormBody;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * How the tests reach the 到家 part: the workbench's sign-in to the service
 * (WorkbenchManager.loginAndNavigate, which is not in the build yet) through the part's own
 * HomeService and Task, and the screen its intent opens.
 */
final class ClientTestSupport {
    private ClientTestSupport() {
    }

    static StubServer serve(String data) {
        HostDevice.privacyTermsAgreed();
        // the service's sign-in is kept across runs of the app: each test starts signed out
        for (String key : new String[]{"accessToken", "userId", "userMobile", "userShareUrl", "mapData", "title"}) {
            SpUtils.removeKey(key);
        }
        return StubServer.get().serve(Paths.get("src/test/resources/client", data));
    }

    /** What the sign-in's callback was told: the server's refusal, if any. */
    static String[] refusal = new String[1];

    /**
     * The workbench's sign-in for a page (1 promotion code, 2 the mall, 3 home repair): it posts
     * the staff member's form to the service, stores the answer and starts the page. Returns the
     * intent started, or null when nothing opened.
     */
    static Intent signIn(int pageType) {
        refusal[0] = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FormBody formBody = new FormBody.Builder()
                .add("deviceId", String.valueOf(PushServiceFactory.getCloudPushService().getDeviceId()))
                .add("userId", "staff-7")
                .add("loginName", "王师傅")
                .add("loginPhone", "13800000007")
                .add("visitType", "12")
                .build();
        boolean[] done = new boolean[1];
        HomeService service = Task.create(HomeService.class);
        service.authZx(formBody).enqueue(new Callback<String>() {
            @Override
            public void onError(String msg) {
                refusal[0] = msg;
                done[0] = true;
            }

            @Override
            public void onSuccess(String response) {
                done[0] = true;
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                DJLoginModel model = new Gson().fromJson(response, DJLoginModel.class);
                if (model != null) {
                    SpUtils.putString("userMobile", model.getUserMobile());
                    SpUtils.putString("userId", model.getUserId());
                    SpUtils.putString("accessToken", model.getAccessToken());
                    SpUtils.putString("userShareUrl", model.getUserShareUrl());
                    if (pageType == 1) {
                        activity.startActivity(new Intent(activity, MyCodeActivity.class)
                                .putExtra("userShareUrl", model.getUserShareUrl()));
                    } else if (pageType == 2) {
                        activity.startActivity(new Intent(activity, ClientMainActivity.class));
                    } else if (pageType == 3) {
                        activity.startActivity(new Intent(activity, HomeFixActivity.class));
                    }
                }
            }
        });
        Await.until(() -> done[0]);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The housing estate picked before (the square keeps it): the place the mall serves. */
    static void estatePicked() {
        SpUtils.putString("title", "示例花园");
        SpUtils.putString("mapData", "{\"projectId\":\"p-9\",\"visitType\":\"12\"}");
    }

    /** Lays a list out on a phone-sized screen and returns the row at the position. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** What a screen's web page calls on the app: a method of the screen's "clientapp" bridge. */
    static void bridge(Activity screen, String method, String... argument) {
        android.webkit.WebView page = screen.findViewById(com.galnodor.staff.R.id.webView);
        Object bridge = shadowOf(page).getJavascriptInterface("clientapp");
        try {
            java.lang.reflect.Method call = bridge.getClass().getMethod(method, argument.length == 0 ? new Class<?>[0] : new Class<?>[]{String.class});
            call.setAccessible(true);
            call.invoke(bridge, (Object[]) argument);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap, a second after the last one: the screens drop taps that come faster (they read the wall clock), and bound views take one tap per frame. */
    static void tap(Activity screen, int id) throws InterruptedException {
        Thread.sleep(1100);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        screen.findViewById(id).performClick();
    }

    /** Signs in for the page and opens the screen the intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(int pageType) {
        Intent intent = signIn(pageType);
        Screens.clearClickGuard();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

}
