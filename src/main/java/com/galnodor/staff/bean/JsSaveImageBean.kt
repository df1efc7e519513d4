/*
 * Carries a handler name, callback ID and a nested image file path, all nullable.
 */
package com.galnodor.staff.bean

class JsSaveImageBean {

    var handlerName: String? = null
    var callbackID: String? = null
    var data: ImageBean? = null

    inner class ImageBean {
        var filePath: String? = null
    }
}
