package com.galnodor.base.architecture.ext

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * The application, for code that has no context at hand (same source as CacheUtils).
 */
val appContext: Application
    get() = Utils.getApp()
