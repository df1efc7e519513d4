/*
 * Reports whether device location is switched on. From KitKat on, any LOCATION_MODE other than off
 * counts as enabled, and a missing setting counts as disabled. On older releases, enabled means
 * the allowed-providers string is non-empty.
 */
package app.util

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils

class LocationUtils {
    companion object {
        fun isLocationEnabled(context: Context): Boolean {
            val locationMode: Int
            val locationProviders: String?
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    locationMode =
                        Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
                } catch (e: Settings.SettingNotFoundException) {
                    // A missing setting gives false here instead of letting the exception escape.
                    return false
                }
                locationMode != Settings.Secure.LOCATION_MODE_OFF
            } else {
                locationProviders = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED
                )
                !TextUtils.isEmpty(locationProviders)
            }
        }
    }
}
