package com.galnodor.common.share

/**
 * 网页分享内容：页面传来的 json 或由 ShareEntity 填入，ShareUtils 读取
 */
class ShareBean {
    /**
     * 分享标题
     */
    var title: String? = null

    /**
     * 分享描述
     */
    var desc: String? = null

    /**
     * 缩略图url
     */
    var image: String? = null

    /**
     * 链接
     */
    var webUrl: String? = null
}
