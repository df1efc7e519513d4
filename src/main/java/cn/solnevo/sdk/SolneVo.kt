/*
 * Shows an NPS survey dialog once a remote config passes up to three gating checks, and reports
 * outcomes where the dialog is not shown through closeAction. The config request runs first. Its
 * callback then checks the per-id shown record, the first-request condition and the minimum
 * interval, in that order. Each check applies only when its config switch equals 1. Only after
 * these checks pass is the survey model fetched, the dialog shown and the show records saved.
 */
package cn.solnevo.sdk

import android.content.Context
import androidx.fragment.app.FragmentManager
import cn.solnevo.sdk.api.ServiceApi
import cn.solnevo.sdk.manager.SharedPreferencesManager
import cn.solnevo.sdk.utils.ThanksIconManager
import cn.solnevo.sdk.view.NpsQuestionAlertView

object SolneVo {
    fun show(id: String, userid: String?, username: String?, remark: String?, fragmentManager: FragmentManager, context: Context, bottomPaddingIfShowInBottom: Int, closeAction: (NPSCloseType) -> Unit) {
        try {
            // This runs before the config request, so it is called whatever that request returns.
            SharedPreferencesManager.saveRequestConfig(context)
            ServiceApi.config(id, context) { config, error ->
                try {
                    if (config != null) {
                        // The first failing check decides the close type. For example,
                        // custom_fatigue 1 with this id already shown yields HaveShowForId, and
                        // the later checks are not evaluated.
                        if ((config.custom_fatigue == 1) && !SharedPreferencesManager.canShowWithHaveShow(context, config)) {
                            closeAction(NPSCloseType.HaveShowForId)
                        }
                        else if ((config.open_cookies_config == 1) && !SharedPreferencesManager.canShowWithFirstRequest(context, config)) {
                            closeAction(NPSCloseType.FirstDay)
                        }
                        else if ((config.is_open_min_fatigue() == 1) && !SharedPreferencesManager.canShowWithLastShow(context, config)) {
                            closeAction(NPSCloseType.MinFatigue)
                        }
                        else {
                            val userConfig = UserConfig()
                            userConfig.bottomPadding = bottomPaddingIfShowInBottom

                            // The dialog appears only for a non-null model whose canShow is true.
                            // A null model reports DownFail, and a rejected one reports
                            // OtherError.
                            ServiceApi.openView(id, userid, username, remark, context) { model ->
                                try {
                                    if (model != null) {
                                        if (model.canShow()) {
                                            NpsQuestionAlertView.newInstance(model, config, userConfig, closeAction).show(fragmentManager, "")
                                            // Show records are saved after the dialog is shown.
                                            // The thanks icon downloads on its own thread, so the
                                            // callback does not wait for it.
                                            SharedPreferencesManager.show(context)
                                            SharedPreferencesManager.saveHaveShow(context, config)
                                            Thread {
                                                ThanksIconManager.downIcon(config.thanks_icon)
                                            }.start()
                                        }
                                        else {
                                            closeAction(NPSCloseType.OtherError)
                                        }
                                    }
                                    else {
                                        closeAction(NPSCloseType.DownFail)
                                    }
                                } catch (e: Exception) {
                                    // Each callback catches its own exceptions, logging them and
                                    // reporting OtherError, because a callback run after show
                                    // returns is outside the outer try.
                                    ServiceApi.errorLog(e.toString(), context)
                                    closeAction(NPSCloseType.OtherError)
                                }
                            }
                        }
                    }
                    else {
                        closeAction(NPSCloseType.DownFail)
                    }
                } catch (e: Exception) {
                    ServiceApi.errorLog(e.toString(), context)
                    closeAction(NPSCloseType.OtherError)
                }
            }
        } catch (e: Exception) {
            ServiceApi.errorLog(e.toString(), context)
            closeAction(NPSCloseType.OtherError)
        }
    }
}
