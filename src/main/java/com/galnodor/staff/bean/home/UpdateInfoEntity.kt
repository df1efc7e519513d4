/*
 * Mutable holder for one version's update record; every field starts at zero, false or null until
 * whoever builds it fills it in.
 */
package com.galnodor.staff.bean.home

/**
 * 当前版本信息实体类
 */
class UpdateInfoEntity {
    /**
     * 附件数量
     */
    var attachments = 0
    /**
     * createBy and createTime, like updateBy and updateTime, are kept as unparsed strings.
     */
    var createBy: String? = null
    var createTime: String? = null
    /**
     * 下载地址
     */
    var downloadUrl: String? = null

    /**
     * 是否强制更新
     */
    var forceUpdate = false

    /**
     * 当前更新版本是否强制升级
     */
    var forceUpdateVersion = 0
    /**
     * grayScaleUser is a free-form nullable string; flags such as isLatestVersion and
     * isUnavailable are Ints, unlike the Boolean forceUpdate.
     */
    var grayScaleUser: String? = null
    var id = 0

    /**
     * 客户机当前版本是否为最新版本
     */
    var isLatestVersion = 0

    /**
     * 版本是否不可用
     */
    var isUnavailable = 0

    /**
     * 终端平台代码
     */
    var osPlatformCode = 0
    var osPlatformName: String? = null

    /**
     * 升级内容
     */
    var richText: String? = null
    var updateBy: String? = null

    /**
     * 升级描述
     */
    var updateDesc: String? = null
    var updateTime: String? = null

    /**
     * 版本号
     */
    var version = 0

    /**
     * 升级编码版本
     */
    var versionCode = 0

    /**
     * 升级展示版本
     */
    var versionName: String? = null
}
