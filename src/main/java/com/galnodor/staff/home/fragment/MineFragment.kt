/*
 * Runs the staff "mine" tab: it shows the user's name, account and avatar, binds the menu rows,
 * and sends each tap to contact, feedback, sharing, settings, a web registration page, a
 * home-repair order flow or one of several face-image flows. The face flows pass through
 * permission requests, the image picker, the system gallery and crop screens, and
 * onActivityResult, whose request codes decide the next step; on the crop path the picked and
 * cropped images are carried between steps in photoUri and takeFaceFile. isPendingFaceCallback
 * stops the visibility refresh of face state while a header-image pick is in progress. An EventBus
 * subscription turns event 106 into a re-login prompt. The home-repair entry either reuses a
 * stored access token or first exchanges the user id for one.
 */
package com.galnodor.staff.home.fragment

import ai.galbevel.aidoorsdk.GmAiDoorApi
import ai.galbevel.aidoorsdk.callback.GmAiDoorCallback
import ai.galbevel.aidoorsdk.face.TakeFaceActivity
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import app.config.AppConfig
import app.imagepicker.BitmapUtils2
import app.imagepicker.ImagePicker
import app.util.ActivityStack
import app.util.BadgeUtil
import app.util.DateUtil2
import app.util.FilePathResolver
import app.util.GlideUtils
import app.util.LocationCache
import app.util.PermissionHintHelper
import app.util.PermissionUtils2
import app.util.ResourceUtils2
import app.util.SpUtils
import app.util.ToastUtils2
import app.util.UserInfoUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.norbelia.rx_base.provider.IFetchFaceStateProvider
import com.galnodor.common.BaseCommonFragment
import com.galnodor.common.oldarch.eventbus.ClientEvent
import com.galnodor.common.oldarch.widget.LoadingDialog
import com.galnodor.common.share.ShareCallBack
import com.galnodor.common.share.ShareUtils
import com.galnodor.common.web.WebViewJSActivity
import com.galnodor.feature_login.activity.LoginActivity
import com.galnodor.staff.R
import com.galnodor.staff.CalnoniaApplication
import com.galnodor.staff.TrackingHelper
import com.galnodor.staff.client.bean.DJLoginModel
import com.galnodor.staff.client.fix.HomeFixActivity
import com.galnodor.staff.client.home.ClientMainActivity
import com.galnodor.staff.client.mycode.MyCodeActivity
import com.galnodor.staff.client.task.Callback
import com.galnodor.staff.client.task.HomeService
import com.galnodor.staff.client.task.Task
import com.galnodor.staff.databinding.FragmentMineBinding
import com.galnodor.staff.feedback.activity.FeedBackActivity
import com.galnodor.staff.home.activity.ContactActivity
import com.galnodor.staff.home.activity.SettingActivity
import com.galnodor.staff.viewmodel.ProfileImageViewModel
import com.galnodor.common.oldarch.widget.StringPickerDialog as BottomSelectorDialog
import dialog2.ConfirmDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import v2.ClickTracker
import java.io.File
import java.io.FileNotFoundException

class MineFragment : BaseCommonFragment<ProfileImageViewModel, FragmentMineBinding>() {

    companion object {
    }

    /**
     * Face state from the last parsed fetch: 1 means collected, -1 is stored when the response has
     * no data or face_state, and the initial 0 stays until a fetch parses. showFaceImageChooser
     * reads it to choose between going straight to the face entry and showing the source picker.
     */
    private var faceState = 0
    // 标记是否正在选择人脸图片，期间可见时不刷新人脸状态
    private var isPendingFaceCallback = false

    /**
     * Created by the first showLoadingDialog call and reused after that. In this class only the
     * authZx exchange shows and dismisses it.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * 弹框
     */
    private var confirmDialog: ConfirmDialog? = null

    /**
     * BottomSelectorDialog
     */
    private var selectorDialog: BottomSelectorDialog? = null

    /**
     * Built by initImagePicker on the first header tap and kept, so later taps and result code 17
     * reach the same picker instance.
     */
    private var imagePicker: ImagePicker? = null

    /**
     * Holds the source image from the last gallery pick. On the Xiaomi branch,
     * openTakeFaceActivity decodes this URI once cropping returns, so it must still hold the
     * picked image when result code 2 arrives.
     */
    private var photoUri: Uri? = null

    /**
     * 人脸拍照
     * 文件路径
     */
    private var takeFaceFile: File? = null

    /**
     * Registration happens here and unregistration happens in onDestroyView, so each view lifetime
     * registers once. EventBus rejects a second registration of the same subscriber.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //注册event
        EventBus.getDefault().register(this);
        //用户相关信息
        upUserInfo()
        //初始化菜单
        initMenuItems()
        //设置点击事件
        initClickListeners()
    }

    override fun initData() {
        mViewModel.clearUserCache()
        loadAvatar(LocationCache.district)
        // The result comes back later through resultEvent, and createObserver passes it to
        // loadAvatar. That replaces the image loaded on the line above.
        mViewModel.fetchHeaderImage()
    }

    override fun createObserver() {
        // The event payload is untyped, so it is cast to a nullable String before the avatar load.
        // A null value still calls loadAvatar.
        mViewModel.resultEvent.observe(this) { url ->
            loadAvatar(url as String?)
        }
    }

    /**
     * 初始化菜单项
     */
    private fun initMenuItems() {
        mViewModel.bindMenuItem(
            mViewBind.lrtivContact,
            R.drawable.item_lxfs,
            R.string.contact,
            true,
            false
        )

        mViewModel.bindMenuItem(
            mViewBind.lrtivQrCode,
            R.mipmap.ic_qr_code,
            R.string.qr_code,
            true,
            false
        )

        mViewModel.bindMenuItem(
            mViewBind.lrtivFace,
            R.drawable.item_renliancaiji,
            R.string.manage_face,
            true,
            true
        )


        mViewModel.bindMenuItem(
            mViewBind.lrtivJxdxd,
            R.drawable.item_dxd_icon,
            R.string.daixd,
            true,
            false
        )

        mViewModel.bindMenuItem(
            mViewBind.lrtivFaceFw,
            R.drawable.item_renliancaiji,
            R.string.manage_face_fw,
            true,
            false
        )


        mViewModel.bindMenuItem(
            mViewBind.lrtivHomeRegister,
            R.drawable.item_dj_register,
            R.string.home_register,
            true,
            false
        )


        mViewModel.bindMenuItem(
            mViewBind.lrtivUserFeedback,
            R.drawable.item_yjfk,
            R.string.feedback,
            true,
            false
        )


        mViewModel.bindMenuItem(
            mViewBind.lrtivSetting,
            R.drawable.item_setting,
            R.string.setting,
            true,
            false
        )


    }


    /**
     * 设置点击事件
     */
    private fun initClickListeners() {
        // A header tap uploads one picked image through the ImagePicker path. The face menu row
        // instead goes through showFaceImageChooser.
        mViewBind.ivHeader.setOnClickListener {
            ClickTracker.onClick(it)
            startFaceCollect()

        }
        //联系方式
        mViewBind.lrtivContact.setOnClickListener {
            ClickTracker.onClick(it)
            openContact()
        }

        // 用户反馈
        mViewBind.lrtivUserFeedback.setOnClickListener {
            ClickTracker.onClick(it)
            openFeedback()

        }

        // 二维码
        mViewBind.lrtivQrCode.setOnClickListener {
            ClickTracker.onClick(it)
            shareApp()
        }

        //人脸采集
        mViewBind.lrtivFace.setOnClickListener {
            ClickTracker.onClick(it)
            onFaceCollectClicked()
        }

        //家修代下单
        mViewBind.lrtivJxdxd.setOnClickListener {
            ClickTracker.onClick(it)
            startHomeOrder()
        }

        mViewBind.lrtivFaceFw.setOnClickListener {
            ClickTracker.onClick(it)
            startFaceFwCollect()
        }

        //设置
        mViewBind.lrtivSetting.setOnClickListener {
            ClickTracker.onClick(it)
            openSetting()
        }

        mViewBind.lrtivHomeRegister.setOnClickListener {
            ClickTracker.onClick(it)
            openServicePerformance()
        }


    }

    private fun openServicePerformance() {
        val intent = Intent(activity, WebViewJSActivity::class.java)
        intent.putExtra(
            "jump_url",
            AppConfig.domesticUrl + "operationH5/ssServicePerformanceRegister/"
        )
        intent.putExtra("show_header", true)
        startActivity(intent)

    }


    private fun onFaceCollectClicked() {
        TrackingHelper.track("mine_click", "function_name", "人脸采集")
        showFaceImageChooser()
    }

    private fun startFaceCollect() {
        // Set before the picker opens, so that becoming visible again during the pick does not
        // refresh face state. It is cleared in submitFaceImage and when a result is not RESULT_OK.
        isPendingFaceCallback = true
        if (imagePicker == null) {
            initImagePicker()
        }
        imagePicker?.showWithMax(1)
    }

    private fun initImagePicker() {
        // Allows a selection of at most one image, because startFaceCollect calls showWithMax(1).
        // Only the first path of the selection is used.
        imagePicker =
            ImagePicker(requireActivity(), this, null, "feedbackfullcamera", activity).apply {
                setOnSelectListener(object : ImagePicker.OnSelectListener {
                    override fun onSelect(imagePaths: List<String>) {
                        // An empty selection gives no element at index 0, so nothing is submitted
                        // and the pending flag stays set.
                        imagePaths?.getOrNull(0)?.let { submitFaceImage(it) }
                    }
                })
            }
    }

    private fun submitFaceImage(path: String) {
        // The flag is cleared before the upload starts, so the next visibility change refreshes
        // face state again.
        isPendingFaceCallback = false
        mViewModel.compressAndUploadImage(path)
    }

    private fun showFaceImageChooser() {
        //已经采集
        if (1 == faceState) {
            mViewModel.navigateToFaceEntry(scene = 1, faceState = 1)
            return
        }
        // The dialog is built once. Its listener reads faceState when the user clicks, not when
        // the dialog is created.
        if (selectorDialog == null) {
            selectorDialog = BottomSelectorDialog(activity).apply {
                setTitle(ResourceUtils2.getString(R.string.upload_picture_title))
                setOnItemClickListener { keyValueEntity, position ->
                    val source = if (position == 0) 0 else 1
                    requestImagePermissions(source, faceState)
                }
            }
        }
        selectorDialog?.apply {
            // The options are set again on every show, so the list always comes from the view
            // model's current getPickerOptions result.
            setDataList(mViewModel.getPickerOptions())
            show()
        }
    }

    private fun requestImagePermissions(requestType: Int, fromSource: Int) {
        // Only a fromSource of 1 gives 1; every other value gives 0. Because a faceState of 1
        // returns before the dialog opens, a click while faceState is 0 or -1 passes source 0.
        val source = if (fromSource == 1) 1 else 0
        when (requestType) {
            0 -> {
                // The hint is shown only for the permission that matches the source: camera for
                // type 0, read storage otherwise. onActivityResult hides the hint later.
                PermissionHintHelper.lazyInstance
                    .showHintIfDenied(requireContext(), Manifest.permission.CAMERA)
            }

            else -> {
                PermissionHintHelper.lazyInstance.showHintIfDenied(
                    requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        }

        val permissions = when (requestType) {
            0 -> listOf(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )

            else -> listOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        // Navigation runs only in the callback after the permission list is handled. The chosen
        // source type is passed as the first argument.
        PermissionUtils2.requestPermissionList(activity, permissions) {
            mViewModel.navigateToFaceEntry(requestType, source)
        }
    }


    private fun openFeedback()  {
        TrackingHelper.track("mine_click", "function_name", "意见反馈")
        startActivity(Intent(requireActivity(), FeedBackActivity::class.java))
    }

    private fun shareApp() {
        TrackingHelper.track("mine_click", "function_name", "分享APP")
        val activity = requireActivity()
        val shareUrl = "https://download.example/staff/download-h5/index.html"
        val shareTitle = "邀请您下载臻心APP"
        val shareContent = "Hi,我正在使用“臻心APP”，邀您来体验,下载密码DOWNLOAD_PASSWORD"
        // The fragment is passed in as well, because the link callback starts its activity through
        // the fragment and not through the activity argument.
        showShareDialog2(this, activity, shareUrl, shareTitle, shareContent)
    }

    private fun showShareDialog2(
        fragment: MineFragment,
        activity: Activity,
        shareUrl: String,
        shareTitle: String,
        shareContent: String,
    ) {
        ShareUtils.getInstance().showShareDialog(
            activity,
            object : ShareCallBack {
                override fun clickWork() {
                }

                override fun clickMessage() {
                    ToastUtils2.showShortToast("暂不支持短信分享")
                }

                override fun clickWeChat() {
                    ShareUtils.getInstance().shareWeChat(activity, shareUrl, shareTitle, shareContent)
                }

                override fun clickWeChatCircle() {
                }

                override fun clickLink() {
                    // ACTION_VIEW on the share URL lets whichever installed app handles that URI
                    // open it.
                    val uri: Uri = Uri.parse(shareUrl)
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        uri
                    )
                    fragment.startActivity(intent)
                }
            })
    }

    private fun openSetting()  {
        TrackingHelper.track("mine_click", "function_name", "设置")
        val intent = Intent(mActivity, SettingActivity::class.java)
        startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(clientEvent: ClientEvent) {
        // Only event code 106 is handled; every other ClientEvent is ignored. It clears the cached
        // user data before the prompt appears.
        if (clientEvent.event == 106) {
            mViewModel.clearUserCache() // 清理缓存
            // The dialog is built once and reused, so repeated 106 events do not stack dialogs.
            if (null == confirmDialog) {
                confirmDialog = ConfirmDialog(requireActivity()).apply {
                    setTitleText("提示")
                    setMessageText("登录失效，请重新登录")
                    setConfirmText("确定") {
                        ClickTracker.onClick(it)
                        dismiss()
                        BadgeUtil.removeBadge(CalnoniaApplication.appContext)
                        // All tracked activities are finished before the login screen starts, so
                        // the user cannot navigate back to screens from the expired session.
                        ActivityStack.getInstance().finishAll()
                        val intent =
                            Intent(CalnoniaApplication.getContext(), LoginActivity::class.java)
                        // NEW_TASK is required because the activity is started from the
                        // application context. CLEAR_TASK makes the login screen the only activity
                        // in its task.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        CalnoniaApplication.getContext().startActivity(intent)
                    }
                    setCancelText("取消") {
                        ClickTracker.onClick(it)
                        dismiss()
                    }
                }
            }
            confirmDialog?.apply {
                // The showing check makes a repeated event a no-op while the prompt is open. The
                // cancel button is hidden after each show, so the prompt offers only the confirm
                // action.
                if (!isShowing) {
                    show()
                    setCancelHidden(true)
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this);
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This callback can fire before the view is bound. Returning here keeps the refresh from
        // touching views that do not exist yet.
        if (null == viewBind) {
            return
        }
        // 判断 Fragment 是否可见
        if (isVisibleToUser) {
            if (isPendingFaceCallback) {
                return
            }
            refreshFaceEntryVisibility()
            fetchFaceCollectState()
        }
    }

    /**
     * 刷新人脸采集按钮的可见性
     * 如果用户权限列表中包含人脸采集权限，则显示该按钮，否则隐藏
     */
    private fun refreshFaceEntryVisibility() {
        // The face row is shown only when the user's project list contains this permission code;
        // otherwise it is removed from the layout.
        mViewBind.lrtivFaceFw?.visibility =
            if (UserInfoUtils.containsProject("mobile:fwSmartCommunity:my_face_collect")) View.VISIBLE else View.GONE
    }

    private fun fetchFaceCollectState() {
        // If the route does not resolve to an IFetchFaceStateProvider, no fetch happens and both
        // faceState and the label keep their values.
        val provider = ARouter.getInstance().build("/face_zx/face-state").navigation()
        if (provider is IFetchFaceStateProvider) {
            provider.fetchFaceCollectState {
                try {
                    // For example, a body {"data":{"face_state":1}} sets faceState to 1 and the
                    // label to collected. A body without data sets -1 and the label to not
                    // collected.
                    val json =
                        JsonParser().parse(it).asJsonObject
                    val data = json.get("data")?.asJsonObject
                    faceState =
                        if (null != data) data.get("face_state")?.asInt ?: -1 else -1
                    if (faceState == 1) {
                        viewBind?.lrtivFace?.setRightText("已采集")
                    } else {
                        viewBind?.lrtivFace?.setRightText("未采集")
                    }
                } catch (e: Exception) {
                    // A parse failure changes only the label. faceState keeps its previous value,
                    // so a state of 1 from an earlier fetch still skips the chooser.
                    viewBind?.lrtivFace?.setRightText("未采集")
                }
            }
        }
    }

    /**
     * 家修代下单
     */
    private fun startHomeOrder() {
        TrackingHelper.track("mine_click", "function_name", "家修代下单")
        checkLoginAndNavigate(3)
    }

    /**
     * 检查是否登录并导航到目标类型。
     *
     * @param targetType 目标类型
     */
    private fun checkLoginAndNavigate(targetType: Int) {
        val accessToken = SpUtils.getString("accessToken")
        // A cached token goes straight to the target with the cached share URL. Without a token, a
        // non-empty user id is exchanged through authZx.
        if (accessToken.isNullOrEmpty()) {
            val userId = UserInfoUtils.getUserId()
            // With neither a token nor a user id, the only action offered is the re-login prompt.
            if (userId.isNullOrEmpty()) {
                confirmDialog = ConfirmDialog(requireActivity()).apply {
                    setTitleText("提示")
                    setMessageText("登陆失效，请重新登录")
                    setConfirmText("确定") {
                        ClickTracker.onClick(it)
                        dismiss()
                        BadgeUtil.removeBadge(CalnoniaApplication.appContext)
                        ActivityStack.getInstance().finishAll()
                        val intent =
                            Intent(CalnoniaApplication.getContext(), LoginActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        CalnoniaApplication.getContext().startActivity(intent)
                    }
                    setCancelText("取消") {
                        ClickTracker.onClick(it)
                        dismiss()
                    }
                }
                confirmDialog?.show()
            } else {
                // The loading dialog covers the authZx request. Each callback dismisses it first,
                // so it closes on both success and error.
                showLoadingDialog()
                Task.create(HomeService::class.java).authZx(mViewModel.buildUserFormBody())
                    .enqueue(object : Callback<String?>() {
                        override fun onSuccess(s: String?) {
                            dismissLoadingDialog()
                            // An empty response closes the loading dialog and does nothing else. A
                            // body that Gson parses to null is skipped as well.
                            if (!s.isNullOrEmpty()) {
                                val djLoginModel = Gson().fromJson(s, DJLoginModel::class.java)
                                djLoginModel?.let {
                                    // Saving the token sends later calls through the cached-token
                                    // branch. The share URL is saved so that branch can reuse it.
                                    SpUtils.putString("userMobile", it.userMobile)
                                    SpUtils.putString("userId", it.userId)
                                    SpUtils.putString("accessToken", it.accessToken)
                                    SpUtils.putString("userShareUrl", it.userShareUrl)
                                    navigateToTarget(targetType, it.userShareUrl)
                                }
                            }
                        }

                        override fun onError(error: String) {
                            // An error only closes the loading dialog. The user gets no navigation
                            // and no message.
                            dismissLoadingDialog()
                        }
                    })
            }
        } else {
            navigateToTarget(targetType, SpUtils.getString("userShareUrl"))
        }
    }

    /**
     * 根据目标类型导航到相应页面。
     *
     * @param targetType 目标类型
     * @param userShareUrl 用户分享链接
     */
    private fun navigateToTarget(targetType: Int, userShareUrl: String?) {
        // Types 1 to 3 each open one screen, and any other value does nothing. Within this class
        // only startHomeOrder calls in, and it passes 3.
        when (targetType) {
            1 -> {
                val intent = Intent(activity, MyCodeActivity::class.java)
                intent.putExtra("userShareUrl", userShareUrl)
                startActivity(intent)
            }

            2 -> startActivity(Intent(activity, ClientMainActivity::class.java))
            3 -> startActivity(Intent(activity, HomeFixActivity::class.java))
        }
    }


    private fun startFaceFwCollect() {
        TrackingHelper.track("mine_click", "function_name", "人脸采集(锋物)")
        val permissions =
            listOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        PermissionHintHelper.lazyInstance
            .showHintIfDenied(requireContext(), Manifest.permission.CAMERA)
        // After permission is handled, the face-collection library shows its UI anchored to the
        // face row. Only its photo button is handled, by opening the gallery.
        PermissionUtils2.requestPermissionList(activity, permissions) {
            //检查人脸相关逻辑
            GmAiDoorApi.getInstance().gm_openEmFaceShow(
                activity,
                requireActivity().supportFragmentManager,
                mViewBind.lrtivFaceFw,
                object : GmAiDoorCallback.PhotoCallBack {
                    override fun codeResult(code: Int) {
                    }

                    override fun photoBtn() {
                        // The permission hint is hidden before the gallery opens, so it does not
                        // stay on screen over the picker.
                        PermissionHintHelper.lazyInstance.hidePopupWindow()
                        launchGalleryPicker()
                    }
                })
        }
    }


    private fun launchGalleryPicker() {
        val intent = Intent(Intent.ACTION_PICK).apply { type = "image/*" }
        // resolveActivity returns null when no app handles ACTION_PICK for images. Checking it
        // first avoids an ActivityNotFoundException and shows a toast instead.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            // Request code 0 sends the pick back to onActivityResult, which starts the crop step.
            startActivityForResult(intent, 0)
        } else {
            ToastUtils2.showLongToast("未找到图片查看器")
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hiding the hint before anything else clears it for every result, including cancelled
        // ones.
        PermissionHintHelper.lazyInstance.hidePopupWindow()
        // A cancelled or failed result clears the pending flag, so face state refreshes again on
        // the next visibility change.
        if (resultCode != Activity.RESULT_OK) {
            isPendingFaceCallback = false
            return
        }
        // Of these codes, only 0 and 2 are passed to startActivityForResult in this class.
        when (requestCode) {
            // 相册选图
            0 -> {
                // Xiaomi devices take the intent-based path, which can turn file URIs into
                // media-store URIs. Other devices crop the returned URI directly into face.jpeg.
                if ("Xiaomi" == Build.MANUFACTURER) {
                    cropFromIntent(data)
                } else {
                    photoUri = data?.data
                    photoUri?.let { cropCapturedFace(it) }
                }
            }

            // 裁剪完成
            2 -> {
                // On Xiaomi the next screen is built from photoUri, which is the picked source
                // image. Other devices hand the crop output in takeFaceFile to the face-capture
                // library.
                if ("Xiaomi" == Build.MANUFACTURER) {
                    openTakeFaceActivity()
                } else {
                    data?.let { launchFaceCapture(it) }
                }
            }

            17 -> {
                // Nothing happens unless the picker, its picture dialog and a file path all exist.
                imagePicker?.pictureDialog?.filePath?.let { submitFaceImage(it) }
            }

            100 -> {
                // The view model parses the returned intent and passes back the text that the face
                // row shows on its right side.
                mViewModel.parseFaceResult(data) {
                    mViewBind.lrtivFace?.setRightText(it)
                }
            }

            166 -> {
                if (data != null) {
                    val uri = data.data
                    if (uri != null) {
                        // A content URI from the result is resolved to a file-system path before
                        // the upload.
                        val realPath =
                            FilePathResolver.getInstance().getFilePathByUri(uri)
                        submitFaceImage(realPath!!)
                    }
                }
            }

        }
    }

    private fun cropCapturedFace(uri: Uri) {
        // The crop output goes to the app's external pictures folder. Recording it in takeFaceFile
        // lets launchFaceCapture find it when request code 2 returns.
        val picturesDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val destinationFile = File(picturesDir, "face.jpeg")
        takeFaceFile = destinationFile
        startActivityForResult(
            mViewModel.createCropIntentForFile(uri, toFileUri(destinationFile)),
            2
        )
    }

    private fun cropFromIntent(data: Intent?) {
        photoUri = data?.let(::resolveImageUri)
        photoUri?.let(::cropGalleryImage)
    }

    /**
     * 将 file:// 形式的图片地址转换为媒体库 content:// 地址
     */
    private fun resolveImageUri(intent: Intent): Uri? {
        var data = intent.data
        val type = intent.type
        // Only file-scheme URIs with an image MIME type are looked up. Anything else, including a
        // content URI, is returned unchanged.
        if (data != null && data.scheme == "file" && type != null && type.startsWith("image/")) {
            val encodedPath = data.encodedPath
            if (encodedPath != null) {
                val imageId = mViewModel.queryImageId(
                    Uri.decode(encodedPath),
                    requireActivity().contentResolver
                )
                // An id of 0 is treated as not found, and the original file URI is kept.
                if (imageId != 0) {
                    data = Uri.parse("content://media/external/images/media/$imageId")
                }
            }
        }
        return data
    }


    private fun cropGalleryImage(uri: Uri) {
        val picturesDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // This path writes to small.jpg and does not set takeFaceFile. The Xiaomi branch of result
        // code 2 reads photoUri instead.
        val destinationFile = File(picturesDir, "small.jpg")
        startActivityForResult(
            mViewModel.createCropIntent(uri, toFileUri(destinationFile)),
            2
        )
    }

    private fun toFileUri(file: File): Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(mActivity, "${mActivity.packageName}.fileprovider", file)
    } else {
        Uri.fromFile(file)
    }

    private fun openTakeFaceActivity() {
        val intentPhoto = Intent(activity, TakeFaceActivity::class.java)
        try {
            val stream = photoUri?.let { requireActivity().contentResolver.openInputStream(it) }
            // The decoded image is scaled to exactly 960 by 1280, whatever its aspect ratio. The
            // input stream is closed right after decoding.
            val imageBitmap = Bitmap.createScaledBitmap(
                BitmapFactory.decodeStream(stream).also { stream?.close() }, 960, 1280, true
            )
            // The timestamp key in the file name keeps each run from overwriting the previous face
            // image.
            val savedPath = BitmapUtils2.saveBitmapToFaceFolder(
                imageBitmap, "faceImg${DateUtil2.currentTimeKey()}"
            )
            intentPhoto.putExtra("facePath", savedPath)
            startActivity(intentPhoto)
        } catch (e: FileNotFoundException) {
            Log.e("error", e.toString())
        }
    }

    /**
     * 启动人脸采集
     */
    private fun launchFaceCapture(intent: Intent) {
        // The library is called only when the crop result has extras. It gets the crop output path
        // that cropCapturedFace stored.
        if (intent.extras != null) {
            // 采集结果不做处理
            GmAiDoorApi.getInstance().gm_openTakeFace(activity, takeFaceFile?.path ?: "") { }
        }
    }


    /**
     * 刷新用户信息
     */
    private fun upUserInfo() {
        // An empty nickname falls back to the not-logged-in label, and a null account shows an
        // empty line.
        mViewBind.tvName.text = UserInfoUtils.getUserNickname().ifEmpty { "未登录用户" }
        mViewBind.tvDesc.text = UserInfoUtils.getUserAccount() ?: ""
    }

    /**
     * 联系我们
     */
    private fun openContact() {
        TrackingHelper.track("mine_click", "function_name", "联系方式")
        val intent = Intent(activity, ContactActivity::class.java)
        startActivity(intent)
    }

    fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireActivity())
        }
        // The showing check stops a second show call on a dialog that is already visible.
        if (!loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    fun dismissLoadingDialog() {
        // Does nothing when no dialog was ever created, so a callback can call it before any show.
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * 加载头像
     * @param url 头像URL
     */
    fun loadAvatar(url: String?) {
        // The load is skipped when the fragment is not attached to an activity, for example when
        // the header result arrives after detaching.
        if (activity != null) {
            GlideUtils.loadCircleImage(
                activity,
                mViewBind.ivHeader,
                url,
                0,
                0,
                R.drawable.usericon_default
            )
        }

    }


}
