package cn.solnevo.sdk.manager

import android.content.Context
import cn.solnevo.sdk.api.ConfigResponseModel

/**
 * What the SDK remembers between questionnaires: when it was first asked, when one last showed, and
 * which ids have shown. The fatigue rules of the settings read it.
 */
object SharedPreferencesManager {
    private const val NAME = "solnevo_nps"
    private const val DAY = 24L * 60 * 60 * 1000

    private fun prefs(context: Context) = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /** Notes the first request, once. */
    fun saveRequestConfig(context: Context) {
        val prefs = prefs(context)
        if (!prefs.contains("first_request")) {
            prefs.edit().putLong("first_request", System.currentTimeMillis()).apply()
        }
    }

    /** Whether this questionnaire has not shown yet. */
    fun canShowWithHaveShow(context: Context, config: ConfigResponseModel.ConfigModel): Boolean =
        !prefs(context).getBoolean("shown_" + config.id, false)

    /** Whether the first request lies the configured number of days back. */
    fun canShowWithFirstRequest(context: Context, config: ConfigResponseModel.ConfigModel): Boolean {
        val first = prefs(context).getLong("first_request", System.currentTimeMillis())
        return System.currentTimeMillis() - first >= config.first_request_days * DAY
    }

    /** Whether the minimum interval has passed since a questionnaire last showed. */
    fun canShowWithLastShow(context: Context, config: ConfigResponseModel.ConfigModel): Boolean {
        val last = prefs(context).getLong("last_show", 0L)
        return last == 0L || System.currentTimeMillis() - last >= config.min_fatigue_days * DAY
    }

    fun show(context: Context) {
        prefs(context).edit().putLong("last_show", System.currentTimeMillis()).apply()
    }

    fun saveHaveShow(context: Context, config: ConfigResponseModel.ConfigModel) {
        prefs(context).edit().putBoolean("shown_" + config.id, true).apply()
    }
}
