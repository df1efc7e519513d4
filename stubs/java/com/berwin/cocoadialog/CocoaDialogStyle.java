// Stand-in for CocoaDialog's style enum (com.berwin:cocoadialog, not served).
package com.berwin.cocoadialog;

public enum CocoaDialogStyle {
    alert, actionSheet, custom
}
