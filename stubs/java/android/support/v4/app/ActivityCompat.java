// Stand-in for the support library's ActivityCompat (com.android.support), which ARouter 1.5 is compiled against;
// it is the AndroidX class under its old name, as Jetifier would map it.
package android.support.v4.app;

public class ActivityCompat extends androidx.core.app.ActivityCompat {
    protected ActivityCompat() {
    }
}
