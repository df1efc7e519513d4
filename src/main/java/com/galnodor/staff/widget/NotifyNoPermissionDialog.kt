/*
 * Shows a dialog that records a tracking event each time its content is created and has two
 * buttons. The close icon only dismisses. The confirm text calls the listener and then dismisses.
 * The listener is lateinit and is set only by the two-argument constructor, so a dialog built with
 * the one-argument constructor needs onClick assigned before confirm is tapped.
 */
package com.galnodor.staff.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.galnodor.staff.R
import com.galnodor.staff.TrackingHelper
import v2.ClickTracker

class NotifyNoPermissionDialog : Dialog {
    lateinit var onClick: OnConfirmClickListener

    constructor(context: Context, onClickListener: OnConfirmClickListener) : this(context) {
        this.onClick = onClickListener
    }

    constructor(context: Context) : super(context)

    interface OnConfirmClickListener {
        /**
         * 点击确认按钮时调用
         */
        fun onConfirmClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_notifynopermission)

        val tvEnter = findViewById<TextView>(R.id.notifydialog_enter)
        val ivClose = findViewById<ImageView>(R.id.notifydialog_imv_close)
        TrackingHelper.track("home_message_unable", "", "")

        ivClose.setOnClickListener { view ->
            ClickTracker.onClick(view)
            dismiss()
        }
        tvEnter.setOnClickListener { view ->
            ClickTracker.onClick(view)
            onClick.onConfirmClick()
            dismiss()
        }

    }
}
