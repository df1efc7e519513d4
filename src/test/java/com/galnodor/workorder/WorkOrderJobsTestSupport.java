package com.galnodor.workorder;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.host.Await;

/** Small helpers of the work-order action tests: a fragment's view, a list laid out with its rows. */
final class WorkOrderJobsTestSupport {
    private WorkOrderJobsTestSupport() {
    }

    /** Waits for the screen's fragment of the type to have its view (a pager adds its pages once laid out). */
    static View fragmentView(FragmentActivity screen, Class<? extends Fragment> type) {
        View[] found = new View[1];
        Await.until(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
    }
}
