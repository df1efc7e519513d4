/*
 * Plain Serializable class describing a checker by member id, name, account and type.
 */
package com.galnodor.staff.api.bean

import java.io.Serializable

class Checkers(
    val memberId: String,
    val name: String,
    val type: Int,
    val account: String,
    val typeText: String
    ):Serializable
