// Stand-in for the loading-status library's per-view service (a LoadSir-style LoadService), which
// no registry serves: shows one status view at a time over the registered content, or the content.
package loadservice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.widget.BaseWidget;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Moves the target into a new FrameLayout in its parent's slot and wraps it in a root widget built
 * by reflection. It keeps one copy of each status prototype per class. Showing a status hides the
 * other children, and a status view joins the container the first time it is shown.
 */
public class LoadService<T> {

    private final Context context;
    private final FrameLayout container;
    private final BaseWidget root;
    private final Map<Class<?>, BaseWidget> statuses = new LinkedHashMap<>();

    LoadService(View target, Class<? extends BaseWidget> rootWidget, List<BaseWidget> prototypes,
                BaseWidget.Listener listener) {
        context = target.getContext();
        container = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeViewAt(index);
            parent.addView(container, index, params);
        } else if (params != null) {
            container.setLayoutParams(params);
        }
        container.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        try {
            root = rootWidget.getConstructor(View.class, Context.class, BaseWidget.Listener.class)
                    .newInstance(target, context, listener);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("root widget " + rootWidget + " cannot wrap a view", e);
        }
        for (BaseWidget prototype : prototypes) {
            statuses.put(prototype.getClass(), prototype.copyFor(context, listener));
        }
    }

    /** Shows the registered content and hides every status view. */
    public void showSuccess() {
        show(null);
    }

    /** Shows the view of the status added as statusClass (its content for a view-less status). */
    public void showCallback(Class<? extends BaseWidget> statusClass) {
        show(status(statusClass).getContentView());
    }

    /** Lets callback fill in the view of the status statusClass now. */
    public void setCallback(Class<? extends BaseWidget> statusClass, LoadServiceViewCallback callback) {
        View view = status(statusClass).getContentView();
        callback.onBind(context, view != null ? view : root.getContentView());
    }

    private BaseWidget status(Class<? extends BaseWidget> statusClass) {
        BaseWidget status = statuses.get(statusClass);
        if (status == null) {
            throw new IllegalArgumentException(statusClass.getName() + " was not added to LoadServiceProvider");
        }
        return status;
    }

    private void show(View statusView) {
        View content = root.getContentView();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child != content && child != statusView) {
                child.setVisibility(View.GONE);
            }
        }
        if (statusView == null) {
            content.setVisibility(View.VISIBLE);
            return;
        }
        if (statusView.getParent() != container) {
            container.addView(statusView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        statusView.setVisibility(View.VISIBLE);
        content.setVisibility(View.INVISIBLE);
    }
}
