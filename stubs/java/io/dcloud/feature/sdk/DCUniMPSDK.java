// Stand-in for the DCloud uni-app mini-program SDK (io.dcloud.*), which no registry here serves.
// It runs no mini-program: init takes its settings, a released package (.wgt) is read for its
// manifest version, and opening one hands back a handle whose state calls behave plainly.
package io.dcloud.feature.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPOnCapsuleCloseButtontCallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    /** appid -> the "version" object ({"name", "code"}) of its released package's manifest. */
    private final Map<String, JSONObject> released = new ConcurrentHashMap<>();

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        if (callback != null) {
            callback.onInitFinished(true);
        }
    }

    public void setCapsuleCloseButtonClickCallBack(IDCUniMPOnCapsuleCloseButtontCallBack callBack) {
    }

    public boolean isExistsApp(String appid) {
        return released.containsKey(appid);
    }

    /** The released package's version ({"name", "code"}), or null when none is released. */
    public JSONObject getAppVersionInfo(String appid) {
        return released.get(appid);
    }

    /** Reads the package's manifest.json; the callback gets 1 when it holds one, else -1 and the reason. */
    public void releaseWgtToRunPath(String appid, UniMPReleaseConfiguration config, ICallBack callBack) {
        try {
            JSONObject manifest = readManifest(config.wgtPath);
            if (manifest == null) {
                callBack.onCallBack(-1, "no manifest.json in " + config.wgtPath);
                return;
            }
            JSONObject version = manifest.optJSONObject("version");
            released.put(appid, version != null ? version : new JSONObject());
            callBack.onCallBack(1, null);
        } catch (Exception e) {
            callBack.onCallBack(-1, e.getMessage());
        }
    }

    private static JSONObject readManifest(String wgtPath) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(wgtPath))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.getName().equals("manifest.json")) {
                    return new JSONObject(readAll(zip));
                }
            }
        }
        return null;
    }

    private static String readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public IUniMP openUniMP(Context context, String appid, UniMPOpenConfiguration config) throws Exception {
        return new UniMP(appid);
    }

    /** An opened mini-program: running until it is closed (hiding keeps it running). */
    private static final class UniMP implements IUniMP {
        private final String appid;
        private boolean running = true;

        UniMP(String appid) {
            this.appid = appid;
        }

        @Override
        public String getAppid() {
            return appid;
        }

        @Override
        public boolean isRuning() {
            return running;
        }

        @Override
        public boolean showUniMP() {
            return running;
        }

        @Override
        public boolean hideUniMP() {
            return running;
        }

        @Override
        public boolean closeUniMP() {
            boolean wasRunning = running;
            running = false;
            return wasRunning;
        }
    }
}
