// Stand-in for the support library's CoordinatorLayout (com.android.support), which SmartRefreshLayout 2.x is compiled against;
// it is the AndroidX class under its old name, as Jetifier would map it.
package android.support.design.widget;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(android.content.Context context) {
        super(context);
    }
}
