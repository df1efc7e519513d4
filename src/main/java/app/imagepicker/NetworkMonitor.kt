/*
 * Registers and unregisters a connectivity broadcast receiver on a caller-supplied context. It
 * also maps a network event flag to an error callback. register must come before unregister for
 * the receiver to be removed.
 */
package app.imagepicker

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.network2.TypedFlag
import com.galnodor.common.util.network.NetworkConnectChangedReceiver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 网络监听工具类
 */

class NetworkMonitor {


    companion object {
        fun create() = NetworkMonitor()
    }

    private var receiver: NetworkConnectChangedReceiver? = null


    /**
     * 传入context，注册监听广播
     */
    fun register(context: Context) {
        // One receiver instance is reused, so a later register and unregister act on the same
        // object.
        receiver = receiver ?: NetworkConnectChangedReceiver()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(receiver, filter)
    }

    /**
     * 传入context，注销监听广播
     */
    fun unregister(context: Context) {
        // Does nothing if register never ran; the receiver is kept, so a later register reuses it.
        receiver?.let {
            context.unregisterReceiver(it)
        }
    }

    /**
     * 这是一个事件订阅，订阅网络监听事件，setNetWorkError函数中传入处理失败的闭包
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent(event: TypedFlag, setNetWorkError: (Boolean) -> Unit) {
        // The callback gets the inverse of firstBoolean: true means a network error.
        if (event.firstBoolean) {
            setNetWorkError(false)
        } else {
            setNetWorkError(true)
        }
    }
}
