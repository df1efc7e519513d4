/*
 * Opens a local document inside a TbsReaderView from the Tencent SDK. onCreate creates the reader,
 * adds it to the container and passes the "filepath" intent extra to openDocument. openDocument
 * checks that the file exists, asks preOpen whether the extension can be shown, and only then
 * opens a bundle holding the path and its parent folder. Each failure shows a toast instead. The
 * lifecycle overrides wrap their super calls with NBS agent tracing, and onDestroy stops the
 * reader.
 */
package com.galnodor.staff.documentshow

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.galnodor.staff.R
import com.galnodor.common.oldarch.activity.BaseActivity
import com.tencent.smtt.sdk.TbsReaderView
import java.io.File
import app.util.ToastUtils2

@NBSInstrumented
class TbsReaderViewActivity : BaseActivity(), TbsReaderView.ReaderCallback {
    lateinit var linearLayout: LinearLayout
    lateinit var tbsreader: TbsReaderView

    /**
     * Requires tbsreader to be set, which onCreate does before it calls this method.
     */
    public fun openDocument(filePath: String) {
        val file = File(filePath)
        if (file.exists()) {
            val bundle = Bundle()
            bundle.putString("filePath", filePath)
            // The folder part of the path, for example "/sdcard/docs/a.pdf" gives "/sdcard/docs".
            val tempPath = filePath.substring(0, filePath.lastIndexOf("/"))
            bundle.putString("tempPath", tempPath)
            Log.e("TBSREADER@@@@@", "$filePath   $tempPath")
            val extension = getFileExtension(filePath)
            // The extension alone decides support, so a renamed file is judged by its name and not
            // by its content.
            val preOpen = tbsreader.preOpen(extension, false)
            Log.e("TBSREADER@@@@@", "${file.name}文件格式:${extension}预加载结果$preOpen")
            if (preOpen) {
                try {
                    // A failure while opening is only logged, and the user sees an empty reader
                    // with no toast.
                    tbsreader.openFile(bundle)
                } catch (e: java.lang.Exception) {
                    Log.e("TBSREADER@@@@@", e.toString())
                }
            } else {
                ToastUtils2.showShortToast("不支持的文件格式")
            }
        } else {
            ToastUtils2.showShortToast("该文件不存在")
        }
    }

    /**
     * Takes the text after the last dot, for example "report.docx" gives "docx". A name with no
     * dot gives lastIndexOf of -1, so the whole name is returned.
     */
    public fun getFileExtension(fileName: String): String =
        fileName.substring(fileName.lastIndexOf(".") + 1)

    override fun onCallBackAction(action: Int?, data: Any?, extra: Any?) {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, and activityCreateEndIns at the end closes it, so
        // the trace covers the whole setup.
        NBSTraceEngine.startTracing(TbsReaderViewActivity::class.java.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tbs_open)
        linearLayout = findViewById(R.id.tbsreaderview_lin)
        val filepath = intent.getStringExtra("filepath")
        // Passes this activity as the ReaderCallback, so SDK events arrive in onCallBackAction.
        tbsreader = TbsReaderView(this, this)
        tbsreader.setBackgroundColor(Color.WHITE)
        tbsreader.setForegroundGravity(Gravity.CENTER)
        // The reader fills the container.
        linearLayout.addView(tbsreader, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
        // A missing extra leaves the reader empty and only shows a toast.
        if (filepath != null) {
            openDocument(filepath)
        } else {
            ToastUtils2.showShortToast("获取本地文件失败")
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the reader when the activity is destroyed.
        tbsreader.onStop()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each Begin/End pair surrounds the super call so the agent records that lifecycle step.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

}
