/*
 * Shows a message in an alert dialog built from an inflated layout that has a single confirm
 * button. showMessage sets the text, and tapping the button reports the click to ClickTracker
 * before dismissing the dialog.
 */
package com.galnodor.staff.client.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galnodor.staff.R
import v2.ClickTracker

class TipsDialog(context: Context) : AlertDialog(context) {
    lateinit var tipsshow: TextView
    init {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.receive_dialog_tips, null)
        setView(dialogView)
        // Back presses and outside taps leave it open, so the user has to tap the confirm button
        // to close it.
        setCancelable(false)
        tipsshow = dialogView.findViewById(R.id.tipsdialog_tv_message)
        dialogView.findViewById<TextView>(R.id.tipsdialog_tv_besure).setOnClickListener {
            onBesureClick(it)
        }
    }

    private fun onBesureClick(view: View) {
        ClickTracker.onClick(view)
        dismiss()
    }

    fun showMessage(message: String) {
        tipsshow.setText(message)
    }

}
