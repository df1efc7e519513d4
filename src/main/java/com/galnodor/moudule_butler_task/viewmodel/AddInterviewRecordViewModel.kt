/*
 * Backs the screen for adding an interview record: it loads the interview task info, uploads a
 * batch of images one at a time, uploads an audio file through an OSS policy, and saves the
 * finished record. Each result goes out once through a SingleLiveEvent, and failures go to
 * netError. The image chain keeps its progress in currentIndex, imagePaths and uploadedUrls, so
 * startImageUpload must be called first to reset them. The audio path runs getOssPolicy, then
 * OssUploader, then getOssAudioUrl, and ends in audioInfoEvent. toSubmitEntity turns the loaded
 * entity into the form that saveInterviewTaskInfo sends.
 */
package com.galnodor.moudule_butler_task.viewmodel

import android.graphics.Bitmap
import app.api.getTaskApi
import app.image.BitmapUtils2
import app.util.FileUtils
import app.util.LogUtils2
import app.util.OssUploader
import app.util.StringUtils2
import app.util.ToastUtils2
import com.galnodor.base.architecture.SingleLiveEvent
import com.galnodor.base.architecture.viewmodel.BaseViewModel
import com.galnodor.common.architect.ext.request
import com.galnodor.common.widget.entity.KeyValueEntity
import com.galnodor.moudule_butler_task.entity.TaskInterviewInfoEntity
import com.galnodor.moudule_butler_task.entity.TaskInterviewInfoEntityp
import java.io.File
import java.io.FileOutputStream

class AddInterviewRecordViewModel : BaseViewModel() {
    val interviewInfoEvent = SingleLiveEvent<TaskInterviewInfoEntity>()

    fun getInterviewTaskInfo(checkRoomId: String?, taskexecId: String?) {
        // request takes the API call, then the success handler, then the failure handler. Both ids
        // go into the parameter map as they are.
        request({
            getTaskApi().addInterviewTask(
                hashMapOf(
                    "checkRoomId" to checkRoomId,
                    "taskexecId" to taskexecId
                ) as Map<String, String>
            )
        }, {
            interviewInfoEvent.value = it
        }, {
            netError.value = it.errorMsg
        })

    }

    /**
     * The codes are not in order (4, 1, 5, 6, 7). The list order is the order the options appear
     * in.
     */
    fun getInterviewTypes(): ArrayList<KeyValueEntity> {
        val interviewTypes = ArrayList<KeyValueEntity>()
        interviewTypes.add(KeyValueEntity("4", "面访"))
        interviewTypes.add(KeyValueEntity("1", "电话访谈"))
        interviewTypes.add(KeyValueEntity("5", "微信访谈"))
        interviewTypes.add(KeyValueEntity("6", "问卷访谈"))
        interviewTypes.add(KeyValueEntity("7", "其他"))
        return interviewTypes
    }

    /**
     * Index into imagePaths of the image being uploaded. Only startImageUpload resets it, and only
     * the success handler advances it.
     */
    private var currentIndex = 0
    private var imagePaths: List<String> = ArrayList<String>()
    val uploadedUrlsEvent = SingleLiveEvent<List<String?>>()
    /**
     * Collects the returned URLs in upload order. This same list object is what uploadedUrlsEvent
     * delivers.
     */
    val uploadedUrls: MutableList<String> = ArrayList()

    /**
     * pathList must not be empty, because imagePaths[0] would throw.
     */
    fun startImageUpload(pathList: ArrayList<String>) {
        currentIndex = 0
        imagePaths = pathList
        uploadedUrls.clear()
        compressAndUploadImage(imagePaths[currentIndex])

    }

    // Compresses the image to a JPEG copy, uploads it as Base64 and then continues with the next path.
    fun compressAndUploadImage(path: String?) {
        // If decoding fails, a toast is shown and the chain stops without firing
        // uploadedUrlsEvent.
        val bitmap = BitmapUtils2.decodeSampledBitmap(path)
        var file: File? = null
        if (bitmap != null) {
            try {
                val sourceFile = File(path)
                val out = FileOutputStream(
                    File(
                        BitmapUtils2.getSaveDir(),
                        "small_" + sourceFile.name
                    )
                )

                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.close()
                // Rebuilds the path that was just written, so the Base64 step reads the compressed
                // copy and not the original.
                file = File(BitmapUtils2.getSaveDir().toString() + "/small_" + sourceFile.name)
                LogUtils2.e("压缩的路径：" + BitmapUtils2.getSaveDir() + "/small_" + sourceFile.name)
            } catch (e: Exception) {
                ToastUtils2.showShortToast("图片上传失败");
                return
            }
            val fileToBase64 = FileUtils.encodeFileToBase64(file)
            request({
                getTaskApi().uploadImage(hashMapOf("base64Image" to fileToBase64))
            }, {
                // currentIndex is incremented before the comparison. With 3 paths, the first
                // success makes it 1, which is below 3, so the URL is stored and path 1 is
                // uploaded. After the third success it is 3, so the last URL is stored and all 3
                // are published.
                if (++currentIndex < imagePaths.size) {
                    uploadedUrls.add(it)
                    compressAndUploadImage(imagePaths[currentIndex])
                } else {
                    uploadedUrls.add(it)
                    uploadedUrlsEvent.value = uploadedUrls
                }
            }, {
                // A failed upload ends the chain, and the URLs gathered so far are never
                // published.
                netError.value = it.errorMsg
            })

        } else {
            ToastUtils2.showShortToast("图片解码失败");
        }

    }


    val audioInfoEvent = SingleLiveEvent<TaskInterviewInfoEntity.AudioInfo>()

    // Fetches an OSS upload policy, uploads the audio file and then resolves its URL.
    fun uploadAudio(filePath: String?) {
        request({
            getTaskApi().getOssPolicy("IMPORT_AUDIO")
        }, {
            val host = it.host
            val form=it.form
            // When the policy has no host, nothing is uploaded and no error is reported.
            if (!StringUtils2.isNullOrEmpty(host)) {
                OssUploader(object : OssUploader.UploadCallback {
                    override fun onSuccess(keyId: String) {
                        getOssAudioUrl(keyId)
                    }

                    override fun onFailure() {
                        // postValue can be called from whichever thread OssUploader calls back on.
                        netError.postValue("音频上传失败")
                    }
                }).uploadAudio(filePath, host,form)
            }
        }, {
            netError.value = it.errorMsg
        })
    }

    fun getOssAudioUrl(keyId: String?) {
        taskRequest({
            getTaskApi().getOssFileUrl(keyId!!)
        }, {
            // Only code 0 publishes the audio info, and msg carries the file URL. Any other code
            // is ignored without any error.
            if (it.code == 0) {
                val ossAudioUrl = it.msg
                val audioInfo = TaskInterviewInfoEntity.AudioInfo().apply {
                    fileType = 20
                    picUrl = ossAudioUrl
                    this.keyId = keyId
                }
                audioInfoEvent.value = audioInfo
            }
        }, {
            netError.value = it.errorMsg
        })
    }

    val saveSuccessEvent = SingleLiveEvent<Boolean>()
    /**
     * On success the event fires true; failure goes to netError instead.
     */
    fun saveInterviewTaskInfo(interviewInfoEntity: TaskInterviewInfoEntityp?) {
        taskRequest({
            getTaskApi().appendCheckRecord(interviewInfoEntity!!)
        }, {
            saveSuccessEvent.value = true
        }, {
            netError.value = it.errorMsg
        })
    }

    /**
     * Field-by-field copy. Anything not assigned here keeps the default value of
     * TaskInterviewInfoEntityp.
     */
    fun toSubmitEntity(entity: TaskInterviewInfoEntity): TaskInterviewInfoEntityp {
        val submitEntity = TaskInterviewInfoEntityp().apply {
            buildingId = entity.buildingId
            buildingName = entity.buildingName
            checkRoomId = entity.checkRoomId
            checkRoomName = entity.checkRoomName
            interviewAddress = entity.interviewAddress
            interviewContent = entity.interviewContent
            intervieweeInfo = entity.intervieweeInfo
            interviewType = entity.interviewType
            interviewTypeName = entity.interviewTypeName
            listTaskexecIntervieweeMap = entity.listTaskexecIntervieweeMap
            roomType = entity.roomType
            subtaskExecStatus = entity.subtaskExecStatus
            taskActualEndTime = entity.taskActualEndTime
            taskActualStartTime = entity.taskActualStartTime
            taskCompletedNum = entity.taskCompletedNum
            taskContent = entity.taskContent
            taskExecFreq = entity.taskExecFreq
            taskexecId = entity.taskexecId
            taskexecStatus = entity.taskexecStatus
            taskId = entity.taskId
            taskName = entity.taskName
            taskPertimeCompletedTime = entity.taskPertimeCompletedTime
            taskPlanEndTime = entity.taskPlanEndTime
            taskPlanStartTime = entity.taskPlanStartTime
        }
        return submitEntity
    }
}
