/*
 * Asks a camera app for a photo without an output location, so the image comes back as a small
 * Bitmap in the result's data extra; a canceled capture or a missing extra yields null.
 */
package app.contract2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

open class TakePicturePreview : ActivityResultContract<Void?, Bitmap?>() {

    override fun createIntent(context: Context, input: Void?): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    }

    /**
     * Null means every call launches the camera, and final keeps subclasses from changing that.
     */
    final override fun getSynchronousResult(
        context: Context,
        input: Void?
    ): SynchronousResult<Bitmap?>? = null

    final override fun parseResult(resultCode: Int, intent: Intent?): Bitmap? {
        return if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra("data") else null
    }
}
