/*
 * Serializable data holder for a banner's name, two URLs and integer type.
 */
package com.galnodor.staff.api.bean

import java.io.Serializable

data class BannerInfo
    (
    val bannerName: String,
    val bannerUrl: String,
    val type: Int,
    val url: String
):Serializable
