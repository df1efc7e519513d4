package com.galnodor.base.architecture.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.galnodor.base.architecture.ext.getVmClazz
import com.galnodor.base.architecture.ext.inflateWithGeneric
import com.galnodor.base.architecture.viewmodel.BaseViewModel

/**
 * Fragment whose view is the ViewBinding named by its second type argument and whose view model
 * is the first. After the view exists: [initView], [createObserver], [registerDefUIChange],
 * [initData]; [lazyLoadData] runs once a view, [lazyLoadTime] ms after it is first resumed.
 */
abstract class BaseVbFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mViewBind: VB

    lateinit var mActivity: AppCompatActivity

    /** The binding, or null before the view is made. */
    val viewBind: VB? get() = if (this::mViewBind.isInitialized) mViewBind else null

    /** Whether the view model is there yet (it comes with the view). */
    fun isViewModelInitialized() = this::mViewModel.isInitialized

    private var isFirst = true

    private val handler = Handler(Looper.getMainLooper())

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun initData()

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    open fun lazyLoadData() {}

    open fun lazyLoadTime(): Long = 300

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBind = inflateWithGeneric(this, inflater, container)
        return mViewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = requireActivity() as AppCompatActivity
        isFirst = true
        mViewModel = ViewModelProvider(this).get(getVmClazz<VM>(this))
        initView(savedInstanceState)
        createObserver()
        registerDefUIChange()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            handler.postDelayed({
                if (isFirst && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    isFirst = false
                    lazyLoadData()
                }
            }, lazyLoadTime())
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /** Shows and dismisses the loading dialog on the view model's loading events. */
    open fun registerDefUIChange() {
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
    }
}
