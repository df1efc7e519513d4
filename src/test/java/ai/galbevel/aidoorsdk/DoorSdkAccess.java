package ai.galbevel.aidoorsdk;

import ai.galbevel.aidoorsdk.callback.GmAiDoorCallback;
import ai.galbevel.aidoorsdk.utils.GMSdkConfig;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.core.BaseApplication;
import com.galnodor.staff.CalnoniaApplication;
import com.galnodor.staff.host.Await;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the door tests share: the server data of a case (the SDK login of "init" and the case's
 * own answers, numbered after it), the SDK's login as the app's pages do it, and a host page.
 */
public final class DoorSdkAccess {
    private DoorSdkAccess() {
    }

    /** Serves init plus the case's files (the case's house.N.json continue init's two). */
    public static StubServer serve(String doorCase) {
        try {
            Path dir = Files.createTempDirectory("aidoor");
            for (String part : new String[]{"init", doorCase}) {
                Path from = Paths.get("src/test/resources/aidoor", part);
                if (!Files.isDirectory(from)) {
                    continue;
                }
                try (Stream<Path> files = Files.walk(from)) {
                    for (Path f : (Iterable<Path>) files::iterator) {
                        Path to = dir.resolve(from.relativize(f).toString());
                        if (Files.isDirectory(f)) {
                            Files.createDirectories(to);
                        } else {
                            Files.copy(f, to, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            return StubServer.get().serve(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A page of the app that has passed the consent, as the workbench is. */
    public static AppCompatActivity host() {
        CacheUtils.putPreferences("is_privacy_agreed", true);
        ((CalnoniaApplication) BaseApplication.getInstance()).delayInit();
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** gm_initAiDoor, waiting for the login, the user's doors and the feature switches. */
    public static void login(Activity host) {
        boolean[] done = {false};
        GmAiDoorApi.getInstance().gm_initAiDoor(host, "13800000000", "1001", "third-token", new GmAiDoorCallback.InitCallback() {
            @Override
            public void loginSuccess() {
                done[0] = true;
            }

            @Override
            public void loginError(String msg, int code) {
                throw new AssertionError("login refused: " + code + " " + msg);
            }
        });
        Await.until(() -> done[0] && GMSdkConfig.get().getIntValue("face_tab_outer") == 1);
    }

    /** The page the host (or page) started last, created and resumed as Android would. */
    public static <T extends Activity> T opened(Activity from, Class<T> page) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !page.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + page.getSimpleName() + " to open, got " + intent);
        }
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /** The face hint of the first face page: the user ticks the privacy agreement and goes on. */
    public static void agreeToTheFaceHint(AppCompatActivity host) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View hint = ((androidx.fragment.app.DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag("CustomableDialogFragment")).requireView();
        android.view.View next = hint.findViewById(R.id.right_face_btn);
        while (next.getAlpha() < 1f) {
            hint.findViewById(R.id.face_msg_choose_iv).performClick();
        }
        next.performClick();
    }

    /** The workbench's face collection: after the hint, the identity page. */
    public static ai.galbevel.aidoorsdk.face.IdentityActivity identityPage(AppCompatActivity host) {
        GmAiDoorApi.getInstance().gm_collectFaceDoor(host, host.getSupportFragmentManager(), code -> {
        });
        agreeToTheFaceHint(host);
        return opened(host, ai.galbevel.aidoorsdk.face.IdentityActivity.class);
    }
}
