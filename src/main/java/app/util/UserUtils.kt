package app.util

import com.galnodor.base.architecture.network.util.CacheUtils

/**
 * The signed-in staff member's kind, as the home reads it: a platform user is one who signed in by
 * the outer (external staff) login, stored as "isouter"; that login is login type 1 (0 the staff
 * login). The platform account is the OA account the staff login stores.
 */
object UserUtils {
    @JvmStatic
    fun isPlatformUser(): Boolean = CacheUtils.getPreferences("isouter", false)

    @JvmStatic
    fun getLoginType(): Int = if (isPlatformUser()) 1 else 0

    @JvmStatic
    fun getPlatformAccount(): String? = UserInfoUtils.getOaAccount()
}
