/*
 * Reports whether the application has a connected network, using the capabilities API on Android M
 * and later and the older NetworkInfo check below that.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.galnodor.core.BaseApplication

object NetworkUtils2 {


    @JvmStatic
    fun isNetworkConnected(): Boolean {

        val connectivityManager =
            BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // No active network, or no capabilities for it, gives false; otherwise the result is
            // whether that network declares internet capability.
            val netWork = connectivityManager.activeNetwork ?: return false
            val actNw = connectivityManager.getNetworkCapabilities(
                netWork
            ) ?: return false
            return actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            return connectivityManager.activeNetworkInfo?.isConnected ?: false
        }
    }
}
