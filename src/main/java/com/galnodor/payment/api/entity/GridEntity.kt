/*
 * Holds a grid's name and id; reading either before assignment throws.
 */
package com.galnodor.payment.api.entity

class GridEntity {
    lateinit var gridName: String
    lateinit var gridId: String
}
