/*
 * Lets the user attach one audio file to a form slot drawn by two image views, the add button
 * addImv and the delete button deleteImv. requestPermissionAndPick checks storage access by
 * platform level and, once access is in place, calls launchAudioPicker. That call starts a system
 * picker through the fragment when one is given, otherwise through the activity, using
 * requestCode. setAudioFile takes a chosen path, rejects empty or oversized ones, and otherwise
 * shows the audio icon and the delete button. Tapping delete opens a confirmation dialog;
 * confirming restores the add placeholder and notifies listener.
 */
package app.imagepicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import v2.ClickTracker
import app.util.FileUtils
import app.util.GlideUtils
import app.util.PermissionUtils2
import app.util.ResourceUtils2
import com.galnodor.core.toast.toast.ToastUtil
import com.galnodor.workorder.R
import com.galnodor.workorder.dialog.ConfirmInfoDialog
import com.galnodor.staff.client.widget.TipsDialog

class AudioPicker(
    activity: Activity,
    fragment: Fragment?,
    requestCode: Int,
    addImv: ImageView,
    deleteImv: ImageView
) {
    /**
     * Starts at 202311, but init always replaces it with the constructor argument.
     */
    private var requestCode: Int = 202311
    val activity: Activity? = activity
    val fragment: Fragment? = fragment
    lateinit var addImv: ImageView
    lateinit var deleteImv: ImageView
    /**
     * Fires only when a deletion is confirmed; setAudioFile does not call it.
     */
    var listener: AudioPickerListener? = null

    init {
        this.requestCode = requestCode
        this.addImv = addImv
        this.deleteImv = deleteImv
    }

    interface AudioPickerListener {
        fun onChanged()
    }

    /**
     * 选择音频返回处理
     */
    fun setAudioFile(path: String?): Boolean {
        // A null or empty path returns false and leaves both views unchanged.
        if (TextUtils.isEmpty(path)) return false
        val size = FileUtils.getFileLength(path)
        Log.e("@@@@@@@@@", "size  $size")
        // A length above 50000000 shows a tips dialog, returns false and keeps the current views.
        if (size > 50000000L) {
            val dialog: TipsDialog = activity?.let { TipsDialog(it) }!!
            dialog.showMessage("您所上传的录音文件超过50M，建议压缩后再尝试上传")
            dialog.show()
            return false
        }
        // The activity is used for loading when present; the fragment variant runs only when
        // activity is null.
        activity?.let {
            GlideUtils.loadResource(
                it, addImv, R.mipmap.icon_audio, ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60),
                ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60), -1
            )
        } ?: run {
            GlideUtils.loadFragmentImage(
                fragment, addImv, R.mipmap.icon_audio, ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60),
                ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60), -1
            )
        }
        deleteImv.visibility = View.VISIBLE
        return true
    }

    fun launchAudioPicker() {
        // 打开图库选择音频
        val intent: Intent = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "audio/*"
                putExtra(
                    DocumentsContract.EXTRA_INITIAL_URI,
                    DocumentsContract.buildDocumentUri("com.android.externalstorage.documents","primary_root")
                )
            }
        }else{
            Intent(Intent.ACTION_GET_CONTENT, MediaStore.Audio.Media.INTERNAL_CONTENT_URI).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                setDataAndType(
                    Uri.parse(MediaStore.Audio.Media.RECORD_SOUND_ACTION),
                    "audio/*"
                )
            }
        }

        // When a fragment is given, the picker result is delivered to that fragment's
        // onActivityResult rather than the activity's.
        fragment?.startActivityForResult(intent, requestCode) ?: activity!!.startActivityForResult(intent, requestCode)
    }

    fun requestPermissionAndPick() {
        if (activity == null && fragment == null) return
        // 请求存储权限并打开
        //请求权限
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ){
            // On Android 11 and later all-files access is required. Without it the settings page
            // for this package opens and the method returns, so the picker does not open until the
            // user grants access and calls again.
            if(Environment.isExternalStorageManager()){//是否获取全部文件的权限
                launchAudioPicker()
            }else{
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:${activity!!.packageName}"))
                activity!!.startActivity(intent)
                return
            }
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // From Android 6 to 10, storage permissions are requested at runtime; the picker opens
            // only on grant, and a refusal shows a toast.
            PermissionUtils2.requestWithListener(activity, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE), object : PermissionUtils2.GrantListener {
                override fun onGrant() {
                    launchAudioPicker()
                }

                override fun onRefuse() {
                    ToastUtil.showCenter("请授予相关权限")
                }
            })
        }else{
            // Below Android 6, permissions are granted at install time, so the picker opens
            // directly.
            launchAudioPicker()
        }
        // Reached only when the method does not return early, so the delete button gets no handler
        // until a call has passed the access checks.
        deleteImv.setOnClickListener {view ->
            showConfirmDialog(view)
        }
    }

    private fun showConfirmDialog(view: View){
        ClickTracker.onClick(view)
        // The dialog is built from the activity, not the fragment.
        val dialog = activity?.let { ConfirmInfoDialog(it) }
        dialog!!.setOnConfirmListener(ConfirmListener())
        dialog.show()
    }

    /**
     * Inner class, so it reads addImv, deleteImv and listener from the enclosing picker.
     */
    inner class ConfirmListener: ConfirmInfoDialog.OnConfirmListener2{
        override fun onConfirm() {
            activity?.let {
                GlideUtils.loadResource(
                        it, addImv, R.drawable.shape_add_image_button_list, ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60),
                        ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60), -1
                )
            } ?: run {
                GlideUtils.loadFragmentImage(
                        fragment, addImv, R.drawable.shape_add_image_button_list, ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60),
                        ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60), -1
                )
            }
            // Hiding the button undoes what setAudioFile showed.
            deleteImv.visibility = View.GONE
            listener?.onChanged()
        }

    }
}
