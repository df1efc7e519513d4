// Stand-in for the loading-status library's view callback (a LoadSir-style Transport), which no
// registry serves: lets a page fill in a status view (e.g. the error text) for one registration.
package loadservice;

import android.content.Context;
import android.view.View;

public interface LoadServiceViewCallback {
    void onBind(Context context, View view);
}
