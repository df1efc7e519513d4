/*
 * Keeps one shared instance holding two node lists, the full tree and the department tree, each
 * replaced wholesale from an OrganizeDataBean.
 */
package com.galnodor.sacunimpcore.organizetree.cache

import com.galnodor.sacunimpcore.organizetree.model.OrganizeDataBean
import com.galnodor.sacunimpcore.organizetree.model.OrganizeListBean

class OrganizeCache private constructor() {
    var organizeList: List<OrganizeListBean> ?=null
    var departmentOrganizeList:List<OrganizeListBean> ?=null
    companion object {
        @Volatile
        private var instance: OrganizeCache? = null

        /**
         * Double-checked locking; the inner null check stops two racing threads from each building
         * an instance.
         */
        fun getInstance(): OrganizeCache =
            instance ?: synchronized(this) {
                instance ?: OrganizeCache().also { instance = it }
            }
    }

    fun setDepartmentTreeNodeData(organizeData: OrganizeDataBean){
        departmentOrganizeList= organizeData.list
    }


    fun setTreeNodeData(organizeData: OrganizeDataBean){
        organizeList= organizeData.list
    }
}
