/*
 * Shows a bottom-anchored sheet whose views are inflated and configured by a Builder before the
 * dialog exists, then attached when the dialog is first created. The Builder owns the inflated
 * root view and exposes its child views. The dialog reads the Builder's fields in onCreate to set
 * gravity, animation, height limits and which header view is visible. A ViewBindListener must be
 * supplied before the dialog is shown, because onCreate hands it the content container so the
 * caller can bind the added content. The close and confirm buttons dismiss the dialog and then
 * notify the matching listener.
 */
package dialog2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.galnodor.common.R
import v2.ClickTracker

class BottomDialog : Dialog {

    private var dismissListener: DismissListener? = null

    private var cancelListener: CancelListener? = null

    /**
     * Set only by the Builder constructor. A dialog made with the theme-only constructor has no
     * builder, so onCreate would throw when it reads this property.
     */
    private lateinit var builder: Builder

    constructor(context: Context, builder: Builder) : this(
        context,
        R.style.dialog
    ) {
        this.builder = builder
    }

    constructor(
        context: Context,
        themeResId: Int
    ) : super(context, themeResId)

    fun setDismissListener(listener: DismissListener) {
        this.dismissListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside)
        setContentView(builder.rootView)
        // Runs after setContentView, so the bound views are already attached. It throws if
        // withViewBindListener was never called, because viewBindListener is lateinit.
        builder.viewBindListener.onBind(this, builder.contentContainer)
        val window = window
        val layoutParams = window!!.attributes
        with(layoutParams) {
            this?.windowAnimations = R.style.BottomInAndOutStyle
            this?.gravity = Gravity.BOTTOM
            this?.y = builder.yOffset

        }
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (builder.height > 0) {
            layoutParams?.height = builder.height
        }
        // WRAP_CONTENT and MATCH_PARENT are negative, so they never exceed a positive maxHeight.
        // This check therefore only trims an explicit pixel height, and the layout listener below
        // handles wrapped content.
        if (builder.maxHeight > 0 && layoutParams.height > builder.maxHeight) {
            layoutParams?.height = builder.maxHeight
        }
        window?.attributes = layoutParams
        if (builder.maxHeight > 0) {
            // Once the content is laid out, cap the window height at maxHeight
            builder.rootView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the cap is applied once, not on every later layout pass.
                    // Example: content 1200 px tall with maxHeight 800 gives an 800 px window,
                    // while content 500 px tall stays 500.
                    builder.rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val windowLayout = builder.rootView.height.coerceAtMost(builder.maxHeight)
                    window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT, windowLayout
                    )
                }
            })
        }
        // With hasTitle set, the right-hand icon is hidden and the message text is shown in its
        // place.
        if (builder.hasTitle) {
            builder.rightIcon.visibility = View.GONE
            builder.rightTextView.visibility = View.VISIBLE
            builder.rightTextView.text = builder.message
        }
        if (builder.showSureButton) {
            builder.sureButton.visibility = View.VISIBLE
        }
        // These replace the handlers set in the Builder's init block, so clicks also reach the
        // listeners.
        builder.closeButton.setOnClickListener { onDismissClick(this@BottomDialog, it) }
        builder.sureButton.setOnClickListener { onCancelClick(this@BottomDialog, it) }
    }

    private fun onDismissClick(dialog: BottomDialog, v: View) {
        ClickTracker.onClick(v)
        dialog.dismiss()
        // Called after dismiss() returns, so the listener runs once the dialog is already closing.
        dialog.dismissListener?.onDismiss()
    }

    private fun onCancelClick(dialog: BottomDialog, v: View) {
        ClickTracker.onClick(v)
        dialog.dismiss()
        dialog.cancelListener?.onCancel()
    }


    /**
     * Inflates the layout eagerly in its constructor, so setTitle and addContent write straight
     * into views that the dialog later uses as its content. Setters return the Builder for
     * chaining. build() creates the dialog and records it for the Builder's own click handlers.
     */
    class Builder(private val context: Context) {
        val rootView: View =
            LayoutInflater.from(context).inflate(R.layout.common_bottom_dialog_with_title, null)
        private val titleView: TextView = rootView.findViewById(R.id.tv_title)
        val closeButton: RelativeLayout = rootView.findViewById(R.id.iv_close)
        val rightTextView: TextView = rootView.findViewById(R.id.right_tv)
        val rightIcon: ImageView = rootView.findViewById(R.id.right_iv)
        val contentContainer: FrameLayout = rootView.findViewById(R.id.contentView)
        val sureButton: TextView = rootView.findViewById(R.id.sure_btn)

        val yOffset: Int = 0
        val height: Int = 0
        /**
         * 0 means no limit, because onCreate applies the cap only when this value is positive.
         */
        var maxHeight: Int = 0
            private set
        var hasTitle: Boolean = false
            private set
        val showSureButton: Boolean = false
        val canceledOnTouchOutside: Boolean = true
        var message: String = ""
            private set

        /**
         * Assigned in build(). The init click handlers dereference it, so they depend on build()
         * having run.
         */
        lateinit var paymentBottomDialog: BottomDialog
        lateinit var viewBindListener: ViewBindListener

        init {
            closeButton.setOnClickListener { onCloseClick(it) }
            sureButton.setOnClickListener { onSureClick(it) }
        }

        private fun onCloseClick(v: View) {
            ClickTracker.onClick(v)
            paymentBottomDialog.dismiss()
        }

        private fun onSureClick(v: View) {
            ClickTracker.onClick(v)
            paymentBottomDialog.dismiss()
        }

        fun withViewBindListener(listener: ViewBindListener): Builder {
            this.viewBindListener = listener
            return this
        }

        fun build(): BottomDialog {
            this.paymentBottomDialog = BottomDialog(
                context, this
            )
            return this.paymentBottomDialog
        }

        /**
         * Each call adds another child to the FrameLayout container. Children of a FrameLayout
         * overlap rather than flow one after another.
         */
        fun addContent(resId: Int): Builder {
            val content =
                LayoutInflater.from(context).inflate(resId, null, false)
            contentContainer.addView(content)
            return this
        }

        fun setMaxHeight(maxHeight: Int): Builder {
            this.maxHeight = maxHeight
            return this
        }

        fun setMessage(text: String): Builder {
            this.message = text
            return this
        }

        fun setHasTitle(hasTitle: Boolean): Builder {
            this.hasTitle = hasTitle
            return this
        }

        fun setTitle(title: String): Builder {
            titleView.text = title
            return this
        }

    }

    interface DismissListener {
        fun onDismiss()
    }

    interface CancelListener {
        fun onCancel()
    }

    interface ViewBindListener {
        fun onBind(dialog: BottomDialog, contentView: View)
    }

}
