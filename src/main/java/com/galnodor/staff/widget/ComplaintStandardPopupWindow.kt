/*
 * Shows a popup along the bottom of the screen with three complaint-standard choices and reports
 * the tapped one to itemClickListener as 1, 2 or 3. The constructor stores the activity and builds
 * the whole view through initView, so callers only set itemClickListener and call showWindow. The
 * close icon and taps on the inflated root outside its clickable children dismiss the popup.
 * Tapping a choice only notifies the listener and leaves the popup open.
 */
package com.galnodor.staff.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.galnodor.staff.R
import v2.ClickTracker

class ComplaintStandardPopupWindow : PopupWindow {
    var activity: Activity? = null
    lateinit var mMenuView: View

    lateinit var effectiveTV: TextView
    lateinit var uneffectiveTV: TextView
    lateinit var cohereTV: TextView

    constructor(activity: Activity) : super(activity) {
        this.activity = activity
        initView()

    }

    /**
     * When null, taps on the choices do nothing.
     */
    var itemClickListener: ItemOnclickListener? = null

    interface ItemOnclickListener {
        abstract fun itemClick(position: Int)
    }

    fun initView() {
        val inflater = activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mMenuView = inflater.inflate(R.layout.dialog_complainstandard, null)
        mMenuView.findViewById<ImageView>(R.id.dialogcompainstandard_imv_close)
            .setOnClickListener (object :View.OnClickListener{
                override fun onClick(v: View?) {
                    ClickTracker.onClick(v)
                    dismiss()
                }
            })

        effectiveTV = mMenuView.findViewById(R.id.dialogcompainstandard_tv_effective)
        uneffectiveTV = mMenuView.findViewById(R.id.dialogcompainstandard_tv_uneffective)
        cohereTV = mMenuView.findViewById(R.id.dialogcompainstandard_tv_cohere)
        // Positions are effective 1, uneffective 2, cohere 3; none of these dismiss the popup.
        effectiveTV.setOnClickListener (object :View.OnClickListener{
            override fun onClick(v: View?) {
                ClickTracker.onClick(v)
                itemClickListener?.itemClick(1)
            }
        })
        uneffectiveTV.setOnClickListener (object :View.OnClickListener{
            override fun onClick(v: View?) {
                ClickTracker.onClick(v)
                itemClickListener?.itemClick(2)
            }
        })
        cohereTV.setOnClickListener (object :View.OnClickListener{
            override fun onClick(v: View?) {
                ClickTracker.onClick(v)
                itemClickListener?.itemClick(3)
            }
        })

        this.contentView = mMenuView

        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A focusable PopupWindow takes key events, so the back key dismisses it.
        this.isFocusable = true
        // Semi-transparent black ARGB colour that dims the screen behind the content.
        val dw = ColorDrawable(0x4C000000)
        this.setBackgroundDrawable(dw)
        mMenuView.setOnClickListener (object :View.OnClickListener{
            override fun onClick(v: View?) {
                ClickTracker.onClick(v)
                dismiss()
            }
        })
    }

    fun showWindow() {
        // Anchored to the activity's decor view; needs the activity passed to the constructor.
        this.showAtLocation(activity!!.window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }
}
