/*
 * Serializable holder for one fault item: its ids, its reason lists, the reasons grouped under
 * string keys and a numeric fault type. Every field is mutable and defaults to null or 0.
 */
package com.aldevia.device_manage.network.model

import java.io.Serializable

class FaultData : Serializable {
    var id: String? = null
    var dtId: String? = null
    var dpId: String? = null
    var dpIds: List<String>? = null
    var faultReasonId: String? = null
    var title: String? = null
    var faultReasons: List<FaultReason>? = null
    var allFaultReasons: List<FaultReason>? = null
    var faultReasonMap: Map<String, List<FaultReason>>? = null
    private var isSelected:Boolean = false
    var faultType = 0
    var pheIds: List<String>? = null
}
