/*
 * Shows the About screen with two entries that open the privacy policy and the user agreement.
 * Each entry starts CommonWebActivity, putting a URL built from AppConfig.iotApiUrl plus a fixed
 * H5 route in the "jump_url" extra. Each click is reported to ClickTracker before the page starts.
 * createObserver has no body, so this screen registers no observers.
 */
package com.galnodor.staff.home.activity

import android.content.Intent
import android.view.View
import com.galnodor.base.architecture.viewmodel.BaseViewModel
import com.galnodor.common.activity.BaseHeaderActivity
import com.galnodor.common.web.CommonWebActivity
import com.galnodor.staff.databinding.ActivityAboutBinding
import app.config.AppConfig
import v2.ClickTracker

class AboutActivity : BaseHeaderActivity<BaseViewModel, ActivityAboutBinding>() {

    override fun createObserver() {

    }

    override fun initContentView() {
        setTitle("关于")
        // The activity passes itself in as the context for the Intent and for startActivity.
        mViewBinding.privacy.setOnClickListener { openPrivacyPolicy(this, it) }
        mViewBinding.user.setOnClickListener { openUserAgreement(this, it) }
    }

    private fun openPrivacyPolicy(activity: AboutActivity, view: View?) {
        ClickTracker.onClick(view)

        val intent = Intent(activity, CommonWebActivity::class.java)
        intent.putExtra(
            "jump_url",
            AppConfig.iotApiUrl + "/h5/moving-h5/#/staff-app-privacy"
        )
        activity.startActivity(intent)
    }

    private fun openUserAgreement(activity: AboutActivity, view: View?) {
        ClickTracker.onClick(view)

        val intent = Intent(activity, CommonWebActivity::class.java)
        intent.putExtra(
            "jump_url",
            AppConfig.iotApiUrl + "/h5/moving-h5/#/staff-app-user"
        )
        activity.startActivity(intent)
    }
}
