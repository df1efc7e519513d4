package com.galnodor.base.architecture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnodor.base.architecture.network.ApiResponse;
import com.galnodor.base.architecture.network.AppException;
import com.galnodor.base.architecture.network.NetworkApi;
import com.galnodor.base.architecture.viewmodel.BaseViewModel;
import com.galnodor.common.architect.ext.RequestExtKt;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.galnodor.staff.host.AppTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.widget.BaseWidget;
import app.widget.VisibilityWidget;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import loadservice.LoadService;
import loadservice.LoadServiceProvider;
import loadstatus.EmptyLoadStatus;
import loadstatus.ErrorLoadStatus;
import loadstatus.SuccessLoadStatus;
import retrofit2.http.GET;

/** The MVVM core's request contract (code 0 = success, failures as AppException) and the load-status views. */
@RunWith(AppTestRunner.class)
public class MvvmCoreTest {

    public interface Api {
        @GET("answer")
        Object answer(Continuation<? super ApiResponse<Map<String, String>>> c);
    }

    private HttpServer server;
    private final Map<String, Object[]> answers = new ConcurrentHashMap<>();
    private Api api;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Object[] a = answers.get("answer");
            byte[] body = ((String) a[1]).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders((Integer) a[0], body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        api = NetworkApi.Companion.getINSTANCE().getApi(Api.class, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Object[] call(int status, String json) throws Exception {
        answers.put("answer", new Object[]{status, json});
        BaseViewModel vm = new BaseViewModel();
        Object[] result = new Object[2];
        RequestExtKt.request(vm, c -> api.answer((Continuation) c),
                data -> { result[0] = data; return Unit.INSTANCE; },
                e -> { result[1] = e; return Unit.INSTANCE; }, false, "");
        long end = System.currentTimeMillis() + 5000;
        while (result[0] == null && result[1] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return result;
    }

    @Test
    public void codeZeroHandsTheDataToSuccess() throws Exception {
        Object[] r = call(200, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"token\":\"t1\"}}");
        assertEquals("t1", ((Map<?, ?>) r[0]).get("token"));
        assertNull(r[1]);
    }

    @Test
    public void otherCodeIsAnAppExceptionWithTheServerMessage() throws Exception {
        Object[] r = call(200, "{\"code\":500,\"msg\":\"用户不存在\",\"data\":null}");
        AppException e = (AppException) r[1];
        assertEquals(500, e.getErrCode());
        assertEquals("用户不存在", e.getErrorMsg());
    }

    @Test
    public void httpAndParseFailuresGoThroughExceptionHandle() throws Exception {
        AppException http = (AppException) call(500, "{}")[1];
        assertEquals(500, http.getErrCode());
        AppException parse = (AppException) call(200, "not json[")[1];
        assertEquals(1001, parse.getErrCode());
    }

    public static class PageBinding implements androidx.viewbinding.ViewBinding {
        final TextView root;
        PageBinding(TextView root) { this.root = root; }
        public static PageBinding inflate(android.view.LayoutInflater inflater) { return new PageBinding(new TextView(inflater.getContext())); }
        public static PageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) { return inflate(inflater); }
        @Override public View getRoot() { return root; }
    }

    public static class PageViewModel extends BaseViewModel {}

    public static class PageActivity extends com.galnodor.base.architecture.activity.BaseActivity<PageViewModel, PageBinding> {
        final java.util.List<String> calls = new java.util.ArrayList<>();
        @Override public void initData() { calls.add("initData"); }
        @Override public void initView(android.os.Bundle b) { calls.add("initView"); }
        @Override public void createObserver() { calls.add("createObserver"); }
        @Override public void showLoading(String message) { calls.add("show:" + message); }
        @Override public void dismissLoading() { calls.add("dismiss"); }
    }

    public static class PageFragment extends com.galnodor.base.architecture.fragment.BaseVbFragment<PageViewModel, PageBinding> {
        final java.util.List<String> calls = new java.util.ArrayList<>();
        @Override public void initView(android.os.Bundle b) { calls.add("initView"); }
        @Override public void createObserver() { calls.add("createObserver"); }
        @Override public void initData() { calls.add("initData"); }
        @Override public void lazyLoadData() { calls.add("lazy"); }
        @Override public void showLoading(String message) { calls.add("show:" + message); }
        @Override public void dismissLoading() { calls.add("dismiss"); }
    }

    @Test
    public void pagesGetTheirBindingAndViewModelFromTheTypeArguments() {
        org.robolectric.android.controller.ActivityController<PageActivity> page = Robolectric.buildActivity(PageActivity.class);
        page.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        PageActivity activity = page.setup().get();
        assertTrue(activity.mViewBind.root.getParent() != null);
        assertTrue(activity.mViewModel instanceof PageViewModel);
        activity.mViewModel.getLoadingChange().getShowDialog().setValue("loading");
        activity.mViewModel.getLoadingChange().getDismissDialog().setValue(false);
        assertEquals(java.util.Arrays.asList("initData", "initView", "createObserver", "show:loading", "dismiss"), activity.calls);

        PageFragment fragment = new PageFragment();
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> hostController = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        hostController.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        androidx.fragment.app.FragmentActivity host = hostController.setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertTrue(fragment.mViewModel instanceof PageViewModel);
        assertEquals(java.util.Arrays.asList("initView", "createObserver", "initData", "lazy"), fragment.calls);
    }

    @Test
    public void loadServiceSwapsStatusViewsOverTheContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        TextView content = new TextView(activity);
        parent.addView(content);
        LoadServiceProvider.getInstance().addStatus(new SuccessLoadStatus()).addStatus(new ErrorLoadStatus())
                .addStatus(new EmptyLoadStatus()).setRootWidget(VisibilityWidget.class).commit();
        int[] clicks = {0};
        LoadService<?> service = LoadServiceProvider.instance.get().register(content, v -> clicks[0]++);
        assertTrue(parent.getChildAt(0) == service.getLoadLayout());
        service.setCallback(ErrorLoadStatus.class, (c, v) -> ((TextView) v).setText("boom"));
        service.showCallback(ErrorLoadStatus.class);
        assertEquals(View.INVISIBLE, content.getVisibility());
        TextView error = (TextView) service.getLoadLayout().getChildAt(1);
        assertEquals("boom", error.getText().toString());
        error.performClick();
        assertEquals(1, clicks[0]);
        service.showCallback(SuccessLoadStatus.class);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }
}
