package com.galnodor.base.architecture.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import com.galnodor.base.architecture.ext.inflateWithGeneric
import com.galnodor.base.architecture.viewmodel.BaseViewModel

/**
 * [BaseVmActivity] whose content is the ViewBinding named by its second type argument.
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmActivity<VM>() {

    lateinit var mViewBind: VB

    override fun layoutId(): Int = 0

    override fun initDataBinding(): View {
        mViewBind = inflateWithGeneric(this, layoutInflater)
        return mViewBind.root
    }
}
