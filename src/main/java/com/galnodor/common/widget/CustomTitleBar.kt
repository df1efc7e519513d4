/*
 * A title bar that inflates a fixed layout into itself and configures it from XML attributes. All
 * three constructors call initView, which finds the back icon, title, right text, right icon and
 * the right menu container. It then applies text, colours, icons and visibility from the
 * TitleBarDj styleable. After construction, callers attach click handlers and change the title or
 * right text; these setters depend on initView having assigned the lateinit views.
 */
package com.galnodor.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galnodor.common.R

/**
 * Description：toolbar
 */
class CustomTitleBar : ConstraintLayout {
    private lateinit var tvBarTitle: TextView
    private lateinit var tvBarMenu: TextView
    private lateinit var ivBarBack: ImageView
    /**
     * Container that receives the right menu click listener, so taps anywhere in it, not just on
     * tvBarMenu, reach the handler.
     */
    private lateinit var flBarMenu: FrameLayout

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val view = LayoutInflater.from(context).inflate(R.layout.common_custom_toolbar, this)
        ivBarBack = view.findViewById(R.id.iv_bar_back)
        tvBarTitle = view.findViewById(R.id.tv_bar_title)
        flBarMenu = view.findViewById(R.id.fl_bar_menu)
        tvBarMenu = view.findViewById(R.id.tv_bar_menu)
        // Kept local because only initView sets its icon and visibility; no method changes it
        // later.
        val ivBarMenu: ImageView = view.findViewById(R.id.iv_bar_menu)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarDj)
        tvBarTitle.text = typedArray.getString(R.styleable.TitleBarDj_barTitle)
        tvBarMenu.text = typedArray.getString(R.styleable.TitleBarDj_barMenu)
        // darkMode defaults to true, giving color_f5 text and an untinted back icon; false gives
        // white text and tints the back icon white.
        if (typedArray.getBoolean(R.styleable.TitleBarDj_darkMode, true)) {
            tvBarTitle.setTextColor(context.resources.getColor(R.color.color_f5))
            tvBarMenu.setTextColor(context.resources.getColor(R.color.color_f5))
        } else {
            tvBarTitle.setTextColor(context.resources.getColor(R.color.white))
            tvBarMenu.setTextColor(context.resources.getColor(R.color.white))
            ivBarBack.setColorFilter(Color.WHITE)
        }
        // If no icon attributes are given, the bundled back and arrow-down images are used.
        ivBarBack.setImageResource(typedArray.getResourceId(R.styleable.TitleBarDj_leftMenuIcon, R.mipmap.ic_back_black))
        ivBarMenu.setImageResource(typedArray.getResourceId(R.styleable.TitleBarDj_rightMenuIcon, R.mipmap.ic_arrowdown))

        // Status values match View's constants: 0 visible, 4 invisible, anything else gone. For
        // example, an unset rightMenuStatus defaults to 8, so the right text starts hidden while
        // the back icon starts visible.
        when (typedArray.getInteger(R.styleable.TitleBarDj_leftMenuStatus, 0)) {
            0 -> ivBarBack.visibility = View.VISIBLE
            4 -> ivBarBack.visibility = View.INVISIBLE
            else -> ivBarBack.visibility = View.GONE
        }
        when (typedArray.getInteger(R.styleable.TitleBarDj_rightMenuStatus, 8)) {
            0 -> tvBarMenu.visibility = View.VISIBLE
            4 -> tvBarMenu.visibility = View.INVISIBLE
            else -> tvBarMenu.visibility = View.GONE
        }
        when (typedArray.getInteger(R.styleable.TitleBarDj_rightIconMenuStatus, 8)) {
            0 -> ivBarMenu.visibility = View.VISIBLE
            4 -> ivBarMenu.visibility = View.INVISIBLE
            else -> ivBarMenu.visibility = View.GONE
        }
        // Returns the TypedArray to the pool, so it must come after every attribute read above.
        typedArray.recycle()
    }

    fun setOnLeftMenuListener(onLeftMenuClickListener: OnClickListener) {
        ivBarBack.setOnClickListener(onLeftMenuClickListener)
    }

    fun setOnRightMenuListener(onRightMenuClickListener: OnClickListener) {

        // The listener goes on the container, so it covers both the right text and the right icon.
        flBarMenu.setOnClickListener(onRightMenuClickListener)
    }

    /**
     * Makes the right text visible even if rightMenuStatus hid it in XML.
     */
    fun setRightTv(rightTv: String) {
        tvBarMenu.visibility = View.VISIBLE
        tvBarMenu.text = rightTv
    }

    fun setText(title: String) {
        tvBarTitle.text = title
    }
}
