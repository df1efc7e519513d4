/*
 * Describes one task image, which may exist as a remote url, a local file path or both.
 * getLoadResource returns the local path when that file exists; otherwise it falls back to the
 * url.
 */
package com.aldevia.device_manage.network.model

import android.text.TextUtils
import java.io.File
import java.io.Serializable

class TaskImage : Serializable{

    var id: String? = null

    var name: String

    var path: String? = null

    var url: String? = null



    /**
     * Builds a remote image. path stays null, so getLoadResource always returns url.
     */
    constructor(id: String?, url: String?, name: String) {
        this.id = id
        this.url = url
        this.name = name
    }

    /**
     * Builds a local image. id and url stay null, so getLoadResource returns null once the file at
     * path is gone.
     */
    constructor(path: String?, name: String) {
        this.name = name
        this.path = path
    }

    fun getLoadResource(): String? {
        return if (TextUtils.isEmpty(path)) {
            url
        } else {
            val localFile = File(path)
            if (localFile.exists()) {
                path
            } else {
                url
            }
        }
    }
}
