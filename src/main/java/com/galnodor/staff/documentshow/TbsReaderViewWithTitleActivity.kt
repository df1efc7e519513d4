/*
 * Shows a phone-brand instruction image under a matching title, both chosen from the "filepath"
 * intent extra. Within this document, that extra is sent by NotifyClassfyChooseActivity.openFile.
 * The file at that path is never opened: only brand keywords in the path string are checked. The
 * keywords are tested in order, so the first one found wins. A path with none of them leaves the
 * title unchanged and the image visible but empty.
 */
package com.galnodor.staff.documentshow

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.galnodor.common.oldarch.activity.BaseWithTitleActivity
import com.galnodor.staff.R
import app.util.ToastUtils2

class TbsReaderViewWithTitleActivity : BaseWithTitleActivity() {
    /**
     * Assigned in onCreate before any other use; it shows one drawable per brand.
     */
    lateinit var image : ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMainLayout(R.layout.activity_tbsreaderview)
        image = findViewById(R.id.tbsreaderview_imv)
        // The image is made visible before the path is checked, so it stays visible even when no
        // brand keyword matches.
        image.visibility = View.VISIBLE
        // 根据文件路径显示对应机型的说明图片
        val filepath = intent.getStringExtra("filepath")
        // A missing extra goes to the toast branch. Any non-null path, even an empty one, goes
        // through the keyword chain.
        if (filepath != null) {
            // Plain case-sensitive substring tests. For example, ".../file/vivo.docx" fails the
            // first three tests and matches "vivo" on the fourth.
            if (filepath.contains("huawei")) {
                setTitle("华为手机")
                image.setImageDrawable(
                    resources.getDrawable(R.drawable.huawei))
            } else if (filepath.contains("xiaomi")) {
                setTitle("小米手机")
                image.setImageDrawable(resources.getDrawable(R.drawable.xiaomi))
            } else if (filepath.contains("oppo")) {
                setTitle("OPPO手机")
                image.setImageDrawable(resources.getDrawable(R.drawable.oppo))
            } else if (filepath.contains("vivo")) {
                setTitle("VIVO手机")
                image.setImageDrawable(resources.getDrawable(R.drawable.vivo))
            } else if (filepath.contains("sunxing")) {
                setTitle("三星手机")
                image.setImageDrawable(resources.getDrawable(R.drawable.sumxing))
            } else if (filepath.contains("meizu")) {
                setTitle("魅族手机")
                image.setImageDrawable(resources.getDrawable(R.drawable.meizu))
            } else if (filepath.contains("other")) {
                setTitle("其他手机")
                image.setImageDrawable(resources.getDrawable(R.drawable.other))
            }
        } else {
            // Only a toast is shown; the screen stays open with its default title.
            ToastUtils2.showShortToast("获取本地文件失败")
        }
    }

}
