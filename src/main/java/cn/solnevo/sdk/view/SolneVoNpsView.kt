/*
 * Builds a rating scale of rounded TextView buttons: CES questions get values 1 to 5, and every
 * other type gets 0 to 10. Buttons go into a top or bottom LinearLayout depending on compact mode
 * and config.type(). buttonArray holds them in value order, so a click can recolor every button up
 * to the chosen one and then pass the chosen value to answer. The low and high legends go either
 * beside the buttons or below them.
 */
package cn.solnevo.sdk.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.solnevo.sdk.R
import cn.solnevo.sdk.api.ConfigResponseModel
import cn.solnevo.sdk.api.QuestionResponseModel

class SolneVoNpsView(question: QuestionResponseModel.QuestionModel, context: Context, config: ConfigResponseModel.ConfigModel, compact: Boolean, availableWidth: Int, answer: (Int) -> Unit) : SolneVoQuestionView(question, context, config) {

    private val buttonArray = ArrayList<TextView>()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_nps, this)
        val myImageBitmapLeft = findViewById<TextView>(R.id.left_text)
        val myImageBitmapLeft2 = findViewById<TextView>(R.id.left_bottom_text)
        val myImageBitmapRight = findViewById<TextView>(R.id.right_text)
        val myImageBitmapRight2 = findViewById<TextView>(R.id.right_bottom_text)
        var firstNum = 0
        // This is the default width in dp when NPS is split over two rows. For example,
        // availableWidth 360 gives (360 - 110) / 6 = 41.
        var width = (availableWidth - 40 - 70) / 6

        val margin: Int
        var lastNum = 10
        // Margins go to setMargins unscaled, so they are raw pixels while width is in dp.
        margin = if (question.type == "ces") {
            if (compact) 8 else 11
        } else {
            if (compact) 5 else 7
        }

        if (question.type == "ces") {
            firstNum = 1
            width = if (compact) 44 else (availableWidth - 68 - 88) / 5
            lastNum = 5
        } else {
            if (compact) {
                // Compact NPS fits all 11 buttons in one row. For example, 360 gives (360 - 118) /
                // 11 = 22 dp.
                width = (availableWidth - 9 * 2 - 100) / 11
            } else {
                if (config.type() == 2) {
                    // With type 2, all 11 buttons share the top row. With margin 7 and a width of
                    // 360 this is (360 - 18 - 70) / 11.0 = 24.7, truncated to 24.
                    width = ((availableWidth - 9 * 2 - margin * 10) / 11.0).toInt()
                }
            }
        }
        val topButtonLine = findViewById<LinearLayout>(R.id.top_button_line)
        val bottomButtonLine = findViewById<LinearLayout>(R.id.bottom_button_line)
        val dm = resources.displayMetrics


        for (i in firstNum..lastNum) {
            val textView = TextView(context)
            textView.gravity = Gravity.CENTER
            textView.text = "" + i
            // For an opaque text color, this mask gives the label an alpha of 0xBF. The fill mask
            // below leaves the alpha at most 0x0F, which makes a faint tint of the text color.
            textView.setTextColor(config.textColor() and 0xbfffffff.toInt())
            val roundAngle = 4 * dm.density
            val color: Int
            color = config.textColor() and 0xfffffff
            val buttonBackground = GradientDrawable()
            buttonBackground.setColor(color)
            buttonBackground.cornerRadius = roundAngle
            textView.background = buttonBackground
            //设置按钮大小
            val layoutParams = LinearLayout.LayoutParams((width * dm.density).toInt(), (44 * dm.density).toInt())
            layoutParams.setMargins(margin, 0, margin, 0)
            textView.layoutParams = layoutParams
            // In the two-row layout, values 0 to 5 fill the top row and values 6 to 10 fill the
            // bottom row.
            if (i >= 6 && !compact && config.type() != 2) {
                bottomButtonLine.addView(textView)
            } else {
                topButtonLine.addView(textView)
            }
            buttonArray.add(textView)
            // 点击后将从第一个到所选的按钮都标为选中
            textView.setOnClickListener { v ->
                val clicked = v as TextView
                // Maps the value back to its buttonArray index. For CES, clicking 3 gives index 2,
                // so buttons 1 to 3 take the primary color.
                val selectedIndex = Integer.parseInt(clicked.text.toString()) - firstNum
                for (index in buttonArray.indices) {
                    val button = buttonArray[index]
                    val shape = GradientDrawable()
                    if (index <= selectedIndex) {
                        shape.setColor(config.primaryColor())
                        button.setTextColor(Color.WHITE)
                    } else {
                        shape.setColor(config.textColor() and 0xfffffff)
                        button.setTextColor(config.textColor() and 0xbfffffff.toInt())
                    }
                    shape.cornerRadius = 4 * dm.density
                    button.background = shape
                }
                // The callback receives the displayed value, not the index.
                answer(Integer.parseInt(clicked.text.toString()))
            }
        }
        if (compact || lastNum == 5) {
            bottomButtonLine.visibility = View.GONE
        }
        // Only compact CES puts the legends in the side text views; every other case uses the
        // bottom pair.
        if (compact && lastNum == 5) {
            myImageBitmapLeft.text = question.low_legend
            myImageBitmapRight.text = question.high_legend
            myImageBitmapLeft2.visibility = View.GONE
            myImageBitmapRight2.visibility = View.GONE
            myImageBitmapLeft.setTextColor(config.textColor())
            myImageBitmapRight.setTextColor(config.textColor())
        } else {
            myImageBitmapLeft2.text = question.low_legend
            myImageBitmapRight2.text = question.high_legend
            myImageBitmapLeft.visibility = View.GONE
            myImageBitmapRight.visibility = View.GONE
            myImageBitmapLeft2.setTextColor(config.textColor())
            myImageBitmapRight2.setTextColor(config.textColor())
        }
    }

}
