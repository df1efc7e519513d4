/*
 * Click listener that keeps a fixed set of values and, on each click, passes them with the clicked
 * view to SolneVoNpsView.onOptionClick.
 */
package cn.solnevo.sdk.view

import android.util.DisplayMetrics
import android.view.View

import cn.solnevo.sdk.api.ConfigResponseModel.ConfigModel

import kotlin.jvm.internal.z_2

/**
 * The clicked view is passed on as given, even when it is null.
 */
class NpsClickListener(private val ref:z_2, private val npsView: SolneVoNpsView,private val config: ConfigModel, private val displayMetrics:DisplayMetrics, private val callback:(e:Any?) ->Unit):View.OnClickListener{
    override fun onClick(v: View?) {
        // Passes every captured argument plus the clicked view on to
        // SolneVoNpsView.onOptionClick.
        SolneVoNpsView.onOptionClick(ref, npsView, config, displayMetrics, callback, v)
    }

}
