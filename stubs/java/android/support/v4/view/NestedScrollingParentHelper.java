// Stand-in for the support library's NestedScrollingParentHelper (com.android.support), which SmartRefreshLayout 2.x is compiled against;
// it is the AndroidX class under its old name, as Jetifier would map it.
package android.support.v4.view;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(android.view.ViewGroup viewGroup) {
        super(viewGroup);
    }
}
