/*
 * Shows a titled list of KeyValueEntity people whose rows can be ticked on and off, and each row
 * can also ask for a phone call. The view keeps dataList and a parallel selectedList. setDataList
 * seeds both lists. Each row tick toggles the entity's isSelected flag, updates selectedList,
 * passes the count back to the adapter and then reports selectedList to the select listener. Both
 * listeners are lateinit and are called without a check, so they must be set before the user taps
 * a row or a phone button.
 */
package com.galnodor.moudule_butler_task.widget

import adapter.InterviewPersonAdapter
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnodor.common.widget.entity.KeyValueEntity
import com.galnodor.moudule_butler_task.R

class InterviewPersonSelectView : LinearLayout {
    private lateinit var recyclerView: RecyclerView
    private lateinit var title: TextView
    private lateinit var adapter: InterviewPersonAdapter
    private val dataList: ArrayList<KeyValueEntity> = ArrayList()
    /**
     * Holds the same entity objects as dataList whose isSelected is true: first the ones already
     * flagged in setDataList, then the others in the order they were ticked.
     */
    private val selectedList: ArrayList<KeyValueEntity> = ArrayList()
    /**
     * When false, row ticks are ignored, but phone-call clicks still reach callPhoneListener.
     */
    private var enable: Boolean = true
    private lateinit var onSelectListener: OnSelectListener
    private lateinit var callPhoneListener: OnCallPhoneClickListener

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    /**
     * 初始化布局
     * @param context
     */
    private fun initViews(context: Context) {
        // All three constructors end here, so the title, list and adapter wiring are the same
        // however the view is created.
        val root = inflate(context, R.layout.widget_people_selector_view, this)
        title = root.findViewById(R.id.tv_title)
        recyclerView = root.findViewById(R.id.rv)
        adapter = InterviewPersonAdapter(ArrayList())
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        recyclerView.setAdapter(adapter)
        adapter.setList(dataList)
        adapter.setOnItemCheckListener(object : InterviewPersonAdapter.OnItemCheckListener {
            override fun onItemCheck(position: Int, entity: KeyValueEntity) {
                // Example: with rows A and B unselected, ticking B sets its flag, selectedList
                // becomes [B] and the adapter count becomes 1; ticking B again clears the flag and
                // the count returns to 0.
                if (!enable) return
                //修改state
                entity.isSelected = !entity.isSelected
                //移除/添加
                if (dataList[position].isSelected) {
                    selectedList.add(entity)
                } else {
                    selectedList.remove(entity)
                }
                //更新
                adapter.setSelectedCount(selectedList.size)
                // Every row is redrawn, not only the tapped one. The listener then receives
                // selectedList itself rather than a copy, so later ticks change the list it was
                // given.
                adapter.notifyDataSetChanged()
                //回调
                onSelectListener.onSelect(selectedList)
            }
        })
        adapter.setOnCallPhoneListener(object : InterviewPersonAdapter.OnCallPhoneListener {
            override fun onCallPhone(item: KeyValueEntity) {
                callPhoneListener.onCallPhone(item)
            }
        })
    }

    /**
     * Replaces both lists, and entities already marked isSelected become the starting selection.
     * For example, three people with only the second flagged give a selectedList of size 1. A null
     * list leaves both lists empty.
     */
    fun setDataList(list: List<KeyValueEntity>?) {
        dataList.clear()
        selectedList.clear()
        if (list != null) {
            dataList.addAll(list)
            //初始化选中数据
            for (entity in list) {
                if (entity.isSelected) {
                    selectedList.add(entity)
                }
            }
        }
        adapter.setList(list)
    }

    fun setIsEnable(enable: Boolean) {
        this.enable = enable
    }

    fun setOnCallPhoneClickListener(listener: OnCallPhoneClickListener) {
        callPhoneListener = listener
    }

    fun setOnSelectListener(onSelectListener: OnSelectListener) {
        this.onSelectListener = onSelectListener
    }

    /**
     * 选中回调
     */
    interface OnSelectListener {
        fun onSelect(selectedList: List<KeyValueEntity>?)
    }

    interface OnCallPhoneClickListener {
        fun onCallPhone(entity: KeyValueEntity)
    }

    /**
     * A null or empty string keeps whatever title the layout already shows.
     */
    fun setTitle(s: String?) {
        if (!TextUtils.isEmpty(s))
            title.text = s
    }
}
