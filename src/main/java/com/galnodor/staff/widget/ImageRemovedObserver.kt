/*
 * Drops each delivered path from the utils' imageList, then fires its eventDone callback.
 */
package com.galnodor.staff.widget

import androidx.lifecycle.Observer

class ImageRemovedObserver(private val utils: AddImageUtils) : Observer<String> {

    override fun onChanged(t: String) {
        utils.imageList.remove(t)
        utils.eventDone.eventdos()
    }
}
