package com.galnodor.base.architecture.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.galnodor.base.architecture.ext.getVmClazz
import com.galnodor.base.architecture.viewmodel.BaseViewModel

/**
 * Activity bound to the view model named by its type argument. onCreate sets the content view
 * (the view from [initDataBinding], else [layoutId]), creates [mViewModel], hooks its loading
 * events to [showLoading]/[dismissLoading], then runs [initData], [initView] and [createObserver].
 */
abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    /** Reads the start parameters (the intent) and starts the first loads. */
    open fun initData() {}

    /** The content view, when the page builds it itself; null uses [layoutId]. */
    open fun initDataBinding(): View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = initDataBinding()
        if (contentView != null) {
            setContentView(contentView)
        } else if (layoutId() != 0) {
            setContentView(layoutId())
        }
        mViewModel = ViewModelProvider(this).get(getVmClazz<VM>(this))
        registerUiChange()
        initData()
        initView(savedInstanceState)
        createObserver()
    }

    private fun registerUiChange() {
        mViewModel.loadingChange.showDialog.observe(this) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(this) { dismissLoading() }
    }
}
