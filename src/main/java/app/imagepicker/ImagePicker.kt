/*
 * Collects image files picked through a PictureChooseDialog or returned to onActivityResult,
 * watermarks each one, and shows it as a thumbnail with a delete button inside a caller-supplied
 * ViewGroup. selectedPaths holds the chosen paths and viewsByPath maps a resolved path to its
 * thumbnail view. removeImage keeps the two in step and notifies changeListener. Tapping a
 * thumbnail opens the full-image screen and observes a LiveEventBus channel named by the event
 * path, so a deletion there also removes the image here. showDialog pushes maxCount, spacing and
 * mode into the dialog each time it opens it.
 */
package app.imagepicker

import android.Manifest
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.galnodor.common.oldarch.network.GsonUtils
import com.galnodor.workorder.R
import com.galnodor.workorder.activity.WorkOrderFullImageActivity
import com.galnodor.workorder.dialog.PictureChooseDialog

import v2.ClickTracker
import app.callback.ResultCallback2
import app.util.FilePathResolver
import app.util.GlideUtils
import app.util.PermissionHintHelper
import app.util.ResourceUtils2
import app.util.ToastUtils2

import java.io.File

/**
 * 图片选择器：选择、展示、移除图片
 */
class ImagePicker(private var activity: Activity) {

    /**
     * Only the secondary constructor sets this, and only when it is given a non-null fragment. It
     * is passed to every PictureChooseDialog this class creates.
     */
    private var fragment: Fragment? = null

    companion object {
        /**
         * The picked image's Uri arrives in the result Intent's data; onActivityResult and
         * isPickedResult resolve it to a file path.
         */
        private const val REQ_CODE_SCAN = 166
        /**
         * Camera result code; the image path is read from pictureDialog.getFilePath() rather than
         * from the result Intent.
         */
        private const val REQCODE_IMAGE_SYS = 17
    }

    //删除图片src
    private val viewsByPath: MutableMap<String, View> = HashMap()

    //已选的图片
    val selectedPaths: MutableList<String> = ArrayList()
    /**
     * showDialog forwards this to setCompressQuality; it stays 0 until setMode is called.
     */
    private var mode: Int = 0
    /**
     * showDialog forwards this to setDisplayMode; only showWithSpacing changes it.
     */
    private var spacing = 0
    /**
     * Handed to setMaxSelectNum; it stays Int.MAX_VALUE until showWithMax or showWithSpacing sets
     * it.
     */
    private var maxCount = Int.MAX_VALUE
    private var selectListener: OnSelectListener? = null
    private var changeListener: OnChangeListener? = null
    /**
     * Either the secondary constructor sets this or showDialog creates it on first use.
     * isPickedResult and the camera branch of onActivityResult read it without an isInitialized
     * check, so with the primary constructor showDialog must run before a camera result arrives.
     */
    lateinit var pictureDialog: PictureChooseDialog


    /**
     * 选择回调
     */
    interface OnSelectListener {
        /**
         * select
         */
        fun onSelect(selectIds: List<String>)
    }

    /**
     * 是否移除或添加回调
     */
    interface OnChangeListener {
        /**
         * change
         */
        fun onChange()
    }

    /**
     * Builds the dialog eagerly and wires its selection callback. Each listed file that exists is
     * watermarked and added to viewGroup, then selectListener gets the whole list. With a null
     * viewGroup nothing is shown, but selectListener still receives the list.
     */
    constructor(
        activity: Activity,
        fragment: Fragment?,
        viewGroup: ViewGroup?,
        eventuri: String,
        owner: LifecycleOwner?
    ) : this(activity) {
        fragment?.let {
            this.fragment = fragment
        }
        pictureDialog = PictureChooseDialog(activity, fragment)
        pictureDialog.setOnPictureSelectedListener {
            Log.e("phoneurl", "  itititititititititit ")
            Log.e("phoneurl", " ddddd " + GsonUtils.toJson(selectedPaths))
            // A null or empty selection is ignored entirely, and selectListener is not called.
            if (!it.isNullOrEmpty() && it.isNotEmpty()) {
                Log.e("phoneurl", " tttttttttt " + GsonUtils.toJson(it))
                if (viewGroup != null) {
                    for (filePath in it) {
                        // Blank paths and missing files are skipped without a message, but they
                        // still appear in the list given to selectListener.
                        if (!TextUtils.isEmpty(filePath)) {
                            val phoneFlie = File(filePath)
                            if (phoneFlie.exists()) {
                                this@ImagePicker.addWatermarkedImage(
                                    phoneFlie,
                                    viewGroup,
                                    eventuri,
                                    owner
                                )
                            }
                        }
                    }
                }
                selectListener?.onSelect(it)
            }
        }
    }

    /**
     * 监听大图页的删除事件，移除对应图片
     */
    class RemoveObserver : Observer<String> {
        private var imagePicker: ImagePicker? = null
        private var viewGroup: ViewGroup? = null

        constructor(imagePicker: ImagePicker, viewGroup: ViewGroup) {
            this.imagePicker = imagePicker
            this.viewGroup = viewGroup
        }

        /**
         * The emitted string is used as the viewsByPath key; a value that is not in the map
         * changes nothing.
         */
        override fun onChanged(value: String) {
            Log.e("!!!!!!", "11111111111111111111")
            imagePicker!!.removeImage(value, viewGroup!!)
        }
    }

    /**
     * 点击图片后回调
     */
    private fun onImageClick(
        eventpath: String,
        photoUri: Uri,
        owner: LifecycleOwner?,
        viewGroup: ViewGroup,
        it: View,
    ) {
        ClickTracker.onClick(it)
        // The full-image screen receives the event path under "path" and the file Uri under
        // "imageUri".
        val intent = Intent(activity, WorkOrderFullImageActivity::class.java)
        val bundle = Bundle()
        bundle.apply {
            putString("path", eventpath)
            putParcelable(
                "imageUri",
                photoUri
            )
        }
        intent.putExtras(bundle)
        activity.startActivity(intent)
        // Without a LifecycleOwner, deletions made on the full-image screen are not heard. Every
        // click registers a new RemoveObserver, bound to owner's lifecycle, on the channel named
        // eventpath.
        owner?.let {
            Log.e("!!!!!!", "000000000000000000000000")
            LiveEventBus.get(eventpath, String::class.java)
                .observe(it, RemoveObserver(this, viewGroup))
        }
    }
    /**
     * 删除图片后回调
     */
    private fun onDeleteClick(eventpath: String, viewGroup: ViewGroup, it: View) {
        ClickTracker.onClick(it)
        // This is the resolved path captured in addImageView, the same key stored in viewsByPath.
        removeImage(eventpath, viewGroup)
    }

    /**
     * 增加图片
     */
    fun addImageView(
        phoneFlie: File,
        viewGroup: ViewGroup,
        eventpath: String,
        owner: LifecycleOwner?
    ) {
        // Makes the container visible in case it was hidden before the first image.
        viewGroup.visibility = View.VISIBLE
        // The view is inflated without a parent, so its size comes only from the params built
        // below: the dp_60 dimension for both width and height, and dp_8 as the right margin.
        val view = LayoutInflater.from(activity).inflate(R.layout.item_add_image_view, null)
        val ivDel = view.findViewById<ImageView>(R.id.iv_del)
        val iv = view.findViewById<ImageView>(R.id.iv)
        val thumbnailParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        thumbnailParams.rightMargin = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_8)
        thumbnailParams.height = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60)
        thumbnailParams.width = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60)
        view.layoutParams = thumbnailParams
        iv.scaleType = ImageView.ScaleType.FIT_XY
        viewGroup.addView(view)
        val photoUri: Uri = Uri.fromFile(phoneFlie)
        // The resolved path, not the File's own path, becomes the viewsByPath key and the delete
        // button's removal key.
        val path = FilePathResolver.getInstance().getFilePathByUri(photoUri)
        ivDel.visibility = View.VISIBLE
        iv.setOnClickListener {
            onImageClick(eventpath, photoUri, owner, viewGroup, it)
        }
        ivDel.setOnClickListener {
            onDeleteClick(path!!, viewGroup, it)
        }
        // A later image whose resolved path is the same replaces this map entry, while the earlier
        // view stays in the layout.
        viewsByPath[path!!] = view
        GlideUtils.loadUri(activity, iv, photoUri, R.drawable.ic_default_small_img)
        // This fires after each single addition, so addImages triggers it once per image.
        changeListener?.onChange()
    }

    /**
     * 增加添加水印
     */
    fun addWatermarkedImage(
        phoneFlie: File,
        viewGroup: ViewGroup,
        eventpath: String,
        owner: LifecycleOwner?
    ) {
        // On success the watermarked file's path is stored and shown. On failure the original file
        // is used, so the image is still added. In both cases a path already in selectedPaths is
        // skipped.
        PhotoWatermarkUtils.addWatermark(
            activity, phoneFlie, object : ResultCallback2<String?> {
                override fun onSuccess(data: String?) {
                    Log.e("phoneurl", "  " + GsonUtils.toJson(selectedPaths))
                    if (!selectedPaths.contains(data)) {
                        Log.e("phoneurl", " ddddd " + GsonUtils.toJson(selectedPaths))
                        selectedPaths.add(data!!)
                        addImageView(File(data), viewGroup, eventpath, owner)
                    }
                }

                override fun onFailed(errCode: Int, errorMsg: String) {
                    if (!selectedPaths.contains(phoneFlie.absolutePath)) {
                        selectedPaths.add(phoneFlie.absolutePath)
                        addImageView(phoneFlie, viewGroup, eventpath, owner)
                    }
                    // The toast is shown even when the original path was already selected and
                    // nothing was added.
                    ToastUtils2.showShortToast("图片添加水印失败")
                }

            }
        )

    }

    /**
     * 移除图片
     */
    fun removeImage(uri: String, viewGroup: ViewGroup) {
        // Unknown keys do nothing and do not notify changeListener, so repeated delete events for
        // one path are ignored after the first.
        if (viewsByPath.containsKey(uri)) {
            viewGroup.removeView(viewsByPath[uri])
            // The entry leaves selectedPaths only if that list holds the same string as the
            // viewsByPath key.
            selectedPaths.remove(uri)
            viewsByPath.remove(uri)
            Log.e("!!!!!!", GsonUtils.toJson(selectedPaths))
            changeListener?.onChange()
        }
    }

    /**
     * 释放
     */
    fun dismissDialog() {
        if (::pictureDialog.isInitialized) {
            pictureDialog.dismiss()
        }
    }

    /**
     * 该结果对应的图片是否已添加
     */
    fun isPickedResult(requestCode: Int, data: Intent?) = when (requestCode) {
        // The camera flow compares the dialog's last file path. REQ_CODE_SCAN resolves the result
        // Uri. A null Intent or any other request code counts as not picked.
        REQCODE_IMAGE_SYS -> selectedPaths.contains(pictureDialog.getFilePath())
        REQ_CODE_SCAN -> {
            data?.let {
                FilePathResolver.getInstance().getFilePathByUri(it.data).run {
                    selectedPaths.contains(this)
                }
            } ?: false
        }
        else -> false
    }

    /**
     * 系统返回
     */
    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        viewGroup: ViewGroup,
        eventuri: String,
        owner: LifecycleOwner?
    ) {
        // Results that are not OK are ignored. A duplicate still notifies changeListener before
        // returning, without adding anything.
        if (resultCode == RESULT_OK) {
            if (isPickedResult(requestCode, data)) {
                ToastUtils2.showShortToast("该图片已添加")
                changeListener?.onChange()
                return
            }
            when (requestCode) {
                REQ_CODE_SCAN -> {
                    if (data == null) {
                        ToastUtils2.showShortToast(activity!!.resources.getString(R.string.take_pic_error))
                        return
                    }
                    val uri = data.data
                    // An empty resolved path and a file that does not exist both lead to the same
                    // error toast.
                    val path: String = FilePathResolver.getInstance().getFilePathByUri(uri)
                    if (!TextUtils.isEmpty(path)) {
                        val phoneFlie = File(path)
                        if (phoneFlie.exists()) {
                            addWatermarkedImage(phoneFlie, viewGroup, eventuri, owner)
                        } else {
                            ToastUtils2.showShortToast(activity!!.resources.getString(R.string.take_pic_error))
                        }
                    } else {
                        ToastUtils2.showShortToast(activity!!.resources.getString(R.string.take_pic_error))
                    }
                }
                REQCODE_IMAGE_SYS -> {
                    //拍照后
                    if (!TextUtils.isEmpty(pictureDialog.getFilePath())) {
                        val phoneFlie = File(pictureDialog.getFilePath())
                        if (phoneFlie.exists()) {
                            addWatermarkedImage(phoneFlie, viewGroup, eventuri, owner)
                        } else {
                            ToastUtils2.showShortToast(activity!!.resources.getString(R.string.take_pic_error))
                        }
                    } else {
                        ToastUtils2.showShortToast(activity!!.resources.getString(R.string.take_pic_error))
                    }
                }
            }
        }
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The dialog opens only for request code 1010101, when CAMERA is the first permission
        // listed and its result is granted.
        if (requestCode == 1010101 && permissions.isNotEmpty() && Manifest.permission.CAMERA == permissions[0]) {
            if (grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED) {
                showDialog()
            }
        }
    }

    fun setOnSelectListener(onSelectListener: OnSelectListener?) {
        selectListener = onSelectListener
    }

    /**
     * Takes effect on the next showDialog, which forwards it as the compress quality.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun setOnChangeListener(changeListener: OnChangeListener?) {
        this.changeListener = changeListener
    }

    /**
     * 增加历史图片
     */
    fun addImages(
        images: ArrayList<String>,
        viewGroup: ViewGroup,
        eventuri: String,
        owner: LifecycleOwner?
    ) {
        // Views are rebuilt from images without watermarking; the paths replace selectedPaths
        // first.
        viewGroup.removeAllViews()
        // Clearing the map together with the views stops old keys from matching removals after the
        // rebuild.
        viewsByPath.clear()
        selectedPaths.clear()
        selectedPaths.addAll(images)
        // An empty list clears everything without calling changeListener; otherwise addImageView
        // notifies it once per image.
        images.forEach {
            addImageView(File(it), viewGroup, eventuri, owner)
        }
    }

    /**
     * Stores the limit before showing the dialog; spacing and mode keep their previous values.
     */
    fun showWithMax(maxCount: Int) {
        this.maxCount = maxCount
        if (activity != null && activity is Activity) {
            showDialog()
        }
    }

    fun showWithSpacing(max: Int, spacing: Int) {
        maxCount = max
        this.spacing = spacing
        if (activity != null && activity is Activity) {
            showDialog()
        }
    }

    fun showDialog() {
        // Any permission hint popup is hidden before the dialog opens.
        PermissionHintHelper.getInstance().hidePopupWindow()
        if (!::pictureDialog.isInitialized) {
            pictureDialog = PictureChooseDialog(activity, fragment)
        }
        // These settings are applied again on every show, so changes from setMode, showWithMax or
        // showWithSpacing also reach a dialog that already exists.
        pictureDialog.setMaxSelectNum(maxCount)
        pictureDialog.setDisplayMode(spacing)
        pictureDialog.setCompressQuality(mode)
        pictureDialog.show()
    }
}
