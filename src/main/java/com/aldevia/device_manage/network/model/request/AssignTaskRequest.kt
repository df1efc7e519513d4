/*
 * Gson request body carrying the ids list and memberId, which is serialized under the key
 * member_id.
 */
package com.aldevia.device_manage.network.model.request

import com.google.gson.annotations.SerializedName

class AssignTaskRequest(var ids: List<String>,
                        @SerializedName("member_id")
                        var memberId:String) {
}
