package refreshutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.refresh2.ScrollStateListener;
import refresh.RefreshLayout;

/**
 * Content that is a CoordinatorLayout scrolls its app bar first: pulling to refresh is allowed only
 * while the app bar is fully expanded, loading more only once it is fully collapsed.
 */
public final class CoordinatorLayoutHelper {
    private CoordinatorLayoutHelper() {
    }

    public static void checkCoordinatorLayout(View content, RefreshLayout layout, final ScrollStateListener listener) {
        if (!(content instanceof CoordinatorLayout)) {
            return;
        }
        ViewGroup group = (ViewGroup) content;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBar, offset) ->
                        listener.onScrollChanged(offset >= 0, appBar.getTotalScrollRange() + offset <= 0));
            }
        }
    }
}
