/*
 * Forwards every click to TaskListFragment.FilterDialogListener.dispatchResetClick, passing along
 * the clicked view and all the state it was built with. The filter options are held in
 * Ref.ObjectRef wrappers rather than as plain values, so the handler sees whatever option each ref
 * holds when the click happens.
 */
package com.galnodor.staff.home.fragment

import adapter.FilterOptionAdapter
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref

class DetailClickListener(
        val filterOption2: Ref.ObjectRef<FilterOption>,
        val myBuildingAdapter: FilterOptionAdapter?,
        val filterOptionTs: Ref.ObjectRef<FilterOption>,
        val myTsAdapter: FilterOptionAdapter?,
        val context: TaskListFragment,
        val filterOption: Ref.ObjectRef<FilterOption>,
        val filterOptionHs: Ref.ObjectRef<FilterOption>,
        val titleView: TextView,
        val orderNumberView: TextView,
) : View.OnClickListener {

    /**
     * Nothing is read here; all reset work happens in the dispatched handler.
     */
    override fun onClick(view: View) {
        TaskListFragment.FilterDialogListener.dispatchResetClick(
                filterOption2,
                myBuildingAdapter,
                filterOptionTs,
                myTsAdapter,
                context,
                filterOption,
                filterOptionHs,
                titleView,
                orderNumberView,
                view
        )

    }
}
