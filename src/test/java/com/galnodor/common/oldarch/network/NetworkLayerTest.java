/*
 * Tests the shared network layer end to end against a local stub server that answers from canned
 * directories (ok, expired, failing). Each test swaps the server's answers, sends requests through
 * the older client via NetServiceUtils or through ApiHelper, and waits with Await.until for a
 * callback list to fill before checking what the server received. The value stored through
 * LocationCache.setPostcode is the state shared between steps: it goes out as the token header,
 * and a refused token clears it. Whether a dialog appears on expiry depends on whether an activity
 * is open.
 */
package com.galnodor.common.oldarch.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.galnodor.architecture.mvvm.viewmodel.BaseViewModel;
import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.common.R;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.web.WebViewJSActivity;
import com.galnodor.feature_login.activity.LoginActivity;
import com.galnodor.http.mvvm.ApiHelper;
import com.galnodor.http.mvvm.BaseRequest;
import com.galnodor.http.mvvm.BaseResponse;
import com.galnodor.http.mvvm.ResponseCallBack;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.TaskRequests;
import app.util.LocationCache;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;
import stubserver.StubServer;

/** The shared network layer as the parts use it: the older client (NetService) and the MVVM helper (ApiHelper). */
@RunWith(AppTestRunner.class)
public class NetworkLayerTest {

    /** A part's service on the older client, as the parts declare theirs. */
    interface NoticeApi {
        /**
         * The first test expects this header to route the service to the /api/staff-system/ prefix
         * on the stub server.
         */
        @Headers(URLConstant.SYSTEM_TYPE)
        @GET("notice/list")
        Observable<ResponseArrayEntity<List<Notice>>> list(@QueryMap Map<String, Object> params);
    }

    /**
     * Bound from each row of the server's JSON list; the tests read only title.
     */
    public static class Notice {
        public String title;
        public String publishTime;
    }

    /** A part's request on the MVVM helper. */
    static class LatestNoticeRequest extends BaseRequest {
        @Override
        public String getBaseURL() {
            // Uses the helper's configured base address, so this request goes wherever ApiHelper
            // was set up to send.
            return ApiHelper.getHttpConfig().getBaseURL();
        }

        @Override
        public String getUrlAction() {
            return "v1/notice/latest";
        }
    }

    /** The same request with a field, which the helper sends in the query. */
    static class NoticeSearchRequest extends LatestNoticeRequest {
        /**
         * The '+' would be read back as a space by a query decoder unless the helper encodes it;
         * the query test checks that the value arrives unchanged.
         */
        String keyword = "停水+停电";
    }

    @Before
    public void loggedIn() {
        // Runs before each test; the postcode set here is what the older client sends as the token
        // header, as the first test asserts with "token-1".
        HostDevice.privacyTermsAgreed();
        LocationCache.INSTANCE.setPostcode("token-1");
    }

    /**
     * Records every success and failure callback so a test can wait for a list to fill and then
     * assert; lists are never cleared, so each request gets its own instance.
     */
    private static final class Received<T> extends BaseObserver<T> {
        final List<T> beans = new ArrayList<>();
        final List<String> failures = new ArrayList<>();

        @Override
        public void onSuccess(T bean) {
            beans.add(bean);
        }

        @Override
        public void onFail(String errorInfo) {
            failures.add(errorInfo);
        }
    }

    /**
     * Returns as soon as the request is issued, before any answer, so callers must wait on the
     * returned lists; the only query parameter is pageNum=1.
     */
    private static Received<ResponseArrayEntity<List<Notice>>> listNotices() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        Received<ResponseArrayEntity<List<Notice>>> received = new Received<>();
        NetServiceUtils.executeRequest(NetService.getInstance().getApi(NoticeApi.class).list(params), received, null);
        return received;
    }

    @Test
    public void requestsReachTheServerAndAnExpiredLoginLeadsToTheLoginPage() {
        // Serves the canned answers in this directory until serve is called again with another.
        StubServer server = StubServer.get().quiet(true).serve(Paths.get("src/test/resources/network/ok"));

        // the older client: the service's url_type picks its address, the login's token goes along
        Received<ResponseArrayEntity<List<Notice>>> received = listNotices();
        Await.until(() -> !received.beans.isEmpty());
        ResponseArrayEntity<List<Notice>> list = received.beans.get(0);
        assertTrue(NetServiceUtils.isRequestSuccess(list));
        assertEquals("停水通知", list.getRows().get(0).title);
        // last returns the most recent GET seen on this path, so the header and query checks apply
        // to the request just made.
        stubserver.Request sent = server.last("GET", "/api/staff-system/notice/list");
        assertEquals("token-1", sent.header("token"));
        assertEquals("pageNum=1", sent.query());

        // the MVVM helper: code 200 is success, the page's view model hears the loading
        BaseViewModel viewModel = new BaseViewModel(RuntimeEnvironment.getApplication());
        List<BaseResponse<Notice>> answers = new ArrayList<>();
        // The view model is given to the callback so it can post loading events to the page.
        ApiHelper.sendRequest(new LatestNoticeRequest(), new ResponseCallBack<BaseResponse<Notice>>(viewModel) {
            @Override
            protected void success(BaseResponse<Notice> resultData) {
                answers.add(resultData);
            }
        });
        Await.until(() -> !answers.isEmpty());
        assertEquals("停电通知", answers.get(0).getData().title);
        // Once the answer has arrived, the last loading event must be false, meaning the loading
        // indicator was switched off.
        assertEquals(Boolean.FALSE, viewModel.loadingEvent.getValue());

        // the token has expired: the server refuses it, the user is told and sent to log in again
        server.serve(Paths.get("src/test/resources/network/expired"));
        // A screen is opened first so the expiry dialog has somewhere to show and the login step
        // has an activity to finish.
        WebViewJSActivity page = Robolectric.buildActivity(WebViewJSActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WebViewJSActivity.class).putExtra(WebViewJSActivity.JUMP_URL, server.url("/h5/notice"))).setup().get();
        Received<ResponseArrayEntity<List<Notice>>> refused = listNotices();
        // The dialog is posted asynchronously, so the test waits until one exists and is showing.
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("登录失效，请您重新登录", ((TextView) notice.findViewById(R.id.content)).getText().toString());
        // The stored token is cleared to an empty string before the user confirms.
        assertEquals("", LocationCache.INSTANCE.getPostcode());
        // A refused request reaches neither onSuccess nor onFail; the dialog alone reports it.
        assertTrue(refused.beans.isEmpty() && refused.failures.isEmpty());

        notice.findViewById(R.id.confirm).performClick();
        // Runs the work posted to the main thread by the click, including the activity start.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK means the login screen replaces the whole task, so back cannot return to the
        // page.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aQueryValueReachesTheServerWhole() {
        StubServer server = StubServer.get().quiet(true).serve(Paths.get("src/test/resources/network/ok"));

        List<BaseResponse<Notice>> answers = new ArrayList<>();
        ApiHelper.sendRequest(new NoticeSearchRequest(), new ResponseCallBack<BaseResponse<Notice>>(new BaseViewModel(RuntimeEnvironment.getApplication())) {
            @Override
            protected void success(BaseResponse<Notice> resultData) {
                answers.add(resultData);
            }
        });
        Await.until(() -> !answers.isEmpty());
        // param gives the decoded value; an unencoded '+' would come back as a space and fail this
        // check.
        assertEquals("停水+停电", server.last("GET", "/v1/notice/latest").param("keyword"));
    }

    /** The butler tasks' own client sends the login's token too, whatever the user's name. */
    @Test
    public void theButlerTasksClientSendsTheLoginsToken() {
        StubServer server = StubServer.get().quiet(true).serve(Paths.get("src/test/resources/network/ok"));
        CacheUtils.putPreferences("token", "token-1");
        // A non-ASCII name is stored so the test also covers a user whose name is not plain ASCII.
        CacheUtils.putPreferences("user_real_name", "张三");
        List<Object> ended = new ArrayList<>();
        // The body or the error both go into ended, so the wait below ends whichever way the call
        // goes, and the checks then look at the request itself.
        TaskRequests.queryEducationLevels(new DisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                ended.add(body);
            }

            @Override
            public void onError(Throwable e) {
                ended.add(e);
            }

            @Override
            public void onComplete() {
            }
        });
        Await.until(() -> !ended.isEmpty());
        stubserver.Request sent = server.last("GET", "/v1/zx/service/task/selected/selectEduLevel");
        // The null guard turns a request that never reached this path into a plain assertion
        // failure instead of a NullPointerException.
        assertEquals("token-1", sent == null ? null : sent.header("token"));
    }

    @Test
    public void refusalsAndFailuresReachTheCallerAsTheAppWordsThem() {
        // The failing directory answers the notice list first with a server error and then with a
        // refused token, as the two requests below expect.
        StubServer server = StubServer.get().quiet(true).serve(Paths.get("src/test/resources/network/failing"));

        // a server error is one fixed text for the user
        Received<ResponseArrayEntity<List<Notice>>> failed = listNotices();
        // Waits on the failures list, because a server error reaches onFail.
        Await.until(() -> !failed.failures.isEmpty());
        assertEquals("系统异常，请稍后尝试", failed.failures.get(0));

        // a refused token with no screen open: the session goes, nothing is shown
        Received<ResponseArrayEntity<List<Notice>>> refused = listNotices();
        // Neither callback fires for a refused token, so the only sign to wait on is the cleared
        // token.
        Await.until(() -> "".equals(LocationCache.INSTANCE.getPostcode()));
        assertTrue(refused.failures.isEmpty());
        assertEquals(null, ShadowDialog.getLatestDialog());

        // the MVVM helper: an answer that is neither code 200 nor success is a failure of the request
        List<BaseResponse<Notice>> failures = new ArrayList<>();
        ApiHelper.sendRequest(new LatestNoticeRequest(), new ResponseCallBack<BaseResponse<Notice>>(new BaseViewModel(RuntimeEnvironment.getApplication())) {
            @Override
            protected void success(BaseResponse<Notice> resultData) {
                // Throwing here makes any answer that is wrongly treated as a success fail the
                // test.
                throw new AssertionError("not a success");
            }

            @Override
            protected void failure(BaseResponse<Notice> resultData) {
                failures.add(resultData);
            }
        });
        Await.until(() -> !failures.isEmpty());
        assertEquals("无权限", failures.get(0).getMsg());

        // offline: no request leaves the device, the user is told
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Empty capabilities leave the active network with no transport, which the client reads as
        // offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        // The request count is taken before the call, so the later comparison proves that no new
        // request reached the server.
        int sent = server.requests("GET", "/api/staff-system/notice/list").size();
        Received<ResponseArrayEntity<List<Notice>>> offline = listNotices();
        // Runs any work posted to the main thread so a late request or callback would be seen
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent, server.requests("GET", "/api/staff-system/notice/list").size());
        assertTrue(offline.beans.isEmpty() && offline.failures.isEmpty());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.netdisconnect), ShadowToast.getTextOfLatestToast());
    }
}
