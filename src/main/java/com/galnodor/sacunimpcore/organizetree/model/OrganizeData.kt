/*
 * Serializable value of identifier, name and level; equality compares all three.
 */
package com.galnodor.sacunimpcore.organizetree.model

import java.io.Serializable

data class OrganizeData(val identification:String,val name:String,val level:Int):Serializable
