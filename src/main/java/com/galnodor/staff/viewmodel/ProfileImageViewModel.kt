/*
 * Lets a staff profile screen change and read the user's head image, with some screen helpers
 * alongside. An upload starts at compressAndUploadImage, which shrinks the picked photo and sends
 * it as base64. The URL that comes back is passed to saveUploadImage, which ties it to the current
 * user. A fetch goes through fetchHeaderImage instead. Both paths write LocationCache.district and
 * the "user_header_image" preference, then publish the URL on resultEvent, while every failure
 * goes to netError. The rest builds crop intents, a login form body, face-collection text and menu
 * rows.
 */
package com.galnodor.staff.viewmodel

import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import app.image.BitmapUtils2
import app.util.ImageCompressor
import app.util.LocationCache
import app.util.LogUtils2
import app.util.ResourceUtils2
import app.util.SpUtils
import app.util.ToastUtils2
import app.util.UserInfoUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.google.gson.JsonParser
import com.galnodor.base.architecture.SingleLiveEvent
import com.galnodor.base.architecture.network.util.CacheUtils
import com.galnodor.base.architecture.viewmodel.BaseViewModel
import com.galnodor.common.architect.ext.request
import com.galnodor.common.oldarch.widget.LeftRightTextItemView
import com.galnodor.common.widget.entity.KeyValueEntity
import com.galnodor.staff.R
import com.galnodor.staff.api.bean.appService
import com.zallato.parkcontrol.manager.UserManager
import okhttp3.FormBody
import app.util.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.HashMap

class ProfileImageViewModel : BaseViewModel() {

    /**
     * Set only by successful save or fetch, always with a URL string, so observers get the same
     * kind of value from either path.
     */
    val resultEvent = SingleLiveEvent<Any>()

    /**
     * 上传头像地址
     * @param url 头像地址
     */
    private fun saveUploadImage(url: String) {
        // Every user field uses !!, so a null account, uid, name or phone throws
        // NullPointerException before any request is sent.
        val headImageIMV = HashMap<String, String>()
        headImageIMV["currentUserAccount"] = UserInfoUtils.getUserAccount()!!
        headImageIMV["currentUserMemberId"] = UserManager.getInstance().uid!!
        headImageIMV["currentUserName"] = UserInfoUtils.getUserName()!!
        headImageIMV["currentUserPhone"] = UserInfoUtils.getUserPhone()!!
        headImageIMV["profilePic"] = url

        // The answer carries no data ({"code":0,"data":null}): the success takes a nullable value.
        request<Any?>({
            appService.saveUploadHeaderIMV(headImageIMV)
        }, {
            // The cache and preference are written before the event fires, so observers that read
            // them see the new URL.
            LocationCache.district = url
            CacheUtils.putPreferences("user_header_image", url)
            resultEvent.value = url
            ToastUtils2.showShortToast("上传成功")
        }, { ex ->
            netError.value = ex.errorMsg
        })
    }

    /**
     * 清除用户缓存
     */
    fun clearUserCache(){
        SpUtils.removeKey("userMobile")
        SpUtils.removeKey("userId")
        SpUtils.removeKey("accessToken")
        SpUtils.removeKey("userShareUrl")
    }


    /**
     * 构建用户表单
     */
    fun buildUserFormBody(): FormBody {
        // TextUtils.isEmpty is true for null as well as "", so a device id not yet issued by the
        // push service is sent as an empty string.
        val clientID = PushServiceFactory.getCloudPushService().deviceId
        val formBody: FormBody.Builder = FormBody.Builder()

        if (!TextUtils.isEmpty(clientID)) {
            formBody.add("deviceId", clientID)
        } else {
            formBody.add("deviceId", "")
        }
        formBody.add("userId", UserInfoUtils.getUserId())
        formBody.add("memberId", UserManager.getInstance().uid)

        // loginName falls back to the account when the user name is null or empty, in the same way
        // loginPhone does below.
        if (TextUtils.isEmpty(UserInfoUtils.getUserName())) {
            formBody.add("loginName", UserInfoUtils.getUserAccount())
        } else {
            formBody.add("loginName", UserInfoUtils.getUserName())
        }
        // Falls back to the account when the login phone is empty.
        if (TextUtils.isEmpty(UserInfoUtils.getLoginPhone())) {
            formBody.add("loginPhone", UserInfoUtils.getUserAccount())
        } else {
            formBody.add("loginPhone", UserInfoUtils.getLoginPhone())
        }
        formBody.add("visitType", "12")
        return formBody.build()
    }

    /**
     * 构建裁剪 Intent
     */
    fun createCropIntent(sourceUri: Uri?, outputUri: Uri): Intent {
        // Asks for a square crop scaled to 300×300 and written as JPEG to outputUri.
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(sourceUri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 300)
        intent.putExtra("outputY", 300)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        return intent
    }

    fun createCropIntentForFile(sourceUri: Uri?, fileUri: Uri): Intent {
        val intent = createCropIntent(sourceUri, fileUri)
        // Assigning flags replaces any flags already set with only the read grant. With
        // return-data false, the cropped image comes back through the output Uri only.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.putExtra("return-data", false)
        return intent
    }

    /**
     * 根据路径获取id
     */
    fun queryImageId(path: String, cr: ContentResolver): Int {
        // Builds the selection "(_data=?)" and binds the path as its argument, so the path is
        // never spliced into the query text.
        val sb = StringBuffer()
        sb.append("(")
            .append(MediaStore.Images.Media.DATA).append("=")
            .append("?").append(")")
        val cursor = cr.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.ImageColumns._ID), sb.toString(), arrayOf(path), null
        )
        // The loop keeps the id of the last matching row: rows with ids 5 then 9 give 9, and no
        // match leaves 0. A null cursor throws on !!.
        cursor!!.moveToFirst()
        var id = 0
        while (!cursor.isAfterLast) {
            id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID))
            cursor.moveToNext()
        }
        cursor.close()
        return id
    }

    /**
     * Key "0" is the camera choice and "1" is the album choice; callers branch on these keys.
     */
    fun getPickerOptions(): List<KeyValueEntity> {
        val options = ArrayList<KeyValueEntity>()
        options.add(KeyValueEntity("0", "拍照"))
        options.add(KeyValueEntity("1", "从手机相册中选取"))
        return options
    }

    /**
     * 查询上传头像地址
     */
    fun fetchHeaderImage() {
        val headImageIMV = HashMap<String, String>()
        headImageIMV["currentUserAccount"] = UserInfoUtils.getUserAccount()!!
        headImageIMV["currentUserMemberId"] = UserManager.getInstance().uid!!
        headImageIMV["currentUserName"] = UserInfoUtils.getUserName()!!
        headImageIMV["currentUserPhone"] = UserInfoUtils.getUserPhone()!!

        request({
            appService.getHeaderIMV(headImageIMV)
        }, { result ->
            if (result.isNotEmpty()) {
                LocationCache.district = result["profilePic"]
                val headImageUrl = result["headImage"]
                CacheUtils.putPreferences("user_header_image", headImageUrl)
                resultEvent.value = LocationCache.district
            } else {
                netError.value = "图片上传失败，请重试"
            }
        }, { ex ->
            netError.value = ex.errorMsg
        })
    }

    /**
     * 处理人脸采集结果
     */
    fun parseFaceResult(data: Intent?, onResult: (String) -> Unit) {
        // With no Intent or no extra, onResult is never called. With a parse error, a missing
        // "data" object or a non-integer face_state, it gets "未采集". Only face_state 1 gives "已采集".
        val userInfoFromCollection = data?.getStringExtra("intent_call_back_face")
        if (userInfoFromCollection != null) {
            try {
                val jsonObject = JsonParser().parse(userInfoFromCollection).asJsonObject
                val faceState = jsonObject.get("data").asJsonObject.get("face_state").asInt
                onResult(if (faceState == 1) "已采集" else "未采集")
            } catch (e: Exception) {
                onResult("未采集")
            }
        }
    }

    /**
     * 设置 LeftRightTextItemView 的通用属性
     */
    fun bindMenuItem(
        itemView: LeftRightTextItemView,
        iconResId: Int,
        titleResId: Int,
        showRightArrow: Boolean,
        showRightText: Boolean
    ) {
        // Both resource ids are resolved here, so callers pass ids and not strings or drawables.
        itemView.setLeftIcon(ResourceUtils2.getDrawable(iconResId))
        itemView.setLeftText(ResourceUtils2.getString(titleResId))
        itemView.showRightArrow(showRightArrow)
        itemView.showRightText(showRightText)
    }

    /**
     * 跳转到人脸采集页面（通过 ARouter）
     */
    fun navigateToFaceEntry(scene: Int, faceState: Int) {
        // Routes by path with two int extras; the target reads source_type and face_state by these
        // exact keys.
        ARouter.getInstance()
            .build("/face_zx/face-entry")
            .withInt("source_type", scene)
            .withInt("face_state", faceState)
            .navigation()
    }

    fun compressAndUploadImage(path: String) {
        val bitmap: Bitmap
        val file: File
        try {
            val realFile = File(path)
            // The sampled bitmap is rewritten as JPEG at quality 80 under the DCIM dir with a
            // "small_" prefix, so /x/a.jpg becomes <dcim>/small_a.jpg. Any exception here posts a
            // failure and returns before the upload.
            bitmap = BitmapUtils2.decodeSampledBitmap(path)
            val out = FileOutputStream(File(ImageCompressor.getDcimDir(), "small_" + realFile.name))
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
            file = File(ImageCompressor.getDcimDir().toString() + "/small_" + realFile.name)
            LogUtils2.e("压缩的路径：" + ImageCompressor.getDcimDir() + "/small_" + realFile.name)
            out.close()
        } catch (e: Exception) {
            netError.value = "图片上传失败"
            return
        }

        // Uploads the compressed copy, not the original. A null encoding result throws on !!.
        val base64 = FileUtils.encodeFileToBase64(file)
        val headImageIMV = HashMap<String, String>()
        headImageIMV["base64Image"] = base64!!
        request({
            appService.uploadImage(headImageIMV)
        }, { result ->
            // 上传结果
            if (!TextUtils.isEmpty(result)) {
                saveUploadImage(result)
            } else {
                netError.value = "图片上传失败，请重试"
            }
        }, {
            // The exception is ignored here, and a generic request-error string is shown instead
            // of its message.
            netError.value = ResourceUtils2.getString(R.string.request_error)
        })
    }
}
