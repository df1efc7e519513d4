package com.brirador.rcwz.dialog.listener;

import android.view.View;

import com.brirador.rcwz.dialog.AlertDialog;

/**
 * A click on a view of an AlertDialog, with the dialog it belongs to.
 */
public interface OnDialogClickListener {
    void onClick(AlertDialog dialog, View view);
}
