/*
 * Binds each choice in a shared list into a fixed-size cell, colored by its selected flag, with
 * side margins set by its pairing. The list is the same instance the owning view reads its answer
 * from, so toggling a model's select field here is what records the answer. A tap flips that field
 * and redraws every row. It then either reports whether any choice is selected or passes the
 * tapped text on, depending on the checkbox flag.
 */
package cn.solnevo.sdk.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solnevo.sdk.R
import cn.solnevo.sdk.api.ConfigResponseModel
import v2.ClickTracker

class SelectNpsAdapter(
    selectList: ArrayList<NpsSelectModel>,
    val config: ConfigResponseModel.ConfigModel,
    private val checkbox: Boolean,
    private val dm: DisplayMetrics,
    private val large: Boolean,
    val changeButton: (Boolean) -> Unit,
    val selectResult: (String) -> Unit
) : RecyclerView.Adapter<SelectNpsAdapter.ViewHolder>() {
    /**
     * Keeps a reference to the caller's list rather than a copy, so selection changes are visible
     * to whoever built it.
     */
    private val list: ArrayList<NpsSelectModel> = selectList

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.text)
        val relative: LinearLayout = view.findViewById(R.id.relative)
        var background: RelativeLayout = view.findViewById(R.id.background)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.textView.text = model.str
        val layoutParams = holder.background.layoutParams
        // Width and height arrive already in pixels, so they are only truncated to Int, not scaled
        // by density.
        layoutParams.width = model.width.toInt()
        layoutParams.height = model.height.toInt()
        holder.background.layoutParams = layoutParams

        val gradientDrawable =
            GradientDrawable()
        // Selected cells get the primary color as fill and white text; other cells use the text
        // color for the text and a masked copy of it for the fill.
        if (model.select) {
            gradientDrawable.setColor(config.primaryColor())
            holder.textView.setTextColor(Color.WHITE)
        } else {
            holder.textView.setTextColor(config.textColor())
            gradientDrawable.setColor(config.textColor() and 0xfffffff)
        }
        gradientDrawable.cornerRadius = 4 * dm.density
        holder.relative.background = gradientDrawable

        val relativeLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        // In large mode, the left cell of a pair gets 18dp on its outer side and 6dp toward its
        // partner, the right cell gets the mirror image, and a full-width cell gets 18dp on both
        // sides; outside large mode every cell gets 20dp on both sides. At density 2, 18dp becomes
        // 36px and 6dp becomes 12px.
        if (large) {
            if (model.double) {
                if (model.left) {
                    relativeLayoutParams.setMargins(
                        (18 * dm.density).toInt(),
                        (4 * dm.density).toInt(),
                        (6 * dm.density).toInt(),
                        (4 * dm.density).toInt()
                    )
                } else {
                    relativeLayoutParams.setMargins(
                        (6 * dm.density).toInt(),
                        (4 * dm.density).toInt(),
                        (18 * dm.density).toInt(),
                        (4 * dm.density).toInt()
                    )
                }
            } else {
                relativeLayoutParams.setMargins(
                    (18 * dm.density).toInt(),
                    (4 * dm.density).toInt(),
                    (18 * dm.density).toInt(),
                    (4 * dm.density).toInt()
                )
            }
        } else {
            relativeLayoutParams.setMargins(
                (20 * dm.density).toInt(),
                (4 * dm.density).toInt(),
                (20 * dm.density).toInt(),
                (4 * dm.density).toInt()
            )
        }

        holder.relative.layoutParams = relativeLayoutParams
        holder.background.setOnClickListener { view ->
            ClickTracker.onClick(view)
            // The flag is flipped on the model itself, so a second tap on the same cell deselects
            // it.
            model.select = !model.select
            if (checkbox) {
                // Rebinds all rows so the fill colors follow the new flags, then reports true if
                // at least one choice in the whole list is selected.
                notifyDataSetChanged()
                var select = false
                for (l in list) {
                    if (l.select) {
                        select = true
                    }
                }
                changeButton.invoke(select)
            } else {
                // The tapped text is reported even when this tap has just cleared its selection.
                notifyDataSetChanged()
                selectResult.invoke(model.str)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_nps, parent, false)
        return ViewHolder(view)
    }
}
