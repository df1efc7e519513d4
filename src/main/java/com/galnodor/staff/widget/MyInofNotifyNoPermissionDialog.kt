/*
 * Shows a dialog with a confirm button and a close icon, and sends a tracking event when it is
 * built. Confirm calls the OnConfirmClickListener and then dismisses; close only dismisses.
 */
package com.galnodor.staff.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.galnodor.staff.R
import com.galnodor.staff.TrackingHelper
import v2.ClickTracker

class MyInofNotifyNoPermissionDialog : Dialog {
    /**
     * The one-argument constructor leaves this unset, so tapping confirm on such a dialog throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClick: OnConfirmClickListener

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        onClickListener: OnConfirmClickListener,
    ) : this(context) {
        onClick = onClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_notify_myinfo)
        val enter: Button = findViewById(R.id.notifymyinfodialog_enter)
        val close: ImageView = findViewById(R.id.notifymyinfodialog_imv_close)
        // Dialog.onCreate runs once per instance, on the first show, so reopening the same dialog
        // does not send the event again.
        TrackingHelper.track("home_message_unable", "", "")
        close.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                ClickTracker.onClick(v)

                dismiss()
            }
        })
        enter.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                ClickTracker.onClick(v)
                // The listener runs before the dialog closes.
                onClick.onConfirmClick()
                dismiss()
            }
        })
    }

    interface OnConfirmClickListener {
        fun onConfirmClick()
    }
}
