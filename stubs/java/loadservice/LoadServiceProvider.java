// Stand-in for the loading-status library's entry point (a LoadSir-style builder), which no
// registry serves: the app adds its status views once, then pages register views to wrap.
package loadservice;

import android.view.View;

import app.widget.BaseWidget;

import java.util.ArrayList;
import java.util.List;

public class LoadServiceProvider {

    public static final LoadServiceProvider instance = new LoadServiceProvider();

    private final List<BaseWidget> statuses = new ArrayList<>();
    private Class<? extends BaseWidget> rootWidget;
    private LoadServiceProvider committed;

    public static LoadServiceProvider getInstance() {
        return instance;
    }

    public LoadServiceProvider addStatus(BaseWidget status) {
        statuses.add(status);
        return this;
    }

    /** The widget class that wraps a registered view (constructor (View, Context, Listener)). */
    public LoadServiceProvider setRootWidget(Class<? extends BaseWidget> rootWidget) {
        this.rootWidget = rootWidget;
        return this;
    }

    /** Makes this configuration the one get() hands out. */
    public void commit() {
        committed = this;
    }

    /** The committed configuration, or null before commit(). */
    public LoadServiceProvider get() {
        return committed;
    }

    /**
     * Wraps target (in its parent's place) so a status view can be shown over it; the content
     * shows first. The listener is told when a status view is tapped.
     */
    public LoadService<View> register(View target, BaseWidget.Listener listener) {
        return new LoadService<>(target, rootWidget, statuses, listener);
    }
}
