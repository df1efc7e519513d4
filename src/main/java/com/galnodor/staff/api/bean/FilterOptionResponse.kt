/*
 * Serializable filter option whose id, name and isSelected flag are all mutable.
 */
package com.galnodor.staff.api.bean

import java.io.Serializable

data class FilterOptionResponse(
    var id: String,
    var name: String,
    var isSelected: Boolean
):Serializable
