/*
 * Downloads a URL over HTTP into a subfolder of the app's external Downloads directory, reports
 * progress, success or failure to a listener, and can later find a saved file by name in such a
 * subfolder. One shared instance, returned by getInstance, owns one OkHttpClient that every
 * download reuses. download only enqueues the request and returns at once. The listener is then
 * called from OkHttp's callback thread, so listeners that touch views must switch threads
 * themselves.
 */
package com.galnodor.sacunimpcore.util

import android.content.Context
import android.os.Environment
import android.util.Log
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class DownloadUtil private constructor() {

    /**
     * Shared by every call to download, so all requests go through one client's connection pool
     * and dispatcher.
     */
    private val okHttpClient = OkHttpClient()
    private val TAG = "下载页面"

    companion object {
        /**
         * Volatile makes an instance written inside the synchronized block visible to threads that
         * read it without taking the lock.
         */
        @Volatile
        private var instance: DownloadUtil? = null
        /**
         * Checks once without locking and again under the lock, so concurrent first calls still
         * create only one instance.
         */
        fun getInstance(): DownloadUtil =
            instance ?: synchronized(this) {
                instance ?: DownloadUtil().also { instance = it }
            }
    }
    

    /**
     * @param url 下载连接
     * @param saveDir 下载目录
     * @param listener 下载监听
     */
    fun download(context: Context?, url: String?, saveDir: String, fileName: String?, listener: OnDownloadListener) {
        // Request.Builder.url throws on the caller's thread for a null or malformed url, before
        // anything is enqueued.
        val request = Request.Builder().url(url).build()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            // Connection errors, timeouts and cancellation before any response arrive here, and no
            // file is opened in that case.
            override fun onFailure(call: Call, e: IOException) {
                listener.onDownloadFailed()
            }

            override fun onResponse(call: Call, response: Response) {
                // The value -1 marks an unknown length. It stays -1 when the server sends no
                // Content-Length, and progress is then never reported.
                var total: Long = -1
                var inputStream: InputStream? = null
                val buf = ByteArray(2048)
                var len = 0
                var fos: FileOutputStream? = null
                try {
                    // 储存下载文件的目录
                    val savePath = "${context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}${File.separator}${saveDir}"
                    Log.w(TAG, "存储下载目录："+savePath)
                    // The directory and any missing parents are created before the status check,
                    // so it exists even when the request then fails.
                    val dir = File(savePath)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    // A non-2xx status becomes an IOException, so the catch below reports it
                    // through onDownloadFailed like any other error.
                    if (!response.isSuccessful) {
                        response.body()?.close()
                        throw IOException("HTTP " + response.code())
                    }
                    inputStream = response.body()?.byteStream()
                    total = response.body()?.contentLength() ?: -1
                    val file = File(savePath, fileName)
                    Log.w(TAG, "最终路径："+file.absolutePath)
                    // FileOutputStream opens without append, so an existing file of the same name
                    // is overwritten from the start.
                    fos = FileOutputStream(file)
                    var sum: Long = 0
                    // The also block stores each read count in len before the comparison, and the
                    // copy stops when read returns -1.
                    while (inputStream?.read(buf).also { len = it ?: -1 } != -1) {
                        fos.write(buf, 0, len)
                        sum += len
                        // Percent of bytes received so far. For example, 1024 of 4096 gives 25. It
                        // is reported after every chunk of up to 2048 bytes when the length is known.
                        if (total > 0) {
                            val progress = (sum * 1.0f / total * 100).toInt()
                            listener.onDownloading(progress)
                        }
                    }
                    fos.flush()
                    // Success is reported only after the whole body has been written and flushed.
                    // Both streams are closed afterwards in finally.
                    listener?.onDownloadSuccess(file)
                } catch (e: Exception) {
                    // Any exception ends the copy, including one thrown by the listener from
                    // onDownloading. A partly written file is left on disk.
                    listener?.onDownloadFailed()
                } finally {
                    // Each close is wrapped on its own, so a failure closing the input still lets
                    // the output be closed.
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                    }
                    try {
                        fos?.close()
                    } catch (e: IOException) {
                    }
                }
            }

        })
    }

    /**
     * Builds the same path as download and returns the absolute path of a regular file whose name
     * equals fileName exactly, or null if the directory or the file is absent. Subdirectories are
     * not searched.
     */
    fun getDownloadedFilePath(context: Context?, fileName: String?,downloadDir:String?): String? {
        val downloadDir = "${context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}${File.separator}${downloadDir}"
        val dir = File(downloadDir)
        if (dir.exists() && dir.isDirectory) {
            val files = dir.listFiles()
            files?.forEach { file ->
                if (file.isFile && file.name == fileName) {
                    // This return inside forEach exits the whole function, which ends the scan at
                    // the first match.
                    return file.absolutePath
                }
            }
        }
        return null
    }



    /**
     * Callbacks for download. All of them run on OkHttp's callback thread, and progress is a whole
     * percent.
     */
    interface OnDownloadListener {
        /**
         * 下载成功
         */
        fun onDownloadSuccess(file: File)

        /**
         * @param progress 下载进度
         */
        fun onDownloading(progress: Int)

        /**
         * 下载失败
         */
        fun onDownloadFailed()
    }
}
