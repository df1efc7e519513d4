/*
 * Shows one image in a zoomable view, loading it from the path passed in the launching intent's
 * "imagepath" extra. Each lifecycle override calls super between the NBS monitoring calls for that
 * stage, so the recorded span covers the platform's own work.
 */
package com.galnodor.staff.picture

import android.os.Bundle
import android.view.KeyEvent
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.galnodor.staff.R
import com.galnodor.staff.base.activity.BaseActivity
import com.galnodor.staff.workorder.view.ZoomImageView
import image.ImageLoader

@NBSInstrumented
class ImageShowActivity : BaseActivity() {

    lateinit var zoomimageview: ZoomImageView
    lateinit var imagepath: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, and activityCreateEndIns runs only after the
        // layout is set and the load has been requested, so the traced span covers the whole
        // creation.
        NBSTraceEngine.startTracing(ImageShowActivity::class.java.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_image)
        zoomimageview = findViewById(R.id.imageshow_zoomImageView)
        // A missing extra does not leave the lateinit field unset, because Kotlin's toString on a
        // null String? gives the text "null".
        imagepath = intent.getStringExtra("imagepath").toString()
        // ImageLoader is given the application context rather than the activity, together with the
        // view, the path and the default mipmap resource.
        ImageLoader.loadImage(applicationContext, zoomimageview, imagepath, R.mipmap.default_img)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ImageShowActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ImageShowActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ImageShowActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ImageShowActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ImageShowActivity::class.java.name)
        super.onStop()
    }
}
