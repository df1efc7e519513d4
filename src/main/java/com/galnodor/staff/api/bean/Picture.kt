package com.galnodor.staff.api.bean

import java.io.Serializable

/**
 * Serializable picture record with storage and camera identifiers, a space path, a string creation
 * time, and status, disable and source codes, status and source paired with text.
 */
class Picture
    (
    val picId: String,
    val ossId: String,
    val cameraName: String,
    val cameraNick: String,
    val spacePath: String,
    val status: Int,
    val disable: Int,
    val source: Int,
    val createTime: String,
    val statusText: String,
    val sourceText: String
):Serializable
