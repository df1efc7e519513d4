package com.galnodor.staff.api.bean

import java.io.Serializable

/**
 * Serializable record pairing numeric level, group level and line codes with their text forms,
 * plus a RoleSeq.
 */
class Inspection
    (
    val id: String,
    val name: String,
    val level: Int,
    val groupLevel: Int,
    val roleSeq: RoleSeq,
    val line: Int,
    val levelText: String,
    val groupLevelText: String,
    val lineText: String
):Serializable
