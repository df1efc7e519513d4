/*
 * Drives the vacant-inspection house screen: it loads a page of inspection units, submits an
 * inspection, and uploads a batch of photos one at a time. uploadImages resets the batch state and
 * starts at index 0. compressAndUpload re-encodes one image as JPEG, sends it as base64, and on
 * each success advances currentIndex and calls itself for the next path until the last, when the
 * collected results go to the view. currentIndex, imagePaths and uploadedResults are shared across
 * that chain, so only one batch can run at a time. Each request type has its own observer field,
 * checked for initialization before it is cancelled.
 */
package app.presenter

import android.graphics.Bitmap
import android.text.TextUtils
import app.talnerix.contract.VacantInspectionModel
import app.talnerix.contract.VacantInspectionView
import app.image.BitmapUtils2
import logging.Logger2
import app.util.FileUtils
import app.util.ResourceUtils2
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter
import com.galnodor.common.oldarch.net.NetServiceUtils
import com.galnodor.common.oldarch.network.BaseObserver
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity
import com.galnodor.common.oldarch.network.entity.ResponsePageEntity
import com.galnodor.moudule_butler_task.R
import com.galnodor.moudule_butler_task.entity.VacantInspectionUniteEntity
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.HashMap

class VacantInspectionHousePresenter(x: VacantInspectionModel, y: VacantInspectionView) :
    BasePresenter<VacantInspectionModel, VacantInspectionView>(x, y) {

    lateinit var inspectionHouseObserver: BaseObserver<ResponseObjectEntity<ResponsePageEntity<VacantInspectionUniteEntity>>>

    lateinit var uploadHouseObserver: BaseObserver<ResponseObjectEntity<Any>>

    lateinit var uploadImageObserver: BaseObserver<ResponseObjectEntity<String>>

    /**
     * Position in imagePaths of the image currently being uploaded.
     */
    private var currentIndex = 0
    private var imagePaths : MutableList<String>? =null
    /**
     * Server results in upload order; reset by uploadImages at the start of each batch.
     */
    private var uploadedResults = mutableListOf<String>()
    override fun cancelAll() {
        cancelHouseRequest()
        cancelUpload()
        // uploadHouseObserver has no dedicated cancel method, so its initialization check is done
        // here.
        if (this::uploadHouseObserver.isInitialized) {
            uploadHouseObserver.cancel()
        }
    }

    fun cancelHouseRequest() {
        if (!this::inspectionHouseObserver.isInitialized){
            return
        }
        if (inspectionHouseObserver != null) {
            inspectionHouseObserver.cancel()
        }
    }

    fun cancelUpload() {
        if (!this::uploadImageObserver.isInitialized){
            return
        }
        if (uploadImageObserver != null) {
            uploadImageObserver.cancel()
        }
    }

    /**
     * Requires imagePaths to have been set by uploadImages, because the success callback
     * dereferences imagePaths with !!.
     */
    fun compressAndUpload(imagePath:String?) {
        cancelUpload()
        val file:File
        try {
            // 解码为 Bitmap
            val sourceFile = File(imagePath)
            val bitmap = BitmapUtils2.decodeSampledBitmap(imagePath)
            // The compressed copy is named "small_" plus the source name in the save directory, so
            // sources with the same file name write to the same output file.
            val out = FileOutputStream(File(BitmapUtils2.getSaveDir(), "small_" + sourceFile.name))
            // 压缩（质量 0~100，100 为原质量）
            out.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            file = File(BitmapUtils2.getSaveDir().toString() + "/small_" + sourceFile.name)
            Logger2.log("压缩的路径："+BitmapUtils2.getSaveDir() + "/small_" + sourceFile.name)
        } catch (e: FileNotFoundException) {
            mView.onRequestError("图片上传失败")
            return }
        val encodedBase64 = FileUtils.encodeFileToBase64(file)
        HashMap<String, Any>()
        val parameter = HashMap<String, String>()
        // The request carries the whole compressed file as a single base64 string.
        parameter["base64Image"] = encodedBase64
        uploadImageObserver = object : BaseObserver<ResponseObjectEntity<String>>() {
            override fun onSuccess(res: ResponseObjectEntity<String>) {
                if (NetServiceUtils.isRequestSuccess(res)) {
                    // Example with three paths: after the first success currentIndex becomes 1 <
                    // 3, so the result is stored and path 1 is sent. After the third success
                    // currentIndex is 3, so the final result is added and all three are shown.
                    currentIndex++
                    if (currentIndex < imagePaths!!.size) {
                        uploadedResults.add(res.data)
                        compressAndUpload(imagePaths!![currentIndex])
                    } else {
                        mView.onRequestEnd()
                        // The null-data check applies only to the last image; a null result on the
                        // last image shows an error instead of the list.
                        if (res.data!=null) {
                            uploadedResults.add(res.data)
                            mView.showPhotoUrls(uploadedResults)
                        }else {
                            mView.onRequestError("图片上传失败，请重试")
                        }
                    }
                } else {
                    // A server-reported failure at any step ends the chain; results gathered so
                    // far are not passed to the view.
                    mView.onRequestEnd()
                    mView.onRequestError(res.getMsg())
                }
            }

            // On a transport failure, the generic request_error string is shown instead of err.
            override fun onFail(err: String) {
                mView.onRequestEnd()
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error))
            }
        }
        NetServiceUtils.executeRequest(
            mModel.uploadImage(parameter),
            uploadImageObserver,
            mView
        )
    }

    /**
     * filePaths must not be empty, because filePaths[0] throws IndexOutOfBoundsException on an
     * empty list. The list is kept by reference and read at each step.
     */
    fun uploadImages(filePaths: MutableList<String>) {

        uploadedResults = mutableListOf()
        mView.onRequestStart()
        currentIndex = 0
        this.imagePaths = filePaths
       compressAndUpload(filePaths[0])


    }

    /**
     * Cancels the house-list request rather than an earlier submit; the result is tracked through
     * uploadHouseObserver.
     */
    fun submitInspectionHouse(param: MutableMap<String, Any>?) {
        cancelHouseRequest()
        mView.onRequestStart()
        uploadHouseObserver = object : BaseObserver<ResponseObjectEntity<Any>>() {
            override fun onSuccess(res: ResponseObjectEntity<Any>) {
                mView.onRequestEnd()
                if (NetServiceUtils.isRequestSuccess(res)) {
                    mView.showInspectionSaved()
                } else {
                    if (!TextUtils.isEmpty(res.getMsg())) {
                        mView.onRequestError(res.getMsg())
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error))
                    }
                }
            }

            override fun onFail(err: String?) {
                mView.onRequestEnd()
                mView.onRequestError(err)
            }
        }
        NetServiceUtils.executeRequest(mModel.submitVacantInspection(param), uploadHouseObserver, mView)
    }

    fun loadInspectionHouses(param: MutableMap<String, Any>?) {
        cancelHouseRequest()
        mView.onRequestStart()
        inspectionHouseObserver = object :
            BaseObserver<ResponseObjectEntity<ResponsePageEntity<VacantInspectionUniteEntity>>>() {
            override fun onSuccess(res: ResponseObjectEntity<ResponsePageEntity<VacantInspectionUniteEntity>>) {
                mView.onRequestEnd()
                // Only the page's list is passed to the view; the other fields of the page entity
                // are not used here.
                if(NetServiceUtils.isRequestSuccess(res) && res.data != null){
                    mView.showInspectionUnits(res.data.list)
                } else {
                    if (!TextUtils.isEmpty(res.getMsg())) {
                        mView.onRequestError(res.getMsg())
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error))
                    }
                }
            }

            override fun onFail(err: String?) {
                mView.onRequestEnd()
                mView.onRequestError(err)
            }
        }
        NetServiceUtils.executeRequest(mModel.getVacantInspectionPage(param), inspectionHouseObserver, mView)
    }

}
