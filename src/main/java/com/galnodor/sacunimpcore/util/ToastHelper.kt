/*
 * Shows a short toast with a custom layout while a full-screen overlay window swallows touches,
 * then removes the overlay after a fixed delay. overlayView holds the single overlay between
 * showCustomToast, which adds it, and the delayed removal. Adding a TYPE_APPLICATION_OVERLAY
 * window needs the overlay permission, and addView throws without it.
 */
package com.galnodor.sacunimpcore.util

import android.content.Context
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import om.galnodor.sacunimpcore.R

class ToastHelper(private val context: Context) {
    private val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var overlayView: View? = null

    private fun createOverlayView() {
        // An existing overlay is reused, so overlapping calls keep one window, and the first
        // delayed removal clears it for all of them.
        if (overlayView == null) {
            overlayView = View(context).apply {
                layoutParams = WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT
                )
                setOnTouchListener { _, _ -> true } // 拦截触摸事件
            }
            windowManager.addView(overlayView, overlayView?.layoutParams)
        }
    }

    private fun removeOverlayView() {
        overlayView?.let {
            windowManager.removeView(it)
            overlayView = null
        }
    }

    fun showCustomToast(message: String) {
        val toast = Toast(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.custom_toast, null)
        layout.findViewById<TextView>(R.id.toast_text).text = message
        toast.setView(layout)
        toast.duration = Toast.LENGTH_SHORT

        createOverlayView()
        toast.show()

        // 自定义Toast显示时间
        Handler(Looper.getMainLooper()).postDelayed({
            removeOverlayView()
        }, if (toast.duration == Toast.LENGTH_LONG) 3500L else 2000L)
    }

}
