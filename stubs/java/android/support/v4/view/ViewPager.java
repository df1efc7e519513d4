// Stand-in for the support library's ViewPager (com.android.support), which SmartRefreshLayout 2.x is compiled against;
// it is the AndroidX class under its old name, as Jetifier would map it.
package android.support.v4.view;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(android.content.Context context) {
        super(context);
    }
}
