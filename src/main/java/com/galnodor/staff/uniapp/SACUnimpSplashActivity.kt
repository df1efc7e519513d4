/*
 * Shows a loading dialog, then asks the view model for the mini-program package version for an app
 * id and build type. A non-null version response leads to a package download into the external
 * cache directory. The package is then released for that app id, the mini-program is opened with
 * the given path, and the activity closes. The update-check observer takes another path: when the
 * package is not latest it downloads with toParse true, which only finishes the activity once the
 * file is saved. Download or release failures show a centered toast and dismiss the dialog.
 */
package com.galnodor.staff.uniapp

import android.os.Bundle
import android.util.Log
import com.galnodor.base.architecture.activity.BaseActivity
import com.galnodor.core.toast.toast.ToastUtil
import com.galnodor.sacunimpcore.api.model.UniUpdateEntity
import com.galnodor.sacunimpcore.api.model.UniViewModel
import com.galnodor.sacunimpcore.util.DownloadUtil
import com.galnodor.sacunimpcore.util.SACUnimpHelp
import com.galnodor.staff.databinding.ActivityUniSplashBinding
import app.util.LoadingDialogHelper
import java.io.File

class SACUnimpSplashActivity : BaseActivity<UniViewModel, ActivityUniSplashBinding>() {

    /**
     * Taken from the "uniPath" extra, empty when absent, and passed to open when the mini-program
     * starts.
     */
    private lateinit var uniPath: String
    /**
     * Taken from the "appId" extra, falling back to defaultAppId; it keys the version request, the
     * release and the open call.
     */
    private lateinit var appIdStr: String
    private val defaultAppId = "__UNI__B9E907E"
    private var versionInfo = VersionInfo("version_name", "1.0.0")
    private lateinit var instance: SACUnimpHelp
    /**
     * Sent with the app id in the version request made by initData.
     */
    private val buildType = "release"

    override fun createObserver() {
        mViewModel.getUniappVersionResponse.observe(this) { info ->
            handleVersionResponse(info)
        }

        mViewModel.checkUpdateResponse.observe(this) { info ->
            handleUpdateCheck(info)
        }

        mViewModel.checkUpdateResponseError.observe(this) {
            finish()
        }
    }

    /**
     * The elvis branch also runs when info is non-null but wgtUrl is null, because the inner let
     * then yields null. In that case the dialog is dismissed and the activity closes instead of
     * waiting.
     */
    private fun handleVersionResponse(info: UniUpdateEntity?) {
        info?.let {
            it.wgtUrl?.let { url ->
                downloadWgt(url, false)
            }
        } ?: run {
            LoadingDialogHelper.dismissLoading()
            finish()
        }
    }

    private fun handleUpdateCheck(info: UniUpdateEntity?) {
        info?.let {
            when (it.isLatest) {
                false -> {
                    Log.d(logTag, "isLatest: false")
                    downloadWgt(it.wgtUrl, true)
                }

                true -> {
                    Log.d(logTag, "isLatest: true")
                    finish()
                }
            }
        }
    }

    private fun downloadWgt(url: String, toParse: Boolean) {
        // With no external cache directory this returns silently, leaving the loading dialog
        // shown.
        val downloadPath = getExternalCacheDir()?.path ?: return
        DownloadUtil.getInstance().download(
            this, url, downloadPath, getFileName(url),
            object : DownloadUtil.OnDownloadListener {
                override fun onDownloadFailed() {
                    runOnUiThread { showDownloadError() }
                    Log.e(logTag, "downFilePath === onDownloadFailed")
                }

                override fun onDownloadSuccess(file: File) {
                    file?.let {
                        Log.e(logTag, "downFilePath: ${it.path} === onDownloadSuccess")
                        when {
                            // An update-check download only finishes here; only the
                            // version-response path releases and opens the package.
                            toParse -> {
                                finish()
                            }

                            else -> {
                                extractWgt(it.path)
                            }
                        }
                    }
                }

                override fun onDownloading(progress: Int) {
                    Log.e(logTag, "$progress === onDownloading")
                }
            })
    }

    /**
     * Keeps the text after the last slash, so "a/b/pkg.wgt" gives "pkg.wgt", and a URL without a
     * slash is used whole.
     */
    private fun getFileName(url: String) = url.substringAfterLast("/")


    private fun extractWgt(filePath: String) {
        Log.d(logTag, "releaseWgtToRunPath: $filePath")
        // Needs initData to have assigned instance and appIdStr, since both are lateinit. The
        // failure toast is posted to the UI thread.
        instance.releaseWgt(appIdStr, filePath) { success ->
            if (success) {
                openMiniProgram()
            } else {
                runOnUiThread { showExtractError() }
            }
        }
    }

    private fun openMiniProgram() {
        instance.open(this, appIdStr, uniPath)
        finish()
    }

    private val logTag = "SACUnimpSplashActivity"

    /**
     * Sets the lateinit fields before starting the version request whose response drives the
     * download.
     */
    override fun initData() {
        super.initData()
        uniPath = intent?.getStringExtra("uniPath") ?: ""
        appIdStr = intent?.getStringExtra("appId") ?: defaultAppId
        instance = SACUnimpHelp.getInstance()
        Log.d(logTag, "existsApp: ${instance.isExistsApp(appIdStr)}")
        LoadingDialogHelper.showLoading(this, "加载中", true)
        mViewModel.getUniappVersion(appIdStr, buildType)
    }

    private fun showDownloadError() {
        ToastUtil.showCenter("下载小程序包失败,请稍后重试")
        LoadingDialogHelper.dismissLoading()
    }

    private fun showExtractError() {
        ToastUtil.showCenter("解压小程序包失败,请稍后重试")
        LoadingDialogHelper.dismissLoading()
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the dialog whenever the activity leaves the foreground, including when it
        // finishes after opening the mini-program.
        LoadingDialogHelper.dismissLoading()
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * Left empty so the base class loading calls do nothing here, since LoadingDialogHelper
     * manages the dialog.
     */
    override fun showLoading(message: String) {
        // 不使用
    }

    override fun dismissLoading() {
        // 不使用
    }
}
