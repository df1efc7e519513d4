/*
 * Closes the host activity of a given StaffReportFragment2 when its view is tapped, after
 * recording the click with ClickTracker.
 */
package app.welronex;

import android.view.View;

import v2.ClickTracker;

class FinishClickListener implements View.OnClickListener {
    final StaffReportFragment2 owner;

    FinishClickListener(StaffReportFragment2 staffReportFragment2) {
        owner = staffReportFragment2;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        owner.getActivity().finish();
    }
}
