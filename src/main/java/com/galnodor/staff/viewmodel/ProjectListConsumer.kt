/*
 * Turns a fetched project list into key-value entries and stores them in the shared
 * BaseConstant.PROJECT_LIST, replacing whatever was stored before.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.common.oldarch.constant.BaseConstant
import com.galnodor.common.widget.entity.KeyValueEntity
import com.galnodor.moudule_butler_task.entity.PaymentProjectEntity

internal
object ProjectListConsumer : (List<PaymentProjectEntity>) -> Unit {
    override fun invoke(it: List<PaymentProjectEntity>) {
        // An empty result leaves the previously stored project list in place instead of clearing
        // it.
        if (it.isNotEmpty()) {
            val keyList = mutableListOf<KeyValueEntity>()
            it.forEach { item ->
                keyList.add(
                    KeyValueEntity(
                        item.projectYrCode,
                        item.projectName,
                        item.projectCode
                    )
                )
            }
            BaseConstant.PROJECT_LIST = keyList
        }
    }
}
