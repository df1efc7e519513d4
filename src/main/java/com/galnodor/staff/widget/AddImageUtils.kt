/*
 * Keeps a row of thumbnail images picked from the gallery or taken with the camera, along with the
 * list of their file paths. Photos come through CameraPickerDialog and return in onActivityResult,
 * which the host must forward together with the container view and an event channel name. That
 * result is resolved to a file, rejected if the path was already added, and passed through
 * dealCapture, which adds a watermark and then calls addImage to build the thumbnail. imageList
 * (paths) and imagemap (path to view) are the shared state. Every add or removal calls eventDone,
 * so eventDone must be assigned before any image is handled. Tapping a thumbnail opens a
 * full-screen view and subscribes to the channel, and a matching path posted there removes that
 * thumbnail.
 */
package com.galnodor.staff.widget

import callback.ImageCallback

import ai.galbevel.aidoorsdk.R

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.galnodor.staff.workorder.activity.WorkOrderFullImageActivity

import dialog.CameraPickerDialog
import v2.ClickTracker
import utils.FileUtils2
import utils.ImageLoader
import utils.PermissionUtils
import utils.ResourceUtils
import utils.ToastUtils
import utils.WatermarkUtils

import java.io.File

class AddImageUtils(var activity: Activity) {
    /**
     * Absolute file paths of the added images; used by hasChooseImage to reject duplicates.
     */
    var imageList: MutableList<String> = mutableListOf()
    /**
     * Keyed by the path FileUtils2 derives from the file's URI, which may differ in form from the
     * imageList entries.
     */
    var imagemap: MutableMap<String, ImageView> = HashMap()
    lateinit var eventDone: EventDone
    /**
     * Only the two-argument constructor assigns this, so the dialog methods need an instance built
     * that way.
     */
    lateinit var pictureDialog: CameraPickerDialog
    var fragment: Fragment? = null

    /**
     * fragment stays null when none is given. It is passed to the dialog and to the permission
     * request.
     */
    constructor(activity: Activity, fragment: Fragment?) : this(activity) {
        if (fragment != null) {
            this.fragment = fragment
        }
        pictureDialog = CameraPickerDialog(activity, fragment)
    }

    /**
     * Only builds and registers the thumbnail. Callers add the path to imageList first.
     */
    fun addImage(phoneFlie:File, viewGroup: ViewGroup, eventpath:String, lifecycleOwner: LifecycleOwner?) {
        viewGroup.visibility = View.VISIBLE
        val imageView = ImageView(activity)
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A square thumbnail sized by the dp_60 dimension, with a right margin of the dp_8
        // dimension.
        params.rightMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp_8)
        params.height = ResourceUtils.getDimensionPixelSize(R.dimen.dp_60)
        params.width = ResourceUtils.getDimensionPixelSize(R.dimen.dp_60)
        imageView.layoutParams = params
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        viewGroup.addView(imageView)
        val photoUri = Uri.fromFile(phoneFlie)
        // This derived path is the imagemap key and one of two values an event may carry to remove
        // this thumbnail.
        val imgUrl: String = FileUtils2.getInstance().getFilePathByUri(photoUri)

        // Every thumbnail listens on the same channel, so events carrying another image's path are
        // ignored. A match stops listening, then removes the view, the imageList entry and the map
        // entry, and notifies eventDone.
        val removeObserver = object : Observer<String> {
            override fun onChanged(t: String) {
                if (t != imgUrl && t != phoneFlie.absolutePath) {
                    return
                }
                LiveEventBus.get(eventpath, String::class.java).removeObserver(this)
                viewGroup.removeView(imageView)
                imageList.remove(t)
                imagemap.remove(imgUrl)
                eventDone.eventdos()
            }
        }
        // Opens the full-screen image with the channel name under "path" and the URI under
        // "imageUri". Removing the observer before observing again stops repeated taps from
        // stacking duplicate observers. With a null lifecycleOwner no observer is attached, so
        // removal from the full-screen view does not reach this row.
        imageView.setOnClickListener { v ->
            run {
                ClickTracker.onClick(v)
                val intent = Intent(activity, WorkOrderFullImageActivity::class.java)
                val bundle = Bundle()
                bundle.putString("path", eventpath)
                bundle.putParcelable("imageUri", photoUri)
                intent.putExtras(bundle)
                activity.startActivity(intent)
                lifecycleOwner?.apply {
                    LiveEventBus.get(eventpath, String::class.java).removeObserver(removeObserver)
                    LiveEventBus.get(eventpath, String::class.java).observe(this, removeObserver)
                }
            }
        }
        imagemap[imgUrl] = imageView

        ImageLoader.loadImage(activity, imageView, photoUri, 2131624023)
        // Fires after every thumbnail, including each one restored by setImages.
        eventDone.eventdos()
    }

    fun dealCapture(phoneFlie:File, viewGroup: ViewGroup,eventpath:String,lifecycle: LifecycleOwner?) {
        // The watermark callback's imgUrl is not used. Both outcomes add the original file, and
        // the only difference is the extra toast on failure.
        WatermarkUtils.addWatermark(activity, phoneFlie, object :
            ImageCallback<String?> {
            override fun onSuccess(imgUrl: String?) {
                imageList.add(phoneFlie.absolutePath)
                addImage(phoneFlie, viewGroup,eventpath,lifecycle)
            }

            override fun onFailed(errcode: Int, errorMsg: String) {
                imageList.add(phoneFlie.absolutePath)
                addImage(phoneFlie, viewGroup,eventpath,lifecycle)
                ToastUtils.showToast("图片添加水印失败")
            }


        })
    }

    /*** 删除方法
     * @param uri 这里定义的是绝对路径
    */
    fun deleteImage(uri: String, viewGroup: ViewGroup) {
        // Does nothing unless uri is an imagemap key, meaning the path form FileUtils2 produces.
        if (imagemap.containsKey(uri)) {
            viewGroup.removeView(imagemap[uri])
            imageList.remove(uri)
            imagemap.remove(uri)
        }
    }

    fun dismiss() {
        if (pictureDialog != null) {
            pictureDialog.dismiss()
        }
    }

    /**
     * On API 23 and above, camera and storage permissions are requested at runtime with code
     * 1010101, and the dialog opens from onGranted. Older versions grant them at install time, so
     * the dialog opens directly.
     */
    fun showDailog() {
        activity?.apply {
            if (activity is Activity) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionUtils.requestPermissions(
                        activity, arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ),
                        1010101,
                        object :
                            PermissionUtils.PermissionCallback {
                            override fun onGranted() {
                                takePictyre()
                            }
                        }, fragment
                    )
                } else {
                    takePictyre()
                }
            }
        }

    }

    fun takePictyre() {
        if (pictureDialog == null) {
            pictureDialog =
                CameraPickerDialog(
                    activity,
                    fragment
                )
        }
        pictureDialog!!.show()
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Handles only code 1010101 when CAMERA is the first permission. Only grantResults[0] is
        // checked, so a camera grant alone opens the dialog whatever the storage results are.
        if (requestCode == 1010101 && permissions.isNotEmpty() && Manifest.permission.CAMERA == permissions[0]) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePictyre()
            }
        }
    }

    /**
     * Called after every image added or removed, and also when a duplicate is rejected.
     */
    interface EventDone {
        fun eventdos()
    }


    /**
     * Code 17 compares the dialog's current photo path, code 166 resolves the returned URI to a
     * path, and any other code counts as new. For example, picking the same gallery file twice
     * finds its path in imageList and returns true.
     */
    fun hasChooseImage(requestCode: Int, result: Intent?): Boolean {
        when (requestCode) {
            17 -> {
                if (imageList.contains(pictureDialog.getPhotoPath())) {
                    return true
                }
            }
            166 -> if (result != null) {
                val resUri = result.data
                val path = FileUtils2.getInstance().getFilePathByUri(resUri)
                if (imageList.contains(path)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Passing a null lifecycleOwner means thumbnails added this way get no removal observer.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?, viewGroup: ViewGroup,eventuri:String) {
        onActivityResult(requestCode, resultCode, result, viewGroup, eventuri, null)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int,
                         result: Intent?, viewGroup: ViewGroup,
                         eventuri: String, lifecycleOwner: LifecycleOwner?) {
        // Cancelled or failed results are ignored without any toast or callback.
        if (resultCode == Activity.RESULT_OK) {

            // A duplicate still triggers eventDone, so listeners hear back even when nothing was
            // added.
            if (hasChooseImage(requestCode, result)) {
                ToastUtils.showToast("该图片已添加")
                eventDone.eventdos()
                return
            }
            when (requestCode) {
                17 -> {
                    // The camera path comes from the dialog. An empty path and a missing file show
                    // the same message.
                    if (!TextUtils.isEmpty(pictureDialog.getPhotoPath())) {
                        val phoneFlie =
                            File(pictureDialog.getPhotoPath())
                        if (phoneFlie.exists()) {
                            dealCapture(phoneFlie, viewGroup,eventuri,lifecycleOwner)
                        } else {
                            ToastUtils.showToast(activity.resources.getString(2131821859))
                        }
                    } else {
                        ToastUtils.showToast(activity.resources.getString(2131821859))
                    }
                }
                166 -> {
                    // A gallery pick needs the returned intent because its data URI locates the
                    // file.
                    if (result == null){
                        ToastUtils.showToast(activity.resources.getString(2131821859))
                        return
                    }
                    val uri = result.data
                    val path = FileUtils2.getInstance().getFilePathByUri(uri)
                    if (!TextUtils.isEmpty(path)) {
                        val phoneFlie = File(path)
                        if (phoneFlie.exists()) {
                            dealCapture(phoneFlie, viewGroup,eventuri,lifecycleOwner)
                        } else {
                            ToastUtils.showToast(activity.resources.getString(2131821859))
                        }
                    } else {
                        ToastUtils.showToast(activity.resources.getString(2131821859))
                    }
                }
            }
        }
    }

    /**
     * All paths are added to imageList up front and there is no duplicate check, so a repeated
     * path produces two thumbnails.
     */
    fun setImages(images: ArrayList<String>, viewGroup: ViewGroup,eventuri:String, lifecycleOwner: LifecycleOwner?) {
        imageList.addAll(images)
        for (s in images) {
            val phoneFlie = File(s)
            addImage(phoneFlie, viewGroup,eventuri,lifecycleOwner)
        }
    }

}
