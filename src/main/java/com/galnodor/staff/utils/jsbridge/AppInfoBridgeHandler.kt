package com.galnodor.staff.utils.jsbridge

import android.content.Context
import com.galnodor.common.web.jsbridge.BaseBridgeHandler

/**
 * The app's JS bridge for the web pages it opens (WebViewJSActivity makes it by name with the
 * page's context): the app-info calls of the base handler.
 */
class AppInfoBridgeHandler(context: Context) : BaseBridgeHandler(context)
