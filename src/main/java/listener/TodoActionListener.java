package listener;

import com.galnodor.staff.bean.plan.TodoItem;

/** A tap on a to-do row of the plan's to-do list. */
public interface TodoActionListener {
    void onTodoClick(TodoItem.RecordsItem item, int position);
}
