/*
 * Copies fields from a SourceDetail into newly built work order entities, one property at a time,
 * with no checks or transforms. Both converters are stateless companion functions, so they need no
 * instance and can be called in any order. The second copies every field the first does, from
 * workOrderType through dutyType, and adds contact, timing, complaint and responsibility data. A
 * field added to the shared set must therefore be added in both functions. No defaults are
 * substituted, so each value reaches the entity exactly as SourceDetail holds it.
 */
package com.galnodor.staff.api.bean

import com.galnodor.workorder.api.bean.WorkOrderBaseInfoEntity
import com.galnodor.workorder.api.bean.WorkOrderMyEntity

/**
 * 任务实体转换工具类
 * 
 * 用于将 SourceDetail 转换为 WorkOrder 相关实体
 */
class TaskEntityConverter {
    /**
     * The companion holds both functions, so callers write TaskEntityConverter.convertTo...
     * directly. Neither function keeps any state between calls.
     */
    companion object {
        /**
         * 将 SourceDetail 转换为 WorkOrderBaseInfoEntity
         * 
         * @param sourceDetail 源数据
         * @return 转换后的 WorkOrderBaseInfoEntity 实例
         */
        fun convertToWorkOrderBaseInfoEntity(sourceDetail: SourceDetail): WorkOrderBaseInfoEntity {
            // apply sets properties on the instance made by the no-argument constructor and
            // returns that same instance. Any property not assigned below keeps whatever that
            // constructor gives it.
            return WorkOrderBaseInfoEntity().apply {
                // Each line is a direct assignment, so a malformed or empty value from
                // SourceDetail lands in the entity unchanged. Nothing is parsed, trimmed or
                // validated here.
                workOrderType = sourceDetail.workOrderType
                createTime = sourceDetail.createTime
                workOrderCode = sourceDetail.workOrderCode
                projectCode = sourceDetail.projectCode
                projectName = sourceDetail.projectName
                questionClassificationCode = sourceDetail.questionClassificationCode
                questionClassificationName = sourceDetail.questionClassificationName
                locationCode = sourceDetail.locationCode
                locationName = sourceDetail.locationName
                bookSource = sourceDetail.bookSource
                bookSourceName = sourceDetail.bookSourceName
                transferEstate = sourceDetail.transferEstate
                transferEstateEbay = sourceDetail.transferEstateEbay
                workOrderSource = sourceDetail.workOrderSource
                deviceCode = sourceDetail.deviceCode
                version = sourceDetail.version
                unitCode = sourceDetail.unitCode
                updateTime = sourceDetail.updateTime
                updateBy = sourceDetail.updateBy
                createBy = sourceDetail.createBy
                deviceId = sourceDetail.deviceId
                deviceName = sourceDetail.deviceName
                deviceLocation = sourceDetail.deviceLocation
                deviceQRCode = sourceDetail.deviceQRCode
                deviceDisposalMethod = sourceDetail.deviceDisposalMethod
                statisticRankingFactor = sourceDetail.statisticRankingFactor
                dutyType = sourceDetail.dutyType
            }
        }
        
        /**
         * 将 SourceDetail 转换为 WorkOrderMyEntity
         * 
         * @param sourceDetail 源数据
         * @return 转换后的 WorkOrderMyEntity 实例
         */
        fun convertToWorkOrderMyEntity(sourceDetail: SourceDetail): WorkOrderMyEntity {
            // Builds a WorkOrderMyEntity. The block from workOrderType to dutyType repeats the
            // list in convertToWorkOrderBaseInfoEntity, so keep the two in step when that list
            // changes.
            return WorkOrderMyEntity().apply {
                // The fields from areaName to workOrderTimeLimit are copied only by this
                // converter.
                areaName = sourceDetail.areaName
                gridName = sourceDetail.gridName
                roomName = sourceDetail.roomName
                contactsName = sourceDetail.contactsName
                contactsPhone = sourceDetail.contactsPhone
                detail = sourceDetail.detail
                appointmentTime = sourceDetail.appointmentTime
                isDeal = sourceDetail.isDeal
                workOrderOwner = sourceDetail.workOrderOwner
                // This is the only renamed mapping: SourceDetail's responsibleAccount goes into
                // currentResponsible. Searching for matching names alone will miss this link.
                currentResponsible = sourceDetail.responsibleAccount
                assignedType = sourceDetail.assignedType
                dispatchTimeLimit = sourceDetail.dispatchTimeLimit
                customerLevel = sourceDetail.customerLevel
                score = sourceDetail.score
                isComplain = sourceDetail.isComplain
                completeMethod = sourceDetail.completeMethod
                complainApproveFlow = sourceDetail.complainApproveFlow
                primeOperateStatus = sourceDetail.primeOperateStatus
                replyTimeLimit = sourceDetail.replyTimeLimit
                followTimeLimit = sourceDetail.followTimeLimit
                workOrderTimeLimit = sourceDetail.workOrderTimeLimit
                workOrderType = sourceDetail.workOrderType
                createTime = sourceDetail.createTime
                workOrderCode = sourceDetail.workOrderCode
                projectCode = sourceDetail.projectCode
                projectName = sourceDetail.projectName
                questionClassificationCode = sourceDetail.questionClassificationCode
                questionClassificationName = sourceDetail.questionClassificationName
                locationCode = sourceDetail.locationCode
                locationName = sourceDetail.locationName
                bookSource = sourceDetail.bookSource
                bookSourceName = sourceDetail.bookSourceName
                transferEstate = sourceDetail.transferEstate
                transferEstateEbay = sourceDetail.transferEstateEbay
                workOrderSource = sourceDetail.workOrderSource
                deviceCode = sourceDetail.deviceCode
                version = sourceDetail.version
                unitCode = sourceDetail.unitCode
                updateTime = sourceDetail.updateTime
                updateBy = sourceDetail.updateBy
                createBy = sourceDetail.createBy
                deviceId = sourceDetail.deviceId
                deviceName = sourceDetail.deviceName
                deviceLocation = sourceDetail.deviceLocation
                deviceQRCode = sourceDetail.deviceQRCode
                deviceDisposalMethod = sourceDetail.deviceDisposalMethod
                statisticRankingFactor = sourceDetail.statisticRankingFactor
                dutyType = sourceDetail.dutyType
                // canTransferToFee is copied here but not in the base converter.
                canTransferToFee = sourceDetail.canTransferToFee
            }
        }
    }
}
