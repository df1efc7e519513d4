/*
 * Serializable device record returned by the QR-code lookup; all fields are nullable.
 */
package com.aldevia.device_manage.network.model

import java.io.Serializable

data class ProjectInfoResponse(
    var device_id: String?,
    var id: String?,
    var project_id: String?,
    var qrcode_no: String?
) : Serializable
