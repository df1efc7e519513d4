/*
 * Opens the supervision progress screen with overFlag false and a content text, then checks three
 * screens in turn: the progress list, a finished run's detail, and the form for the run under way.
 * Which runs are listed and which status string shows come from the "supervision" fixture. The
 * form is reached by clicking iv_underway. It is expected to show the passed content through the
 * task_stander format and to refuse a submit with no summary.
 */
package com.galnodor.moudule_butler_task;

import android.content.Intent;

import com.galnodor.moudule_butler_task.activity.TaskSupervisionDetailActivity;
import com.galnodor.moudule_butler_task.activity.TaskSupervisionProgressActivity;
import com.galnodor.moudule_butler_task.activity.TaskSupervisionTodoActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 2: a supervision task's progress, as the task list opens it: its finished runs only, the
 * task underway while runs remain; a finished run opens its detail with the record written.
 */
@RunWith(AppTestRunner.class)
public class SupervisionTaskTest {

    @After
    public void tearDown() {
        ButlerTaskSupport.closeAll();
    }

    @Test
    public void progressShowsFinishedRunsAndARunOpensItsRecord() {
        ButlerTaskSupport.signedIn();
        ButlerTaskSupport.serve("supervision");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskSupervisionProgressActivity.class);
        intent.putExtra("task_exec_id", "E9");
        intent.putExtra("title", "Gate patrol");
        intent.putExtra("overFlag", false);
        intent.putExtra("content", "Lock every gate");
        TaskSupervisionProgressActivity progress = ButlerTaskSupport.open(TaskSupervisionProgressActivity.class, intent);

        ButlerTaskSupport.awaitShown(progress, "Gate patrol 12-01");
        String shown = ButlerTaskSupport.shown(progress);
        // The 12-02 run must not be listed, since only finished runs appear here.
        assertFalse(shown, shown.contains("Gate patrol 12-02"));
        // The whole task still reads as under way because some of its runs remain.
        assertTrue(shown, shown.contains(progress.getString(R.string.task_underway)));

        ButlerTaskSupport.tap(progress, "Gate patrol 12-01");
        TaskSupervisionDetailActivity detail = ButlerTaskSupport.next(progress, TaskSupervisionDetailActivity.class);
        ButlerTaskSupport.awaitShown(detail, "All gates locked");
        // The finished run's detail shows the finished status alongside its written record.
        assertTrue(ButlerTaskSupport.shown(detail).contains(detail.getString(R.string.task_finished)));

        // the run under way opens its form, which needs a summary before it submits
        progress.findViewById(R.id.iv_underway).performClick();
        // next takes the activity the progress screen started, so it has to follow the click that
        // starts it.
        TaskSupervisionTodoActivity todo = ButlerTaskSupport.next(progress, TaskSupervisionTodoActivity.class);
        assertTrue(ButlerTaskSupport.shown(todo).contains(todo.getString(R.string.task_stander, "Lock every gate")));
        // The submit button is found by its visible label; with no summary typed, the tap must
        // produce the summary-empty toast.
        ButlerTaskSupport.tap(todo, "提交");
        assertEquals(todo.getString(R.string.task_summary_empty_desc), ShadowToast.getTextOfLatestToast());
    }
}
