/*
 * Shows a one-button notice through an AlertDialog built around the notice layout. The constructor
 * is private, so callers use the companion show, which builds a fresh dialog on each call, stores
 * the confirm action and displays the text. Pressing confirm runs the action and then dismisses
 * the dialog.
 */
package dialog2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galnodor.common.R
import v2.ClickTracker

class NoticeDialog private constructor(context: Context) {

    private val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_notice, null)

    private val alertDialog: AlertDialog

    private var confirmAction: (() -> Unit)? = null

    init {
        val builder =
            AlertDialog.Builder(context)
        val confirm: Button = rootView.findViewById(R.id.confirm)
        builder.setView(rootView)
        alertDialog = builder.create()
        confirm.setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(v: View) {
        ClickTracker.onClick(v)
        // The action runs before dismiss. With the default empty lambda, dismissing is the only
        // effect.
        confirmAction?.invoke()
        alertDialog.dismiss()
    }

    fun setConfirmAction(listener: () -> Unit) {
        this.confirmAction = listener
    }

    fun show(content: String) {
        // Looked up on each show. Only the confirm button is wired, so other buttons in the layout
        // have no handler here.
        val contentText: TextView = rootView.findViewById(R.id.content)
        contentText.text = content
        alertDialog.show()
    }

    companion object {
        fun show(context: Context, content: String, confirmClickListener: () -> Unit = {}) {
            val noticeDialog = NoticeDialog(context)
            noticeDialog.setConfirmAction(confirmClickListener)
            noticeDialog.show(content)
        }
    }

}
