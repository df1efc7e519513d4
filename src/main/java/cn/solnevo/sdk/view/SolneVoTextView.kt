/*
 * Shows a single bordered text field for a free-text question and returns its contents as the
 * answer. For a required question it reports false at once, then after every edit reports true or
 * false depending on whether the field holds any text. For an optional question it reports true
 * once.
 */
package cn.solnevo.sdk.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import cn.solnevo.sdk.R
import cn.solnevo.sdk.api.ConfigResponseModel
import cn.solnevo.sdk.api.QuestionResponseModel

class SolneVoTextView(
    question: QuestionResponseModel.QuestionModel,
    context: Context,
    config: ConfigResponseModel.ConfigModel,
    changeButton: (Boolean) -> Unit
) : SolneVoQuestionView(question, context, config) {

    private lateinit var editText: EditText

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_question_text, this)

        editText = findViewById(R.id.edit)

        val dm = resources.displayMetrics

        // The border is 2dp wide, but the corner radius of 15 is in raw pixels and does not scale
        // with density.
        val stroke = 2 * dm.density
        val color = this.config.textColor() and 0x4dffffff
        val backGroundColor = this.config.backgroundColor()
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(backGroundColor)
        gradientDrawable.cornerRadius = 15f
        gradientDrawable.setStroke(stroke.toInt(), color)
        editText.background = gradientDrawable
        editText.setTextColor(this.config.textColor())
        editText.setHintTextColor(this.config.textColor() and 0x4cffffff)

        // Only an is_required value of exactly 1 counts as required; any other value enables the
        // button immediately.
        if (question.is_required == 1) {
            changeButton.invoke(false)
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // A null Editable leaves the last reported state unchanged.
                    if (s != null) {
                        if (s.isNotEmpty()) {
                            changeButton.invoke(true)
                        } else {
                            changeButton.invoke(false)
                        }
                    }
                }
            })
        } else {
            changeButton.invoke(true)
        }

    }

    /**
     * Returns the current text, which may be empty when the question is optional.
     */
    override fun answer(): Any {
        return editText.text.toString()
    }
}
