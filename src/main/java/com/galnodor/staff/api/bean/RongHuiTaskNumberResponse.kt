/*
 * Serializable data class pairing offline and online counts, both non-null Int.
 */
package com.galnodor.staff.api.bean

import java.io.Serializable

data class RongHuiTaskNumberResponse(
    val offline: Int,
    val online: Int,
): Serializable
