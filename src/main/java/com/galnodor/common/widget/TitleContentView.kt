/*
 * A horizontal, vertically centred row holding a title and a content text. It inflates
 * title_content_layout into itself and fills both texts from the CustomTextViewLayout attributes.
 * Its setters can then replace either text at runtime, and setContentWithStyle can also restyle
 * the content.
 */
package com.galnodor.common.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.galnodor.common.R

/**
 * Description：标题，内容布局
 */
class TitleContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val tvTitle: TextView
    private val tvContent: TextView
    /**
     * The red colour is only ever applied, never undone, so a later false call keeps the red. A
     * null maxline leaves line limits unchanged; for example, 2 cuts the text to two lines ending
     * in an ellipsis.
     */
    fun setContentWithStyle(content: String?, isRedStyle: Boolean, maxline: Int?) {
        tvContent.text = content
        if (isRedStyle) tvContent.setTextColor(resources.getColor(R.color.color_d91d00))
        if (maxline != null) {
            tvContent.maxLines = maxline
            tvContent.ellipsize = TextUtils.TruncateAt.END
        }
    }

    fun setContentText(content: String?) {
        tvContent.text = content
    }

    fun setTitleText(title: String?) {
        tvTitle.text = title
    }

    /**
     * Assigns the two non-null vals declared above; a missing attribute sets the text to null,
     * leaving that view empty.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val view = inflate(context, R.layout.title_content_layout, this)
        tvTitle = view.findViewById(R.id.title)
        tvContent = view.findViewById(R.id.content)
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomTextViewLayout
        )
        tvTitle.text = typedArray.getString(R.styleable.CustomTextViewLayout_titleText)
        tvContent.text = typedArray.getString(R.styleable.CustomTextViewLayout_contentText)
        typedArray.recycle()
    }
}
