/*
 * Serializable response envelope: message, code and status around the organization payload.
 */
package com.galnodor.sacunimpcore.organizetree.model

import java.io.Serializable

class DataBean (
    val msg: String,
    val code: Int,
    val data: OrganizeDataBean,
    val status: Int
):Serializable
