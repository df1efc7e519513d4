/*
 * Serializable wrapper carrying the flat list of organization nodes.
 */
package com.galnodor.sacunimpcore.organizetree.model

import java.io.Serializable

class OrganizeDataBean(
    val list: List<OrganizeListBean>
) : Serializable
