/*
 * Requests a set of runtime permissions and returns a map from each permission name to whether it
 * was granted. The companion builds the request intent, which RequestPermission also reuses.
 * getSynchronousResult can answer without launching, and parseResult decodes the name and
 * grant-code arrays that come back.
 */
package app.contract2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.core.content.ContextCompat

class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return createIntent(input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request finishes at once with an empty map, so nothing is launched.
        if (input.isEmpty()) return SynchronousResult(emptyMap())
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        // The answer is synchronous (all true) only when every permission is already granted; one
        // missing grant returns null and the whole array is requested, already granted ones
        // included.
        return if (allGranted) {
            SynchronousResult(input.associateWith { true })
        } else {
            null
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, @JvmSuppressWildcards Boolean> {
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) return emptyMap()
        // Codes become booleans in order and zip pairs them with names, stopping at the shorter
        // array; e.g. names [A, B] with codes [GRANTED, DENIED] give {A=true, B=false}.
        val result = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        return permissions.zip(result).toMap()
    }

    companion object {
        fun createIntent(input: Array<String>): Intent {
            // The androidx.activity result registry handles this action by running a runtime
            // permission request instead of starting an activity; the extra key must match the one
            // parseResult reads.
            return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
        }
    }
}
