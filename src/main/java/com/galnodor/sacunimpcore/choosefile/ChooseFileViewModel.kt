/*
 * Parses a JSON options string into LiveData fields that configure a file or photo chooser, and
 * builds the JSON strings sent back with the picked files. parseData must run before observers
 * read the fields. It sets each field through .value, so it must be called on the main thread.
 * Both result builders produce the same shape, {code, data: {files: [...]}}. createPhotoJson
 * assembles that shape itself, while createFileoJson hands the envelope to
 * SACUnimpResult.nativeBackResultString.
 */
package com.galnodor.sacunimpcore.choosefile

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia
import com.galnodor.base.architecture.viewmodel.BaseViewModel
import com.galnodor.sacunimpcore.coremodule.SACUnimpResult

class ChooseFileViewModel : BaseViewModel() {

    val isOriginal: MutableLiveData<Boolean> = MutableLiveData()
    val extensionArray: MutableLiveData<List<String>> = MutableLiveData()
    val compressScale: MutableLiveData<Double> = MutableLiveData()
    val sourceTypeArray: MutableLiveData<List<String>> = MutableLiveData()
    val compressMaxSize: MutableLiveData<Int> = MutableLiveData()
    val count: MutableLiveData<Int> = MutableLiveData()
    val mediaTypeArray: MutableLiveData<List<String>> = MutableLiveData()
    val cameraDirection: MutableLiveData<String> = MutableLiveData()

    fun parseData(data: String) {
        val gson = Gson()
        val jsonObject = gson.fromJson(data, JsonObject::class.java)

        // Scalar keys must be present: a missing key yields a null element and the as… accessor
        // throws.
        isOriginal.value = jsonObject["isOriginal"].asBoolean

        // TypeToken keeps the List<String> element type past erasure. If the key is absent, Gson
        // gets a null element and the field becomes null instead of throwing.
        val extensionArrayType = object : TypeToken<List<String>>() {}.type
        extensionArray.value = gson.fromJson(jsonObject["extension"], extensionArrayType)

        // Read as a float and then widened, so 0.8 arrives as about 0.800000011920929.
        compressScale.value = jsonObject["compressScale"].asFloat.toDouble()

        val sourceTypeArrayType = object : TypeToken<List<String>>() {}.type
        sourceTypeArray.value = gson.fromJson(jsonObject["sourceType"], sourceTypeArrayType)

        compressMaxSize.value = jsonObject["compressMaxSize"].asInt

        count.value = jsonObject["count"].asInt

        val mediaTypeArrayType = object : TypeToken<List<String>>() {}.type
        mediaTypeArray.value = gson.fromJson(jsonObject["mediaType"], mediaTypeArrayType)

        cameraDirection.value = jsonObject["camera"].asString
    }

    /**
     * Every entry is tagged "image". Two selected photos give a files array with two objects under
     * data, and the code is "100200".
     */
    fun createPhotoJson(selectedPhotos: ArrayList<LocalMedia>): String {
        val map = JSONObject()
        map["code"] = SACUnimpResult.Code.success
        val data = JSONObject()
        val files = JSONArray()
        for (entry in selectedPhotos) {
            val json = JSONObject()
            json["type"] = "image"
            json["fileName"] = entry?.fileName
            json["realPath"] = entry?.realPath
            json["size"] = entry?.size
            json["height"] = entry?.height
            json["width"] = entry?.width
            files.add(json)
        }
        data["files"] = files
        map["data"] = data
        return map.toJSONString()
    }

    fun getMimeTypes(mediaTypes: List<String>): List<String> {
        val mediaTypeMap = mapOf(
            "text" to "text/*",
            "pdf" to "application/pdf",
            "key" to "application/vnd.apple.keynote",
            "doc" to "application/msword",
            "xls" to "application/vnd.ms-excel",
            "ppt" to "application/vnd.ms-powerpoint"
        )
        // Names missing from the table are dropped, so ["pdf","jpg","doc"] gives
        // ["application/pdf","application/msword"]. Empty input gives an empty list.
        val mimeTypes = mediaTypes.mapNotNull { mediaTypeMap[it] }
        return mimeTypes
    }

    /**
     * Wraps exactly one file in the files array.
     */
    fun createFileoJson(type: String, fileName: String, realPath: String, size: Long): String {
        val map = JSONObject()
        val files = JSONArray()
        val file = JSONObject()
        file["type"] = type
        file["fileName"] = fileName
        file["realPath"] = realPath
        file["size"] = size
        files.add(file)
        map["files"] = files
        return SACUnimpResult.nativeBackResultString(SACUnimpResult.Code.success, map)
    }
}
