/*
 * Shows the version name and code passed as string extras in a dialog-style layout and closes when
 * the confirm text is tapped.
 */
package com.galnodor.staff.uniapp

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galnodor.staff.R

class UniappAboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_uniapp_about_dialog)
        setupViews()
    }

    private fun setupViews() {
        val versionTv: TextView = findViewById(R.id.version_tv)
        val sureTv: TextView = findViewById(R.id.sure_tv)

        val appVersionName = intent?.getStringExtra("appVersionName") ?: ""
        val appVersionCode = intent?.getStringExtra("appVersionCode") ?: ""

        // A missing extra becomes an empty string, so the text still shows with empty parts.
        versionTv.text = "版本信息：${appVersionName}（${appVersionCode}）"



        // The method reference matches the click listener's single View parameter.
        sureTv.setOnClickListener(::onSureClicked)

    }

    private fun onSureClicked(v: View){
        finish()
    }
}
