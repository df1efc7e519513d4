/*
 * Holds the details of one share (target platform, title, images, web link and mini program
 * fields) as nullable properties, each null until it is set.
 */
package com.galnodor.staff.share

import entity.EntityAnnotation

@EntityAnnotation
class ShareEntity {
    var targetPlatform: String? = null

    var title: String? = null

    var image: String? = null

    var imageForTimelin: String? = null

    //分享链接
    var webUrl: String? = null

    var miniProgramName: String? = null

    //启动的小程序路径
    var miniProgramPath: String? = null

    var miniProgramType: String? = null
}
