/*
 * Serializable holder of a customer telephone record: ids, number, version and source system code,
 * all nullable.
 */
package com.galnodor.workorder.api.bean

import java.io.Serializable

data class CrTelephoneOutVO(
    var version: String? = null,
    var id: String? = null,
    var custId: String? = null,
    var telNum: String? = null,
    var srcSystemCd: String? = null) : Serializable
