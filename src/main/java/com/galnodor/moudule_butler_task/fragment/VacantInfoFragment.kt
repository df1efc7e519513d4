/*
 * Shows one vacant-house inspection task, collects water, electricity and gas meter readings plus
 * inspection text and images, and submits them through VacantInspectionHousePresenter. The seven
 * task values arrive as fragment arguments built by Factory.newInstance and are read in
 * onCreateView. When images exist, submission takes two steps: the submit button hands their URLs
 * to the presenter's uploadImages, and showPhotoUrls then passes the resulting list on to
 * submitInspection. Without images, submitInspection runs at once. Two other controls leave the
 * form: one opens a web form for a state change, the other opens work-order creation, online or
 * offline.
 */
package com.galnodor.moudule_butler_task.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.brirador.rcwz.ui.CommonWebActivity
import com.galnodor.common.oldarch.constant.BaseConstant
import com.galnodor.common.oldarch.fragment.BaseRequestFragment
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter
import com.galnodor.common.oldarch.net.NetworkUtils
import com.galnodor.common.oldarch.network.entity.AddImageEntity
import com.galnodor.core.toast.toast.ToastUtil
import com.galnodor.moudule_butler_task.R
import com.galnodor.moudule_butler_task.entity.VacantInspectionUniteEntity
import com.galnodor.moudule_butler_task.widget.AddTextAndImageViewContainDialog
import com.galnodor.workorder.activity.WorkOrderCreateActivity
import com.galnodor.workorder.activity.WorkOrderOffLineSubmitActivity
import com.zallato.parkcontrol.manager.UserManager

import app.util.StringUtils2
import app.util.UserInfoUtils

import app.talnerix.repository.VacantInspectionHouseModel

import app.presenter.VacantInspectionHousePresenter

import app.imagepicker.WorkOrderCache

import v2.ClickTracker

import app.talnerix.contract.VacantInspectionModel
import app.talnerix.contract.VacantInspectionView

/**
 * 空置房巡检
 */

class VacantInfoFragment : BaseRequestFragment<Any>(), VacantInspectionView {

    /**
     * Upper image limit handed to the add-image widget in onCreateView; nothing else reads it.
     */
    private val maxImageCount = 3

    /**
     * 添加图片的控件
     */
    lateinit var addTextAndImageView: AddTextAndImageViewContainDialog

    /**
     * 空置房
     */
    lateinit var vacantHousePresenter: VacantInspectionHousePresenter

    /**
     * Task identity values filled from the arguments in onCreateView; reading any of them before
     * the view is created throws, because they are lateinit.
     */
    lateinit var roomId : String
    lateinit var projectId: String
    lateinit var taskId: String
    lateinit var taskexecId: String
    lateinit var vacantGrade: String
    lateinit var checkRoomName: String
    lateinit var contest: String


    /**
     * Meter reading inputs, read both when validating a click and again inside submitInspection.
     */
    lateinit var gasEditText: EditText
    lateinit var electricityEditText: EditText
    lateinit var waterEditText:  EditText


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_vacantinfo, null)

       // Every argument is force-unwrapped, so all seven values passed to newInstance must be
       // non-null, or view creation throws. The keys must match those written in Factory.
       roomId = arguments?.getString("roomId")!!

        taskId = arguments?.getString("taskId")!!

        taskexecId = arguments?.getString("taskexecId")!!

        vacantGrade = arguments?.getString("vacantGrade")!!

        checkRoomName = arguments?.getString("checkRoomName")!!

        contest = arguments?.getString("taskcontest")!!

        projectId = arguments?.getString("projectId")!!

        addTextAndImageView = view.findViewById(R.id.vacantinfofragment_addtimv_addtextimage)

        // The upper bound comes from maxImageCount; the widget also needs the activity and this
        // fragment, since picker and permission results are routed back to it through this
        // fragment.
        addTextAndImageView.setImageLimit(0, maxImageCount)
        addTextAndImageView.setActivity(activity)
        addTextAndImageView.setFragment(this)
        addTextAndImageView.setEtInputHint("请填写巡检内容")

        gasEditText = view.findViewById(R.id.vacantinfofragment_et_rqb)
        electricityEditText = view.findViewById(R.id.vacantinfofragment_et_db)
        waterEditText = view.findViewById(R.id.vacantinfofragment_et_shb)

        val titleTextView = view.findViewById<TextView>(R.id.vacantinfofragment_tv_title)
        titleTextView.text = contest
        val typeTextView = view.findViewById<TextView>(R.id.vacantinfofragment_tv_type)
        // The grade is shown with a fixed suffix, so a vacantGrade of "A" displays "A类空置房".
        typeTextView.text = "${vacantGrade}类空置房"

        val stateTextView = view.findViewById<TextView>(R.id.vacantinfofragment_tv_change)
        // Opens the shared web activity with a form type and the room id; nothing is returned to
        // this fragment.
        stateTextView.setOnClickListener {
            ClickTracker.onClick(it)
            ////巡检入口→空置房→申请状态变更
            var intent = Intent(requireContext(), CommonWebActivity::class.java)
            intent.putExtra("formtype", "EMPTYHOUSESTATE")
            intent.putExtra("roomid", roomId)
            activity?.startActivity(intent)

        }

        view.findViewById<Button>(R.id.vacantinfofragment_btn_upload).setOnClickListener {
            ClickTracker.onClick(it)
            startWorkOrder()
        }

        // Despite its id, this button validates and submits the inspection.
        view.findViewById<Button>(R.id.vacantinfofragment_btn_cancle).setOnClickListener {
            ClickTracker.onClick(it)

            var gasstring = gasEditText.text.toString()
            var elestring = electricityEditText.text.toString()
            var waterstring = waterEditText.text.toString()

            val detailText = addTextAndImageView.inputText
            // Checks run in the order water, electricity, gas, then inspection text, and each
            // stops at its first failure. If both the water and gas fields are empty, only the
            // water toast appears.
            if (StringUtils2.isNullOrEmpty(waterstring)) {
                ToastUtil.showCenter("请填写水表度数")
                return@setOnClickListener
            }
            if (StringUtils2.isNullOrEmpty(elestring)) {
                ToastUtil.showCenter("请填写电表度数")
                return@setOnClickListener
            }
            if (StringUtils2.isNullOrEmpty(gasstring)) {
                ToastUtil.showCenter("请填写燃气表度数")
                return@setOnClickListener
            }
            if (StringUtils2.isNullOrEmpty(detailText)) {
                ToastUtil.showCenter("请填写巡检内容")
                return@setOnClickListener
            }
            // With images, only the upload starts here, and submission continues in showPhotoUrls.
            // Without images, the record is sent immediately with no pics entry.
            if (addTextAndImageView.imageList.isNotEmpty()){
                val urls = ArrayList<String>()
                addTextAndImageView.imageList.forEach {
                    // Entries that are not AddImageEntity are skipped, so urls may be shorter than
                    // imageList.
                    if (it is AddImageEntity) {
                        val url = it.imageUrl
                        urls.add(url)
                    }
                }
                vacantHousePresenter.uploadImages(urls)
            }else{
                submitInspection(null)
            }

        }
        return view
    }


    /**
     * Continuation of the upload path: the received URL list becomes the pics value of the
     * submission.
     */
    override fun showPhotoUrls(lst: List<String>) {
        submitInspection(lst)
    }

    /**
     * Reads the inputs again at call time, so on the upload path any edits made while images were
     * uploading are what gets sent.
     */
    fun submitInspection(lst: List<String>?){
        val params = HashMap<String, Any>()

        var gasstring = gasEditText.text.toString()
        var elestring = electricityEditText.text.toString()
        var waterstring = waterEditText.text.toString()
        val detailText = addTextAndImageView.inputText

        params["checkRoomId"] = roomId
        params["checkRoomName"] = checkRoomName
        params["createBy"] = UserInfoUtils.getUserAccount()
        params["currentUserAccount"] = WorkOrderCache.getAccountPrefixUpper()
        params["gasInfo"] = gasstring
        // Project codes come from the global BaseConstant list, not from the projectId argument,
        // which is only passed to work-order creation.
        params["projectCodes"] = BaseConstant.lstProject
        params["taskContent"] = detailText
        params["taskId"] = taskId
        params["taskexecId"] = taskexecId
        params["vacantGrade"] = vacantGrade
        params["waterInfo"] = waterstring
        // The pics key is present only when a list is passed, so a null lst sends no pics field at
        // all.
        if(lst!=null) {
            params["pics"] = lst!!
        }
        params["electricityInfo"] = elestring
        params["currentUserName"] = UserInfoUtils.getUserNickname()
        params["currentUserMemberId"] = UserManager.getInstance().uid


        // Phone fallback: a null or empty phone sends the login phone instead. A masked phone such as
        // "138****0000" contains '*', so the login phone is sent too.
        if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone() == ""
        ) {
            params["currentUserPhone"] = UserInfoUtils.getLoginPhone()
        } else {

            // The user phone is set first and then replaced when the masking check below matches.
            // getUserPhone is called again for each test.
            params["currentUserPhone"] = UserInfoUtils.getUserPhone()
                // 手机号已脱敏时改用备用值
                if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                   params["currentUserPhone"] = UserInfoUtils.getLoginPhone()
                }

        }


        // The outcome reaches this fragment through showInspectionSaved on success.
        vacantHousePresenter.submitInspectionHouse(params)
    }

    override fun showInspectionUnits(list: List<VacantInspectionUniteEntity>?) {
    }

    /**
     * Success reports BaseConstant.RESULT_CODE_OK to the host activity's caller and closes the
     * host.
     */
    override fun showInspectionSaved() {
        ToastUtil.showCenter("提交成功")
        activity?.setResult(BaseConstant.RESULT_CODE_OK)
        activity?.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are forwarded, so a cancelled pick never reaches the image
        // widget.
        if (resultCode == Activity.RESULT_OK) {
            addTextAndImageView.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * This is the only place vacantHousePresenter is assigned. The click handlers and
     * submitInspection depend on this having run before they use it.
     */
    override fun getBasePresenter(): BasePresenter<VacantInspectionModel, VacantInspectionView> {
        //空置房
        vacantHousePresenter = VacantInspectionHousePresenter(
            VacantInspectionHouseModel(),
            this
        )

        return vacantHousePresenter
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code is forwarded to the image widget; other permission results are
        // handled by the superclass alone.
        if (requestCode == 1010101) {
            addTextAndImageView.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    companion object Factory {

        /**
         * Null values are stored as they are, but onCreateView force-unwraps every key, so callers
         * must pass all seven values non-null.
         */
        fun newInstance(roomid: String?, TaskId: String?,TaskexecId: String?,VacantGrade: String?,CheckRoomName: String?, taskcontest:String?,projectid:String?): VacantInfoFragment {

            val bundle = Bundle()
            bundle.putString("roomId",roomid)
            bundle.putString("taskId",TaskId)
            bundle.putString("taskexecId",TaskexecId)
            bundle.putString("vacantGrade", VacantGrade)
            bundle.putString("checkRoomName", CheckRoomName)
            bundle.putString("taskcontest", taskcontest)
            bundle.putString("projectId", projectid)
            val fragment = VacantInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Online, the work-order screen gets the current text, the project id, the room and any image
     * URLs. The image list extra is omitted when there are no images. Offline, only the room id is
     * passed.
     */
    fun startWorkOrder() {
        if (com.galnodor.common.oldarch.net.NetworkUtils.isNetworkAvailable()) {
            val intent = Intent(activity, WorkOrderCreateActivity::class.java)
            intent.putExtra("fromtype", "vacanviewtask")
            intent.putExtra("detailtext", addTextAndImageView.inputText)
            intent.putExtra("projectId", projectId)

            if (addTextAndImageView.imageList.isNotEmpty()){
                val list = arrayListOf<String>()
                addTextAndImageView.imageList.forEach {
                    // Unlike the submit path, this copies every entry's imageUrl without a type
                    // check.
                    list.add(it.imageUrl)
                }
                intent.putStringArrayListExtra("imagelist", list)
            }
            intent.putExtra("roomID", roomId)
            startActivity(intent)
        } else {
            // 跳转到工单离线
            val intent = Intent(activity, WorkOrderOffLineSubmitActivity::class.java)
            intent.putExtra("roomID", roomId)
            startActivity(intent)
        }
    }
}
