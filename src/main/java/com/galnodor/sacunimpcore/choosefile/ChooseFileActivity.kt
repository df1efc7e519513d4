/*
 * Offers up to three ways to pick, depending on the parsed params. Every answer it sends carries
 * RESULT_OK and one JSON string, so the caller tells success from cancel or failure only by the
 * code inside that string. Camera and album go through PictureSelector and return in
 * photoListener. The file route uses the system picker through fileLauncher and copies the pick
 * into the cache directory first. Cancelling a picker or failing to read a file leaves the dialog
 * open for another try, while the cancel button and back both answer UserCancle.
 */
package com.galnodor.sacunimpcore.choosefile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.galnodor.base.architecture.activity.BaseActivity
import com.galnodor.core.toast.toast.ToastUtil
import com.galnodor.sacunimpcore.coremodule.SACUnimpResult
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.util.LoadingDialogHelper
import om.galnodor.sacunimpcore.databinding.ActivityChooseFileDialogBinding
import v2.ClickTracker
import java.io.File

/**
 * 小程序选择文件弹窗：拍照、相册、文件
 *
 * Started by GetChooseFileHandler with the extra "params" (the keys ChooseFileViewModel.parseData
 * reads). "sourceType" names the choices shown ("camera", "album", "file"; empty shows all),
 * "count" caps the photos, "mediaType" the document kinds and "extension" the file endings
 * accepted. The result goes back under "chooseFile": createPhotoJson / createFileoJson, or
 * SACUnimpResult.Code.UserCancle when closed, IllegaRequest when the params don't parse.
 */
class ChooseFileActivity : BaseActivity<ChooseFileViewModel, ActivityChooseFileDialogBinding>() {

    /**
     * Registered as a property so it exists before the activity starts, as the result API
     * requires. A picker closed without a pick, or returning no Uri, is ignored and the dialog
     * stays open.
     */
    private val fileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.data?.takeIf { result.resultCode == RESULT_OK }?.let { onFileChosen(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        try {
            mViewModel.parseData(intent.getStringExtra("params") ?: "")
        } catch (e: Exception) {
            finishWith(SACUnimpResult.nativeBackResultString(SACUnimpResult.Code.IllegaRequest, null))
            return
        }
        // A null list counts as empty and shows all three rows. With ["camera","file"], only the
        // album row is hidden.
        val sources = mViewModel.sourceTypeArray.value.orEmpty()
        mViewBind.chooseCamera.visibility = if (sources.isEmpty() || "camera" in sources) View.VISIBLE else View.GONE
        mViewBind.choosePhoto.visibility = if (sources.isEmpty() || "album" in sources) View.VISIBLE else View.GONE
        mViewBind.chooseFile.visibility = if (sources.isEmpty() || "file" in sources) View.VISIBLE else View.GONE

        mViewBind.chooseCamera.setOnClickListener { view ->
            ClickTracker.onClick(view)
            PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).forResult(photoListener)
        }
        mViewBind.choosePhoto.setOnClickListener { view ->
            ClickTracker.onClick(view)
            // With no count in the params, one photo is allowed.
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(mViewModel.count.value ?: 1)
                .forResult(photoListener)
        }
        mViewBind.chooseFile.setOnClickListener { view ->
            ClickTracker.onClick(view)
            val mimeTypes = mViewModel.getMimeTypes(mViewModel.mediaTypeArray.value.orEmpty())
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
            if (mimeTypes.isNotEmpty()) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
            }
            fileLauncher.launch(intent)
        }
        mViewBind.canceBtn.setOnClickListener { view ->
            ClickTracker.onClick(view)
            cancel()
        }
    }

    private val photoListener = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            finishWith(mViewModel.createPhotoJson(result))
        }

        // Left empty so that closing the camera or gallery returns to this dialog instead of
        // finishing.
        override fun onCancel() {
        }
    }

    /**
     * The chosen file is copied into the cache dir, so the mini program gets a path it can read
     * and upload.
     */
    private fun onFileChosen(uri: Uri) {
        // The Uri's last segment is the fallback name when the provider gives no display name.
        var name = uri.lastPathSegment ?: "file"
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) name = it.getString(0)
        }
        val extensions = mViewModel.extensionArray.value.orEmpty()
        // A case-insensitive suffix match. With ["pdf"], a file named Report.PDF passes and
        // notes.docx is refused, which keeps the dialog open.
        if (extensions.isNotEmpty() && extensions.none { name.endsWith(it, true) }) {
            ToastUtil.showCenter("不支持的文件类型")
            return
        }
        // Only the name part is kept, so a display name containing slashes still lands inside
        // choose_file. A file of the same name already there is overwritten.
        val file = File(File(cacheDir, "choose_file").apply { mkdirs() }, File(name).name)
        try {
            // A null stream throws here and, like any copy error, is caught and shown as a toast.
            contentResolver.openInputStream(uri)!!.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
        } catch (e: Exception) {
            ToastUtil.showCenter("文件读取失败")
            return
        }
        // The size is read after both streams are closed, so it counts every copied byte.
        finishWith(mViewModel.createFileoJson("file", name, file.absolutePath, file.length()))
    }

    private fun cancel() {
        finishWith(SACUnimpResult.nativeBackResultString(SACUnimpResult.Code.UserCancle, null))
    }

    private fun finishWith(result: String) {
        setResult(RESULT_OK, Intent().putExtra("chooseFile", result))
        finish()
    }

    /**
     * Routed through cancel so that back also answers UserCancle; finishing is left to finishWith.
     */
    override fun onBackPressed() {
        cancel()
    }

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
        LoadingDialogHelper.showLoading(this, message, true)
    }

    override fun dismissLoading() {
        LoadingDialogHelper.dismissLoading()
    }
}
