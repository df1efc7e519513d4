package ai.galbevel.aidoorsdk;

import ai.galbevel.aidoorsdk.callback.GmAiDoorCallback;
import ai.galbevel.aidoorsdk.face.IdentityActivity;
import ai.galbevel.aidoorsdk.network.bean.BaseArrayBean;
import ai.galbevel.aidoorsdk.network.bean.BaseBean;
import ai.galbevel.aidoorsdk.utils.GMSdkConfig;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.wx.wheelview.widget.WheelView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the door tests share: the server data of a case (the SDK login of "init" and the case's
 * own answers, numbered after it), the SDK's login as the app's pages do it, a host page, the
 * pages opened from it (closed when the test ends) and the SDK's replies as its pages get them.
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
                            Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            return StubServer.get().serve(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The pages the running test opened. */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /**
     * Closes the pages a test opened when it ends, as Android does when the app goes: they are
     * subscribed to the SDK's event bus, which outlives a test, and would otherwise answer (and
     * send) for the next one.
     */
    public static TestRule closesItsPages() {
        return new ExternalResource() {
            @Override
            protected void after() {
                for (ActivityController<?> page : OPEN) {
                    page.pause().stop().destroy();
                }
                OPEN.clear();
            }
        };
    }

    private static final Replies REPLIES = new Replies();

    /** Waits until the SDK has handed its pages the given number of answers to the command. */
    public static void awaitReplies(String cmd, int times) {
        Await.until(() -> Collections.frequency(REPLIES.cmds, cmd) >= times);
    }

    /** The SDK's answers as its pages get them: the commands of the replies it posts on its bus. */
    public static final class Replies {
        private final List<String> cmds = new ArrayList<>();

        void listen() {
            cmds.clear();
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void reply(BaseBean reply) {
            cmds.add(reply.getCmd());
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void reply(BaseArrayBean reply) {
            cmds.add(reply.getCmd());
        }
    }

    /**
     * A page of the app that has passed the consent, as the workbench is. The SDK entry starts
     * afresh, as in a new process (the entry lets classes of its package replace the shared
     * instance): a Bluetooth unlock left pending by an earlier test does not hold up this one's.
     */
    public static AppCompatActivity host() {
        GmAiDoorApi.gmAiDoorApi = new GmAidoorManager();
        REPLIES.listen();
        HostDevice.privacyTermsAgreed();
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
        return page(page, intent);
    }

    /** The page created and resumed from the intent, as Android would. */
    public static <T extends Activity> T page(Class<T> page, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(page, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    /** The content of the SDK's dialog (its CustomableDialogFragment) that the page shows, once the main looper has run. */
    public static View dialog(AppCompatActivity page) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag("CustomableDialogFragment")).requireView();
    }

    /** The view with this id in the pop-up that was shown last. */
    public static View popupView(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Picks the given row of the wheel in the page's latest pop-up and confirms. */
    public static void pick(View opener, int row) {
        opener.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView<?>) pop.getContentView().findViewById(R.id.room_dev_rv)).setSelection(row);
        pop.getContentView().findViewById(R.id.ok_tv).performClick();
    }

    /** The face hint of the first face page: the user ticks the privacy agreement and goes on. */
    public static void agreeToTheFaceHint(AppCompatActivity host) {
        View hint = dialog(host);
        View next = hint.findViewById(R.id.right_face_btn);
        while (next.getAlpha() < 1f) {
            hint.findViewById(R.id.face_msg_choose_iv).performClick();
        }
        next.performClick();
    }

    /** The workbench's face collection: after the hint, the identity page, its community chosen. */
    public static IdentityActivity identityPage(AppCompatActivity host) {
        GmAiDoorApi.getInstance().gm_collectFaceDoor(host, host.getSupportFragmentManager(), code -> {
        });
        agreeToTheFaceHint(host);
        IdentityActivity identity = opened(host, IdentityActivity.class);
        Await.until(() -> GMUserConfig.get().getCommunityId() != null);
        return identity;
    }
}
