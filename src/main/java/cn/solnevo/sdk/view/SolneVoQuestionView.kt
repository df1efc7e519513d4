/*
 * Base RelativeLayout for a question view that holds the question and its config; answer() returns
 * null unless a subclass overrides it.
 */
package cn.solnevo.sdk.view

import android.content.Context
import android.widget.RelativeLayout
import cn.solnevo.sdk.api.ConfigResponseModel
import cn.solnevo.sdk.api.QuestionResponseModel

open class SolneVoQuestionView(var question: QuestionResponseModel.QuestionModel, context: Context, var config: ConfigResponseModel.ConfigModel) : RelativeLayout(context) {
    open fun answer(): Any? {
        return null
    }
}
