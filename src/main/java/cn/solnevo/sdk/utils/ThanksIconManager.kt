/*
 * Downloads a thanks icon from a URL and caches it in memory, keyed by that URL string, so
 * getImage can find it later from a config's thanks_icon. downIcon must have finished for that
 * same URL before getImage returns anything.
 */
package cn.solnevo.sdk.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import cn.solnevo.sdk.api.ConfigResponseModel
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap

object ThanksIconManager {
    private val map = HashMap<String, Bitmap>()

    /**
     * Does blocking network I/O. A null URL, an IOException or any status other than 200 leaves
     * the map unchanged.
     */
    fun downIcon(icons: String?) {
        if (icons == null) return

        try {
            val myFileUrl = URL(icons)
            val conn = myFileUrl.openConnection() as HttpURLConnection
            try {
                conn.readTimeout = 20000
                conn.connectTimeout = 20000
                val `is` = conn.inputStream
                `is`.use {
                    if (conn.responseCode == 200) {
                        val bitmap = BitmapFactory.decodeStream(`is`)
                        map[icons] = bitmap
                    }
                }
            } finally {
                conn.disconnect()
            }

        } catch (e: IOException) {
        }

    }

    /**
     * Returns null unless is_show_thanks_icon() is 1 and a bitmap was cached under thanks_icon.
     */
    fun getImage(config: ConfigResponseModel.ConfigModel): Bitmap? {
        return if (config.is_show_thanks_icon() == 1) {
            if (config.thanks_icon == null) {
                null
            } else map[config.thanks_icon]
        } else
            null
    }
}
