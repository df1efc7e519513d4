/*
 * Lists seven phone brands, and each row opens TbsReaderViewWithTitleActivity with the path of a
 * bundled asset document for that brand. onCreate gives every LeftRightTextItemView row the same
 * setup: left label, arrow shown, right text hidden, and this activity as the click listener. It
 * reuses the single field hwTextItemView, so after onCreate that field refers to the last row set
 * up. onClick reports the click to ClickTracker and then maps the view id to an asset name. The
 * viewer picks its title and image from brand keywords in the path, so each asset name carries the
 * keyword that viewer tests.
 */
package com.galnodor.staff.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.galnodor.common.oldarch.activity.BaseWithTitleActivity
import com.galnodor.common.oldarch.widget.LeftRightTextItemView
import com.galnodor.staff.R
import com.galnodor.staff.documentshow.TbsReaderViewWithTitleActivity
import app.util.ResourceUtils2
import v2.ClickTracker
import workbench.AssetFileHelper

class NotifyClassfyChooseActivity : BaseWithTitleActivity(),View.OnClickListener {

    lateinit var hwTextItemView : LeftRightTextItemView
    private var path: String = ""

    /**
     * The path goes under the "filepath" key, which is the key TbsReaderViewWithTitleActivity
     * reads. The Intent is built with the application context but started from this activity.
     */
    fun openFile(path : String){
        var intent = Intent(application, TbsReaderViewWithTitleActivity::class.java);
        intent.putExtra("filepath",path)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(ResourceUtils2.getString(R.string.notify_classfy))
        // The title is set before the layout. Both come from the BaseWithTitleActivity base class.
        setMainLayout(R.layout.activity_notifyclassfychoose)

        // The row views must come from the layout set above, so this setup has to run after
        // setMainLayout.
        hwTextItemView = findViewById(R.id.notifyclassfy_hw)
        hwTextItemView.setLeftText("华为手机")
        hwTextItemView.showRightArrow(true)
        hwTextItemView.showRightText(false)
        hwTextItemView.setOnClickListener(this)

        hwTextItemView = findViewById(R.id.notifyclassfy_other)
        hwTextItemView.setLeftText("其他手机")
        hwTextItemView.showRightArrow(true)
        hwTextItemView.showRightText(false)
        hwTextItemView.setOnClickListener(this)

        hwTextItemView = findViewById(R.id.notifyclassfy_mz)
        hwTextItemView.setLeftText("魅族手机")
        hwTextItemView.showRightArrow(true)
        hwTextItemView.showRightText(false)
        hwTextItemView.setOnClickListener(this)

        hwTextItemView = findViewById(R.id.notifyclassfy_sx)
        hwTextItemView.setLeftText("三星手机")
        hwTextItemView.showRightArrow(true)
        hwTextItemView.showRightText(false)
        hwTextItemView.setOnClickListener(this)

        hwTextItemView = findViewById(R.id.notifyclassfy_vivo)
        hwTextItemView.setLeftText("Vivo 手机")
        hwTextItemView.showRightArrow(true)
        hwTextItemView.showRightText(false)
        hwTextItemView.setOnClickListener(this)

        hwTextItemView = findViewById(R.id.notifyclassfy_opp)
        hwTextItemView.setLeftText("OPPO 手机")
        hwTextItemView.showRightArrow(true)
        hwTextItemView.showRightText(false)
        hwTextItemView.setOnClickListener(this)

        hwTextItemView = findViewById(R.id.notifyclassfy_xm)
        hwTextItemView.setLeftText("小米手机")
        hwTextItemView.showRightArrow(true)
        hwTextItemView.showRightText(false)
        hwTextItemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        ClickTracker.onClick(v)
        // An id not listed here does nothing beyond the tracking call.
        when(v.id){
            R.id.notifyclassfy_hw-> {
                // The !! means a null result from AssetFileHelper throws here instead of opening
                // the viewer. This is the only .pdf asset, but the viewer checks only the name, so
                // the extension does not matter.
                val path = AssetFileHelper.getAssetFilePath(applicationContext, "file/huawei.pdf")!!
                openFile(path)
            }
            R.id.notifyclassfy_other-> {
                // "other" is the fallback keyword, which the viewer tests last.
                val path = AssetFileHelper.getAssetFilePath(applicationContext, "file/other.docx")!!
                openFile(path)
            }
            R.id.notifyclassfy_mz-> {
                val path = AssetFileHelper.getAssetFilePath(applicationContext, "file/meizu.docx")!!
                openFile(path)
            }
            R.id.notifyclassfy_sx-> {
                // The asset name contains "sunxing", the same keyword the viewer tests for this
                // brand.
                val path = AssetFileHelper.getAssetFilePath(applicationContext, "file/sunxing.docx")!!
                openFile(path)
            }
            R.id.notifyclassfy_vivo-> {
                val path = AssetFileHelper.getAssetFilePath(applicationContext, "file/vivo.docx")!!
                openFile(path)
            }
            R.id.notifyclassfy_opp-> {
                val path = AssetFileHelper.getAssetFilePath(applicationContext, "file/oppo.docx")!!
                openFile(path)
            }
            R.id.notifyclassfy_xm-> {
                // "xiaomi" in the asset name selects the xiaomi title and drawable in the viewer.
                val path = AssetFileHelper.getAssetFilePath(applicationContext, "file/xiaomi.docx")!!
                openFile(path)
            }
        }
    }
}
