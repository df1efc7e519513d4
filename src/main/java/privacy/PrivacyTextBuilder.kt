package privacy

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.config.AppConfig
import com.galnodor.common.web.CommonWebActivity

/**
 * Turns each 《…》 title in an agreement text into a link: a title naming the privacy policy
 * (隐私) opens the privacy page, any other the user agreement, as the About screen opens them.
 */
object PrivacyTextBuilder {
    private val PRIVACY_URL = AppConfig.iotApiUrl + "/h5/moving-h5/#/staff-app-privacy"
    private val USER_AGREEMENT_URL = AppConfig.iotApiUrl + "/h5/moving-h5/#/staff-app-user"
    private const val LINK_COLOR = 0xFF2F6BFF.toInt()

    @JvmStatic
    fun build(context: Context, text: String): SpannableString {
        val span = SpannableString(text)
        Regex("《[^》]*》").findAll(text).forEach { match ->
            val url = if (match.value.contains("隐私")) PRIVACY_URL else USER_AGREEMENT_URL
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(context, CommonWebActivity::class.java)
                    intent.putExtra("jump_url", url)
                    context.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = LINK_COLOR
                    ds.isUnderlineText = false
                }
            }, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }
}
