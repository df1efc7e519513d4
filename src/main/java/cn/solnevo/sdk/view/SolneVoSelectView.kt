/*
 * Lays out a question's rating options as a two-column grid of tappable cells and collects the
 * chosen texts as the answer. During init, each option is measured at a fixed text size. In large
 * mode, an option that wraps to the same height at half width as at full width becomes a
 * half-width cell, placed left then right; any other option spans both columns. The summed row
 * heights, capped by maxHeight, set the list's height, and the adapter toggles flags on the same
 * list that answer() later reads.
 */
package cn.solnevo.sdk.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.solnevo.sdk.R
import cn.solnevo.sdk.api.ConfigResponseModel
import cn.solnevo.sdk.api.QuestionResponseModel
import kotlin.math.min

class SolneVoSelectView(
    question: QuestionResponseModel.QuestionModel,
    context: Context,
    config: ConfigResponseModel.ConfigModel,
    large: Boolean,
    width: Int,
    maxHeight: Int,
    checkbox: Boolean,
    val changeButton: (Boolean) -> Unit,
    val selectResult: (String) -> Unit
) : SolneVoQuestionView(question, context, config) {

    private lateinit var recyclerView: RecyclerView

    private val list: ArrayList<NpsSelectModel> = arrayListOf()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_question_select, this)

        val dm = resources.displayMetrics
        var height = 0f
        var exNum = 0
        var rowHeight = 0f
        // The width and maxHeight parameters are in dp, while every measured height is in pixels;
        // each cell adds 24dp plus 8dp to its text height.
        for (str in question.rating_list) {
            if (large) {
                // Text width for a half cell in dp, using Int division. With width 360 this is
                // (360 - 48) / 2 - 12 = 144, while the full-width measure below uses 360 - 60 =
                // 300.
                val doubleWidth = (width - 18 - 18 - 12) / 2 - 12

                val doubleHeight = getHeight(str, (doubleWidth * dm.density).toInt())
                val doubleHeightValue =
                    doubleHeight + 24 * dm.density + 8 * dm.density
                val orHeight = getHeight(
                    str, ((width - 18 - 18 - 12 - 12) * dm.density).toInt()
                ) + 24 * dm.density + 8 * dm.density

                // Equal heights mean the text needs no extra lines at half width, so it can share
                // a row without making its cell taller.
                if (doubleHeightValue == orHeight) {
                    // The left cell of a pair adds its height; its partner shares that row and
                    // adds only what it needs beyond the left cell.
                    if (exNum == 0) {
                        height += doubleHeightValue
                        rowHeight = doubleHeightValue
                    } else if (doubleHeightValue > rowHeight) {
                        height += doubleHeightValue - rowHeight
                        rowHeight = doubleHeightValue
                    }
                    // exNum flips between 0 and 1, so after the toggle a value of 1 marks a left
                    // cell and 0 marks a right one.
                    exNum = exNum xor 1
                    if (exNum != 0) {
                        list.add(
                            NpsSelectModel(
                                str,
                                width / 2 * dm.density, doubleHeightValue, double = true,
                                left = true
                            )
                        )
                    } else {
                        list.add(
                            NpsSelectModel(
                                str,
                                width / 2 * dm.density, doubleHeightValue, double = true,
                                left = false
                            )
                        )
                    }
                } else {
                    height += orHeight
                    list.add(
                        NpsSelectModel(
                            str,
                            width * dm.density, orHeight, double = false,
                            left = false
                        )
                    )
                    // A full-width row restarts the left/right pairing
                    exNum = 0
                }
            } else {
                // Outside large mode, every option spans the grid and is measured at width minus
                // 64dp.
                val orHeight =
                    getHeight(
                        str,
                        ((width - 20 * 2 - 12 * 2) * dm.density).toInt()
                    ) + dm.density * 24 + dm.density * 8

                height += orHeight
                list.add(
                    NpsSelectModel(
                        str,
                        width * dm.density, orHeight, double = false,
                        left = false
                    )
                )
            }
        }

        recyclerView = findViewById(R.id.recycler)
        val gridLayoutManager = GridLayoutManager(this.context, 2)
        // Paired cells take one of the two spans and all others take both, so a full-width item
        // after an unpaired left cell starts a new row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (list[position].double) {
                    1
                } else {
                    2
                }
            }
        }
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = SelectNpsAdapter(
            list,
            this.config,
            checkbox,
            dm,
            large,
            {
                changeButton.invoke(it)
            }, {
                selectResult.invoke(it)
            })
        val layoutParams = recyclerView.layoutParams
        layoutParams.width = (width * dm.density).toInt()
        // The height is capped at maxHeight converted to pixels; a longer list scrolls inside the
        // recycler.
        layoutParams.height = min(height, (maxHeight * dm.density)).toInt()

        val gradientDrawable = GradientDrawable()
        // The scrollbar thumb uses the text color with its alpha limited by the mask, and fading
        // is turned off so the thumb stays visible.
        gradientDrawable.setColor(this.config.textColor() and 0x5fffffff)
        recyclerView.verticalScrollbarThumbDrawable = gradientDrawable
        recyclerView.setScrollbarFadingEnabled(false);
        recyclerView.setScrollBarFadeDuration(0);

        recyclerView.layoutParams = layoutParams

    }

    /**
     * Returns the pixel height of the text wrapped at the given pixel width, drawn at 16dp with
     * 1dp added between lines. Every option is measured with the same paint settings, so the
     * half-width and full-width heights can be compared.
     */
    private fun getHeight(str: String, width: Int): Int {
        val textPaint = TextPaint()
        textPaint.isAntiAlias = true
        textPaint.textSize = 16 * resources.displayMetrics.density
        val dm = resources.displayMetrics
        val staticLayout: StaticLayout =
            StaticLayout.Builder.obtain(str, 0, str.length, textPaint, width)
                .setLineSpacing(1 * dm.density, 1.0f) //设置间距
                .build()

        return staticLayout.height
    }

    /**
     * Returns the texts of the selected options in list order, or an empty list when none is
     * selected.
     */
    override fun answer(): Any {
        val selected = arrayListOf<String>()
        for (l in list) {
            if (l.select) {
                selected.add(l.str)
            }
        }
        return selected
    }
}
