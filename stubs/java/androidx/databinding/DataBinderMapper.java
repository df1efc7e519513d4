// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no registry here serves.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps layouts to their binding classes. Each module with data-binding layouts has a generated
 * DataBinderMapperImpl; the app's androidx.databinding.DataBinderMapperImpl merges them all.
 */
public abstract class DataBinderMapper {

    /** A new binding for the layout whose root is view, or null when this mapper doesn't know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The same for a layout with several roots (a merge layout); views[0] is the first root. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId);

    /** The layout id for a root tag such as "layout/activity_main_0", or 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null when unknown. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on; none unless a subclass says so. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
