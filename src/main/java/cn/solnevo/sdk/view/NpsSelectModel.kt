/*
 * Holds one choice's label, cell size in pixels, pairing side and selected flag.
 */
package cn.solnevo.sdk.view

class NpsSelectModel(
    val str: String,
    val width: Float,
    val height: Float,
    val double: Boolean,
    var left:Boolean,
) {
    var select = false
}
