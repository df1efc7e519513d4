// Stand-in for CocoaDialog's action listener type (com.berwin:cocoadialog, not served).
package com.berwin.cocoadialog;

public class CocoaDialogAction {
    public interface OnClickListener {
        void onClick(CocoaDialog dialog);
    }
}
