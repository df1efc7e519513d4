/*
 * Draws a row of five star images that show a whole-number rating, and a tap on a star sets that
 * rating. The constructor reads the empty and filled drawables, the star size and the starting
 * value from the mRatingbar attributes. It then adds the five ImageViews and calls setRating,
 * which repaints every star from the stored value.
 */
package com.galnodor.moudule_butler_task.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.galnodor.moudule_butler_task.R
import v2.ClickTracker

/**
 * 自定义评分
 */
class RatingBarView : LinearLayout {
    private var emptyStarDrawable: Drawable? = null
    private var filledStarDrawable: Drawable? = null
    /**
     * Width and height of each star in pixels; this is 0 when the attribute is absent.
     */
    private var starSize: Int = 0
    private var rating: Float = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.mRatingbar)
        emptyStarDrawable =
            typedArray.getDrawable(R.styleable.mRatingbar_starEmpty)
        filledStarDrawable =
            typedArray.getDrawable(R.styleable.mRatingbar_starFill)
        starSize =
            typedArray.getDimensionPixelSize(R.styleable.mRatingbar_starSize, 0)
        rating = typedArray.getFloat(R.styleable.mRatingbar_starCount, 0f)
        typedArray.recycle()
        // Star i (0 to 4) sets the rating to i + 1 when tapped, so the third star sets 3.
        for (i in 0 until 5) {
            val starImageView = ImageView(context)
            val layoutParams = LayoutParams(starSize, starSize)
            starImageView.layoutParams = layoutParams
            starImageView.setImageDrawable(emptyStarDrawable)
            addView(starImageView)
            starImageView.setOnClickListener { v ->
                ClickTracker.onClick(v)
                setRating((i + 1).toFloat())
            }
        }
        setRating(rating)
    }

    /**
     * Star i is filled when rating is at least i + 1, so fractions round down on screen: 3.5 fills
     * three stars, and 0 or below fills none. The cast assumes the first five children are the
     * star ImageViews added in the constructor.
     */
    fun setRating(rating: Float) {
        this.rating = rating
        for (i in 0 until 5) {
            val starImageView = getChildAt(i) as ImageView
            if (rating >= i + 1) {
                starImageView.setImageDrawable(filledStarDrawable)
            } else {
                starImageView.setImageDrawable(emptyStarDrawable)
            }
        }
    }
}
