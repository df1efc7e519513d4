/*
 * Serializable id, org level with label, and total; plain class, reference equality.
 */
package com.galnodor.staff.api.bean

import java.io.Serializable

class RoleSeq(
    val id: String,
    val orgLevel: Int,
    val total: Int,
    val orgLevelText: String,
) : Serializable
