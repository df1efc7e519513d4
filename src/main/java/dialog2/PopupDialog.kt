/*
 * Builds a centred confirm dialog from a builder's title, message, button texts and two optional
 * callbacks. The builder only collects values, and build() passes it to the private constructor,
 * which inflates the layout, fills the views and wires both buttons. On a click, the button is
 * first passed to ClickTracker, then the dialog is dismissed, then the matching callback runs if
 * one was set.
 */
package dialog2

import android.app.Dialog
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.galnodor.common.R
import v2.ClickTracker

/**
 * Centred two-button dialog with a title and a message that may hold links. It can't be cancelled
 * from outside or with the back key: one of the two buttons closes it, then its listener runs.
 */
class PopupDialog private constructor(builder: PopupDialogBuilder) : Dialog(builder.context) {

    init {
        val view = View.inflate(context, R.layout.system_dialog_two_button, null)
        setContentView(view)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        view.findViewById<TextView>(R.id.tv_title).text = builder.title
        view.findViewById<TextView>(R.id.tv_message).apply {
            text = builder.message
            // Without this movement method, ClickableSpan links inside the message would not react
            // to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        view.findViewById<TextView>(R.id.tv_ok).apply {
            text = builder.okText
            setOnClickListener {
                ClickTracker.onClick(it)
                dismiss()
                builder.onOk?.invoke()
            }
        }
        view.findViewById<TextView>(R.id.tv_cancel).apply {
            text = builder.cancelText
            setOnClickListener {
                ClickTracker.onClick(it)
                dismiss()
                builder.onCancel?.invoke()
            }
        }
    }

    class PopupDialogBuilder(val context: Context) {
        /**
         * Texts that are never set stay empty and listeners stay null, so a button with no
         * listener just closes the dialog.
         */
        internal var title: CharSequence = ""
        internal var message: CharSequence = ""
        internal var okText: CharSequence = ""
        internal var cancelText: CharSequence = ""
        internal var onOk: (() -> Unit)? = null
        internal var onCancel: (() -> Unit)? = null

        fun setTitle(title: CharSequence) = apply { this.title = title }

        /**
         * Takes any CharSequence, so a Spanned message keeps its link spans.
         */
        fun setMessageSpan(message: CharSequence) = apply { this.message = message }

        fun setOkText(text: CharSequence) = apply { okText = text }

        fun setCancelText(text: CharSequence) = apply { cancelText = text }

        fun setOnOkListener(listener: () -> Unit) = apply { onOk = listener }

        fun setOnCancelListener(listener: () -> Unit) = apply { onCancel = listener }

        fun build() = PopupDialog(this)
    }
}
