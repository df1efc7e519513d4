/*
 * Carries one share request as mutable, all-nullable fields: where to share, which images and
 * text, the link, and mini-program details.
 */
package com.galnodor.common.share

class ShareEntity {
    /**
     * 分享到的平台
     */
    var targetPlatform: String? = null

    /**
     * 图片url
     */
    var image: String? = null

    /**
     * 分享到朋友圈的图片url
     */
    var imageForTimelin: String? = null

    /**
     * 分享标题
     */
    var title: String? = null

    /**
     * 分享描述
     */
    var desc: String? = null

    /**
     * 链接
     */
    var webUrl: String? = null

    /**
     * 微信小程序
     */
    var miniProgramPath: String? = null

    /**
     * Mini-program type and name go alongside miniProgramPath; this class neither checks nor fills
     * them.
     */
    var miniProgramType: String? = null
    var miniProgramName: String? = null

}
