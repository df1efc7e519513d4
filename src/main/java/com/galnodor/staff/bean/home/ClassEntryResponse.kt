/*
 * Groups entries into five serializable lists, each non-null by type, and has no behavior beyond
 * holding them.
 */
package com.galnodor.staff.bean.home

import java.io.Serializable

class ClassEntryResponse(val pzfw : List<ClassEntryBean>,
                         val gcwh : List<ClassEntryBean>,
                         val zxaq : List<ClassEntryBean>,
                         val ygzz : List<ClassEntryBean>,
                         val gxyy : List<ClassEntryBean>) : Serializable {
}
