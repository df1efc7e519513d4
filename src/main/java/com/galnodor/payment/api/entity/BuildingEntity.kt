/*
 * Holds a building's id and name, both set before being read.
 */
package com.galnodor.payment.api.entity

class BuildingEntity {
    lateinit var objectId: String
    lateinit var objectName: String
}
