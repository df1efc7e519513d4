package app.util

import com.galnodor.common.oldarch.network.entity.LocationObject

/**
 * 全局定位缓存（内存缓存，进程结束后丢失）。
 */
object LocationCache {
    /** 地址 */
    var address: String? = ""

    /** 纬度 */
    var latitude: String? = ""

    /** 经度 */
    var longitude: String? = ""

    /** 省份名称 */
    var province: String? = ""

    /** 城市信息 */
    var city: String = ""

    /** 城区信息 */
    var district: String? = ""

    /** 街道信息 */
    var street: String? = ""

    /** 乡镇信息 */
    var town: String? = ""

    /** 区域编码 */
    var adCode: String = ""

    /** 区域 */
    var region: String? = ""

    /** 地址全称 */
    var detail: String? = ""

    /** 描述 */
    var summary: String? = ""

    /** 附加信息 */
    var extra: String? = ""

    /** POI 名称 */
    var poiName: String? = ""

    /** POI 地址 */
    var poiAddress: String? = ""

    /** 国家 */
    var country: String? = ""

    /** 国家编码 */
    var countryCode: String? = ""

    /** 坐标类型 */
    var coordType: String? = ""

    /** 邮政编码 */
    var postcode: String? = ""

    /** 是否离线 */
    var offline: Boolean = false

    /** 错误码 */
    var errorCode: Int = -1

    /** 是否已缓存定位 */
    var locationCached: Boolean = false

    /**
     * Starts null, while the string fields above start empty. Every field keeps its value until
     * overwritten and is lost only when the process ends.
     */
    var location: LocationObject? = null

    var permissionGranted: Boolean = false
    /**
     * Starts at zero; nothing in this object bounds or resets it.
     */
    var pendingCount: Int = 0

    /** The push service's device id, which the token binding sends (the home stores it). */
    var deviceToken: String = ""
}
