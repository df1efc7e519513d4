/*
 * Shows a full-width choice dialog anchored to the bottom of the screen. Its three option views
 * report a numeric choice to a registered OnChooseListener, while the close icon and the cancel
 * button only dismiss it. The init block inflates the layout, sizes the window and then wires
 * every clickable view to this class's single onClick, which routes by view id. Choosing an option
 * does not dismiss the dialog.
 */
package com.galnodor.workorder.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.galnodor.workorder.R
import com.galnodor.workorder.R.id as ViewIds
import app.util.AppUtils
import v2.ClickTracker

class ComplainStandardDialog(activity: Context) : Dialog(
    activity, R.style.animation_dialog
), View.OnClickListener {
    /**
     * Stays null until setOnChooseListener is called; while it is null, taps on the option views
     * do nothing.
     */
    private var listener: OnChooseListener? = null

    /**
     * Looks the views up through the window, so it only finds them after setContentView has run;
     * the init block calls it last for that reason.
     */
    fun bindClickListeners() {
        (window!!.findViewById<View>(ViewIds.dialogcompainstandard_tv_effective) as TextView).setOnClickListener(
            this
        )
        (window!!.findViewById<View>(ViewIds.dialogcompainstandard_tv_cohere) as TextView).setOnClickListener(
            this
        )
        (window!!.findViewById<View>(ViewIds.dialogcompainstandard_tv_uneffective) as TextView).setOnClickListener(
            this
        )
        (window!!.findViewById<View>(ViewIds.dialogcompainstandard_imv_close) as ImageView).setOnClickListener(
            this
        )
        (window!!.findViewById<View>(ViewIds.dialogcompainstandard_bt_cancel) as Button).setOnClickListener(
            this
        )
    }

    fun setOnChooseListener(onChooseOnclickListener: OnChooseListener) {
        this.listener = onChooseOnclickListener
    }

    /**
     * Maps taps to codes: the effective view sends 1, the cohere view sends 2 and the uneffective
     * view sends 3. Close and cancel dismiss without calling the listener.
     */
    override fun onClick(v: View?) {
        ClickTracker.onClick(v)
        val id = v!!.id
        if (id == ViewIds.dialogcompainstandard_imv_close) {
            dismiss()
        } else if (id == ViewIds.dialogcompainstandard_tv_effective) { //有效
            if (null != listener) {
                listener!!.onChoose(1)
            }
        } else if (id == ViewIds.dialogcompainstandard_tv_cohere) {
            if (null != listener) {
                listener!!.onChoose(2)
            }
        } else if (id == ViewIds.dialogcompainstandard_tv_uneffective) { //无效
            if (null != listener) {
                listener!!.onChoose(3)
            }
        } else if (id == ViewIds.dialogcompainstandard_bt_cancel) { //取消
            dismiss()
        }
    }

    interface OnChooseListener {
        /**
         * 选项
         *
         * @param option int
         */
        fun onChoose(option: Int)
    }

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_complainstandard, null)
        // The 32dp side padding on the decor view keeps the match-parent window off the screen
        // edges.
        val padding = AppUtils.dpToPx(context, 32f)
        window!!.decorView.setPadding(padding, 0, padding, 0)
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        window!!.attributes = layoutParams
        setContentView(view)
        bindClickListeners()
    }
}
