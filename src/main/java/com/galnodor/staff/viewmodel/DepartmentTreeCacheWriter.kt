/*
 * Usable as an (OrganizeDataBean) -> Unit callback, it stores the fetched organization data as
 * department tree node data in the OrganizeCache singleton.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.sacunimpcore.organizetree.cache.OrganizeCache
import com.galnodor.sacunimpcore.organizetree.model.OrganizeDataBean

object DepartmentTreeCacheWriter : (OrganizeDataBean) -> Unit {
    override fun invoke(it: OrganizeDataBean) {
        OrganizeCache.getInstance().setDepartmentTreeNodeData(it);
    }
}
