/*
 * One organization node, exposed through NodeId by its id, name and parent id; checked and
 * chooseStatus are mutable selection state while the other fields are fixed.
 */
package com.galnodor.sacunimpcore.organizetree.model

import com.galnodor.sacunimpcore.organizetree.treeview.NodeId
import java.io.Serializable

data class OrganizeListBean (
    val full_parent_id:List<String>,
    val level: Int,
    val name: String,
    val id: String,
    val parent_id: String,
    val type: Int,
    val is_available: Boolean,
    var checked: Boolean,
    var chooseStatus:Int=CHOOSE_NONE,


) : Serializable, NodeId {
    override fun getCId(): String {
        return this.id
    }

    override fun getOrganizeName(): String {
        return this.name
    }

    override fun getPId(): String {
        return this.parent_id
    }
    /**
     * chooseStatus takes one of these three values and starts at CHOOSE_NONE.
     */
    companion object {
        //未选中
        val CHOOSE_NONE = 0

        //部分选中
        val CHOOSE_PART = 1

        //全选
        val CHOOSE_ALL = 2
    }
}
