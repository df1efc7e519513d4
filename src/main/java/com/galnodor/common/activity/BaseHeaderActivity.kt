/*
 * Wraps each screen's generic view binding in a shared header layout that offers three kinds of
 * bar. initDataBinding builds rootLayout and mViewBinding. initView then reveals the bar chosen by
 * getBarType and calls initContentView. Both fields are lateinit, so the bar getters and setTitle
 * work only after initDataBinding has run. Loading goes through the process-wide loading dialog
 * helpers, and notices go through one reused dialog.
 */
package com.galnodor.common.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.galnodor.base.architecture.activity.BaseVmActivity
import com.galnodor.base.architecture.ext.inflateWithGeneric
import com.galnodor.base.architecture.viewmodel.BaseViewModel
import com.galnodor.common.R
import com.galnodor.common.widget.CustomTitleBar
import com.galnodor.common.widget.TitleBar
import dialog2.ConfirmDialog2

abstract class BaseHeaderActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmActivity<VM>() {

    lateinit var mViewBinding: VB

    lateinit var rootLayout: View

    enum class BarType {
        BASIC_BAR,
        CUSTOM_BAR,
        TITLE_BAR,
    }

    open fun getBarType() = BarType.BASIC_BAR

    open fun shouldShowTitle(): Boolean {
        return true
    }

    override fun layoutId(): Int = 0

    open fun getTitleBar(): TitleBar {
        return rootLayout.findViewById(R.id.title_bar)
    }

    open fun getBasicToolbar(): Toolbar {
        return rootLayout.findViewById<Toolbar>(R.id.basic_toolbar)
    }

    abstract fun initContentView()

    override fun initDataBinding(): View {
        // Inflated with no parent, so the layout root itself is returned; the cast fails if that
        // root is not a LinearLayout.
        rootLayout = layoutInflater.inflate(R.layout.common_activity_with_header, null) as LinearLayout
        mViewBinding = inflateWithGeneric(this, layoutInflater)

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // The binding was also inflated without a parent, so it gets explicit MATCH_PARENT params
        // to fill content_layout.
        mViewBinding.root.layoutParams = params
        rootLayout.findViewById<FrameLayout>(R.id.content_layout).let {
            it.addView(mViewBinding.root)
        }
        return rootLayout
    }

    override fun initView(savedInstanceState: Bundle?) {
        when (getBarType()) {
            BarType.BASIC_BAR -> {
                rootLayout.findViewById<Toolbar>(R.id.basic_toolbar).visibility = View.VISIBLE
                rootLayout.findViewById<Toolbar>(R.id.basic_toolbar)
                    .setNavigationOnClickListener {
                        finish()
                    }
            }

            BarType.CUSTOM_BAR -> {
                rootLayout.findViewById<CustomTitleBar>(R.id.custom_toolbar).visibility =
                    View.VISIBLE
            }

            BarType.TITLE_BAR -> {
                rootLayout.findViewById<TitleBar>(R.id.title_bar).visibility = View.VISIBLE
            }

            else -> {
                // nothing need to do now
            }
        }
        // Runs after the bar is made visible, so subclasses can already use getTitleBar or
        // getBasicToolbar here.
        initContentView()
    }

    /**
     * A String argument resolves to this overload rather than Activity.setTitle(CharSequence);
     * null shows as empty text, and nothing changes when shouldShowTitle() is false.
     */
    open fun setTitle(title: String?) {
        if (shouldShowTitle()) {
            rootLayout.findViewById<TextView>(R.id.bar_title).text = title ?: ""
        }
    }

    override fun showLoading(message: String) {
        showActivityLoading(message)
    }

    override fun dismissLoading() {
        dismissActivityLoading()
    }

    private val noticeDialog by lazy { ConfirmDialog2(this) }

    open fun showNoticeDialog(noticeStr: String) {
        // The message is skipped, not queued, when a notice is already showing or the activity is
        // ending.
        if (!(noticeDialog.isShowing || isDestroyed || isFinishing)) {
            noticeDialog.show(noticeStr)
        }
    }
}
