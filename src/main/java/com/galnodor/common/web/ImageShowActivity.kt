/*
 * Shows one image full-screen in a zoomable view, loading the path passed in the "imagepath" extra
 * and showing a default drawable until it loads.
 */
package com.galnodor.common.web

import android.os.Bundle
import com.galnodor.common.R
import com.galnodor.common.oldarch.activity.BaseActivity
import com.galnodor.common.widget.ZoomImageView
import app.util.GlideUtils

class ImageShowActivity : BaseActivity() {

    lateinit var imagepath : String
    lateinit var zoomimageview : ZoomImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_imageshow)

        zoomimageview = findViewById(R.id.imageshow_zoomImageView)

        // A missing extra yields null, and toString() on null gives the literal text "null", which
        // is then passed on as the path.
        imagepath = intent.getStringExtra("imagepath").toString()
        GlideUtils.loadStringWithPlaceholder(applicationContext, zoomimageview, imagepath, R.drawable.ic_default_small_img)
    }
}
