/*
 * Bridges a Flutter request to open a work order's approval detail. register builds a
 * WorkOrderApprovePresenter with this object as its view and listens on the jumpToNativePage
 * channel. A jumpToWorkDetailPage call gathers the work code and the current user's fields into a
 * map and asks the presenter to load the detail. When the presenter calls showDetail, this object
 * starts WorkOrderDetailActivity with the entity. Only showDetail acts on presenter callbacks; the
 * other view methods do nothing.
 */
package com.galnodor.staff.channel

import app.imagepicker.WorkOrderCache
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import building.Region2
import com.galnodor.common.oldarch.constant.BaseConstant
import com.galnodor.workorder.activity.WorkOrderDetailActivity
import com.galnodor.workorder.api.bean.WorkOrderApproveEntity
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity
import com.zallato.parkcontrol.manager.UserManager
import workorder.contract.WorkOrderApproveView
import app.util.UserInfoUtils
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import workorder.presenter.WorkOrderApprovePresenter
import app.workorder.remote.ApprovalRepository2

class WorkOrderApproveChannel : WorkOrderApproveView {
    
    /**
     * Set in register and read by showDetail, so register must run before any detail loads, or the
     * lateinit access throws.
     */
    lateinit var activity: Activity
    
    private fun putWorkOrderParams(presenter: WorkOrderApprovePresenter, workCode: String?) {
        val map = HashMap<String, Any>()
        // A missing workCode argument makes !! throw NullPointerException here, before any request
        // is made or reply sent.
        map["workOrderCode"] = workCode!!
        map["currentUserMemberId"] = UserManager.getInstance().uid
        // The account comes from WorkOrderCache.getAccountPrefixUpper, not from getUserAccount as
        // in the user-info channels.
        map["currentUserAccount"] = WorkOrderCache.getAccountPrefixUpper()
        map["currentUserName"] = UserInfoUtils.getUserName()
        
        if (UserInfoUtils.getUserPhone() != null && UserInfoUtils.getUserPhone().isNotEmpty()) {
            map["currentUserPhone"] = UserInfoUtils.getUserPhone()
            // 手机号含 * (已脱敏) 时改用登录手机号
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                map["currentUserPhone"] = UserInfoUtils.getLoginPhone()
            }
        } else {
            map["currentUserPhone"] = UserInfoUtils.getLoginPhone()
        }
        // projectCodes is added only when the list exists, so the map can lack that key.
        if (BaseConstant.lstProject != null) {
            map["projectCodes"] = BaseConstant.lstProject
        }
        presenter.loadApproveDetail(map)
    }
    
    private fun handleJumpToWorkDetailCall(
        presenter: WorkOrderApprovePresenter,
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        // Other method names get notImplemented. jumpToWorkDetailPage replies once the detail
        // request is sent; the detail screen opens when it loads.
        when (call.method) {
            "jumpToWorkDetailPage" -> {
                putWorkOrderParams(presenter,call.argument<String>("workCode"))
                result.success(null)
            }
            else -> {
                result.notImplemented()
            }
        }
    }
    override fun showPendingApproves(entity: MutableList<WorkOrderApproveEntity>?) {

    }

    override fun showHandledApproves(entity: MutableList<WorkOrderApproveEntity>?) {

    }

    override fun showCopiedApproves(entity: MutableList<WorkOrderApproveEntity>?) {

    }

    override fun showProjects(regions: MutableList<Region2>?) {

    }

    override fun showMessage(msg: String?) {

    }

    override fun showDetail(entity: WorkOrderDetailEntity?) {
        val intent = Intent(activity, WorkOrderDetailActivity::class.java)
        val bundle = Bundle()
        // A null entity is still stored, so the detail screen receives a null extra under
        // "entity"; "approve" is passed as the type.
        bundle.putSerializable("entity", entity)
        bundle.putString("type", "approve")
        intent.putExtras(bundle)
        activity.startActivity(intent)

    }

    override fun onRequestStart() {

    }

    override fun onRequestSuccess(entity: Any?) {

    }

    override fun onRequestError(msg: String?) {

    }

    override fun onRequestDataEmpty() {

    }

    override fun onInternetError() {

    }

    override fun onRequestEnd() {

    }

    fun register(activity: Activity, flutterEngine: FlutterEngine) {
        // Each register call makes a new presenter bound to this object and points activity at the
        // latest one.
        val workOrderApprovePresenter = WorkOrderApprovePresenter(ApprovalRepository2(), this)
        this.activity = activity
        val messenger = flutterEngine.dartExecutor.binaryMessenger
        // Setting a handler replaces any earlier one registered under this channel name on the
        // same engine.
        val jumpToNativePageChannel = MethodChannel(messenger, "com.galnodor.staff/jumpToNativePage")
        jumpToNativePageChannel.setMethodCallHandler { call, result ->
            handleJumpToWorkDetailCall(workOrderApprovePresenter, call, result)
        }
    }

}
