package com.galnodor.base.architecture.viewmodel

import androidx.lifecycle.ViewModel
import com.galnodor.base.architecture.SingleLiveEvent

/**
 * Base of every page's view model. The base activity and fragment observe [loadingChange] to show
 * and dismiss their loading dialog; [netError] carries a request's error text to the page.
 */
open class BaseViewModel : ViewModel() {

    val loadingChange = UiLoadingChange()

    val netError = SingleLiveEvent<String>()

    class UiLoadingChange {
        /** Show the loading dialog with this message. */
        val showDialog = SingleLiveEvent<String>()

        /** Dismiss the loading dialog. */
        val dismissDialog = SingleLiveEvent<Boolean>()
    }
}
