/*
 * Backs a workbench screen: it loads a user's quick-entry shortcuts and three web addresses
 * (salary scheme, forward, certificate collection) through appService, and saves the user's chosen
 * shortcuts. It also builds the grouped menu lists shown on that screen. Each load runs through
 * the request or oldRequest helpers, and its success callback writes the result into a private
 * SingleLiveEvent. A matching get…Value() method exposes that event, so a view should observe it
 * before calling the load method. Some failure callbacks also write the inherited netError, while
 * others only log. The menu lists are rebuilt from WorkbenchManager, UserSession permissions and
 * StorageConfig each time they are read.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.SingleLiveEvent
import com.galnodor.base.architecture.viewmodel.BaseViewModel
import com.galnodor.common.architect.ext.oldRequest
import com.galnodor.common.architect.ext.request
import com.galnodor.common.widget.entity.KeyValueEntity
import com.galnodor.staff.R
import com.galnodor.staff.api.bean.appService
import com.galnodor.staff.bean.payment.ShortCutEntity
import com.galnodor.staff.bean.todo.ShortCut
import storage.StorageConfig
import app.util.ResourceUtils2
import app.util.ToastUtils2
import app.util.UserInfoUtils
import app.util.UserSession
import java.util.Locale
import logging.Logger2
import workbench.WorkbenchManager

class PlatformViewModel : BaseViewModel() {
    /**
     * One-shot holder for the shortcut list returned by getFastEntries; it is exposed only through
     * getFastEntriesValue.
     */
    private val fastEntries = SingleLiveEvent<ShortCutEntity>()
    private val salarySchemeUrl = SingleLiveEvent<String>()
    private val forwardUrl = SingleLiveEvent<String>()
    /**
     * Filled only by getCertificateCollectionUrl on success and read through
     * getCertificateCollectionUrlValue.
     */
    private val certificateCollectionUrl = SingleLiveEvent<String>()


    /**
     * Requests the current user's entries with ptype "quick_entry". On failure it only logs,
     * leaving netError untouched, so the view gets no error event from this call.
     */
    fun getFastEntries() {
        request({
            val map = hashMapOf(
                "userId" to UserInfoUtils.getUserId(),
                "ptype" to "quick_entry"
            )
            appService.getShortCutList(map)
        }, {
            fastEntries.value = it
            Logger2.d("Alex-PlatformViewModel", "getFastEntries: 成功")
        }, {
            Logger2.error("Alex-PlatformViewModel", "getFastEntries: " + it.errorMsg)
        })
    }


    /**
     * 添加子项到 KeyValueEntity
     */
    private fun KeyValueEntity.addChildEntries(childIds: List<Int>) {
        // Only entries that WorkbenchManager reports as visible are kept, so a group can end up
        // with fewer children than ids passed, or none at all.
        val children = mutableListOf<KeyValueEntity>()
        for (id in childIds) {
            // Each resource id is first turned into its string text, and that text is the key used
            // for the lookup. The match therefore depends on the resolved string, not on the
            // numeric id.
            val entry = WorkbenchManager.getInstance().getVisibleEntry(ResourceUtils2.getString(id))
            entry?.let {
                children.add(it)
            }
        }
        // toList hands setChildren a new read-only list instead of the mutable builder used above.
        setChildren(children.toList())
    }


    /**
     * The getter rebuilds the whole list on every read and queries WorkbenchManager and
     * permissions again each time. The order is eight groups with children, then the
     * touching-heart record entry, then the optional items. The list holds 9 entries at minimum.
     * With the risk permission present and StorageConfig disabled, it holds 9 + 1 + 2 = 12.
     */
    val workEntries: List<KeyValueEntity>
        get() {
            val workEntries = mutableListOf<KeyValueEntity>()
            // 将从 ic_work_comm1 开始到 ic_work_comm8 和 guixin_icon 的数据添加到 workEntries
            workEntries.add(KeyValueEntity(R.mipmap.ic_work_comm1, "客户服务").apply {
                addChildEntries(
                    listOf(
                        R.string.customer_portrait,
                        R.string.new_manage_payment,
                        R.string.face_collect_fw
                    )
                )
            })

            workEntries.add(KeyValueEntity(R.mipmap.ic_work_comm4, "品质管理").apply {
                addChildEntries(
                    listOf(
                        R.string.review,
                        R.string.task_manage_title,
                        R.string.create_order,
                        R.string.search_order,
                        R.string.audit_order,
                        R.string.order_manage,
                        R.string.one_household_one_file
                    )
                )
            })
            workEntries.add(KeyValueEntity(R.mipmap.ic_work_comm3, "工程维护").apply {
                addChildEntries(
                    listOf(
                        R.string.manage_polling,
                        R.string.energy_collection,
                        R.string.energy_collection_new,
                        R.string.offline_standing_book,
                        R.string.knowledge,
                        R.string.manage_eba
                    )
                )
            })
            workEntries.add(KeyValueEntity(R.mipmap.ic_work_comm2, "秩序安全").apply {
                addChildEntries(
                    listOf(
                        R.string.parking_record,
                        R.string.regular_car,
                        R.string.statistics_car,
                        R.string.fire_control,
                        R.string.manage_registration,
                        R.string.manage_visiting,
                        R.string.manage_pedestrians,
                        R.string.manage_bluetooth,
                        R.string.manage_qr,
                        R.string.open_door_fw,
                        R.string.manage_bluetooth_fw,
                        R.string.door_pwd_fw,
                        R.string.scan_open_door_fw,
                        R.string.manage_monitoring,
                        R.string.special_car,
                        R.string.visitor_log,
                        R.string.visitor_besure
                    )
                )
            })
            workEntries.add(KeyValueEntity(R.mipmap.ic_work_comm6, "员工自助").apply {
                addChildEntries(
                    listOf(
                        R.string.manage_performance,
                        R.string.salary_scheme,
                        R.string.mobile_clock_in,
                        R.string.attendance_statistics,
                        R.string.my_abnormal_attendance,
                        R.string.my_form,
                        R.string.leave_apply,
                        R.string.report_back_apply,
                        R.string.work_overtime_apply,
                        R.string.trip_apply,
                        R.string.my_work_arrange,
                        R.string.query_work_arrange,
                        R.string.salary_confirmation,
                        R.string.integrating_learning_cloud,
                        R.string.certificate_collection
                    )
                )
            })
            workEntries.add(KeyValueEntity(R.mipmap.ic_work_comm5, "物资管理").apply {
                addChildEntries(
                    listOf(
                        R.string.manage_supplies,
                        R.string.ecommerce
                    )
                )
            })
            workEntries.add(KeyValueEntity(R.mipmap.ic_work_comm8, "多经服务").apply {
                addChildEntries(
                    listOf(
                        R.string.employee_referrals,
                        R.string.employee_djservice,
                        R.string.daixd
                    )
                )
            })
            workEntries.add(KeyValueEntity(R.mipmap.guixin_icon, "归心运营").apply {
                addChildEntries(
                    listOf(
                        R.string.community_announcement,
                        R.string.community_activity,
                        R.string.red_flower,
                        R.string.flower_story,
                        R.string.lottery,
                        R.string.community_guidelines,
                        R.string.service_status_update,
                        R.string.activity_audio

                    )
                )
            })
            // This top-level entry has no children and is always added after the groups, whatever
            // the permissions.
            workEntries.add(
                KeyValueEntity(
                    R.mipmap.touching_heart_record,
                    ResourceUtils2.getString(R.string.touching_heart_record)
                )
            )
            // Added only when the user holds the exact permission string checked in
            // isRiskManagementEnabled.
            if (isRiskManagementEnabled()) {
                workEntries.add(
                    KeyValueEntity(
                        R.mipmap.control_risk,
                        ResourceUtils2.getString(R.string.risk_manager)
                    )
                )
            }
            // Both smart entries are added together only when StorageConfig reports disabled, so
            // they appear as a pair or not at all.
            if (!StorageConfig.isEnabled()) {
                workEntries.add(
                    KeyValueEntity(
                        R.mipmap.smart_work,
                        ResourceUtils2.getString(R.string.smart_work)
                    )
                )

                workEntries.add(KeyValueEntity(R.mipmap.smart_it,
                    ResourceUtils2.getString(R.string.smart_it)))
            }
            return workEntries
        }


    /**
     * A reduced form of workEntries with three groups and the same trailing entries, so it holds
     * between 4 and 7 items. It is also rebuilt on each read.
     */
    val simpleWorkEntries: List<KeyValueEntity>
        get() {
            val workEntries = mutableListOf<KeyValueEntity>()

            workEntries.add(KeyValueEntity(R.mipmap.ic_work_comm4, "品质管理").apply {
                addChildEntries(
                    listOf(
                        R.string.review,
                        R.string.task_manage_title,
                        R.string.create_order,
                        R.string.search_order,
                        R.string.audit_order,
                        R.string.order_manage,
                        R.string.one_household_one_file
                    )
                )
            })
            // This copy of the engineering group leaves out manage_eba, which the full list
            // includes.
            workEntries.add(KeyValueEntity(R.mipmap.ic_work_comm3, "工程维护").apply {
                addChildEntries(
                    listOf(
                        R.string.manage_polling,
                        R.string.energy_collection,
                        R.string.energy_collection_new,
                        R.string.offline_standing_book,
                        R.string.knowledge,
                    )
                )
            })
            // Only the referral entry is kept for this group here, against three in the full list.
            workEntries.add(KeyValueEntity(R.mipmap.ic_work_comm8, "多经服务").apply {
                addChildEntries(
                    listOf(
                        R.string.employee_referrals,
                    )
                )
            })
            workEntries.add(
                KeyValueEntity(
                    R.mipmap.touching_heart_record,
                    ResourceUtils2.getString(R.string.touching_heart_record)
                )
            )
            // Same permission check and position as in workEntries, so both lists stay consistent
            // for the risk entry.
            if (isRiskManagementEnabled()) {
                workEntries.add(
                    KeyValueEntity(
                        R.mipmap.control_risk,
                        ResourceUtils2.getString(R.string.risk_manager)
                    )
                )
            }

            // Same StorageConfig condition as the full list, adding smart_work and smart_it as a
            // pair.
            if (!StorageConfig.isEnabled()) {
                workEntries.add(
                    KeyValueEntity(
                        R.mipmap.smart_work,
                        ResourceUtils2.getString(R.string.smart_work)
                    )
                )

                workEntries.add(KeyValueEntity(R.mipmap.smart_it,
                    ResourceUtils2.getString(R.string.smart_it)))
            }

            return workEntries
        }

    /**
     * 判断风险管理的权限比较特殊
     */
    private fun isRiskManagementEnabled(): Boolean {
        // 获取用户权限列表
        val permissions = UserSession.getUserPermissions()
        // 检查权限列表中是否存在特定字符串
        return permissions.contains("mobile:smartCommunity:desk_riskManagement")
    }

    /**
     * Returns the same event instance on every call, so observers registered once keep receiving
     * later results.
     */
    fun getSalarySchemeUrlValue(): SingleLiveEvent<String> {
        return salarySchemeUrl
    }

    /**
     * Uses oldRequest with the logged-in account. On failure it publishes the message through
     * netError and logs both the message and the error code.
     */
    fun getSalarySchemeUrl() {
        oldRequest(
            {
                val userAccount = UserInfoUtils.getUserAccount()
                appService.getSalaryScheme(userAccount)
            },
            {
                salarySchemeUrl.value = it
                Logger2.d("HomeViewModel", "getSalarySchemeUrl 成功: ")
            }
        ) {
            netError.value = it.errorMsg
            Logger2.error("HomeViewModel", "getSalarySchemeUrl: " + it.errorMsg + " " + it.errCode)
        }
    }

    /**
     * Exposes the event that getFastEntries fills.
     */
    fun getFastEntriesValue(): SingleLiveEvent<ShortCutEntity> {
        return fastEntries
    }

    fun getForwardUrlValue(): SingleLiveEvent<String> {
        return forwardUrl
    }

    /**
     * The fourth argument passed to request is false here, unlike the other request calls in this
     * class, which use the three-argument form.
     */
    fun getForwardUrl() {
        request({
            // The safe call keeps a null phone as null, so the service receives null instead of an
            // exception being thrown. Otherwise the phone is uppercased with the device's default
            // locale.
            val userPhone = UserInfoUtils.getUserPhone()?.uppercase(Locale.getDefault())
            appService.getForwardUrl(userPhone)
        }, {
            // setValue publishes the result to observers of getForwardUrlValue. Failures go to
            // netError instead.
            forwardUrl.setValue(it)
        }, {
            netError.value = it.errorMsg
        }, false)
    }

    /**
     * 保存用户配置项
     */
    fun saveConfig(shortCuts: List<ShortCut>?) {
        // Sends the user's shortcut configuration with ptype "commonly". The LinkedHashMap keeps
        // the parameters in insertion order.
        request({
            val params: MutableMap<String, Any> =
                LinkedHashMap()
            params["userId"] = UserInfoUtils.getUserId()
            params["ptype"] = "commonly"
            // A null or empty list leaves out the config-list key, so only userId and ptype are
            // sent.
            if (null != shortCuts && shortCuts.isNotEmpty()) {
                params["sysUserPersonalizedConfigList"] = shortCuts
            }
            appService.saveUserConfig(params)
        }, {
            // Success is shown only as a toast. No event is published, and a failure is only
            // logged.
            ToastUtils2.showShortToast(ResourceUtils2.getString( R.string.save_success))
        }, {
            Logger2.error("HomeViewModel", "saveConfig: " + it.errorMsg + " " + it.errCode)
        })
    }

    /**
     * 获取证件领用地址
     */
    fun getCertificateCollectionUrlValue(): SingleLiveEvent<String> {
        return certificateCollectionUrl
    }

    /**
     * 获取证件领用地址
     */
    fun getCertificateCollectionUrl() {
        // Uses the same oldRequest pattern as getSalarySchemeUrl with the user account. Failures
        // go to netError without a log line.
        oldRequest({
            val userAccount = UserInfoUtils.getUserAccount()
            appService.getCollectionUrl(userAccount)
        }, {
            certificateCollectionUrl.value = it
        }) {
            netError.value = it.errorMsg
        }
    }

    companion object

}
