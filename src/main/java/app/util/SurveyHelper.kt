/*
 * Shows a survey from SurveySdk inside an activity's content view, only after a waiting interval
 * tracked per cid and LocationCache.street in CacheUtils preferences. showSurvey checks that
 * timestamp, builds an identity object from LocationCache and stored account values, and hands
 * everything to the SDK. showSurveyIfAlive guards it against finishing or destroyed activities.
 * SDK callbacks pass through the notify methods into private handler fields that start as no-op
 * objects.
 */
package app.util

import android.app.Activity
import android.view.View
import app.config.cacheWeekMillis
import app.survey.SurveySdk
import com.galnodor.base.architecture.network.util.CacheUtils
import org.json.JSONObject
import kotlin.random.Random

object SurveyHelper {


    private object NoOpCallbackA : (Any) -> Unit {
        override fun invoke(p1: Any) {
        }
    }

    private object NoOpCallbackB : (Any) -> Unit {
        override fun invoke(p1: Any) {
        }
    }


    private object NoOpCallbackC : (Any) -> Unit {
        override fun invoke(p1: Any) {
        }
    }

    private object NoOpCallbackD : (Any) -> Unit {
        override fun invoke(p1: Any) {
        }
    }

    /**
     * Handlers are invoked only with non-null payloads; while they hold the no-op defaults, SDK
     * events have no effect here.
     */
    private var onSuccess: (Any) -> Unit = NoOpCallbackA

    private var onDismiss: (Any) -> Unit = NoOpCallbackD
    private var onFailure: (Any) -> Unit = NoOpCallbackB
    private var onCancel: (Any) -> Unit = NoOpCallbackC


    private fun isActivityAlive(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }


    fun showSurvey(
        activity: Activity,
        sid: String,
        cid: String,
        options: JSONObject = JSONObject()
    ) {
        val currentTimeMillis = System.currentTimeMillis()

        // The first call only records the time; the survey shows once the interval has passed
        val locationCache = LocationCache
        // The key joins cid with the street value, so each cid and street pair has its own
        // timestamp; 0 means none has been recorded yet.
        val recordedMillis = CacheUtils.getPreferences(
            cid + locationCache.street,
            0L
        )
        if (recordedMillis == 0L) {
            CacheUtils.putPreferences(
                cid + locationCache.street,
                currentTimeMillis
            )
            return
        }
        // The stored time is not rewritten after a show, so once cacheWeekMillis has passed since
        // the first call, every later call reaches the SDK; a first call at T stores T and
        // returns, and any call before T plus cacheWeekMillis returns too.
        if (currentTimeMillis - recordedMillis < cacheWeekMillis) {
            return
        }

        val authenticatedUser = JSONObject()
        // options is changed in place, so an object passed in by the caller gains the server
        // entry.
        options.put("server", "https://www.xmplus.cn/api/survey")
        val oaAccount = locationCache.country
        val userAccount = locationCache.street
        val userId = locationCache.town
        // externalUserId takes the first non-null, non-empty value among the three LocationCache
        // fields and three stored account keys; if all are empty, a random number from 0 to
        // 9,999,999 is used as text, and it differs between calls.
        authenticatedUser.put(
            "externalUserId",
            arrayOf(
                oaAccount,
                userAccount,
                userId,
                CacheUtils.getPreferences("oa_account", ""),
                CacheUtils.getPreferences("user_account", ""),
                CacheUtils.getPreferences("user_id", "")
            ).firstOrNull { !it.isNullOrEmpty() } ?: Random.nextInt(0, 10000000).toString())

        val parameters = JSONObject()
        parameters.put("version", locationCache.extra)
        authenticatedUser.put("parameters", parameters)

        val contentView =
            activity.findViewById<View>(android.R.id.content)
        // Any exception from the SDK call is printed and swallowed, so callers never see a
        // failure.
        try {
            SurveySdk.showSurvey(
                contentView,
                sid,
                cid,
                authenticatedUser,
                options,
                { notifySuccess(it) },
                { notifyDismiss(it) },
                { notifyFailure(it) },
                { notifyCancel(it) },
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun showSurveyIfAlive(activity: Activity, sid: String, cid: String) {
        // Calls showSurvey with default empty options only when the activity is not finishing and
        // not destroyed.
        if (!isActivityAlive(activity)) return
        showSurvey(
            activity,
            sid,
            cid
        )
    }

    private fun notifySuccess(o: Any?) {
        if (o != null) {
            onSuccess(o)
        }
    }

    private fun notifyDismiss(o: Any?) {
        if (o != null) {
            onDismiss(o)
        }
    }

    private fun notifyFailure(o: Any?) {
        if (o != null) {
            onFailure(o)
        }
    }

    private fun notifyCancel(o: Any?) {
        if (o != null) {
            onCancel(o)
        }
    }

}
