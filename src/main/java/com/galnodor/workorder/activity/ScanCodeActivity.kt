/*
 * Hosts a QR/barcode capture fragment and handles its decode results, with the activity acting as
 * the analyze callback. initView reads the launch extras, hides the info text and puts a
 * CaptureFragment into the container. On a successful decode it plays a sound. By default it then
 * closes; when the SCAN_CODE extra is true it hides the scanner, shows the info text and after two
 * seconds swaps in a new capture fragment to scan again.
 */
package com.galnodor.workorder.activity

import android.graphics.Bitmap
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.galnodor.workorder.R
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils
import com.aldevia.demo_saas.base.BaseActivity
import v2.ClickTracker

class ScanCodeActivity : BaseActivity(), CodeUtils.AnalyzeCallback, View.OnClickListener {
    private val SCAN_CODE = "SCAN_CODE"
    private var showResult = false
    private var scanType = 0
    private var infoView: TextView? = null
    private var myCodeView: TextView? = null
    private lateinit var captureFragment: CaptureFragment

    override fun getContentView() = R.layout.activity_qrcode_scan

    override fun initData() {

    }

    /**
     * myCodeView is assigned only in initView, so initView must run before this.
     */
    override fun initListener() {
        myCodeView!!.setOnClickListener(this)
    }

    override fun initView() {
        showResult = intent.getBooleanExtra(SCAN_CODE, false)
        scanType = intent.getIntExtra("type", 0)
        infoView = findViewById(R.id.tvInfo)
        infoView!!.visibility = View.GONE
        myCodeView = findViewById(R.id.tvToMyCode)
        findViewById<ImageView>(R.id.iv_title_left).setOnClickListener(this)

        captureFragment = CaptureFragment()
        CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_camera)
        captureFragment.setAnalyzeCallback(this)
        supportFragmentManager.beginTransaction().replace(R.id.lay, captureFragment).commit()
    }

    override fun onAnalyzeSuccess(bitmap: Bitmap, str: String) {
        // create returns null if the sound cannot be loaded, in which case nothing plays; the
        // player releases itself once playback completes.
        MediaPlayer.create(this, R.raw.effect)?.apply {
            setOnCompletionListener { it.release() }
            start()
        }
        if (showResult) {
            supportFragmentManager.beginTransaction().hide(captureFragment).commit()
            infoView!!.visibility = View.VISIBLE
            infoView!!.postDelayed({
                // The delayed task is never cancelled, so this guard keeps fragment changes from
                // running on an activity that is finishing or destroyed.
                if (!isFinishing && !isDestroyed) resetCapture()
            }, 2000)
        } else {
            finish()
        }
    }

    private fun resetCapture() {
        // Builds a new fragment instead of re-showing the hidden one, restarting capture with the
        // same layout and callback.
        captureFragment = CaptureFragment()
        CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_camera)
        captureFragment.setAnalyzeCallback(this)
        // Allows the swap even if the delayed call lands after the activity's state has been
        // saved.
        supportFragmentManager.beginTransaction().replace(R.id.lay, captureFragment).commitAllowingStateLoss()
        infoView!!.visibility = View.GONE
    }

    override fun onAnalyzeFailed() {
        Toast.makeText(this, "无效的二维码/条码", Toast.LENGTH_SHORT).show()
    }

    override fun onClick(view: View) {
        ClickTracker.onClick(view)
        when (view.id) {
            R.id.iv_title_left -> finish()
        }
    }
}
