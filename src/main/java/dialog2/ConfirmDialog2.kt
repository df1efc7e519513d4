/*
 * Shows a centered notice with confirm and cancel buttons, with at most one visible at a time
 * across all instances. A companion flag records whether any instance is on screen. show sets the
 * flag and returns early while it is set, and dismiss, window detach and the click handlers clear
 * it. The layout is set and the buttons are wired in the constructor, so only the text is supplied
 * later through show.
 */
package dialog2

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.galnodor.common.R
import v2.ClickTracker

class ConfirmDialog2 : Dialog {

    private lateinit var noticeContent: TextView
    private lateinit var enter: Button
    private lateinit var cancel: Button

    private var confirmListener: ConfirmClickListener? = null

    private var backBlocked = false

    constructor(context: Activity) : super(context, R.style.CustomDialog) {
        init(context)
    }

    private fun init(context: Activity) {
        setContentView(R.layout.dialog_notice)
        noticeContent = findViewById(R.id.content)
        enter = findViewById(R.id.confirm)
        cancel = findViewById(R.id.cancel)
        // Not cancelable, so touches outside do not close it. Back presses go through the
        // onBackPressed override below.
        setCancelable(false)
        val window = window
        window!!.setGravity(Gravity.CENTER)
        window?.decorView?.setPadding(
            context.resources.getDimensionPixelSize(R.dimen.dialog_horizontal_padding_24),
            0,
            context.resources.getDimensionPixelSize(R.dimen.dialog_horizontal_padding_24),
            0
        )
        //宽度填满全屏
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        enter.setOnClickListener { onEnterClick(context, it) }
        cancel.setOnClickListener { onCancelClick(context, it) }
    }

    private fun onEnterClick(context: Activity, v: View) {
        ClickTracker.onClick(v)
        // Dismiss is skipped once the activity is finishing or destroyed, and only the shared flag
        // is reset so later notices are not blocked. The confirm listener runs in both cases.
        if (!context.isDestroyed && !context.isFinishing) {
            dismiss()
        } else {
            dialogShowing = false
        }
        confirmListener?.onConfirmClick()
    }

    private fun onCancelClick(context: Activity, v: View) {
        ClickTracker.onClick(v)
        if (!context.isDestroyed && !context.isFinishing) {
            dismiss()
        } else {
            dialogShowing = false
        }
    }

    override fun dismiss() {
        super.dismiss()
        // dismiss clears the shared flag; window detach and the click handlers clear it when
        // dismiss is skipped.
        dialogShowing = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dialogShowing = false
    }

    fun setBackBlocked(isBlocked: Boolean) {
        this.backBlocked = isBlocked
    }

    fun setConfirmListener(listener: ConfirmClickListener) {
        this.confirmListener = listener
    }

    fun show(content: String) {
        // Returns without showing if any instance is on screen, including this one.
        if (dialogShowing) return
        super.show()
        // The text is set after super.show(), on views created in the constructor.
        noticeContent.text = content
        dialogShowing = true
    }

    fun showWithCancelButton(content: String, showCancel: Boolean) {
        show(content)
        // Runs even when show returned early, so it can change the cancel button of a dialog that
        // is not on screen.
        cancel.visibility = if (showCancel) View.VISIBLE else View.GONE
    }

    override fun onBackPressed() {
        // When blocked, back presses are ignored. Otherwise they dismiss, which also clears the
        // shared flag.
        if (backBlocked) {
            return
        }
        dismiss()
    }

    companion object {
        // Shared by all instances so that only one notice is shown at a time
        private var dialogShowing = false
    }

    interface ConfirmClickListener {
        fun onConfirmClick()
    }

}
