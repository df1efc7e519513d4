/*
 * Shows a centred, full-width confirmation dialog with a title and cancel and confirm buttons, and
 * calls an optional OnConfirmListener2 when confirm is pressed. The init block inflates the
 * layout, looks up the three views, configures the window and then attaches the click handlers.
 * Both buttons dismiss the dialog.
 */
package com.galnodor.workorder.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.galnodor.workorder.R
import v2.ClickTracker

class ConfirmInfoDialog(context: Context) : Dialog(context) {
    /**
     * Public so callers can set the title text; it is assigned in init, so it is ready once the
     * dialog is constructed.
     */
    lateinit var titleView: TextView
    private var cancelButton: Button? = null
    private var enterButton: Button? = null
    private var confirmListener: OnConfirmListener2? = null

    init {
        //加载确认信息对话框布局
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_confirminfo, null)
        setContentView(view)

        //找到标题、取消按钮和确认按钮
        titleView = view.findViewById<TextView>(R.id.confirminfo_title)
        cancelButton = view.findViewById<Button>(R.id.confirminfo_cancel)
        enterButton = view.findViewById<Button>(R.id.confirminfo_enter)

        configureWindow()
        //设置取消按钮和确认按钮的点击事件
        cancelButton!!.setOnClickListener { view: View? -> handleCancel(view) }
        enterButton!!.setOnClickListener { view: View? -> handleEnter(view) }
    }

    private fun handleCancel(view: View?) {
        ClickTracker.onClick(view)
        dismiss()
    }

    /**
     * The listener runs before dismiss; with no listener set, confirm behaves like cancel.
     */
    private fun handleEnter(view: View?) {
        ClickTracker.onClick(view)
        if (confirmListener != null) {
            confirmListener!!.onConfirm()
        }
        dismiss()
    }

    fun configureWindow() {
        //设置窗口背景和特定属性
        window!!.decorView.background = null
        val layoutParams = window!!.attributes
        //对话框的高度
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //对话框的宽度
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

        //窗口在屏幕中居中
        layoutParams.gravity = Gravity.CENTER
        window!!.attributes = (layoutParams)
    }

    /**
     * Passing null clears a listener that was set earlier.
     */
    fun setOnConfirmListener(listener: OnConfirmListener2?) {
        confirmListener = listener
    }

    interface OnConfirmListener2 {
        fun onConfirm()
    }
}
