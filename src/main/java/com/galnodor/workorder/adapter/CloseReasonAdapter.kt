/*
 * Lists close reasons in a RecyclerView and keeps one row selected, drawn in a highlight colour
 * while the rest use a plain one. The secondary constructor copies the given list and starting
 * selection. Each bind sets a row's text and colour and attaches a click handler that reports the
 * position, moves the selection and redraws all rows. The Parcelable members write and read no
 * fields.
 */
package com.galnodor.workorder.adapter

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galnodor.workorder.R
import com.galnodor.workorder.api.bean.WorkOrderCloseReasonEntity

import v2.ClickTracker

/**
 * 关闭工单原因适配器.
 */
class CloseReasonAdapter() : RecyclerView.Adapter<CloseReasonAdapter.ReasonViewHolder>(), Parcelable {


    private val entities = ArrayList<WorkOrderCloseReasonEntity>()
    lateinit var context: Context
    /**
     * Starts at 0, so the first row is highlighted unless the constructor passes another index.
     */
    private var selectedPosition = 0


    constructor(context: Context, list: List<WorkOrderCloseReasonEntity>, selectPosition: Int) : this() {
        this.context = context
        this.entities.addAll(list)
        this.selectedPosition = selectPosition
    }

    override fun getItemCount(): Int {
        return entities.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_textview, parent, false)
        return ReasonViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val entity = entities[position]
        holder.textView.text = entity.reasonName
        if (selectedPosition == position) {
            holder.textView.setTextColor(Color.parseColor("#f39800"))
        } else {
            holder.textView.setTextColor(Color.parseColor("#66645d"))
        }
        holder.itemView.setOnClickListener {
            ClickTracker.onClick(it)
            // The listener is lateinit, so setOnClickedListener must run before any row is
            // clicked.
            if (onItemChoosedListener != null) onItemChoosedListener.onItemChosen(
                position
            )
            selectedPosition = position
            holder.textView.setTextColor(Color.parseColor("#f39800"))
            // A full refresh rebinds every row so the old selection turns plain. With row 0
            // selected, a click on row 2 reports 2 and stores 2, then repaints row 0 in the plain
            // colour and row 2 in the highlight colour.
            notifyDataSetChanged()
        }
    }

    lateinit var onItemChoosedListener: OnItemChoosedListener
    fun setOnClickedListener(onClickedListener: OnItemChoosedListener) {
        onItemChoosedListener = onClickedListener
    }

    interface OnItemChoosedListener {
        fun onItemChosen(position: Int)
    }

    class ReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val textView: TextView = itemView.findViewById(R.id.textviewitem_tv)

    }


    companion object CREATOR : Parcelable.Creator<CloseReasonAdapter> {

        override fun createFromParcel(source: Parcel): CloseReasonAdapter {
            return CloseReasonAdapter(source)
        }

        override fun newArray(size: Int): Array<CloseReasonAdapter?> {
            return arrayOfNulls(size)
        }

    }


    constructor(parcel: Parcel) : this() {

    }

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {

    }


}
