/*
 * Opens the interview progress screen with the task ids, waits for the "interview" fixture's room,
 * and checks the finished status string before tapping the room to reach its recorded interview.
 * The role check walks the view tree itself rather than reading the shown text, because the fifth
 * role line is a view's visibility inside list rows. The detail check builds the expected
 * interviewee label from the role resource, so both the name and the role format are covered.
 */
package com.galnodor.moudule_butler_task;

import android.content.Intent;

import com.galnodor.moudule_butler_task.activity.TaskInterviewDetailActivity;
import com.galnodor.moudule_butler_task.activity.TaskInterviewProgressActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/**
 * Job 3: a finished interview task's progress, as the task list opens it: the rooms visited and
 * the task finished once every run is done; a room opens the interview recorded there.
 */
@RunWith(AppTestRunner.class)
public class InterviewTaskTest {

    @After
    public void tearDown() {
        ButlerTaskSupport.closeAll();
    }

    @Test
    public void progressShowsTheRoomsAndARoomOpensItsInterview() {
        ButlerTaskSupport.signedIn();
        ButlerTaskSupport.serve("interview");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskInterviewProgressActivity.class);
        intent.putExtra("task_exec_id", "E2");
        intent.putExtra("task_id", "T2");
        intent.putExtra("title", "Owner visits");
        TaskInterviewProgressActivity progress = ButlerTaskSupport.open(TaskInterviewProgressActivity.class, intent);

        // Rows load from the stub server after the screen opens, so their text is awaited before
        // reading.
        ButlerTaskSupport.awaitShown(progress, "Room 101");
        assertTrue(ButlerTaskSupport.shown(progress).contains(progress.getString(R.string.task_finished)));
        // a role of the fifth group (neighbour) alone still shows its line
        assertTrue(fifthRoleShown(progress.getWindow().getDecorView()));

        ButlerTaskSupport.tap(progress, "Room 101");
        TaskInterviewDetailActivity detail = ButlerTaskSupport.next(progress, TaskInterviewDetailActivity.class);
        ButlerTaskSupport.awaitShown(detail, "Home visit");
        String shown = ButlerTaskSupport.shown(detail);
        // The expected label is the name followed by the role string in parentheses, as in
        // Zhang(<role text>).
        assertTrue(shown, shown.contains("Zhang(" + detail.getString(R.string.task_interview_role_y_no_colon) + ")"));
        assertTrue(shown, shown.contains("Asked about the lift"));
    }

    /**
     * Searches depth-first from the given view. For each RecyclerView with an adapter, it creates
     * and binds a fresh holder for every position, including rows never laid out, and returns true
     * if any bound row has ll_content_five visible. Other view groups are searched child by child,
     * and leaf views add false.
     */
    private static boolean fifthRoleShown(android.view.View view) {
        boolean shown = false;
        if (view instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) view).getAdapter() != null) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // Binding fresh holders means the result does not depend on which rows Robolectric
                // happened to lay out; these holders are never attached to the list.
                androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
                list.getAdapter().bindViewHolder(row, i);
                android.view.View five = row.itemView.findViewById(R.id.ll_content_five);
                // The |= keeps a match true across later rows; a row without the view counts as
                // not shown.
                shown |= five != null && five.getVisibility() == android.view.View.VISIBLE;
            }
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                shown |= fifthRoleShown(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
        return shown;
    }
}
