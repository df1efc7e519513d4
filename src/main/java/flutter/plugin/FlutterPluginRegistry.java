/*
 * Forwards activity callbacks to lists of registered listeners and drives a p_2 platform-views
 * controller through attach, pause, resume and detach. Activity results, new intents and
 * permission results stop at the first listener that returns true. User-leave and focus events
 * reach every listener, and so do engine events, whose result tells whether any listener returned
 * true. The controller is created once in the constructor, and the view and activity are held only
 * between attach and detach.
 */
package flutter.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.flutter.plugin.platform.p_2;
import io.flutter.view.FlutterView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import registry.ListenerRegistry;

/**
 * {@link ListenerRegistry} which knows how to talk to a {@link FlutterView}.
 */
@Deprecated
public class FlutterPluginRegistry
        implements ListenerRegistry,
        ListenerRegistry.PermissionsResultListener,
        ListenerRegistry.ActivityResultListener,
        ListenerRegistry.NewIntentListener,
        ListenerRegistry.WindowFocusListener,
        ListenerRegistry.UserLeaveHintListener,
        ListenerRegistry.EngineListener {
    private final Map<String, Object> pluginValues = new LinkedHashMap<>(0);
    /**
     * Each list is visited in list order, so an earlier entry gets the first chance to claim an
     * event.
     */
    private final List<ListenerRegistry.PermissionsResultListener> requestPermissionsListeners =
            new ArrayList<>(0);
    private final List<ListenerRegistry.ActivityResultListener>
            activityResultListeners = new ArrayList<>(0);
    private final List<ListenerRegistry.NewIntentListener>
            newIntentListeners = new ArrayList<>(0);
    private final List<ListenerRegistry.UserLeaveHintListener>
            userLeaveHintListeners = new ArrayList<>(0);
    private final List<ListenerRegistry.WindowFocusListener>
            windowFocusListeners = new ArrayList<>(0);
    private final List<ListenerRegistry.EngineListener>
            flutterEngineListeners = new ArrayList<>(0);

    /**
     * Engine and context are kept from construction; view and activity stay null until attach.
     */
    private io.flutter.view.e_2 flutterEngine;
    private Context context;
    private FlutterView flutterView;
    private Activity activity;
    private final p_2 platformViewsController;
    public FlutterPluginRegistry(io.flutter.view.e_2 flutterEngine, Context context) {
        this.flutterEngine = flutterEngine;
        this.context = context;

        platformViewsController = new p_2();
    }
    @Override
    public boolean onEngineEvent(io.flutter.view.e_2 flutterEngine) {
        // Every listener is called even after one returns true, unlike the result-style callbacks
        // below.
        boolean processed = false;
        for (ListenerRegistry.EngineListener listener : flutterEngineListeners) {
            if (listener.onEngineEvent(flutterEngine)) {
                processed = true;
            }
        }
        return processed;
    }

    public void attach(FlutterView flutterView, Activity activity) {
        this.flutterView = flutterView;
        this.activity = activity;
        // flutterView must be non-null here, since its Dart executor is read for the controller.
        this.platformViewsController.C(
                activity, flutterView, flutterView.getDartExecutor());
    }

    public void pause() {
        platformViewsController.i0();
    }

    public void detach() {
        // detach calls O and then the same controller method as pause, then drops the view and
        // activity references; attach must run again before they are set.
        platformViewsController.O();
        platformViewsController.i0();
        this.flutterView = null;
        this.activity = null;
    }

    public p_2 getPlatformViewsController() {
        return platformViewsController;
    }

    public void resume() {
        platformViewsController.m0();
    }


    // ===== Plugin lifecycle event forwarding implementation =====

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Example: with two listeners where the first returns true, the second is never called and
        // true is returned; false means no listener handled the result.
        for (ListenerRegistry.ActivityResultListener listener : activityResultListeners) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onNewIntent(Intent intent) {
        for (ListenerRegistry.NewIntentListener listener : newIntentListeners) {
            if (listener.onNewIntent(intent)) return true;
        }
        return false;
    }

    @Override
    public boolean onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        for (ListenerRegistry.PermissionsResultListener listener : requestPermissionsListeners) {
            if (listener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onUserLeaveHint() {
        for (ListenerRegistry.UserLeaveHintListener listener : userLeaveHintListeners) {
            // This callback has no return value, so every listener is notified.
            listener.onUserLeaveHint();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        for (ListenerRegistry.WindowFocusListener listener : windowFocusListeners) {
            listener.onWindowFocusChanged(hasFocus);
        }
    }

}
