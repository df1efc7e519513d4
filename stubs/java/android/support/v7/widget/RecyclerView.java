// Stand-in for the support library's RecyclerView (com.android.support), which SmartRefreshLayout 2.x is compiled against;
// it is the AndroidX class under its old name, as Jetifier would map it.
package android.support.v7.widget;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(android.content.Context context) {
        super(context);
    }
}
