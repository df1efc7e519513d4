package com.galnodor.moudule_butler_task;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.galnodor.staff.host.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.image.TaskTypeFormatter;

import static org.junit.Assert.assertEquals;

/**
 * The rule the task lists rest on for naming a task's type: the type code must match exactly;
 * lowercase, unknown or missing codes read as the unknown type.
 */
@RunWith(AppTestRunner.class)
public class TaskTypeNameTest {

    @Test
    public void codesNameTheirTypeAndTheRestReadAsUnknown() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.task_type_y), TaskTypeFormatter.getTaskTypeName("Y"));
        assertEquals(app.getString(R.string.task_type_hy), TaskTypeFormatter.getTaskTypeName("HY"));
        assertEquals(app.getString(R.string.task_type_twomonth), TaskTypeFormatter.getTaskTypeName("E2M"));
        assertEquals(app.getString(R.string.task_type_u), TaskTypeFormatter.getTaskTypeName("y"));
        assertEquals(app.getString(R.string.task_type_u), TaskTypeFormatter.getTaskTypeName(null));
    }
}
