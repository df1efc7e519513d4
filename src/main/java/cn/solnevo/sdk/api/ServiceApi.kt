/*
 * Sends each call to the NPS service as one JSON POST. config, openView, submit and errorLog each
 * build a body and pass it to post. post runs the request on a new thread and posts the outcome
 * back through a Handler on the main looper. post reduces every answer to data or an error, so
 * each public method only maps that pair: config parses data into settings, openView into a
 * questionnaire, submit keeps only whether the error is null, and errorLog ignores the outcome.
 */
package cn.solnevo.sdk.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * The NPS service: the questionnaire's settings, its questions for a user, the answers and error
 * reports. Requests run on their own thread; callbacks come back on the main thread.
 */
object ServiceApi {
    /** The service the SDK talks to. */
    var host = "http://nps.example"

    private val main = Handler(Looper.getMainLooper())

    fun config(id: String, context: Context, callback: (ConfigResponseModel.ConfigModel?, String?) -> Unit) {
        post("/api/nps/config", JSONObject().put("id", id)) { data, error ->
            callback(data?.let { ConfigResponseModel.ConfigModel(it) }, error)
        }
    }

    fun openView(id: String, userid: String?, username: String?, remark: String?, context: Context, callback: (QuestionResponseModel?) -> Unit) {
        // Missing user fields are sent as empty strings, so the body carries all four keys every
        // time.
        val body = JSONObject().put("id", id).put("userid", userid ?: "").put("username", username ?: "").put("remark", remark ?: "")
        post("/api/nps/open", body) { data, _ -> callback(data?.let { QuestionResponseModel(it) }) }
    }

    fun submit(sheetId: String, answers: JSONObject, callback: (Boolean) -> Unit) {
        post("/api/nps/answer", JSONObject().put("sheet_id", sheetId).put("answers", answers)) { _, error -> callback(error == null) }
    }

    fun errorLog(message: String, context: Context) {
        post("/api/nps/error", JSONObject().put("message", message)) { _, _ -> }
    }

    /** Posts the body; hands over the answer's "data" when its code is 0, else the error. */
    private fun post(path: String, body: JSONObject, callback: (JSONObject?, String?) -> Unit) {
        // Each call starts its own thread, and nothing limits how many run at once.
        Thread {
            var data: JSONObject? = null
            var error: String? = null
            try {
                val conn = URL(host + path).openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.connectTimeout = 20000
                conn.readTimeout = 20000
                conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
                conn.outputStream.use { it.write(body.toString().toByteArray()) }
                if (conn.responseCode == 200) {
                    val answer = JSONObject(conn.inputStream.bufferedReader().use { it.readText() })
                    // A 200 response still fails unless its code is 0. A missing code is read as
                    // -1, so it takes the error branch with the answer's msg.
                    if (answer.optInt("code", -1) == 0) {
                        // A success without a data object still hands over an empty JSONObject, so
                        // callers can recognise success by data being non-null.
                        data = answer.optJSONObject("data") ?: JSONObject()
                    } else {
                        error = answer.optString("msg")
                    }
                } else {
                    error = "HTTP " + conn.responseCode
                }
                conn.disconnect()
            } catch (e: Exception) {
                Log.e("SolneVo", "request $path failed", e)
                error = e.toString()
            }
            // The callback runs on the main thread in every case: success, a refused answer, a bad
            // HTTP status or an exception.
            main.post { callback(data, error) }
        }.start()
    }
}
