// Stand-in for the loading-status library's base status view (a LoadSir-style Callback), which no
// registry serves: a status either wraps an existing view or creates its own from getLayoutId().
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseWidget {

    /** Told when the user taps a status view (e.g. to retry). */
    public interface Listener {
        void onClick(View v);
    }

    private View contentView;
    private Context context;
    private Listener listener;

    /** A status prototype, added to the provider; each registration gets its own copy. */
    public BaseWidget() {
    }

    /** A widget around an existing view (the page's own content). */
    public BaseWidget(View view, Context context, Listener listener) {
        this.contentView = view;
        this.context = context;
        this.listener = listener;
    }

    /** The layout of this status; 0 means it has no view of its own and shows the page content. */
    public abstract int getLayoutId();

    /** Creates this status's view; by default inflates getLayoutId() (null when it is 0). */
    protected View onCreateView(Context context) {
        int layoutId = getLayoutId();
        return layoutId == 0 ? null : LayoutInflater.from(context).inflate(layoutId, null);
    }

    /** The wrapped or created view, created on first use; null for a status with no view. */
    public View getContentView() {
        if (contentView == null && context != null) {
            contentView = onCreateView(context);
            if (contentView != null && listener != null) {
                contentView.setOnClickListener(listener::onClick);
            }
        }
        return contentView;
    }

    /** A fresh copy of this status for one registration. */
    public BaseWidget copyFor(Context context, Listener listener) {
        try {
            BaseWidget copy = getClass().getDeclaredConstructor().newInstance();
            copy.context = context;
            copy.listener = listener;
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a no-argument constructor", e);
        }
    }
}
