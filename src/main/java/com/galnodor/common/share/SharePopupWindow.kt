/*
 * Builds a full-width share sheet over the given activity from an inflated layout with two share
 * rows and a cancel button. Every click handler is wired in the constructor, but listeners are
 * read only at tap time, so they can be assigned after construction. The chat row reports position
 * 1 and the timeline row position 2. Cancel and taps on the sheet's root dismiss it. Call
 * showWindow to pin it to the bottom of the activity's decor view.
 */
package com.galnodor.common.share

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.galnodor.common.R

import v2.ClickTracker

class SharePopupWindow(activity: Activity) : PopupWindow(activity) {

    lateinit var mMenuView: View
    lateinit var weichatLL: LinearLayout
    lateinit var weichatCircleLL: LinearLayout
    lateinit var cancleTV: TextView
    var activity: Activity? = activity
    var itemOnclickListener: ItemOnclickListener? = null
    var itemClickListener: ItemOnclickListener? = null

    /**
     * Runs after the property initializers, so activity is already set when initView inflates.
     */
    init {
        initView()
    }

    fun initView() {
        val inflater = activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mMenuView = inflater.inflate(R.layout.zxapp_layout_share_to, null)
        weichatLL = mMenuView.findViewById(R.id.layout_share_llWeChat)
        weichatCircleLL = mMenuView.findViewById(R.id.layout_share_llwxcircle)
        cancleTV = mMenuView.findViewById(R.id.layout_share_tvCancel)
        weichatLL.setOnClickListener {
            ClickTracker.onClick(it)
            itemOnclickListener?.itemClick(1)
        }
        weichatCircleLL.setOnClickListener {
            ClickTracker.onClick(it)
            // Timeline taps go to itemClickListener when set, otherwise to itemOnclickListener.
            (itemClickListener ?: itemOnclickListener)?.itemClick(2)
        }
        cancleTV.setOnClickListener {
            ClickTracker.onClick(it)
            dismiss()
        }
        contentView = mMenuView
        //  宽
        width = ViewGroup.LayoutParams.MATCH_PARENT
        //  高
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        //  可 dismiss
        isFocusable = true
        // Translucent black backdrop behind the sheet, with alpha 0x4C of 0xFF.
        setBackgroundDrawable(ColorDrawable(0x4C000000))
        //  点击 dismiss
        mMenuView.setOnClickListener {
            ClickTracker.onClick(it)
            dismiss()
        }
    }

    fun showWindow() {
        showAtLocation(activity!!.window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    interface ItemOnclickListener {
        fun itemClick(position: Int)
    }

}
