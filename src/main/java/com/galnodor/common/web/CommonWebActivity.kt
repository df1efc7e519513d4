/*
 * Hosts an in-app H5 page in a WebView, whose URL comes either from the jump_url extra or from a
 * per-formtype recipe that appends user details to configured base URLs. onCreate sets up the
 * WebView and sends tel: links to the dialer and openfile: links to a download-then-preview path.
 * It also wires the file chooser and long-press image saving, then calls initData, which registers
 * the clientapp JavaScript bridge and passes the URL to ClickTracker.loadUrl. Page scripts reach
 * native code through that bridge, and native code answers back with javascript: URLs, as the
 * address result in onActivityResult does. Fields such as fromType, roomId, loadPath and pathUrl
 * are filled during onCreate or link handling and read later, so the order in which they are
 * assigned matters.
 */
package com.galnodor.common.web

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.gson.Gson
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.galnodor.common.R
import com.galnodor.common.databinding.ActivityCommonWebBinding
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity
import com.galnodor.common.share.ShareBean
import com.galnodor.common.share.ShareCallBack
import com.galnodor.common.share.ShareUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zallato.parkcontrol.manager.UserManager

import app.config.AppConfig
import app.util.LogUtils2 as LogUtils
import app.util.PermissionHintHelper
import app.util.PermissionUtils2 as PermissionUtils
import app.util.ToastUtils2 as ToastUtils
import app.util.UserInfoUtils
import v2.ClickTracker

import java.io.File
import java.io.FileOutputStream

/**
 * @des 通用H5页面
 */
open class CommonWebActivity : BaseWaterMarkActivity() {

    /**
     * Intent extra keys, plus the request code shared by the tel: permission request and
     * onRequestPermissionsResult.
     */
    companion object {
        /**
         * When present and non-empty, its value is used as the page URL unchanged, and no
         * formtype-based URL is built.
         */
        const val JUMP_URL = "jump_url"//跳转的链接
        const val SHOW_TITLE = "show_title"//是否显示title
        const val REQUEST_STORAGE_PERMISSION = 1001
    }


    /**
     * Filled, together with mobile, from the extras of a successful 103 result in
     * onActivityResult.
     */
    private var managerAddId: String? = null//地址选择回显标识
    private var mobile: String? = null//地址选择回显标识
    /** CERT：证书收集  SALARY：工资条 */
    private var fromType: String = "ECOMMERCE"
    /**
     * Read from the loadpath extra only for UPDATEINFO and EMPTYHOUSESTATEMESSAGE; those URL
     * branches dereference it with !!, so the launching intent must supply it.
     */
    private var loadPath: String? = null
    /**
     * Read from the roomid extra only for EMPTYHOUSESTATE and concatenated into the importEditUrl
     * link.
     */
    private var roomId: String? = null
    /**
     * Holds the last tel: URL intercepted by shouldOverrideUrlLoading; calPhone dials whatever is
     * stored here.
     */
    private var pathUrl = ""

    /**
     * Assigned right after super.onCreate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityCommonWebBinding

    /** WeChat api */
    private var api: IWXAPI? = null


    /**
     * Created on first access: by a file chooser request, by a result with request code 4, or by
     * the release call in onDestroy if neither happened.
     */
    private val mWebUploadUtil: WebUploadUtil by lazy {
        WebUploadUtil(
            this
        )
    }

    /**
     * 拨打电话
     */
    private fun calPhone() {
        // The number dialled is whatever tel: link was stored in pathUrl last.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pathUrl))
        startActivity(intent)
    }

    /**
     * 3、配置Js接口
     *
     * @param url 链接
     */
    private fun initData(url: String) {

        // The methods of this object are exposed to page JavaScript under the name clientapp.
        // WebView invokes them on a background thread rather than the UI thread, which is why
        // toShare posts its work with runOnUiThread.
        val bridge = object {
            @JavascriptInterface
            fun goBack(str: String) {
                // Closes the whole activity instead of stepping back through WebView history;
                // navigateToBack behaves the same way.
                finish()
            }

            /**
             * 跳转的webView
             */
            @JavascriptInterface
            fun openWebPage(str: String) {
                // Opens WebViewJSActivity with the page-supplied string as jump_url, a visible
                // header, and a bridge handler class name passed as a string.
                val intent = Intent(applicationContext, WebViewJSActivity::class.java)
                intent.putExtra("jump_url", str)
                intent.putExtra("show_header", true)
                intent.putExtra("bridge_handler", "com.galnodor.staff.utils.jsbridge.AppInfoBridgeHandler")
                startActivity(intent)
            }

            /**
             * 跳转登录页面
             */
            @JavascriptInterface
            fun jump2LoginForAndroid(str: String) {
                // Only shows a toast; no navigation happens here.
                ToastUtils.showShortToast("请先登录")
            }

            /**
             * 关闭当前的页面
             */
            @JavascriptInterface
            fun navigateToBack() {
                finish()
            }

            /**
             * 调用本地分享
             * @param shareParams 分享内容 jsonString
             */
            @JavascriptInterface
            fun share(shareParams: String) {
                // An empty string skips the dialog. A JSON literal null makes Gson return null,
                // which is also skipped, while malformed JSON makes Gson throw out of this bridge
                // call.
                if (shareParams.isNotEmpty()) {
                    val shareBean: ShareBean? = Gson().fromJson(shareParams, ShareBean::class.java)
                    if (shareBean != null) {
                        ShareUtils.getInstance().showShareDialogCircle(
                            this@CommonWebActivity,
                            object : ShareCallBack {
                                // In the dialog, the link and work entries do nothing, SMS shows a
                                // not-supported toast, and both WeChat entries pass the parsed
                                // bean to ShareUtils.
                                override fun clickLink() {}

                                override fun clickMessage() {
                                    ToastUtils.showShortToast("暂不支持短信分享")
                                }

                                override fun clickWeChat() {
                                    ShareUtils.getInstance()
                                        .shareWithWeChat(this@CommonWebActivity, shareBean)
                                }

                                override fun clickWeChatCircle() {
                                    ShareUtils.getInstance()
                                        .shareWithWeChatCircle(this@CommonWebActivity, shareBean)
                                }

                                override fun clickWork() {}
                            })
                    }
                }
            }

            @JavascriptInterface
            fun toShare(msg: String) {
                LogUtils.log("msg====>$msg")
                // shareWX uses resources and the WeChat API, so it is moved from the bridge thread
                // onto the UI thread.
                runOnUiThread { shareWX(msg) }
            }
        }
        // Registered before the URL is passed on, because an injected object is only visible to
        // pages loaded after addJavascriptInterface is called.
        binding.webView.addJavascriptInterface(bridge, "clientapp")

        // 拼接访问路径
        ClickTracker.loadUrl(binding.webView, url)
    }

    /**
     * Request code 4 belongs to the H5 file upload and is forwarded before the RESULT_OK check, so
     * cancelled picks also reach mWebUploadUtil. Codes 103 and 104 are handled only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //H5上传文件回调
        if (requestCode == 4) {
            mWebUploadUtil.onResult(resultCode, data)
        }
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            103 -> {
                if (data != null) {
                    // The address string is placed between single quotes in a javascript: URL that
                    // calls the page's getAddressFromApp; mobile and managerAddrId are kept on the
                    // activity.
                    val resultData = data.getStringExtra("addressStr")
                    LogUtils.log("resultData==", resultData)
                    mobile = data.getStringExtra("mobile")
                    managerAddId = data.getStringExtra("managerAddrId")
                    ClickTracker.loadUrl(
                        binding.webView,
                        "javascript:getAddressFromApp('$resultData')"
                    )
                }
            }
            104 -> {
                // A successful 104 result closes this page.
                finish()
            }
        }
    }

    /**
     * Steps back through WebView history first and finishes only when no history is left; the
     * title bar button does the same through processTitleLeftBack.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must exist before setContentView and before every later binding.webView access
        // in this method.
        binding =
            ActivityCommonWebBinding.inflate(layoutInflater)
        // 通过 WXAPIFactory 工厂，获取 IWXAPI 的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)

        // 将该app注册到微信
        api?.registerApp("YOUR_WECHAT_APP_ID")
        setContentView(binding.root)

        binding.titleBar.setOnLeftMenuListener { v ->
            ClickTracker.onClick(v)
            processTitleLeftBack(binding.webView)
        }
        // A missing or empty formtype leaves fromType at ECOMMERCE, which then selects the
        // ECOMMERCE URL when no jump_url is given.
        if (!TextUtils.isEmpty(intent.getStringExtra("formtype"))) {
            fromType = intent.getStringExtra("formtype")!!
        }
        // Reads the extras that some URL branches below depend on, so it must run before the
        // jumpUrl when block.
        when (fromType) {
            "UPDATEINFO", "EMPTYHOUSESTATEMESSAGE" -> {
                loadPath = intent.getStringExtra("loadpath")
            }

            "EMPTYHOUSESTATE" -> {
                roomId = intent.getStringExtra("roomid")
            }
        }

        binding.webView.let { webView ->
            val webSettings = webView.settings
            webSettings.javaScriptEnabled = true
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
            webSettings.domStorageEnabled = true
            // 1024 * 1024 * 8 = 8,388,608 bytes of application cache. cacheMode below separately
            // sets LOAD_NO_CACHE for page requests.
            webSettings.setAppCacheMaxSize((1024 * 1024 * 8).toLong())
            webSettings.setAppCachePath(applicationContext.cacheDir.absolutePath)
            webSettings.setAppCacheEnabled(true)
            webSettings.allowFileAccess = true
            webSettings.databaseEnabled = true
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Mixed-content mode only exists from API 21; on those versions, HTTPS pages may
                // load HTTP subresources.
                webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            //设置WebViewClient
            webView.webViewClient = object : WebViewClient() {
                // Returning true means the URL was handled here and the WebView does not load it;
                // returning false lets the WebView load it itself.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (url.startsWith("tel:")) {
                        // Stored before the permission request because the granted callback calls
                        // calPhone, which reads pathUrl.
                        pathUrl = url
                        //客服热线
                        PermissionUtils.requestWithCallback(
                            this@CommonWebActivity, arrayOf(
                                Manifest.permission.CALL_PHONE
                            ), REQUEST_STORAGE_PERMISSION, {
                                calPhone()
                            }, null
                        )
                    } else if (url.startsWith("openfile:")) {
                        //预览文件
                        runOnUiThread { showLoading() }
                        //获取文件路径
                        startDownLoad(url.substring(9))
                    } else {
                        super.shouldOverrideUrlLoading(view, url)
                        return false
                    }
                    return true
                }
            }
        }
        // These branches run only when jump_url was absent. Each sets the title and builds the URL
        // from AppConfig bases plus UserInfoUtils values, and several compare fromType against
        // string resources rather than literals.
        var jumpUrl = intent.getStringExtra(JUMP_URL)
        if (TextUtils.isEmpty(jumpUrl)) {
            when {
                fromType == "RESOURCE_REPORT" -> {
                    binding.titleBar.setText("客户档案")
                    jumpUrl = intent.getStringExtra("url") + UserInfoUtils.getUserRealName()
                }

                fromType == "ECOMMERCE" -> {
                    //电商
                    binding.titleBar.setText("集采电商")
                    jumpUrl = AppConfig.ssoCallbackUrl + UserInfoUtils.getUserRealName()
                }

                fromType == "USERINFO" -> {
                    //客户档案
                    binding.titleBar.setText("客户档案")
                    jumpUrl = AppConfig.customerPortraitUrl + UserInfoUtils.getUserRealName()
                }

                fromType == "CUSTOMERPORTRAIT" -> {
                    //客户画像
                    binding.titleBar.setText("客户画像")
                    jumpUrl = AppConfig.customerPortraitUrl + UserInfoUtils.getUserRealName()
                }

                fromType == "EMPTYHOUSESTATE" -> {
                    //客户画像
                    binding.titleBar.setText("客户画像")
                    // roomId comes from the roomid extra read earlier, and the real name is sent
                    // as tokenid.
                    jumpUrl = AppConfig.importEditUrl + roomId + "&tokenid=" + UserInfoUtils.getUserRealName()
                }

                fromType == "SALARY" -> {
                    //工资条
                    binding.titleBar.setText("工资条")
                    // The launching intent must carry a url extra for SALARY; otherwise !! throws
                    // here.
                    jumpUrl = intent.getStringExtra("url")!!
                }

                fromType == "CERT" -> {
                    //授权
                    requestPermissions()
                    //证书收集
                    binding.titleBar.setText("证书收集")
                    // A missing url extra leaves jumpUrl null, and the final initData(jumpUrl!!)
                    // then throws a NullPointerException.
                    jumpUrl = intent.getStringExtra("url")
                }

                (fromType == getString(R.string.community_announcement)) ->{
                    binding.titleBar.visibility=View.GONE
                    jumpUrl = AppConfig.wyScrmBaseUrl+"/h5/announcement/list?token=" + UserInfoUtils.getUserRealName()+"&oaAccount=" + UserInfoUtils.getUserAccount()
                }

                (fromType == getString(R.string.red_flower)) ->{
                    //红花数据
                    binding.titleBar.setText("管家主页")
                    jumpUrl = AppConfig.wyScrmBaseUrl+"/h5/redFlower/zxhome?token=" + UserInfoUtils.getUserRealName()+"&oaAccount=" + UserInfoUtils.getUserAccount()

                }
                (fromType == getString(R.string.flower_story)) ->{
                //红花事迹
                binding.titleBar.setText("花花事迹")
                jumpUrl = AppConfig.wyScrmBaseUrl+"/h5/redFlower/zxstorylist?token=" + UserInfoUtils.getUserRealName()+"&oaAccount=" + UserInfoUtils.getUserAccount()

                }

                fromType == "EMPLOYEEREFERRALS" -> {
                    //员工推荐
                    binding.titleBar.setText(resources.getString(R.string.employee_referrals))
                    var employeeReferralsStr = "oaAccount="+ UserInfoUtils.getUserAccount()+"&userName="+UserInfoUtils.getUserNickname()+
                            "&loginPhone="+UserInfoUtils.getLoginPhone()+"&token="+UserInfoUtils.getUserRealName()+"&accessToken="+ UserManager.getInstance().getAccessToken()+
                            "&memberId="+UserManager.getInstance().getUid()+"&userPhone="+UserInfoUtils.getUserPhone()

                    if (!UserInfoUtils.isLoggedIn()){
                        jumpUrl = AppConfig.empRecommendUrl+employeeReferralsStr
                    }else{
                        // When logged in, replace inserts the account directly after each key, so
                        // with account A and nickname N the pair userName=N becomes userName=AN;
                        // loginPhone is changed the same way.
                        employeeReferralsStr = employeeReferralsStr.replace("userName=","userName="+UserInfoUtils.getUserAccount())
                        employeeReferralsStr = employeeReferralsStr.replace("loginPhone=","loginPhone="+UserInfoUtils.getUserAccount())
                        jumpUrl = AppConfig.empRecommendUrl+employeeReferralsStr
                    }
                }

                fromType == "BANNER3" -> {
                    binding.titleBar.setText("")
                    jumpUrl = "https://mp.weixin.qq.com/s/By_2ILfWaaxdanoa_SDDqw"
                }

                fromType == getString(R.string.community_activity)  -> {
                    binding.titleBar.visibility=View.GONE
                    jumpUrl = AppConfig.wyScrmBaseUrl+"/h5/community/list?token=" + UserInfoUtils.getUserRealName()+"&oaAccount=" + UserInfoUtils.getUserAccount()
                }

                fromType == "SALARYCONFIRMATION" -> {
                    //薪酬确认
                    binding.titleBar.setText("薪酬确认")
                    // The real name sits between the base URL and the #/achievements fragment.
                    jumpUrl = AppConfig.wykqUrl + UserInfoUtils.getUserRealName() + "#/achievements"
                }

                fromType == "DJBANNER" -> {
                    //暖家礼遇季
                    binding.titleBar.setText("暖家礼遇季，赋予管家钞能力")
                    jumpUrl = "https://mp.weixin.qq.com/s/BCj4bi1eS96sWAIQf_QWEg"
                }

                fromType == "UPDATEINFO" -> {
                    //更新内容
                    binding.titleBar.setText("更新内容")
                    // loadPath was read from the loadpath extra earlier for this fromType.
                    jumpUrl = loadPath!!
                }
                fromType == "EMPTYHOUSESTATEMESSAGE" -> {
                    //客户画像
                    binding.titleBar.setText("客户画像")
                    jumpUrl = loadPath!!
                }

                else -> {
                    // Any fromType not matched above falls back to the local SSO callback URL plus
                    // the real name.
                    jumpUrl = AppConfig.ssoCallbackLocalUrl + UserInfoUtils.getUserRealName()
                }
            }
        }
        // ClickTracker sees each progress value first. Below 97 the loading dialog is shown, and
        // at 97 or more it is dismissed, so the dialog follows every navigation.
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                ClickTracker.onProgressChanged(this, view, newProgress)

                if (newProgress >= 97) {
                    dismissLoadingDialog()
                } else {
                    showLoadingDialog()
                }

            }

            override fun onReceivedTitle(view: WebView, s_title: String) {
                super.onReceivedTitle(view, s_title)
            }

            //This method is present only on API version 21 and greater.
            @TargetApi(21)
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                val accept = fileChooserParams.acceptTypes.firstOrNull() ?: "*/*"
                openFileChooser(filePathCallback, accept)
                return true
            }

            // Both chooser paths end here. The unchecked cast is not verified at runtime, so the
            // API 21+ path passes its Array<Uri> callback through as ValueCallback<Uri>.
            @Suppress("UNCHECKED_CAST")
            fun openFileChooser(uploadMsg: ValueCallback<*>, acceptType: String) {
                mWebUploadUtil.openFileChooser(uploadMsg as ValueCallback<Uri>?, acceptType)
            }

            // Hidden WebChromeClient method, not part of the public SDK
            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>,
                acceptType: String,
                capture: String
            ) {
                // Older WebViews call this overload; the capture argument is dropped.
                @Suppress("UNCHECKED_CAST")
                openFileChooser(uploadMsg as ValueCallback<*>, acceptType)
            }
        }

        // Only image hits are saved, but any non-null hit consumes the long press by returning
        // true, so the WebView's default long-press handling does not run. A null hit result
        // returns false.
        binding.webView.setOnLongClickListener {
            val result = binding.webView.hitTestResult ?: return@setOnLongClickListener false
            if (result.type == WebView.HitTestResult.IMAGE_TYPE ||
                result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
            ) {
                // extra holds the image source, which saveImage treats as base64 text, optionally
                // in data-URL form.
                saveImage(result.extra!!)
            }
            return@setOnLongClickListener true
        }
        //基本配置信息
        initData(jumpUrl!!)
    }

    /**
     * Destroys the WebView after super.onDestroy, then releases the upload helper; because it is
     * lazy, the helper is created at this point if it was never used.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(binding.webView != null) {
            binding.webView.destroy()
        }
        mWebUploadUtil.release()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // calPhone runs here only when the first reported permission for this request code is
        // WRITE_EXTERNAL_STORAGE and it was granted; every other result is ignored.
        if (requestCode == REQUEST_STORAGE_PERMISSION && permissions.isNotEmpty() && grantResults.isNotEmpty()
            && permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            calPhone()
        }
    }

    /**
     * 返回事件处理
     *
     * @param webView
     */
    open fun processTitleLeftBack(webView: WebView) {
        // Open so subclasses can change the title-bar back behaviour; the default matches
        // onBackPressed.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * 保存图片到相册中
     */
    fun saveImageToGallery(context: Context, bmp: Bitmap) {
        // 首先保存图片
        val dirFile = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "calnonia")
        // mkdir creates only the last directory level. If it fails, the FileOutputStream below
        // throws and the catch shows the failure toast.
        if (!dirFile.exists()) { //如果文件夹不存在,则创建新的文件夹
            dirFile.mkdir()
        }
        // A millisecond timestamp keeps file names distinct across saves.
        val fileName: String = System.currentTimeMillis().toString() + ".jpg"
        val file = File(dirFile, fileName)
        try {
            val fos = FileOutputStream(file)
            // JPEG at quality 60. The return value only selects the toast text; the media scan
            // broadcast is sent either way.
            val saveResult = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos)
            fos.flush()
            fos.close()
            // 通知系统相册刷新
            val uri: Uri = Uri.fromFile(file)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            // Toasts are posted to the UI thread because saveImage calls this method from a worker
            // thread.
            runOnUiThread {
                if (saveResult) {
                    ToastUtils.showShortToast("保存成功")
                } else {
                    ToastUtils.showShortToast("保存失败")
                }
            }
        } catch (e: Exception) {
            runOnUiThread { ToastUtils.showShortToast("保存失败") }
        }
    }


    /**
     * 申请权限
     */
    private fun requestPermissions() {
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.CAMERA)
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The hint for a previously denied camera permission is shown before both permissions are
        // requested; the granted callback does nothing.
        PermissionHintHelper.lazyInstance.showHintIfDenied(this@CommonWebActivity, Manifest.permission.CAMERA)
        PermissionUtils.requestPermissionList(this@CommonWebActivity, permissions) {
            //权限申请成功
        }
    }

    /**
     * 保存Bitmap
     * @param imgUrl:base64格式
     */
    private fun saveImage(imgUrl: String){
        // Decoding and writing run on a new thread so the UI thread is not blocked; results are
        // reported back through runOnUiThread.
        val imageSaveThread = Thread {
            try {
                val imgeByte: ByteArray?
                if (imgUrl.contains(",")) {
                    // For a data URL such as data:image/png;base64,AAAA, the element after the
                    // first comma is decoded; a string without a comma is decoded whole.
                    val base64Value = imgUrl.split(",").toTypedArray()
                    //获取进行file文件拼接
                    val first = base64Value[1]
                    //base64解码
                    imgeByte = Base64.decode(first, Base64.DEFAULT)
                } else {
                    //base64解码
                    imgeByte = Base64.decode(imgUrl, Base64.DEFAULT)
                }
                // decodeByteArray returns null for bytes it cannot decode. The !! below then
                // throws and the catch shows the failure toast, as it also does when Base64.decode
                // rejects invalid input with IllegalArgumentException.
                val image = BitmapFactory.decodeByteArray(imgeByte, 0, imgeByte.size)
                //保存Bitmap数据为file
                saveImageToGallery(this, image!!)
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread { ToastUtils.showShortToast("保存失败") }
            }
        }
        imageSaveThread.start()
    }

    /**
     *  获取文件后缀名
     *  @param path 文件路径
     */
    private fun parseFormat(path: String) = path.substringAfterLast('.')

    /**
     *  判断文件是否位于指定目录之内
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        // Canonical paths resolve .. segments and symlinks, and the appended separator stops a
        // sibling such as /sdcard/calnonia2/x from matching /sdcard/calnonia. For example,
        // /sdcard/calnonia/../a.pdf becomes /sdcard/a.pdf and returns false.
        val basePath = dir.canonicalPath
        val filePath = file.canonicalPath
        return filePath.startsWith(basePath + File.separator)
    }

    /**
     *  预览文件
     *  @param path 本地文件路径
     */
    private fun preview(path: String) {
        // Matching is a case-sensitive substring test on the whole path, so photo.PNG is not
        // treated as an image, while a file inside a folder whose name contains png is.
        val imageList = arrayOf("jpeg", "png", "svg", "webp", "jpg", "WebP")
        var isImage = false
        for (value in imageList) {
            if (path.contains(value)) {
                isImage = true
                break
            }
        }
        if (isImage) {
            val imageShowIntent = Intent(applicationContext, ImageShowActivity::class.java)
            imageShowIntent.putExtra("imagepath", path)
            startActivity(imageShowIntent)
        } else {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                // 设置intent的category属性
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // 设置intent的data和Type属性。
                intent.setDataAndType(Uri.fromFile(File(path)), "application/" + parseFormat(path))
                startActivity(intent)
            } catch (e: Exception) {
                // Any exception from building or starting the intent, including no app that
                // handles it, ends here.
                ToastUtils.showShortToast("无法打开文件，请安装能打开 ${parseFormat(path)} 格式的应用，如 Wps 等")
            }
        }
    }



    /**
     * Shares payUrl as a WeChat web page message with a fixed title, description and app
     * thumbnail. If api is null or WeChat is not installed, only a toast is shown.
     */
    private fun shareWX(payUrl: String?) {

        LogUtils.log("payUrl===>$payUrl")
        if (api != null && api?.isWXAppInstalled == true) {

            val webpage = WXWebpageObject()
            webpage.webpageUrl = payUrl
            val msg = WXMediaMessage(webpage)
            msg.title = "支付邀请"
            msg.description = "邀请您支付"
            val thumb =
                BitmapFactory.decodeResource(resources, R.mipmap.ic_housekeeper)
            msg.setThumbImage(thumb)
            val req = SendMessageToWX.Req()
            // A millisecond timestamp serves as the transaction id, so separate requests get
            // different ids.
            req.transaction = System.currentTimeMillis().toString()
            req.message = msg
            req.scene = 0
            api?.sendReq(req)
        } else {
            ToastUtils.showShortToast("您还未安装微信客户端")
        }
    }

    /**
     *  下载文件
     */
    private fun startDownLoad(path: String) {
        // name is everything after the first /, so files/report.pdf gives report.pdf. A path with
        // no / keeps the whole string, since indexOf returns -1.
        val name = path.substring(path.indexOf("/") + 1)
        //本地存储路径 默认存储在外部存储中
        val targetPath = Environment.getExternalStorageDirectory()
            .absolutePath + "/calnonia/"
        val targetFile = targetPath + name
        // A name that would resolve outside the calnonia folder ends the request after the loading
        // indicator is dismissed.
        if (!isInsideDir(File(targetPath), File(targetFile))) {
            runOnUiThread { dismissLoading() }
            return
        }
        val isExists = File(targetFile).exists()

        // A file that was already downloaded is previewed without downloading it again.
        if(isExists){
            //存在文件
            preview(targetFile)
        } else{
            // Downloads to targetFile with up to 3 automatic retries and at most 4 progress
            // callbacks. completed previews the file and hides the loading view, paused and error
            // only hide it, and pending and warn do nothing.
            FileDownloader.getImpl()
                .create(path)
                .setPath(targetFile)
                .setAutoRetryTimes(3)
                .setCallbackProgressTimes(4)
                .setListener(object : FileDownloadListener() {
                    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        showLoading()
                    }
                    override fun completed(task: BaseDownloadTask) {
                        //完成
                        runOnUiThread {
                            preview(targetFile)
                            dismissLoading()
                        }
                    }
                    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        //停止
                        runOnUiThread { dismissLoading() }
                    }
                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        //下载异常
                        runOnUiThread { dismissLoading() }
                    }
                    override fun warn(task: BaseDownloadTask) {}
                }).start()
        }
    }


}
