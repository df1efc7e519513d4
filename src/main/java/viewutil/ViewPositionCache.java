/*
 * Records the on-screen bounds of the item views in a RecyclerView (with a GridLayoutManager) or a
 * ListView into one shared static list, indexed by adapter position. capturePositions collects the
 * attached children, pads the list with placeholders for the items above and below the visible
 * range, and stores one ViewParams per entry. getPosition then reads entries by adapter index
 * until the next capture or clearPositions.
 */
package viewutil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.magical.ViewParams;

import java.util.ArrayList;
import java.util.List;

public class ViewPositionCache {

    /**
     * Static, so each capture replaces the results of the previous one for every caller.
     */
    private static final List<ViewParams> positions = new ArrayList<>();

    public static void clearPositions() {
        if (positions.size() > 0) {
            positions.clear();
        }
    }

    /**
     * Nulls are inserted in front for positions 0..firstItem-1 and appended after lastItem, so
     * list index equals adapter position. Example: itemCount 10, first 3, last 6 with 4 children
     * gives 3 nulls, then 4 views, then 10-1-6 = 3 nulls, for 10 entries.
     */
    private static void padPositions(List<View> adapterViews, int itemCount, int firstItem, int lastItem) {
        if (firstItem > 0) {
            for (int i = firstItem; i >= 1; i--) {
                adapterViews.add(0, null);
            }
        }

        if (lastItem < itemCount) {
            for (int i = itemCount - 1 - lastItem; i >= 1; i--) {
                adapterViews.add(null);
            }
        }
    }


    public static void capturePositions(ViewGroup container, int offsetHeight) {
        List<View> adapterViews = new ArrayList<>();
        int childCount;
        if (container instanceof RecyclerView) {
            childCount = ((RecyclerView) container).getChildCount();
        } else if (container instanceof ListView) {
            childCount = ((ListView) container).getChildCount();
        } else {
            throw new IllegalArgumentException(container.getClass().getCanonicalName() +
                    " Must be " + RecyclerView.class + " or " + ListView.class);
        }

        // Only non-null children are kept, in child order, which is taken to match adapter order
        // from firstItem.
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            if (child != null) {
                adapterViews.add(child);
            }
        }


        int itemCount;
        int firstItem;
        int lastItem;

        if (container instanceof RecyclerView) {
            // The cast requires a GridLayoutManager; any other manager type throws
            // ClassCastException.
            GridLayoutManager layoutManager = (GridLayoutManager)
                    ((RecyclerView) container).getLayoutManager();
            // With no layout manager or adapter the method returns before positions.clear(), so
            // the previous capture stays in place.
            if (layoutManager == null) {
                return;
            }
            itemCount = layoutManager.getItemCount();
            firstItem = layoutManager.findFirstVisibleItemPosition();
            lastItem = layoutManager.findLastVisibleItemPosition();
        } else {
            ListView listView = (ListView) container;
            ListAdapter adapter = listView.getAdapter();
            if (adapter == null) {
                return;
            }
            itemCount = adapter.getCount();
            firstItem = listView.getFirstVisiblePosition();
            lastItem = listView.getLastVisiblePosition();
        }

        // Clamps only when lastItem exceeds itemCount, pulling it back to the last valid index.
        if (lastItem > itemCount) {
            lastItem = itemCount - 1;
        }

        // Keep positions the same as grid item positions, without this the indexes will get messed up
        padPositions(adapterViews, itemCount, firstItem, lastItem);

        positions.clear();

        for (int innerIndex = 0; innerIndex < adapterViews.size(); innerIndex++) {
            View child = adapterViews.get(innerIndex);

            ViewParams params = new ViewParams();
            if (child == null) {
                // Placeholders for items off screen get zero position and size, so callers can
                // tell them apart from visible items.
                params.a(0);
                params.b(0);
                params.setWidth(0);
                params.setHeight(0);
            } else {
                int[] location = new int[2];
                child.getLocationOnScreen(location);
                params.a(location[0]);
                // offsetHeight is subtracted from the screen y, e.g. y 300 with offset 75 stores
                // 225.
                params.b(location[1] - offsetHeight);
                params.setWidth(child.getWidth());
                params.setHeight(child.getHeight());
            }
            positions.add(params);
        }

    }

    /**
     * Returns null for an index at or past the end; a negative index throws
     * IndexOutOfBoundsException from the list.
     */
    public static ViewParams getPosition(int index) {
        if (positions.size() > index) {
            return positions.get(index);
        } else {
            return null;
        }
    }

}
