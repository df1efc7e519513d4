package cn.solnevo.sdk.api

import android.graphics.Color
import org.json.JSONObject

/**
 * The questionnaire's settings as the NPS service sends them: the fatigue rules that decide whether
 * it may show, its colours and its thanks page.
 */
class ConfigResponseModel {

    class ConfigModel(json: JSONObject) {
        val id: String = json.optString("id")
        /** 1: a questionnaire shows once per id. */
        val custom_fatigue: Int = json.optInt("custom_fatigue")
        /** 1: it shows only when the first request lies first_request_days back. */
        val open_cookies_config: Int = json.optInt("open_cookies_config")
        val first_request_days: Int = json.optInt("first_request_days")
        private val open_min_fatigue: Int = json.optInt("open_min_fatigue")
        /** Days that must pass between two questionnaires. */
        val min_fatigue_days: Int = json.optInt("min_fatigue_days")
        val thanks_fields: String = json.optString("thanks_fields")
        val thanks_icon: String? = if (json.isNull("thanks_icon")) null else json.optString("thanks_icon")
        private val show_thanks_icon: Int = json.optInt("show_thanks_icon")
        private val type: Int = json.optInt("type", 1)
        private val text_color: String = json.optString("text_color", "#333333")
        private val primary_color: String = json.optString("primary_color", "#2f7cf6")
        private val background_color: String = json.optString("background_color", "#ffffff")

        /** 1: the minimum interval between questionnaires applies. */
        fun is_open_min_fatigue(): Int = open_min_fatigue

        fun is_show_thanks_icon(): Int = show_thanks_icon

        /** 1: a pop-up card; 2: a bottom sheet, whose NPS buttons sit on one row. */
        fun type(): Int = type

        fun textColor(): Int = Color.parseColor(text_color)

        fun primaryColor(): Int = Color.parseColor(primary_color)

        fun backgroundColor(): Int = Color.parseColor(background_color)
    }
}
