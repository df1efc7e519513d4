package com.galnodor.sacunimpcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.galnodor.sacunimpcore.coremodule.SACUnimpCoreLogModule;
import com.galnodor.sacunimpcore.coremodule.SACUnimpCoreModule;
import com.galnodor.sacunimpcore.util.SACUnimpHelp;
import com.taobao.weex.WXSDKEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import io.dcloud.common.util.RuningAcitvityUtil;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.uniapp.AbsSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The mini-program engine as the app drives it: init, package release, open, capsule close, script calls. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class UniMpEngineTest {

    @Test
    public void mainProcessIsNoMiniProgramProcess() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getPackageName(), RuningAcitvityUtil.getAppName(app));
    }

    @Test
    public void releasedPackageOpensAndTheCapsuleClosesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SACUnimpHelp help = SACUnimpHelp.Companion.getInstance();
        help.init(app, false);
        assertTrue(DCUniMPSDK.getInstance().isInitialize());
        assertFalse(DCUniMPSDK.getInstance().getInitConfig().isEnableBackground());

        String appId = "__UNI__TEST1";
        assertFalse(help.isExistsApp(appId));
        boolean[] released = {false};
        help.releaseWgt(appId, wgt(app, "{\"id\":\"" + appId + "\",\"version\":{\"name\":\"1.0.1\",\"code\":\"101\"}}"),
                ok -> { released[0] = ok; return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(released[0]);
        assertTrue(help.isExistsApp(appId));
        assertEquals("101", help.getAppVersionCode(appId));
        assertEquals("1.0.1", help.getAppVersionName(appId));

        help.open(app, appId, "pages/index/index");
        IUniMP uniMP = help.getMUniMPCaches().get(appId);
        assertTrue(uniMP.isRuning());
        assertEquals("pages/index/index", uniMP.getCurrentPageUrl());
        DCUniMPSDK.getInstance().onCapsuleCloseButtonClicked(appId);
        assertFalse(uniMP.isRuning());
        assertFalse(help.getMUniMPCaches().containsKey(appId));
    }

    @Test
    public void packageWithoutManifestIsNotReleased() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File broken = new File(app.getCacheDir(), "broken.wgt");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not a zip".getBytes(StandardCharsets.UTF_8));
        }
        boolean[] released = {true};
        SACUnimpHelp.Companion.getInstance().releaseWgt("__UNI__TEST2", broken.getPath(),
                ok -> { released[0] = ok; return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(released[0]);
        assertFalse(SACUnimpHelp.Companion.getInstance().isExistsApp("__UNI__TEST2"));
    }

    @Test
    public void registeredModulesAnswerScriptCalls() {
        assertTrue(WXSDKEngine.registerModule("SACUnimpLogModule", SACUnimpCoreLogModule.class));
        assertTrue(WXSDKEngine.registerModule("SACUnimpApiModule", SACUnimpCoreModule.class));
        assertSame(SACUnimpCoreModule.class, WXSDKEngine.getModuleClass("SACUnimpApiModule"));

        SACUnimpCoreModule module = new SACUnimpCoreModule();
        module.mUniSDKInstance = new AbsSDKInstance(RuntimeEnvironment.getApplication());
        JSONObject options = new JSONObject();
        options.put("functionName", "getApp");
        Callback getApp = new Callback();
        module.callNative(options, getApp);
        assertEquals("100200", ((JSONObject) getApp.keptAlive.get(0)).getString("code"));

        options.put("functionName", "noSuchFunction");
        Callback unknown = new Callback();
        module.callNative(options, unknown);
        assertEquals("100500", ((JSONObject) unknown.invoked.get(0)).getString("code"));
        assertTrue(module.syncCallNative(options).isEmpty());

        options.put("content", "hello");
        assertEquals("success", new SACUnimpCoreLogModule().log(options).getString("code"));
    }

    private static String wgt(Application app, String manifest) throws Exception {
        File file = new File(app.getCacheDir(), "app.wgt");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write(manifest.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return file.getPath();
    }

    private static final class Callback implements UniJSCallback {
        final List<Object> invoked = new ArrayList<>();
        final List<Object> keptAlive = new ArrayList<>();

        @Override
        public void invoke(Object data) {
            invoked.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            keptAlive.add(data);
        }
    }
}
