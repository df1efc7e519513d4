/*
 * Shows a questionnaire as a dialog whose views are built in code. onCreateView lays out a close
 * mark, a title, a frame for the current question and a button, then showQuestion fills the frame
 * for the question at index. Each button press goes through next, which stores that question's
 * answer in answers under its id. next then either advances index or, on the last question, sends
 * all answers with ServiceApi.submit. newInstance must set model, config, userConfig and
 * closeAction before the view is created, because onCreateView reads them at once.
 */
package cn.solnevo.sdk.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.solnevo.sdk.NPSCloseType
import cn.solnevo.sdk.UserConfig
import cn.solnevo.sdk.api.ConfigResponseModel
import cn.solnevo.sdk.api.QuestionResponseModel
import cn.solnevo.sdk.api.ServiceApi
import cn.solnevo.sdk.utils.ThanksIconManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * The questionnaire: one question at a time with a button that goes to the next one and, on the
 * last, sends the answers. A required question keeps the button off until it is answered. Closing
 * reports User; sent answers show the thanks page and report Finish; a refused answer reports
 * RequestAnswerError.
 */
class NpsQuestionAlertView : DialogFragment() {
    private lateinit var model: QuestionResponseModel
    private lateinit var config: ConfigResponseModel.ConfigModel
    private lateinit var userConfig: UserConfig
    private lateinit var closeAction: (NPSCloseType) -> Unit

    private lateinit var titleView: TextView
    private lateinit var questionFrame: FrameLayout
    private lateinit var button: TextView
    /**
     * Position in model.questions; it only grows, by one for each press before the last question.
     */
    private var index = 0
    private var current: SolneVoQuestionView? = null
    /**
     * Score picked in a rating view. It is reset to null for each question, and when set, next
     * uses it instead of the view's own answer.
     */
    private var rating: Int? = null
    /**
     * Holds one entry per question id; a repeated id overwrites the earlier answer.
     */
    private val answers = JSONObject()

    companion object {
        // Only this path sets the four lateinit fields that onCreateView and next read.
        fun newInstance(model: QuestionResponseModel, config: ConfigResponseModel.ConfigModel, userConfig: UserConfig, closeAction: (NPSCloseType) -> Unit): NpsQuestionAlertView {
            val view = NpsQuestionAlertView()
            view.model = model
            view.config = config
            view.userConfig = userConfig
            view.closeAction = closeAction
            return view
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val dm = resources.displayMetrics
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        // Padding is 18 dp at the sides and 12 dp at top and bottom, plus the caller's
        // bottomPadding in pixels. At density 2 that is 36 px, 24 px, and 24 px + bottomPadding.
        root.setPadding((18 * dm.density).toInt(), (12 * dm.density).toInt(), (18 * dm.density).toInt(), (12 * dm.density).toInt() + userConfig.bottomPadding)
        root.setBackgroundColor(config.backgroundColor())

        val close = TextView(context)
        close.text = "×"
        close.gravity = Gravity.END
        close.setTextColor(config.textColor())
        // Closing dismisses first, then reports User; answers gathered so far are not sent.
        close.setOnClickListener {
            dismissAllowingStateLoss()
            closeAction(NPSCloseType.User)
        }
        root.addView(close)

        titleView = TextView(context)
        titleView.setTextColor(config.textColor())
        titleView.textSize = 17f
        root.addView(titleView)

        questionFrame = FrameLayout(context)
        root.addView(questionFrame, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        button = TextView(context)
        button.gravity = Gravity.CENTER
        button.setTextColor(Color.WHITE)
        val shape = GradientDrawable()
        shape.setColor(config.primaryColor())
        shape.cornerRadius = 4 * dm.density
        button.background = shape
        button.setOnClickListener { next() }
        root.addView(button, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (44 * dm.density).toInt()))

        // Fills the first question before root is returned, so the title, button label and button
        // state are ready on first display.
        showQuestion()
        return root
    }

    private fun setButtonEnabled(enabled: Boolean) {
        button.isEnabled = enabled
        button.alpha = if (enabled) 1f else 0.5f
    }

    private fun showQuestion() {
        val question = model.questions[index]
        val context = requireContext()
        // Width in dp left for the question: the screen width minus the 36 dp of side padding. For
        // example, 1080 px at density 3 gives 360 - 36 = 324.
        val width = (resources.displayMetrics.widthPixels / resources.displayMetrics.density).toInt() - 36
        titleView.text = question.title
        // The last question gets its own button label; every earlier one gets the other.
        button.text = if (index == model.questions.size - 1) "提交" else "下一题"
        // Clearing rating before the new view exists keeps a score from the previous question out
        // of this one's answer.
        rating = null
        questionFrame.removeAllViews()
        // An optional question starts with the button on; a required one waits for its view's
        // callback.
        setButtonEnabled(question.is_required != 1)
        // nps and ces share the rating view, whose callback stores the score and enables the
        // button. The text and selection views report whether they hold an answer, and an optional
        // question keeps the button on either way. Every other type, checkbox included, gets the
        // selection view, which allows several choices only for checkbox.
        current = when (question.type) {
            "nps", "ces" -> SolneVoNpsView(question, context, config, false, width) {
                rating = it
                setButtonEnabled(true)
            }
            "text" -> SolneVoTextView(question, context, config) { setButtonEnabled(it || question.is_required != 1) }
            else -> SolneVoSelectView(question, context, config, false, width, 300, question.type == "checkbox",
                { setButtonEnabled(it || question.is_required != 1) }, {})
        }
        questionFrame.addView(current)
    }

    private fun next() {
        val question = model.questions[index]
        val answer = if (rating != null) rating else current?.answer()
        // List answers become a JSONArray. A null answer leaves the id out, because org.json's put
        // removes the name when given null.
        answers.put(question.id, if (answer is List<*>) JSONArray(answer) else answer)
        // Before the last question a press only advances, so the request goes out once, from the
        // last question.
        if (index < model.questions.size - 1) {
            index++
            showQuestion()
            return
        }
        // Turning the button off while the request is pending stops a second press from sending
        // the answers again.
        setButtonEnabled(false)
        // The result arrives on the main thread. If the fragment is no longer added by then, the
        // callback returns early and closeAction is not called.
        ServiceApi.submit(model.sheet_id, answers) { sent ->
            if (!isAdded) return@submit
            dismissAllowingStateLoss()
            if (sent) {
                val manager = parentFragmentManager
                // A thanks page with the configured icon shows when ThanksIconManager returns one,
                // and the plain page otherwise. Finish is reported after the page is shown.
                val icon = ThanksIconManager.getImage(config)
                if (icon != null) {
                    NpsIconThanksDialog.newInstance(config, icon).show(manager, "thanks")
                } else {
                    ThanksDialog.newInstance(config).show(manager, "thanks")
                }
                closeAction(NPSCloseType.Finish)
            } else {
                closeAction(NPSCloseType.RequestAnswerError)
            }
        }
    }
}
