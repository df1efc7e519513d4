package util.compat

import android.annotation.SuppressLint
import util.platform.BaseThrowableSuppressor

/**
 * Suppresses [Throwable]s by appending them to [Throwable.addSuppressed] on Android API 19 or
 * greater (or when the API level is unknown); otherwise falls back to the base implementation.
 */
@SuppressLint("NewApi")
internal open class ThrowableSuppressor : BaseThrowableSuppressor() {

    private fun sdkIsNullOrAtLeast(version: Int): Boolean {
        val sdkVersion = ReflectSdkVersion.sdkVersion
        // An unknown SDK level counts as new enough.
        return sdkVersion == null || sdkVersion >= version
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed exists from API 19.
        if (sdkIsNullOrAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    /**
     * Reads android.os.Build.VERSION.SDK_INT by reflection; null when unavailable or not positive.
     */
    private object ReflectSdkVersion {
        @JvmField
        val sdkVersion: Int? = try {
            // Read by reflection so the lookup also runs where android.os.Build is absent. Any
            // failure gives null.
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            // Zero or negative values are also treated as unknown.
            null
        }?.takeIf { it > 0 }
    }
}
