package cn.solnevo.sdk.api

import org.json.JSONObject

/**
 * A questionnaire opened for a user: its answer sheet id and its questions in order.
 */
class QuestionResponseModel(json: JSONObject) {
    val sheet_id: String = json.optString("sheet_id")
    val title: String = json.optString("title")
    private val can_show: Int = json.optInt("can_show", 1)
    val questions: List<QuestionModel> = json.optJSONArray("questions").let { array ->
        (0 until (array?.length() ?: 0)).map { QuestionModel(array!!.getJSONObject(it)) }
    }

    /** The service may refuse the user (already answered, closed); a questionnaire without questions can't show either. */
    fun canShow(): Boolean = can_show == 1 && questions.isNotEmpty()

    class QuestionModel(json: JSONObject) {
        val id: String = json.optString("id")
        val title: String = json.optString("title")
        /** "nps" (0–10), "ces" (1–5), "text", "radio" or "checkbox". */
        val type: String = json.optString("type")
        val is_required: Int = json.optInt("is_required")
        val low_legend: String = json.optString("low_legend")
        val high_legend: String = json.optString("high_legend")
        val rating_list: List<String> = json.optJSONArray("rating_list").let { array ->
            (0 until (array?.length() ?: 0)).map { array!!.getString(it) }
        }
    }
}
